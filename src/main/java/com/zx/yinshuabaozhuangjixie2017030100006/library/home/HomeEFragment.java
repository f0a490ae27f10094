/*
 * Builds a home screen from three child fragments stacked in home_layout: a view pager section, a
 * classify section in style B and a recommend section in style A. It also wires the search and
 * scan controls that MyFragment passes in. onCreate queues the children and onCreateView supplies
 * the layout they attach to. A scan started here comes back under request code 100 to
 * onActivityResult, which forwards the scan's extras to a message screen. Each target activity is
 * looked up by class name when the user taps.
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
import com.zx.yinshuabaozhuangjixie2017030100006.library.home.modules.RecommendFragment;
import com.zx.yinshuabaozhuangjixie2017030100006.library.home.modules.ViewPagerFragment;

public class HomeEFragment extends MyFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sections stack in home_layout in the order they are added. The transaction is applied
        // after home_fragment is inflated, and that layout supplies home_layout.
        // Restored state already holds the sections, so they are added only on a first create.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.home_layout, ViewPagerFragment.newInstance());
            fragmentTransaction.add(R.id.home_layout, ClassifyFragment.newInstance(ClassifyFragment.Style.B.toString()));
            fragmentTransaction.add(R.id.home_layout, RecommendFragment.newInstance(RecommendFragment.Style.A.toString()));
            fragmentTransaction.commit();
        }
    }

    /**
     * The fragment manager attaches the returned view to container itself, so attachToRoot is
     * false. Passing true would try to add the same view twice.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return inflater.inflate(R.layout.home_fragment, container,false);
    }

    /**
     * Tapping the search control opens MoreSearchActivity. The class is resolved by name on each
     * tap; if it cannot be loaded, the stack trace is printed and no screen opens.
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
     * Replaces the scan button's icon with action_bar_qr and starts the scanner for a result.
     * Because the fragment starts it, the result comes back to this fragment. Request code 100
     * must match the check in onActivityResult, or scan results are ignored.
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
     * Only a successful result for request code 100 is handled; cancelled scans and other request
     * codes fall through. All extras from the scanner's result are copied onto the intent for
     * MoreMessageShowActivity, so that screen receives the scan data under the same keys.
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
