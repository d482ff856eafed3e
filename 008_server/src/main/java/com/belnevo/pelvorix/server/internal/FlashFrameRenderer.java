/*
 * Turns chart drawing calls into a Flash (SWF) movie. Each shape, line, text field, bitmap and
 * font becomes a record built in a BitWriter buffer, with coordinates scaled to twips (20 per
 * pixel). write opens the movie, reserves room for the header and creates the scratch buffers.
 * Drawing calls then either write records at once or, for rectangles, polygons and paths, go
 * through the DrawCommandBuffer queue, which is flushed before any record whose stacking order
 * matters. setContent ties the objects that follow to a chart element whose label or link becomes
 * a button, and text that cannot be a plain text record is drawn into a DrawLayer bitmap and
 * embedded as an image. read finishes the movie with the tooltip script, the end records and the
 * file header, then writes the HTML OBJECT and EMBED markup.
 */
package com.belnevo.pelvorix.server.internal;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.ArgumentException;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.ChartComponent;
import com.belnevo.sfxnet.internal.TextEncoding;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.FlashBase;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.Matrix;
import com.belnevo.sfxnet.internal.MemoryStream;
import java.nio.charset.StandardCharsets;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.TextEncoding;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.RectangleF;
import com.belnevo.sfxnet.internal.Region;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.StringDictionary;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.RectangleF;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.GraphicsState;
import com.belnevo.sfxnet.internal.ImageAttributes;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.SizeF;
import com.belnevo.sfxnet.internal.StringFormat;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.internal.Metafile;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import com.belnevo.sfxnet.internal.BrushBase;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.System.Drawing.RectangleF;
import com.belnevo.sfxnet.System.Drawing.SizeF;
import com.belnevo.sfxnet.internal.InvalidValueException;
import com.belnevo.sfxnet.internal.StockBrushes;
import com.belnevo.sfxnet.internal.ValueConverter;
import com.belnevo.sfxnet.System.UInt16;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.sfxnet.System.Drawing.SizeF;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Flash;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Blend;
import com.belnevo.sfxnet.internal.ColorBlend;
import java.util.Arrays;
import java.util.EnumSet;
import com.belnevo.sfxnet.internal.ChartGraphics;
import com.belnevo.sfxnet.internal.IEnumValue;
import com.belnevo.sfxnet.internal.Layoutable;

// Renders chart drawing into a Flash movie stream.
/**
 * Generates charts as SWF (Flash) movies and writes the HTML tags that embed them.
 * Writes chart frames as Flash records. nextObjectId is one counter shared by fonts, display
 * objects and object streams, so these ids never collide with each other.
 * The nested types below hold the action codes, value kinds, fill kinds, button transitions and
 * line styles that the renderer works with, along with small holders for the geometry and display
 * data passed between its steps.
 */
public final class FlashFrameRenderer extends FlashBase implements LayoutSource, Canvas, FrameListener, com.belnevo.pelvorix.server.internal.Writer.VectorCanvas
{	
	/**
	 * Converts content objects into chart elements in setContent when they are not already
	 * ChartElement3. setContent calls it without a null check, so it must be set before
	 * non-element content is assigned.
	 */
	private ValueFactory host = null;

	/**
	 * The object last passed to setContent. It is kept even when no active frame is derived from
	 * it.
	 */
	private Object content = null;
	/**
	 * Output mode value stored by setOutputMode and setFlags and returned by getOutputMode; the
	 * drawing code in this class does not read it.
	 */
	private int options = 0;

	/**
     * Writes records to the output stream.
     */
	private BitWriter brushBuffer = null;

	/**
	 * Deflate level for the compressed movie body. -1 selects the Deflater default, and
	 * writeCompressedBody clamps higher values to the Deflater maximum.
	 */
	private int compressionLevel = 0;

	/**
     * The real output stream while the output is buffered in memory.
     */
	private DataStream savedPosition = null; 

	/**
	 * Next object id to hand out. prepareRender and addTextField write the current value into a
	 * definition without advancing it; the writeTextObject call that places the object with index
	 * 0 then assigns that same id and advances the counter, so the two calls must stay paired.
	 */
	private int nextObjectId = 0;

	/**
     * The bounds width for this image.
     */
	private long boundsWidth = 0;

	/**
     * The bounds height for this image.
     */
	private long boundsHeight = 0;

	/**
	 * Written by writeHeader as the second of the two bytes after the frame rectangle, following a
	 * zero byte; the constructor sets it to 0x000C.
	 */
	private short flags = 0;

	/**
	 * Shared scratch buffer for one record body at a time. Each record writer rewinds it, fills it
	 * and passes it to brushBuffer.writeRecordHeader, so two records can never be built in it at
	 * once.
	 */
	private BitWriter contentStream = null;


	/**
	 * Scratch buffer that registerFont fills with a font definition before writing it through
	 * brushBuffer.
	 */
	private BitWriter fillBuffer = null;

	/**
	 * Scratch buffer for button data. writeResourceTable fills it with one entry per queued
	 * object, and writeHeaderEntries fills it with each action block; each is then appended to
	 * contentStream after its length.
	 */
	private BitWriter lineWriter = null;

	private BitWriter markerBuffer = null;


	/**
	 * Maps a font key such as "BI-Arial" (bold and italic markers plus the name) to the boxed
	 * UInt32 id of its font record, so each face is defined once per movie.
	 */
	private Hashtable fontIds = null;

	/**
	 * Screen DPI divided by 72, set once by the static block below; addTextField multiplies point
	 * sizes by it to get pixel heights.
	 */
	private static double dpiScale = 0;

	/**
	 * Graphics used to measure text and to hold the current transform and clip. It starts on a 1x1
	 * bitmap, and write replaces it with one on a bitmap of the image size.
	 */
	private Graphics pointTransform = null;

	/**
     * Bitmap of the output size behind the graphics.
     */
	private Bitmap bitmap = null;

	/**
	 * The 1x1 bitmap behind the first measuring graphics; dispose frees it unless it is the same
	 * object as bitmap.
	 */
	private Bitmap patternBitmap = null;
	/**
     * Extra parameters written into the OBJECT and EMBED tags; null when there are none.
     */
	private StringDictionary parameters = null;

	/**
     * Represent the codebase.
     */
	private String codebase = null;

	/**
     * Represent the plugins page.
     */
	private String colorName = null;

	/**
	 * Queue of pending rectangle, polygon and path draws, the same object as shapeWriter. It must
	 * be flushed before any record written directly to brushBuffer so that the stacking order in
	 * the movie matches the call order.
	 */
	private DrawCommandBuffer backend = null;

	/**
	 * Default StringFormat created in write; addTextBox uses it when the caller passes no format.
	 */
	private StringFormat brushes = null;

	/**
	 * Chart element whose label or link is being collected into a button. While it is set, placed
	 * objects without style bit 4 are queued in deferredRefs instead of written.
	 */
	private ChartElement3 activeFrame = null;

	/**
	 * Boxed UInt16 ids of objects placed while activeFrame is set. writeResourceTable turns each
	 * into a button entry, and clearPending empties the list when the next element starts.
	 */
	private ArrayList deferredRefs = null;

	/**
	 * Option bits named by TooltipOption. Bits 1, 2, 4 and 0x1000 hold the user's choices;
	 * updateFlags derives 0x100 (Tooltips), 0x200 (Unicode) and 0x800 (Compression) from them and
	 * the version, and setContent sets 0x400 once content has been given.
	 */
	private int m_flags = 0;

	/**
	 * Flash version written into the file header and the OBJECT codebase; updateFlags and
	 * requireVersion gate features on it.
	 */
	private int version = 0;

	/**
	 * Rendering offset in pixels set by setOffset. isRegionVisible shifts bounds by it, and placed
	 * objects get a matching translation when it is not empty.
	 */
	private Point origin = new Point(); 

	/**
	 * Output position of the two-byte clip depth placeholder written for the last clip layer, or 0
	 * when none is pending; endClipRegion patches it.
	 */
	private long pendingMark = 0L;

	/**
	 * True while a clip layer has been placed and not yet closed by endClipRegion.
	 */
	private boolean dirty = false; 
	/**
	 * Current clip rectangle in whole pixels, truncated from the region bounds in setClip.
	 */
	private Rectangle bounds = new Rectangle(); 
	/**
	 * True when the clip rectangle leaves part of the image out and no clip layer has been started
	 * for it yet.
	 */
	private boolean clipped = false;
	/**
	 * Font used by writeHeaderEntries to measure tooltip titles; write creates it and read
	 * disposes it.
	 */
	private Font font = null;
	/**
	 * Extra height in pixels added to a measured tooltip title before its size is passed to the
	 * tooltip script.
	 */
	private int defaultSpacing = 0;


	// constructors

	/**
     * Creates a Flash generator with tooltips on and version 5.
     */
	public FlashFrameRenderer()
	{
		// Starts with only the user tooltip bit (TooltipOption.UserTooltips); with version 5,
		// updateFlags below also turns on the derived Tooltips bit 0x100.
		m_flags = 0x00000001;
		version = 5;
		// Measuring surface for calls made before write; its single pixel is set to a fully
		// transparent color.
		patternBitmap = new Bitmap(1, 1);
		patternBitmap.setPixel(new Int32(0), new Int32(0), Color.fromArgbValues(new Int32(0), new Int32(255), new Int32(255), new Int32(255)));
		pointTransform = new ChartGraphics(Graphics.fromImage(patternBitmap));

		// Must run after m_flags and version are set, since it derives bits from both; with 1 and
		// version 5 it sets 0x100 and clears 0x200 and 0x800.
		updateFlags();
		flags = 0x000C;
		// 0 stays reserved: cacheImage and writeObjectHeader read an id or index of 0 as a request
		// for a new one.
		nextObjectId = 1;

		// -1 stands for the Deflater default level.
		compressionLevel = -1;
		// Identity scale until a transform is applied; getScale averages the two.
		scaleY = 1;
		scaleX = scaleY;
		transform = new Matrix(); 
		// Passed to the DrawCommandBuffer when write creates it.
		flatness = 0;

		// Default codebase and plugins-page addresses for the generated HTML; read appends a
		// #Version part to the codebase only when it holds no '#'.
		codebase = "http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab";
		colorName = "http://www.macromedia.com/shockwave/download/index.cgi?P1_Prod_Version=ShockwaveFlash";
	}



	/**
	 * Returns a fixed value; it does not read m_flags or the value given to setFlags.
	 */
	public int getFlags()
	{
		return 49283;
	}


	/**
	 * The Flash MIME type, the same string read writes as the EMBED type attribute.
	 */
	public  String getDisplayName()
	{
		return "application/x-shockwave-flash";
	}


	public  String getFileExtension()
	{
		return "swf";
	}


	/**
	 * No parent is kept, and setParent ignores its argument.
	 */
	public  FrameListener getParent()
	{
		return null;
	}


	public  void setParent(FrameListener value)
	{}


	public  String getOutputType()
	{
		return "flash";
	}

	public  String getClassType()
	{
		return "Flash";
	}


	/**
     * Gets the output canvas.
     */
	public  Graphics getCanvas()
	{
		// Returns the live measuring graphics, not a copy; after write it draws on the full-size
		// bitmap.
		return pointTransform;
	}

	/**
     * Sets the output canvas.
     * @param value The property value to use.
     */
	public  void setCanvas(Graphics value)
	{
		// The current transform and clip live on this graphics, so replacing it replaces them too;
		// dispose will dispose whatever is set here.
		pointTransform = value;
	}

	/** 
     * Gets the context object associated with this drawing surface.
     * @return The property value.
     */
	public  Object getContent()
	{
		return content;
	}	

	/** 
     * Sets the context object associated with this drawing surface.
     * <br>
     * The frame is kept only if it has a label (when labels are on) or a named target.
     * @param value The value to set.
     */
	public  void setContent(Object value)
	{
		// Closes the button of the previous element first, flushing queued drawing so that drawing
		// is counted for that element.
		endFrame(true);

		content = value;

		if(value != null)
		{	   
			// Records that content was given at least once; writeTooltipSprites writes the tooltip
			// script and clip only when this bit is set.
			m_flags |= 0x400;

			activeFrame = (value instanceof ChartElement3)? (ChartElement3) value : null;

			if(activeFrame == null)
			{
				// Non-element content is converted through host; a null result leaves no active
				// frame and skips the checks below.
				activeFrame = host.convert( value );
				if(activeFrame == null)
					return;
			}

			boolean valid = false;
			// A non-empty label counts only when the Tooltips bit 0x100 is on; otherwise only a
			// link can make the element a button.
			if((m_flags & 0x100) != 0)
			{
				String curLabel = activeFrame.getLabel(0);
				if(curLabel != null && com.belnevo.sfxnet.System.String.getLength(curLabel) != 0)
					valid = true;
			}
			if(!valid)
			{
				// Item data slot 2 holds the link; a TargetInfo with a non-null name makes the
				// element a button even without a label.
				Object temp = activeFrame.getItemData(2);
				TargetInfo ti = (temp instanceof TargetInfo) ? (TargetInfo) temp : null;
				if(ti != null && ti.getName() != null)
					valid = true;
			}
			// An element with neither a usable label nor a link gets no button, so the drawing
			// that follows is written normally.
			if(!valid)
				activeFrame = null;
			else
			{
				// Ids queued for an earlier element are dropped before collecting the ones for
				// this element.
				clearPending();
			}
		}
	}	

	public  ValueFactory getHost()
	{
		return host;
	}


	public  void setHost(ValueFactory value)
	{
		host = value;
	}


	/**
     * Gets the capabilities of the output surface.
     */
	public  int getCaps()
	{
		// Fixed capability value; no setting changes it.
		return 3;
	}


	public  int getOutputMode()
	{
		return options;
	}


	public  void setOutputMode(int value)
	{
		options = value;
	}


	// ------------------------- Clipping and Matrix Control ----------------

	/**
     * Gets the clip region for the canvas.
     */
	public  Region getClip()
	{
		return new Region(pointTransform.getClip());
	}

	/**
     * Sets the clip region for the canvas.
     */
	public  void setClip(Region value)
	{
		// A null region only resets the graphics clip; dirty, clipped and the stored rectangle
		// keep their values.
		if(value != null)
		{
			// Queued shapes are written under the old clip before it changes.
			backend.flush();
			// A clip layer opened for the old rectangle is closed by patching its depth
			// placeholder.
			if(dirty)
				endClipRegion();

			// Bounds are truncated to whole pixels: 10.7, 5.2, 99.9, 40.5 becomes 10, 5, 99, 40.
			RectangleF bounds = value.getBounds().copy();
			this.bounds.setBounds(
					(int)(bounds.getX()), 
					(int)(bounds.getY()), 
					(int)(bounds.getWidth()), 
					(int)(bounds.getHeight())
			);
			// The new rectangle has no layer yet; isRegionVisible opens one on the first draw that
			// crosses its edge.
			dirty = false;

			// Clipped unless the clip region covers the whole image.

			if(this.bounds.getLeft() <= 0 && this.bounds.getTop() <= 0 &&
					this.bounds.getRight() >= boundsWidth && this.bounds.getBottom() >= boundsHeight)
				clipped = false;
			else
				clipped = true;

			// The graphics keeps the full region for measuring and getClip, while the movie sees
			// only its bounding rectangle.
			pointTransform.setClip(value);
		}
		else
			pointTransform.resetClip();

	}

	/**
     * Gets the current transform matrix.
     */
	public  Matrix getMatrix()
	{
		// Returns a copy, so changing it affects drawing only once it is passed to setMatrix.
		return new Matrix(pointTransform.getTransform());
	}

	/**
     * Sets the current transform matrix.
     */
	public  void setMatrix(Matrix value)
	{
		pointTransform.setTransform(value);
		// Once set, transformed stays true, so even an identity matrix sends later draws through
		// the transform paths.
		transformed = true;

		// Refreshes the cached matrix and the axis scales that pens, fonts and the square shortcut
		// read.
		updateTransformBasis();
	}

	public  float getScaleX()
	{
		return scaleX;
	}

	public  float getScaleY()
	{
		return scaleY;
	}

	// The pen width scale: the mean of the two axis scales of the transform.
	public  float getScale()
	{
		// For scaleX 2 and scaleY 1 this gives 1.5.
		return (scaleX + scaleY) / 2;
	}

	/**
	 * Set by every transform call and by setState; nothing in this class clears it.
	 */
	private boolean transformed = false;
	/**
	 * Cached axis scale kept in step with the transform by updateTransformBasis and scale;
	 * addTextField and drawRectBoth read it.
	 */
	private float scaleX = 0;
	private float scaleY = 0;
	/**
	 * Copy of the graphics transform used to transform paths and to seed DrawLayer renderers;
	 * rotate, scale and translate update it together with the graphics.
	 */
	private Matrix transform = null;
	/**
	 * Curve flatness handed to the DrawCommandBuffer when write creates it; a later change does
	 * not reach that buffer.
	 */
	private float flatness = 0;
	private int frameCount = 0;
	private int frameIndex = 0;


	// ---------------------------Property Accessor Methods -------------------------

	public  boolean isTooltips()
	{
		// Reads only the user bit; whether tooltips are written also needs version 5 or later, see
		// updateFlags.
		return (m_flags & 1) !=0;
	}


	public  void setTooltips(boolean value)
	{
		if(value)
			m_flags |= 1;
		else m_flags &= ~1;

		// Recomputes the derived Tooltips bit; with version 4 the user bit stays set but tooltips
		// stay off.
		updateFlags();
	}


	/**
     * Gets a value to determine whether compression is used for this SWF image.  Defaults to false.
     * @return The property value.
     */
	public  boolean isCompression()
	{
		// Reads only the user bit; the movie is compressed only when the version is 6 or later as
		// well.
		return (m_flags & 4) !=0;
	}	

	/**
     * Sets a value to determine whether compression is used for this SWF image.
     * @param value The value to use.
     */
	public  void setCompression(boolean value)
	{
		if(value)
			m_flags |= 4;
		else m_flags &= ~4;

		// Sets or clears the derived Compression bit 0x800, which write reads to decide whether to
		// hold the movie in memory, so it must be called before write.
		updateFlags();
	}	

	/**
     * Gets a value to indicate the level of data compression. 
     */
	public  int getCompressionLevel()
	{
		return compressionLevel;
	}	

	/**
     * Sets a value to indicate the level of data compression. 
     * @param value The value to use.
     */
	public  void setCompressionLevel(int value)
	{
		// -1 is accepted as the default level; 10 passes this check and writeCompressedBody lowers
		// it to the Deflater maximum of 9.
		if(value < -1 || value > 10)
			throw new ArgumentException("Compression Level must be between 0 and 10");

		compressionLevel = value;
	}	

	// Version

	public  int getVersion()
	{
		return version;
	}	

	public  void setVersion(int value)
	{
		version = value;

		// The version can switch tooltips, compression and Unicode text on or off, so it must be
		// set before write.
		updateFlags();
	}	

	// Codebase and plugins page

	public  String getCodebase() {
		return codebase;
	}

	public  void setCodebase(String value) {
		codebase = value;
	}

	public  String getPluginsPage() {
		return colorName;
	}

	public  void setPluginsPage(String value) {
		colorName = value;
	}


	public  boolean isTooltipsConstraint() 
	{
		// TooltipOption.TipsConstraint. When set, the tooltip script receives the title's size and
		// drags the tooltip within bounds that leave room for it inside the movie.
		return (m_flags & 0x1000) != 0;
	}

	public  void setTooltipsConstraint(boolean value) 
	{
		if(value)
			m_flags |= 0x1000; 
		else 
			m_flags &= ~0x1000; 
		
		updateFlags();
	}

	public  float getFlatness() {
		return flatness;
	}

	public  void setFlatness(float value) {
		flatness = value;
	}


	/**
     * Starts writing the movie to the given stream.
     * @param sink The stream where the data is recorded.
     * @param writer The HTML writer where the object is declared.
     * @param context The context where the object is declared.
     */
	public void write(DataStream sink, HtmlWriter writer, ContentReference context)
	{
		// Returns before any buffer is created, leaving the generator unchanged.
		if(sink == null)
			return;

		// Both fields name one queue, and the methods below use the two names interchangeably.
		backend = shapeWriter = new DrawCommandBuffer(flatness, this);

		TextEncoding compress = null;

		// The Unicode bit 0x200 selects UTF-8 for every string the buffers write; otherwise
		// strings are US-ASCII.
		if((m_flags & 0x200) !=0)
			compress = TextEncoding.utf8();
		else compress = new TextEncoding(StandardCharsets.US_ASCII);

		// Buffer the output in memory and keep the real stream
		if((m_flags & 0x800) !=0)
		{
			// With Compression (0x800) the body is collected in memory so writeCompressedBody can
			// deflate it once its length is known; the caller's stream receives only the 8
			// uncompressed header bytes and the deflated body.
			savedPosition = sink;
			sink = new MemoryStream();
		}
		// brushBuffer is the only writer bound to the output; the other four build record bodies
		// in memory.
		brushBuffer = new BitWriter(sink, compress);
		contentStream = new BitWriter(compress);
		fillBuffer = new BitWriter(compress);
		lineWriter = new BitWriter(compress);
		markerBuffer = new BitWriter(compress);
		fontIds = new Hashtable();
		deferredRefs = new ArrayList();
		brushes = new StringFormat();	

		// Image size in pixels; the file header and the clip coverage test in setClip use it.
		boundsWidth = context.resourceContext.getWidth();
		boundsHeight = context.resourceContext.getHeight();

		// The 1x1 measuring graphics is replaced by one on a bitmap of the image size, so clipping
		// and measuring work in the output's coordinates.
		pointTransform.dispose();
		bitmap = new Bitmap(context.resourceContext.getWidth(), context.resourceContext.getHeight());
		pointTransform = new ChartGraphics(Graphics.fromImage(bitmap));

		// Reserves header space that writeHeader fills in at the end, once the file length is
		// known.
		writePadding();

		contentStream.rewind();

		// A fixed generator string becomes the first record after the reserved header space.
		contentStream.writeCString("Generated by Chart FX (Java)");

		brushBuffer.writeRecordHeader(43, contentStream);

		// Font for measuring tooltip titles in writeHeaderEntries; read disposes it.
		font = new Font("Arial", 8.0f );
		defaultSpacing = 30;
	}


