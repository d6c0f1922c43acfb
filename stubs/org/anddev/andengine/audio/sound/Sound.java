// Stand-in for AndEngine GLES1's Sound: one sample loaded into the SoundManager's SoundPool.
package org.anddev.andengine.audio.sound;

public class Sound {
	private final SoundManager mSoundManager;
	private final int mSoundID;
	private int mStreamID;

	Sound(final SoundManager pSoundManager, final int pSoundID) {
		this.mSoundManager = pSoundManager;
		this.mSoundID = pSoundID;
	}

	public void play() {
		this.mStreamID = this.mSoundManager.getSoundPool().play(this.mSoundID, 1, 1, 1, 0, 1);
	}

	public void stop() {
		this.mSoundManager.getSoundPool().stop(this.mStreamID);
	}
}
