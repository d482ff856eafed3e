/*
 * Paints an image into a chart element's rectangle in one of several modes, or fills the rectangle
 * with a solid colour when there is no image. Mode, Image and BackColor live in PropertyManager
 * slots 0, 1 and 2, so setters, persistence, resets and state merging all work on the same
 * indices. Setters store the value the manager returns and then notify the host. layout records
 * bounds that paintWithFlags later uses for placement, and paint builds default state and settings
 * before calling paintWithFlags. The image also round-trips to a Base64 string through a
 * MemoryStream.
 */
package com.belnevo.pelvorix.server.internal.Adornments;

import com.belnevo.pelvorix.server.internal.Adornments.Internal.IAdornment;
import com.belnevo.pelvorix.server.internal.Adornments.Internal.IAdornmentHost;
import com.belnevo.pelvorix.server.internal.Adornments.Internal.IBackgroundAdornmentPainter;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.pelvorix.server.internal.AdornmentSettings;
import com.belnevo.pelvorix.server.internal.AdornmentState;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.ClipState;
import com.belnevo.server.internal.ImageDrawAttributes;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.Imaging.ImageFormat;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Base64Codec;
import com.belnevo.sfxnet.internal.BaseAdornment;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.ColorTransform;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.IconImage;
import com.belnevo.sfxnet.internal.InvalidResourceException;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.RectangleConverter;

/**
* Represents a background image adornment, which can be drawn in background of a chart element.
*/
public class ImageBackground extends BaseAdornment implements IBackgroundAdornment, IAdornment, IBackgroundAdornmentPainter, IPersistable, IPropertyManagerContainer, Disposable {

	/**
	 * An empty colour means fillBackground falls back to the border colour. The object is updated
	 * in place with assign and is never replaced outside initFields.
	 */
	private Color backColor = new Color();
	/**
	 * Receives updateState(false, false) after each setter that goes through the property manager;
	 * while it is null, no one is notified.
	 */
	private IAdornmentHost host = null;
	private Image image = null;
	/**
	 * Selects the drawing branch in paintWithFlags: 0 stretch, 1 a single part drawn at the item
	 * origin, 2 tile, 3 center, 4 watermark (icons in mode 4 are stretched).
	 */
	private int mode = 0;
	/**
	 * Cached from image.getFlags(); the 0xc0000 bits decide whether the tile and stretch branches
	 * fill the background first.
	 */
	private int imageFlags = 0;
	/**
	 * Set by layout. While it is empty, paintWithFlags positions the image using the item
	 * rectangle instead.
	 */
	private Rectangle bounds = new Rectangle();
	private PropertyManager propertyManager = new PropertyManager();

	/**
	 * Carries the container arguments into restoreState and carries the manager's results back out
	 * to collectPropertyState.
	 */
	public static class PropertyState {

		public PropertyState(DataItem value, int level, int index, boolean modeSet, boolean imageSet, boolean backColorSet) {
			this.value = value;
			this.level = level;
			this.index = index;
			this.modeSet = modeSet;
			this.imageSet = imageSet;
			this.backColorSet = backColorSet;
		}

		public DataItem value = null;
		public int level = 0;
		public int index = 0;
		public boolean modeSet = false;
		public boolean imageSet = false;
		public boolean backColorSet = false;

		public boolean isImageSet() {
			return this.imageSet;
		}

		public boolean isBackColorSet() {
			return this.backColorSet;
		}
	}

	// indices of the entries in propertyNames
	final static class ImageBackgroundFlags extends com.belnevo.sfxnet.System.Object
	{
	    private ImageBackgroundFlags()
	    {
	        super();
	    }

	    public static final int BACK_COLOR = 2;
	    public static final int IMAGE = 1;
	    public static final int MODE = 0;

	    public static Assembly GetAssembly()
	    {
	        return new PelvoRix_WebForms_Adornments_8();
	    }
	}

