/*
 * Shows a splash screen whose progress bar fills over seven seconds while an interstitial ad loads
 * in the background, then either shows that ad or opens SettingActivity and finishes. onCreate
 * first starts the ad SDK setup through the l2_2 instance, then requests the ad, then starts the
 * countdown. The load callback writes interstitialAd and the countdown's onFinish reads it, so the
 * outcome depends on whether a load succeeded before the seven seconds ran out.
 */
package com.dramenia.pervaiz.kitty.pin.lockscreen;

import a4.g_2;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import l1.s_2;

import n1.e_2;
import n1.i_2;

import t2.b80;
import t2.jq;
import t2.rr;
import t2.u70;
import t2.zz;

import u1.h2_2;
import u1.i2_2;
import u1.k2_2;
import u1.l2_2;
import u1.m_2;

public class SplashActivity extends AppCompatActivity {
    public static final int NO_FLAG = 0;
    public ProgressBar progressBar;
    /**
     * Null until the load callback delivers an ad, and set back to null if the load fails;
     * onFinish treats null as "go to settings".
     */
    public x1.a_2 interstitialAd;
    private CountDownTimer timer;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);

        // Mobile ads initialization
        s_2 initListener = new s_2();
        l2_2 settingManager = l2_2.b();
        boolean startInitialization = false;
        // The branch is picked under the lock on settingManager.a. Only the else branch sets c and
        // startInitialization, so later callers that find c set just queue their listener and
        // never repeat the setup block.
        synchronized (settingManager.a) {
            if (settingManager.c) {
                // Initialization already running: just queue the listener
                settingManager.b.add(initListener);
            } else if (settingManager.d) {
                settingManager.a();
            } else {
                settingManager.c = true;
                settingManager.b.add(initListener);
                startInitialization = true;
            }
        }
        if (startInitialization) {
            synchronized (settingManager.e) {
                try {
                    settingManager.e(this);
                    settingManager.f.p3(new k2_2(settingManager));
                    settingManager.f.I3(new zz());
                } catch (RemoteException e) {
                    b80.h("MobileAdsSettingManager initialization failed", e);
                }
                jq.b(this);
                // Both background branches also require the jq.S7 setting to be true; if neither
                // rr flag passes, setup runs synchronously on this thread.
                if ((Boolean) rr.a.d() && (Boolean) m_2.d.c.a(jq.S7)) {
                    b80.b("Initializing on bg thread");
                    u70.a.execute(new h2_2(settingManager, this, initListener));
                } else if ((Boolean) rr.b.d() && (Boolean) m_2.d.c.a(jq.S7)) {
                    u70.b.execute(new i2_2(settingManager, this, initListener));
                } else {
                    b80.b("Initializing on calling thread");
                    settingManager.d(this);
                }
            }
        }

        e_2.a_2 adRequestBuilder = new e_2.a_2();
        x1.a_2.a(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new e_2(adRequestBuilder),
                new g_2() {
                    @Override
                    public void h(Object loadedAd) {
                        // The interstitialAd reference stays null until
                        // an ad is loaded.
                        interstitialAd = (x1.a_2) loadedAd;

                        interstitialAd.b(new FullScreenCallback(SplashActivity.this));  // set the full screen content callback for the interstitial

                    }

                    @Override
                    public void f(i_2 loadAdError) {
                        // Handle the error
                        interstitialAd = null;
                    }
                });


        progressBar = findViewById(R.id.progressBar);
        // Seven seconds in total with a tick every second.
        timer = new CountDownTimer(7000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed time becomes a percentage; for example, with 4000 ms left, elapsed is
                // 3000, fraction is about 0.43 and progress is 42.
                double elapsed = 7000 - millisUntilFinished;
                float fraction = (float) elapsed / 7000;

                progressBar.setProgress((int) (fraction * 100.0));
            }

            @Override
            public void onFinish() {
                // A failed or still-pending load leaves the field null, so the user goes straight
                // to SettingActivity.
                if (interstitialAd != null) {
                    interstitialAd.d(SplashActivity.this);  // show the loaded interstitial ad

                } else {

                    final Intent intent = new Intent(SplashActivity.this, SettingActivity.class);
                    startActivity(intent);
                }
                // The splash finishes in both branches, so it never stays on the back stack.
                finish();
            }
        }.start();


    }


    /**
     * A splash that is recreated starts its own timer, so the old one stops here.
     */
    @Override
    public final void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // Remove functionality of back button

    }


}
