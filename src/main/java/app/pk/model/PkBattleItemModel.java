/*
 * Epoxy list model that shows one gift entry and forwards item clicks to a Kotlin callback taking
 * an Integer. Callers chain id, setGift and setItemCallback, then add the model to an
 * EpoxyController. Each setter calls onMutation first, so Epoxy can check that the model may still
 * change. Equality and hash cover the base state, the gift and the click listener. The pre-bind
 * and post-bind hooks compare the hash with the one recorded when the model was added.
 */
package app.pk.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.pelridor.xchat_core.bean.GiftInfo;
import com.minevo.mobile.component.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * pk直播间
 */
public class PkBattleItemModel extends PkBattleBaseModel
        implements GeneratedModel<ViewBindingHolder>, PkBattleItemBuilder {


    @Override
    public PkBattleItemModel id(Number... ids) {
        // Only narrows the return type so chained calls keep this class; the base turns the
        // numbers into the model id.
        super.id(ids);
        return this;
    }

    @Override
    public PkBattleItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public PkBattleItemModel setGift(GiftInfo gift) {
        // Runs before the write, so a change made after the model was added to a controller is
        // caught instead of passing unnoticed.
        onMutation();
        this.model = gift;
        return this;
    }

    @Override
    public PkBattleItemModel setItemCallback(Function1<? super Integer, Unit> itemCallback) {
        onMutation();
        setOnClickListener(itemCallback);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PkBattleItemModel)) return false;
        if (!super.equals(o)) return false;
        PkBattleItemModel that = (PkBattleItemModel) o;
        if (model != null ? !model.equals(that.model) : that.model != null) return false;
        // A new function object that does not override equals makes this model unequal to the
        // previous one, so the diff treats the row as changed.
        if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        // Example: base hash 1, gift hash 5 and no listener give (28629151+5)*31+0 = 887503836.
        // Int arithmetic wraps on overflow; the result only has to be the same for equal models.
        result = result + (model != null ? model.hashCode() : 0);
        result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
        return result;
    }

    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        // Records the hash right after the base has added the model; both bind hooks below compare
        // against that value.
        addWithDebugValidation(holder);
    }

    @Override
    public void handlePostBind(ViewBindingHolder holder, int position) {
        // Reports a bind that itself changed a value feeding hashCode.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller,
                   ViewBindingHolder holder, int position) {
        // Catches a setter called after addTo but before this row was bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(ViewBindingHolder holder) {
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
        // Prints only the gift; the listener is left out.
        return "PkBattleItemWithHolder_{" +
                "model=" + model +
                "}" + super.toString();
    }

}
