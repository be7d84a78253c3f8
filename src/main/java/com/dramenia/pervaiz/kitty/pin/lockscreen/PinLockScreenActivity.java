/*
 * Lock screen activity: it builds a RelativeLayout, inflates activity_main into it and adds it
 * straight to the WindowManager with overlay parameters chosen by API level, so the visible UI is
 * that added window rather than a content view. A ViewPager backed by PinPagerAdapter starts on
 * page 1, and ZipTouchListener drives the zip image through showZipFrame. onResume registers a
 * TimeTickReceiver on the adapter's pagerView, and onPause unregisters it. The activity also
 * updates the static MyApplication.lockScreenVisible and Constant.lockActive flags and exposes
 * itself through the static instance field.
 */
package com.dramenia.pervaiz.kitty.pin.lockscreen;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import windowutil.WindowHelper;

import layoututil.LayoutParamsHelper;

import clock.TimeTickReceiver;
import clock.TimeTickReceiverStarter;

import com.dramenia.pervaiz.kitty.pin.lockscreen.service.LockNotificationListening;

import androidx.appcompat.app.AppCompatActivity;

import listeners.LockHandlerCallback;
import listeners.PinLockCallback;
import listeners.ZipTouchListener;

import pager.PinPagerAdapter;
import pager.PinPagerView;

@SuppressWarnings("deprecation")
public class PinLockScreenActivity extends AppCompatActivity {

    /**
     * There are ten frames, indexed 0 to 9; the last two entries are the same image.
     */
    public static final int[] zipImages = {
            R.drawable.u1,
            R.drawable.u2,
            R.drawable.u3,
            R.drawable.u4,
            R.drawable.u5,
            R.drawable.u6,
            R.drawable.u7,
            R.drawable.u8,
            R.drawable.u9,
            R.drawable.u9
    };

    /**
     * Set to the newest activity in onCreate and never cleared in this class.
     */
    public static PinLockScreenActivity instance;
    /**
     * showZipFrame sets this to frame + 1 for frames 0 to 10.
     */
    public int pinStep = 0;
    /**
     * onCreate resets this to 0. onDestroy maps 0 to lockScreenVisible true and any other value to
     * false.
     */
    public int state = 0;

    public int downX;
    public int screenX;
    public int screenY;
    public boolean isReady = false;
    public TextView tvTime;
    public ImageView zipImageView;
    /**
     * An anonymous PinLockCallback with no overrides, handed to the pager adapter.
     */
    public final PinLockCallback callback = new PinLockCallback() {
    };
    public PinPagerAdapter pagerAdapter;
    public ViewPager viewPager;

