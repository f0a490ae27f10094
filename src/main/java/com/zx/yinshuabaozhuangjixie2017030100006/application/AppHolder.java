/*
 * Holds the process-wide settings in one static object that MyApplication replaces with the parsed
 * config at start. Callers should call getInstance() each time rather than keep the object,
 * because the reference changes once.
 */
package com.zx.yinshuabaozhuangjixie2017030100006.application;

import com.zx.yinshuabaozhuangjixie2017030100006.entity.ModuleConfig;

/**
 * The app's settings, read from assets/app_config.json by MyApplication at start.
 */
public class AppHolder {

    /**
     * Package-visible so MyApplication can swap it; the default object only serves until then,
     * with strings null and flags false.
     */
    static AppHolder instance = new AppHolder();

    /**
     * Non-null before the config is loaded.
     */
    public ModuleConfig moduleConfig = new ModuleConfig();
    public String subsiteCode;
    public String downloadUrl;
    // Base URL of the portal, e.g. http://host/mobile.do
    public String portalUrl;
    // Shows the back button on root screens.
    public boolean backEnabled;

    public static AppHolder getInstance() {
        return instance;
    }
}