	/**
     * Finishes the movie and writes the HTML OBJECT and EMBED tags that show it.
     * @param sink The stream where the data is recorded.
     * @param writer The HTML writer where the object is declared.
     * @param context The context where the object is declared.
     */
	public void read(DataStream sink, HtmlWriter writer, ContentReference context)
	{
		if(font != null)
		{
			font.dispose();
		}

		// Only a movie that was streamed gets its closing records; with a null sink only the HTML
		// is written.
		if(sink != null)
			writeTooltipSprites();

		if(writer != null)
		{
			// The OBJECT element carries the context fragment as its id and a fixed class id.
			writer.writeFormat("<OBJECT id=\"{0}\" classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" ", new Object[]{com.belnevo.sfxnet.System.String.box(context.fragment)});
			writer.writeFormat("codebase=\"{0}", new Object[]{com.belnevo.sfxnet.System.String.box(codebase)});			

			// The version is appended only when the codebase has no '#' of its own; for version 5
			// this adds #Version=5,0,0,0.
			if(com.belnevo.sfxnet.System.String.indexOf(codebase, '#') == -1)
				writer.writeFormat("#Version={0},0,0,0", new Object[]{Int32.box(version)});

			writer.write("\" ");
			// cacheKey is written verbatim inside the opening tag, here and again in the EMBED
			// tag.
			writer.write(context.cacheKey);
			writer.writeLine(">");
			writer.writeLineFormat("<param name=\"movie\" value=\"{0}\" />", new Object[]{com.belnevo.sfxnet.System.String.box( context.getContentUrl() )});

			// Each extra parameter appears twice: as a param child of OBJECT here and as an
			// attribute of EMBED below.
			if(parameters != null)
			{
				try
				{
					Enumerator enumerator = ((Enumerable)parameters.getKeys()).getEnumerator(); 
					while(enumerator.moveNext().mValue)
					{
						String attribute = com.belnevo.sfxnet.System.String.unbox(enumerator.getCurrent());
						writer.writeLineFormat("<param name=\"{0}\" value=\"{1}\" />", new Object[]{com.belnevo.sfxnet.System.String.box(attribute), com.belnevo.sfxnet.System.String.box(parameters.get(attribute))});
					}
				}
				finally
				{}
			}
			// The EMBED tag repeats the fragment as its id and the content URL as its source.
			writer.writeFormat("<EMBED id=\"{0}\" ", new Object[]{com.belnevo.sfxnet.System.String.box(context.fragment)});
			writer.write("type=\"application/x-shockwave-flash\" ");
			writer.writeFormat("src=\"{0}\" ", new Object[]{com.belnevo.sfxnet.System.String.box(context.getContentUrl())});
			// The plugins-page address comes from colorName, which setPluginsPage sets.
			writer.writeFormat("pluginspage=\"{0}\" ", new Object[]{com.belnevo.sfxnet.System.String.box(colorName)});
			writer.write(context.cacheKey);

			if(parameters != null)
			{
				try
				{
					Enumerator enumerator = ((Enumerable)parameters.getKeys()).getEnumerator(); 
					while(enumerator.moveNext().mValue)
					{
						String attribute = com.belnevo.sfxnet.System.String.unbox(enumerator.getCurrent());
						// Attributes are written with writeLineFormat, so each one ends its own
						// line inside the EMBED tag.
						writer.writeLineFormat(" {0}=\"{1}\"", new Object[]{com.belnevo.sfxnet.System.String.box(attribute), com.belnevo.sfxnet.System.String.box(parameters.get(attribute))});
					}
				}
				finally
				{}
			}	    
			writer.writeLine(">");
			writer.writeLine("</EMBED>");
			writer.writeLine("</OBJECT>");
		}
	}

	/**
     * Has no effect for this format.
     * @param chart The parent chart object.
     */
	public void setContext(ChartComponent chart)
	{}

	/**
     * Has no effect for this format.
     */
	public void saveChartState()
	{}

	/**
     * Returns this object as the canvas.
     * @return A surface object.
     */
	public Canvas createObject(HtmlWriter writer, ContentReference context)
	{
		return this;
	}

	/** 
     * Creates a generator with the same settings.
     * @return A generator.
     */
	public  FlashFrameRenderer copy()
	{
		// The new generator runs its own constructor, so it gets fresh bitmaps and no buffers;
		// only the settings below are carried over.
		FlashFrameRenderer generator = new FlashFrameRenderer();

		// All option bits are copied, including the derived ones and the content bit 0x400.
		generator.m_flags = m_flags;

		generator.compressionLevel = compressionLevel;
		generator.version = version;

		generator.codebase = codebase;
		generator.colorName = colorName;

		// Parameters go key by key into a new dictionary, so adding or removing one later on
		// either generator does not affect the other.
		if(parameters != null)
		{
			generator. parameters = new StringDictionary();

			try
			{
				Enumerator enumerator = ((Enumerable)parameters.getKeys()).getEnumerator(); 
				while(enumerator.moveNext().mValue)
				{
					String key = com.belnevo.sfxnet.System.String.unbox(enumerator.getCurrent());
					generator.parameters.set(key, parameters.get(key));
				}
			}
			finally
			{}

		}

		return generator;
	}

	/**
     * Disposes the graphics and the bitmaps of this image.
     */
	public void dispose()
	{
		if(pointTransform != null)
		{
			pointTransform.dispose();
			pointTransform = null;
		}

		// patternBitmap is disposed only when it is not the same object as bitmap, so that bitmap
		// is not disposed twice.
		if(patternBitmap != bitmap)
		{
			patternBitmap.dispose();
			patternBitmap = null;
		}

		if(bitmap != null)
		{
			bitmap.dispose();
			bitmap = null;
		}
	}

	/**
     * Draws a line connecting the two points specified by the coordinate pairs.
     * @param pen The pen that determines the color, width, and style of the line.
     * @param x1 The x-coordinate of the first point.
     * @param y1 The y-coordinate of the first point.
     * @param x2 The x-coordinate of the second point.
     * @param y2 The y-coordinate of the second point.
     */
	private void drawLine2(Pen pen, float x1, float y1, float x2, float y2)
	{
		// Pens with caps are drawn through a layer
		if(pen.getStartCap() != 0 || pen.getEndCap() != 0)
		{
			// A capped line of zero length draws nothing.
			if(x1 == x2 && y1 == y2)
				return;

			// A zero width still gets one pixel of margin around the caps.
			float width = pen.getWidth();
			if(width == 0)
				width = 1;

			// Box of the two endpoints grown by the pen width on every side so the caps fit; a
			// line from 0,0 to 10,0 with width 2 gives -2, -2, 14, 4.
			RectangleF rect = new RectangleF();
			rect.setX( MathUtil.min(x1, x2) );
			rect.setY( MathUtil.min(y1, y2) );
			rect.setWidth( MathUtil.max(x1, x2) - rect.getX() );
			rect.setHeight( MathUtil.max(y1, y2) - rect.getY() );

			rect.inflate(width, width);

			// The layer uses the owner's cached matrix (last argument) and is shifted so the box
			// corner is its origin; render embeds the result as a bitmap.
			DrawLayer profile = new DrawLayer(this, rect.copy(), true, true);
			profile.getRenderer().drawLineF(pen, x1, y1, x2, y2);
			profile.render();
			profile.dispose();

			return;
		}
		
		// Endpoints go through the current transform and are truncated to whole pixels.
		Point start = new Point();
		Point end = new Point();
		EdgePoints dr = new EdgePoints(new PointF(x1, y1), new PointF(x2, y2), start, end);
		writeEdgePoints(dr);
		start.set(dr.firstSegments);
		end.set(dr.endPath);
		int xMin = start.getX();
		int yMin = start.getY();
		int xMax = end.getX();
		int yMax = end.getY();

		// A line that collapses to one pixel after transforming and truncation writes nothing.
		if(xMin == xMax && yMin == yMax)
			return;

		// Flush queued drawing
		backend.flush();

		// Pixel box of the endpoints; a vertical or horizontal line gives a zero width or height
		// here.
		int rectLeft = MathUtil.min(xMin, xMax);
		int rectRight = MathUtil.max(xMin, xMax);
		int rectTop = MathUtil.min(yMin, yMax);
		int rectBottom = MathUtil.max(yMin, yMax);


		Rectangle saveBounds = new Rectangle(
				rectLeft, rectTop, 
				rectRight-rectLeft, rectBottom-rectTop );	

		BrushInfo style = null;
		style = new BrushInfo();
		long startOffset = 0;
		long endOffset = 0;
		
		// Line style taken from the pen; prepareRender drops it when its color has ARGB value 0.
		PenSettings options = new PenSettings( pen, this );
				
		// Bounds go in twips; the two offsets are placeholders that prepareRender replaces with
		// the bit widths of the fill and line style indices.
		DrawRequest rr = new DrawRequest(
			boundsToTwips( saveBounds.copy() ), 
			style, null, options, startOffset, endOffset);

		// Writes the shape id, bounds and style tables into contentStream after rewinding it.
		prepareRender(rr);	    	    

		startOffset = rr.startOffset;
		endOffset = rr.endOffset;

		if(pen == null)
			return;

		// write path	    
		start.set(pointFromInts(xMin, yMin));
		// Endpoints in twips: pixel 3, 4 becomes 60, 80.
		end.set(pointFromInts(xMax, yMax));

		// Moves the pen to the start point and selects the styles, using the index widths
		// prepareRender returned.
		writeRectangle(contentStream, startOffset, endOffset, start.copy(), style, options);

		// draw path
		if(pen.getDashStyle() != 0)
		{
			// The pattern in pen-width units, alternating dash and gap lengths; it is rescaled in
			// place below.
			float[] segments = pen.getDashPattern();
			// Direction of the line; cos and sin turn each cumulative pattern distance into a
			// point along it.
			double angle = MathUtil.atan2((double)(yMax-yMin), (double)(xMax-xMin));	    
			double cos = MathUtil.cos(angle);
			double sin = MathUtil.sin(angle);
			float distance = 0;
			int index = 0; 
			boolean first = true;
			// These flags tell which way the end lies on each axis, so passing it can be detected.
			boolean right = xMax>xMin;
			boolean down = yMax>yMin;
			boolean finished = false;
			int step = 0;

			// previous is where the next dash starts; first suppresses the move-to before the
			// opening dash, which begins where the style-change record left the pen.
			Point previous = start.copy();
			Point next = new Point(0, 0);

			// Scale the dash pattern by the pen width; gaps are stretched further
			for(int i=0;i<segments.length;i++)
			{
				// Pattern lengths go to twips and are multiplied by the pen width; a 3, 1 pattern
				// with width 2 becomes 120 and 72 twips, as gaps (odd indices) get a further 1.8.
				segments[i] = toTwips(segments[i]);				
				segments[i] *= pen.getWidth();

				if(i%2 == 1)
					segments[i] *= 1.8f;
			}

			while(!finished)
			{	    
				// distance adds up from the start point, so each point is computed from start
				// rather than from the previous dash and rounding errors do not accumulate.
				distance += segments[index];

				next.setX( (int) (start.getX() + distance*cos) );
				next.setY( (int) (start.getY() + distance*sin) );

				// Passing the end on either axis finishes the line, which also covers vertical and
				// horizontal lines where one axis never moves.
				if(right)
				{	    	    
					if(next.getX() > end.getX())
						finished = true;
				}
				else if(next.getX() < end.getX())
					finished = true;

				if(down)
				{	    	    
					if(next.getY() > end.getY())
						finished = true;
				}
				else if(next.getY() < end.getY())
					finished = true;

				// The last dash or gap is cut off exactly at the end point.
				if(finished)
				{
					next.setX(end.getX());
					next.setY(end.getY());
				}
				// Even steps are dashes and odd steps are gaps: a dash draws from previous to
				// next, a gap only moves previous forward.
				if(step%2 == 0)
				{ 
					// The first dash follows the style-change record directly; each later dash
					// first moves the pen to the end of the gap.
					if(first)
						first = false;
					else writeMoveTo(contentStream, previous.copy());

					writeLine(contentStream, previous.copy(), next.copy());
				}
				else previous.set(next);

				if(finished)
					break;

				// The pattern starts over once all its entries are used.
				index++;
				if(index == segments.length)
					index = 0;

				step++;
			}
		}
		else writeLine(contentStream, start.copy(), end.copy());

		// Six zero bits end the edge records, then the buffer is padded to a whole byte.
		endPath(contentStream);
		contentStream.alignToByte();

		// The shape goes out as record 32 and is then placed by writeTextObject under the id
		// prepareRender wrote, at the next depth.
		brushBuffer.writeRecordHeader(32, contentStream);
		writeTextObject(brushBuffer, null, 0, 0, 0);
		
		return;
	}


	public  void drawLine(Pen pen, int x1, int y1, int x2, int y2)
	{	
		drawLine2(pen, x1, y1, x2, y2);
	}

	public  void drawLine(Pen pen, float x1, float y1, float x2, float y2)
	{
		drawLine2(pen, x1, y1, x2, y2);
	}

	// Drawing Commands

	private void drawOutline(Pen pen, Brush pb, float x, float y, float width, float height)
	{
		// no transform: queue the axis-aligned rectangle
		if(!transformed)
		{
			// Queued in the DrawCommandBuffer, outline before fill; nothing is written until the
			// queue is flushed.
			if(pen != null)
				backend.queueRegionOutline(
						pen, (int) x, (int) y, (int) (width), (int) (height));
			if(pb != null)
				backend.queueRegion(
					pb, 
					(int) x, (int) y, (int) (width), (int) (height));

			return;	
		}
		// transformed: use the corner points
		PointF[] points = makeRectPoints(x, y, width, height);
		// Corners come back as top-left, top-right, bottom-right, bottom-left; a horizontal top
		// edge and vertical left edge mean the transform kept the rectangle axis-aligned, so it
		// can still be queued as a rectangle.
		if(
			points[0].getY() == points[1].getY() &&
			points[0].getX() == points[3].getX())
		{
			// Width and height come from the opposite corner, so 0, 0, 10, 5 under scale 2 is
			// queued as 0, 0, 20, 10.
			if(pen != null)
				backend.queueRegionOutline(
					pen, 
					(int) points[0].getX(), 
					(int) points[0].getY(), 
					(int) (points[2].getX()-points[0].getX()), 
					(int) (points[2].getY()-points[0].getY()));
			if(pb != null)
				backend.queueRegion(
					pb, 
					(int) points[0].getX(), 
					(int) points[0].getY(), 
					(int) (points[2].getX()-points[0].getX()), 
					(int)(points[2].getY()-points[0].getY()));
		}
		else
		{
			// Any other transform makes the rectangle a four-point polygon with truncated corners.
			Point[] ar = toIntPoints(points);
			if(pen != null)
				backend.queueItemsOutline(pen, ar);
			if(pb != null)
				backend.queueItemsFill(pb, ar);
		}
	}

	/**
	 * Fill-only rectangle; drawOutline queues it with coordinates truncated to whole pixels.
	 */
	public  void fillRectangle(Brush pb, Rectangle rect)
	{	
		drawOutline(null, pb, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	public  void fillRectangle(Brush pb, RectangleF rect)
	{	
		drawOutline(null, pb, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	public  void fillRectangle(Brush pb, int x, int y, int width, int height)
	{
		drawOutline(null, pb, x, y, width, height);
	}

	public  void fillRectangle(Brush pb, float x, float y, float width, float height)
	{
		drawOutline(null, pb, x, y, width, height);
	}
	
	/**
	 * A script function's name and the text of its parameter names. createStream stores it as a
	 * BitWriter tag, and writeStreamWithHeader reads it back to write the function header.
	 */
	public static final class ActionCall  extends Object
	{
		public String name = null;
		public String[] argNames = null;

		/**
		 * Each argument is converted with stringValue(), so args must hold no null entries.
		 */
		public ActionCall(String name, Object[] args)
		{
			this.name = name;
			int count = args.length;
			argNames = new String[count];

			for(int i=0;i<count;i++)
			{
				argNames[i] = args[i].stringValue();
			}
		}

		/**
		 * Shares the argNames array with the source instead of copying it.
		 */
		@Override
		public Object copyFrom(Object other)
		{
			super.copyFrom((ActionCall) other);

			name = ((ActionCall) other).name;
			argNames = ((ActionCall) other).argNames;

			return this;
		}

	}


	/**
	 * Input and output of prepareRender: twip bounds and the fill, bitmap reference and line style
	 * to write, plus startOffset and endOffset, which prepareRender overwrites with the bit widths
	 * of the fill and line style indices that writeRectangle needs.
	 */
	private static class DrawRequest
	{
		public Rectangle bounds = new Rectangle();

		public BrushInfo fillStyle = null;
		public RenderState placedRef = null;
		public PenSettings drawOptions = null;
		public long startOffset = 0L, endOffset = 0L;

		private DrawRequest(Rectangle top, BrushInfo fillStyle, RenderState placedRef, PenSettings drawOptions, long start, long end)
		{
			// Copies the rectangle's values, so the caller may reuse its rectangle.
			this.bounds.set(top);
			this.fillStyle = fillStyle;
			this.placedRef = placedRef;
			this.drawOptions = drawOptions;
			startOffset = start;
			endOffset = end;
		}
	}

	/**
	 * Carries two float endpoints into writeEdgePoints and their transformed, truncated pixel
	 * positions out of it.
	 */
	private static class EdgePoints
	{
		public PointF startPoint = new PointF();
		public PointF endPoint = new PointF();
		public Point firstSegments = new Point(); 
		public Point endPath = new Point(); 

		private EdgePoints(PointF start, PointF end, Point endPos, Point endSegments)
		{
			startPoint.set(start);
			endPoint.set(end);
			// Keeps the caller's Point objects rather than copies, so writeEdgePoints fills the
			// caller's points directly.
			firstSegments = endPos; 
			endPath = endSegments;											
		}
	}

	/**
	 * One line through startPoint and endPoint; computeLineCoefficients stores its slope in angle
	 * and its y-intercept in endWeight.
	 */
	private static class CurveSegment
	{
		public PointF startPoint = new PointF();
		public PointF endPoint = new PointF();
		public float angle = 0;
		public float endWeight = 0; 	

		private CurveSegment(PointF a, PointF b, float angle, float weight)
		{
			this.startPoint.set(a);
			this.endPoint.set(b);
			this.angle = angle;
			this.endWeight = weight;
		}				
	}

		private static final double degreesToRadians = 0.0174533D;
		private static final int maxDepth = 20;

		// screen dpi per point (72 points per inch)
		static
		{
			// A 1x1 graphics gives the screen DPI; at 96 DPI dpiScale is 96 / 72 = 1.333.
			Graphics tempCanvas = 
				Graphics.fromImage(new Bitmap(1, 1));
			dpiScale = tempCanvas.getDpiX() / 72.0;
			tempCanvas.dispose();
		}

  /**
   * Same DrawCommandBuffer as backend; write and copyFrom set both together.
   */
  private DrawCommandBuffer shapeWriter = null;

  public void drawRects(Brush brush, Rectangle[] rects)
  {
    // Earlier queued drawing is flushed so these rectangles follow it in the movie.
    this.shapeWriter.flush();
    Rectangle[] all = rects;
    int count = rects.length;

    for(int i = 0; i < count; ++i)
    {
      Rectangle rect = all[i];
      this.drawOutline((Pen) null, brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }
  }

  public void fillBounds(Pen pen, Rectangle rect)
  {
    this.drawOutline(pen, (Brush) null, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
  }

  public void fillRectangle(Pen pen, RectangleF rect)
  {
    this.drawOutline(pen, (Brush) null, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
  }

  public void fillIntRect(Pen pen, int x, int y, int width, int height)
  {
    this.drawOutline(pen, (Brush) null, (float) x, (float) y, (float) width, (float) height);
  }

  public void fillFloatRect(Pen pen, float x, float y, float width, float height)
  {
    this.drawOutline(pen, (Brush) null, x, y, width, height);
  }

  /**
   * Height measured against the current graphics, so it follows the DPI of the bitmap set up in
   * write.
   */
  public float getFontHeight(Font font)
  {
    return font.getHeightFor(this.pointTransform);
  }

  public SizeF measureText(String text, Font font)
  {
    return this.pointTransform.measureString(text, font);
  }

  /**
   * Measured size with one pixel added to the width: text 40.2 wide gets 41.2.
   */
  private SizeF measureTextPadded(String text, Font font)
  {
    SizeF size = this.pointTransform.measureString(text, font).copy();
    size.setWidth(size.getWidth() + 1.0F);
    return size;
  }

  public void drawText(String text, Font font, Brush brush, RectangleF rect, StringFormat format)
  {
    // Null or empty text writes nothing and does not flush the queue.
    if(text != null && com.belnevo.sfxnet.System.String.getLength(text) != 0)
    {
      // Queued shapes go out first so the text stacks above them.
      shapeWriter.flush();
      addTextBox(text, font, brush, rect.copy(), format);
    }
  }

  private void drawTextAligned(String text, Font font, Brush brush, float x, float y, StringFormat format)
  {
    if(text != null && com.belnevo.sfxnet.System.String.getLength(text) != 0)
    {
      if(format == null)
      {
        format = StringFormat.getDefault();
      }

      this.shapeWriter.flush();
      SizeF textsize = this.measureTextPadded(text, font).copy();
      font.getHeight();
      float width = textsize.getWidth();
      float boxh = textsize.getHeight();
      // Without a transform the box is two pixels taller than the measured text.
      if(!this.transformed)
      {
        boxh += 2.0F;
      }

      // Alignment 1 centers on x and 2 puts the right edge at x; width 50 centered at x 100 starts
      // at 75.
      switch(format.getAlignment().mValue)
      {
      case 1:
        x -= width / 2.0F;
        break;
      case 2:
        x -= width;
        break;
      }

      // Line alignment moves y the same way: 1 centers the box on y and 2 puts its bottom at y.
      switch(format.getLineAlignment().mValue)
      {
      case 1:
        y -= boxh / 2.0F;
        break;
      case 2:
        y -= boxh;
        break;
      }

      // A null format makes addTextBox use the default format and skip its own vertical alignment,
      // since alignment was applied here.
      this.addTextBox(text, font, brush, (new RectangleF(x, y, width, boxh)).copy(), (StringFormat) null);
    }
  }

  public void drawTextAt(String text, Font font, Brush brush, float x, float y, StringFormat format)
  {
    this.drawTextAligned(text, font, brush, x, y, format);
  }

  public void drawTextAtInt(String text, Font font, Brush brush, int x, int y, StringFormat format)
  {
    this.drawTextAligned(text, font, brush, (float) x, (float) y, format);
  }

  public void drawRotatedTextInRect(String text, Font font, Brush brush, RectangleF rect, StringFormat format, float angle, PointF center)
  {
    if(text != null && com.belnevo.sfxnet.System.String.getLength(text) != 0)
    {
      this.shapeWriter.flush();
      // The layer must hold the turned text, so its size is the box around the rectangle rotated
      // about center.
      RectangleF frame = this.rotateBounds(rect.copy(), center.copy(), (double) angle).copy();
      // The layer draws without the owner's matrix, shifted so the box corner is its origin;
      // render puts the bitmap back at that box.
      DrawLayer layer = new DrawLayer(this, frame.copy(), true, false);
      layer.getRenderer().drawTextAligned(text, font, brush, rect.copy(), format, angle, center.copy());
      layer.render();
      layer.dispose();
    }
  }

  public void drawRotatedTextBox(String text, Font font, Brush brush, RectangleF rect, StringFormat format, float angle)
  {
    if(text != null && com.belnevo.sfxnet.System.String.getLength(text) != 0)
    {
      this.shapeWriter.flush();
    }
  }

  // Returns the axis-aligned box around the frame rotated by the given angle (degrees) about the center.
  private RectangleF rotateBounds(RectangleF frame, PointF center, double angle)
  {
    // Degrees to radians with the sign flipped; rotatePoint works with y pointing up, and with
    // both flips a point right of center turned by 90 ends up below it, which is clockwise on
    // screen.
    angle = -angle * 3.141592653589793D / 180.0;
    double cosa = MathUtil.cos(angle);
    double sina = MathUtil.sin(angle);
    PointF[] points = PointF.newArray(4);
    // The four corners are rotated about center, and the result is their bounding box.
    points[0].assign(this.rotatePoint((new PointF(frame.getLeft(), frame.getBottom())).copy(), center.copy(), sina, cosa));
    points[1].assign(this.rotatePoint((new PointF(frame.getLeft(), frame.getTop())).copy(), center.copy(), sina, cosa));
    points[2].assign(this.rotatePoint((new PointF(frame.getRight(), frame.getTop())).copy(), center.copy(), sina, cosa));
    points[3].assign(this.rotatePoint((new PointF(frame.getRight(), frame.getBottom())).copy(), center.copy(), sina, cosa));
    float minX = 0.0F;
    float maxX = 0.0F;
    float minY = 0.0F;
    float maxY = 0.0F;
    minX = maxX = points[0].getX();
    minY = maxY = points[0].getY();

    // A point below the minimum cannot also lie above the maximum, so one comparison per axis is
    // skipped.
    for(int i = 1; i < 4; ++i)
    {
      PointF point = points[i].copy();
      if(point.getX() < minX)
      {
        minX = point.getX();
      }
      else if(point.getX() > maxX)
      {
        maxX = point.getX();
      }

      if(point.getY() < minY)
      {
        minY = point.getY();
      }
      else if(point.getY() > maxY)
      {
        maxY = point.getY();
      }
    }

    // The input rectangle is overwritten and returned; a 10 by 4 box rotated 90 about its center
    // comes back 4 by 10.
    frame.setX(minX);
    frame.setY(minY);
    frame.setWidth(maxX - minX);
    frame.setHeight(maxY - minY);
    return frame;
  }

  public void drawTextAtPoint(String text, Font font, Brush brush, PointF position, StringFormat format, float angle)
  {
    if(text != null && com.belnevo.sfxnet.System.String.getLength(text) != 0)
    {
      if(format == null)
      {
        format = StringFormat.getDefault();
      }

      this.shapeWriter.flush();
      SizeF textsize = this.measureTextPadded(text, font).copy();
      RectangleF rect = RectangleF.EMPTY.copy();
      float x = position.getX();
      float y = position.getY();
      // Any angle other than exactly 90 or -90 places the box by alignment first and then takes
      // the box of its rotation about the anchor.
      if(angle != 90.0F && angle != -90.0F)
      {
        float width = textsize.getWidth();
        float height = textsize.getHeight();
        // Line alignment and then alignment shift the box away from the anchor, as in
        // drawTextAligned.
        switch(format.getLineAlignment().mValue)
        {
        case 1:
          y -= height / 2.0F;
          break;
        case 2:
          y -= height;
          break;
        }

        switch(format.getAlignment().mValue)
        {
        case 1:
          x -= width / 2.0F;
          break;
        case 2:
          x -= width;
          break;
        }

        RectangleF frame = (new RectangleF(x, y, width, height)).copy();
        frame = this.rotateBounds(frame, position.copy(), (double) angle);
        rect.assign(frame);
      }
      else
      {
        // Vertical text: width and height of the box are swapped.
        rect.setLocation(position);
        // The box is as wide as the text is tall and as tall as the text is long.
        rect.setWidth(textsize.getHeight());
        rect.setHeight(textsize.getWidth());
        // Line alignment shifts along x here; centered text 12 pixels tall moves the box 6 pixels
        // left.
        switch(format.getLineAlignment().mValue)
        {
        case 1:
          rect.setX(rect.getX() - textsize.getHeight() / 2.0F);
          break;
        case 2:
          rect.setX(rect.getX() - textsize.getHeight());
          break;
        }

        // At +90 the box moves right by one text height.
        if(angle == 90.0F)
        {
          rect.setX(rect.getX() + textsize.getHeight());
        }

        // Alignment shifts along y: 0 moves the box up by the full text length, 1 by half, and 2
        // leaves it starting at the anchor.
        switch(format.getAlignment().mValue)
        {
        case 0:
          rect.setY(rect.getY() - textsize.getWidth());
          break;
        case 1:
          rect.setY(rect.getY() - textsize.getWidth() / 2.0F);
          break;
        }
      }

      // The layer has no owner matrix; its renderer draws the rotated text relative to the box,
      // and render embeds the bitmap.
      DrawLayer layer = new DrawLayer(this, rect.copy(), true, false);
      layer.getRenderer().drawTextRotated(text, font, brush, position.copy(), format, angle);
      layer.render();
      layer.dispose();
    }
  }

  public void drawPolygons(Brush brush, Point[] polygons)
  {
    // Points are transformed in place in the caller's array before they are queued.
    if(this.transformed)
    {
      this.pointTransform.transformPoints(2, 0, polygons);
    }

    this.shapeWriter.writePolygon(brush, polygons);
  }

  /**
   * Truncates each coordinate toward zero: 2.9 becomes 2 and -2.9 becomes -2.
   */
  private Point[] toIntPoints(PointF[] points)
  {
    Point[] result = Point.newArray(points.length);

    for(int i = 0; i < result.length; ++i)
    {
      result[i].setLocation((int) points[i].getX(), (int) points[i].getY());
    }

    return result;
  }

  public void drawPoints(Brush brush, PointF[] points)
  {
    if(this.transformed)
    {
      this.pointTransform.transformPoints(2, 0, points);
    }

    this.shapeWriter.writePolygon(brush, this.toIntPoints(points));
  }

  public void fillPolygons(Pen pen, Point[] points)
  {
    if(this.transformed)
    {
      this.pointTransform.transformPoints(2, 0, points);
    }

    this.shapeWriter.writeFilledPolygon(pen, points);
  }

  public void fillPointsPolygon(Pen pen, PointF[] points)
  {
    if(this.transformed)
    {
      this.pointTransform.transformPoints(2, 0, points);
    }

    this.shapeWriter.writeFilledPolygon(pen, this.toIntPoints(points));
  }

  public void fillIntPolygons(Pen pen, Point[] points)
  {
    if(this.transformed)
    {
      this.pointTransform.transformPoints(2, 0, points);
    }

    this.shapeWriter.writeFilledPolygon(pen, points);
  }

  public void outlinePoints(Pen pen, PointF[] points)
  {
    if(this.transformed)
    {
      this.pointTransform.transformPoints(2, 0, points);
    }

    this.shapeWriter.writeOutlinedPolygon(pen, this.toIntPoints(points));
  }

  public void outlinePolygons(Pen pen, Point[] points)
  {
    if(this.transformed)
    {
      this.pointTransform.transformPoints(2, 0, points);
    }

    this.shapeWriter.writeOutlinedPolygon(pen, points);
  }

  private void drawRectBoth(Pen pen, Brush brush, float x, float y, float w, float h)
  {
    // Without a transform the rectangle is queued by truncated pixel position and size.
    if(!this.transformed)
    {
      if(pen != null)
      {
        this.shapeWriter.writeRectangle(pen, (int) x, (int) y, (int) w, (int) h);
      }

      if(brush != null)
      {
        this.shapeWriter.writeRectangle(brush, (int) x, (int) y, (int) w, (int) h);
      }
    }
    else if(w == h && this.scaleX == this.scaleY)
    {
      // Uniform scale on a square: only the position needs transforming.
      Point position = new Point();
      Point extent = new Point();
      EdgePoints edges = new EdgePoints(new PointF(x, y), new PointF(x + w / 2.0F, y + h / 2.0F), position, extent);
      // The top-left corner is transformed and the size multiplied by the axis scales; a 10 by 10
      // square at 5, 5 under scale 2 becomes 10, 10, 20, 20.
      this.writeEdgePoints(edges);
      position.assign(edges.firstSegments);
      extent.assign(edges.endPath);
      float scaledWidth = w * this.scaleX;
      float scaledHeight = h * this.scaleY;
      int left = position.getX();
      int top = position.getY();
      int width = (int) scaledWidth;
      int height = (int) scaledHeight;
      if(pen != null)
      {
        this.shapeWriter.writeRectangle(pen, left, top, width, height);
      }

      if(brush != null)
      {
        this.shapeWriter.writeRectangle(brush, left, top, width, height);
      }
    }
    else
    {
      // Any other case becomes a path transformed by the cached matrix and written through the
      // queue.
      GraphicsPath path = new GraphicsPath();
      path.addRectangle(x, y, w, h);
      path.transform(this.transform);
      if(pen != null)
      {
        this.shapeWriter.writePath(pen, path);
      }

      if(brush != null)
      {
        this.shapeWriter.writePath(brush, path);
      }

      path.dispose();
    }
  }

  public void drawRectOutline(Brush brush, int x, int y, int width, int height)
  {
    this.drawRectBoth((Pen) null, brush, (float) x, (float) y, (float) width, (float) height);
  }

  public void drawRectOutlineF(Brush brush, float x, float y, float width, float height)
  {
    this.drawRectBoth((Pen) null, brush, x, y, width, height);
  }

  public void fillRectFloat(Pen pen, float x, float y, float width, float height)
  {
    this.drawRectBoth(pen, (Brush) null, x, y, width, height);
  }

  public void fillRectInt(Pen pen, int x, int y, int width, int height)
  {
    this.drawRectBoth(pen, (Brush) null, (float) x, (float) y, (float) width, (float) height);
  }

  public void fillSector(Pen pen, int x, int y, int width, int height, double start, double sweep)
  {
    this.shapeWriter.writePie(pen, x, y, width, height, start, sweep);
  }

  public void fillSectorFloat(Pen pen, float x, float y, float width, float height, double start, double sweep)
  {
    this.shapeWriter.writePie(pen, x, y, width, height, start, sweep);
  }

  public void fillSectorBounds(Pen pen, Rectangle region, double start, double sweep)
  {
    this.shapeWriter.writeArc(pen, region.getX(), region.getY(), region.getWidth(), region.getHeight(), start, sweep);
  }

  public void drawSectorBounds(Brush brush, Rectangle region, double start, double sweep)
  {
    this.shapeWriter.writeArc(brush, region.getX(), region.getY(), region.getWidth(), region.getHeight(), start, sweep);
  }

  public void drawPath(Brush brush, GraphicsPath path)
  {
    GraphicsPath target = path;
    // The caller's path is left unchanged: under a transform a copy is transformed, written and
    // disposed.
    if(this.transformed)
    {
      target = (GraphicsPath) path.duplicate();
      target.transform(this.transform);
    }

    this.shapeWriter.writePath(brush, target);
    if(this.transformed)
    {
      target.dispose();
    }

  }

  public void fillPath(Pen pen, GraphicsPath path)
  {
    GraphicsPath target = path;
    if(this.transformed)
    {
      target = (GraphicsPath) path.duplicate();
      target.transform(this.transform);
    }

    this.shapeWriter.writePath(pen, target);
    if(this.transformed)
    {
      target.dispose();
    }

  }

  public void placeholderPolygons(Pen pen, Point[] points, int start, int count, float tension)
  {
  }

  /**
   * Draws the whole image at its own pixel size, with unit 2 and no attributes.
   */
  public void drawImageAt(Image image, float x, float y)
  {
    int width = image.getWidth().mValue;
    int height = image.getHeight().mValue;
    RectangleF target = new RectangleF(x, y, (float) width, (float) height);
    this.drawImageInternal(image, target.copy(), 0.0F, 0.0F, (float) width, (float) height, 2, (ImageAttributes) null);
  }

  public void drawImageAtInt(Image image, int x, int y)
  {
    int width = image.getWidth().mValue;
    int height = image.getHeight().mValue;
    RectangleF target = new RectangleF((float) x, (float) y, (float) width, (float) height);
    this.drawImageInternal(image, target.copy(), 0.0F, 0.0F, (float) width, (float) height, 2, (ImageAttributes) null);
  }

  /**
   * Stretches the whole image into target.
   */
  public void drawImageInRect(Image image, RectangleF target)
  {
    this.drawImageInternal(image, target.copy(), 0.0F, 0.0F, (float) image.getWidth().mValue, (float) image.getHeight().mValue, 2, (ImageAttributes) null);
  }

  /**
   * Draws the source region at its own size at x, y.
   */
  public void drawImageCropped(Image image, float x, float y, RectangleF source)
  {
    this.drawImageInternal(image, (new RectangleF(x, y, source.getWidth(), source.getHeight())).copy(), source.getX(), source.getY(), source.getWidth(), source.getHeight(), 2, (ImageAttributes) null);
  }

  public void drawImageRegionInt(Image image, int x, int y, Rectangle source)
  {
    float width = source.getWidth();
    float height = source.getHeight();
    this.drawImageInternal(image, (new RectangleF((float) x, (float) y, width, height)).copy(), source.getX(), source.getY(), width, height, 2, (ImageAttributes) null);
  }

  public void drawImageSlice(Image image, Rectangle target, int srcX, int srcY, int srcWidth, int srcHeight, int unit, ImageAttributes attributes)
  {
    this.drawImageInternal(image, RectangleF.fromBounds(target.copy()).copy(), (float) srcX, (float) srcY, (float) srcWidth, (float) srcHeight, unit, attributes);
  }

  public void drawImageSource(Image image, RectangleF target, float srcX, float srcY, float srcWidth, float srcHeight, int unit, ImageAttributes attributes)
  {
    this.drawImageInternal(image, target.copy(), srcX, srcY, srcWidth, srcHeight, unit, attributes);
  }

  private void drawImageInternal(Image image, RectangleF target, float srcX, float srcY, float srcWidth, float srcHeight, int unit, ImageAttributes attributes)
  {
    // An empty target (the blank cells of a placeholder border skin) leaves no mark, as on a bitmap.
    if ((int) target.getWidth() <= 0 || (int) target.getHeight() <= 0) return;
    // Queued shapes are written before the bitmap so the image stacks above them.
    this.shapeWriter.flush();
    // Id 0 makes cacheImage define a new bitmap record on every call, so an image drawn twice is
    // stored twice.
    this.cacheImage(0, image, target.copy(), srcX, srcY, srcWidth, srcHeight, unit, attributes);
  }

  public void applyTransform(Matrix matrix, int order)
  {
    this.transformed = true;
    this.pointTransform.multiplyTransform(matrix, order);
    this.updateTransformBasis();
  }

  public void rotate(float angle, int order)
  {
    this.transformed = true;
    this.pointTransform.rotateTransform(angle, order);
    // The cached matrix is rotated in step with the graphics; the axis scales keep their values.
    this.transform.rotate(angle, order);
  }

  public void scale(float x, float y, int order)
  {
    this.transformed = true;
    this.pointTransform.scaleTransform(x, y, order);
    this.transform.scale(x, y, order);
    // The axis scales are multiplied directly rather than recomputed: scale(2, 3) after the
    // identity gives scaleX 2 and scaleY 3.
    this.scaleX *= x;
    this.scaleY *= y;
  }

  // Recomputes the cached matrix and the lengths of the transformed unit vectors.
  private void updateTransformBasis()
  {
    this.transform = new Matrix(this.pointTransform.getTransform());
    // Transforms the origin and the points (0,1) and (1,0); scaleX takes the length of the first
    // transformed unit vector and scaleY the second, so a uniform scale of 2 gives 2 for both.
    PointF[] points = PointF.newArray(3);
    points[0].setLocation(0.0F, 0.0F);
    points[1].setLocation(0.0F, 1.0F);
    points[2].setLocation(1.0F, 0.0F);
    this.transform.transformPoints(points);
    this.scaleX = distance(points[0].copy(), points[1].copy());
    this.scaleY = distance(points[0].copy(), points[2].copy());
  }

  public void translate(float x, float y, int order)
  {
    this.transformed = true;
    this.pointTransform.translateTransform(x, y, order);
    // A translation changes no scale, so the axis scales stay as they are.
    this.transform.translate(x, y, order);
  }

  /**
   * Saves only the graphics state; transformed and the cached matrix are not part of it.
   */
  public GraphicsState getState()
  {
    return this.pointTransform.saveState();
  }

  public void setState(GraphicsState state)
  {
    // Restoring marks the surface transformed and recomputes the matrix and scales from the
    // restored graphics.
    this.transformed = true;
    this.pointTransform.restore(state);
    this.updateTransformBasis();
  }

  private boolean isRegionVisible(Rectangle bounds, boolean flush)
  {
    // Shifts the caller's rectangle by the origin in place before testing it.
    bounds.offset(this.origin.copy());
    // Clipped with no layer yet: a rectangle fully inside draws normally, one fully outside is
    // skipped, and one crossing the edge opens a clip layer first.
    if(this.clipped)
    {
      if(this.bounds.contains(bounds.copy()))
      {
        return true;
      }

      if(!this.bounds.intersectsWith(bounds.copy()))
      {
        return false;
      }

      this.enterClipRegion(flush);
    }
    else if(this.dirty && !this.bounds.intersectsWith(bounds.copy()))
    {
      // With a clip layer open, anything outside the clip rectangle is skipped; anything touching
      // it is drawn and the layer crops it.
      return false;
    }

    return true;
  }

  private boolean isRegionVisibleInt(int x, int y, int width, int height, boolean flush)
  {
    Rectangle bounds = (new Rectangle(x, y, width, height)).copy();
    return this.isRegionVisible(bounds, flush);
  }

  private boolean isBoundsVisible(RectangleF bounds, boolean flush)
  {
    // Float bounds are truncated to whole pixels before the test.
    Rectangle region = (new Rectangle((int) bounds.getX(), (int) bounds.getY(), (int) bounds.getWidth(), (int) bounds.getHeight())).copy();
    return this.isRegionVisible(region, flush);
  }

  private void enterClipRegion(boolean flush)
  {
    // With flush, the active element's button is written and activeFrame cleared, so the clip
    // layer and later objects are placed directly.
    if(flush)
    {
      this.endFrame(false);
    }

    // The clip shape is the clip rectangle in twips, filled with the default color.
    BrushInfo style = new BrushInfo(new SolidBrush(Color.getDefault()));
    PenSettings layer = new PenSettings();
    this.emitShapeTag(this.brushBuffer, this.boundsToTwips(this.bounds.copy()).copy(), style, null, layer, 32);
    // Style 7 sets ClipLayer, IgnoreOrigin and Button: a depth placeholder is recorded in
    // pendingMark, no origin translation is written, and the placement is written even while an
    // element is active.
    this.writeTextObject(this.brushBuffer, null, 0, 0, 7);
    // The layer is now open; setClip or writeTooltipSprites closes it by patching the placeholder.
    this.dirty = true;
    this.clipped = false;
  }

  // Patches the pending placeholder with the id of the last written object.
  private void endClipRegion()
  {
    if(this.pendingMark != 0L)
    {
      // Saving and restoring the writer state lets the patch overwrite two bytes in the middle
      // while writing resumes at the end.
      StyleSpec state = this.brushBuffer.saveState();
      this.brushBuffer.setPosition(this.pendingMark);
      // Writes nextObjectId - 1, the most recently assigned id, as the clip depth.
      this.brushBuffer.writeUInt16(this.nextObjectId - 1L);
      this.brushBuffer.restoreState(state);
      this.pendingMark = 0L;
    }
  }

  public void setOffset(int x, int y)
  {
    this.pointTransform.setRenderingOrigin(x, y);
    // Kept in pixels; placements and text layers convert it themselves.
    this.origin.setLocation(x, y);
  }

  public void notifyRegion(int elementType, ChartElement3 frame, Rectangle bounds)
  {
  }

  // Canvas's names for the members above.
  public com.belnevo.sfxnet.internal.ChartGraphics getGraphics()
  {
    // Returns the canvas as a ChartGraphics, wrapping it in a new one when it is some other
    // Graphics.
    Graphics canvas = getCanvas();
    return canvas instanceof com.belnevo.sfxnet.internal.ChartGraphics || canvas == null ? (com.belnevo.sfxnet.internal.ChartGraphics) canvas : new com.belnevo.sfxnet.internal.ChartGraphics(canvas);
  }
  public void setGraphics(com.belnevo.sfxnet.internal.ChartGraphics value) { setCanvas(value); }
  public void setFlags(int value) { setOutputMode(value); }
  public Object getUserData() { return getContent(); }
  public void setUserData(Object value) { setContent(value); }
  public ValueFactory getFormat() { return getHost(); }
  public void setFormat(ValueFactory value) { setHost(value); }
  public Region getBrush() { return getClip(); }
  public void setBrush(Region value) { setClip(value); }
  public Matrix getTransform() { return getMatrix(); }
  public void setTransform(Matrix value) { setMatrix(value); }
  public void drawRectangle(Brush brush, Rectangle rect) { fillRectangle(brush, rect); }
  public SizeF measureString(String text, Font font) { return measureText(text, font); }
  public void drawLineF(Pen pen, float x1, float y1, float x2, float y2) { drawLine(pen, x1, y1, x2, y2); }
  public void drawEllipse(Pen pen, int x, int y, int width, int height) { fillRectInt(pen, x, y, width, height); }
  public void drawEllipseF(Pen pen, float x, float y, float width, float height) { fillRectFloat(pen, x, y, width, height); }
  public void drawBounds(Pen pen, Rectangle rect) { fillBounds(pen, rect); }
  public void drawBoundsF(Pen pen, RectangleF rect) { fillRectangle(pen, rect); }
  public void fillArea(Brush brush, int x, int y, int width, int height) { fillRectangle(brush, x, y, width, height); }
  public void fillAreaF(Brush brush, float x, float y, float width, float height) { fillRectangle(brush, x, y, width, height); }
  public void fillPolygons(Brush brush, Rectangle[] rects) { drawRects(brush, rects); }
  public void drawRect(Pen pen, int x, int y, int width, int height) { fillIntRect(pen, x, y, width, height); }
  public void drawRectF(Pen pen, float x, float y, float width, float height) { fillFloatRect(pen, x, y, width, height); }
  public void drawTextAligned(String text, Font font, Brush brush, RectangleF rect, StringFormat format, float angle, PointF center) { drawRotatedTextInRect(text, font, brush, rect, format, angle, center); }
  public void drawTextRotated(String text, Font font, Brush brush, PointF position, StringFormat format, float angle) { drawTextAtPoint(text, font, brush, position, format, angle); }
  public void drawTextInBounds(String text, Font font, Brush brush, RectangleF rect, StringFormat format, float angle) { drawRotatedTextBox(text, font, brush, rect, format, angle); }
  public void fillPolygon(Brush brush, Point[] points) { drawPolygons(brush, points); }
  public void fillPolygonF(Brush brush, PointF[] points) { drawPoints(brush, points); }
  public void fillRectangleInt(Brush brush, int x, int y, int width, int height) { drawRectOutline(brush, x, y, width, height); }
  public void fillRectangleFloat(Brush brush, float x, float y, float width, float height) { drawRectOutlineF(brush, x, y, width, height); }
  public void drawArc(Pen pen, int x, int y, int width, int height, double start, double sweep) { fillSector(pen, x, y, width, height, start, sweep); }
  public void drawArcF(Pen pen, float x, float y, float width, float height, double start, double sweep) { fillSectorFloat(pen, x, y, width, height, start, sweep); }
  public void drawArcBounds(Pen pen, Rectangle region, double start, double sweep) { fillSectorBounds(pen, region, start, sweep); }
  public void fillArcBounds(Brush brush, Rectangle region, double start, double sweep) { drawSectorBounds(brush, region, start, sweep); }
  public void drawPath(Pen pen, GraphicsPath path) { fillPath(pen, path); }
  public void drawPolyline(Pen pen, Point[] points, int start, int count, float tension) { placeholderPolygons(pen, points, start, count, tension); }
  /**
   * This integer overload sets the rendering origin instead of changing the matrix.
   */
  public void translate(int x, int y) { setOffset(x, y); }
  public void drawPolygonF(Pen pen, PointF[] points) { fillPointsPolygon(pen, points); }
  public void drawImage(Image image, float x, float y) { drawImageAt(image, x, y); }
  public void drawImageBounds(Image image, RectangleF target) { drawImageInRect(image, target); }
  public void drawImageAt(Image image, float x, float y, RectangleF source) { drawImageCropped(image, x, y, source); }
  public void drawImageScaled(Image image, RectangleF target, float srcX, float srcY, float srcWidth, float srcHeight, int unit, ImageAttributes attributes) { drawImageSource(image, target, srcX, srcY, srcWidth, srcHeight, unit, attributes); }
  public void drawPolygons(Pen pen, Point[] points) { fillPolygons(pen, points); }
  public void drawPolygonsBounds(Pen pen, Point[] points) { fillIntPolygons(pen, points); }
  public void drawPolygonFloats(Pen pen, PointF[] points) { outlinePoints(pen, points); }
  public void fillPolygonPoints(Pen pen, Point[] points) { outlinePolygons(pen, points); }
  public void drawImageInt(Image image, int x, int y) { drawImageAtInt(image, x, y); }
  public void drawImageInBounds(Image image, int x, int y, Rectangle source) { drawImageRegionInt(image, x, y, source); }
  public void drawImageCropped(Image image, Rectangle target, int srcX, int srcY, int srcWidth, int srcHeight, int unit, ImageAttributes attributes) { drawImageSlice(image, target, srcX, srcY, srcWidth, srcHeight, unit, attributes); }
  public void drawMarker(int elementType, ChartElement3 frame, Rectangle bounds) { notifyRegion(elementType, frame, bounds); }
  public void skew(float x, float y, int order) { translate(x, y, order); }

  public void drawClipped(int x, int y, int width, int height, BrushInfo style, PenSettings layer)
  {
    // The visibility test may open a clip layer but leaves an active button open (flush false).
    if(this.isRegionVisibleInt(x, y, width, height, false))
    {
      // Pixels to twips: a 10 by 5 rectangle at 2, 3 becomes 200 by 100 at 40, 60.
      Rectangle bounds = this.boundsFromPixels(x, y, width, height);
      // emitShapeTag returns 0 for an empty rectangle; then nothing was defined and nothing is
      // placed.
      if(this.emitShapeTag(this.brushBuffer, bounds.copy(), style, null, layer, 32) != 0)
      {
        this.writeTextObject(this.brushBuffer, null, 0, 0, 0);
      }
    }

  }

  /**
   * The four points of a cubic curve in order; closed reports whether intersectCurveLines found
   * where the first and last control lines meet.
   */
  private static class QuadPoints
  {
    public PointF topLeft;
    public PointF topRight;
    public PointF bottomLeft;
    public PointF bottomRight;
    public boolean closed;

    private QuadPoints(PointF tl, PointF tr, PointF bl, PointF br, boolean closed)
    {
      this.topLeft = new PointF();
      this.topRight = new PointF();
      this.bottomLeft = new PointF();
      this.bottomRight = new PointF();
      this.closed = false;
      this.topLeft.assign(tl);
      this.topRight.assign(tr);
      this.bottomLeft.assign(bl);
      this.bottomRight.assign(br);
      this.closed = closed;
    }
  }

	/**
	 * Running pen position in twips. Move-to and style-change records set it, and each straight or
	 * curved edge adds its deltas, so drawPath can compute its closing edge.
	 */
	private int bandWidth = 0;
	private int bandHeight = 0;
	/**
	 * Bitmap fill for prepareRender: the bitmap id, whether it tiles, and its offset in twips, all
	 * written by writeShapeHeader.
	 */
	public static final class RenderState extends com.belnevo.sfxnet.System.Object
	{
		public int id = 0;
		/**
		 * True selects the tiled bitmap fill (0x40), false the clipped one (0x41), per FillType.
		 */
		public boolean visible = false;
		public int offsetX = 0;
		public int offsetY = 0;
		public RenderState(int id)
		{
			this.id = id;
		}
		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj)
		{
			super.copyFrom((RenderState) obj);
			this.id = ((RenderState) obj).id;
			this.visible = ((RenderState) obj).visible;
			this.offsetX = ((RenderState) obj).offsetX;
			this.offsetY = ((RenderState) obj).offsetY;
			return this;
		}
	}
	public void drawEllipse(int x, int y, int width, int height, BrushInfo style, PenSettings data)
	{
		if (!isRegionVisibleInt(x, y, width, height, false))
			return;
		Rectangle region = this.boundsFromPixels(x, y, width, height).copy();
		DrawRequest request = new DrawRequest(region, style, null, data, 0L, 0L);
		// Returns the twip box, one twip larger on each axis when there is a line.
		Size buf = prepareRender(request).copy();
		long opcodePos = request.startOffset;
		long bufferSize = request.endOffset;
		Size box = buf.copy();
		int w = box.getWidth();
		int h = box.getHeight();
		// Fractions of the box size for the eight curve steps; the outline starts at kt of the way
		// across and down, so a box 200 twips wide starting at 0 starts at x 170, and the eight
		// steps' deltas sum to zero on each axis.
		double kx = 0.1465;
		double ky = 0.207;
		double kt = 0.8535;
		int cx = (int) (region.getLeft() + kt * w);
		int cy = (int) (region.getTop() + kt * h);
		Point centerLoc = new Point(cx, cy);
		// Moves the pen to the starting point; the curve deltas that follow are relative to it.
		this.writeRectangle(contentStream, opcodePos, bufferSize, centerLoc.copy(), style, data);
		// the ellipse is approximated by eight curved edges
		writeCurveDoubles(contentStream, -kx * w, kx * h, -ky * w, 0);
		writeCurveDoubles(contentStream, -ky * w, 0, -kx * w, -kx * h);
		writeCurveDoubles(contentStream, -kx * w, -kx * h, 0, -ky * h);
		writeCurveDoubles(contentStream, 0, -ky * h, kx * w, -kx * h);
		writeCurveDoubles(contentStream, kx * w, -kx * h, ky * w, 0);
		writeCurveDoubles(contentStream, ky * w, 0, kx * w, kx * h);
		writeCurveDoubles(contentStream, kx * w, kx * h, 0, ky * h);
		writeCurveDoubles(contentStream, 0, ky * h, -kx * w, kx * h);
		endPath(contentStream);
		contentStream.alignToByte();
		brushBuffer.writeRecordHeader(32, contentStream);
		this.writeTextObject(brushBuffer, null, 0, 0, 0);
	}
	public void drawPolyline(Point[] points, BrushInfo style, PenSettings drawOptions, boolean closed)
	{
		// Pixel bounds of the points; the points themselves are converted to twips one at a time
		// below.
		Rectangle bounds = boundsOfPoints(points).copy();
		if (!isRegionVisible(bounds.copy(), false))
			return;
		int x = 0;
		bounds = boundsToTwips(bounds.copy());
		DrawRequest request = new DrawRequest(bounds, style, null, drawOptions, x, x);
		prepareRender(request).copy();
		long opcodePos = request.startOffset;
		long bufferSize = request.endOffset;
		// Starts at the first point; first is kept so a closed shape can return to it.
		Point last = pointToTwips(points[x].copy()).copy();
		Point first = last.copy();
		this.writeRectangle(contentStream, opcodePos, bufferSize, last.copy(), style, drawOptions);
		// Each segment is relative to the previous point, and writeLine writes nothing for a zero
		// delta.
		for (int i = 1; i < points.length; ++i)
		{
			Point current = pointToTwips(points[i].copy()).copy();
			this.writeLine(contentStream, last.copy(), current.copy());
			last.set(current);
		}
		if (closed)
		{
			this.writeLine(contentStream, last.copy(), first.copy());
		}
		endPath(contentStream);
		contentStream.alignToByte();
		brushBuffer.writeRecordHeader(32, contentStream);
		this.writeTextObject(brushBuffer, null, 0, 0, 0);
	}
	public void drawPath(ShapePath path, BrushInfo style, PenSettings data)
	{
		// The RectangleF from getStyle serves as the path's pixel bounds for the visibility test
		// and the twip bounds below.
		RectangleF bounds = path.getStyle().copy();
		if (!isRegionVisibleInt((int) bounds.getX(), (int) bounds.getY(), (int) bounds.getWidth(), (int) bounds.getHeight(), false))
			return;
		int x = 0;
		// 20 twips per pixel
		Rectangle twipBounds = new Rectangle((int) (bounds.getLeft() * 20.0F), (int) (bounds.getTop() * 20.0F), (int) (bounds.getWidth() * 20.0F), (int) (bounds.getHeight() * 20.0F));
		DrawRequest request = new DrawRequest(twipBounds, style, null, data, x, x);
		prepareRender(request).copy();
		long opcodePos = request.startOffset;
		long bufferSize = request.endOffset;
		// Points and their type codes, indexed in parallel.
		PointF[] positions = path.getSegments();
		short[] types = path.getIndices();
		PointF position = positions[x].copy();
		Point last = pointFromFloats(position.getX(), position.getY()).copy();
		Point first = last.copy();
		this.writeRectangle(contentStream, opcodePos, bufferSize, last.copy(), style, data);
		PointF next = position.copy();
		PointF control1 = new PointF();
		PointF control2 = new PointF();
		int i = 1;
		// Type 3 consumes three points (two controls and an end) and writes flattened curves;
		// types 1 and 129 write a straight edge; any other type writes nothing and leaves the
		// position unchanged.
		while (i < types.length)
		{
			switch (types[i])
			{
				case 3:
					control1.set(positions[i]);
					++i;
					control2.set(positions[i]);
					++i;
					next.set(positions[i]);
					// Each cubic is split into quadratic segments starting at depth 0.
					flattenBezier(contentStream, position.copy(), control1.copy(), control2.copy(), next.copy(), x);
					break;
				case 1:
				case 129:
					next.set(positions[i]);
					this.writeLine(contentStream, last.copy(), this.pointFromFloats(next.getX(), next.getY()).copy());
					break;
			}
			++i;
			position.set(next);
			// The position is kept in pixels for flattenBezier and converted to twips for
			// writeLine.
			last.set(this.pointFromFloats(position.getX(), position.getY()));
		}
		// The closing edge uses the running pen position in bandWidth and bandHeight, so it lands
		// exactly on the first point even after truncated curve deltas.
		if (path.isClosed())
		{
			this.writeLineTo(contentStream, first.getX() - bandWidth, first.getY() - bandHeight);
		}
		endPath(contentStream);
		contentStream.alignToByte();
		brushBuffer.writeRecordHeader(32, contentStream);
		this.writeTextObject(brushBuffer, null, 0, 0, 0);
	}
	/**
	 * Builds an arc path in pixel coordinates and writes it through drawPath, which tests
	 * visibility again on the path bounds.
	 */
	public void drawCurve(int x, int y, int width, int height, float angle, float extent, BrushInfo style, PenSettings data)
	{
		if (!isRegionVisibleInt(x, y, width, height, false))
			return;
		GraphicsPath arc = new GraphicsPath();
		arc.addArc(x, y, width, height, angle, extent);
		((LayoutSource) this).drawPath(new ShapePath(arc, this.backend.getScale()), style, data);
		arc.dispose();
	}
	/**
	 * Same as drawCurve with a pie-shaped path.
	 */
	public void drawCurveFilled(int x, int y, int width, int height, float angle, float extent, BrushInfo style, PenSettings data)
	{
		if (!isRegionVisibleInt(x, y, width, height, false))
			return;
		GraphicsPath arc = new GraphicsPath();
		arc.addPie(x, y, width, height, angle, extent);
		((LayoutSource) this).drawPath(new ShapePath(arc, this.backend.getScale()), style, data);
		arc.dispose();
	}
	/**
	 * Null values are stored as empty strings, so the parameter still appears in the HTML with an
	 * empty value.
	 */
	public void setVariable(String key, String value)
	{
		if (this.parameters == null)
			this.parameters = new StringDictionary();
		this.parameters.put(key, (value == null) ? "" : value);
	}
	public void removeVariable(String key)
	{
		if (this.parameters == null)
			return;
		this.parameters.remove(key);
	}
	private void writeEdgePoints(EdgePoints points)
	{
		if (this.transformed)
		{
			// Both endpoints go through the graphics transform together, and the results are
			// truncated to whole pixels.
			PointF[] transformedPoints = new PointF[]
			{ points.startPoint, points.endPoint };
			this.pointTransform.transformPoints(2, 0, transformedPoints);
			points.firstSegments.set((int) transformedPoints[0].getX(), (int) transformedPoints[0].getY());
			points.endPath.set((int) transformedPoints[1].getX(), (int) transformedPoints[1].getY());
		}
		else
		{
			points.firstSegments.set((int) points.startPoint.getX(), (int) points.startPoint.getY());
			points.endPath.set((int) points.endPoint.getX(), (int) points.endPoint.getY());
		}
	}
	/**
	 * Corners in the order top-left, top-right, bottom-right, bottom-left, mapped through the
	 * current transform; drawOutline relies on this order.
	 */
	private PointF[] makeRectPoints(float left, float top, float width, float height)
	{
		PointF[] vertices = PointF.newArray(4);
		vertices[0].set(left, top);
		vertices[1].set(left + width, top);
		vertices[2].set(left + width, top + height);
		vertices[3].set(left, top + height);
		this.pointTransform.transformPoints(2, 0, vertices);
		return vertices;
	}
	/**
	 * Rotates about center with y pointing up: dy is taken as center minus point and the result
	 * flipped back; see rotateBounds for the direction this gives.
	 */
	private PointF rotatePoint(PointF point, PointF center, double sin, double cos)
	{
		float dx = point.getX() - center.getX();
		float dy = center.getY() - point.getY();
		float x = center.getX() + (float) (dx * cos - dy * sin);
		float y = center.getY() - (float) (dy * cos + dx * sin);
		return new PointF(x, y);
	}
	private PointF offsetPoint(PointF point, float radiusX, float radiusY, double sin, double cos)
	{
		float x2 = point.getX() + (float) (radiusX * cos);
		float y2 = point.getY() - (float) (radiusY * sin);
		return new PointF(x2, y2);
	}
	private void cacheImage(int id, Image image, RectangleF position, float x, float y, float w, float h, int rotation, ImageAttributes bgColor)
	{
		// Id 0 defines a new bitmap record under the next id; a non-zero id places an existing
		// bitmap.
		if (id == 0)
		{
			id = this.nextObjectId++;
			this.defineBitmap(id, image, position.copy(), x, y, w, h, rotation, bgColor);
		}
		position = this.rectToTwips(position.copy()).copy();
		// The bitmap becomes a clipped bitmap fill (visible false) on a rectangle shape, offset to
		// the image position in twips.
		RenderState ref = new RenderState(id);
		ref.visible = false;
		ref.offsetX = (int) position.getX();
		ref.offsetY = (int) position.getY();
		// The shape is one twip larger than the image on each axis: a 10 by 10 pixel image gets a
		// 201 by 201 twip rectangle.
		position.setWidth(position.getWidth() + 1.0F);
		position.setHeight(position.getHeight() + 1.0F);
		// Record 2 carries the bitmap fill, and the shape is then placed like any other.
		this.emitShapeTag(this.brushBuffer, new Rectangle((int) position.getX(), (int) position.getY(), (int) position.getWidth(), (int) position.getHeight()).copy(), null, ref, new PenSettings(), 2);
		this.writeTextObject(brushBuffer, null, 0, 0, 0);
	}
	private void encodeBitmap(Bitmap img, int left, int top, int width, int height, DataStream output, short pixelFormat, int tagType, int bitmapType, int compression)
	{
		BufferedImage rawImg = (BufferedImage) img.getNativeImage();
		ByteArrayOutputStream bOut = new ByteArrayOutputStream();
		DeflaterOutputStream pudOut = null;
		// -1 uses the Deflater default level.
		if (compression != -1)
			pudOut = new DeflaterOutputStream(bOut, new Deflater(compression));
		else
			pudOut = new DeflaterOutputStream(bOut, new Deflater());
		try
		{
			DataOutputStream out = new DataOutputStream(pudOut);
			int minX = rawImg.getMinX();
			// The start is raised to the raster's minimum coordinates, and rows and columns are
			// capped at the image size.
			left = (minX > left) ? minX : left;
			int minY = rawImg.getMinY();
			top = (minY > top) ? minY : top;
			int rows = (rawImg.getHeight() < height) ? rawImg.getHeight() : height;
			int cols = (rawImg.getWidth() < width) ? rawImg.getWidth() : width;
			for (int y = 0; y < rows; ++y)
			{
				for (int x = 0; x < cols; ++x)
				{
					int color = rawImg.getRGB(left + x, top + y);
					// Only this pairing writes alpha-first premultiplied bytes; every other case
					// writes each pixel as one big-endian ARGB int from getRGB.
					if (pixelFormat == 5 && tagType == 36)
					{
						// alpha first, then the color channels premultiplied by alpha
						int a = (color >> 24) & 0xFF;
						int r = (color >> 16) & 0xFF;
						int g = (color >> 8) & 0xFF;
						int b = color & 0xFF;
						out.write(a);
						// Premultiplied with integer division: red 200 at alpha 128 becomes 200 ×
						// 128 / 255 = 100.
						if (a != 255) {
							out.write((r * a)/0xFF);
							out.write((g * a)/0xFF);
							out.write((b * a)/0xFF);
						} else {
							out.write(r);
							out.write(g);
							out.write(b);
						}
					}
					else
					{
						out.writeInt(color);
					}
				}
			}
			out.flush();
			// finish completes the zlib stream before bOut is read, so no compressed bytes are
			// left behind.
			pudOut.finish();
			pudOut.close();
			byte[] finalBytes = bOut.toByteArray();
			output.write(finalBytes, 0, finalBytes.length);
			out.close();
		}
		catch (IOException e)
		{
			// An IOException is only printed; the caller still writes the record with whatever
			// bytes arrived.
			e.printStackTrace();
		}
	}
	private void defineBitmap(int id, Image img, RectangleF bounds, float offsetX, float offsetY, float scaleX, float scaleY, int wrapMode, ImageAttributes bgColor)
	{
		Image oldImg = null;
		// The target size in pixels sets the stored bitmap size; scaleX and scaleY are compared
		// with it as the source width and height.
		int newWidth = (int) bounds.getWidth();
		int newHeight = (int) bounds.getHeight();
		int oldWidth = img.getWidth().mValue;
		int oldHeight = img.getHeight().mValue;
		// Record 20 by default; one pixel format below switches to 36, which also changes how
		// encodeBitmap writes pixels.
		int tagType = 20;
		int pixelFormat = 5;
		boolean tmpImg = false;
		boolean hasAlpha = (img.getPixelFormat() & 786432) != 0;
		// Metafiles, resized images and images drawn with attributes are first redrawn into a new
		// bitmap of the target size, after which the source offset is 0, 0; a 100 by 50 source
		// drawn into 50 by 25 is resampled here.
		if (img instanceof Metafile || newWidth != scaleX || newHeight != scaleY || bgColor != null)
		{
			// redraw into a bitmap of the target size
			Image newImg = new Bitmap(newWidth, newHeight);
			Graphics g = Graphics.fromImage(newImg);
			// With attributes present, the new bitmap is first filled with the transparent color.
			if (bgColor != null)
			{
				Brush bgBr = new SolidBrush(Color.getTransparent().copy());
				g.fillRectangle(bgBr, 0, 0, newWidth, newHeight);
				bgBr.dispose();
			}
			g.drawImage(img, new Rectangle(0, 0, newWidth, newHeight).copy(), (int) offsetX, (int) offsetY, (int) scaleX, (int) scaleY, 2, bgColor);
			g.dispose();
			offsetY = 0.0F;
			offsetX = offsetY;
			img = newImg;
			// Only the temporary bitmap made above is disposed, never the caller's image.
			tmpImg = true;
		}
		int format = img.getPixelFormat();
		// Each listed format keeps pixel format byte 5; only 2498570 also selects record 36.
		switch (format)
		{
			case 137224:
				pixelFormat = 5;
				break;
			case 198659:
				pixelFormat = 5;
				break;
			case 2498570:
				pixelFormat = 5;
				tagType = 36;
				break;
		}
		// Record body: id, format byte, width and height, then the deflated pixel data.
		this.contentStream.rewind();
		this.contentStream.writeInt16(id);
		this.contentStream.writeByte((short) pixelFormat);
		this.contentStream.writeUInt16(newWidth);
		this.contentStream.writeUInt16(newHeight);
		Bitmap bitmap = null;
		if (img instanceof Bitmap)
			bitmap = (Bitmap) img;
		// An image that is still not a Bitmap writes no record; the body left in contentStream is
		// discarded by the next rewind.
		if (bitmap == null)
			return;
		// The pixel data is deflated into contentStream after the header fields.
		this.encodeBitmap(bitmap, (int) offsetX, (int) offsetY, newWidth, newHeight, new FlashWriterStream(this.contentStream), (short) pixelFormat, tagType, format, -1);
		this.brushBuffer.writeRecordHeader(tagType, this.contentStream);
		if (tmpImg)
			img.dispose();
	}
	private void updateFlags()
	{
		// Tooltips (0x100) needs the user bit and version 5 or later.
		if ((this.m_flags & 1) != 0 && this.version >= 5)
		{
			this.m_flags |= 256;
		}
		else
		{
			// -257 is ~0x100, so only the Tooltips bit is cleared.
			this.m_flags &= -257;
		}
		// Compression (0x800) needs the user bit and version 6 or later; at version 5 a
		// compression request leaves the movie uncompressed.
		if ((this.m_flags & 4) != 0 && this.version >= 6)
		{
			this.m_flags |= 2048;
		}
		else
		{
			this.m_flags &= -2049;
		}
		// Unicode (0x200) is on when the user asked for it or the version is 6 or later, so
		// version 6 movies always use UTF-8.
		if ((this.m_flags & 2) != 0 || this.version >= 6)
		{
			this.m_flags |= 512;
		}
		else
		{
			this.m_flags &= -513;
		}
	}
	/**
	 * Throws NotSupportedException when version is below minVersion; the script and text writers
	 * call it on each step.
	 */
	private void requireVersion(int minVersion)
	{
		if (this.version < minVersion)
		{
			throw new NotSupportedException(com.belnevo.sfxnet.System.String.format(CultureInfo.getCurrentCulture(), "This feature requires Flash Version {0}", new com.belnevo.sfxnet.System.Object[]
			{ Int32.box(minVersion) }));
		}
	}
	private void clearPending()
	{
		this.deferredRefs.Clear();
	}
	private void endFrame(boolean force)
	{
		// force flushes the queue even without an active element, as setContent needs before
		// switching content.
		if (this.activeFrame == null && !force)
			return;
		// Queued shapes are written first so they are counted for the element being closed.
		this.backend.flush();
		if (this.activeFrame == null)
			return;
		// Writes the element's button records and then clears it, so later objects are placed
		// directly.
		this.writeHeaderEntries();
		this.activeFrame = null;
	}

	private void writeTooltipSprites()
	{
		backend.flush();

		// An open clip layer is closed before the final records.
		if (dirty)
		{
			endClipRegion();
			dirty = false;
		}

		clipped = false;

		// write tooltip sprites
		if ((m_flags & 0x100) != 0)
		{
			// Only movies that had content set write the tooltip script and clip.
			if ((m_flags & 0x400) != 0)
			{
				contentStream.rewind();

				// set tooltip sprite variables
				BitWriter tooltipStream = createStream("cfx_ht", new com.belnevo.sfxnet.System.Object[] {
						com.belnevo.sfxnet.System.String.wrap("a") });
				// Body of cfx_ht(a): sets member cfx_tt of _root.cfx_tt_po to the empty string,
				// then SetTarget /cfx_tt_po, GotoFrame 0, and SetTarget again with a null path.
				writeNamedString(tooltipStream, 0, "_root.cfx_tt_po", "cfx_tt", "");
				writeNameRef(tooltipStream, "/cfx_tt_po");
				writeIntOperand(tooltipStream, 0);
				writeNameRef(tooltipStream, null);

				// write the header and contents
				writeStreamWithHeader(contentStream, tooltipStream);
				// A zero byte ends the action list of this record.
				contentStream.writeByte((short)0x00);

				// write doaction
				brushBuffer.writeRecordHeader(12, contentStream);
				contentStream.rewind();

				BitWriter size = null;

				// create the tooltip sprite script
				if ((m_flags & 0x1000) != 0)
				{
					size = createStream("cfx_st", new com.belnevo.sfxnet.System.Object[] {
							com.belnevo.sfxnet.System.String.wrap("a"),
							com.belnevo.sfxnet.System.String.wrap("wl"),
							com.belnevo.sfxnet.System.String.wrap("hl") });
				}
				else
				{
					size = createStream("cfx_st", new com.belnevo.sfxnet.System.Object[] {
							com.belnevo.sfxnet.System.String.wrap("a") });
				}

				// set tooltip sprite variables
				writeNamedString(size, 0, "_root.cfx_tt_po.cfx_tt_mc", "cfx_tt", "");
				// Body of cfx_st: clears cfx_tt, goes to frame 1 of /cfx_tt_po, then sets cfx_tt
				// to the value of variable a (flags 1).
				writeNameRef(size, "/cfx_tt_po");
				writeIntOperand(size, 1);
				writeNameRef(size, null);
				writeNamedString(size, 1, "_root.cfx_tt_po.cfx_tt_mc", "cfx_tt", "a");

				if ((m_flags & 0x1000) != 0)
				{
					// With TipsConstraint the drag bounds are pushed: 1, 1, width minus wl and
					// height minus hl, so for an 800 by 600 movie the tooltip stays within 1, 1 to
					// 800 - wl, 600 - hl.
					writePushValue(size, false, com.belnevo.sfxnet.System.Int32.valueOf(1));
					writePushValue(size, false, com.belnevo.sfxnet.System.Int32.valueOf(1));
					writePushValue(size, false, com.belnevo.sfxnet.System.UInt32.valueOf(this.boundsWidth));
					writeOperator(size, 28, new com.belnevo.sfxnet.System.Object[] {
							com.belnevo.sfxnet.System.String.wrap("wl") });
					writeOperator(size, 11, new com.belnevo.sfxnet.System.Object[0]);

					writePushValue(size, false, com.belnevo.sfxnet.System.UInt32.valueOf(this.boundsHeight));
					writeOperator(size, 28, new com.belnevo.sfxnet.System.Object[] {
							com.belnevo.sfxnet.System.String.wrap("hl") });
					writeOperator(size, 11, new com.belnevo.sfxnet.System.Object[0]);

					// StartDrag (0x27) on cfx_tt_po with values 1 and 1; values are pushed last
					// first, so the target name ends on top.
					writeOperator(size, 39, new com.belnevo.sfxnet.System.Object[] {
							com.belnevo.sfxnet.System.String.wrap("cfx_tt_po"),
							com.belnevo.sfxnet.System.Int32.valueOf(1),
							com.belnevo.sfxnet.System.Int32.valueOf(1) });
				}
				else
				{
					// Without TipsConstraint the last value is 0 and no bounds are pushed.
					writeOperator(size, 39, new com.belnevo.sfxnet.System.Object[] {
							com.belnevo.sfxnet.System.String.wrap("cfx_tt_po"),
							com.belnevo.sfxnet.System.Int32.valueOf(1),
							com.belnevo.sfxnet.System.Int32.valueOf(0) });
				}

				// write the header and contents
				writeStreamWithHeader(contentStream, size);
				contentStream.writeByte((short)0x00);

				// write doaction
				brushBuffer.writeRecordHeader(12, contentStream);

				// add a default text field
				Rectangle textBounds = new Rectangle(0, 480 / 20, 100, 100);
				// The field's own bounds in twips are x 0, y 480, 2000 by 2000; textBounds (pixels
				// 0, 24, 100, 100) is used for the visibility test.
				Rectangle frameBounds = new Rectangle(0, 480, 2000, 2000);
				StringFormat textFormat = new StringFormat();

				Font font = new Font("Arial", 8.0f);
				// Flags 0x15 (MultiLine, AutoSize, Border) and no PlaceObject bit, so the field is
				// defined but not placed; clipped and dirty were cleared above, so it is written
				// as a record rather than a layer.
				int textId = addTextField("Default tooltip", font, StockBrushes.defaultBrush(), RectangleF.fromBounds(textBounds.copy()).copy(),
						RectangleF.fromBounds(frameBounds.copy()).copy(), textFormat, "cfx_tt", 0x15, 0.0);

				font.dispose();
				textFormat.dispose();

				// create sprite to hold text
				BitWriter objects = createObjectStream(1);
				// Inside the sprite: the text field at depth 1, then record 1 (show frame) and
				// record 0 (end); style 4 writes the placement even if an element is active.
				writeTextObject(objects, null, textId, 1, 4);
				objects.writeRecordHeader(1, null);
				objects.writeRecordHeader(0, null);
				// Appends the sprite as record 39 and returns its id from the stream's tag.
				int textObjectId = writeObjectRef(brushBuffer, objects);

				// create clip
				objects = createObjectStream(2);
				// A one-action block holding byte 0x07 (Stop in ActionCode) and the end byte, so
				// the clip stops on its first frame.
				BitWriter spriteShape = new BitWriter(brushBuffer.getEncoder());
				spriteShape.writeByte((short)0x07);
				spriteShape.writeByte((short)0x00);
				objects.writeRecordHeader(12, spriteShape);
				objects.writeRecordHeader(1, null);
				// The clip's second frame holds the text sprite named cfx_tt_mc; the scripts'
				// GotoFrame 0 and 1 switch between the empty first frame and this one.
				writeTextObject(objects, "cfx_tt_mc", textObjectId, 1, 4);
				objects.writeRecordHeader(1, null);
				objects.writeRecordHeader(0, null);
				int objectId = writeObjectRef(brushBuffer, objects);

				// place the tooltip clip
				writeTextObject(brushBuffer, "cfx_tt_po", objectId, textId - 1, 4);
			}
		}

		// show frame
		brushBuffer.writeRecordHeader(1, null);

		// write end tag
		brushBuffer.writeRecordHeader(0, null);

		int fileSize = (int)brushBuffer.getOutput().getPosition_2();

		// write the file header
		writeHeader();
	}

	// writes the shape's id, bounds and styles and returns the size to outline
	private Size prepareRender(DrawRequest request)
	{
		// A line whose color has ARGB value 0 is dropped before anything is written.
		if (!request.drawOptions.isUnset() && request.drawOptions.getColor().toArgb().mValue == 0)
		{
			request.drawOptions.clear();
		}
		// Both index widths start as bitsNeeded(1, 0); the fill width is replaced below by what
		// writeFill or writeShapeHeader returns.
		request.startOffset = BitWriter.bitsNeeded(1, 0);
		request.endOffset = BitWriter.bitsNeeded(1, 0);
		// Nothing is written when there is no line and either isEnabled is true on the fill (which
		// writeFill treats as no fill) or there is neither a fill nor a bitmap; the caller gets
		// size 0, 0.
		if (request.drawOptions.isUnset() && ((request.fillStyle != null && request.fillStyle.isEnabled()) || (request.fillStyle == null && request.placedRef == null)))
		{
			return new Size(0, 0);
		}
		contentStream.rewind();
		// The shape takes the current id without advancing it; the writeTextObject call that
		// places it assigns and advances the same id.
		contentStream.writeInt16(nextObjectId);
		writeRect(contentStream, request.bounds.copy());
		if (request.fillStyle != null)
		{
			// writeFill returns the fill count, 0 or 1, which also serves as the fill index bit
			// width.
			request.startOffset = writeFill(contentStream, request.fillStyle);
		}
		else
		{
			request.startOffset = writeShapeHeader(contentStream, request.placedRef);
		}
		writeLineStyle(contentStream, request.drawOptions);
		// Four bits each for the fill and line index widths that writeRectangle will use.
		contentStream.writeBits(request.startOffset, 4);
		contentStream.writeBits(request.endOffset, 4);
		// Size in twips, one twip larger on each axis when there is a line.
		Size textBlock = request.bounds.getSize().copy();
		if (!request.drawOptions.isUnset())
		{
			textBlock.setWidth(textBlock.getWidth() + 1);
			textBlock.setHeight(textBlock.getHeight() + 1);
		}
		return textBlock;
	}

	private int emitShapeTag(BitWriter writer, Rectangle bounds, BrushInfo brush, RenderState placedRef, PenSettings pen, int index)
	{
		// A zero width or height writes nothing and returns 0.
		if (bounds.getWidth() != 0 && bounds.getHeight() != 0)
		{
			DrawRequest request = new DrawRequest(bounds, brush, placedRef, pen, 0, 0);
			Size texturedBounds = prepareRender(request).copy();
			long shiftBits = request.startOffset;
			long strokeBits = request.endOffset;
			BitWriter payload = contentStream;
			Size size = texturedBounds.copy();
			// Starts at the top-left corner and walks right, down, left and up; a 200 by 100 twip
			// box with a line steps +201, +101, -201, -101.
			writeRectangle(contentStream, shiftBits, strokeBits, bounds.getLocation().copy(), brush, pen);
			// Widths are sized for the magnitude as a signed value, so the positive and the
			// negative step both fit.
			long xBits = BitWriter.bitsNeeded(size.getWidth(), 1);
			long yBits = BitWriter.bitsNeeded(size.getHeight(), 1);
			writeLineStep(payload, xBits, false, size.getWidth());
			writeLineStep(payload, yBits, true, size.getHeight());
			writeLineStep(payload, xBits, false, -size.getWidth());
			writeLineStep(payload, yBits, true, -size.getHeight());
			endPath(payload);
			payload.alignToByte();
			// The record type is the caller's: 32 for clip and plain shapes, 2 for image
			// rectangles.
			writer.writeRecordHeader(index, payload);
			// Returns the id written into the shape; it is not advanced here, so the caller's
			// writeTextObject places exactly this id.
			return nextObjectId;
		}
		return 0;
	}

	private int addTextBox(String text, Font font, Brush brush, RectangleF rect, StringFormat format)
	{
		// get text angle
		double angle = 0;
		float baseline = 0;

		// With a transform the angle is the direction of the rectangle's transformed top edge;
		// without one it stays 0 and the text is raised by 3 pixels.
		if (transformed)
		{
			PointF[] points = PointF.createArray(3);
			points[0].assign(rect.getLocation());
			points[1].setLocation(rect.getX() + rect.getWidth(), rect.getY());
			points[2].setLocation(rect.getX(), rect.getY() + rect.getHeight());
			pointTransform.transformPoints(2, 0, points);
			// atan2 of the top edge: a transform rotated by 90 degrees gives pi / 2.
			angle = MathUtil.atan2(points[1].getY() - points[0].getY(), points[1].getX() - points[0].getX());
		}
		else
		{
			baseline = 3;
		}

		// get text bounds
		float top = rect.getTop();

		// Without a format the default one is used and no vertical alignment is applied here.
		if (format == null)
		{
			format = this.brushes;
		}
		else
		{
			// Reference height is the larger of font height and box height, plus 2; centered text
			// measured 12 high in a 20-pixel box moves down (22 - 12) / 2 = 5.
			float height = Math.max(font.getHeight().mValue, rect.getHeight()) + 2;

			if (format.getLineAlignment().mValue != 0)
			{
				SizeF size = measureTextPadded(text, font).copy();

				if (format.getLineAlignment().mValue == 1)
				{
					top += (height - size.getHeight()) / 2.0f;
				}
				else
				{
					top += (height - size.getHeight());
				}
			}
		}

		// Field bounds in twips, two pixels wider and taller than the rectangle, raised by the
		// baseline (3 pixels, 60 twips, when untransformed).
		RectangleF textBounds = new RectangleF(rect.getX() * 20, (top - baseline) * 20, (rect.getWidth() + 2.0f) * 20, (rect.getHeight() + 2.0f) * 20);

		// add text object
		return addTextField(text, font, brush, rect.copy(), textBounds.copy(), format, null, 0x8, angle);
	}

	private int addTextField(String text, Font font, Brush fill, RectangleF rect, RectangleF rect2, StringFormat format, String name, int flags, double angle)
	{
		// The visibility test may also open a clip layer, writing any active button first.
		if (!isBoundsVisible(rect.copy(), true))
		{
			return 0;
		}

		// Inside an open clip layer, or at any angle, the text is drawn into a layer bitmap
		// instead of a text record, and 0 is returned as no field id exists.
		if (dirty || angle != 0.0)
		{
			// draw text on an additional layer
			RectangleF sourceRect = new RectangleF();
			RectangleF clipToRect = new RectangleF();
			Point oldOrigin = origin.copy();
			boolean pretransformed = false;

			if (transformed)
			{
				// bounds of the rect's corner points
				PointF[] corners = makeRectPoints(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
				float llx = corners[0].getX();
				float lly = corners[0].getY();
				float urx = corners[0].getX();
				float ury = corners[0].getY();

				for (int x = 1; x < corners.length; ++x)
				{
					float cx = corners[x].getX();
					float cy = corners[x].getY();

					if (cx < llx)
					{
						llx = cx;
					}
					else if (cx > urx)
					{
						urx = cx;
					}

					if (cy < lly)
					{
						lly = cy;
					}
					else if (cy > ury)
					{
						ury = cy;
					}
				}

				// Transformed: the layer covers the transformed box and draws with the owner's
				// matrix, while the text keeps its untransformed rectangle.
				clipToRect.assign(rect);
				sourceRect.setBounds(llx, lly, urx - llx, ury - lly);
				pretransformed = true;
			}
			else
			{
				// Untransformed: the origin is folded into the rectangle and cleared while the
				// layer is drawn, so the placed image is not offset twice; it is restored
				// afterward.
				sourceRect.assign(rect);
				sourceRect.offset(origin.getX(), origin.getY());
				origin.assign(Point.EMPTY);
				clipToRect.assign(sourceRect);
			}

			// render layer
			DrawLayer layer = new DrawLayer(this, sourceRect.copy(), true, pretransformed);
			layer.getRenderer().drawText(text, font, fill, clipToRect.copy(), format);
			layer.render();
			layer.dispose();
			origin.assign(oldOrigin);
			return 0;
		}

		// Text records require version 4 or later.
		requireVersion(4);
		// The font record is defined on first use and reused for the same face.
		long shortFontId = registerFont(font);
		byte alignment = 0;
		boolean hasAlignment = true;
		float fontSize = font.getSize().mValue;

		contentStream.rewind();

		// The field takes the current id; it is advanced either by the placement below or directly
		// when the field is not placed.
		int id = nextObjectId;
		contentStream.writeInt16(nextObjectId);

		// rect2 holds the field bounds, already in twips.
		writeRectF(contentStream, rect2.copy());
		// Record flags in order; those taken from flags are WordWrap (0x2), MultiLine (0x1),
		// AutoSize (0x4) and Border (0x10), per TextLayoutFlags.
		contentStream.writeBoolean(true);
		contentStream.writeBoolean((flags & 0x2) != 0);
		contentStream.writeBoolean((flags & 0x1) != 0);
		contentStream.writeBoolean(false);
		contentStream.writeBoolean(true);
		contentStream.writeBoolean(true);
		contentStream.writeBoolean(false);
		contentStream.writeBoolean(true);
		contentStream.writeBoolean(false);
		contentStream.writeBoolean((flags & 0x4) != 0);
		contentStream.writeBoolean(hasAlignment);
		contentStream.writeBoolean(true);
		contentStream.writeBoolean((flags & 0x10) != 0);
		contentStream.writeBits(0, 2);
		contentStream.writeBoolean(false);

		contentStream.writeUInt16(shortFontId);

		// Under a transform the font size follows the cached scaleY.
		if (transformed)
		{
			fontSize *= scaleY;
		}

		// Points to pixels, rounded: 9 points at 96 DPI gives 9 × 1.333 + 0.5 → 12 pixels, written
		// as 240 twips.
		int twipsFontSize = (int)(fontSize * dpiScale + 0.5);
		double pixelFontSize = (double)twipsFontSize / dpiScale;
		contentStream.writeUInt16(twipsFontSize * 20);

		// Only a solid brush gives the text color; any other brush uses Color.defaultColor().
		SolidBrush solid = fill instanceof SolidBrush ? (SolidBrush)fill : null;
		Color color = solid != null ? solid.getColor() : Color.defaultColor();
		color = color.copy();
		writeColor(contentStream, color.copy(), true);

		if (hasAlignment)
		{
			// align
			byte align = 0;

			// Alignment 1 is written as 2 and alignment 2 as 1; 0 stays 0.
			switch (format.getAlignment().mValue)
			{
				case 1:
					align = 2;
					break;
				case 2:
					align = 1;
					break;
			}

			contentStream.writeByte((short)align);

			// unused layout values
			contentStream.writeInt16(0);
			contentStream.writeInt16(0);
			contentStream.writeInt16(0);
			contentStream.writeInt16(0);
		}

		// name
		contentStream.writeCString(name);

		// write text
		contentStream.writeCString(text);

		contentStream.alignToByte();

		// Written as record 37.
		brushBuffer.writeRecordHeader(37, contentStream);

		// set up the text to be added to the canvas
		if ((flags & 0x08) != 0)
		{
			String objectName = null;

			// A named field is placed under its name plus "_po".
			if (name != null)
			{
				objectName = com.belnevo.sfxnet.System.String.concat(name, "_po");
			}

			if (angle != 0.0)
			{
				writeImageObject(brushBuffer, objectName, 0, 0, 0, rect2.getLocation().copy(), rect2.getLocation().copy(), SizeF.Empty.copy(), angle);
			}
			else
			{
				writeTextObject(brushBuffer, objectName, 0, 0, 0);
			}
		}
		else
		{
			// An unplaced field still uses up its id, so the next object does not take it.
			nextObjectId += 1;
		}

		return id;
	}

	/**
	 * Pixels to twips, 20 per pixel: 1.5 becomes 30.
	 */
	private float toTwips(float twips)
	{
		return twips * 20.0f;
	}

	private Rectangle boundsToTwips(Rectangle bounds)
	{
		return new Rectangle(bounds.getX() * 20, bounds.getY() * 20, bounds.getWidth() * 20, bounds.getHeight() * 20);
	}

	private RectangleF rectToTwips(RectangleF rect)
	{
		return new RectangleF(rect.getX() * 20.0f, rect.getY() * 20.0f, rect.getWidth() * 20.0f, rect.getHeight() * 20.0f);
	}

	private Rectangle boundsFromPixels(int x, int y, int width, int height)
	{
		return new Rectangle(x * 20, y * 20, width * 20, height * 20);
	}

	private Point pointToTwips(Point point)
	{
		return new Point(point.getX() * 20, point.getY() * 20);
	}

	/**
	 * Truncates after scaling: 0.06 pixels becomes 1 twip.
	 */
	private Point pointFromFloats(float x, float y)
	{
		return new Point((int)(x * 20.0f), (int)(y * 20.0f));
	}

	private Point pointFromInts(int x, int y)
	{
		return new Point(x * 20, y * 20);
	}

	private Rectangle boundsOfPoints(Point[] points)
	{
		// find the bounds of a point collection
		int x = 0;
		int y = 0;
		int right = 0;
		int bottom = 0;
		// Needs at least one point; the first seeds both minimum and maximum.
		int lx = points[0].getX();
		int lr = lx;
		int ly = points[0].getY();
		int lb = ly;

		for (int i = 1; i < points.length; ++i)
		{
			Point p = points[i].copy();

			// A point below the minimum is not tested against the maximum, which stays correct
			// because the minimum never exceeds the maximum.
			if (p.getX() < lx)
			{
				lx = p.getX();
			}
			else
			{
				lr = MathUtil.max(lr, p.getX());
			}

			if (p.getY() < ly)
			{
				ly = p.getY();
			}
			else
			{
				lb = MathUtil.max(lb, p.getY());
			}
		}

		x = lx;
		y = ly;
		right = lr;
		bottom = lb;

		// Width and height are maximum minus minimum: points 1, 2 and 4, 7 give 1, 2, 3, 5.
		return new Rectangle(x, y, right - x, bottom - y);
	}

	private void writePadding()
	{
		// pad out the header
		int bytesToWrite = 0;

		// 13 bytes when compressed, since the first 8 go straight to the real stream; 21
		// otherwise: 8 bytes of signature, version and length, 9 of frame rectangle with 15-bit
		// fields (5 + 4 × 15 = 65 bits), 2 after the rectangle and 2 of frame count.
		if ((m_flags & 0x800) != 0)
		{
			bytesToWrite = 13;
		}
		else
		{
			bytesToWrite = 21;
		}

		for (int x = 0; x < bytesToWrite; ++x)
		{
			brushBuffer.writeByte((short)0);
		}
	}

	private void writeHeader()
	{
		// write the header
		contentStream.rewind();

		// write the flash id
		if ((m_flags & 0x800) != 0)
		{
			// In compressed mode contentStream briefly writes to the caller's stream for the 8
			// uncompressed bytes, then is pointed back and rewound.
			DataStream tempPosition = contentStream.getOutput();
			contentStream.setOutput(savedPosition);
			contentStream.writeChar('C');
			contentStream.writeChar('W');
			contentStream.writeChar('S');
			contentStream.writeByte((short)this.version);
			// The length is of the whole uncompressed file: the 8 header bytes and the body.
			contentStream.writeUInt32(brushBuffer.getLength() + 8 /* file length */);
			contentStream.setOutput(tempPosition);
			contentStream.rewind();
		}
		else
		{
			contentStream.writeChar('F');
			contentStream.writeChar('W');
			contentStream.writeChar('S');
			contentStream.writeByte((short)this.version);
			// Uncompressed, brushBuffer already holds the 21 reserved bytes, so its length is the
			// file length.
			contentStream.writeUInt32(brushBuffer.getLength() /* file length */);
		}

		// Frame size in twips: 640 by 480 pixels gives 12800 by 9600.
		long width = this.boundsWidth * 20;
		long height = this.boundsHeight * 20;

		// The field width is at least 15 bits, matching the 65-bit rectangle writePadding reserved
		// room for.
		long numFillBits = MathUtil.max(MathUtil.max(BitWriter.bitsNeeded(width, 1), BitWriter.bitsNeeded(height, 1)), 15L);

		// frame size in twips
		contentStream.writeBits(numFillBits, 5);
		contentStream.writeBits(0, numFillBits);
		contentStream.writeBits(width, numFillBits);
		contentStream.writeBits(0, numFillBits);
		contentStream.writeBits(height, numFillBits);

		contentStream.alignToByte();

		// write frame rate
		contentStream.writeByte((short)0);
		contentStream.writeByte(this.flags);

		// frame count
		contentStream.writeInt16(1);

		// write the stream
		brushBuffer.writeOffsetAndData(0, contentStream);

		// Only now is the body complete, so it can be deflated.
		if ((m_flags & 0x800) != 0)
		{
			writeCompressedBody();
		}
	}

	// The compressed (CWS) movie: the body after the 8 header bytes, held in memory while the
	// movie was built, goes deflated (zlib) to the caller's stream.
	private void writeCompressedBody()
	{
		MemoryStream body = (MemoryStream) brushBuffer.getOutput();
		// Negative levels use the Deflater default; 10 is lowered to BEST_COMPRESSION, 9.
		Deflater deflater = new Deflater(compressionLevel < 0 ? Deflater.DEFAULT_COMPRESSION : Math.min(compressionLevel, Deflater.BEST_COMPRESSION));
		// The whole in-memory body, starting with the 13 header bytes just written at offset 0.
		deflater.setInput(body.getBuffer(), 0, (int) body.getLength());
		deflater.finish();
		byte[] chunk = new byte[4096];
		// Deflates in 4 KB chunks until the Deflater reports that everything has been emitted.
		while (!deflater.finished())
		{
			int n = deflater.deflate(chunk);
			savedPosition.write(chunk, 0, n);
		}
		// Frees the Deflater's native memory.
		deflater.end();
	}

	/**
	 * One entry per queued object in the button built by writeResourceTable: four zero bits, four
	 * set flags, the object id, id - 1, a zero byte and six zero bits, padded to a byte.
	 */
	private void writeSpriteHeader(BitWriter contentStream, int id)
	{
		contentStream.writeBits(0, 4);

		contentStream.writeBoolean(true);
		contentStream.writeBoolean(true);
		contentStream.writeBoolean(true);
		contentStream.writeBoolean(true);
		contentStream.writeInt16(id);
		// id - 1 matches the depth writeObjectHeader gave the object when it was queued.
		contentStream.writeUInt16(id - 1L);
		writeNoFill(contentStream);

		writeSpriteTail(contentStream);

		contentStream.alignToByte();
	}

	private void writeSpriteTail(BitWriter contentStream)
	{
		contentStream.writeBoolean(false);
		contentStream.writeBoolean(false);
		contentStream.writeBits(0, 4);
	}

	/**
	 * GetUrl (0x83) with a length of both strings plus their two terminators: url "a.htm" and
	 * window "" give 5 + 0 + 2 = 7.
	 */
	private void writeGetUrl(BitWriter contentStream, String url, String window)
	{
		contentStream.writeByte((short)0x83);
		contentStream.writeUInt16(com.belnevo.sfxnet.System.String.length(url) + com.belnevo.sfxnet.System.String.length(window) + 2);
		contentStream.writeCString(url);
		contentStream.writeCString(window);
	}

	private void writePushString(BitWriter contentStream, boolean writeHeader, com.belnevo.sfxnet.System.Object value)
	{
		String strValue = value.toString();

		// For a standalone push the length counts the type byte, the string bytes and the
		// terminator: "abc" gives 3 + 1 + 1 = 5.
		if (!writeHeader)
		{
			long length = contentStream.getEncodedLength(strValue);
			long actionLength = length + 1 + 1;

			contentStream.writeUInt16(actionLength);
		}

		// write the push type
		contentStream.writeByte((short)0x00);

		contentStream.writeCString(strValue);
	}

	private void writePushValue(BitWriter contentStream, boolean writeHeader, com.belnevo.sfxnet.System.Object value)
	{
		requireVersion(4);

		// writeHeader false writes a standalone PushData (0x96) action with its own length; true
		// writes only the type and data into an already framed push.
		if (!writeHeader)
		{
			contentStream.writeByte((short)0x96);
		}

		// A null value writes only the action byte.
		if (value == null)
		{
			return;
		}

		// Type codes 7 to 10 are pushed as integers, 13 as float, 14 as double and 18 as string;
		// before version 5 numbers are pushed as strings.
		switch (com.belnevo.sfxnet.System.Type.getTypeCode(value.getNetType()).mValue)
		{
			case 7:
			case 8:
			case 9:
			case 10:
				if (version >= 5)
				{
					if (!writeHeader)
					{
						// Length 5: the type byte and the four-byte integer.
						contentStream.writeInt16(5);
					}
					contentStream.writeByte((short)0x07);
					contentStream.writeUInt32(ValueConverter.toUInt32(value));
				}
				else
				{
					writePushString(contentStream, writeHeader, value);
				}
				break;
			case 13:
				if (version >= 5)
				{
					if (!writeHeader)
					{
						contentStream.writeInt16(5);
					}
					contentStream.writeByte((short)0x01);
					contentStream.writeFloat(com.belnevo.sfxnet.System.Single.unbox(value));
				}
				else
				{
					writePushString(contentStream, writeHeader, value);
				}
				break;
			case 14:
				if (version >= 5)
				{
					if (!writeHeader)
					{
						// Length 9: the type byte and the eight-byte double.
						contentStream.writeInt16(9);
					}
					contentStream.writeByte((short)0x06);
					contentStream.writeDouble(((com.belnevo.sfxnet.System.Double) value).mValue);
				}
				else
				{
					writePushString(contentStream, writeHeader, value);
				}
				break;
			case 18:
				writePushString(contentStream, writeHeader, value);
				break;
			default:
				// Any other type code throws InvalidValueException.
				throw new InvalidValueException("Invalid Push Data Type");
		}
	}

	/**
	 * Pushes the name and then GetVariable (0x1C), leaving the variable's value on the stack.
	 */
	private void writeGetVariable(BitWriter contentStream, String name)
	{
		requireVersion(4);
		writePushValue(contentStream, false, com.belnevo.sfxnet.System.String.wrap(name));
		contentStream.writeByte((short)0x1c);
	}

	private void writeGetMember(BitWriter contentStream, String name)
	{
		// GetMember requires version 5
		requireVersion(5);

		// split name into components
		String[] members = com.belnevo.sfxnet.System.String.split(name, new char[] {
				'.' });

		// "_root.cfx_tt_po" becomes GetVariable _root, then a push of cfx_tt_po and GetMember
		// (0x4E).
		writeGetVariable(contentStream, members[0]);

		for (int x = 1; x < members.length; ++x)
		{
			writePushValue(contentStream, false, com.belnevo.sfxnet.System.String.wrap(members[x]));
			contentStream.writeByte((short)0x4e);
		}
	}

    /**
     * SetMember (0x4F) on the object at the dotted path name, setting member value to the literal
     * pushName or, with flags bit 1 (EvalMode.ValueEval), to the value of the variable named
     * pushName.
     */
    private void writeNamedString(BitWriter writer, int flags, String name, String value, String pushName) {
        requireVersion(5);
        writeGetMember(writer, name);
        writePushValue(writer, false, com.belnevo.sfxnet.System.String.box(value));
        if ((flags & 1) != 0) {
            writeGetVariable(writer, pushName);
        } else {
            writePushValue(writer, false, com.belnevo.sfxnet.System.String.box(pushName));
        }
        writer.writeByte((short) 79);
    }

    /**
     * Pushes each array from last element to first, values1 before values2, so values2[0] ends on
     * top of the stack; each value becomes its own PushData action.
     */
    private void writeObjectArrays(BitWriter writer, com.belnevo.sfxnet.System.Object[] values1,
            com.belnevo.sfxnet.System.Object[] values2) {
        BitWriter scratch;
        boolean stdPass;

        stdPass = false;
        scratch = writer;
        if (stdPass) {
            markerBuffer.rewind();
            scratch = markerBuffer;
            writePushValue(writer, false, null);
        }

        if (values1 != null) {
            for (int i = values1.length - 1; i >= 0; i--) {
                writePushValue(scratch, stdPass, values1[i]);
            }
        }

        if (values2 != null) {
            for (int i = values2.length - 1; i >= 0; i--) {
                writePushValue(scratch, stdPass, values2[i]);
            }
        }

        if (stdPass) {
            writer.writeUInt16(scratch.getLength());
            writer.appendStream(scratch);
        }
    }

    /**
     * CallFunction (0x3D): pushes the arguments, their count and the name, so cfx_st("Sales")
     * leaves the name, 1 and "Sales" from the top down.
     */
    private void writeStringCall(BitWriter writer, String s, com.belnevo.sfxnet.System.Object[] values) {
        requireVersion(5);
        writeObjectArrays(writer, values, new com.belnevo.sfxnet.System.Object[]{
                com.belnevo.sfxnet.System.String.box(s),
                Int32.box(values.length)
        });
        writer.writeByte((short) 61);
    }

    /**
     * SetTarget (0x8B) followed by the target path as writeString writes it.
     */
    private void writeNameRef(BitWriter writer, String s) {
        writer.writeByte((short) 139);
        writer.writeString(s, true);
    }

    /**
     * GotoFrame (0x81) with a 2-byte length and the frame number.
     */
    private void writeIntOperand(BitWriter writer, int i) {
        writer.writeByte((short) 129);
        writer.writeInt16(2);
        writer.writeUInt16(i);
    }

    /**
     * Pushes values, last first, then writes the action byte i.
     */
    private void writeOperator(BitWriter writer, int i, com.belnevo.sfxnet.System.Object[] values) {
        writeObjectArrays(writer, values, null);
        writer.writeByte((short) (i));
    }

    /**
     * Writes byte 23, which ActionCode lists as Pop_V4.
     */
    private void writeReturn(BitWriter writer) {
        writer.writeByte((short) 23);
    }

    /**
     * New action buffer sharing brushBuffer's text encoding, tagged with an ActionCall so
     * writeStreamWithHeader can write the function name and parameter names.
     */
    private BitWriter createStream(String s, com.belnevo.sfxnet.System.Object[] values) {
        BitWriter writer;

        requireVersion(5);
        writer = new BitWriter(brushBuffer.getEncoder());
        writer.setTag(new ActionCall(s, values));
        return writer;
    }

    private void writeStreamWithHeader(BitWriter writer, BitWriter stream) {
        requireVersion(5);
        // DefineFunction (0x9B), then the length computed below, the name, argument count,
        // argument names, and the body length before the body.
        writer.writeByte((short) 155);
        ActionCall actionCall = (ActionCall) stream.getTag();
        // The length adds up the name bytes, plus 3 for its terminator and the 2-byte argument
        // count. Each argument adds its bytes plus a terminator. The body adds its 2-byte length
        // field and the body itself. Name "f", no arguments and a 10-byte body give 1+3+2+10 = 16.
        // getEncodedLength counts the same bytes writeCString emits.
        long layoutSpecificDescriptorCount = (long) writer.getEncodedLength(actionCall.name) + 3;
        for (String arg : actionCall.argNames) {
            layoutSpecificDescriptorCount = layoutSpecificDescriptorCount + (long) writer.getEncodedLength(arg) + 1;
        }
        layoutSpecificDescriptorCount += stream.getLength();
        layoutSpecificDescriptorCount += 2;
        writer.writeUInt16(layoutSpecificDescriptorCount);
        writer.writeCString(actionCall.name);
        writer.writeUInt16(actionCall.argNames.length);
        for (String arg1 : actionCall.argNames) {
            writer.writeCString(arg1);
        }
        writer.writeUInt16(stream.getLength());
        writer.appendStream(stream);
    }

    /**
     * Starts the button for the active element in contentStream: the current id, which is not
     * advanced here because writeTextObject later places it, a byte with only its last bit set,
     * then a length-prefixed list of the queued objects.
     */
    private void writeResourceTable() {
        contentStream.rewind();
        contentStream.writeInt16(nextObjectId);
        contentStream.writeBits(0L, 7L);
        contentStream.writeBoolean(true);
        lineWriter.rewind();
        // One entry per object placed while the element was active.
        Enumerator enumerator = deferredRefs.getEnumerator();
        while (enumerator.moveNext().mValue) {
            int id = UInt16.unbox((UInt16) enumerator.getCurrent());
            writeSpriteHeader(lineWriter, id);
        }
        // A zero byte closes the entry list.
        lineWriter.writeByte((short) (0));
        // The offset counts the list plus its own two bytes: three 7-byte entries and the end byte
        // give 22 + 2 = 24.
        long actionBlockSize = (long) lineWriter.getLength() + 2;
        contentStream.writeUInt16(actionBlockSize);
        contentStream.appendStream(lineWriter);
    }

    private void writeHeaderEntries() {
        boolean headerWritten = false;
        // A title needs the Tooltips bit; a null label turns it off for this element.
        boolean hasTitle = (m_flags & 256) != 0;
        String title = null;
        if (hasTitle) {
            title = activeFrame.getLabel(0);
            if (title == null) {
                hasTitle = false;
            }
        }
        com.belnevo.sfxnet.System.Object obj = activeFrame.getItemData(2);
        TargetInfo ti = obj instanceof TargetInfo ? (TargetInfo) obj : null;
        // A link adds an action block run on condition 8 (OverDownToOverUp in ButtonTransition)
        // that calls GetUrl.
        if (ti != null) {
            String url = ti.getName();
            if (url != null) {
                String target = ti.getTarget();
                if (target == null) {
                    target = "";
                }
                if (!headerWritten) {
                    writeResourceTable();
                    headerWritten = true;
                }
                lineWriter.rewind();
                lineWriter.writeInt16(8);
                writeGetUrl(lineWriter, url, target);
                lineWriter.writeByte((short) (0));
                long totalSize = 0;
                // The offset to the next block is written only when a title block follows;
                // otherwise 0 marks this as the last block.
                if (hasTitle) {
                    totalSize = (long) lineWriter.getLength() + 2;
                }
                contentStream.writeUInt16(totalSize);
                contentStream.appendStream(lineWriter);
            }
        }

        // Without a title the button is finished only if a link block was written; otherwise
        // nothing is emitted.
        if (!hasTitle) {
            if (headerWritten) {
                // Padding and two zero bytes, then record 34; style 4 writes the placement now
                // even though activeFrame is still set.
                contentStream.alignToByte();
                contentStream.writeInt16(0);
                brushBuffer.writeRecordHeader(34, contentStream);
                this.writeTextObject(brushBuffer, null, 0, 0, 4);
            }
            return;
        } else {
            if (!headerWritten) {
                writeResourceTable();
                headerWritten = true;
            }
            lineWriter.rewind();
            // Condition 2 (OverUpToIdle) calls cfx_ht("a"), which clears the tooltip and sends its
            // clip to frame 0.
            lineWriter.writeInt16(2);
            writeStringCall(lineWriter, "cfx_ht", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box("a")});
            lineWriter.writeByte((short) (0));
            contentStream.writeUInt16((long) lineWriter.getLength() + 2);
            contentStream.appendStream(lineWriter);
            lineWriter.rewind();
            // Condition 1 (IdleToOverUp) calls cfx_st with the title, plus its measured size when
            // TipsConstraint is set.
            lineWriter.writeInt16(1);
            if ((m_flags & 4096) != 0) {
                // Padded title size measured with the movie's font; defaultSpacing (30) is added
                // to the height.
                Size block = measureTextPadded(title, font).getBounds().getSize();
                writeStringCall(lineWriter, "cfx_st", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(title), Int32.box(block.getWidth()), Int32.box(block.getHeight() + defaultSpacing)});
            } else {
                writeStringCall(lineWriter, "cfx_st", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(title)});
            }
            lineWriter.writeByte((short) (0));
            // Offset 0: this is the last action block.
            contentStream.writeInt16(0);
            contentStream.appendStream(lineWriter);
            if (headerWritten) {
                contentStream.alignToByte();
                contentStream.writeInt16(0);
                brushBuffer.writeRecordHeader(34, contentStream);
                writeTextObject(brushBuffer, null, 0, 0, 4);
            }
            return;
        }
    }

    // Style-change shape record: a move-to followed by the selected fill and line style indices.
    private void writeRectangle(BitWriter writer, long shapeId, long penStyle, Point pos, BrushInfo brush, PenSettings pen) {
        boolean hasFill = true;
        boolean hasFumbleFinger;
        boolean hasLeftFinger;
        boolean hasRightFinger = false;
        boolean hasLine = false;
        long colorTableSize;

        // A line style is selected when the pen is set; a fill when the brush is null or its
        // isEnabled is false.
        hasFumbleFinger = !pen.isUnset();

        if (brush != null) {
            hasLeftFinger = !brush.isEnabled();
        } else {
            hasLeftFinger = true;
        }

        // After a zero bit, the five flags go out in the order hasRightFinger, hasFumbleFinger,
        // hasLeftFinger, hasLine and hasFill; hasFill is always true, so a move-to always follows.
        writer.writeBits(0L, 1L);
        writer.writeBoolean(hasRightFinger);
        writer.writeBoolean(hasFumbleFinger);
        writer.writeBoolean(hasLeftFinger);
        writer.writeBoolean(hasLine);
        writer.writeBoolean(hasFill);
        if (hasFill) {
            // The move-to needs enough bits for the larger coordinate, and the point becomes the
            // running pen position.
            colorTableSize = BitWriter.bitsNeeded(BitWriter.maxBitCount(pos.getX(), pos.getY()), 1);
            writer.writeBits(colorTableSize, 5L);
            writer.writeBits(pos.getX(), colorTableSize);
            writer.writeBits(pos.getY(), colorTableSize);
            bandWidth = pos.getX();
            bandHeight = pos.getY();
        }
        if (hasLine) {
            writer.writeBits((long) 1, shapeId);
        }

        // Index 1 is written in the fill width prepareRender returned for the fill, and in the
        // line width for the line.
        if (hasLeftFinger) {
            writer.writeBits((long) 1, shapeId);
        }

        if (hasFumbleFinger) {
            writer.writeBits((long) 1, penStyle);
        }
    }

    /**
     * Straight edge along one axis: two set bits, width - 2 in four bits, a false bit, the axis
     * bit and the signed delta; horizontal true adds the delta to bandHeight, false to bandWidth.
     */
    private void writeLineStep(BitWriter writer, long attrIndex, boolean horizontal, int delta) {
        writer.writeBits((long) (1), 1L);
        writer.writeBits((long) (1), 1L);
        // Widths are stored minus 2, so a 9-bit delta writes 7.
        writer.writeBits(attrIndex - 2, 4L);
        writer.writeBoolean(false);
        writer.writeBoolean(horizontal);
        writer.writeBits((long) delta, attrIndex);
        if (horizontal) {
            bandHeight += delta;
        } else {
            bandWidth += delta;
        }
    }

    /**
     * A style-change record with only the last flag set; the absolute position becomes the running
     * pen position.
     */
    private void writeMoveTo(BitWriter writer, Point pos) {
        writer.writeBits((long) (0), 1L);
        writer.writeBoolean(false);
        writer.writeBoolean(false);
        writer.writeBoolean(false);
        writer.writeBoolean(false);
        writer.writeBoolean(true);
        long width = BitWriter.bitsNeeded(BitWriter.maxBitCount(pos.getX(), pos.getY()), 1);
        writer.writeBits(width, 5L);
        writer.writeBits((long) pos.getX(), width);
        writer.writeBits((long) pos.getY(), width);
        bandWidth = pos.getX();
        bandHeight = pos.getY();
    }

    /**
     * Picks the shortest edge form: a single-axis step when one delta is zero, nothing when both
     * are, otherwise a line with both deltas.
     */
    private void writeLine(BitWriter writer, Point from, Point to) {
        int stepX;
        long colorIndex;

        colorIndex = 0;
        stepX = 0;
        int deltaY = to.getY() - from.getY();
        int deltaX = to.getX() - from.getX();
        if (deltaX == 0) {
            if (deltaY != 0) {
                colorIndex = BitWriter.bitsNeeded(MathUtil.abs(deltaY), 1);
                writeLineStep(writer, colorIndex, true, deltaY);
            }
            return;
        }
        if (deltaY == 0) {
            stepX = to.getX() - from.getX();
            colorIndex = BitWriter.bitsNeeded(MathUtil.abs(stepX), 1);
            writeLineStep(writer, colorIndex, false, stepX);
            return;
        }
        writeLineTo(writer, deltaX, deltaY);
    }

    /**
     * Straight edge with both deltas in one width: from 0, 0 to 300, -40 uses the bits needed for
     * 300.
     */
    private void writeLineTo(BitWriter writer, int deltaX, int deltaY) {
        long layerCount = BitWriter.bitsNeeded(MathUtil.max(MathUtil.abs(deltaX),
                MathUtil.abs(deltaY)), 1);
        writer.writeBits((long) (1), 1L);
        writer.writeBits((long) (1), 1L);
        writer.writeBits(layerCount - 2, 4L);
        // The true bit means both deltas follow.
        writer.writeBoolean(true);
        writer.writeBits((long) deltaX, layerCount);
        writer.writeBits((long) deltaY, layerCount);
        bandWidth += deltaX;
        bandHeight += deltaY;
    }

    /**
     * Curved edge of control and anchor deltas; an all-zero curve writes nothing.
     */
    private void writeBezierStep(BitWriter writer, int cx1, int cy1, int cx2, int cy2) {

        if (cx1 != 0 || cy1 != 0 || cx2 != 0 || cy2 != 0) {
            long width;
            writer.writeBits((long) (1), 1L);
            writer.writeBits((long) (0), 1L);
            width = BitWriter.bitsNeeded(BitWriter.maxBitCount4(cx1, cy1, cx2, cy2), 1);
            writer.writeBits(width - 2, 4L);
            writer.writeBits((long) cx1, width);
            writer.writeBits((long) cy1, width);
            writer.writeBits((long) cx2, width);
            writer.writeBits((long) cy2, width);
            // The pen ends at the sum of both deltas on each axis.
            bandWidth += cx1 + cx2;
            bandHeight += cy1 + cy2;
        }
    }

    private float distance(PointF p1, PointF p2) {
        float x1;
        float y1;
        float x2;
        float y2;

        x1 = p1.getX();
        y1 = p1.getY();
        x2 = p2.getX();
        y2 = p2.getY();
        return (float) (MathUtil.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2)));
    }

    /**
     * Slope and y-intercept: through 0, 1 and 2, 5 the slope is 2 and the intercept 1;
     * intersectCurveLines checks for vertical lines before calling it.
     */
    private void computeLineCoefficients(CurveSegment curve) {
        curve.angle = (curve.endPoint.getY() - curve.startPoint.getY()) / (curve.endPoint.getX() - curve.startPoint.getX());
        curve.endWeight = curve.startPoint.getY() - curve.startPoint.getX() * curve.angle;
    }

    /**
     * Finds where the line through the first two points meets the line through the last two, used
     * as the quadratic control point; closed is false when the lines are parallel or both
     * vertical.
     */
    private PointF intersectCurveLines(QuadPoints points) {
        float x;
        CurveSegment curve1;
        CurveSegment curve2;

        float angle1 = 0;
        float endWeight1 = 0;
        float angle2 = 0;
        float endWeight2 = 0;

        // Both lines have a slope, so they are intersected by equating slope × x + intercept.
        if (points.topLeft.getX() != points.topRight.getX() && points.bottomLeft.getX() != points.bottomRight.getX()) {
            curve1 = new CurveSegment(points.topLeft, points.topRight, angle1, endWeight1);
            computeLineCoefficients(curve1);
            angle1 = curve1.angle;
            endWeight1 = curve1.endWeight;
            curve2 = new CurveSegment(points.bottomLeft, points.bottomRight, angle2, endWeight2);
            computeLineCoefficients(curve2);
            angle2 = curve2.angle;
            endWeight2 = curve2.endWeight;
            if (angle1 == angle2) {
                points.closed = false;
                return PointF.EMPTY;
            }
            // For y = 2x + 1 and y = -x + 7: x = (7 - 1) / (2 + 1) = 2, and y = 5 below.
            x = (endWeight2 - endWeight1) / (angle1 - angle2);
        } else if (points.bottomLeft.getX() != points.bottomRight.getX()) {
            curve1 = new CurveSegment(points.bottomLeft, points.bottomRight, angle1, endWeight1);
            computeLineCoefficients(curve1);
            angle1 = curve1.angle;
            endWeight1 = curve1.endWeight;
            x = points.topLeft.getX();
        } else {
            // Both lines vertical: there is no single crossing point.
            if (points.topLeft.getX() == points.topRight.getX()) {
                points.closed = false;
                return PointF.EMPTY;
            }
            curve1 = new CurveSegment(points.topLeft, points.topRight, angle1, endWeight1);
            computeLineCoefficients(curve1);
            angle1 = curve1.angle;
            endWeight1 = curve1.endWeight;
            x = points.bottomLeft.getX();
        }
        float y = angle1 * x + endWeight1;
        points.closed = true;
        return new PointF(x, y);
    }

    /**
     * Weighted average of four points with a shared divisor; every call in this class passes
     * weights that add up to the divisor.
     */
    private PointF weightedPoint(float tl, PointF a, float tr, PointF b, float bl, PointF c, float br, PointF d, float divisor) {
        float x;
        float y;

        x = (tl * a.getX() + tr * b.getX() + bl * c.getX() + br * d.getX()) / divisor;
        y = (tl * a.getY() + tr * b.getY() + bl * c.getY() + br * d.getY()) / divisor;
        return new PointF(x, y);
    }

    /**
     * Splits the cubic at t = 0.5 by repeated halving: results 0 and 1 are the first half's
     * controls, 2 the point on the curve, 3 and 4 the second half's controls.
     */
    private PointF[] splitBezier(PointF a, PointF b, PointF c, PointF d) {
        PointF[] results;
        float divisor1 = 2;
        float divisor2 = 4;
        float divisor3 = 8;
        results = PointF.createArray(5);
        results[0].set(weightedPoint(1, a.copy(), 1, b.copy(), 0, c.copy(), 0, d.copy(), divisor1));
        results[1].set(weightedPoint(1, a.copy(), 2, b.copy(), 1, c.copy(), 0, d.copy(), divisor2));
        results[2].set(weightedPoint(1, a.copy(), 3, b.copy(), 3, c.copy(), 1, d.copy(), divisor3));
        results[3].set(weightedPoint(0, a.copy(), 1, b.copy(), 2, c.copy(), 1, d.copy(), divisor2));
        results[4].set(weightedPoint(0, a.copy(), 0, b.copy(), 1, c.copy(), 1, d.copy(), divisor1));
        return results;
    }

    /**
     * Point on the cubic at t = 0.5: (a + 3b + 3c + d) / 8.
     */
    private PointF bezierPoint(PointF a, PointF b, PointF c, PointF d) {
        float divisor3 = 8;
        return weightedPoint(1, a.copy(), 3, b.copy(), 3, c.copy(), 1, d.copy(), divisor3);
    }

    /**
     * Point at t = 0.5 on the quadratic a, mid, b: (a + 2 × mid + b) / 4.
     */
    private PointF controlMidpoint(PointF a, PointF mid, PointF b) {
        float divisor2 = 4;
        return weightedPoint(1, a.copy(), 2, mid.copy(), 1, b.copy(), 0, PointF.EMPTY.copy(), divisor2);
    }

    // Approximates the cubic curve with quadratic segments, splitting it until one segment fits closely enough.
    private void flattenBezier(BitWriter writer, PointF c1, PointF c2, PointF c3, PointF c4, int depth) {
        PointF bezier;
        QuadPoints quadSrc;
        PointF chord;
        PointF control;
        float gap;
        PointF[] halves;

        quadSrc = new QuadPoints(c1, c2, c3, c4, false);
        bezier = intersectCurveLines(quadSrc).copy();
        boolean hasMid = quadSrc.closed;
        bezier = bezier.copy();
        // Parallel control lines give no crossing, so the chord midpoint serves as the quadratic
        // control.
        if (!hasMid) {
            bezier.setX((c1.getX() + c4.getX()) / 2);
            bezier.setY((c1.getY() + c4.getY()) / 2);
        }

        // Splitting stops at depth 4, so one cubic gives at most 16 quadratic segments.
        int maxDepth = 4;

        if (depth < maxDepth) {

            // The cubic's and the quadratic's midpoints may differ by less than one pixel; depth 0
            // splits once anyway unless they coincide.
            float tolerance = 1;

            chord = bezierPoint(c1.copy(), c2.copy(), c3.copy(), c4.copy()).copy();
            control = controlMidpoint(c1.copy(), bezier.copy(), c4.copy()).copy();
            gap = distance(chord.copy(), control.copy());
            if (gap >= tolerance || (depth == 0 && gap != 0)) {

                halves = splitBezier(c1.copy(), c2.copy(), c3.copy(), c4.copy());
                flattenBezier(writer, c1.copy(), halves[0].copy(), halves[1].copy(), halves[2].copy(), depth + 1);
                flattenBezier(writer, halves[2].copy(), halves[3].copy(), halves[4].copy(), c4.copy(), depth + 1);
                return;
            }

        }

        // Control and anchor deltas in twips, relative to the segment start: 0, 0 via 5, 5 to 10,
        // 0 gives 100, 100 then 100, -100.
        writeCurveDoubles(writer, toTwips(bezier.getX()) - toTwips(c1.getX()), toTwips(bezier.getY()) - toTwips(c1.getY()), toTwips(c4.getX()) - toTwips(bezier.getX()), toTwips(c4.getY()) - toTwips(bezier.getY()));
    }

    /**
     * Each delta is truncated toward zero before writing.
     */
    private void writeCurveDoubles(BitWriter writer, double cx1, double cy1, double cx2, double cy2) {
        writeBezierStep(writer, (int) (cx1), (int) (cy1), (int) (cx2), (int) (cy2));
    }

    /**
     * Six zero bits end the shape's edge records.
     */
    private void endPath(BitWriter writer) {
        writer.writeBits((long) (0), 6L);
        writer.alignToByte();
    }

    private long registerFont(Font font) {
        long id;

        String fontName = font.getName().mValue;
        // Key of bold and italic markers plus the name: bold Arial is "B-Arial", bold italic
        // "BI-Arial"; size is not part of the key, so one record serves every size.
        String fontVariant = com.belnevo.sfxnet.System.String.format(
                CultureInfo.getDefaultCulture(),
                "{0}{1}-{2}",
                new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(font.isBold().mValue ? "B" : ""),
                        com.belnevo.sfxnet.System.String.box(font.isItalic().mValue ? "I" : ""),
                        com.belnevo.sfxnet.System.String.box(fontName)
                });

        com.belnevo.sfxnet.System.Object existing = fontIds.get(com.belnevo.sfxnet.System.String.box(fontVariant));
        if (existing != null) {
            return UInt32.unbox((UInt32) existing);
        }
        id = nextObjectId++;
        fontIds.put(com.belnevo.sfxnet.System.String.box(fontVariant), UInt32.box(id));
        fillBuffer.rewind();
        fillBuffer.writeUInt16(id);
        // The five flags that follow depend on the Unicode bit; italic and bold come after them.
        fillBuffer.writeBoolean(false);
        if ((m_flags & 512) != 0) {
            fillBuffer.writeBoolean(false);
            fillBuffer.writeBoolean(false);
            fillBuffer.writeBoolean(true);
            fillBuffer.writeBoolean(false);
            fillBuffer.writeBoolean(false);
        } else {
            fillBuffer.writeBoolean(false);
            fillBuffer.writeBoolean(true);
            fillBuffer.writeBoolean(false);
            fillBuffer.writeBoolean(true);
            fillBuffer.writeBoolean(true);
        }
        fillBuffer.writeBoolean(font.isItalic().mValue);
        fillBuffer.writeBoolean(font.isBold().mValue);
        // A zero byte, then the name's length in encoded bytes and the name without terminator.
        fillBuffer.writeByte((short) (0));
        fillBuffer.writeByte((short) fillBuffer.getEncodedLength(fontName));
        fillBuffer.writeStringBody(fontName);
        // A zero count ends the record with no glyph data.
        fillBuffer.writeInt16(0);
        fillBuffer.alignToByte();
        // Written as record 48.
        brushBuffer.writeRecordHeader(48, fillBuffer);
        return id;
    }

    // Returns false when the object is only queued for the frame's deferred references.
    private boolean writeObjectHeader(DisplayEntry entry) {
        // Index 0 asks for the next id, at a depth one less: ids 1, 2, 3 sit at depths 0, 1, 2.
        if (entry.index == 0) {
            entry.index = nextObjectId;
            entry.depth = entry.index - 1;
            nextObjectId++;
        }
        // Written now when no element is active or the style has bit 4 (Button); otherwise the id
        // is only queued.
        if (activeFrame == null || (entry.style & (int) 4) != 0) {
            contentStream.rewind();
            boolean hasBounds = (entry.style & 1) != 0;
            boolean name = false;
            boolean color = false;
            // The origin translation is written when style bit 2 (IgnoreOrigin) is clear and the
            // origin is not empty, or when the caller already asked for a matrix.
            entry.bold = (entry.style & 2) == 0 && !origin.isEmpty() || entry.bold;
            boolean family = false;
            // Flags in order: a zero bit, hasBounds, a name flag, name and color (both false),
            // entry.bold for the matrix, a true bit, and family (false).
            contentStream.writeBits((long) (0), 1L);
            contentStream.writeBoolean(hasBounds);
            contentStream.writeBoolean(entry.name != null);
            contentStream.writeBoolean(name);
            contentStream.writeBoolean(color);
            contentStream.writeBoolean(entry.bold);
            contentStream.writeBoolean(true);
            contentStream.writeBoolean(family);
            // Depth, then id, two bytes each.
            contentStream.writeInt16(entry.depth);
            contentStream.writeInt16(entry.index);
            return true;
        } else {
            // Queued as a boxed UInt16 for writeResourceTable; nothing is written, and false tells
            // the caller to skip the body.
            deferredRefs.add(UInt16.box(entry.index));
            return false;
        }
    }

    /**
     * Finishes the placement begun by writeObjectHeader: optional name, optional clip depth
     * placeholder, then record 26.
     */
    private void writeObjectBody(BitWriter writer, String name, int index, int depth, int style) {
        int objType;

        boolean hasBounds = (style & 1) != 0;
        if (name != null) {
            contentStream.writeCString(name);
        }
        if (hasBounds) {
            // Where the clip depth will land in the output: the writer's position plus the bytes
            // already in contentStream; the record header's size is added below once known.
            pendingMark = writer.getOutput().getPosition_2() + contentStream.getLength();
            // Placeholder depth 1, overwritten later by endClipRegion.
            contentStream.writeInt16(1);
        }
        // writeRecordHeader returns the header's size, which shifts the placeholder by that many
        // bytes.
        objType = writer.writeRecordHeader(26, contentStream);
        if (hasBounds) {
            pendingMark += (long) objType;
        }
    }

    /**
     * Places an object: the header, a translation by the origin in twips when needed, then the
     * body; a queued object writes nothing.
     */
    private void writeTextObject(BitWriter writer, String name, int index, int depth, int style) {
        DisplayEntry entry = new DisplayEntry((writer), name, index, depth, style, false);

        boolean active = writeObjectHeader(entry);
        boolean moved = (entry.bold);

        if (active) {
            if (moved) {
                // Origin 5, 3 pixels becomes a translation of 100, 60 twips.
                writeTransform(contentStream, false, 1.0, 1.0, origin.getX() * 20, origin.getY() * 20);
            }
            writeObjectBody(writer, name, index, depth, style);
        }
    }

    /**
     * Like writeTextObject, but the matrix is always a rotation built by writeRotatedTransform.
     */
    private void writeImageObject(BitWriter ctxWriter, String name, int index, int depth, int style, PointF position, PointF size, SizeF rotation, double pivotX) {
        DisplayEntry entry = new DisplayEntry(ctxWriter, name, index, depth, style, true);
        boolean active = writeObjectHeader(entry);
        boolean moved = (entry.bold);
        if (active) {
            writeRotatedTransform(contentStream, position.copy(), size.copy(), rotation.copy(), pivotX);
            writeObjectBody(ctxWriter, name, index, depth, style);
        }
    }

    /**
     * Starts a sprite body in its own buffer: takes the next id at once, keeps it as the tag, and
     * writes it followed by resourceId, which writeTooltipSprites sets to the sprite's frame count
     * (1 for the text sprite, 2 for the tooltip clip).
     */
    private BitWriter createObjectStream(int resourceId) {
        BitWriter writer;
        int index;

        writer = new BitWriter(brushBuffer.getEncoder());
        index = nextObjectId++;
        writer.setTag(UInt16.box(index));
        writer.writeInt16(index);
        writer.writeUInt16(resourceId);
        return writer;
    }

    /**
     * Appends the sprite as record 39 and returns its id from the tag.
     */
    private int writeObjectRef(BitWriter writer, BitWriter child) {
        writer.writeRecordHeader(39, child);
        return UInt16.unbox((UInt16) child.getTag());
    }

    /**
     * Bits needed for the largest of the four edges as signed values.
     */
    private long encodeBounds(Rectangle bounds) {
        long bits;

        bits = BitWriter.bitsNeeded(BitWriter.maxBitCount4(bounds.getLeft(), bounds.getRight(), bounds.getTop(), bounds.getBottom()), 1);
        return bits;
    }

    /**
     * Placement inputs; writeObjectHeader fills in index and depth when index is 0, and bold
     * carries whether a matrix is written.
     */
    private static class DisplayEntry {
        public BitWriter element = null;
        public String name = null;
        public int index = 0;
        public int depth = 0;
        public int style = 0;
        public boolean bold = false;

        private DisplayEntry(BitWriter element, String name, int index, int depth, int style, boolean bold) {
            this.element = element;
            this.name = name;
            this.index = index;
            this.depth = depth;
            this.style = style;
            this.bold = bold;
        }
    }

    private ValueFactory chartSource = null;

    /**
     * One shared bit width, then left, right, top and bottom, byte-aligned; returns the width
     * used.
     */
    private long writeRect(BitWriter writer, com.belnevo.sfxnet.System.Drawing.Rectangle area) {
        long boundsId = encodeBounds(area.cloneBounds());
        writer.writeBits(boundsId, 5L);
        writer.writeBits(area.getLeft(), boundsId);
        writer.writeBits(area.getRight(), boundsId);
        writer.writeBits(area.getTop(), boundsId);
        writer.writeBits(area.getBottom(), boundsId);
        writer.alignToByte();
        return boundsId;
    }

    /**
     * Truncates the float rectangle to integers first.
     */
    private long writeRectF(BitWriter writer, com.belnevo.sfxnet.System.Drawing.RectangleF rect) {
        return writeRect(writer,
                new com.belnevo.sfxnet.System.Drawing.Rectangle((int) rect.getX(), (int) rect.getY(), (int) rect.getWidth(),
                (int) rect.getHeight()).cloneBounds());
    }

    /**
     * Red, green, blue and optional alpha bytes; Color.getTransparent writes 0, 0, 0 with its own
     * alpha of 0.
     */
    private void writeColor(BitWriter writer, Color color, boolean withAlpha) {
        int unused1 = 0;
        int unused2 = 0;
        int unused3 = 0;
        short blue;
        short green;
        short red;
        if (Color.areEqual(color.cloneColor(), Color.getTransparent().cloneColor()).mValue) {
            blue = 0;
            green = blue;
            red = green;
        } else {
            red = color.getR().mValue;
            green = color.getG().mValue;
            blue = color.getB().mValue;
        }
        writer.writeByte(red);
        writer.writeByte(green);
        writer.writeByte(blue);
        if (withAlpha) {
            writer.writeByte(color.getA().mValue);
        }
    }

    /**
     * One bitmap fill: count 1, type 0x40 tiled or 0x41 clipped, the bitmap id, and a matrix
     * scaling by 20 (pixels to twips) with the offset; returns 1 as the fill index width.
     */
    private long writeShapeHeader(BitWriter writer, RenderState renderState) {
        writer.writeByte((short) 1);
        writer.writeByte((short) (renderState.visible ? 64 : 65));
        writer.writeInt16(renderState.id);
        writeTransform(writer, true, 20.0, 20.0, renderState.offsetX, renderState.offsetY);
        return 1L;
    }

    /**
     * Count, then each stop as a ratio byte and an RGBA color; descending order flips the ratios
     * so they still rise: position 0.25 becomes 0.75 × 255 = 191.
     */
    private void writeGradientStops(BitWriter writer, Color[] colors, boolean ascending, float[] positions) {
        writer.writeByte((short) positions.length);
        int unused1 = 0;
        int unused2 = 0;
        int index;
        int end;
        if (ascending) {
            index = 0;
            end = positions.length;
        } else {
            index = positions.length - 1;
            end = -1;
        }
        // Stop ratios are written on a 0..255 scale
        while (index != end) {
            if (ascending) {
                writer.writeByte((short) (int) (positions[index] * 255.0));
            } else {
                writer.writeByte((short) (int) ((1.0F - positions[index]) * 255.0));
            }
            writeColor(writer, colors[index].cloneColor(), true);
            if (ascending) {
                index++;
                continue;
            }
            index--;
        }
    }

    /**
     * Blends the two colors at each position, swapping them when the first position is 0; stop i
     * is color × p + otherColor × (1 - p), so red 200 and 0 at p 0.25 gives 50. Results are
     * opaque.
     */
    private Color[] interpolateColors(Color color, Color otherColor, float[] positions) {
        int swap = positions[0] == 0.0F ? 1 : 0;
        int unused1 = 0;
        int unused2 = 0;
        int index;
        int end;
        if (swap != 0) {
            index = 0;
            end = positions.length;
            Color temp = color.cloneColor();
            color.setFrom(otherColor);
            otherColor.setFrom(temp);
        } else {
            index = positions.length - 1;
            end = -1;
        }
        Color[] colors = Color.newArray(new Int32(positions.length));
        short red = color.getR().mValue;
        short green = color.getG().mValue;
        short blue = color.getB().mValue;
        short otherRed = otherColor.getR().mValue;
        short otherGreen = otherColor.getG().mValue;
        short otherBlue = otherColor.getB().mValue;
        while (index != end) {
            short blendRed = (short) (int) (red * positions[index] + otherRed * (1.0F - positions[index]));
            short blendGreen = (short) (int) (green * positions[index] + otherGreen * (1.0F - positions[index]));
            short blendBlue = (short) (int) (blue * positions[index] + otherBlue * (1.0F - positions[index]));
            colors[index].setFrom(Color.fromRgb(new Int32(blendRed), new Int32(blendGreen), new Int32(blendBlue)));
            if (swap != 0) {
                index++;
                continue;
            }
            index--;
        }
        return colors;
    }

    private long writeFill(BitWriter writer, BrushInfo style) {
        // isEnabled true writes an empty fill table and returns 0 as the index width, so no fill
        // is selected.
        if (style.isEnabled()) {
            writer.writeByte((short) 0);
            return 0L;
        }
        writer.writeByte((short) 1);
        switch (style.getType()) {
            // Type 0: solid color.
            case 0:
                writer.writeByte((short) 0);
                writeColor(writer, style.getColor().cloneColor(), true);
                break;
            // Types 1 and 2: linear (0x10) or radial (0x12) gradient over the blend bounds in
            // twips.
            case 1:
            case 2:
                {
                    com.belnevo.sfxnet.System.Drawing.RectangleF rect = style.getBlend().getBounds();
                    // Sizes are converted to twips (20 per pixel)
                    SizeF size = new SizeF(rect.getWidth() * 20.0F, rect.getHeight() * 20.0F);
                    if (style.getType() == 1) {
                        writer.writeByte((short) 16);
                    } else {
                        writer.writeByte((short) 18);
                        // A radial gradient's size is doubled.
                        size.setWidth(size.getWidth() * 2.0F);
                        size.setHeight(size.getHeight() * 2.0F);
                    }
                    PointF center = new PointF((rect.getLeft() + rect.getRight()) / 2.0F * 20.0F, (rect.getTop() + rect.getBottom()) / 2.0F * 20.0F);
                    // Width and height each get one extra twip.
                    size.setWidth(size.getWidth() + 1.0F);
                    size.setHeight(size.getHeight() + 1.0F);
                    com.belnevo.sfxnet.internal.Matrix gradient = style.getGradient();
                    // Identity brush transform: a scale-only matrix from the size and a
                    // translation to the center.
                    if (gradient.isIdentity()) {
                        writer.writeBoolean(true);
                        long sizeBits = BitWriter.bitsNeeded(BitWriter.maxBitCount((int) size.getWidth(), (int) size.getHeight()), 1);
                        writer.writeBits(sizeBits, 5L);
                        writer.writeBits((long) size.getWidth(), sizeBits);
                        writer.writeBits((long) size.getHeight(), sizeBits);
                        writer.writeBoolean(false);
                        long centerBits = BitWriter.bitsNeeded(BitWriter.maxBitCount((int) center.getX(), (int) center.getY()), 1);
                        writer.writeBits(centerBits, 5L);
                        writer.writeBits((long) center.getX(), centerBits);
                        writer.writeBits((long) center.getY(), centerBits);
                    } else {
                        writeGradientMatrix(writer, gradient, rect.getBounds());
                    }
                    writer.alignToByte();
                    Blend matrix = style.getTransform();
                    ColorBlend hatch = style.getHatchInfo();
                    Color[] colors = style.getColorSteps();
                    // With more than one hatch color the two stops are black at 0 and white at
                    // 255.
                    if (hatch != null && hatch.getColors().length > 1) {
                        writer.writeByte((short) colors.length);
                        writer.writeByte((short) 0);
                        writeColor(writer, Color.getBlack().cloneColor(), true);
                        writer.writeByte((short) 255);
                        writeColor(writer, Color.getWhite().cloneColor(), true);
                        break;
                    }
                    // A blend with more than one factor gives one stop per position, with colors
                    // interpolated between the first two colors.
                    if (matrix != null && matrix.getFactors().length > 1) {
                        float[] positions = matrix.getFactors();
                        writeGradientStops(writer, interpolateColors(colors[0].cloneColor(), colors[1].cloneColor(), positions), positions[0] == 0.0F, matrix.getPositions());
                        break;
                    }
                    // Otherwise two stops: the first color at ratio 0 and the second at 255.
                    writer.writeByte((short) colors.length);
                    writer.writeByte((short) 0);
                    writeColor(writer, colors[0].cloneColor(), true);
                    writer.writeByte((short) 255);
                    writeColor(writer, colors[1].cloneColor(), true);
                    break;
                }
            // Any other type falls back to solid black.
            default:
                writer.writeByte((short) 0);
                writeColor(writer, Color.getBlack().cloneColor(), true);
                break;
        }
        return 1L;
    }

    /**
     * No line writes a zero count; a line writes count 1, width in twips (2.5 pixels gives 50) and
     * an RGBA color.
     */
    private void writeLineStyle(BitWriter writer, PenSettings lineStyle) {
        if (lineStyle.isUnset()) {
            writer.writeByte((short) 0);
        } else {
            writer.writeByte((short) 1);
            writer.writeInt16((int) (lineStyle.getWidth() * 20.0F));
            writeColor(writer, lineStyle.getColor().cloneColor(), true);
        }
    }

    private void writeNoFill(BitWriter writer) {
        writer.writeByte((short) 0);
    }

    /**
     * Matrix with an optional scale, no rotation and a translation, each part with its own bit
     * width; scale values are converted to fixed point first.
     */
    private void writeTransform(BitWriter writer, boolean scaled, double scaleWidth, double scaleHeight, int offsetX, int offsetY) {
        writer.writeBoolean(scaled);
        if (scaled) {
            int fixedX = BitWriter.doubleToFixed(scaleWidth);
            int fixedY = BitWriter.doubleToFixed(scaleHeight);
            long scaleBits = BitWriter.bitsNeeded(BitWriter.maxBitCount(fixedX, fixedY), 1);
            writer.writeBits(scaleBits, 5L);
            writer.writeBits(fixedX, scaleBits);
            writer.writeBits(fixedY, scaleBits);
        }
        // No rotate/skew part
        writer.writeBoolean(false);
        long offsetBits = BitWriter.bitsNeeded(BitWriter.maxBitCount(offsetX, offsetY), 1);
        writer.writeBits(offsetBits, 5L);
        writer.writeBits(offsetX, offsetBits);
        writer.writeBits(offsetY, offsetBits);
        writer.alignToByte();
    }

    /**
     * Matrix for a rotated placement: scale and rotation terms from angle and the optional scale
     * (divided by 32768), with a translation that moves the center to end.
     */
    private void writeRotatedTransform(BitWriter writer, PointF center, PointF end, SizeF scale, double angle) {
        float cx = center.getX();
        float cy = center.getY();
        float ex = end.getX();
        float ey = end.getY();
        double unused1 = 0.0;
        double unused2 = 0.0;
        double sx;
        double sy;
        if (scale.isEmpty()) {
            sy = 1.0;
            sx = sy;
        } else {
            sx = scale.getWidth() / 32768.0;
            sy = scale.getHeight() / 32768.0;
        }
        // Offset of the center caused by rotating about the origin
        double dx = cx * com.belnevo.sfxnet.internal.MathUtil.cos(angle) - cy * com.belnevo.sfxnet.internal.MathUtil.sin(angle) - cx;
        double dy = cx * com.belnevo.sfxnet.internal.MathUtil.sin(angle) + cy * com.belnevo.sfxnet.internal.MathUtil.cos(angle) - cy;
        double a11 = com.belnevo.sfxnet.internal.MathUtil.cos(angle) * sx;
        double a12 = com.belnevo.sfxnet.internal.MathUtil.sin(angle) * sx;
        double a21 = -com.belnevo.sfxnet.internal.MathUtil.sin(angle) * sy;
        double a22 = com.belnevo.sfxnet.internal.MathUtil.cos(angle) * sy;
        int fixed11 = BitWriter.doubleToFixed(a11);
        int fixed22 = BitWriter.doubleToFixed(a22);
        int fixed12 = BitWriter.doubleToFixed(a12);
        int fixed21 = BitWriter.doubleToFixed(a21);
        int translateX = (int) (ex - dx * sx);
        int translateY = (int) (ey - dy * sy);
        writer.writeBoolean(true);
        long bits1 = BitWriter.bitsNeeded(BitWriter.maxBitCount(fixed11, fixed22), 1);
        writer.writeBits(bits1, 5L);
        writer.writeBits(fixed11, bits1);
        writer.writeBits(fixed22, bits1);
        writer.writeBoolean(true);
        long bits2 = BitWriter.bitsNeeded(BitWriter.maxBitCount(fixed12, fixed21), 1);
        writer.writeBits(bits2, 5L);
        writer.writeBits(fixed12, bits2);
        writer.writeBits(fixed21, bits2);
        long bits3 = BitWriter.bitsNeeded(BitWriter.maxBitCount(translateX, translateY), 1);
        writer.writeBits(bits3, 5L);
        writer.writeBits(translateX, bits3);
        writer.writeBits(translateY, bits3);
    }

    /**
     * Gradient matrix from the brush transform: elements 0 to 3 scaled by the box size over 32768,
     * translated so the box center stays in place.
     */
    private void writeGradientMatrix(BitWriter writer, com.belnevo.sfxnet.internal.Matrix gradient, com.belnevo.sfxnet.System.Drawing.RectangleF rect) {
        double sx = toTwips(rect.getWidth()) / 32768.0;
        double sy = toTwips(rect.getHeight()) / 32768.0;
        double cx = toTwips((rect.getLeft() + rect.getRight()) / 2.0F);
        double cy = toTwips((rect.getTop() + rect.getBottom()) / 2.0F);
        double a = gradient.getElements()[0];
        double b = gradient.getElements()[1];
        double dx = cx * a - cy * b - cx;
        double dy = cx * b + cy * a - cy;
        int fixed11 = BitWriter.doubleToFixed(gradient.getElements()[0] * sx);
        int fixed22 = BitWriter.doubleToFixed(gradient.getElements()[3] * sy);
        int fixed12 = BitWriter.doubleToFixed(gradient.getElements()[1] * sx);
        int fixed21 = BitWriter.doubleToFixed(gradient.getElements()[2] * sy);
        int unused1 = (int) toTwips(gradient.getElements()[4]);
        int unused2 = (int) toTwips(gradient.getElements()[5]);
        int translateX = (int) (cx - dx * sx);
        int translateY = (int) (cy - dy * sy);
        boolean scaled = true;
        boolean rotated = true;
        writer.writeBoolean(scaled);
        long bits1 = BitWriter.bitsNeeded(BitWriter.maxBitCount(fixed11, fixed22), 1);
        writer.writeBits(bits1, 5L);
        writer.writeBits(fixed11, bits1);
        writer.writeBits(fixed22, bits1);
        writer.writeBoolean(rotated);
        long bits2 = BitWriter.bitsNeeded(BitWriter.maxBitCount(fixed12, fixed21), 1);
        writer.writeBits(bits2, 5L);
        writer.writeBits(fixed12, bits2);
        writer.writeBits(fixed21, bits2);
        long bits3 = BitWriter.bitsNeeded(BitWriter.maxBitCount(translateX, translateY), 1);
        writer.writeBits(bits3, 5L);
        writer.writeBits(translateX, bits3);
        writer.writeBits(translateY, bits3);
    }

    /**
     * Copies every field by reference, so both renderers then share buffers, bitmaps and output;
     * only origin and bounds are copied by value.
     */
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object) {
        super.copyFrom((FlashFrameRenderer) object);
        chartSource = ((FlashFrameRenderer) object).chartSource;
        content = ((FlashFrameRenderer) object).content;
        options = ((FlashFrameRenderer) object).options;
        brushBuffer = ((FlashFrameRenderer) object).brushBuffer;
        compressionLevel = ((FlashFrameRenderer) object).compressionLevel;
        savedPosition = ((FlashFrameRenderer) object).savedPosition;
        nextObjectId = ((FlashFrameRenderer) object).nextObjectId;
        boundsWidth = ((FlashFrameRenderer) object).boundsWidth;
        boundsHeight = ((FlashFrameRenderer) object).boundsHeight;
        flags = ((FlashFrameRenderer) object).flags;
        contentStream = ((FlashFrameRenderer) object).contentStream;
        fillBuffer = ((FlashFrameRenderer) object).fillBuffer;
        lineWriter = ((FlashFrameRenderer) object).lineWriter;
        markerBuffer = ((FlashFrameRenderer) object).markerBuffer;
        fontIds = ((FlashFrameRenderer) object).fontIds;
        pointTransform = ((FlashFrameRenderer) object).pointTransform;
        bitmap = ((FlashFrameRenderer) object).bitmap;
        patternBitmap = ((FlashFrameRenderer) object).patternBitmap;
        parameters = ((FlashFrameRenderer) object).parameters;
        codebase = ((FlashFrameRenderer) object).codebase;
        colorName = ((FlashFrameRenderer) object).colorName;
        backend = shapeWriter = ((FlashFrameRenderer) object).backend;
        brushes = ((FlashFrameRenderer) object).brushes;
        activeFrame = ((FlashFrameRenderer) object).activeFrame;
        deferredRefs = ((FlashFrameRenderer) object).deferredRefs;
        m_flags = ((FlashFrameRenderer) object).m_flags;
        version = ((FlashFrameRenderer) object).version;
        origin.setPoint(((FlashFrameRenderer) object).origin);
        pendingMark = ((FlashFrameRenderer) object).pendingMark;
        dirty = ((FlashFrameRenderer) object).dirty;
        bounds.setBounds(((FlashFrameRenderer) object).bounds);
        clipped = ((FlashFrameRenderer) object).clipped;
        font = ((FlashFrameRenderer) object).font;
        defaultSpacing = ((FlashFrameRenderer) object).defaultSpacing;
        transformed = ((FlashFrameRenderer) object).transformed;
        scaleX = ((FlashFrameRenderer) object).scaleX;
        scaleY = ((FlashFrameRenderer) object).scaleY;
        transform = ((FlashFrameRenderer) object).transform;
        flatness = ((FlashFrameRenderer) object).flatness;
        bandWidth = ((FlashFrameRenderer) object).bandWidth;
        bandHeight = ((FlashFrameRenderer) object).bandHeight;
        return this;
    }

    /**
     * Resets origin and clip bounds to new empty objects.
     */
    @Override
    public void initialize() {
        super.initialize();
        resetBuffers();
    }

    public void resetBuffers() {
        origin = new com.belnevo.sfxnet.System.Drawing.Point();
        bounds = new com.belnevo.sfxnet.System.Drawing.Rectangle();
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_Writer_Flash();
    }

    /**
     * Style and Edge constants, each backed by an Underlying integer value.
     */
    private enum BorderFlags {
        Style(0),
        Edge(1);

        public final Underlying mUnderlyingValue;

        BorderFlags(int value) {
            mUnderlyingValue = new Underlying(value);
        }

        /**
         * Integer wrapper behind each constant, with conversions between the value, the constant
         * and sets of constants.
         */
        public static class Underlying extends com.belnevo.sfxnet.System.Enum {
            public static final int Style = 0;
            public static final int Edge = 1;
            public int mValue;

            public Underlying() {
                this(0);
            }

            public Underlying(int mValue) {
                this.mValue = mValue;
            }

            public Underlying(BorderFlags flag) {
                assign(flag.mUnderlyingValue);
            }

            @Override
            public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object) {
                super.copyFrom(object);
                mValue = ((Underlying) object).mValue;
                return this;
            }

            public Underlying assign(Underlying underlying) {
                return (Underlying) copyFrom((com.belnevo.sfxnet.System.Object) underlying);
            }

            public Underlying copy() {
                return (Underlying) memberwiseClone();
            }

            public static Underlying fromInt(int value) {
                return new Underlying(value);
            }

            public static int toValue(Underlying underlying) {
                return underlying.mValue;
            }

            public static int valueOfEnum(com.belnevo.sfxnet.System.Enum enumValue) {
                return toValue((Underlying) enumValue);
            }

            public static int toValueObject(com.belnevo.sfxnet.System.Object object) {
                return toValue((Underlying) object);
            }

            public boolean isFlagSet() {
                return false;
            }

            public static Underlying fromFlags(BorderFlags flags) {
                return flags.mUnderlyingValue;
            }

            /**
             * ORs the values of every constant in the set: Style and Edge together give 1.
             */
            public static Underlying combine(EnumSet<BorderFlags> set) {
                int combined = 0;
                for (BorderFlags flag : set) {
                    combined |= flag.mUnderlyingValue.mValue;
                }
                return new Underlying(combined);
            }

            /**
             * Linear search for the constant with this value; an unknown value throws
             * IllegalArgumentException.
             */
            public static BorderFlags fromValue(Underlying underlying) {
                for (BorderFlags flag : BorderFlags.values()) {
                    if (flag.mUnderlyingValue.mValue == underlying.mValue) {
                        return flag;
                    }
                }
                throw new IllegalArgumentException();
            }

            /**
             * Adds every constant whose bits are all contained in the value; Style is 0, so it is
             * contained in every value, and 1 gives both Style and Edge.
             */
            public static EnumSet<BorderFlags> toFlagSet(Underlying underlying) {
                BorderFlags[] flags = BorderFlags.values();
                // Enum sort order is declaration order, so earlier constants claim their bits
                // first.
                Arrays.sort(flags);
                EnumSet set = EnumSet.noneOf(BorderFlags.class);
                int mValue = underlying.mValue;
                for (BorderFlags flag : flags) {
                    if ((flag.mUnderlyingValue.mValue & mValue) == flag.mUnderlyingValue.mValue) {
                        mValue -= flag.mUnderlyingValue.mValue;
                        set.add(flag);
                    }
                }
                return set;
            }

            public Enum<?> toEnum() {
                return fromValue(this);
            }

            public EnumSet<?> toEnumSet() {
                return toFlagSet(this);
            }

            /**
             * Equal only to another Underlying of exactly this class with the same value.
             */
            protected boolean equalsValue(com.belnevo.sfxnet.System.Object object) {
                if (object == null) {
                    return false;
                }
                if (!((Object) object).getClass().equals(Underlying.class)) {
                    return false;
                }
                return mValue == ((Underlying) object).mValue;
            }

            protected int hashValue() {
                return Underlying.class.hashCode() + mValue;
            }

            public static Assembly GetAssembly() {
                return new PelvoRix_WebForms_Writer_Flash();
            }

            public com.belnevo.sfxnet.System.Enum toBaseEnum() {
                return copy();
            }

            public com.belnevo.sfxnet.internal.IEnumValue asAttribute() {
                return copy();
            }
        }
    }

