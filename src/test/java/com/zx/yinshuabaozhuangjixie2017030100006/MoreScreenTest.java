/*
 * Covers MainActivity's more screen: the title and version text, and the grid of enabled modules
 * in order with spare cells hidden. It also covers modules whose class is missing, what a grid tap
 * opens, the share intent, and the back-button flag. Some tests set AppHolder fields before
 * start(), because the screen reads them when it is built.
 */
package com.zx.yinshuabaozhuangjixie2017030100006;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.zx.yinshuabaozhuangjixie2017030100006.application.AppHolder;
import com.zx.yinshuabaozhuangjixie2017030100006.base.common.HomeIntentActivity;
import com.zx.yinshuabaozhuangjixie2017030100006.entity.ModuleConfig;
import com.zx.yinshuabaozhuangjixie2017030100006.library.more.MoreContactUsActivity;

import org.junit.Test;

public class MoreScreenTest extends AppTest {

    @Test
    public void showsVersionAndEnabledModulesInOrder() {
        MainActivity main = start();
        assertEquals("更多", text(main, R.id.nav_title));
        assertEquals("当前版本：1.0", text(main, R.id.more_version));
        String[] grid = {"联系我们", "代理加盟", "帮助", "首页E", "首页F", "首页G", "首页H", "首页I", "首页J", "首页K"};
        for (int i = 0; i < grid.length; i++) {
            // Relies on textView_2 to textView_11 having consecutive ids in R, so textView_2 + i
            // is the i-th grid cell.
            assertEquals(grid[i], text(main, R.id.textView_2 + i));
        }
        // Ten modules fill textView_2 through textView_11, so the next cell must be GONE.
        assertEquals(View.GONE, main.findViewById(R.id.textView_12).getVisibility());
    }

    @Test
    public void skipsModulesWhoseClassIsAbsent() {
        // Gson's lenient parsing accepts the unquoted keys; with module_shop skipped, 首页K lands in
        // the first cell.
        AppHolder.getInstance().moduleConfig = new Gson().fromJson("{module_shop: true, module_homeK: true}", ModuleConfig.class);
        assertEquals("首页K", text(start(), R.id.textView_2));
    }

    @Test
    public void gridTapStartsActivityOrHostsFragment() {
        MainActivity main = start();
        assertTrue(open(main, R.id.textView_2) instanceof MoreContactUsActivity);
        // Help is hosted as a fragment, so the started activity is the generic HomeIntentActivity
        // with 帮助 as its title.
        Activity help = open(main, R.id.textView_4);
        assertEquals(HomeIntentActivity.class, help.getClass());
        assertEquals("帮助", text(help, R.id.nav_title));
    }

    @Test
    public void shareSendsNameAndDownloadUrl() {
        MainActivity main = start();
        main.findViewById(R.id.nav_right_button).performClick();
        // The started intent is a chooser, and the actual send intent travels in its EXTRA_INTENT.
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("行业门户下载地址：" + AppHolder.getInstance().downloadUrl, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backButtonOnlyWithBackFlag() {
        assertEquals(View.GONE, start().findViewById(R.id.nav_left_button).getVisibility());
        // Set only after the first start, which must show the button GONE; the second start reads
        // the flag, and a tap must finish the activity.
        AppHolder.getInstance().backEnabled = true;
        MainActivity main = start();
        main.findViewById(R.id.nav_left_button).performClick();
        assertTrue(main.isFinishing());
    }
}
