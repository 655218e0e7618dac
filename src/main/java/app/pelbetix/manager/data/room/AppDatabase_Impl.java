/*
 * Keeps the app's SQLite store of nine tables: patch bundles, the per-package patch selections and
 * option groups that hang off a bundle, downloaded and installed apps with the patches applied to
 * them, and trusted downloader plugins keyed by package name. The open helper built in
 * createOpenHelper creates the tables, checks each live table against its expected shape, and on
 * every open turns on foreign-key enforcement so the ON DELETE CASCADE links take effect. Six DAO
 * getters each lazily build one instance bound to this database object. clearAllTables empties
 * every table in one transaction and then compacts the file.
 */
package app.pelbetix.manager.data.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.pelbetix.manager.data.room.apps.downloaded.DownloadedAppDao;
import app.pelbetix.manager.data.room.apps.downloaded.DownloadedAppDao_Impl;
import app.pelbetix.manager.data.room.apps.installed.InstalledAppDao;
import app.pelbetix.manager.data.room.apps.installed.InstalledAppDao_Impl;
import app.pelbetix.manager.data.room.bundles.PatchBundleDao;
import app.pelbetix.manager.data.room.bundles.PatchBundleDao_Impl;
import app.pelbetix.manager.data.room.options.OptionDao;
import app.pelbetix.manager.data.room.options.OptionDao_Impl;
import app.pelbetix.manager.data.room.plugins.TrustedDownloaderPluginDao;
import app.pelbetix.manager.data.room.plugins.TrustedDownloaderPluginDao_Impl;
import app.pelbetix.manager.data.room.selection.SelectionDao;
import app.pelbetix.manager.data.room.selection.SelectionDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database for AppDatabase; every DAO it hands out is built with this instance, so all
 * DAOs share the same open helper, transactions and invalidation tracker.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field below is filled at most once by its getter; volatile lets a thread that sees a
   * non-null value also see a fully built DAO without taking the lock.
   */
  private volatile PatchBundleDao _patchBundleDao;

  private volatile SelectionDao _selectionDao;

  private volatile DownloadedAppDao _downloadedAppDao;

  private volatile InstalledAppDao _installedAppDao;

  private volatile OptionDao _optionDao;

  private volatile TrustedDownloaderPluginDao _trustedDownloaderPluginDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper drives the delegate's callbacks; the 1 passed to Delegate is the schema
    // version, and the first hash string passed after the delegate is the same one stored in
    // room_master_table by createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the version column is nullable here, and indeed it is the only column without NOT
        // NULL in the whole schema; the schema check below expects exactly this.
        db.execSQL("CREATE TABLE IF NOT EXISTS `patch_bundles` (`uid` INTEGER NOT NULL, `name` TEXT NOT NULL, `version` TEXT, `source` TEXT NOT NULL, `auto_update` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        // Deleting a bundle deletes its selections through the cascade, which in turn deletes
        // their selected_patches rows, so one bundle delete clears a whole chain.
        db.execSQL("CREATE TABLE IF NOT EXISTS `patch_selections` (`uid` INTEGER NOT NULL, `patch_bundle` INTEGER NOT NULL, `package_name` TEXT NOT NULL, PRIMARY KEY(`uid`), FOREIGN KEY(`patch_bundle`) REFERENCES `patch_bundles`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The unique index allows at most one selection per bundle and package; a second insert
        // for the same pair fails unless the DAO resolves the conflict.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_patch_selections_patch_bundle_package_name` ON `patch_selections` (`patch_bundle`, `package_name`)");
        // The composite key makes a patch name appear at most once per selection, so selecting the
        // same patch twice cannot add a duplicate row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `selected_patches` (`selection` INTEGER NOT NULL, `patch_name` TEXT NOT NULL, PRIMARY KEY(`selection`, `patch_name`), FOREIGN KEY(`selection`) REFERENCES `patch_selections`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Keyed by package and version together, so several versions of one package can be kept,
        // each with its own directory.
        db.execSQL("CREATE TABLE IF NOT EXISTS `downloaded_app` (`package_name` TEXT NOT NULL, `version` TEXT NOT NULL, `directory` TEXT NOT NULL, PRIMARY KEY(`package_name`, `version`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `installed_app` (`current_package_name` TEXT NOT NULL, `original_package_name` TEXT NOT NULL, `version` TEXT NOT NULL, `install_type` TEXT NOT NULL, PRIMARY KEY(`current_package_name`))");
        // An applied_patch row is removed when either its installed app or its bundle is deleted,
        // since both foreign keys cascade.
        db.execSQL("CREATE TABLE IF NOT EXISTS `applied_patch` (`package_name` TEXT NOT NULL, `bundle` INTEGER NOT NULL, `patch_name` TEXT NOT NULL, PRIMARY KEY(`package_name`, `bundle`, `patch_name`), FOREIGN KEY(`package_name`) REFERENCES `installed_app`(`current_package_name`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`bundle`) REFERENCES `patch_bundles`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // This index on bundle covers the lookups the cascade from patch_bundles does, since
        // bundle is not the leading column of the primary key.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_applied_patch_bundle` ON `applied_patch` (`bundle`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `option_groups` (`uid` INTEGER NOT NULL, `patch_bundle` INTEGER NOT NULL, `package_name` TEXT NOT NULL, PRIMARY KEY(`uid`), FOREIGN KEY(`patch_bundle`) REFERENCES `patch_bundles`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_option_groups_patch_bundle_package_name` ON `option_groups` (`patch_bundle`, `package_name`)");
        // group and key are SQL keywords, which is why every name in these statements is wrapped
        // in backticks; dropping the quoting would break this statement.
        db.execSQL("CREATE TABLE IF NOT EXISTS `options` (`group` INTEGER NOT NULL, `patch_name` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`group`, `patch_name`, `key`), FOREIGN KEY(`group`) REFERENCES `option_groups`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `trusted_downloader_plugins` (`package_name` TEXT NOT NULL, `signature` BLOB NOT NULL, PRIMARY KEY(`package_name`))");
        // The master table holds one row whose stored hash the open helper compares on later opens
        // to detect a schema change not covered by a migration.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '167d15a56dd60ffcebf1f93aa6948a93')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Tables are dropped in the same order they are listed elsewhere; the callbacks are told
        // only after all nine are gone.
        db.execSQL("DROP TABLE IF EXISTS `patch_bundles`");
        db.execSQL("DROP TABLE IF EXISTS `patch_selections`");
        db.execSQL("DROP TABLE IF EXISTS `selected_patches`");
        db.execSQL("DROP TABLE IF EXISTS `downloaded_app`");
        db.execSQL("DROP TABLE IF EXISTS `installed_app`");
        db.execSQL("DROP TABLE IF EXISTS `applied_patch`");
        db.execSQL("DROP TABLE IF EXISTS `option_groups`");
        db.execSQL("DROP TABLE IF EXISTS `options`");
        db.execSQL("DROP TABLE IF EXISTS `trusted_downloader_plugins`");
        // mCallbacks may be null when no callbacks were registered, so it is copied to a local and
        // checked before looping.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs only when the database file is first created, after createAllTables, so registered
        // callbacks can seed data.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set before the tracker is initialised and before callbacks run, since
        // both work through the open database.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the tracking that lets observers of the nine tables listed in
        // createInvalidationTracker learn about writes.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before any migration step is applied to the database.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected TableInfo for each table, reads the live one with TableInfo.read, and
      // returns a failure naming the table and its entity class at the first mismatch, so tables
      // after a bad one are not checked.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Column arguments are name, type, not-null flag, position in the primary key (0 when not
        // part of it), default value and origin; the map is presized to the column count.
        final HashMap<String, TableInfo.Column> _columnsPatchBundles = new HashMap<String, TableInfo.Column>(5);
        _columnsPatchBundles.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatchBundles.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatchBundles.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatchBundles.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatchBundles.put("auto_update", new TableInfo.Column("auto_update", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPatchBundles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPatchBundles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPatchBundles = new TableInfo("patch_bundles", _columnsPatchBundles, _foreignKeysPatchBundles, _indicesPatchBundles);
        final TableInfo _existingPatchBundles = TableInfo.read(db, "patch_bundles");
        // TableInfo.equals compares columns, foreign keys and indices, so a changed type,
        // nullability, key position, cascade rule or index makes this check fail.
        if (!_infoPatchBundles.equals(_existingPatchBundles)) {
          return new RoomOpenHelper.ValidationResult(false, "patch_bundles(app.pelbetix.manager.data.room.bundles.PatchBundleEntity).\n"
                  + " Expected:\n" + _infoPatchBundles + "\n"
                  + " Found:\n" + _existingPatchBundles);
        }
        // ForeignKey arguments below are the referenced table, the on-delete action, the on-update
        // action, the local columns and the referenced columns, matching the CREATE statement's
        // CASCADE and NO ACTION.
        final HashMap<String, TableInfo.Column> _columnsPatchSelections = new HashMap<String, TableInfo.Column>(3);
        _columnsPatchSelections.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatchSelections.put("patch_bundle", new TableInfo.Column("patch_bundle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatchSelections.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPatchSelections = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPatchSelections.add(new TableInfo.ForeignKey("patch_bundles", "CASCADE", "NO ACTION", Arrays.asList("patch_bundle"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesPatchSelections = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag, columns and their sort orders; true here mirrors
        // the CREATE UNIQUE INDEX for this table.
        _indicesPatchSelections.add(new TableInfo.Index("index_patch_selections_patch_bundle_package_name", true, Arrays.asList("patch_bundle", "package_name"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoPatchSelections = new TableInfo("patch_selections", _columnsPatchSelections, _foreignKeysPatchSelections, _indicesPatchSelections);
        final TableInfo _existingPatchSelections = TableInfo.read(db, "patch_selections");
        if (!_infoPatchSelections.equals(_existingPatchSelections)) {
          return new RoomOpenHelper.ValidationResult(false, "patch_selections(app.pelbetix.manager.data.room.selection.PatchSelection).\n"
                  + " Expected:\n" + _infoPatchSelections + "\n"
                  + " Found:\n" + _existingPatchSelections);
        }
        // Key positions trace the composite key: selection is 1 and patch_name is 2, matching
        // PRIMARY KEY(selection, patch_name); swapping them would fail the check.
        final HashMap<String, TableInfo.Column> _columnsSelectedPatches = new HashMap<String, TableInfo.Column>(2);
        _columnsSelectedPatches.put("selection", new TableInfo.Column("selection", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedPatches.put("patch_name", new TableInfo.Column("patch_name", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelectedPatches = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSelectedPatches.add(new TableInfo.ForeignKey("patch_selections", "CASCADE", "NO ACTION", Arrays.asList("selection"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesSelectedPatches = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSelectedPatches = new TableInfo("selected_patches", _columnsSelectedPatches, _foreignKeysSelectedPatches, _indicesSelectedPatches);
        final TableInfo _existingSelectedPatches = TableInfo.read(db, "selected_patches");
        if (!_infoSelectedPatches.equals(_existingSelectedPatches)) {
          return new RoomOpenHelper.ValidationResult(false, "selected_patches(app.pelbetix.manager.data.room.selection.SelectedPatch).\n"
                  + " Expected:\n" + _infoSelectedPatches + "\n"
                  + " Found:\n" + _existingSelectedPatches);
        }
        // package_name and version take positions 1 and 2 of the key while directory, at 0, is a
        // plain column.
        final HashMap<String, TableInfo.Column> _columnsDownloadedApp = new HashMap<String, TableInfo.Column>(3);
        _columnsDownloadedApp.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedApp.put("version", new TableInfo.Column("version", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedApp.put("directory", new TableInfo.Column("directory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadedApp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadedApp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadedApp = new TableInfo("downloaded_app", _columnsDownloadedApp, _foreignKeysDownloadedApp, _indicesDownloadedApp);
        final TableInfo _existingDownloadedApp = TableInfo.read(db, "downloaded_app");
        if (!_infoDownloadedApp.equals(_existingDownloadedApp)) {
          return new RoomOpenHelper.ValidationResult(false, "downloaded_app(app.pelbetix.manager.data.room.apps.downloaded.DownloadedApp).\n"
                  + " Expected:\n" + _infoDownloadedApp + "\n"
                  + " Found:\n" + _existingDownloadedApp);
        }
        // current_package_name alone is the key, so the original package name may repeat across
        // rows.
        final HashMap<String, TableInfo.Column> _columnsInstalledApp = new HashMap<String, TableInfo.Column>(4);
        _columnsInstalledApp.put("current_package_name", new TableInfo.Column("current_package_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstalledApp.put("original_package_name", new TableInfo.Column("original_package_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstalledApp.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstalledApp.put("install_type", new TableInfo.Column("install_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInstalledApp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInstalledApp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInstalledApp = new TableInfo("installed_app", _columnsInstalledApp, _foreignKeysInstalledApp, _indicesInstalledApp);
        final TableInfo _existingInstalledApp = TableInfo.read(db, "installed_app");
        if (!_infoInstalledApp.equals(_existingInstalledApp)) {
          return new RoomOpenHelper.ValidationResult(false, "installed_app(app.pelbetix.manager.data.room.apps.installed.InstalledApp).\n"
                  + " Expected:\n" + _infoInstalledApp + "\n"
                  + " Found:\n" + _existingInstalledApp);
        }
        // Three key positions, 1 to 3, and two foreign keys; the non-unique index on bundle must
        // also be present for the table to match.
        final HashMap<String, TableInfo.Column> _columnsAppliedPatch = new HashMap<String, TableInfo.Column>(3);
        _columnsAppliedPatch.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppliedPatch.put("bundle", new TableInfo.Column("bundle", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppliedPatch.put("patch_name", new TableInfo.Column("patch_name", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppliedPatch = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysAppliedPatch.add(new TableInfo.ForeignKey("installed_app", "CASCADE", "NO ACTION", Arrays.asList("package_name"), Arrays.asList("current_package_name")));
        _foreignKeysAppliedPatch.add(new TableInfo.ForeignKey("patch_bundles", "CASCADE", "NO ACTION", Arrays.asList("bundle"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesAppliedPatch = new HashSet<TableInfo.Index>(1);
        // The false flag matches the plain CREATE INDEX for applied_patch; a unique index of the
        // same name would not match.
        _indicesAppliedPatch.add(new TableInfo.Index("index_applied_patch_bundle", false, Arrays.asList("bundle"), Arrays.asList("ASC")));
        final TableInfo _infoAppliedPatch = new TableInfo("applied_patch", _columnsAppliedPatch, _foreignKeysAppliedPatch, _indicesAppliedPatch);
        final TableInfo _existingAppliedPatch = TableInfo.read(db, "applied_patch");
        if (!_infoAppliedPatch.equals(_existingAppliedPatch)) {
          return new RoomOpenHelper.ValidationResult(false, "applied_patch(app.pelbetix.manager.data.room.apps.installed.AppliedPatch).\n"
                  + " Expected:\n" + _infoAppliedPatch + "\n"
                  + " Found:\n" + _existingAppliedPatch);
        }
        final HashMap<String, TableInfo.Column> _columnsOptionGroups = new HashMap<String, TableInfo.Column>(3);
        _columnsOptionGroups.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptionGroups.put("patch_bundle", new TableInfo.Column("patch_bundle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptionGroups.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOptionGroups = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysOptionGroups.add(new TableInfo.ForeignKey("patch_bundles", "CASCADE", "NO ACTION", Arrays.asList("patch_bundle"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesOptionGroups = new HashSet<TableInfo.Index>(1);
        _indicesOptionGroups.add(new TableInfo.Index("index_option_groups_patch_bundle_package_name", true, Arrays.asList("patch_bundle", "package_name"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoOptionGroups = new TableInfo("option_groups", _columnsOptionGroups, _foreignKeysOptionGroups, _indicesOptionGroups);
        final TableInfo _existingOptionGroups = TableInfo.read(db, "option_groups");
        if (!_infoOptionGroups.equals(_existingOptionGroups)) {
          return new RoomOpenHelper.ValidationResult(false, "option_groups(app.pelbetix.manager.data.room.options.OptionGroup).\n"
                  + " Expected:\n" + _infoOptionGroups + "\n"
                  + " Found:\n" + _existingOptionGroups);
        }
        // group, patch_name and key form the key at positions 1 to 3, while value is not part of
        // it, so each patch option has one value per group.
        final HashMap<String, TableInfo.Column> _columnsOptions = new HashMap<String, TableInfo.Column>(4);
        _columnsOptions.put("group", new TableInfo.Column("group", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptions.put("patch_name", new TableInfo.Column("patch_name", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptions.put("key", new TableInfo.Column("key", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptions.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOptions = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysOptions.add(new TableInfo.ForeignKey("option_groups", "CASCADE", "NO ACTION", Arrays.asList("group"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesOptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOptions = new TableInfo("options", _columnsOptions, _foreignKeysOptions, _indicesOptions);
        final TableInfo _existingOptions = TableInfo.read(db, "options");
        if (!_infoOptions.equals(_existingOptions)) {
          return new RoomOpenHelper.ValidationResult(false, "options(app.pelbetix.manager.data.room.options.Option).\n"
                  + " Expected:\n" + _infoOptions + "\n"
                  + " Found:\n" + _existingOptions);
        }
        // signature is stored as a BLOB, so the type check here expects BLOB rather than TEXT.
        final HashMap<String, TableInfo.Column> _columnsTrustedDownloaderPlugins = new HashMap<String, TableInfo.Column>(2);
        _columnsTrustedDownloaderPlugins.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrustedDownloaderPlugins.put("signature", new TableInfo.Column("signature", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrustedDownloaderPlugins = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrustedDownloaderPlugins = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrustedDownloaderPlugins = new TableInfo("trusted_downloader_plugins", _columnsTrustedDownloaderPlugins, _foreignKeysTrustedDownloaderPlugins, _indicesTrustedDownloaderPlugins);
        final TableInfo _existingTrustedDownloaderPlugins = TableInfo.read(db, "trusted_downloader_plugins");
        if (!_infoTrustedDownloaderPlugins.equals(_existingTrustedDownloaderPlugins)) {
          return new RoomOpenHelper.ValidationResult(false, "trusted_downloader_plugins(app.pelbetix.manager.data.room.plugins.TrustedDownloaderPlugin).\n"
                  + " Expected:\n" + _infoTrustedDownloaderPlugins + "\n"
                  + " Found:\n" + _existingTrustedDownloaderPlugins);
        }
        // Reached only when every one of the nine tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "167d15a56dd60ffcebf1f93aa6948a93", "eb614472f59b229f04177f337697c57f");
    // The configuration carries the database name from the Room configuration and the
    // RoomOpenHelper built above as its callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the Room configuration decides the concrete helper; this method only
    // returns it without opening the database.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these nine tables are observed; a table added to the schema must also be added here or
    // writes to it will not notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "patch_bundles","patch_selections","selected_patches","downloaded_app","installed_app","applied_patch","option_groups","options","trusted_downloader_plugins");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread, since the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign-key checks to commit, so the delete order below cannot fail on a reference
      // mid-transaction; by commit every table is empty and no reference remains.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Children are deleted after their parents here, which the deferral above allows; the
      // cascades from patch_bundles may already have emptied some child tables before their own
      // DELETE runs.
      _db.execSQL("DELETE FROM `patch_bundles`");
      _db.execSQL("DELETE FROM `patch_selections`");
      _db.execSQL("DELETE FROM `selected_patches`");
      _db.execSQL("DELETE FROM `downloaded_app`");
      _db.execSQL("DELETE FROM `installed_app`");
      _db.execSQL("DELETE FROM `applied_patch`");
      _db.execSQL("DELETE FROM `option_groups`");
      _db.execSQL("DELETE FROM `options`");
      _db.execSQL("DELETE FROM `trusted_downloader_plugins`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended even if a delete throws, in which case nothing is committed
      // because setTransactionSuccessful was never reached.
      super.endTransaction();
      // A full checkpoint moves write-ahead log pages into the main file before compacting; the
      // returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, so the base class
    // can match them against the converters supplied in the configuration.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PatchBundleDao.class, PatchBundleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SelectionDao.class, SelectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DownloadedAppDao.class, DownloadedAppDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InstalledAppDao.class, InstalledAppDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OptionDao.class, OptionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrustedDownloaderPluginDao.class, TrustedDownloaderPluginDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so an empty set is returned.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty as well, so any schema change needs a migration supplied in the builder or a
    // destructive fallback.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public PatchBundleDao patchBundleDao() {
    // Fast path without locking once the DAO exists; the volatile read makes the built instance
    // visible.
    if (_patchBundleDao != null) {
      return _patchBundleDao;
    } else {
      // Locks on this database so two threads arriving together cannot both build a DAO.
      synchronized(this) {
        // Checked again inside the lock because another thread may have built the DAO between the
        // first check and acquiring the lock.
        if(_patchBundleDao == null) {
          _patchBundleDao = new PatchBundleDao_Impl(this);
        }
        return _patchBundleDao;
      }
    }
  }

  @Override
  public SelectionDao selectionDao() {
    // Same double-checked pattern as patchBundleDao, so at most one SelectionDao_Impl is ever kept
    // for this database.
    if (_selectionDao != null) {
      return _selectionDao;
    } else {
      synchronized(this) {
        if(_selectionDao == null) {
          _selectionDao = new SelectionDao_Impl(this);
        }
        return _selectionDao;
      }
    }
  }

  @Override
  public DownloadedAppDao downloadedAppDao() {
    // Same double-checked pattern, giving one shared DownloadedAppDao_Impl.
    if (_downloadedAppDao != null) {
      return _downloadedAppDao;
    } else {
      synchronized(this) {
        if(_downloadedAppDao == null) {
          _downloadedAppDao = new DownloadedAppDao_Impl(this);
        }
        return _downloadedAppDao;
      }
    }
  }

  @Override
  public InstalledAppDao installedAppDao() {
    // Same double-checked pattern, giving one shared InstalledAppDao_Impl.
    if (_installedAppDao != null) {
      return _installedAppDao;
    } else {
      synchronized(this) {
        if(_installedAppDao == null) {
          _installedAppDao = new InstalledAppDao_Impl(this);
        }
        return _installedAppDao;
      }
    }
  }

  @Override
  public OptionDao optionDao() {
    // Same double-checked pattern, giving one shared OptionDao_Impl.
    if (_optionDao != null) {
      return _optionDao;
    } else {
      synchronized(this) {
        if(_optionDao == null) {
          _optionDao = new OptionDao_Impl(this);
        }
        return _optionDao;
      }
    }
  }

  @Override
  public TrustedDownloaderPluginDao trustedDownloaderPluginDao() {
    // Same double-checked pattern, giving one shared TrustedDownloaderPluginDao_Impl; all six
    // getters lock on this same object, so building one DAO briefly blocks the first access to the
    // others.
    if (_trustedDownloaderPluginDao != null) {
      return _trustedDownloaderPluginDao;
    } else {
      synchronized(this) {
        if(_trustedDownloaderPluginDao == null) {
          _trustedDownloaderPluginDao = new TrustedDownloaderPluginDao_Impl(this);
        }
        return _trustedDownloaderPluginDao;
      }
    }
  }
}
