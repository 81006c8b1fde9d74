/*
 * These tests feed MyFirebaseMessagingService data messages and check the notification it posts,
 * the channel it uses, the two layouts it fills and where a tap on it leads. They also check that
 * a refreshed token is posted to the server. receive() packs key/value pairs into a RemoteMessage,
 * calls onMessageReceived directly, and reads back the notification with id 0 from the shadow
 * NotificationManager. To make the app count as in the background, one test marks its process as
 * cached in the ActivityManager. Native graphics mode lets the RemoteViews be inflated and their
 * bitmap compared pixel by pixel.
 */
package com.raldetro.tensporthd.livecricketmatches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import stubserver.Server;

/** The notification built from a data message, and the token sent to the backend. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushTest {

    /**
     * Google Play details URL prefix; the tap intents are compared against it with the package
     * name appended.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    private final Context app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * JUnit creates a new test instance for each test, so every test gets its own freshly created
     * service.
     */
    private final MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

    /** Hands the service a data message and answers the notification it shows, or null. */
    private Notification receive(String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        // The arguments are read in pairs, key then value. An odd count such as 3 reaches i + 1 =
        // 3 and throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        service.onMessageReceived(new RemoteMessage(data));
        // Only id 0 is read, so a later message posted under the same id replaces what an earlier
        // one showed.
        return shadowOf(notifications).getNotification(0);
    }

    @Test
    public void inTheForegroundAStoreMessageShowsTheCustomNotification() throws Exception {
        // The server must be running, because the message's image URL is fetched from it. The
        // expected bytes are read from the same data folder it serves.
        Server.start();
        byte[] placeholder = Files.readAllBytes(Paths.get("stubs/server/data/placeholder.png"));
        Notification n = receive("Notification_Type", "1", "Redirection_Package", "com.example.latest",
                "Image", "http://www.app-backend.example/as/images/cat_1.png", "alert", "Final over now");
        assertEquals("default", n.getChannelId());
        // The channel is looked up by id to check that it was created with high importance.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, notifications.getNotificationChannel("default").getImportance());
        assertEquals(R.layout.custom_notification_small, n.contentView.getLayoutId());
        assertEquals(R.layout.custom_notification, n.bigContentView.getLayoutId());
        for (RemoteViews views : new RemoteViews[] {n.contentView, n.bigContentView}) {
            // Each RemoteViews is inflated into a throwaway FrameLayout, so its title, text and
            // picture can be read as real views.
            View shown = views.apply(app, new FrameLayout(app));
            assertEquals(app.getString(R.string.app_name), ((TextView) shown.findViewById(R.id.title)).getText().toString());
            assertEquals("Final over now", ((TextView) shown.findViewById(R.id.text)).getText().toString());
            BitmapDrawable pic = (BitmapDrawable) ((ImageView) shown.findViewById(R.id.image_pic)).getDrawable();
            // sameAs compares dimensions and every pixel, so the shown picture must be the decoded
            // placeholder exactly.
            assertTrue(pic.getBitmap().sameAs(BitmapFactory.decodeByteArray(placeholder, 0, placeholder.length)));
        }
        // The shadow keeps the intent the PendingIntent was built with, which is the intent a tap
        // would send.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals(STORE + "com.example.latest", tap.getDataString());
    }

    @Test
    public void inTheBackgroundATapOpensTheStartOrTheStore() {
        // Process info for this package with pid 1. Its cached importance below is what places the
        // app in the background.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), 1, new String[] {app.getPackageName()});
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        Intent intro = shadowOf(receive("Notification_Type", "2", "alert", "Match day").contentIntent).getSavedIntent();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        // A type "2" message in the background leads to IntroActivity with fromWhich "1"; a type
        // "1" message still leads to the store.
        assertEquals("1", intro.getStringExtra("fromWhich"));
        Intent store = shadowOf(receive("Notification_Type", "1", "Redirection_Package", "com.example.latest").contentIntent).getSavedIntent();
        assertEquals(STORE + "com.example.latest", store.getDataString());
    }

    @Test
    public void aMessageWithoutTheKeysItNeedsShowsNothing() {
        receive("alert", "No type yet");                   // no Notification_Type has ever come
        receive("Notification_Type", "2", "alert", "Hi");  // in the foreground only type "1" is shown
        // Both messages above were dropped, so the manager holds no notification at all.
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void aNewTokenReachesTheBackend() throws Exception {
        Server.start();
        // The token refresh callback is invoked directly, rather than waiting for Firebase to
        // trigger it.
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();
        String token = FirebaseInstanceId.getInstance().getToken();
        // The token is sent in the background, so the test polls the server's recorded tokens
        // until this one appears.
        Start.waitFor(() -> Server.tokens().contains(token));
    }
}
