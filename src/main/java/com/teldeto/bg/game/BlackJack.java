/*
 * Runs the blackjack app as a single AndEngine activity and routes in-app rewards from ads, the
 * offerwall, billing and rating into the player's balance. AndEngine calls onLoadEngine,
 * onLoadResources, onLoadScene and onLoadComplete in that order: the engine and a 480-wide
 * portrait camera come first, then only the splash texture, then the initial scene from
 * SceneManager, and finally a one-shot timer that loads all remaining textures, fonts and sounds
 * into the static Resources fields before building the scenes and showing the menu. Every reward
 * callback checks SceneManager.sceneType: when it is 2 the amount goes to the game scene through
 * addAdditionalChips, otherwise it is added to Preferences.curNumGem and saved. Other classes
 * reach this activity through the static self reference to trigger ads, dialogs and purchases.
 */
package com.teldeto.bg.game;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.androidsx.rateme.RateMeDialogTimer;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.freelancer.sdk.FOfferWallManager;
import com.freelancer.sdk.IOfferwallListener;
import com.teldeto.bg.R;
import com.teldeto.bg.adsdk.interstitial.IInterstitialListener;
import com.teldeto.bg.adsdk.interstitial.InterstitialFactory;
import com.teldeto.bg.adsdk.video.AdVideoFactory;
import com.teldeto.bg.adsdk.video.IAdVideoListener;
import com.teldeto.bg.game.core.Card;
import com.teldeto.bg.game.screens.GameScene;
import com.teldeto.bg.utils.X2Logger;
import com.teldeto.bg.utils.X2ViewUtils;

import java.io.IOException;

import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Implements the listener interfaces of the interstitial factory, the video ad factory, the
 * billing processor and the offerwall manager, and registers itself with each of them in onCreate.
 * As a result, all ad, billing and offerwall results arrive as callbacks on this one object.
 */
public class BlackJack extends BaseGameActivity implements IInterstitialListener, IAdVideoListener, BillingProcessor.IBillingHandler, IOfferwallListener {
	private final static String TAG 			= "BlackJack";
	/**
	 * Set in onCreate and read by the dialog helpers below and by other classes. It stays null
	 * until the activity has been created, so it must not be used before then.
	 */
	public static BlackJack self;
	
	private FrameLayout contentViewFrameLayout;
	private Point screenSize;
	
	/**
	 * Set in onLoadEngine to the camera size in scene units, not in pixels. Scene code can read
	 * them to lay out sprites.
	 */
	public int cameraWidth;
	public int cameraHeight;
	
	/**
	 * Both start as true and are not changed anywhere in this class.
	 */
	public boolean isVideoColonyFail = true;
	public boolean isVideoChartboostFail = true;
	
	private static final String LICENSE_KEY_IAP = "YOUR_LICENSE_KEY_HERE";
	
	/**
	 * Created in onCreate. buy100Gem, onActivityResult and onProductPurchased all use it, so none
	 * of them may run before onCreate.
	 */
	BillingProcessor bp;
	
	/**
	 * Product id passed to the billing processor by buy100Gem.
	 */
	private static final String GEM_PACK_100_IAP	= "com.yolo.100gems";

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		// The superclass onCreate runs first. In AndEngine it triggers onLoadEngine and
		// onSetContentView, so the engine and render view already exist when the SDK setup below
		// runs.
		super.onCreate(pSavedInstanceState);
		
		self = this;
		
		//------------------ INITIALIZE IAP ---------------------
		bp = new BillingProcessor(this, LICENSE_KEY_IAP, this);
		
