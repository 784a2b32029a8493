/*
 * Robolectric tests of the lesson screens and of the assets behind them, each activity started
 * directly with the extras that Homee or Listitem would send. Listitem and BookmarkActivity share
 * the bookmarks preferences, so one test checks a bookmark's round trip through both. The last
 * test walks every Homee button that starts a list and checks that each listed page file exists.
 */
package com.dalvinor.science;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class LessonsTest {

    /**
     * Runs create, start and resume with the given intent, and returns the activity.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The French novel list: fr_boit_list.txt holds two lines, with pages under fr/a1.
     */
    private static Listitem frenchNovel() {
        return start(Listitem.class, new Intent().putExtra("index", "fr_boit_list.txt").putExtra("html", "fr/a1"));
    }

    @Test
    public void listitemShowsItsLinesAndOpensTheTappedLesson() {
        Listitem listitem = frenchNovel();
        ListView list = listitem.findViewById(R.id.list);
        // The second line maps to page 2.html because pageUrl adds one to the position.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Les personnages principaux", list.getAdapter().getItem(1));
        shadowOf(list).performItemClick(1);
        Intent lesson = shadowOf(listitem).getNextStartedActivity();
        assertEquals(Webview.class.getName(), lesson.getComponent().getClassName());
        assertEquals("Les personnages principaux", lesson.getStringExtra("Title"));
        assertEquals("file:///android_asset/fr/a1/2.html", lesson.getStringExtra("url"));
    }

    @Test
    public void aLongPressKeepsTheLessonInTheFavourites() {
        ListView list = frenchNovel().findViewById(R.id.list);
        // Calls the listener directly with a null view, which Listitem never reads; position 0
        // stores the url of 1.html.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        assertEquals("أضيف إلى المفضلة", ShadowToast.getTextOfLatestToast());

        // Robolectric starts each test with empty preferences, so the one entry here is the one
        // just saved.
        BookmarkActivity bookmarks = start(BookmarkActivity.class, new Intent());
        ListView kept = bookmarks.findViewById(R.id.list);
        assertEquals(1, kept.getAdapter().getCount());
        assertEquals("Présentation de La Boîte à merveilles", kept.getAdapter().getItem(0));
        shadowOf(kept).performItemClick(0);
        assertEquals("file:///android_asset/fr/a1/1.html",
                shadowOf(bookmarks).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void webviewLoadsItsUrlUnderItsTitle() {
        Webview webview = start(Webview.class,
                new Intent().putExtra("url", "file:///android_asset/isslam/1.html").putExtra("Title", "سورة يوسف"));
        WebView page = webview.findViewById(R.id.webview);
        assertEquals("file:///android_asset/isslam/1.html", shadowOf(page).getLastLoadedUrl());
        assertEquals("سورة يوسف", webview.getTitle().toString());
    }

    @Test
    public void abutadilShowsTheDevelopersText() {
        Abutadil abutadil = start(Abutadil.class, new Intent());
        assertTrue(((TextView) abutadil.findViewById(R.id.devText)).getText().toString().contains("مطوّر مغربي"));
    }

    @Test
    public void everyHomeeButtonStartsAListWhosePagesExist() throws Exception {
        // This class has no @Before, so it runs HomeeTest's host itself; launch depends on those
        // properties and on the provider.
        new HomeeTest().host();
        Homee homee = HomeeTest.launch();
        homee.findViewById(R.id.islamyat).performClick();
        checkList(homee);
        // Starts at 1 for islamyat; four categories times four buttons add 16, giving 17.
        int lists = 1;
        for (int category : new int[] {R.id.francais, R.id.arab, R.id.ijtima3yat, R.id.jihawiyat}) {
            homee.findViewById(category).performClick();
            // The same four button ids serve every panel, and the category chosen decides which
            // list each one starts.
            for (int button : new int[] {R.id.droussfr, R.id.antigone, R.id.dirnier, R.id.boit}) {
                homee.findViewById(button).performClick();
                checkList(homee);
                lists++;
            }
        }
        assertEquals(17, lists);
    }

    /**
     * Opens the started list's index and, for each line n, opens html/n.html, so any missing page
     * throws. At least two lines are required.
     */
    private static void checkList(Homee homee) throws Exception {
        Intent intent = shadowOf(homee).getNextStartedActivity();
        assertEquals(Listitem.class.getName(), intent.getComponent().getClassName());
        AssetManager assets = homee.getAssets();
        int lines = 0;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                assets.open(intent.getStringExtra("index")), StandardCharsets.UTF_8))) {
            while (reader.readLine() != null) {
                // The pre-increment numbers pages from 1, matching pageUrl.
                assets.open(intent.getStringExtra("html") + "/" + ++lines + ".html").close();
            }
        }
        assertTrue(lines >= 2);
    }
}
