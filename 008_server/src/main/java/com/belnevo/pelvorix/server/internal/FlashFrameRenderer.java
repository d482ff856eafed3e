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
import com.belnevo.sfxnet.internal.BrushTable;
import com.belnevo.sfxnet.internal.ChartComponent;
import com.belnevo.sfxnet.internal.Encoder;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.FlashBase;
import com.belnevo.sfxnet.internal.Graphics;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.Matrix;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.PackedEncoder;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.PlainEncoder;
import com.belnevo.sfxnet.internal.Point;
import com.belnevo.sfxnet.internal.Point2D;
import com.belnevo.sfxnet.internal.Rectangle;
import com.belnevo.sfxnet.internal.RectangleF;
import com.belnevo.sfxnet.internal.Region;
import com.belnevo.sfxnet.internal.Screen;
import com.belnevo.sfxnet.internal.Stream;
import com.belnevo.sfxnet.internal.StringDictionary;

/**
 * Generates charts as SWF (Flash) movies and writes the HTML tags that embed them.
 */
public final class FlashFrameRenderer extends FlashBase implements ChartSurface, Canvas, IFileFormat
{	
	private ValueFactory host = null;

	private Object content = null;
	private int options = 0;

	/**
     * Writes records to the output stream.
     */
	private BitWriter brushBuffer = null;

	private int compressionLevel = 0;

	/**
     * The real output stream while the output is buffered in memory.
     */
	private Stream savedPosition = null; 

	private int nextObjectId = 0;

	/**
     * The bounds width for this image.
     */
	private long boundsWidth = 0;

	/**
     * The bounds height for this image.
     */
	private long boundsHeight = 0;

	private short flags = 0;

	private BitWriter contentStream = null;


	private BitWriter fillBuffer = null;

	private BitWriter lineWriter = null;

	private BitWriter markerBuffer = null;


	private Hashtable fontIds = null;

	private static double dpiScale = 0;

	private Graphics pointTransform = null;

	/**
     * Bitmap of the output size behind the graphics.
     */
	private Bitmap bitmap = null;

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

	private DrawCommandBuffer backend = null;

	private BrushTable brushes = null;

	private ChartElement3 activeFrame = null;

	private ArrayList deferredRefs = null;

	private int m_flags = 0;

	private int version = 0;

	private Point origin = new Point(); 

	private long pendingMark = 0L;

	private boolean dirty = false; 
	private Rectangle bounds = new Rectangle(); 
	private boolean clipped = false;
	private Font font = null;
	private int defaultSpacing = 0;


	// constructors

	/**
     * Creates a Flash generator with tooltips on and version 5.
     */
	public FlashFrameRenderer()
	{
		m_flags = 0x00000001;
		version = 5;
		patternBitmap = new Bitmap(1, 1);
		patternBitmap.setPixel(0, 0, Color.fromArgb(0, 255, 255, 255).toArgb());
		pointTransform = Graphics.fromImage(patternBitmap);

		updateFlags();
		flags = 0x000C;
		nextObjectId = 1;

		compressionLevel = -1;
		// Both scales start at 1, the identity.
		scaleY = 1;
		scaleX = scaleY;
		transform = new Matrix(); 
		flatness = 0;

		codebase = "http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab";
		colorName = "http://www.macromedia.com/shockwave/download/index.cgi?P1_Prod_Version=ShockwaveFlash";
	}



	public int getFlags()
	{
		return 49283;
	}


	public  String getDisplayName()
	{
		return "application/x-shockwave-flash";
	}


	public  String getFileExtension()
	{
		return "swf";
	}


	public  IFileFormat getParent()
	{
		return null;
	}


	public  void setParent(IFileFormat value)
	{}


