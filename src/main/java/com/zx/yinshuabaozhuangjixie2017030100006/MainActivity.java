/*
 * Opens the app on the More screen by returning a fixed root fragment, so the shared nav-bar
 * activity needs no class name in its launch intent.
 */
package com.zx.yinshuabaozhuangjixie2017030100006;

import android.support.v4.app.Fragment;

import com.zx.yinshuabaozhuangjixie2017030100006.base.common.HomeIntentActivity;
import com.zx.yinshuabaozhuangjixie2017030100006.library.more.MoreFragment;

/**
 * The launcher: the More screen is the root.
 */
public class MainActivity extends HomeIntentActivity {

    /**
     * This replaces the base class's lookup of the className extra, so a plain launcher intent is
     * enough.
     */
    @Override
    protected Fragment createFragment() {
        return new MoreFragment();
    }
}
