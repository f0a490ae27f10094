/*
 * Gives one place for the screen-change slide. Call apply right after startActivity or finish so
 * the platform uses it for that transition.
 */
package com.zx.yinshuabaozhuangjixie2017030100006.base.util;

import android.app.Activity;

/**
 * The slide animation between screens.
 */
public class ActivityTransition {

    public static void apply(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
