/*
 * An immutable calendar snapshot holding time-of-day, day, month and year fields plus a timestamp.
 * Equality and hashing cover all nine fields, but ordering looks only at timestamp. Two values
 * with the same timestamp therefore compare as 0 even when equals reports them different. The
 * static block calls wb4.a(0L) once, when the class is first loaded.
 */
package com.umeng.pro;

public final class GmtDate implements Comparable {
    public final int dayOfMonth;
    public final zb4 dayOfWeek;
    public final int dayOfYear;
    public final int hours;
    public final int minutes;
    public final yb4 month;
    public final int seconds;
    public final long timestamp;
    public final int year;

    static {
        wb4.a(0L);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GmtDate) {
                GmtDate gmtDate = (GmtDate) obj;
                if (this.seconds == gmtDate.seconds && this.minutes == gmtDate.minutes && this.hours == gmtDate.hours && pm4.a(this.dayOfWeek, gmtDate.dayOfWeek) && this.dayOfMonth == gmtDate.dayOfMonth && this.dayOfYear == gmtDate.dayOfYear && pm4.a(this.month, gmtDate.month) && this.year == gmtDate.year && this.timestamp == gmtDate.timestamp) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Applies the usual multiply-by-31 fold over the fields in declaration order; for seconds
        // 1, minutes 2 and hours 3, the running value here is ((1*31+2)*31+3)*31 = 31806.
        int i = ((((this.seconds * 31) + this.minutes) * 31) + this.hours) * 31;
        zb4 weekDay = this.dayOfWeek;
        int monthHash = 0;
        // A null dayOfWeek or month contributes 0 instead of throwing.
        int hashCode = (((((i + (weekDay != null ? weekDay.hashCode() : 0)) * 31) + this.dayOfMonth) * 31) + this.dayOfYear) * 31;
        yb4 month = this.month;
        if (month != null) {
            monthHash = month.hashCode();
        }
        hashCode = (((hashCode + monthHash) * 31) + this.year) * 31;
        long j = this.timestamp;
        // Folds the long timestamp into an int by XOR-ing its high and low halves; a timestamp of
        // 1L<<32 yields 1.
        return hashCode + ((int) (j ^ (j >>> 32)));
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("GMTDate(seconds=");
        stringBuilder.append(this.seconds);
        stringBuilder.append(", minutes=");
        stringBuilder.append(this.minutes);
        stringBuilder.append(", hours=");
        stringBuilder.append(this.hours);
        stringBuilder.append(", dayOfWeek=");
        stringBuilder.append(this.dayOfWeek);
        stringBuilder.append(", dayOfMonth=");
        stringBuilder.append(this.dayOfMonth);
        stringBuilder.append(", dayOfYear=");
        stringBuilder.append(this.dayOfYear);
        stringBuilder.append(", month=");
        stringBuilder.append(this.month);
        stringBuilder.append(", year=");
        stringBuilder.append(this.year);
        stringBuilder.append(", timestamp=");
        stringBuilder.append(this.timestamp);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public GmtDate(int seconds, int minutes, int hours, zb4 dayOfWeek, int dayOfMonth, int dayOfYear, yb4 month, int year, long timestamp) {
        pm4.d(dayOfWeek, "dayOfWeek");
        pm4.d(month, "month");
        this.seconds = seconds;
        this.minutes = minutes;
        this.hours = hours;
        this.dayOfWeek = dayOfWeek;
        this.dayOfMonth = dayOfMonth;
        this.dayOfYear = dayOfYear;
        this.month = month;
        this.year = year;
        this.timestamp = timestamp;
    }

    @Override
    public int compareTo(Object other) {
        // The cast comes first, so an argument that is not a GmtDate fails with a
        // ClassCastException.
        GmtDate gmtDate = (GmtDate) other;
        pm4.d(gmtDate, "other");
        // Returns exactly -1, 0 or 1 from the timestamp alone; for timestamps 5 and 9 the result
        // is -1.
        return this.timestamp < gmtDate.timestamp ? -1 : this.timestamp == gmtDate.timestamp ? 0 : 1;
    }
}
