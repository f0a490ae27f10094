/*
 * Builds a news-oriented home screen from four children stacked in home_layout. They are a view
 * pager section, hot news, a hot news classify section in style A and a hot products grid in style
 * B. It also wires the search and scan controls that MyFragment supplies. onCreate queues the
 * children and onCreateView inflates home_fragment, which holds them. The scan button launches the
 * scanner with request code 100, and onActivityResult passes the returned extras to a message
 * screen. Destination activities are found by class name at the moment of the tap.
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
import com.zx.yinshuabaozhuangjixie2017030100006.library.home.modules.HotNewsClassifyFragment;
import com.zx.yinshuabaozhuangjixie2017030100006.library.home.modules.HotNewsFragment;
import com.zx.yinshuabaozhuangjixie2017030100006.library.home.modules.HotProductsGridViewFragment;
import com.zx.yinshuabaozhuangjixie2017030100006.library.home.modules.ViewPagerFragment;

public class HomeKFragment extends MyFragment{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sections appear in home_layout in the order added here. The pending commit runs once
        // home_fragment, containing home_layout, is inflated.
        // Restored state already holds the sections, so they are added only on a first create.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.home_layout,ViewPagerFragment.newInstance());
            fragmentTransaction.add(R.id.home_layout,HotNewsFragment.newInstance());
            fragmentTransaction.add(R.id.home_layout,HotNewsClassifyFragment.newInstance(HotNewsClassifyFragment.Style.A.toString()));
            fragmentTransaction.add(R.id.home_layout, HotProductsGridViewFragment.newInstance(HotProductsGridViewFragment.Style.B.toString()));
            fragmentTransaction.commit();
        }
    }

    /**
     * Because the fragment manager attaches the returned view to container, attachToRoot is false;
     * true would add the view twice.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return inflater.inflate(R.layout.home_fragment, container,false);
    }

    /**
     * Each tap loads MoreSearchActivity by name and starts it. If loading fails, the stack trace
     * is printed and the tap does nothing.
     */
    @Override
    protected boolean setupSearchButton(TextView searchButton) {
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * Switches the button image to action_bar_qr and launches the scanner from this fragment, so
     * the result comes back to this fragment. The code 100 used here is the one onActivityResult
     * accepts; any mismatch would make scans go unhandled.
     */
    @Override
    protected boolean setupScanButton(ImageButton scanButton) {
        scanButton.setImageResource(R.drawable.action_bar_qr);
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent ite = new Intent(getActivity(), Class.forName("com.google.zxing.CaptureActivity"));
                    startActivityForResult(ite,100);
                }catch (ClassNotFoundException e){
                    e.printStackTrace();
                }
            }
        });
        return true;
    }

    /**
     * Proceeds only when the scan finished with RESULT_OK under request code 100; a cancelled scan
     * or another request code is ignored. The whole extras bundle from the scanner is copied into
     * the intent that starts MoreMessageShowActivity.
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
