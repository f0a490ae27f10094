/*
 * Hosts one fragment inside the nav-bar layout. By default the fragment class is named by the
 * launch intent, and subclasses override createFragment to choose it themselves.
 */
package com.zx.yinshuabaozhuangjixie2017030100006.base.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.zx.yinshuabaozhuangjixie2017030100006.R;

/**
 * Shows the fragment named by the "className" extra below the nav bar.
 */
public class HomeIntentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nav_activity);
        // Only on first creation: after a restore the fragment manager re-adds the old fragment,
        // and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.nav_content, createFragment()).commit();
        }
    }

    protected Fragment createFragment() {
        try {
            // The class needs a public no-argument constructor. An unknown name or failed
            // construction becomes IllegalArgumentException, and a class that is not a Fragment
            // fails the cast.
            return (Fragment) Class.forName(getIntent().getStringExtra("className")).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
