// Stand-in for AndEngine's HUD: a Scene set on the camera, updated and touched above the game's scene.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
