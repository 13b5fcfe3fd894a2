/*
 * Lazily created singleton that shows alert dialogs and toasts on the activity passed to
 * setActivity. That activity must be set before either method is called.
 */
package me.garlenex.sdktool.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

public class WindowUtil {

    private Activity mActivity;
    private static WindowUtil instance;

    public static WindowUtil getInstance() {
        if (instance == null) {
            instance = new WindowUtil();
        }
        return instance;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * Builds and shows the dialog immediately. Each listener receives its button's click, and a
     * button with a null listener simply dismisses the dialog.
     */
    public void MakeAlertWindow(final String title, final String message, final String positiveBtnText, final DialogInterface.OnClickListener listenerPositive, final String negativeBtnText, final DialogInterface.OnClickListener listenerNegative) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(title).setMessage(message)
                .setPositiveButton(positiveBtnText, listenerPositive)
                .setNegativeButton(negativeBtnText, listenerNegative)
                .show();
    }

    /**
     * duration goes straight to Toast.makeText, usually Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public void MakeToast(final String msg, int duration) {
        Toast.makeText(mActivity, msg, duration).show();
    }
}
