/*
 * Assembles a home screen from three child fragments in home_layout: a view pager section, a
 * classify section in style D and an enterprise list in style A. It also configures the search and
 * scan controls that MyFragment supplies. onCreate queues the sections, and onCreateView provides
 * the home_fragment layout they attach to. Scanning runs through request code 100: the scan button
 * starts the scanner, and onActivityResult passes its extras on to a message screen. Each
 * destination activity is resolved from its class name when tapped.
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
import com.zx.yinshuabaozhuangjixie2017030100006.library.home.modules.EnterpriseListFragment;
import com.zx.yinshuabaozhuangjixie2017030100006.library.home.modules.ViewPagerFragment;

public class HomeGFragment extends MyFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Children are placed in home_layout in add order. The commit takes effect once this
        // fragment's view, which holds home_layout, is inflated.
        // Restored state already holds the sections, so they are added only on a first create.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.home_layout, ViewPagerFragment.newInstance());
            fragmentTransaction.add(R.id.home_layout, ClassifyFragment.newInstance(ClassifyFragment.Style.D.toString()));
            fragmentTransaction.add(R.id.home_layout, EnterpriseListFragment.newInstance(EnterpriseListFragment.Style.A.toString()));
            fragmentTransaction.commit();
        }
    }

    /**
     * The fragment manager attaches this view to container, which is why attachToRoot is false;
     * true would attach it a second time.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_fragment, container, false);
    }

    /**
     * Each tap resolves MoreSearchActivity by name and starts it. If the class cannot be loaded,
     * the exception is printed and the tap has no visible effect.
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
     * Sets the QR icon and starts the scanner for a result. Because the fragment starts it, the
     * result returns to this fragment's onActivityResult. Changing 100 here without changing the
     * check there would make every scan result be ignored.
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
     * Forwards a successful scan only when it was started with request code 100; other codes and
     * non-OK results do nothing. Every extra in the result intent is copied to the intent for
     * MoreMessageShowActivity.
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
