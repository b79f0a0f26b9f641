// Stand-in for the App Inventor runtime's AccelerometerSensor: raises Shaking.
package com.google.appinventor.components.runtime;

import android.hardware.*;

public class AccelerometerSensor implements Component, SensorEventListener
{
  private final Form form;
  /** In m/s²: gravity alone is 9.8. */
  private float threshold;
  private long minimumInterval, lastShake = Long.MIN_VALUE;

  public AccelerometerSensor(ComponentContainer container)
  {
    form = container.$form();
    SensorManager sensors = form.getSystemService(SensorManager.class);
    sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
  }

  /** 1 weak, 2 moderate, 3 strong: a stronger setting needs a harder shake. */
  public void Sensitivity(int sensitivity)
  {
    threshold = 10 + 5 * sensitivity;
  }

  public void MinimumInterval(int milliseconds)
  {
    minimumInterval = milliseconds * 1000000L;
  }

  public void onSensorChanged(SensorEvent event)
  {
    float[] v = event.values;
    if (Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]) > threshold && event.timestamp >= lastShake + minimumInterval)
    {
      lastShake = event.timestamp;
      form.raiseEvent(this, "Shaking");
    }
  }

  public void onAccuracyChanged(Sensor sensor, int accuracy)
  {
  }
}
