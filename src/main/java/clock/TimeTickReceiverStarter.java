/*
 * Subclass whose start() runs the inherited update() once; registering it for broadcasts is left
 * to whoever holds it.
 */
package clock;

import android.widget.TextView;

/** Shows the time and date at once, before the first TIME_TICK. */
public class TimeTickReceiverStarter extends TimeTickReceiver {

    public TimeTickReceiverStarter(TextView time, TextView date) {
        super(time, date);
    }

    public void start() {
        update();
    }
}
