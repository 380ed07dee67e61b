// Stand-in for AndEngine's SoundManager: keeps the sounds' master volume.
package org.andengine.audio.sound;

public class SoundManager {

	private float mMasterVolume = 1;

	public float getMasterVolume() {
		return mMasterVolume;
	}

	public void setMasterVolume(final float pMasterVolume) {
		mMasterVolume = pMasterVolume;
	}
}
