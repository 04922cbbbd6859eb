package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A favourite path (table `favorites`). */
@Entity(tableName = "favorites")
data class Favorite(@PrimaryKey val path: String)
