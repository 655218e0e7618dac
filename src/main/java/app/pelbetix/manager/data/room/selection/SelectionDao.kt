/*
 * A Room DAO without queries; Room generates an empty class for it.
 */
package app.pelbetix.manager.data.room.selection

import androidx.room.Dao

@Dao
interface SelectionDao
