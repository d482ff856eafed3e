/*
 * Paints a chart background from an optional image, a back color and an image mode. The setters,
 * the property-bag handler handleChange and copy fill the shared fields. When an item store is
 * attached, the setters and resetBackColor notify it. drawAdornment builds a canvas, a style and a
 * layout state around a raw Graphics and passes them to applyElementInfo. applyElementInfo fills
 * the area with a color and then stretches, tiles or centers the image, clipping the image's
 * source rectangle to the area. The image can also be read and written as Base64 text through the
 * encode and decode helpers.
 */
package com.belnevo.pelvorix.server.internal.Adornments;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments;
import com.belnevo.pelvorix.server.internal.Internal.AdornmentFlags;
import com.belnevo.pelvorix.server.internal.Internal.AdornmentItem;
import com.belnevo.pelvorix.server.internal.Internal.ElementColor;
import com.belnevo.pelvorix.server.internal.Internal.PaintBar;
import com.belnevo.pelvorix.server.internal.ItemStore;
import com.belnevo.pelvorix.server.internal.ChangeListener;
import com.belnevo.pelvorix.server.internal.AssemblyHolder;
import com.belnevo.pelvorix.server.internal.Canvas;
import com.belnevo.pelvorix.server.internal.ChartStyle;
import com.belnevo.pelvorix.server.internal.LayoutState;
import com.belnevo.pelvorix.server.internal.CanvasWrapper;
import com.belnevo.pelvorix.server.internal.LayoutElement2;
import com.belnevo.pelvorix.server.internal.ChartPropertyBag;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Point;
import com.belnevo.sfxnet.internal.Region;
import com.belnevo.sfxnet.internal.Base64Codec;
import com.belnevo.sfxnet.internal.ColorAdjustType;
import com.belnevo.sfxnet.internal.ImageFlags;
import com.belnevo.sfxnet.internal.Metafile;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.internal.ColorMatrixFlag;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.ChartGraphics;
import com.belnevo.sfxnet.internal.ColorMatrix;
import com.belnevo.sfxnet.internal.FlashException;
import com.belnevo.sfxnet.internal.GraphicsUnit;
import com.belnevo.sfxnet.internal.ComponentBase;
import com.belnevo.sfxnet.internal.RectF;
import com.belnevo.sfxnet.internal.ImageAttributes;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.ImageFormat;
import com.belnevo.sfxnet.internal.DataStream;

public class ImageBackground extends ComponentBase implements ChangeListener, AssemblyHolder, LayoutElement2, IBackgroundAdornment
{

	/* (- Fields section -) */
	private ImageMode.Underlying imageMode = new ImageMode.Underlying();
	/**
	 * The image to draw; when it is null, applyElementInfo only fills the area with a color.
	 */
	private Image image = (Image) null;
	/**
	 * Client bounds saved by applySizeInfo; when they are empty, painting places the image in the
	 * element's own bounds instead.
	 */
	private Bounds bounds = new Bounds();
	/**
	 * The item store told about property changes; it may be null, and every notifying setter
	 * checks for that first.
	 */
	private ItemStore notifier = (ItemStore) null;
	/**
	 * An explicit fill color; when it is non-empty, paintBackground uses it in place of whatever
	 * fallback color it is given.
	 */
	private Color backColor = new Color();
	/**
	 * Cached flags of the current image, or None when there is no image; the stretch and tile
	 * modes read its alpha and translucency bits to decide whether to paint the color under the
	 * image.
	 */
	private ImageFlags.Underlying sizing = new ImageFlags.Underlying();
	/* (- Ctor section -) */
	/**
	 * Creates a new instance of the <see cref="ImageBackground"/> class.
	 */
	public ImageBackground()
	{
	}

	/**
	 * Creates a new instance of the <see cref="ImageBackground"/> class with the specified image file name.
	 *
	 * @param image The image file name.
	 */
	public ImageBackground(String image)
	{
		// The image is loaded from the file, and setImage then caches its flags.
		setImage(Image.fromFile(image));
	}


	/**
	 * Creates a new instance of the background with the specified image.
	 *
	 * @param image Specifies the image to set as the background image.
	 */
	public ImageBackground(Image image)
	{
		setImage(image);
	}

