/*
 * Chainable setup for a result supporters row: an id and a Support.
 */
package app.pk.model;

import com.pelridor.xchat_core.bean.Support;

public interface PkResultSupportersBuilder {

    PkResultSupportersBuilder id(Number... ids);

    PkResultSupportersBuilder setSupporter(Support supporter);

}
