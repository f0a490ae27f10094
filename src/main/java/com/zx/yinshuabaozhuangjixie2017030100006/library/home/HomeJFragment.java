/*
 * Builds a home screen from three child fragments in home_layout. A view pager section comes
 * first, then a recommend section in style B, then ClassifyBFragment, which takes no style
 * argument. It also installs click handlers on the search and scan controls that MyFragment
 * provides. onCreate queues the children and onCreateView inflates the layout that holds them. The
 * scan button starts the scanner with request code 100, and onActivityResult forwards the
 * scanner's extras to a message screen. Target activities are looked up by class name when tapped.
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
import com.zx.yinshuabaozhuangjixie2017030100006.library.home.modules.ClassifyBFragment;
import com.zx.yinshuabaozhuangjixie2017030100006.library.home.modules.RecommendFragment;
import com.zx.yinshuabaozhuangjixie2017030100006.library.home.modules.ViewPagerFragment;

public class HomeJFragment extends MyFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Children land in home_layout in add order. The commit is applied after onCreateView has
        // inflated home_fragment.
        // Restored state already holds the sections, so they are added only on a first create.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.home_layout,ViewPagerFragment.newInstance());
            fragmentTransaction.add(R.id.home_layout, RecommendFragment.newInstance(RecommendFragment.Style.B.toString()));
            fragmentTransaction.add(R.id.home_layout, ClassifyBFragment.newInstance());
            fragmentTransaction.commit();
        }
    }

    /**
     * The fragment manager attaches this view to container, which is why attachToRoot is false;
     * true would attach the same view twice.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return inflater.inflate(R.layout.home_fragment, container,false);
    }

    /**
     * Resolves MoreSearchActivity by class name on each tap and starts it. If it cannot be
     * resolved, the exception is printed and no screen appears.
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
     * Replaces the scan icon with action_bar_qr and starts the scanner from this fragment, so its
     * result is delivered back here. The request code 100 must agree with onActivityResult's
     * check.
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
     * Ignores everything except RESULT_OK for request code 100. For a matching result, all extras
     * from the scanner are copied onto the intent for MoreMessageShowActivity, which then opens
     * with the scan data.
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
