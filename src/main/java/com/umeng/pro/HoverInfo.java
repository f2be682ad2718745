package com.umeng.pro;

/** What one choice of the rating row stands for: its title, its value and a line about it. */
public final class HoverInfo {
    public final CharSequence name;
    public final int value;
    public final CharSequence address;

    public HoverInfo(CharSequence name, int value, CharSequence address) {
        this.name = name;
        this.value = value;
        this.address = address;
    }
}
