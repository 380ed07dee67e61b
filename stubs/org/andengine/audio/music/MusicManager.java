// Stand-in for AndEngine's MusicManager: keeps the music's master volume.
package org.andengine.audio.music;

public class MusicManager {

	private float mMasterVolume = 1;

	public float getMasterVolume() {
		return mMasterVolume;
	}

	public void setMasterVolume(final float pMasterVolume) {
		mMasterVolume = pMasterVolume;
	}
}
