/*
 * Fetches the portal's "help" entry through the sysConfigView action each time the view is built,
 * and puts the returned item's summary into the more_text view. The request is kept in a field
 * because onRequestSuccess reads the result from it. A failure is toasted only while the fragment
 * is still added, since getActivity() may be null once it is detached.
 */
package com.zx.yinshuabaozhuangjixie2017030100006.library.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zx.yinshuabaozhuangjixie2017030100006.R;
import com.zx.yinshuabaozhuangjixie2017030100006.base.core.MyFragment;
import com.zx.yinshuabaozhuangjixie2017030100006.entity.PortalItem;

import com.zx.yinshuabaozhuangjixie2017030100006.base.util.PortalRequest;
import com.zx.yinshuabaozhuangjixie2017030100006.base.util.RequestListener;
import com.zx.yinshuabaozhuangjixie2017030100006.base.util.ToastUtil;

/**
 * Shows the portal's "help" text.
 */
public class MoreHelpFragment extends MyFragment implements RequestListener {

    private PortalRequest<PortalItem> request;
    private TextView textView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.more_text, container, false);
        textView = view.findViewById(R.id.more_text);
        // A new request is made on every onCreateView, so each rebuild of the view fetches the
        // text again; the content and alias pairs are concatenated into one parameter string.
        request = new PortalRequest<PortalItem>(this, 0, PortalItem.class, "sysConfigView",
                PortalRequest.param("content", "content") + PortalRequest.param("alias", "help"), null);
        request.execute();
        return view;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.nav_indexO);
    }

    @Override
    public void onRequestSuccess(int requestTag) {
        textView.setText(request.getResult().summary);
    }

    @Override
    public void onRequestFailure(String message, int requestTag) {
        if (isAdded()) {
            ToastUtil.showMessage(getActivity(), message);
        }
    }
}