	/* (- Properties section -) */
	/**
	 * Specifies options associated with the interface; this background sets none.
	 */
	public int getFlags()
	{
		// No option bits are reported.
		return 0;
	}

	public ItemStore getState()
	{
		return notifier;
	}

	/**
	 * Replaces the store that later property changes notify; a null store turns notification off.
	 */
	public void setState(ItemStore alignment)
	{
		notifier = alignment;
	}

	/**
	 * Gets the color of the image background; setting it has no effect.
	 */
	public Color getColor()
	{
		// This always returns the default color, and setColor ignores its argument, so the color
		// cannot be changed through these accessors.
		return Color.getDefault();
	}

	public void setColor(Color color)
	{
	}

	/**
	 * Gets the source name; setting it has no effect.
	 */
	public String getSourceName()
	{
		// Returns the full name of the assembly that owns this object's runtime type.
		return getRuntimeType().getOwningAssembly().getName().getFullName();
	}

	public void setSourceName(String Value)
	{
	}

	/**
	 * Gets or sets the position and size of the image within the chart area.
	 */
	public ImageMode.Underlying getImageMode()
	{
		return imageMode;
	}

	public void setImageMode(ImageMode.Underlying mode)
	{
		imageMode.assign(mode);
		// Notification happens only when a store is attached, by calling setFlags with false for
		// both arguments.
		if (Object.isNotEqual(notifier, (ItemStore) null).mValue) //NotifyParent
		{
			notifier.setFlags((
					false), (
					false));
		}
	}

	/**
	 * Gets or sets the image drawn as the background.
	 */
	public Image getImage()
	{
		return image;
	}

	public void setImage(Image image)
	{
		this.image = image;
		// The flags are recomputed on every set, so a null image resets them to None and the alpha
		// checks in painting then skip the under-fill.
		sizing.assign(Image.isEqual(this.image, (Image) null).mValue ? ImageFlags.None.mUnderlyingValue : this.image.getFlags());
		if (Object.isNotEqual(notifier, (ItemStore) null).mValue) //NotifyParent
		{
			notifier.setFlags((
					false), (
					false));
		}
	}

	/**
	 * Gets or sets the image as encoded text.
	 */
	public String getImageData()
	{
		// Gives the current image as Base64 text, or null when there is no image.
		return encodeImageString(image);
	}

	public void setImageData(String value)
	{
		// Text that fails to decode gives a null image, which setImage stores like any other
		// value.
		setImage(decodeBitmap(value));
	}

	/**
	 * Gets and sets the background color.
	 */
	public Color getBackColor()
	{
		return backColor;
	}

	public void setBackColor(Color value)
	{
		backColor.assign(value);
		if (Object.isNotEqual(notifier, (ItemStore) null).mValue) //NotifyParent
		{
			notifier.setFlags((
					false), (
					false));
		}
	}


	/* (- Methods section -) */
	public String getTypeName()
	{
		return new String("Image");
	}

	public void handleChange(boolean updateEdges, ChartPropertyBag port)
	{
		// The mode is resolved from the bag's "Mode" entry, with the current mode and Stretch
		// passed along as the current and default values.
		imageMode.assign((ImageMode.Underlying) port.resolveEnum("Mode", imageMode.duplicate(),
				ImageMode.Stretch.mUnderlyingValue.duplicate()));

		ChartPropertyBag.ImageProperty niImage = new ChartPropertyBag.ImageProperty("Image", image);
		// Read the image back after the bag has handled it, so that an image it produced replaces the
		// field.
		port.setImageProperty(niImage);
		image = niImage.image;

		ChartPropertyBag.ColorProperty ncBackColor = new ChartPropertyBag.ColorProperty("BackColor", backColor);
		port.setColorProperty(ncBackColor);
		// The bag may replace the back color, and the result is copied into the field.
		backColor.assign(ncBackColor.color);

		// The cached flags are refreshed only when updateEdges is false; otherwise they keep the
		// value from the previous image.
		if (!updateEdges)
		{
			sizing.assign(Image.isEqual(image, (Image) null).mValue ? ImageFlags.None.mUnderlyingValue : image.getFlags());
		}
	}


