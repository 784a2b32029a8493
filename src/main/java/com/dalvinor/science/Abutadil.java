/*
 * Builds the about-developer screen. It reads the asset abutmy.txt line by line as UTF-8 into one
 * string, then shows that string in devText parsed as HTML, so markup in the file renders as
 * formatting and line breaks must come from tags.
 */
package com.dalvinor.science;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** About the developer: image_dev and the text of abutmy.txt. */
public class Abutadil extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abutadil);
        setTitle("عن المطوّر");
        StringBuilder text = new StringBuilder();
        // A read failure is only logged. Lines read before the failure still show, and if the
        // asset cannot be opened the view gets empty text.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                getAssets().open("abutmy.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.devText)).setText(Html.fromHtml(text.toString()));
    }
}
