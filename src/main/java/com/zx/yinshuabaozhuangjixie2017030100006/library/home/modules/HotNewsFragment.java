/*
 * Defines a home section that requests module HotNewsFragment. No style is passed, so its items
 * stay in a single column.
 */
package com.zx.yinshuabaozhuangjixie2017030100006.library.home.modules;

import com.zx.yinshuabaozhuangjixie2017030100006.R;

/**
 * Home section: hot news, in one column.
 */
public class HotNewsFragment extends HomeModuleFragment {

    public static HotNewsFragment newInstance() {
        return create(new HotNewsFragment(), null, R.string.home_hot_news);
    }
}
