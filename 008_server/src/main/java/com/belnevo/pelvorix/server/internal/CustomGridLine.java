/*
 * Defines a grid line drawn at a fixed value on an axis, with optional text, text colour, font,
 * two alignments and a bit-packed flags word. Setters store a field and then call either repaint,
 * which tells the ambient, or notifyChanged, which invalidates the ChartHost owner. handleChange
 * moves properties through a property bag in groups chosen by bits of the bag's row count. draw
 * asks the view to paint the line, then lays out and draws its label. setLineValue can instead
 * derive the value from series statistics of the chart that owns the axis.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Matrix;
import com.belnevo.sfxnet.internal.TextBlock;

public class CustomGridLine
  extends Line
  implements ChangeListener, ChartFilter, SharedMarker, ITextHolder, IIndexSetter, AttributesSource, ChartElement3, com.belnevo.sfxnet.internal.Layoutable
{
  /**
   * Optional listener set by attach and shared by assign; setText hands it the old text and this
   * line's index.
   */
  private StatusReporter reporter = null;
  private double value = 0.0D;
  /**
   * Bits read by the getters and by draw: 0x1 set hides the text, 0x20 set hides the line, 0x40
   * set puts the text outside, 0x80 appends the formatted value, 0x2 skips drawing, 0x8 moves the
   * line to the front pass, 0x10 draws the text in the line colour.
   */
  private int flags = 0;
  private String text = null;
  private ColorSlot textColor = new ColorSlot();
  private FontState font = new FontState();
  private Link link = null;
  private int alignment = 0;
  private int lineAlignment = 0;
  /**
   * Set through setIndex; used in the reporter call and in the id string from getStringProperty.
   */
  private int m_index = 0;
  private Axis axis = null;
  private ConditionalHighlightAttributes highlight = null;
  
  /**
   * Starts with empty text, initialized colour and font slots, and a new highlight object, so the
   * getters work before any setter runs.
   */
  public CustomGridLine()
  {
    super(6);
    this.text = com.belnevo.sfxnet.System.String.Empty.mValue;
    this.textColor.initialize(9);
    this.font.initialize();
    this.highlight = new ConditionalHighlightAttributes();
  }
  
  /**
   * Runs the default constructor first so the colour, font and highlight are set up, then
   * overrides value and text.
   */
  public CustomGridLine(double value, String text)
  {
    this();
    this.value = value;
    this.text = text;
  }
  
  public int getLineType()
  {
    return 7;
  }
  
  public com.belnevo.sfxnet.System.Object getDataSource()
  {
    return null;
  }
  
  public Axis getAxis()
  {
    return this.axis;
  }
  
  public void setAxis(Axis axis)
  {
    this.axis = axis;
  }
  
  public double getValue()
  {
    return this.value;
  }
  
  /**
   * Calls repaint, not notifyChanged, so the ambient's onChanged is called and the owner's
   * invalidate is not.
   */
  public void setValue(double newValue)
  {
    this.value = newValue;
    
    repaint();
  }
  
  public int getFlags()
  {
    return this.flags;
  }
  
  public void setFlags(int newFlags)
  {
    this.flags = newFlags;
    
    notifyChanged();
  }
  
  /**
   * Resolved through the owner host, which is null while the ambient is not a ChartHost.
   */
  public Color getTextColor()
  {
    return this.textColor.resolveColor(getOwner());
  }
  
  public void setTextColor(Color newTextColor)
  {
    this.textColor.setColor(newTextColor.copy());
    
    repaint();
  }
  
  public String getText()
  {
    return this.text;
  }
  
  /**
   * The reporter receives the text being replaced, before the assignment, together with the line's
   * index.
   */
  public void setText(String newText)
  {
    if (this.reporter != null) {
      this.reporter.report(this.m_index, this.text);
    }
    this.text = newText;
    
    notifyChanged();
  }
  
  public int getAlignment()
  {
    return this.alignment;
  }
  
  public void setAlignment(int newAlignment)
  {
    this.alignment = newAlignment;
    
    notifyChanged();
  }
  
  public int getLineAlignment()
  {
    return this.lineAlignment;
  }
  
  public void setLineAlignment(int newLineAlignment)
  {
    this.lineAlignment = newLineAlignment;
    
    repaint();
  }
  
  public Font getFont()
  {
    return this.font.resolveFont(getOwner());
  }
  
  public void setFont(Font newFont)
  {
    this.font.setFont(newFont);
    
    notifyChanged();
  }
  
  public ConditionalHighlightAttributes getHighlight()
  {
    return this.highlight;
  }
  
  /**
   * Bit 0x1 is inverted: clear means shown, so a flags word of 0 shows both text and line.
   */
  public boolean getShowText()
  {
    return (this.flags & 0x1) == 0;
  }
  
  public void setShowText(boolean newShowText)
  {
    if (newShowText) {
      // 0xFFFFFFFE clears only bit 0; setShowLine's mask clears only bit 0x20, and
      // setOutsideText's mask clears only bit 0x40.
      this.flags &= 0xFFFFFFFE;
    } else {
      this.flags |= 0x1;
    }
    notifyChanged();
  }
  
  public boolean getShowLine()
  {
    return (this.flags & 0x20) == 0;
  }
  
  public void setShowLine(boolean newShowLine)
  {
    if (newShowLine) {
      this.flags &= 0xFFFFFFDF;
    } else {
      this.flags |= 0x20;
    }
    repaint();
  }
  
  public boolean getOutsideText()
  {
    return (this.flags & 0x40) != 0;
  }
  
  public void setOutsideText(boolean newOutsideText)
  {
    if (newOutsideText) {
      this.flags |= 0x40;
    } else {
      this.flags &= 0xFFFFFFBF;
    }
    notifyChanged();
  }
  
  /**
   * Created on first request and bound to this line and the current owner; applyContext rebinds it
   * when the owner changes later.
   */
  public Link getLink()
  {
    if (this.link == null) {
      this.link = new Link(this, getOwner(), false);
    }
    return this.link;
  }
  
  public void resetFont()
  {
    this.font.resetFont();
  }

  // The font is the one resource a custom grid line holds.
  public void dispose() { resetFont(); }
  
  public void setOwner(ChartHost owner) { applyContext(owner); }

  // The version-7 owner of a line is its ambient, the chart host.
  public ChartHost getOwner() { return getAmbient() instanceof ChartHost ? (ChartHost)getAmbient() : null; }

  private void setHost(ChartHost host) { setAmbient(host); }

  // A changed line tells its owner, as GridLine does.
  private void repaint() { if (getAmbient() != null) getAmbient().onChanged(); }

  @Override
  public void applyContext(ChartHost host)
  {
    // Sets the ambient first so getOwner returns the new host; a link that getLink has not yet
    // created picks up the host when it is made.
    setHost(host);
    if (this.link != null) {
      this.link.bind(this, host);
    }
  }
  
  public void attach(StatusReporter reporter)
  {
    this.reporter = reporter;
  }
  
  public void setIndex(int index)
  {
    this.m_index = index;
  }
  
  @Override
  public void handleChange(boolean isLoading, ChartPropertyBag bag)
  {
    int parts = bag.getRowCount();
    if ((parts & 0x4) != 0)
    {
      ChartPropertyBag.DoubleRangeProperty valueProperty = new ChartPropertyBag.DoubleRangeProperty("Value", this.value, 0.0D);
      
      bag.setDoubleRangeProperty(valueProperty);
      
      this.value = valueProperty.value;
    }
    if ((parts & 0x400080) != 0)
    {
      ChartPropertyBag.StringProperty textProperty = new ChartPropertyBag.StringProperty("Text", this.text);
      bag.setStringProperty(textProperty);
      
      this.text = textProperty.value;
    }
    if ((parts & 0x1) != 0)
    {
      this.flags = CustomGridLineStyles.Underlying.toInt(bag.resolveEnum("Flags", CustomGridLineStyles.Underlying.fromInt(this.flags), CustomGridLineStyles.Underlying.fromInt(0)));
      // Applies only when bag flag 0x2 is set; the calls nest so that ShowText is applied first,
      // then ShowLine, then OutsideText, each on the previous result.
      if ((bag.getFlags() & 0x2) != 0)
      {
        // Map the separate boolean properties onto the flag bits
        this.flags = ((int)ChartRenderHelper.setFlag(bag, "OutsideText", ChartRenderHelper.setFlag(bag, "ShowLine", ChartRenderHelper.setFlag(bag, "ShowText", this.flags, 1L, true, false), 32L, true, false), 64L, false, true));
      }
      this.alignment = com.belnevo.sfxnet.System.Drawing.StringAlignment.Underlying.toInt(bag.resolveEnum("Alignment", com.belnevo.sfxnet.System.Drawing.StringAlignment.Underlying.fromInt(this.alignment), com.belnevo.sfxnet.System.Drawing.StringAlignment.Underlying.fromInt(0)));
      
      this.lineAlignment = com.belnevo.sfxnet.System.Drawing.StringAlignment.Underlying.toInt(bag.resolveEnum("LineAlignment", com.belnevo.sfxnet.System.Drawing.StringAlignment.Underlying.fromInt(this.lineAlignment), com.belnevo.sfxnet.System.Drawing.StringAlignment.Underlying.fromInt(0)));
      
      this.link = Link.deserialize(bag, this.link);
      
      this.highlight = ((ConditionalHighlightAttributes)bag.resolveValue("Highlight", this.highlight, "ConditionalHighlightAttributes", 0));
    }
    if ((parts & 0x2) != 0) {
      this.font.applyFont("Font", bag);
    }
    if ((parts & 0x10) != 0)
    {
      this.textColor.applyChange("TextColor", bag);
      
      // The base class transfers its properties only in the same group as the text colour.
      super.transferProperties(bag);
    }
  }
  
  /**
   * With flag 0x80 set and an axis given, appends the axis-formatted value, joined by "=" only
   * when the text is not empty. Text "Max" gives "Max=" followed by the formatted value, while
   * empty text gives the formatted value alone. With no axis, or with 0x80 clear, the plain text
   * is returned.
   */
  public String getDisplayText(Axis axis)
  {
    if ((this.flags & 0x80) != 0)
    {
      com.belnevo.sfxnet.internal.TextBuilder builder = new com.belnevo.sfxnet.internal.TextBuilder(this.text);
      if (axis != null)
      {
        if (builder.getLength().mValue != 0) {
          builder.append("=");
        }
        builder.append(axis.getValueFormat().formatValue(this.value));
      }
      return builder.build().mValue;
    }
    return this.text;
  }
  
  public void draw(ChartView view, Axis axis, boolean front)
  {
    Canvas canvas = view.backgroundPainter;
    // Flag 0x2 suppresses the whole line before the canvas active object is set.
    if ((this.flags & 0x2) != 0) {
      return;
    }
    LayoutElement layout = view.owner;
    
    canvas.setActiveObject(this);
    
    // True when the axis is horizontal for this layout, which selects angle 900 for the text, a
    // swapped width and height, and the vertical bounds branches.
    boolean vertical = axis.isHorizontalFor(layout);
    
    // The animation step stays 0 unless the view is animating; the same step later adjusts the
    // text colour.
    int step = 0;
    if (view.isAnimating()) {
      step = view.animator.getStateFor(8, this);
    }
    int position = -1;
    // The back pass draws lines without bit 0x8, and the front pass draws lines with 0x8, or every
    // line when view option 256 is set. position stays -1 when this pass skips the line, and then
    // no text is drawn.
    if (((!front) && ((this.flags & 0x8) == 0)) || ((front) && (((this.flags & 0x8) != 0) || (view.hasOption(256)))) ) {
      position = view.drawAxis(front, this.value, axis, vertical, this, (this.flags & 0x20) == 0, step);
    }
    if (((!view.isInverted) && ((this.flags & 0x1) == 0) && (position != -1) ? 1 : 0) != 0)
    {
      com.belnevo.sfxnet.System.Drawing.Rectangle bounds = new com.belnevo.sfxnet.System.Drawing.Rectangle();
      
      Font textFont = getFont();
      
      int angle = vertical ? 900 : 0;
      
      Color color = new Color();
      // View mode 512 forces the default colour; otherwise bit 0x10 chooses the line colour over
      // the text colour.
      if (view.hasMode(512)) {
        color.set(Color.getDefault());
      } else {
        color.set((this.flags & 0x10) != 0 ? getColor() : getTextColor());
      }
      if (view.isAnimating()) {
        color.set(view.adjustColor(color.copy(), step));
      }
      int textAlignment = this.alignment;
      // Outside text with an alignment other than 1 goes into a layout segment with its alignment
      // reversed. Alignment 0 becomes 2 in segment 3 when vertical, else segment 0; any other
      // alignment becomes 0 in segment 1 when vertical, else segment 2. Otherwise the bounds are
      // the layout's outer margins.
      if (((this.flags & 0x40) != 0) && (this.alignment != 1))
      {
        com.belnevo.sfxnet.System.Drawing.Rectangle[] segments = layout.getSegments();
        if (this.alignment == 0)
        {
          textAlignment = 2;
          if (vertical) {
            bounds.set(segments[3]);
          } else
            bounds.set(segments[0]);
        } else
        {
          textAlignment = 0;
          if (vertical) {
            bounds.set(segments[1]);
          } else
            bounds.set(segments[2]);
        }
      } else {
        bounds.set(com.belnevo.sfxnet.System.Drawing.Rectangle.fromLTRB(layout.outerMargins.left, layout.outerMargins.top, layout.outerMargins.right, layout.outerMargins.bottom));
      }
      LabelRenderer renderer = new LabelRenderer(color.copy(), textAlignment, this.lineAlignment, 256, angle, true);
      
      String displayText = getDisplayText(axis);
      TextBlock textSize = canvas.measureString(displayText, textFont).round().toTextBlock();
      
      // The label band starts one text height before position and spans two, so position 100 and
      // height 12 give start 88 and extent 24. It is then shrunk by the scaled margin on each end
      // along the line.
      int margin = layout.scaleValue(2);
      if (vertical)
      {
        bounds.setX(position - textSize.getHeight());
        bounds.setWidth(textSize.getHeight() * 2);
        bounds.inflate(0, -margin);
      }
      else
      {
        bounds.setY(position - textSize.getHeight());
        bounds.setHeight(textSize.getHeight() * 2);
        bounds.inflate(-margin, 0);
      }
      // A cached view only registers the aligned region under the view transform and draws no
      // text. The other branch registers it under a new Matrix and then draws.
      if (view.isCached)
      {
        if (vertical)
        {
          // The size is swapped for rotated text before alignment, and the alignment pair is
          // swapped with it, so lineAlignment applies first when vertical.
          ChartRenderHelper.SizeHolder sizeHolder = new ChartRenderHelper.SizeHolder(textSize);
          ChartRenderHelper.swapWidthHeight(sizeHolder);
          textSize.set(sizeHolder.size);
        }
        ChartRenderHelper.AlignArgs alignArgs = new ChartRenderHelper.AlignArgs(bounds, textSize, vertical ? this.lineAlignment : textAlignment, vertical ? textAlignment : this.lineAlignment, vertical, false);
        
        com.belnevo.sfxnet.System.Drawing.Rectangle alignedBounds = ChartRenderHelper.alignRect(alignArgs).copy();
        bounds.set(alignArgs.bounds);
        textSize.set(alignArgs.size);
        
        com.belnevo.sfxnet.System.Drawing.Rectangle regionBounds = alignedBounds.copy();
        canvas.registerRegion(view.transform, regionBounds.copy());
      }
      else
      {
        if (vertical)
        {
          ChartRenderHelper.SizeHolder sizeHolder = new ChartRenderHelper.SizeHolder(textSize);
          ChartRenderHelper.swapWidthHeight(sizeHolder);
          textSize.set(sizeHolder.size);
        }
        ChartRenderHelper.AlignArgs alignArgs = new ChartRenderHelper.AlignArgs(bounds, textSize, vertical ? this.lineAlignment : textAlignment, vertical ? textAlignment : this.lineAlignment, vertical, false);
        
        com.belnevo.sfxnet.System.Drawing.Rectangle alignedBounds = ChartRenderHelper.alignRect(alignArgs).copy();
        bounds.set(alignArgs.bounds);
        textSize.set(alignArgs.size);
        
        com.belnevo.sfxnet.System.Drawing.Rectangle regionBounds = alignedBounds.copy();
        canvas.registerRegion(new Matrix(), regionBounds.copy());
        canvas.setActiveObject(null);
        if (vertical)
        {
          ChartRenderHelper.RectHolder rectHolder = new ChartRenderHelper.RectHolder(bounds);
          
          // The bounds of rotated text are swapped around their centre before drawText.
          ChartRenderHelper.centerSwapSize(rectHolder);
          bounds.set(rectHolder.bounds);
        }
        LabelRenderer.TextArgs textArgs = new LabelRenderer.TextArgs(canvas, textFont, displayText, bounds);
        
        renderer.drawText(textArgs);
        bounds.set(textArgs.bounds);
      }
      // Runs in both branches, after drawing the text or after only registering the region.
      renderer.finish();
    }
    canvas.setActiveObject(null);
  }
  
  private void notifyChanged()
  {
    // Does nothing without a ChartHost owner.
    if (getOwner() != null) {
      getOwner().invalidate(47);
    }
  }
  
  /**
   * Returns the side that outside text takes, which the collection uses to reserve room. It is 0
   * when the text is hidden, is not outside, or has alignment 1. For alignment 0 it is 8 when
   * vertical and 1 otherwise; any other alignment gives 2 or 4. Both arguments must be non-null.
   */
  public int getTextSide(LayoutElement layout, Axis axis)
  {
    com.belnevo.sfxnet.internal.Assertions.check((layout != null) && (axis != null));
    
    int side = 0;
    if (((this.flags & 0x40) != 0) && (this.alignment != 1) && ((this.flags & 0x1) == 0))
    {
      boolean vertical = axis.isHorizontalFor(layout);
      if (this.alignment == 0) {
        side = vertical ? 8 : 1;
      } else {
        side = vertical ? 2 : 4;
      }
    }
    return side;
  }
  
  public int getMenuCommandId()
  {
    // Needs a ChartHost owner; syncs the checked state of object 29545 with getShowText before
    // returning 39.
    getOwner().getObject(29545).setChecked(getShowText());
    return 39;
  }
  
  public void handleCommand(ChartElement3.CommandArgs args)
  {
    // The event args' width carries the command id. 29545 toggles the text, and 29465 picks a font
    // through a FontHolder. 29468 and 29469 set the line or text colour to the palette entry at
    // index height, keeping the current alpha. Any other id sets dirty.
    switch (args.eventArgs.width)
    {
    case 29545: 
      setShowText(!getShowText());
      break;
    case 29465: 
      ChartRenderHelper.FontHolder fontHolder = new ChartRenderHelper.FontHolder(getFont(), args.handled);
      Font chosenFont = ChartRenderHelper.getFont(fontHolder);
      // handled reports whether the holder owns the chosen font.
      args.handled = fontHolder.ownsFont;
      setFont(chosenFont);
      break;
    case 29468: 
      setColor(Color.fromArgb(getColor().getAlpha().mValue, getOwner().getPaletteColor(args.eventArgs.height).copy()));
      break;
    case 29469: 
      setTextColor(Color.fromArgb(getTextColor().getAlpha().mValue, getOwner().getPaletteColor(args.eventArgs.height).copy()));
      break;
    default: 
      args.eventArgs.dirty = true;
    }
  }
  
  // ChartElement3's name: slot 0 the tooltip text, 1 the id.
  @Override
  public String getLabel(int id) { return getStringProperty(id); }

  /**
   * Id 0 gives the display text without any value suffix, since no axis is passed. Id 1 gives
   * "G,index,axis id" in the invariant culture, so index 3 and axis id "X" give "G,3,X"; it is
   * null without an axis. Other ids give null.
   */
  public String getStringProperty(int id)
  {
    String result = null;
    switch (id)
    {
    case 0: 
      result = getDisplayText(null);
      break;
    case 1: 
      if (this.axis != null)
      {
        String axisKey = ((ChartElement3)this.axis).getLabel(1);
        
        result = com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0},{1},{2}", new com.belnevo.sfxnet.System.Object[] { Char.valueOf('G'), Int32.valueOf(this.m_index), com.belnevo.sfxnet.System.String.valueOf(axisKey) });
      }
      break;
    }
    return result;
  }
  
  /**
   * Ids 2, 3 and 4 give the link field as stored, which is null until getLink creates it, the line
   * colour and the text colour.
   */
  public com.belnevo.sfxnet.System.Object getObjectProperty(int id)
  {
    com.belnevo.sfxnet.System.Object result = null;
    switch (id)
    {
    case 2: 
      result = this.link;
      break;
    case 3: 
      result = getColor();
      break;
    case 4: 
      result = getTextColor();
    }
    return result;
  }
  
  public boolean isHit(int x, int y)
  {
    return false;
  }
  
  /**
   * Puts style info for this line into the mode args and always accepts.
   */
  public boolean accept(Chart chart, com.belnevo.sfxnet.System.Object source, ModeArgs modeArgs)
  {
    modeArgs.setStyleInfo(new GridLineStyleInfo(chart, this));
    
    return true;
  }
  
  @Override
  public String getLabel()
  {
    // Null or empty text falls back to "Constant " plus the value formatted in the current
    // culture.
    return com.belnevo.sfxnet.System.String.isNullOrEmpty(this.text) ? com.belnevo.sfxnet.System.String.format(CultureInfo.getCurrentCulture(), "Constant {0}", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.Double.valueOf(this.value) }) : this.text;
  }
  
  /**
   * True once a font has been set on the slot.
   */
  public boolean ShouldSerializeFont()
  {
    return !this.font.isFontUnset();
  }
  
  public boolean ShouldSerializeTextColor()
  {
    return !this.textColor.hasColor();
  }
  
  @Override
  public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object source)
  {
    // The source must be a CustomGridLine or the casts throw. Colour and font state go through
    // copyFrom into this line's own slots, while reporter, link, axis and highlight end up as the
    // same objects as the source's.
    super.assign((CustomGridLine)source);
    
    this.reporter = ((CustomGridLine)source).reporter;
    this.value = ((CustomGridLine)source).value;
    this.flags = ((CustomGridLine)source).flags;
    this.text = ((CustomGridLine)source).text;
    this.textColor.copyFrom(((CustomGridLine)source).textColor);
    this.font.copyFrom(((CustomGridLine)source).font);
    this.link = ((CustomGridLine)source).link;
    this.alignment = ((CustomGridLine)source).alignment;
    this.lineAlignment = ((CustomGridLine)source).lineAlignment;
    this.m_index = ((CustomGridLine)source).m_index;
    this.axis = ((CustomGridLine)source).axis;
    this.highlight = ((CustomGridLine)source).highlight;
    return this;
  }
  
  @Override
  public void resetState()
  {
    super.resetState();
    
    resetStyles();
  }
  
  @Override
  public void resetStyles()
  {
    // Replaces both slots with freshly initialized ones, as the constructor does; value, text and
    // flags are kept.
    this.textColor = new ColorSlot();
    this.textColor.initialize(9);
    this.font = new FontState();
    this.font.initialize();
  }
  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms();
  }

    // The series the version-8 highlight resolver asks about: the line's highlight series (-3, none, until set).
    public SeriesReference getSeriesReference() { SeriesReference reference = new SeriesReference(); reference.setSeriesIndex(getHighlight().getSeries()); reference.addChangedHandler(new com.belnevo.sfxnet.System.EventHandler(this, "get_Series_b__2")); return reference; }

    /** A series set on the reference (the browser data form) becomes the line's highlight series, and a calculated value follows it. */
    public void get_Series_b__2(com.belnevo.sfxnet.System.Object sender, com.belnevo.sfxnet.System.EventArgs e) { getHighlight().setSeries(((SeriesReference) sender).getSeriesIndex()); if (lineValue != null && lineValue.getCalculation() != 0) setLineValue(lineValue); }

    /**
     * The line's text as a title, for the version-8 browser title form (a version-8 line keeps its
     * text in a Title; a version-7 line keeps text, text colour and font itself): a title seeded with
     * the line's text, text colour and font whose setters write them back to the line. The line has no
     * back colour or dock, so those stay on the title.
     */
    public Title ensureTitle()
    {
        // linked stays false while the initializer seeds the title, so seeding does not write back
        // to the line. After that each setter updates both title and line, with the font passed
        // through Clone in both directions.
        Title title = new Title()
        {
            boolean linked;
            { setText(CustomGridLine.this.getText()); setTextColor(CustomGridLine.this.getTextColor()); setFont((Font) CustomGridLine.this.getFont().Clone()); linked = true; }
            @Override public void setText(String value) { super.setText(value); if (linked) CustomGridLine.this.setText(value); }
            @Override public void setTextColor(Color value) { super.setTextColor(value); if (linked) CustomGridLine.this.setTextColor(value); }
            @Override public void setFont(Font value) { super.setFont(value); if (linked) CustomGridLine.this.setFont(value == null ? null : (Font) value.Clone()); }
        };
        return title;
    }

    /** Version 8's name of the line's highlight settings. */
    public ConditionalHighlightAttributes getHighlightAttributes() { return getHighlight(); }

    /**
     * Version 8's value of the line: a fixed value, or a calculation (CustomGridLineCalculation: 1 the series' range end,
     * others its centre) over the line's series, worked out from the statistics of its axis's chart when it is set. The line
     * draws the fixed value getValue holds.
     */
    private CustomGridLineValue lineValue = null;
    /**
     * The stored calculation is returned only when it is non-zero; otherwise a fixed value is
     * built from getValue, so it follows later setValue calls.
     */
    public CustomGridLineValue getLineValue() { return lineValue != null && lineValue.getCalculation() != 0 ? lineValue : CustomGridLineValue.ofValue(getValue()); }
    /**
     * lineValue is stored first, even when no calculator is found. A zero calculation sets the
     * value directly. Otherwise the calculator comes from the state tracker of the chart that is
     * the axis's ambient, and without an axis, a Chart ambient or a calculator the value is left
     * unchanged. The statistic index depends on calculation 1 versus other, on a vertical axis,
     * and on the calculator type: calculation 1 on a vertical axis asks a
     * SeriesStatisticsCalculator for 4 and any other calculator for 1.
     */
    public void setLineValue(CustomGridLineValue value) {
        lineValue = value;
        if (value.getCalculation() == 0) {
            setValue(value.getValue());
            return;
        }
        com.belnevo.pelvorix.server.internal.Internal.ICalculator calculator = getAxis() != null && getAxis().getAmbient() instanceof Chart ? ((Chart) getAxis().getAmbient()).getGlobalAttributes().getStateTracker().resolve(getSeriesReference()) : null;
        if (calculator == null)
            return;
        boolean vertical = getAxis().isVerticalAxis();
        if (calculator instanceof SeriesStatisticsCalculator)
            setValue(calculator.calculate(value.getCalculation() == 1 ? (vertical ? 4 : 9) : (vertical ? 3 : 8)));
        else
            setValue(calculator.calculate(value.getCalculation() == 1 ? (vertical ? 1 : 6) : (vertical ? 0 : 5)));
    }
}
