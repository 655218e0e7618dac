/*
 * A Room DAO with no queries, so Room's implementation holds nothing.
 */
package app.pelbetix.manager.data.room.options

import androidx.room.Dao

@Dao
interface OptionDao
