package roombgview;

import app.ui.view.UploadImageView;

/**
 * The room background upload screen: told when the uploaded background has been saved.
 */
public interface RoomBgView extends UploadImageView {
    void showUploadSuccess();
}