	public void disposeImage()
	{
		// A missing image is skipped, and the field still refers to the image after it has been
		// disposed.
		if (Image.isNotEqual(image, (Image) null).mValue)
		{
			image.dispose();
		}
	}

	/**
	 * Builds a source rectangle that starts at tileExtent inside the image and runs to the image's
	 * right and bottom edges, then trims it so that drawing it at left and top stays inside
	 * tileBounds. For example, a 100x80 image with tileExtent (10,5) gives (10,5,90,75); with left
	 * 0 and a tileBounds right edge of 50, the width is cut to 50.
	 */
	private Bounds computeTileBounds(Size imageExtent, Point tileExtent, Bounds tileBounds, Int32 left, Int32 top)
	{
		Bounds rtn = new Bounds(tileExtent.getX().duplicate(), tileExtent.getY().duplicate(), Int32.subtract(imageExtent.getWidth(), tileExtent.getX()).duplicate(), Int32.subtract(imageExtent.getHeight(), tileExtent.getY()).duplicate());
		// A tile offset at or past the image edge leaves nothing to draw, so the empty rectangle
		// is returned.
		if (Int32.lessThanOrEqual(rtn.getWidth(), new Int32(0)).mValue || Int32.lessThanOrEqual(rtn.getHeight(), new Int32(0)).mValue)
		{
			rtn = Bounds.Empty;
		}
		else
		{
			if (Int32.greaterThan(Int32.add(left, rtn.getWidth()), tileBounds.getRight()).mValue)
			{
				rtn.setWidth(Int32.subtract(tileBounds.getRight(), left));
			}
			if (Int32.greaterThan(Int32.add(top, rtn.getHeight()), tileBounds.getBottom()).mValue)
			{
				rtn.setHeight(Int32.subtract(tileBounds.getBottom(), top));
			}
		}
		return rtn;
	}


	private void paintBackground(Canvas context, Bounds bounds, Color color)
	{
		// A non-empty back color field overrides the passed color; the brush is disposed right
		// after the fill.
		color = (Boolean.not(backColor.isEmpty()).mValue ? backColor : color).duplicate();
		Brush brush = new SolidBrush(color.duplicate());
		context.fillRectangle(brush, bounds.toRectangleF());
		brush.dispose();
	}

