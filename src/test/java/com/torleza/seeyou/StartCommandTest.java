package com.torleza.seeyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.torleza.seeyou.ui.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The README's start command: the server stand-in starts empty, the launcher activity starts as
 * the framework starts it (storage permission granted), and what its screen shows is saved as a
 * PNG whose path is printed.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartCommandTest extends AppTest {

    static final File PNG = new File("target/start-screen.png");

    @Test
    public void theStartLeavesAPictureOfTheHomeTab() throws Exception {
        MainActivity main = launchMain().get();
        // the home list is set up half a second after the tab shows, then loads its first page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        final View hint = main.findViewById(R.id.uibase_list_hint);
        // Ends when the empty-list hint shows or the loading view is gone, meaning the first page
        // has answered either way.
        await(() -> hint.getVisibility() == View.VISIBLE || main.findViewById(R.id.uibase_list_loading).getVisibility() != View.VISIBLE);
        settle();

        View screen = main.getWindow().getDecorView();
        // The configured 360x640 dp at hdpi (1.5) makes the screen about 540x960 px.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode makes draw produce real pixels.
        screen.draw(new Canvas(picture));
        PNG.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(PNG)) {
            // The quality value is ignored for PNG, which is lossless.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The start screen is saved in " + PNG.getAbsolutePath());

        // Launching stays on the first tab.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(PNG.length() > 0);
    }
}
