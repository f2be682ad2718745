package com.umeng.pro

/**
 * One of the search list's layouts: [id] names it and [offset] is the number of header rows
 * (titles, word rows) that come before its first task.
 */
data class ListState(val id: Int, val offset: Int)
