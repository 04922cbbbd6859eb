package unnamed

import androidx.room.RoomOpenDelegateMarker

/** What a database's createOpenDelegate returns to Room. */
interface DbOpenDelegate : RoomOpenDelegateMarker
