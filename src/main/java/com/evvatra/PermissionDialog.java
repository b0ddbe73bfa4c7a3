/*
 * Builds and shows a platform AlertDialog in one call, and turns its two button presses into
 * DialogCallback calls.
 */
package com.evvatra;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * Explains a permission before it is requested. An empty message is left out, and empty button
 * texts fall back to the platform's OK and Cancel.
 */
public class PermissionDialog {
    public static void show(Context context, String title, String message, String positive, String negative, final DialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title);
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        // The callback is invoked only on a button press. AlertDialog dismisses itself after
        // either button, and closing it with back or an outside touch calls neither method.
        builder.setPositiveButton(TextUtils.isEmpty(positive) ? context.getString(android.R.string.ok) : positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onPositive();
            }
        });
        builder.setNegativeButton(TextUtils.isEmpty(negative) ? context.getString(android.R.string.cancel) : negative, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onNegative();
            }
        });
        // show creates the dialog and displays it, so the context must be one that can host a
        // window, such as an activity.
        builder.show();
    }
}
