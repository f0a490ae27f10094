/*
 * Defines a home section that requests module RecommendFragment, laid out in the columns of the
 * caller's style.
 */
package com.zx.yinshuabaozhuangjixie2017030100006.library.home.modules;

import com.zx.yinshuabaozhuangjixie2017030100006.R;

/**
 * Home section: recommended products.
 */
public class RecommendFragment extends HomeModuleFragment {

    public static RecommendFragment newInstance(String style) {
        return create(new RecommendFragment(), style, R.string.home_recommend);
    }
}
