// Stand-in for AndEngine's Music: keeps its playing, looping, volume and position; no audio is decoded.
package org.andengine.audio.music;

public class Music {

	private boolean mPlaying, mLooping;
	private float mVolume = 1;
	private int mPosition;

	Music() {
	}

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void seekTo(final int pMilliseconds) {
		mPosition = pMilliseconds;
	}

	public void setLooping(final boolean pLooping) {
		mLooping = pLooping;
	}

	public boolean isLooping() {
		return mLooping;
	}

	public void setVolume(final float pVolume) {
		mVolume = pVolume;
	}

	public float getVolume() {
		return mVolume;
	}
}
