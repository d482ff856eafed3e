/*
 * An annotation that holds a bitmap image, paints it inside its display bounds and saves it with
 * its state. setImage and setSource replace the image, freeing the previous image and stream
 * first, and cache its pixel size; updateBounds then sizes the annotation to that image plus a
 * border. paint draws the fill and outline, then the image according to mImageMode, either once
 * or, for Tile, repeated across and down the clip area. readState restores the mode and image, and
 * onDetach frees both resources.
 */
package com.belnevo.pelvorix.server.internal.Annotation;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation;
import com.belnevo.pelvorix.server.internal.Canvas;
import com.belnevo.pelvorix.server.internal.StateSerializer;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.BrushFactory;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.ImageAttributes;
import com.belnevo.sfxnet.internal.ImageRenderOptions;
import com.belnevo.sfxnet.internal.ImageStream;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Extent;
import com.belnevo.sfxnet.internal.MathUtil;

public final class AnnotationPicture extends AnnotationObject
{
	/**
	 * Owned by this annotation: releaseImage releases mImage and closes mSource.
	 */
	private Image mImage;
	private ImageStream mSource;

	/**
	 * Pixel size of the last non-null image; setting a null image leaves these values unchanged.
	 */
	private Int32 mImageWidth;
	private Int32 mImageHeight;
	private AnnImageMode.Underlying mImageMode;

	public AnnotationPicture()
	{
		mImage = (Image) null;
		mSource = (ImageStream) null;
		mImageWidth = new Int32(0);
		mImageHeight = new Int32(0);
		mImageMode = new AnnImageMode.Underlying();

		mImageMode.set(AnnImageMode.Original.mUnderlyingValue);
	}

	public AnnotationPicture(Image image)
	{
		// Chaining to this() creates the size holders before setImage assigns into them;
		// updateBounds runs last so it sees the new size.
		this();
		setImage(image);
		updateBounds();
	}

	public AnnImageMode.Underlying getImageMode()
	{
		return mImageMode;
	}

	public void setImageMode(AnnImageMode.Underlying val)
	{
		// Copies the value into the existing holder, so a holder earlier returned by getImageMode
		// keeps tracking this annotation.
		mImageMode.set(val);
	}

	public Image getImage()
	{
		if (Image.notEqual(mImage, (Image) null).mValue)
		{
			return mImage;
		}
		return (Image) null;
	}

	public void setImage(Image val)
	{
		// releaseImage also closes mSource, which is why setSource stores its stream only after
		// this call.
		releaseImage();
		mImage = val;
		if (Image.notEqual(mImage, (Image) null).mValue)
		{
			mImageWidth.assign(mImage.getWidth());
			mImageHeight.assign(mImage.aB());
		}
	}

