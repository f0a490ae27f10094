/*
 * Takes the code's content from a typed field instead of decoding camera frames as the ZXing
 * scanner does; an empty field finishes with no result set.
 */
package com.google.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for the camera scanner: the code's content is typed into a field, and the button
 * returns it as RESULT_OK with the extra "result". An empty field returns nothing.
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditText field = new EditText(this);
        field.setHint("Code content");
        Button button = new Button(this);
        button.setText("Scan");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = field.getText().toString();
                if (!text.isEmpty()) {
                    setResult(RESULT_OK, new Intent().putExtra("result", text));
                }
                finish();
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(field);
        layout.addView(button);
        setContentView(layout);
    }
}
