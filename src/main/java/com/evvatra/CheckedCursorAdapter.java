/*
 * Fills a dialog's multi-choice list from a cursor. newView inflates each row from the
 * controller's layout, and bindView writes the label and pushes the checked state onto the
 * RecycleListView by row position. The column indexes come from the owner's labelColumn and
 * valueColumn names and are looked up once in the constructor, so the cursor passed in there fixes
 * them for every later row.
 */
package com.evvatra;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.app.AlertController;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.CursorAdapter;

/**
 * Cursor-backed checked list. One column supplies the row label and another supplies the checked
 * state.
 */
class CheckedCursorAdapter extends CursorAdapter {
    final DialogParams owner;
    final AlertController.RecycleListView listView;
    final AlertController controller;
    private final int checkColumn;
    private final int textColumn;

    CheckedCursorAdapter(final DialogParams owner, Context context, final Cursor c, boolean autoRequery, AlertController.RecycleListView listView,AlertController controller) {
        super(context, c, autoRequery);
        this.owner=owner;
        this.listView=listView;
        this.controller=controller;
        // Column indexes are resolved once. getColumnIndexOrThrow throws IllegalArgumentException
        // if either named column is missing, so a bad cursor fails here rather than during
        // binding.
        Cursor cursor = getCursor();
        this.textColumn = cursor.getColumnIndexOrThrow(owner.labelColumn);
        this.checkColumn = cursor.getColumnIndexOrThrow(owner.valueColumn);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        CheckedTextView text = view.findViewById(android.R.id.text1);
        text.setText(cursor.getString(this.textColumn));
        // Only the value 1 counts as checked. The state is set on the list by position, not on the
        // row view.
        listView.setItemChecked(cursor.getPosition(), cursor.getInt(this.checkColumn) == 1);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Rows are inflated without being attached; the list adds them itself.
        return owner.inflater.inflate(controller.G, parent, false);
    }
}
