/*
 * Pages user photos, building each page's image view when the pager asks for it and removing it
 * when the page is dropped.
 */
package photo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pelridor.xchat_core.user.bean.UserPhoto;
import com.pelridor.xchat_core.utils.ImageLoadUtils;

import java.util.List;

/**
 * One page a photo, fitted to the screen; tapping a photo asks to close the preview.
 */
public class PhotoPagerAdapter extends PagerAdapter {

    public interface OnCloseListener {
        void onClose();
    }

    private final Context context;
    private final List<UserPhoto> photos;
    /**
     * Optional; with none set, tapping a photo does nothing.
     */
    private OnCloseListener onCloseListener;

    public PhotoPagerAdapter(Context context, List<UserPhoto> photos) {
        this.context = context;
        this.photos = photos;
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    @Override
    public int getCount() {
        // A null list shows no pages, so instantiateItem is never asked for a page in that case.
        return photos == null ? 0 : photos.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new view is made for every page; pages are not reused, and destroyItem simply removes
        // them.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> {
            if (onCloseListener != null) {
                onCloseListener.onClose();
            }
        });
        ImageLoadUtils.loadImage(context, photos.get(position).getPhotoUrl(), imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the view that instantiateItem returned, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key is the view itself, so identity matches a view to its page.
        return view == object;
    }
}
