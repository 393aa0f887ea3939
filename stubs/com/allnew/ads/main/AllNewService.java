package com.allnew.ads.main;

import android.app.Activity;

/** Stand-in for the launcher's ad service: it serves no ads and leaves the activity on back. */
public class AllNewService {
    private static final AllNewService INSTANCE = new AllNewService();

    public static AllNewService getIns() {
        return INSTANCE;
    }

    public void startService(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onBackPressed(Activity activity) {
        activity.finish();
    }
}
