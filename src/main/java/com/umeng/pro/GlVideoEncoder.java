/*
 * Renders bitmaps through OpenGL ES onto a MediaCodec encoder's input surface and muxes the
 * encoded stream into a file. prepare creates the codec, binds an EGL context to its input surface
 * on the calling thread, starts the codec and creates the muxer. Each drawFrame first drains
 * pending output, then draws the bitmap as a textured quad and swaps it into the encoder with a
 * timestamp from its own counter. drainEncoder adds the muxer track when the codec reports its
 * format and writes samples. With endOfStream set it polls until the final buffer, after which
 * release tears everything down and resets the fields so prepare can run again.
 */
package com.umeng.pro;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.util.Size;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class GlVideoEncoder {

    /**
     * Each dequeue waits up to 10 ms, which is how drainEncoder's loop comes back when no output
     * is ready.
     */
    public final long timeoutUs = 10000L;
    /**
     * Reused for every dequeue; its presentationTimeUs is overwritten before each sample is
     * written.
     */
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    public Surface inputSurface;
    public EGLDisplay eglDisplay;
    public EGLContext eglContext;
    public EGLSurface eglSurface;
    public String mimeType = "video/avc";
    /**
     * Output timestamp counter in microseconds, stamped on each muxed sample and advanced once per
     * sample; release resets it to 0.
     */
    public long presentationTimeUs;
    /**
     * Input timestamp counter in microseconds, handed to EGL once per drawn frame and counted
     * apart from the output counter.
     */
    private long inputPresentationTimeUs;
    public MediaCodec codec;
    public MediaMuxer muxer;
    public Size videoSize;
    /**
     * Stays -1 until drainEncoder sees the codec's format result and adds the muxer track; release
     * sets it back to -1.
     */
    public int trackIndex = -1;
    public GlRenderer renderer;

    /**
     * Sets the step of both timestamp counters as 1000000 / frameRate with integer division, so 30
     * gives 33333 µs.
     */
    public int frameRate = 30;

    /**
     * Configures and starts the encoder for a width-by-height video, makes its EGL context current
     * on the calling thread and creates the output muxer; it must run before drawFrame, on the
     * thread that later draws. Any failure, checked or not, propagates out, and fields assigned
     * before the failure keep their values.
     */
    public static void prepare(GlVideoEncoder encoder, String outVideoFilePath, float heightRatio, int width, int defaultsMask) {
        try {
            // Bit 4 of defaultsMask discards the passed width and forces 512.
            if ((defaultsMask & 4) != 0) {
                width = 512;
            }
            if (encoder == null) {
                // A null encoder raises NullPointerException here.
                throw null;
            }
            encoder.codec = MediaCodec.createEncoderByType(encoder.mimeType);
            // Height is width times heightRatio, truncated and rounded down to even: 512 and 1.5
            // give 768, 512 and 0.6 give 306.
            encoder.videoSize = new Size(width, ((int) (((float) width) * heightRatio)) & ~1);
            Size size = encoder.videoSize;
            MediaFormat format = MediaFormat.createVideoFormat(encoder.mimeType, size.getWidth(), size.getHeight());
            format.setInteger("color-format", 2130708361);
            // 2,000,000 bits per second with a sync frame every 8 seconds; the declared frame rate
            // is fixed at 30 rather than taken from frameRate.
            format.setInteger("bitrate", 2000000);
            format.setInteger("frame-rate", 30);
            format.setInteger("i-frame-interval", 8);
            MediaCodec mediaCodec = encoder.codec;
            if (mediaCodec != null) {
                mediaCodec.configure(format, null, null, 1);
                MediaCodec surfaceCodec = encoder.codec;
                if (surfaceCodec != null) {
                    // The input surface has to be created after configure and before start, so
                    // this order cannot change.
                    encoder.inputSurface = surfaceCodec.createInputSurface();
                    encoder.eglDisplay = EGL14.eglGetDisplay(0);
                    if (!Objects.equals(encoder.eglDisplay, EGL14.EGL_NO_DISPLAY)) {
                        int[] version = new int[2];
                        // The major and minor EGL versions are written to version[0] and
                        // version[1].
                        if (EGL14.eglInitialize(encoder.eglDisplay, version, 0, version, 1)) {
                            EGLConfig[] configs = new EGLConfig[1];
                            int[] numConfigs = new int[1];
                            // Requests at most one matching config; configs[0] then serves both
                            // the context and the window surface.
                            EGL14.eglChooseConfig(encoder.eglDisplay, new int[]{12324, 8, 12323, 8, 12322, 8, 12321, 8, 12352, 4, 12610, 1, 12344}, 0, configs, 0, 1, numConfigs, 0);
                            int configError = EGL14.eglGetError();
                            // Each EGL step below checks eglGetError and throws a RuntimeException
                            // with its error string on any other result, so no later step runs
                            // after a failed one.
                            if (configError == 12288) {
                                encoder.eglContext = EGL14.eglCreateContext(encoder.eglDisplay, configs[0], EGL14.EGL_NO_CONTEXT, new int[]{12440, 2, 12344}, 0);
                                int contextError = EGL14.eglGetError();
                                if (contextError == 12288) {
                                    // The window surface is backed by the codec's input surface,
                                    // so every eglSwapBuffers in drawFrame submits one frame to
                                    // the encoder.
                                    encoder.eglSurface = EGL14.eglCreateWindowSurface(encoder.eglDisplay, configs[0], encoder.inputSurface, new int[]{12344}, 0);
                                    int surfaceError = EGL14.eglGetError();
                                    if (surfaceError == 12288) {
                                        // Binds the context to the calling thread; drawFrame's GL
                                        // calls reach this surface only from that thread.
                                        if (EGL14.eglMakeCurrent(encoder.eglDisplay, encoder.eglSurface, encoder.eglSurface, encoder.eglContext)) {
                                            MediaCodec startCodec = encoder.codec;
                                            if (startCodec != null) {
                                                startCodec.start();
                                                // The muxer is only created here; drainEncoder
                                                // starts it once the codec reports its output
                                                // format, since tracks must be added before start.
                                                encoder.muxer = new MediaMuxer(outVideoFilePath, 0);
                                                return;
                                            }
                                            throw null;
                                        }
                                        StringBuilder makeCurrentMessage = new StringBuilder("eglMakeCurrent(): ");
                                        makeCurrentMessage.append(GLUtils.getEGLErrorString(EGL14.eglGetError()));
                                        throw new RuntimeException(makeCurrentMessage.toString());
                                    }
                                    throw new RuntimeException(GLUtils.getEGLErrorString(surfaceError));
                                }
                                throw new RuntimeException(GLUtils.getEGLErrorString(contextError));
                            }
                            throw new RuntimeException(GLUtils.getEGLErrorString(configError));
                        }
                        StringBuilder initializeMessage = new StringBuilder("eglInitialize(): ");
                        initializeMessage.append(GLUtils.getEGLErrorString(EGL14.eglGetError()));
                        throw new RuntimeException(initializeMessage.toString());
                    }
                    StringBuilder displayMessage = new StringBuilder("eglDisplay == EGL14.EGL_NO_DISPLAY: ");
                    displayMessage.append(GLUtils.getEGLErrorString(EGL14.eglGetError()));
                    throw new RuntimeException(displayMessage.toString());
                }
                throw null;
            }
            throw null;
        } catch (Throwable throwable) {
            // Every failure in the block, including the RuntimeExceptions built above, leaves
            // prepare through this single catch.
            throw rethrow(throwable);
        }
    }

    /**
     * Encodes one bitmap as the next video frame, stretched to the full viewport at the video
     * size, and needs prepare to have run on this thread. A recycled bitmap draws nothing and
     * leaves the input timestamp unchanged, though the drain at the start still runs.
     */
    public final void drawFrame(Bitmap bitmap) {
        if (this.renderer == null) {
            // The renderer is built lazily on the first frame, while the EGL context from prepare
            // is current; release clears it so the next session builds a new one.
            this.renderer = new GlRenderer();
        }
        GlRenderer glRenderer = this.renderer;
        if (glRenderer != null) {
            drainEncoder(false);
            float[] mvpMatrix = new float[16];
            Matrix.setIdentityM(mvpMatrix, 0);
            // Flipping y turns the bitmap right side up, because bitmap rows run top to bottom
            // while GL texture rows run bottom to top.
            Matrix.scaleM(mvpMatrix, 0, 1.0f, -1.0f, 1.0f);
            if (!bitmap.isRecycled()) {
                Size sizeForWidth = this.videoSize;
                if (sizeForWidth != null) {
                    int width = sizeForWidth.getWidth();
                    Size sizeForHeight = this.videoSize;
                    if (sizeForHeight != null) {
                        int height = sizeForHeight.getHeight();
                        GLES20.glClear(16640);
                        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
                        GLES20.glViewport(0, 0, width, height);
                        GLES20.glUseProgram(glRenderer.program);
                        GLES20.glUniformMatrix4fv(glRenderer.mvpMatrixHandle, 1, false, mvpMatrix, 0);
                        GLES20.glActiveTexture(33984);
                        GLES20.glBindTexture(3553, glRenderer.textureIds[0]);
                        GLES20.glPixelStorei(3317, 1);
                        GLUtils.texImage2D(3553, 0, bitmap, 0);
                        GLES20.glTexParameteri(3553, 10241, 9728);
                        GLES20.glTexParameteri(3553, 10240, 9728);
                        GLES20.glBindBuffer(34962, glRenderer.bufferIds[0]);
                        GLES20.glBindBuffer(34963, glRenderer.bufferIds[1]);
                        GLES20.glEnableVertexAttribArray(glRenderer.positionHandle);
                        // Each vertex takes 20 bytes: three 4-byte position values at offset 0 and
                        // two texture coordinates at offset 12 (3 × 4).
                        GLES20.glVertexAttribPointer(glRenderer.positionHandle, 3, 5126, false, 20, 0);
                        GLES20.glEnableVertexAttribArray(glRenderer.texCoordHandle);
                        GLES20.glVertexAttribPointer(glRenderer.texCoordHandle, 2, 5126, false, 20, 12);
                        GLES20.glDrawElements(4, 6, 5125, 0);
                        // EGL takes nanoseconds, so the microsecond counter is multiplied by 1000:
                        // the third frame at 30 fps has 66666 µs and is sent as 66666000 ns.
                        EGLExt.eglPresentationTimeANDROID(this.eglDisplay, this.eglSurface, this.inputPresentationTimeUs * 1000);
                        EGL14.eglSwapBuffers(this.eglDisplay, this.eglSurface);
                        // The counter advances after the swap, so the first frame is stamped 0.
                        this.inputPresentationTimeUs += (long) (1000000 / this.frameRate);
                    } else {
                        throw null;
                    }
                } else {
                    throw null;
                }
            }
        }
    }

    /**
     * Moves every ready encoded buffer into the muxer. With endOfStream false it returns as soon
     * as a dequeue times out; with true it first signals end of input, then keeps polling through
     * timeouts until a buffer flagged with bit 4 has been written.
     */
    public final void drainEncoder(boolean endOfStream) {
        if (endOfStream) {
            MediaCodec codecToSignal = this.codec;
            if (codecToSignal != null) {
                codecToSignal.signalEndOfInputStream();
            } else {
                throw null;
            }
        }
        while (true) {
            MediaCodec currentCodec = this.codec;
            if (currentCodec != null) {
                int dequeueOutputBuffer = currentCodec.dequeueOutputBuffer(this.bufferInfo, this.timeoutUs);
                if (dequeueOutputBuffer >= 0) {
                    MediaCodec codecForOutput = this.codec;
                    if (codecForOutput != null) {
                        ByteBuffer outputBuffer = codecForOutput.getOutputBuffer(dequeueOutputBuffer);
                        MediaCodec.BufferInfo info = this.bufferInfo;
                        // The sample is stamped from this class's own counter, not the codec's
                        // timestamp, so samples get 0, 33333, 66666 µs and so on at 30 fps.
                        info.presentationTimeUs = this.presentationTimeUs;
                        MediaMuxer sampleMuxer = this.muxer;
                        if (sampleMuxer != null) {
                            int track = this.trackIndex;
                            if (outputBuffer != null) {
                                sampleMuxer.writeSampleData(track, outputBuffer, info);
                                this.presentationTimeUs += (long) (1000000 / this.frameRate);
                                MediaCodec codecForRelease = this.codec;
                                if (codecForRelease != null) {
                                    // Returned to the codec without rendering, because its bytes
                                    // have already gone to the muxer.
                                    codecForRelease.releaseOutputBuffer(dequeueOutputBuffer, false);
                                    // Checked after the write, so the final flagged buffer is
                                    // still muxed.
                                    if ((info.flags & 4) != 0) {
                                        return;
                                    }
                                } else {
                                    throw null;
                                }
                            } else {
                                throw null;
                            }
                        } else {
                            throw null;
                        }
                    } else {
                        throw null;
                    }
                } else if (dequeueOutputBuffer == -1) {
                    // Timed out: without end of stream the drain stops here, and with it the loop
                    // tries again.
                    if (!endOfStream) {
                        return;
                    }
                } else if (dequeueOutputBuffer == -2) {
                    MediaMuxer trackMuxer = this.muxer;
                    if (trackMuxer == null) {
                        throw null;
                    }
                    MediaCodec codecForFormat = this.codec;
                    if (codecForFormat != null) {
                        this.trackIndex = trackMuxer.addTrack(codecForFormat.getOutputFormat());
                        MediaMuxer startMuxer = this.muxer;
                        if (startMuxer != null) {
                            startMuxer.start();
                        } else {
                            throw null;
                        }
                    } else {
                        throw null;
                    }
                }
            } else {
                throw null;
            }
        }
    }

    /**
     * Frees the codec, EGL objects, input surface and muxer in that order, null-checking each,
     * then resets the fields to their empty values; frameRate and mimeType keep theirs.
     */
    public final void release() {
        this.renderer = null;
        MediaCodec codecToStop = this.codec;
        if (codecToStop != null) {
            codecToStop.stop();
        }
        MediaCodec codecToRelease = this.codec;
        if (codecToRelease != null) {
            codecToRelease.release();
        }
        this.codec = null;
        if (this.eglDisplay != null && !Objects.equals(this.eglDisplay, EGL14.EGL_NO_DISPLAY)) {
            if (this.eglSurface != null) {
                EGL14.eglDestroySurface(this.eglDisplay, this.eglSurface);
            }
            if (this.eglContext != null) {
                EGL14.eglDestroyContext(this.eglDisplay, this.eglContext);
            }
            // Drops this thread's context binding before the display is terminated.
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(this.eglDisplay);
        }
        Surface surface = this.inputSurface;
        if (surface != null) {
            surface.release();
        }
        this.inputSurface = null;
        // Sentinels rather than null, so on a second call the display check above skips the EGL
        // teardown.
        this.eglDisplay = EGL14.EGL_NO_DISPLAY;
        this.eglContext = EGL14.EGL_NO_CONTEXT;
        this.eglSurface = EGL14.EGL_NO_SURFACE;
        MediaMuxer mediaMuxer = this.muxer;
        if (mediaMuxer != null) {
            mediaMuxer.release();
        }
        this.muxer = null;
        this.videoSize = null;
        this.trackIndex = -1;
        this.presentationTimeUs = 0;
        this.inputPresentationTimeUs = 0;
    }

    /**
     * Builds the output path as a fixed file name inside the app's external cache directory.
     */
    public static final String getOutputPath(Context context) {
        return context.getExternalCacheDir() + "/paintColor.mp4";
    }

    // Rethrows checked exceptions (such as the codec's IOException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
