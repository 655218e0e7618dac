package app.pelbetix.manager.data.room

import androidx.room.TypeConverter
import app.pelbetix.manager.data.room.bundles.Source

/** Stores a bundle's [Source] as text: a fixed word for a local import, else the remote URL. */
class Converters {
    @TypeConverter
    fun sourceFromString(value: String) = when (value) {
        LOCAL -> Source.Local
        else -> Source.Remote(value)
    }

    @TypeConverter
    fun sourceToString(value: Source) = when (value) {
        Source.Local -> LOCAL
        is Source.Remote -> value.url
    }

    private companion object {
        const val LOCAL = "local"
    }
}
