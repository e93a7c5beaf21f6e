/*
 * Epoxy list model for one PK record row holding a PkRecordModel. It implements no builder
 * interface, so setRecord and the id overloads are called on this class directly and return it for
 * chaining. setRecord calls onMutation before writing. equals and hashCode cover the base state
 * plus the record, and the bind hooks use them to spot a change made since addTo.
 */
package app.pk.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.minevo.mobile.component.epoxy.ViewBindingHolder;
import com.minevo.mobile.room.audio.pk.model.PkRecordModel;

/**
 * pk直播间
 */
public class PkRecordItemModel extends PkRecordItem
        implements GeneratedModel<ViewBindingHolder> {

    @Override
    public PkRecordItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        // Records the hash after the base add; the bind hooks compare against it.
        addWithDebugValidation(holder);
    }

    public PkRecordItemModel setRecord(PkRecordModel model) {
        // Runs before the write so a change after addTo can be detected.
        onMutation();
        this.model = model;
        return this;
    }

    /**
     * Returns this class so calls such as setRecord can follow in the same chain.
     */
    public PkRecordItemModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PkRecordItemModel)) return false;
        if (!super.equals(o)) return false;
        PkRecordItemModel that = (PkRecordItemModel) o;
        // Only the record is compared beyond the base state, so two rows with equal records count
        // as the same.
        if (model != null ? !model.equals(that.model) : that.model != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        // Example: base hash 3 and a null record give 3*28629151 = 85887453.
        result = result + (model != null ? model.hashCode() : 0);
        return result;
    }

    @Override
    public void handlePostBind(ViewBindingHolder holder, int position) {
        // Reports a bind that changed the record.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller,
                   ViewBindingHolder holder,
                   int position) {
        // Reports a setRecord call made after addTo and before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(ViewBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeight, int totalWidth, ViewBindingHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeight, totalWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public String toString() {
        // Prints the record, then the base text.
        return "PkRecordWithHolder_{" +
                "model=" + model +
                "}" + super.toString();
    }

}