		InterstitialFactory.initializeInterstitial(this, this);
		AdVideoFactory.initializeAdVideo(this, this);
		FOfferWallManager.getInstance().startInit(this);
		// The offerwall listener is set after startInit, and onOfferwallReward depends on it.
		FOfferWallManager.getInstance().setOfferwallListener(this);
	}
	
	@Override
	public void onOfferwallReward(int coins) {
		if (SceneManager.sceneType == 2){
			SceneManager.getGameScene().addAdditionalChips(coins);
		}else {
			Preferences.curNumGem += coins;
			Preferences.saveCurGem();
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
		// Forwards onStart to the video ad factory. RateMeDialogTimer.onStart then lets the
		// rate-me library decide whether it is time to show its prompt.
		AdVideoFactory.onStart();		
		
		//-------------- CHECK FOR RATE GAME ---------------
		RateMeDialogTimer.onStart(this);		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// The offerwall and interstitial SDKs are kept in step with the activity's resume and
		// pause.
		FOfferWallManager.getInstance().onResume();
		InterstitialFactory.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		FOfferWallManager.getInstance().onPause();
		InterstitialFactory.onPause();		
	}

	@Override
	public void onStop() {
		super.onStop();		
		
	}	
	
	@Override
	protected void onDestroy() {
		System.exit(0);
		super.onDestroy();
		
		InterstitialFactory.destroyFactory();
	}
	@Override
	protected void onSetContentView() {
		// The FrameLayout becomes the root view and holds the OpenGL surface. Other views could
		// later be layered over the game inside it.
		this.contentViewFrameLayout = new FrameLayout(this);

		final FrameLayout.LayoutParams contentViewFrameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);

		/* Create the bitmap-surfaceView (OpenGL ES) and set it as the ContentView. */
		this.addAndEngineRenderView();

		this.setContentView(this.contentViewFrameLayout, contentViewFrameLayoutParams);
	}
	
	private void addAndEngineRenderView() {
		// Builds the render surface that AndEngine would normally create itself, so its size can
		// be set explicitly. It uses the engine returned by onLoadEngine as its renderer.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine);

		// Takes its size from screenSize, which onLoadEngine sets. That is why this method must
		// run after onLoadEngine. Called earlier, screenSize would still be null.
		final FrameLayout.LayoutParams renderSurfaceViewLayoutParams = new FrameLayout.LayoutParams(this.screenSize.x, this.screenSize.y);
		
		this.contentViewFrameLayout.addView(this.mRenderSurfaceView, renderSurfaceViewLayoutParams);
	}
	
	@Override
	public Engine onLoadEngine() {
		// Stores the real screen size for the render view. The camera, however, always uses a
		// fixed width of 480 units.
		screenSize = X2ViewUtils.getInstance(this).getScreenSize();
		cameraWidth = 480;
		// The camera height scales with the screen ratio. For a ratio of 1.5, the height is
		// (int)(480.0 * 1.5) = 720 units. FillResolutionPolicy then stretches this camera over the
		// whole surface.
		cameraHeight = (int) (480.0 * X2ViewUtils.getInstance(this).getScreenRatio());
		final Camera camera = new Camera(0, 0, this.cameraWidth, this.cameraHeight);
		
		final EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new FillResolutionPolicy(), camera);
		// Turns on the engine's sound manager. Without it, the getSoundManager calls in
		// loadGameResources would have no sound manager to load into.
		engineOptions.setNeedsSound(true);
		
		return new Engine(engineOptions);
	}
	
	@Override
	public void onLoadResources() {
		/* Textures. */
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		
		// Loads only the splash image at this stage. All other resources wait for the timer set in
		// onLoadComplete, so the engine can start rendering first.
		Resources.splashTextureAtlas = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR);
		Resources.splashTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.splashTextureAtlas, this, "bg_splash.png", 0, 0); 
		this.mEngine.getTextureManager().loadTexture(Resources.splashTextureAtlas);
	}
	
	@Override
	public Scene onLoadScene() {
		// Default
		Preferences.savePreference(Preferences.CURRENT_BALANCE);
		
		this.mEngine.registerUpdateHandler(new FPSLogger());
		// SceneManager.init builds and returns the scene the engine shows first.
		return SceneManager.init();
	}
	
	@Override
	public void onLoadComplete() {
		// Waits 0.01 s so the heavy loading runs on the engine's update thread after the first
		// frame, not inside the load callback. The handler unregisters itself on its first tick,
		// so the loading and scene creation happen only once.
		this.mEngine.registerUpdateHandler(new TimerHandler(0.01f, new ITimerCallback() {					
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);
				
				// Resources must be loaded before createScenes, because the scenes are built from
				// the static Resources fields set here.
				loadGameResources();
				
				SceneManager.createScenes();				
				SceneManager.setMenuScene();
			}
		}));
	}
	
	@Override
	public void onBackPressed(){
		// The video ad factory gets the back press first. If it returns true, the press is
		// consumed and nothing else happens.
		if(AdVideoFactory.onBackPressed()){
			return;
		}else {
			// Scene types 0, 1, 2, 5 and 6 ignore the back key. Any other type goes back to the
			// menu scene, for example type 3.
			switch(SceneManager.sceneType) {
    			case 0: {
    				// nothing to do
    				break;
    			}
    			case 1: {
    				break;
    			}
		    	case 2: {
			    	break;
			    }
		    	case 5:
		    	case 6: {
		    		break;
		    	}
		    	default: {
		    		SceneManager.setMenuScene();
		    		break;
		    	}
		    }
		}
		
	}

	public void showInterstitialAdAndGoToMenuScene(){
		// The scene switches to the menu right after show() is called. It does not wait for the ad
		// to close.
		InterstitialFactory.show();
		SceneManager.setMenuScene();
	}
	
	public void showInterstitialRevmob(){
	}
	
	public void showSmartwallAirpush(){
		InterstitialFactory.show("airpush");
	}
	
	/**
	 * Same as the overload above, but asks the interstitial factory for the ad registered under
	 * the given name.
	 */
	public void showInterstitialAdAndGoToMenuScene(String name){
		InterstitialFactory.show(name);
		SceneManager.setMenuScene();
	}
	
	public void showInterstitialChartboost(){
		AdVideoFactory.showChartboostInterstitialAds();
	}
	
	public void show360AirPush(){
		InterstitialFactory.show360BannerAirPush();
	}
	
	public void showInterstitialAdmob(){
		InterstitialFactory.showInterstitialAdmob();
	}
	
	public void showOfferwall(){
		FOfferWallManager.getInstance().showTapjoyOfferwall();
	}
	
	public void showVideoAds(){
		AdVideoFactory.show();
	}
	
	public void showAddGemDialog () {
		// The dialog is built inside runOnUiThread because Android views must be created on the UI
		// thread. Callers from the engine's update thread can still call this method.
		BlackJack.self.runOnUiThread(new Runnable() {	
			public void run() {				
				
				 new SweetAlertDialog(BlackJack.self, 2)
	              .setTitleText("--- GET FREE GEM ---")
	              .setContentText("Let's do some offers to get free gems!")
	              .setCancelText("No")
	              .setConfirmText("Yes, Do it now!")
	              .showCancelButton(true)
	              .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
	                  @Override
	                  public void onClick(SweetAlertDialog sDialog) {
	                      sDialog.cancel();
	                      
	                  }
	              })
	              .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
	                  @Override
	                  public void onClick(SweetAlertDialog sDialog) {	
	                	  X2Logger.i("Yolo","Go to buy!");
	                      sDialog.cancel();	                      
	                      BlackJack.self.showOfferwall();
	                  }
	              })
	              .show();										
			}
		});
	}
	
	/**
	 * Loads textures in this order: common, menu, game, statistics, settings, then the sounds.
	 * Every atlas is registered with the engine's texture manager as soon as its regions are
	 * defined.
	 */
	public void loadGameResources() {
		loadResourcesOfCommon();
		loadResourcesOfMenuScene();
		loadResourcesOfGameScene();
		loadResourcesOfStatistics();
		loadResourcesOfSettings();
		
		try {
			// Sounds are loaded into the engine's sound manager, which exists because onLoadEngine
			// called setNeedsSound(true).
			Resources.cardDealingSound = SoundFactory.createSoundFromAsset(this.getSoundManager(), this, "card_dealing.mp3");
			Resources.chipEmptySound = SoundFactory.createSoundFromAsset(this.getSoundManager(), this, "chip_empty.mp3");
			Resources.btnBuyingSound = SoundFactory.createSoundFromAsset(this.getSoundManager(), this, "chip_stacking.mp3");
			Resources.chipRemovingSound = SoundFactory.createSoundFromAsset(this.getSoundManager(), this, "chip_removing.mp3");
			
			//----------sound effect------------
			Resources.sfx_playerBlackjack = SoundFactory.createSoundFromAsset(this.getSoundManager(), this, "yougotblackjack.wav");		
			Resources.sfx_dealerBlackjack = SoundFactory.createSoundFromAsset(this.getSoundManager(), this, "dealergotblackjack.wav");
			Resources.sfx_card_double = SoundFactory.createSoundFromAsset(this.getSoundManager(), this, "double.wav");
			Resources.sfx_game_push = SoundFactory.createSoundFromAsset(this.getSoundManager(), this, "push.wav");
			Resources.sfx_playerlose = SoundFactory.createSoundFromAsset(this.getSoundManager(), this, "youlose.wav");
			Resources.sfx_playerwin = SoundFactory.createSoundFromAsset(this.getSoundManager(), this, "youwin.wav");
		}catch (final IOException e) { }
	}
	
	private void loadResourcesOfCommon() {
		/* Common background. */
		Resources.bgCommonTextureAtlas = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR);
		Resources.bgCommonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.bgCommonTextureAtlas, this, "bg_scene_common.png", 0, 0); 
		this.mEngine.getTextureManager().loadTexture(Resources.bgCommonTextureAtlas);

		/* Back Button. */
		Resources.btnBackTextureAtlas = new BitmapTextureAtlas(512, 128, TextureOptions.BILINEAR);
		Resources.btnBackTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.btnBackTextureAtlas, this, "button_back.png", 0, 0); 
		this.mEngine.getTextureManager().loadTexture(Resources.btnBackTextureAtlas);
		
	}
	
	private void loadResourcesOfMenuScene() {
		/* Menu Scene background. */
		Resources.bgSceneMenuTextureAtlas = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR);
		Resources.bgSceneMenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.bgSceneMenuTextureAtlas, this, "bg_scene_menu.png", 0, 0); 
		this.mEngine.getTextureManager().loadTexture(Resources.bgSceneMenuTextureAtlas);

		/* Title. */
		Resources.bgTitleTextureAtlas = new BitmapTextureAtlas(512, 128, TextureOptions.BILINEAR);
		Resources.bgTitleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.bgTitleTextureAtlas, this, "bg_title.png", 0, 0); 
		this.mEngine.getTextureManager().loadTexture(Resources.bgTitleTextureAtlas);

		/* Menu buttons. */
		Resources.menuButtonsTextureAtlas = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR);
		// The five menu buttons share one atlas and are stacked 180 pixels apart, from y 0 to y
		// 720. Each is cut into a 1x2 tile grid, so one asset gives two button frames.
		Resources.menuButtonsTextureRegion = new TiledTextureRegion[5];
		Resources.menuButtonsTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.menuButtonsTextureAtlas, this, "button_play.png", 0, 0, 1, 2);
		Resources.menuButtonsTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.menuButtonsTextureAtlas, this, "button_review.png", 0, 180, 1, 2);
		Resources.menuButtonsTextureRegion[2] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.menuButtonsTextureAtlas, this, "button_more_games.png", 0, 360, 1, 2);
		Resources.menuButtonsTextureRegion[3] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.menuButtonsTextureAtlas, this, "button_statistics.png", 0, 540, 1, 2);
		Resources.menuButtonsTextureRegion[4] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.menuButtonsTextureAtlas, this, "button_settings.png", 0, 720, 1, 2);
		this.mEngine.getTextureManager().loadTexture(Resources.menuButtonsTextureAtlas);		
	}
	
	private void loadResourcesOfGameScene() {
		/* Game Room Scene background. */
		Resources.bgGameRoomTextureAtlas = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR);
		Resources.bgGameRoomTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.bgGameRoomTextureAtlas, this, "bg_scene_game.png", 0, 0); 
		this.mEngine.getTextureManager().loadTexture(Resources.bgGameRoomTextureAtlas);

		/* Back Button for Game Room Scene. */
		Resources.btnBackGameTextureAtlas = new BitmapTextureAtlas(128, 64, TextureOptions.BILINEAR);
		Resources.btnBackGameTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.btnBackGameTextureAtlas, this, "button_back_game.png", 0, 0); 
		this.mEngine.getTextureManager().loadTexture(Resources.btnBackGameTextureAtlas);
		
		/* Balance Value. */
		final Typeface BLACK_TITLE = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
		Resources.balanceValueTextureAtlas = new BitmapTextureAtlas(512, 64, TextureOptions.BILINEAR);
		// A font needs both steps: its atlas goes to the texture manager and the font itself goes
		// to the font manager. Text drawn with a font that skips either step has no glyphs to
		// render.
		Resources.balanceValueFont = new Font(Resources.balanceValueTextureAtlas, BLACK_TITLE, 30, true, Color.BLACK);
		
		this.mEngine.getTextureManager().loadTexture(Resources.balanceValueTextureAtlas);
		this.mEngine.getFontManager().loadFont(Resources.balanceValueFont);
		

		/* Buy Button. */
		Resources.btnBuyTextureAtlas = new BitmapTextureAtlas(128, 64, TextureOptions.BILINEAR);
		Resources.btnBuyTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.btnBuyTextureAtlas, this, "button_buy.png", 0, 0); 
		this.mEngine.getTextureManager().loadTexture(Resources.btnBuyTextureAtlas);

		/* Earn Button. */
		Resources.btnEarnTextureAtlas = new BitmapTextureAtlas(128, 64, TextureOptions.BILINEAR);
		Resources.btnEarnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.btnEarnTextureAtlas, this, "button_earn.png", 0, 0); 
		this.mEngine.getTextureManager().loadTexture(Resources.btnEarnTextureAtlas);


		/* Bet Value Background. */
		Resources.bgBetValueTextureAtlas = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR);
		Resources.bgBetValueTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.bgBetValueTextureAtlas, this, "bg_bet_value.png", 0, 0); 
		this.mEngine.getTextureManager().loadTexture(Resources.bgBetValueTextureAtlas);

		/* Bet Value. */
		Resources.betValueTextureAtlas = new BitmapTextureAtlas(256, 64, TextureOptions.BILINEAR);
		Resources.betValueFont = new Font(Resources.betValueTextureAtlas, BLACK_TITLE, 26, true, Color.BLACK);
		
		this.mEngine.getTextureManager().loadTexture(Resources.betValueTextureAtlas);
		this.mEngine.getFontManager().loadFont(Resources.betValueFont);
		

		/* Profile Name. */
		Resources.profileNameTextureAtlas = new BitmapTextureAtlas(256, 64, TextureOptions.BILINEAR);
		Resources.profileNameFont = new Font(Resources.profileNameTextureAtlas, BLACK_TITLE, 20, true, Color.BLACK);
		
		this.mEngine.getTextureManager().loadTexture(Resources.profileNameTextureAtlas);
		this.mEngine.getFontManager().loadFont(Resources.profileNameFont);
		

		/* Bottom Menu background. */
		Resources.bgGameBottomMenuTextureAtlas = new BitmapTextureAtlas(512, 128, TextureOptions.BILINEAR);
		Resources.bgGameBottomMenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.bgGameBottomMenuTextureAtlas, this, "bg_game_bottom_menu.png", 0, 0); 
		this.mEngine.getTextureManager().loadTexture(Resources.bgGameBottomMenuTextureAtlas);

		/* Dealer Count. */
		Resources.dealerCountTextureAtlas = new BitmapTextureAtlas(512, 64, TextureOptions.BILINEAR);
		// The dealer and player count fonts differ only in the green part of their colour, 192
		// versus 182.
		Resources.dealerCountFont = new Font(Resources.dealerCountTextureAtlas, BLACK_TITLE, 28, true, Color.rgb(242, 192, 64));
		
		this.mEngine.getTextureManager().loadTexture(Resources.dealerCountTextureAtlas);
		this.mEngine.getFontManager().loadFont(Resources.dealerCountFont);
		
		/* Player Count. */
		Resources.playerCountTextureAtlas = new BitmapTextureAtlas(512, 64, TextureOptions.BILINEAR);
		Resources.playerCountFont = new Font(Resources.playerCountTextureAtlas, BLACK_TITLE, 28, true, Color.rgb(242, 182, 64));
		
		this.mEngine.getTextureManager().loadTexture(Resources.playerCountTextureAtlas);
		this.mEngine.getFontManager().loadFont(Resources.playerCountFont);
		

		/* Cards. */
		Resources.cardsTextureAtlas = new BitmapTextureAtlas(2048, 1024, TextureOptions.BILINEAR);
		// Array slots 0 to 51 hold the card faces at index suit*13+rank, and slot 52 holds the
		// card back. For example, suit 2 and rank 5 give index 31, drawn at x = 5*120 = 600 and y
		// = 2*167 = 334.
		Resources.cardsTextureRegion = new TextureRegion[53];
		for (int suit = 0; suit < 4; suit++) {
			for (int rank = 0; rank < 13; rank++) {
			   Resources.cardsTextureRegion[suit * 13 + rank] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.cardsTextureAtlas, this, Card.getCardAssetName(rank, suit), rank * 120, suit * 167); 
		    } 
		}
		// The card back sits below the four suit rows at y = 4*167 = 668. With 13 cards of 120
		// pixels each, a row is 1560 pixels wide, which fits the 2048-wide atlas.
		Resources.cardsTextureRegion[52] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.cardsTextureAtlas, this, "card_back.png", 0, 668); 
		this.mEngine.getTextureManager().loadTexture(Resources.cardsTextureAtlas);

		/* Chips. */
		Resources.chipsTextureAtlas = new BitmapTextureAtlas(128, 256, TextureOptions.BILINEAR);
		// The three chip images are stacked 64 pixels apart, and each is a single 1x1 tile.
		Resources.chipsTextureRegion = new TiledTextureRegion[3];
		Resources.chipsTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.chipsTextureAtlas, this, "chip_5.png", 0, 0, 1, 1);
		Resources.chipsTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.chipsTextureAtlas, this, "chip_10.png", 0, 64, 1, 1);
		Resources.chipsTextureRegion[2] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.chipsTextureAtlas, this, "chip_50.png", 0, 128, 1, 1);
		this.mEngine.getTextureManager().loadTexture(Resources.chipsTextureAtlas);

		/* Playing Buttons. */
		Resources.playButtonsTextureAtlas = new BitmapTextureAtlas(128, 512, TextureOptions.BILINEAR);
		// The six play buttons are stacked 50 pixels apart, from y 0 to y 250, in a 128x512 atlas.
		Resources.playButtonsTextureRegion = new TiledTextureRegion[6];
		Resources.playButtonsTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.playButtonsTextureAtlas, this, "button_deal.png", 0, 0, 1, 1);
		Resources.playButtonsTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.playButtonsTextureAtlas, this, "button_hit.png", 0, 50, 1, 1);
		Resources.playButtonsTextureRegion[2] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.playButtonsTextureAtlas, this, "button_stay.png", 0, 100, 1, 1);
		Resources.playButtonsTextureRegion[3] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.playButtonsTextureAtlas, this, "button_double.png", 0, 150, 1, 1);
		Resources.playButtonsTextureRegion[4] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.playButtonsTextureAtlas, this, "button_split.png", 0, 200, 1, 1);
		Resources.playButtonsTextureRegion[5] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.playButtonsTextureAtlas, this, "button_surrender.png", 0, 250, 1, 1);
		this.mEngine.getTextureManager().loadTexture(Resources.playButtonsTextureAtlas);

		/* Hint Button. */
		Resources.btnHintTextureAtlas = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR);
		Resources.btnHintTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.btnHintTextureAtlas, this, "button_hint.png", 0, 0); 
		this.mEngine.getTextureManager().loadTexture(Resources.btnHintTextureAtlas);
		
		/* Message Hint. */
		Resources.messageHintTextureAtlas = new BitmapTextureAtlas(256, 512, TextureOptions.BILINEAR);
		// The hint message is one asset split into five rows. Scene code chooses which message to
		// show by tile index.
		Resources.messageHintTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.messageHintTextureAtlas, this, "message_hint.png", 0, 0, 1, 5);
		this.mEngine.getTextureManager().loadTexture(Resources.messageHintTextureAtlas);
		
		/* Game Result. */
		Resources.gameResultTextureAtlas = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR);
		// The game result image is split into seven rows, one tile for each result frame.
		Resources.gameResultTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.gameResultTextureAtlas, this, "game_result.png", 0, 0, 1, 7);
		this.mEngine.getTextureManager().loadTexture(Resources.gameResultTextureAtlas); 
	}
	
	private void loadResourcesOfStatistics() {
		/* Rows. */
		final int ROW_HEIGHT = 64;
		Resources.statisticsRowTextureAtlas = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR);
		// All ten rows use the same background asset, placed at 64-pixel steps from y 0 to y 576.
		// This gives each statistics row its own region.
		Resources.statisticsRowTextureRegion = new TextureRegion[10];
		for ( int i = 0; i < 10; i++ ) {
			Resources.statisticsRowTextureRegion[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.statisticsRowTextureAtlas, this, "bg_statistics_row.png", 0, i * ROW_HEIGHT); 
		}
		
		this.mEngine.getTextureManager().loadTexture(Resources.statisticsRowTextureAtlas);
		
		/* Statistics text. */
		Resources.statisticsTextTextureAtlas = new BitmapTextureAtlas[20];
		Resources.statisticsTextFont = new Font[20];
		for (int i = 0; i < 20; i++) {
			Resources.statisticsTextTextureAtlas[i] = new BitmapTextureAtlas(512, 64, TextureOptions.BILINEAR);
			Resources.statisticsTextFont[i] = new Font(Resources.statisticsTextTextureAtlas[i], Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 24, true, Color.rgb(204, 204, 204));
			this.mEngine.getTextureManager().loadTexture(Resources.statisticsTextTextureAtlas[i]);
			this.mEngine.getFontManager().loadFont(Resources.statisticsTextFont[i]);
		}
	}
	
	private void loadResourcesOfSettings() {
		/* Small Buttons. */
		Resources.smallButtonsTextureAtlas = new BitmapTextureAtlas(256, 512, TextureOptions.BILINEAR);
		Resources.smallButtonsTextureRegion = new TiledTextureRegion[2];
		// The reset and rate buttons are 130 pixels apart, and each is a 1x2 tile grid.
		Resources.smallButtonsTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.smallButtonsTextureAtlas, this, "button_reset.png", 0, 0, 1, 2);
		Resources.smallButtonsTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.smallButtonsTextureAtlas, this, "button_rate.png", 0, 130, 1, 2);
		this.mEngine.getTextureManager().loadTexture(Resources.smallButtonsTextureAtlas);

		/* Checkboxes. */
		Resources.checkboxTextureAtlas = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		Resources.checkboxTextureRegion = new TiledTextureRegion[2];
		// The same checkbox asset is loaded twice, at y 0 and y 45. Each copy is a 2x1 tile grid,
		// so index 0 and index 1 are separate checkbox instances with two frames each.
		Resources.checkboxTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.checkboxTextureAtlas, this, "checkbox.png", 0, 0, 2, 1);
		Resources.checkboxTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.checkboxTextureAtlas, this, "checkbox.png", 0, 45, 2, 1);
		this.mEngine.getTextureManager().loadTexture(Resources.checkboxTextureAtlas);

		/* Number of Decks. */
		Resources.numberOfDecksTextureAtlas = new BitmapTextureAtlas(512, 128, TextureOptions.BILINEAR);
		// Indexes 0 to 4 map to the assets for 1, 2, 4, 6 and 8 decks. They sit 90 pixels apart
		// horizontally, from x 0 to x 360.
		Resources.numberOfDecksTextureRegion = new TextureRegion[5];
		Resources.numberOfDecksTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.numberOfDecksTextureAtlas, this, "num_decks_1.png", 0, 0); 
		Resources.numberOfDecksTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.numberOfDecksTextureAtlas, this, "num_decks_2.png", 90, 0); 
		Resources.numberOfDecksTextureRegion[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.numberOfDecksTextureAtlas, this, "num_decks_4.png", 180, 0); 
		Resources.numberOfDecksTextureRegion[3] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.numberOfDecksTextureAtlas, this, "num_decks_6.png", 270, 0); 
		Resources.numberOfDecksTextureRegion[4] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.numberOfDecksTextureAtlas, this, "num_decks_8.png", 360, 0); 
		this.mEngine.getTextureManager().loadTexture(Resources.numberOfDecksTextureAtlas);

		/* Number of Decks Selector. */
		Resources.numDecksSelectorTextureAtlas = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		Resources.numDecksSelectorTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.numDecksSelectorTextureAtlas, this, "num_decks_selector.png", 0, 0); 
		this.mEngine.getTextureManager().loadTexture(Resources.numDecksSelectorTextureAtlas);

		/* Settings options text. */
		Resources.settingsTextTextureAtlas = new BitmapTextureAtlas[4];
		Resources.settingsTextFont = new Font[4];
		for (int i = 0; i < 4; i++) {
			Resources.settingsTextTextureAtlas[i] = new BitmapTextureAtlas(512, 64, TextureOptions.BILINEAR);
			Resources.settingsTextFont[i] = new Font(Resources.settingsTextTextureAtlas[i], Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 32, true, Color.WHITE);
			this.mEngine.getTextureManager().loadTexture(Resources.settingsTextTextureAtlas[i]);
			this.mEngine.getFontManager().loadFont(Resources.settingsTextFont[i]);
		}
	}
	
	//----------------------- INTERSTITIAL ADS ----------------------------
	@Override
	public void onSuccessInterstitial(String adname) {
		// Interstitial results are only logged. They do not change any game state.
		X2Logger.e(TAG,"IInterstitialListener - onSuccess " + adname);	
	}

	@Override
	public void onFailedInterstitial(String adname) {
		X2Logger.e(TAG,"IInterstitialListener - onFailed " + adname);		
	}
	
	//------------------ VIDEO AD -------------------------
	@Override
	public void onSuccessAdVideo(String adVideoName) {
		X2Logger.e(TAG,"IAdVideoListener - onSuccessAdVideo " + adVideoName);
		if (SceneManager.sceneType == 2){
			// Credits GameScene.BONUS_GEM_WATCH_VIDEO using the same sceneType rule as
			// onOfferwallReward.
			SceneManager.getGameScene().addAdditionalChips(GameScene.BONUS_GEM_WATCH_VIDEO);
		}else {
			Preferences.curNumGem += GameScene.BONUS_GEM_WATCH_VIDEO;
			Preferences.saveCurGem();
		}
		// After a completed view, the video source that just played moves to the end of the
		// factory's order.
		AdVideoFactory.putAdVideoToLast();
	}
	
	@Override
	public void onFailedAdVideo(String adVideoName) {
		X2Logger.e(TAG,"IAdVideoListener - onFailedAdVideo " + adVideoName);
		// On failure, the failed source moves to the end of the order and the next one is tried at
		// once. A single showVideoAds call can therefore walk through several sources.
		AdVideoFactory.putAdVideoToLastAndShowNext();		
	}
	
	// ------------------------- RATE GAME -------------------------------
	public void callAppReview() {
		// Preferences.isRateGame decides between the offer dialog and a toast. Both run on the UI
		// thread because this method may be called from the engine thread.
		if ( !Preferences.isRateGame) {
			self.runOnUiThread(new Runnable() {			
				public void run() {
					new AlertDialog.Builder(self).setMessage("Congratulations! You can get 20 GEMS FREE by rate me 5 stars. Thanks!")
												.setPositiveButton("Get 20 Gems!", new DialogInterface.OnClickListener() {
													public void onClick(
															DialogInterface dialog,
															int which) {
														// Save current num gem
														if (SceneManager.sceneType == 2){
															Preferences.saveRateGameSuccess();
															SceneManager.getGameScene().addAdditionalChips(20);
														}else {
															Preferences.curNumGem += 20;
															Preferences.saveCurGem();
															Preferences.saveRateGameSuccess();
														}
														
														//---- go to rate game google play
														Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(self.getResources().getString(R.string.app_review)));
														self.startActivity(i);														
													}
												}).setNegativeButton("No", null).show();
				}
			});
			
		}else {
			self.runOnUiThread(new Runnable() {			
				public void run() {
					Toast.makeText(self, "You already rate my game!", Toast.LENGTH_SHORT).show();
				}
			});
			
		}
		
	}

	//------------------- IAP -------------------------
	public void buy100Gem() {
		// If the billing processor has not finished initializing, the call returns and does
		// nothing.
		if ( bp.isInitialized() ) {
			bp.purchase(this, GEM_PACK_100_IAP);
		}
	}
	
	@Override
	protected void onActivityResult (int requestCode, int resultCode, Intent
			data){
		// The billing processor gets the activity result first. The superclass sees the result
		// only when the billing processor reports it was not a billing request.
		if (!bp.handleActivityResult(requestCode, resultCode, data)){
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	public void onBillingInitialized() {
		X2Logger.i("IAP", "onBillingInitialized");
	}

	@Override
	public void onProductPurchased(String productId, TransactionDetails details) {
		// The purchase is consumed right away, so the same product can be bought again. When
		// sceneType is 2, 100 is credited through the game scene's addAdditionalChips.
		bp.consumePurchase(productId);			
		if (SceneManager.sceneType == 2){
			SceneManager.getGameScene().addAdditionalChips(100);
		}

	}

	@Override
	public void onPurchaseHistoryRestored() {
	}

	@Override
	public void onBillingError(int errorCode, Throwable error) {		
	}
}
