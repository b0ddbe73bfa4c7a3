/*
 * Full-view tint. setColor stores an alpha and the red, green and blue parts of a color, then
 * requests a redraw, and onDraw fills the whole canvas with that ARGB color. The lifecycle and
 * measure overrides only call the superclass.
 */
package com.evvatra;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import night.eye.shift.ScreenFilterService;

public class ColorOverlayView extends View {
	int red;
	int green;
	int blue;
	int alpha;
	private Paint paint = new Paint();

	final ScreenFilterService controller;
	public ColorOverlayView(ScreenFilterService controller, Context context)
	  {
	    super(context);
	    this.controller = controller;	
	    paint.setARGB(0, red, green, blue);
	  }

	  public void setColor(int alpha, int color)
	  {		  
		this.alpha = alpha;
		// Only the RGB parts of color are kept, and its own alpha is ignored; for example, alpha
		// 50 with opaque red draws red at 50/255 opacity.
		red = Color.red(color);
		green = Color.green(color);
		blue = Color.blue(color);
	    // postInvalidate lets this be called from a non-UI thread, such as a service.
	    postInvalidate();
	  }

	  protected void onAttachedToWindow()
	  {
	    super.onAttachedToWindow();
	  }

	  protected void onDetachedFromWindow()
	  {
	    super.onDetachedFromWindow();
	  }

	  protected void onDraw(Canvas canvas)
	  {
	    super.onDraw(canvas);
	      canvas.drawARGB(alpha, red, green, blue);
	  }

	  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	  {
	    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	  }
}
