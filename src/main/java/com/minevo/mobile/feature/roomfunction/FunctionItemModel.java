/*
 * Epoxy model for a single room-function grid cell. It holds a RoomFuncInfo and a Kotlin click
 * callback, both set through the FunctionItemBuilder chain. Each setter calls onMutation first so
 * Epoxy can reject changes made after the model was added. The pre- and post-bind hooks check that
 * nothing changed around binding. equals and hashCode cover both fields, so Epoxy decides whether
 * a cell needs rebinding from its data and its callback.
 */
package com.minevo.mobile.feature.roomfunction;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.pelridor.xchat_core.bean.RoomFuncInfo;
import com.minevo.mobile.component.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FunctionItemModel extends BaseRoomFunctionItemModel implements GeneratedModel<ViewBindingHolder>, FunctionItemBuilder {

    @Override
    public void bind(ViewBindingHolder viewBindingHolder) {
        super.bind(viewBindingHolder);
    }

    @Override
    public void handlePostBind(ViewBindingHolder viewBindingHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ViewBindingHolder viewBindingHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public FunctionItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FunctionItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FunctionItemModel that = (FunctionItemModel) o;
        // RoomFuncInfo equality decides whether Epoxy sees the cell as unchanged between builds.
        if (roomFunctionModel != null ? !roomFunctionModel.equals(that.roomFunctionModel) : that.roomFunctionModel != null) {
            return false;
        }
        // Lambdas compare by identity, so a click callback that is newly created on every build
        // makes the model unequal and forces a rebind each time.
        if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
            return false;
        }
        return true;
    }

    @Override
    public FunctionItemModel setRoomFunction(RoomFuncInfo roomFunction) {
        onMutation();
        this.roomFunctionModel = roomFunction;
        return this;
    }

    @Override
    public FunctionItemModel setClickListener(Function0<Unit> clickListener) {
        onMutation();
        this.onClickListener = clickListener;
        return this;
    }

    @Override
    public FunctionItemModel setSpanSizes(Number... spanSizes) {
        // The span sizes are not stored as spans. They go to Epoxy's id(Number...), which combines
        // the numbers into the model id. For example, passing (1, 2) gives the same id as any
        // other call with (1, 2).
        super.id(spanSizes);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
                                    int visibleWidth, ViewBindingHolder viewBindingHolder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, viewBindingHolder);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode() * 28629151;
        // The hash is built in order: the parent hash times a constant, plus the function's hash,
        // times 31, plus the callback's hash. Null fields add 0.
        result = (result + (roomFunctionModel != null ? roomFunctionModel.hashCode() : 0)) * 31;
        return result + (onClickListener != null ? onClickListener.hashCode() : 0);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder viewBindingHolder) {
        super.onVisibilityStateChanged(visibilityState, viewBindingHolder);
    }

    @Override
    public String toString() {
        // toString prints the function data but not the click listener.
        return "FunctionItemWithHolder_{roomFunctionModel=" + roomFunctionModel + "}" + super.toString();
    }
}
