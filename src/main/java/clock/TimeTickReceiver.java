/*
 * Writes the current time and date into the two held TextViews on every broadcast it receives.
 * update() does the writing and is public, so a caller can fill the views before the first
 * broadcast arrives.
 */
package clock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.widget.TextView;

import java.util.Date;

/** Shows the current time and date in the two views on each TIME_TICK. */
public class TimeTickReceiver extends BroadcastReceiver {
    public final TextView time;
    public final TextView date;

    public TimeTickReceiver(TextView time, TextView date) {
        this.time = time;
        this.date = date;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        update();
    }

    public final void update() {
        Date now = new Date();
        // The time follows the device's 12- or 24-hour setting; the date pattern is fixed and does
        // not follow that setting.
        time.setText(DateFormat.getTimeFormat(time.getContext()).format(now));
        date.setText(DateFormat.format("EEEE, d MMMM", now));
    }
}