	/**
	* Constructor of image background
	*/
	public ImageBackground()
	{
	    super();
	    // The static propertyNames array is initialised at class load, so it is ready here even
	    // though it is declared below. Its order fixes the slot numbers passed to setValue.
	    this.propertyManager.register(ImageBackground.propertyNames, new int[0]);
	}

	/**
	* Create image background from specified kind of image.
	*/
	public ImageBackground(String imageKind)
	{
	    super();
	    this.propertyManager.register(ImageBackground.propertyNames, new int[0]);
	    this.setImage(Image.fromName(imageKind));
	}

	/**
	* Create image background from specified image.
	*/
	public ImageBackground(Image image)
	{
	    super();
	    this.propertyManager.register(ImageBackground.propertyNames, new int[0]);
	    this.setImage(image);
	}

	/**
	 * The order must match ImageBackgroundFlags: Mode 0, Image 1, BackColor 2.
	 */
	private static String[] propertyNames = {"Mode", "Image", "BackColor"};

	/**
	* Gets or sets background color.
	*/
	public Color getBackColor() {
		return this.backColor;
	}

	public void setBackColor(Color value) {
		// A copy of the argument goes to the manager, and the result is written into the existing
		// backColor object rather than replacing it.
		this.backColor.assign((Color) this.propertyManager.setValue(value.copy(), 2));
		if (this.host != null)
	{
		    this.host.updateState(false, false);
		}
	}

	/**
	 * There is no border colour of its own: this getter always returns an empty colour and
	 * setColor discards its argument. paintWithFlags takes the border from the adornment state
	 * instead.
	 */
	public Color getColor()
	{
	    return Color.getEmpty();
	}

	public void setColor(Color value)
	{
	}

	public int getFlags()
	{
	    return 0;
	}

	public IAdornmentHost getHost() {
		return host;
	}

	public void setHost(IAdornmentHost value) {
	    this.host = value;
	}

	public Image getImage() {
		return this.image;
	}

	public void setImage(Image value) {
		// The image is stored as the manager returns it, and the flags are taken from that stored
		// value; null gives 0.
		this.image = (Image) this.propertyManager.setValue(value, 1);
		this.imageFlags = this.image == null ? 0 : this.image.getFlags();
		if (this.host != null)
		{
		    this.host.updateState(false, false);
		}
	}

	public String getImageString() {
		return this.encodeImageToString(this.image);
	}

	/**
	 * Assigns the decoded bitmap directly, without the property manager or a host notification. A
	 * null or undecodable string leaves image null.
	 */
	public void setImageString(String value) {
		this.image = this.fromImageString(value);
	}

	/**
	* Gets or sets image mode, that control how image is drawn.
	*/
	public int getMode() {
		return this.mode;
	}

	public void setMode(int value) {
		this.mode = (int)this.propertyManager.setValue(value, 0);
		if (this.host != null)
		{
		    this.host.updateState(false, false);
		}
	}

	/**
	 * Saves the image in the default format to a memory stream, rewinds it and reads every element
	 * into an array of the stream's length; for example, a 1200-long encoding gives short[1200]. A
	 * null image or an InvalidResourceException gives null.
	 */
	private short[] encodeImage(Image img)
	{
	    Stream strm;

	    if (img == null)
	    {
	        return null;
	    }

	    try
	    {
	        strm = new MemoryStream();
	        img.save(strm, ImageFormat.getDefault());
	        strm.flush();
	        short[] data = new short[(int)strm.getLength()];
	        strm.seek(0);
	        strm.read(data, 0, data.length);
	        strm.close();
	        return data;
	    }
	    catch (InvalidResourceException bre)
	    {
	        return null;
	    }
	}

	/**
	 * Called after readProperties, which assigns image directly instead of through setImage, so
	 * the cached flags have to be refreshed there.
	 */
	private void updateImageFlags(IPersistReader reader)
	{
	    imageFlags = (image == null) ? 0 : image.getFlags();
	}