	public  String getType()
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
		return pointTransform;
	}

	/**
     * Sets the output canvas.
     * @param value The property value to use.
     */
	public  void setCanvas(Graphics value)
	{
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
		// Any frame still open is closed before the content changes. With a null value nothing
		// else happens: content becomes null and the flags and activeFrame keep their earlier
		// values.
		endFrame(true);

		content = value;

		if(value != null)
		{	   
			m_flags |= 0x400;

			activeFrame = (value instanceof ChartElement3)? (ChartElement3) value : null;

			if(activeFrame == null)
			{
				// host must already be set whenever the value is not a ChartElement3. If the
				// conversion yields null, content stays assigned but no frame is kept.
				activeFrame = host.convert( value );
				if(activeFrame == null)
					return;
			}

			boolean valid = false;
			// The label counts only while bit 0x100 is set, and only when it is non-empty.
			if((m_flags & 0x100) != 0)
			{
				String curLabel = activeFrame.getString(0);
				if(curLabel != null && com.belnevo.sfxnet.System.String.getLength(curLabel) != 0)
					valid = true;
			}
			// Without a usable label, the frame is still kept if value 2 is a TargetInfo with a
			// non-null name.
			if(!valid)
			{
				Object temp = activeFrame.getValue(2);
				TargetInfo ti = (temp instanceof TargetInfo) ? (TargetInfo) temp : null;
				if(ti != null && ti.getName() != null)
					valid = true;
			}
			// A frame with neither a label nor a named target is dropped, so activeFrame ends up
			// null.
			if(!valid)
				activeFrame = null;
			else
			{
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
		return pointTransform.getClip();
	}

	/**
     * Sets the clip region for the canvas.
     */
	public  void setClip(Region value)
	{
		// A null region only resets the canvas clip. bounds, clipped and dirty are left unchanged
		// and nothing is flushed.
		if(value != null)
		{
			// Queued drawing is flushed so it is written under the old clip before the new one
			// takes effect.
			backend.flush();
			if(dirty)
				endClipRegion();

			// Bounds are cut to int. The clip counts as unclipped only when it covers
			// 0..boundsWidth by 0..boundsHeight.
			RectangleF bounds = value.getBounds(pointTransform).copy();
			this.bounds.setBounds(
					(int)(bounds.getX()), 
					(int)(bounds.getY()), 
					(int)(bounds.getWidth()), 
					(int)(bounds.getHeight())
			);
			dirty = false;

			// Clipped unless the clip region covers the whole image.

			if(this.bounds.getLeft() <= 0 && this.bounds.getTop() <= 0 &&
					this.bounds.getRight() >= boundsWidth && this.bounds.getBottom() >= boundsHeight)
				clipped = false;
			else
				clipped = true;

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
		return pointTransform.getTransform();
	}

	/**
     * Sets the current transform matrix.
     */
	public  void setMatrix(Matrix value)
	{
		pointTransform.setTransform(value);
		// This stays true even for an identity matrix, so later rectangles always take the
		// corner-point path.
		transformed = true;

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

	/**
	 * Only setMatrix sets this flag and nothing here clears it.
	 */
	private boolean transformed = false;
	private float scaleX = 0;
	private float scaleY = 0;
	private Matrix transform = null;
	private float flatness = 0;
	private int frameCount = 0;
	private int frameIndex = 0;


	// ---------------------------Property Accessor Methods -------------------------

	public  boolean isTooltips()
	{
		return (m_flags & 1) !=0;
	}


	public  void setTooltips(boolean value)
	{
		if(value)
			m_flags |= 1;
		else m_flags &= ~1;

		// Each setter that changes the tooltip, compression or constraint bits, or the version,
		// calls updateFlags afterwards.
		updateFlags();
	}


	/**
     * Gets a value to determine whether compression is used for this SWF image.  Defaults to false.
     * @return The property value.
     */
	public  boolean isCompression()
	{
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
		if(compressionLevel < -1 || compressionLevel > 10)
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
	public void write(Stream sink, HtmlWriter writer, OutputContext context)
	{
		if(sink == null)
			return;

		// A null sink returns before any writer is created. read then skips the tooltip sprites
		// only because its own sink is null.
		backend = new DrawCommandBuffer(flatness, this);

		Encoder compress = null;

		// Bit 0x200 chooses the packed encoder; otherwise the plain one is used. All five writers
		// share that one encoder.
		if((m_flags & 0x200) !=0)
			compress = new PackedEncoder(false, false);
		else compress = new PlainEncoder();

		// Buffer the output in memory and keep the real stream
		if((m_flags & 0x800) !=0)
		{
			// With bit 0x800 set, records go to a MemoryStream and the caller's stream is kept in
			// savedPosition.
			savedPosition = sink;
			sink = new MemoryStream();
		}
		// Only brushBuffer writes to the sink. The other writers collect in memory until they are
		// wrapped as records.
		brushBuffer = new BitWriter(sink, compress);
		contentStream = new BitWriter(compress);
		fillBuffer = new BitWriter(compress);
		lineWriter = new BitWriter(compress);
		markerBuffer = new BitWriter(compress);
		fontIds = new Hashtable();
		deferredRefs = new ArrayList();
		brushes = new BrushTable();	

		boundsWidth = context.resourceContext.getWidth();
		boundsHeight = context.resourceContext.getHeight();

		// The constructor's 1x1 canvas is replaced by one of the output size. patternBitmap is
		// kept until dispose.
		pointTransform.dispose();
		bitmap = new Bitmap(context.resourceContext.getWidth(), context.resourceContext.getHeight());
		pointTransform = Graphics.fromImage(bitmap);

		writePadding();

		// contentStream is rewound so the text record holds only this string.
		contentStream.rewind();

		contentStream.writeCString("Generated by Chart FX (Java)");

		brushBuffer.writeRecordHeader(43, contentStream);

		font = new Font("Arial", 8.0f );
		defaultSpacing = 30;
	}


	/**
     * Finishes the movie and writes the HTML OBJECT and EMBED tags that show it.
     * @param sink The stream where the data is recorded.
     * @param writer The HTML writer where the object is declared.
     * @param context The context where the object is declared.
     */
	public void read(Stream sink, HtmlWriter writer, OutputContext context)
	{
		if(font != null)
		{
			font.dispose();
		}

		if(sink != null)
			writeTooltipSprites();

		if(writer != null)
		{
			writer.writeFormat("<OBJECT id=\"{0}\" classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" ", new Object[]{com.belnevo.sfxnet.System.String.box(context.fragment)});
			writer.writeFormat("codebase=\"{0}", new Object[]{com.belnevo.sfxnet.System.String.box(codebase)});			

			// The version suffix is added only when the codebase has no '#'. For example, version
			// 6 gives "swflash.cab#Version=6,0,0,0".
			if(com.belnevo.sfxnet.System.String.indexOf(codebase, '#') == -1)
				writer.writeFormat("#Version={0},0,0,0", new Object[]{Int32.box(version)});

			writer.write("\" ");
			// cacheKey is written as it stands inside both the OBJECT and the EMBED tags.
			writer.write(context.cacheKey);
			writer.writeLine(">");
			writer.writeLineFormat("<param name=\"movie\" value=\"{0}\" />", new Object[]{com.belnevo.sfxnet.System.String.box( context.getContentUrl() )});

			// Each parameter is written twice, in key enumeration order: as a param element inside
			// OBJECT and as an attribute on EMBED.
			if(parameters != null)
			{
				try
				{
					Enumerator enumerator = ((Enumerable)parameters.getKeys()).getEnumerator(); 
					while(enumerator.moveNext())
					{
						String attribute = com.belnevo.sfxnet.System.String.unbox(enumerator.getCurrent());
						writer.writeLineFormat("<param name=\"{0}\" value=\"{1}\" />", new Object[]{com.belnevo.sfxnet.System.String.box(attribute), com.belnevo.sfxnet.System.String.box(parameters.get(attribute))});
					}
				}
				finally
				{}
			}
			writer.writeFormat("<EMBED id=\"{0}\" ", new Object[]{com.belnevo.sfxnet.System.String.box(context.fragment)});
			writer.write("type=\"application/x-shockwave-flash\" ");
			writer.writeFormat("src=\"{0}\" ", new Object[]{com.belnevo.sfxnet.System.String.box(context.getContentUrl())});
			writer.writeFormat("pluginspage=\"{0}\" ", new Object[]{com.belnevo.sfxnet.System.String.box(colorName)});
			writer.write(context.cacheKey);

			if(parameters != null)
			{
				try
				{
					Enumerator enumerator = ((Enumerable)parameters.getKeys()).getEnumerator(); 
					while(enumerator.moveNext())
					{
						String attribute = com.belnevo.sfxnet.System.String.unbox(enumerator.getCurrent());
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
	public Canvas createObject(HtmlWriter writer, OutputContext context)
	{
		return this;
	}

	/** 
     * Creates a generator with the same settings.
     * @return A generator.
     */
	public  IFileFormat copy()
	{
		FlashFrameRenderer generator = new FlashFrameRenderer();

		generator.m_flags = m_flags;

		generator.compressionLevel = compressionLevel;
		generator.version = version;

		generator.codebase = codebase;
		generator.colorName = colorName;

		// The copy gets its own dictionary, so later changes to either generator's parameters do
		// not reach the other. host, content, canvas and stream state are not copied.
		if(parameters != null)
		{
			generator. parameters = new StringDictionary();

			try
			{
				Enumerator enumerator = ((Enumerable)parameters.getKeys()).getEnumerator(); 
				while(enumerator.moveNext())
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

		// patternBitmap is disposed only when it is not the same object as bitmap, so one bitmap
		// is never disposed twice.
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

			float width = pen.getWidth();
			if(width == 0)
				width = 1;

			RectangleF rect = new RectangleF();
			rect.setX( MathUtil.min(x1, x2) );
			rect.setY( MathUtil.min(y1, y2) );
			rect.setWidth( MathUtil.max(x1, x2) - rect.getX() );
			rect.setHeight( MathUtil.max(y1, y2) - rect.getY() );

			rect.inflate(width, width);

			DrawLayer profile = new DrawLayer(this, rect.copy(), true, true);
			profile.getRenderer().drawLine(pen, x1, y1, x2, y2);
			profile.render();
			profile.dispose();

			return;
		}
		
		Point start = new Point();
		Point end = new Point();
		// The EdgePoints holds the same start and end objects, not copies, so writeEdgePoints
		// fills them in place.
		EdgePoints dr = new EdgePoints(new Point2D(x1, y1), new Point2D(x2, y2), start, end);
		writeEdgePoints(dr);
		start.set(dr.firstSegments);
		end.set(dr.endPath);
		int xMin = start.getX();
		int yMin = start.getY();
		int xMax = end.getX();
		int yMax = end.getY();

		// A line that rounds to zero length writes no record. Otherwise queued shapes are flushed
		// first so their records come before this line's.
		if(xMin == xMax && yMin == yMax)
			return;

		// Flush queued drawing
		backend.flush();

		int rectLeft = MathUtil.min(xMin, xMax);
		int rectRight = MathUtil.max(xMin, xMax);
		int rectTop = MathUtil.min(yMin, yMax);
		int rectBottom = MathUtil.max(yMin, yMax);


		Rectangle saveBounds = new Rectangle(
				rectLeft, rectTop, 
				rectRight-rectLeft, rectBottom-rectTop );	

		ChartStyle style = null;
		style = new ChartStyle();
		long startOffset = 0;
		long endOffset = 0;
		
		PenSettings options = new PenSettings( pen, this );
				
		DrawRequest rr = new DrawRequest(
			boundsToTwips( saveBounds.copy() ), 
			style, null, options, startOffset, endOffset);

		// prepareRender fills startOffset and endOffset in the request; they are read back into
		// the locals below.
		prepareRender(rr).apply();	    	    

		startOffset = rr.startOffset;
		endOffset = rr.endOffset;

		if(pen == null)
			return;

		// write path	    
		start.set(pointFromInts(xMin, yMin));
		end.set(pointFromInts(xMax, yMax));

		// The path begins at start, so the first dash needs no separate move.
		writeRectangle(contentStream, startOffset, endOffset, start.copy(), style, options);

		// draw path
		if(pen.getDashStyle() != 0)
		{
			float[] segments = pen.getDashPattern();
			// The direction comes from the integer endpoints, so the dashes follow the rounded
			// line. A vertical line gives a cos of about 0, and x stays on the end's x.
			double angle = MathUtil.atan2((double)(yMax-yMin), (double)(xMax-xMin));	    
			double cos = MathUtil.cos(angle);
			double sin = MathUtil.sin(angle);
			float distance = 0;
			int index = 0; 
			boolean first = true;
			boolean right = xMax>xMin;
			boolean down = yMax>yMin;
			boolean finished = false;
			int step = 0;

			Point previous = start.copy();
			Point next = new Point(0, 0);

			// Scale the dash pattern by the pen width; gaps are stretched further
			for(int i=0;i<segments.length;i++)
			{
				// For example, with toTwips results of 60 and 20 and a pen width of 2, the dash
				// becomes 120 and the gap 20 * 2 * 1.8 = 72.
				segments[i] = toTwips(segments[i]);				
				segments[i] *= pen.getWidth();

				if(i%2 == 1)
					segments[i] *= 1.8f;
			}

			while(!finished)
			{	    
				// Distance builds up along the line from start, not from the previous point, so
				// rounding does not add up over many dashes.
				distance += segments[index];

				next.setX( (int) (start.getX() + distance*cos) );
				next.setY( (int) (start.getY() + distance*sin) );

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

				// Past the end on either axis, the last piece is cut to the exact end point.
				if(finished)
				{
					next.setX(end.getX());
					next.setY(end.getY());
				}
				// Even steps are dashes drawn from previous to next. Odd steps are gaps that only
				// move previous forward.
				if(step%2 == 0)
				{ 
					if(first)
						first = false;
					else writeMoveTo(contentStream, previous.copy());

					writeLine(contentStream, previous.copy(), next.copy());
				}
				else previous.set(next);

				if(finished)
					break;

				// The pattern repeats from its first entry until the line ends.
				index++;
				if(index == segments.length)
					index = 0;

				step++;
			}
		}
		else writeLine(contentStream, start.copy(), end.copy());

		endPath(contentStream);
		// The shape bits must end on a byte boundary before brushBuffer wraps contentStream as
		// record 32.
		contentStream.alignToByte();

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
			// Coordinates and sizes are cut to int, so 10.7 becomes 10.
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
		Point2D[] points = makeRectPoints(x, y, width, height);
		// After the transform, corners 0 and 1 share a y and corners 0 and 3 share an x only when
		// the rectangle is still axis-aligned. It is then queued as a rectangle from corner 0 to
		// the opposite corner 2.
		if(
			points[0].getY() == points[1].getY() &&
			points[0].getX() == points[3].getX())
		{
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
			// Rotated or skewed rectangles are queued as four-point polygons. For both shapes the
			// outline is queued before the fill.
			Point[] ar = toIntPoints(points);
			if(pen != null)
				backend.queueItemsOutline(pen, ar);
			if(pb != null)
				backend.queueItemsFill(pb, ar);
		}
	}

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
	
	public static final class ActionCall  extends Object
	{
		public String name = null;
		public String[] argNames = null;

		/**
		 * args and each entry must be non-null, since every entry is turned into a string with
		 * stringValue.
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

		@Override
		public Object copyFrom(Object other)
		{
			super.copyFrom((ActionCall) other);

			name = ((ActionCall) other).name;
			// The argNames array is shared with the source, not copied.
			argNames = ((ActionCall) other).argNames;

			return this;
		}

	}


	private static class DrawRequest
	{
		public Rectangle bounds = new Rectangle();

		public ChartStyle fillStyle = null;
		public RenderState placedRef = null;
		public PenSettings drawOptions = null;
		public long startOffset = 0L, endOffset = 0L;

		private DrawRequest(Rectangle top, ChartStyle fillStyle, RenderState placedRef, PenSettings drawOptions, long start, long end)
		{
			this.bounds.set(top);
			this.fillStyle = fillStyle;
			this.placedRef = placedRef;
			this.drawOptions = drawOptions;
			startOffset = start;
			endOffset = end;
		}
	}

	private static class EdgePoints
	{
		public Point2D startPoint = new Point2D();
		public Point2D endPoint = new Point2D();
		public Point firstSegments = new Point(); 
		public Point endPath = new Point(); 

		private EdgePoints(Point2D start, Point2D end, Point endPos, Point endSegments)
		{
			startPoint.set(start);
			endPoint.set(end);
			// The caller's Point objects are kept, not copied, so results written here are seen
			// through the caller's references.
			firstSegments = endPos; 
			endPath = endSegments;											
		}
	}

	private static class CurveSegment
	{
		public Point2D startPoint = new Point2D();
		public Point2D endPoint = new Point2D();
		public float angle = 0;
		public float endWeight = 0; 	

		private CurveSegment(Point2D a, Point2D b, float angle, float weight)
		{
			this.startPoint.set(a);
			this.endPoint.set(b);
			this.angle = angle;
			this.endWeight = weight;
		}				
	}

		/**
		 * This is pi/180 rounded to six significant digits.
		 */
		private static final double degreesToRadians = 0.0174533D;
		private static final int maxDepth = 20;

		// screen dpi per point (72 points per inch)
		static
		{
			Graphics tempCanvas = 
				Graphics.fromImage(Screen.primary.getImage());
			// This runs once when the class loads. For example, a 96 dpi screen gives 96 / 72 =
			// 1.333.
			dpiScale = tempCanvas.getDpiX() / 72.0;
			tempCanvas.dispose();
		}

}
