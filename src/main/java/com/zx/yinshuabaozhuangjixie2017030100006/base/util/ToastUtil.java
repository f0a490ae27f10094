/*
 * Shows a short toast; the portal callbacks use it for errors and server messages.
 */
package com.zx.yinshuabaozhuangjixie2017030100006.base.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
