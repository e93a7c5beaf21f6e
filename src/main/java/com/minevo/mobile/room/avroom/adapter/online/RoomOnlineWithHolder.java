/*
 * Epoxy model for one entry of the room online list, extending AudioRoomOnlineModel with chained
 * setters for rank, avatar and click listener. Each setter calls x0 before writing its field and
 * returns this, so a controller can configure a model in one expression. addTo registers the model
 * for debug validation, and the pre-bind and post-bind hooks then check that its state has not
 * changed since it was added or during binding. equals and hashCode add rank, avatar and listener
 * to the parent's values, and Epoxy compares these when it diffs models.
 */
package com.minevo.mobile.room.avroom.adapter.online;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.minevo.mobile.component.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class RoomOnlineWithHolder extends AudioRoomOnlineModel implements GeneratedModel<ViewBindingHolder>, RoomOnlineWithHolderBuilder {

    @Override
    public void unbind(ViewBindingHolder object) {
        super.unbind(object);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state so the validateStateHasNotChangedSinceAdded checks below have
        // something to compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePostBind(ViewBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, ViewBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }


    @Override
    public RoomOnlineWithHolder id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public RoomOnlineWithHolder ids(Number... ids) {
        // Delegates to the varargs id overload, so several numbers combine into one model id.
        super.id(ids);
        return this;
    }


    @Override
    public RoomOnlineWithHolder position(int position) {
        x0();
        // The position is kept as the parent's rank, and toString, equals and hashCode all read it
        // back through getRank.
        super.setRank(position);
        return this;
    }

    @Override
    public RoomOnlineWithHolder avatar(String avatar) {
        x0();
        this.avatar = avatar;
        return this;
    }


    @Override
    public RoomOnlineWithHolder listener(Function0<Unit> listener) {
        this.x0();
        this.listener = listener;
        return this;
    }


    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeight, int totalWidth, ViewBindingHolder holder) {

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeight, totalWidth, holder);

    }

    @Override
    public void onVisibilityStateChanged(int i, ViewBindingHolder holder) {
        super.onVisibilityStateChanged(i, holder);
    }


    @Override
    public String toString() {
        return "RoomOnlineWithHolder_{" +
                "position=" + getRank() +
                ", avatar=" + avatar +
                "}" +
                super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RoomOnlineWithHolder)) return false;
        if (!super.equals(o)) return false;
        RoomOnlineWithHolder that = (RoomOnlineWithHolder) o;

        if (getRank() != that.getRank()) return false;
        if (avatar != null ? !avatar.equals(that.avatar) : that.avatar != null) return false;
        // A listener recreated on each build counts as a change unless its own equals treats the
        // two objects as equal.
        if (listener != null ? !listener.equals(that.listener) : that.listener != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 28629151 * result + getRank();
        result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
        result = 31 * result + (listener != null ? listener.hashCode() : 0);
        return result;
    }

}
