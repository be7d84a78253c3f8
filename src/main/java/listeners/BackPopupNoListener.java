/*
 * Only dismisses the activity's backDialog and leaves the settings screen open. It relies on that
 * dialog field being set when the button is clicked.
 */
package listeners;

import android.view.View;

import com.dramenia.pervaiz.kitty.pin.lockscreen.LockSettingPreference;

/** Back dialog, No: closes the dialog. */
public class BackPopupNoListener extends SettingsClickListener {

    public BackPopupNoListener(LockSettingPreference activity) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        activity.backDialog.dismiss();
    }
}