    public WindowManager windowManager;
    public RelativeLayout rootLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams params;
        // popup params
        if (Build.VERSION.SDK_INT <= 24 && Build.VERSION.SDK_INT >= 23) {
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.TYPE_TOAST,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                            | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                            | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
                    PixelFormat.TRANSLUCENT
            );
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                            | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
                    PixelFormat.TRANSLUCENT
            );
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT
            );
        } else {
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                            | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                            | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
                    PixelFormat.TRANSLUCENT
            );
        }
        // layoutInDisplayCutoutMode exists from API 28 (P), which lets the overlay draw into the
        // short-edge cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LayoutParamsHelper.setCutoutMode(params,
                    params.layoutInDisplayCutoutMode | WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        }
        windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
        rootLayout = new RelativeLayout(getBaseContext());
        // The same parameters are applied to the activity's own window as well as to the added
        // view.
        getWindow().setAttributes(params);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WindowHelper.setupWindow(getWindow());
        }
        View.inflate(this, R.layout.activity_main, rootLayout);
        // onDestroy removes this view; without that removal it would outlive the activity.
        windowManager.addView(rootLayout, params);

        instance = this;
        state = 0;

        tvTime = rootLayout.findViewById(R.id.tvTime);
        TextView tvDate = rootLayout.findViewById(R.id.tvDate);

        Typeface typeFace = Typeface.createFromAsset(getAssets(), "HelveticaNeue-Thin.otf");
        tvTime.setTypeface(typeFace);
        // ----------------Full screen start---------------------
        rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
        //----------------Full screen end-----------------------

        //===================zip init start=========================
        zipImageView = rootLayout.findViewById(R.id.zipImageView);
        zipImageView.setBackgroundResource(zipImages[0]);

        // The touch listener receives the activity itself and works through its fields and
        // showZipFrame.
        Handler handler = new Handler(new LockHandlerCallback(this));
        zipImageView.setOnTouchListener(new ZipTouchListener(this));
        //===================zip init end=========================

        rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // PinLockScreenActivity sets this flag to true here, and SetPinCodeActivity sets it to
        // false.
        Constant.lockActive = true;

        // call back
        pagerAdapter = new PinPagerAdapter(this, callback);
        viewPager = rootLayout.findViewById(R.id.myViewPager);
        viewPager.setAdapter(pagerAdapter);
        // The pager opens on page 1, so there is a page on each side to swipe to.
        viewPager.setCurrentItem(1);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removal runs in a try block, so a view that is not attached only prints a stack trace
        // instead of crashing teardown.
        try {
            if (state == 0) {
                MyApplication.lockScreenVisible = true;
            } else {
                MyApplication.lockScreenVisible = false;
            }

            windowManager.removeView(rootLayout);
            rootLayout.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing leaves lockScreenVisible true, as resuming does.
        MyApplication.lockScreenVisible = true;
        PinPagerView pagerView = pagerAdapter.pagerView;
        // This unregisters the receiver registered in onResume; the null check covers a pause
        // before any resume.
        if (pagerView.timeTickReceiver != null) {
            pagerView.getContext().unregisterReceiver(pagerView.timeTickReceiver);
        }
        // When LockNotificationListening.isListening is false, the task is moved straight back to
        // the front as soon as the activity pauses.
        if (!LockNotificationListening.isListening) {
            ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);
            am.moveTaskToFront(getTaskId(), 0);
        }
    }

    @Override
    public final void onResume() {

        // A fresh TimeTickReceiver is registered on every resume and unregistered on the next
        // pause, so exactly one is active while the activity is in front. ACTION_TIME_TICK is only
        // delivered to receivers registered in code, once a minute.
        MyApplication.lockScreenVisible = true;
        PinPagerView pagerView = pagerAdapter.pagerView;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        TimeTickReceiver receiver = pagerView.timeTickReceiver = new TimeTickReceiver(pagerView.timeView, pagerView.dateView);
        pagerView.context.registerReceiver(receiver, filter);
        // The starter gets the same time and date views as the receiver.
        new TimeTickReceiverStarter(pagerView.timeView, pagerView.dateView).start();
        super.onResume();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns false without reaching super, so the default back handling does not start
        // for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Shows the zip image for the given frame and advances the step.
    public final void showZipFrame(int frame) {
        switch (frame) {
            case 0:
                zipImageView.setBackgroundResource(zipImages[0]);
                pinStep = 1;
                break;
            case 1:
                zipImageView.setBackgroundResource(zipImages[1]);
                pinStep = 2;
                break;
            case 2:
                zipImageView.setBackgroundResource(zipImages[2]);
                pinStep = 3;
                break;
            case 3:
                zipImageView.setBackgroundResource(zipImages[3]);
                pinStep = 4;
                break;
            case 4:
                zipImageView.setBackgroundResource(zipImages[4]);
                pinStep = 5;
                break;
            case 5:
                zipImageView.setBackgroundResource(zipImages[5]);
                pinStep = 6;
                break;
            case 6:
                zipImageView.setBackgroundResource(zipImages[6]);
                pinStep = 7;
                break;
            case 7:
                zipImageView.setBackgroundResource(zipImages[7]);
                pinStep = 8;
                break;
            case 8:
                zipImageView.setBackgroundResource(zipImages[8]);
                pinStep = 9;
                break;
            case 9:
                zipImageView.setBackgroundResource(zipImages[9]);
                pinStep = 10;
                break;
            case 10:
                zipImageView.setBackgroundResource(zipImages[9]);
                pinStep = 11;
                break;
        }
    }
}