	/**
	 * Fills or draws into item according to mode, clipping to settings.outline while it draws, and
	 * returns 1 on every path. The border colour comes from states and falls back to the host's
	 * colour 0.
	 */
	public int paintWithFlags(int flags, IGraphicsEx gfx, Rectangle item, AdornmentState states, AdornmentSettings settings)
	{
        // Copied so that the fallback assignment below does not change states.borderColor.
        Color border = states.borderColor.copy();
        Size imgSize;
        Rectangle imgBounds;
        Rectangle destRect;
        int paintMode;
        ClipState clip;

        if (border.isEmpty())
        {
            border.assign(states.host.getColor(0));
        }

		// Without an image, only the solid fill is painted.
		if (this.image == null)
		{
            fillBackground(gfx, item.copy(), border.copy(), settings.outline);
            return 1;
		}
		imgBounds = new Rectangle();

		// Placement rectangle: the bounds from layout when layout has set them, otherwise the item
		// itself.
		if (this.bounds.isEmpty())
		{
            imgBounds.assign(item);
	    }
		else
		{
            imgBounds.assign(this.bounds);
	    }
        Point dps = states.location.copy();
        // With flag 0x200 clear, the bounds are shifted back by states.location; for example,
        // bounds at (100,50) with location (10,5) end up at (90,45). With 0x200 set and flag 4
        // clear, the item rectangle is used instead.
        if (0 == (settings.flags & 0x200))
        {
            imgBounds.offset(-dps.getX(), -dps.getY());
        }
        else if ((settings.flags & 4) == 0)
        {
            imgBounds.assign(item);
        }
	    imgSize = this.image.getSize().copy();
	    destRect = new Rectangle().copy();
	    clip = null;

	    // The clip built here is released after the switch. A break inside any case still reaches
	    // that cleanup.
	    if (settings.outline != null)
	    {
	        clip = gfx.createClip(settings.outline);
	        gfx.setClip(clip);
	    }

	    paintMode = this.mode;
	    switch(paintMode)
	    {
	        // Fills the background, then draws the part of the image that starts at the state
	        // location, trimmed to the item's right and bottom edges, at the item's top-left
	        // corner.
	        case 1:
	        {
                fillBackground(gfx, item.copy(), border.copy(), settings.outline);
                destRect.assign(computeTileBounds(imgSize.copy(), dps.copy(), item.copy(), item.getX(), item.getY()));
                // When flag 4 is set and 0x200 is clear, the source rectangle is moved by the
                // item's location.
                if ((settings.flags & 4) != 0 && (settings.flags & 0x200) == 0)
                {
                    destRect.offsetBy(item.getLocation());
                }
                gfx.drawImagePart(this.image, item.getX(), item.getY(), destRect.copy());
	            break;
            }
            // Tiles start at a phase taken from the item location (plus the state location when
            // 0x200 is clear) modulo the image size, so tiles line up on a fixed grid. For
            // example, with a 32-wide image and drc.x of 70, the first column uses source x 6 and
            // width 26, and later columns use the full 32.
            case 2:
                // Tile
            {
                if ((imageFlags & 0xc0000) != 0)
                {
                    fillBackground(gfx, item.copy(), border.copy(), settings.outline);
                }
                Point drc = new Point();
                drc.assign(item.getLocation());
                if ((settings.flags & 0x200) == 0)
                {
                    drc.translate(dps.copy());
                }
                destRect.setY(drc.getY() % imgSize.getHeight());
                // The first row is only imgHeight minus the starting offset tall. The step size is
                // read after each row's body has set destRect's height.
                for (int y = item.getTop(); y < item.getBottom(); y+= destRect.getHeight())
                {

                    destRect.setX(drc.getX() % imgSize.getWidth());
                    destRect.setHeight(imgSize.getHeight() - destRect.getY());
                    // Trims the last row so it does not pass the item's bottom.
                    if (y + destRect.getHeight() > item.getBottom())
                    {
                        destRect.setHeight(item.getBottom() - y);
                    }

                    // draw the image tiles across the row
                    for (int x = item.getLeft(); x < item.getRight(); x+= destRect.getWidth())
                    {
                        destRect.setWidth(imgSize.getWidth() - destRect.getX());
                        // Trims the last tile in a row so it does not pass the item's right edge.
                        if (x + destRect.getWidth() > item.getRight())
                        {
                            destRect .setWidth(item.getRight() - x);
                        }
                        gfx.drawImagePart(this.image, x, y, destRect.copy());
                        // Only the first tile of a row starts partway into the image; every later
                        // tile starts from source x 0.
                        destRect.setX(0);
                    }
                    destRect.setY(0);
                }
                break;
            }
            case 0:
            case 3:
            case 4:
            {
                // Center (mode 3) or watermark (mode 4 with a non-icon image)
                if ((this.mode == 3) || (this.mode == 4 && !(this.image instanceof IconImage)))
                {
                    fillBackground(gfx, item.copy(), border.copy(), settings.outline);

                    // Centres the image using integer division; for example, bounds at x 10 with
                    // width 200 and a 50-wide image give x = 10 + 75 = 85.
                    int x = imgBounds.getX() + (imgBounds.getWidth() - imgSize.getWidth()) / 2;
                    int y = imgBounds.getY() + (imgBounds.getHeight() - imgSize.getHeight()) / 2;

                    destRect.setBounds(0, 0, imgSize.getWidth(), imgSize.getHeight());
                    // Trims overflow on the right and bottom first. Underflow on the left and top
                    // then moves the source origin into the image and moves the draw point to the
                    // item edge: x = -20 against an item at 0 with width 50 becomes width 30,
                    // source x 20 and x 0.
                    if (x + destRect.getWidth() > item.getRight())
                    {
                        destRect.setWidth(item.getRight() - x);
                    }

                    if (y + destRect.getHeight() > item.getBottom())
                    {
                        destRect.setHeight(item.getBottom() - y);
                    }

                    if (x < item.getX())
                    {
                        destRect.setWidth(destRect.getWidth() - (item.getX() - x));
                        destRect.setX(item.getX() - x);
                        x = item.getX();
                    }

                    if (y < item.getY())
                    {
                        destRect.setHeight(destRect.getHeight() - (item.getY() - y));
                        destRect.setY(item.getY() - y);
                        y = item.getY();
                    }

                    // Center mode draws the trimmed part at full opacity and leaves the switch.
                    if (this.mode == 3)
                    {
                        gfx.drawImagePart(this.image, x, y, destRect.copy());
                        break;
                    }

                    // Watermark: the background is filled and the same trimmed part is drawn
                    // through a colour transform with alpha 0.4.
                    fillBackground(gfx, item.copy(), border.copy(), settings.outline);
                    ImageDrawAttributes attributes = new ImageDrawAttributes();
                    ColorTransform transform = new ColorTransform();
                    transform.setAlpha(0.4f);
                    attributes.setColorTransform(transform, 0, 1);
                    gfx.drawImageWithAttributes(this.image, new Rectangle(x, y, destRect.getWidth(), destRect.getHeight()), destRect.getX(), destRect.getY(), destRect.getWidth(), destRect.getHeight(), 2, attributes);
                } else {
                    // Stretch (mode 0, and icons in mode 4)
                    if ((imageFlags & 0xc0000) != 0)
                    {
                        fillBackground(gfx, item.copy(), border.copy(), settings.outline);
                    }
                    gfx.drawImageScaled(this.image, RectangleConverter.convert(imgBounds.copy()).copy());
                }
                break;
            }
        }
        // Only a clip created above is disposed, and the graphics clip is then cleared.
        if (clip != null)
        {
            clip.dispose();
            gfx.setClip((ClipState) null);
        }
        return 1;
	}

