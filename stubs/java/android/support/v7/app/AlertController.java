/*
 * Keeps every value it is handed in public fields and arrays for tests to read back; unlike the
 * support library's controller, it ignores the context and never builds or shows a dialog window.
 */
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import night.eye.shift.R;

/**
 * Stand-in for the support library's alert controller, with only the members that DialogParams,
 * CheckedListAdapter and CheckedCursorAdapter use, under the names they use. It holds what it is
 * given, so a caller can read it back; it draws no dialog.
 */
public class AlertController {
    // The list's layout, whose root is a RecycleListView.
    public int S = R.layout.alert_select_dialog;
    // A multi-choice row.
    public int G = android.R.layout.simple_list_item_multiple_choice;
    // A single-choice row.
    public int y = android.R.layout.simple_list_item_single_choice;
    // A plain row.
    public int a = android.R.layout.simple_list_item_1;
    // The list's adapter, its checked item and the list view.
    public ListAdapter t;
    public int B = -1;
    public ListView U;

    // The dialog that the list's clicks report to.
    public final DialogInterface dialog;

    public View view;
    public CharSequence message;
    public Drawable icon;
    public int titleId;
    public int messageId;
    public CharSequence title;
    public View customView;
    public int viewResId;
    // Button texts and listeners by -which - 1: positive, negative, neutral.
    public final CharSequence[] buttonTexts = new CharSequence[3];
    public final DialogInterface.OnClickListener[] buttonListeners = new DialogInterface.OnClickListener[3];

    public AlertController(Context context, DialogInterface dialog) {
        this.dialog = dialog;
    }

    public void U(View view) {
        this.view = view;
    }

    public void F(CharSequence message) {
        this.message = message;
    }

    public void F(Drawable icon) {
        this.icon = icon;
    }

    public void U(int titleId) {
        this.titleId = titleId;
    }

    public Integer Y(int messageId) {
        return messageId;
    }

    public void U(Integer messageId) {
        this.messageId = messageId;
    }

    public void U(CharSequence title) {
        this.title = title;
    }

    public void F(int which, CharSequence text, DialogInterface.OnClickListener listener, Message message) {
        buttonTexts[-which - 1] = text;
        buttonListeners[-which - 1] = listener;
    }

    public void F(View customView, int left, int top, int right, int bottom) {
        this.customView = customView;
        customView.setPadding(left, top, right, bottom);
    }

    public void Y(View customView) {
        this.customView = customView;
    }

    public void F(int viewResId) {
        this.viewResId = viewResId;
    }

    public static class RecycleListView extends ListView {
        public RecycleListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
