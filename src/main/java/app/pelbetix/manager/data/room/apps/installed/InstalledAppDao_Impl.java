package app.pelbetix.manager.data.room.apps.installed;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room access for InstalledAppDao. The interface declares no queries, so there is no statement to prepare.
 */
public final class InstalledAppDao_Impl implements InstalledAppDao {
   public InstalledAppDao_Impl(final RoomDatabase __db) {
   }

   /**
    * Reports no converter classes for the database to supply.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
