/*
 * Plays sound samples on a watch accessory when its accelerometer readings show a shake, and draws
 * the current sensor's readings as a bitmap for the accessory screen. The constructor collects the
 * supported sensors, picks the screen size and loads every sample into one SoundPool. onResume
 * registers the listener for the selected sensor, and each event goes through updateCurrentDisplay
 * to either the three-axis renderer or the light renderer. The three-axis path runs
 * detectShakeInstrument and, on a shake, picks a sample from the PlayMode singleton's sound mode
 * and shake counter. Touch action 2 cycles sensors, onPause unregisters, and onDestroy also
 * releases the pool.
 */
package com.jalnolia.beatsound;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sonyericsson.extras.liveware.extension.util.control.ControlExtension;
import com.sonyericsson.extras.liveware.extension.util.control.ControlTouchEvent;
import com.sonyericsson.extras.liveware.extension.util.registration.DeviceInfoHelper;
import com.sonyericsson.extras.liveware.extension.util.sensor.AccessorySensor;
import com.sonyericsson.extras.liveware.extension.util.sensor.AccessorySensorEvent;
import com.sonyericsson.extras.liveware.extension.util.sensor.AccessorySensorEventListener;
import com.sonyericsson.extras.liveware.extension.util.sensor.AccessorySensorException;
import com.sonyericsson.extras.liveware.extension.util.sensor.AccessorySensorManager;

import java.util.ArrayList;
import java.util.List;

class BeatSoundSensorControl extends ControlExtension {

	/**
	 * Sixteen bits per pixel with no alpha channel, used for every frame bitmap.
	 */
	private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.RGB_565;

	/**
	 * These defaults are overwritten by determineSize in the constructor.
	 */
	private int mWidth = 220;

	private int mHeight = 176;

	/**
	 * Index into mSensors. getCurrentSensor reads it, so the list must be non-empty whenever the
	 * index is used.
	 */
	private int mCurrentSensor = 0;

	/**
	 * Shared singleton holding the sound mode, volume, shake counter and change flag that the play
	 * logic reads and updates.
	 */
	PlayMode PM = PlayMode.getInstance();

	private boolean isShaked = false;
	/**
	 * Compared against the scaled speed from detectShakeInstrument, which is the change in the
	 * axis sum per millisecond times 10000.
	 */
	private int SPEED_THRESHOLD = 6000; // 速度
	private int SPEED_THRESHOLDXYZ = 1500; // 速度
	/**
	 * If more than this many milliseconds pass since the last above-threshold reading, the shake
	 * count restarts at zero.
	 */
	private int SHAKE_TIMEOUT = 500; // msec
	/**
	 * Minimum gap between two accepted shakes. detectShakeInstrument reassigns it on every call
	 * from the sound mode.
	 */
	private int SHAKE_DURATION = 300; // msec
	/**
	 * At 1, a single above-threshold reading is enough to count as a shake, subject to
	 * SHAKE_DURATION.
	 */
	private int SHAKE_COUNT = 1; // 検知する振った判定の繰り返し回数

	private int mShakeCount = 0; // 振った判定をカウント
	private long mLastTime = 0;// 最後に時間を取得した時刻
	/**
	 * Despite the comment, this is only updated when a reading exceeds SPEED_THRESHOLD.
	 */
	private long mLastAccel = 0; // 最後に加速度センサの値を取得した時刻
	private long mLastShake = 0; // 振った時刻
	private float mLastX = 0; // 最後に取得したX軸祖重力加速度
	private float mLastY = 0; // 最後に取得したY軸祖重力加速度
	private float mLastZ = 0; // 最後に取得したZ軸祖重力加速度

	private String shakedAxis = null;

	/**
	 * The sensors used by this control
	 */
	private List<AccessorySensor> mSensors = new ArrayList<AccessorySensor>();
	/**
	 * Listener that receives sensor events
	 */
	private final AccessorySensorEventListener mListener = new AccessorySensorEventListener() {

		// Each event redraws the screen and, for a three-axis sensor, may also play a sample.
		@Override
		public void onSensorEvent(AccessorySensorEvent sensorEvent) {
			Log.d(CustomExtensionService.LOG_TAG, "Listener: OnSensorEvent");
			updateCurrentDisplay(sensorEvent);
		}
	};

