/*
 * Collects an agent application and posts it to the portal's agentJoin act as a form body. The
 * submit button checks the required fields, then builds and starts a new PortalRequest on each
 * tap. The callbacks read that request's JSON reply, show its message, and close the screen when
 * the portal reports success.
 */
package com.zx.yinshuabaozhuangjixie2017030100006.library.more;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zx.yinshuabaozhuangjixie2017030100006.R;

import com.zx.yinshuabaozhuangjixie2017030100006.base.util.PortalRequest;
import com.zx.yinshuabaozhuangjixie2017030100006.base.util.RequestListener;
import com.zx.yinshuabaozhuangjixie2017030100006.base.util.ToastUtil;

/**
 * The agent join form: name, phone and a message, posted to the portal.
 */
public class MoreAgentActivity extends Activity implements RequestListener {

    /**
     * Replaced on every submit; the callbacks read whichever request was made last.
     */
    private PortalRequest<JsonObject> request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_agent);
        final EditText nameView = findViewById(R.id.agent_name);
        final EditText phoneView = findViewById(R.id.agent_phone);
        final EditText contentView = findViewById(R.id.agent_content);
        findViewById(R.id.agent_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name and phone are trimmed, so whitespace-only input counts as empty. The
                // message is sent untrimmed and may be empty.
                String name = nameView.getText().toString().trim();
                String phone = phoneView.getText().toString().trim();
                if (name.isEmpty() || phone.isEmpty()) {
                    ToastUtil.showMessage(MoreAgentActivity.this, getString(R.string.agent_required));
                    return;
                }
                // Passing a form makes this a POST, with the fields URL-encoded in the body rather
                // than the URL.
                request = new PortalRequest<JsonObject>(MoreAgentActivity.this, 0, JsonObject.class, "agentJoin", "",
                        PortalRequest.param("name", name) + PortalRequest.param("phone", phone)
                                + PortalRequest.param("content", contentView.getText().toString()));
                request.execute();
            }
        });
    }

    @Override
    public void onRequestSuccess(int requestTag) {
        JsonObject answer = request.getResult();
        // The reply must be a JSON object with a text "message" and a boolean "success".
        ToastUtil.showMessage(this, answer.get("message").getAsString());
        if (answer.get("success").getAsBoolean()) {
            // The screen closes only on success; otherwise the filled-in form stays for another
            // try.
            finish();
        }
    }

    @Override
    public void onRequestFailure(String message, int requestTag) {
        ToastUtil.showMessage(this, message);
    }
}
