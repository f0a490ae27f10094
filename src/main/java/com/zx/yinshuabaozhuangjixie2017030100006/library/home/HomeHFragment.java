/*
 * Produces a home screen with three sections in home_layout: a view pager section, a classify
 * section in style A and a hot products section in style A. It also sets up the search and scan
 * controls that MyFragment passes in. onCreate queues the sections and onCreateView inflates the
 * layout that contains them. A scan started from the scan button returns under request code 100,
 * and onActivityResult forwards the scanner's extras to a message screen. Target activities are
 * loaded by class name only when tapped.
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
import com.zx.yinshuabaozhuangjixie2017030100006.library.home.modules.HotProductsFragment;
import com.zx.yinshuabaozhuangjixie2017030100006.library.home.modules.ViewPagerFragment;

public class HomeHFragment extends MyFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reordering these add calls reorders the sections in home_layout. The commit waits until
        // home_fragment has been inflated.
        // Restored state already holds the sections, so they are added only on a first create.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.home_layout,ViewPagerFragment.newInstance());
            fragmentTransaction.add(R.id.home_layout,ClassifyFragment.newInstance(ClassifyFragment.Style.A.toString()));
            fragmentTransaction.add(R.id.home_layout, HotProductsFragment.newInstance(HotProductsFragment.Style.A.toString()));
            fragmentTransaction.commit();
        }
    }

    /**
     * With attachToRoot false, the view is added to container only by the fragment manager; true
     * would make it attach the view twice.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return inflater.inflate(R.layout.home_fragment, container,false);
    }

    /**
     * Starts MoreSearchActivity, looked up by name on every tap. If the lookup fails, the stack
     * trace is printed and nothing opens.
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
     * Replaces the button image with action_bar_qr, then launches the scanner from this fragment
     * so the result comes back here. Request code 100 is the value onActivityResult filters on;
     * changing one without the other drops the scan results.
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
     * Handles only RESULT_OK with request code 100; other results are ignored. The scan's extras
     * are all copied into the intent for MoreMessageShowActivity, which receives them under the
     * same keys.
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
