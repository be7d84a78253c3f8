/*
 * Every child of the keys group sends its Button label to onKey, which edits a digit buffer and
 * redraws the prompt with one dot per digit. The fourth digit empties the buffer and runs a check
 * chosen by Constant.lockActive: in lock mode a match calls unlock; in set mode the PIN must be
 * typed twice alike before it is stored, the PIN lock is selected and the settings screen comes
 * back.
 */
package pager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramenia.pervaiz.kitty.pin.lockscreen.Constant;
import com.dramenia.pervaiz.kitty.pin.lockscreen.LockSettingPreference;
import com.dramenia.pervaiz.kitty.pin.lockscreen.PinLockScreenActivity;
import com.dramenia.pervaiz.kitty.pin.lockscreen.R;

import clock.TimeTickReceiver;
import listeners.LockSettingsHelper;
import listeners.PinLockCallback;

/**
 * The PIN keypad. On the lock screen (Constant.lockActive) it checks the PIN; otherwise it sets a
 * new one, entered twice.
 */
public class PinPagerView extends LinearLayout {
    public static final int PIN_LENGTH = 4;
    public final Context context;
    /**
     * Null when built by SetPinPagerAdapter; it is only called in lock mode.
     */
    public final PinLockCallback callback;
    /** The lock screen's clock views. */
    public TextView timeView;
    public TextView dateView;
    public TimeTickReceiver timeTickReceiver;
    public final TextView pinText;
    private final StringBuilder entered = new StringBuilder();
    private String prompt;
    /** The new PIN's first entry, while it waits for the second. */
    private String firstEntry;

    public PinPagerView(Context context, PinLockCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        inflate(context, R.layout.pin_keypad, this);
        pinText = findViewById(R.id.pinText);
        // The clock views are only found when the host is PinLockScreenActivity; otherwise both
        // stay null.
        if (context instanceof PinLockScreenActivity) {
            timeView = ((PinLockScreenActivity) context).tvTime;
            dateView = ((PinLockScreenActivity) context).rootLayout.findViewById(R.id.tvDate);
        }
        ViewGroup keys = findViewById(R.id.keys);
        for (int i = 0; i < keys.getChildCount(); i++) {
            // Each child must be a Button, because onKey casts the tapped view.
            keys.getChildAt(i).setOnClickListener(this::onKey);
        }
        // The mode is read here for the first prompt, but again on every fourth digit, so the
        // check follows the flag's value at that moment.
        show(Constant.lockActive ? "Enter your PIN" : "Enter a new PIN");
    }

    private void show(String message) {
        prompt = message;
        // entered holds at most three digits whenever this runs, so the substring stays in range.
        // For example, two digits show the prompt followed by two dots.
        pinText.setText(prompt + "\n" + "••••".substring(0, entered.length()));
    }

    private void onKey(View key) {
        String label = ((Button) key).getText().toString();
        if (label.equals("Del")) {
            // Del on an empty buffer leaves it empty.
            entered.setLength(Math.max(0, entered.length() - 1));
        } else {
            entered.append(label);
        }
        if (entered.length() < PIN_LENGTH) {
            // The current prompt is kept, even when it is an error message, until another message
            // replaces it.
            show(prompt);
            return;
        }
        String pin = entered.toString();
        // Cleared before checking, so each attempt starts from an empty buffer.
        entered.setLength(0);
        if (Constant.lockActive) {
            // With no PIN stored the lookup is null, and no entry matches.
            if (pin.equals(LockSettingsHelper.prefs(context).getString(LockSettingsHelper.PIN, null))) {
                callback.unlock();
            } else {
                show("Wrong PIN, try again");
            }
        } else if (firstEntry == null) {
            firstEntry = pin;
            show("Enter the PIN again");
        } else if (!firstEntry.equals(pin)) {
            firstEntry = null;
            show("The PINs differ. Enter a new PIN");
        } else {
            LockSettingsHelper.prefs(context).edit().putString(LockSettingsHelper.PIN, pin).apply();
            // select writes only the two lock flags, turning the normal lock off.
            LockSettingsHelper.select(context, LockSettingsHelper.PIN_LOCK, true);
            context.startActivity(new Intent(context, LockSettingPreference.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            ((Activity) context).finish();
        }
    }
}
