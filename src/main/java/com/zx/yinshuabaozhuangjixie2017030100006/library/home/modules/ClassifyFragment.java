/*
 * Defines a home section that asks the portal for module ClassifyFragment, with the caller's style
 * choosing 1 to 4 columns.
 */
package com.zx.yinshuabaozhuangjixie2017030100006.library.home.modules;

import com.zx.yinshuabaozhuangjixie2017030100006.R;

/**
 * Home section: the portal's categories.
 */
public class ClassifyFragment extends HomeModuleFragment {

    public static ClassifyFragment newInstance(String style) {
        return create(new ClassifyFragment(), style, R.string.home_classify);
    }
}