	/**
	 * Paints one background pass and always returns the Paint flag. The fallback fill color is
	 * resolved first, then the image rectangle, then the drawing mode.
	 */
	public int applyElementInfo(LayoutElement2.ElementInfo info)
	{
		PaintArgs context = new PaintArgs(info);
		// Fallback color order is the style's fillColor, then the palette's Background color. A
		// non-empty backColor field still overrides both in paintBackground.
		Color backColor = context.style.fillColor.duplicate();
		if (backColor.isEmpty().mValue)
		{
			backColor.assign(context.style.fill.getRowStore().getColor(ElementColor.Background.mUnderlyingValue.mValue));
		}

		// Without an image, only the background color is painted.
		if (Image.isEqual(image, (Image) null).mValue)
		{
			paintBackground(context.owner, context.bounds.duplicate(), backColor.duplicate());
			return AdornmentFlags.Paint.mUnderlyingValue.mValue;
		}

		Bounds imageBounds = new Bounds();
		// An empty stored bounds means applySizeInfo has not supplied a client area, so the
		// element's bounds are used instead.
		if (bounds.isEmpty().mValue)
		{
			imageBounds.assign(context.bounds);
		}
		else
		{
			imageBounds.assign(bounds);
		}

		// The style's margins supply both the frame shift and the tiling offset.
		Point tileExtent = new Point(context.style.margins.getX(), context.style.margins.getY());
		// When painting a frame, the image rectangle is moved back by the margins; for example,
		// margins (4,6) move a rectangle at (10,10) to (6,4). When the Dispatch bit is set
		// instead, the stored bounds are dropped in favour of the element's bounds.
		if (PaintBar.Underlying.isNotEqual(PaintBar.Underlying.and(context.paintBar, PaintBar.PaintingFrame.mUnderlyingValue), new PaintBar.Underlying(0)).mValue)
		{
			imageBounds.offset(Int32.negate(tileExtent.getX()).duplicate(), Int32.negate(tileExtent.getY()).duplicate());
		}
		else if (PaintBar.Underlying.isNotEqual(PaintBar.Underlying.and(context.paintBar, PaintBar.Dispatch.mUnderlyingValue), new PaintBar.Underlying(0)).mValue)
		{
			imageBounds.assign(context.bounds);
		}

		// Pixel size of the image, used to size the tiles and to center the image.
		Size imageExtent = new Size(image.getSize().getWidth(), image.getSize().getHeight());

		Bounds tileBounds = new Bounds();
		switch (imageMode.mValue)
		{
			// Stretches the image over the image rectangle, clipped to the element's bounds.
			case 0:
			{
				// Paint the background first when the image flags ask for it
				if (ImageFlags.Underlying.isNotEqual(ImageFlags.Underlying.and(sizing, ImageFlags.Underlying.or(ImageFlags.HasAlpha.mUnderlyingValue, ImageFlags.HasTranslucent.mUnderlyingValue)), new ImageFlags.Underlying(0)).mValue)
				{
					paintBackground(context.owner, context.bounds.duplicate(), backColor.duplicate());
				}

				// The clip limits the stretched image to the element even when the frame shift
				// moves the image rectangle outside it; the clip is cleared again afterwards.
				Region saveBrush = new Region(context.bounds.duplicate());
				context.owner.setClip(saveBrush);
				context.owner.drawImageBounds(image, imageBounds.toRectangleF());
				saveBrush.dispose();
				context.owner.setClip((Region) null);
			}
			break;

			case 1:
			{
				// Fills the area, then draws a single tile starting at the margin offset inside
				// the image, placed at the element's top-left corner.
				paintBackground(context.owner, context.bounds.duplicate(), backColor.duplicate());
				tileBounds.assign(computeTileBounds(imageExtent.copy(), tileExtent.copy(), context.bounds.duplicate(), context.bounds.getX().duplicate(), context.bounds.getY().duplicate()));

				// When only the frame bit is set, the source rectangle's location is replaced with
				// the element's location.
				if (PaintBar.Underlying.isEqual(PaintBar.Underlying.and(context.paintBar, PaintBar.Dispatch.mUnderlyingValue), new PaintBar.Underlying(0)).mValue && PaintBar.Underlying.isNotEqual(PaintBar.Underlying.and(context.paintBar, PaintBar.PaintingFrame.mUnderlyingValue), new PaintBar.Underlying(0)).mValue)
				{
					tileBounds.setLocation(context.bounds.getLocation());
				}
				context.owner.drawImageInBounds(image, context.bounds.getX().mValue, context.bounds.getY().mValue, toRectangle(tileBounds));
			}
			break;

			case 2:
			{
				Int32 left = new Int32(0);
				Int32 top = new Int32(0);
				if (ImageFlags.Underlying.isNotEqual(ImageFlags.Underlying.and(sizing, ImageFlags.Underlying.or(ImageFlags.HasAlpha.mUnderlyingValue, ImageFlags.HasTranslucent.mUnderlyingValue)), new ImageFlags.Underlying(0)).mValue)
				{
					paintBackground(context.owner, context.bounds.duplicate(), backColor.duplicate());
				}

				// The tiling phase comes from the element's location, or from the margins when
				// painting a frame.
				Point extent = context.bounds.getLocation().copy();
				if (PaintBar.Underlying.isNotEqual(PaintBar.Underlying.and(context.paintBar, PaintBar.PaintingFrame.mUnderlyingValue), new PaintBar.Underlying(0)).mValue)
				{
					extent.assign(tileExtent.copy());
				}

				// Tile the image over the bounds, starting at the offset within the first tile
				tileBounds.setY(Int32.remainder(extent.getY(), imageExtent.getHeight()));
				for (top.assign(context.bounds.getTop()); Int32.lessThan(top, context.bounds.getBottom()).mValue; top = Int32.add(top, tileBounds.getHeight()))
				{
					// Each row starts again at the horizontal phase; only the first column of a
					// row is partial on the left.
					tileBounds.setX(Int32.remainder(extent.getX(), imageExtent.getWidth()));
					tileBounds.setHeight(Int32.subtract(imageExtent.getHeight(), tileBounds.getY()));

					// The last row is cut so that it ends at the element's bottom.
					if (Int32.greaterThan(Int32.add(top, tileBounds.getHeight()), context.bounds.getBottom()).mValue)
					{
						tileBounds.setHeight(Int32.subtract(context.bounds.getBottom(), top));
					}

					for (left.assign(context.bounds.getLeft()); Int32.lessThan(left, context.bounds.getRight()).mValue; left = Int32.add(left, tileBounds.getWidth()))
					{
						tileBounds.setWidth(Int32.subtract(imageExtent.getWidth(), tileBounds.getX()));

						// The last column is cut so that it ends at the element's right edge.
						if (Int32.greaterThan(Int32.add(left, tileBounds.getWidth()), context.bounds.getRight()).mValue)
						{
							tileBounds.setWidth(Int32.subtract(context.bounds.getRight(), left));
						}

						context.owner.drawImageInBounds(image, left.mValue, top.mValue, toRectangle(tileBounds));
						// After the first tile of a row, later tiles begin at the image's left
						// edge.
						tileBounds.setX(new Int32(0));
					}
					// Rows after the first begin at the image's top edge.
					tileBounds.setY(new Int32(0));
				}
			}
			break;

			case 3:
			{
				// Fills the area, then places the image so that its center matches the center of
				// the image rectangle.
				paintBackground(context.owner, context.bounds.duplicate(), backColor.duplicate());

				// For example, an image rectangle (0,0,200,100) and an 80x60 image give left 60
				// and top 20.
				Int32 left = Int32.add(imageBounds.getX(), Int32.divide(Int32.subtract(imageBounds.getWidth(), imageExtent.getWidth()), new Int32(2))).duplicate();
				Int32 top = Int32.add(imageBounds.getY(), Int32.divide(Int32.subtract(imageBounds.getHeight(), imageExtent.getHeight()), new Int32(2))).duplicate();

				tileBounds.setBounds(new Int32(0), new Int32(0), imageExtent.getWidth().duplicate(), imageExtent.getHeight().duplicate());
				// The right and bottom cuts keep the drawn part inside the element.
				if (Int32.greaterThan(Int32.add(left, tileBounds.getWidth()), context.bounds.getRight()).mValue)
				{
					tileBounds.setWidth(Int32.subtract(context.bounds.getRight(), left));
				}

				if (Int32.greaterThan(Int32.add(top, tileBounds.getHeight()), context.bounds.getBottom()).mValue)
				{
					tileBounds.setHeight(Int32.subtract(context.bounds.getBottom(), top));
				}

				// When the image starts left of the element, the hidden strip is cut from the
				// source. For example, with a 40-wide rectangle at x 0 and an 80-wide image, left
				// is -20; the right cut gives a width of 60, and this step makes it 40 starting at
				// source x 20, with left reset to 0.
				if (Int32.lessThan(left, context.bounds.getX()).mValue)
				{
					tileBounds.setWidth(Int32.subtract(tileBounds.getWidth(), Int32.subtract(context.bounds.getX(), left)));
					tileBounds.setX(Int32.subtract(context.bounds.getX(), left));

					left.assign(context.bounds.getX());
				}

				if (Int32.lessThan(top, context.bounds.getY()).mValue)
				{
					tileBounds.setHeight(Int32.subtract(tileBounds.getHeight(), Int32.subtract(context.bounds.getY(), top)));
					tileBounds.setY(Int32.subtract(context.bounds.getY(), top));

					top.assign(context.bounds.getY());
				}

				// With the Center mode, the cropped image is drawn as it is; any other mode
				// reaching this branch refills the area and draws the image faded.
				if (ImageMode.Underlying.isEqual(this.imageMode, ImageMode.Center.mUnderlyingValue).mValue)
				{
					context.owner.drawImageInBounds(image, left.mValue, top.mValue, toRectangle(tileBounds));
				}
				else
				{
					paintBackground(context.owner, context.bounds.duplicate(), backColor.duplicate());

					// Draw the image partially transparent
					ImageAttributes attributes = new ImageAttributes();
					ColorMatrix fAlpha = new ColorMatrix();
					// An alpha of 0.4 in the color matrix draws the image at 40 percent opacity.
					fAlpha.setAlpha(new Single(
							0.4F));
					attributes.setColorMatrix(fAlpha, ColorMatrixFlag.Default.mUnderlyingValue.mValue, ColorAdjustType.Default.mUnderlyingValue.mValue);
					// The destination is the clipped rectangle at left and top, and the source is
					// the matching pixel region of the image.
					context.owner.drawImageCropped(image, toRectangle(new Bounds(left.duplicate(), top.duplicate(), tileBounds.getWidth().duplicate(), tileBounds.getHeight().duplicate())), tileBounds.getX().mValue, tileBounds.getY().mValue, tileBounds.getWidth().mValue, tileBounds.getHeight().mValue, GraphicsUnit.Pixel.mUnderlyingValue.mValue, attributes);
				}
			}
			break;

			case 4:
			{
				// Metafile images take the clipped-draw path. All other images take the
				// centering path.
				if (image instanceof Metafile)
				{
					try
					{
						if (ImageFlags.Underlying.isNotEqual(ImageFlags.Underlying.and(sizing, ImageFlags.Underlying.or(ImageFlags.HasAlpha.mUnderlyingValue, ImageFlags.HasTranslucent.mUnderlyingValue)), new ImageFlags.Underlying(0)).mValue)
						{
							paintBackground(context.owner, context.bounds.duplicate(), backColor.duplicate());
						}

						Region saveBrush = new Region(context.bounds.duplicate());
						context.owner.setClip(saveBrush);
						context.owner.drawImageBounds(image, imageBounds.toRectangleF());
						saveBrush.dispose();
						context.owner.setClip((Region) null);
					}
					catch(Throwable throwable)
					{
						// The throwable is rethrown unchanged, so any failure in drawing reaches
						// the caller.
						throw throwable;
					}
				}
				else
				{
					try
					{
						paintBackground(context.owner, context.bounds.duplicate(), backColor.duplicate());

						Int32 left = Int32.add(imageBounds.getX(), Int32.divide(Int32.subtract(imageBounds.getWidth(), imageExtent.getWidth()), new Int32(2))).duplicate();
						Int32 top = Int32.add(imageBounds.getY(), Int32.divide(Int32.subtract(imageBounds.getHeight(), imageExtent.getHeight()), new Int32(2))).duplicate();

						tileBounds.setBounds(new Int32(0), new Int32(0), imageExtent.getWidth().duplicate(), imageExtent.getHeight().duplicate());
						if (Int32.greaterThan(Int32.add(left, tileBounds.getWidth()), context.bounds.getRight()).mValue)
						{
							tileBounds.setWidth(Int32.subtract(context.bounds.getRight(), left));
						}

						if (Int32.greaterThan(Int32.add(top, tileBounds.getHeight()), context.bounds.getBottom()).mValue)
						{
							tileBounds.setHeight(Int32.subtract(context.bounds.getBottom(), top));
						}

						if (Int32.lessThan(left, context.bounds.getX()).mValue)
						{
							tileBounds.setWidth(Int32.subtract(tileBounds.getWidth(), Int32.subtract(context.bounds.getX(), left)));
							tileBounds.setX(Int32.subtract(context.bounds.getX(), left));

							left.assign(context.bounds.getX());
						}

						if (Int32.lessThan(top, context.bounds.getY()).mValue)
						{
							tileBounds.setHeight(Int32.subtract(tileBounds.getHeight(), Int32.subtract(context.bounds.getY(), top)));
							tileBounds.setY(Int32.subtract(context.bounds.getY(), top));
							top.assign(context.bounds.getY());
						}

						if (ImageMode.Underlying.isEqual(this.imageMode, ImageMode.Center.mUnderlyingValue).mValue)
						{
							context.owner.drawImageInBounds(image, left.mValue, top.mValue, toRectangle(tileBounds));
						}
						else
						{
							paintBackground(context.owner, context.bounds.duplicate(), backColor.duplicate());

							// Draw the image partially transparent
							ImageAttributes attributes = new ImageAttributes();
							ColorMatrix fAlpha = new ColorMatrix();
							fAlpha.setAlpha(new Single(
									0.4F));
							attributes.setColorMatrix(fAlpha, ColorMatrixFlag.Default.mUnderlyingValue.mValue, ColorAdjustType.Default.mUnderlyingValue.mValue);
							context.owner.drawImageCropped(image, toRectangle(new Bounds(left.duplicate(), top.duplicate(), tileBounds.getWidth().duplicate(), tileBounds.getHeight().duplicate())), tileBounds.getX().mValue, tileBounds.getY().mValue, tileBounds.getWidth().mValue, tileBounds.getHeight().mValue, GraphicsUnit.Pixel.mUnderlyingValue.mValue, attributes);
						}
					}
					catch(Throwable throwable)
					{
						throw throwable;
					}
				}
			}
			break;
		}

		return AdornmentFlags.Paint.mUnderlyingValue.mValue;
	}

