package com.umeng.pro

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.norsalix.art.database.PaintingDataBase
import com.norsalix.art.database.entity.ExecuteState
import com.norsalix.art.database.entity.ResourceState
import java.util.WeakHashMap

/**
 * The writes and reads of AppExecutors that the DAO implementations don't hold. The callers run
 * the writes inside their own transaction.
 */
object DaoOperations {
    private val deleteExecuteStateStatements = WeakHashMap<RoomDatabase, SharedSQLiteStatement>()

    /** Inserts or replaces the row, stored with is_collect set to [collect]; returns its rowid. */
    fun insertResourceState(dao: ResourceStateDaoImpl, state: ResourceState, collect: Int): Long {
        state.ifCollect = collect.toLong()
        return dao.insertionAdapter.insertAndReturnId(state)
    }

    fun insertExecuteState(dao: ExecuteStateDaoImpl, state: ExecuteState): Long =
        dao.insertionAdapter.insertAndReturnId(state)

    fun insertTaskInfo(dao: TaskInfoDaoImpl, info: TaskInfo): Long =
        dao.insertionAdapter.insertAndReturnId(info)

    /** DELETE FROM execute_state WHERE id = ?, one shared statement per database. */
    fun deleteExecuteStateStatement(dao: ExecuteStateDaoImpl): SharedSQLiteStatement =
        synchronized(deleteExecuteStateStatements) {
            deleteExecuteStateStatements.getOrPut(dao.db) {
                object : SharedSQLiteStatement(dao.db) {
                    override fun createQuery(): String = "DELETE FROM execute_state WHERE id = ?"
                }
            }
        }

    /** The module_theme_info row of [id] (its task_id_list), or null. */
    fun findModuleThemeInfo(id: String): ModuleThemeInfo? {
        val db = PaintingDataBase.INSTANCE_PROVIDER.database
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM module_theme_info WHERE id = ?", 1)
        statement.bindString(1, id)
        val cursor = query(db, statement, false, null)
        try {
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val listIndex = getColumnIndexOrThrow(cursor, "task_id_list")
            return if (cursor.moveToFirst()) ModuleThemeInfo(cursor.getString(idIndex), cursor.getString(listIndex)) else null
        } finally {
            cursor.close()
            statement.release()
        }
    }
}
