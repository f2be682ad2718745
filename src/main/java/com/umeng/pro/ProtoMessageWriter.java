/*
 * Writes one crash-report record in protobuf form. The constructor stores the values, and writeTo
 * encodes them as a single length-delimited message under field 9. It first adds up the exact
 * encoded size of every field, then writes the same fields in the same order. The three string
 * fields are turned into bytes first and left out whenever that gives null.
 */
package com.umeng.pro;

public class ProtoMessageWriter implements CrashReportController.CrashlyticsFileWriter {
    public final boolean enabled;
    public final long endTime;
    public final int level;
    public final String label;
    public final String description;
    public final int size;
    public final long startTime;
    public final String name;
    public final int code;

    public ProtoMessageWriter(CrashReportController controller, int code, String name, int size, long startTime, long endTime, boolean enabled, int level, String label, String description) {
        this.code = code;
        this.name = name;
        this.size = size;
        this.startTime = startTime;
        this.endTime = endTime;
        this.enabled = enabled;
        this.level = level;
        this.label = label;
        this.description = description;
    }

    @Override
    public void writeTo(ProtoOutputStream outputStream) throws Exception {
        int length;
        ProtoBytes nameBytes = CrashReportWriter.toProtoBytes(this.name);
        ProtoBytes labelBytes = CrashReportWriter.toProtoBytes(this.label);
        ProtoBytes descriptionBytes = CrashReportWriter.toProtoBytes(this.description);
        // This sum must equal the bytes written below. A field added to one block needs the same
        // field number and null check in the other, or the declared length stops matching and
        // readers misparse whatever follows.
        length = 0;
        length += ProtoOutputStream.computeInt32Size(3, this.code);
        // A null name adds zero bytes, which matches the write skipped below.
        length += nameBytes == null ? 0 : ProtoOutputStream.computeBytesSize(4, nameBytes);
        length += ProtoOutputStream.computeUInt32Size(5, this.size);
        length += ProtoOutputStream.computeInt64Size(6, this.startTime);
        length += ProtoOutputStream.computeInt64Size(7, this.endTime);
        length += ProtoOutputStream.computeBoolSize(10, this.enabled);
        length += ProtoOutputStream.computeUInt32Size(12, this.level);
        length += labelBytes == null ? 0 : ProtoOutputStream.computeBytesSize(13, labelBytes);
        length += descriptionBytes == null ? 0 : ProtoOutputStream.computeBytesSize(14, descriptionBytes);
        // Field 9 with wire type 2 gives the key (9 << 3) | 2 = 74, marking a length-delimited
        // field; the varint length comes next, then the content.
        outputStream.writeTag(9, 2);
        outputStream.writeRawVarint32(length);
        outputStream.writeInt32(3, this.code);
        if (nameBytes != null) {
            outputStream.writeBytes(4, nameBytes);
        }
        outputStream.writeUInt32(5, this.size);
        outputStream.writeInt64(6, this.startTime);
        outputStream.writeInt64(7, this.endTime);
        outputStream.writeBool(10, this.enabled);
        outputStream.writeUInt32(12, this.level);
        if (labelBytes != null) {
            outputStream.writeBytes(13, labelBytes);
        }
        if (descriptionBytes != null) {
            outputStream.writeBytes(14, descriptionBytes);
        }
    }
}
