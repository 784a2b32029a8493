/*
 * Shows one subject's lesson titles, read from the asset named by the "index" extra, and maps each
 * row to a page in the asset folder named by "html". A tap opens that page in Webview under its
 * title. A long press stores url to title in the shared bookmarks preferences that
 * BookmarkActivity lists. Row position is the only link between a title and its page, so line n of
 * the index file must match page n.html.
 */
package com.dalvinor.science;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The lessons of one subject: "index" names the asset file of their titles, one a line, and
 * "html" the asset folder holding the n-th lesson's page as n.html.
 */
public class Listitem extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listitem);
        final String html = getIntent().getStringExtra("html");
        final List<String> titles = new ArrayList<>();
        // A read error is only logged; the list then shows whatever lines were read before it,
        // possibly none.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                getAssets().open(getIntent().getStringExtra("index")), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                titles.add(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Listitem.this, Webview.class);
                intent.putExtra("Title", titles.get(position));
                intent.putExtra("url", pageUrl(html, position));
                startActivity(intent);
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                getSharedPreferences(BookmarkActivity.PREFS, MODE_PRIVATE).edit()
                        .putString(pageUrl(html, position), titles.get(position)).apply();
                Toast.makeText(Listitem.this, "أضيف إلى المفضلة", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }

    private static String pageUrl(String html, int position) {
        return "file:///android_asset/" + html + "/" + (position + 1) + ".html";
    }
}
