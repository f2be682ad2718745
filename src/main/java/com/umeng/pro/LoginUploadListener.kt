/*
 * On a login success, uploads nine save types one at a time on an IO coroutine while pushing
 * progress through CloudSaveManager, then refreshes all types and calls the caller's onSuccess on
 * the main thread. Each upload suspends until its callback resumes, so uploads never overlap and a
 * failed type does not stop later ones.
 */
package com.umeng.pro

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LoginUploadListener(
    private val context: Context,
    private val callback: CloudSaveManager.SaveCallback
) : GamesSaveManager.LoginCallback {

    override fun onSuccess() {
        CloudSaveManager.instance.setProgress(20)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val typeList = listOf(
                    "type_device_info",
                    "type_hint",
                    "type_diamond",
                    "type_unlock_task",
                    "type_my_work",
                    "type_settings",
                    "type_achievement",
                    "type_gift",
                    "type_shared_preference"
                )
                // With nine types, integer division gives 1*80/9+20 = 28 after the first upload
                // and 9*80/9+20 = 100 after the last.
                val total = typeList.size
                var remaining = total

                // Each finished upload, successful or not, moves progress from 20 towards 100
                typeList.forEach { type ->
                    suspendCoroutine<Int> { continuation ->
                        CloudSaveManager.instance.uploadType(context, type, object : CloudSaveManager.SaveCallback {
                            override fun onSuccess() {
                                remaining--
                                CloudSaveManager.instance.setProgress((total - remaining) * 80 / total + 20)
                                continuation.resume(remaining)
                            }

                            // An error is counted like a success and does not end the loop, so
                            // callback.onSuccess still follows.
                            override fun onError(e: Throwable) {
                                remaining--
                                CloudSaveManager.instance.setProgress((total - remaining) * 80 / total + 20)
                                continuation.resume(remaining)
                            }
                        }, true, true)
                    }
                }
                // Reached only after every type has resumed its continuation.
                withContext(Dispatchers.Main) {
                    CloudSaveManager.instance.refreshAllTypes()
                    callback.onSuccess()
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) { callback.onError(e) }
            }
        }
    }

    override fun onFailure() {
        callback.onError(Throwable("Log in failed"))
    }
}
