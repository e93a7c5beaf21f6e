/*
 * Epoxy list model holding one CampSupportersModel for a PK supporters list. The model setter
 * calls onMutation before writing, and addTo records the hash after the base add. Both bind hooks
 * recompute hashCode to detect any change since then. Because equality and hash use only the base
 * state and the model, replacing the model with an equal object leaves the row unchanged.
 */
package app.pk.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.minevo.mobile.component.epoxy.ViewBindingHolder;
import com.minevo.mobile.room.audio.pk.model.CampSupportersModel;

/**
 * pk直播间
 */
public class PkCampSupportersListModel extends PkCampSupportersBaseModel
        implements GeneratedModel<ViewBindingHolder>, PkCampSupportersBuilder {

    @Override
    public PkCampSupportersListModel id(Number... ids) {
        // Only narrows the return type for chaining; the base sets the id from the numbers.
        super.id(ids);
        return this;
    }

    @Override
    public PkCampSupportersListModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public PkCampSupportersListModel model(CampSupportersModel model) {
        // A null model is accepted; equals, hashCode and toString all handle it.
        onMutation();
        this.model = model;
        return this;
    }

    /**
     * Equality rests on the base state and model only, so a list change is noticed only
     * if model' own equals sees it.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PkCampSupportersListModel)) return false;
        if (!super.equals(o)) return false;
        PkCampSupportersListModel that = (PkCampSupportersListModel) o;
        if (model != null ? !model.equals(that.model) : that.model != null)
            return false;
        return true;
    }

    /**
     * A null model adds 0, giving h*31^5 for a base hash h.
     */
    @Override
    public int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        // Example: base hash 2 and model hash 7 give 2*28629151 = 57258302, plus 7 = 57258309.
        result = result + (model != null ? model.hashCode() : 0);
        return result;
    }

    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        // Captures the hash once the base add is done; a model(...) call after this shows up in
        // the bind checks.
        addWithDebugValidation(holder);
    }

    @Override
    public void handlePostBind(ViewBindingHolder holder, int position) {
        // Reports a bind that changed the model, which shows as a different hashCode.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller,
                   ViewBindingHolder holder, int position) {
        // Reports a change made between addTo and bind, for example a model(...) call after
        // adding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public void unbind(ViewBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float
            percentVisibleWidth, int totalHeight, int totalWidth, ViewBindingHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeight, totalWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public String toString() {
        // The base toString is appended after the closing brace.
        return "PkCampSupportersListWithHolder_{" +
                "model=" + model +
                "}" + super.toString();
    }

}
