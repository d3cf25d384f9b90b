/*
 * Renders the launcher screen without a window. start() gives the decor view a fixed 720x1280
 * size, draws it into a bitmap written as PNG, then printTexts walks the view tree depth-first in
 * child order.
 */
package com.pelvovex.bigben;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvovex.bigben.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start, not a test of the run: starts the stand-in server, creates SysApplication and the
 * launcher MainActivity, saves target/start.png and prints the texts on screen.
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        MainActivity home = start(MainActivity.class);
        View screen = home.getWindow().getDecorView();
        // With no real window, the view tree has no size until it is measured and laid out.
        // Drawing before these two steps would give an empty image.
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream("target/start.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // If the bigben.server property is not set, this prints "null".
        System.out.println("Big Ben started against " + System.getProperty("bigben.server") + "; screenshot target/start.png");
        printTexts(screen);
    }

    private static void printTexts(View view) {
        // isShown skips views hidden themselves or under a hidden ancestor, and empty texts are
        // skipped too.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
