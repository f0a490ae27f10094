/*
 * Defines a home section that requests module HotNewsClassifyFragment, laid out in the columns of
 * the caller's style.
 */
package com.zx.yinshuabaozhuangjixie2017030100006.library.home.modules;

import com.zx.yinshuabaozhuangjixie2017030100006.R;

/**
 * Home section: news categories.
 */
public class HotNewsClassifyFragment extends HomeModuleFragment {

    public static HotNewsClassifyFragment newInstance(String style) {
        return create(new HotNewsClassifyFragment(), style, R.string.home_news_classify);
    }
}
