/*
 * Value object for one batched log request: wall-clock and uptime timestamps in milliseconds,
 * client info, a log source id and name, the list of log events and a QoS tier. toString, equals
 * and hashCode all cover the same seven fields, so requests built from equal parts compare and
 * hash alike.
 */
package com.umeng.pro;

import java.util.List;

public final class LogRequest extends LogRequestBase {

    /**
     * Arguments are stored as given, with no null checks; logEvents keeps the caller's list by
     * reference.
     */
    public LogRequest(
            long requestTimeMs,
            long requestUptimeMs,
            PlatformType clientInfo,
            Integer logSource,
            String logSourceName,
            List logEvents,
            QosTier qosTier) {
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
        this.qosTier = qosTier;
    }

    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final PlatformType clientInfo;
    public final Integer logSource;
    public final String logSourceName;
    public final List<LogEvent> logEvents;
    public final QosTier qosTier;

    @Override
    public String toString() {
        return "LogRequest{"
                + "requestTimeMs=" + requestTimeMs
                + ", requestUptimeMs=" + requestUptimeMs
                + ", clientInfo=" + clientInfo
                + ", logSource=" + logSource
                + ", logSourceName=" + logSourceName
                + ", logEvents=" + logEvents
                + ", qosTier=" + qosTier
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LogRequest) {
            LogRequest that = (LogRequest) o;
            // Timestamps compare by value; each object field may be null and two nulls count as
            // equal, matching the 0 that hashCode uses for a null field.
            return (this.requestTimeMs == that.requestTimeMs)
                    && (this.requestUptimeMs == that.requestUptimeMs)
                    && ((this.clientInfo == null) ? (that.clientInfo == null) : this.clientInfo.equals(that.clientInfo))
                    && ((this.logSource == null) ? (that.logSource == null) : this.logSource.equals(that.logSource))
                    && ((this.logSourceName == null) ? (that.logSourceName == null) : this.logSourceName.equals(that.logSourceName))
                    && ((this.logEvents == null) ? (that.logEvents == null) : this.logEvents.equals(that.logEvents))
                    && ((this.qosTier == null) ? (that.qosTier == null) : this.qosTier.equals(that.qosTier));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // A long is folded to an int by XORing its high and low halves, e.g. 0x100000002 becomes 1
        // ^ 2 = 3.
        h ^= (int) ((requestTimeMs >>> 32) ^ requestTimeMs);
        h *= 1000003;
        h ^= (int) ((requestUptimeMs >>> 32) ^ requestUptimeMs);
        h *= 1000003;
        h ^= (clientInfo == null) ? 0 : clientInfo.hashCode();
        h *= 1000003;
        h ^= (logSource == null) ? 0 : logSource.hashCode();
        h *= 1000003;
        h ^= (logSourceName == null) ? 0 : logSourceName.hashCode();
        h *= 1000003;
        h ^= (logEvents == null) ? 0 : logEvents.hashCode();
        h *= 1000003;
        h ^= (qosTier == null) ? 0 : qosTier.hashCode();
        return h;
    }

}
