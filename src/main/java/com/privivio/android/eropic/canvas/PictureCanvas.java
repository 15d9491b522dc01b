package com.privivio.android.eropic.canvas;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.privivio.android.eropic.StringIds;
import com.privivio.android.eropic.shapes.Circle;
import com.privivio.android.eropic.shapes.ShapeCollection;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A PictureCanvas is the View that displays the picture that is currently being worked on.
 * 
 * @see Overlay
 */
public class PictureCanvas extends SurfaceView implements SurfaceHolder.Callback {
	/**
	 * Mode for drawing circles.
	 */
	private static final int MODE_CIRCLES = 1;
	/**
	 * Mode for drawing holes.
	 */
	private static final int MODE_HOLES = 2;
	
	/**
	 * Holder that allows us to obtain a Canvas.
	 */
	private SurfaceHolder holder;
	/**
	 * Paint instance used for drawing.
	 */
	private Paint paint;
	/**
	 * The image of the picture we're working on.
	 */
	private Bitmap bitmap;
	/**
	 * List of drawn circles.
	 */
	private ShapeCollection circleList;
	/**
	 * Overlays that will draw ontop of whatever has been created by the user.
	 */
	private List<Overlay> overlays;
	/**
	 * Current width of our View.
	 */
	private int viewWidth;
	/**
	 * Current height of our View.
	 */
	private int viewHeight;
	
	/**
	 * If the image displayed is smaller that the view, this variable stores the x-offset,
	 * i.e. how many pixels free space there is on the image left and right side. Otherwise zero.
	 */
	private int offsetX;
	/**
	 * If the image displayed is smaller that the view, this variable stores the y-offset,
	 * i.e. how many pixels free space there is on the image top and bottom. Otherwise zero.
	 */
	private int offsetY;
	/**
	 * Currently selected draw mode. May be MODE_CIRCLES or MODE_HOLES.
	 */
	private int drawMode;
	/**
	 * The color used to draw circles or holes.
	 */
	private int chosenColor;
	/**
	 * The size of the circle to be drawn at touch.
	 */
	private int chosenCircleSize;
	/**
	 * Biggest possible radius for circles.
	 */
	private float largestRadius;
	/**
	 * Large radius for circles. Larger than medium but smaller that for largest circles.
	 */
	private float largeRadius;
	/**
	 * Medium radius for circles. Larger than small but smaller than for large circles.
	 */
	private float mediumRadius;
	/**
	 * Small radius for circles. Larger than smallest but smaller than for medium circles.
	 */
	private float smallRadius;
	/**
	 * Smallest possible radius for circles.
	 */
	private float smallestRadius;
	/**
	 * The x-coordinate of the last touch.
	 */
	private float lastTouchX;
	/**
	 * The y-coordinate of the last touch.
	 */
	private float lastTouchY;
	
	/**
	 * URI for the picture to work on.
	 */
	private Uri picUri;
	/**
	 * The context.
	 */
	private Context context;
	
	/**
	 * Constructor.
	 * 
	 * @param context Application context.
	 * @param attrs XML attributes.
	 */
	public PictureCanvas(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;

		// addOverlay never stores null, so drawCircles can call draw on every
		// element.
		overlays = new ArrayList<Overlay>();

		// register our interest in hearing about changes to our surface
		holder = getHolder();
		holder.addCallback(this);

		// Start witn 0x0 dimensions, we'll get them in surfaceChanged
		viewWidth = 0;
		viewHeight = 0;

		drawMode = MODE_CIRCLES;

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);

		// Restores the last color and size. The default color is fully opaque, and the default
		// size 2 selects the medium radius.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
		chosenColor = prefs.getInt("lastChosenColor", 0xFFFF6600);
		chosenCircleSize = prefs.getInt("lastChosenCircleSize", 2);

