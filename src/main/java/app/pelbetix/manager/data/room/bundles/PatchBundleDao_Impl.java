/*
 * Stores patch bundle rows in the patch_bundles table of a Room database and exposes
 * coroutine-backed operations to add, list, update, remove and purge them, plus a Flow that
 * watches one row's version and auto-update flag. Each write takes a reusable statement from a
 * SharedSQLiteStatement, binds it, and runs it inside an explicit transaction through
 * CoroutinesRoom.execute, which completes the given Continuation. The Source value is stored as a
 * string, converted by one shared Converters instance on insert and again when all() reads rows
 * back. reset runs the interface's default reset inside a single withTransaction block, so that
 * work commits or rolls back as one unit.
 */
package app.pelbetix.manager.data.room.bundles;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.pelbetix.manager.data.room.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class PatchBundleDao_Impl implements PatchBundleDao {
   private final RoomDatabase db;
   /**
    * Each statement's SQL is compiled on first use and then reused, so every acquire below is
    * paired with a release in a finally block.
    */
   private final SharedSQLiteStatement updateVersionStatement;
   private final SharedSQLiteStatement setAutoUpdateStatement;
   private final SharedSQLiteStatement setNameStatement;
   private final SharedSQLiteStatement purgeCustomBundlesStatement;
   private final SharedSQLiteStatement removeStatement;
   private final EntityInsertionAdapter<PatchBundleEntity> __insertionAdapterOfPatchBundleEntity;
   /**
    * One instance serves both the insertion adapter's bind and the row mapping in all(), so stored
    * and parsed source strings use the same conversion.
    */
   private final Converters converters = new Converters();

   public PatchBundleDao_Impl(final RoomDatabase __db) {
      this.db = __db;
      this.__insertionAdapterOfPatchBundleEntity = new EntityInsertionAdapter<PatchBundleEntity>(__db) {
         protected String createQuery() {
            // Under OR ABORT a constraint violation aborts the statement and throws out of add,
            // whose transaction then ends without being marked successful, so nothing is written.
            return "INSERT OR ABORT INTO `patch_bundles` (`uid`,`name`,`version`,`source`,`auto_update`) VALUES (?,?,?,?,?)";
         }

         protected void bind(final SupportSQLiteStatement statement, final PatchBundleEntity entity) {
            // Placeholder positions 1 to 5 follow the column order in the INSERT text above and
            // must be kept in step with it.
            statement.bindLong(1, entity.getUid());
            statement.bindString(2, entity.getName());
            // A null version is bound as SQL NULL so the column stays empty rather than holding
            // text.
            if (entity.getVersion() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getVersion());
            }

            statement.bindString(4, PatchBundleDao_Impl.this.converters.sourceToString(entity.getSource()));
            // Booleans are stored as 1 or 0, and the readers below treat any non-zero value as
            // true.
            statement.bindLong(5, entity.getAutoUpdate() ? 1 : 0);
         }
      };
      this.updateVersionStatement = new SharedSQLiteStatement(__db) {
         public String createQuery() {
            return "UPDATE patch_bundles SET version = ? WHERE uid = ?";
         }
      };
      this.setAutoUpdateStatement = new SharedSQLiteStatement(__db) {
         public String createQuery() {
            return "UPDATE patch_bundles SET auto_update = ? WHERE uid = ?";
         }
      };
      this.setNameStatement = new SharedSQLiteStatement(__db) {
         public String createQuery() {
            return "UPDATE patch_bundles SET name = ? WHERE uid = ?";
         }
      };
      this.purgeCustomBundlesStatement = new SharedSQLiteStatement(__db) {
         public String createQuery() {
            // Keeps only the row with uid 0: with rows 0, 3 and 7, a purge leaves just row 0.
            return "DELETE FROM patch_bundles WHERE uid != 0";
         }
      };
      this.removeStatement = new SharedSQLiteStatement(__db) {
         public String createQuery() {
            return "DELETE FROM patch_bundles WHERE uid = ?";
         }
      };
   }

   public Object add(final PatchBundleEntity bundle, final Continuation<? super Unit> $completion) {
      // The true flag marks the block as transactional, so Room runs it on its transaction
      // executor; the callable still opens and closes its own transaction.
      return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally rolls the insert back.
            PatchBundleDao_Impl.this.db.beginTransaction();
            try {
               PatchBundleDao_Impl.this.__insertionAdapterOfPatchBundleEntity.insert(bundle);
               PatchBundleDao_Impl.this.db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               PatchBundleDao_Impl.this.db.endTransaction();
            }
         }
      }, $completion);
   }

   public Object reset(final Continuation<? super Unit> $completion) {
      // The default reset logic runs inside withTransaction, so all of its database calls share
      // one transaction and commit or roll back together.
      return RoomDatabaseKt.withTransaction(this.db, continuation -> PatchBundleDao.DefaultImpls.reset(this, continuation), $completion);
   }

   public Object updateVersion(final int uid, final String version, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            // Parameters must be bound before execution, and the outer finally releases the
            // statement even when the transaction fails, so the shared instance can be handed out
            // again.
            SupportSQLiteStatement _stmt = PatchBundleDao_Impl.this.updateVersionStatement.acquire();
            // Passing null clears the stored version.
            if (version == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindString(1, version);
            }

            _stmt.bindLong(2, uid);

            try {
               PatchBundleDao_Impl.this.db.beginTransaction();

               try {
                  // The affected-row count is ignored, so a uid with no matching row simply
                  // changes nothing and raises no error.
                  _stmt.executeUpdateDelete();
                  PatchBundleDao_Impl.this.db.setTransactionSuccessful();
                  return Unit.INSTANCE;
               } finally {
                  PatchBundleDao_Impl.this.db.endTransaction();
               }
            } finally {
               PatchBundleDao_Impl.this.updateVersionStatement.release(_stmt);
            }
         }
      }, $completion);
   }

   public Object setAutoUpdate(final int uid, final boolean value, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            SupportSQLiteStatement _stmt = PatchBundleDao_Impl.this.setAutoUpdateStatement.acquire();
            // Stored as 1 or 0 to match the insert binding.
            _stmt.bindLong(1, value ? 1 : 0);
            _stmt.bindLong(2, uid);

            try {
               PatchBundleDao_Impl.this.db.beginTransaction();

               try {
                  _stmt.executeUpdateDelete();
                  PatchBundleDao_Impl.this.db.setTransactionSuccessful();
                  return Unit.INSTANCE;
               } finally {
                  PatchBundleDao_Impl.this.db.endTransaction();
               }
            } finally {
               PatchBundleDao_Impl.this.setAutoUpdateStatement.release(_stmt);
            }
         }
      }, $completion);
   }

   public Object setName(final int uid, final String value, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            SupportSQLiteStatement _stmt = PatchBundleDao_Impl.this.setNameStatement.acquire();
            _stmt.bindString(1, value);
            _stmt.bindLong(2, uid);

            try {
               PatchBundleDao_Impl.this.db.beginTransaction();

               try {
                  _stmt.executeUpdateDelete();
                  PatchBundleDao_Impl.this.db.setTransactionSuccessful();
                  return Unit.INSTANCE;
               } finally {
                  PatchBundleDao_Impl.this.db.endTransaction();
               }
            } finally {
               PatchBundleDao_Impl.this.setNameStatement.release(_stmt);
            }
         }
      }, $completion);
   }

   public Object purgeCustomBundles(final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            // No parameters to bind: the DELETE text fixes which rows are removed.
            SupportSQLiteStatement _stmt = PatchBundleDao_Impl.this.purgeCustomBundlesStatement.acquire();

            try {
               PatchBundleDao_Impl.this.db.beginTransaction();

               try {
                  _stmt.executeUpdateDelete();
                  PatchBundleDao_Impl.this.db.setTransactionSuccessful();
                  return Unit.INSTANCE;
               } finally {
                  PatchBundleDao_Impl.this.db.endTransaction();
               }
            } finally {
               PatchBundleDao_Impl.this.purgeCustomBundlesStatement.release(_stmt);
            }
         }
      }, $completion);
   }

   public Object remove(final int uid, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            SupportSQLiteStatement _stmt = PatchBundleDao_Impl.this.removeStatement.acquire();
            // Removing a uid that is not present affects zero rows and returns normally.
            _stmt.bindLong(1, uid);

            try {
               PatchBundleDao_Impl.this.db.beginTransaction();

               try {
                  _stmt.executeUpdateDelete();
                  PatchBundleDao_Impl.this.db.setTransactionSuccessful();
                  return Unit.INSTANCE;
               } finally {
                  PatchBundleDao_Impl.this.db.endTransaction();
               }
            } finally {
               PatchBundleDao_Impl.this.removeStatement.release(_stmt);
            }
         }
      }, $completion);
   }

   public Object all(final Continuation<? super List<PatchBundleEntity>> $completion) {
      // The query takes no arguments; it is released in the finally below only after the cursor is
      // closed.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM patch_bundles", 0);
      // Lets cancelling the calling coroutine cancel the running query.
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      // False marks this as a plain read that needs no transaction.
      return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new Callable<List<PatchBundleEntity>>() {
         public List<PatchBundleEntity> call() throws Exception {
            Cursor _cursor = DBUtil.query(PatchBundleDao_Impl.this.db, _statement, false, null);
            try {
               // SELECT * gives no fixed column order, so positions are looked up by name; a
               // missing column throws instead of yielding a wrong field.
               int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
               int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
               int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
               int _cursorIndexOfAutoUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_update");
               // Presized to the cursor's row count so the list does not grow while rows are
               // added.
               List<PatchBundleEntity> _result = new ArrayList<>(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  String name = _cursor.getString(_cursorIndexOfName);
                  String version;
                  // Checking isNull first keeps SQL NULL as a Java null instead of reading it as a
                  // string.
                  if (_cursor.isNull(_cursorIndexOfVersion)) {
                     version = null;
                  } else {
                     version = _cursor.getString(_cursorIndexOfVersion);
                  }

                  String sourceString = _cursor.getString(_cursorIndexOfSource);
                  // Turns the stored text back into a Source with the same converter used when
                  // inserting.
                  Source source = PatchBundleDao_Impl.this.converters.sourceFromString(sourceString);
                  boolean autoUpdate = _cursor.getInt(_cursorIndexOfAutoUpdate) != 0;

                  PatchBundleEntity _item = new PatchBundleEntity(_cursor.getInt(_cursorIndexOfUid), name, version, source, autoUpdate);
                  _result.add(_item);
               }

               return _result;
            } finally {
               _cursor.close();
               _statement.release();
            }
         }
      }, $completion);
   }

   public Flow<BundleProperties> getPropsById(final int uid) {
      // The uid is bound once; the same bound statement is reused for every query the Flow runs.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT version, auto_update FROM patch_bundles WHERE uid = ?", 1);
      _statement.bindLong(1, uid);
      // Room reruns the callable and emits a new value whenever patch_bundles is invalidated, so a
      // write to any row, not only this uid, triggers a fresh read.
      return CoroutinesRoom.createFlow(this.db, false, new String[]{"patch_bundles"}, new Callable<BundleProperties>() {
         public BundleProperties call() throws Exception {
            Cursor _cursor = DBUtil.query(PatchBundleDao_Impl.this.db, _statement, false, null);
            try {
               BundleProperties _result;
               // With no matching row the Flow emits null, for example right after remove(uid) on
               // the watched bundle.
               if (_cursor.moveToFirst()) {
                  String version;
                  // Columns are read by position because the select list fixes version at 0 and
                  // auto_update at 1.
                  if (_cursor.isNull(0)) {
                     version = null;
                  } else {
                     version = _cursor.getString(0);
                  }

                  boolean autoUpdate = _cursor.getInt(1) != 0;

                  _result = new BundleProperties(version, autoUpdate);
               } else {
                  _result = null;
               }

               return _result;
            } finally {
               _cursor.close();
            }
         }

         // The statement outlives each single query because every emission reuses it, so it is
         // released only when this callable is finalized.
         protected void finalize() {
            _statement.release();
         }
      });
   }

   /**
    * Reports no converter classes for Room to supply to this DAO.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
