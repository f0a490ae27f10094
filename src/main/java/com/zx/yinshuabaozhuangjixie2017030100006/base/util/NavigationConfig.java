/*
 * Reads the back-button setting from the shared settings on every call, so it follows the config
 * loaded at start.
 */
package com.zx.yinshuabaozhuangjixie2017030100006.base.util;

import com.zx.yinshuabaozhuangjixie2017030100006.application.AppHolder;

public class NavigationConfig {

    // Whether root screens show the back button, from the settings.
    public static boolean isBackEnabled() {
        return AppHolder.getInstance().backEnabled;
    }
}
