package com.raldetro.tensporthd.livecricketmatches;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.Server;

/**
 * The start: runs the launcher IntroActivity under Robolectric against the replacement server,
 * follows it to the home screen, prints what the home screen lists and saves each screen it
 * reaches as a PNG under target/screens/. Run it with: mvn -B test -Dtest=Start
 * Its screen is tall enough to lay out every section of the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2000dp")
public class Start {

    @Test
    public void run() throws Exception {
        HomeScreenActivity home = launch(new Intent());
        System.out.println("Home screen lists:");
        for (String text : texts(home.findViewById(R.id.homeScreenList))) {
            System.out.println("  " + text);
        }
    }

    /** Starts IntroActivity with the given intent and follows it to the home screen, once the config is shown. */
    static HomeScreenActivity launch(Intent introIntent) throws Exception {
        Server.start();
        // setClass overrides any component on the given intent; callers set only extras and data.
        Activity intro = Robolectric.buildActivity(IntroActivity.class, introIntent.setClass(
                org.robolectric.RuntimeEnvironment.getApplication(), IntroActivity.class)).setup().get();
        // Saved before any waiting, so the picture shows the intro's first layout.
        save(intro, "intro");
        // peek leaves the intent in place; the next line takes it.
        waitFor(() -> shadowOf(intro).peekNextStartedActivity() != null);
        Intent next = shadowOf(intro).getNextStartedActivity();
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class, next).setup().get();
        // The list fills after home is built, so it is polled rather than read once.
        waitFor(() -> texts(home.findViewById(R.id.homeScreenList)).size() > 1);
        save(home, "home");
        return home;
    }

    /** Lets the main looper run until the condition holds, for at most 20 s; its clock moves on with each pass, so frames are drawn. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // A real-clock deadline; each pass also sleeps so other threads can progress.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition met on the last pass still wins.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(50);
        }
    }

    /** The texts of the shown TextViews under a view, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Buttons are TextViews, so their labels count too; hidden or empty texts are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    static void save(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // createBitmap throws on a zero size, which a window not yet laid out has.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
