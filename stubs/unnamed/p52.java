// Stand-in for androidx.sqlite.SQLiteConnection, used only by the copied library code in ImportWorker and MediaFileOperations.
package unnamed;

public interface p52 {
}
