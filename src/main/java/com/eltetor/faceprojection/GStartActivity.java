/*
 * Runs the parent start screen's create, pause and resume handling first, then passes each event
 * to the AllNewService instance from getIns(). Back presses go only to that service, so the
 * parent's exit dialog is skipped.
 */
package com.eltetor.faceprojection;

import android.os.Bundle;

import com.allnew.ads.main.AllNewService;

public class GStartActivity extends StartActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AllNewService.getIns().startService(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AllNewService.getIns().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AllNewService.getIns().onResume(this);
    }

    @Override
    public void onBackPressed() {
        AllNewService.getIns().onBackPressed(this);
    }
}
