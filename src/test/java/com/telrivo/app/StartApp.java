/*
 * Starts the local Backend and reads the package's launch intent, then builds that launcher
 * activity under Robolectric. It then loops: it advances the main looper by three seconds and
 * opens whatever the current screen started, stopping when a screen starts nothing. The last
 * screen's visible text is printed, plus the text of any dialog still showing. That dialog's
 * window, or else the activity's, is drawn into a PNG at target/start.png.
 */
package com.telrivo.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (see README): starts the backend stand-in, points the app at it, opens the
 * manifest's launcher activity under Robolectric and follows the screens it opens by itself; then
 * prints the screen that shows with its visible text and saves a PNG of it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Native graphics set up its NIO references on the main thread first.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
        // Backend must start first, because startBackend also points the app's address setting at
        // it and that has to be in place before any activity is built.
        System.out.println("backend stand-in: " + AppTestSupport.startBackend());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher class named by the manifest intent is loaded by name, so this follows
        // whatever the manifest declares rather than a fixed class.
        Activity activity = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // At most five hops. Each round advances three seconds of virtual time, so a start the
        // screen posted with a shorter delay has fired before openStarted looks for it.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Activity next = AppTestSupport.openStarted(activity);
            // Null means the current screen started nothing, so it is the one to report.
            if (next == null) {
                break;
            }
            activity = next;
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collect(root, text);
        // A dialog counts only if it is still showing. Its text is appended after the activity's,
        // and its window replaces the activity's as the root that gets drawn.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + dialog.getClass().getName());
            root = dialog.getWindow().getDecorView();
            collect(root, text);
        }
        System.out.println("visible text:" + text);
        // Math.max keeps the bitmap at least 1x1, because createBitmap rejects a zero width or
        // height, as for a root that was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/start.png");
    }

    /**
     * Walks the tree depth-first and appends each shown TextView's non-empty text on its own
     * indented line. isShown also checks ancestors, so one hidden view cuts off its whole subtree.
     */
    private static void collect(View view, StringBuilder text) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
