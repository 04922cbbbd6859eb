package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Version 1 to 2. The version 1 schema is not known, so each table is rebuilt in its version 2
 * form, keeping the rows and the columns both versions share; a missing or null column that
 * version 2 requires reads 0 or ''. A table version 1 lacks is created. [kind] is unused.
 */
class DbMigration(startVersion: Int, endVersion: Int, kind: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        for (table in PasseurDbOpenDelegate.TABLES.keys) {
            val old = connection.prepare("PRAGMA table_info(`$table`)").use { s -> buildSet { while (s.step()) add(s.getText(1)) } }
            if (old.isEmpty()) {
                connection.execSQL(PasseurDbOpenDelegate.createSql(table))
                continue
            }
            val columns = PasseurDbOpenDelegate.columns(table)
            val values = columns.mapIndexed { i, (name, type) ->
                val zero = if (type.startsWith("INTEGER")) "0" else "''"
                val keyOrNullable = i == 0 || type.endsWith("?")
                when {
                    name in old -> if (keyOrNullable) "`$name`" else "ifnull(`$name`, $zero)"
                    keyOrNullable -> "NULL"
                    else -> zero
                }
            }
            connection.execSQL(PasseurDbOpenDelegate.createSql(table, "${table}_new"))
            connection.execSQL(
                "INSERT OR IGNORE INTO `${table}_new` (${columns.joinToString { "`${it.first}`" }}) " +
                    "SELECT ${values.joinToString()} FROM `$table`"
            )
            connection.execSQL("DROP TABLE `$table`")
            connection.execSQL("ALTER TABLE `${table}_new` RENAME TO `$table`")
        }
    }
}
