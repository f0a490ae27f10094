/*
 * Defines a home section whose simple class name, ClassifyBFragment, is sent as the module. Its
 * factory passes no style, so the base class uses a single column.
 */
package com.zx.yinshuabaozhuangjixie2017030100006.library.home.modules;

import com.zx.yinshuabaozhuangjixie2017030100006.R;

/**
 * Home section: category navigation, in one column.
 */
public class ClassifyBFragment extends HomeModuleFragment {

    public static ClassifyBFragment newInstance() {
        return create(new ClassifyBFragment(), null, R.string.home_classify_b);
    }
}
