/*
 * Keeps one static flag in step with call-category notifications. The system only binds this
 * listener once notification access is granted.
 */
package com.dramenia.pervaiz.kitty.pin.lockscreen.service;

import android.app.Notification;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

/**
 * Watches for call notifications, so the lock screen lets an incoming call come to the front.
 */
public class LockNotificationListening extends NotificationListenerService {
    /**
     * True while a call notification is posted.
     */
    public static boolean isListening = false;

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // A null category counts as not a call. It is one flag, not a count, so removing any call
        // notification clears it.
        if (Notification.CATEGORY_CALL.equals(sbn.getNotification().category)) {
            isListening = true;
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        if (Notification.CATEGORY_CALL.equals(sbn.getNotification().category)) {
            isListening = false;
        }
    }
}
