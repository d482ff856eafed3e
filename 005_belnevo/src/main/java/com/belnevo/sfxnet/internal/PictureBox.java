/*
 * Shows an image on a Swing component and passes its painting and mouse input on to handler
 * chains. paintComponent draws the image by the current size mode, then hands the Paint chain a
 * separate Graphics and the clip bounds. The mouse adapter turns Swing events into MouseEventArgs
 * for the MouseDown, MouseUp or MouseMove chain. Setting the image or the size mode repaints, and
 * AutoSize resizes the box to the image.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Int32;

import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * A control that shows an image (.NET's Windows Forms PictureBox): the image is drawn as the size
 * mode says, then the Paint handlers draw over it. MouseDown, MouseUp and MouseMove are raised
 * with (this box, MouseEventArgs) in the box's pixels.
 */
public class PictureBox extends RuntimeContext
{
	private Image image;
	/**
	 * Kept as a private copy, so later changes to the caller's holder leave the mode as set.
	 */
	private PictureBoxSizeMode.Value sizeMode = PictureBoxSizeMode.Normal.mUnderlyingValue.copy();
	private MethodDelegate mouseDown;
	private MethodDelegate mouseUp;
	private MethodDelegate mouseMove;
	private MethodDelegate paint;
	private boolean capture;

	private final JComponent view = new JComponent()
	{
		private static final long serialVersionUID = 1L;

		@Override
		protected void paintComponent(java.awt.Graphics g)
		{
			// The image is drawn first, so the handlers' drawing lands on top of it.
			paintImage((Graphics2D) g);
			if (paint != null)
			{
				java.awt.Rectangle clip = g.getClipBounds();
				// The copy from create() keeps colour, transform or clip changes made by handlers
				// off the Graphics that Swing goes on using; with no clip, the whole view is
				// reported.
				paint.invokeTarget(PictureBox.this, new PaintArgs(new Canvas((Graphics2D) g.create()), clip == null ? new Bounds(0, 0, getWidth(), getHeight()) : Bounds.fromRectangle(clip)));
			}
		}
	};

	public PictureBox()
	{
		MouseAdapter mouse = new MouseAdapter()
		{
			@Override
			public void mousePressed(MouseEvent e)
			{
				raise(mouseDown, e);
			}

			@Override
			public void mouseReleased(MouseEvent e)
			{
				raise(mouseUp, e);
			}

			@Override
			public void mouseMoved(MouseEvent e)
			{
				raise(mouseMove, e);
			}

			@Override
			public void mouseDragged(MouseEvent e)
			{
				// Moves made with a button held arrive as drags; raising MouseMove for them too
				// lets handlers follow a drag.
				raise(mouseMove, e);
			}
		};
		view.addMouseListener(mouse);
		view.addMouseMotionListener(mouse);
		attachComponent(view);
	}

	private void raise(MethodDelegate handlers, MouseEvent e)
	{
		if (handlers != null)
		{
			// Left is checked first, so a press showing several buttons counts as Left; anything
			// none of the three checks match becomes None.
			MouseButtons button = SwingUtilities.isLeftMouseButton(e) ? MouseButtons.Left : SwingUtilities.isRightMouseButton(e) ? MouseButtons.Right : SwingUtilities.isMiddleMouseButton(e) ? MouseButtons.Middle : MouseButtons.None;
			// Coordinates are the event's own, relative to the view; the last argument is always
			// zero.
			handlers.invokeTarget(this, new MouseEventArgs(button.mUnderlyingValue.copy(), new Int32(e.getClickCount()), new Int32(e.getX()), new Int32(e.getY()), new Int32(0)));
		}
	}

	private void paintImage(Graphics2D g)
	{
		// An image with no native image is skipped, and only the Paint handlers draw.
		if (image == null || image.nativeImage == null)
		{
			return;
		}
		int w = image.getWidth().mValue;
		int h = image.getHeight().mValue;
		int mode = sizeMode.mValue;
		if (mode == PictureBoxSizeMode.StretchImage.mUnderlyingValue.mValue)
		{
			g.drawImage(image.nativeImage, 0, 0, view.getWidth(), view.getHeight(), null);
		}
		else if (mode == PictureBoxSizeMode.CenterImage.mUnderlyingValue.mValue)
		{
			// Offsets go negative when the image is larger than the view, so it is cropped evenly
			// on both sides.
			g.drawImage(image.nativeImage, (view.getWidth() - w) / 2, (view.getHeight() - h) / 2, null);
		}
		else if (mode == PictureBoxSizeMode.Zoom.mUnderlyingValue.mValue)
		{
			// The smaller scale keeps the aspect ratio: a 200x100 image in a 100x100 view gets f
			// 0.5 and is drawn 100x50 at (0, 25).
			double f = Math.min(view.getWidth() / (double) w, view.getHeight() / (double) h);
			int zw = (int) Math.round(w * f);
			int zh = (int) Math.round(h * f);
			g.drawImage(image.nativeImage, (view.getWidth() - zw) / 2, (view.getHeight() - zh) / 2, zw, zh, null);
		}
		else
		{
			// Normal, AutoSize and any other mode draw the image at its own size from the
			// top-left, cut off by the view.
			g.drawImage(image.nativeImage, 0, 0, null);
		}
	}

	public Image getImage()
	{
		return image;
	}

	/** With the AutoSize mode the box takes the size of the image. */
	public void setImage(Image value)
	{
		image = value;
		if (image != null && sizeMode.mValue == PictureBoxSizeMode.AutoSize.mUnderlyingValue.mValue)
		{
			setSize(new Size(image.getWidth(), image.getHeight()));
		}
		invalidate();
	}

	public PictureBoxSizeMode.Value getSizeMode()
	{
		return sizeMode;
	}

	public void setSizeMode(PictureBoxSizeMode.Value value)
	{
		sizeMode = value.copy();
		// Running setImage again applies AutoSize at once to the current image and repaints.
		setImage(image);
	}

	public Boolean isEnabled()
	{
		return isControlEnabled();
	}

	/**
	 * Whether the box holds the mouse: Swing sends the moves of a drag that began on the box to
	 * the box anyway, so the flag is only kept.
	 */
	public void setCapture(Boolean value)
	{
		capture = value.mValue;
	}

	public Boolean getCapture()
	{
		return new Boolean(capture);
	}

	public void addMouseDown(MethodDelegate handler)
	{
		// The new handler is joined to those added before it through MethodDelegate.combine.
		mouseDown = MethodDelegate.combine(mouseDown, handler);
	}

	public void addMouseUp(MethodDelegate handler)
	{
		mouseUp = MethodDelegate.combine(mouseUp, handler);
	}

	public void addMouseMove(MethodDelegate handler)
	{
		mouseMove = MethodDelegate.combine(mouseMove, handler);
	}

	public void addPaint(MethodDelegate handler)
	{
		paint = MethodDelegate.combine(paint, handler);
	}
}
