package com.dalvinor.science;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * AdMob ads of a screen: the banner, and the interstitial that stands in when the Facebook one
 * fails to load.
 */
public class AdsManager {
    private final Activity activity;
    private InterstitialAd interstitialAd;

    public AdsManager(Activity activity) {
        this.activity = activity;
    }

    public void LoadAdsBanner(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Creates and loads the interstitial in the banner view's context. */
    public void LoadAdsInterstitial(AdView adView) {
        interstitialAd = new InterstitialAd(adView.getContext());
        interstitialAd.setAdUnitId(activity.getString(R.string.admob_inter));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /** Shows the interstitial once it has loaded; before that nothing happens. */
    public void ShowInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
