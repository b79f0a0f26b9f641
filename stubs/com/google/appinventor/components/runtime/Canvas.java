// Stand-in for the App Inventor runtime's Canvas: a drawing surface.
package com.google.appinventor.components.runtime;

import android.graphics.*;
import android.view.*;

import java.io.*;

public class Canvas extends View implements Component
{
  private final Paint paint = new Paint();
  private Bitmap bitmap;
  private android.graphics.Canvas drawing;
  private int backgroundColor;
  private float startX, startY, prevX, prevY;

  public Canvas(ComponentContainer container)
  {
    super(container.$form());
    container.$add(this);
  }

  protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight)
  {
    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    drawing = new android.graphics.Canvas(bitmap);
    Clear();
  }

  protected void onDraw(android.graphics.Canvas canvas)
  {
    canvas.drawBitmap(bitmap, 0, 0, null);
  }

  public boolean onTouchEvent(MotionEvent event)
  {
    float x = event.getX(), y = event.getY();
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      startX = x;
      startY = y;
    }
    else if (event.getAction() == MotionEvent.ACTION_MOVE)
    {
      ((Form) getContext()).raiseEvent(this, "Dragged", startX, startY, prevX, prevY, x, y, false);
    }
    prevX = x;
    prevY = y;
    return true;
  }

  /** -2 fills the parent. */
  public void Width(int width)
  {
    getLayoutParams().width = width == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : width;
  }

  public void Height(int height)
  {
    getLayoutParams().height = height;
  }

  public void BackgroundColor(int argb)
  {
    // Only stored here, so the view shows the new colour at the next Clear or resize, whereas App
    // Inventor's Canvas repaints its background as soon as BackgroundColor is set.
    backgroundColor = argb;
  }

  public void PaintColor(int argb)
  {
    paint.setColor(argb);
  }

  public void LineWidth(float width)
  {
    paint.setStrokeWidth(width);
  }

  public void DrawLine(float x1, float y1, float x2, float y2)
  {
    drawing.drawLine(x1, y1, x2, y2, paint);
    invalidate();
  }

  public void Clear()
  {
    bitmap.eraseColor(backgroundColor);
    invalidate();
  }

  public String Save() throws IOException
  {
    java.io.File file = java.io.File.createTempFile("Canvas", ".png", getContext().getFilesDir());
    try (OutputStream out = new FileOutputStream(file))
    {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file.getPath();
  }
}
