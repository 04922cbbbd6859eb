package unnamed

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/** Room's open delegate for PasseurDb: version 2, its five tables, created, dropped and checked. */
class PasseurDbOpenDelegate(private val db: RoomDatabaseBase) :
    RoomOpenDelegate(2, IDENTITY_HASH, IDENTITY_HASH), DbOpenDelegate {

    override fun createAllTables(connection: SQLiteConnection) = TABLES.keys.forEach { connection.execSQL(createSql(it)) }

    override fun dropAllTables(connection: SQLiteConnection) =
        TABLES.keys.forEach { connection.execSQL("DROP TABLE IF EXISTS `$it`") }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) = db.initTracker(connection)

    override fun onPreMigrate(connection: SQLiteConnection) {}

    override fun onPostMigrate(connection: SQLiteConnection) {}

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        for (table in TABLES.keys) {
            val expected = TableInfo(table, columns(table).withIndex().associate { (i, column) ->
                val (name, type) = column
                name to TableInfo.Column(name, type.removeSuffix("?"), !type.endsWith("?"), if (i == 0) 1 else 0, null, TableInfo.CREATED_FROM_ENTITY)
            }, emptySet(), emptySet())
            val found = TableInfo.read(connection, table)
            if (expected != found) return ValidationResult(false, "$table.\n Expected:\n$expected\n Found:\n$found")
        }
        return ValidationResult(true, null)
    }

    companion object {
        /** MD5 of the five CREATE TABLE statements. */
        const val IDENTITY_HASH = "35e23a43f7da196976547f3a7bcc6c2d"

        /** The columns of each table in order, "name TYPE", "?" after a nullable type; the first is the key. */
        val TABLES = linkedMapOf(
            "downloads" to "id INTEGER, url TEXT, fileName TEXT, directory TEXT, size INTEGER, downloadedSize INTEGER, " +
                "status TEXT, errorMessage TEXT?, etag TEXT?, createdAt INTEGER, filePath TEXT?",
            "install_history" to "id INTEGER, packageName TEXT, label TEXT, versionName TEXT?, versionCode INTEGER, " +
                "sha TEXT?, path TEXT?, kind TEXT, installed INTEGER, aborted INTEGER, message TEXT?, timestamp INTEGER",
            "favorites" to "path TEXT",
            "trash" to "id INTEGER, originalPath TEXT, trashPath TEXT, name TEXT, size INTEGER, isDirectory INTEGER, deletedAt INTEGER",
            "folder_styles" to "path TEXT, color INTEGER?, labels TEXT",
        )

        /** (name, type) of each column of [table]. */
        fun columns(table: String) = TABLES.getValue(table).split(", ").map { it.substringBefore(' ') to it.substringAfter(' ') }

        /** Room's CREATE TABLE for [table], under [name]; an INTEGER key is AUTOINCREMENT. */
        fun createSql(table: String, name: String = table): String {
            val columns = columns(table)
            val (key, keyType) = columns[0]
            return "CREATE TABLE IF NOT EXISTS `$name` (" + columns.joinToString { (column, type) ->
                "`$column` ${type.removeSuffix("?")}" + (if (column == key && keyType == "INTEGER") " PRIMARY KEY AUTOINCREMENT" else "") +
                    (if (type.endsWith("?")) "" else " NOT NULL")
            } + (if (keyType == "TEXT") ", PRIMARY KEY(`$key`))" else ")")
        }
    }
}
