package app.pelbetix.manager.data.room.selection;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room access for SelectionDao. The interface declares no queries, so there is no statement to prepare.
 */
public final class SelectionDao_Impl implements SelectionDao {
   public SelectionDao_Impl(final RoomDatabase __db) {
   }

   /**
    * Reports no converter classes for the database to supply.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
