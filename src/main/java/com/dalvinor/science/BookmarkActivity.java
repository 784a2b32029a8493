/*
 * Lists the bookmarks that Listitem saves on a long press in the "bookmarks" preferences, each key
 * a page url and each value its title. A tapped bookmark opens in Webview with the same Title and
 * url extras that Listitem sends.
 */
package com.dalvinor.science;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/** The favourite lessons that Listitem keeps, page url to title; a tap opens one. */
public class BookmarkActivity extends AppCompatActivity {
    /**
     * Listitem writes to this same preferences file, so renaming it leaves the saved bookmarks
     * unread.
     */
    static final String PREFS = "bookmarks";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listitem);
        setTitle("المفضلة");
        // Copying into a TreeMap sorts entries by url, which fixes the list order. It also makes
        // keySet and values iterate in the same order, so urls.get(i) stays paired with
        // titles.get(i).
        Map<String, ?> kept = new TreeMap<>(getSharedPreferences(PREFS, MODE_PRIVATE).getAll());
        final ArrayList<String> urls = new ArrayList<>(kept.keySet());
        final ArrayList<String> titles = new ArrayList<>();
        for (Object title : kept.values()) {
            // The cast relies on every value being a String, which holds for what Listitem writes
            // through putString.
            titles.add((String) title);
        }
        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(BookmarkActivity.this, Webview.class);
                intent.putExtra("Title", titles.get(position));
                intent.putExtra("url", urls.get(position));
                startActivity(intent);
            }
        });
    }
}
