/*
 * Value object that holds an event id, its transport context and the event, and rejects a null
 * context or event with NullPointerException. equals compares all three fields, and hashCode mixes
 * them with the 1000003 multiplier.
 */
package com.umeng.pro;

public final class PersistedEvent extends PersistedEventBase {

    public final long eventId;
    public final TransportContext transportContext;
    public final TransportEvent event;

    public PersistedEvent(long eventId, TransportContext transportContext, TransportEvent event) {
        this.eventId = eventId;
        // The context is checked first, so when both arguments are null the message reads "Null
        // transportContext".
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        } else {
            this.transportContext = transportContext;
            if (event == null) {
                throw new NullPointerException("Null event");
            } else {
                this.event = event;
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PersistedEventBase)) {
            return false;
        } else {
            PersistedEvent that = (PersistedEvent) obj;
            return this.eventId == that.eventId && this.transportContext.equals(that.transportContext) && this.event.equals(that.event);
        }
    }

    @Override
    public int hashCode() {
        // The 64-bit id is folded to 32 bits by XOR of its two halves. For id 1 that gives 1, XOR
        // 1000003 gives 1000002, and the result is multiplied by 1000003 before each field's hash
        // is mixed in.
        long h = this.eventId;
        return ((((int) (h ^ (h >>> 32)) ^ 1000003) * 1000003 ^ this.transportContext.hashCode()) * 1000003) ^ this.event.hashCode();
    }

    @Override
    public String toString() {
        String idText = String.valueOf(this.eventId);
        return "PersistedEvent{id=" + idText + ", transportContext=" + String.valueOf(this.transportContext) + ", event=" + String.valueOf(this.event) + "}";
    }
}