	/**
	 * Sets both start and end of the placement to 0.
	 */
	public void attachPlacement(IAdornment.AdornmentPlacement placement) {
	    placement.end = 0;
	    placement.start = placement.end;
	}

	/**
	 * Uses backColor unless it is empty, otherwise the border colour. With an outline path, the
	 * current clip is removed while the whole path is filled and then restored; otherwise only the
	 * rectangle is filled. The brush is disposed afterwards.
	 */
	private void fillBackground(IGraphicsEx gfx, Rectangle rf, Color border, GraphicsPath rgn)
	{
		Color realColor;
		SolidBrush brush;
	    ClipState oldRegion;
	    realColor = !this.backColor.isEmpty() ? this.backColor : border;
	    brush = new SolidBrush(realColor.copy());

	    if (rgn != null)
	    {
	        oldRegion = gfx.getClip();
	        gfx.setClip((ClipState) null);
	        gfx.fillPath(brush, null, rgn);
	        gfx.setClip(oldRegion);
	    }
	    else
	    {
	        gfx.fillRectangle(brush, null, rf.copy());
	    }
	    brush.dispose();
	}

    /**
     * Provides no brush: it clears args.brush and returns null.
     */
    public Brush getBackgroundBrush(IBackgroundAdornmentPainter.BackgroundPaintArgs args)
    {
        args.brush = null;
        return null;
    }

