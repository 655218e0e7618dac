package app.pelbetix.manager.data.room.plugins;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room access for TrustedDownloaderPluginDao. The interface declares no queries, so there is no statement to prepare.
 */
public final class TrustedDownloaderPluginDao_Impl implements TrustedDownloaderPluginDao {
   public TrustedDownloaderPluginDao_Impl(final RoomDatabase __db) {
   }

   /**
    * Reports no converter classes for the database to supply.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
