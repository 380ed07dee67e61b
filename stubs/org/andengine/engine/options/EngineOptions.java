// Stand-in for AndEngine's EngineOptions: holds the settings the game gives its engine.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public class EngineOptions {

	private final boolean mFullscreen;
	private final ScreenOrientation mScreenOrientation;
	private final FillResolutionPolicy mResolutionPolicy;
	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();
	private final RenderOptions mRenderOptions = new RenderOptions();
	private WakeLockOptions mWakeLockOptions;

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation,
			final FillResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		mFullscreen = pFullscreen;
		mScreenOrientation = pScreenOrientation;
		mResolutionPolicy = pResolutionPolicy;
		mCamera = pCamera;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public AudioOptions getAudioOptions() {
		return mAudioOptions;
	}

	public RenderOptions getRenderOptions() {
		return mRenderOptions;
	}

	public void setWakeLockOptions(final WakeLockOptions pWakeLockOptions) {
		mWakeLockOptions = pWakeLockOptions;
	}

	/**
	 * These flags are only stored; in AndEngine they decide whether the engine makes its sound and
	 * music managers, while the Engine here always makes both.
	 */
	public static class AudioOptions {

		private boolean mNeedsMusic, mNeedsSound;

		public void setNeedsMusic(final boolean pNeedsMusic) {
			mNeedsMusic = pNeedsMusic;
		}

		public void setNeedsSound(final boolean pNeedsSound) {
			mNeedsSound = pNeedsSound;
		}
	}

	public static class RenderOptions {

		private boolean mDithering;

		public void setDithering(final boolean pDithering) {
			mDithering = pDithering;
		}
	}
}