	/**
	 * Keeps only the states rectangle, as the placement bounds that paintWithFlags uses; the other
	 * arguments are not read.
	 */
	public void layout(int flags, Rectangle values, Rectangle states, int params)
	{

	    bounds.assign(states);
	}

	/**
	 * Builds a fresh state whose fill colour is defBack and settings that point startAdornment and
	 * graphics at this call, then paints with flags 3.
	 */
	public void paint(IGraphicsEx gfx, Rectangle conRect, Color defBack)
    {
        AdornmentState states = new AdornmentState().initialize();
        states.fillColor.assign(defBack);
        AdornmentSettings settings = new AdornmentSettings().initialize();
        settings.startAdornment = this;
        settings.graphics = gfx;
        this.paintWithFlags(3, gfx,
            conRect, states, settings);
    }

    /**
     * Takes the part of the image from fOrigin to its far edges and trims it so that, placed at
     * (x, y), it stays within tileBounds. For example, a 100x80 image with origin (30,20), x 100
     * and right edge 150 gives width 70, cut to 50, and height 60. A non-positive remaining width
     * or height gives an empty rectangle.
     */
    private Rectangle computeTileBounds(Size imageSize, Point fOrigin, 
	    Rectangle tileBounds, int x, int y)
    {
        int width;
        int height;
        Rectangle source;
        Rectangle dest;

        source = new Rectangle(fOrigin.getX(), fOrigin.getY(), imageSize.getWidth() - fOrigin.getX(),
            imageSize.getHeight() - fOrigin.getY());
        dest = new Rectangle();

        if (source.getWidth() > 0 && source.getHeight() > 0)
        {
            width = source.getWidth();
            height = source.getHeight();
            if (x + width > tileBounds.getRight())
            {
                width = tileBounds.getRight() - x;
            }

            if (y + height > tileBounds.getBottom())
            {
                height = tileBounds.getBottom() - y;
            }

            source.setWidth(width);
            source.setHeight(height);
            dest.assign(source);
        }
        else
        {
            dest.assign(Rectangle.EMPTY);
        }
        return dest;
    }

	private PropertyManager.State createPropertyState()
	{
	    return null;
	}

