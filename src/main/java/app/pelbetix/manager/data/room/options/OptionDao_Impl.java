package app.pelbetix.manager.data.room.options;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room access for OptionDao. The interface declares no queries, so there is no statement to prepare.
 */
public final class OptionDao_Impl implements OptionDao {
   public OptionDao_Impl(final RoomDatabase __db) {
   }

   /**
    * Reports no converter classes for the database to supply.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
