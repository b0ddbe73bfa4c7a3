/*
 * Checks how DialogParams copies its fields into the AlertController, which keeps what it is given
 * in public fields. Each test sets params, calls apply, and reads back the title, the buttons or
 * the list and its adapter. The dialog is a local DialogInterface whose dismiss is recorded in
 * reports next to the listener calls. This lets the order of clicks and dismissal be asserted as
 * one string.
 */
package com.evvatra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.database.MatrixCursor;
import android.support.v7.app.AlertController;
import android.widget.CheckedTextView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialogParamsTest {
    private final List<String> reports = new ArrayList<>();
    private final DialogInterface dialog = new DialogInterface() {
        @Override
        public void cancel() {
        }

        @Override
        public void dismiss() {
            reports.add("dismiss");
        }
    };
    private final DialogParams params = new DialogParams(RuntimeEnvironment.getApplication());
    private final AlertController controller = new AlertController(RuntimeEnvironment.getApplication(), dialog);

    /**
     * Shows the list as the dialog would: with its adapter, its checked item and its rows laid out.
     */
    private ListView showList() {
        // U is the list view and t the adapter that apply leaves on the controller, and B is the
        // checked position, which is -1 when there is none.
        ListView list = controller.U;
        list.setAdapter(controller.t);
        if (controller.B >= 0) {
            list.setItemChecked(controller.B, true);
        }
        // Lays out the rows so that getChildAt returns them and item clicks can be performed.
        shadowOf(list).populateItems();
        return list;
    }

    @Test
    public void appliesTitleMessageAndButtons() {
        DialogInterface.OnClickListener positive = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };
        params.title = "Title";
        params.message = "Message";
        params.positiveButtonText = "Yes";
        params.positiveButtonListener = positive;
        params.negativeButtonText = "No";
        params.apply(controller);

        assertEquals("Title", controller.title);
        assertEquals("Message", controller.message);
        // Slot 0 holds the positive button and slot 1 the negative; the neutral slot stays null
        // because no neutral text was set.
        assertEquals("Yes", controller.buttonTexts[0]);
        assertSame(positive, controller.buttonListeners[0]);
        assertEquals("No", controller.buttonTexts[1]);
        assertNull(controller.buttonTexts[2]);
        // Without items or a cursor, apply builds no list.
        assertNull(controller.U);
    }

    @Test
    public void multiChoiceItemsShowAndUpdateTheirChecks() {
        final List<ListView> hooked = new ArrayList<>();
        params.items = new CharSequence[] {"a", "b", "c"};
        params.checkedItems = new boolean[] {false, true, false};
        params.isMultiChoice = true;
        params.multiChoiceListener = new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface d, int which, boolean isChecked) {
                reports.add(which + "=" + isChecked);
            }
        };
        params.listHook = new ListHook() {
            @Override
            public void onListCreated(ListView listView) {
                hooked.add(listView);
            }
        };
        params.apply(controller);
        ListView list = showList();

        // The hook gets the same ListView that apply put on the controller.
        assertSame(list, hooked.get(0));
        assertFalse(list.isItemChecked(0));
        assertTrue(list.isItemChecked(1));
        // Clicking row 0 checks it and clicking row 1 unchecks it. The checkedItems array is
        // updated in place, and the listener gets each position with its new state, with no
        // dismiss.
        list.performItemClick(list.getChildAt(0), 0, 0);
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertArrayEquals(new boolean[] {true, false, false}, params.checkedItems);
        assertEquals("[0=true, 1=false]", reports.toString());
    }

    @Test
    public void cursorGivesACheckedList() {
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "label", "value"});
        // The value column marks the checked rows: 0 leaves red unchecked and 1 checks amber,
        // while the label column gives each row's text.
        cursor.addRow(new Object[] {1, "red", 0});
        cursor.addRow(new Object[] {2, "amber", 1});
        params.cursor = cursor;
        params.labelColumn = "label";
        params.valueColumn = "value";
        params.isMultiChoice = true;
        params.apply(controller);
        ListView list = showList();

        assertEquals("amber", ((CheckedTextView) list.getChildAt(1)).getText().toString());
        assertFalse(list.isItemChecked(0));
        assertTrue(list.isItemChecked(1));
    }

    @Test
    public void singleChoiceClickReportsWithoutClosing() {
        params.items = new CharSequence[] {"a", "b", "c"};
        params.isSingleChoice = true;
        params.checkedItem = 1;
        params.itemClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                reports.add("click " + which);
            }
        };
        params.apply(controller);
        ListView list = showList();

        assertEquals(ListView.CHOICE_MODE_SINGLE, list.getChoiceMode());
        assertTrue(list.isItemChecked(1));
        // For an item array, the row id equals its position.
        assertEquals(2, list.getItemIdAtPosition(2));
        // A single-choice click moves the check and reports the position, but does not dismiss.
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertEquals("[click 2]", reports.toString());
        assertTrue(list.isItemChecked(2));

        // isSingleChoice is read at click time, not at apply: once it is cleared, the next click
        // reports and then dismisses the dialog.
        params.isSingleChoice = false;
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("[click 2, click 0, dismiss]", reports.toString());
    }
}
