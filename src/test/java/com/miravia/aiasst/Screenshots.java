package com.miravia.aiasst;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Draws an activity's decor view into a PNG (needs @GraphicsMode(NATIVE) on the test). */
public final class Screenshots {
    private Screenshots() {}

    public static File capture(Activity activity, File out) throws IOException {
        // let a few frames run: data binding rebinds and relayouts happen on Choreographer frames
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        View decor = activity.getWindow().getDecorView();
        // Re-measures only when a layout is pending; exact specs keep the current window size.
        if (decor.isLayoutRequested()) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, decor.getWidth(), decor.getHeight());
        }
        // ARGB_8888 keeps alpha and full color for the PNG.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        // a dialog is a window of its own: draw the one showing on top (e.g. the terms dialog on the start page)
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            // The dialog is sized to the activity's window so it draws over the whole bitmap.
            top.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
            top.layout(0, 0, decor.getWidth(), decor.getHeight());
            top.draw(canvas);
        }
        // getAbsoluteFile first, so a bare relative name still has a parent directory to create.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }
}
