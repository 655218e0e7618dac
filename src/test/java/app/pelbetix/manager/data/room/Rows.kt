package app.pelbetix.manager.data.room

import androidx.sqlite.db.SupportSQLiteDatabase

/** The tables whose rows hang on a bundle, each with the column that names it. */
val bundleColumns = mapOf(
    "patch_selections" to "patch_bundle",
    "selected_patches" to "selection",
    "option_groups" to "patch_bundle",
    "options" to "group",
    "applied_patch" to "bundle"
)

/** Puts one row into each table that hangs on [bundle], and the installed app they name. */
fun SupportSQLiteDatabase.insertBundleRows(bundle: Int) {
    execSQL("INSERT INTO installed_app VALUES (?, ?, ?, ?)", arrayOf("app.$bundle", "app", "1", "root"))
    execSQL("INSERT INTO patch_selections VALUES (?, ?, ?)", arrayOf<Any>(bundle, bundle, "app"))
    execSQL("INSERT INTO selected_patches VALUES (?, ?)", arrayOf<Any>(bundle, "patch"))
    execSQL("INSERT INTO option_groups VALUES (?, ?, ?)", arrayOf<Any>(bundle, bundle, "app"))
    execSQL("INSERT INTO options VALUES (?, ?, ?, ?)", arrayOf<Any>(bundle, "patch", "key", "value"))
    execSQL("INSERT INTO applied_patch VALUES (?, ?, ?)", arrayOf<Any>("app.$bundle", bundle, "patch"))
}

fun SupportSQLiteDatabase.count(table: String, where: String = "1", vararg args: Any): Long =
    query("SELECT COUNT(*) FROM `$table` WHERE $where", args).use {
        it.moveToFirst()
        it.getLong(0)
    }
