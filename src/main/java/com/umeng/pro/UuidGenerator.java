/*
 * Builds an identifier string from 10 bytes of time, a process-wide counter and the process id,
 * followed by the first 12 characters of a hash of the IdProvider's id. The constructor writes the
 * result into the static uuid field, so toString on any instance returns the string from the
 * latest construction.
 */
package com.umeng.pro;

import android.os.Process;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public class UuidGenerator{
    public static final AtomicLong sequence = new AtomicLong(0L);
    public static String uuid ;
    public UuidGenerator(IdProvider idProvider) {
        byte[] bytes = new byte[10];
        long time = new Date().getTime();
        long seconds = time / 1000;
        long millis = time % 1000;
        ByteBuffer allocate = ByteBuffer.allocate(4);
        // Seconds are cast to int, keeping the low 32 bits. A new ByteBuffer is already
        // big-endian, so the order call that follows does not change bytes already written.
        allocate.putInt((int) seconds);
        allocate.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) allocate).position(0);
        byte[] secondsBytes = allocate.array();
        bytes[0] = secondsBytes[0];
        bytes[1] = secondsBytes[1];
        bytes[2] = secondsBytes[2];
        bytes[3] = secondsBytes[3];
        // millis is 0 to 999 and fits in two bytes: for a time of 5,250 ms, seconds is 5 and
        // millis is 250, stored as 0x00 0xFA.
        byte[] millisBytes = toShortBytes(millis);
        bytes[4] = millisBytes[0];
        bytes[5] = millisBytes[1];
        // Only the low 16 bits of the counter are kept, so it wraps every 65,536 calls; for
        // example, 65,537 is stored as 0x00 0x01.
        byte[] sequenceBytes = toShortBytes(sequence.incrementAndGet());
        bytes[6] = sequenceBytes[0];
        bytes[7] = sequenceBytes[1];
        byte[] pidBytes = toShortBytes(Integer.valueOf(Process.myPid()).shortValue());
        bytes[8] = pidBytes[0];
        bytes[9] = pidBytes[1];
        String hashedId = IdUtils.hash(idProvider.getId());
        String hex = IdUtils.toHex(bytes);
        // The hex string is cut into groups of 12, 4 and 4 characters, then joined with the hash
        // prefix and upper-cased using Locale.US.
        uuid = String.format(Locale.US, "%s-%s-%s-%s", hex.substring(0, 12), hex.substring(12, 16), hex.subSequence(16, 20), hashedId.substring(0, 12)).toUpperCase(Locale.US);
    }

    public static byte[] toShortBytes(long value) {
        ByteBuffer allocate = ByteBuffer.allocate(2);
        allocate.putShort((short) ((int) value));
        allocate.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) allocate).position(0);
        return allocate.array();
    }

    @Override
    public String toString() {
        return uuid;
    }
}
