/*
 * Vibrates the device once for 40 ms and then completes the emitter; UiUtils.vibrateShort
 * subscribes it on the io scheduler.
 */
package com.umeng.pro

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import io.reactivex.CompletableOnSubscribe
import io.reactivex.CompletableEmitter

class VibrateOnSubscribe(@JvmField val a: Context) : CompletableOnSubscribe {
	override fun subscribe(emitter: CompletableEmitter) {
		val v = a.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
		try {
			// VibrationEffect needs API 26. This is a 40 ms pulse at amplitude 60 of 255.
			if (Build.VERSION.SDK_INT >= 26) {
				v.vibrate(
					VibrationEffect.createOneShot(40, 60)
				)
			} else {
				v.vibrate(40)
			}
		} catch (e: NullPointerException) {
			// 振动失败时忽略
		}
		// This is reached after either branch or after a caught NullPointerException, so the
		// Completable completes even when the vibration failed.
		emitter.onComplete()
	}
}
