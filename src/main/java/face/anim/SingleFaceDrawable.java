/*
 * Draws one face image from a file path within a fixed width by height area; the factory uses it
 * for every rolling frame and for single-face results. The constructor loads and scales the image
 * once through loadFace, storing it in a FaceCell along with the centring offsets, and draw then
 * only places that bitmap. An empty path or a file that cannot be decoded leaves the cell null,
 * and draw then paints nothing.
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
import android.text.TextUtils;

public class SingleFaceDrawable extends Drawable {
    private String path;
    private int width;
    private int height;

    private FaceCell cell;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Context context;
    private float scale;
    private  int offsetX;
    private int  offsetY;

    SingleFaceDrawable(Context context, String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
        this.context = context;
        if (!TextUtils.isEmpty(path)) {
            loadFace();
        }
    }

    /**
     * The rect always starts at the origin, so in draw its left and top add nothing and the
     * offsets alone place the bitmap.
     */
    private Rect fullRect(Bitmap bitmap){
        Rect rect = new Rect();
        rect.left = 0;
        rect.top = 0;
        rect.right = bitmap.getWidth();
        rect.bottom = bitmap.getHeight();
        return rect;
    }

    // scales the face to fit the bounds, keeping its aspect ratio, and centres it
    private void loadFace() {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Bitmap originalBitmap = originalBitmap = BitmapFactory.decodeFile(path);
        if (null == originalBitmap) {
            return;
        }
        // Taking the smaller ratio keeps both sides inside the area; for a 200 by 100 image in a
        // 100 by 60 area, scale = min(0.5, 0.6) = 0.5, giving 100 by 50.
        scale = Math.min((width+0f)/originalBitmap.getWidth(), (height+0f)/originalBitmap.getHeight());
        Bitmap bitmap = Bitmap.createScaledBitmap(originalBitmap, (int)(originalBitmap.getWidth()*scale), (int)(originalBitmap.getHeight()*scale), true);
        cell = new FaceCell(bitmap, fullRect(bitmap));
        // For the same example, offsetX = (100 - 100) / 2 = 0 and offsetY = (60 - 50) / 2 = 5.
        offsetX = (width-bitmap.getWidth())/2;
        offsetY = (height-bitmap.getHeight())/2;
        // This replaces the field's paint; because loadFace runs only from the constructor, no
        // alpha or color filter has been set on the old one yet.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void draw(Canvas canvas) {
        // Skips drawing when loading failed or the path was empty, leaving the frame blank.
        if (null == cell || FaceCell.getBitmap(cell) == null) {
            return;
        }
            canvas.drawBitmap(FaceCell.getBitmap(cell), offsetX + FaceCell.getRect(cell).left,
                offsetY + FaceCell.getRect(cell).top,  paint);
    }

    /**
     * Reports the requested area, not the scaled bitmap's size, so every frame shares the same
     * size.
     */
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
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Pairs the scaled bitmap with its origin-based rect, read through the static accessors in
     * draw.
     */
    private static class FaceCell {
        private Bitmap bitmap;
        private Rect rect;

        FaceCell(Bitmap bitmap, Rect rect) {
            this.bitmap = bitmap;
            this.rect = rect;
        }

        static Bitmap getBitmap(FaceCell cell) {
            return cell.bitmap;
        }

        static Rect getRect(FaceCell cell) {
            return cell.rect;
        }
    }
}
