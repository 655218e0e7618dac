/*
 * A Room DAO declaring no queries; its generated implementation is empty.
 */
package app.pelbetix.manager.data.room.apps.installed

import androidx.room.Dao

@Dao
interface InstalledAppDao
