/*
 * Pulls a frame from a local or network video on a background AsyncTask, scales it to 480 by 480
 * pixels, saves it as a JPEG in an image folder under the public Pictures directory, and passes
 * the File to a callback on the main thread. The callback gets null on any failure.
 * createMediaFile builds timestamped paths for both the frame task and other callers, and it
 * records the latest path in a static field.
 */
package app.helper.label;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class MediaUtils {


    /**
     * Shared static state, set by every successful createMediaFile call, including the one made
     * for each extracted frame. It is left unchanged when that call returns null.
     */
    public static File lastCapturedFile = null;

    /**
     * @param path 本地路径或网络路径
     * @param fileCallback 获取第一帧后的回调
     */
    public static void extractFrame(String path, FileCallback fileCallback) {
        // Returns at once; the callback runs later on the main thread through onPostExecute.
        new FrameExtractTask(fileCallback).execute(path);
    }

    /**
     * 创建媒体文件地址
     * @param type 图片 = 1，视频 = 2
     */
    public static File createMediaFile(int type) {
        File dcimFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File albumFile = new File(dcimFile, "image");
        if (!albumFile.exists() && !albumFile.mkdirs())
            return null;
        File mediaFile;
        // The name has second resolution only, so two calls in the same second give the same path.
        // This is why the frame task deletes an existing file before writing.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        if (type == 1) {
            mediaFile = new File(albumFile.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        } else if (type == 2) {
            mediaFile = new File(albumFile.getPath() + File.separator + "VID_" + timeStamp + ".mp4");
        } else {
            return null;
        }
        lastCapturedFile = mediaFile;
        return mediaFile;
    }

    public static Bitmap scaleBitmap(float scaleWidth, float scaleHeigth, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // The arguments are target sizes in pixels, not factors. A 1920 by 1080 frame with 480,
        // 480 gets factors 0.25 and about 0.444 and becomes 480 by 480, so the aspect ratio is not
        // kept.
        matrix.postScale(scaleWidth / bitmap.getWidth(), scaleHeigth / bitmap.getHeight());
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return bitmap;
    }

    public interface FileCallback {
        void onResult(File file);
    }

    public static class FrameExtractTask extends AsyncTask<String, Integer, File> {

        private FileCallback callback;

        public FrameExtractTask(FileCallback callback) {
            this.callback = callback;
        }

        @Override
        protected File doInBackground(String... strings) {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            Bitmap bitmap;
            try {
                String path = strings[0];
                // Paths starting with http use the overload that takes request headers, here an
                // empty map; anything else is read as a local path.
                if (path.startsWith("http"))
                    media.setDataSource(path, new HashMap());
                else
                    media.setDataSource(path);
                bitmap = media.getFrameAtTime();
            } finally {
                try {
                    media.release();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
            if (bitmap == null)
                return null;
            File fileCache = createMediaFile(1);
            if (fileCache == null)
                return null;

            if (fileCache.exists())
                fileCache.delete();

            try {
                bitmap = scaleBitmap(480, 480, bitmap);
                FileOutputStream fos = new FileOutputStream(fileCache);
                try {
                    // JPEG quality is 60 out of 100.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                // A failure while writing or closing can leave a partial JPEG, so it is deleted
                // before returning null.
                fileCache.delete();
                return null;
            }

            return fileCache;
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            // A null callback is allowed; the result, including null for no frame or a failed
            // write, is then dropped.
            if (callback != null)
                callback.onResult(file);
        }

    }

}
