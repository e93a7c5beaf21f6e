/*
 * Epoxy list model for one supporter cell in a PK room, holding a Support, three ints and a
 * no-argument callback. Builder names map onto base accessors, each called after onMutation.
 * setCamp writes the gravity type, setSupporterPlaceholderFirst the placeholder resource,
 * setCampType the first badge resource, and setOnFinish the onClickListener field. All five values
 * enter equals and hashCode, so the hash recorded at addTo and checked again in the bind hooks
 * notices a change to any of them.
 */
package app.pk.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.pelridor.xchat_core.bean.Support;
import com.minevo.mobile.component.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * pk直播间
 */
public class PkSupporterModel extends PkSupporterBaseModel
        implements GeneratedModel<ViewBindingHolder>, PkSupporterBuilder {

    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        // Records the hash over all five values once the base add is done.
        addWithDebugValidation(holder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PkSupporterModel)) return false;
        if (!super.equals(o)) return false;
        PkSupporterModel that = (PkSupporterModel) o;
        // The three ints are compared directly; the supporter and the listener use their own
        // equals.
        if (getPlaceholderRes() != that.getPlaceholderRes())
            return false;
        if (getGravityType() != that.getGravityType()) return false;
        if (model != null ? !model.equals(that.model) : that.model != null)
            return false;
        if (getFirstBadgeRes() != that.getFirstBadgeRes()) return false;
        // A new function object passed to setOnFinish that does not override equals makes this
        // model unequal to the previous one.
        if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        // Example: base hash 0, placeholder 2, gravity 1, null supporter, badge 3 and no listener
        // give 2, then 31*2+1 = 63, then 31*63 = 1953, then 31*1953+3 = 60546, then 31*60546 =
        // 1876926.
        result = result + getPlaceholderRes();
        result = 31 * result + getGravityType();
        result = 31 * result + (model != null ? model.hashCode() : 0);
        result = 31 * result + getFirstBadgeRes();
        result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
        return result;
    }

    @Override
    public PkSupporterModel setCamp(int value) {
        onMutation();
        // The camp value is kept as the gravity type; no separate camp field exists.
        setGravityType(value);
        return this;
    }

    @Override
    public PkSupporterModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public PkSupporterModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public PkSupporterModel setSupporter(Support supporter) {
        onMutation();
        // A null supporter is accepted and counts as equal to another null supporter.
        this.model = supporter;
        return this;
    }

    @Override
    public PkSupporterModel setOnFinish(Function0<Unit> onFinish) {
        onMutation();
        // Unlike the int setters, this writes the field directly instead of going through a base
        // setter.
        this.onClickListener = onFinish;
        return this;
    }

    @Override
    public void handlePostBind(ViewBindingHolder holder, int position) {
        // Reports a bind that changed any of the five values.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller,
                   ViewBindingHolder holder, int position) {
        // Reports a setter called after addTo and before this cell was bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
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
    public PkSupporterModel setSupporterPlaceholderFirst(int value) {
        onMutation();
        // Stored as the placeholder resource value and compared as a plain int.
        setPlaceholderRes(value);
        return this;
    }

    @Override
    public PkSupporterModel setCampType(int value) {
        onMutation();
        // Stored as the first badge resource; there is no separate camp type field.
        setFirstBadgeRes(value);
        return this;
    }

    @Override
    public String toString() {
        return "PkSupporterWithHolder_{" +
                "supporterPlaceholderFirst=" + getPlaceholderRes() +
                ", supporterPlaceholder=" + getGravityType() +
                ", model=" + model +
                ", campType=" + getFirstBadgeRes() +
                "}" + super.toString();
    }

}
