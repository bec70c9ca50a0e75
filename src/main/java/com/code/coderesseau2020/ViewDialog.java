/*
 * Builds and shows an alert with a title and one positive button, hosted by the activity passed
 * in. The button starts an ACTION_VIEW intent for a market URI built from the package name.
 */
package com.code.coderesseau2020;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Shown by Series for a locked series: the title, and a button that opens the store page of the
 * given package. It unlocks nothing.
 */
public class ViewDialog {

    public void showDialog(final Activity activity, String title, final String packageName) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setPositiveButton(R.string.btn_dialog, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + packageName)));
                    }
                })
                .show();
    }
}