	public void applySizeInfo(LayoutElement2.SizeInfo placement)
	{
		// Saves the client bounds that the next applyElementInfo call uses for the image
		// rectangle.
		bounds.assign(toBounds(placement.clientBounds));
	}

	public void applyElementRef(LayoutElement2.ElementRef placement)
	{
		// Dock placement is always forced to (0,0); end gets a new value and start takes the same value.
		placement.end = 0;
		placement.start = placement.end;
	}

	private Bitmap decodeBitmap(String encodedData)
	{
		// Null text gives a null bitmap without attempting to decode.
		if (String.isEqual(encodedData, (String) null).mValue)
		{
			return (Bitmap) null;
		}
		try
		{
			// The text is decoded from Base64 to bytes, and the bytes are then read as a bitmap; a
			// FlashException at either step gives null.
			return decodeBytes(Base64Codec.fromBase64String(encodedData));
		}
		catch(FlashException flashException)
		{
			return (Bitmap) null;
		}
	}

	private Byte[] encodeImage(Image image)
	{
		if (Image.isEqual(image, (Image) null).mValue)
		{
			return (Byte[]) null;
		}
		try
		{
			// The image is saved to a memory stream in the default format, and the stream's whole
			// length is copied into a new array.
			DataStream stream = new MemoryStream();
			image.save(stream, ImageFormat.getDefault());
			stream.flush();

			// The stream length is narrowed from Int64 to Int32 to size the array.
			Byte[] buffer = Byte.newArray(Int32.fromInt64(new Int64(stream.getLength())));

			// Saving leaves the stream positioned at its end, so it is rewound before the bytes
			// are read back.
			stream.setPosition((
					0L));
			(stream).read(buffer, new Int32(0), new Int32(buffer.length).duplicate()); //Read
			stream.close();
			return buffer;
		}
		catch(FlashException flashException)
		{
			return (Byte[]) null;
		}
	}

