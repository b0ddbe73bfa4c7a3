/*
 * Click handler for plain and single-choice dialog lists, tied to one dialog's params and
 * controller.
 */
package com.evvatra;

import android.support.v7.app.AlertController;
import android.view.View;
import android.widget.AdapterView;

/**
 * Reports a row click, then closes the dialog unless the list is single-choice.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
    final DialogParams params;
    final AlertController controller;

    ItemClickListener(DialogParams params, AlertController controller) {
        this.params = params;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        params.itemClickListener.onClick(controller.dialog, position);
        // A single-choice dialog stays open so the user can change the pick. The listener runs
        // before dismiss, while the dialog is still showing.
        if (!params.isSingleChoice) {
            controller.dialog.dismiss();
        }
    }
}
