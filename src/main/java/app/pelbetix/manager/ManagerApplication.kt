package app.pelbetix.manager

import android.app.Application
import androidx.room.Room
import app.pelbetix.manager.data.room.AppDatabase

/** The app's start: builds the one database that the rest of the app uses. */
class ManagerApplication : Application() {
    lateinit var database: AppDatabase
        private set

    override fun onCreate() {
        super.onCreate()
        database = Room.databaseBuilder(this, AppDatabase::class.java, DATABASE_NAME).build()
    }

    companion object {
        const val DATABASE_NAME = "manager"
    }
}
