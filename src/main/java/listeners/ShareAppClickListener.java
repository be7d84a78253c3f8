/*
 * Builds a plain-text send intent whose text is the store link made from this package's name. It
 * wraps the intent in a chooser, so the user picks the target app every time.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.dramenia.pervaiz.kitty.pin.lockscreen.LockSettingPreference;

/** Share: sends the app's store link through a chooser. */
public class ShareAppClickListener extends SettingsClickListener {

    public ShareAppClickListener(LockSettingPreference activity, int which) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(share, "Share via"));
    }
}
