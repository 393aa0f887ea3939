/*
 * An AdListener whose callbacks all do nothing, so ad events are ignored unless a subclass
 * overrides them, as MainActivity11 does to show its interstitial once loaded.
 */
package com.eltetor.faceprojection;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class ToastAdListener extends AdListener {
    private Context mContext;

    public ToastAdListener(Context context) {
        this.mContext = context;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
    } 

    @Override
    public void onAdLeftApplication() {
    }
}
