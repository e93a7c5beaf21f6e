/*
 * Epoxy model for a game ranking row that adds change tracking and diffing to GameRankItemModel.
 * Each setter calls onMutation before writing, so Epoxy can flag a change to a model already added
 * to a controller. equals and hashCode cover the game type, the three place images and the
 * listener, and Epoxy's diffing uses them to decide whether a row rebinds. addTo registers through
 * the debug path, and the pre-bind and post-bind hooks then check that the model's state still
 * matches what was added.
 */
package app.rank;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.minevo.mobile.component.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class RankingWithHolderModel extends GameRankItemModel implements GeneratedModel<ViewBindingHolder>, RankingModelBuilder {

    @Override
    public void unbind(ViewBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model through Epoxy's debug path, which keeps the state used by the
        // bind-time checks below.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RankingWithHolderModel)) return false;
        // Base-class fields are compared first; the fields declared in GameRankItemModel follow.
        if (!super.equals(o)) return false;
        RankingWithHolderModel that = (RankingWithHolderModel) o;
        if (getGameType() != that.getGameType()) return false;
        if (secondPlaceImage != null ? !secondPlaceImage.equals(that.secondPlaceImage) : that.secondPlaceImage != null) return false;
        if (firstPlaceImage != null ? !firstPlaceImage.equals(that.firstPlaceImage) : that.firstPlaceImage != null) return false;
        if (thirdPlaceImage != null ? !thirdPlaceImage.equals(that.thirdPlaceImage) : that.thirdPlaceImage != null) return false;
        // A new callback object that does not override equals makes two otherwise identical models
        // unequal, so the row rebinds.
        if (listener != null ? !listener.equals(that.listener) : that.listener != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal models always produce equal hashes.
        int result = super.hashCode();
        result = 28629151 * result + getGameType();
        result = 31 * result + (secondPlaceImage != null ? secondPlaceImage.hashCode() : 0);
        result = 31 * result + (firstPlaceImage != null ? firstPlaceImage.hashCode() : 0);
        result = 31 * result + (thirdPlaceImage != null ? thirdPlaceImage.hashCode() : 0);
        result = 31 * result + (listener != null ? listener.hashCode() : 0);
        return result;
    }

    @Override
    public void handlePostBind(ViewBindingHolder holder, int position) {
        // Checks that nothing changed the model while it was being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, ViewBindingHolder holder, int position) {
        // Checks that nothing changed the model between addTo and the start of binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public RankingWithHolderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public RankingWithHolderModel setIds(Number... ids) {
        // Epoxy's id(Number...) combines all the given numbers into one model id, for example
        // setIds(gameId, rank).
        super.id(ids);
        return this;
    }

    @Override
    public RankingWithHolderModel setGameType(int value) {
        // onMutation runs before the write, so a change to an added model is reported before any
        // state changes.
        onMutation();
        // The value is stored through the base class, and getGameType reads it back in equals,
        // hashCode and toString.
        super.setGameType2(value);
        return this;
    }

    @Override
    public RankingWithHolderModel setCallback(Function0<Unit> callback) {
        onMutation();
        this.listener = callback;
        return this;
    }

    @Override
    public void onVisibilityChanged(float width, float height, int widthMode, int heightMode, ViewBindingHolder holder) {
        super.onVisibilityChanged(width, height, widthMode, heightMode, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public RankingWithHolderModel setSecondPlaceImage(String secondPlaceImage) {
        onMutation();
        this.secondPlaceImage = secondPlaceImage;
        return this;
    }

    @Override
    public RankingWithHolderModel setFirstPlaceImage(String firstPlaceImage) {
        onMutation();
        this.firstPlaceImage = firstPlaceImage;
        return this;
    }

    @Override
    public RankingWithHolderModel setThirdPlaceImage(String thirdPlaceImage) {
        onMutation();
        this.thirdPlaceImage = thirdPlaceImage;
        return this;
    }

    @Override
    public String toString() {
        // The listener is left out of the text, although equals and hashCode include it.
        return "GameRankingWithHolder_{"
                + "gameType=" + getGameType()
                + ", secondPlaceImage=" + secondPlaceImage
                + ", firstPlaceImage=" + firstPlaceImage
                + ", thirdPlaceImage=" + thirdPlaceImage
                + "}" + super.toString();
    }
}
