package unnamed

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/** Room's database builder, under the name the app calls. */
object Databases {
    @JvmStatic
    fun <T : RoomDatabase> builder(context: Context, type: Class<T>, name: String) =
        DatabaseBuilder(Room.databaseBuilder(context, type, name))
}
