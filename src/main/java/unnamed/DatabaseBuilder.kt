package unnamed

import androidx.room.RoomDatabase
import androidx.room.migration.Migration

/** Room's RoomDatabase.Builder, with the calls the app makes. */
class DatabaseBuilder<T : RoomDatabase>(private val builder: RoomDatabase.Builder<T>) {
    fun addMigrations(vararg migrations: Migration) = apply { builder.addMigrations(*migrations) }

    fun build(): T = builder.build()
}
