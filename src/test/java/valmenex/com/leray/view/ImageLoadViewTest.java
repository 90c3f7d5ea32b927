/*
 * Checks that loadDynamicHeaderRounds shows a square picture cropped to a circle. The test writes
 * a 100×100 all-red PNG to the cache folder, loads it by path into a new ImageLoadView and polls
 * the main looper until the view holds a BitmapDrawable. It then reads two pixels of that bitmap.
 * Native graphics mode makes bitmap compression, decoding and pixel reads real.
 */
package valmenex.com.leray.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.facebook.soloader.SoLoader;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** A square picture loaded as a dynamic's round header is shown cropped to a circle. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoadViewTest {

    @BeforeClass
    public static void noNativeLibraries() {
        // Lets SoLoader work under Robolectric without loading native libraries.
        SoLoader.setInTestMode();
    }

    @Test
    public void dynamicHeaderIsCroppedToACircle() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The picture is fully opaque red, so any transparent pixel in the result can only come
        // from the crop.
        Bitmap square = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        square.eraseColor(Color.RED);
        File png = new File(activity.getCacheDir(), "square.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            square.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageLoadView view = new ImageLoadView(activity);
        view.loadDynamicHeaderRounds(png.getPath(), 0);
        // Up to 200 polls of 50 ms each, about 10 s, until the loaded bitmap is set on the view.
        for (int i = 0; i < 200 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The centre (50, 50) lies inside the circle and stays red; the corner (0, 0) lies outside
        // it and must have alpha 0.
        assertEquals(Color.RED, shown.getPixel(50, 50));
        assertEquals(0, Color.alpha(shown.getPixel(0, 0)));
    }
}
