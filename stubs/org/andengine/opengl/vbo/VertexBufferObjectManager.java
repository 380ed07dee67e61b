// Stand-in for AndEngine's VertexBufferObjectManager: nothing is drawn, so it holds no buffers.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
