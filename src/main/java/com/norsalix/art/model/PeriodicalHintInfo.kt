/*
 * Value holder in which only lastFillTime can change after construction.
 */
package com.norsalix.art.model

data class PeriodicalHintInfo(val enable: Boolean, val countPerTime: Int, var lastFillTime: Long) {
}
