/*
 * Robolectric tests of the Homee main screen, driven through its views, menus, drawer and dialogs.
 * Each test builds the screen with launch, which depends on host pointing the database and
 * remote-config properties at sample JSON files and installing the Picasso provider. Started
 * activities are read with next and dialogs with ShadowDialog. Remote config and the consent.eea
 * flag are switched per test through system properties set before launch. A shadow of the banner
 * view records the last ad request, so a test can check the npa extra that consent adds.
 */
package com.dalvinor.science;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class HomeeTest {
    /**
     * Store page that the high rating, the update dialog and the takym view are each expected to
     * open; tests compare intent data strings against it exactly.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.dalvinor.science";

    /**
     * Holds the per-test remote-config files that remoteConfig writes; JUnit deletes them after
     * each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Runs before every test and resets properties that an earlier test may have changed, so each
     * launch starts from the sample data.
     */
    @Before
    public void host() {
        // The sample database supplies the title and image url that
        // theDatabaseGivesTheTitleAndImageUrl expects; aCancelledReadShowsTheFixedTitle points
        // this property elsewhere.
        System.setProperty("firebase.database.file", "stubs/data/database.json");
        System.setProperty("firebase.remoteconfig.file", "stubs/data/remote-config.json");
        // Cleared so that a consent test which sets it to "true" does not make later launches
        // behave as if inside the EEA.
        System.clearProperty("consent.eea");
        // Robolectric installs no manifest providers, so Picasso's provider is registered by hand
        // under the authority that the app's package gives it.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.dalvinor.science.com.squareup.picasso");
    }

    /** Homee launched behind its package check, its first callbacks run. */
    static Homee launch() {
        // get() returns the instance before onCreate runs, which leaves room to set the pkgPart
        // fields before setup drives the lifecycle.
        ActivityController<Homee> controller = Robolectric.buildActivity(Homee.class);
        Homee homee = controller.get();
        // The first part is set to the real package name and the other four to empty; with these
        // values the package check passes. Left as built, setup throws, as
        // asBuiltStopsAtItsPackageCheck shows.
        homee.pkgPart1 = homee.getPackageName();
        homee.pkgPart2 = homee.pkgPart3 = homee.pkgPart4 = homee.pkgPart5 = "";
        controller.setup();
        // Runs work posted to the main looper during setup, so callbacks that update the screen
        // have run before a test asserts.
        idle();
        return homee;
    }

    /**
     * Runs the tasks queued on the main looper. An exception thrown by one of them surfaces from
     * this call, which offlineTheExitDialogOffersSharingAndCancelRecreates relies on.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Removes and returns the oldest intent Homee started that no earlier call took, or null if
     * there is none. Because each call consumes one intent, tests read them in start order.
     */
    static Intent next(Homee homee) {
        return shadowOf(homee).getNextStartedActivity();
    }

    /**
     * Registers a fake handler for the intent in the shadow package manager, so a query for an
     * activity that handles it finds one.
     */
    static void resolvable(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "handler";
        info.activityInfo.name = "Handler";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /**
     * Writes the JSON to a fresh temporary file and points the remote-config property at it; the
     * update tests call this before launch so that launch reads these values.
     */
    private void remoteConfig(String json) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.remoteconfig.file", file.getPath());
    }

    /**
     * Building Homee without launch's package setup must throw a NullPointerException whose
     * message names appPacName.
     */
    @Test
    public void asBuiltStopsAtItsPackageCheck() {
        NullPointerException stop = assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(Homee.class).setup());
        assertTrue(stop.getMessage().contains("appPacName"));
    }

    @Test
    public void showsTheGridToolbarAndDrawer() {
        // After launch the category grid shows and the subcategory panel is hidden. The action bar
        // is set, the toolbar menu holds help, and the drawer menu holds fav.
        Homee homee = launch();
        assertEquals(View.VISIBLE, homee.findViewById(R.id.category).getVisibility());
        assertEquals(View.GONE, homee.findViewById(R.id.subcatigory).getVisibility());
        assertNotNull(homee.getSupportActionBar());
        assertNotNull(((Toolbar) homee.findViewById(R.id.toolbar)).getMenu().findItem(R.id.help));
        NavigationView nav = homee.findViewById(R.id.nav_view);
        assertNotNull(nav.getMenu().findItem(R.id.fav));
    }

    @Test
    public void aCategoryShowsItsPanelAndItsButtonsStartListitem() {
        Homee homee = launch();
        // Choosing francais swaps the grid for the subcategory panel and relabels its buttons. The
        // boit button then starts Listitem with that subject's index file.
        homee.findViewById(R.id.francais).performClick();
        assertEquals(View.GONE, homee.findViewById(R.id.category).getVisibility());
        assertEquals(View.VISIBLE, homee.findViewById(R.id.subcatigory).getVisibility());
        assertEquals("رواية La Boîte à merveilles", ((TextView) homee.findViewById(R.id.title4)).getText().toString());
        homee.findViewById(R.id.boit).performClick();
        Intent intent = next(homee);
        assertEquals(Listitem.class.getName(), intent.getComponent().getClassName());
        assertEquals("fr_boit_list.txt", intent.getStringExtra("index"));
        idle(); // the Facebook interstitial fails, and the AdMob one has not loaded: no crash

        // Choosing another category relabels the same title4 view rather than showing a separate
        // panel.
        homee.findViewById(R.id.ijtima3yat).performClick();
        assertEquals("منهجية التحليل", ((TextView) homee.findViewById(R.id.title4)).getText().toString());
    }

    @Test
    public void islamicStudiesStartsItsListAtOnce() {
        Homee homee = launch();
        // islamyat has no subcategory panel: one click starts its Listitem at once, and the grid
        // stays visible.
        homee.findViewById(R.id.islamyat).performClick();
        assertEquals("islamyat_list.txt", next(homee).getStringExtra("index"));
        assertEquals(View.VISIBLE, homee.findViewById(R.id.category).getVisibility());
    }

    @Test
    public void backLeavesThePanelThenClosesTheDrawerThenAsksToExit() {
        Homee homee = launch();
        homee.findViewById(R.id.arab).performClick();
        // With the panel open, back returns to the grid and asks nothing.
        homee.onBackPressed();
        assertEquals(View.VISIBLE, homee.findViewById(R.id.category).getVisibility());
        assertEquals(View.GONE, homee.findViewById(R.id.subcatigory).getVisibility());

        DrawerLayout drawer = homee.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        homee.onBackPressed(); // starts closing the drawer, whose slide needs drawn frames
        // Because the drawer was open, this back press showed no exit dialog.
        assertNull(ShadowDialog.getLatestDialog());
        // Closing without animation lets the next back press find the drawer already closed.
        drawer.closeDrawer(GravityCompat.START, false);

        homee.onBackPressed();
        // With no panel and no drawer open, back shows the exit dialog, recognised here by its
        // rating bar.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ratingBar));
    }

    /**
     * Presses back on the bare grid and returns the latest dialog, which is the exit dialog in
     * that state.
     */
    private static Dialog exitDialog(Homee homee) {
        homee.onBackPressed();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theExitDialogRatesSharesCancelsAndExits() {
        Homee homee = launch();
        // Lets the store view intent resolve, so the high-rating path can start it.
        resolvable(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(STORE)));
        Dialog dialog = exitDialog(homee);
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(4.5f);
        // A rating of 4.5 opens the store page at once.
        assertEquals(STORE, next(homee).getDataString());

        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(3.5f);
        // A rating of 3.5 instead hides the bar and shows a feedback prompt. comm then starts a
        // chooser whose EXTRA_INTENT is a mailto carrying the rating, as " 3.5&body=".
        assertEquals("المرجو إرسال ملاحظاتكم", ((TextView) dialog.findViewById(R.id.textView)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.ratingBar).getVisibility());
        dialog.findViewById(R.id.comm).performClick();
        Intent mail = next(homee).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getDataString().startsWith("mailto:"));
        assertTrue(mail.getDataString().contains(" 3.5&body="));

        dialog.findViewById(R.id.exit).performClick();
        // exit finishes Homee.
        assertTrue(homee.isFinishing());
    }

    @Test
    public void offlineTheExitDialogOffersSharingAndCancelRecreates() {
        Homee homee = launch();
        ConnectivityManager connectivity = (ConnectivityManager) homee.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes Homee treat the device as offline. The rating bar is then
        // hidden, and comm shares text ending with the store link instead of sending mail.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
        resolvable(share);
        Dialog dialog = exitDialog(homee);
        assertEquals(View.GONE, dialog.findViewById(R.id.ratingBar).getVisibility());
        dialog.findViewById(R.id.comm).performClick();
        Intent shared = next(homee).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));

        dialog.findViewById(R.id.cancel).performClick();
        // cancel closes the dialog; the recreated Homee's failure is then raised by idle, after
        // which the old instance is destroyed.
        assertFalse(dialog.isShowing());
        // the new Homee that recreate() makes has the package check as built, and stops at it
        assertThrows(NullPointerException.class, HomeeTest::idle);
        assertTrue(homee.isDestroyed());
    }

    @Test
    public void theOptionsMenuShowsHelpOpensCommentsAndGoesBack() {
        Homee homee = launch();
        Toolbar toolbar = homee.findViewById(R.id.toolbar);
        // help shows an AlertDialog whose message holds the usage text.
        homee.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.help));
        android.support.v7.app.AlertDialog help = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) help.findViewById(android.R.id.message)).getText().toString().contains("كيف تستعمل التطبيق"));

        // btn_comment opens the comments page in Webview through its url extra.
        homee.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.btn_comment));
        Intent comments = next(homee);
        assertEquals(Webview.class.getName(), comments.getComponent().getClassName());
        assertEquals("https://app-site.example/apps/app2.html", comments.getStringExtra("url"));

        homee.findViewById(R.id.jihawiyat).performClick();
        // Close, like back, leaves the jihawiyat panel and returns to the grid.
        homee.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.Close));
        assertEquals(View.VISIBLE, homee.findViewById(R.id.category).getVisibility());
    }

    @Test
    public void theDrawerShowsPrivacyOpensFavouritesAndOffersConsentOnlyInTheEea() {
        Homee homee = launch();
        NavigationView nav = homee.findViewById(R.id.nav_view);
        // nav_Privacy shows the privacy text in an AlertDialog, and fav starts BookmarkActivity.
        nav.getMenu().performIdentifierAction(R.id.nav_Privacy, 0);
        android.support.v7.app.AlertDialog privacy = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) privacy.findViewById(android.R.id.message)).getText().toString().contains("سياسة الخصوصية"));

        nav.getMenu().performIdentifierAction(R.id.fav, 0);
        assertEquals(BookmarkActivity.class.getName(), next(homee).getComponent().getClassName());

        nav.getMenu().performIdentifierAction(R.id.gdpr, 0);
        // Outside the EEA, gdpr only shows a toast and opens no alert dialog.
        assertEquals("This option is available only for European Users", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        System.setProperty("consent.eea", "true");
        nav.getMenu().performIdentifierAction(R.id.gdpr, 0);
        // With the flag set, the consent dialog appears once queued work has run.
        idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /** Keeps the last request that a banner was asked to load; no ad loads here. */
    @Implements(className = "com.google.android.gms.ads.BaseAdView")
    public static class ShadowBaseAdView extends ShadowViewGroup {
        /**
         * Static, so a test can read the request after launch without reaching the shadow
         * instance.
         */
        static AdRequest loaded;

        /**
         * Replaces the banner's real load, so no ad request leaves the test; it only records the
         * request.
         */
        @Implementation
        protected void loadAd(AdRequest request) {
            loaded = request;
        }
    }

    /**
     * Reads the "npa" value from the AdMob adapter extras of the recorded request; it returns null
     * when the request has no such extras or no npa key.
     */
    private static String npa() {
        Bundle extras = ShadowBaseAdView.loaded.getNetworkExtrasBundle(AdMobAdapter.class);
        return extras == null ? null : extras.getString("npa");
    }

    @Test
    @Config(shadows = ShadowBaseAdView.class, instrumentedPackages = "com.google.android.gms.ads")
    public void inTheEeaTheConsentFormShowsAtStartAndTheChoiceIsKeptAndLoadsTheBanner() {
        System.setProperty("consent.eea", "true");
        launch();
        assertNull(npa());
        ShadowAlertDialog form = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(2, form.getItems().length);
        form.clickOnItem(1);
        idle();
        assertEquals("1", npa());

        // Reset so the null check below sees only dialogs from the second launch.
        ShadowAlertDialog.reset();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("1", npa());
    }

    @Test
    public void aNewerRemoteVersionShowsTheUpdateDialog() throws Exception {
        // With latest_version 4 and force_update_version 3, the dialog offers Later, and
        // tvUpdateNow opens the store.
        remoteConfig("{\"latest_version\": \"4\", \"force_update_version\": \"3\"}");
        Homee homee = launch();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update instanceof AppUpdateDialog);
        assertEquals("Update Available", ((TextView) update.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.VISIBLE, update.findViewById(R.id.tvLater).getVisibility());
        update.findViewById(R.id.tvUpdateNow).performClick();
        assertEquals(STORE, next(homee).getDataString());

        // When force_update_version equals latest_version, the dialog hides Later and cannot be
        // dismissed from it.
        remoteConfig("{\"latest_version\": \"4\", \"force_update_version\": \"4\"}");
        launch();
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.tvLater).getVisibility());
    }

    @Test
    public void theDefaultVersionsShowNoUpdateDialog() throws Exception {
        // An empty config leaves the app's default versions, which open no dialog at all.
        remoteConfig("{}");
        launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theDatabaseGivesTheTitleAndImageUrl() {
        Homee homee = launch();
        // Both values come from the sample database file set in host.
        assertEquals("أولى باك علوم: دروس وملخصات", ((TextView) homee.findViewById(R.id.titlefirbase)).getText().toString());
        assertEquals("https://app-site.example/images/wajiha.png", ((TextView) homee.findViewById(R.id.urlTextimage)).getText().toString());
        assertEquals(View.VISIBLE, homee.findViewById(R.id.slidershow).getVisibility());
    }

    @Test
    public void aCancelledReadShowsTheFixedTitle() {
        // A database path with no file behind it makes the read end without data, so the fixed
        // title and the book drawable show.
        System.setProperty("firebase.database.file", "missing.json");
        Homee homee = launch();
        assertEquals("اولى باك علوم", ((TextView) homee.findViewById(R.id.titlefirbase)).getText().toString());
        assertEquals(R.drawable.book, shadowOf(((ImageView) homee.findViewById(R.id.imagewajiha)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theSliderOpensWebLinksInWebviewAndSwallowsOthers() {
        Homee homee = launch();
        WebView slider = homee.findViewById(R.id.slidershow);
        WebViewClient client = shadowOf(slider).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(slider, "https://app-site.example/lesson"));
        assertEquals("https://app-site.example/lesson", next(homee).getExtras().getString("url"));
        assertTrue(client.shouldOverrideUrlLoading(slider, "intent://app-site.example"));
        assertNull(next(homee));

        ((Homee.WebAppInterface) shadowOf(slider).getJavascriptInterface("Android")).link("http://app-site.example/a");
        // link() on the "Android" JavaScript interface starts a page with the given url in the
        // same way.
        assertEquals("http://app-site.example/a", next(homee).getStringExtra("url"));

        // A main-frame load error replaces the slider's content with locally built HTML containing
        // the error text.
        client.onReceivedError(slider, new WebResourceRequest() {
            public android.net.Uri getUrl() { return android.net.Uri.parse("https://app-site.example/apps/"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return null; }
        }, new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "offline"; }
        });
        assertTrue(shadowOf(slider).getLastLoadData().data.contains("وقع خطأ"));
    }

    @Test
    public void theOnClickViewsOpenAboutDeveloperAndStore() {
        Homee homee = launch();
        // app opens the bundled about page, motawir opens Abutadil, and takym opens the store.
        homee.findViewById(R.id.app).performClick();
        assertEquals("file:///android_asset/abutapp.html", next(homee).getStringExtra("url"));
        homee.findViewById(R.id.motawir).performClick();
        assertEquals(Abutadil.class.getName(), next(homee).getComponent().getClassName());
        homee.findViewById(R.id.takym).performClick();
        assertEquals(STORE, next(homee).getDataString());
    }
}
