/*
 * Listens to the accelerometer only between onResume and onPause. A reading whose magnitude
 * exceeds twice standard gravity starts one shake request. The request field doubles as a busy
 * flag: it stays set while a request is pending and after success, and onRequestFailure clears it
 * so a later shake can retry. On success the item's toString goes back as the "result" extra with
 * RESULT_OK, and the activity finishes so the caller can show it.
 */
package com.zx.yinshuabaozhuangjixie2017030100006.library.more;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import com.zx.yinshuabaozhuangjixie2017030100006.R;
import com.zx.yinshuabaozhuangjixie2017030100006.entity.PortalItem;

import com.zx.yinshuabaozhuangjixie2017030100006.base.util.PortalRequest;
import com.zx.yinshuabaozhuangjixie2017030100006.base.util.RequestListener;
import com.zx.yinshuabaozhuangjixie2017030100006.base.util.ToastUtil;

/**
 * Waits for a shake, then returns a random portal item as the "result" extra.
 */
public class MoreShakeActivity extends Activity implements SensorEventListener, RequestListener {

    private SensorManager sensorManager;
    private PortalRequest<PortalItem> request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_text);
        ((TextView) findViewById(R.id.more_text)).setText(R.string.shake_hint);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On a device without an accelerometer nothing is registered, so the screen only ever
        // shows shake_hint.
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here stops events, and so new requests, while the screen is in the
        // background.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Worked case: at rest (0, 0, 9.8) the magnitude is 9.8, below 2 × 9.80665 ≈ 19.6, so
        // nothing happens; (25, 5, 9.8) gives √746.04 ≈ 27.3, which starts a request.
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // A shake: well beyond gravity alone, and one request at a time.
        if (request == null && Math.sqrt(x * x + y * y + z * z) > 2 * SensorManager.GRAVITY_EARTH) {
            request = new PortalRequest<PortalItem>(this, 0, PortalItem.class, "shake", "", null);
            request.execute();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onRequestSuccess(int requestTag) {
        setResult(RESULT_OK, new Intent().putExtra("result", request.getResult().toString()));
        finish();
    }

    @Override
    public void onRequestFailure(String message, int requestTag) {
        // Cleared so that the next shake can retry; on success the field stays set, which blocks
        // further requests until finish takes effect.
        request = null;
        ToastUtil.showMessage(this, message);
    }
}
