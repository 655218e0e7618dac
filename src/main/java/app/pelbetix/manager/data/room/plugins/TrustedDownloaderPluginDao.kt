/*
 * A Room DAO that declares no queries; its implementation is empty.
 */
package app.pelbetix.manager.data.room.plugins

import androidx.room.Dao

@Dao
interface TrustedDownloaderPluginDao
