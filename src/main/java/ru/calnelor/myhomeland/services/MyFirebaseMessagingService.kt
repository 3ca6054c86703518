/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification that, when
 * tapped, opens LogoActivity as the root of a new task. onMessageReceived takes the notification
 * title and body, the "type" data entry and a place id from the data payload, and passes them to
 * showNotification. showNotification puts them into the launch intent's extras, wraps that intent
 * in a PendingIntent and posts the notification on the "notif" channel. Every notification is
 * posted with id 0, so a new one replaces any that is still shown.
 */
package ru.calnelor.myhomeland.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.ui.LogoActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val TAG = "MyFirebaseMsgService"
        Log.d(TAG, "From: " + remoteMessage!!.from)
        // The place id is the value of the first data entry other than "type", whatever its key;
        // null when there is no such entry.
        val placeId =
            remoteMessage.data.entries.firstOrNull { it.key != "type" }?.value
        val type = remoteMessage.data["type"]
        // For a data-only message the title and body are null, but a notification is still posted,
        // with no title or text.
        showNotification(
            remoteMessage.notification?.title,
            remoteMessage.notification?.body,
            type,
            placeId
        )
        if (remoteMessage.notification != null) {
            Log.d(
                TAG, "Message Notification Body: "
                        + remoteMessage.notification!!.body
            )
        }
    }
    private fun showNotification(
        title: String?,
        messageBody: String?,
        type: String?,
        placeId: String? = null
    ) {
        val intent = Intent(this, LogoActivity::class.java)
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // A message without a "type" entry is handed to LogoActivity as "accepted".
        if (type == null)
            intent.putExtra("type", "accepted")
        else
            intent.putExtra("type", type)
        // The place id and comment extras are added only when a place id exists. The comment is
        // the body after its last ':', so "Rejected: blurry photo" gives " blurry photo", and a
        // body with no ':' is passed whole.
        placeId?.let {
            intent.putExtra("place_id", placeId)
            intent.putExtra("comment", messageBody?.substringAfterLast(':'))
        }
        // The request code comes from the current time in milliseconds, cut to Int. Separate
        // notifications therefore get separate PendingIntents instead of FLAG_UPDATE_CURRENT
        // rewriting the extras of an earlier one.
        val d = System.currentTimeMillis().toInt()
        val pendingIntent = PendingIntent.getActivity(
            /* context = */ this,
            d,
            /* intent = */ intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, "notif")
                .setSmallIcon(R.drawable.icon)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
        // On N and above this value goes to the channel. Below N the channel branch never runs,
        // because O comes after N, so the 0 is unused and the builder's priority is set instead.
        val IMPORTANCE_HIGH: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            IMPORTANCE_HIGH = NotificationManager.IMPORTANCE_HIGH
        } else {
            IMPORTANCE_HIGH = 0
            notificationBuilder.priority = NotificationCompat.PRIORITY_HIGH
        }
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from O onward. The id "notif" must match the one given to the
        // builder above, or the notification has no channel to be posted on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel("notif", "Notification", IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        notificationManager.notify(/* id = */0, notificationBuilder.build())

    }

    private fun sendMessageToActivity(action: String, id: String) {
        val intent = Intent(action).apply {
            this.putExtra("user_id", id)
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    private fun sendMessageToActivity(action: String) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(action))
    }

    override fun onNewToken(token: String) {



    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }
}
