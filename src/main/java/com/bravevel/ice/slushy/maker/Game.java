/*
 * Hosts the AndEngine game as a fixed portrait activity with a 480x800 logical screen. The engine
 * options and a smooth camera are built first, then the managers, preferences and sounds are
 * prepared, and then SceneManager shows the splash scene. The "soundInfo" preference decides
 * whether music plays on resume and whether the eat sound plays on touch. Next to the GL surface
 * it drives Android views from the eatingxml layout: an ImageView whose picture is erased in
 * circles under the finger, a banner ad and an interstitial. Methods that change views wrap the
 * work in runOnUiThread, so the views are changed on the UI thread whichever thread calls them.
 */
package com.bravevel.ice.slushy.maker;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.bravevel.ice.slushy.maker.manager.ResourceManager;
import com.bravevel.ice.slushy.maker.manager.SceneManager;
import com.bravevel.ice.slushy.maker.scene.SoundClass;
import com.startapp.android.publish.StartAppAd;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.debug.Debug;

public class Game extends BaseGameActivity implements View.OnTouchListener{

	private static Game instance;
	public int screenWidth,screenHeight;
	public Camera camera;
	public HUD hud = new HUD();
	/**
	 * Current picture shown in img; each touch replaces it with an erased copy, so holes
	 * accumulate across touches.
	 */
	Bitmap bit;
	Bitmap bit2;
	public SmoothCamera m_Camera;
	public ImageView img;
	public Boolean isClose = false;
	/**
	 * Created with this activity during field initialisation; it handles the back key and the ads
	 * loaded in showStartAp.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	public StartAppAd startAppAds;
	public RelativeLayout adStartApp,adViewAdMobBannerLayout;
	AdView adViewAdMobBanner;
	public InterstitialAd adMobInterstitial;
	RelativeLayout layout;

	/**
	 * Null until saveData runs in onCreateResources; the editor below is set at the same time.
	 */
	private SharedPreferences saveData;

	private SharedPreferences.Editor editData;

	public static Game getGameInstance() {
		return instance;
	}


