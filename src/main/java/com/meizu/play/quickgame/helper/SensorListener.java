/*
 * Turns accelerometer and orientation readings into JSON and passes them to JsCallbacks on the GL
 * thread as onAccelerometer or onCompassChange. Events with no sensor and other sensor types are
 * dropped.
 */
package com.meizu.play.quickgame.helper;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.meizu.play.quickgame.JsCallbacks;
import com.meizu.play.quickgame.activity.AppActivity;

import org.json.JSONObject;

class SensorListener implements SensorEventListener {
  final DeviceHelper helper;

  SensorListener(DeviceHelper helper) {
    this.helper = helper;
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }

  @Override
  public void onSensorChanged(SensorEvent sensorEvent) {
    String function;
    JSONObject json;
    Sensor sensor = sensorEvent.sensor;
    if (sensor == null) {
      return;
    }
    if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
      // values 0 to 2 are the x, y and z acceleration, so a phone lying flat gives about
      // {"x":0,"y":0,"z":9.8}.
      float x = sensorEvent.values[0];
      float y = sensorEvent.values[1];
      float z = sensorEvent.values[2];
      json = new JSONObject();
      try {
        json.put("x", x);
        json.put("y", y);
        json.put("z", z);
      } catch (Exception e) {
        e.printStackTrace();
      }
      function = "onAccelerometer";
    } else if (sensorEvent.sensor.getType() == Sensor.TYPE_ORIENTATION) {
      // For the orientation sensor values[0] is the azimuth in degrees, sent under the key
      // direction.
      float azimuth = sensorEvent.values[0];
      json = new JSONObject();
      try {
        json.put("direction", azimuth);
      } catch (Exception e) {
        e.printStackTrace();
      }
      function = "onCompassChange";
    } else {
      // Returning here means json and function are always set when the final call is reached.
      return;
    }
    JsCallbacks.evalOnGlThread((AppActivity) helper.activity, function, json.toString(), 1);
  }
}
