/*
 * Prints the view tree below the content container, one line per visible view, indented two spaces
 * per level. Each line gives the class name and any check mark, text, progress over max, or image
 * resource name. It then prints the overlay state and, if a dialog is showing, its title.
 */
package com.evvatra;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The README's start command: starts the app in Robolectric and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowScreen {
    @Test
    public void show() {
        AppHost host = new AppHost().start();
        print(host.activity.findViewById(android.R.id.content), "");
        System.out.println("Filter overlay: " + (host.overlay() != null ? "shown" : "hidden"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + shadowOf(dialog).getTitle());
        }
    }

    private static void print(View view, String indent) {
        // A view that is not visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = view.getClass().getSimpleName();
        if (view instanceof CheckBox) {
            line += ((CheckBox) view).isChecked() ? " [x]" : " [ ]";
        }
        // A CheckBox is also a TextView, so its line gets the mark and then its text.
        if (view instanceof TextView) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        if (view instanceof SeekBar) {
            line += " " + ((SeekBar) view).getProgress() + "/" + ((SeekBar) view).getMax();
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            // Names the image by the resource entry its drawable was created from.
            int id = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            line += " " + view.getResources().getResourceEntryName(id);
        }
        System.out.println(indent + line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
