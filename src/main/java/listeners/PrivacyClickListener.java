/*
 * Opens the privacy_url string resource with ACTION_VIEW, so the address can change in resources
 * without touching this code, and the system picks the app.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dramenia.pervaiz.kitty.pin.lockscreen.LockSettingPreference;
import com.dramenia.pervaiz.kitty.pin.lockscreen.R;

/** Privacy: opens the privacy-policy page. */
public class PrivacyClickListener extends SettingsClickListener {

    public PrivacyClickListener(LockSettingPreference activity, int which) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_url))));
    }
}
