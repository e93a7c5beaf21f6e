/*
 * A single empty default callback that reports a boolean status and a URL string.
 */
package app.ui.view;

import com.pelridor.erban.libcommon.base.IMvpBaseView;

public interface UploadImageView extends IMvpBaseView{
    default void setupUploadImageStatus(boolean status, String url) {

    }
}
