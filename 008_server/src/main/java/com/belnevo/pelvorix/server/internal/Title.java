/*
 * Represents a single chart title: it holds the text, colours, font, dock side, alignment, flag
 * bits, indentation and separation, and reads them back from a ChartPropertyBag in handleChange.
 * For layout it measures its text, takes that space off the layout cell for its dock side (or
 * centres itself in a given area), fills the background and draws the label, rotated for side
 * docks. Setters for text, font, spacing and host attachment report a per-dock bit through
 * invalidateBit, while colour, alignment and rich-text setters call invalidate. A drawing context
 * must be set through attachHost or onEvent before colours, fonts and invalidation can use it.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.BrushBase;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.internal.Layoutable;
import com.belnevo.sfxnet.internal.TextBlock;

public class Title extends com.belnevo.sfxnet.internal.CopyableObject implements ChangeListener, Listener, IIndexSetter, SettingsSerializable, ChartElement3, Layoutable
{
	/**
	 * Used for menu updates, palette colours and binding the link; onEvent clears it, after which
	 * onMenuUpdate returns -1.
	 */
	private ChartHost host = null;
	/**
	 * Source for resolving colours and fonts and for scaling indentation and separation; while
	 * null, invalidation does nothing and measured text gets no spacing added.
	 */
	private Drawable context = null;
	private ChartElement3 parent = null;
	private String text = null;
	private ColorSlot textColor = new ColorSlot();
	private ColorSlot backColor = new ColorSlot();
	private int alignment = 0;
	private int defaultAlignment = 0;
	private int lineAlignment = 0;
	private int defaultLineAlignment = 0;
	private int dock = 0;
	private FontState font = new FontState();
	/**
	 * Bit set: bit 1 is the PlotAreaOnly property, 0x10 is RichText and 8 blocks setDock; layout
	 * and measureWidth also skip the title for some other bits.
	 */
	private int flags = 0;
	private int separation = 0;
	private int indentation = 0;
	private Link link = null;
	/**
	 * Rectangle last filled by layout in normal drawing mode; region mode leaves it unchanged.
	 */
	private com.belnevo.sfxnet.System.Drawing.Rectangle bounds = new com.belnevo.sfxnet.System.Drawing.Rectangle();
	/**
	 * Starts at -1 and is changed only through setIndex; getLabel(1) uses it when the title has no
	 * parent.
	 */
	private int index = 0;
	
	private static final int DEFAULT_SEPARATION = 2;
	private static final int DEFAULT_INDENTATION = 0;
		
	/**
	 * Defaults mirror the current alignments, so ShouldSerializeAlignment and
	 * ShouldSerializeLineAlignment return false until a setter changes them; flags start as 1, the
	 * PlotAreaOnly bit.
	 */
	public Title()
	{
		textColor.initialize(11);
		backColor.initialize(12);
		font.initialize();
		dock = 1;
		alignment = 1;
		defaultAlignment = alignment;
		lineAlignment = 1;
		defaultLineAlignment = lineAlignment;
		flags = 1;
		separation = DEFAULT_SEPARATION;
		indentation = DEFAULT_INDENTATION;
		index = -1;
	}
	
	public int getTypeId()
	{
		return 6;
	}
	
	public com.belnevo.sfxnet.System.Object getTag()
	{
		return null;
	}
	
	public ChartElement3 getParent()
	{
		return parent;
	}

	public void setParent(ChartElement3 value)
	{
		parent = value;
	}
	

	public int getFlags()
	{
		return flags;
	}
	public void setFlags(int value)
	{
		flags = value;
	}
	public int getDefaultLineAlignment()
	{
		return defaultLineAlignment;
	}
	public void setDefaultLineAlignment(int value)
	{
		defaultLineAlignment = value;
	}
	public int getDefaultAlignment()
	{
		return defaultAlignment;
	}
	public void setDefaultAlignment(int value)
	{
		defaultAlignment = value;
	}
	
	/**
	 * Title uses the current dock as its own default, so handleChange passes the same value as
	 * current and default; TitleDockable overrides this with a fixed value.
	 */
	protected int getDefaultDock()
	{
		return dock;
	}
	
	private boolean isVertical()
	{
		return ChartRenderHelper.isEvenIndex(dock);
	}
	
	public int getDock()
	{
		return dock;
	}
	
	public void setDock(int value)
	{
		// a locked dock cannot be changed
		if ((flags & 8) != 0)
		{
			return;
		}
		dock = value;
	}
	
	public Color getTextColor()
	{
		return textColor.resolveColor(context);
	}
	public void setTextColor(Color value)
	{
		textColor.setColor(value.copy());
		invalidate();
	}
	
	public String getText()
	{
		return text;
	}
	public void setText(String value)
	{
		text = value;
		invalidateBit();
	}
	
	public Color getBackColor()
	{
		return backColor.resolveColor(context);
	}
	public void setBackColor(Color value)
	{
		backColor.setColor(value.copy());
		invalidate();
	}
	
	public int getAlignment()
	{
		return alignment;
	}
	
	public void setAlignment(int value)
	{
		alignment = value;
		invalidate();
	}
	
	
	public int getLineAlignment()
	{
		return lineAlignment;
	}
	
	public void setLineAlignment(int value)
	{
		lineAlignment = value;
		invalidate();
	}

	public Font getFont()
	{
		return font.resolveFont(context);
	}
	
	public void setFont(Font value)
	{
		font.setFont(value);
		invalidateBit();
	}
	
	/**
	 * The link is created lazily with whatever host is set at the time; attachHost later rebinds a
	 * link that already exists.
	 */
	public Link getLink()
	{
		if (link == null)
		{
			link = new Link(this, host, false);
		}
		return link;
	}
	
	public int getSeparation()
	{
		return separation;
	}
	public void setSeparation(int value)
	{
		separation = value;
		invalidateBit();
	}
	
	public int getIndentation()
	{
		return indentation;
	}
	public void setIndentation(int value)
	{
		indentation = value;
		invalidateBit();
	}

	public boolean isRichText()
	{
		return (getFlags() & 0x10) != 0;
	}
	
	public void setRichText(boolean value)
	{
		if (value)
		{
			setFlags(getFlags() | 0x10);
		}
		else
		{
			setFlags(getFlags() & ~0x10);
		}
		invalidate();
	}
	
	/** Layoutable's name: releases the title's own font. */
	public void dispose() { resetFont(); }

	public void resetFont()
	{
		font.resetFont();
	}
	
	/**
	 * The host also becomes the drawing context, so colours and fonts resolve against it from now
	 * on.
	 */
	public void attachHost(ChartHost host)
	{
		this.host = host;
		context = host;
		if (link != null)
		{
			link.bind(this, host);
		}
		invalidateBit();
	}
	
	public void onEvent(Drawable context)
	{
		host = null;
		this.context = context;
		invalidateBit();
	}

	/**
	 * The bag's row count is read as a bit mask that selects property groups: 1 for frame
	 * settings, 0x200080 for text, 0x10 for colours and 2 for font. Any group whose bit is clear
	 * keeps its current values.
	 */
	public void handleChange(boolean fromCollection, ChartPropertyBag bag)
	{
		int mask = bag.getRowCount();
		if ((mask & 1) != 0)
		{
			// ** Frame properties **
			dock = DockArea.Underlying.fromObject(bag.resolveEnum("Dock", DockArea.Underlying.toObject(dock), DockArea.Underlying.toObject(getDefaultDock())));
			alignment = com.belnevo.sfxnet.internal.TextAlignment.Underlying.fromObject(bag.resolveEnum("Alignment", com.belnevo.sfxnet.internal.TextAlignment.Underlying.toObject(alignment), com.belnevo.sfxnet.internal.TextAlignment.Underlying.toObject(defaultAlignment)));
			lineAlignment = com.belnevo.sfxnet.internal.TextAlignment.Underlying.fromObject(bag.resolveEnum("LineAlignment", com.belnevo.sfxnet.internal.TextAlignment.Underlying.toObject(lineAlignment), com.belnevo.sfxnet.internal.TextAlignment.Underlying.toObject(defaultLineAlignment)));

			link = Link.deserialize(bag, link);
			// With bag flag 2 set, the flags are read as two separate booleans, PlotAreaOnly (bit
			// 1) and RichText (bit 16); otherwise the whole value is read as one Flags enum whose
			// default is 1.
			if ((bag.getFlags() & 2) != 0)
			{
				flags = (int)ChartRenderHelper.setFlag(bag, "PlotAreaOnly", flags, 1L, true, true);
				flags = (int)ChartRenderHelper.setFlag(bag, "RichText", flags, 16L, false, true);
			}
			else
			{
				flags = TitleFlags.Underlying.fromObject(bag.resolveEnum("Flags", TitleFlags.Underlying.toObject(flags), TitleFlags.Underlying.toObject(1)));
			}
			{ // Indentation
				// The bag receives the current value and the default and writes the result back
				// into ip.value, which then replaces the field.
				ChartPropertyBag.IntPairProperty ip = new ChartPropertyBag.IntPairProperty("Indentation", indentation, DEFAULT_INDENTATION);
				bag.setIntPairProperty(ip);
				indentation = ip.value;
			}
			{ // Separation
				ChartPropertyBag.IntPairProperty ip = new ChartPropertyBag.IntPairProperty("Separation", separation, DEFAULT_SEPARATION);
				bag.setIntPairProperty(ip);
				separation = ip.value;
			}
		}
		
		if ((mask & 0x200080) != 0)
		{
			// ** Text **
			{
				ChartPropertyBag.StringProperty sp = new ChartPropertyBag.StringProperty("Text", text);
				bag.setStringProperty(sp);
				text = sp.value;
			}
		}
		
		if ((mask & 0x10) != 0)
		{
			// ** Text color **
			textColor.applyChange("TextColor", bag);
			// ** Back color **
			backColor.applyChange("BackColor", bag);
		}
		
		if ((mask & 2) != 0)
		{
			// ** Text font **
			font.applyFont("Font", bag);
		}
	}
	
	public void setIndex(int value)
	{
		index = value;
	}
	
	/**
	 * Enables the rich-text command item only when rich text is off and returns 36; without a
	 * host, nothing is touched and -1 is returned.
	 */
	public int onMenuUpdate()
	{
		if (host != null)
		{
			host.getObject(29450).setEnabled(!isRichText());
			return 36;
		}
		return -1;
	}
	
	public void handleCommand(ChartElement3.CommandArgs args)
	{
		// The event's width carries the command id; for the colour command, its height is the
		// palette index.
		switch (args.eventArgs.width)
		{
			case 29450: // rich text
				args.handled = false;
				break;
			case 29465: // change font
			{
				// The holder passes in the current font and handled state; afterwards, handled
				// reflects whether the chosen font is owned.
				ChartRenderHelper.FontHolder fw = new ChartRenderHelper.FontHolder(getFont(), args.handled);
				Font font = ChartRenderHelper.getFont(fw);
				args.handled = fw.ownsFont;
				setFont(font);
			}
			break;
			case 29469: // ForeColor
			{
				Color color = getTextColor();
				// Keeps the alpha of the current text colour and takes the RGB from the palette
				// entry.
				color = ChartRenderHelper.withAlpha(color.getAlpha().mValue, host.getPaletteColor(args.eventArgs.height).copy());
				setTextColor(color);
			}
			break;
			default:
				args.eventArgs.dirty = true;
				break;
		}
	}
	
	/**
	 * what 0 returns the text, with markup stripped when rich text is on; what 1 returns an id
	 * such as "T,3" for a title at index 3 with no parent, or "t,0," followed by the parent's id.
	 * Any other value returns null.
	 */
	public String getLabel(int what)
	{
		switch (what)
		{
			case 0:
				if (isRichText())
				{
					return TextElement.stripMarkup(text);
				}
				return text;
			case 1:
				if (parent != null)
				{
					return com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0},0,{1}", new com.belnevo.sfxnet.System.Object[]{Char.box('t'), com.belnevo.sfxnet.System.String.box(parent.getLabel(1))});
				}
				else
				{
					return com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0},{1}", new com.belnevo.sfxnet.System.Object[]{Char.box('T'), Int32.box(index)});
				}
		}
		return null;
	}
	
	public com.belnevo.sfxnet.System.Object getItemData(int what) { return getValue(what); }

	/**
	 * what 2 returns the link object and 3 or 4 the resolved text colour; anything else returns
	 * null.
	 */
	public com.belnevo.sfxnet.System.Object getValue(int what)
	{
		switch (what)
		{
			case 2:
				return link;
			case 3:
			case 4:
				return getTextColor();
		}
		return null;
	}
	
	public boolean canHandle(int sender, int reason)
	{
		return false;
	}
	
	public void onRestore()
	{
	}
	
	/**
	 * Flag bits listed in filter make the title skip layout entirely: bit 2 when inverted,
	 * otherwise bit 2 or 0x8000. This is the same test measureWidth applies.
	 */
	public void layout(Title.LayoutArgs args)
	{
		int filter = args.inverted ? 2 : 32770;
		Canvas graphics = args.target.backgroundPainter;
		if ((flags & filter) != 0)
		{
			return;
		}
		com.belnevo.sfxnet.System.Drawing.Rectangle cellbounds = new com.belnevo.sfxnet.System.Drawing.Rectangle();
		// Measured with the vertical swap, so the width is already the thickness of a side-docked
		// title.
		TextBlock block = measure(graphics, true).copy();
		int slot = dock;
		boolean vertical = isVertical();
		// Check layout cell bounds
		// If the needed bounds are available, then remove the layout width from the cell
		// and assign it the the temporary returned cellbounds
		if (args.area.isEmpty() && (args.cellBounds != null))
		{
			cellbounds.assign(args.cellBounds[slot]);
			switch (dock)
			{
				case 0:
				case 2:
					args.cellBounds[slot].setX(args.cellBounds[slot].getX() + block.getWidth());
					args.cellBounds[slot].setWidth(args.cellBounds[slot].getWidth() - block.getWidth());
					cellbounds.setWidth(block.getWidth());
					break;
				case 1:
				case 3:
					args.cellBounds[slot].setY(args.cellBounds[slot].getY() + block.getHeight());
					args.cellBounds[slot].setHeight(args.cellBounds[slot].getHeight() - block.getHeight());
					cellbounds.setHeight(block.getHeight());
					break;
				default:
					break;
			}
			// When the PlotAreaOnly bit is clear, the title stretches along cell 4's span instead
			// of the full slot.
			if ((flags & 1) == 0)
			{
				if (vertical)
				{
					cellbounds.setY(args.cellBounds[4].getTop());
					cellbounds.setHeight(args.cellBounds[4].getHeight());
				}
				else
				{
					cellbounds.setX(args.cellBounds[4].getLeft());
					cellbounds.setWidth(args.cellBounds[4].getWidth());
				}
			}
		}
		else
		{
			// Centring mode: for example, with area left 0, right 400 and block width 40, x = (0 +
			// 400 - 40) / 2 = 180.
			if (vertical)
			{
				cellbounds.setBounds((args.area.getLeft() + args.area.getRight() - block.getWidth()) / 2, args.area.getY(), block.getWidth(), args.area.getHeight());
			}
			else
			{
				cellbounds.setBounds(args.area.getX(), (args.area.getTop() + args.area.getBottom() - block.getHeight()) / 2, args.area.getWidth(), block.getHeight());
			}
		}
		// Tags the canvas with this title for the duration of the drawing calls; it is cleared on
		// the way out.
		graphics.setUserData(this);
		if (args.target.regionMode)
		{
			// Region mode fills only the title's area with the region brush and draws no text or
			// colours.
			args.target.backgroundPainter.fillRectangle(args.target.regionBrush, cellbounds.toRectangleF());
		}
		else
		{
			Color foreColor = getTextColor().copy();
			Color backColor = getBackColor().copy();
			if (args.colorMode == 2)
			{
				backColor.assign(args.target.adjustColor(backColor.copy()));
				foreColor.assign(args.target.adjustColor(foreColor.copy()));
			}
			// With target flag 512, a coloured background becomes black with white text, and a
			// transparent background keeps black text.
			if (args.target.hasFlag(512))
			{
				if (Color.notEquals(backColor.copy(), Color.getTransparent().copy()).mValue)
				{
					backColor.assign(Color.getBlack());
					foreColor.assign(Color.getWhite());
				}
				else
				{
					foreColor.assign(Color.getBlack());
				}
			}
			if (Color.notEquals(backColor.copy(), Color.getTransparent().copy()).mValue)
			{
				// only non-transparent backgrounds are filled
				BrushBase brush = new SolidBrush(backColor.copy());
				graphics.fillRectangle(brush, cellbounds.toRectangleF());
				brush.dispose();
			}
			// save a copy of what was drawn
			this.bounds.assign(cellbounds);
			drawLabel(args.target, cellbounds.copy(), vertical, foreColor.copy());
		}
		graphics.setUserData(null);
	}
	
	/**
	 * bounds is a copy passed in by layout; changes here do not alter the saved bounds field.
	 */
	private void drawLabel(ChartView target, com.belnevo.sfxnet.System.Drawing.Rectangle bounds, boolean vertical, Color foreColor)
	{
		if (com.belnevo.sfxnet.System.String.isNullOrEmpty(text))
		{
			return;
		}
		// Indentation is scaled by the view owner when there is one, otherwise by the context;
		// without either, the raw value is used.
		int inset = indentation;
		if (target.owner != null)
		{
			inset = target.owner.scaleValue(inset);
		}
		else if (context != null)
		{
			inset = context.measure(inset);
		}
		// Alignment 0 shifts the start and shrinks the extent by the inset; alignment 2 only
		// shrinks it from the end; other alignments keep the full span.
		if (vertical)
		{
			if (alignment == 0)
			{
				bounds.setY(bounds.getY() + inset);
				bounds.setHeight(bounds.getHeight() - inset);
			}
			else if (alignment == 2)
			{
				bounds.setHeight(bounds.getHeight() - inset);
			}
		}
		else
		{
			if (alignment == 0)
			{
				bounds.setX(bounds.getX() + inset);
				bounds.setWidth(bounds.getWidth() - inset);
			}
			else if (alignment == 2)
			{
				bounds.setWidth(bounds.getWidth() - inset);
			}
		}
		// For vertical titles the rectangle is swapped about its centre, so the rotated text lays
		// out in unrotated width and height.
		if (vertical)
		{
			ChartRenderHelper.RectHolder rh = new ChartRenderHelper.RectHolder(bounds);
			ChartRenderHelper.centerSwapSize(rh);
			bounds.assign(rh.bounds);
		}
		// text angle in tenths of a degree
		int angle = 0;
		// Dock 0 rotates the text by 900 (90 degrees) and dock 2 by 2700 (270 degrees); other
		// docks draw it horizontally.
		if (dock == 0)
		{
			angle = 900;
		}
		else if (dock == 2)
		{
			angle = 2700;
		}
		LabelRenderer formatter = new LabelRenderer(foreColor.copy(), alignment, lineAlignment, (isRichText() ? 4352 : 256), angle, true);
		LabelRenderer.DrawArgs af = new LabelRenderer.DrawArgs(target.backgroundPainter, getFont(), text, bounds, Color.getEmpty());
		formatter.draw(af);
		bounds.assign(af.bounds);
		formatter.dispose();
	}

	/**
	 * Empty or null text measures as TextBlock.EMPTY with no spacing. Otherwise indentation is
	 * added to the width and separation to the height, both scaled by the context; when
	 * withIndentation is true and the title is vertical, width and height are then swapped.
	 */
	private TextBlock measure(Canvas graphics, boolean withIndentation)
	{
		if (com.belnevo.sfxnet.System.String.isNullOrEmpty(text))
		{
			return TextBlock.EMPTY;
		}
		TextBlock block = graphics.measureString(text, getFont()).toTextBlock();
		if (context != null)
		{
			block.setWidth(block.getWidth() + context.measure(indentation));
			block.setHeight(block.getHeight() + context.measure(separation));
		}
		if (withIndentation && isVertical())
		{
			ChartRenderHelper.SizeHolder sh = new ChartRenderHelper.SizeHolder(block);
			ChartRenderHelper.swapWidthHeight(sh);
			block.assign(sh.size);
		}
		return block;
	}
	
	public int getMeasuredHeight(Canvas graphics)
	{
		return measure(graphics, false).copy().getHeight();
	}
	
	/**
	 * Takes part only when the caller's mask includes this dock's bit and flag bits 0x8002 are
	 * clear. It raises maxWidth to the text width and shrinks the shared bounds by the text height
	 * on the matching side.
	 */
	public void measureWidth(Title.MeasureArgs args)
	{
		int mask = bitFor(dock);
		if (((args.mask & mask) != 0) && ((flags & 0x8002) == 0))
		{
			TextBlock block = measure(args.graphics, false).copy();
			args.maxWidth = com.belnevo.sfxnet.internal.MathUtil.max(args.maxWidth, block.getWidth());
			ChartRenderHelper.ResizeArgs resizeArgs = new ChartRenderHelper.ResizeArgs(args.bounds, mask & args.mask, block.getHeight());
			ChartRenderHelper.applyResize(resizeArgs);
			args.bounds.assign(resizeArgs.bounds);
		}
	}
	
	/**
	 * Java masks the shift count to five bits, so for example dock 3 gives 8 and index 32 gives 1.
	 */
	public static int bitFor(int index)
	{
		return 1 << index;
	}
	
	/**
	 * Reports the bit of the current dock, so a dock change must call this again to report the new
	 * side, as TitleDockable.setDock does.
	 */
	protected void invalidateBit()
	{
		if (context != null)
		{
			context.setDepth(bitFor(dock));
		}
	}
	
	public void invalidate()
	{
		if (context != null)
		{
			context.invalidate();
		}
	}
	
	public String getDisplayName()
	{
		return com.belnevo.sfxnet.System.String.isNullOrEmpty(text) ? "<empty>" : text;
	}
	
	public boolean ShouldSerializeTextColor()
	{
		return !textColor.isColorUnset();
	}
	public boolean ShouldSerializeBackColor()
	{
		return !backColor.isColorUnset();
	}
	
	public boolean ShouldSerializeFont()
	{
		return !font.isFontUnset();
	}
	
	/// <summary>
	/// Determines wither or not the Alignment  was modified from the default.
	/// </summary>
	public boolean ShouldSerializeAlignment()
	{
		return (alignment != defaultAlignment);
	}
	/// <summary>
	/// Determines wither or not the LineAlignment was modified from the default.
	/// </summary>
	public boolean ShouldSerializeLineAlignment()
	{
		return (lineAlignment != defaultLineAlignment);
	}
	
	/// <summary>
	/// Copies the values from the source into this object.
	/// </summary>
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super.copyFrom((Title)source);
		this.host = ((Title)source).host;
		this.context = ((Title)source).context;
		this.parent = ((Title)source).parent;
		this.text = ((Title)source).text;
		this.textColor.copyFrom(((Title)source).textColor);
		this.backColor.copyFrom(((Title)source).backColor);
		this.alignment = ((Title)source).alignment;
		this.defaultAlignment = ((Title)source).defaultAlignment;
		this.lineAlignment = ((Title)source).lineAlignment;
		this.defaultLineAlignment = ((Title)source).defaultLineAlignment;
		this.dock = ((Title)source).dock;
		this.font.copyFrom(((Title)source).font);
		this.flags = ((Title)source).flags;
		this.separation = ((Title)source).separation;
		this.indentation = ((Title)source).indentation;
		this.link = ((Title)source).link;
		this.bounds.assign(((Title)source).bounds);
		this.index = ((Title)source).index;
		return this;
	}
	
	/// <summary>
	/// Resets all internal values to default setting.
	/// </summary>
	@Override
	public void reset()
	{
		super.reset();
		resetState();
	}
	
	/// <summary>
	/// Replaces the color, font and bounds state with fresh instances.
	/// </summary>
	public void resetState()
	{
		textColor = new ColorSlot();
		backColor = new ColorSlot();
		font = new FontState();
		textColor.initialize(11);
		backColor.initialize(12);
		font.initialize();
		bounds = new com.belnevo.sfxnet.System.Drawing.Rectangle();
	}
	
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
	
	public static class LayoutArgs
	{
		public ChartView target = null;
		public Rectangle[] cellBounds = null;
		public com.belnevo.sfxnet.System.Drawing.Rectangle area = new com.belnevo.sfxnet.System.Drawing.Rectangle();
		public boolean inverted = false;
		public int colorMode =  0;
		public LayoutArgs(ChartView target, Rectangle[] cellBounds, com.belnevo.sfxnet.System.Drawing.Rectangle area, boolean inverted, int colorMode)
		{
			this.target = target;
			this.cellBounds = cellBounds;
			this.area = area;
			this.inverted = inverted;
			this.colorMode = colorMode;
		}
	}

	public static class MeasureArgs
	{
		public Canvas graphics = null;
		public int mask = 0;
		public com.belnevo.sfxnet.System.Drawing.Rectangle bounds = new com.belnevo.sfxnet.System.Drawing.Rectangle();
		public int maxWidth = 0;
		public MeasureArgs(Canvas graphics, int mask, com.belnevo.sfxnet.System.Drawing.Rectangle bounds, int maxWidth)
		{
			this.graphics = graphics;
			this.mask = mask;
			this.bounds = bounds;
			this.maxWidth = maxWidth;
		}
	}


}
