/*
 * Epoxy model around UserApplyWithHolder: the builder setters store the data model, lifecycle
 * scope and callbacks in the base class, and equals and hashCode compare those values so Epoxy can
 * tell when an item changed. Each setter calls x0 first, then assigns and returns this for
 * chaining. The bind hooks check that the model was not changed after being added to a controller
 * or during binding. Callback setters map to slots with other names: setOnBind to disconnect,
 * setOnUnbind to agree, setOnVisibilityChanged to reject and setOnVisibilityStateChanged to item
 * click.
 */
package com.minevo.mobile.room.avlink.holder;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.minevo.mobile.component.epoxy.ViewBindingHolder;
import com.minevo.mobile.room.avlink.model.UserApplyModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class UserApplyWithHolderModel extends UserApplyWithHolder implements GeneratedModel<ViewBindingHolder>, UserApplyWithHolderBuilder {
    @Override
    public UserApplyWithHolderModel setOnBind(Function0<Unit> onBind) {
        x0();
        // Stored as the disconnect listener, which equals and hashCode read through
        // getOnDisconnectListener.
        super.setOnDisconnectListener(onBind);
        return this;
    }

    @Override
    public UserApplyWithHolderModel setOnVisibilityChanged(Function0<Unit> onVisibilityChanged) {
        x0();
        // Stored in the reject listener slot.
        super.setOnRejectListener(onVisibilityChanged);
        return this;
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, ViewBindingHolder viewBindingHolder) {
        super.onVisibilityChanged(f, f2, i, i2, viewBindingHolder);
    }

    @Override
    public void onVisibilityStateChanged(int i, ViewBindingHolder viewBindingHolder) {
        super.onVisibilityStateChanged(i, viewBindingHolder);
    }

    @Override
    public void F0(ViewBindingHolder viewBindingHolder) {
        super.F0(viewBindingHolder);
    }

    @Override
    public void e0(EpoxyController controller) {
        super.e0(controller);
        f0(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only another UserApplyWithHolderModel, for which base-class equality also holds, can
        // match; subclass instances also pass the instanceof check.
        if (!(obj instanceof UserApplyWithHolderModel) || !super.equals(obj)) {
            return false;
        }
        UserApplyWithHolder holder = (UserApplyWithHolderModel) obj;
        holder.getClass();
        UserApplyModel model = this.model;
        // Each value below is compared null-safely: two nulls match, a null against a non-null
        // does not, and otherwise equals decides.
        if (model == null ? holder.model != null : !model.equals(holder.model)) {
            return false;
        }
        if (getOnRejectListener() == null ? holder.getOnRejectListener() != null : !getOnRejectListener().equals(holder.getOnRejectListener())) {
            return false;
        }
        if (getOnAgreeListener() == null ? holder.getOnAgreeListener() != null : !getOnAgreeListener().equals(holder.getOnAgreeListener())) {
            return false;
        }
        if (getOnDisconnectListener() == null ? holder.getOnDisconnectListener() != null : !getOnDisconnectListener().equals(holder.getOnDisconnectListener())) {
            return false;
        }
        if (getOnItemClickListener() == null ? holder.getOnItemClickListener() != null : !getOnItemClickListener().equals(holder.getOnItemClickListener())) {
            return false;
        }
        if (getLifecycleOwner() == null ? holder.getLifecycleOwner() != null : !getLifecycleOwner().equals(holder.getLifecycleOwner())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the base hash with a large multiplier before adding the model, then folds in each
        // listener and the lifecycle owner with the usual factor 31; null values add 0, which
        // keeps hashCode in line with the null-safe equals.
        int hashCode = (super.hashCode() * 28629151) + (this.model != null ? this.model.hashCode() : 0);
        return (((((((((hashCode * 31) + (getOnRejectListener() != null ? getOnRejectListener().hashCode() : 0)) * 31) + (getOnAgreeListener() != null ? getOnAgreeListener().hashCode() : 0)) * 31) + (getOnDisconnectListener() != null ? getOnDisconnectListener().hashCode() : 0)) * 31) + (getOnItemClickListener() != null ? getOnItemClickListener().hashCode() : 0)) * 31) + (getLifecycleOwner() != null ? getLifecycleOwner().hashCode() : 0);
    }

    @Override
    public void handlePostBind(ViewBindingHolder viewBindingHolder, int i) {
        // Epoxy's check throws with this message if the model's state changed during the bind call
        // at position i.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ViewBindingHolder viewBindingHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public String toString() {
        // Lists only the model and the lifecycle owner, then the base class text; the callbacks
        // are left out.
        return "UserApplyWithHolder_{model=" + this.model + ", lifecycleScope=" + getLifecycleOwner() + "}" + super.toString();
    }

    @Override
    public UserApplyWithHolderModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public UserApplyWithHolderModel setIds(Number... numArr) {
        // The varargs ids go to Epoxy's id(Number...), which combines them into the model's single
        // id.
        super.id(numArr);
        return this;
    }

    @Override
    public UserApplyWithHolderModel setLifecycleScope(LifecycleCoroutineScope owner) {
        x0();
        // The scope is kept as the lifecycle owner, which equals, hashCode and toString read
        // through getLifecycleOwner.
        super.setLifecycleOwner(owner);
        return this;
    }

    @Override
    public UserApplyWithHolderModel setModel(UserApplyModel userApplyModel) {
        x0();
        // Assigned directly to the inherited model field that equals, hashCode and toString read.
        this.model = userApplyModel;
        return this;
    }

    @Override
    public UserApplyWithHolderModel setOnVisibilityStateChanged(Function0<Unit> onVisibilityStateChanged) {
        x0();
        // Stored in the item click listener slot.
        super.setOnItemClickListener(onVisibilityStateChanged);
        return this;
    }

    @Override
    public UserApplyWithHolderModel setOnUnbind(Function0<Unit> onUnbind) {
        x0();
        // Stored in the agree listener slot.
        super.setOnAgreeListener(onUnbind);
        return this;
    }
}
