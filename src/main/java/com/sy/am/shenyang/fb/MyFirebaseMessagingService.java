/*
 * Firebase Cloud Messaging service whose callbacks only log. A new token is logged without its
 * value before sendRegistrationToServer is called. An incoming message logs its sender, then its
 * data map when non-empty and its notification body when present, and nothing is shown to the
 * user. Deleted-message notices go straight to the superclass.
 */
package com.sy.am.shenyang.fb;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String s) {
        Log.d("MyFirebaseMsgService", "Refreshed token");

        sendRegistrationToServer();

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MyFirebaseMsgService", "From: " + remoteMessage.getFrom());

        // 检查message是否带有data payload。
        if (remoteMessage.getData().size() > 0) {
            Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.getData());
        }

        // 检查message是否带有notification payload。
        if (remoteMessage.getNotification() != null) {
            Log.d("MyFirebaseMsgService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    // 目前为空实现
    public final void sendRegistrationToServer() {
    }
}
