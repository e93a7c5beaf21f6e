/*
 * Decodes every path once in the constructor and keeps the bitmaps, so draw only scales and places
 * them. The intrinsic size is the width and height passed in, whatever the sizes of the decoded
 * images. Alpha and colour filter go to the one Paint that all faces share.
 */
package face.anim;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the result faces side by side in one row, each scaled to an equal share of width x height
 * and centred vertically. Faces whose file cannot be decoded are left out.
 */
public class Delegates extends Drawable {

    private final List<Bitmap> faces = new ArrayList<>();
    private final int width;
    private final int height;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    Delegates(Context context, List<String> facePaths, int width, int height) {
        this.width = width;
        this.height = height;
        for (String path : facePaths) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                faces.add(bitmap);
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        int count = faces.size();
        if (count == 0) {
            return;
        }
        // Integer division: 3 faces in 100 px give cells 33 px wide, leaving 1 px unused on the
        // right.
        int cellWidth = width / count;
        for (int i = 0; i < count; i++) {
            Bitmap bitmap = faces.get(i);
            // The smaller ratio keeps the aspect ratio and fits both sides: a 200x100 face in a
            // 33x60 cell scales by 0.165 to 33x16 and is placed with top (60-16)/2 = 22.
            float scale = Math.min((float) cellWidth / bitmap.getWidth(), (float) height / bitmap.getHeight());
            int w = (int) (bitmap.getWidth() * scale);
            int h = (int) (bitmap.getHeight() * scale);
            int left = i * cellWidth + (cellWidth - w) / 2;
            int top = (height - h) / 2;
            canvas.drawBitmap(bitmap, null, new Rect(left, top, left + w, top + h), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the cells can leave transparent areas around each face.
        return PixelFormat.TRANSLUCENT;
    }
}
