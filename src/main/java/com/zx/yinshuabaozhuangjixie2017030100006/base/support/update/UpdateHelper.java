/*
 * Compares the portal's version info with the installed version code and, when the portal's is
 * newer, shows a dialog offering the download. The static showUpdate is the entry point. It passes
 * the VersionInfo through fragment arguments, so onCreateDialog can rebuild the dialog when the
 * fragment is recreated. The positive button hands the download URL to an app that handles
 * ACTION_VIEW.
 */
package com.zx.yinshuabaozhuangjixie2017030100006.base.support.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.zx.yinshuabaozhuangjixie2017030100006.R;
import com.zx.yinshuabaozhuangjixie2017030100006.entity.VersionInfo;

import com.zx.yinshuabaozhuangjixie2017030100006.base.util.ToastUtil;

/**
 * Offers the portal's newer version in a dialog whose button opens its download URL.
 */
public class UpdateHelper extends DialogFragment {

    /**
     * Shows the dialog when info is newer than the installed version; otherwise, where
     * showLatest is set, says that this is the newest version.
     */
    public static void showUpdate(Activity activity, FragmentManager fragmentManager, VersionInfo info, boolean showLatest) {
        int installed;
        try {
            // The lookup is of this app's own package; its checked NameNotFoundException is turned
            // into an unchecked IllegalStateException.
            installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Strictly greater: with 12 installed, 13 shows the dialog, while 12 or 11 goes to the
        // latest-version branch.
        if (info.versionCode > installed) {
            UpdateHelper dialog = new UpdateHelper();
            Bundle args = new Bundle();
            // VersionInfo is Serializable so it can travel in the arguments Bundle, which survives
            // the fragment being recreated.
            args.putSerializable("info", info);
            dialog.setArguments(args);
            dialog.show(fragmentManager, "update");
        } else if (showLatest) {
            ToastUtil.showMessage(activity, activity.getString(R.string.update_latest));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Reads the same key that showUpdate stored, so a dialog made any other way has no info to
        // show.
        final VersionInfo info = (VersionInfo) getArguments().getSerializable("info");
        return new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.update_title, info.versionName))
                .setMessage(info.description)
                .setPositiveButton(R.string.update_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The URL comes from the portal reply and is opened through the system's
                        // ACTION_VIEW handling.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.downloadUrl)));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
