/*
 * Reads and writes patch_bundles rows through Room, keyed by uid. Suspend calls do one-off work,
 * and a Flow re-emits a bundle's version and auto-update flag after each change to the table. An
 * update or delete naming a uid with no row changes nothing.
 */
package app.pelbetix.manager.data.room.bundles

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface PatchBundleDao {
    @Query("SELECT * FROM patch_bundles")
    suspend fun all(): List<PatchBundleEntity>

    /**
     * Emits null once no row has this uid.
     */
    @Query("SELECT version, auto_update FROM patch_bundles WHERE uid = :uid")
    fun getPropsById(uid: Int): Flow<BundleProperties?>

    @Query("UPDATE patch_bundles SET version = :version WHERE uid = :uid")
    suspend fun updateVersion(uid: Int, version: String?)

    @Query("UPDATE patch_bundles SET auto_update = :value WHERE uid = :uid")
    suspend fun setAutoUpdate(uid: Int, value: Boolean)

    @Query("UPDATE patch_bundles SET name = :value WHERE uid = :uid")
    suspend fun setName(uid: Int, value: String)

    /**
     * Keeps only uid 0, the default bundle.
     */
    @Query("DELETE FROM patch_bundles WHERE uid != 0")
    suspend fun purgeCustomBundles()

    /** Drops every custom bundle and clears the version of the default bundle (uid 0). */
    @Transaction
    suspend fun reset() {
        purgeCustomBundles()
        updateVersion(0, null)
    }

    @Query("DELETE FROM patch_bundles WHERE uid = :uid")
    suspend fun remove(uid: Int)

    @Insert
    suspend fun add(bundle: PatchBundleEntity)
}
