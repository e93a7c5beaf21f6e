package com.pelridor.xchat_core.components.faceu

/**
 * The enum Mirror mode.
 */
enum class MirrorMode {
    /**
     * Local and remote both mirror.
     */
    MIRROR_LOCAL_REMOTE,

    /**
     * Local only mirror.
     */
    MIRROR_LOCAL_ONLY,

    /**
     * Remote only mirror.
     */
    MIRROR_REMOTE_ONLY,

    /**
     * Neither local or remote is mirror.
     */
    MIRROR_NONE,
}
