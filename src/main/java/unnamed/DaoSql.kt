package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getLastInsertedRowId
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

// What the DAO implementations share, as Room's generated code does it: values are bound as
// parameters, writes run in a transaction so that observers of the table are told.

/** Runs one write and returns the id of the last inserted row. */
internal suspend fun RoomDatabase.write(sql: String, vararg args: Any?): Long =
    performSuspending(this, false, true) { connection ->
        connection.prepare(sql).use { it.bind(args); it.step() }
        getLastInsertedRowId(connection)
    }

internal suspend fun <T> RoomDatabase.rows(sql: String, vararg args: Any?, row: (SQLiteStatement) -> T): List<T> =
    performSuspending(this, true, false) { it.rows(sql, args, row) }

/** The rows of [sql], again each time [table] changes. */
internal fun <T> RoomDatabase.rowsFlow(table: String, sql: String, row: (SQLiteStatement) -> T): Flow<List<T>> =
    createFlow(this, false, arrayOf(table)) { it.rows(sql, emptyArray(), row) }

internal fun SQLiteStatement.textOrNull(index: Int): String? = if (isNull(index)) null else getText(index)

private fun <T> SQLiteConnection.rows(sql: String, args: Array<out Any?>, row: (SQLiteStatement) -> T): List<T> =
    prepare(sql).use { statement ->
        statement.bind(args)
        buildList { while (statement.step()) add(row(statement)) }
    }

private fun SQLiteStatement.bind(args: Array<out Any?>) = args.forEachIndexed { i, arg ->
    when (arg) {
        null -> bindNull(i + 1)
        is String -> bindText(i + 1, arg)
        is Boolean -> bindBoolean(i + 1, arg)
        else -> bindLong(i + 1, (arg as Number).toLong())
    }
}
