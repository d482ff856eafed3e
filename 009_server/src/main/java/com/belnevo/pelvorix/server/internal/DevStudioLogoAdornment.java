/*
 * Paints a branded panel into a chart adornment area: it fills the area with the style's back
 * color, picks a logo layout from the available width and height, and draws logo images, an
 * optional scaled snapshot of the chart itself and two localized captions. The constructor binds
 * the instance to one chart and, when the chart's event dispatcher is an ItemDocument, to that
 * frame. attachToFrame must run before resolveFlags, because it saves the frame's previous
 * secondary render info into paintContext and installs this object in its place, and resolveFlags
 * then draws through paintContext. The chart snapshot is cached in logoImage and reused until l()
 * or detach releases it, while the brand name and upgrade link come from name=value entries in the
 * license options.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.System.Drawing.Color;

public final class DevStudioLogoAdornment extends com.belnevo.sfxnet.System.Object implements com.belnevo.pelvorix.server.internal.ChartElement3, com.belnevo.pelvorix.server.internal.AdornmentHost2
{
	private com.belnevo.pelvorix.server.internal.Chart chart = (com.belnevo.pelvorix.server.internal.Chart)null;
	/**
	 * Same object as chart, seen as ChartModel; used for localized strings and for the axis bounds
	 * that resolveFlags lays out against.
	 */
	private com.belnevo.pelvorix.server.internal.ChartModel chartHost = (com.belnevo.pelvorix.server.internal.ChartModel)null;
	private com.belnevo.pelvorix.server.internal.AdornmentHost host = (com.belnevo.pelvorix.server.internal.AdornmentHost)null;
	/**
	 * The frame's secondary render info from before attachToFrame; resolveFlags draws through it,
	 * and detach hands it to chart.addBackground.
	 */
	private com.belnevo.pelvorix.server.internal.AdornmentHost2 paintContext = (com.belnevo.pelvorix.server.internal.AdornmentHost2)null;
	/**
	 * Cached snapshot of the chart, rendered at 4x the preview size (2x on the fallback path);
	 * while it is null, the next paint with room for a preview renders it again.
	 */
	private com.belnevo.sfxnet.System.Drawing.Image logoImage = (com.belnevo.sfxnet.System.Drawing.Image)null;
	/**
	 * Created on the first request for the link value and reused afterwards, so later changes to
	 * the license options do not alter its URL.
	 */
	private com.belnevo.pelvorix.server.internal.Link devLink = (com.belnevo.pelvorix.server.internal.Link)null;
	/**
	 * Static, so every instance shares one lock; resolveFlags holds it while loading resource
	 * images and again while drawing them.
	 */
	private static com.belnevo.sfxnet.internal.ResourceLock graphicsLock = (com.belnevo.sfxnet.internal.ResourceLock)null;
	/**
	 * Null when the chart's event dispatcher is not an ItemDocument; attachToFrame and the preview
	 * path in resolveFlags dereference it.
	 */
	private com.belnevo.pelvorix.server.internal.ItemDocument dockFrame = (com.belnevo.pelvorix.server.internal.ItemDocument)null;
	static
	{
		graphicsLock = new com.belnevo.sfxnet.internal.ResourceLock();
	}

	/**
	 * Casts the same chart argument to Chart, ChartModel and AdornmentHost, so the argument must
	 * implement all three or a ClassCastException is thrown.
	 */
	public DevStudioLogoAdornment(com.belnevo.pelvorix.server.internal.Chart chart)
	{
		this.chart = (com.belnevo.pelvorix.server.internal.Chart)chart;
		this.chartHost = (com.belnevo.pelvorix.server.internal.ChartModel)chart;
		com.belnevo.sfxnet.System.Object dispatcher = (com.belnevo.sfxnet.System.Object)(this.chart.getEventDispatcher());
		this.dockFrame = (com.belnevo.pelvorix.server.internal.ItemDocument)((dispatcher instanceof com.belnevo.pelvorix.server.internal.ItemDocument) ? dispatcher : null);
		this.host = (com.belnevo.pelvorix.server.internal.AdornmentHost)chart;
	}

	/**
	 * Returns empty flags (underlying value 0); the flag that painting actually reports is
	 * returned by resolveFlags.
	 */
	public com.belnevo.pelvorix.server.internal.Internal.AdornmentFlags.Underlying getFlags()
	{
		return new com.belnevo.pelvorix.server.internal.Internal.AdornmentFlags.Underlying(0);
	}

	/**
	 * The constructor sets this to the chart itself, until setAlignment replaces it.
	 */
	public com.belnevo.pelvorix.server.internal.AdornmentHost getAlignment()
	{
		return this.host;
	}
	public void setAlignment(com.belnevo.pelvorix.server.internal.AdornmentHost value)
	{
		this.host = (com.belnevo.pelvorix.server.internal.AdornmentHost)value;
	}

	/**
	 * Always reports Color.Empty; setColor ignores its argument, so no color is ever stored.
	 */
	public com.belnevo.sfxnet.System.Drawing.Color getColor()
	{
		return Color.Empty;
	}
	public void setColor(com.belnevo.sfxnet.System.Drawing.Color value)
	{
	}


	/**
	 * Reports a background hit that has no target object.
	 */
	public com.belnevo.pelvorix.server.internal.HitType.Underlying getHitType()
	{
		return com.belnevo.pelvorix.server.internal.HitType.Background.mUnderlyingValue;
	}
	public com.belnevo.sfxnet.System.Object getHitTarget()
	{
		return (com.belnevo.sfxnet.System.Object)null;
	}
	/**
	 * Chains this object into the frame's secondary render slot: the previous occupant is kept in
	 * paintContext and this object takes its place, which requires dockFrame to be non-null.
	 */
	public void attachToFrame()
	{
		this.paintContext = this.dockFrame.getSecondaryRenderInfo();
		this.dockFrame.setSecondaryRenderInfo((com.belnevo.pelvorix.server.internal.AdornmentHost2)this);
	}
	/**
	 * Releases the cached snapshot without clearing the field, then passes the saved predecessor
	 * render info to chart.addBackground.
	 */
	public void detach()
	{
		if (com.belnevo.sfxnet.System.Drawing.Image.notEqual(this.logoImage, (com.belnevo.sfxnet.System.Drawing.Image)null).mValue)
		{
			this.logoImage.release();
		}
		this.chart.addBackground(this.paintContext);
	}
	private static void hookFrame(com.belnevo.pelvorix.server.internal.Internal.DockableFrame dockFrame)
	{
	}
	private static void unhookFrame(com.belnevo.pelvorix.server.internal.Internal.DockableFrame dockFrame)
	{
	}
	private static void refreshFrame(com.belnevo.pelvorix.server.internal.Internal.DockableFrame dockFrame)
	{
	}
	private static void initialize()
	{
	}
	public void addPlacement(com.belnevo.pelvorix.server.internal.AdornmentHost2.AdornmentPlacement y)
	{
	}
	/**
	 * Puts this adornment's dock position at the origin (0, 0); addPlacement leaves its argument
	 * unchanged.
	 */
	public void addDockPlacement(com.belnevo.pelvorix.server.internal.AdornmentHost2.DockPlacement dockPlacement)
	{
		dockPlacement.x = new com.belnevo.sfxnet.System.Int32(0);
		dockPlacement.y = new com.belnevo.sfxnet.System.Int32(0);
	}
	/**
	 * Draws nothing here; all painting for this adornment happens in resolveFlags.
	 */
	public void drawAdornment(com.belnevo.sfxnet.internal.GraphicsHandle graphics, com.belnevo.sfxnet.internal.Bounds entry, com.belnevo.sfxnet.System.Drawing.Color shadowColor)
	{
	}
	/**
	 * Looks up the resource named name plus ".png" through Chart.getResourceObject and casts it to
	 * Image; Class.cast throws a ClassCastException if the resource has some other type.
	 */
	private static com.belnevo.sfxnet.System.Drawing.Image loadImage(com.belnevo.sfxnet.System.String name)
	{
		// Returns null before any lookup when String.x matches the name against null; resolveFlags
		// passes a null name when its chosen layout needs no image in that slot.
		if (com.belnevo.sfxnet.System.String.x(name, (com.belnevo.sfxnet.System.String)null).mValue)
		{
			return (com.belnevo.sfxnet.System.Drawing.Image)null;
		}
		return com.belnevo.sfxnet.System.Drawing.Image.class.cast(com.belnevo.pelvorix.server.internal.Chart.getResourceObject(com.belnevo.sfxnet.System.String.concatObjects((com.belnevo.sfxnet.System.Object)name, (com.belnevo.sfxnet.System.Object)(new com.belnevo.sfxnet.System.String(".png"))), new com.belnevo.sfxnet.System.Boolean(true)));
	}
	/**
	 * Paints the whole adornment and returns the Paint flag, in this order: background fill,
	 * layout choice, image loading, placement, predecessor drawing, optional chart preview, then
	 * captions. The graphics transform is reset at the end.
	 */
	public com.belnevo.pelvorix.server.internal.Internal.AdornmentFlags.Underlying resolveFlags(com.belnevo.pelvorix.server.internal.AdornmentHost2.AdornmentContext context)
	{
		// pad is (0, 0) and is never changed, so each pad term below adds nothing.
		com.belnevo.sfxnet.internal.Point pad = new com.belnevo.sfxnet.internal.Point(new com.belnevo.sfxnet.System.Int32(0), new com.belnevo.sfxnet.System.Int32(0));
		com.belnevo.sfxnet.System.Drawing.Color color = context.style.backColor.copyColor();
		com.belnevo.sfxnet.System.Boolean useImage = new com.belnevo.sfxnet.System.Boolean(true);
		// innerRect keeps the original bounds for the predecessor draw, while absRect is replaced
		// below by the axis area.
		com.belnevo.sfxnet.internal.Bounds innerRect = context.bounds.copy();
		com.belnevo.sfxnet.internal.Bounds absRect = context.bounds.copy();
		com.belnevo.sfxnet.System.Drawing.SolidBrush backBrush = new com.belnevo.sfxnet.System.Drawing.SolidBrush(color.copyColor());
		// The owner's data context points at this object only during the fill and is cleared right
		// after it.
		context.owner.setDataContext(this);
		context.owner.fillRect(backBrush, context.bounds.getX(), context.bounds.getY(), context.bounds.getWidth(), context.bounds.getHeight());
		context.owner.setDataContext((com.belnevo.sfxnet.System.Object)null);
		backBrush.release();
		// absRect becomes the axis collection bounds, and mergeRectPair adjusts the pair. Both
		// results are copied back into context.bounds and absRect, so all later layout uses the
		// merged bounds.
		absRect.set(com.belnevo.pelvorix.server.internal.IntRectangle.toNativeRect(this.chartHost.getAxisCollection().bounds));
		com.belnevo.pelvorix.server.internal.ChartRenderUtils.RectPair absRectPair = new com.belnevo.pelvorix.server.internal.ChartRenderUtils.RectPair(context.bounds, absRect);
		com.belnevo.pelvorix.server.internal.ChartRenderUtils.mergeRectPair(absRectPair);
		context.bounds.assign(absRectPair.rectA);
		absRect.assign(absRectPair.rectB);
		com.belnevo.sfxnet.internal.Point logoOrigin = new com.belnevo.sfxnet.internal.Point(new com.belnevo.sfxnet.System.Int32(0), new com.belnevo.sfxnet.System.Int32(0));
		com.belnevo.sfxnet.internal.Point textOrigin = new com.belnevo.sfxnet.internal.Point(new com.belnevo.sfxnet.System.Int32(0), new com.belnevo.sfxnet.System.Int32(0));
		// Default layout is the LogoSmall resource at a 54 px target height; the width branches
		// below may change it.
		com.belnevo.sfxnet.System.String resourceId = new com.belnevo.sfxnet.System.String("LogoSmall");
		com.belnevo.sfxnet.System.String imageName = (com.belnevo.sfxnet.System.String)null;
		com.belnevo.sfxnet.System.Int32 fontSize = new com.belnevo.sfxnet.System.Int32(0);
		// Brand caption font size is 8. It is set to 0 later to suppress the brand caption when
		// height runs out, since measureText and drawText both skip size 0.
		com.belnevo.sfxnet.System.Int32 brandFontSize = new com.belnevo.sfxnet.System.Int32(8);
		com.belnevo.sfxnet.System.String logoText = null;
		com.belnevo.sfxnet.System.String brandText = null;
		// Chooses Color.id() when the value Double.b derives from the back color is below 0.5,
		// otherwise black. The result colors both captions and decides whether a color matrix is
		// applied to the named image.
		com.belnevo.sfxnet.System.Drawing.Color contrastColor = com.belnevo.sfxnet.System.Double.lessThan(com.belnevo.sfxnet.System.Double.b(color.in()), new com.belnevo.sfxnet.System.Double(.5f)).mValue ? (com.belnevo.sfxnet.System.Drawing.Color)com.belnevo.sfxnet.System.Drawing.Color.id() : (com.belnevo.sfxnet.System.Drawing.Color)com.belnevo.sfxnet.System.Drawing.Color.getBlack();
		contrastColor = (com.belnevo.sfxnet.System.Drawing.Color)contrastColor.copyColor();
		// The brand caption is the localized DevStudioMsg format, filled with the brand name read
		// from the license options.
		brandText = com.belnevo.sfxnet.System.String.b(com.belnevo.sfxnet.System.Globalization.CultureInfo.getDefault(), this.chartHost.localize(new com.belnevo.sfxnet.System.String("DevStudioMsg")), new com.belnevo.sfxnet.System.Object[]
		{
			getBrandName(this.chart)
		});
		logoText = this.chartHost.localize(new com.belnevo.sfxnet.System.String("DevStudioUse"));
		com.belnevo.sfxnet.System.Int32 brandTextHeight = measureText(context.owner, brandFontSize.copy(), brandText, context.bounds.copy()).copy();
		// Content starts 10 px below the top of the merged bounds.
		textOrigin.setY(com.belnevo.sfxnet.System.Int32.opAddition(com.belnevo.sfxnet.System.Int32.opAddition(context.bounds.getTop(), new com.belnevo.sfxnet.System.Int32(10)), pad.getY()));
		com.belnevo.sfxnet.System.Int32 targetHeight = new com.belnevo.sfxnet.System.Int32(54);
		// A width under 200 uses the Logo resource at 82 px with a 10 pt caption and no named
		// image. A width under 600 adds the DevStudioSmall image with a 12 pt caption, and 600 or
		// more adds DevStudio with 14 pt. For example, width 450 keeps LogoSmall at 54 px and adds
		// DevStudioSmall.
		if (com.belnevo.sfxnet.System.Int32.less(context.bounds.getWidth(), new com.belnevo.sfxnet.System.Int32(200)).mValue)
		{
			resourceId = new com.belnevo.sfxnet.System.String("Logo");
			targetHeight = new com.belnevo.sfxnet.System.Int32(82);
			fontSize = new com.belnevo.sfxnet.System.Int32(10);
		}
		else if (com.belnevo.sfxnet.System.Int32.less(context.bounds.getWidth(), new com.belnevo.sfxnet.System.Int32(600)).mValue)
		{
			imageName = new com.belnevo.sfxnet.System.String("DevStudioSmall");
			fontSize = new com.belnevo.sfxnet.System.Int32(12);
		}
		else
		{
			imageName = new com.belnevo.sfxnet.System.String("DevStudio");
			fontSize = new com.belnevo.sfxnet.System.Int32(14);
		}
		com.belnevo.sfxnet.System.Int32 fontTextHeight = measureText(context.owner, fontSize.copy(), logoText, context.bounds.copy()).copy();
		// requiredHeight is where the logo caption starts (top + 10 + targetHeight), and
		// totalHeight adds that caption's measured height.
		com.belnevo.sfxnet.System.Int32 requiredHeight = com.belnevo.sfxnet.System.Int32.opAddition(textOrigin.getY(), targetHeight).copy();
		com.belnevo.sfxnet.System.Int32 totalHeight = com.belnevo.sfxnet.System.Int32.opAddition(requiredHeight, fontTextHeight).copy();
		// Not enough height: fall back to the small logo, then to no logo at all
		if (com.belnevo.sfxnet.System.Int32.less(context.bounds.height(), totalHeight).mValue)
		{
			// Worked case with top 0 and a 20 px caption: 10 + 54 + 20 = 84, so a 70 px high area
			// fails. Retrying without the 10 px gap gives 0 + 54 + 20 = 74, which still fails, so
			// the inner branch drops the logo and leaves 0 + 0 + 20 = 20.
			resourceId = new com.belnevo.sfxnet.System.String("LogoSmall");
			targetHeight = new com.belnevo.sfxnet.System.Int32(54);
			textOrigin.setY(com.belnevo.sfxnet.System.Int32.opAddition(context.bounds.getTop(), pad.getY()));
			requiredHeight.assign(com.belnevo.sfxnet.System.Int32.opAddition(textOrigin.getY(), targetHeight));
			totalHeight.assign(com.belnevo.sfxnet.System.Int32.opAddition(requiredHeight, fontTextHeight));
			if (com.belnevo.sfxnet.System.Int32.less(context.bounds.height(), totalHeight).mValue)
			{
				resourceId = null;
				targetHeight = new com.belnevo.sfxnet.System.Int32(0);
				requiredHeight.assign(textOrigin.getY());
				totalHeight.assign(com.belnevo.sfxnet.System.Int32.opAddition(requiredHeight, fontTextHeight));
			}
			// Any height fallback also drops the named image, which in turn rules out the chart
			// preview later on.
			imageName = null;
		}
		com.belnevo.sfxnet.internal.ImageAttributes attrs = (com.belnevo.sfxnet.internal.ImageAttributes)null;
		// Image loading runs under the shared static lock, which is released before the layout
		// math.
		graphicsLock.begin();
		com.belnevo.sfxnet.System.Drawing.Image resourceImage = loadImage(resourceId);
		com.belnevo.sfxnet.System.Drawing.Image imageNameImage = loadImage(imageName);
		// imageNameOffset is the resource image's width, or 0 when there is none; the named image
		// sits to the right of it.
		com.belnevo.sfxnet.System.Int32 imageNameOffset = (com.belnevo.sfxnet.System.Drawing.Image.notEqual(resourceImage, (com.belnevo.sfxnet.System.Drawing.Image)null).mValue ? resourceImage.getWidth() : new com.belnevo.sfxnet.System.Int32(0)).copy();
		com.belnevo.sfxnet.internal.Size imageNameExt = (com.belnevo.sfxnet.System.Drawing.Image.notEqual(imageNameImage, (com.belnevo.sfxnet.System.Drawing.Image)null).mValue ? imageNameImage.getIntSize() : Size.Empty).copy();
		graphicsLock.end();
		com.belnevo.sfxnet.internal.Bounds sr = innerRect.copy();
		sr.offset(pad.copy());
		if (com.belnevo.sfxnet.System.Drawing.Image.notEqual(imageNameImage, (com.belnevo.sfxnet.System.Drawing.Image)null).mValue)
		{
			// attrs is created whenever the named image exists, so drawing that image later always
			// goes through the non-null attrs path.
			attrs = new com.belnevo.sfxnet.internal.ImageAttributes();
			// This branch runs only when contrastColor is black, so the R, G and B values fed into
			// the diagonal entries are all 0.
			if (com.belnevo.sfxnet.System.Drawing.Color.opEquality(contrastColor.copyColor(), com.belnevo.sfxnet.System.Drawing.Color.getBlack().copyColor()).mValue)
			{
				com.belnevo.sfxnet.internal.ColorMatrix grayMatrix = new com.belnevo.sfxnet.internal.ColorMatrix();
				grayMatrix.setMatrix00(com.belnevo.sfxnet.System.Single.l(com.belnevo.sfxnet.System.Single.x(contrastColor.getR()), new com.belnevo.sfxnet.System.Single(255f)));
				grayMatrix.setMatrix11(com.belnevo.sfxnet.System.Single.l(com.belnevo.sfxnet.System.Single.x(contrastColor.getG()), new com.belnevo.sfxnet.System.Single(255f)));
				grayMatrix.setMatrix22(com.belnevo.sfxnet.System.Single.l(com.belnevo.sfxnet.System.Single.x(contrastColor.getB()), new com.belnevo.sfxnet.System.Single(255f)));
				attrs.setColorMatrix(grayMatrix, com.belnevo.sfxnet.internal.ColorMatrixFlag.Default.mUnderlyingValue, com.belnevo.sfxnet.internal.ColorAdjustType.Bitmap.mUnderlyingValue);
			}
			// Centers the resource image and the named image as one row. For left 0, width 400, a
			// 50 px resource image and a 150 px named image, spacing is 200, textOrigin.x is 100
			// and the named image starts at 150.
			com.belnevo.sfxnet.System.Int32 spacing = com.belnevo.sfxnet.System.Int32.opAddition(imageNameOffset, imageNameExt.getWidth()).copy();
			textOrigin.setX(com.belnevo.sfxnet.System.Int32.opAddition(com.belnevo.sfxnet.System.Int32.opAddition(context.bounds.getLeft(), com.belnevo.sfxnet.System.Int32.opDivision(com.belnevo.sfxnet.System.Int32.opSubtraction(context.bounds.getWidth(), spacing), new com.belnevo.sfxnet.System.Int32(2))), pad.getX()));
			logoOrigin.setX(com.belnevo.sfxnet.System.Int32.opAddition(textOrigin.getX(), imageNameOffset));
			// The named image is centered vertically inside targetHeight: for a target of 54 and
			// an image 34 high, it sits 10 px below textOrigin.y.
			logoOrigin.setY(com.belnevo.sfxnet.System.Int32.opAddition(textOrigin.getY(), com.belnevo.sfxnet.System.Int32.opDivision(com.belnevo.sfxnet.System.Int32.opSubtraction(targetHeight, imageNameExt.getHeight()), new com.belnevo.sfxnet.System.Int32(2))));
		}
		else
		{
			// Without a named image, only the resource image (if any) is centered, at x = (left +
			// right - its width) / 2; for example, (0 + 300 - 60) / 2 = 120.
			textOrigin.setX(com.belnevo.sfxnet.System.Int32.opDivision(com.belnevo.sfxnet.System.Int32.opSubtraction(com.belnevo.sfxnet.System.Int32.opAddition(context.bounds.getLeft(), context.bounds.getRight()), imageNameOffset), new com.belnevo.sfxnet.System.Int32(2)));
		}
		context.owner.getTransform().a(innerRect.copy());
		// Lets the render info displaced by attachToFrame draw over the original bounds;
		// paintContext is null unless attachToFrame ran first.
		this.paintContext.drawAdornment(context.owner.getTransform(), innerRect.copy(), Color.Empty.copyColor());
		if (useImage.mValue)
		{
			// If the brand caption would not fit under the logo caption, its height and font size
			// become 0, so it is neither given space nor drawn.
			if (com.belnevo.sfxnet.System.Int32.less(context.bounds.height(), com.belnevo.sfxnet.System.Int32.opAddition(totalHeight, brandTextHeight)).mValue)
			{
				brandTextHeight = new com.belnevo.sfxnet.System.Int32(0);
				brandFontSize = new com.belnevo.sfxnet.System.Int32(0);
			}
			com.belnevo.sfxnet.internal.Size larger = Size.Empty.copy();
			// A chart preview needs a named image and a width strictly above 200; width 200 takes
			// the 12 pt branch but never gets a preview.
			if (com.belnevo.sfxnet.System.Drawing.Image.notEqual(imageNameImage, (com.belnevo.sfxnet.System.Drawing.Image)null).mValue && com.belnevo.sfxnet.System.Int32.greater(context.bounds.getWidth(), new com.belnevo.sfxnet.System.Int32(200)).mValue)
			{
				larger.setWidth(com.belnevo.sfxnet.System.Int32.opAddition(imageNameOffset, imageNameExt.getWidth()));
				// The preview starts as wide as the image row with a 5:3 aspect ratio; for
				// example, 200 wide gives 120 high.
				larger.setHeight(com.belnevo.sfxnet.System.Int32.opDivision(com.belnevo.sfxnet.System.Int32.opMultiply(larger.getWidth(), new com.belnevo.sfxnet.System.Int32(3)), new com.belnevo.sfxnet.System.Int32(5)));
				com.belnevo.sfxnet.System.Int32 remainingHeight = com.belnevo.sfxnet.System.Int32.opSubtraction(context.bounds.height(), com.belnevo.sfxnet.System.Int32.opAddition(totalHeight, brandTextHeight)).copy();
				// If the preview does not fit the leftover height and more than 80 px remain, it
				// shrinks to leftover minus 10 at the same aspect (100 left gives 90 high by 150
				// wide). Otherwise the preview is dropped.
				if (com.belnevo.sfxnet.System.Int32.less(com.belnevo.sfxnet.System.Int32.opSubtraction(remainingHeight, larger.getHeight()), new com.belnevo.sfxnet.System.Int32(0)).mValue)
				{
					if (com.belnevo.sfxnet.System.Int32.greater(remainingHeight, new com.belnevo.sfxnet.System.Int32(80)).mValue)
					{
						larger.setHeight(com.belnevo.sfxnet.System.Int32.opSubtraction(remainingHeight, new com.belnevo.sfxnet.System.Int32(10)));
						larger.setWidth(com.belnevo.sfxnet.System.Int32.opDivision(com.belnevo.sfxnet.System.Int32.opMultiply(larger.getHeight(), new com.belnevo.sfxnet.System.Int32(5)), new com.belnevo.sfxnet.System.Int32(3)));
					}
					else
					{
						larger.set(Size.Empty);
					}
				}
				if (com.belnevo.sfxnet.System.Boolean.negate(larger.isEmpty()).mValue)
				{
					// Leftover space is split evenly above and below the preview, shifting every
					// anchor computed so far downward; with 100 px left and a 90 px preview, each
					// moves down by 5.
					com.belnevo.sfxnet.System.Int32 captionSpace = com.belnevo.sfxnet.System.Int32.opDivision(com.belnevo.sfxnet.System.Int32.opSubtraction(remainingHeight, larger.getHeight()), new com.belnevo.sfxnet.System.Int32(2));
					textOrigin.setY(com.belnevo.sfxnet.System.Int32.opAddition(textOrigin.getY(), captionSpace));
					logoOrigin.setY(com.belnevo.sfxnet.System.Int32.opAddition(logoOrigin.getY(), captionSpace));
					requiredHeight = com.belnevo.sfxnet.System.Int32.opAddition(requiredHeight, captionSpace);
					totalHeight = com.belnevo.sfxnet.System.Int32.opAddition(totalHeight, captionSpace);
				}
			}
			// A second locked section covers drawing the shared resource images.
			graphicsLock.begin();
			if (com.belnevo.sfxnet.System.Drawing.Image.notEqual(resourceImage, (com.belnevo.sfxnet.System.Drawing.Image)null).mValue)
			{
				// The resource image is drawn at textOrigin, the left end of the row.
				context.owner.drawImageInt(resourceImage, textOrigin.getX().copy(), textOrigin.getY().copy());
			}
			if (com.belnevo.sfxnet.System.Drawing.Image.notEqual(imageNameImage, (com.belnevo.sfxnet.System.Drawing.Image)null).mValue)
			{
				if (com.belnevo.sfxnet.System.Object.equal(attrs, (com.belnevo.sfxnet.internal.ImageAttributes)null).mValue)
				{
					context.owner.drawImageInt(imageNameImage, logoOrigin.getX().copy(), logoOrigin.getY().copy());
				}
				else
				{
					com.belnevo.sfxnet.internal.Bounds imageRect = new com.belnevo.sfxnet.internal.Bounds(logoOrigin.copy(), imageNameExt.copy());
					context.owner.drawImageRegion(imageNameImage, imageRect.copy(), new com.belnevo.sfxnet.System.Int32(0), new com.belnevo.sfxnet.System.Int32(0), imageNameExt.getWidth().copy(), imageNameExt.getHeight().copy(), com.belnevo.sfxnet.internal.GraphicsUnit.Pixel.mUnderlyingValue, attrs);
					attrs.dispose();
				}
			}
			graphicsLock.end();
			if (com.belnevo.sfxnet.System.Boolean.negate(larger.isEmpty()).mValue)
			{
				com.belnevo.pelvorix.server.internal.AdornmentHost2 mainContext = (com.belnevo.pelvorix.server.internal.AdornmentHost2)null;
				com.belnevo.sfxnet.System.Drawing.Color mainBkColor = Color.Empty.copyColor();
				com.belnevo.sfxnet.System.Boolean frameUpdated = new com.belnevo.sfxnet.System.Boolean(false);
				// Render the chart itself once into a cached image
				if (com.belnevo.sfxnet.System.Drawing.Image.sameImage(this.logoImage, (com.belnevo.sfxnet.System.Drawing.Image)null).mValue)
				{
					// Before the internal render, the frame's primary info is saved, the back
					// color is kept only if the chart reports it as set, and both render slots are
					// cleared; frameUpdated makes sure all of this is undone after drawing.
					frameUpdated = new com.belnevo.sfxnet.System.Boolean(true);
					mainContext = this.dockFrame.getPrimaryRenderInfo();
					com.belnevo.sfxnet.System.Boolean hasRealColor = new com.belnevo.sfxnet.System.Boolean(this.chart.ShouldSerializeBackColor());
					if (hasRealColor.mValue)
					{
						mainBkColor.set(this.chart.getBackColor());
					}
					this.dockFrame.setSecondaryRenderInfo((com.belnevo.pelvorix.server.internal.AdornmentHost2)null);
					this.dockFrame.setPrimaryRenderInfo((com.belnevo.pelvorix.server.internal.AdornmentHost2)null);
					// beginInternalRender and endInternalRender bracket the snapshot render,
					// during which the chart background is switched off.
					this.chart.getLicense().beginInternalRender();
					try
					{
						this.chart.setNoBackground(new com.belnevo.sfxnet.System.Boolean(true));
						// Renders at 4x the preview size so the snapshot is scaled down when
						// drawn; for example, a 150 by 90 preview renders at 600 by 360.
						this.chart.setImageSize(new com.belnevo.sfxnet.internal.Size(com.belnevo.sfxnet.System.Int32.opMultiply(larger.getWidth(), new com.belnevo.sfxnet.System.Int32(4)).copy(), com.belnevo.sfxnet.System.Int32.opMultiply(larger.getHeight(), new com.belnevo.sfxnet.System.Int32(4)).copy()));
						this.logoImage = this.chart.renderDrawing((com.belnevo.sfxnet.internal.Stream)null);
					}
					catch (com.belnevo.sfxnet.internal.RenderException dpiEx)
					{
						// On a RenderException, retries at 2x through renderToBitmap; for example,
						// 300 by 180 for a 150 by 90 preview.
						this.chart.setImageSize(new com.belnevo.sfxnet.internal.Size(com.belnevo.sfxnet.System.Int32.opMultiply(larger.getWidth(), new com.belnevo.sfxnet.System.Int32(2)).copy(), com.belnevo.sfxnet.System.Int32.opMultiply(larger.getHeight(), new com.belnevo.sfxnet.System.Int32(2)).copy()));
						this.logoImage = this.chart.renderToBitmap((com.belnevo.sfxnet.internal.Stream)null);
					}
					this.chart.setNoBackground(new com.belnevo.sfxnet.System.Boolean(false));
					this.chart.getLicense().endInternalRender();
				}
				// Centers the preview under the image row: with a 200 px row and a 150 px preview,
				// it starts at textOrigin.x + 25. Its top is totalHeight, just below the logo
				// caption.
				com.belnevo.sfxnet.System.Int32 logoLeft = com.belnevo.sfxnet.System.Int32.opAddition(textOrigin.getX(), com.belnevo.sfxnet.System.Int32.opDivision(com.belnevo.sfxnet.System.Int32.opSubtraction(com.belnevo.sfxnet.System.Int32.opAddition(imageNameOffset, imageNameExt.getWidth()), larger.getWidth()), new com.belnevo.sfxnet.System.Int32(2))).copy();
				com.belnevo.sfxnet.internal.Bounds finalRect = new com.belnevo.sfxnet.internal.Bounds(logoLeft.copy(), totalHeight.copy(), larger.getWidth().copy(), larger.getHeight().copy());
				// Draws the cached snapshot scaled into finalRect, including on later paints that
				// skip the render.
				context.owner.drawImageClip(this.logoImage, com.belnevo.sfxnet.internal.RectF.fromBounds(finalRect.copy()));
				if (frameUpdated.mValue)
				{
					// Only after a fresh render: reinstalls this object and the saved primary
					// info, restores a captured back color, clears the forced image size and
					// requests a full, non-visible bar layout.
					this.dockFrame.setSecondaryRenderInfo((com.belnevo.pelvorix.server.internal.AdornmentHost2)this);
					this.dockFrame.setPrimaryRenderInfo((com.belnevo.pelvorix.server.internal.AdornmentHost2)mainContext);
					if (com.belnevo.sfxnet.System.Boolean.negate(mainBkColor.isEmpty()).mValue)
					{
						this.chart.setBackColor((com.belnevo.sfxnet.System.Drawing.Color)mainBkColor);
					}
					this.chart.setImageSize(Size.Empty);
					this.dockFrame.layoutBar((com.belnevo.pelvorix.server.internal.GraphicsContext)null, com.belnevo.pelvorix.server.internal.Internal.LayoutFlag.Underlying.fromValue(com.belnevo.pelvorix.server.internal.Internal.LayoutFlag.Underlying.FullLayout | com.belnevo.pelvorix.server.internal.Internal.LayoutFlag.Underlying.NoVisible));
				}
			}
			// The logo caption is drawn from requiredHeight within absRect; the brand caption gets
			// top -1, which drawText treats as bottom alignment.
			drawText(context.owner, absRect.copy(), requiredHeight.copy(), fontSize.copy(), logoText, contrastColor.copyColor());
			drawText(context.owner, absRect.copy(), com.belnevo.sfxnet.System.Int32.opUnaryNegation(new com.belnevo.sfxnet.System.Int32(1)).copy(), brandFontSize.copy(), brandText, contrastColor.copyColor());
		}
		// Resets the owner's transform and reports that the adornment painted.
		context.owner.getTransform().resetTransform();
		return com.belnevo.pelvorix.server.internal.Internal.AdornmentFlags.Paint.mUnderlyingValue;
	}
	/**
	 * Releases the cached snapshot and clears the field, so the next paint with room for a preview
	 * renders the chart again.
	 */
	public void l()
	{
		if (com.belnevo.sfxnet.System.Drawing.Image.notEqual(this.logoImage, (com.belnevo.sfxnet.System.Drawing.Image)null).mValue)
		{
			this.logoImage.release();
			this.logoImage = (com.belnevo.sfxnet.System.Drawing.Image)null;
		}
	}
	/**
	 * Fixed priority of -1.
	 */
	public com.belnevo.sfxnet.System.Int32 getPriority()
	{
		return com.belnevo.sfxnet.System.Int32.opUnaryNegation(new com.belnevo.sfxnet.System.Int32(1));
	}
	public void handleCommand(com.belnevo.pelvorix.server.internal.ChartElement3.CommandArgs e)
	{
	}
	public com.belnevo.sfxnet.System.Object getLinkValue(com.belnevo.pelvorix.server.internal.Internal.UIValue.Underlying entry)
	{
		if (com.belnevo.pelvorix.server.internal.Internal.UIValue.Underlying.equal(entry, com.belnevo.pelvorix.server.internal.Internal.UIValue.Link.mUnderlyingValue).mValue)
		{
			if (com.belnevo.pelvorix.server.internal.Link.equal((Object)this.devLink, (Object)(com.belnevo.pelvorix.server.internal.Link)null).mValue)
			{
				this.devLink = new com.belnevo.pelvorix.server.internal.Link();
				this.devLink.setUrl(com.belnevo.sfxnet.System.String.concatObjects((com.belnevo.sfxnet.System.Object)(new com.belnevo.sfxnet.System.String("http://")), (com.belnevo.sfxnet.System.Object)getUpgradeUrl(this.chart)).mValue);
			}
			return (com.belnevo.sfxnet.System.Object)this.devLink;
		}
		return (com.belnevo.sfxnet.System.Object)null;
	}
	/**
	 * No point ever hits this adornment, and getStringValue likewise returns null for every key.
	 */
	public com.belnevo.sfxnet.System.Boolean hitTest(com.belnevo.sfxnet.System.Int32 px, com.belnevo.sfxnet.System.Int32 py)
	{
		return new com.belnevo.sfxnet.System.Boolean(false);
	}
	public com.belnevo.sfxnet.System.String getStringValue(com.belnevo.pelvorix.server.internal.Internal.UIString.Underlying y)
	{
		return null;
	}
	// Reads the value of a "name=value;" entry from the license options, or returns the default
	private static com.belnevo.sfxnet.System.String getQueryParam(com.belnevo.pelvorix.server.internal.Chart chart, com.belnevo.sfxnet.System.String name, com.belnevo.sfxnet.System.String defaultValue)
	{
		com.belnevo.sfxnet.System.String query = chart.getLicense().getOptions();
		com.belnevo.sfxnet.System.String part_name = com.belnevo.sfxnet.System.String.b(com.belnevo.sfxnet.System.Globalization.CultureInfo.getDefault(), new com.belnevo.sfxnet.System.String("{0}="), new com.belnevo.sfxnet.System.Object[]
		{
			name
		});
		com.belnevo.sfxnet.System.Int32 part_name_length = part_name.getLength().copy();
		// For options "A=1;DSN=Foo;B=2" and name DSN, part_name is "DSN=" (length 4), found at
		// index 4, so the value starts at 8; the next ';' is at 11 and substring(8, 3) yields
		// "Foo". When String.x matches the options against null, -1 is used and the default is
		// returned.
		com.belnevo.sfxnet.System.Int32 start_index = com.belnevo.sfxnet.System.String.x(query, (com.belnevo.sfxnet.System.String)null).mValue ? com.belnevo.sfxnet.System.Int32.opUnaryNegation(new com.belnevo.sfxnet.System.Int32(1)) : query.indexOfString(part_name).copy();
		if (com.belnevo.sfxnet.System.Int32.equal(start_index, com.belnevo.sfxnet.System.Int32.opUnaryNegation(new com.belnevo.sfxnet.System.Int32(1))).mValue)
		{
			return defaultValue;
		}
		start_index = com.belnevo.sfxnet.System.Int32.opAddition(start_index, part_name_length);
		com.belnevo.sfxnet.System.Int32 end_index = query.indexOfChar(new com.belnevo.sfxnet.System.Char(';'), start_index.copy()).copy();
		// A value at the end of the options with no trailing ';' runs to the end of the string.
		if (com.belnevo.sfxnet.System.Int32.equal(end_index, com.belnevo.sfxnet.System.Int32.opUnaryNegation(new com.belnevo.sfxnet.System.Int32(1))).mValue)
		{
			end_index.assign(query.getLength());
		}
		return query.substring(start_index.copy(), com.belnevo.sfxnet.System.Int32.opSubtraction(end_index, start_index).copy());
	}
	public static com.belnevo.sfxnet.System.String getUpgradeUrl(com.belnevo.pelvorix.server.internal.Chart chart)
	{
		return getQueryParam(chart, new com.belnevo.sfxnet.System.String("DSU"), new com.belnevo.sfxnet.System.String("www.vendor.example/upgrade/"));
	}
	/**
	 * The brand name comes from the DSN option and fills the DevStudioMsg caption.
	 */
	public static com.belnevo.sfxnet.System.String getBrandName(com.belnevo.pelvorix.server.internal.Chart chart)
	{
		return getQueryParam(chart, new com.belnevo.sfxnet.System.String("DSN"), new com.belnevo.sfxnet.System.String("Example Vendor"));
	}
	/**
	 * Returns a pixel height, despite the local name width: 0 for font size 0, the Verdana font's
	 * line height when String.x matches the text against null, and otherwise the height of the
	 * text wrapped at entry's width. The font is released before returning.
	 */
	private static com.belnevo.sfxnet.System.Int32 measureText(com.belnevo.pelvorix.server.internal.GraphicsContext graphics, com.belnevo.sfxnet.System.Int32 fontWidth, com.belnevo.sfxnet.System.String text, com.belnevo.sfxnet.internal.Bounds entry)
	{
		if (com.belnevo.sfxnet.System.Int32.equal(fontWidth, new com.belnevo.sfxnet.System.Int32(0)).mValue)
		{
			return new com.belnevo.sfxnet.System.Int32(0);
		}
		com.belnevo.sfxnet.System.Drawing.Font font = new com.belnevo.sfxnet.System.Drawing.Font(new com.belnevo.sfxnet.System.String("Verdana"), com.belnevo.sfxnet.System.Single.valueOf(fontWidth.copy()));
		com.belnevo.sfxnet.System.Int32 width = (com.belnevo.sfxnet.System.Int32)(new com.belnevo.sfxnet.System.Int32(0));
		if (com.belnevo.sfxnet.System.String.x(text, (com.belnevo.sfxnet.System.String)null).mValue)
		{
			width.assign(com.belnevo.sfxnet.System.Int32.fromFloat(font.getHeight(graphics.getTransform())));
		}
		else
		{
			width.assign(com.belnevo.sfxnet.System.Int32.fromSingle(graphics.getTransform().measureString(text, font, entry.getWidth().copy()).getHeight()));
		}
		font.release();
		return width;
	}
	/**
	 * Draws text centered in a Verdana font of the given size, and draws nothing for size 0. A
	 * negative top keeps entry's own top and aligns the text to its bottom; otherwise entry's Y
	 * becomes top, and text wider than entry is left-aligned instead. entry is modified, which is
	 * why callers pass copies.
	 */
	public static void drawText(com.belnevo.pelvorix.server.internal.GraphicsContext graphics, com.belnevo.sfxnet.internal.Bounds entry, com.belnevo.sfxnet.System.Int32 top, com.belnevo.sfxnet.System.Int32 fontWidth, com.belnevo.sfxnet.System.String text, com.belnevo.sfxnet.System.Drawing.Color color)
	{
		if (com.belnevo.sfxnet.System.Int32.equal(fontWidth, new com.belnevo.sfxnet.System.Int32(0)).mValue)
		{
			return;
		}
		com.belnevo.sfxnet.System.Drawing.Font font = new com.belnevo.sfxnet.System.Drawing.Font(new com.belnevo.sfxnet.System.String("Verdana"), com.belnevo.sfxnet.System.Single.valueOf(fontWidth.copy()));
		com.belnevo.sfxnet.internal.Brush brush = new com.belnevo.sfxnet.System.Drawing.SolidBrush(color.copyColor());
		com.belnevo.sfxnet.internal.StringFormat format = new com.belnevo.sfxnet.internal.StringFormat();
		com.belnevo.sfxnet.internal.Size sz = graphics.measureText(text, font).az().copy();
		format.setAlignment(StringAlignment.Center.mUnderlyingValue);
		if (com.belnevo.sfxnet.System.Int32.less(top, new com.belnevo.sfxnet.System.Int32(0)).mValue)
		{
			format.setLineAlignment(StringAlignment.Far.mUnderlyingValue);
		}
		else
		{
			entry.setY(top);
			if (com.belnevo.sfxnet.System.Int32.greater(sz.getWidth(), entry.getWidth()).mValue)
			{
				format.setAlignment(StringAlignment.Near.mUnderlyingValue);
			}
		}
		graphics.drawTextPath(text, font, brush, com.belnevo.sfxnet.internal.RectF.fromBounds(entry.copy()), format);
		format.dispose();
		brush.release();
		font.release();
	}
		
	/**
	 * Shallow copy: this instance ends up sharing the source's chart, frame, render info, cached
	 * snapshot and link objects, while the static lock is shared by all instances anyway.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object from)
	{
		super.copyFrom((DevStudioLogoAdornment)from);
		chart = ((DevStudioLogoAdornment)from).chart;
		chartHost = ((DevStudioLogoAdornment)from).chartHost;
		host = ((DevStudioLogoAdornment)from).host;
		paintContext = ((DevStudioLogoAdornment)from).paintContext;
		logoImage = ((DevStudioLogoAdornment)from).logoImage;
		devLink = ((DevStudioLogoAdornment)from).devLink;
		dockFrame = ((DevStudioLogoAdornment)from).dockFrame;
		return this;
	}
	/**
	 * Returns the assembly object this class reports as its own.
	 */
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
