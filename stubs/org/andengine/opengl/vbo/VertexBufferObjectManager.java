// Stand-in for the AndEngine GLES2 engine, written for this app from its callers (not AndEngine code).
package org.andengine.opengl.vbo;

/** Holds nothing: the Canvas drawing needs no vertex buffers. */
public class VertexBufferObjectManager {
}