  /**
   * Action byte values; the script writers emit several of these as literals, such as 0x96 for
   * PushData, 0x3D for CallFunction and 0x4F for SetMember.
   */
  private enum ActionCode
  {
    End_V3 (0x0),
    Stop_V3 (0x07),
    ToggleQuality_V3 (0x08),
    Subtract_V4 (0x0B),
    Pop_V4 (0x17),
    GetVariable_V4 (0x1C),
    SetVariable_V4 (0x1D),
    GetProperty_V4 (0x22),
    SetProperty_V4 (0x23),
    StartDrag_V4 (0x27),
    EndDrag_V4 (0x28),
    CallFunction_V5 (0x3D),
    GetMember_V5 (0x4E),
    SetMember_V5 (0x4F),
    GotoFrame_V3 (0x81),
    GetUrl_V3 (0x83),
    SetTarget_V3 (0x8B),
    PushData_V4 (0x96),
    DefineFunction_V5 (0x9B),
    ;

    private ActionCode(int v)
    {
      this.mUnderlyingValue = new Underlying(v);
    }

    public final Underlying mUnderlyingValue;

    /**
     * Integer wrapper behind each action code, with the same conversions as the other enums.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
      public static final int End_V3 = 0x0000;
      public static final int Stop_V3 = 0x0007;
      public static final int ToggleQuality_V3 = 0x0008;
      public static final int Subtract_V4 = 0x000B;
      public static final int Pop_V4 = 0x0017;
      public static final int GetVariable_V4 = 0x001C;
      public static final int SetVariable_V4 = 0x001D;
      public static final int GetProperty_V4 = 0x0022;
      public static final int SetProperty_V4 = 0x0023;
      public static final int StartDrag_V4 = 0x0027;
      public static final int EndDrag_V4 = 0x0028;
      public static final int CallFunction_V5 = 0x003D;
      public static final int GetMember_V5 = 0x004E;
      public static final int SetMember_V5 = 0x004F;
      public static final int GotoFrame_V3 = 0x0081;
      public static final int GetUrl_V3 = 0x0083;
      public static final int SetTarget_V3 = 0x008B;
      public static final int PushData_V4 = 0x0096;
      public static final int DefineFunction_V5 = 0x009B;
      public int mValue;

      public Underlying()
      {
        this(0);
      }

      public Underlying(int mValue)
      {
        this.mValue = mValue;
      }

      public Underlying(final ActionCode e)
      {
        copyFrom(e.mUnderlyingValue);
      }

      @Override
      public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object obj)
      {
        super.assign(obj);
        this.mValue = ((Underlying)obj).mValue;
        return this;
      }

      public Underlying copyFrom(final Underlying obj)
      {
        return (Underlying)assign(obj);
      }

      public Underlying duplicate()
      {
        return ((Underlying)cloneObject());
      }

      public static Underlying fromInt(final int value)
      {
        return new Underlying(value);
      }

      public static int getValue(final Underlying obj)
      {
        return obj.mValue;
      }

      public static int getEnumValue(final com.belnevo.sfxnet.System.Enum enum0)
      {
        return getValue((Underlying)(enum0));
      }

      public static int getObjectValue(final com.belnevo.sfxnet.System.Object obj)
      {
        return getValue((Underlying)(obj));
      }

      public boolean isFlagEnum()
      {
        return false;
      }

      public static Underlying toUnderlying(final ActionCode def)
      {
        return def.mUnderlyingValue;
      }

      /**
       * ORs the values of every constant in the set.
       */
      public static Underlying combine(final EnumSet<ActionCode> def)
      {
        int newValue = 0;
        {
          for (final ActionCode e: def)
          {
            newValue |= (e.mUnderlyingValue.mValue);
          }
        }
        return new Underlying(newValue);
      }

