/*
 * Lists the DAO accessors of the one database that ManagerApplication builds; Room supplies the
 * class that implements them.
 */
package app.pelbetix.manager.data.room

import androidx.room.RoomDatabase
import app.pelbetix.manager.data.room.apps.downloaded.DownloadedAppDao
import app.pelbetix.manager.data.room.apps.installed.InstalledAppDao
import app.pelbetix.manager.data.room.bundles.PatchBundleDao
import app.pelbetix.manager.data.room.options.OptionDao
import app.pelbetix.manager.data.room.plugins.TrustedDownloaderPluginDao
import app.pelbetix.manager.data.room.selection.SelectionDao

/**
 * The app's database. Room finds its implementation, AppDatabase_Impl, by name when the database
 * is built.
 */
abstract class AppDatabase : RoomDatabase() {
    /**
     * Only PatchBundleDao declares queries; the other five DAOs here are interfaces with no
     * members, so their Room implementations keep no state.
     */
    abstract fun patchBundleDao(): PatchBundleDao
    abstract fun selectionDao(): SelectionDao
    abstract fun downloadedAppDao(): DownloadedAppDao
    abstract fun installedAppDao(): InstalledAppDao
    abstract fun optionDao(): OptionDao
    abstract fun trustedDownloaderPluginDao(): TrustedDownloaderPluginDao
}
