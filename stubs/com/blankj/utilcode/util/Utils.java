// Small working replacement for utilcode, which is not served here: keeps the application.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {

    private static Application app;

    private Utils() {
    }

    public static void init(Application app) {
        Utils.app = app;
    }
}
