// Stand-in for the AndEngine GLES2 engine, written for this app from its callers (not AndEngine code).
package org.andengine.opengl.font;

/** Holds nothing: fonts are plain Paints. */
public class FontManager {
}
