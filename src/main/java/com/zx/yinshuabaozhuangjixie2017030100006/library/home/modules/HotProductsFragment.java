/*
 * Defines a home section that requests module HotProductsFragment, using the caller's style for
 * its column count.
 */
package com.zx.yinshuabaozhuangjixie2017030100006.library.home.modules;

import com.zx.yinshuabaozhuangjixie2017030100006.R;

/**
 * Home section: hot products.
 */
public class HotProductsFragment extends HomeModuleFragment {

    public static HotProductsFragment newInstance(String style) {
        return create(new HotProductsFragment(), style, R.string.home_hot_products);
    }
}
