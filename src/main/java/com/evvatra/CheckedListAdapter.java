/*
 * Array adapter for a multi-choice dialog list. It marks rows as checked while they are drawn,
 * reading the flags from the owning DialogParams.
 */
package com.evvatra;

import android.content.Context;
import android.support.v7.app.AlertController.RecycleListView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

class CheckedListAdapter extends ArrayAdapter<CharSequence> {
    final DialogParams owner;
    final RecycleListView listView;

    CheckedListAdapter(DialogParams owner, Context context, int resId, int textViewResId, CharSequence[] objs, RecycleListView listView) {
        super(context, resId, textViewResId, objs);
        this.owner = owner;
        this.listView = listView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // This only ever sets rows to checked and never clears them. A null checkedItems array
        // leaves every row unchecked, and otherwise the array must be at least as long as the
        // list.
        if (owner.checkedItems != null && owner.checkedItems[position]) {
            this.listView.setItemChecked(position, true);
        }

        return view;
    }
}