		//prepare the circle collection
		circleList = new ShapeCollection();
	}

	/**
	 * Draws the two bars if any are needed. This method has to be called after
	 * drawing the picture with the preview.
	 * @param canvas the canvas to draw on. Has to be locked by the caller.
	 */
	private void drawBars(final Canvas canvas) {
		//Preparations
		Rect rectOne = null;
		Rect rectTwo = null;

		//if the picture does not occupy the width, one bar will be needed on each the left
		//and right side.
		if (offsetX != 0) {
			// Left and right bars, each offsetX wide. Example: an 800x480 view with the picture
			// shown 640 wide gives offsetX 80 and bars at 0-80 and 720-800.
			rectOne = new Rect(0, 0, offsetX, viewHeight);
			rectTwo = new Rect(viewWidth - offsetX, 0, viewWidth, viewHeight);

			//if the picture does not occupy the height, one bar will be needed on each the top
			//and bottom side.
		} else if (offsetY != 0) {
			rectOne = new Rect(0, 0, viewWidth, offsetY);
			rectTwo = new Rect(0, viewHeight - offsetY, viewWidth, viewHeight);
		}

		//Draw the result
		if (rectOne != null && rectTwo != null) {
			// Changes the shared paint. Later users set their own style and color first.
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.BLACK);
			canvas.drawRect(rectOne, paint);
			canvas.drawRect(rectTwo, paint);
		}
	}

	/**
	 * Draws an up-to-date frame.
	 * 
	 * @param canvas The canvas to draw on. Has to be locked by the caller.
	 * @param mode The draw mode to use. One of MODE_CIRCLES or MODE_HOLES.
	 * @param showLastChange If true, draws selection indicators around the last added shape.
	 */
	private void drawFrame(final Canvas canvas, final int mode, final boolean showLastChange) {
		// Start by filling with black so we are sure there are no artifacts around
		// the edges of the image left from the last draw.
		canvas.drawColor(Color.BLACK);

		// Must run first, because it computes offsetX, offsetY and the radius fields that the
		// shape drawing below reads.
		drawPicture(canvas);
		if (mode == MODE_CIRCLES) {
			// Overlays run only in this branch, so hole mode never shows them.
			drawCircles(canvas);
		} else { //MODE_HOLES
			drawHole(canvas);
		}

		if (showLastChange) {
			drawSelection(canvas);
		}
	}

	/**
	 * Draws all circles from the list and then executes possible overlays.
	 * 
	 * @param canvas The canvas to draw on. Has to be locked by the caller.
	 */
	private void drawCircles(final Canvas canvas) {
		//draw all circles...
		if (!circleList.isEmpty()) {
			paint.setColor(chosenColor);
			paint.setStyle(Paint.Style.FILL);

			for (Iterator<Circle> it = circleList.iterator(); it.hasNext();) {
				Circle circle = it.next();
				canvas.drawCircle(
					circle.getCenterX() + offsetX,
					circle.getCenterY() + offsetY,
					circle.getRadius(),
					paint);
			}
		}
		
		//... and then apply all overlays:
		for (Iterator<Overlay> it = overlays.iterator(); it.hasNext();) {
			it.next().draw();
		}
	}

	/**
	 * Draws holes as a clip path.
	 * 
	 * @param canvas The canvas to draw on. Has to be locked by the caller.
	 */
	private void drawHole(final Canvas canvas) {
		// With no circles the path is empty, so the whole canvas is filled with chosenColor.
		Path path = new Path();
		Iterator<Circle> it = circleList.iterator();

		// The clip is undone by restore, so the selection outline and the bars can still draw
		// outside the holes.
		canvas.save();

		while (it.hasNext()) {
			Circle curCircle = it.next();
			path.addCircle(
				curCircle.getCenterX() + offsetX,
				curCircle.getCenterY() + offsetY,
				curCircle.getRadius(),
				Path.Direction.CW);
		}

		// DIFFERENCE excludes the circles from drawing. The fill below covers everything else, and
		// the picture shows only through the holes.
		canvas.clipPath(path, Region.Op.DIFFERENCE);
		canvas.drawColor(chosenColor);
		canvas.restore();
	}

	/**
	 * Adds a slection indicator around the last added circle,
	 * if such one exists.
	 * 
	 * @param canvas The canvas to draw on. Has to be locked by the caller.
	 */
	private void drawSelection(final Canvas canvas){
		if (circleList.hasLastAdded()) {
			Circle lastCircle = circleList.getLastAdded();

			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.WHITE);
			// Outline only. drawCircles sets the style back to FILL before its own use.
			paint.setStrokeWidth(3.0f);

			canvas.drawCircle(
				lastCircle.getCenterX() + offsetX,
				lastCircle.getCenterY() + offsetY,
				lastCircle.getRadius(),
				paint);
		}
	}

	/**
	 * Draws the picture onto the canvas, stretching it
	 * for optimal viewing.
	 * 
	 * @param canvas The canvas to draw on. Has to be locked by the caller.
	 */
	private void drawPicture(final Canvas canvas) {
		if (bitmap != null) {
			int picWidth, picHeight;
			Rect sourceRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
			Rect destRect;
			// These shadow the fields. Sizes come from the canvas, so the bitmap-sized canvas in
			// renderBitmap gives a scale of 1 and zero offsets.
			int viewWidth = canvas.getWidth();
			int viewHeight = canvas.getHeight();

			//picture is no wider for its height than the view, fit the height, ...
			if (bitmap.getWidth() * viewHeight <= viewWidth * bitmap.getHeight()) {
				// Multiplies before dividing, so integer division truncates only once.
				int newWidth = bitmap.getWidth() * viewHeight / bitmap.getHeight();
				int xOffset = (viewWidth - newWidth) / 2;

				picWidth = newWidth;
				picHeight = viewHeight;

				offsetX = xOffset;
				offsetY = 0;

				destRect = new Rect(xOffset, 0, newWidth + xOffset, picHeight);

				//picture is wider for its height than the view, fit the width, ...
			} else {
				int newHeight = bitmap.getHeight() * viewWidth / bitmap.getWidth();
				int yOffset = (viewHeight - newHeight) / 2;

				picWidth = viewWidth;
				picHeight = newHeight;

				offsetX = 0;
				offsetY = yOffset;

				destRect = new Rect(0, yOffset, viewWidth, newHeight + yOffset);
			}

			//remember the different radius sizes
			largestRadius = (picWidth > picHeight) ? picWidth / 8 : picHeight / 8;
			largeRadius = largestRadius / 2;
			mediumRadius = largeRadius / 2;
			smallRadius = mediumRadius / 2;
			smallestRadius = smallRadius / 2;

			canvas.drawBitmap(bitmap, sourceRect, destRect, paint);
		}
	}

	/**
	 * Returns the currently selected radius.
	 * 
	 * @return The radius.
	 */
	private float getSelectedRadius() {
		// Sizes run from 0 to 4. Any other value, including 2, gives the medium radius.
		switch (chosenCircleSize) {
			case 0:
				return smallestRadius;
			case 1:
				return smallRadius;
			case 3:
				return largeRadius;
			case 4:
				return largestRadius;
			default:
				return mediumRadius;
		}
	}

	/**
	 * Redraws the current frame.
	 */
	public final void repaint() {
		// lockCanvas returns null when the surface is not available, for example before it has
		// been created.
		Canvas canvas = holder.lockCanvas();

		//Warn if the surface could not be locked for drawing.
		if (canvas == null) {
			Toast.makeText(context, StringIds.repaint_failed, Toast.LENGTH_LONG).show();
		} else {
			// Bars go after the frame so they paint over hole fill and circle parts that spill
			// into the margins.
			drawFrame(canvas, drawMode, true);
			drawBars(canvas);
			holder.unlockCanvasAndPost(canvas);
		}
	}

	/**
	 * Sets the color to use for circles or holes.
	 * 
	 * @param newColor The new colro to use.
	 */
	public final void setChosenColor(final int newColor) {
		chosenColor = newColor;
		repaint();
	}

	/**
	 * Adds another overlay that will be drawn whenever the Canvas
	 * updates. NOTE: Overlays will only we visible in MODE_CIRCLES.
	 * 
	 * @param ol The Overlay to add
	 */
	public void addOverlay(final Overlay ol) {
		if (ol!=null) {
			overlays.add(ol);
		}
	}
	
	/**
	 * Toggles the drawing mode.
	 */
	public final void toggleMode() {
		drawMode = (drawMode == MODE_CIRCLES) ? MODE_HOLES : MODE_CIRCLES;
		repaint();
	}

	/**
	 * Renders the picture with its holes at the picture's own size as a Bitmap.
	 * 
	 * @return The bitmap data.
	 */
	public final Bitmap renderBitmap() {
		// Needs a loaded bitmap. The output has the picture's own dimensions and config, not the
		// view's.
		Bitmap dest = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
		Canvas canvas = new Canvas(dest);

		//save offsets and reset them to zero
		int tempOffsetX = offsetX;
		int tempOffsetY = offsetY;

		offsetX = 0;
		offsetY = 0;

		// Passes the picture's own size, whereas addCircle receives the displayed size.
		circleList.resize(bitmap.getWidth(), bitmap.getHeight());
		// Always draws in hole mode without an outline, whatever drawMode is. drawPicture also
		// leaves bitmap-sized values in the radius fields until the next repaint.
		drawFrame(canvas, MODE_HOLES, false);

		//restore offsets and the circles' displayed size
		offsetX = tempOffsetX;
		offsetY = tempOffsetY;
		circleList.resize(viewWidth - 2 * offsetX, viewHeight - 2 * offsetY);

		return dest;
	}

	/*###### Getter, Setter, other public #######################################################*/
	
	/**
	 * Returns the ChosenCircleSize property.
	 * @return the ChosenCircleSize property.
	 */
	public final int getChosenCircleSize() {
		return chosenCircleSize;
	}

	/**
	 * Returns the ChosenColor property.
	 * @return the ChosenColor property.
	 */
	public final int getChosenColor() {
		return chosenColor;
	}

	/**
	 * Returns the CircleList property.
	 * @return the CircleList property.
	 */
	public final ShapeCollection getCircleList() {
		return circleList;
	}

	/**
	 * Called when a touch has occured anywhere on the view.
	 */
	@Override
	public final boolean onTouchEvent(final MotionEvent event) {
		boolean result;
		// Converts view coordinates to picture coordinates, which findAt and addCircle work in.
		float x = event.getX() - offsetX;
		float y = event.getY() - offsetY;
		
		Circle touched = circleList.findAt(x, y);

		switch (event.getAction()) {
			// A touch on empty space adds a circle and passes the displayed picture size, for
			// example 640x480 in an 800x480 view with offsetX 80. A touch on a circle selects it
			// for dragging.
			case MotionEvent.ACTION_DOWN:
				//Finger on screen.
				if (touched == null) {
					//Adds a circle at X/Y:
					circleList.addCircle(
						x, y,
						getSelectedRadius(),
						viewWidth - 2 * offsetX, viewHeight - 2 * offsetY);
				} else {
					//Touched a circle - Remember this as selection!
					circleList.setLastAdded(touched);
					circleList.setSelected(touched);
					// Raw view coordinates are kept here. Dragging only uses their differences, so
					// the offsets cancel out.
					lastTouchX = event.getX();
					lastTouchY = event.getY();
				}
				repaint();
				result = true;
				break;
			// Clearing the selection on lift stops later moves from dragging the circle.
			case MotionEvent.ACTION_UP:
				//Finger lifted. Clear selection.
				circleList.setSelected(null);
				repaint();
				result = true;
				break;
			case MotionEvent.ACTION_MOVE:
				Circle selected = circleList.getSelected();
				if (selected != null) {
					// dx is last minus current, so the center follows the finger. Example: last
					// 100 and now 110 give dx -10, and the center moves +10.
					float dx = lastTouchX - event.getX();
					float dy = lastTouchY - event.getY();

					selected.setCenterX(selected.getCenterX() - dx);
					selected.setCenterY(selected.getCenterY() - dy);

					lastTouchX = event.getX();
					lastTouchY = event.getY();
				}
				// Repaints on every move, even when no circle is selected.
				repaint();
				result = true;
				break;
			default:
				result = super.onTouchEvent(event);
				break;
		}
		return result;
	}

	/**
	 * Sets the ChosenCircleSize property.
	 * @param newChosenCircleSize The new ChosenCircleSize property to use.
	 */
	public final void setChosenCircleSize(final int newChosenCircleSize) {
		// No repaint here. The size only matters when the next circle is added.
		chosenCircleSize = newChosenCircleSize;
	}

	/**
	* Sets the image that will be worked on.
	* @param newPic The new image.
	 */
	public final void setPic(final Uri newPic) {
		// Only stored. The picture is read in surfaceCreated, so this must be set before the
		// surface exists.
		picUri = newPic;
	}

	/*###### Interface implementation ###########################################################*/
	
	/**
	 * Implementation of SurfaceHolder.Callback, called when changes of the dimensions
	 * of the View are ready.
	 * 
	 * @see SurfaceHolder.Callback#surfaceChanged(SurfaceHolder, int, int, int)
	 */
	@Override
	public final void surfaceChanged(
		final SurfaceHolder aHolder,
		final int format,
		final int width, final int height) {
		// Stored for drawBars and addCircle. drawPicture reads the canvas size instead.
		viewWidth = width;
		viewHeight = height;
		repaint();
	}

	/**
	 * Implementation of SurfaceHolder.Callback, called when the View is created.
	 * 
	 * @see SurfaceHolder.Callback#surfaceCreated(SurfaceHolder)
	 */
	@Override
	public final void surfaceCreated(final SurfaceHolder aHolder) {
		try {
			ContentResolver cR = getContext().getContentResolver();
			AssetFileDescriptor fD = cR.openAssetFileDescriptor(picUri, "r");
			// A null descriptor makes createInputStream throw NullPointerException, which is
			// caught below. decodeStream returns null for undecodable data and leaves bitmap null.
			bitmap = BitmapFactory.decodeStream(fD.createInputStream());
			fD.close();
		} catch (FileNotFoundException ex) {
			bitmap = null;
			Toast.makeText(getContext(), "FileNotFoundException", Toast.LENGTH_LONG).show();
		} catch (IOException ex) {
			bitmap = null;
			Toast.makeText(getContext(), "IOException", Toast.LENGTH_LONG).show();
		} catch (NullPointerException ex) {
			bitmap = null;
			Toast.makeText(getContext(),StringIds.received_null_content, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Implementation of SurfaceHolder.Callback, called when the surface is destroyed.
	 * 
	 * @see SurfaceHolder.Callback#surfaceDestroyed(SurfaceHolder)
	 */
	@Override
	public final void surfaceDestroyed(final SurfaceHolder aHolder) {
		// Recycled pixels can't be drawn, so the field is nulled. drawPicture then skips it until
		// surfaceCreated loads the picture again.
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
	}

}