	/**
	 * SoundPool
	 */
	private SoundPool sp01;

	/**
	 * Sample ids returned by SoundPool.load, later passed to SoundPool.play.
	 */
	private int sound_idd1, sound_idd2, sound_idd3;
	private int sound_id11, sound_id12, sound_id13;

	private int sound_ida11, sound_ida12;
	private int sound_ida21, sound_ida22, sound_ida23, sound_ida24;
	private int sound_ida31, sound_ida32, sound_ida33, sound_ida34;
	private int sound_ida41, sound_ida42;
	private int sound_ida51, sound_ida52;
	private int sound_ida61, sound_ida62, sound_ida63, sound_ida64;


	/**
	 * Create sensor control.
	 *
	 * @param hostAppPackageName Package name of host application.
	 * @param context            The context.
	 */
	BeatSoundSensorControl(final String hostAppPackageName, final Context context) {
		super(context, hostAppPackageName);

		// The manager resolves sensors by name for this host. Only sensors the host reports as
		// supported are added.
		final AccessorySensorManager manager = new AccessorySensorManager(context, hostAppPackageName);

		// The order of the adds sets the toggle order: accelerometer, magnetic field, light.
		// Unsupported sensors are skipped, so the indices shift.
		if (DeviceInfoHelper.isSensorSupported(context, hostAppPackageName, "Accelerometer")) {
			mSensors.add(manager.getSensor("Accelerometer"));
		}

		if (DeviceInfoHelper.isSensorSupported(context, hostAppPackageName, "MagneticField")) {
			mSensors.add(manager.getSensor("MagneticField"));
		}
		if (DeviceInfoHelper.isSensorSupported(context, hostAppPackageName, "Light")) {
			mSensors.add(manager.getSensor("Light"));
		}

		// Default to full size control
		determineSize(context, hostAppPackageName);

		/**
		 * SoundPoolをインスタンス化
		 */
		sp01 = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		// The pool allows one stream, so starting a new sample stops the one still playing.
		// Loading is asynchronous, so a shake right after construction may play nothing.
		sound_id11 = sp01.load(context, R.raw.single1, 1);
		sound_id12 = sp01.load(context, R.raw.single2, 1);
		sound_id13 = sp01.load(context, R.raw.single3, 1);
		sound_idd1 = sp01.load(context, R.raw.drum1, 1);
		sound_idd2 = sp01.load(context, R.raw.drum2, 1);
		sound_idd3 = sp01.load(context, R.raw.drum3, 1);

		sound_ida11 = sp01.load(context, R.raw.a11, 1);
		sound_ida12 = sp01.load(context, R.raw.a12, 1);

		sound_ida21 = sp01.load(context, R.raw.a21, 1);
		sound_ida22 = sp01.load(context, R.raw.a22, 1);
		sound_ida23 = sp01.load(context, R.raw.a23, 1);
		sound_ida24 = sp01.load(context, R.raw.a24, 1);

		sound_ida31 = sp01.load(context, R.raw.a31, 1);
		sound_ida32 = sp01.load(context, R.raw.a32, 1);
		sound_ida33 = sp01.load(context, R.raw.a33, 1);
		sound_ida34 = sp01.load(context, R.raw.a34, 1);

		sound_ida41 = sp01.load(context, R.raw.a41, 1);
		sound_ida42 = sp01.load(context, R.raw.a42, 1);

		sound_ida51 = sp01.load(context, R.raw.a51, 1);
		sound_ida52 = sp01.load(context, R.raw.a52, 1);

		sound_ida61 = sp01.load(context, R.raw.a61, 1);
		sound_ida62 = sp01.load(context, R.raw.a62, 1);
		sound_ida63 = sp01.load(context, R.raw.a63, 1);
		sound_ida64 = sp01.load(context, R.raw.a64, 1);
	}

