/*
 * Encodes a Java string into UTF-8 bytes through one shared instance. encode fills a 200-byte
 * array and, once output outgrows it or a non-ASCII character appears, hands buffering to a
 * SegmentBuffer. Full segments are flushed, and writing continues in the buffer's new current
 * segment. The result joins all flushed segments with the used part of the last one. Surrogate
 * pairs become four-byte sequences, and malformed pairs raise IllegalArgumentException.
 */
package com.umeng.pro;

import java.util.Arrays;

/**
 * UTF8 编码
 */
public final class Utf8Encoder {
    public static final Utf8Encoder INSTANCE;

    static {
        char[] hexChars = (char[]) Utf8Tables.hexChars.clone();
        byte[] bytes = (byte[]) Utf8Tables.bytes.clone();
        INSTANCE = new Utf8Encoder();
    }

    public byte[] encode(String input) {

        // Pure-ASCII input of at most 200 characters never leaves this array and is returned as a
        // trimmed copy. Empty input gives an empty array.
        byte[] copy = new byte[200];
        SegmentBuffer segBuffer = null;

        int i = 0, len = input.length();
        int segPtr = 0;
        int segEnd = copy.length;
        // The label lets the inner ASCII loop end the whole encoding when input runs out in the
        // middle of an ASCII run.
        main:
        while (i < len) {
            // 读取下一个字符
            int c = input.charAt(i++);
            // Fast path: consecutive ASCII characters become single bytes without leaving this
            // inner loop.
            while (c <= 0x7F) { // ascii
                if (segPtr >= segEnd) { // 字节已经使用充分了，刷新起来
                    if (segBuffer == null) {
                        segBuffer = new SegmentBuffer(copy, segPtr);
                    }
                    segBuffer.flush();
                    copy = segBuffer.currentSegment;
                    segEnd = copy.length;
                    segPtr = 0;
                }
                copy[segPtr++] = (byte) c;
                if (i >= len)
                    break main;
                c = input.charAt(i++);
            }
            // From the first non-ASCII character on, a SegmentBuffer exists, so the single-array
            // return at the end is skipped.
            if (segBuffer == null) {
                segBuffer = new SegmentBuffer(copy, segPtr);
            }
            // 写入segment
            if (segPtr >= segEnd) {
                segBuffer.flush();
                copy = segBuffer.currentSegment;
                segEnd = copy.length;
                segPtr = 0;
            }
            // 处理前两个字节
            if (c < 0x800) { // 2-byte 5个有效位和6个字节位
                copy[segPtr++] = (byte) (0xc0 | (c >> 6));
            } else if (c >= 0xD800 && c <= 0xDFFF) {
                // A low surrogate in first position, or a high surrogate at the end of input, is
                // rejected through invalidCodePoint, which throws.
                if (c > 0xDBFF) {
                    invalidCodePoint(c);
                }
                // Must have a low surrogate
                if (i >= len) {
                    invalidCodePoint(c);
                    return null;
                }
                int d = input.charAt(i++);
                // The second char must be a low surrogate in 0xDC00 to 0xDFFF.
                if (d < 0xDC00 || d > 0xDFFF) {
                    throw new IllegalArgumentException("Broken surrogate pair: first char 0x"
                            + Integer.toHexString(c) + ", second 0x"
                            + Integer.toHexString(d) + "; illegal combination");
                }

                // Example: 0xD83D, 0xDE00 gives 0x10000 + (0x3D << 10) + 0x200 = 0x1F600, which is
                // written as F0 9F 98 80.
                c = 0x10000 + ((c - 0xD800) << 10) + (d - 0xDC00);

                if (c > 0x10FFFF) {
                    invalidCodePoint(c);
                }

                // 处理3个代码字节
                copy[segPtr++] = (byte) (0xF0 | (c >> 18));
                if (segPtr >= segEnd) {
                    segBuffer.flush();
                    copy = segBuffer.currentSegment;
                    segEnd = copy.length;
                    segPtr = 0;
                }
                copy[segPtr++] = (byte) (0x80 | ((c >> 12) & 0x3F));
                if (segPtr >= segEnd) {
                    segBuffer.flush();
                    copy = segBuffer.currentSegment;
                    segEnd = copy.length;
                    segPtr = 0;
                }
                copy[segPtr++] = (byte) (0x80 | ((c >> 6) & 0x3F));
            } else {
                // The three-byte form covers the rest of the BMP. For example, 0x20AC gives E2 82
                // here, then AC below.
                copy[segPtr++] = (byte) (0xE0 | (c >> 12));
                if (segPtr >= segEnd) {
                    segBuffer.flush();
                    copy = segBuffer.currentSegment;
                    segEnd = copy.length;
                    segPtr = 0;
                }
                copy[segPtr++] = (byte) (0x80 | ((c >> 6) & 0x3F));
            }
            if (segPtr >= segEnd) {
                segBuffer.flush();
                copy = segBuffer.currentSegment;
                segEnd = copy.length;
                segPtr = 0;
            }
            // This continuation byte holding the low six bits ends every 2-, 3- and 4-byte form.
            copy[segPtr++] = (byte) (0x80 | (c & 0x3F));
        }

        if (segBuffer == null) {
            //  只用了一个缓冲区的时候，直接复制
            return Arrays.copyOfRange(copy, 0, segPtr);
        } else {
            // Records how much of the last segment holds data. total adds the lengths of the
            // earlier flushed segments.
            segBuffer.currentLength = segPtr;
            int total = segBuffer.pastLength + segPtr;
            byte[] result;
            if (total == 0) {
                result = SegmentBuffer.NO_BYTES;
            } else {
                // 合并所有segment
                result = new byte[total];
                int offset = 0;
                // Flushed segments are copied whole, then only the used part of the current one.
                for (byte[] block : segBuffer.segments) {
                    int blockLength = block.length;
                    System.arraycopy(block, 0, result, offset, blockLength);
                    offset += blockLength;
                }
                System.arraycopy(segBuffer.currentSegment, 0, result, offset, segBuffer.currentLength);
                int copied = offset + segBuffer.currentLength;
                // Checks that pastLength equals the summed lengths of the flushed segments.
                if (copied != total) {
                    throw new RuntimeException("Internal error: total len assumed to be " + total + ", copied "
                            + copied + " bytes");
                }
                // After joining, the buffer's counters and segment list are reset.
                if (!segBuffer.segments.isEmpty()) {
                    segBuffer.pastLength = 0;
                    segBuffer.currentLength = 0;
                    if (!segBuffer.segments.isEmpty()) {
                        segBuffer.segments.clear();
                    }
                }
            }
            return result;
        }
    }

    /**
     * Throws an exception indicating an invalid code point or a surrogate half
     * that is not properly paired.
     */
    public static void invalidCodePoint(int c) {
        // Always throws, so a call here never returns to the encoder.
        throw new IllegalArgumentException(ErrorMessages.formatInvalidCodePoint(c));
    }

}
