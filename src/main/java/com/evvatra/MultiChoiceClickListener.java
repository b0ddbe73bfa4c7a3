/*
 * Click handler for a multi-choice dialog list.
 */
package com.evvatra;

import android.support.v7.app.AlertController;
import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps checkedItems in step with a clicked row and reports its new state.
 */
class MultiChoiceClickListener implements AdapterView.OnItemClickListener {
    final DialogParams params;
    final AlertController.RecycleListView listView;
    final AlertController controller;

    MultiChoiceClickListener(DialogParams params, AlertController.RecycleListView listView, AlertController controller) {
        this.params = params;
        this.listView = listView;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView toggles a row's check state before it calls the click listener, so this reads
        // the state after the click: a row that was unchecked reads true here.
        boolean checked = listView.isItemChecked(position);
        if (params.checkedItems != null) {
            // checkedItems must be at least as long as the list. When the array is null the copy
            // is skipped and only the listener is told.
            params.checkedItems[position] = checked;
        }
        params.multiChoiceListener.onClick(controller.dialog, position, checked);
    }
}