	@Override
	protected void paint(Canvas canvas, Boolean forHitTest, Bounds tileBounds)
	{
		Bounds bounds = toDisplay(tileBounds.copy()).copy();
		// Hit testing fills the whole shape with the hit-test brush and skips the image.
		if (forHitTest.mValue)
		{
			canvas.fillBounds(BrushFactory.hitTestBrush(), bounds.copy());
			return;
		}
		// The frame is drawn before the image check, so an annotation without an image still shows
		// its fill and outline.
		canvas.fillRect(mFillBrush, bounds.getLeft().copy(), bounds.getTop().copy(),
				bounds.getWidth().copy(), bounds.getHeight().copy());
		canvas.drawRect(mOutlinePen, bounds.getX().copy(), bounds.getY().copy(),
				bounds.getWidth().copy(), bounds.getHeight().copy());

		if (Image.sameImage(mImage, (Image) null).mValue)
		{
			return;
		}

		Int32 dx = new Int32(0);
		Int32 dy = new Int32(0);
		Int32 w = new Int32(0);
		Int32 h = new Int32(0);
		Int32 imageWidth = new Int32(0);
		Int32 imageHeight = new Int32(0);
		Boolean toRight = new Boolean(false);
		Double zoomX = new Double(0.0d);
		Double zoomY = new Double(0.0d);

		GraphicsHandle graphics = canvas.getTransform();
		Int32 distX = new Int32(0);
		Int32 distY = new Int32(0);

		Extent fitExtent = getLayout().getExtent();

		// A visible border shrinks the fitted area by twice its width minus one on each axis;
		// width 3 gives a correction of 5, turning 100x80 into 95x75.
		if (Int32.notEqual(Int32.valueOf(mScale.getColor().getAlpha()), new Int32(0)).mValue)
		{
		    Int32 fitCorrection = Int32.opSubtraction(Int32.opMultiply(mScale.getWidth(), new Int32(2)), new Int32(1)).eI();
		    fitExtent.setWidth(Int32.opSubtraction(fitExtent.getWidth(), fitCorrection));
		    fitExtent.setHeight(Int32.opSubtraction(fitExtent.getHeight(), fitCorrection));
		}

		switch (mImageMode.mValue)
		{
		// The destination is the fitted extent, and the source is the full image size.
		case 1:
			w.assign(fitExtent.getWidth());
			h.assign(fitExtent.getHeight());
			imageWidth.assign(mImageWidth);
			imageHeight.assign(mImageHeight);
			break;
		default:
			if (AnnImageMode.Underlying.isEqual(mImageMode, AnnImageMode.Tile.mUnderlyingValue)
					.mValue)
			{
				toRight = new Boolean(true);
			}

			// With a DPI of 96, each zoom factor is just above 96, so a 200-pixel width gives a
			// source width of about 2.08 before conversion to Int32.
			zoomX.set(Double.opAddition(new Double(0.000393701), Double.fromDouble(graphics.getDpiX())));
			zoomY.set(Double.opAddition(new Double(0.000393701), Double.fromDouble(graphics.getDpiY())));
			w.assign(mImageWidth);
			h.assign(mImageHeight);
			// In these modes the drawn size is the image size capped by the fitted extent.
			w.assign(MathUtil.min(w.copy(), fitExtent.getWidth().eI()));
			h.assign(MathUtil.min(h.copy(), fitExtent.getHeight().eI()));
			imageWidth.assign(Int32.valueOf(Double.opDivision(Double.fromInt(w), zoomX)));
			imageHeight.assign(Int32.valueOf(Double.opDivision(Double.fromInt(h), zoomY)));
			break;
		}

		// True only when the tile's X lies past its right edge. The source then starts at the far
		// image edge and uses a negated extent; fitHeight does the same vertically.
		Boolean fitWidth = Int32.greater(tileBounds.getX(), tileBounds.getRight()).copyBoolean();
		Boolean fitHeight = Int32.greater(tileBounds.getY(), tileBounds.getBottom()).copyBoolean();

		// Drawing starts inset by the border width, which matches the room updateBounds adds on
		// each side.
		dx.assign(Int32.opAddition(bounds.getX(), mScale.getWidth()));
		dy.assign(Int32.opAddition(bounds.getY(), mScale.getWidth()));

		do
		{
			// Stretch uses the zoom-scaled source size; other modes use the destination size.
			distX.assign(AnnImageMode.Underlying.isEqual(mImageMode, AnnImageMode.Stretch.mUnderlyingValue).mValue ? imageWidth
					: w);
			distY.assign(AnnImageMode.Underlying.isEqual(mImageMode, AnnImageMode.Stretch.mUnderlyingValue).mValue ? imageHeight
					: h);

			canvas.drawImageRegion(
					mImage,
					new Bounds(dx.copy(), dy.copy(), w.copy(), h.copy())
							.copy(),
					(fitWidth.mValue ? mImageWidth : new Int32(0)).copy(),
					(fitHeight.mValue ? mImageHeight : new Int32(0)).copy(),
					(fitWidth.mValue ? Int32.opUnaryNegation(distX) : distX)
							.copy(),
					(fitHeight.mValue ? Int32.opUnaryNegation(distY) : distY)
							.copy(),
					ImageRenderOptions.Pixel.mUnderlyingValue.toObject(), (ImageAttributes) null);

			// Without Tile, continue jumps to the while test, which is false, so the image is
			// drawn once.
			if (!toRight.mValue)
			{
				continue;
			}

			// Move to the next tile and clip it to the visible area
			dx = Int32.opAddition(dx, w);
			Bounds clip = clipBounds.copy();

			// When a row reaches the clip's right edge, drawing wraps to the clip's left and moves
			// down one image height. Tiling stops once a row would start at or below the bottom.
			if ((Int32.greaterOrEqual(dx, clip.getRight())).mValue)
			{
				dx.assign(clip.getX());
				dy = Int32.opAddition(dy, h);

				if ((Int32.greaterOrEqual(dy, clip.getBottom())).mValue)
				{
					break;
				}
			}

			// Edge tiles are trimmed to the space left in the clip: a 100-pixel image with dx 200
			// and clip right 250 gives w 50.
			w.assign(mImageWidth);
			w.assign(MathUtil.min(w.copy(), Int32.opSubtraction(clip.getRight(), dx).copy()));
			imageWidth.assign(Int32.valueOf(Double.opDivision(Double.fromInt(w), zoomX)));
			h.assign(mImageHeight);
			h.assign(MathUtil.min(h.copy(), Int32.opSubtraction(clip.getBottom(), dy).copy()));
			imageHeight.assign(Int32.valueOf(Double.opDivision(Double.fromInt(h), zoomY)));
		} while (toRight.mValue);
	}

