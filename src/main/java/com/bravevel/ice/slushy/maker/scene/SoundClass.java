/*
 * Holds one shared set of game sounds as Music objects. load_game_sound must run before any scene
 * plays a sound, since every field stays null until then. Other scenes read the public fields
 * through getInstance.
 */
package com.bravevel.ice.slushy.maker.scene;

import com.bravevel.ice.slushy.maker.manager.ResourceManager;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.util.debug.Debug;

public class SoundClass {

	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static SoundClass instance = new SoundClass();
	public Music theme_music;
	public Music waterSound;
	public Music next;
	public Music click_option_sound;
	public Music camera_sound;
	public Music eat_sound;

	public static SoundClass getInstance() {
		return instance;
	}

	public ResourceManager getResourceManger() {
		return ResourceManager.getInstance();
	}

	// Loads all game sounds from the mfx/ assets
	public void load_game_sound() {

		// Must be set before the create calls, because each asset name below is resolved against
		// this path.
		MusicFactory.setAssetBasePath("mfx/");

		// All six loads share one try, so an IOException on one file leaves that field and every
		// later field unassigned, and it is only logged.
		try {
			// theme sound
			theme_music = MusicFactory.createMusicFromAsset(
					getResourceManger().activity.getEngine()
							.getMusicManager(),
					getResourceManger().activity, "themeSound.ogg");
			// Only the theme loops. It plays at 70% volume.
			theme_music.setLooping(true);
			theme_music.setVolume(0.7f);

			// next sound
			next = MusicFactory.createMusicFromAsset(getResourceManger().activity
					.getEngine().getMusicManager(),
					getResourceManger().activity, "ting.ogg");

			// click_option sound
			click_option_sound = MusicFactory.createMusicFromAsset(
					getResourceManger().activity.getEngine()
							.getMusicManager(),
					getResourceManger().activity, "click.mp3");

			// camera
			camera_sound = MusicFactory.createMusicFromAsset(getResourceManger().activity
					.getEngine().getMusicManager(),
					getResourceManger().activity, "img_cap_sound.mp3");

			// eat sound
			eat_sound = MusicFactory.createMusicFromAsset(getResourceManger().activity
					.getEngine().getMusicManager(),
					getResourceManger().activity, "eat.ogg");

			// Water sound
			waterSound = MusicFactory.createMusicFromAsset(getResourceManger().activity
					.getEngine().getMusicManager(),
					getResourceManger().activity, "waterDrops.mp3");

		} catch (IOException e) {
			Debug.e(e);
		}

	}

}
