/*
 * Epoxy model for a headwear preview row holding an avatar, a vgg URL and one boolean effect flag.
 * Builder setters fill these before addTo registers the model, and the bind hooks then reject any
 * change made after registration. equals and hashCode include all three values and the parent's
 * state, so any difference makes Epoxy rebind the row.
 */
package com.minevo.mobile.feature.dressupmall.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.minevo.mobile.component.epoxy.ViewBindingHolder;

/**
 * Every setter calls onMutation() before it writes a field. The vggEffect flag is stored in the parent's
 * headwear field.
 */
public class MallDressPreviewHeadWearModel extends MallDressPreviewHeadwear implements GeneratedModel<ViewBindingHolder>, MallDressPreviewHeadWearModelBuilder {
    @Override
    public void unbind(ViewBindingHolder viewBindingHolder) {
        super.unbind(viewBindingHolder);
    }

    @Override
    public MallDressPreviewHeadWearModel setAvatar(String str) {
        onMutation();
        this.avatar = str;
        return this;
    }

    @Override
    public void handlePostBind(ViewBindingHolder viewBindingHolder, int i) {
        // Fails with this message if the hash recorded at addTo no longer matches after binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ViewBindingHolder viewBindingHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // The state recorded on add is the baseline for both bind-time validations.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public MallDressPreviewHeadWearModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MallDressPreviewHeadWearModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        MallDressPreviewHeadWearModel mallDressPreviewHeadWearModel = (MallDressPreviewHeadWearModel) obj;
        mallDressPreviewHeadWearModel.getClass();
        String str3 = this.avatar;
        // Strings match when both are null or equal; a single null makes the models differ.
        if (str3 == null ? mallDressPreviewHeadWearModel.avatar != null : !str3.equals(mallDressPreviewHeadWearModel.avatar)) {
            return false;
        }
        String str4 = this.vggUrl;
        if (str4 == null ? mallDressPreviewHeadWearModel.vggUrl != null : !str4.equals(mallDressPreviewHeadWearModel.vggUrl)) {
            return false;
        }
        // The flag is read back through getHeadwear, where setVggEffect stores it.
        return getHeadwear() == mallDressPreviewHeadWearModel.getHeadwear();
    }

    @Override
    public MallDressPreviewHeadWearModel setModelId(CharSequence charSequence) {
        super.id(charSequence);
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
    public int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        String str = this.avatar;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.vggUrl;
        // Parent hash scaled by a fixed multiplier, then avatar and vggUrl folded in with the
        // multiply-by-31 step (null adds 0), then the flag as 1 or 0. With both strings null and
        // the flag true, the result is h*31*31 + 1 for the scaled parent hash h.
        return ((hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31) + (getHeadwear() ? 1 : 0);
    }

    @Override
    public MallDressPreviewHeadWearModel setVggEffect(boolean z) {
        onMutation();
        // Goes through the parent setter rather than a field of this class, so getHeadwear
        // reflects the value.
        super.setHeadwear(z);
        return this;
    }

    @Override
    public MallDressPreviewHeadWearModel setVggUrl(String str) {
        onMutation();
        this.vggUrl = str;
        return this;
    }

    @Override
    public String toString() {
        return "MallDressPreviewHeadWearWithHolder_{avatar=" + this.avatar + ", vggUrl=" + this.vggUrl + ", vggEffect=" + getHeadwear() + "}" + super.toString();
    }
}
