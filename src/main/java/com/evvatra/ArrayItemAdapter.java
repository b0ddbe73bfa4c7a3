/*
 * Array adapter for the rows of a dialog list.
 */
package com.evvatra;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The rows of a plain or single-choice list; an item's id is its position.
 */
class ArrayItemAdapter extends ArrayAdapter<CharSequence> {
    ArrayItemAdapter(Context context, int resource, int textViewId, CharSequence[] items) {
        super(context, resource, textViewId, items);
    }

    /**
     * True is accurate only while ArrayAdapter's position-based ids keep matching their rows, so
     * items must not be reordered or removed.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }
}
