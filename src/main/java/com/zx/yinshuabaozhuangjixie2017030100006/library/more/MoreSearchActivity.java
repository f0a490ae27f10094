/*
 * Each tap on search_button trims the keyword and refuses an empty one with a toast. Otherwise it
 * sends the keyword to the portal's search action, and the reply replaces the list's adapter. The
 * request is kept in a field because onRequestSuccess reads its result from it.
 */
package com.zx.yinshuabaozhuangjixie2017030100006.library.more;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.zx.yinshuabaozhuangjixie2017030100006.R;
import com.zx.yinshuabaozhuangjixie2017030100006.entity.PortalItem;

import java.util.List;

import com.zx.yinshuabaozhuangjixie2017030100006.base.util.PortalRequest;
import com.zx.yinshuabaozhuangjixie2017030100006.base.util.RequestListener;
import com.zx.yinshuabaozhuangjixie2017030100006.base.util.ToastUtil;

/**
 * Searches the portal for a keyword and lists what it finds.
 */
public class MoreSearchActivity extends Activity implements RequestListener {

    private EditText keywordView;
    private ListView listView;
    private PortalRequest<List<PortalItem>> request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_search);
        keywordView = findViewById(R.id.search_keyword);
        listView = findViewById(R.id.search_list);
        findViewById(R.id.search_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a keyword of spaces only count as empty, e.g. "  " becomes "" and
                // gives the search_empty toast without a request.
                String keyword = keywordView.getText().toString().trim();
                if (keyword.isEmpty()) {
                    ToastUtil.showMessage(MoreSearchActivity.this, getString(R.string.search_empty));
                    return;
                }
                request = new PortalRequest<List<PortalItem>>(MoreSearchActivity.this, 0,
                        new TypeToken<List<PortalItem>>() {}.getType(), "search", PortalRequest.param("keyword", keyword), null);
                request.execute();
            }
        });
    }

    @Override
    public void onRequestSuccess(int requestTag) {
        List<PortalItem> items = request.getResult();
        // An empty result still gets an adapter below, so the previous search's rows are cleared
        // as well as search_none being toasted.
        if (items.isEmpty()) {
            ToastUtil.showMessage(this, getString(R.string.search_none));
        }
        listView.setAdapter(new ArrayAdapter<PortalItem>(this, android.R.layout.simple_list_item_1, items));
    }

    @Override
    public void onRequestFailure(String message, int requestTag) {
        ToastUtil.showMessage(this, message);
    }
}
