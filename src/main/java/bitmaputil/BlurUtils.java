package bitmaputil;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Bitmap sizing for the blurred seat backgrounds.
 */
public final class BlurUtils {

    private BlurUtils() {
    }

    /**
     * A copy of source at width x height; a positive cornerRadius rounds its corners by that many
     * pixels. A null source, or a size below 1, gives source back.
     */
    public static Bitmap scaleBitmap(Bitmap source, int width, int height, int cornerRadius) {
        if (source == null || width < 1 || height < 1) {
            return source;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        if (cornerRadius <= 0) {
            return scaled;
        }
        Bitmap rounded = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(rounded).drawRoundRect(new RectF(0, 0, width, height), cornerRadius, cornerRadius, paint);
        return rounded;
    }

    /**
     * source scaled, keeping its proportions, so that its longer side is size pixels. A null
     * source, or a size below 1, gives source back.
     */
    public static Bitmap fitToSize(Bitmap source, int size) {
        if (source == null || size < 1 || source.getWidth() < 1 || source.getHeight() < 1) {
            return source;
        }
        float scale = (float) size / Math.max(source.getWidth(), source.getHeight());
        int width = Math.max(1, Math.round(source.getWidth() * scale));
        int height = Math.max(1, Math.round(source.getHeight() * scale));
        return Bitmap.createScaledBitmap(source, width, height, true);
    }
}
