package app.logger

class LoggerConfig {

    val sink: LifecycleOwnerFinder? = BasePresenter()

    /**
     * Starts false and can only be changed inside this class.
     */
    var isEnabled: Boolean = false
        private set
}
