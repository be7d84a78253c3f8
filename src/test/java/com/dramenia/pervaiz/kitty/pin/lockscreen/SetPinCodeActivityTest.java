/*
 * Robolectric test of setting a PIN in SetPinCodeActivity by tapping its keypad. It checks that
 * the PIN is saved, and the PIN lock turned on, only after two equal entries. LockScreenTest uses
 * type to drive the lock screen's keypad the same way.
 */
package com.dramenia.pervaiz.kitty.pin.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pager.PinPagerAdapter;
import pager.PinPagerView;

@RunWith(RobolectricTestRunner.class)
public class SetPinCodeActivityTest {

    /** Taps the keys: a digit, or D for delete. */
    static void type(PinPagerView keypad, String keys) {
        // Every child of the keys grid must be a Button with a label, or the cast or charAt(0)
        // fails.
        ViewGroup grid = keypad.findViewById(R.id.keys);
        for (char key : keys.toCharArray()) {
            for (int i = 0; i < grid.getChildCount(); i++) {
                Button button = (Button) grid.getChildAt(i);
                // Every button whose label starts with the key is tapped. A key that matches no
                // label taps nothing, and a key that matches two labels taps both.
                if (button.getText().charAt(0) == key) {
                    button.performClick();
                }
            }
        }
    }

    @Test
    public void pinIsSetWhenTypedTwiceAlike() {
        SetPinCodeActivity activity = Robolectric.setupActivity(SetPinCodeActivity.class);
        ViewPager pager = activity.findViewById(R.id.myViewPager);
        assertEquals(1, pager.getCurrentItem());
        PinPagerView keypad = ((PinPagerAdapter) pager.getAdapter()).pagerView;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // This reads as 1234 then 1235; the second entry differs in its last digit, so nothing is
        // saved.
        type(keypad, "12341235");
        assertTrue(keypad.pinText.getText().toString().startsWith("The PINs differ"));
        assertFalse(prefs.contains("PinCode"));
        // The keys go 1, 2, 5, then D deletes the 5, and 3, 4 complete 1234 as a new first entry.
        type(keypad, "125D34");
        assertTrue(keypad.pinText.getText().toString().startsWith("Enter the PIN again"));
        type(keypad, "1234");
        assertEquals("1234", prefs.getString("PinCode", null));
        assertTrue(prefs.getBoolean("PinCodeLockScreen", false));
        assertTrue(activity.isFinishing());
        assertEquals(LockSettingPreference.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        LockSettingPreference settings = Robolectric.setupActivity(LockSettingPreference.class);
        assertEquals(R.drawable.on, shadowOf(settings.pinLockToggle.getDrawable()).getCreatedFromResId());
    }
}
