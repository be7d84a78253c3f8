/*
 * Activity for setting the PIN: it paints the navigation bar black on API 21 and later, clears
 * Constant.lockActive, which PinLockScreenActivity sets to true, and shows SetPinPagerAdapter in a
 * ViewPager that starts on page 1.
 */
package com.dramenia.pervaiz.kitty.pin.lockscreen;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import pager.SetPinPagerAdapter;

/*
Activity for setting the PIN code
 */

public class SetPinCodeActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_changepin);

        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setNavigationBarColor(getResources()
                    .getColor(R.color.black));
        }

        // This is set before the pager is built, so the adapter's pages are created with the flag
        // already false.
        Constant.lockActive = false;

        SetPinPagerAdapter pagerAdapter = new SetPinPagerAdapter(SetPinCodeActivity.this);
        ViewPager viewPager = findViewById(R.id.myViewPager);
        viewPager.setAdapter(pagerAdapter);
        // Page 1 is shown first, so there is a page on either side.
        viewPager.setCurrentItem(1);

    }
}