	private Bitmap decodeBytes(Byte[] in)
	{
		if (Array.isEqual(in, (Byte[]) null).mValue)
		{
			return (Bitmap) null;
		}
		try
		{
			// Wraps the bytes in a memory stream, builds a Bitmap from it and then closes the
			// stream.
			DataStream stream = new MemoryStream(in, new Boolean(
					false));
			Bitmap image = new Bitmap(stream);
			stream.close();
			return image;
		}
		catch(FlashException flashException)
		{
			return (Bitmap) null;
		}
	}


	private String encodeImageString(Image image)
	{
		// The check reads the image field, while the argument is what gets encoded; getImageData
		// passes the field, so the two match.
		if (Image.isEqual(this.getImage(), (Image) null).mValue)
		{
			return (String) null;
		}

		return Base64Codec.toBase64String(encodeImage(image));
	}

	public void drawAdornment(com.belnevo.sfxnet.System.Drawing.Graphics handle, Bounds bounds, Color backColor)
	{
		// The raw Graphics is wrapped in a ChartGraphics and then a CanvasWrapper so that
		// applyElementInfo can paint on it.
		Canvas graphics = new CanvasWrapper(new ChartGraphics(handle));

		ChartStyle styleState = new ChartStyle();
		// The passed color becomes the style's fill color, which is only the fallback, because a
		// non-empty backColor field still wins.
		styleState.fillColor.assign(backColor);

		LayoutState layoutState = new LayoutState();
		// The layout state names this adornment as its primary axis and the canvas as its painter.
		layoutState.primaryAxis = this;
		layoutState.painter = graphics;
		LayoutElement2.ElementInfo context = new LayoutElement2.ElementInfo(AdornmentItem.Background.mUnderlyingValue.mValue, graphics, toRectangle(bounds), styleState, layoutState);
		// After painting, the element info's bounds, style and margins are copied back into the
		// caller's bounds and the local state objects.
		applyElementInfo(context);
		bounds.assign(toBounds(context.bounds));
		styleState.assign(context.placement);
		layoutState.copyFrom(context.margins);

		// The canvas transform is cleared after painting.
		graphics.setTransform((com.belnevo.sfxnet.internal.Matrix) null);
	}

