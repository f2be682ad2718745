/*
 * Paint subclass whose extra constructors install a PorterDuffXfermode for the given blend mode at
 * creation.
 */
package com.umeng.pro;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

import androidx.annotation.NonNull;

public class CompatPaint extends Paint{
	public CompatPaint(){
		super();
	}
	public CompatPaint(int flags){
		super(flags);
	}
	public CompatPaint(PorterDuff.Mode mode){
		super();
		this.setXfermode(new PorterDuffXfermode(mode));
	}
	public CompatPaint(int flags,PorterDuff.Mode mode){
		super(flags);
		this.setXfermode(new PorterDuffXfermode(mode));
	}
	/**
	 * Overridden as a no-op, so text locale changes are ignored and the paint keeps its current
	 * locales.
	 */
	@Override
	public void setTextLocales(@NonNull LocaleList locales) {
	}
	
}
