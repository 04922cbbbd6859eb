// Stand-in for androidx.room.RoomDatabase.JournalMode, used only by the copied library code in MediaFileOperations.
package unnamed;

public enum r42 {
    WRITE_AHEAD_LOGGING
}
