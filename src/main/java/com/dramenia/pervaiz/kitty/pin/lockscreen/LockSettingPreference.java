/*
 * Settings screen for the lock: it wires toggles for normal lock, PIN lock and sound, plus rows
 * for changing the PIN, default lock, sharing and privacy, and hands each click to a listener
 * object that receives this activity. On API 23 and later it also shows a battery-optimization
 * row, listens for whitelist changes and mirrors the current exemption into a checkbox and the
 * "batteryStu" preference. When LockSettingsHelper reports the lock enabled and
 * LockScreenService.isRunning is false, it starts that service. Back presses open a confirmation
 * dialog instead of finishing. The view in adView is driven from the lifecycle callbacks.
 */
package com.dramenia.pervaiz.kitty.pin.lockscreen;

import android.app.Dialog;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import c2.e_2;
import c2.f_2;

import com.dramenia.pervaiz.kitty.pin.lockscreen.service.LockScreenService;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import listeners.AllowBatteryClickListener;
import listeners.BackPopupNoListener;
import listeners.BackPopupYesListener;
import listeners.BatteryOptiClickListener;
import listeners.BatteryWhitelistLauncherListener;
import listeners.ChangePinClickListener;
import listeners.DefaultLockClickListener;
import listeners.DenyBatteryClickListener;
import listeners.NormalScreenLockClickListener;
import listeners.OverlayPermissionLauncherListener;
import listeners.PinScreenLockClickListener;
import listeners.PrivacyClickListener;
import listeners.ShareAppClickListener;
import listeners.SoundClickListener;
import listeners.LockSettingsHelper;

public class LockSettingPreference extends AppCompatActivity {

    /**
     * Both launchers are assigned in the constructor because registerForActivityResult must be
     * called before the activity reaches STARTED. Their results go to the listener objects built
     * there.
     */
    public final ActivityResultLauncher<Intent> batteryWhitelistLauncher;
    public final ActivityResultLauncher<Intent> overlayPermissionLauncher;

    public c2.g_2 adView;
    public ImageView normalLockToggle;
    public ImageView pinLockToggle;
    public ImageView soundToggle;
    public LinearLayout batteryInfoTips;
    public ImageView optimizeCheckBox;
    /**
     * Self-reference assigned at the start of onCreate; it stays null until then.
     */
    public LockSettingPreference activity;
    public static final int NO_REQUEST = 0;
    /**
     * whitelistReceiver sets this to true when a whitelist change still leaves the app subject to
     * battery optimization; this class only ever sets it to true.
     */
    public boolean pendingBatteryRequest;
    /**
     * A new dialog is built on every back press and replaces the previous reference.
     */
    public Dialog backDialog;

