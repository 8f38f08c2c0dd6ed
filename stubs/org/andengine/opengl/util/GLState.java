// Stand-in for AndEngine: written from its callers here, renders nothing.
package org.andengine.opengl.util;

/** The GL state of one surface. */
public class GLState {
}
