/*
 * Defines a home section that requests module HotProductsGridViewFragment. Despite the name, its
 * grid width comes from the caller's style like any other section.
 */
package com.zx.yinshuabaozhuangjixie2017030100006.library.home.modules;

import com.zx.yinshuabaozhuangjixie2017030100006.R;

/**
 * Home section: best-selling products, as a grid.
 */
public class HotProductsGridViewFragment extends HomeModuleFragment {

    public static HotProductsGridViewFragment newInstance(String style) {
        return create(new HotProductsGridViewFragment(), style, R.string.home_hot_products_grid);
    }
}
