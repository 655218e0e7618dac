/*
 * Drives PatchBundleDao against the application's real database. It covers insert and duplicate
 * refusal, reading back sources and flags, updates keyed by uid, and removal together with the
 * rows that hang on a bundle. It also covers purge and reset keeping the default, and the Flow
 * from getPropsById. Each test expects to start from an empty patch_bundles table. Since all() has
 * no ORDER BY, results are sorted by uid before comparing.
 */
package app.pelbetix.manager.data.room.bundles

import android.database.sqlite.SQLiteConstraintException
import app.pelbetix.manager.ManagerApplication
import app.pelbetix.manager.data.room.bundleColumns
import app.pelbetix.manager.data.room.count
import app.pelbetix.manager.data.room.insertBundleRows
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PatchBundleDaoTest {
    private val database = (RuntimeEnvironment.getApplication() as ManagerApplication).database
    private val dao = database.patchBundleDao()
    /**
     * uid 0 is the bundle that purgeCustomBundles and reset keep.
     */
    private val default = PatchBundleEntity(0, "Default", "1.0", Source.Remote("https://bundles.test/default.json"), true)
    private val local = PatchBundleEntity(1, "Mine", null, Source.Local, false)

    @Test
    fun addStoresTheBundleAndRefusesADuplicateUid() = runBlocking {
        dao.add(local)
        try {
            dao.add(local.copy(name = "Other"))
            fail("a second bundle with uid 1 was added")
        } catch (e: SQLiteConstraintException) {
        }
        // The default insert aborts on the conflict, leaving only the first row.
        assertEquals(listOf(local), dao.all())
    }

    @Test
    fun allReadsSourcesVersionsAndAutoUpdateBack() = runBlocking {
        dao.add(default)
        dao.add(local)
        // This raw row is in column order uid, name, version, source, auto_update. The URL text
        // reads back as Source.Remote, and 2 reads back as true because any nonzero integer is
        // true.
        database.openHelper.writableDatabase.execSQL(
            "INSERT INTO patch_bundles VALUES (?, ?, ?, ?, ?)", arrayOf<Any>(2, "Two", "2", "https://bundles.test/two.json", 2)
        )
        val two = PatchBundleEntity(2, "Two", "2", Source.Remote("https://bundles.test/two.json"), true)
        assertEquals(listOf(default, local, two), dao.all().sortedBy { it.uid })
    }

    @Test
    fun changesReachOnlyTheNamedBundle() = runBlocking {
        dao.add(default)
        dao.add(local)
        dao.setName(1, "Renamed")
        dao.setAutoUpdate(1, true)
        dao.updateVersion(1, "3")
        dao.updateVersion(0, null)
        // No row has uid 9, so these three calls change nothing.
        dao.setName(9, "Nobody")
        dao.setAutoUpdate(9, true)
        dao.updateVersion(9, "9")
        assertEquals(
            listOf(default.copy(version = null), local.copy(name = "Renamed", version = "3", autoUpdate = true)),
            dao.all().sortedBy { it.uid }
        )
    }

    @Test
    fun removeTakesTheRowsThatHangOnTheBundle() = runBlocking {
        dao.add(local)
        dao.add(local.copy(uid = 2))
        val db = database.openHelper.writableDatabase
        db.insertBundleRows(1)
        db.insertBundleRows(2)

        // Every id that insertBundleRows writes is the bundle's uid. Removing bundle 1 therefore
        // leaves zero rows naming 1 and one row naming 2 in each of the five tables, while both
        // installed_app rows stay.
        dao.remove(1)

        assertEquals(listOf(2), dao.all().map { it.uid })
        for ((table, column) in bundleColumns) {
            assertEquals(table, 0L, db.count(table, "`$column` = ?", 1))
            assertEquals(table, 1L, db.count(table, "`$column` = ?", 2))
        }
        assertEquals(2L, db.count("installed_app"))
    }

    @Test
    fun purgeCustomBundlesKeepsOnlyTheDefault() = runBlocking {
        dao.add(default)
        dao.add(local)
        dao.add(local.copy(uid = 2))
        dao.purgeCustomBundles()
        assertEquals(listOf(default), dao.all())
    }

    @Test
    fun resetPurgesAndClearsTheDefaultVersion() = runBlocking {
        dao.add(default)
        dao.add(local)
        dao.reset()
        assertEquals(listOf(default.copy(version = null)), dao.all())
    }

    @Test
    fun getPropsByIdFollowsTheBundleUntilItIsGone() = runBlocking {
        dao.add(local)
        // Unlimited capacity lets the collector send without waiting for the test to receive.
        val values = Channel<BundleProperties?>(Channel.UNLIMITED)
        val watch = launch(Dispatchers.IO) { dao.getPropsById(1).collect { values.send(it) } }
        // Fails after ten seconds instead of hanging if an emission never arrives.
        withTimeout(10_000) {
            assertEquals(BundleProperties(null, false), values.receive())
            dao.setAutoUpdate(1, true)
            assertEquals(BundleProperties(null, true), values.receive())
            dao.updateVersion(1, "2")
            assertEquals(BundleProperties("2", true), values.receive())
            dao.remove(1)
            // Once the row is removed, the query matches nothing and the Flow emits null.
            assertNull(values.receive())
        }
        // The Flow never completes, so without this cancel runBlocking would wait on the job
        // forever.
        watch.cancel()
    }
}
