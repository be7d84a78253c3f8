/*
 * Flips the _Sound flag and redraws its toggle. ZipTouchListener reads the same key, with the same
 * default of true, before playing the click.
 */
package listeners;

import android.content.SharedPreferences;

import android.view.View;

import com.dramenia.pervaiz.kitty.pin.lockscreen.LockSettingPreference;
import com.dramenia.pervaiz.kitty.pin.lockscreen.R;

/** Sound bar: turns the unlock sound on or off. */
public class SoundClickListener extends SettingsClickListener {

    public SoundClickListener(LockSettingPreference activity, int which) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        SharedPreferences prefs = LockSettingsHelper.prefs(activity);
        // With no stored value the flag counts as on, so the first tap stores false and shows the
        // off image.
        boolean on = !prefs.getBoolean("_Sound", true);
        prefs.edit().putBoolean("_Sound", on).apply();
        activity.soundToggle.setImageResource(on ? R.drawable.on : R.drawable.of);
    }
}
