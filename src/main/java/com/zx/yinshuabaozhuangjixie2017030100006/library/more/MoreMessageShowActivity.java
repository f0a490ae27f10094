/*
 * Displays the "result" string extra of the starting intent in more_text; with no such extra the
 * text is null, which a TextView shows as empty.
 */
package com.zx.yinshuabaozhuangjixie2017030100006.library.more;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.zx.yinshuabaozhuangjixie2017030100006.R;

/**
 * Shows the "result" extra handed over by the scanner or the shake.
 */
public class MoreMessageShowActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_text);
        ((TextView) findViewById(R.id.more_text)).setText(getIntent().getStringExtra("result"));
    }
}