	public void setSource(ImageStream source)
	{
		// setImage closes the old stream before the new one is stored; the reverse order would
		// close the new source.
		setImage(Image.b(source));
		mSource = source;
	}

	public void updateBounds()
	{
		// Keeps the current position and sets the size to the image plus the border width on both
		// sides: a 120x80 image with border 2 gives 124x84.
		Bounds rect = mBounds.copy();
		rect.setWidth(Int32.opAddition(mImageWidth, Int32.opMultiply(mScale.getWidth(), new Int32(2))));
		rect.setHeight(Int32.opAddition(mImageHeight, Int32.opMultiply(mScale.getWidth(), new Int32(2))));
		mBounds.assign(rect);
		invalidate();
	}

	@Override
	protected void readState(Boolean isDefault, StateSerializer state)
	{
		super.readState(isDefault.copyBoolean(), state);

		// Mode is stored under "Mode" and defaults to Original.
		mImageMode
				.set((AnnImageMode.Underlying) state
						.resolveEnum(new String("Mode"),
								mImageMode.toObject(),
								AnnImageMode.Original.mUnderlyingValue.toObject()));

		StateSerializer.NamedImage namedImg = new StateSerializer.NamedImage(
				new String("Picture"), mImage);

		state.addImage(namedImg).hd();
		mImage = namedImg.image;

		// The cached size is refreshed only for non-default state with an image present.
		if (Boolean.negate(isDefault).mValue && Image.notEqual(mImage, (Image) null).mValue)
		{
			mImageWidth.assign(mImage.getWidth());
			mImageHeight.assign(mImage.aB());
		}
	}

	private void releaseImage()
	{
		// Clearing the field after release means a repeated call does not release the same image
		// twice.
		if (Image.notEqual(mImage, (Image) null).mValue)
		{
			mImage.release();
			mImage = (Image) null;
		}

		if (ImageStream.b(mSource, (ImageStream) null).mValue)
		{
			mSource.close();
			mSource = (ImageStream) null;
		}
	}

	@Override
	protected void onDetach(Boolean clean)
	{
		// Resources are freed before the base class detaches.
		releaseImage();
		super.onDetach(clean.copyBoolean());
	}

	@Override
	public Object copyFrom(Object o)
	{
		// Throws ClassCastException if o is not an AnnotationPicture.
		super.copyFrom((AnnotationPicture) o);

		// The image and stream references are shared with o, not duplicated, so releasing them
		// through either annotation affects both.
		mImage = ((AnnotationPicture) o).mImage;
		mSource = ((AnnotationPicture) o).mSource;
		mImageWidth.assign(((AnnotationPicture) o).mImageWidth);
		mImageHeight.assign(((AnnotationPicture) o).mImageHeight);
		mImageMode.set(((AnnotationPicture) o).mImageMode);

		return this;
	}

	@Override
	public void reset()
	{
		super.reset();

		// New holders replace the old ones, so a holder obtained earlier from getImageMode no
		// longer tracks this object; the image and stream are not released here.
		mImageWidth = new Int32();
		mImageHeight = new Int32();
		mImageMode = new AnnImageMode.Underlying();
	}

	public static Assembly GetAssembly()
	{
		// Returns a new instance on each call.
		return new PelvoRix_WebForms_Annotation();
	}
}