	/** The version-7 core's draw: the same painting on the core's graphics. */
	public void draw(ChartGraphics g, com.belnevo.sfxnet.System.Drawing.Rectangle clip, Color background) { drawAdornment(g, toBounds(clip), background); }

	private static com.belnevo.sfxnet.System.Drawing.Rectangle toRectangle(Bounds b)
	{
		// Copies the four coordinates of a Bounds into a drawing Rectangle.
		return new com.belnevo.sfxnet.System.Drawing.Rectangle(b.getX().mValue, b.getY().mValue, b.getWidth().mValue, b.getHeight().mValue);
	}

	private static Bounds toBounds(com.belnevo.sfxnet.System.Drawing.Rectangle r)
	{
		// Copies the four coordinates of a drawing Rectangle into a Bounds.
		return new Bounds(r.getX(), r.getY(), r.getWidth(), r.getHeight());
	}

	/**
	 * What one background paint works on, taken from the core's element info: the canvas, the
	 * area as Bounds, the style (ChartStyle) and the paint-bar bits of the layout state's style.
	 */
	private static final class PaintArgs
	{
		public Canvas owner;
		public Bounds bounds;
		public ChartStyle style;
		public PaintBar.Underlying paintBar;

		/**
		 * Converts the element info's rectangle to Bounds and keeps the layout state's style bits
		 * as a PaintBar value, so that the painting code can test the frame and Dispatch bits.
		 */
		public PaintArgs(LayoutElement2.ElementInfo info)
		{
			this.owner = info.owner;
			this.bounds = toBounds(info.bounds);
			this.style = info.placement;
			this.paintBar = new PaintBar.Underlying(info.margins.style);
		}
	}

