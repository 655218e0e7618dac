/*
 * Maps one patch_bundles row, keyed by uid, and a projection of its version and auto_update
 * columns.
 */
package app.pelbetix.manager.data.room.bundles

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "patch_bundles")
data class PatchBundleEntity(
    @PrimaryKey val uid: Int,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "version") val version: String?,
    @ColumnInfo(name = "source") val source: Source,
    @ColumnInfo(name = "auto_update") val autoUpdate: Boolean
)

/**
 * Filled by getPropsById; Room matches these column names to the query's columns.
 */
data class BundleProperties(
    @ColumnInfo(name = "version") val version: String?,
    @ColumnInfo(name = "auto_update") val autoUpdate: Boolean
)
