/*
 * Base of every home section. create() stores the style and header in arguments, onCreateView
 * inflates the section and starts a homeModule request keyed by the concrete class's simple name,
 * and the success callback passes the parsed items to showItems. Subclasses only add a newInstance
 * that calls create, and may override showItems or itemView to lay items out differently.
 */
package com.zx.yinshuabaozhuangjixie2017030100006.library.home.modules;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.zx.yinshuabaozhuangjixie2017030100006.R;
import com.zx.yinshuabaozhuangjixie2017030100006.entity.PortalItem;

import java.util.List;

import com.zx.yinshuabaozhuangjixie2017030100006.base.util.PortalRequest;
import com.zx.yinshuabaozhuangjixie2017030100006.base.util.RequestListener;
import com.zx.yinshuabaozhuangjixie2017030100006.base.util.ToastUtil;

/**
 * A home section: a header and the items that the portal's homeModule gives for the section's
 * class name. Style A, B, C, D lays the items out in 1, 2, 3, 4 columns; no style, in one.
 */
public abstract class HomeModuleFragment extends Fragment implements RequestListener {

    /**
     * Order matters: a style's column count is its ordinal plus one, so reordering or inserting
     * constants changes layouts.
     */
    public enum Style { A, B, C, D }

    private PortalRequest<List<PortalItem>> request;
    private ViewGroup body;

    /**
     * Kept in arguments rather than fields, so style and header survive the fragment being
     * recreated.
     */
    protected static <F extends HomeModuleFragment> F create(F fragment, String style, int headerResId) {
        Bundle args = new Bundle();
        args.putString("style", style);
        args.putInt("header", headerResId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_section, container, false);
        ((TextView) view.findViewById(R.id.section_header)).setText(getArguments().getInt("header"));
        body = view.findViewById(R.id.section_body);
        // A request runs every time the view is created, so a view rebuilt from the back stack
        // fetches again. Renaming a subclass changes the module it asks for.
        request = new PortalRequest<List<PortalItem>>(this, 0, new TypeToken<List<PortalItem>>() {}.getType(),
                "homeModule", PortalRequest.param("module", getClass().getSimpleName()), null);
        request.execute();
        return view;
    }

    // Lays the items out in the style's columns.
    protected void showItems(ViewGroup body, List<PortalItem> items) {
        String style = getArguments().getString("style");
        GridLayout grid = new GridLayout(getActivity());
        // E.g. style "C" has ordinal 2, giving 3 columns, and null gives 1. Any other text makes
        // valueOf throw IllegalArgumentException.
        grid.setColumnCount(style == null ? 1 : Style.valueOf(style).ordinal() + 1);
        for (PortalItem item : items) {
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            grid.addView(itemView(item), params);
        }
        body.addView(grid);
    }

    protected TextView itemView(PortalItem item) {
        TextView view = new TextView(getActivity());
        view.setText(item.title + "\n" + item.summary);
        // Padding values are raw pixels, not dp.
        view.setPadding(16, 16, 16, 16);
        return view;
    }

    @Override
    public void onRequestSuccess(int requestTag) {
        // The reply can arrive after the fragment is detached, when getActivity() would be null
        // for itemView.
        if (isAdded()) {
            showItems(body, request.getResult());
        }
    }

    @Override
    public void onRequestFailure(String message, int requestTag) {
        // Errors are shown only while resumed; a failure that arrives after the user has left is
        // dropped.
        if (isResumed()) {
            ToastUtil.showMessage(getActivity(), message);
        }
    }
}
