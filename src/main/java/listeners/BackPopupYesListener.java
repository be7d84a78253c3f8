/*
 * Dismisses backDialog before finishing the activity, so the dialog is not left attached to a
 * window that is going away.
 */
package listeners;

import android.view.View;

import com.dramenia.pervaiz.kitty.pin.lockscreen.LockSettingPreference;

/** Back dialog, Yes: closes the dialog and the screen. */
public class BackPopupYesListener extends SettingsClickListener {

    public BackPopupYesListener(LockSettingPreference activity, int which) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        activity.backDialog.dismiss();
        activity.finish();
    }
}
