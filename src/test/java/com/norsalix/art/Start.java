package com.norsalix.art;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.BeforeClass;

import stubs.server.ContentServer;

/**
 * The start command (README): the application comes from the manifest, the activity named by
 * -Dstart.activity (SplashActivity by default) is started with -Dstart.extras (k=v,k=v; k:int=3 for an int) and
 * -Dstart.data, its main looper is advanced until it routes on, and each screen reached is saved
 * as target/screens/N-Name.png. Not a test: surefire runs it only when named with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    /** The content server replacement, and the app pointed at it, before the application is created. */
    @BeforeClass
    public static void server() throws Exception {
        ContentServer.startForApp();
    }

    /**
     * Creates the manifest's content providers (Firebase, Facebook, androidx.startup), as Android
     * does before Application.onCreate; Robolectric does not (robolectric#8461). Called after the
     * application is created and before its main looper runs, so before the block it posts.
     */
    @SuppressWarnings("unchecked")
    public static void installProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        if (info.providers != null) {
            for (ProviderInfo provider : info.providers) {
                Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
            }
        }
    }

    @Test
    public void start() throws Exception {
        installProviders();
        String name = System.getProperty("start.activity", "com.norsalix.art.activity.SplashActivity");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
        String data = System.getProperty("start.data", "");
        if (!data.isEmpty()) {
            intent.setData(Uri.parse(data));
        }
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (pair.substring(0, Math.max(eq, 0)).endsWith(":int")) {
                intent.putExtra(pair.substring(0, eq - 4), Integer.parseInt(pair.substring(eq + 1)));
            } else if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        // -Dstart.pauseFrames=true: frames run only as the screen's clock moves, so a screen whose
        // animation restarts itself when it ends (the event groups' gifts, button pulses) does not
        // hold the host.
        if (Boolean.getBoolean("start.pauseFrames")) {
            ShadowChoreographer.setPaused(true);
        }
        int screens = Integer.getInteger("start.screens", 2);
        for (int n = 1; intent != null && n <= screens; n++) {
            try {
                Class.forName(intent.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                System.out.println("screen " + n + ": " + intent.getComponent().getClassName() + " is not in the build");
                break;
            }
            intent = show(n, intent);
        }
    }

    /** Runs one screen until it starts another (returned) or 10 s of its time have passed. */
    private Intent show(int n, Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        Activity activity = controller.get();
        Intent next = null;
        for (int step = 0; step < 100 && next == null; step++) {
            // Real time passes too, so that the content server's answers arrive while the screen runs.
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(activity.getApplication()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(activity).getNextStartedActivity();
            }
        }
        save(n, activity);
        if (next != null) {
            System.out.println("  routes to " + next + " " + next.getExtras());
        }
        return next;
    }

    private static void save(int n, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + n + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + n + ": " + activity.getClass().getName() + " -> " + file);
    }
}
