/*
 * Holds the AndEngine textures, fonts and sounds that the scenes share, as public static fields
 * with no code of their own. Nothing here creates, loads or frees them, so each field is null
 * until other code assigns it, and every use has to come after that assignment. Atlases are
 * texture pages held in GPU memory. The TextureRegion and TiledTextureRegion fields mark areas
 * inside those pages, and each Font draws its glyphs into a texture of its own.
 */
package com.teldeto.bg.game;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Resources {
    // Textures
    // - Bitmaps
    public static BitmapTextureAtlas[] settingsTextTextureAtlas;
    public static BitmapTextureAtlas[] statisticsTextTextureAtlas;

    /**
     * An atlas must be loaded through the engine's texture manager before any region cut from it
     * can be drawn.
     */
    public static BitmapTextureAtlas cardsTextureAtlas;
    public static BitmapTextureAtlas menuButtonsTextureAtlas;
    public static BitmapTextureAtlas playButtonsTextureAtlas;
    public static BitmapTextureAtlas chipsTextureAtlas;
    public static BitmapTextureAtlas checkboxTextureAtlas;
    public static BitmapTextureAtlas gameResultTextureAtlas;
    public static BitmapTextureAtlas playerCountTextureAtlas;
    public static BitmapTextureAtlas dealerCountTextureAtlas;
    public static BitmapTextureAtlas balanceValueTextureAtlas;
    public static BitmapTextureAtlas betValueTextureAtlas;
    public static BitmapTextureAtlas messageHintTextureAtlas;
    public static BitmapTextureAtlas profileNameTextureAtlas;
    public static BitmapTextureAtlas numberOfDecksTextureAtlas;
    public static BitmapTextureAtlas smallButtonsTextureAtlas;

    // - Backgrounds
    public static BitmapTextureAtlas bgCommonTextureAtlas;
    public static BitmapTextureAtlas bgSceneMenuTextureAtlas;
    public static BitmapTextureAtlas bgGameRoomTextureAtlas;
    public static BitmapTextureAtlas bgGameBottomMenuTextureAtlas;
    public static BitmapTextureAtlas bgBetValueTextureAtlas;
    public static BitmapTextureAtlas statisticsRowTextureAtlas;
    public static BitmapTextureAtlas splashTextureAtlas;
    public static BitmapTextureAtlas bgTitleTextureAtlas;
    public static BitmapTextureAtlas btnBackGameTextureAtlas;
    public static BitmapTextureAtlas btnBackTextureAtlas;
    public static BitmapTextureAtlas btnEarnTextureAtlas;
    public static BitmapTextureAtlas btnBuyTextureAtlas;
    public static BitmapTextureAtlas btnExitTextureAtlas;
    public static BitmapTextureAtlas btnHintTextureAtlas;

    public static BitmapTextureAtlas numDecksSelectorTextureAtlas;
    // - Regions
    public static TextureRegion[] numberOfDecksTextureRegion;

    /**
     * A plain TextureRegion is one image. A TiledTextureRegion splits its area into a grid of
     * equal tiles, so one field holds several frames chosen by tile index.
     */
    public static TextureRegion[] cardsTextureRegion;
    public static TiledTextureRegion[] menuButtonsTextureRegion;
    public static TiledTextureRegion[] playButtonsTextureRegion;
    public static TiledTextureRegion[] chipsTextureRegion;
    public static TiledTextureRegion[] checkboxTextureRegion;
    public static TiledTextureRegion gameResultTextureRegion;
    public static TiledTextureRegion messageHintTextureRegion;
    public static TiledTextureRegion[] smallButtonsTextureRegion;

    public static TextureRegion[] statisticsRowTextureRegion;
    public static TextureRegion bgCommonTextureRegion;
    public static TextureRegion bgSceneMenuTextureRegion;
    public static TextureRegion bgGameRoomTextureRegion;
    public static TextureRegion bgGameBottomMenuTextureRegion;
    public static TextureRegion bgBetValueTextureRegion;
    public static TextureRegion splashTextureRegion;
    public static TextureRegion bgTitleTextureRegion;
    public static TextureRegion btnBackGameTextureRegion;
    public static TextureRegion btnBackTextureRegion;
    public static TextureRegion btnEarnTextureRegion;
    public static TextureRegion btnBuyTextureRegion;
    public static TextureRegion btnExitTextureRegion;
    public static TextureRegion btnHintTextureRegion;

    public static TextureRegion numDecksSelectorTextureRegion;
    // Fonts
    public static Font[] settingsTextFont;
    public static Font[] statisticsTextFont;

    public static Font playerCountFont;
    public static Font dealerCountFont;
    public static Font balanceValueFont;
    public static Font betValueFont;
    public static Font profileNameFont;

    // Sounds
    public static Sound cardDealingSound;
    public static Sound chipRemovingSound;
    public static Sound chipEmptySound;
    public static Sound btnBuyingSound;
    public static Sound sfx_playerwin;
    public static Sound sfx_playerlose;
    public static Sound sfx_game_push;
    public static Sound sfx_card_double;
    public static Sound sfx_playerBlackjack;
    public static Sound sfx_dealerBlackjack;
}
