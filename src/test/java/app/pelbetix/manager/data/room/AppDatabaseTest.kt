/*
 * Opens the application's Room database under Robolectric and checks it on disk: the file name,
 * the created tables, indices and foreign keys, and the stamped identity hash. It also checks that
 * foreign keys are enforced on reopen, that a file with a differing patch_bundles table is
 * refused, and that clearAllTables empties all nine tables. Rows go in through raw SQL where the
 * DAOs declare no inserts.
 */
package app.pelbetix.manager.data.room

import android.database.sqlite.SQLiteDatabase
import app.pelbetix.manager.ManagerApplication
import app.pelbetix.manager.data.room.bundles.PatchBundleEntity
import app.pelbetix.manager.data.room.bundles.Source
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    /**
     * The cast holds only while the manifest names ManagerApplication as the application class.
     */
    private val app = RuntimeEnvironment.getApplication() as ManagerApplication
    private val tables = listOf(
        "patch_bundles", "patch_selections", "selected_patches", "downloaded_app", "installed_app",
        "applied_patch", "option_groups", "options", "trusted_downloader_plugins"
    )

    @Test
    fun startBuildsTheNamedFileBackedDatabase() {
        assertEquals(ManagerApplication.DATABASE_NAME, app.database.openHelper.databaseName)
        // Room opens lazily, so asking for the writable database is what creates the file.
        app.database.openHelper.writableDatabase
        assertTrue(app.getDatabasePath(ManagerApplication.DATABASE_NAME).isFile)
    }

    @Test
    fun firstOpenCreatesTheSchemaAndStampsTheIdentity() {
        val db = app.database.openHelper.writableDatabase
        // Collects every name of the given type from sqlite_master until the cursor runs out.
        fun names(type: String) = db.query("SELECT name FROM sqlite_master WHERE type = ?", arrayOf(type))
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet() }
        assertTrue(names("table").containsAll(tables + "room_master_table"))
        assertTrue(
            names("index").containsAll(
                listOf(
                    "index_patch_selections_patch_bundle_package_name",
                    "index_applied_patch_bundle",
                    "index_option_groups_patch_bundle_package_name"
                )
            )
        )
        // foreign_key_list gives one row per key column, so there are six rows across the nine
        // tables.
        assertEquals(6, tables.sumOf { db.query("PRAGMA foreign_key_list(`$it`)").use { c -> c.count } })
        db.query("SELECT identity_hash FROM room_master_table WHERE id = 42").use {
            it.moveToFirst()
            // Any schema change alters this hash, so this expected value must change with the
            // entities.
            assertEquals("167d15a56dd60ffcebf1f93aa6948a93", it.getString(0))
        }
        // Reads outside a transaction may take another connection: the pragma is read on the writer's.
        app.database.close()
        val reopened = app.database.openHelper.writableDatabase
        reopened.beginTransaction()
        try {
            // A value of 1 means Room turned on foreign key enforcement for the reopened
            // connection.
            reopened.query("PRAGMA foreign_keys").use {
                it.moveToFirst()
                assertEquals(1, it.getInt(0))
            }
        } finally {
            reopened.endTransaction()
        }
    }

    @Test
    fun existingFileWhosePatchBundlesDiffersIsRefused() {
        val file = app.getDatabasePath(ManagerApplication.DATABASE_NAME)
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE patch_bundles (uid INTEGER NOT NULL, name TEXT NOT NULL, PRIMARY KEY(uid))")
            // A nonzero version keeps Room from creating the schema. Room then checks these tables
            // against its entities and throws IllegalStateException naming the one that differs.
            it.version = 1
        }
        try {
            app.database.openHelper.writableDatabase
            fail("a database with another patch_bundles table was opened")
        } catch (e: IllegalStateException) {
            assertTrue(e.message, e.message!!.contains("patch_bundles(app.pelbetix.manager.data.room.bundles.PatchBundleEntity)"))
        }
    }

    @Test
    fun clearAllTablesEmptiesEveryTable() = runBlocking {
        // The bundle goes in first, so the rows that name bundle 1 have their parent.
        app.database.patchBundleDao().add(PatchBundleEntity(1, "bundle", null, Source.Local, false))
        val db = app.database.openHelper.writableDatabase
        db.insertBundleRows(1)
        db.execSQL("INSERT INTO downloaded_app VALUES (?, ?, ?)", arrayOf("app", "1", "/apps/app"))
        db.execSQL("INSERT INTO trusted_downloader_plugins VALUES (?, ?)", arrayOf("plugin", byteArrayOf(1, 2)))
        assertTrue(tables.all { db.count(it) == 1L })

        // Room refuses clearAllTables on the main thread, which is where runBlocking runs here.
        withContext(Dispatchers.IO) { app.database.clearAllTables() }

        assertEquals(tables.map { 0L }, tables.map { db.count(it) })
    }
}
