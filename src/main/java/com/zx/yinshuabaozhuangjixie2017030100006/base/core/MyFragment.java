/*
 * Base for fragments shown in the nav-bar layout. Once the host activity exists, it writes the
 * title and lets the subclass configure the four bar controls, showing or hiding each. Subclasses
 * override getTitle and only the setup methods they need; the defaults give an empty title and
 * hide every control.
 */
package com.zx.yinshuabaozhuangjixie2017030100006.base.core;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zx.yinshuabaozhuangjixie2017030100006.R;

/**
 * A screen shown in the nav-bar layout: it sets the bar's title, and each button is shown only
 * where its setup method returns true.
 */
public abstract class MyFragment extends Fragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The bar views are found through the window's decor view, so they must be in the host
        // activity's layout, not in this fragment's own view.
        View bar = getActivity().getWindow().getDecorView();
        ((TextView) bar.findViewById(R.id.nav_title)).setText(getTitle());
        // Each setup method gets the control, and its return value sets VISIBLE or GONE. A
        // subclass that wires a listener must therefore also return true for the control to
        // appear.
        show(bar, R.id.nav_left_button, setupLeftButton(bar.findViewById(R.id.nav_left_button)));
        show(bar, R.id.nav_right_button, setupRightButton(bar.findViewById(R.id.nav_right_button)));
        show(bar, R.id.nav_search, setupSearchButton(bar.findViewById(R.id.nav_search)));
        show(bar, R.id.nav_scan_button, setupScanButton(bar.findViewById(R.id.nav_scan_button)));
    }

    private static void show(View bar, int id, boolean shown) {
        bar.findViewById(id).setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * The default title is empty, so the bar's title text is cleared rather than left from a
     * previous screen.
     */
    protected String getTitle() {
        return "";
    }

    protected boolean setupLeftButton(ImageButton leftNavButton) {
        return false;
    }

    protected boolean setupRightButton(ImageButton rightNavButton) {
        return false;
    }

    protected boolean setupSearchButton(TextView searchButton) {
        return false;
    }

    protected boolean setupScanButton(ImageButton scanButton) {
        return false;
    }
}
