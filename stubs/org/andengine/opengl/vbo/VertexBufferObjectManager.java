// AndEngine stand-in: holds nothing.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager { }
