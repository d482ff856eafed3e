/*
 * Models a chart title: it holds the text, colours, font, alignment, dock side, flags, indentation
 * and separation, and lays them out and draws them for the owning container. The layout pass
 * (repaint) reserves space on the title's dock side from a text measurement. The paint pass (draw)
 * then carves the title's rectangle out of the per-dock rectangles, or centres it in explicit
 * bounds, fills the background and hands the text to RichTextPainter. Setters report changes
 * through notifyChanged when the measured size can change, or through invalidate when only a
 * redraw is needed. Both do nothing until setOwnerChart or handle has supplied a container. load
 * restores state from a StateSerializer, one FileContents section at a time.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.DrawTextStyles;
import com.belnevo.pelvorix.server.internal.Internal.ElementColor;
import com.belnevo.pelvorix.server.internal.Internal.PersFlags;
import com.belnevo.pelvorix.server.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.server.internal.Internal.UIString;
import com.belnevo.pelvorix.server.internal.Internal.UIValue;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.sfxnet.internal.AdornmentBase;
import com.belnevo.sfxnet.internal.DrawSurface;
import com.belnevo.sfxnet.internal.ElementBase;
import com.belnevo.sfxnet.internal.Extent;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.MathUtil;

public class Title extends ElementBase implements ElementContent, AxisElement, ElementStyled, Listener, ElementSized, AdornmentBase
{
  /**
   * Set only by setOwnerChart and cleared by handle; getEditCommandStatus and the colour command
   * in handleCommand use it.
   */
  private ChartBase chart=(ChartBase)null;
  /**
   * Receives colour and font lookups, print scaling and invalidation requests. It is the chart
   * itself after setOwnerChart, or the holder passed to handle.
   */
  private AttributeHolder container=(AttributeHolder)null;
  private AxisElement parent=(AxisElement)null;
  private String text=(String)null;
  private BackgroundStyle textColor=new BackgroundStyle();
  private BackgroundStyle backColor=new BackgroundStyle();
  private StringAlignment.a alignment=new StringAlignment.a();
  private StringAlignment.a defaultAlignment=new StringAlignment.a();
  private StringAlignment.a lineAlignment=new StringAlignment.a();
  private StringAlignment.a defaultLineAlignment=new StringAlignment.a();
  private DockArea.Underlying dockArea=new DockArea.Underlying();
  private AxisRange font=new AxisRange();
  private TitleFlags.Underlying flags=new TitleFlags.Underlying();
  private Int32 separation=new Int32(0);
  private Int32 indentation=new Int32(0);
  /**
   * Created lazily by getLink; until then getValue can return null for the link.
   */
  private Link link=(Link)null;
  /**
   * Rectangle the title was last filled and drawn into; set only on the unclipped paint path.
   */
  private Bounds bounds=new Bounds();
  /**
   * Stays -1 from the constructor until setOrder is called; it becomes part of the id that
   * getStringValue builds when there is no parent.
   */
  private Int32 order=new Int32(0);
  
  private final static int DEFAULT_SEPARATION=2;
  /**
   * Shared default used by the constructor and as the fallback when load finds no stored
   * separation.
   */
  private final static Int32 defaultSeparation=new Int32(2);
  
  private final static int DEFAULT_INDENTATION=0;
  private final static Int32 defaultIndentation=new Int32(0);
  
  public Title()
  {
    // Colours start from the chart-wide title element colours. Alignment defaults are copied from
    // the live values so the ShouldSerialize checks can compare against them.
    this.textColor.setValue(ElementColor.TitlesFore.mUnderlyingValue.toColorRef());
    this.backColor.setValue(ElementColor.TitlesBack.mUnderlyingValue.toColorRef());
    this.font.init();
    this.dockArea.assign(DockArea.Top.mUnderlyingValue);
    this.alignment.a(StringAlignment.Center.mUnderlyingValue);
    this.defaultAlignment.a(this.alignment);
    this.lineAlignment.a(StringAlignment.Center.mUnderlyingValue);
    this.defaultLineAlignment.a(this.lineAlignment);
    this.flags.assign(TitleFlags.Default.mUnderlyingValue);
    this.separation.assign(defaultSeparation);
    this.indentation.assign(defaultIndentation);
    this.order.assign(Int32.opUnaryNegation(new Int32(1)));
  }
  
  public HitType.Underlying getHitType()
  {
    return HitType.Title.mUnderlyingValue;
  }
  
  public Object getTag()
  {
    return (Object)null;
  }
  
  public AxisElement getParent()
  {
    return this.parent;
  }
  
  public void setParent(AxisElement value)
  {
    this.parent=value;
  }
  
  public TitleFlags.Underlying getFlags()
  {
    return this.flags;
  }
  
  public void setFlags(TitleFlags.Underlying value)
  {
    this.flags.assign(value);
  }
  
  public StringAlignment.a getDefaultLineAlignment()
  {
    return this.defaultLineAlignment;
  }
  
  public void setDefaultLineAlignment(StringAlignment.a value)
  {
    this.defaultLineAlignment.a(value);
  }
  
  public StringAlignment.a getDefaultAlignment()
  {
    return this.defaultAlignment;
  }
  
  public void setDefaultAlignment(StringAlignment.a value)
  {
    this.defaultAlignment.a(value);
  }
  
  protected DockArea.Underlying getDockAreaState()
  {
    return this.dockArea;
  }
  
  /**
   * True for the vertical dock sides. draw and measure use it to choose rotation and to swap width
   * and height.
   */
  private Boolean hasDockArea()
  {
    return LayoutMath.isVerticalDock(this.dockArea.getValue());
  }
  
  public DockArea.Underlying getDockArea()
  {
    return this.dockArea;
  }
  
  public void setDockArea(DockArea.Underlying value)
  {
    // While NoChangeDockArea is set in flags, requests to move the title are ignored.
    if(TitleFlags.Underlying.notEqualTo(TitleFlags.Underlying.bitwiseAnd(this.flags,TitleFlags.NoChangeDockArea.mUnderlyingValue),new TitleFlags.Underlying(0)).mValue)
      return;
    
    this.dockArea.assign(value);
  }
  
  public Color getTextColor()
  {
    return this.textColor.getColor(this.container);
  }
  
  public void setTextColor(Color value)
  {
    this.textColor.setColor(value.copyColor());
    // Colour does not feed into measure, so a plain redraw is enough and no dock-specific relayout
    // is requested.
    this.invalidate();
  }
  
  public String getText()
  {
    return this.text;
  }
  
  public void setText(String value)
  {
    this.text=value;
    // Text feeds into measure, so the layout of this title's dock side has to be redone.
    this.notifyChanged();
  }
  
  public Color getBackColor()
  {
    return this.backColor.getColor(this.container);
  }
  
  public void setBackColor(Color value)
  {
    this.backColor.setColor(value.copyColor());
    this.invalidate();
  }
  
  public StringAlignment.a getAlignment()
  {
    return this.alignment;
  }
  
  public void setAlignment(StringAlignment.a value)
  {
    this.alignment.a(value);
    this.invalidate();
  }
  
  public StringAlignment.a getLineAlignment()
  {
    return this.lineAlignment;
  }
  
  public void setLineAlignment(StringAlignment.a value)
  {
    this.lineAlignment.a(value);
    this.invalidate();
  }
  
  public Font getFont()
  {
    return this.font.resolveFont(this.container);
  }
  
  public void setFont(Font value)
  {
    this.font.setFont(value);
    // Font changes the measured extent, so this goes through notifyChanged rather than invalidate.
    this.notifyChanged();
  }
  
  public Link getLink()
  {
    // Created on first request with whatever chart is set at that moment; setOwnerChart
    // re-attaches an existing link later.
    if(Link.isSame((java.lang.Object)this.link,(java.lang.Object)(Link)null).mValue)
      this.link=new Link(this,this.chart,new Boolean(false));
    return this.link;
  }
  
  public Int32 getSeparation()
  {
    return this.separation;
  }
  
  public void setSeparation(Int32 value)
  {
    this.separation.assign(value);
    // Separation is added to the measured height, so it affects layout on the dock side.
    this.notifyChanged();
  }
  
  public Int32 getIndentation()
  {
    return this.indentation;
  }
  
  public void setIndentation(Int32 value)
  {
    this.indentation.assign(value);
    // Indentation is added to the measured width and trims the text rectangle in drawText.
    this.notifyChanged();
  }
  
  public Boolean isRichText()
  {
    return TitleFlags.Underlying.notEqualTo(TitleFlags.Underlying.bitwiseAnd(getFlags(),TitleFlags.RichText.mUnderlyingValue),new TitleFlags.Underlying(0));
  }
  
  public void setRichText(Boolean value)
  {
    // Only the RichText bit is changed; every other flag bit is kept through setFlags.
    if(value.mValue)
      this.setFlags(TitleFlags.Underlying.bitwiseOr(getFlags(),TitleFlags.RichText.mUnderlyingValue));
    else
      this.setFlags(TitleFlags.Underlying.bitwiseAnd(getFlags(),TitleFlags.Underlying.complement(TitleFlags.RichText.mUnderlyingValue)));
    
    this.invalidate();
  }
  
  public void resetFont()
  {
    // Delegates to the font holder; the holder object itself stays in place for later setFont
    // calls.
    this.font.dispose();
  }
  
  public void setOwnerChart(ChartBase chart)
  {
    this.chart=chart;
    // The chart doubles as the attribute container, so colour, font and scaling lookups go to it
    // from here on.
    this.container=(AttributeHolder)this.chart;
    
    // A link made before the chart was known is bound to the new chart, so it does not keep the
    // old one.
    if(Link.notSame(this.link,(Link)null).mValue)
      this.link.attach(this,chart);
    
    this.notifyChanged();
  }
  
  public void handle(AttributeHolder holder)
  {
    // Detaches from any chart and resolves attributes through the given holder instead. The edit
    // command status then reports -1.
    this.chart=(ChartBase)null;
    this.container=holder;
    this.notifyChanged();
  }
  
  public void load(Boolean sameVersion, StateSerializer s)
  {
    // The serializer's count is turned into a FileContents bit set, and each block below is read
    // only when its section bit is present.
    FileContents.Underlying fc=FileContents.Underlying.fromInt(s.getCount()).resolve();
    
    if(FileContents.Underlying.notEqualTo(FileContents.Underlying.bitwiseAnd(fc,FileContents.General.mUnderlyingValue),new FileContents.Underlying(0)).mValue)
    {
      // Both the current and the default argument come from the present dock area, so a missing
      // entry leaves the dock unchanged.
      this.dockArea.assign((DockArea.Underlying)s.resolveEnum(new String("Dock"),this.dockArea.getValue(),this.getDockAreaState().getValue()));
      this.alignment.a((StringAlignment.a)s.resolveEnum(new String("Alignment"),this.alignment.bi(),this.defaultAlignment.bi()));
      this.lineAlignment.a((StringAlignment.a)s.resolveEnum(new String("LineAlignment"),this.lineAlignment.bi(),this.defaultLineAlignment.bi()));
      this.link=Link.load(s,this.link);
      
      // With the User persistence flag, flags are read as two separate named values, each folded
      // into one bit (masks 1 and 16). Otherwise the whole flag set is read as a single enum that
      // falls back to TitleFlags.Default.
      if(PersFlags.Underlying.notEqualTo(PersFlags.Underlying.bitwiseAnd(s.getPersFlags(),PersFlags.User.mUnderlyingValue),new PersFlags.Underlying(0)).mValue)
      {
        this.flags.assign(TitleFlags.Underlying.fromInt(Int32.valueOf(LayoutMath.resolveSpan(s,new String("PlotAreaOnly"),UInt32.box(TitleFlags.Underlying.toInt(this.flags.copy())),new UInt32(1L),new Boolean(true),new Boolean(true)))));
        this.flags.assign(TitleFlags.Underlying.fromInt(Int32.valueOf(LayoutMath.resolveSpan(s,new String("RichText"),UInt32.box(TitleFlags.Underlying.toInt(this.flags.copy())),new UInt32(16L),new Boolean(false),new Boolean(true)))));
      }
      else
        this.flags.assign((TitleFlags.Underlying)s.resolveEnum(new String("Flags"),this.flags.copy(),TitleFlags.Default.mUnderlyingValue.copy()));
      
      StateSerializer.IntProperty indentationProperty=new StateSerializer.IntProperty(new String("Indentation"),this.indentation,defaultIndentation);
      // The serializer works on the property object, and the result is read back from its start
      // field; the prior indentation and defaultIndentation act as current and fallback.
      s.addIntPair(indentationProperty).hd();
      this.indentation.assign(indentationProperty.start);
      
      StateSerializer.IntProperty separationProperty=new StateSerializer.IntProperty(new String("Separation"),this.separation,defaultSeparation);
      s.addIntPair(separationProperty).hd();
      this.separation.assign(separationProperty.start);
    }
    
    // Text is read when either the general text section or the titles-text section was requested.
    if(FileContents.Underlying.notEqualTo(FileContents.Underlying.bitwiseAnd(fc,FileContents.Underlying.bitwiseOr(FileContents.Text.mUnderlyingValue,FileContents.TitlesText.mUnderlyingValue)),new FileContents.Underlying(0)).mValue)
    {
      StateSerializer.NamedText textProperty=new StateSerializer.NamedText(new String("Text"),this.text);
      s.addText(textProperty).hd();
      this.text=textProperty.value;
    }
    
    if(FileContents.Underlying.notEqualTo(FileContents.Underlying.bitwiseAnd(fc,FileContents.ColorsAndStyles.mUnderlyingValue),new FileContents.Underlying(0)).mValue)
    {
      this.textColor.load(new String("TextColor"),s);
      this.backColor.load(new String("BackColor"),s);
    }
    
    if(FileContents.Underlying.notEqualTo(FileContents.Underlying.bitwiseAnd(fc,FileContents.Fonts.mUnderlyingValue),new FileContents.Underlying(0)).mValue)
      this.font.applyStyle(new String("Font"),s);
  }
  
  public void setOrder(Int32 value)
  {
    this.order.assign(value);
  }
  
  public Int32 getEditCommandStatus()
  {
    // Without a chart there is no command to update, and -1 is returned.
    if(Object.notEqual(this.chart,(ChartBase)null).mValue)
    {
      // Editing is enabled only for plain text, since rich-text markup is not edited through this
      // command.
      this.chart.getCommand(CommandId.EditTitle.mUnderlyingValue.toCommand()).setEnabled(Boolean.negate(this.isRichText()));
      return new Int32(36);
    }
    else
      return Int32.opUnaryNegation(new Int32(1));
  }
  
  public void handleCommand(CommandArgs args)
  {
    switch(CommandId.Underlying.fromCommand(args.request.commandCode).mValue)
    {
      case 29450:
        // This command code always answers false.
        args.value=new Boolean(false);
        break;
      case 29465:
      {
        // The holder combines the current font with the request value. Its enabled state is
        // written back into args.value before the resulting font is applied, and applying it also
        // triggers notifyChanged.
        LayoutMath.FontHolder fh=new LayoutMath.FontHolder(this.getFont(),args.value);
        Font font=LayoutMath.getFontFromHolder(fh);
        args.value.i(fh.enabled);
        this.setFont(font);
        break;
      }
      case 29469:
        // The new text colour takes its RGB from the chart's back colour selected by the request
        // argument, and keeps the alpha of the current text colour.
        this.setTextColor(LayoutMath.withAlpha(Int32.valueOf(this.getTextColor().getA().getValue()),this.chart.getBackColor(args.request.argument.eI()).fz()));
        break;
      default:
        args.request.handled=new Boolean(true);
        break;
    }
  }
  
  public String getStringValue(UIString.Underlying attrId)
  {
    switch(attrId.mValue)
    {
      case 0:
        
        // For display, rich text has its markup tags removed; the stored text keeps them.
        if(this.isRichText().mValue)
          return RichTextPainter.stripTags(this.text);
        else
          return this.text;
        
      case 1:
        
        // A title with a parent is identified through the parent's ID with a 0 in the middle. A
        // free-standing title uses its order, so order 3 gives the tChar code followed by ",3".
        if(Object.notEqual(this.parent,(AxisElement)null).mValue)
          return String.b(CultureInfo.getDefault(),new String("{0},0,{1}"),new Object[]{
            Link.PostBackCodes.lowerTChar,
            this.parent.getStringValue(UIString.ID.mUnderlyingValue.duplicate())
          });
        else
          return String.b(CultureInfo.getDefault(),new String("{0},{1}"),new Object[]{Link.PostBackCodes.tChar,this.order});
        
      default:
        
        return (String)null;
    }
  }
  
  public Object getValue(UIValue.Underlying attrId)
  {
    switch(attrId.mValue)
    {
      // Returns the field directly, so it is null if getLink has never been called.
      case 2:
        return this.link;
      case 3:
      case 4:
        return this.getTextColor();
    }
    
    return (Object)null;
  }
  
  /**
   * Titles never report a hit from coordinates.
   */
  public Boolean isHit(Int32 x, Int32 y)
  {
    return new Boolean(false);
  }
  
  private static void initStatic()
  {
  }
  
  public void draw(PaintArgs args)
  {
    // When the caller passes isHidden, only the Hidden bit suppresses drawing; otherwise either
    // Hidden or HiddenByBorder does.
    TitleFlags.Underlying flagsBlock=((args.isHidden.mValue)?TitleFlags.Hidden.mUnderlyingValue:TitleFlags.Underlying.bitwiseOr(TitleFlags.Hidden.mUnderlyingValue,TitleFlags.HiddenByBorder.mUnderlyingValue)).copy();
    Canvas g=args.host.dataSource;
    
    if(TitleFlags.Underlying.notEqualTo(TitleFlags.Underlying.bitwiseAnd(this.flags,flagsBlock),new TitleFlags.Underlying(0)).mValue)
      return;
    
    Bounds destRect=new Bounds();
    // Measured with ignoreDock true, so for vertical docks the extent is swapped into on-screen
    // orientation.
    Extent extent=this.measure(g,new Boolean(true)).copy();
    Int32 dockIndex=DockArea.Underlying.toInt(this.dockArea).eI();
    Boolean isVertical=this.hasDockArea().copyBoolean();
    
    // Layout mode: with empty bounds and a rectangle per dock, the title takes its slot from the
    // shared rectangle for its dock. That shared rectangle is adjusted in place, so the caller's
    // array sees the space this title used.
    if(args.bounds.isEmpty().mValue&&Array.notEqual(args.rectangles,(Bounds[])null).mValue)
    {
      destRect.assign(args.rectangles[dockIndex.mValue]);
      
      // Dock values 0 and 2 move the horizontal edges of the slot by the extent width; values 1
      // and 3 move the vertical edges by the height.
      switch(this.dockArea.mValue)
      {
        case 0:
        case 2:
          args.rectangles[dockIndex.mValue].setLeft(Int32.i(args.rectangles[dockIndex.mValue].getLeft(),extent.getWidth()));
          args.rectangles[dockIndex.mValue].setRight(Int32.k(args.rectangles[dockIndex.mValue].getRight(),extent.getWidth()));
          destRect.setRight(extent.getWidth());
          break;
        case 1:
        case 3:
          args.rectangles[dockIndex.mValue].setTop(Int32.i(args.rectangles[dockIndex.mValue].getTop(),extent.getHeight()));
          args.rectangles[dockIndex.mValue].setBottom(Int32.k(args.rectangles[dockIndex.mValue].getBottom(),extent.getHeight()));
          destRect.setBottom(extent.getHeight());
          break;
      }
      
      // When PlotAreaOnly is clear, the title's span along its side is copied from the rectangle
      // at index LayoutMath.ShortFourObject.
      if(TitleFlags.Underlying.equalTo(TitleFlags.Underlying.bitwiseAnd(this.flags,TitleFlags.PlotAreaOnly.mUnderlyingValue),new TitleFlags.Underlying(0)).mValue)
      {
        if(isVertical.mValue)
        {
          destRect.setTop(args.rectangles[Int32.valueOf(LayoutMath.ShortFourObject).mValue].getTop());
          destRect.setBottom(args.rectangles[Int32.valueOf(LayoutMath.ShortFourObject).mValue].getBottom());
        }
        else
        {
          destRect.setLeft(args.rectangles[Int32.valueOf(LayoutMath.ShortFourObject).mValue].getX());
          destRect.setRight(args.rectangles[Int32.valueOf(LayoutMath.ShortFourObject).mValue].getRight());
        }
      }
    }
    else
    {
      // With explicit bounds, the title is positioned from half of the bounds' edges combined with
      // its own extent on the cross axis, and spans the full bounds on the other axis.
      if(isVertical.mValue)
        destRect.set(Int32.opDivision(Int32.k(Int32.opAddition(args.bounds.getX(),args.bounds.getRight()),extent.getWidth()),new Int32(2)).eI(),args.bounds.getTop().copy(),extent.getWidth().eI(),args.bounds.getBottom().copy());
      else
        destRect.set(args.bounds.getLeft().copy(),Int32.opDivision(Int32.k(Int32.opAddition(args.bounds.getTop(),args.bounds.getBottom()),extent.getHeight()),new Int32(2)).eI(),args.bounds.getRight().copy(),extent.getHeight().eI());
    }
    
    // Ties the following drawing calls to this title. It is cleared at the end, and the early
    // return above happens before it is set.
    g.setDataContext(this);
    
    // In clipped mode only an outline is drawn with the primary pen; no text is drawn and bounds
    // is not updated.
    if(args.host.isClipped.mValue)
      args.host.dataSource.drawRect(args.host.penPrimary,destRect.toRectangle());
    else
    {
      Color foreColor=this.getTextColor().copyColor();
      Color backColor=this.getBackColor().copyColor();
      
      // Dimmed titles pass both colours through the host's adjustment before the monochrome rules
      // apply.
      if(HighlightState.Underlying.equalTo(args.highlightState,HighlightState.Dimmed.mUnderlyingValue).mValue)
      {
        backColor.set(args.host.adjustColor(backColor.copyColor()));
        foreColor.set(args.host.adjustColor(foreColor.copyColor()));
      }
      
      if(args.host.hasChartStyle(ChartStyles.Monochrome.mUnderlyingValue.toFlag()).mValue)
      {
        // In monochrome charts, a title with a back colour other than Color.il() gets Color.id()
        // behind black text. Otherwise only the text becomes Color.id().
        if(Color.colorsDiffer(backColor.copyColor(),Color.il().fz()).mValue)
        {
          backColor.set(Color.id());
          foreColor.set(Color.getBlack());
        }
        else
          foreColor.set(Color.id());
      }
      
      // No fill is done when the back colour equals Color.il(), so whatever lies underneath shows
      // through.
      if(Color.colorsDiffer(backColor.copyColor(),Color.il().fz()).mValue)
      {
        // The brush is disposed right after the single fill.
        DrawSurface brush=new SolidBrush(backColor.copyColor());
        g.fillRect(brush,destRect.toRectangle());
        brush.dispose();
      }
      
      this.bounds.assign(destRect);
      this.drawText(args.host,destRect.toRectangle(),isVertical.copyBoolean(),foreColor.copyColor());
    }
    
    g.setDataContext((Object)null);
  }
  
  private void drawText(ChartPaintController host, Bounds rect, Boolean isVertical, Color foreColor)
  {
    // Empty or null text draws nothing, though the background may already have been filled.
    if(String.IsNullOrEmpty(this.text).mValue)
      return;
    
    final Int32 dIndent=this.indentation.copy();
    
    // Indentation is scaled by the host's print context when there is one, else by the container;
    // with neither it is used unscaled.
    if(AxisValueItem.notSame(host.gcContext,(AxisValueItem)null).mValue)
      dIndent.assign(host.gcContext.scalePrint(dIndent.copy()));
    else if(Object.notEqual(this.container,(AttributeHolder)null).mValue)
      dIndent.assign(this.container.scalePrint(dIndent.copy()));
    
    if(isVertical.mValue)
    {
      // Near alignment trims both ends of the text rectangle and Far trims only the far end, so
      // indentation keeps text away from the edge it hugs. Center is left untouched.
      if(StringAlignment.a.i(this.alignment,StringAlignment.Near.mUnderlyingValue).mValue)
      {
        rect.setTop(Int32.opAddition(rect.getTop(),dIndent));
        rect.setBottom(Int32.opSubtraction(rect.getBottom(),dIndent));
      }
      else if(StringAlignment.a.i(this.alignment,StringAlignment.Far.mUnderlyingValue).mValue)
        rect.setBottom(Int32.opSubtraction(rect.getBottom(),dIndent));
    }
    else if(StringAlignment.a.i(this.alignment,StringAlignment.Near.mUnderlyingValue).mValue)
    {
      rect.setLeft(Int32.opAddition(rect.getLeft(),dIndent));
      rect.setRight(Int32.opSubtraction(rect.getRight(),dIndent));
    }
    else if(StringAlignment.a.i(this.alignment,StringAlignment.Far.mUnderlyingValue).mValue)
      rect.setRight(Int32.opSubtraction(rect.getRight(),dIndent));
    
    // Vertical docks rotate the rectangle before drawing so the painter lays out the text along
    // the dock side.
    if(isVertical.mValue)
    {
      LayoutMath.RectRotate rotate=new LayoutMath.RectRotate(rect);
      LayoutMath.rotateRect(rotate);
      rect.assign(rotate.rect);
    }
    
    // Left dock uses 900, Right dock uses 2700, and every other dock 0. The value goes to
    // RichTextPainter together with the alignments.
    Int32 rotation=((DockArea.Underlying.equalTo(this.dockArea,DockArea.Left.mUnderlyingValue).mValue)?new Int32(900):(DockArea.Underlying.equalTo(this.dockArea,DockArea.Right.mUnderlyingValue).mValue)?new Int32(2700):new Int32(0)).copy();
    // Titles always draw as a single line; the rich-text style is added only when the RichText bit
    // is set.
    DrawTextStyles.Underlying dtStyles=DrawTextStyles.SingleLine.mUnderlyingValue;
    
    if(this.isRichText().mValue)
      dtStyles=DrawTextStyles.Underlying.bitwiseOr(dtStyles,DrawTextStyles.RichText.mUnderlyingValue);
    
    RichTextPainter painter=new RichTextPainter(foreColor.copyColor(),this.alignment.bi(),this.lineAlignment.bi(),dtStyles.toInt(),rotation.copy(),new Boolean(true));
    RichTextPainter.TextSegment ts=new RichTextPainter.TextSegment(host.dataSource,this.getFont(),this.text,rect);
    
    painter.drawSegment(ts);
    rect.assign(ts.rect);
    // The painter is disposed after this one segment is drawn.
    painter.dispose();
  }
  
  private Extent measure(Canvas dataSource, Boolean ignoreDock)
  {
    // Empty text measures as Extent.EMPTY, so a title without text reserves no space.
    if(String.IsNullOrEmpty(this.text).mValue)
      return Extent.EMPTY;
    
    Extent extent=dataSource.measureText(this.text,this.getFont()).az().copy();
    
    // Indentation and separation are added only when a container exists to scale them.
    if(Object.notEqual(this.container,(AttributeHolder)null).mValue)
    {
      extent.setWidth(Int32.i(extent.getWidth(),this.container.scalePrint(this.indentation.copy())));
      extent.setHeight(Int32.i(extent.getHeight(),this.container.scalePrint(this.separation.copy())));
    }
    
    // With ignoreDock false the height is always the thickness across the dock side and the width
    // the length along it. Passing true swaps them for vertical docks into on-screen orientation.
    if(ignoreDock.mValue&&this.hasDockArea().mValue)
    {
      LayoutMath.ExtentHolder holder=new LayoutMath.ExtentHolder(extent);
      LayoutMath.swapExtents(holder);
      extent.assign(holder.extent);
    }
    
    return extent;
  }
  
  public Int32 measureHeight(Canvas canvas)
  {
    // Used by layout callers that need only the title's thickness across its dock side.
    return this.measure(canvas,new Boolean(false)).copy().getHeight();
  }
  
  public void repaint(RepaintArgs args)
  {
    // Only the repaint bit for this title's own dock side is considered.
    RepaintFlags.Underlying flagsBlock=getRepaintFlags(this.dockArea.getValue()).copy();
    
    // The title reserves space only when that dock bit is requested and neither Hidden nor
    // HiddenByBorder is set; a title hidden either way takes no room.
    if(RepaintFlags.Underlying.notEqualTo(RepaintFlags.Underlying.bitwiseAnd(flagsBlock,args.repaintFlags),new RepaintFlags.Underlying(0)).mValue&&TitleFlags.Underlying.equalTo(TitleFlags.Underlying.bitwiseAnd(this.flags,TitleFlags.Underlying.bitwiseOr(TitleFlags.Hidden.mUnderlyingValue,TitleFlags.HiddenByBorder.mUnderlyingValue)),new TitleFlags.Underlying(0)).mValue)
    {
      Extent extent=this.measure(args.graphics,new Boolean(false)).copy();
      // args.size grows to at least the title's length along its side. The caller's Int32 object
      // is updated in place.
      args.size.assign(MathUtil.max(args.size.copy(),extent.getWidth().eI()));
      // args.bounds is adjusted by the title's thickness for the requested dock bits, and the
      // result is written back into the caller's Bounds.
      LayoutMath.RepaintParams params=new LayoutMath.RepaintParams(args.bounds,RepaintFlags.Underlying.bitwiseAnd(flagsBlock,args.repaintFlags),extent.getHeight());
      LayoutMath.applyRepaint(params);
      args.bounds.assign(params.rect);
    }
  }
  
  // One repaint bit per dock area: 1 << dock.
  public static RepaintFlags.Underlying getRepaintFlags(DockArea.Underlying dock)
  {
    return RepaintFlags.Underlying.fromInt(Int32.G(new Int32(1),DockArea.Underlying.toInt(dock)));
  }
  
  protected void notifyChanged()
  {
    // Used for changes that alter the measured size; only this dock side's layout is invalidated.
    if(Object.notEqual(this.container,(AttributeHolder)null).mValue)
      this.container.invalidate(getRepaintFlags(this.dockArea.getValue()).copy());
  }
  
  protected void invalidate()
  {
    // Used for changes that affect appearance only; asks the container for a full redraw without
    // any dock flags.
    if(Object.notEqual(this.container,(AttributeHolder)null).mValue)
      this.container.invalidate();
  }
  
  @Override
  public String getDisplayName()
  {
    // Shows a placeholder for empty text so designers always list something.
    return (String.IsNullOrEmpty(this.text).mValue)?new String("<empty>"):this.text;
  }
  
  public Boolean ShouldSerializeTextColor()
  {
    return Boolean.negate(this.textColor.hasValue());
  }
  
  public Boolean ShouldSerializeBackColor()
  {
    return Boolean.negate(this.backColor.hasValue());
  }
  
  public Boolean ShouldSerializeFont()
  {
    return Boolean.negate(this.font.hasFont());
  }
  
  public Boolean ShouldSerializeAlignment()
  {
    return StringAlignment.a.j(this.alignment,this.defaultAlignment);
  }
  
  public Boolean ShouldSerializeLineAlignment()
  {
    return StringAlignment.a.j(this.lineAlignment,this.defaultLineAlignment);
  }
  
  @Override
  public Object copyFrom(Object value)
  {
    // Chart, container, parent, text and link are copied by reference, so both titles share the
    // same Link object. The font is merged rather than replaced, and value holders are copied
    // through their own assign methods.
    super.copyFrom((Title)value);
    this.chart=((Title)value).chart;
    this.container=((Title)value).container;
    this.parent=((Title)value).parent;
    this.text=((Title)value).text;
    this.textColor.copyFrom(((Title)value).textColor);
    this.backColor.copyFrom(((Title)value).backColor);
    this.alignment.a(((Title)value).alignment);
    this.defaultAlignment.a(((Title)value).defaultAlignment);
    this.lineAlignment.a(((Title)value).lineAlignment);
    this.defaultLineAlignment.a(((Title)value).defaultLineAlignment);
    this.dockArea.assign(((Title)value).dockArea);
    this.font.mergeFrom(((Title)value).font);
    this.flags.assign(((Title)value).flags);
    this.separation.assign(((Title)value).separation);
    this.indentation.assign(((Title)value).indentation);
    this.link=((Title)value).link;
    this.bounds.assign(((Title)value).bounds);
    this.order.assign(((Title)value).order);
    return this;
  }
  
  @Override
  public void reset()
  {
    // Installs freshly constructed holders rather than the constructor's defaults. Chart,
    // container, parent, text and link are left as they were.
    super.reset();
    this.textColor=new BackgroundStyle();
    this.backColor=new BackgroundStyle();
    this.alignment=new StringAlignment.a();
    this.defaultAlignment=new StringAlignment.a();
    this.lineAlignment=new StringAlignment.a();
    this.defaultLineAlignment=new StringAlignment.a();
    this.dockArea=new DockArea.Underlying();
    this.font=new AxisRange();
    this.flags=new TitleFlags.Underlying();
    this.separation=new Int32();
    this.indentation=new Int32();
    this.bounds=new Bounds();
    this.order=new Int32();
  }
  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms();
  }
  
  /**
   * Bundles what draw needs. rectangles holds one slot per dock value plus the slot at
   * LayoutMath.ShortFourObject. Empty bounds select layout from those rectangles instead of
   * centring.
   */
  public static class PaintArgs
  {
    public ChartPaintController host=(ChartPaintController)null;
    public Bounds[] rectangles=(Bounds[])null;
    public Bounds bounds=new Bounds();
    public Boolean isHidden=new Boolean(false);
    public HighlightState.Underlying highlightState=new HighlightState.Underlying();
    
    public PaintArgs(ChartPaintController paintHost, Bounds[] rectangles, Bounds bounds, Boolean isHidden, HighlightState.Underlying highlightState)
    {
      this.host=paintHost;
      // The array is kept by reference, so the in-place edits draw makes to the dock slots are
      // visible to the caller.
      this.rectangles=rectangles;
      this.bounds=bounds;
      this.isHidden.setBool(isHidden);
      this.highlightState.assign(highlightState);
    }
  }
  
  /**
   * The caller's Bounds and Int32 are kept by reference, and repaint writes its results straight
   * into them.
   */
  public static class RepaintArgs
  {
    public Canvas graphics=(Canvas)null;
    
    /// <summary>
    /// Flags indicating which dimensions to update.
    /// </summary>
    public RepaintFlags.Underlying repaintFlags=new RepaintFlags.Underlying();
 
    /// <summary>
    /// The bounds rect to update.
    /// </summary>
    public Bounds bounds=new Bounds();
    
    /// <summary>
    /// The size to update.
    /// </summary>
    public Int32 size=new Int32(0);
    
    public RepaintArgs(Canvas graphics, RepaintFlags.Underlying repaintFlags, Bounds bounds, Int32 initialSize)
    {
      this.graphics=graphics;
      this.repaintFlags.assign(repaintFlags);
      this.bounds=bounds;
      this.size=initialSize;
    }
  }
}
