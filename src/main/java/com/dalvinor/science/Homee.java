package com.dalvinor.science;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.onesignal.OneSignal;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class Homee extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener
        {
            private static final String TAG = "Homee";

            /**
             * Banner view. loadAdsPersonalize and loadAdsNonPersonalize look it up again and load
             * a new request into it.
             */
            public AdView adView;
            /**
             * Loads ads in onCreate and is also the fallback: its interstitial is shown when the
             * Audience Network interstitial fails to load.
             */
            public AdsManager adsManager;
            Timer timer;
            TimerTask timerTask;
            AppUpdateDialog appUpdateDialog;
            /**
             * Assigned by checkAppUpdate and read by getValue, so getValue must not run before
             * checkAppUpdate has set it.
             */
            FirebaseRemoteConfig mFirebaseRemoteConfig;
            /**
             * Remote Config keys. Each one also has a default entry in the map built by
             * checkAppUpdate, and getValue uses that entry when the remote string is empty.
             */
            private static final String FB_RC_KEY_TITLE = "update_title";
            private static final String FB_RC_KEY_DESCRIPTION = "update_description";
            private static final String FB_RC_KEY_FORCE_UPDATE_VERSION = "force_update_version";
            private static final String FB_RC_KEY_LATEST_VERSION = "latest_version";
            /**
             * Connectivity flag. It is empty until isNetworkAvailable first runs, then "1" when an
             * active connected network exists and "0" otherwise. dialog and the Firebase image
             * listener compare it with equals, so the empty initial value matches neither of their
             * branches.
             */
            String internet = "";
            final Handler handler = new Handler();
            LinearLayout subcatigory;
            LinearLayout catigory;
            private com.facebook.ads.AdView adViewface;
            /**
             * Replaced with a new instance on every loadInterstitialAd call. onDestroy destroys
             * only the latest one.
             */
            private InterstitialAd interstitialAd;
            /**
             * WebView strip loaded from the web in onCreate. Its link clicks and its JavaScript
             * bridge both pass http and https URLs to the Webview activity instead of navigating
             * inside the strip.
             */
            WebView slider;
            TextView textView_Title;
            TextView title;
            TextView urlText;
            ImageView Image_her;
            /**
             * Consent form built in onCreate and replaced by requestConsent; showForm displays
             * whichever instance is current at that moment.
             */
            private ConsentForm form;

            // Parts of the expected package name
            String pkgPart1 = "c";
            String pkgPart2 = "om.premiere";
            String pkgPart3 = "_bac.sc";
            String pkgPart4 = "ien";
            String pkgPart5 = "ce";


            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // The layout must be set before any findViewById below, because each lookup
                // searches this content view.
                setContentView(R.layout.activity_homee);

                // AD
                adView= findViewById(R.id.adView);
                // Both ad loads reuse the same banner view that the consent callbacks later
                // reload.
                adsManager = new AdsManager(this);
                adsManager.LoadAdsInterstitial(adView);
                adsManager.LoadAdsBanner(adView);

                //Initialize audience network ads.
                AudienceNetworkAds.initialize(this);

                // init onsignal
                OneSignal.startInit(this)
                        .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                        .unsubscribeWhenNotificationsAreDisabled(true)
                        .init();

                // App Update
                checkAppUpdate();

                // consent
                String[] publisherIds = {"pub-XXXXXXXXXXXXXXXX"};
                ConsentInformation consentInformation = ConsentInformation.getInstance(this);
                // The UNKNOWN branch below uses form, which is only assigned further down in
                // onCreate. The update result must therefore not be delivered before that
                // assignment.
                consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
                    @Override
                    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                        // Users in the EEA, or whose location is unknown, go through the consent
                        // states. Everyone else gets a personalized banner request straight away.
                        if (ConsentInformation.getInstance(getApplicationContext()).isRequestLocationInEeaOrUnknown()) {
                            if (consentStatus == ConsentStatus.UNKNOWN) {
                                // Loading the form leads to onConsentFormLoaded, which shows it;
                                // the user's choice then arrives in onConsentFormClosed.
                                form.load();
                            } else if (consentStatus == ConsentStatus.PERSONALIZED) {
                                // A stored personalized choice is written back without a new
                                // banner request, so the banner loaded by AdsManager stays as it
                                // is.
                                ConsentInformation.getInstance(getApplicationContext()).setConsentStatus(ConsentStatus.PERSONALIZED);
                            } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                                ConsentInformation.getInstance(getApplicationContext()).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                                // A stored non-personalized choice replaces the banner with a
                                // request flagged npa.
                                loadAdsNonPersonalize();
                            }
                        } else {
                            loadAdsPersonalize();
                        }
                    }

                    // A failed consent update loads no consent-based request and leaves the
                    // AdsManager banner untouched.
                    @Override
                    public void onFailedToUpdateConsentInfo(String s) {

                    }
                });
                URL privacyUrl = null;
                try {
                    // If the URL cannot be parsed, privacyUrl stays null and is still passed to
                    // the builder below.
                    privacyUrl = new URL("http://app-site.example/Privcy%20Policy/darss_loghawi_i3dady.html");
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // Both ad options let the user choose personalized or non-personalized ads. No
                // ad-free option is enabled, so userPrefersAdFree is not acted on.
                form = new ConsentForm.Builder(this, privacyUrl)
                        .withListener(new ConsentFormListener() {
                            @Override
                            public void onConsentFormLoaded() {
                                // Consent form loaded successfully.
                                showForm();
                            }

                            @Override
                            public void onConsentFormOpened() {
                                // Consent form was displayed.
                            }

                            @Override
                            public void onConsentFormClosed(
                                    ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                                // Consent form was closed.
                                if (consentStatus == ConsentStatus.PERSONALIZED) {
                                    ConsentInformation.getInstance(getApplicationContext()).setConsentStatus(ConsentStatus.PERSONALIZED);
                                    loadAdsPersonalize();
                                } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                                    ConsentInformation.getInstance(getApplicationContext()).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                                    loadAdsNonPersonalize();
                                }
                            }

                            @Override
                            public void onConsentFormError(String errorDescription) {
                                // Consent form error.
                            }
                        })
                        .withPersonalizedAdsOption()
                        .withNonPersonalizedAdsOption()
                        .build();

                // Deliberately crash when the package name has been changed
                if (getPackageName().compareTo(pkgPart1+pkgPart2+pkgPart3+pkgPart4+pkgPart5) == 0) {
                } else {
                    // A package name that differs from the five pkgPart fields joined in order
                    // reaches this branch. There, getBytes on a null reference throws
                    // NullPointerException and ends onCreate.
                    String appPacName = null;
                    byte[] bytes = appPacName.getBytes();
                }

                // The subcategory panel starts hidden. The subject buttons below swap it with the
                // category panel, and onBackPressed swaps them back.
                subcatigory = findViewById(R.id.subcatigory);
                subcatigory.setVisibility(View.GONE);

                // categorys
                catigory = findViewById(R.id.category);

                (findViewById(R.id.francais)).setOnClickListener(
                        new View.OnClickListener() {
                            // The francais, arab, ijtima3yat and jihawiyat buttons share one
                            // subcategory panel. Each click replaces the listeners of the same
                            // four views (droussfr, antigone, dirnier and boit) and rewrites
                            // title1 to title4. What those views open therefore depends on which
                            // subject was tapped last.
                            public void onClick(View view) {

                                catigory.setVisibility(View.GONE);
                                subcatigory.setVisibility(View.VISIBLE);

                                (findViewById(R.id.boit)).setVisibility(View.VISIBLE);
                                (findViewById(R.id.droussfr)).setOnClickListener(
                                        new View.OnClickListener() {
                                            public void onClick(View view) {

                                                // Each Listitem launch passes two string extras:
                                                // index, the name of a .txt list file, and html, a
                                                // path prefix. Listitem interprets both.
                                                Intent intent = new Intent(Homee.this,Listitem.class);
                                                intent.putExtra("index","fr_list.txt");
                                                intent.putExtra("html","fr/a4");
                                                startActivity(intent);
                                                // The interstitial is requested after startActivity,
                                                // so it loads and appears over the new Listitem
                                                // screen.
                                                loadInterstitialAd();
                                            }
                                        }
                                );
                                (findViewById(R.id.boit)).setOnClickListener(
                                        new View.OnClickListener() {
                                            public void onClick(View view) {

                                                Intent intent = new Intent(Homee.this,Listitem.class);
                                                intent.putExtra("index","fr_boit_list.txt");
                                                intent.putExtra("html","fr/a1");
                                                startActivity(intent);
                                                loadInterstitialAd();
                                            }
                                        }
                                );
                                (findViewById(R.id.antigone)).setOnClickListener(
                                        new View.OnClickListener() {
                                            public void onClick(View view) {

                                                Intent intent = new Intent(Homee.this, Listitem.class);
                                                intent.putExtra("index","fr_anti_list.txt");
                                                intent.putExtra("html","fr/a2");
                                                startActivity(intent);
                                                loadInterstitialAd();
                                            }
                                        }
                                );
                                (findViewById(R.id.dirnier)).setOnClickListener(

                                        new View.OnClickListener() {
                                            public void onClick(View view) {

                                                Intent intent = new Intent(Homee.this, Listitem.class);
                                                intent.putExtra("index","fr_dirnier.txt");
                                                intent.putExtra("html","fr/a3");
                                                startActivity(intent);
                                                loadInterstitialAd();
                                            }
                                        }
                                );

                                ((TextView) findViewById(R.id.title1)).setText("دروس  Langues");
                                ((TextView) findViewById(R.id.title2)).setText("رواية Antigone ");
                                ((TextView) findViewById(R.id.title3)).setText("رواية Le dernier jour d’un condamné");
                                ((TextView) findViewById(R.id.title4)).setText("رواية La Boîte à merveilles");
                            }
                        }
                );

                (findViewById(R.id.islamyat)).setOnClickListener(
                        new View.OnClickListener() {
                            // Unlike the other subjects, this button opens Listitem directly and
                            // never shows the subcategory panel.
                            public void onClick(View view) {

                                Intent intent = new Intent(Homee.this,Listitem.class);
                                intent.putExtra("index","islamyat_list.txt");
                                intent.putExtra("html","isslam");
                                startActivity(intent);
                                loadInterstitialAd();
                            }
                        }
                );

                (findViewById(R.id.arab)).setOnClickListener(
                        new View.OnClickListener() {
                            // Same panel swap as the French subject, with the arab list files and
                            // paths bound to the four shared views.
                            public void onClick(View view) {

                                catigory.setVisibility(View.GONE);
                                subcatigory.setVisibility(View.VISIBLE);

                                (findViewById(R.id.boit)).setVisibility(View.VISIBLE);
                                (findViewById(R.id.droussfr)).setOnClickListener(
                                        new View.OnClickListener() {
                                            public void onClick(View view) {

                                                Intent intent = new Intent(Homee.this,Listitem.class);
                                                intent.putExtra("index","arabe_3lom_logha_list.txt");
                                                intent.putExtra("html","arab/logha");
                                                startActivity(intent);
                                                loadInterstitialAd();
                                            }
                                        }
                                );
                                (findViewById(R.id.antigone)).setOnClickListener(
                                        new View.OnClickListener() {
                                            public void onClick(View view) {

                                                Intent intent = new Intent(Homee.this,Listitem.class);
                                                intent.putExtra("index","arabe_nossoss_list.txt");
                                                intent.putExtra("html","arab/nossoss");
                                                startActivity(intent);
                                                loadInterstitialAd();
                                            }
                                        }
                                );
                                (findViewById(R.id.dirnier)).setOnClickListener(
                                        new View.OnClickListener() {
                                            public void onClick(View view) {

                                                Intent intent = new Intent(Homee.this,Listitem.class);
                                                intent.putExtra("index","arabe_inchaa_list.txt");
                                                intent.putExtra("html","arab/inchaa");
                                                startActivity(intent);
                                                loadInterstitialAd();
                                            }
                                        }
                                );
                                (findViewById(R.id.boit)).setOnClickListener(
                                        new View.OnClickListener() {
                                            public void onClick(View view) {

                                                Intent intent = new Intent(Homee.this,Listitem.class);
                                                intent.putExtra("index","arabe_forod_list.txt");
                                                intent.putExtra("html","arab/forod");
                                                startActivity(intent);
                                                loadInterstitialAd();
                                            }
                                        }
                                );

                                ((TextView) findViewById(R.id.title1)).setText("دروس علوم اللغة");
                                ((TextView) findViewById(R.id.title2)).setText("دروس النصوص ");
                                ((TextView) findViewById(R.id.title3)).setText("دروس التعبير والإنشاء");
                                ((TextView) findViewById(R.id.title4)).setText("فروض مصححة للاستعداد للجهوي");
                            }
                        }
                );


                (findViewById(R.id.ijtima3yat)).setOnClickListener(
                        new View.OnClickListener() {
                            // Same panel swap, binding the four shared views to the ijtima3iyat
                            // list files and paths.
                            public void onClick(View view) {

                                catigory.setVisibility(View.GONE);
                                subcatigory.setVisibility(View.VISIBLE);

                                (findViewById(R.id.boit)).setVisibility(View.VISIBLE);
                                (findViewById(R.id.droussfr)).setOnClickListener(
                                        new View.OnClickListener() {
                                            public void onClick(View view) {

                                                Intent intent = new Intent(Homee.this,Listitem.class);
                                                intent.putExtra("index","ijtima3iyat_tari5.txt");
                                                intent.putExtra("html","ijtima3iyat/tari5");
                                                startActivity(intent);
                                                loadInterstitialAd();
                                            }

                                        }
                                );
                                (findViewById(R.id.antigone)).setOnClickListener(
                                        new View.OnClickListener() {
                                            public void onClick(View view) {

                                                Intent intent = new Intent(Homee.this,Listitem.class);
                                                intent.putExtra("index","ijtima3iyat_jografiya.txt");
                                                intent.putExtra("html","ijtima3iyat/jografiya");
                                                startActivity(intent);
                                                loadInterstitialAd();
                                            }

                                        }
                                );
                                (findViewById(R.id.dirnier)).setOnClickListener(

                                        new View.OnClickListener() {
                                            public void onClick(View view) {

                                                Intent intent = new Intent(Homee.this,Listitem.class);
                                                intent.putExtra("index","mola5ass_ijtima3iyat.txt");
                                                intent.putExtra("html","ijtima3iyat/mola5ass");
                                                startActivity(intent);
                                                loadInterstitialAd();
                                            }
                                        }
                                );
                                (findViewById(R.id.boit)).setOnClickListener(
                                        new View.OnClickListener() {
                                            public void onClick(View view) {

                                                Intent intent = new Intent(Homee.this,Listitem.class);
                                                intent.putExtra("index","ijtima3iyat_manhajiya.txt");
                                                intent.putExtra("html","ijtima3iyat/manhajiya");
                                                startActivity(intent);
                                                loadInterstitialAd();
                                            }
                                        }
                                );
                                ((TextView) findViewById(R.id.title1)).setText("دروس التاريخ");
                                ((TextView) findViewById(R.id.title2)).setText("دروس الجغرافيا ");
                                ((TextView) findViewById(R.id.title3)).setText("ملخصات مهمة");
                                ((TextView) findViewById(R.id.title4)).setText("منهجية التحليل");
                            }
                        }
                );

                (findViewById(R.id.jihawiyat)).setOnClickListener(
                        new View.OnClickListener() {
                            // Same panel swap for the jihawyat lists. This branch does not touch
                            // boit's visibility, so boit keeps whatever the layout or an earlier
                            // subject click gave it.
                            public void onClick(View view) {

                                catigory.setVisibility(View.GONE);
                                subcatigory.setVisibility(View.VISIBLE);

                                (findViewById(R.id.droussfr)).setOnClickListener(
                                        new View.OnClickListener() {
                                            public void onClick(View view) {

                                                Intent intent = new Intent(Homee.this,Listitem.class);
                                                intent.putExtra("index","jihawyat_fr.txt");
                                                intent.putExtra("html","control/jihawi_fr");
                                                startActivity(intent);
                                                loadInterstitialAd();
                                            }
                                        }
                                );
                                (findViewById(R.id.antigone)).setOnClickListener(
                                        new View.OnClickListener() {
                                            public void onClick(View view) {

                                                Intent intent = new Intent(Homee.this,Listitem.class);
                                                intent.putExtra("index","jihawyat_isslam.txt");
                                                intent.putExtra("html","control/jihawi_isslam");
                                                startActivity(intent);
                                                loadInterstitialAd();
                                            }
                                        }
                                );
                                (findViewById(R.id.dirnier)).setOnClickListener(

                                        new View.OnClickListener() {
                                            public void onClick(View view) {

                                                Intent intent = new Intent(Homee.this,Listitem.class);
                                                intent.putExtra("index","jihawyat_ar.txt");
                                                intent.putExtra("html","control/jihawi_ar");
                                                startActivity(intent);
                                                loadInterstitialAd();
                                            }
                                        }
                                );
                                (findViewById(R.id.boit)).setOnClickListener(
                                        new View.OnClickListener() {
                                            public void onClick(View view) {

                                                Intent intent = new Intent(Homee.this,Listitem.class);
                                                intent.putExtra("index","jihawyat_ijtima3iyat.txt");
                                                intent.putExtra("html","control/jihawi_ijtima3iyat");
                                                startActivity(intent);
                                                loadInterstitialAd();
                                            }
                                        }
                                );
                                ((TextView) findViewById(R.id.title1)).setText("الفرنسية");
                                ((TextView) findViewById(R.id.title2)).setText("التربية الإسلامية");
                                ((TextView) findViewById(R.id.title3)).setText("العربية");
                                ((TextView) findViewById(R.id.title4)).setText("اجتماعيات");
                            }
                        }
                );

                //*************************************************************************************************Navigation drawer
                Toolbar toolbar = findViewById(R.id.toolbar);
                // The toolbar becomes the action bar, so the drawer toggle and the
                // getSupportActionBar calls below act on it.
                setSupportActionBar(toolbar);
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                        this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
                drawer.addDrawerListener(toggle);
                // syncState sets the toggle's indicator to match whether the drawer is currently
                // open.
                toggle.syncState();
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                // The custom drawable replaces the toggle's default indicator icon.
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_costom);

                NavigationView navigationView = findViewById(R.id.nav_view);
                // Drawer item clicks are delivered to onNavigationItemSelected on this activity.
                navigationView.setNavigationItemSelectedListener(this);
                navigationView.setItemIconTintList(null); // listview items color icons

                // ******************************************************************************************************************************slidshow*******************************************************************************************************************************************************************************************************************************************
                slider = findViewById(R.id.slidershow);
                // The bridge registered below exposes WebAppInterface to the page's scripts as the
                // object named Android.
                slider.loadUrl("https://app-site.example/apps/1bac_science/");
                slider.setHorizontalScrollBarEnabled(true);
                slider.addJavascriptInterface(new WebAppInterface(getApplication()), "Android");
                slider.getSettings().setJavaScriptEnabled(true);
                // Clearing history, form data and the cache (disk files included, as the true
                // argument requests) means each start of the activity fetches the page again
                // instead of reusing stored copies.
                slider.clearHistory();
                slider.clearFormData();
                slider.clearCache(true);
                slider.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        if (!isWebUrl(url)) {
                            return true;
                        }
                        Intent intent = new Intent(Homee.this, Webview.class);
                        Bundle b = new Bundle();
                        b.putString("url", url);
                        intent.putExtras(b);
                        startActivity(intent);
                        return true;
                    }
                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

                        // The default handling runs first; only a main-frame failure then replaces
                        // the page.
                        super.onReceivedError(view, request, error);
                        String htmlData="<html><body>وقع خطأ...</body></html>";
                        // A page that fails to load is replaced with a short inline HTML message;
                        // a failed image or other part of it is not. A null encoding tells
                        // loadData the content is not base64.
                        if (request.isForMainFrame()) {
                            slider.loadData(htmlData, "text/html", null);
                        }

                    }
                });
                // ******************************************************************************************************************************title firebase*******************************************************************************************************************************************************************************************************************************************
                FirebaseDatabase database = FirebaseDatabase.getInstance();
                // Both listeners below read direct children of the database root.
                DatabaseReference mref = database.getReference();
                title = findViewById(R.id.titlefirbase);
                // A value listener fires once with the current value and again on every change, so
                // the title follows the database for as long as the activity lives.
                mref.child("title").addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // A missing node yields null, which the TextView shows as empty text.
                        title.setText(snapshot.getValue(String.class));
                    }
                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        // When the read is cancelled, for example because access is denied, a
                        // fixed title is shown instead.
                        title.setText("اولى باك علوم");
                    }
                });
                // ******************************************************************************************************************************firbase imageview url*******************************************************************************************************************************************************************************************************************************************
                urlText =   findViewById(R.id.urlTextimage);
                Image_her = findViewById(R.id.imagewajiha);
                // This node holds an image address. It is shown as text in urlText and loaded into
                // Image_her by Picasso on each change.
                mref.child("UrlImageView").addValueEventListener(new ValueEventListener()
                {
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        String value = dataSnapshot.getValue(String.class);
                        urlText.setText(value);
                        Picasso.get().load(value).into(Image_her);
                        // When the flag reads "1", the WebView strip takes the image's place. With
                        // "0" or the empty initial value, the image stays.
                        if(internet.equals("1")) {
                            Image_her.setVisibility(View.GONE);
                            slider.setVisibility(View.VISIBLE);
                        }
                    }
                    public void onCancelled(DatabaseError error)
                    {
                        // When the read is cancelled, a bundled drawable stands in for the remote
                        // image.
                        Image_her.setImageResource(R.drawable.book);
                    }

                });
            }
            //********************************************************************************************************************** Show consent
            private void showForm() {
                // form must already be built and loaded. It is called from the onConsentFormLoaded
                // listeners, after load() has finished.
                form.show();
            }

            /**
             * The npa extra set to "1" asks AdMob for non-personalized ads, for this request only.
             */
            private void loadAdsNonPersonalize() {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                adView =    findViewById(R.id.adView);
                AdRequest request = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
                adView.loadAd(request);
            }

            /**
             * A request with no extras is personalized by default, and it replaces whatever the
             * banner was showing.
             */
            private void loadAdsPersonalize() {
                adView =    findViewById(R.id.adView);
                AdRequest request = new AdRequest.Builder()
                        .build();
                adView.loadAd(request);
            }

            //********************************************************************************************************************** Back: leave subcategory, close drawer or show exit dialog
            @Override
            public void onBackPressed() {
                // Refreshing the flag first makes the exit dialog reflect the connection at the
                // moment back is pressed.
                isNetworkAvailable();
                // Back steps out in a fixed order. An open subcategory panel returns to the
                // categories; otherwise an open drawer closes; only then does the exit dialog
                // appear. Back never finishes the activity directly.
                if (subcatigory.getVisibility() == View.VISIBLE) {
                    catigory.setVisibility(View.VISIBLE);
                    subcatigory.setVisibility(View.GONE);
                }
                else {
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    if (drawer.isDrawerOpen(GravityCompat.START)) {
                        drawer.closeDrawer(GravityCompat.START);

                    } else {
                        dialog();
                    }
                }
            }
            @SuppressLint("UseCompatLoadingForDrawables")
            @SuppressWarnings("deprecation")
            private void dialog() {

                // The dialog cannot be cancelled with back or an outside tap, so only the cancel
                // and exit buttons close it.
                final Dialog dialog = new Dialog(Homee.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialogcostum);

                // A transparent window shows only the custom layout's own background.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);
                final  TextView textView = dialog.findViewById(R.id.textView);
                final TextView comm =dialog.findViewById(R.id.comm);

                // Offline ("0"), the rating bar is hidden and the comm button shares the app
                // instead. Online, or before the flag is first set, the rating bar stays visible.
                if(internet.equals("0") )
                {
                    ratingBar.setVisibility(View.GONE);
                    textView.setText("شكرا لمشاركة التطبيق مع زملائك");
                    comm.setVisibility(View.VISIBLE);
                    comm.setText("مشاركة");

                    comm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("text/plain");
                            share.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + "\n"+ "https://play.google.com/store/apps/details?id=com.dalvinor.science");
                            // The chooser opens only if some app accepts a plain-text send. On a
                            // device with no such app, the tap does nothing.
                            if (share.resolveActivity(getPackageManager()) != null) {
                                startActivity(Intent.createChooser(share, "مشاركة التطبيق"));
                            }

                        }
                    });
                }
                // The rating decides the path. 4.0, 4.5 or 5.0 opens the store listing when an app
                // can show it. A lower rating, or a device with no store handler, swaps the bar
                // for a feedback mail button.
                ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @SuppressLint("RestrictedApi")
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                        TextView textViewTitle = dialog.findViewById(R.id.textView_Title);

                        // getRating returns a float, so concatenation gives strings such as "3.5"
                        // or "4.0", and the comparisons below match those exact forms. Example:
                        // four stars gives "4.0" and opens the store, while three and a half gives
                        // "3.5" and leads to the feedback path.
                        String rate = ratingBar.getRating()+"";
                        // store

                        Intent Store = new Intent(Intent.ACTION_VIEW);
                        Store.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.dalvinor.science"));
                        if (Store.resolveActivity(getPackageManager()) != null
                                && (rate.equals("4.0") || rate.equals("4.5") || rate.equals("5.0"))) {
                            startActivity(Store);
                        } else {
                            // The title repeats the chosen rating, for example 2.5, inside the
                            // thanks message.
                            textViewTitle.setText(" شكرا لتقييمكم للتطبيق: ب"+ ratingBar.getRating()+" نجوم ");
                            textView.setText("المرجو إرسال ملاحظاتكم");

                            comm.setVisibility(View.VISIBLE);
                            ratingBar.setVisibility(View.GONE);
                            comm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    // The mailto URI carries the subject, body and recipient as
                                    // query parameters, with the rating appended to the subject.
                                    Intent mail = new Intent(Intent.ACTION_VIEW);
                                    mail.setData(Uri.parse("mailto:?subject=" + "ملاحظاتنا بخصوص تطبيق:  "+
                                            getString(R.string.app_name)+" "+ratingBar.getRating()+ "&body=" + "السلام عليكم نراسلكم بخصوص ملاحظتنا حول التطبيق:"+ "&to=" + "feedback@app-site.example"));
                                    startActivity(Intent.createChooser(mail, "Send mail..."));
                                }
                            });
                        }
                    }
                });

                Button cancel = dialog.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // recreate runs onCreate again, which hides the subcategory panel and
                        // rebuilds the screen; the dialog is dismissed afterwards.
                        recreate();
                        dialog.dismiss();
                    }
                });

                Button exit = dialog.findViewById(R.id.exit);
                exit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getApplicationContext(), "نتمى زيارتنا لاحقا", Toast.LENGTH_SHORT).show();
                       // finish closes only this activity, just after the toast is shown.
                       finish();
                    }
                });

                dialog.show();
            }
            /**
             * Its real output is the side effect on internet. The callers in this class ignore the
             * returned boolean and read the field instead.
             */
            public boolean isNetworkAvailable() {
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                // No active network and an active network that is not connected both count as
                // offline.
                if(networkInfo != null && networkInfo.isConnected())
                {
                    internet = "1";
                    return true;
                }
                else
                {
                    internet = "0";
                    return false;
                }

            }

            //*************************************************************************************** add item menu component

            @Override
            public boolean onCreateOptionsMenu(Menu menu) {
                // Inflate the menu; this adds items to the action bar if it is present.
                getMenuInflater().inflate(R.menu.awla, menu);
                // Returning true displays the inflated menu.
                return true;
            }

            @Override
            public boolean onOptionsItemSelected(MenuItem item) {
                int id = item.getItemId();
                //noinspection SimplifiableIfStatement
                if (id == R.id.btn_comment) {
                    // This branch does not return. After Webview starts, the remaining checks run,
                    // none of them match, and the call ends in the super handler.
                    Intent intent = new Intent(Homee.this, Webview.class);
                    intent.putExtra("Title", "التعليقات");
                    intent.putExtra("url", "https://app-site.example/apps/app2.html");
                    startActivity(intent);
                }
                if(id == R.id.help) {
                    try {
                        //open text file
                        InputStream input = getAssets().open("help.txt");
                        //Read text from file
                        InputStreamReader inputStreamReader = new InputStreamReader(input);
                        // The asset is read line by line with "\n" added after each line, then
                        // passed to Html.fromHtml. fromHtml treats those newlines as plain spaces,
                        // so tags inside the file, such as br or p, decide the layout.
                        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                        StringBuilder text = new StringBuilder();

                        String line;

                        while ((line = bufferedReader.readLine()) != null) {
                            text.append(line + "\n");
                        }
                        // Closing the BufferedReader also closes the reader and asset stream
                        // beneath it. An IOException thrown earlier jumps to the catch and skips
                        // this close.
                        bufferedReader.close();
                        //Show the asset content in a dialog
                        AlertDialog.Builder builder = new AlertDialog.Builder(Homee.this);
                        builder.setTitle("مساعدة");
                        builder.setIcon(R.drawable.book);

                        builder.setMessage(Html.fromHtml(""+ text));
                        // The negative button's handler is empty; pressing it only dismisses the
                        // dialog, which the builder's buttons do by default.
                        builder.setNegativeButton("إغلاق", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        });
                        builder.show();

                    } catch (IOException e) {
                        //Write the log if you got Exception
                        e.printStackTrace();
                    }
                    // Returning true marks the item as handled even when reading the asset failed
                    // and no dialog appeared.
                    return true;
                }
                // Same read-and-show path as the help item, using the abutmy asset and the
                // developer icon.
                if(id == R.id.abutmy) {
                    try {
                        //open text file
                        InputStream input = getAssets().open("abutmy.txt");

                        //Read text from file
                        InputStreamReader inputStreamReader = new InputStreamReader(input);
                        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                        StringBuilder text = new StringBuilder();

                        String line;

                        while ((line = bufferedReader.readLine()) != null) {
                            text.append(line + "\n");
                        }
                        bufferedReader.close();
                        //Show the asset content in a dialog
                        AlertDialog.Builder builder = new AlertDialog.Builder(Homee.this);
                        builder.setTitle("عن المطوّر");
                        builder.setIcon(R.drawable.image_dev);

                        builder.setMessage(Html.fromHtml(""+ text));
                        builder.setNegativeButton("إغلاق", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        });
                        builder.show();

                    } catch (IOException e) {
                        //Write the log if you got Exception
                        e.printStackTrace();
                    }
                    return true;
                }
                // Same path again, this time reading an HTML asset.
                if(id == R.id.abutapp) {
                    try {
                        //open text file
                        InputStream input = getAssets().open("abutapp.html");
                        //Read text from file
                        InputStreamReader inputStreamReader = new InputStreamReader(input);
                        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                        StringBuilder text = new StringBuilder();

                        String line;

                        while ((line = bufferedReader.readLine()) != null) {
                            text.append(line + "\n");
                        }
                        bufferedReader.close();
                        //Show the asset content in a dialog
                        AlertDialog.Builder builder = new AlertDialog.Builder(Homee.this);
                        builder.setTitle("عن التطبيق");
                        builder.setIcon(R.drawable.book);

                        builder.setMessage(Html.fromHtml(""+ text));
                        builder.setNegativeButton("إغلاق", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        });
                        builder.show();

                    } catch (IOException e) {
                        //Write the log if you got Exception
                        e.printStackTrace();
                    }
                    return true;
                }
                if(id == R.id.Close) {
                    // Goes through the same back handling. Depending on state, this closes the
                    // subcategory panel, closes the drawer, or opens the exit dialog.
                    onBackPressed();
                    return true;
                }
                // Same read-and-show path with terme.html, except the dialog comes from the
                // framework android.app.AlertDialog builder rather than the support library one.
                if(id == R.id.terme) {
                    try {
                        //open text file
                        InputStream input = getAssets().open("terme.html");
                        //Read text from file
                        InputStreamReader inputStreamReader = new InputStreamReader(input);
                        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                        StringBuilder text = new StringBuilder();

                        String line;

                        while ((line = bufferedReader.readLine()) != null) {
                            text.append(line + "\n");
                        }
                        bufferedReader.close();
                        //Show the asset content in a dialog
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Homee.this);
                        builder.setTitle("سياسة الخصوصية");
                        builder.setIcon(R.drawable.ic_book);

                        builder.setMessage(Html.fromHtml(""+ text));
                        builder.setNegativeButton("إغلاق", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        });
                        builder.show();

                    } catch (IOException e) {
                        //Write the log if you got Exception
                        e.printStackTrace();
                    }
                    return true;
                }

                // Items not handled above, including btn_comment after its Webview launch, go to
                // the default handling.
                return super.onOptionsItemSelected(item);
            }

            //***************************************************************************************** Navigation view
            @SuppressLint("NonConstantResourceId")
            @SuppressWarnings("StatementWithEmptyBody")
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {

                // The first four checks are independent ifs. From nav_More_app on, the rest form
                // one else-if chain, so an id reaches at most one branch of that chain.
                int id = item.getItemId();

                if (id == R.id.gdpr) {
                    // Outside the EEA the consent form is not offered, and an English toast
                    // explains why.
                    if (ConsentInformation.getInstance(getBaseContext()).isRequestLocationInEeaOrUnknown()) {
                        requestConsent();
                    } else {
                        Toast.makeText(this, "This option is available only for European Users", Toast.LENGTH_LONG).show();

                    }
                }

                // This branch returns before the drawer-closing code at the end, so the drawer
                // stays open behind the dialog.
                if(id == R.id.nav_Privacy) {
                    try {
                        //open text file
                        InputStream input = getAssets().open("terme.html");
                        //Read text from file
                        InputStreamReader inputStreamReader = new InputStreamReader(input);
                        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                        StringBuilder text = new StringBuilder();

                        String line;

                        while ((line = bufferedReader.readLine()) != null) {
                            text.append(line + "\n");
                        }
                        bufferedReader.close();
                        //Show the asset content in a dialog
                        AlertDialog.Builder builder = new AlertDialog.Builder(Homee.this);
                        builder.setTitle("Privacy Policy");
                        builder.setIcon(R.drawable.ic_privacy);

                        builder.setMessage(Html.fromHtml(""+ text));
                        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        });
                        builder.show();

                    } catch (IOException e) {
                        //Write the log if you got Exception
                        e.printStackTrace();
                    }
                    return true;
                }
                // Starts a fresh instance of this activity on top of the current one.
                if (id == R.id.nav_index) {
                    startActivity(new Intent(getApplicationContext(), Homee.class));
                }

                if (id == R.id.fav) {
                    startActivity(new Intent(getApplicationContext(), BookmarkActivity.class));
                }

                if (id == R.id.nav_More_app) {
                    Intent Store = new Intent(Intent.ACTION_VIEW);
                    // The developer page opens only if some app can handle the view intent.
                    Store.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                    if( Store.resolveActivity(getPackageManager()) != null ) {
                        startActivity(Store);
                    }
                }

                else if (id == R.id.nav_Rating) {
                    Intent Store = new Intent(Intent.ACTION_VIEW);
                    Store.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.dalvinor.science"));
                    if( Store.resolveActivity(getPackageManager()) != null ) {
                        startActivity(Store);
                    }

                }
                else if (id == R.id.nav_share) {

                    // Same share text as the offline exit dialog: the app name and the store link
                    // on two lines.
                    Intent Share = new Intent(Intent.ACTION_SEND);
                    Share.setType("text/plain");
                    Share.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + "\n"+
                            "https://play.google.com/store/apps/details?id=com.dalvinor.science");
                    if (Share.resolveActivity(getPackageManager()) != null) {
                        startActivity(Intent.createChooser(Share, "مشاركة التطبيق"));
                    }
                }

                else if (id == R.id.mlahadat) {
                    Intent intent = new Intent(Homee.this, Webview.class);
                    intent.putExtra("Title", "التعليقات");
                    intent.putExtra("url", "https://app-site.example/apps/app2.html");
                    startActivity(intent);
                }

                else if (id == R.id.nav_send) {

                    // Unlike the mail from the rating dialog, this subject carries no rating.
                    Intent mail = new Intent(Intent.ACTION_VIEW);
                    mail.setData(Uri.parse("mailto:?subject=" + "ملاحظاتنا بخصوص تطبيق:  "+getString(R.string.app_name)+ "&body=" + "السلام عليكم نراسلكم بخصوص ملاحظتنا حول التطبيق:"+ "&to=" + "feedback@app-site.example"));
                    startActivity(Intent.createChooser(mail, "Send mail..."));

                }

                // Every branch except nav_Privacy ends here, closing the drawer and reporting the
                // item as handled.
                DrawerLayout drawer =  findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);
                return true;
            }
            //******************************************************************************************************************************* Consent form
            private void requestConsent() {

                // A parse failure is swallowed without logging and leaves privacyUrl null.
                URL privacyUrl = null;
                try {
                    privacyUrl = new URL("http://app-site.example/Privcy%20Policy/darss_loghawi_i3dady.html");
                } catch (MalformedURLException e) {
                }
                // This form replaces the onCreate form in the field. Its listener only handles
                // loading, so closing it triggers none of the banner reloads that the onCreate
                // form performs.
                form = new ConsentForm.Builder(this, privacyUrl)
                        .withListener(new ConsentFormListener() {
                            @Override
                            public void onConsentFormLoaded() {
                                // Consent form loaded successfully.
                                Log.d(TAG, "Requesting Consent: onConsentFormLoaded");
                                showForm();
                            }

                        })
                        .withPersonalizedAdsOption()
                        .withNonPersonalizedAdsOption()
                        .build();
                // load is asynchronous; the form appears only when onConsentFormLoaded calls
                // showForm.
                form.load();
            }

            //*******************************************************************************************************************************
            public void onClick(View v) {
                // Dispatches on the tapped view's id. Ids other than the three listed do nothing.
                switch(v.getId()) {
                    case R.id.app:
                    {
                        Intent intent = new Intent(Homee.this,Webview.class);
                        intent.putExtra("Title", "معلومات عن التطبيق");
                        intent.putExtra("url", "file:///android_asset/abutapp.html");
                        startActivity(intent);
                        break;
                    }
                    case R.id.motawir:
                        startActivity(new Intent(getApplicationContext(), Abutadil.class));
                        break;
                    case R.id.takym:
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.dalvinor.science")));
                        break;
                    default:
                        break;
                }
            }
            //*******************************************************************************************************************************
            public void checkAppUpdate() {
                onRestart();
                // The defaults map is used twice: by setDefaults below, and by getValue as the
                // fallback when a remote string is empty.
                HashMap<String, Object> firebaseDefaultMap;
                firebaseDefaultMap = new HashMap<>();
                firebaseDefaultMap.put(FB_RC_KEY_TITLE, "Update Available");
                firebaseDefaultMap.put(FB_RC_KEY_DESCRIPTION, "A new version of the application is available please click below to update the latest version.");
                // Both version defaults equal the threshold 3 used below, so with defaults alone
                // no update dialog appears.
                firebaseDefaultMap.put(FB_RC_KEY_FORCE_UPDATE_VERSION, "3");
                firebaseDefaultMap.put(FB_RC_KEY_LATEST_VERSION, "3");

                mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
                // Turning developer mode off keeps the normal fetch throttling.
                FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false).build();
                mFirebaseRemoteConfig.setConfigSettings(configSettings);
                mFirebaseRemoteConfig.setDefaults(firebaseDefaultMap);
                // The argument is the cache expiration in seconds; four hours gives 14400. A fetch
                // within that time of the last successful one completes from the cache without a
                // network call.
                mFirebaseRemoteConfig.fetch(TimeUnit.HOURS.toSeconds(4)).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            // Activation makes the fetched values the ones getString returns.
                            // Without it, getValue would still read the previous set.
                            mFirebaseRemoteConfig.activateFetched();
                            String updateTitle = getValue(FB_RC_KEY_TITLE, firebaseDefaultMap);
                            String updateDescription = getValue(FB_RC_KEY_DESCRIPTION, firebaseDefaultMap);
                            // appVersion holds the force_update_version value. Integer.parseInt
                            // throws NumberFormatException if a remote value is not a plain
                            // integer, and this callback does not catch it.
                            int appVersion = Integer.parseInt(getValue(FB_RC_KEY_FORCE_UPDATE_VERSION, firebaseDefaultMap));

                            int latest_version = Integer.parseInt(getValue(FB_RC_KEY_LATEST_VERSION, firebaseDefaultMap));
                            // Starts cancelable; only a force value above the threshold turns this
                            // off.
                            boolean isCancelable = true;
                            // The dialog appears only when latest_version exceeds 3, and the force
                            // value then decides cancelability. Example: latest "5" with force "4"
                            // gives a non-cancelable dialog, latest "5" with force "3" a
                            // cancelable one, and latest "3" shows nothing whatever force says.
                            if (latest_version > 3) {
                                // true means app version is lower than provided version it's forcing user to update the app
                                if (appVersion > 3) {
                                    isCancelable = false;
                                }
                                appUpdateDialog = new AppUpdateDialog(Homee.this, updateTitle, updateDescription, isCancelable);
                                // The dialog window is made non-cancelable in every case;
                                // isCancelable reaches only the AppUpdateDialog constructor.
                                appUpdateDialog.setCancelable(false);
                                appUpdateDialog.show();
                                // Setting the layout after show() stretches the window to the full
                                // screen width, with its height fitted to the content.
                                appUpdateDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            }
                        }
                    }
                });
            }

            private static boolean isWebUrl(String url) {
                if (url == null) {
                    return false;
                }
                String scheme = Uri.parse(url).getScheme();
                return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
            }

            /**
             * Falls back key by key: an empty remote string yields the map entry instead, for
             * example "3" for latest_version.
             */
            public String getValue(String key, HashMap<String, Object> firebaseDefaultMap) {
                String value = mFirebaseRemoteConfig.getString(key);
                // A key that is absent from the map would make this return null.
                if (TextUtils.isEmpty(value)) {
                    value = (String) firebaseDefaultMap.get(key);
                }
                return value;
            }

            /**
             * Dispatches on the view id. Only tvUpdateNow opens the app's store page; any other id
             * is ignored.
             */
            public void onClick1(View v) {

                switch(v.getId()) {
                    case R.id.tvUpdateNow:
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.dalvinor.science")));
                        break;
                    default:
                        break;
                }
            }

            /**
             * JavaScript bridge registered on the slider under the name Android. It is an inner
             * class so that it can start activities through Homee.
             */
            public class WebAppInterface {
                Context mContext;

                /** Instantiate the interface and set the context */
                WebAppInterface(Context c) {
                    mContext = c;
                }

                /**
                 * Only methods with this annotation can be called from the page's scripts. A page
                 * calls this one as Android.link(url).
                 */
                @JavascriptInterface
                public void link(String s) {
                    // Null and non-web URLs are dropped before any toast or activity start.
                    if (!isWebUrl(s)) {
                        return;
                    }
                    // The URL is echoed in a short toast before Webview opens it.
                    Toast.makeText(mContext,s, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(Homee.this, Webview.class);
                    intent.putExtra("url",s );
                    startActivity(intent);
                }
            }
            //*******************************************************************************************************************************Facebook ***************************

            /**
             * Load interstitial ad.
             * <p>
             * - Instantiate an InterstitialAd
             * - Define an InterstitialAdListener to perform code upon ad loading events
             * - Load the ad; it is shown once loaded, the AdMob interstitial is used on error
             */
            private void loadInterstitialAd() {
                // The earlier click's ad is destroyed before a new one takes its place.
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                }
                // Instantiate an InterstitialAd object.
                interstitialAd = new InterstitialAd(this, getString(R.string.facebook_inter));

                // Set listeners for the Interstitial Ad
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    // The displayed, dismissed, clicked and impression callbacks only log.
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        Log.e(TAG, "Interstitial ad displayed.");
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        Log.e(TAG, "Interstitial ad dismissed.");
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
                        // When the Audience Network ad fails, the AdsManager interstitial is shown
                        // in its place.
                        adsManager.ShowInterstitial();

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Calling show() here makes the ad appear as soon as it finishes loading.
                        Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                        // Show the ad
                        show();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        Log.d(TAG, "Interstitial ad clicked!");
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                        Log.d(TAG, "Interstitial ad impression logged!");
                    }
                });

                // load comes after setAdListener, so the listener is in place before any load
                // result arrives.
                load();
            }
            /**
             * Kept public, with a matching show(), so the ad can be loaded and displayed apart
             * from loadInterstitialAd.
             */
            public void load() {
                // Nothing happens before loadInterstitialAd has created an ad.
                if (interstitialAd != null) {
                    // Load a new interstitial ad
                    try {
                        // Any Throwable from loading is swallowed, so a failure here shows nothing
                        // and is not logged.
                        interstitialAd.loadAd();
                    } catch (Throwable ignored) {
                    }
                }
            }
            public void show() {
                // isAdLoaded prevents showing an ad whose load has not finished or has failed.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    // Show the ad
                    try {
                        interstitialAd.show();
                    } catch (Throwable ignored) {
                    }
                }
            }
            /**
             * Destroys the ad views to prevent from leaking.
             */
            @Override
            protected void onDestroy() {
                // Refreshes the connectivity flag, then releases the latest interstitial before
                // the framework teardown in super.
                isNetworkAvailable();
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                }
                if (adViewface != null) {
                    adViewface.destroy();
                }
                super.onDestroy();
            }

            @Override
            protected void onResume() {
                // Each of these lifecycle overrides refreshes the flag before calling super.
                // onStart and onResume therefore update it on every return to the screen.
                isNetworkAvailable();
                super.onResume();
            }

            @Override
            protected void onPause() {
                isNetworkAvailable();
                super.onPause();
            }

            @Override
            protected void onRestart() {
                isNetworkAvailable();
                super.onRestart();
            }

            @Override
            protected void onStop() {
                isNetworkAvailable();
                super.onStop();
            }

            @Override
            protected void onStart() {
                isNetworkAvailable();
                super.onStart();
            }
        }
