package me.garlenex.moba;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app on Robolectric, its host here, as a phone would: the manifest's application is
 * created first, then its launcher activity is launched and each activity it starts follows. The
 * clock runs, and the game (the Dart side) calls gameStart once it is ready. What the screen shows
 * and what the app sends to Dart is printed; a picture of each new screen goes to target/screen-N.png.
 * Run with: mvn -B -ntp test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private Activity top;
    private String last;
    private int pictures;

    @Test
    public void start() throws Exception {
        // Frames come with the clock, once per vsync, as on a phone (not all at once on idle).
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        BinaryMessenger.addListener((channel, call) -> System.out.println("  to Dart [" + channel + "] " + call));
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        open(launch.setClassName(app, launcher.activityInfo.name));

        show("launched");
        for (int tenth = 1; tenth <= 60; tenth++) {
            run(100);
            show(tenth / 10.0 + " s");
        }
        System.out.println("game ready: the game calls gameStart on the device channel");
        ((FlutterActivity) top).getFlutterEngine().getDartExecutor().getBinaryMessenger().deliver("garlenex_kit",
                new MethodCall("gameStart", null), new MethodChannel.Result() {
                    public void success(Object result) { System.out.println("  gameStart replied " + result); }
                    public void error(String code, String msg, Object details) { System.out.println("  gameStart failed " + msg); }
                    public void notImplemented() { System.out.println("  gameStart not implemented"); }
                });
        run(2000);
        show("after gameStart");
    }

    /** Launches the activity of the intent, then every activity that it starts, in turn. */
    private void open(Intent intent) throws Exception {
        while (intent != null) {
            System.out.println("launch " + intent.getComponent().getClassName() + " data=" + intent.getData());
            top = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }

    /** Lets the main looper and the clock run for ms, with real time for the app's timer threads. */
    private void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 16) {
            Thread.sleep(16);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Prints the screen when it changed since the last step, and saves a picture of it. */
    private void show(String step) {
        StringBuilder screen = new StringBuilder();
        print(top.getWindow().getDecorView(), "  ", screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            screen.append("  dialog:\n");
            print(dialog.getWindow().getDecorView(), "    ", screen);
        }
        if (!screen.toString().equals(last)) {
            last = screen.toString();
            System.out.print("[" + step + "] screen of " + top.getClass().getSimpleName() + "\n" + last);
            save(new File("target/screen-" + (++pictures) + ".png"));
        }
    }

    private void print(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : " #" + (view.getId() >>> 24 != 0
                ? view.getResources().getResourceEntryName(view.getId()) : view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\""
                : view instanceof ImageView ? (((ImageView) view).getDrawable() != null ? " (image)" : " (no image)") : "";
        if (!(view instanceof ViewGroup) || !id.isEmpty()) {
            out.append(indent).append(view.getClass().getSimpleName()).append(id).append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }

    /** Draws the activity and, centred over it, the open dialog. */
    private void save(File file) {
        try {
            View screen = top.getWindow().getDecorView();
            if (screen.getWidth() == 0) {
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            screen.draw(canvas);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                View d = dialog.getWindow().getDecorView();
                canvas.translate((bitmap.getWidth() - d.getWidth()) / 2f, (bitmap.getHeight() - d.getHeight()) / 2f);
                d.draw(canvas);
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture of the screen: " + file.getPath());
        } catch (Exception | LinkageError e) {
            System.out.println("no picture: " + e);
        }
    }
}
