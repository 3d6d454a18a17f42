/*
 * Shows a single-choice list dialog and hands the text of the tapped item to a callback, closing
 * the dialog as soon as a row is tapped.
 */
package com.rentetra.xinshidai.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.WindowManager;

/**
 * 单选弹框
 */

public class ChoiceDialog {

    private AlertDialog alertDialog2;

    public void showSingleAlertDialog(final Context context, String title, final String[] itemArray, final ResultCallback callback) {

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setTitle(title);
        // -1 means no row starts selected, so every tap is a fresh choice; i is the tapped row's
        // index into itemArray.
        alertBuilder.setSingleChoiceItems(itemArray,
                -1,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        callback.getResult(itemArray[i]);
                        alertDialog2.dismiss();
                    }
                });
        alertDialog2 = alertBuilder.create();
        // show throws BadTokenException when the context's window is no longer valid, for example
        // for a finished activity. The error is printed and no dialog appears.
        try {
            alertDialog2.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    public interface ResultCallback {
        void getResult(String result);
    }


}
