package app.pelbetix.manager.data.room.bundles

/** Where a patch bundle comes from. */
sealed interface Source {
    /** Imported from a file on the device. */
    data object Local : Source

    /** Downloaded from [url]. */
    data class Remote(val url: String) : Source
}
