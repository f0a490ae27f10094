/*
 * Lays out the largest home variant, five child fragments stacked in home_layout. They are a view
 * pager section, a classify section in style D, hot news, a recommend section in style C and a hot
 * products grid in style A. It also wires the search and scan controls that MyFragment supplies.
 * onCreate queues the children, and onCreateView inflates home_fragment to hold them. The scanner
 * is started with request code 100, and onActivityResult sends its extras to a message screen.
 * Activities are resolved by class name at tap time.
 */
package com.zx.yinshuabaozhuangjixie2017030100006.library.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zx.yinshuabaozhuangjixie2017030100006.R;
import com.zx.yinshuabaozhuangjixie2017030100006.base.core.MyFragment;
import com.zx.yinshuabaozhuangjixie2017030100006.library.home.modules.ClassifyFragment;
import com.zx.yinshuabaozhuangjixie2017030100006.library.home.modules.HotNewsFragment;
import com.zx.yinshuabaozhuangjixie2017030100006.library.home.modules.HotProductsGridViewFragment;
import com.zx.yinshuabaozhuangjixie2017030100006.library.home.modules.RecommendFragment;
import com.zx.yinshuabaozhuangjixie2017030100006.library.home.modules.ViewPagerFragment;

public class HomeIFragment extends MyFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each add appends to home_layout, so these five calls fix the on-screen order. Hot news
        // is the only section added without a style.
        // Restored state already holds the sections, so they are added only on a first create.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.home_layout, ViewPagerFragment.newInstance());
            transaction.add(R.id.home_layout, ClassifyFragment.newInstance(ClassifyFragment.Style.D.toString()));
            transaction.add(R.id.home_layout, HotNewsFragment.newInstance());
            transaction.add(R.id.home_layout, RecommendFragment.newInstance(RecommendFragment.Style.C.toString()));
            transaction.add(R.id.home_layout, HotProductsGridViewFragment.newInstance(HotProductsGridViewFragment.Style.A.toString()));
            transaction.commit();
        }
    }

    /**
     * The fragment manager adds the returned view to container, so attachToRoot must stay false;
     * otherwise the view would be attached twice.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_fragment, container, false);
    }

    /**
     * On tap, MoreSearchActivity is loaded by name and started. A failed lookup is only printed,
     * so the tap then does nothing.
     */
    @Override
    protected boolean setupSearchButton(TextView searchButton) {
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent ite = new Intent(getActivity(), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.library.more.MoreSearchActivity"));
                    startActivity(ite);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        return true;
    }

    /**
     * Uses the QR drawable for the scan button and starts the scanner for a result from this
     * fragment, so onActivityResult here receives the outcome. The request code 100 ties the
     * launch to that handler's check.
     */
    @Override
    protected boolean setupScanButton(ImageButton scanButton) {
        scanButton.setImageResource(R.drawable.action_bar_qr);
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent ite = new Intent(getActivity(), Class.forName("com.google.zxing.CaptureActivity"));
                    startActivityForResult(ite, 100);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        return true;
    }

    /**
     * Continues only for a successful scan with request code 100; for example, a cancelled scan
     * (not RESULT_OK) is dropped here. The result's extras are copied in full onto the intent that
     * opens MoreMessageShowActivity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            try {
                Intent intent = new Intent(getActivity(), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.library.more.MoreMessageShowActivity"));
                intent.putExtras(data.getExtras());
                startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
