/*
 * Epoxy model for a recent-contact row in the share list, holding a contact wrapper and a
 * selection callback on top of ShareRecentFriendModel2. Setters call onMutation before changing a
 * field, so Epoxy can reject changes to a model that has already been added to a controller. addTo
 * registers the model and then runs debug validation. The pre-bind and post-bind hooks check that
 * the state has not changed since the model was added. equals and hashCode cover the wrapper and
 * the selection listener, so Epoxy's diffing treats a change to either as a changed row.
 */
package com.minevo.mobile.feature.share;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.minevo.mobile.component.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Model for ShareRecentFriend.
 */
public class ShareRecentFriendWithHolder extends ShareRecentFriendModel2 implements GeneratedModel<ViewBindingHolder>, ShareRecentFriendModel {
    @Override
    public void unbind(ViewBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public ShareRecentFriendWithHolder setOnSelectionChanged(
            Function2<? super String, ? super Boolean, Unit> onSelectionChanged) {
        // onMutation has to run before the listener is stored, so that Epoxy can flag changes to a
        // model that is already added.
        onMutation();

        super.setSelectionListener(onSelectionChanged);
        return this;
    }
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePostBind(ViewBindingHolder holder,
        final int modelPosition) {
        // Repeats the added-state check after binding, which catches a setter that was called from
        // inside the bind itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", modelPosition);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShareRecentFriendWithHolder)) return false;
        if (!super.equals(o)) return false;

        ShareRecentFriendWithHolder that = (ShareRecentFriendWithHolder) o;
        // Relies on RecentContactWrapper.equals, and two null wrappers count as equal.
        if (wrapper != null ? !wrapper.equals(that.wrapper) : that.wrapper != null) {
            return false;
        }
        // Unless the listener type overrides equals, this is an identity check, so passing a fresh
        // callback object on each build makes otherwise equal models differ.
        if (getSelectionListener() != null
                ? !getSelectionListener().equals(that.getSelectionListener())
                : that.getSelectionListener() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // 28629151 == 31^5
        result = 28629151 * result + (wrapper != null ? wrapper.hashCode() : 0);
        result = 31 * result + (getSelectionListener() != null ? getSelectionListener().hashCode() : 0);
        return result;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth,
            ViewBindingHolder view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
            ViewBindingHolder view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, final ViewBindingHolder holder, final int index) {
        // Compares the current state with the state recorded when the model was added, so a change
        // made in between fails with this message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
    }

    @Override
    public ShareRecentFriendWithHolder id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ShareRecentFriendWithHolder setSpanSizes(Number... spanSizes) {
        super.id(spanSizes);
        return this;
    }

    @Override
    public ShareRecentFriendWithHolder setWrapper(
            RecentContactWrapper wrapper) {
        onMutation();
        this.wrapper = wrapper;
        return this;
    }

    @Override
    public String toString() {
        // The selection listener is not part of the text.
        return "ShareRecentFriendWithHolder_{"
                + "wrapper=" + wrapper
                + "}"
                + super.toString();
    }
}
