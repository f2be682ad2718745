/*
 * Describes one byte range of a file that is downloaded in parts: its id, its position, its start
 * and end offsets, and how many bytes have arrived. Only downloaded can change. equals, hashCode
 * and toString use all five fields, so the slice's hash changes as it progresses.
 */
package com.umeng.pro;

public final class FileSlice {
    public final int id;
    public final int position;
    public final long startBytes;
    public final long endBytes;
    /**
     * Counts bytes from startBytes onward, not an absolute offset.
     */
    public long downloaded;
    
    public final int getId() {
        return this.id;
    }
    
    public final int getPosition() {
        return this.position;
    }
    
    public final long getStartBytes() {
        return this.startBytes;
    }
    
    public final long getEndBytes() {
        return this.endBytes;
    }
    
    public final long getDownloaded() {
        return this.downloaded;
    }
    
    public final boolean isComplete() {
        // Complete only when start plus downloaded equals end exactly; for example, start 1000 and
        // end 2000 need downloaded 1000, and any other count reads as incomplete.
        return this.startBytes + this.downloaded == this.endBytes;
    }
    
    public FileSlice(final int id, final int position, final long startBytes, final long endBytes, final long downloaded) {
        this.id = id;
        this.position = position;
        this.startBytes = startBytes;
        this.endBytes = endBytes;
        this.downloaded = downloaded;
    }
    
    /**
     * All fields are zero, so start plus downloaded already equals end and this slice reports
     * complete at once.
     */
    public FileSlice() {
        this(0, 0, 0L, 0L, 0L);
    }
    
    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof FileSlice && this.id == ((FileSlice)o).id && this.position == ((FileSlice)o).position && this.startBytes == ((FileSlice)o).startBytes && this.endBytes == ((FileSlice)o).endBytes && this.downloaded == ((FileSlice)o).downloaded);
    }
    
    @Override
    public int hashCode() {
        // Each long is folded into an int by XORing its high and low halves, then chained with 31
        // in field order.
        final int base = (this.id * 31 + this.position) * 31;
        final long startBytes = this.startBytes;
        final long endBytes = this.endBytes;
        final long downloaded = this.downloaded;
        return ((base + (int) (startBytes ^ startBytes >>> 32)) * 31 + (int) (endBytes ^ endBytes >>> 32)) * 31 + (int) (downloaded ^ downloaded >>> 32);
    }
    
    @Override
    public String toString() {
        final StringBuilder append = StringUtils.builder("FileSlice(id=").append(this.id).append(", position=").append(this.position).append(", startBytes=");
        append.append(this.startBytes);
        append.append(", endBytes=");
        append.append(this.endBytes);
        append.append(", downloaded=");
        return StringUtils.appendAndBuild(append, this.downloaded, ")");
    }
}