	@Override
	public void onResume() {
		// The screen is switched on before registering, then a first frame is drawn from a null
		// event, which shows only the sensor title.
		Log.d(CustomExtensionService.LOG_TAG, "Starting control");

		// Screen state on
		setScreenState(2);
		register();
		updateCurrentDisplay(null);
	}

	@Override
	public void onPause() {
		// Only the listener of the currently selected sensor is removed. The sensor list and sound
		// pool stay intact for a later onResume.
		unregister();
	}

	@Override
	public void onDestroy() {
		unregisterAndDestroy();
	}

	/**
	 * Check if the device screen width equals a control width supported by
	 * this extension.
	 *
	 * @param context The context.
	 * @param width   The device screen width.
	 * @return <code>true</code> is supported, <code>false</code> is not supported.
	 */
	public static boolean isWidthSupported(final Context context, final int width) {
		// True when the width matches either of the two supported control widths.
		return width == context.getResources().getDimensionPixelSize(R.dimen.smart_watch_2_control_width) ||
				width == context.getResources().getDimensionPixelSize(R.dimen.smart_watch_control_width);
	}

	/**
	 * Check if the device screen height equals a control height supported by
	 * this extension.
	 *
	 * @param context The context.
	 * @param height  The device screen height.
	 * @return <code>true</code> is supported, <code>false</code> is not supported.
	 */
	public static boolean isHeightSupported(final Context context, final int height) {
		return height == context.getResources().getDimensionPixelSize(R.dimen.smart_watch_2_control_height) ||
				height == context.getResources().getDimensionPixelSize(R.dimen.smart_watch_control_height);
	}

	@Override
	public void onTouch(final ControlTouchEvent event) {
		// The base class handles the event first. Action 2 then moves to the next sensor.
		super.onTouch(event);

		// Touch action 2 switches to the next sensor
		if (event.getAction() == 2) {
			toggleSensor();
		}
	}

	/**
	 * Determine mWidth and mHeight of device screen.
	 *
	 * @param context            The context.
	 * @param hostAppPackageName Package name of host application.
	 */
	private void determineSize(final Context context, final String hostAppPackageName) {
		Log.d(CustomExtensionService.LOG_TAG, "Now determine screen size.");
		final boolean smartWatch2Supported =
				DeviceInfoHelper.isSmartWatch2ApiAndScreenDetected(context, hostAppPackageName);
		// The SmartWatch 2 dimensions are used when that API and screen are detected; otherwise
		// the other control dimensions are used.
		if (smartWatch2Supported) {
			mWidth = context.getResources().getDimensionPixelSize(R.dimen.smart_watch_2_control_width);
			mHeight = context.getResources().getDimensionPixelSize(R.dimen.smart_watch_2_control_height);
		} else {
			mWidth = context.getResources().getDimensionPixelSize(R.dimen.smart_watch_control_width);
			mHeight = context.getResources().getDimensionPixelSize(R.dimen.smart_watch_control_height);
		}
	}

	/**
	 * Get the current selected sensor
	 *
	 * @return The sensor.
	 */
	private AccessorySensor getCurrentSensor() {
		// Throws if mSensors is empty or has been set to null by unregisterAndDestroy.
		return mSensors.get(mCurrentSensor);
	}

	/**
	 * Register as listener for current selected sensor
	 */
	private void register() {
		Log.d(CustomExtensionService.LOG_TAG, "Register listener");
		final AccessorySensor sensor = getCurrentSensor();
		if (sensor != null) {
			try {
				// Interrupt mode delivers events on change; otherwise a fixed-rate listener is
				// used. A failed registration is only logged, and the control then receives no
				// events.
				if (sensor.isInterruptModeSupported()) {
					sensor.registerInterruptListener(mListener);
				} else {
					// If interrupt mode is not supported a fixed rate is used.
					sensor.registerFixedRateListener(mListener, 4);
				}
			} catch (final AccessorySensorException e) {
				Log.d(CustomExtensionService.LOG_TAG, "Failed to register listener", e);
			}
		}
	}

