/*
 * Shows medals in a RecyclerView, one item each, with a name, an image that is greyed out when the
 * medal is not owned, and, in selectable mode, a frame that marks selected medals. The caller
 * supplies the medal list, the selected list, the selectable flag and the click listener through
 * setters. None of the setters calls a notify method, so the caller must refresh the adapter after
 * changing them. Selection is matched by medal id, not by object identity.
 */
package com.minevo.mobile.feature.usermedal;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.xchat_core.bean.Medal;
import com.pelridor.xchat_core.utils.ImageLoadEngineKt;
import com.minevo.mobile.R;

import java.util.List;

import util.CollectionUtils;

public class MedalAdapter extends RecyclerView.Adapter<MedalAdapter.MedalViewHolder> {

    private final Context context;
    private boolean selectable = false;
    private List<Medal> medals;
    private List<Medal> selectedMedals;
    private OnMedalClickListener listener;

    public MedalAdapter(Context context) {
        this.context = context;
    }

    /**
     * Compares getId() values with ==. Returns false when selectedMedals is null or empty, so with
     * no selection list every medal draws as unselected.
     */
    private boolean isSelected(Medal medal) {
        if (!CollectionUtils.isEmpty(selectedMedals)) {
            for (Medal selectedMedal : selectedMedals) {
                if (selectedMedal.getId() == medal.getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clicks are dropped when no listener has been set.
     */
    private void onItemClick(int position, Medal medal, View view) {
        if (listener != null) {
            listener.onMedalClick(position, medal);
        }
    }

    @NonNull
    @Override
    public MedalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_user_medal, parent, false);
        return new MedalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MedalViewHolder holder, int position) {
        // medals is non-null here because getItemCount returns 0 for a null list. position is
        // captured by the click lambda, so the listener receives the position from the time of
        // binding.
        final Medal medal = medals.get(position);
        MedalViewHolder.getRootLayout(holder).setOnClickListener(view -> onItemClick(position, medal, view));
        // The first achievement detail's name wins over the medal's own name.
        if (CollectionUtils.isNotEmpty(medal.getAchievementDetail())) {
            MedalViewHolder.getNameView(holder).setText(medal.getAchievementDetail().get(0).getName());
        } else {
            MedalViewHolder.getNameView(holder).setText(medal.getName());
        }
        // Saturation 0 renders the image in greyscale for medals the user does not have. The else
        // branch clears the filter, because a recycled holder would otherwise keep the grey filter
        // from an earlier medal.
        if (!medal.isHave()) {
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);
            ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
            MedalViewHolder.getMedalImage(holder).setColorFilter(colorMatrixColorFilter);
        } else {
            MedalViewHolder.getMedalImage(holder).setColorFilter(null);
        }
        // Requests the picture at 300 by 300 into the holder's image view.
        ImageLoadEngineKt.loadPicture(MedalViewHolder.getMedalImage(holder), holder.itemView.getContext(),
                medal.getUrl(),
                300,
                300
        );
        // box4 frames a selected medal and box3 an unselected one. When selection is off, the
        // background is cleared so recycled holders lose any earlier frame.
        if (selectable) {
            if (isSelected(medal)) {
                MedalViewHolder.getMedalImgLayout(holder).setBackgroundResource(R.drawable.medal_choice_box4);
            } else {
                MedalViewHolder.getMedalImgLayout(holder).setBackgroundResource(R.drawable.medal_choice_box3);
            }
        } else {
            MedalViewHolder.getMedalImgLayout(holder).setBackground(null);
        }
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items, so nothing is bound.
        if (medals == null) return 0;
        return medals.size();
    }

    public void setOnMedalClickListener(OnMedalClickListener listener) {
        this.listener = listener;
    }

    public void setMedals(List<Medal> medals) {
        this.medals = medals;
    }

    public void setSelectedMedals(List<Medal> selectedMedals) {
        this.selectedMedals = selectedMedals;
    }

    public interface OnMedalClickListener {
        void onMedalClick(int position, Medal medal);
    }

    /**
     * Looks up the four child views once per inflated item. The static accessors let the adapter
     * reach them without repeating findViewById on each bind.
     */
    public static class MedalViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView medalImage;
        private AppCompatTextView medalName;
        private View rootLayout;

        private View medalImgLayout;

        public MedalViewHolder(@NonNull View itemView) {
            super(itemView);
            medalImage = itemView.findViewById(R.id.medal_img);
            medalName = itemView.findViewById(R.id.medal_name);
            rootLayout = itemView.findViewById(R.id.root_layout);
            medalImgLayout = itemView.findViewById(R.id.ll_medal_img);
        }

        static View getMedalImgLayout(MedalViewHolder viewHolder) {
            return viewHolder.medalImgLayout;
        }

        static AppCompatTextView getNameView(MedalViewHolder medalViewHolder) {
            return medalViewHolder.medalName;
        }

        static AppCompatImageView getMedalImage(MedalViewHolder medalViewHolder) {
            return medalViewHolder.medalImage;
        }

        static View getRootLayout(MedalViewHolder medalViewHolder) {
            return medalViewHolder.rootLayout;
        }
    }
}
