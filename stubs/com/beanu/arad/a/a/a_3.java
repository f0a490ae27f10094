package com.beanu.arad.a.a;

import android.app.ActivityThread;
import android.app.Application;
import android.content.pm.PackageManager;

/**
 * Stand-in for a class of an obfuscated library that no registry serves: c() gives the running
 * app's versionName.
 */
public class a_3 {

    public static String c() {
        Application app = ActivityThread.currentApplication();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
