/*
 * Collects the clickable regions of a rendered chart image and writes them out as an HTML image
 * map through a MessageSink. begin must run first: it resolves the image settings, resets spacing
 * and offset, picks the tooltip attribute form and writes the opening map tag. The add methods
 * then push area records that snapshot the current data context, data source and offset. writeMap
 * walks those records, resolves each one's element, link and tooltip through refreshArea and the
 * subclass hook resolveAreaLink, and writes an area tag for each record that resolves to a link.
 * Resolved link state is cached across consecutive records that share the same context and source.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.UIString;
import com.belnevo.pelvorix.server.internal.Internal.UIValue;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.Stack;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.ClipState;
import com.belnevo.sfxnet.internal.Collection;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.RectF;
import com.belnevo.sfxnet.internal.SizeF;
import com.belnevo.sfxnet.internal.TextBuilder;

public abstract class ImageMapWriter extends Object
{
	/**
	 * Data item for the areas added next; addArea stores it in each record as its tag, so set it
	 * before adding.
	 */
	private Object dataContext = (Object)null;
	/**
	 * Turns a record's tag into an AxisElement. begin sets it from parent when parent is a
	 * ValueConverter, and to null otherwise.
	 */
	private ValueConverter dataSource = (ValueConverter)null;
	/**
	 * With lastContext, this is the tag and owner pair that refreshArea resolved last; writeMap
	 * clears both before each pass.
	 */
	private ValueConverter lastDataSource = (ValueConverter)null;
	private MessageSink writer = (MessageSink)null;
	/**
	 * Text written before and after each tooltip. begin picks a script-handler form for the
	 * WithMouse style and a title attribute for any other style.
	 */
	private String tooltipOpen = (String)null;
	private String tooltipClose = (String)null;
	/**
	 * Area records pushed by addArea; begin creates a new stack each time.
	 */
	private Stack areas = (Stack)null;
	private Object lastContext = (Object)null;
	/**
	 * tooltip, href and target hold what refreshArea resolved for the current record, and
	 * writeArea reads them.
	 */
	private String tooltip = (String)null;
	private String href = (String)null;
	private String target = (String)null;
	/**
	 * Passed to flatten in addPathArea; begin sets it to 10.
	 */
	private Single spacing = new Single(0.0F);
	/**
	 * Set only when the element's link target is a Link; null otherwise.
	 */
	private Link link = (Link)null;
	private AxisElement element = (AxisElement)null;
	private ChartSettingsProvider parent = (ChartSettingsProvider)null;
	private String mapName = (String)null;
	private ImageSettings imageSettings = (ImageSettings)null;
	/**
	 * Reused buffer for polygon tags, emptied before each one.
	 */
	private com.belnevo.sfxnet.internal.TextBuilder areaBuilder = (com.belnevo.sfxnet.internal.TextBuilder)null;
	/**
	 * Added to the stored coordinates at write time; addArea snapshots it into each record.
	 */
	private com.belnevo.sfxnet.internal.PointF offset = new com.belnevo.sfxnet.internal.PointF();
	/**
	 * Clip region in output coordinates; while it is empty, polygons are not clipped.
	 */
	private com.belnevo.sfxnet.internal.Bounds clipBounds = new com.belnevo.sfxnet.internal.Bounds();
	
	protected Collection getAreas()
	{
		return this.areas;
	}
	
	protected String getHref()
	{
		return this.href;
	}
	
	protected String getTooltip()
	{
		return this.tooltip;
	}
	
	protected AxisElement getElement()
	{
		return this.element;
	}
	
	protected PointF getOffset()
	{
		return this.offset;
	}
	
	protected void setOffset(PointF value)
	{
		this.offset.assign(value);
	}
	
	protected Bounds getClipBounds()
	{
		return this.clipBounds;
	}
	
	protected void setClipBounds(Bounds value)
	{
		this.clipBounds.assign(value);
	}
	
	protected MessageSink getWriter()
	{
		return this.writer;
	}
	
	protected String getMapName()
	{
		return this.mapName;
	}
	
	protected ImageSettings getImageSettings()
	{
		return this.imageSettings;
	}
	
	public Single getSpacing()
	{
		return this.spacing;
	}
	
	public void setSpacing(Single value)
	{
		this.spacing.assign(value);
	}
	
	public ValueConverter getDataSource()
	{
		return this.dataSource;
	}
	
	public void setDataSource(ValueConverter value)
	{
		this.dataSource = value;
	}
	
	public Object getDataContext()
	{
		return this.dataContext;
	}
	
	public void setDataContext(Object value)
	{
		this.dataContext = value;
	}
	
	public void setParent(ChartSettingsProvider value)
	{
		this.parent = value;
		// Clearing forces the next initImageSettings call to read settings from the new parent.
		this.imageSettings = (ImageSettings)null;
	}
	
	protected void begin(MessageSink writer, String mapName)
	{
		// Must come before the style check below, which reads imageSettings.
		this.initImageSettings();
		this.writer = writer;
		this.mapName = mapName;
		this.areas = new Stack();
		// Replaces the spacing object, so a Single obtained earlier from getSpacing no longer
		// aliases this field.
		this.spacing = new Single(10.0F);
		this.offset.set(new Int32(0), new Int32(0));
		// Under WithMouse the tooltip is passed to the popupon script handler as a single-quoted
		// string; otherwise it becomes a title attribute.
		if (ImageToolTipStyle.Underlying.opEquality(this.imageSettings.getStyle(), ImageToolTipStyle.WithMouse.mUnderlyingValue).mValue)
		{
			this.tooltipOpen = new String(" onmouseout=\"popupoff()\" onmouseover=\"popupon('");
			this.tooltipClose = new String("',event)\"");
		}
		else
		{
			this.tooltipOpen = new String(" title=\"");
			this.tooltipClose = new String("\"");
		}
		this.areaBuilder = new com.belnevo.sfxnet.internal.TextBuilder();
		this.dataSource = (this.parent instanceof ValueConverter) ? (ValueConverter)this.parent : (ValueConverter)null;
		// For example, a mapName of chart writes <map id="chartMap" name="chartMap">.
		this.writeMapStart();
	}
	
	/**
	 * Snapshots the data context, data source and current offset, so changing them afterwards does
	 * not affect this record; writeMap adds the stored offset when writing.
	 */
	protected MapAreaState addArea(MAPAREA.Underlying area)
	{
		MapAreaState state = new MapAreaState();
		this.areas.push(state);
		state.mapArea.assign(area);
		state.tag = this.dataContext;
		state.owner = this.dataSource;
		state.state.assign(this.offset);
		return state;
	}
	
	/**
	 * The third and fourth arguments are stored as extents added to left and top, matching
	 * addRectAreas, which passes width and height. For example 10, 20, 30, 40 stores 10, 20, 40,
	 * 60, and with a (5, 5) offset these are written as coords 15,25,45,65.
	 */
	protected void addRectArea(Int32 left, Int32 top, Int32 right, Int32 bottom)
	{
		MapAreaState state = this.addArea(MAPAREA.RECT.mUnderlyingValue.copy());
		state.left.assign(left);
		state.top.assign(top);
		state.width.assign(Int32.opAddition(left, right));
		state.height.assign(Int32.opAddition(top, bottom));
	}
	
	protected void addRectArea(Single left, Single top, Single right, Single bottom)
	{
		// Each coordinate is converted with Int32.fromSingle before it is stored.
		this.addRectArea(Int32.fromSingle(left.copy()), Int32.fromSingle(top.copy()), Int32.fromSingle(right.copy()), Int32.fromSingle(bottom.copy()));
	}
	
	protected void addLineArea(Int32 left, Int32 top, Int32 right, Int32 bottom)
	{
		// Stores both endpoints as given; the width and height fields hold the second point's x
		// and y.
		MapAreaState state = this.addArea(MAPAREA.LINE.mUnderlyingValue.copy());
		state.left.assign(left);
		state.top.assign(top);
		state.width.assign(right);
		state.height.assign(bottom);
	}
	
	protected void addLineArea(Single left, Single top, Single right, Single bottom)
	{
		this.addLineArea(Int32.fromSingle(left.copy()), Int32.fromSingle(top.copy()), Int32.fromSingle(right.copy()), Int32.fromSingle(bottom.copy()));
	}
	
	protected void addRectAreas(Bounds[] areas)
	{
		// Each bounds becomes one rect record built from its X, Y, width and height.
		for (Bounds area : areas)
			this.addRectArea(area.getX().copy(), area.getY().copy(), area.getWidth().copy(), area.getHeight().copy());
	}
	
	protected void addClippedPolygon(PointF[] points)
	{
		// Kept to detect whether clipping replaced the array.
		PointF[] originalPoints = points;
		PolygonHolder state = new PolygonHolder(points);
		Boolean isClipped = this.clipPolygon(state).copy();
		points = state.points;
		// Nothing is added when clipping leaves one point or none.
		if (Boolean.opLogicalNot(isClipped).mValue)
		{
			MapAreaState area = this.addArea(MAPAREA.POLY.mUnderlyingValue.copy());
			// An unchanged input array is copied, so later edits by the caller do not reach the
			// stored record; an array produced by the clipper is stored as it is.
			if (Array.opEquality(points, originalPoints).mValue)
			{
				area.items = PointF.newArray(new Int32(points.length));
				Array.fromArray(points).copyTo(Array.fromArray(area.items), new Int32(0));
			}
			else
				area.items = points;
		}
	}
	
	protected void addPolygonArea(SizeF[] points)
	{
		MapAreaState area = this.addArea(MAPAREA.POLY.mUnderlyingValue.copy());
		// Points are copied into a new array and keep float precision until writeMap converts each
		// one with Int32.fromSingle.
		area.rows = SizeF.newArray(new Int32(points.length));
		Array.fromArray(points).copyTo(Array.fromArray(area.rows), new Int32(0));
	}
	
	protected void addPathArea(GraphicsPath path)
	{
		// An empty path adds nothing.
		if (Int32.opEquality(path.getPointCount(), new Int32(0)).mValue)
			return;
		// Works on a copy built from the path's points and types, so flattening leaves the
		// caller's path unchanged.
		GraphicsPath state = new GraphicsPath(path.getPathPoints(), path.getPathTypes());
		try
		{
			ClipState clip = new ClipState();
			try
			{
				// Flattening turns curves into straight segments using spacing, and the resulting
				// points become one polygon record. The clip state and the copy are disposed even
				// if this throws.
				state.flatten(clip, this.spacing.copy());
				this.addPolygonArea(state.getPathPoints());
			}
			finally
			{
				clip.dispose();
			}
		}
		finally
		{
			state.dispose();
		}
	}
	
	protected void addCircleArea(Int32 left, Int32 top, Int32 width, Int32 height)
	{
		// Only a square box adds a circle; any other box adds nothing.
		if (Int32.opEquality(width, height).mValue)
		{
			MapAreaState area = this.addArea(MAPAREA.CIRCLE.mUnderlyingValue.copy());
			// Half the width. For left 10, top 20 and size 30, the center is (25, 35) and 15 is
			// written as the third coordinate.
			Int32 diameter = Int32.opDivision(width, new Int32(2)).copy();
			area.left.assign(Int32.opAddition(left, diameter));
			area.top.assign(Int32.opAddition(top, diameter));
			area.width.assign(diameter);
		}
	}
	
	protected void addCircleArea(Single left, Single top, Single width, Single height)
	{
		this.addCircleArea(Int32.fromSingle(left.copy()), Int32.fromSingle(top.copy()), Int32.fromSingle(width.copy()), Int32.fromSingle(height.copy()));
	}
	
	protected void writeMapStart()
	{
		// {0} is the map name, used in both id and name.
		this.writer.logFormat(new String("<map id=\"{0}Map\" name=\"{0}Map\">\r\n"), new Object[] { this.mapName });
	}
	
	public void writeMap()
	{
		// Before begin there is no writer, and nothing is written.
		if (Object.opEquality(this.writer, (MessageSink)null).mValue)
			return;
		// Clearing the cache makes refreshArea resolve anew on each call of writeMap.
		this.lastContext = (Object)null;
		this.lastDataSource = (ValueConverter)null;
		Enumerator iterator = ((Enumerable)this.areas).getEnumerator();
		while (Boolean.opEquality(iterator.moveNext(), new Boolean(true)).mValue)
		{
			MapAreaState area = (MapAreaState)iterator.getCurrent();
			// Case 0 is a rectangle, 1 a polygon, 2 a circle and 3 a line widened into a polygon;
			// each position gets the record's stored offset added.
			switch (area.mapArea.mValue)
			{
			case 0:
				this.writeArea(area, new String("<area shape=\"rect\" coords=\"{0},{1},{2},{3}\""), new Object[] { Int32.opAddition(area.left, area.state.getX()), Int32.opAddition(area.top, area.state.getY()), Int32.opAddition(area.width, area.state.getX()), Int32.opAddition(area.height, area.state.getY()) });
				break;
			
			case 1:
				// The polygon text is fully built here and passed to writeArea with no arguments.
				this.areaBuilder.setLength(new Int32(0));
				this.areaBuilder.append(new String("<area shape=\"poly\" coords=\""));
				if (Array.opInequality(area.items, (com.belnevo.sfxnet.internal.PointF[])null).mValue)
				{
					// Every point except the last ends with a comma, and the last one closes the
					// coords attribute, so at least one point is expected.
					Int32 l = Int32.opSubtraction(new Int32(area.items.length), new Int32(1)).copy();
					Int32 i = new Int32(0);
					while (Int32.opLessThan(i, l).mValue)
					{
						// The invariant culture keeps number formatting independent of the server
						// locale.
						this.areaBuilder.append(String.format(CultureInfo.getInvariantCulture(), new String("{0},{1},"), new Object[] { Int32.opAddition(area.items[i.mValue].getX(), area.state.getX()), Int32.opAddition(area.items[i.mValue].getY(), area.state.getY()) }));
						Int32.opIncrement(i);
					}
					this.areaBuilder.append(String.format(CultureInfo.getInvariantCulture(), new String("{0},{1}\" "), new Object[] { Int32.opAddition(area.items[l.mValue].getX(), area.state.getX()), Int32.opAddition(area.items[l.mValue].getY(), area.state.getY()) }));
				}
				else
				{
					// Float points from addPolygonArea are converted with Int32.fromSingle before
					// the offset is added.
					Int32 l = Int32.opSubtraction(new Int32(area.rows.length), new Int32(1)).copy();
					Int32 i = new Int32(0);
					while (Int32.opLessThan(i, l).mValue)
					{
						this.areaBuilder.append(String.format(CultureInfo.getInvariantCulture(), new String("{0},{1},"), new Object[] { Int32.opAddition(Int32.fromSingle(area.rows[i.mValue].getX()), area.state.getX()), Int32.opAddition(Int32.fromSingle(area.rows[i.mValue].getY()), area.state.getY()) }));
						Int32.opIncrement(i);
					}
					this.areaBuilder.append(String.format(CultureInfo.getInvariantCulture(), new String("{0},{1}\" "), new Object[] { Int32.opAddition(Int32.fromSingle(area.rows[l.mValue].getX()), area.state.getX()), Int32.opAddition(Int32.fromSingle(area.rows[l.mValue].getY()), area.state.getY()) }));
				}
				this.writeArea(area, this.areaBuilder.getText(), new Object[0]);
				break;
			
			case 2:
				this.writeArea(area, new String("<area shape=\"circle\" coords=\"{0},{1},{2}\""), new Object[] { Int32.opAddition(area.left, area.state.getX()), Int32.opAddition(area.top, area.state.getY()), area.width });
				break;
			
			case 3:
				this.writeRotatedRectArea(area);
			}
		}
		// The closing tag is written after all records.
		this.writer.logWarning(new String("</map>"));
	}
	
	private Boolean clipPolygon(PolygonHolder state)
	{
		// With no clip region, the polygon is kept whole.
		if (this.clipBounds.isEmpty().mValue)
			return new Boolean(false);
		Bounds bounds = this.clipBounds.copy();
		// Stored points do not yet include the offset, so the clip region is shifted back by it: a
		// clip starting at x 100 with offset (20, 10) starts at x 80, and its y moves up by 10.
		bounds.offset(Int32.opUnaryNegation(this.offset.getX()).copy(), Int32.opUnaryNegation(this.offset.getY()).copy());
		state.points = PolygonClipper.clipToBounds(state.points, bounds.copy());
		// True means the polygon is dropped because clipping left one point or none.
		return Int32.opLessThanOrEqual(new Int32(state.points.length), new Int32(1));
	}
	
	private Boolean hasTooltip(LinkTarget target, AxisElement element)
	{
		// A disabled link target passes whatever the style or title.
		if (Object.opInequality(target, (LinkTarget)null).mValue && Boolean.opLogicalNot(target.isEnabled()).mValue)
			return new Boolean(true);
		// With style None, nothing else passes.
		if (ImageToolTipStyle.Underlying.opEquality(this.imageSettings.getStyle(), ImageToolTipStyle.None.mUnderlyingValue).mValue)
			return new Boolean(false);
		// Otherwise the check passes when the element has a Title string.
		return String.opInequality(element.getString(UIString.Title.mUnderlyingValue.copy()), (String)null);
	}
	
	private void writeArea(MapAreaState state, String format, Object[] args)
	{
		// A record whose data source yields no element writes nothing.
		if (Boolean.opLogicalNot(this.refreshArea(state)).mValue)
			return;
		Link link = this.link;
		AreaLinkContext context = new AreaLinkContext(this.element, link);
		// The subclass hook may replace the link in the context, and the possibly changed link is
		// read back next.
		this.resolveAreaLink(context);
		link = context.link;
		// The tag is written only when a link remains and hasTooltip passes.
		if (!Link.opEquality((java.lang.Object)link, (java.lang.Object)(Link)null).mValue && !Boolean.opLogicalNot(this.hasTooltip(link, this.element)).mValue)
		{
			if (String.opInequality(format, (String)null).mValue)
				this.writer.logFormat(format, args);
			if (String.opInequality(this.href, (String)null).mValue)
			{
				// An empty href writes nohref, and target is written only alongside a nonempty
				// href.
				if (Int32.opInequality(this.href.getLength(), new Int32(0)).mValue)
				{
					this.writer.logMessage(new String(" href=\""));
					this.writer.logMessage(encodeAttribute(this.href));
					this.writer.logMessage(new String("\""));
					if (String.opInequality(this.target, (String)null).mValue)
					{
						this.writer.logMessage(new String(" target=\""));
						this.writer.logMessage(encodeAttribute(this.target));
						this.writer.logMessage(new String("\""));
					}
				}
				else
					this.writer.logMessage(new String(" nohref=\"nohref\""));
			}
			// Each handler is written only when the link supplies a value for it.
			this.writeAttribute(link.getOnClick(), new String("onclick"), link);
			this.writeAttribute(link.getOnMouseDown(), new String("onmousedown"), link);
			this.writeAttribute(link.getOnMouseUp(), new String("onmouseup"), link);
			this.writeAttribute(link.getOnMouseOver(), new String("onmouseover"), link);
			this.writeAttribute(link.getOnMouseOut(), new String("onmouseout"), link);
			this.writeAttribute(link.getOnContextMenu(), new String("oncontextmenu"), link);
			if (String.opInequality(this.tooltip, (String)null).mValue)
			{
				this.writer.logMessage(this.tooltipOpen);
				// Under WithMouse the tooltip sits inside a quoted script string within an
				// attribute, so it is script-escaped first and then attribute-encoded: it's
				// becomes it\'s and then it\&#39;s.
				if (ImageToolTipStyle.Underlying.opEquality(this.imageSettings.getStyle(), ImageToolTipStyle.WithMouse.mUnderlyingValue).mValue)
					this.writer.logMessage(encodeAttribute(encodeScriptString(this.tooltip)));
				else
					this.writer.logMessage(encodeAttribute(this.tooltip));
				this.writer.logMessage(this.tooltipClose);
			}
			this.writer.logWarning(new String(" />"));
		}
	}
	
	protected Boolean refreshArea(MapAreaState state)
	{
		// Resolution runs only when the tag or owner differs from the previous record; consecutive
		// equal records reuse the element, link, href and tooltip.
		if (Object.opInequality(this.lastContext, state.tag).mValue || Object.opInequality(this.lastDataSource, state.owner).mValue)
		{
			this.lastContext = state.tag;
			this.lastDataSource = state.owner;
			AxisElement element = this.lastDataSource.convert(this.lastContext);
			if (Object.opEquality(element, (AxisElement)null).mValue)
			{
				// Clearing keeps values from the previous element out of later records.
				this.tooltip = (String)null;
				this.href = (String)null;
				this.link = (Link)null;
				this.element = (AxisElement)null;
				return new Boolean(false);
			}
			this.element = element;
			Object linkTarget = element.getValue(UIValue.Link.mUnderlyingValue.copy());
			// link is set only when the target is a Link, but any other LinkTarget still supplies
			// href and target.
			LinkTarget target = (linkTarget instanceof LinkTarget) ? (LinkTarget)linkTarget : (LinkTarget)null;
			this.link = (target instanceof Link) ? (Link)target : (Link)null;
			if (Object.opInequality(target, (LinkTarget)null).mValue)
			{
				this.href = target.getText();
				this.target = target.getLabel();
			}
			else
				this.href = (String)null;
			// With style None no tooltip is kept, so tooltipOpen is not written.
			if (ImageToolTipStyle.Underlying.opEquality(this.imageSettings.getStyle(), ImageToolTipStyle.None.mUnderlyingValue).mValue)
				this.tooltip = (String)null;
			else
				this.tooltip = element.getString(UIString.Title.mUnderlyingValue.copy());
		}
		return new Boolean(true);
	}
	
	/**
	 * Escapes the five HTML special characters so the value fits in a double-quoted attribute. For
	 * example, a"b becomes a&quot;b. A null value is not accepted.
	 */
	private static String encodeAttribute(String value)
	{
		java.lang.String text = value.toString();
		java.lang.StringBuilder builder = new java.lang.StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch (c)
			{
			case '&': builder.append("&amp;"); break;
			case '"': builder.append("&quot;"); break;
			case '\'': builder.append("&#39;"); break;
			case '<': builder.append("&lt;"); break;
			case '>': builder.append("&gt;"); break;
			default: builder.append(c);
			}
		}
		return new String(builder.toString());
	}
	
	/**
	 * Escapes backslashes, both quote kinds, CR, LF and the two Unicode line separators so the
	 * value stays inside one script string literal; for example a'b becomes a\'b.
	 */
	private static String encodeScriptString(String value)
	{
		java.lang.String text = value.toString();
		java.lang.StringBuilder builder = new java.lang.StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch (c)
			{
			case '\\': builder.append("\\\\"); break;
			case '\'': builder.append("\\'"); break;
			case '"': builder.append("\\\""); break;
			case '\r': builder.append("\\r"); break;
			case '\n': builder.append("\\n"); break;
			case '\u2028': builder.append("\\u2028"); break;
			case '\u2029': builder.append("\\u2029"); break;
			default: builder.append(c);
			}
		}
		return new String(builder.toString());
	}
	
	/**
	 * Writes name="..." using the link's resolved URL for suffix, and writes nothing when suffix
	 * is null.
	 */
	private void writeAttribute(String suffix, String name, Link link)
	{
		if (String.opInequality(suffix, (String)null).mValue)
		{
			this.writer.logMessage(new String(" "));
			this.writer.logMessage(name);
			this.writer.logMessage(new String("=\""));
			this.writer.logMessage(link.resolveUrl(suffix));
			this.writer.logMessage(new String("\""));
		}
	}
	
	private void writeRotatedRectArea(MapAreaState state)
	{
		Int32 x1 = new Int32(0);
		Int32 y1 = new Int32(0);
		Int32 x2 = new Int32(0);
		Int32 y2 = new Int32(0);
		Int32 x3 = new Int32(0);
		Int32 y3 = new Int32(0);
		Int32 x4 = new Int32(0);
		Int32 y4 = new Int32(0);
		Int32 width = new Int32(0);
		Int32 height = new Int32(0);
		Int32 right = new Int32(0);
		Int32 bottom = new Int32(0);
		Int32 left = new Int32(0);
		Int32 top = new Int32(0);
		Int32 lineWidth = new Int32(0);
		Int32 offset = new Int32(0);
		// The endpoints are made absolute by adding the stored offset.
		left.assign(Int32.opAddition(state.left, state.state.getX()));
		top.assign(Int32.opAddition(state.top, state.state.getY()));
		right.assign(Int32.opAddition(state.width, state.state.getX()));
		bottom.assign(Int32.opAddition(state.height, state.state.getY()));
		lineWidth.assign(new Int32(1));
		width.assign(MathUtil.abs(Int32.opSubtraction(left, right).copy()));
		height.assign(MathUtil.abs(Int32.opSubtraction(top, bottom).copy()));
		// lineWidth 1 halves to 0 in integer division, so the offset is 2.
		offset.assign(MathUtil.max(Int32.opDivision(lineWidth, new Int32(2)).copy(), new Int32(2)));
		// Widen the line into a thin polygon across its main direction
		if (Int32.opGreaterThan(width, height).mValue)
		{
			// A mostly horizontal line is widened vertically: 0,0 to 100,10 gives the points 0,-2
			// 0,2 100,12 100,8.
			x1.assign(left);
			y1.assign(Int32.opSubtraction(top, offset));
			x2.assign(left);
			y2.assign(Int32.opAddition(top, offset));
			x3.assign(right);
			y3.assign(Int32.opAddition(bottom, offset));
			x4.assign(right);
			y4.assign(Int32.opSubtraction(bottom, offset));
		}
		else
		{
			// A mostly vertical line, or one with equal spans, is widened horizontally instead.
			x1.assign(Int32.opSubtraction(left, offset));
			y1.assign(top);
			x2.assign(Int32.opAddition(left, offset));
			y2.assign(top);
			x3.assign(Int32.opAddition(right, offset));
			y3.assign(bottom);
			x4.assign(Int32.opSubtraction(right, offset));
			y4.assign(bottom);
		}
		this.writeArea(state, new String("<area shape=\"poly\" coords=\"{0},{1},{2},{3},{4},{5},{6},{7}\""), new Object[] { x1, y1, x2, y2, x3, y3, x4, y4 });
	}
	
	// Rotates the point (x, y) around centerPoint by the angle given through its sine and cosine
	private static com.belnevo.sfxnet.internal.SizeF rotatePoint(Single x, Single y, com.belnevo.sfxnet.internal.SizeF centerPoint, com.belnevo.sfxnet.System.Double alphaSin, com.belnevo.sfxnet.System.Double alphaCos)
	{
		// dyneg flips y so the math works on an upward axis, and the result is flipped back.
		Single dx = Single.opSubtraction(x, centerPoint.getX()).copy();
		Single dyneg = Single.opSubtraction(centerPoint.getY(), y).copy();
		// Example: center (0, 0), point (1, 0), sine -1 and cosine 0 give (0, 1).
		Single rotatedX = Single.opAddition(centerPoint.getX(), Single.fromDouble(com.belnevo.sfxnet.System.Double.opSubtraction(com.belnevo.sfxnet.System.Double.opMultiply(com.belnevo.sfxnet.System.Double.fromSingle(dx), alphaCos), com.belnevo.sfxnet.System.Double.opMultiply(com.belnevo.sfxnet.System.Double.fromSingle(dyneg), alphaSin)))).copy();
		Single rotatedY = Single.opSubtraction(centerPoint.getY(), Single.fromDouble(com.belnevo.sfxnet.System.Double.opAddition(com.belnevo.sfxnet.System.Double.opMultiply(com.belnevo.sfxnet.System.Double.fromSingle(dyneg), alphaCos), com.belnevo.sfxnet.System.Double.opMultiply(com.belnevo.sfxnet.System.Double.fromSingle(dx), alphaSin)))).copy();
		return new com.belnevo.sfxnet.internal.SizeF(rotatedX.copy(), rotatedY.copy());
	}
	
	protected void addRotatedArea(RectF bounds, SizeF centerPoint, Single angle)
	{
		// The angle in degrees is negated and converted to radians, so 90 gives -π/2, with sine -1
		// and cosine 0.
		com.belnevo.sfxnet.System.Double alphaRad = com.belnevo.sfxnet.System.Double.opDivision(com.belnevo.sfxnet.System.Double.opMultiply(com.belnevo.sfxnet.System.Double.fromSingle(Single.opUnaryNegation(angle)), MathUtil.PI), new com.belnevo.sfxnet.System.Double(180.0)).copy();
		com.belnevo.sfxnet.System.Double alphaSin = MathUtil.sin(alphaRad.copy()).copy();
		com.belnevo.sfxnet.System.Double alphaCos = MathUtil.cos(alphaRad.copy()).copy();
		SizeF[] bezier = SizeF.newArray(new Int32(4));
		// The corners go bottom-left, bottom-right, top-right, top-left, which keeps the outline
		// in order.
		bezier[0].assign(rotatePoint(bounds.getLeft().copy(), bounds.getBottom().copy(), centerPoint.copy(), alphaSin.copy(), alphaCos.copy()));
		bezier[1].assign(rotatePoint(bounds.getRight().copy(), bounds.getBottom().copy(), centerPoint.copy(), alphaSin.copy(), alphaCos.copy()));
		bezier[2].assign(rotatePoint(bounds.getRight().copy(), bounds.getTop().copy(), centerPoint.copy(), alphaSin.copy(), alphaCos.copy()));
		bezier[3].assign(rotatePoint(bounds.getLeft().copy(), bounds.getTop().copy(), centerPoint.copy(), alphaSin.copy(), alphaCos.copy()));
		this.addPolygonArea(bezier);
	}
	
	/**
	 * Implementations may set context.link; a null link leaves the record out of the map.
	 */
	protected abstract void resolveAreaLink(AreaLinkContext context);
	
	protected void initImageSettings()
	{
		// Settings are fetched only while none are held, from the parent if one is set and freshly
		// created otherwise; setParent clears them to force a new fetch.
		if (ImageSettings.opEquality(this.imageSettings, (ImageSettings)null).mValue)
			if (Object.opInequality(this.parent, (ChartSettingsProvider)null).mValue)
				this.imageSettings = this.parent.getImageSettings();
			else
				this.imageSettings = new ImageSettings();
	}
	
	public void ensureImageSettings()
	{
		this.initImageSettings();
	}
	
	@Override
	public Object copyFrom(Object dcopy)
	{
		// Reference fields, including areas, areaBuilder and writer, become shared with the
		// source, while spacing, offset and clipBounds are copied by value through assign.
		super.copyFrom((ImageMapWriter)dcopy);
		this.dataContext = ((ImageMapWriter)dcopy).dataContext;
		this.dataSource = ((ImageMapWriter)dcopy).dataSource;
		this.lastDataSource = ((ImageMapWriter)dcopy).lastDataSource;
		this.writer = ((ImageMapWriter)dcopy).writer;
		this.tooltipOpen = ((ImageMapWriter)dcopy).tooltipOpen;
		this.tooltipClose = ((ImageMapWriter)dcopy).tooltipClose;
		this.areas = ((ImageMapWriter)dcopy).areas;
		this.lastContext = ((ImageMapWriter)dcopy).lastContext;
		this.tooltip = ((ImageMapWriter)dcopy).tooltip;
		this.href = ((ImageMapWriter)dcopy).href;
		this.target = ((ImageMapWriter)dcopy).target;
		this.spacing.assign(((ImageMapWriter)dcopy).spacing);
		this.link = ((ImageMapWriter)dcopy).link;
		this.element = ((ImageMapWriter)dcopy).element;
		this.parent = ((ImageMapWriter)dcopy).parent;
		this.mapName = ((ImageMapWriter)dcopy).mapName;
		this.imageSettings = ((ImageMapWriter)dcopy).imageSettings;
		this.areaBuilder = ((ImageMapWriter)dcopy).areaBuilder;
		this.offset.assign(((ImageMapWriter)dcopy).offset);
		this.clipBounds.assign(((ImageMapWriter)dcopy).clipBounds);
		return this;
	}
	
	@Override
	public void reset()
	{
		super.reset();
		// Fresh instances replace these fields, so objects handed out earlier by the getters no
		// longer alias them.
		this.spacing = new Single();
		this.offset = new PointF();
		this.clipBounds = new Bounds();
	}
	
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
	
	/**
	 * Carries the current element and link into resolveAreaLink, and carries the possibly replaced
	 * link back out.
	 */
	protected static class AreaLinkContext
	{
		public AxisElement element = (AxisElement)null;
		public Link link = (Link)null;
		
		protected AreaLinkContext(AxisElement element, Link link)
		{
			this.element = element;
			this.link = link;
		}
	}

	/**
	 * Lets clipPolygon return a replaced points array alongside its Boolean result.
	 */
	private static class PolygonHolder
	{
		public PointF[] points = (PointF[])null;
		
		private PolygonHolder(PointF[] points)
		{
			this.points = points;
		}
	}
}
