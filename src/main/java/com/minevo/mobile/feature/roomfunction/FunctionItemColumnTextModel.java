/*
 * Epoxy model for a room-function column that shows a text label. It extends
 * RoomFunctionColumnModel with a builder setter for columnText and Epoxy's pre/post-bind checks,
 * which fail if the model changes after it was added to a controller. equals and hashCode add
 * columnText to the parent's fields, so a changed label makes Epoxy treat the model as changed and
 * rebind it. setDescription has no separate description field: it feeds the value into the model
 * id.
 */
package com.minevo.mobile.feature.roomfunction;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.minevo.mobile.component.epoxy.ViewBindingHolder;

public class FunctionItemColumnTextModel extends RoomFunctionColumnModel implements GeneratedModel<ViewBindingHolder>, FunctionItemTextBuilder {

    @Override
    public void bind(ViewBindingHolder viewBindingHolder) {
        super.bind(viewBindingHolder);
    }

    @Override
    public FunctionItemColumnTextModel setColumnText(String columnText) {
        // onMutation() must run before the field changes. Epoxy uses it to reject edits made after
        // the model was added to a controller.
        onMutation();
        this.columnText = columnText;
        return this;
    }

    @Override
    public void handlePostBind(ViewBindingHolder viewBindingHolder, int position) {
        // Detects a model that was changed by its own bind call, which would leave the view and
        // the model out of step.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ViewBindingHolder viewBindingHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public FunctionItemColumnTextModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public FunctionItemColumnTextModel setDescription(CharSequence description) {
        // The description is not stored. It goes to super.id(CharSequence), which derives the
        // model id from the text, so two items with the same description get the same id.
        super.id(description);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
                                    int visibleWidth, ViewBindingHolder viewBindingHolder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, viewBindingHolder);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation lets Epoxy, in debug builds, catch later changes to this model
        // once it belongs to the controller.
        addWithDebugValidation(controller);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder viewBindingHolder) {
        super.onVisibilityStateChanged(visibilityState, viewBindingHolder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FunctionItemColumnTextModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FunctionItemColumnTextModel that = (FunctionItemColumnTextModel) o;
        // Two null labels count as equal, and a null label never equals a non-null one.
        if (columnText != null ? !columnText.equals(that.columnText) : that.columnText != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The parent hash is scaled by a constant before the label's hash is added; a null label
        // adds 0.
        int result = super.hashCode() * 28629151;
        return result + (columnText != null ? columnText.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "FunctionItemColumnTextWithHolder_{columnText=" + columnText + "}" + super.toString();
    }
}
