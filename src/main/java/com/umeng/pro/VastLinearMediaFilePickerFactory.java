/*
 * Supplies a new VastLinearMediaFilePicker each time the dependency container asks, through one
 * shared factory instance.
 */
package com.umeng.pro;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.build.VastLinearMediaFilePicker;

public final class VastLinearMediaFilePickerFactory implements ClassFactory<VastLinearMediaFilePicker> {
    public static final VastLinearMediaFilePickerFactory INSTANCE;
    
    static {
        INSTANCE = new VastLinearMediaFilePickerFactory();
    }
    
    private VastLinearMediaFilePickerFactory() {
    }
    
    @Override
    public final VastLinearMediaFilePicker get(final DiConstructor diConstructor) {
        // diConstructor is not consulted; the picker comes from its no-argument constructor, so
        // every call returns a fresh object.
        return new VastLinearMediaFilePicker();
    }
}
