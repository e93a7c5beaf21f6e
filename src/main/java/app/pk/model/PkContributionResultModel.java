/*
 * Epoxy list model for one result row in a PK contribution list, built from an AudioPkUser and a
 * win flag. setAudioUser writes the model field and setWin stores the flag through setMvp, both
 * after onMutation. The user and the flag make up equals and hashCode on top of the base state.
 * The bind hooks recompute that hash and compare it with the one recorded in addTo.
 */
package app.pk.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.pelridor.xchat_core.bean.AudioPkUser;
import com.minevo.mobile.component.epoxy.ViewBindingHolder;

/**
 * pk直播间
 */
public class PkContributionResultModel extends PkContributionItem
        implements GeneratedModel<ViewBindingHolder>, PkContributionResultBuilder {

    @Override
    public PkContributionResultModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public PkContributionResultModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        // The hash is recorded only after the base add, so setters called later show up at bind
        // time.
        addWithDebugValidation(holder);
    }

    @Override
    public PkContributionResultModel setAudioUser(AudioPkUser audioUser) {
        onMutation();
        // A null user is allowed and is equal only to another null user.
        this.model = audioUser;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PkContributionResultModel)) return false;
        if (!super.equals(o)) return false;
        PkContributionResultModel that = (PkContributionResultModel) o;
        if (model != null ? !model.equals(that.model) : that.model != null) return false;
        // The win flag, read back through getMvp, is compared last and decides the result once the
        // user matches.
        return getMvp() == that.getMvp();
    }

    @Override
    public PkContributionResultModel setWin(boolean win) {
        onMutation();
        // The flag is kept under the base's mvp accessors, so getMvp is how equals, hashCode and
        // toString read it.
        super.setMvp(win);
        return this;
    }

    @Override
    public int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        result = result + (model != null ? model.hashCode() : 0);
        // Example: base hash 1, user hash 4 and win true give (28629151+4)*31+1 = 887503806.
        result = 31 * result + (getMvp() ? 1 : 0);
        return result;
    }

    @Override
    public void handlePostBind(ViewBindingHolder holder, int position) {
        // Reports a bind that altered the user or the flag.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller,
                   ViewBindingHolder holder, int position) {
        // Reports a setAudioUser or setWin call made after addTo and before binding.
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
        // Prints the user and the win flag ahead of the base text.
        return "PkResultContributionWithHolder_{" +
                "model=" + model +
                ", win=" + getMvp() +
                "}" + super.toString();
    }
}