      /**
       * Linear search for the constant with this value; an unknown value throws
       * IllegalArgumentException.
       */
      public static ActionCode toEnum(final Underlying value)
      {
        {
          for (final ActionCode e: ActionCode.values())
          {
            if (e.mUnderlyingValue.mValue == value.mValue)
            {
              return e;
            }
          }
        }
        throw new IllegalArgumentException();
      }

      /**
       * Adds every constant whose bits are all contained in the value, in declaration order: 0x08
       * gives End_V3 and ToggleQuality_V3.
       */
      public static EnumSet<ActionCode> toEnumSet(final Underlying underlying)
      {
        final ActionCode[] mySortedValues = ActionCode.values();
        Arrays.sort(mySortedValues);
        final EnumSet<ActionCode> myEnumSet = EnumSet.noneOf(ActionCode.class);
        int x = underlying.mValue;
        {
          for (final ActionCode e: mySortedValues)
          {
            if ((e.mUnderlyingValue.mValue & x)  ==  e.mUnderlyingValue.mValue)
            {
              x -= e.mUnderlyingValue.mValue;
              myEnumSet.add(e);
            }
          }
        }
        return myEnumSet;
      }

      public Enum<?> asEnum()
      {
        return toEnum(this);
      }

      public EnumSet<?> asEnumSet()
      {
        return (EnumSet<?>)(toEnumSet(this));
      }