	/**
	 * Unregister current sensor listener
	 */
	private void unregister() {
		final AccessorySensor sensor = getCurrentSensor();
		if (sensor != null) {
			sensor.unregisterListener();
		}
	}

	/**
	 * Unregister current sensor listener, drop all sensors and release the sound pool.
	 */
	private void unregisterAndDestroy() {
		// Must run before the list is cleared, because unregister looks up the current sensor
		// through mSensors. Afterwards mSensors is null and the pool is released, so the control
		// cannot be resumed.
		unregister();
		mSensors.clear();
		mSensors = null;
		sp01.release();
		System.gc();
	}

	/**
	 * In case of multiple sensors toggle between them
	 */
	private void toggleSensor() {
		// Toggle between sensors types is supported
		unregister();
		// The old sensor is unregistered before the index moves; reversing the order would
		// unregister the new sensor and leave the old one delivering events.
		nextSensor();
		register();
		updateCurrentDisplay(null);
	}

	/**
	 * Set next sensor as current sensor
	 */
	private void nextSensor() {
		// Wraps around. With three sensors, index 2 goes to 0; with one sensor, the index stays at
		// 0.
		if (mCurrentSensor == mSensors.size() - 1) {
			mCurrentSensor = 0;
		} else {
			mCurrentSensor++;
		}
	}

	/**
	 * Update the display with current sensor and current values
	 *
	 * @param sensorEvent The latest sensor event.
	 */
	private void updateCurrentDisplay(final AccessorySensorEvent sensorEvent) {
		// Sensors named Accelerometer or MagneticField use the three-axis renderer; any other
		// sensor, such as Light, uses the light renderer.
		final AccessorySensor sensor = getCurrentSensor();
		if (sensor.getType().getName().equals("Accelerometer")
				|| sensor.getType().getName().equals("MagneticField")) {
			updateGenericSensorDisplay(sensorEvent, sensor.getType().getName());
		} else {
			updateLightSensorDisplay(sensorEvent);
		}
	}


	/**
	 * Construct a generic 3 axis sensor display
	 *
	 * @param sensorEvent New sensor event or null
	 * @param name        The name of the sensor
	 */
	private void updateGenericSensorDisplay(final AccessorySensorEvent sensorEvent, final String name) {
		// A new bitmap and view tree are built for every event and drawn off-screen at the control
		// size.
		final Bitmap bmp = Bitmap.createBitmap(mWidth, mHeight, BITMAP_CONFIG);
		bmp.setDensity(DisplayMetrics.DENSITY_DEFAULT);
		final LinearLayout sampleLayout = new LinearLayout(mContext);
		sampleLayout.setLayoutParams(new ViewGroup.LayoutParams(mWidth, mHeight));
		sampleLayout.setGravity(Gravity.CENTER);

		// Inflate the layout from XML and return the root View
		final LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.generic_sensor_values, sampleLayout, true);

		final TextView titleLabel = (TextView) layout.findViewById(R.id.sensor_title);
		titleLabel.setText(name);

