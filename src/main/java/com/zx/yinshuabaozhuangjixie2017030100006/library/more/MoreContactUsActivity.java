/*
 * Fetches one configuration text from the portal's sysConfigView act when the screen opens and
 * puts its summary into the text view. A failure only shows a toast and leaves the view as the
 * layout set it.
 */
package com.zx.yinshuabaozhuangjixie2017030100006.library.more;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.zx.yinshuabaozhuangjixie2017030100006.R;
import com.zx.yinshuabaozhuangjixie2017030100006.entity.PortalItem;

import com.zx.yinshuabaozhuangjixie2017030100006.base.util.PortalRequest;
import com.zx.yinshuabaozhuangjixie2017030100006.base.util.RequestListener;
import com.zx.yinshuabaozhuangjixie2017030100006.base.util.ToastUtil;

/**
 * Shows the portal's "contactUs" text.
 */
public class MoreContactUsActivity extends Activity implements RequestListener {

    private PortalRequest<PortalItem> request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_text);
        // Sent as GET query parameters, since the form is null. The alias contactUs selects the
        // text, and the reply is read as a PortalItem, so only its title and summary keys are
        // used.
        request = new PortalRequest<PortalItem>(this, 0, PortalItem.class, "sysConfigView",
                PortalRequest.param("content", "content") + PortalRequest.param("alias", "contactUs"), null);
        request.execute();
    }

    @Override
    public void onRequestSuccess(int requestTag) {
        ((TextView) findViewById(R.id.more_text)).setText(request.getResult().summary);
    }

    @Override
    public void onRequestFailure(String message, int requestTag) {
        ToastUtil.showMessage(this, message);
    }
}
