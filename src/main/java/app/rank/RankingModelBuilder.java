/*
 * Fluent setter contract for a game ranking list item; each setter returns the builder so calls
 * chain, and RankingWithHolderModel implements it with its own return type.
 */
package app.rank;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface RankingModelBuilder {
  public RankingModelBuilder setIds(Number... ids);

  public RankingModelBuilder setGameType(int value);

  public RankingModelBuilder setCallback(Function0<Unit> callback);

  public RankingModelBuilder setSecondPlaceImage(String value);

  public RankingModelBuilder setFirstPlaceImage(String value);

  public RankingModelBuilder setThirdPlaceImage(String value);
}
