// Stand-in for the AndEngine GLES2 engine, written for this app from its callers (not AndEngine code).
package org.andengine.opengl.texture;

/** Holds nothing: textures are plain Bitmaps. */
public class TextureManager {
}
