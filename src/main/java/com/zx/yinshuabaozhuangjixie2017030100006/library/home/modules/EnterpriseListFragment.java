/*
 * Defines a home section that requests module EnterpriseListFragment; the caller's style string
 * sets its column count.
 */
package com.zx.yinshuabaozhuangjixie2017030100006.library.home.modules;

import com.zx.yinshuabaozhuangjixie2017030100006.R;

/**
 * Home section: recommended enterprises.
 */
public class EnterpriseListFragment extends HomeModuleFragment {

    public static EnterpriseListFragment newInstance(String style) {
        return create(new EnterpriseListFragment(), style, R.string.home_enterprise);
    }
}
