/*
 * Backs a grid for editing a user's photos, optionally led by an add tile at position 0, with a
 * per-photo badge whose visibility follows showDelete. getView reuses rows through a
 * ModifyViewHolder kept as the view's tag and reattaches click listeners on every call. Taps go to
 * a PhotoModifyListener as onDelete or onPreview with the grid position. The photo list is held by
 * reference, and getItem and getItemId carry no data.
 */
package user.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.pelridor.xchat_core.bean.UserPhoto;
import com.pelridor.xchat_core.utils.ImageLoadEngineKt;
import com.minevo.mobile.R;

import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {
    private Context context;
    private PhotoModifyListener listener;
    private List<UserPhoto> photos;
    private boolean showAddButton = false;
    private boolean showDelete;

    public PhotoGridAdapter(Context context, List<UserPhoto> list, PhotoModifyListener photoModifyListener) {
        this.context = context;
        this.photos = list;
        this.listener = photoModifyListener;
    }

    private void onDeleteClick(int i, View view) {
        PhotoModifyListener photoModifyListener = this.listener;
        if (photoModifyListener != null) {
            photoModifyListener.onDelete(i);
        }
    }

    private void onImageClick(int i, View view) {
        PhotoModifyListener photoModifyListener = this.listener;
        if (photoModifyListener != null) {
            photoModifyListener.onPreview(i);
        }
    }

    /**
     * Like setShowAddButton, this only stores the flag; the grid changes once notifyDataSetChanged
     * or a new layout pass rebinds rows.
     */
    public void setShowDelete(boolean show) {
        this.showDelete = show;
    }

    public void setShowAddButton(boolean show) {
        this.showAddButton = show;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. With the add tile, 2 photos give 3 cells and null gives 1;
        // without it, they give 2 and 0.
        if (this.showAddButton) {
            List<UserPhoto> list = this.photos;
            if (list == null) {
                return 1;
            }
            return list.size() + 1;
        }
        List<UserPhoto> list = this.photos;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Always null here, and getItemId always 0; rows are built straight from the photos list
        // by position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ModifyViewHolder modifyViewHolder;
        View itemView = convertView;
        if (itemView == null) {
            modifyViewHolder = new ModifyViewHolder();
            // Inflated without a parent, so the root layout params from the XML are not applied
            // and the grid assigns its own.
            itemView = LayoutInflater.from(this.context).inflate(R.layout.list_item_user_photos_modify, (ViewGroup) null);
            // The holder's deleteView field gets the iv_user_photo image and its photoView field
            // gets the iv_photo_delete badge. The rest of getView uses them in that sense.
            modifyViewHolder.setDeleteView((ImageView) itemView.findViewById(R.id.iv_user_photo));
            modifyViewHolder.setPhotoView((ImageView) itemView.findViewById(R.id.iv_photo_delete));
            itemView.setTag(modifyViewHolder);
        } else {
            modifyViewHolder = (ModifyViewHolder) itemView.getTag();
        }
        // Set on every call, because a recycled row may now stand for another position. Clicks on
        // deleteView call onDelete and clicks on photoView call onPreview, each with the grid
        // position, so with the add tile shown photo index i arrives as i + 1.
        modifyViewHolder.getDeleteView().setOnClickListener(v -> onDeleteClick(position, v));
        modifyViewHolder.getPhotoView().setOnClickListener(v -> onImageClick(position, v));
        // With the add button shown, position 0 is the button and photos are shifted by one
        if (this.showAddButton) {
            if (position == 0) {
                // The add tile only swaps in the add icon; the click listeners set above still
                // fire for it with position 0.
                modifyViewHolder.getDeleteView().setImageResource(R.mipmap.icon_add_photo);
                // The add tile never shows the badge.
                modifyViewHolder.getPhotoView().setVisibility(View.GONE);
            } else {
                // Position 1 maps to photos index 0.
                UserPhoto userPhoto = this.photos.get(position - 1);
                ImageLoadEngineKt.loadPicture(modifyViewHolder.getDeleteView(), this.context, userPhoto.getPhotoUrl(), 220, 200, Integer.valueOf(R.drawable.ic_room_cover_placeholder), Integer.valueOf(R.drawable.ic_room_cover_placeholder), ConvertUtils.dp2px(10.0f), false, true, true);
                // Visibility is set both ways because a recycled row may still carry the
                // visibility from its previous position.
                if (this.showDelete) {
                    modifyViewHolder.getPhotoView().setVisibility(View.VISIBLE);
                } else {
                    modifyViewHolder.getPhotoView().setVisibility(View.GONE);
                }
            }
        } else {
            UserPhoto userPhoto = this.photos.get(position);
            ImageLoadEngineKt.loadPicture(modifyViewHolder.getDeleteView(), this.context, userPhoto.getPhotoUrl(), 220, 200, Integer.valueOf(R.drawable.ic_room_cover_placeholder), Integer.valueOf(R.drawable.ic_room_cover_placeholder), ConvertUtils.dp2px(10.0f), false, true, true);
            if (this.showDelete) {
                modifyViewHolder.getPhotoView().setVisibility(View.VISIBLE);
            } else {
                modifyViewHolder.getPhotoView().setVisibility(View.GONE);
            }
        }
        return itemView;
    }

    public interface PhotoModifyListener {
        void onPreview(int i);

        void onDelete(int i);
    }

    /**
     * Caches the two views found at inflation so that later getView calls skip findViewById.
     */
    static class ModifyViewHolder {
        private ImageView deleteView;
        private ImageView photoView;

        ModifyViewHolder() {
        }

        public ImageView getPhotoView() {
            return this.photoView;
        }

        public ImageView getDeleteView() {
            return this.deleteView;
        }

        public void setPhotoView(ImageView imageView) {
            this.photoView = imageView;
        }

        public void setDeleteView(ImageView imageView) {
            this.deleteView = imageView;
        }
    }
}
