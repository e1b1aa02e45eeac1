/*
 * Walks the app from its launcher activity, following each activity the previous screen started.
 * For every screen it pumps so background calls settle, then saves a PNG and prints the visible
 * texts, doing the same for each numbered tab. Native graphics mode and a fixed 360x720 dp size
 * make the drawing produce real pixels.
 */
package com.pelsavel.friendstochat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TabHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): launches the manifest's launcher activity as the host does, follows each screen it starts, saves a PNG of
 * each (and of each tab of a tab host) under target/screens/ and prints the texts shown. Not a test: run it with -Dtest=StartApp.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartApp extends AppTest {

    @Test
    public void start() throws IOException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        // The loop ends when a screen starts no further activity; n numbers the screens for their
        // file names.
        for (int n = 1; screen != null; n++) {
            // The wait comes from the start.wait system property in milliseconds, 4000 when it is
            // unset.
            pump(Long.getLong("start.wait", 4000));
            show(screen, n + "-" + screen.getClass().getSimpleName());
            TabHost tabs = screen.findViewById(android.R.id.tabhost);
            // Tabs are walked by tags tab1, tab2 and so on until one is missing, and that tag
            // number is also the index passed to setCurrentTab.
            for (int tab = 1; tabs != null && shadowOf(tabs).getSpecByTag("tab" + tab) != null; tab++) {
                tabs.setCurrentTab(tab);
                pump(Long.getLong("start.wait", 4000));
                show(screen, n + "-" + screen.getClass().getSimpleName() + "-tab" + tab);
            }
            Intent next = shadowOf(screen).getNextStartedActivity();
            screen = next == null ? null : (Activity) Robolectric.buildActivity(classOf(next), next).setup().get();
        }
    }

    static Class<? extends Activity> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static void show(Activity screen, String name) throws IOException {
        View root = screen.getWindow().getDecorView();
        // The bitmap is at least 1x1 because createBitmap rejects a zero size, as for a view not
        // yet laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new java.io.File("target/screens").mkdirs();
        String file = "target/screens/" + name + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + name + " (" + file + ")");
        for (String text : texts(root)) {
            System.out.println("   " + text);
        }
    }
}
