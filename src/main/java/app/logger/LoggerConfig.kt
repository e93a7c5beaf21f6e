/*
 * Holds the BillingLogger sink and a read-only enabled flag, false by default.
 */
package app.logger

import logger.BillingLogger

class LoggerConfig {

    val sink: BillingLogger? = BillingLogger

    var isEnabled: Boolean = false
        private set
}
