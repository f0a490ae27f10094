/*
 * Shows the banner section as swiped pages, one item per page, in place of the base class's grid.
 * No style is passed, and this override never reads it.
 */
package com.zx.yinshuabaozhuangjixie2017030100006.library.home.modules;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.zx.yinshuabaozhuangjixie2017030100006.R;
import com.zx.yinshuabaozhuangjixie2017030100006.entity.PortalItem;

import java.util.List;

/**
 * The banner: its items as the pages of a pager.
 */
public class ViewPagerFragment extends HomeModuleFragment {

    public static ViewPagerFragment newInstance() {
        return create(new ViewPagerFragment(), null, R.string.home_banner);
    }

    @Override
    protected void showItems(ViewGroup body, final List<PortalItem> items) {
        ViewPager pager = new ViewPager(getActivity());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The count comes from the list captured with this reply, so the pager shows
                // exactly those items.
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so an identity check is
                // enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = itemView(items.get(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removed pages are not kept; itemView builds a fresh page when one is swiped back
                // into range.
                container.removeView((View) object);
            }
        });
        // The height is 120 dp converted to pixels, e.g. 360 px at density 3.0.
        body.addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, (int) (120 * getResources().getDisplayMetrics().density));
    }
}