	@Override
    public EngineOptions onCreateEngineOptions() {
		StartAppAd.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");
		// Must run before setEngineAndCamera, since the camera is sized from screenWidth and
		// screenHeight; in the other order the camera would be 0x0.
		initliazeVariable();
        return setEngineAndCamera();
    }

	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		// Must come before any scene is created, because SceneManager.setScene and the texture
		// helpers read the engine and activity from ResourceManager.
		ResourceManager.prepareManager(mEngine, this, camera,getVertexBufferObjectManager());
		// Writes soundInfo = 0 on every launch, so sound starts enabled whatever value was stored
		// before.
		saveData();
		SoundClass.getInstance().load_game_sound();
		// Tells the engine resources are ready, which moves it on to onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	private void initliazeVariable(){
		ResourceManager.getInstance().activity = this;
		// Fixed logical size; getSize and the touch band in onTouch are expressed in these units.
		screenWidth = 480;
		screenHeight = 800;
	}

	private EngineOptions setEngineAndCamera(){
		// Viewport 480x800 at (0,0), maximum camera velocity 10 on both axes and a zoom change
		// rate of 1.
		m_Camera = new SmoothCamera(0, 0, screenWidth, screenHeight, 10,10, 1);
		// Fullscreen; FillResolutionPolicy stretches the 480x800 view over the whole display
		// without keeping the aspect ratio.
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED,
				new FillResolutionPolicy(), m_Camera);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		engineOptions.getRenderOptions().setDithering(true);
		return engineOptions;
	}

	private void saveData(){
		saveData = getSharedPreferences("Data", MODE_PRIVATE);
		editData = saveData.edit();
		editData.putInt("soundInfo", 0);
		// commit writes synchronously, so the value is stored before the sounds load.
		editData.commit();
	}

	public SharedPreferences getSharedPreferences(){
		return this.saveData;
	}
	public SharedPreferences.Editor getEditor(){
		return this.editData;
	}


	@Override
    public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		// The HUD is attached before the first scene exists, so it is drawn above every scene the
		// camera shows.
		m_Camera.setHUD(hud);
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
    }

	@Override
	public void onPopulateScene(Scene scene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback)
			throws Exception {
		// Nothing is populated here; scenes build their own content when SceneManager creates
		// them.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	/**
	 * The music resumes, with its volume and looping set up, only when soundInfo is not 1.
	 */
	@Override
	public synchronized void onResumeGame() {
		super.onResumeGame();
		// Only the value 1 mutes; the default 0 or any other value plays music.
		if(getSharedPreferences().getInt("soundInfo", 0)!=1){
			getEngine().getSoundManager().setMasterVolume(0.99f);
			// Effective music loudness is the 0.1 master volume scaled by the track's 0.99 volume.
			getEngine().getMusicManager().setMasterVolume(0.1f);
			SoundClass.getInstance().theme_music.setVolume(0.99f);
			SoundClass.getInstance().theme_music.play();
			SoundClass.getInstance().theme_music.setLooping(true);
		}
	}

		@Override
		public synchronized void onPauseGame() {
			// Each sound is checked with isPlaying before pause, so only sounds actually playing
			// are paused.
			super.onPauseGame();
			if(SoundClass.getInstance().theme_music.isPlaying())
			SoundClass.getInstance().theme_music.pause();
			// pause all sounds
			if(SoundClass.getInstance().camera_sound.isPlaying())
			  SoundClass.getInstance().camera_sound.pause();
			if(SoundClass.getInstance().eat_sound.isPlaying())
			  SoundClass.getInstance().eat_sound.pause();
			if(SoundClass.getInstance().waterSound.isPlaying())
				SoundClass.getInstance().waterSound.pause();
		}

		/**
		 * Left empty, so this method does not finish the activity; the back key is handled in
		 * onKeyDown.
		 */
		@Override
		public void onBackPressed(){}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// For back: pass it to the ad's handler, load an ad, then open the exit dialog of
			// whichever scene is current. The current scene is compared with each stored instance,
			// so scenes with no branch here, such as the splash, open no dialog.
			if(keyCode == KeyEvent.KEYCODE_BACK)
			{
				startAppAd.onBackPressed();
				showStartAp();
			// Any exception raised while opening a dialog is caught and dropped here.
			try{
				if(SceneMgr().getCurrentScene()!=null){
					if(SceneMgr().getCurrentScene().equals(SceneMgr().getMenuInsatnce()))
						SceneMgr().getMenuInsatnce().appearDialog();
					else if(SceneMgr().getCurrentScene().equals(SceneMgr().getSelectCupInstance()))
						SceneMgr().getSelectCupInstance().appearDialog();
					else if(SceneMgr().getCurrentScene().equals(SceneMgr().getSelectFlavorInstance()))
						SceneMgr().getSelectFlavorInstance().appearDialog();
					else if(SceneMgr().getCurrentScene().equals(SceneMgr().getDecotratingInstance()))
						SceneMgr().getDecotratingInstance().appearDialog();
				}
			}catch(Exception e){e.getMessage();}
			}
			// Returns false for every key, so no key is reported as consumed.
			return false;
		}

		/**
		 * Converts a percentage into logical units: "w" uses the width, any other string the
		 * height. Example: getSize("w", 25) = 0.25 * 480 = 120, and getSize("h", 10) = 0.1 * 800 =
		 * 80.
		 */
		public float getSize(String param , float percentage){
			float x;
			if(param.equals("w")){
						x = (percentage/100)*screenWidth;
			}else{
						x = (percentage/100)*screenHeight;
			}
				return x;
		}

		@Override
		protected void onSetContentView() {

			// The layout must be set first, since the render surface, the image view and the
			// banner container are all looked up in it.
			super.setContentView(R.layout.eatingxml);
			this.mRenderSurfaceView = (RenderSurfaceView) this.findViewById(R.id.xmllayoutRenderSurfaceView);
			loadAdMobLatest();
			// The renderer is attached only after mRenderSurfaceView has been taken from the
			// layout.
			this.mRenderSurfaceView.setRenderer(this.mEngine, this);
		}


		public void show_eating_xml(){
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					layout = (RelativeLayout)findViewById(R.id.layout);
					img = (ImageView)findViewById(R.id.imagetoeat);
					// Reads the picture that both capture methods write to external storage.
					bit = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/DemoStudio/DemoStudio.png");
					// Only INVISIBLE becomes VISIBLE; a view set to GONE stays as it is.
					if(img.getVisibility() == View.INVISIBLE)
						img.setVisibility(View.VISIBLE);
					img.setImageBitmap(bit);
					// The listener is registered after the bitmap is set, so the first touch
					// erases the picture just loaded.
					touch_reg();
				}
			});
		}

		public void touch_reg(){
			img.setOnTouchListener(this);
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			 // Every touch event (down, move, up) cuts a circle at the touch point; the view
			 // coordinates are used unchanged as bitmap pixels.
			 img.setImageBitmap(getRoundedRectBitmap(bit, event.getX(), event.getY()));
			 Debug.e("out"+screenHeight+"Y point"+event.getY());
			 // The eat sound plays only strictly inside x 90–390 and y 169–300, and only when not
			 // muted. A touch at (200, 250) plays it; one at (200, 100) does not. seekTo(0)
			 // restarts the sound on each event.
			 if(event.getY()>169.0F&&event.getY()<300.0F)
				 if(event.getX()>90.0F&&event.getX()<390.0F){
				 Debug.e("in");
				 if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){
				SoundClass.getInstance().eat_sound.seekTo(0);
				SoundClass.getInstance().eat_sound.play();
				 }}
			// Returning true keeps the move and up events of the gesture coming to this listener.
			return true;
		}

		/**
		 * Builds a transparent bitmap the size of bit and draws an opaque circle of radius 30 at
		 * (x, y). It then draws the source with SRC_OUT, which keeps source pixels only where the
		 * destination is transparent, so the circle becomes a hole. The result also becomes bit,
		 * so the next call erases on top of it.
		 */
		public Bitmap getRoundedRectBitmap(Bitmap bitmap, float x,float y) {
		    Bitmap result = Bitmap.createBitmap(bit.getWidth(),bit.getHeight(), Bitmap.Config.ARGB_8888);
		    Canvas canvas = new Canvas(result);

		    Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		    paint.setAntiAlias(false);
		    canvas.drawCircle(x, y, 30,paint);
	        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
		    canvas.drawBitmap(bitmap, 0,0, paint);
		    bit = result;
		    return result;
		}

		/**
		 * Hides the picture and removes the touch listener, so erasing and the eat sound stop.
		 */
		public void invisible_img(){
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if(img.getVisibility() == View.VISIBLE)
						img.setVisibility(View.INVISIBLE);
					img.setOnTouchListener(null);
				}
			});
		}

		/**
		 * status is a View visibility constant such as View.VISIBLE or View.INVISIBLE.
		 */
		public void setVisibleInvisibleToImageView(final int status){
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					img.setVisibility(status);
				}
			});
		}

		public void showStartAp(){
						runOnUiThread(new Runnable() {
			
							@Override
							public void run() {
								// Only requests an ad; nothing here displays it.
								startAppAd.loadAd();
							}
						});
		}

		// Creates the banner, adds it to its layout from the xml and loads it
		private void loadAdMobLatest() {
			adViewAdMobBanner = new AdView(Game.this);
			adViewAdMobBanner.setBackgroundColor(Color.TRANSPARENT);
			// The smart banner adapts its size to the screen width, and its unit id comes from a
			// string resource.
			adViewAdMobBanner.setAdSize(AdSize.SMART_BANNER);
			adViewAdMobBanner.setAdUnitId(getString(R.string.add_mob_id));
			RelativeLayout adViewAdMobBannerLayout = (RelativeLayout) findViewById(R.id.lay_admob_banner);
			adViewAdMobBannerLayout.addView(adViewAdMobBanner);
			adViewAdMobBanner.loadAd(new AdRequest.Builder().build());
			// The interstitial only gets its unit id here; it first loads when admobInterstial
			// runs.
			adMobInterstitial = new InterstitialAd(Game.this);
			adMobInterstitial.setAdUnitId(getString(R.string.add_mob_intersial_id));
		}

		// Displaying the interstitial ads
		public void admobInterstial() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// When no ad is loaded yet, a new load request is started before show is
					// called.
					if (adMobInterstitial.isLoaded()) {
						adMobInterstitial.show();
					} else {
						adMobInterstitial.loadAd(new AdRequest.Builder().build());
						adMobInterstitial.show();
					}

				}
			});

		}

		private SceneManager SceneMgr(){
			return SceneManager.getInstance();
		}
}
