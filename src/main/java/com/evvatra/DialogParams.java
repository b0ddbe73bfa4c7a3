/*
 * Holds alert dialog settings and copies them onto an AlertController. apply passes the title,
 * message, icon, buttons and custom view to the controller. When items, a cursor or an adapter is
 * set, apply calls createListView. That method inflates a list, picks its adapter, attaches click
 * and selection listeners, sets the choice mode and hands the list to the controller. The two
 * choice flags, checkedItem and listHook shape that list.
 */
package com.evvatra;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertController;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

public class DialogParams {
    public CharSequence[] items;
    public ListAdapter adapter;
    public boolean[] checkedItems;
    public Cursor cursor;
    public DialogInterface.OnCancelListener cancelListener;
    public DialogInterface.OnDismissListener dismissListener;
    public boolean cancelable;
    public DialogInterface.OnClickListener positiveButtonListener;
    public DialogInterface.OnClickListener negativeButtonListener;
    public DialogInterface.OnClickListener neutralButtonListener;
    public DialogInterface.OnClickListener itemClickListener;
    public DialogInterface.OnMultiChoiceClickListener multiChoiceListener;
    public DialogInterface.OnKeyListener keyListener;
    public Drawable icon;
    public View customView;
    public int viewResId;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;
    public boolean useCustomViewPadding = false;
    public AdapterView.OnItemSelectedListener itemSelectedListener;
    public ListHook listHook;
    public CharSequence title;
    public CharSequence message;
    public int titleId = 0;
    public int messageId = 0;
    public CharSequence negativeButtonText;
    public CharSequence positiveButtonText;
    public CharSequence neutralButtonText;
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Starts at -1 and is handed to the controller unchanged in createListView.
     */
    public int checkedItem = -1;
    /**
     * The cursor column whose values become row labels when a cursor feeds a list that is not
     * multi-choice.
     */
    public String labelColumn;
    public String valueColumn;
    public boolean useDefaultStyle;
    /**
     * Both flags may be set at once: createListView then builds checked adapters because of the
     * multi flag, but it gives the list single-choice mode.
     */
    public boolean isMultiChoice;
    public boolean isSingleChoice;
    public View view;
    /**
     * Cancelable and useDefaultStyle start true.
     */
    public DialogParams(Context context) {
        this.cancelable = true;
        this.context = context;
        this.useDefaultStyle = true;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Multi-choice lists use a CheckedListAdapter over items or a CheckedCursorAdapter over the
     * cursor, so a supplied adapter is not used in that mode. Other lists take the cursor first,
     * then a supplied adapter, then items wrapped in an ArrayItemAdapter.
     */
    private void createListView(final AlertController controller) {
        final AlertController.RecycleListView listView = (AlertController.RecycleListView)
                inflater.inflate(controller.S, null);
        ListAdapter adapter;

        if (this.isMultiChoice) {
            if (this.cursor == null) {
                adapter = new CheckedListAdapter(this, this.context, controller.G,
                        android.R.id.text1, this.items, listView);
            } else {
                adapter = new CheckedCursorAdapter(this, this.context, this.cursor,
                        false, listView, controller);
            }
        } else {
            // For lists that are not multi-choice, the row layout depends on the single-choice
            // flag; a supplied adapter ignores it.
            int resource;
            if (this.isSingleChoice) {
                resource = controller.y;
            } else {
                resource = controller.a;
            }
            if (this.cursor != null) {
                adapter = new SimpleCursorAdapter(this.context, resource,
                        this.cursor, new String[]{this.labelColumn}, new int[]{android.R.id.text1});
            } else if (this.adapter != null) {
                adapter = this.adapter;
            } else {
                adapter = new ArrayItemAdapter(this.context, resource, android.R.id.text1, items);
            }
        }
        // The hook gets the list before its click, selection and choice-mode settings are applied.
        if (this.listHook != null) {
            this.listHook.onListCreated(listView);
        }
        controller.t = adapter;
        controller.B = this.checkedItem;
        // Only one click listener is installed: when both listeners are set, the item click
        // listener wins over the multi-choice one.
        if (this.itemClickListener != null) {
            listView.setOnItemClickListener(new ItemClickListener(this, controller));
        } else if (this.multiChoiceListener != null) {
            listView.setOnItemClickListener(new MultiChoiceClickListener(this, listView, controller));
        }
        if (this.itemSelectedListener != null) {
            listView.setOnItemSelectedListener(this.itemSelectedListener);
        }
        // Single choice wins when both flags are set.
        if (this.isSingleChoice) {
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        } else if (this.isMultiChoice) {
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        }
        controller.U = listView;
    }

    public void apply(AlertController controller) {
        // A set view replaces the message, icon, titleId and messageId, which are then skipped;
        // title, buttons, list and custom view are still applied.
        if (this.view != null) {
            controller.U(this.view);
        } else {
            if (this.message != null) {
                controller.F(this.message);
            }

            if (this.icon != null) {
                controller.F(this.icon);
            }

            if (this.titleId != 0) {
                controller.U(this.titleId);
            }

            if (this.messageId != 0) {
                controller.U(controller.Y(this.messageId));
            }
        }

        if (this.title != null) {
            controller.U(this.title);
        }

        // A button is added only when its text is set, and its listener may be null.
        if (this.positiveButtonText != null) {
            controller.F(DialogInterface.BUTTON_POSITIVE, this.positiveButtonText, this.positiveButtonListener, null);
        }

        if (this.negativeButtonText != null) {
            controller.F(DialogInterface.BUTTON_NEGATIVE, this.negativeButtonText, this.negativeButtonListener, null);
        }

        if (this.neutralButtonText != null) {
            controller.F(DialogInterface.BUTTON_NEUTRAL, this.neutralButtonText, this.neutralButtonListener, null);
        }

        // Any one of the three sources is enough to build a list; createListView decides which one
        // is actually used.
        if (this.items != null || this.cursor != null || this.adapter != null) {
            this.createListView(controller);
        }

        // customView wins over viewResId, and the padding values are passed only when
        // useCustomViewPadding is true.
        if (this.customView != null) {
            if (this.useCustomViewPadding) {
                controller.F(this.customView, this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom);
            } else {
                controller.Y(this.customView);
            }
        } else if (this.viewResId != 0) {
            controller.F(this.viewResId);
        }
    }
}
