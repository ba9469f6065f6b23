/*
 * Holds app-wide playback and sensor settings in one eagerly created singleton that activities
 * share through getInstance. Each field is private and is read and written only through a plain
 * getter and setter that does no checks. MainActivity writes the sound mode, the selected icon
 * index and the change flag here.
 */
package com.jalnolia.beatsound;

public class PlayMode {
	
	/**
	 * The instance is created when the class loads, and the private constructor below keeps it the
	 * only one.
	 */
	private static final PlayMode instance = new PlayMode();
	private PlayMode() {}
	
	public static PlayMode getInstance() {
		return instance;
	}
	
	/** data設計 **/
	private int MusicImg = R.raw.title_s; //音楽関係の画像
	/**
	 * MainActivity uses this as an index into its icon arrays. The default 0 and each value set
	 * from a grid click stay within 0 to 8; a value set outside that range elsewhere would throw
	 * there.
	 */
	private int MusicImgCnt = 0; //音楽関係の画像カウントして画像の位置を知りたい用
	private String playMode = "楽器"; //プレイモード（設定項目で変更）
	private String soundMode = "ドラム"; //サウンドモード（設定項目で変更）
	private int shakeConfig = 3000; //揺れの感知感度（設定項目で変更）
	private boolean shakedX = false; //x軸の正負を持つ（設定項目用）
	private boolean shakedY = false; //y軸の正負を持つ（設定項目用）
	private boolean shakedZ = false; //z軸の正負を持つ（設定項目用）
	private int shakeCnt = 0; //揺れの検知回数カウンター
	private float volumeConfig = 1.0f; //音量調整（設定項目で変更）
	private int soundID=R.raw.single1; //現在のサウンドID
	/**
	 * MainActivity sets this to true on each icon selection, and this class never resets it, so it
	 * stays true until someone calls setchangeFlag(false).
	 */
	private boolean changeFlag = false; //音楽モードが変更されたかどうか
	
	//ゲッタ、セッタ
	public int getMusicImg() {
		return MusicImg;
	}
	public void setMusicImg(int MusicImg) {
		this.MusicImg = MusicImg;
	}
	public String getPlayMode() {
		return playMode;
	}
	public void setPlayMode(String playMode) {
		this.playMode = playMode;
	}
	public String getSoundMode() {
		return soundMode;
	}
	public void setSoundMode(String soundMode) {
		this.soundMode = soundMode;
	}
	public int getShakeConfig() {
		return shakeConfig;
	}
	public void setShakeConfig(int shakeConfig) {
		this.shakeConfig = shakeConfig;
	}
	public boolean getShakedX() {
		return this.shakedX;
	}
	public void setShakedX(boolean shakedX) {
		this.shakedX = shakedX;
	}
	public boolean getShakedY() {
		return this.shakedY;
	}
	public void setShakedY(boolean shakedY) {
		this.shakedY = shakedY;
	}
	public boolean getShakedZ() {
		return this.shakedZ;
	}
	public void setShakedZ(boolean shakedZ) {
		this.shakedZ = shakedZ;
	}
	public int getShakeCnt() {
		return shakeCnt;
	}
	public void setShakeCnt(int shakeCnt) {
		this.shakeCnt = shakeCnt;
	}
	public float getvolumeConfig() {
		return this.volumeConfig;
	}
	public void setvolumeConfig(float volumeConfig) {
		this.volumeConfig = volumeConfig;
	}
	public int getsoundID() {
		return this.soundID;
	}
	public void setsoundID(int soundID) {
		this.soundID = soundID;
	}
	public int getMusicImgCnt() {
		return this.MusicImgCnt;
	}
	public void setMusicImgCnt(int MusicImgCnt) {
		this.MusicImgCnt = MusicImgCnt;
	}
	public boolean getchangeFlag() {
		return this.changeFlag;
	}
	public void setchangeFlag(boolean changeFlag) {
		this.changeFlag = changeFlag;
	}
}
