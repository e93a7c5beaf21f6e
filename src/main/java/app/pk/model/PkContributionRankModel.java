/*
 * Epoxy list model for one contribution rank row, holding a PkUser plus three flat values: an
 * empty flag, a team id and a rank. The builder names map onto base accessors. setCamp writes the
 * team id, setEmpty goes through setEmpty2 and setRank through setRank2, each after onMutation.
 * equals and hashCode cover the same four values, so any setter changes the hash that the bind
 * hooks compare with the one taken at addTo.
 */
package app.pk.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.minevo.mobile.component.epoxy.ViewBindingHolder;
import com.minevo.mobile.room.audio.pk.model.PkUser;

/**
 * pk直播间
 */
public class PkContributionRankModel extends PkContributionRankBaseModel
        implements GeneratedModel<ViewBindingHolder>, PkContributionRankBuilder {


    @Override
    public PkContributionRankModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public PkContributionRankModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public PkContributionRankModel setPkUser(PkUser pkUser) {
        onMutation();
        // A null user is allowed; equals treats two null users as equal, and hashCode adds 0 for
        // it.
        this.model = pkUser;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PkContributionRankModel)) return false;
        if (!super.equals(o)) return false;
        PkContributionRankModel that = (PkContributionRankModel) o;
        // The three primitive values are compared before the user object.
        if (getEmpty() != that.getEmpty()) return false;
        if (getTeamId() != that.getTeamId()) return false;
        if (getRank() != that.getRank()) return false;
        if (model != null ? !model.equals(that.model) : that.model != null) return false;
        return true;
    }

    @Override
    public PkContributionRankModel setCamp(int value) {
        onMutation();
        // The camp value is stored as the team id; there is no separate camp field, and toString
        // prints the team id under the label camp.
        setTeamId(value);
        return this;
    }

    @Override
    public int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        // Example: base hash 0, empty false, team id 1, rank 2 and a null user give 0, then 31*0+1
        // = 1, then 31*1+2 = 33, then 31*33+0 = 1023.
        result = result + (getEmpty() ? 1 : 0);
        result = 31 * result + getTeamId();
        result = 31 * result + getRank();
        result = 31 * result + (model != null ? model.hashCode() : 0);
        return result;
    }

    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        // The hash over all four values is captured here, after the base has added the model.
        addWithDebugValidation(holder);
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
    public PkContributionRankModel setEmpty(boolean value) {
        onMutation();
        // Stored through setEmpty2; equals and hashCode see the flag only through getEmpty.
        super.setEmpty2(value);
        return this;
    }

    @Override
    public void handlePostBind(ViewBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller,
                   ViewBindingHolder holder,
                   int position) {
        // A setter called after addTo changes the hash and is reported here.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public PkContributionRankModel setRank(int value) {
        onMutation();
        // Stored through setRank2; equality and hashing read it back with getRank.
        super.setRank2(value);
        return this;
    }

    @Override
    public String toString() {
        // Prints the three values and the user, then the base text.
        return "PkContributionRankWithHolder_{" +
                "empty=" + getEmpty() +
                ", camp=" + getTeamId() +
                ", rank=" + getRank() +
                ", model=" + model +
                "}" + super.toString();
    }

}
