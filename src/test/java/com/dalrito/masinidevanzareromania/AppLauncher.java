/*
 * Runs the app's launcher activity under Robolectric and reports what its first screen shows. The
 * launch intent comes from the package manager, so whichever activity the manifest marks
 * MAIN/LAUNCHER is built and taken through setup, and the main looper is drained before the list
 * is read. Only the rows attached as children are printed, so the number of shown rows can be
 * smaller than the adapter's item count. The decor view is then drawn into a bitmap and written
 * out as a PNG.
 */
package com.dalrito.masinidevanzareromania;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrito.usedcarsforsalepakistan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start (not a test; surefire runs it only when named): resolves the MAIN/LAUNCHER
 * activity from the manifest, starts it under Robolectric as a phone does, prints the rows that
 * the first screen shows and writes target/screenshot.png.
 * Run with: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
        // and the next line would then throw a NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> activityClass =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives create, start, post-create, resume and visible, so the window is attached
        // and laid out; idling the main looper afterwards runs callbacks posted during those
        // steps.
        Activity activity = Robolectric.buildActivity(activityClass, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.programmingList);
        System.out.println("Started " + activityClass.getName() + "; the home list holds "
                + list.getAdapter().getItemCount() + " rows, of which the screen shows:");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row counts as having an icon only when its image view is visible and also holds a
            // drawable, so a header row with a hidden image prints without the tag.
            boolean icon = row.findViewById(R.id.imageView).getVisibility() == View.VISIBLE
                    && ((ImageView) row.findViewById(R.id.imageView)).getDrawable() != null;
            System.out.println("  " + ((TextView) row.findViewById(R.id.textView)).getText()
                    + (icon ? "  [icon]" : ""));
        }

        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out pixel size; the configured 360 by 640 dp at
        // xhdpi's factor of 2 gives a 720 by 1280 pixel display.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, which under Maven is the
        // project folder, so the file lands in target/.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }
}