    public final BroadcastReceiver whitelistReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("android.os.action.POWER_SAVE_WHITELIST_CHANGED")) {
                // isIgnoringBatteryOptimizations exists from API 23, the same level at which
                // onCreate registers this receiver.
                boolean ignoringBatteryOptimizations = ((PowerManager) getApplicationContext().getSystemService(POWER_SERVICE)).isIgnoringBatteryOptimizations(getPackageName());
                if (!ignoringBatteryOptimizations) {
                    pendingBatteryRequest = true;
                } else {
                    // Once the app is exempt, this activity's own intent is started again with
                    // ScreenNxt set to true, together with its parent stack. This class never
                    // reads that extra itself.
                    Intent localIntent = getIntent();
                    localIntent.putExtra("ScreenNxt", true);
                    TaskStackBuilder.create(LockSettingPreference.this).addNextIntentWithParentStack(localIntent).startActivities();
                }
            }
        }
    };

    public LockSettingPreference() {
        // register the activity result launchers
        ActivityResultContracts.StartActivityForResult whitelistContract = new ActivityResultContracts.StartActivityForResult();
        // The callbacks keep a reference to this activity so they can act on it when a result
        // comes back.
        BatteryWhitelistLauncherListener whitelistCallback = new BatteryWhitelistLauncherListener(this);
        // Each registration takes its own key from the activity's counter, so the two never share
        // one.
        batteryWhitelistLauncher = registerForActivityResult(whitelistContract, whitelistCallback);
        ActivityResultContracts.StartActivityForResult overlayContract = new ActivityResultContracts.StartActivityForResult();
        OverlayPermissionLauncherListener overlayCallback = new OverlayPermissionLauncherListener(this);
        overlayPermissionLauncher = registerForActivityResult(overlayContract, overlayCallback);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The layout has to be set before any findViewById call below, or every lookup would
        // return null.
        setContentView(R.layout.lock_prefs);

        // setNavigationBarColor was added in API 21, so older devices keep their default bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setNavigationBarColor(getResources()
                    .getColor(R.color.black));
        }


        adView = new c2.g_2(this);
        adView.setAdSize(f_2.i);
        String bannerId = getResources().getString(R.string.banner_id);
        adView.setAdUnitId(bannerId);
        LinearLayout layout = findViewById(R.id.adLayoutSetting);
        // The view is attached to adLayoutSetting before b() is called with a request built from
        // e_2.a_2.
        layout.addView(adView);
        e_2.a_2 adRequestBuilder = new e_2.a_2();
        e_2 adRequest = new e_2(adRequestBuilder);
        adView.b(adRequest);



        // Each toggle ImageView is stored in a field before its bar gets a listener, so a click
        // handler that reads the field never sees null.
        RelativeLayout normalScreenLockBar = findViewById(R.id.normalScreenLockBar);
        normalLockToggle = findViewById(R.id.lock_off_on_normal);
        normalScreenLockBar.setOnClickListener(new NormalScreenLockClickListener(this));

        RelativeLayout screenLockPinBar = findViewById(R.id.screenLockPinBar);
        pinLockToggle = findViewById(R.id.lock_off_on_pin);
        screenLockPinBar.setOnClickListener(new PinScreenLockClickListener(this));

        RelativeLayout soundBar = findViewById(R.id.soundBar);
        soundToggle = findViewById(R.id.sound_off_on);
        soundBar.setOnClickListener(new SoundClickListener(this, 0));

        // set pin listener button
        final LinearLayoutCompat changePinKeyBar = findViewById(R.id.changePinKeyBar);
        changePinKeyBar.setOnClickListener(new ChangePinClickListener(this, 0));

        // default lock setting
        final LinearLayoutCompat defaultLockBar = findViewById(R.id.default_lock);
        defaultLockBar.setOnClickListener(new DefaultLockClickListener(this, 0));

        // share
        final LinearLayoutCompat shareBar = findViewById(R.id.shareApp);
        shareBar.setOnClickListener(new ShareAppClickListener(this, 0));


        // privacy
        final LinearLayoutCompat privacyBar = findViewById(R.id.privacy);
        privacyBar.setOnClickListener(new PrivacyClickListener(this, 0));

        // Below API 23 the battery row is hidden, and batteryInfoTips and optimizeCheckBox stay
        // null, which is why updateBatteryState returns early on those versions.
        if (Build.VERSION.SDK_INT >= 23) {
            // battery listener
            batteryInfoTips = findViewById(R.id.batteryInfoTips);
            optimizeCheckBox = findViewById(R.id.optimizeCheckBox);
            Button denyBtn = findViewById(R.id.denyBtn);
            Button allowBtn = findViewById(R.id.allowBtn);
            denyBtn.setOnClickListener(new DenyBatteryClickListener(this, 0));
            allowBtn.setOnClickListener(new AllowBatteryClickListener(this, 0));

            RelativeLayout batteryOptiBar = findViewById(R.id.batteryOptiBar);
            batteryOptiBar.setOnClickListener(new BatteryOptiClickListener(this));
            IntentFilter filter = new IntentFilter("android.os.action.POWER_SAVE_WHITELIST_CHANGED");
            // onDestroy unregisters under the same version check, so registration and removal
            // always match.
            registerReceiver(this.whitelistReceiver, filter);
            // Syncs the checkbox and "batteryStu" with the current exemption as soon as the screen
            // opens.
            updateBatteryState();
        } else {
            RelativeLayout batteryOptiBar = findViewById(R.id.batteryOptiBar);
            batteryOptiBar.setVisibility(View.GONE);
        }
        // start service
        if (LockSettingsHelper.isEnabled(this) && LockScreenService.isRunning == false) {
            // The isRunning check keeps the service from being started a second time when the
            // screen is reopened.
            Intent serviceIntent = new Intent(LockSettingPreference.this, LockScreenService.class);

            // API 26 and later start it as a foreground service instead of through startService.
            if (Build.VERSION.SDK_INT >= 26) {
                ContextCompat.startForegroundService(LockSettingPreference.this, serviceIntent);
            } else {
                startService(serviceIntent);
            }
        }

        (LockSettingsHelper.isNormalLockOn(this) ? normalLockToggle : pinLockToggle)
                .setImageResource(R.drawable.on);

        // This overrides the pin toggle set on the line above, so the pin image always follows
        // PIN_LOCK, which defaults to false. For example, with normal lock off and PIN_LOCK false,
        // the pin toggle is first set to "on" and then set back to "of".
        if(PreferenceManager.getDefaultSharedPreferences(this).getBoolean(LockSettingsHelper.PIN_LOCK, false)){
            pinLockToggle.setImageResource(R.drawable.on);
        } else {
            pinLockToggle.setImageResource(R.drawable.of);
        }
        // "_Sound" defaults to true, so a fresh install shows sound on.
        if(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("_Sound", true)){
            soundToggle.setImageResource(R.drawable.on);
        } else {
            soundToggle.setImageResource(R.drawable.of);
        }
    }

    /**
     * Reads the exemption from PowerManager and writes the same answer to both "batteryStu" and
     * the checkbox image, so the two cannot disagree after a call.
     */
    public final void updateBatteryState() {
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        if (!(((PowerManager) this.getApplicationContext().getSystemService(POWER_SERVICE)).isIgnoringBatteryOptimizations(this.getPackageName()))) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putBoolean("batteryStu", false);
            // apply() writes asynchronously, so the UI update below does not wait for storage.
            editor.apply();
            optimizeCheckBox.setBackgroundResource(R.drawable.uncheck_box);
        } else {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putBoolean("batteryStu", true);
            editor.apply();
            optimizeCheckBox.setBackgroundResource(R.drawable.check_box);
        }
    }

    /**
     * super is not called, so back never finishes the activity here. The dialog cannot be
     * cancelled or dismissed by touching outside it, so only the Yes and No listeners can close
     * it.
     */
    @Override
    public final void onBackPressed() {
        backDialog = new Dialog(LockSettingPreference.this);
        backDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        backDialog.setContentView(R.layout.back_popup);
        backDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        backDialog.setCancelable(false);


        (backDialog.findViewById(R.id.unSaveYes)).setOnClickListener(new BackPopupYesListener(this, 0));
        (backDialog.findViewById(R.id.unSaveNo)).setOnClickListener(new BackPopupNoListener(this));
        Window window = backDialog.getWindow();
        // setLayout runs after setContentView so the popup spans the full width and wraps its
        // height.
        Objects.requireNonNull(window).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        backDialog.setCanceledOnTouchOutside(false);
        backDialog.show();
    }


    @Override
    public final void onDestroy() {
        // adView is assigned in onCreate; the null check covers teardown before that point.
        if (adView != null) {
            adView.a();
        }
        // onCreate registers the whitelist receiver on API 23 and later only.
        if (Build.VERSION.SDK_INT >= 23) {
            unregisterReceiver(whitelistReceiver);
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (adView != null) {
            adView.c();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.d();
        }
    }
}
