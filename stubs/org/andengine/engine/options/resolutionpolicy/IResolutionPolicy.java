// Stand-in for the AndEngine GLES2 engine, written for this app from its callers (not AndEngine code).
package org.andengine.engine.options.resolutionpolicy;

/** Taken and kept; the render view always stretches the camera over its whole size. */
public interface IResolutionPolicy {
}
