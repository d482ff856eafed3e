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

/**
 * Picture annotation that owns its image and the stream it was read from. releaseImage closes
 * both, so a replaced or detached picture frees them.
 */
public final class AnnotationPicture extends AnnotationObject
{
	private Image mImage;
	private ImageStream mSource;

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

		// A new picture starts in Original mode.
		mImageMode.set(AnnImageMode.Original.mUnderlyingValue);
	}

	public AnnotationPicture(Image image)
	{
		this();
		setImage(image);
		// Sizes the bounds from the image dimensions that setImage has just cached.
		updateBounds();
	}

	public AnnImageMode.Underlying getImageMode()
	{
		return mImageMode;
	}

	public void setImageMode(AnnImageMode.Underlying val)
	{
		mImageMode.set(val);
	}

	public Image getImage()
	{
		if (Image.b(mImage, (Image) null).mValue)
		{
			return mImage;
		}
		return (Image) null;
	}

	public void setImage(Image val)
	{
		// The old image and source are released before the new image is stored.
		releaseImage();
		mImage = val;
		if (Image.b(mImage, (Image) null).mValue)
		{
			mImageWidth.an(mImage.aG());
			mImageHeight.an(mImage.aB());
		}
	}

	@Override
	protected void paint(Canvas canvas, Boolean forHitTest, Bounds tileBounds)
	{
		Bounds bounds = toDisplay(tileBounds.copy()).copy();
		// Hit testing only fills the bounds and returns before any image is drawn.
		if (forHitTest.mValue)
		{
			canvas.fillBounds(BrushFactory.hitTestBrush(), bounds.copy());
			return;
		}
		canvas.fillRect(mFillBrush, bounds.getLeft().eI(), bounds.getTop().eI(),
				bounds.getWidth().eI(), bounds.getHeight().eI());
		canvas.drawRect(mOutlinePen, bounds.getX().eI(), bounds.getY().eI(),
				bounds.getWidth().eI(), bounds.getHeight().eI());

		if (Image.a(mImage, (Image) null).mValue)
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

		if (Int32.s(Int32.g(mScale.getColor().getAlpha()), new Int32(0)).mValue)
		{
		    Int32 fitCorrection = Int32.k(Int32.o(mScale.getWidth(), new Int32(2)), new Int32(1)).eI();
		    fitExtent.setWidth(Int32.k(fitExtent.getWidth(), fitCorrection));
		    fitExtent.setHeight(Int32.k(fitExtent.getHeight(), fitCorrection));
		}

		switch (mImageMode.mValue)
		{
		case 1:
			w.an(fitExtent.getWidth());
			h.an(fitExtent.getHeight());
			imageWidth.an(mImageWidth);
			imageHeight.an(mImageHeight);
			break;
		default:
			// Only Tile mode sets toRight, and that is what keeps the drawing loop going past one
			// pass.
			if (AnnImageMode.Underlying.isEqual(mImageMode, AnnImageMode.Tile.mUnderlyingValue)
					.mValue)
			{
				toRight = new Boolean(true);
			}

			zoomX.c(Double.g(new Double(0.000393701), Double.b(graphics.getDpiX())));
			zoomY.c(Double.g(new Double(0.000393701), Double.b(graphics.getDpiY())));
			w.an(mImageWidth);
			h.an(mImageHeight);
			w.an(MathUtil.min(w.eI(), fitExtent.getWidth().eI()));
			h.an(MathUtil.min(h.eI(), fitExtent.getHeight().eI()));
			imageWidth.an(Int32.s(Double.e(Double.h(w), zoomX)));
			imageHeight.an(Int32.s(Double.e(Double.h(h), zoomY)));
			break;
		}

		Boolean fitWidth = Int32.C(tileBounds.getX(), tileBounds.getRight()).hd();
		Boolean fitHeight = Int32.C(tileBounds.getY(), tileBounds.getBottom()).hd();

		dx.an(Int32.i(bounds.getX(), mScale.getWidth()));
		dy.an(Int32.i(bounds.getY(), mScale.getWidth()));

		do
		{
			// Stretch passes the zoomed image size as the source extent. Other modes pass the
			// clamped tile size.
			distX.an(AnnImageMode.Underlying.isEqual(mImageMode, AnnImageMode.Stretch.mUnderlyingValue).mValue ? imageWidth
					: w);
			distY.an(AnnImageMode.Underlying.isEqual(mImageMode, AnnImageMode.Stretch.mUnderlyingValue).mValue ? imageHeight
					: h);

			canvas.drawImageRegion(
					mImage,
					new Bounds(dx.eI(), dy.eI(), w.eI(), h.eI())
							.copy(),
					(fitWidth.mValue ? mImageWidth : new Int32(0)).eI(),
					(fitHeight.mValue ? mImageHeight : new Int32(0)).eI(),
					(fitWidth.mValue ? Int32.aq(distX) : distX)
							.eI(),
					(fitHeight.mValue ? Int32.aq(distY) : distY)
							.eI(),
					ImageRenderOptions.Pixel.mUnderlyingValue.toObject(), (ImageAttributes) null);

			if (!toRight.mValue)
			{
				// In a do-while, continue jumps to the condition. Without Tile, toRight is false,
				// so the image is drawn exactly once.
				continue;
			}

			// Move to the next tile and clip it to the visible area
			dx = Int32.i(dx, w);
			Bounds clip = clipBounds.copy();

			// When the check against the clip's right edge holds, dx restarts at the clip's left X
			// and the next row starts. The same check against the bottom ends tiling.
			if ((Int32.D(dx, clip.getRight())).mValue)
			{
				dx.an(clip.getX());
				dy = Int32.i(dy, h);

				if ((Int32.D(dy, clip.getBottom())).mValue)
				{
					break;
				}
			}

			// Tiles at the edges are clamped to the space left inside the clip.
			w.an(mImageWidth);
			w.an(MathUtil.min(w.eI(), Int32.k(clip.getRight(), dx).eI()));
			imageWidth.an(Int32.s(Double.e(Double.h(w), zoomX)));
			h.an(mImageHeight);
			h.an(MathUtil.min(h.eI(), Int32.k(clip.getBottom(), dy).eI()));
			imageHeight.an(Int32.s(Double.e(Double.h(h), zoomY)));
		} while (toRight.mValue);
	}

	public void setSource(ImageStream source)
	{
		// setImage releases mSource, so the new stream is stored only afterwards. The other order
		// would close it at once.
		setImage(Image.b(source));
		mSource = source;
	}

	public void updateBounds()
	{
		Bounds rect = mBounds.copy();
		// The image plus a scale-width margin on each side. For example, a 100x50 image with scale
		// width 3 gives bounds of 106x56.
		rect.setWidth(Int32.i(mImageWidth, Int32.o(mScale.getWidth(), new Int32(2))));
		rect.setHeight(Int32.i(mImageHeight, Int32.o(mScale.getWidth(), new Int32(2))));
		mBounds.assign(rect);
		invalidate();
	}

	@Override
	protected void readState(Boolean isDefault, StateSerializer state)
	{
		// The base state is read first. Mode then falls back to Original when absent.
		super.readState(isDefault.hd(), state);

		mImageMode
				.set((AnnImageMode.Underlying) state
						.resolveEnum(new String("Mode"),
								mImageMode.toObject(),
								AnnImageMode.Original.mUnderlyingValue.toObject()));

		StateSerializer.NamedImage namedImg = new StateSerializer.NamedImage(
				new String("Picture"), mImage);

		state.addImage(namedImg).hd();
		mImage = namedImg.image;

		if (Boolean.q(isDefault).mValue && Image.b(mImage, (Image) null).mValue)
		{
			mImageWidth.an(mImage.aG());
			mImageHeight.an(mImage.aB());
		}
	}

	private void releaseImage()
	{
		if (Image.b(mImage, (Image) null).mValue)
		{
			mImage.l();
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
		// Releases the image and stream before base detach.
		releaseImage();
		super.onDetach(clean.hd());
	}

	@Override
	public Object copyFrom(Object o)
	{
		super.copyFrom((AnnotationPicture) o);

		// The image and source are shared by reference with o, not duplicated, so releasing either
		// annotation closes what the other uses.
		mImage = ((AnnotationPicture) o).mImage;
		mSource = ((AnnotationPicture) o).mSource;
		mImageWidth.an(((AnnotationPicture) o).mImageWidth);
		mImageHeight.an(((AnnotationPicture) o).mImageHeight);
		mImageMode.set(((AnnotationPicture) o).mImageMode);

		return this;
	}

	@Override
	public void reset()
	{
		super.reset();

		mImageWidth = new Int32();
		mImageHeight = new Int32();
		mImageMode = new AnnImageMode.Underlying();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Annotation();
	}
}
