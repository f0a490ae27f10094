/*
 * Shows a two-section home screen: a view pager section followed by a hot products section in
 * style B, both stacked in home_layout. It also hooks up the search and scan controls that
 * MyFragment provides. onCreate queues the children and onCreateView inflates the layout that
 * holds them. The scan flow uses request code 100 to link the scanner launch with
 * onActivityResult, which hands the result extras to a message screen. Activities are found by
 * class name at tap time.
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
import com.zx.yinshuabaozhuangjixie2017030100006.library.home.modules.HotProductsFragment;
import com.zx.yinshuabaozhuangjixie2017030100006.library.home.modules.ViewPagerFragment;

public class HomeFFragment extends MyFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Add order is the on-screen order inside home_layout, which exists only once onCreateView
        // has inflated home_fragment.
        // Restored state already holds the sections, so they are added only on a first create.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.home_layout,ViewPagerFragment.newInstance());
            fragmentTransaction.add(R.id.home_layout,HotProductsFragment.newInstance(HotProductsFragment.Style.B.toString()));
            fragmentTransaction.commit();
        }
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to container;
     * attaching it here as well would add it twice.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return inflater.inflate(R.layout.home_fragment,container,false);
    }

    /**
     * Opens MoreSearchActivity on tap, resolving the class by name each time. A
     * ClassNotFoundException is only printed, so a missing class makes the tap do nothing.
     */
    @Override
    protected boolean setupSearchButton(TextView searchButton) {
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent ite = new Intent(getActivity(),Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.library.more.MoreSearchActivity"));
                    startActivity(ite);
                }catch (ClassNotFoundException e){
                    e.printStackTrace();
                }
            }
        });
        return true;
    }

    /**
     * Sets the QR icon and launches the scanner from this fragment, so the result is delivered
     * back here. The 100 passed here is the value onActivityResult tests for.
     */
    @Override
    protected boolean setupScanButton(ImageButton scanButton) {
        scanButton.setImageResource(R.drawable.action_bar_qr);
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(getActivity(),Class.forName("com.google.zxing.CaptureActivity"));
                    startActivityForResult(intent,100);
                }catch (ClassNotFoundException e){
                    e.printStackTrace();
                }
            }
        });
        return true;
    }

    /**
     * Acts only when resultCode is RESULT_OK and requestCode is 100; anything else is ignored. The
     * scanner's extras are copied unchanged into the intent that opens MoreMessageShowActivity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode==Activity.RESULT_OK && requestCode==100){
            try {
                Intent intent = new Intent(getActivity(),Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.library.more.MoreMessageShowActivity"));
                intent.putExtras(data.getExtras());
                startActivity(intent);
            }catch (ClassNotFoundException e){
                e.printStackTrace();
            }
        }
    }
}
