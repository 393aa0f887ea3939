package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the ad SDK's full-screen ad: it loads at once and opens as a dialog. */
public class InterstitialAd {
    private final Context context;
    private AdListener listener = new AdListener() {};
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    /** Loads at once, on the main thread after the current call. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Dialog ad = new Dialog(context);
        ad.setTitle("Test ad");
        ad.setOnDismissListener(dialog -> listener.onAdClosed());
        ad.show();
        listener.onAdOpened();
    }
}