	/**
	 * Reads the slots in order Mode, Image, BackColor, and reads each one only when the manager
	 * allows it. When bit 1 of the reader style is clear, a slot that was not read is reset to its
	 * default.
	 */
	protected void readProperties(IPersistReader reader)
	{
		this.propertyManager.beginRead(reader);
	    final boolean shared = (reader.getStyle() & 2) != 0;
	    boolean ignoreNotProcessed = (reader.getStyle() & 1) == 0;
	    boolean isSet = false;
	    int index = 0;
		
		index = 0;
		if (this.propertyManager.canRead(reader, index))
		{
			int v;
			{
				// The mode is read as an ImageMode.Underlying enum, and whether a value was
				// present is copied back from the entry.
				final IPersistReader.EnumEntry __tVal = new IPersistReader.EnumEntry("Mode", Type.fromClass(ImageMode.Underlying.class), isSet);
				long __tRet = reader.readEnum(__tVal);
				isSet = __tVal.isSet;
				v = (int)__tRet;
			}
			if (isSet)
			{
				this.mode = (int)this.propertyManager.setValue(v, 0);
			}
		}
		if (ignoreNotProcessed && !isSet)
		{
			this.clearMode();
		}
		index = 1;
		// isSet is cleared before each slot, so one slot's result cannot carry into the next one's
		// reset check.
		isSet = false;
		if (this.propertyManager.canRead(reader, index))
		{
			Image v;
			{
				final IPersistReader.ImageEntry __tVal = new IPersistReader.ImageEntry("Image", null);
				isSet = reader.readImage(__tVal);
				v = __tVal.value;
			}
			if (isSet)
			{
				this.image = (Image) this.propertyManager.setValue(v, 1);
			}
		}
		if (ignoreNotProcessed && !isSet)
		{
			this.resetImage();
		}
		index = 2;
		isSet = false;
		if (this.propertyManager.canRead(reader, index))
		{
			Color v;
			{
				// Reads into a fresh colour; backColor changes only when a value was actually
				// present.
				Color __tVal = new Color().copy();
				isSet = reader.readColor("BackColor", __tVal);
				v = __tVal;
			}
			if (isSet)
			{
				this.backColor.assign((Color) this.propertyManager.setValue(v.copy(), 2));
			}
		}
		if (ignoreNotProcessed && !isSet)
		{
			this.resetBackColor();
		}
	    updateImageFlags(reader);
	}

	/**
	 * Wraps the data in a memory stream (second argument false) and builds a Bitmap from it. Null
	 * data or an InvalidResourceException gives null.
	 */
	private Bitmap toBitmap(short[] data)
	{
	    Stream strm;

	    if (data == null)
	    {
	        return null;
	    }

	    try
	    {
	        strm = new MemoryStream(data, false);
	        Bitmap cem = new Bitmap(strm);
	        strm.close();
	        return cem;
	    }
	    catch (InvalidResourceException bre)
	    {
	        return null;
	    }
	}

	/**
	 * Null input or a Base64 decode failure gives null; otherwise the decoded data becomes a
	 * bitmap.
	 */
	private Bitmap fromImageString(String value)
	{
	    short[] buffer;

	    if (value == null)
	    {
	        return null;
	    }

	    try
	    {
	        buffer = Base64Codec.decode(value);
	    }
	    catch (InvalidResourceException bre)
	    {
	        return null;
	    }
	    return toBitmap(buffer);
	}

	protected void resetPropertiesCore()
	{
		// Resets every registered slot at once, unlike the per-property reset methods below.
		this.propertyManager.reset();
	}

	/**
	* Resets the BackColor property to its default value.
	*/
	public void resetBackColor()
	{
	    // Gives the manager an empty colour as the default and copies the colour it returns into
	    // the existing backColor object.
	    backColor.assign((Color) this.propertyManager.resetValue(2, Color.EMPTY.copy()));
	}

	protected void clearPropertiesCore()
	{
		this.propertyManager.clear();
	}

	/**
	* Resets Image property - clears image from the background
	*/
	public void resetImage()
	{
	    // Drops the image through the manager with null as the default; it neither disposes the
	    // image nor refreshes the cached flags.
	    this.image = (Image) this.propertyManager.resetValue(1, null);
	}

	/**
	* Clears the Mode property.
	*/
	public void clearMode()
	{
		this.mode = (int)this.propertyManager.resetValue(0, 0);
	}

	/**
	 * Applies value, level and index to the manager, then stores isModified in imageSet and
	 * isApplied in backColorSet; collectPropertyState copies those back into args.
	 */
	protected void restoreState(PropertyState state)
	{
	    this.propertyManager.apply(state.value, state.level, state.index);
	    state.imageSet = this.propertyManager.isModified();
		state.backColorSet = this.propertyManager.isApplied();
	}

	protected void applyValues(ChartItem onar, int type, int index, boolean aNest)
	{

	    this.propertyManager.applyTo(onar, type, index);
	}

