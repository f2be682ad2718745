/*
 * Holds display and playback settings for a Config, filled in by copying fields from the nested
 * Builder in its constructor. A caller assigns the Builder's public fields, calls build(), and
 * then reads the values through the getters. Width, height and loop can still be changed
 * afterwards through the setters. autoPlay and loop both default to true, here and in the Builder,
 * so an untouched Builder yields a config that autoplays and loops.
 */
package com.umeng.pro;

public class ConfigImpl implements Config {

    public int width;
    public int height;
    public boolean visible;
    public boolean enabled;
    public Object tag;
    public Object listener;
    public boolean autoPlay = true;
    public boolean muted;
    public boolean loop = true;

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isAutoPlay() {
        return autoPlay;
    }

    @Override
    public boolean isMuted() {
        return muted;
    }

    @Override
    public boolean isLoop() {
        return loop;
    }

    @Override
    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void setWidth(int i) {
        this.width = i;
    }

    @Override
    public void setLoop(boolean z) {
        this.loop = z;
    }

    /**
     * Mutable staging object: callers assign its public fields directly, then call build, which
     * passes the Builder to the ConfigImpl constructor.
     */
    public static final class Builder {

        public int width;
        public int height;
        public boolean visible;
        public boolean enabled;
        public Object tag;
        public boolean optionFlag;
        public Object listener;
        public boolean autoPlay = true;
        public boolean muted;
        public boolean loopEnabled = true;

        public ConfigImpl build() {
            return new ConfigImpl(this);
        }
    }

    public ConfigImpl(Builder builder) {
        this.width = builder.width;
        this.height = builder.height;
        this.visible = builder.visible;
        this.enabled = builder.enabled;
        this.listener = builder.listener;
        this.tag = builder.tag;
        this.autoPlay = builder.autoPlay;
        this.muted = builder.muted;
        // The Builder calls this flag loopEnabled, and it becomes loop here.
        this.loop = builder.loopEnabled;
    }
}