		if (sensorEvent != null) {
			final float[] values = sensorEvent.getSensorValues();
			// Only three-value events feed shake detection, so the light sensor never triggers
			// sounds.
			if (values != null && values.length == 3) {
				isShaked = detectShakeInstrument(values[0], values[1], values[2]);

				if (isShaked) {


					// Modes a21–a23 always play one fixed sample. The other modes step through a
					// sequence using PM's shake counter, for example a31 plays a31, a32, a33, a34
					// and then starts again.
					if (PM.getSoundMode().equals("a21")) {
						sp01.play(sound_id11, PM.getvolumeConfig(), PM.getvolumeConfig(), 0, 0, 1);
					} else if (PM.getSoundMode().equals("a22")) {
						sp01.play(sound_id12, PM.getvolumeConfig(), PM.getvolumeConfig(), 0, 0, 1);
					} else if (PM.getSoundMode().equals("a23")) {
						sp01.play(sound_id13, PM.getvolumeConfig(), PM.getvolumeConfig(), 0, 0, 1);
					} else if (PM.getSoundMode().equals("a24")) {


						// When PM's change flag is set, the counter restarts so the new mode
						// begins at its first sample. The flag is cleared after each play.
						if (PM.getchangeFlag()) {
							PM.setShakeCnt(0);
						}

						if (PM.getShakeCnt() == 0) {
							sp01.play(sound_ida11, PM.getvolumeConfig(), PM.getvolumeConfig(), 0, 0, 1);
							PM.setShakeCnt(1);
						} else if (PM.getShakeCnt() == 1) {
							sp01.play(sound_ida12, PM.getvolumeConfig(), PM.getvolumeConfig(), 0, 0, 1);
							PM.setShakeCnt(0);
						}
						PM.setchangeFlag(false);

					} else if (PM.getSoundMode().equals("a31")) {


						if (PM.getchangeFlag()) {
							PM.setShakeCnt(0);
						}

						if (PM.getShakeCnt() == 0) {
							sp01.play(sound_ida31, PM.getvolumeConfig(), PM.getvolumeConfig(), 0, 0, 1);
							PM.setShakeCnt(1);
						} else if (PM.getShakeCnt() == 1) {
							sp01.play(sound_ida32, PM.getvolumeConfig(), PM.getvolumeConfig(), 0, 0, 1);
							PM.setShakeCnt(2);
						} else if (PM.getShakeCnt() == 2) {
							sp01.play(sound_ida33, PM.getvolumeConfig(), PM.getvolumeConfig(), 0, 0, 1);
							PM.setShakeCnt(3);
						} else if (PM.getShakeCnt() == 3) {
							sp01.play(sound_ida34, PM.getvolumeConfig(), PM.getvolumeConfig(), 0, 0, 1);
							PM.setShakeCnt(0);
						}
						PM.setchangeFlag(false);

					} else if (PM.getSoundMode().equals("a41")) {


						if (PM.getchangeFlag()) {
							PM.setShakeCnt(0);
						}

						if (PM.getShakeCnt() == 0) {
							sp01.play(sound_ida41, PM.getvolumeConfig(), PM.getvolumeConfig(), 0, 0, 1);
							PM.setShakeCnt(1);
						} else if (PM.getShakeCnt() == 1) {
							sp01.play(sound_ida42, PM.getvolumeConfig(), PM.getvolumeConfig(), 0, 0, 1);
							PM.setShakeCnt(0);
						}
						PM.setchangeFlag(false);

					} else if (PM.getSoundMode().equals("a51")) {


						if (PM.getchangeFlag()) {
							PM.setShakeCnt(0);
						}

						if (PM.getShakeCnt() == 0) {
							sp01.play(sound_ida51, PM.getvolumeConfig(), PM.getvolumeConfig(), 0, 0, 1);
							PM.setShakeCnt(1);
						} else if (PM.getShakeCnt() == 1) {
							sp01.play(sound_ida52, PM.getvolumeConfig(), PM.getvolumeConfig(), 0, 0, 1);
							PM.setShakeCnt(0);
						}
						PM.setchangeFlag(false);

					} else if (PM.getSoundMode().equals("a61")) {


						if (PM.getchangeFlag()) {
							PM.setShakeCnt(0);
						}

						if (PM.getShakeCnt() == 0) {
							sp01.play(sound_ida61, PM.getvolumeConfig(), PM.getvolumeConfig(), 0, 0, 1);
							PM.setShakeCnt(1);
						} else if (PM.getShakeCnt() == 1) {
							sp01.play(sound_ida62, PM.getvolumeConfig(), PM.getvolumeConfig(), 0, 0, 1);
							PM.setShakeCnt(2);
						} else if (PM.getShakeCnt() == 2) {
							sp01.play(sound_ida63, PM.getvolumeConfig(), PM.getvolumeConfig(), 0, 0, 1);
							PM.setShakeCnt(3);
						} else if (PM.getShakeCnt() == 3) {
							sp01.play(sound_ida64, PM.getvolumeConfig(), PM.getvolumeConfig(), 0, 0, 1);
							PM.setShakeCnt(0);
						}
						PM.setchangeFlag(false);

					} else if (PM.getSoundMode().equals("a62")) {


						if (PM.getchangeFlag()) {
							PM.setShakeCnt(0);
						}

						if (PM.getShakeCnt() == 0) {
							// Mode a62 cycles drum samples in the order 1, 2, 3, 2 before
							// returning to 1.
							sp01.play(sound_idd1, PM.getvolumeConfig(), PM.getvolumeConfig(), 0, 0, 1);
							PM.setShakeCnt(1);
						} else if (PM.getShakeCnt() == 1) {
							sp01.play(sound_idd2, PM.getvolumeConfig(), PM.getvolumeConfig(), 0, 0, 1);
							PM.setShakeCnt(2);
						} else if (PM.getShakeCnt() == 2) {
							sp01.play(sound_idd3, PM.getvolumeConfig(), PM.getvolumeConfig(), 0, 0, 1);
							PM.setShakeCnt(3);
						} else if (PM.getShakeCnt() == 3) {
							sp01.play(sound_idd2, PM.getvolumeConfig(), PM.getvolumeConfig(), 0, 0, 1);
							PM.setShakeCnt(0);
						}
						PM.setchangeFlag(false);

					}

					// Both fields are reset here, so the next event starts from a clean state.
					shakedAxis = null;

					isShaked = false;
				}
			}

			final TextView timestampValue = (TextView) layout.findViewById(R.id.sensor_value_timestamp);
			// The timestamp is treated as nanoseconds and truncated to whole seconds; for example,
			// 2,500,000,000 becomes 2.5 and is shown as 2.
			final double timestamp = sensorEvent.getTimestamp() / 1E09;
			timestampValue.setText(String.format("%d", (long) timestamp));

			final TextView accuracy = (TextView) layout.findViewById(R.id.sensor_value_accuracy);
			accuracy.setText(getAccuracyText(sensorEvent.getAccuracy()));
		}