	public Boolean ShouldSerializeBackColor()
	{
		// The back color needs saving only when it is non-empty.
		return Boolean.not(backColor.isEmpty());
	}

	public void resetBackColor()
	{
		// Going through the setter means an attached store is notified of the reset.
		setBackColor(Color.Empty);
	}

	@Override
	public Object copy(Object source)
	{
		// The base state is copied first, then this class's fields; the image and the store are
		// shared with the source rather than duplicated.
		super.copy((ImageBackground) source);

		imageMode.assign(((ImageBackground) source).imageMode);
		image = ((ImageBackground) source).image;
		bounds.assign(((ImageBackground) source).bounds);
		notifier = ((ImageBackground) source).notifier;
		backColor.assign(((ImageBackground) source).backColor);
		sizing.assign(((ImageBackground) source).sizing);
		return this;
	}

	@Override
	public void resetFields()
	{
		// Mode, bounds, back color and flags get new default objects, while the image and the
		// notifier keep their values.
		super.resetFields();
		imageMode = new ImageMode.Underlying();
		bounds = new Bounds();
		backColor = new Color();
		sizing = new ImageFlags.Underlying();
	}

	/**
	 * Returns an Assembly instance that represents the adornments assembly.
	 */
	public static Assembly GetAssembly()
	{
		// Returns a new assembly object for the adornments each time it is called.
		return new PelvoRix_WebForms_Adornments();
	}
}
