/*
 * Epoxy list model for one supporter entry on a PK result screen, holding a Support object. The
 * only data setter, setSupporter, calls onMutation before writing the model field. addTo records
 * the hash after the base add, and the pre-bind and post-bind hooks recompute hashCode to catch a
 * change made after that point. equals and hashCode use only the base state and the supporter.
 */
package app.pk.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.pelridor.xchat_core.bean.Support;
import com.minevo.mobile.component.epoxy.ViewBindingHolder;

/**
 * pk直播间
 */
public class PkResultSupportersModel extends PkResultSupportersBaseModel
        implements GeneratedModel<ViewBindingHolder>, PkResultSupportersBuilder {


    @Override
    public PkResultSupportersModel id(Number... ids) {
        // Only narrows the return type for chaining; the base sets the id.
        super.id(ids);
        return this;
    }

    @Override
    public PkResultSupportersModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public PkResultSupportersModel setSupporter(Support supporter) {
        onMutation();
        // A null supporter is accepted and adds 0 to the hash.
        this.model = supporter;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PkResultSupportersModel)) return false;
        if (!super.equals(o)) return false;
        PkResultSupportersModel that = (PkResultSupportersModel) o;
        // Equality goes no further than the Support object's own equals.
        if (model != null ? !model.equals(that.model) : that.model != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        // Example: base hash 1 and supporter hash 9 give 28629151+9 = 28629160.
        result = result + (model != null ? model.hashCode() : 0);
        return result;
    }

    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        // The hash is captured after the base add; setters called later are seen by the bind
        // hooks.
        addWithDebugValidation(holder);
    }

    @Override
    public void handlePostBind(ViewBindingHolder holder, int position) {
        // Reports a bind that changed the supporter.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller,
                   ViewBindingHolder holder, int position) {
        // Reports a setSupporter call between addTo and bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(ViewBindingHolder holder) {
        // Only delegates; this class keeps no per-bind state of its own.
        super.unbind(holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeight,
                   int totalWidth, ViewBindingHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeight, totalWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public String toString() {
        // Prints the supporter, then the base text.
        return "PkResultSupportersWithHolder_{" +
                "model=" + model +
                "}" + super.toString();
    }

}
