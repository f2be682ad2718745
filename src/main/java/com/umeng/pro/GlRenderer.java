/*
 * Compiles and links the two shaders, looks up their attribute and uniform handles, makes one
 * texture name and uploads the quad's vertices and indices into two GL buffers, all once in the
 * constructor. The handles and ids are public fields for the drawing code to bind.
 */
package com.umeng.pro;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

/**
 * GlVideoEncoder's drawing program: one textured quad over the whole surface. Made on the thread
 * whose EGL context is current. Each vertex is 3 floats of position and 2 of texture coordinates
 * (20 bytes); six int indices draw the quad as two triangles. Texture coordinates run upward as
 * GL's do, so the encoder's flipped matrix shows a bitmap's top row at the top.
 */
public final class GlRenderer {
    /**
     * Transforms each corner by uMVPMatrix and passes its texture coordinate through to the
     * fragment stage unchanged.
     */
    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n"
            + "attribute vec4 aPosition;\n"
            + "attribute vec2 aTexCoord;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "  gl_Position = uMVPMatrix * aPosition;\n"
            + "  vTexCoord = aTexCoord;\n"
            + "}\n";
    /**
     * Each pixel takes the bound texture's color at the interpolated coordinate, with medium float
     * precision.
     */
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "varying vec2 vTexCoord;\n"
            + "uniform sampler2D sTexture;\n"
            + "void main() {\n"
            + "  gl_FragColor = texture2D(sTexture, vTexCoord);\n"
            + "}\n";
    /**
     * Four corners at z 0 covering clip space from -1 to 1; corner (-1,-1) takes texture (0,0) and
     * corner (1,1) takes texture (1,1).
     */
    private static final float[] VERTICES = {
            -1f, -1f, 0f, 0f, 0f,
            1f, -1f, 0f, 1f, 0f,
            1f, 1f, 0f, 1f, 1f,
            -1f, 1f, 0f, 0f, 1f,
    };
    /**
     * Triangles 0-1-2 and 0-2-3 share the diagonal from corner 0 to corner 2, together covering
     * the whole quad.
     */
    private static final int[] INDICES = {0, 1, 2, 0, 2, 3};

    public final int program;
    public final int positionHandle;
    public final int texCoordHandle;
    public final int mvpMatrixHandle;
    public final int[] textureIds = new int[1];
    /**
     * Slot 0 holds the vertex buffer and slot 1 the index buffer.
     */
    public final int[] bufferIds = new int[2];

    public GlRenderer() {
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
        texCoordHandle = GLES20.glGetAttribLocation(program, "aTexCoord");
        mvpMatrixHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix");

        GLES20.glGenTextures(1, textureIds, 0);

        // 20 floats at 4 bytes each make an 80-byte direct buffer in native byte order, which GL
        // can read directly.
        FloatBuffer vertices = ByteBuffer.allocateDirect(VERTICES.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Position is reset to 0 after the put, so glBufferData reads from the first float and not
        // from the end.
        vertices.put(VERTICES).position(0);
        IntBuffer indices = ByteBuffer.allocateDirect(INDICES.length * 4)
                .order(ByteOrder.nativeOrder()).asIntBuffer();
        indices.put(INDICES).position(0);
        GLES20.glGenBuffers(2, bufferIds, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bufferIds[0]);
        // GL_STATIC_DRAW fits data that is uploaded once and drawn many times.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, VERTICES.length * 4, vertices, GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, bufferIds[1]);
        // Six ints make 24 bytes of indices.
        GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, INDICES.length * 4, indices, GLES20.GL_STATIC_DRAW);
    }

    /**
     * Returns the shader's id after compiling it; the compile status is not read here.
     */
    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
