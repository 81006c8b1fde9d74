/*
 * Builds and posts a custom notification from each FCM data message. onMessageReceived asks
 * NotificationUtils whether the app is in the background, then runs one of two nearly identical
 * paths: read the data keys into fields, and fill a small and a big RemoteViews with the
 * downloaded image, launcher icon, app name and alert text. It then picks a tap target, creates
 * the "default" channel on Android O and later, and posts under ID 0. In the foreground path a
 * notification is posted only when Notification_Type is "1", while the background path posts for
 * every type. Any exception is caught and printed, so a failed message shows nothing.
 */
package com.raldetro.tensporthd.livecricketmatches;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.raldetro.tensporthd.livecricketmatches.utils.NotificationUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;

/**
 * Turns FCM data messages into a custom notification. Parsed values are instance fields; the image
 * and the alert are cleared for each message, and any other key absent from one message keeps the
 * value left by an earlier message handled by the same service instance.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * An empty value means the image download is skipped and the layout's own image stays in
     * place.
     */
    String imageUrl  ="";
    String alertMessage  ="";
    /**
     * Raw Notification_Type value: "1" routes to the store page, and in the background path "3"
     * and anything else open IntroActivity.
     */
    private String isRedirection;
    /**
     * Appended after id= in the store URL, so the package given in the message decides which store
     * page opens.
     */
    private String Redirection_PackageValue;
    /**
     * Incremented before each post and passed to setNumber, so the count grows across
     * notifications for as long as this service instance lives; nothing here resets it.
     */
    private int numMessages = 0;
    RemoteViews bigRemoteViews;
    RemoteViews smallRemoteViews;
    /**
     * Filled from the Dirct_Link key, and only in the background path.
     */
    private String itemId  ="";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Decided once per message, before any parsing. The two branches below differ only in
        // which keys they read and which tap targets they offer.
        boolean isAppIsInBackground = NotificationUtils.isAppIsInBackground(getApplicationContext());
        imageUrl = "";
        alertMessage = "";
        try {
            if (!isAppIsInBackground) {
                // A message with an empty data map is ignored.
                if (remoteMessage.getData().size() > 0) {
                    Bundle extras = new Bundle();
                    for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                        extras.putString(entry.getKey(), entry.getValue());
                        // Notification_Type and Redirection_Package are not reset per message, so
                        // a message without them reuses earlier values. On a fresh instance
                        // isRedirection stays null, and the equals call below then throws into the
                        // catch, so nothing is shown.
                        if (entry.getKey().equals("Notification_Type")) {
                            isRedirection = entry.getValue();
                        }
                        if (entry.getKey().equals("Redirection_Package")) {
                            Redirection_PackageValue = entry.getValue();
                        }
                        if (entry.getKey().equals("Image")) {
                            imageUrl = entry.getValue();
                        }
                        if (entry.getKey().equals("alert")) {
                            alertMessage = entry.getValue();
                        }
                    }
                    // New RemoteViews for each message, so no image or text set for a previous
                    // notification carries over.
                    bigRemoteViews = new RemoteViews(getPackageName(), R.layout.custom_notification);
                    smallRemoteViews = new RemoteViews(getPackageName(), R.layout.custom_notification_small);
                    // Two connections are opened because a decoded stream is consumed once; each
                    // RemoteViews gets its own decode. Any network failure throws, the catch below
                    // logs it, and no notification is shown.
                    if (imageUrl != null && !imageUrl.isEmpty()) {
                        InputStream imageInputStream = new URL(imageUrl).openConnection().getInputStream();
                        bigRemoteViews.setImageViewBitmap(R.id.image_pic, BitmapFactory.decodeStream(imageInputStream));
                        imageInputStream.close();
                        InputStream smallImageInputStream = new URL(imageUrl).openConnection().getInputStream();
                        smallRemoteViews.setImageViewBitmap(R.id.image_pic, BitmapFactory.decodeStream(smallImageInputStream));
                        smallImageInputStream.close();
                    }
                    // The launcher icon and app name are set on both views whatever the payload
                    // holds.
                    Bitmap app_icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
                    bigRemoteViews.setImageViewBitmap(R.id.image_app, app_icon);
                    smallRemoteViews.setImageViewBitmap(R.id.image_app, app_icon);
                    bigRemoteViews.setTextViewText(R.id.title, getString(R.string.app_name));
                    smallRemoteViews.setTextViewText(R.id.title, getString(R.string.app_name));
                    // Without an alert the text view keeps whatever the layout defines.
                    if (alertMessage != null && !alertMessage.isEmpty()) {
                        bigRemoteViews.setTextViewText(R.id.text, alertMessage);
                        smallRemoteViews.setTextViewText(R.id.text, alertMessage);
                    }
                    PendingIntent contentIntent;
                    // Only type "1" produces a notification in this path; for any other value the
                    // views are built and the method ends without posting.
                    if (isRedirection.equals("1")) {
                        Intent appIntent;
                        String storeUrl = "https://play.google.com/store/apps/details?id=" + Redirection_PackageValue;
                        appIntent = new Intent(Intent.ACTION_VIEW);
                        appIntent.setData(Uri.parse(storeUrl));
                        contentIntent = PendingIntent.getActivity(this, 0, appIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        // Channel ID "default" matches the channel created below. On Android O and
                        // later the channel's settings govern sound and lights, while on older
                        // versions setSound, setLights and setDefaults on the builder do.
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "default")
                                .setSmallIcon(R.drawable.ic_launcher)
                                .setCustomContentView(smallRemoteViews)
                                .setCustomBigContentView(bigRemoteViews)
                                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                                .setLights(Color.RED, 1000, 300)
                                .setDefaults(Notification.DEFAULT_SOUND)
                                .setNumber(++numMessages)
                                .setContentIntent(contentIntent)
                                .setAutoCancel(true);
                        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        // NotificationChannel only exists from API 26, so the channel is created
                        // behind this check, with HIGH importance, red lights and vibration off.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            final String NOTIFICATION_CHANNEL_ID = "default";
                            CharSequence name = "FCM";
                            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
                            // Configure the notification channel.
                            mChannel.setDescription("Firebase Cloud Messaging");
                            mChannel.setShowBadge(true);
                            mChannel.canShowBadge();
                            mChannel.enableLights(true);
                            mChannel.setLightColor(Color.RED);
                            mChannel.enableVibration(false);
                            notificationManager.createNotificationChannel(mChannel);
                        }
                        // The fixed ID 0 makes each new notification replace the previous one
                        // rather than stack.
                        notificationManager.notify(0, builder.build());
                    }
                }
            } else {
                // Same parsing as the foreground path, plus Dirct_Link into itemId.
                if (remoteMessage.getData().size() > 0) {
                    Bundle extras = new Bundle();
                    for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                        extras.putString(entry.getKey(), entry.getValue());
                        if (entry.getKey().equals("Notification_Type")) {
                            isRedirection = entry.getValue();
                        }
                        if (entry.getKey().equals("Redirection_Package")) {
                            Redirection_PackageValue = entry.getValue();
                        }
                        if (entry.getKey().equals("Image")) {
                            imageUrl = entry.getValue();
                        }
                        if (entry.getKey().equals("alert")) {
                            alertMessage = entry.getValue();
                        }
                        if (entry.getKey().equals("Dirct_Link")) {
                            itemId = entry.getValue();
                        }
                    }
                    bigRemoteViews = new RemoteViews(getPackageName(), R.layout.custom_notification);
                    smallRemoteViews = new RemoteViews(getPackageName(), R.layout.custom_notification_small);
                    if (imageUrl != null && !imageUrl.isEmpty()) {
                        InputStream imageInputStream = new URL(imageUrl).openConnection().getInputStream();
                        bigRemoteViews.setImageViewBitmap(R.id.image_pic, BitmapFactory.decodeStream(imageInputStream));
                        imageInputStream.close();
                        InputStream smallImageInputStream = new URL(imageUrl).openConnection().getInputStream();
                        smallRemoteViews.setImageViewBitmap(R.id.image_pic, BitmapFactory.decodeStream(smallImageInputStream));
                        smallImageInputStream.close();
                    }
                    Bitmap app_icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
                    bigRemoteViews.setImageViewBitmap(R.id.image_app, app_icon);
                    smallRemoteViews.setImageViewBitmap(R.id.image_app, app_icon);
                    bigRemoteViews.setTextViewText(R.id.title, getString(R.string.app_name));
                    smallRemoteViews.setTextViewText(R.id.title, getString(R.string.app_name));
                    if (alertMessage != null && !alertMessage.isEmpty()) {
                        bigRemoteViews.setTextViewText(R.id.text, alertMessage);
                        smallRemoteViews.setTextViewText(R.id.text, alertMessage);
                    }
                    PendingIntent contentIntent;
                    // Here every type ends in a notification: "1" opens the store page, and "3" or
                    // any other value opens IntroActivity with fromWhich set to "1".
                    if (isRedirection.equals("1")) {
                        Intent appIntent;
                        String storeUrl = "https://play.google.com/store/apps/details?id=" + Redirection_PackageValue;
                        appIntent = new Intent(Intent.ACTION_VIEW);
                        appIntent.setData(Uri.parse(storeUrl));
                        contentIntent = PendingIntent.getActivity(this, 0, appIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    } else if(isRedirection.equals("3")){
                        // Both IntroActivity targets build the same Intent with request code 0, so
                        // FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its fromWhich
                        // extra.
                        Intent moviesScreen = new Intent(this, IntroActivity.class);
                        moviesScreen.putExtra("fromWhich", "1");
                        contentIntent = PendingIntent.getActivity(this, 0, moviesScreen, PendingIntent.FLAG_UPDATE_CURRENT);
                    }else {
                        Intent moviesScreen = new Intent(this, IntroActivity.class);
                        moviesScreen.putExtra("fromWhich", "1");
                        contentIntent = PendingIntent.getActivity(this, 0, moviesScreen, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "default")
                            .setSmallIcon(R.drawable.ic_launcher)
                            .setCustomContentView(smallRemoteViews)
                            .setCustomBigContentView(bigRemoteViews)
                            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                            .setLights(Color.RED, 1000, 300)
                            .setDefaults(Notification.DEFAULT_SOUND)
                            .setNumber(++numMessages)
                            .setContentIntent(contentIntent)
                            .setAutoCancel(true);
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        final String NOTIFICATION_CHANNEL_ID = "default";
                        CharSequence name = "FCM";
                        NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
                        // Configure the notification channel.
                        mChannel.setDescription("Firebase Cloud Messaging");
                        mChannel.setShowBadge(true);
                        mChannel.canShowBadge();
                        mChannel.enableLights(true);
                        mChannel.setLightColor(Color.RED);
                        mChannel.enableVibration(false);
                        notificationManager.createNotificationChannel(mChannel);
                    }
                    // Same ID 0 as the foreground path, so a background notification also replaces
                    // any earlier one.
                    notificationManager.notify(0, builder.build());
                }
            }
        } catch (Throwable t) {
            // Catching Throwable means download failures, a null type or any other error end the
            // message after printing the stack trace, with no retry and no notification.
            t.printStackTrace();
        }
    }
}
