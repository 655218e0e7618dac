/*
 * A Room DAO with no queries; Room generates an empty implementation.
 */
package app.pelbetix.manager.data.room.apps.downloaded

import androidx.room.Dao

@Dao
interface DownloadedAppDao
