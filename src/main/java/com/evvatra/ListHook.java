/*
 * A hook that is called with each new dialog ListView, so a caller can adjust it.
 */
package com.evvatra;

import android.widget.ListView;

public interface ListHook {
    /**
     * Receives a dialog's new list before its listeners are set.
     */
    void onListCreated(ListView listView);
}
