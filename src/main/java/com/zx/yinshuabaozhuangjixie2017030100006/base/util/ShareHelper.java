/*
 * Opens the system share chooser for a plain-text message. The title labels the chooser, not the
 * shared text.
 */
package com.zx.yinshuabaozhuangjixie2017030100006.base.util;

import android.content.Context;
import android.content.Intent;

public class ShareHelper {

    // Offers the text to the apps that can send it.
    public static void share(Context context, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, title));
    }
}
