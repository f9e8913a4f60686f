// Stand-in for the analytics service's tracker: no network; each hit is written to the log instead.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    private static final String TAG = "Tracker";

    private final String name;

    Tracker(String name) {
        this.name = name;
    }

    public void send(Map<String, String> params) {
        Log.i(TAG, name + " hit " + params);
    }
}
