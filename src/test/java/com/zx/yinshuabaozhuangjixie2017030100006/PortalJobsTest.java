/*
 * Exercises the screens whose behaviour depends on portal answers: the update check, FAQ in a
 * WebView, the contact-us and help texts, and the agent-join form. Each test clicks through
 * MainActivity and waits with await for answers from the PortalServer. Some tests first edit
 * portal.data or stop the server to change what comes back.
 */
package com.zx.yinshuabaozhuangjixie2017030100006;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.zx.yinshuabaozhuangjixie2017030100006.application.AppHolder;
import com.zx.yinshuabaozhuangjixie2017030100006.entity.ModuleConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PortalJobsTest extends AppTest {

    @Test
    public void updateShowsDialogForNewerVersion() throws Exception {
        MainActivity main = start();
        main.findViewById(R.id.textView_1).performClick();
        // The version check answers asynchronously, so the dialog appears only after the looper
        // has run its callback.
        await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button must start an activity whose data is the downloadUrl in
        // portal.data's version object.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(portal.data.getAsJsonObject("version").get("downloadUrl").getAsString(), download.getDataString());
    }

    @Test
    public void updateSaysLatestOrFailure() throws Exception {
        // With versionCode 1 the portal's version is not newer, so a latest-version toast is
        // expected instead of a dialog.
        portal.data.getAsJsonObject("version").addProperty("versionCode", 1);
        MainActivity main = start();
        main.findViewById(R.id.textView_1).performClick();
        await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // With the server stopped, the second check cannot connect and must toast a message
        // starting 网络请求失败, still with no dialog.
        portal.stop();
        main.findViewById(R.id.textView_1).performClick();
        await(() -> ShadowToast.getTextOfLatestToast().startsWith("网络请求失败"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void faqOpensPageInWebView() {
        // A default ModuleConfig changes what textView_4 opens: a WebView whose URL uses a fixed
        // portal host and subsite code, not the local server's URL.
        AppHolder.getInstance().moduleConfig = new ModuleConfig();
        Activity page = open(start(), R.id.textView_4);
        String url = "http://app.portal.example/mobile.do?act=sysConfigView&content=content&alias=FAQ&subsiteCode=yinshua";
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void contactUsAndHelpShowPortalTexts() throws Exception {
        MainActivity main = start();
        Activity contact = open(main, R.id.textView_2);
        Activity help = open(main, R.id.textView_4);
        // Both activities stay alive together and their texts are awaited at once; each comes from
        // its own sysConfigView request.
        await(() -> text(contact, R.id.more_text).startsWith("电话") && text(help, R.id.more_text).startsWith("在“更多”"));
    }

    @Test
    public void agentJoinSendsFormOrRefusesEmptyPhone() throws Exception {
        Activity agent = open(start(), R.id.textView_3);
        ((EditText) agent.findViewById(R.id.agent_name)).setText("张三");
        // With only a name filled, the app refuses the form with a toast before anything is sent.
        agent.findViewById(R.id.agent_submit).performClick();
        assertEquals("请填写姓名和电话", ShadowToast.getTextOfLatestToast());
        ((EditText) agent.findViewById(R.id.agent_phone)).setText("13800000000");
        agent.findViewById(R.id.agent_submit).performClick();
        await(agent::isFinishing);
        assertEquals("提交成功，我们会尽快与您联系", ShadowToast.getTextOfLatestToast());
        assertEquals("张三", portal.agents.get(0).get("name"));
        // Exactly one recorded form shows that the refused first tap never reached the portal.
        assertEquals(1, portal.agents.size());
    }
}