      protected boolean sameValue(final com.belnevo.sfxnet.System.Object obj)
      {
        if (obj == null)
        {
          return false;
        }
        if (!obj.getClass().equals(Underlying.class))
        {
          return false;
        }
        return this.mValue == ((Underlying)obj).mValue;
      }

      protected int hashValue()
      {
        return Underlying.class.hashCode() + this.mValue;
      }

      public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
      {
        return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Flash();
      }

      public com.belnevo.sfxnet.System.Enum copyAsEnum()
      {
        return duplicate();
      }

      public com.belnevo.sfxnet.internal.IEnumValue copyAsHandle()
      {
        return duplicate();
      }
    }
  };
  /**
   * Type bytes of pushed values; writePushValue writes 0x00 for strings, 0x01 for floats, 0x06 for
   * doubles and 0x07 for integers.
   */
  private enum ValueType
  {
    String (0),
    Float (1),
    Double (6),
    Int (7),
    ;

    private ValueType(int v)
    {
      this.mUnderlyingValue = new Underlying(v);
    }

    public final Underlying mUnderlyingValue;

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
      public static final int StringValue = 0;
      public static final int FloatValue = 1;
      public static final int DoubleValue = 6;
      public static final int Int = 7;
      public int mValue;

      public Underlying()
      {
        this(0);
      }

      public Underlying(int mValue)
      {
        this.mValue = mValue;
      }

      public Underlying(final ValueType e)
      {
        copyFrom(e.mUnderlyingValue);
      }

      @Override
      public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object obj)
      {
        super.assign(obj);
        this.mValue = ((Underlying)obj).mValue;
        return this;
      }

      public Underlying copyFrom(final Underlying obj)
      {
        return (Underlying)assign(obj);
      }

      public Underlying duplicate()
      {
        return ((Underlying)cloneObject());
      }

      public static Underlying fromInt(final int value)
      {
        return new Underlying(value);
      }

      public static int getValue(final Underlying obj)
      {
        return obj.mValue;
      }

      public static int getEnumValue(final com.belnevo.sfxnet.System.Enum enum0)
      {
        return getValue((Underlying)(enum0));
      }

      public static int getObjectValue(final com.belnevo.sfxnet.System.Object obj)
      {
        return getValue((Underlying)(obj));
      }

      public boolean isFlagEnum()
      {
        return false;
      }

      public static Underlying toUnderlying(final ValueType def)
      {
        return def.mUnderlyingValue;
      }

      public static Underlying combine(final EnumSet<ValueType> def)
      {
        int newValue = 0;
        {
          for (final ValueType e: def)
          {
            newValue |= (e.mUnderlyingValue.mValue);
          }
        }
        return new Underlying(newValue);
      }

      public static ValueType toEnum(final Underlying value)
      {
        {
          for (final ValueType e: ValueType.values())
          {
            if (e.mUnderlyingValue.mValue == value.mValue)
            {
              return e;
            }
          }
        }
        throw new IllegalArgumentException();
      }

      public static EnumSet<ValueType> toEnumSet(final Underlying underlying)
      {
        final ValueType[] mySortedValues = ValueType.values();
        Arrays.sort(mySortedValues);
        final EnumSet<ValueType> myEnumSet = EnumSet.noneOf(ValueType.class);
        int x = underlying.mValue;
        {
          for (final ValueType e: mySortedValues)
          {
            if ((e.mUnderlyingValue.mValue & x)  ==  e.mUnderlyingValue.mValue)
            {
              x -= e.mUnderlyingValue.mValue;
              myEnumSet.add(e);
            }
          }
        }
        return myEnumSet;
      }

      public Enum<?> asEnum()
      {
        return toEnum(this);
      }

      public EnumSet<?> asEnumSet()
      {
        return (EnumSet<?>)(toEnumSet(this));
      }

      protected boolean sameValue(final com.belnevo.sfxnet.System.Object obj)
      {
        if (obj == null)
        {
          return false;
        }
        if (!obj.getClass().equals(Underlying.class))
        {
          return false;
        }
        return this.mValue == ((Underlying)obj).mValue;
      }

      protected int hashValue()
      {
        return Underlying.class.hashCode() + this.mValue;
      }

      public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
      {
        return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Flash();
      }

      public com.belnevo.sfxnet.System.Enum copyAsEnum()
      {
        return duplicate();
      }

      public com.belnevo.sfxnet.internal.IEnumValue copyAsHandle()
      {
        return duplicate();
      }
    }
  };
  /**
   * Fill type bytes: writeFill writes the solid, linear and radial values, writeShapeHeader the
   * two bitmap ones.
   */
  private enum FillType
  {
    Solid (0x00),
    Linear (0x10),
    Radial (0x12),
    TiledBmp (0x40),
    ClippedBmp (0x41),
    ;

    private FillType(int v)
    {
      this.mUnderlyingValue = new Underlying(v);
    }

    public final Underlying mUnderlyingValue;

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
      public static final int Solid = 0x00;
      public static final int Linear = 0x10;
      public static final int Radial = 0x12;
      public static final int TiledBmp = 0x40;
      public static final int ClippedBmp = 0x41;
      public int mValue;

      public Underlying()
      {
        this(0);
      }

      public Underlying(int mValue)
      {
        this.mValue = mValue;
      }

      public Underlying(final FillType e)
      {
        copyFrom(e.mUnderlyingValue);
      }

      @Override
      public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object obj)
      {
        super.assign(obj);
        this.mValue = ((Underlying)obj).mValue;
        return this;
      }

      public Underlying copyFrom(final Underlying obj)
      {
        return (Underlying)assign(obj);
      }

      public Underlying duplicate()
      {
        return ((Underlying)cloneObject());
      }

      public static Underlying fromInt(final int value)
      {
        return new Underlying(value);
      }

      public static int getValue(final Underlying obj)
      {
        return obj.mValue;
      }

      public static int getEnumValue(final com.belnevo.sfxnet.System.Enum enum0)
      {
        return getValue((Underlying)(enum0));
      }

      public static int getObjectValue(final com.belnevo.sfxnet.System.Object obj)
      {
        return getValue((Underlying)(obj));
      }

      public boolean isFlagEnum()
      {
        return false;
      }

      public static Underlying toUnderlying(final FillType def)
      {
        return def.mUnderlyingValue;
      }

      public static Underlying combine(final EnumSet<FillType> def)
      {
        int newValue = 0;
        {
          for (final FillType e: def)
          {
            newValue |= (e.mUnderlyingValue.mValue);
          }
        }
        return new Underlying(newValue);
      }

      public static FillType toEnum(final Underlying value)
      {
        {
          for (final FillType e: FillType.values())
          {
            if (e.mUnderlyingValue.mValue == value.mValue)
            {
              return e;
            }
          }
        }
        throw new IllegalArgumentException();
      }

      public static EnumSet<FillType> toEnumSet(final Underlying underlying)
      {
        final FillType[] mySortedValues = FillType.values();
        Arrays.sort(mySortedValues);
        final EnumSet<FillType> myEnumSet = EnumSet.noneOf(FillType.class);
        int x = underlying.mValue;
        {
          for (final FillType e: mySortedValues)
          {
            if ((e.mUnderlyingValue.mValue & x)  ==  e.mUnderlyingValue.mValue)
            {
              x -= e.mUnderlyingValue.mValue;
              myEnumSet.add(e);
            }
          }
        }
        return myEnumSet;
      }

      public Enum<?> asEnum()
      {
        return toEnum(this);
      }

      public EnumSet<?> asEnumSet()
      {
        return (EnumSet<?>)(toEnumSet(this));
      }

      protected boolean sameValue(final com.belnevo.sfxnet.System.Object obj)
      {
        if (obj == null)
        {
          return false;
        }
        if (!obj.getClass().equals(Underlying.class))
        {
          return false;
        }
        return this.mValue == ((Underlying)obj).mValue;
      }

      protected int hashValue()
      {
        return Underlying.class.hashCode() + this.mValue;
      }

      public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
      {
        return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Flash();
      }

      public com.belnevo.sfxnet.System.Enum copyAsEnum()
      {
        return duplicate();
      }

      public com.belnevo.sfxnet.internal.IEnumValue copyAsHandle()
      {
        return duplicate();
      }
    }
  };
  /**
   * Button condition bits, a flag set; writeHeaderEntries uses 1 (IdleToOverUp), 2 (OverUpToIdle)
   * and 8 (OverDownToOverUp) for its action blocks.
   */
  private enum ButtonTransition
  {
    IdleToOverUp (0x0001),
    OverUpToIdle (0x0002),
    OverUpToOverDown (0x0004),
    OverDownToOverUp (0x0008),
    OverDownToOutDown (0x0010),
    OutDownToOverDown (0x0020),
    OutDownToIdle (0x0040),
    IdleToOverdown (0x0080),
    OverDownToIdle (0x0100),
    ;

    private ButtonTransition(int v)
    {
      this.mUnderlyingValue = new Underlying(v);
    }

    public final Underlying mUnderlyingValue;

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
      public static final int IdleToOverUp = 0x0001;
      public static final int OverUpToIdle = 0x0002;
      public static final int OverUpToOverDown = 0x0004;
      public static final int OverDownToOverUp = 0x0008;
      public static final int OverDownToOutDown = 0x0010;
      public static final int OutDownToOverDown = 0x0020;
      public static final int OutDownToIdle = 0x0040;
      public static final int IdleToOverdown = 0x0080;
      public static final int OverDownToIdle = 0x0100;
      public int mValue;

      public Underlying()
      {
        this(0);
      }

      public Underlying(int mValue)
      {
        this.mValue = mValue;
      }

      public Underlying(final ButtonTransition e)
      {
        copyFrom(e.mUnderlyingValue);
      }

      @Override
      public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object obj)
      {
        super.assign(obj);
        this.mValue = ((Underlying)obj).mValue;
        return this;
      }

      public Underlying copyFrom(final Underlying obj)
      {
        return (Underlying)assign(obj);
      }

      public Underlying duplicate()
      {
        return ((Underlying)cloneObject());
      }

      public static Underlying fromInt(final int value)
      {
        return new Underlying(value);
      }

      public static int getValue(final Underlying obj)
      {
        return obj.mValue;
      }

      public static int getEnumValue(final com.belnevo.sfxnet.System.Enum enum0)
      {
        return getValue((Underlying)(enum0));
      }

      public static int getObjectValue(final com.belnevo.sfxnet.System.Object obj)
      {
        return getValue((Underlying)(obj));
      }

      public boolean isFlagEnum()
      {
        return true;
      }

      public static Underlying toUnderlying(final ButtonTransition def)
      {
        return def.mUnderlyingValue;
      }

      public static Underlying combine(final EnumSet<ButtonTransition> def)
      {
        int newValue = 0;
        {
          for (final ButtonTransition e: def)
          {
            newValue |= (e.mUnderlyingValue.mValue);
          }
        }
        return new Underlying(newValue);
      }

      public static ButtonTransition toEnum(final Underlying value)
      {
        {
          for (final ButtonTransition e: ButtonTransition.values())
          {
            if (e.mUnderlyingValue.mValue == value.mValue)
            {
              return e;
            }
          }
        }
        throw new IllegalArgumentException();
      }

      /**
       * Adds every constant whose bits are contained in the value: 0x0009 gives IdleToOverUp and
       * OverDownToOverUp.
       */
      public static EnumSet<ButtonTransition> toEnumSet(final Underlying underlying)
      {
        final ButtonTransition[] mySortedValues = ButtonTransition.values();
        Arrays.sort(mySortedValues);
        final EnumSet<ButtonTransition> myEnumSet = EnumSet.noneOf(ButtonTransition.class);
        int x = underlying.mValue;
        {
          for (final ButtonTransition e: mySortedValues)
          {
            if ((e.mUnderlyingValue.mValue & x)  ==  e.mUnderlyingValue.mValue)
            {
              x -= e.mUnderlyingValue.mValue;
              myEnumSet.add(e);
            }
          }
        }
        return myEnumSet;
      }

      public Enum<?> asEnum()
      {
        return toEnum(this);
      }

      public EnumSet<?> asEnumSet()
      {
        return (EnumSet<?>)(toEnumSet(this));
      }

      protected boolean sameValue(final com.belnevo.sfxnet.System.Object obj)
      {
        if (obj == null)
        {
          return false;
        }
        if (!obj.getClass().equals(Underlying.class))
        {
          return false;
        }
        return this.mValue == ((Underlying)obj).mValue;
      }

      protected int hashValue()
      {
        return Underlying.class.hashCode() + this.mValue;
      }

      public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
      {
        return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Flash();
      }

      public com.belnevo.sfxnet.System.Enum copyAsEnum()
      {
        return duplicate();
      }

      public com.belnevo.sfxnet.internal.IEnumValue copyAsHandle()
      {
        return duplicate();
      }
    }
  };
  /**
   * Edge kinds: writeLineStep and writeLineTo write 1 (Straight) after the edge bit,
   * writeBezierStep writes 0 (Curved).
   */
  private enum LineStyle
  {
    Curved (0),
    Straight (1),
    ;

    private LineStyle(int v)
    {
      this.mUnderlyingValue = new Underlying(v);
    }

    public final Underlying mUnderlyingValue;

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
      public static final int Curved = 0;
      public static final int Straight = 1;
      public int mValue;

      public Underlying()
      {
        this(0);
      }

      public Underlying(int mValue)
      {
        this.mValue = mValue;
      }

      public Underlying(final LineStyle e)
      {
        copyFrom(e.mUnderlyingValue);
      }

      @Override
      public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object obj)
      {
        super.assign(obj);
        this.mValue = ((Underlying)obj).mValue;
        return this;
      }

      public Underlying copyFrom(final Underlying obj)
      {
        return (Underlying)assign(obj);
      }

      public Underlying duplicate()
      {
        return ((Underlying)cloneObject());
      }

      public static Underlying fromInt(final int value)
      {
        return new Underlying(value);
      }

      public static int getValue(final Underlying obj)
      {
        return obj.mValue;
      }

      public static int getEnumValue(final com.belnevo.sfxnet.System.Enum enum0)
      {
        return getValue((Underlying)(enum0));
      }

      public static int getObjectValue(final com.belnevo.sfxnet.System.Object obj)
      {
        return getValue((Underlying)(obj));
      }

      public boolean isFlagEnum()
      {
        return false;
      }

      public static Underlying toUnderlying(final LineStyle def)
      {
        return def.mUnderlyingValue;
      }

      public static Underlying combine(final EnumSet<LineStyle> def)
      {
        int newValue = 0;
        {
          for (final LineStyle e: def)
          {
            newValue |= (e.mUnderlyingValue.mValue);
          }
        }
        return new Underlying(newValue);
      }

      public static LineStyle toEnum(final Underlying value)
      {
        {
          for (final LineStyle e: LineStyle.values())
          {
            if (e.mUnderlyingValue.mValue == value.mValue)
            {
              return e;
            }
          }
        }
        throw new IllegalArgumentException();
      }

      public static EnumSet<LineStyle> toEnumSet(final Underlying underlying)
      {
        final LineStyle[] mySortedValues = LineStyle.values();
        Arrays.sort(mySortedValues);
        final EnumSet<LineStyle> myEnumSet = EnumSet.noneOf(LineStyle.class);
        int x = underlying.mValue;
        {
          for (final LineStyle e: mySortedValues)
          {
            if ((e.mUnderlyingValue.mValue & x)  ==  e.mUnderlyingValue.mValue)
            {
              x -= e.mUnderlyingValue.mValue;
              myEnumSet.add(e);
            }
          }
        }
        return myEnumSet;
      }

      public Enum<?> asEnum()
      {
        return toEnum(this);
      }

      public EnumSet<?> asEnumSet()
      {
        return (EnumSet<?>)(toEnumSet(this));
      }

      protected boolean sameValue(final com.belnevo.sfxnet.System.Object obj)
      {
        if (obj == null)
        {
          return false;
        }
        if (!obj.getClass().equals(Underlying.class))
        {
          return false;
        }
        return this.mValue == ((Underlying)obj).mValue;
      }

      protected int hashValue()
      {
        return Underlying.class.hashCode() + this.mValue;
      }

      public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
      {
        return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Flash();
      }

      public com.belnevo.sfxnet.System.Enum copyAsEnum()
      {
        return duplicate();
      }

      public com.belnevo.sfxnet.internal.IEnumValue copyAsHandle()
      {
        return duplicate();
      }
    }
  };

	// enums
	private enum PropertyId
	{
		X(0),
		Y(1),
		Visible(7),
		Width(8),
		Height(9),
		XMouse_V5(20),
		YMouse_V5(21);
		/**
		 * Integer wrapper behind each property index, with the same conversions as the other
		 * enums.
		 */
		public static class Underlying extends com.belnevo.sfxnet.System.Enum
		{
			public static final int X = 0;
			public static final int Y = 1;
			public static final int Visible = 7;
			public static final int Width = 8;
			public static final int Height = 9;
			public static final int XMouse_V5 = 20;
			public static final int YMouse_V5 = 21;
			
			public Underlying ()
			{
				this (0);
			}
			
			public Underlying (int aValue)
			{
				mValue = aValue;
			}
			
			public Underlying (PropertyId aKey)
			{
				assign (aKey.mUnderlyingValue);
			}
			
			@Override
			public com.belnevo.sfxnet.System.Object copyFrom (com.belnevo.sfxnet.System.Object aObj)
			{
				super.copyFrom (aObj);
				mValue = ((Underlying) aObj).mValue;
				return this;
			}
			
			/**
			 Sets this instance to the other.
			*/
			public Underlying assign (Underlying aOther)
			{
				return (Underlying) copyFrom (aOther);
			}
			
			/**
			 Returns a copy of this instance.
			*/
			public Underlying copy ()
			{
				return ((Underlying) duplicate ());
			}
			
			public static Underlying ofInt (int aValue)
			{
				return new Underlying (aValue);
			}
			
			public static int toInt (Underlying aThis)
			{
				return aThis.mValue;
			}
			
			public static int enumToInt (com.belnevo.sfxnet.System.Enum aThis)
			{
				return toInt ((Underlying) aThis);
			}
			
			public static int objectToInt (com.belnevo.sfxnet.System.Object aThis)
			{
				return toInt ((Underlying) aThis);
			}
			
			public boolean isFlags ()
			{
				return false;
			}
			
			public static Underlying fromEnum (PropertyId aKeyEnum)
			{
				return aKeyEnum.mUnderlyingValue;
			}
			
			public static Underlying fromSet (java.util.EnumSet <PropertyId> aKeySet)
			{
				int value = 0;
				for (PropertyId i : aKeySet)
					value |= i.mUnderlyingValue.mValue;
				return new Underlying (value);
			}
			
			public static PropertyId toEnum (Underlying aThis)
			{
				for (PropertyId i : PropertyId.values ())
					if (i.mUnderlyingValue.mValue == aThis.mValue)
						return i;
				throw new IllegalArgumentException ();
			}
			
			// Splits the value into the constants whose bits it contains.
			public static java.util.EnumSet <PropertyId> toSet (Underlying aThis)
			{
				PropertyId[] keys = PropertyId.values ();
				java.util.Arrays.sort (keys);
				java.util.EnumSet <PropertyId> keySet = java.util.EnumSet.noneOf (PropertyId.class);
				int t, rest = aThis.mValue;
				// Earlier constants claim bits first: for 15, Y takes bit 1, so Visible (7) no
				// longer fits and only X, Y and Width are returned.
				for (PropertyId i : keys)
					if ((t = i.mUnderlyingValue.mValue & rest) == i.mUnderlyingValue.mValue)
					{
						rest -= t;
						keySet.add (i);
					}
				return keySet;
			}
			
			public Enum <?> asEnum ()
			{
				return toEnum (this);
			}
			
			public EnumSet <?> asEnumSet ()
			{
				return toSet (this);
			}
			
			protected boolean sameValue (com.belnevo.sfxnet.System.Object aObj)
			{
				if (aObj == null) return false;
				if (!aObj.getClass ().equals (Underlying.class)) return false;
				return mValue == ((Underlying) aObj).mValue;
			}
			
			protected int hashValue ()
			{
				return Underlying.class.hashCode () + mValue;
			}
			
			public static Assembly GetAssembly ()
			{
				return new PelvoRix_WebForms_Writer_Flash ();
			}
			public com.belnevo.sfxnet.System.Enum copyAsEnum ()
			{
				return copy ();
			}
			public IEnumValue copyAsHandle ()
			{
				return copy ();
			}
			
			public int mValue;
		}
		
		private PropertyId (int aValue)
		{
			mUnderlyingValue = new Underlying (aValue);
		}
		
		public final Underlying mUnderlyingValue;
	}
	
	/**
	 * Names for the m_flags bits: the first three are user choices, Tooltips, Unicode and
	 * Compression are derived by updateFlags, CurrentObject marks that content was set, and
	 * TipsConstraint is set directly.
	 */
	private enum TooltipOption
	{
		UserTooltips(1),
		UserUnicode(2),
		UserCompression(4),
		Tooltips(256),
		Unicode(512),
		CurrentObject(1024),
		Compression(2048),
		TipsConstraint(4096);
		/**
		 * Integer wrapper behind each option bit; isFlags reports true, as these combine.
		 */
		public static class Underlying extends com.belnevo.sfxnet.System.Enum
		{
			public static final int UserTooltips = 1;
			public static final int UserUnicode = 2;
			public static final int UserCompression = 4;
			public static final int Tooltips = 256;
			public static final int Unicode = 512;
			public static final int CurrentObject = 1024;
			public static final int Compression = 2048;
			public static final int TipsConstraint = 4096;
			
			public Underlying ()
			{
				this (0);
			}
			
			public Underlying (int aValue)
			{
				mValue = aValue;
			}
			
			public Underlying (TooltipOption aKey)
			{
				assign (aKey.mUnderlyingValue);
			}
			
			@Override
			public com.belnevo.sfxnet.System.Object copyFrom (com.belnevo.sfxnet.System.Object aObj)
			{
				super.copyFrom (aObj);
				mValue = ((Underlying) aObj).mValue;
				return this;
			}
			
			/**
			 Sets this instance to the other.
			*/
			public Underlying assign (Underlying aOther)
			{
				return (Underlying) copyFrom (aOther);
			}
			
			/**
			 Returns a copy of this instance.
			*/
			public Underlying copy ()
			{
				return ((Underlying) duplicate ());
			}
			
			public static Underlying ofInt (int aValue)
			{
				return new Underlying (aValue);
			}
			
			public static int toInt (Underlying aThis)
			{
				return aThis.mValue;
			}
			
			public static int enumToInt (com.belnevo.sfxnet.System.Enum aThis)
			{
				return toInt ((Underlying) aThis);
			}
			
			public static int objectToInt (com.belnevo.sfxnet.System.Object aThis)
			{
				return toInt ((Underlying) aThis);
			}
			
			public boolean isFlags ()
			{
				return true;
			}
			
			public static Underlying fromEnum (TooltipOption aKeyEnum)
			{
				return aKeyEnum.mUnderlyingValue;
			}
			
			public static Underlying fromSet (java.util.EnumSet <TooltipOption> aKeySet)
			{
				int value = 0;
				for (TooltipOption i : aKeySet)
					value |= i.mUnderlyingValue.mValue;
				return new Underlying (value);
			}
			
			public static TooltipOption toEnum (Underlying aThis)
			{
				for (TooltipOption i : TooltipOption.values ())
					if (i.mUnderlyingValue.mValue == aThis.mValue)
						return i;
				throw new IllegalArgumentException ();
			}
			
			// Splits the value into the constants whose bits it contains.
			public static java.util.EnumSet <TooltipOption> toSet (Underlying aThis)
			{
				TooltipOption[] keys = TooltipOption.values ();
				java.util.Arrays.sort (keys);
				java.util.EnumSet <TooltipOption> keySet = java.util.EnumSet.noneOf (TooltipOption.class);
				int t, rest = aThis.mValue;
				// 0x0901 gives UserTooltips, Tooltips and Compression.
				for (TooltipOption i : keys)
					if ((t = i.mUnderlyingValue.mValue & rest) == i.mUnderlyingValue.mValue)
					{
						rest -= t;
						keySet.add (i);
					}
				return keySet;
			}
			
			public Enum <?> asEnum ()
			{
				return toEnum (this);
			}
			
			public EnumSet <?> asEnumSet ()
			{
				return toSet (this);
			}
			
			protected boolean sameValue (com.belnevo.sfxnet.System.Object aObj)
			{
				if (aObj == null) return false;
				if (!aObj.getClass ().equals (Underlying.class)) return false;
				return mValue == ((Underlying) aObj).mValue;
			}
			
			protected int hashValue ()
			{
				return Underlying.class.hashCode () + mValue;
			}
			
			public static Assembly GetAssembly ()
			{
				return new PelvoRix_WebForms_Writer_Flash ();
			}
			public com.belnevo.sfxnet.System.Enum copyAsEnum ()
			{
				return copy ();
			}
			public IEnumValue copyAsHandle ()
			{
				return copy ();
			}
			
			public int mValue;
		}
		
		private TooltipOption (int aValue)
		{
			mUnderlyingValue = new Underlying (aValue);
		}
		
		public final Underlying mUnderlyingValue;
	}
	
	/**
	 * One flag: bit 1 makes writeNamedString push a variable's value instead of a literal.
	 */
	private enum EvalMode
	{
		ValueEval(1);
		public static class Underlying extends com.belnevo.sfxnet.System.Enum
		{
			public static final int ValueEval = 1;
			
			public Underlying ()
			{
				this (0);
			}
			
			public Underlying (int aValue)
			{
				mValue = aValue;
			}
			
			public Underlying (EvalMode aKey)
			{
				assign (aKey.mUnderlyingValue);
			}
			
			@Override
			public com.belnevo.sfxnet.System.Object copyFrom (com.belnevo.sfxnet.System.Object aObj)
			{
				super.copyFrom (aObj);
				mValue = ((Underlying) aObj).mValue;
				return this;
			}
			
			/**
			 Sets this instance to the other.
			*/
			public Underlying assign (Underlying aOther)
			{
				return (Underlying) copyFrom (aOther);
			}
			
			/**
			 Returns a copy of this instance.
			*/
			public Underlying copy ()
			{
				return ((Underlying) duplicate ());
			}
			
			public static Underlying ofInt (int aValue)
			{
				return new Underlying (aValue);
			}
			
			public static int toInt (Underlying aThis)
			{
				return aThis.mValue;
			}
			
			public static int enumToInt (com.belnevo.sfxnet.System.Enum aThis)
			{
				return toInt ((Underlying) aThis);
			}
			
			public static int objectToInt (com.belnevo.sfxnet.System.Object aThis)
			{
				return toInt ((Underlying) aThis);
			}
			
			public boolean isFlags ()
			{
				return true;
			}
			
			public static Underlying fromEnum (EvalMode aKeyEnum)
			{
				return aKeyEnum.mUnderlyingValue;
			}
			
			public static Underlying fromSet (java.util.EnumSet <EvalMode> aKeySet)
			{
				int value = 0;
				for (EvalMode i : aKeySet)
					value |= i.mUnderlyingValue.mValue;
				return new Underlying (value);
			}
			
			public static EvalMode toEnum (Underlying aThis)
			{
				for (EvalMode i : EvalMode.values ())
					if (i.mUnderlyingValue.mValue == aThis.mValue)
						return i;
				throw new IllegalArgumentException ();
			}
			
			// Splits the value into the constants whose bits it contains.
			public static java.util.EnumSet <EvalMode> toSet (Underlying aThis)
			{
				EvalMode[] keys = EvalMode.values ();
				java.util.Arrays.sort (keys);
				java.util.EnumSet <EvalMode> keySet = java.util.EnumSet.noneOf (EvalMode.class);
				int t, rest = aThis.mValue;
				for (EvalMode i : keys)
					if ((t = i.mUnderlyingValue.mValue & rest) == i.mUnderlyingValue.mValue)
					{
						rest -= t;
						keySet.add (i);
					}
				return keySet;
			}
			
			public Enum <?> asEnum ()
			{
				return toEnum (this);
			}
			
			public EnumSet <?> asEnumSet ()
			{
				return toSet (this);
			}
			
			protected boolean sameValue (com.belnevo.sfxnet.System.Object aObj)
			{
				if (aObj == null) return false;
				if (!aObj.getClass ().equals (Underlying.class)) return false;
				return mValue == ((Underlying) aObj).mValue;
			}
			
			protected int hashValue ()
			{
				return Underlying.class.hashCode () + mValue;
			}
			
			public static Assembly GetAssembly ()
			{
				return new PelvoRix_WebForms_Writer_Flash ();
			}
			public com.belnevo.sfxnet.System.Enum copyAsEnum ()
			{
				return copy ();
			}
			public IEnumValue copyAsHandle ()
			{
				return copy ();
			}
			
			public int mValue;
		}
		
		private EvalMode (int aValue)
		{
			mUnderlyingValue = new Underlying (aValue);
		}
		
		public final Underlying mUnderlyingValue;
	}
	
	/**
	 * Bits of addTextField's flags: MultiLine, WordWrap, AutoSize and Border become record flags,
	 * and PlaceObject decides whether the field is placed at once.
	 */
	private enum TextLayoutFlags
	{
		MultiLine(1),
		WordWrap(2),
		AutoSize(4),
		PlaceObject(8),
		Border(16);
		public static class Underlying extends com.belnevo.sfxnet.System.Enum
		{
			public static final int MultiLine = 1;
			public static final int WordWrap = 2;
			public static final int AutoSize = 4;
			public static final int PlaceObject = 8;
			public static final int Border = 16;
			
			public Underlying ()
			{
				this (0);
			}
			
			public Underlying (int aValue)
			{
				mValue = aValue;
			}
			
			public Underlying (TextLayoutFlags aKey)
			{
				assign (aKey.mUnderlyingValue);
			}
			
			@Override
			public com.belnevo.sfxnet.System.Object copyFrom (com.belnevo.sfxnet.System.Object aObj)
			{
				super.copyFrom (aObj);
				mValue = ((Underlying) aObj).mValue;
				return this;
			}
			
			/**
			 Sets this instance to the other.
			*/
			public Underlying assign (Underlying aOther)
			{
				return (Underlying) copyFrom (aOther);
			}
			
			/**
			 Returns a copy of this instance.
			*/
			public Underlying copy ()
			{
				return ((Underlying) duplicate ());
			}
			
			public static Underlying ofInt (int aValue)
			{
				return new Underlying (aValue);
			}
			
			public static int toInt (Underlying aThis)
			{
				return aThis.mValue;
			}
			
			public static int enumToInt (com.belnevo.sfxnet.System.Enum aThis)
			{
				return toInt ((Underlying) aThis);
			}
			
			public static int objectToInt (com.belnevo.sfxnet.System.Object aThis)
			{
				return toInt ((Underlying) aThis);
			}
			
			public boolean isFlags ()
			{
				return true;
			}
			
			public static Underlying fromEnum (TextLayoutFlags aKeyEnum)
			{
				return aKeyEnum.mUnderlyingValue;
			}
			
			public static Underlying fromSet (java.util.EnumSet <TextLayoutFlags> aKeySet)
			{
				int value = 0;
				for (TextLayoutFlags i : aKeySet)
					value |= i.mUnderlyingValue.mValue;
				return new Underlying (value);
			}
			
			public static TextLayoutFlags toEnum (Underlying aThis)
			{
				for (TextLayoutFlags i : TextLayoutFlags.values ())
					if (i.mUnderlyingValue.mValue == aThis.mValue)
						return i;
				throw new IllegalArgumentException ();
			}
			
			// Splits the value into the constants whose bits it contains.
			public static java.util.EnumSet <TextLayoutFlags> toSet (Underlying aThis)
			{
				TextLayoutFlags[] keys = TextLayoutFlags.values ();
				java.util.Arrays.sort (keys);
				java.util.EnumSet <TextLayoutFlags> keySet = java.util.EnumSet.noneOf (TextLayoutFlags.class);
				int t, rest = aThis.mValue;
				// 0x15 gives MultiLine, AutoSize and Border.
				for (TextLayoutFlags i : keys)
					if ((t = i.mUnderlyingValue.mValue & rest) == i.mUnderlyingValue.mValue)
					{
						rest -= t;
						keySet.add (i);
					}
				return keySet;
			}
			
			public Enum <?> asEnum ()
			{
				return toEnum (this);
			}
			
			public EnumSet <?> asEnumSet ()
			{
				return toSet (this);
			}
			
			protected boolean sameValue (com.belnevo.sfxnet.System.Object aObj)
			{
				if (aObj == null) return false;
				if (!aObj.getClass ().equals (Underlying.class)) return false;
				return mValue == ((Underlying) aObj).mValue;
			}
			
			protected int hashValue ()
			{
				return Underlying.class.hashCode () + mValue;
			}
			
			public static Assembly GetAssembly ()
			{
				return new PelvoRix_WebForms_Writer_Flash ();
			}
			public com.belnevo.sfxnet.System.Enum copyAsEnum ()
			{
				return copy ();
			}
			public IEnumValue copyAsHandle ()
			{
				return copy ();
			}
			
			public int mValue;
		}
		
		private TextLayoutFlags (int aValue)
		{
			mUnderlyingValue = new Underlying (aValue);
		}
		
		public final Underlying mUnderlyingValue;
	}
		
	/**
	 * Bits of the style passed to writeTextObject: ClipLayer writes a clip depth placeholder,
	 * IgnoreOrigin drops the origin translation, and Button writes the placement even while an
	 * element is active.
	 */
	private enum LayerFlags
	{
		None(0),
		ClipLayer(1),
		IgnoreOrigin(2),
		Button(4);
		public static class Underlying extends com.belnevo.sfxnet.System.Enum
		{
			public static final int None = 0;
			public static final int ClipLayer = 1;
			public static final int IgnoreOrigin = 2;
			public static final int Button = 4;
			
			public Underlying ()
			{
				this (0);
			}
			
			public Underlying (int aValue)
			{
				mValue = aValue;
			}
			
			public Underlying (LayerFlags aKey)
			{
				assign (aKey.mUnderlyingValue);
			}
			
			@Override
			public com.belnevo.sfxnet.System.Object copyFrom (com.belnevo.sfxnet.System.Object aObj)
			{
				super.copyFrom (aObj);
				mValue = ((Underlying) aObj).mValue;
				return this;
			}
			
			/**
			 Sets this instance to the other.
			*/
			public Underlying assign (Underlying aOther)
			{
				return (Underlying) copyFrom (aOther);
			}
			
			/**
			 Returns a copy of this instance.
			*/
			public Underlying copy ()
			{
				return ((Underlying) duplicate ());
			}
			
			public static Underlying ofInt (int aValue)
			{
				return new Underlying (aValue);
			}
			
			public static int toInt (Underlying aThis)
			{
				return aThis.mValue;
			}
			
			public static int enumToInt (com.belnevo.sfxnet.System.Enum aThis)
			{
				return toInt ((Underlying) aThis);
			}
			
			public static int objectToInt (com.belnevo.sfxnet.System.Object aThis)
			{
				return toInt ((Underlying) aThis);
			}
			
			public boolean isFlags ()
			{
				return true;
			}
			
			public static Underlying fromEnum (LayerFlags aKeyEnum)
			{
				return aKeyEnum.mUnderlyingValue;
			}
			
			public static Underlying fromSet (java.util.EnumSet <LayerFlags> aKeySet)
			{
				int value = 0;
				for (LayerFlags i : aKeySet)
					value |= i.mUnderlyingValue.mValue;
				return new Underlying (value);
			}
			
			public static LayerFlags toEnum (Underlying aThis)
			{
				for (LayerFlags i : LayerFlags.values ())
					if (i.mUnderlyingValue.mValue == aThis.mValue)
						return i;
				throw new IllegalArgumentException ();
			}
			
			// Splits the value into the constants whose bits it contains.
			public static java.util.EnumSet <LayerFlags> toSet (Underlying aThis)
			{
				LayerFlags[] keys = LayerFlags.values ();
				java.util.Arrays.sort (keys);
				java.util.EnumSet <LayerFlags> keySet = java.util.EnumSet.noneOf (LayerFlags.class);
				int t, rest = aThis.mValue;
				// None (0) is contained in every value, and 7 gives all four constants.
				for (LayerFlags i : keys)
					if ((t = i.mUnderlyingValue.mValue & rest) == i.mUnderlyingValue.mValue)
					{
						rest -= t;
						keySet.add (i);
					}
				return keySet;
			}
			
			public Enum <?> asEnum ()
			{
				return toEnum (this);
			}
			
			public EnumSet <?> asEnumSet ()
			{
				return toSet (this);
			}
			
			protected boolean sameValue (com.belnevo.sfxnet.System.Object aObj)
			{
				if (aObj == null) return false;
				if (!aObj.getClass ().equals (Underlying.class)) return false;
				return mValue == ((Underlying) aObj).mValue;
			}
			
			protected int hashValue ()
			{
				return Underlying.class.hashCode () + mValue;
			}
			
			public static Assembly GetAssembly ()
			{
				return new PelvoRix_WebForms_Writer_Flash ();
			}
			public com.belnevo.sfxnet.System.Enum copyAsEnum ()
			{
				return copy ();
			}
			public IEnumValue copyAsHandle ()
			{
				return copy ();
			}
			
			public int mValue;
		}
		
		private LayerFlags (int aValue)
		{
			mUnderlyingValue = new Underlying (aValue);
		}
		
		public final Underlying mUnderlyingValue;
	}
		
	// Offscreen bitmap that is drawn back onto its owner when rendered.
	public static final class DrawLayer extends com.belnevo.sfxnet.System.Object
	{
		/**
		 * The bitmap is the bounds size rounded up: 10.2 by 4.5 gives 11 by 5.
		 */
		public DrawLayer (FlashFrameRenderer aOwner, RectangleF aBounds, boolean aFlipYAxis, boolean aCheckFill)
		{
			owner_Field = aOwner;
			bitmap_Field = new Bitmap (Size.ceiling (aBounds.getSize ()).getWidth (), Size.ceiling (aBounds.getSize ()).getHeight ());
			ChartGraphics subRenderer = new ChartGraphics (Graphics.fromImage (bitmap_Field));
			renderer_Field = new CanvasWrapper (subRenderer);
			// aCheckFill applies the owner's cached matrix to the layer's renderer.
			if (aCheckFill)
				((Canvas) renderer_Field).setMatrix (aOwner.transform);
			// aFlipYAxis shifts drawing so the bounds' top-left corner maps to the bitmap's 0, 0.
			if (aFlipYAxis)
				((Canvas) renderer_Field).translate (-aBounds.getX (), -aBounds.getY (), 1);
			// Sets smoothing mode 4, and text rendering hint 4 when the owner has m_flags bit 2
			// (UserUnicode).
			subRenderer.setSmoothingMode (4);
			if ((aOwner.m_flags & 2) != 0)
				subRenderer.setTextRenderingHint (4);
			region_Field.set (aBounds);
			// If the owner's content is a chart element it is detached here, which writes that
			// element's button, and render reattaches it after placing the image, so the image is
			// outside any button.
			com.belnevo.sfxnet.System.Object frmObj = ((Canvas) owner_Field).getContent ();
			if ((pendingObject_Field = (frmObj instanceof ChartElement3) ? (ChartElement3) frmObj : null) != null)
				((Canvas) owner_Field).setContent (null);
		}
		
		public Canvas getRenderer ()
		{
			return renderer_Field;
		}
		
		public void render ()
		{
			((Layoutable) renderer_Field).dispose ();
			// The bitmap is embedded at region, scaled from its full pixel size, through the
			// owner's image path.
			owner_Field.drawImageScaled (bitmap_Field, region_Field, 0.0F, 0.0F, bitmap_Field.getWidth ().mValue, bitmap_Field.getHeight ().mValue, 2, null);
			if (pendingObject_Field != null)
				((Canvas) owner_Field).setContent ((com.belnevo.sfxnet.System.Object) pendingObject_Field);
		}
		
		public void dispose ()
		{
			bitmap_Field.dispose ();
		}
		
		public void resetRegion ()
		{
			region_Field = new RectangleF ();
		}
		
		/**
		 * Shares the bitmap, renderer, owner and pending element with the source and copies the
		 * region by value.
		 */
		@Override
		public com.belnevo.sfxnet.System.Object copyFrom (com.belnevo.sfxnet.System.Object aObj)
		{
			super.copyFrom ((DrawLayer) aObj);
			bitmap_Field = ((DrawLayer) aObj).bitmap_Field;
			renderer_Field = ((DrawLayer) aObj).renderer_Field;
			owner_Field = ((DrawLayer) aObj).owner_Field;
			region_Field.set (((DrawLayer) aObj).region_Field);
			pendingObject_Field = ((DrawLayer) aObj).pendingObject_Field;
			return this;
		}
		
		@Override
		public void initFields()
		{
			super.initFields();
			resetRegion ();
		}
		
		/**
		 * Offscreen bitmap the layer's renderer draws on; dispose frees it.
		 */
		private Bitmap bitmap_Field = null;
		private Canvas renderer_Field = null;
		private FlashFrameRenderer owner_Field = null;
		private RectangleF region_Field = new RectangleF ();
		private ChartElement3 pendingObject_Field = null;
	}
		
	private int options_Field = 0;
	private Matrix transform_Field = null;
	private Bitmap bitmap_Field = null;
	private Bitmap patternBitmap_Field = null;
	private ChartElement3 activeFrame_Field = null;

}
