package upload;

import app.ui.view.UploadImageView;

/**
 * What an UploadImageView does with an upload result it does not handle itself: nothing, as the
 * interface's own default.
 */
public final class UploadStatusHelper {

    private UploadStatusHelper() {
    }

    public static void setupUploadImageStatus(UploadImageView view, boolean status, String url) {
    }
}
