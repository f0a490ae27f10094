/*
 * Checks the home screens opened from MainActivity's grid entries. The screen behind textView_9
 * must build five sections with the given headers, layouts and item counts. Each home screen, once
 * recreated, must hold its expected section count rather than duplicated sections.
 */
package com.zx.yinshuabaozhuangjixie2017030100006;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import com.zx.yinshuabaozhuangjixie2017030100006.base.common.HomeIntentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class HomeSectionsTest extends AppTest {

    private static ViewGroup body(ViewGroup home, int index) {
        // Each section child has its own section_body, and searching from that child keeps the
        // lookup inside the section.
        return home.getChildAt(index).findViewById(R.id.section_body);
    }

    @Test
    public void homeIShowsSectionsInOrderWithStyleColumns() throws Exception {
        Activity home = open(start(), R.id.textView_9);
        ViewGroup layout = home.findViewById(R.id.home_layout);
        // Waits until there are exactly five sections and none has an empty body, since section
        // content is filled in as portal answers arrive.
        await(() -> {
            for (int i = 0; i < layout.getChildCount(); i++) {
                if (body(layout, i).getChildCount() == 0) {
                    return false;
                }
            }
            return layout.getChildCount() == 5;
        });
        String[] headers = {"热门推荐", "分类", "热点资讯", "推荐产品", "热销产品"};
        // Parallel arrays indexed by section. Section 0 is a ViewPager, so its column entry 0 is
        // unused. The others are GridLayouts; e.g. section 1 needs 4 columns and 4 cells.
        int[] columns = {0, 4, 1, 3, 1};
        int[] items = {3, 4, 3, 3, 4};
        for (int i = 0; i < 5; i++) {
            assertEquals(headers[i], ((TextView) layout.getChildAt(i).findViewById(R.id.section_header)).getText().toString());
            View content = body(layout, i).getChildAt(0);
            if (i == 0) {
                assertEquals(items[i], ((ViewPager) content).getAdapter().getCount());
            } else {
                assertEquals(columns[i], ((GridLayout) content).getColumnCount());
                assertEquals(items[i], ((GridLayout) content).getChildCount());
            }
        }
        // The first cell of the second section's grid must show two lines of text.
        assertEquals("印刷机\n胶印 柔印 凹印", ((TextView) ((GridLayout) body(layout, 1).getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.nav_search).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.nav_scan_button).getVisibility());
    }

    @Test
    public void homeSectionsAreNotAddedAgainWhenRecreated() {
        MainActivity more = start();
        int[] entries = {R.id.textView_5, R.id.textView_6, R.id.textView_7, R.id.textView_8, R.id.textView_9, R.id.textView_10, R.id.textView_11};
        // Expected section count per entry, matched by index; e.g. textView_9 expects 5, as in the
        // first test.
        int[] sections = {3, 2, 3, 3, 5, 3, 4};
        for (int i = 0; i < entries.length; i++) {
            more.findViewById(entries[i]).performClick();
            // recreate() destroys and rebuilds the activity; the count must not grow, so sections
            // are not appended a second time on the new instance.
            ActivityController<HomeIntentActivity> home = Robolectric.buildActivity(HomeIntentActivity.class, shadowOf(more).getNextStartedActivity()).setup().recreate();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(sections[i], ((ViewGroup) home.get().findViewById(R.id.home_layout)).getChildCount());
        }
    }
}
