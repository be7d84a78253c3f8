/*
 * Base of the settings screen's click listeners; it only holds the LockSettingPreference whose
 * public fields and methods the subclasses act on.
 */
package listeners;

import android.view.View;

import com.dramenia.pervaiz.kitty.pin.lockscreen.LockSettingPreference;

/** A click listener of the lock settings screen. */
public abstract class SettingsClickListener implements View.OnClickListener {
    protected final LockSettingPreference activity;

    protected SettingsClickListener(LockSettingPreference activity) {
        this.activity = activity;
    }
}
