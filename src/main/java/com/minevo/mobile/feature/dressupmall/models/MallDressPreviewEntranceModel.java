/*
 * Epoxy model for a preview entrance row that carries a vgg URL, an avatar, a user name and two
 * integer levels. Callers chain the builder setters, then addTo registers the model with a
 * controller, and the pre- and post-bind hooks check that nothing changed after that. equals and
 * hashCode cover each of these values plus the parent's state, so Epoxy's diffing rebinds the row
 * whenever any of them differs.
 */
package com.minevo.mobile.feature.dressupmall.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.minevo.mobile.component.epoxy.ViewBindingHolder;

/**
 * Every setter calls onMutation() before it writes a field. Charm level is stored in the parent's
 * dressUpType and wealth level in its mode.
 */
public class MallDressPreviewEntranceModel extends MallDressPreviewEntranceWithHolder implements GeneratedModel<ViewBindingHolder>, MallDressPreviewEntranceModelBuilder {
    @Override
    public void unbind(ViewBindingHolder viewBindingHolder) {
        super.unbind(viewBindingHolder);
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Runs after the parent's addTo. The state recorded when the model is added is the
        // baseline that both bind-time validateStateHasNotChangedSinceAdded calls compare against.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public MallDressPreviewEntranceModel setAvatar(String str) {
        onMutation();
        this.avatar = str;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MallDressPreviewEntranceModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        MallDressPreviewEntranceModel mallDressPreviewEntranceModel = (MallDressPreviewEntranceModel) obj;
        mallDressPreviewEntranceModel.getClass();
        String str = this.vggUrl;
        // Null-safe string match: two nulls count as equal, while a null against a non-null does
        // not. The avatar and userName checks below use the same test.
        if (str == null ? mallDressPreviewEntranceModel.vggUrl != null : !str.equals(mallDressPreviewEntranceModel.vggUrl)) {
            return false;
        }
        String str4 = this.avatar;
        if (str4 == null ? mallDressPreviewEntranceModel.avatar != null : !str4.equals(mallDressPreviewEntranceModel.avatar)) {
            return false;
        }
        String str5 = this.userName;
        if (str5 == null ? mallDressPreviewEntranceModel.userName != null : !str5.equals(mallDressPreviewEntranceModel.userName)) {
            return false;
        }
        // Levels are compared through the parent getters that the level setters write to.
        if (getDressUpType() != mallDressPreviewEntranceModel.getDressUpType()) {
            return false;
        }
        return getMode() == mallDressPreviewEntranceModel.getMode();
    }

    @Override
    public MallDressPreviewEntranceModel setCharmLevel(int i) {
        onMutation();
        super.setDressUpType(i);
        return this;
    }

    @Override
    public void handlePostBind(ViewBindingHolder viewBindingHolder, int i) {
        // Fails with this message if the model's hash no longer matches the one recorded when it
        // was added, reporting position i with it.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ViewBindingHolder viewBindingHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public int hashCode() {
        // Starts from the parent's hash times a fixed multiplier. It then folds in each string
        // (null adds 0) and the two levels with the multiply-by-31 step. With all strings null,
        // charm level 2 and wealth level 3, the result is (h*31*31*31 + 2)*31 + 3 for the scaled
        // parent hash h.
        int hashCode = super.hashCode() * 28629151;
        String str = this.vggUrl;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.avatar;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.userName;
        return (((hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31) + getDressUpType()) * 31 + getMode();
    }

    @Override
    public MallDressPreviewEntranceModel id(long j) {
        // Returns this typed as the subclass, so id can sit in the same setter chain.
        super.id(j);
        return this;
    }

    @Override
    public MallDressPreviewEntranceModel setModelId(CharSequence charSequence) {
        // Forwards to the parent's CharSequence id.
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
    public MallDressPreviewEntranceModel setUserName(String str) {
        onMutation();
        this.userName = str;
        return this;
    }

    @Override
    public MallDressPreviewEntranceModel setVggUrl(String str) {
        onMutation();
        this.vggUrl = str;
        return this;
    }

    @Override
    public MallDressPreviewEntranceModel setWealthLevel(int i) {
        onMutation();
        super.setMode(i);
        return this;
    }

    @Override
    public String toString() {
        // Reports the two levels under the names charmLevel and wealthLevel, read from the parent
        // getters, then appends the parent's own string.
        return "MallDressPreviewEntranceWithHolder_{vggUrl=" + this.vggUrl + ", avatar=" + this.avatar + ", userName=" + this.userName + ", charmLevel=" + getDressUpType() + ", wealthLevel=" + getMode() + "}" + super.toString();
    }
}
