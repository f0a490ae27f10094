/*
 * Loads the settings once per process, before any activity runs, by parsing a bundled JSON asset
 * straight into AppHolder with Gson.
 */
package com.zx.yinshuabaozhuangjixie2017030100006.application;

import android.app.Application;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Fills AppHolder from assets/app_config.json when the app starts.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        try (Reader reader = new InputStreamReader(getAssets().open("app_config.json"), "UTF-8")) {
            // Replaces the shared instance wholesale; no values from the default object are merged
            // in.
            AppHolder.instance = new Gson().fromJson(reader, AppHolder.class);
        } catch (IOException e) {
            // A missing or unreadable asset stops the app at start rather than letting it run on
            // default settings.
            throw new IllegalStateException("app_config.json unreadable", e);
        }
    }
}