	/**
	 * Writes only the slots the manager allows, in the same order readProperties reads them, with
	 * Mode written as an ImageMode.Underlying enum.
	 */
	protected void writeProperties(IPersistWriter writer)
	{
	    this.propertyManager.beginWrite(writer);
	    final boolean shared = (writer.getStyle() & 2) != 0;
	    int index = 0;
		
		if (this.propertyManager.canWrite(writer, index))
		{
			writer.writeEnum("Mode", getMode(), Type.fromClass(ImageMode.Underlying.class));
		}
		index = 1;
		if (this.propertyManager.canWrite(writer, index))
		{
			writer.writeImage("Image", getImage());
		}
		index = 2;
		if (this.propertyManager.canWrite(writer, index))
		{
			writer.writeColor("BackColor", getBackColor().copy());
		}
	}

	/**
	 * Returns null when the current image is null. getImageString passes that same image, so a
	 * non-null image is encoded to data and then to Base64.
	 */
	private String encodeImageToString(Image img)
	{
	    short[] data;

	    if (this.getImage() == null)
	    {
	        return null;
	    }

	    data = encodeImage(img);
	    return Base64Codec.encode(data);
	}

	/**
	 * Each of these checks reports whether the manager marks its slot (2, 1 or 0) as set.
	 */
	private boolean ShouldSerializeBackColor() {
		return this.propertyManager.isSet(2);
	}

	private boolean shouldSerializeImage() {
		return this.propertyManager.isSet(1);
	}

	private boolean shouldSerializeMode() {
		return this.propertyManager.isSet(0);
	}

	/**
	 * IPersistable entry point; it reads the three properties and refreshes the cached image
	 * flags.
	 */
	public void readState(IPersistReader reader)
	{
		this.readProperties(reader);
	}

	public void writeState(IPersistWriter writer)
	{
		this.writeProperties(writer);
	}

	// IPropertyManagerContainer
	public void resetProperties()
	{
	    resetPropertiesCore();
	}

	// IPropertyManagerContainer
	public void clearProperties()
	{
	    clearPropertiesCore();
	}

    // IPropertyManagerContainer
    public void collectPropertyState(IPropertyManagerContainer.PropertyManagerArgs args)
    {
        // The constructor maps args.nested to modeSet, args.modified to imageSet and args.applied
        // to backColorSet; only the last two are returned after restoreState.
        PropertyState state = new PropertyState(args.value, args.level, args.index, args.nested, args.modified, args.applied);
        restoreState(state);
        args.modified = state.imageSet;
        args.applied = state.backColorSet;
    }

	// IPropertyManagerContainer
	public void applyValuesTo(ChartItem onar, int type, int index, boolean aNest)
	{
	    applyValues(onar, type, index, aNest);
	}
	/**
	 * Disposes the image if there is one. A shallow copy holds the same image reference, so
	 * disposing one instance affects the other.
	 */
	public void dispose()
	{
		if (this.image != null) {
			this.image.dispose();
		}
	}

	/**
	* Gets string, identifying image background.
	*/
	@Override
	public String ToString()
	{
		return "Image";
	}

	/**
	 * backColor and bounds are copied into this instance's own objects. host and image are shared
	 * references, and the property manager copies its state from the source's manager.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value)
	{
		super._shallowCopyFrom((ImageBackground)value);
		backColor.assign(((ImageBackground)value).backColor);
		host = ((ImageBackground)value).host;
		image = ((ImageBackground)value).image;
		mode = ((ImageBackground)value).mode;
		imageFlags = ((ImageBackground)value).imageFlags;
		bounds.assign(((ImageBackground)value).bounds);
		propertyManager.copyFrom(((ImageBackground)value).propertyManager);
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Adornments_8();
	}

	@Override
	public void _initializeValueTypeFields()
	{
		// The base fields are initialised first; initFields then gives this instance fresh colour,
		// bounds and property manager objects, so they are no longer shared with a copy source.
		super._initializeValueTypeFields();
		initFields();
	}

	public void initFields()
	{
		backColor = new Color();
		bounds = new Rectangle();
		propertyManager = new PropertyManager();
	}
}
