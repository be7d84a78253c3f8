/*
 * Starts SetPinCodeActivity on every tap and changes no preference itself. Unlike the PIN lock
 * bar, it does not check whether a PIN already exists.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.dramenia.pervaiz.kitty.pin.lockscreen.LockSettingPreference;
import com.dramenia.pervaiz.kitty.pin.lockscreen.SetPinCodeActivity;

/** Change PIN: opens SetPinCodeActivity. */
public class ChangePinClickListener extends SettingsClickListener {

    public ChangePinClickListener(LockSettingPreference activity, int which) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SetPinCodeActivity.class));
    }
}