		sampleLayout.measure(mWidth, mHeight);
		sampleLayout.layout(0, 0, mWidth, mHeight);

		// The inflated layout is drawn into the bitmap, and showBitmap sends the bitmap to the
		// accessory screen.
		final Canvas canvas = new Canvas(bmp);
		layout.draw(canvas);

		showBitmap(bmp);
	}

	/**
	 * Returns true when the summed axis change per millisecond exceeds the threshold and enough
	 * time has passed since the last accepted shake. For example, a change of 12 over 10 ms gives
	 * 12 / 10 × 10000 = 12000, which counts, while the same change over 20 ms gives exactly 6000,
	 * which does not.
	 */
	public boolean detectShakeInstrument(final float axisX, final float axisY, final float axisZ) {
		this.isShaked = false;
		final long nowTime = System.currentTimeMillis();

		// On the first call the elapsed time becomes 0, so that reading only sets the baseline.
		if (mLastTime == 0) {
			mLastTime = nowTime;
		}

		// mLastAccel starts at 0, so the first call always resets the count.
		if ((nowTime - mLastAccel) > SHAKE_TIMEOUT) {
			mShakeCount = 0;
		}

		// The float divided by a zero long gives Infinity or NaN, which is why the check below
		// also requires difTime > 0.
		long difTime = nowTime - mLastTime;

		float speed = Math.abs(axisX + axisY + axisZ - mLastX - mLastY - mLastZ) / difTime * 10000;

		Log.v("speed", String.format("%.1f", speed));

        // SHAKE_DURATION is recomputed on every reading, so a mode change takes effect on the next
        // sample.
        if (PM.getSoundMode().equals("\u30bf\u30e9\u3061\u3083\u3093")) {
            //タラちゃんの時はシェイクの時間間隔を3秒以上にする。
            SHAKE_DURATION = 3000;
        } else {
            SHAKE_DURATION = 300;
        }

		// With no elapsed time (the first reading) the speed is infinite, so that reading is only a baseline.
		if (difTime > 0 && speed > SPEED_THRESHOLD) {
			// Shakes at 1000 ms and 1200 ms yield one hit, because 200 ≤ 300. mLastAccel still
			// advances on the rejected reading, which keeps the SHAKE_TIMEOUT window open.
			if ((++mShakeCount >= SHAKE_COUNT) && (nowTime - mLastShake > SHAKE_DURATION)) {
				mLastShake = nowTime;
				mShakeCount = 0;
				this.isShaked = true;
			}
			mLastAccel = nowTime;
		}

		// The baseline time and axes update on every call, so speed always compares consecutive
		// readings.
		mLastTime = nowTime;
		mLastX = axisX;
		mLastY = axisY;
		mLastZ = axisZ;

		return this.isShaked;
	}

	/**
	 * Construct a light sensor display
	 *
	 * @param sensorEvent New sensor event or null
	 */
	private void updateLightSensorDisplay(final AccessorySensorEvent sensorEvent) {
		final Bitmap bmp = Bitmap.createBitmap(mWidth, mHeight, BITMAP_CONFIG);
		bmp.setDensity(DisplayMetrics.DENSITY_DEFAULT);
		final LinearLayout sampleLayout = new LinearLayout(mContext);
		sampleLayout.setLayoutParams(new ViewGroup.LayoutParams(mWidth, mHeight));

		// Inflate the layout from XML and return the root View
		final LinearLayout layout = (LinearLayout) LinearLayout.inflate(mContext,
				R.layout.lightsensor_values, sampleLayout);

		if (sensorEvent != null) {
			final float[] values = sensorEvent.getSensorValues();
			// A light event carries one value, shown to one decimal place. Events of any other
			// length leave the value label unchanged.
			if (values != null && values.length == 1) {
				final TextView xLabel = (TextView) layout.findViewById(R.id.light_value);
				xLabel.setText(String.format("%.1f", values[0]));
			}

			final TextView timestampValue = (TextView) layout.findViewById(R.id.light_value_timestamp);
			final double timestamp = sensorEvent.getTimestamp() / 1E09;

			timestampValue.setText(String.format("%d", (long) timestamp));

			final TextView accuracy = (TextView) layout.findViewById(R.id.light_value_accuracy);
			accuracy.setText(getAccuracyText(sensorEvent.getAccuracy()));
		}

		layout.measure(mWidth, mHeight);
		// Unlike the three-axis path, the inflated layout itself is measured and laid out to its
		// measured size before drawing.
		layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());

		final Canvas canvas = new Canvas(bmp);
		layout.draw(canvas);

		showBitmap(bmp);
	}

	/**
	 * Get a String describing the sensor event accuracy.
	 *
	 * @param accuracy The event accuracy.
	 * @return A String containing a human readable description.
	 */
	@SuppressLint("DefaultLocale")
	private String getAccuracyText(final int accuracy) {
		final String accuracyText;
		// The four SensorManager accuracy constants map to string resources. Any other value is
		// shown as its plain number.
		switch (accuracy) {
			case SensorManager.SENSOR_STATUS_UNRELIABLE:
				accuracyText = mContext.getString(R.string.accuracy_unreliable);
				break;
			case SensorManager.SENSOR_STATUS_ACCURACY_LOW:
				accuracyText = mContext.getString(R.string.accuracy_low);
				break;
			case SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM:
				accuracyText = mContext.getString(R.string.accuracy_medium);
				break;
			case SensorManager.SENSOR_STATUS_ACCURACY_HIGH:
				accuracyText = mContext.getString(R.string.accuracy_high);
				break;
			default:
				accuracyText = String.format("%d", accuracy);
				break;
		}
		return accuracyText;
	}

}
