/*
 * Shows a user's photos in a RecyclerView, optionally led by an add tile at position 0 that shifts
 * every photo down by one. getItemCount and onBindViewHolder both depend on showAddButton to map
 * positions to list indexes. Taps on a photo or on the add tile go to a PhotoActionListener if one
 * is set.
 */
package user.photo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.pelridor.xchat_core.bean.UserPhoto;
import com.pelridor.xchat_core.utils.ImageLoadEngineKt;
import com.minevo.mobile.R;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import util.CollectionUtils;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
    private PhotoActionListener listener;
    /**
     * Taken by reference from setPhotos when non-empty, so later changes to the caller's list show
     * here after a refresh.
     */
    private List<UserPhoto> photos;
    private boolean showAddButton;

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder viewHolder, final int position) {
        // With the add button shown, position 0 is the button and photos are shifted by one
        if (showAddButton && position == 0) {
            viewHolder.photoView.setOnClickListener(this::onAddClick);
            Glide.with(viewHolder.photoView.getContext())
                    .load(R.mipmap.icon_add_photo)
                    .into(viewHolder.photoView);
            return;
        }
        // With the add tile shown, position 3 reads photos index 2.
        UserPhoto photo = this.showAddButton ? photos.get(position - 1) : photos.get(position);
        if (photo != null) {
            ImageLoadEngineKt.loadPicture(viewHolder.photoView, viewHolder.photoView.getContext(), photo.getPhotoUrl(), 220, 200, Integer.valueOf(R.drawable.ic_room_cover_placeholder), Integer.valueOf(R.drawable.ic_room_cover_placeholder), ConvertUtils.dp2px(5.0F));
            // The listener gets the adapter position, so with the add tile shown the photo at list
            // index i is reported as i + 1.
            viewHolder.photoView.setOnClickListener((v) -> {
                onPhotoClick(position, photo, viewHolder, v);
            });
        }
        // A null entry keeps its slot but is hidden.
        viewHolder.photoView.setVisibility(photo == null ? View.GONE : View.VISIBLE);
    }
    @Override
    public PhotoAdapter.PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_user_photo_new, parent, false));
    }
    /**
     * Starts with an empty list so that setPhotos can clear it in place when given an empty or
     * null list.
     */
    public PhotoAdapter() {if (this.photos == null) {this.photos = new ArrayList<>();}}
    public interface PhotoActionListener {void onItemClick(int position, UserPhoto photo, ImageView imageView);void onAddClick();}

    public void setListener(PhotoActionListener listener) {this.listener = listener;}
    public List<UserPhoto> getPhotos() {return this.photos;}
    /**
     * An empty or null argument clears the list currently held, which may be a list the caller
     * passed in earlier.
     */
    public void setPhotos(List<UserPhoto> photos) {if (CollectionUtils.isNotEmpty(photos)) {this.photos = photos;} else {this.photos.clear();}notifyDataSetChanged();}
    public boolean isAddButtonShown() {return this.showAddButton;}
    /**
     * Does not call notifyDataSetChanged; the change shows after the next refresh, such as a
     * setPhotos call.
     */
    public void setAddButtonShown(boolean show) {this.showAddButton = show;}
    @Override
    public int getItemCount() {return this.showAddButton ? (CollectionUtils.isEmpty(this.photos) ? 1 : this.photos.size() + 1) : (CollectionUtils.isEmpty(this.photos) ? 0 : this.photos.size());}

    private void onPhotoClick(int position, UserPhoto photo, PhotoAdapter.PhotoViewHolder viewHolder, View viewx) {
        if (this.listener != null) {
            if (this.showAddButton) {this.listener.onItemClick(position, photo, viewHolder.photoView);} else {this.listener.onItemClick(position, photo, viewHolder.photoView);}
        }
    }
    private void onAddClick(View viewx) {
        if (this.listener != null) {this.listener.onAddClick();}
    }
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView photoView;
        public PhotoViewHolder(@NonNull View itemView) {super(itemView);this.photoView = itemView.findViewById(R.id.iv_user_photo);}
    }
}
