/*
 * A dockable chart element takes a strip along one edge of its parent's layout area, then paints
 * its background, frame and titles before handing the inner area to a subclass. Layout runs
 * through arrange into arrangeContent, which re-measures border and title padding only when state
 * bits ask for it, sizes the element and cuts its extent off the remaining area and the plot area.
 * Rendering runs through render into renderChild, which reuses the arranged bounds and padding,
 * places titles and calls doArrange for the content. The flags and state bit fields are shared by
 * the setters, loadState, layout and rendering, and setters request layout so the parent resets.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Matrix;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.internal.ChartGraphics;
import com.belnevo.sfxnet.internal.Region;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.InvocationFailedException;
import com.belnevo.sfxnet.internal.Layoutable;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.internal.SharedImage;
import com.belnevo.sfxnet.internal.TextBlock;

/**
 * Subclasses supply doArrange, dispatchEvent and the default dock and border; a(...) copies every
 * field from another element, and resetState gives this one fresh value holders.
 */
public abstract class ChartElement
  extends com.belnevo.sfxnet.System.Object
  implements Listener, Drawable, IVisualElement, Layoutable
{
  /**
   * Gives font, colors, measuring, lock state and reset requests; null until attach, and isLocked,
   * getColor, measure and renderChild read it without a null check, so call them only after
   * attach.
   */
  private Drawable parent = null;
  private ChartPainter legend = null;
  private ColorSlot backColor = new ColorSlot();
  /**
   * Values 0 and 2 count as left/right and 1 and 3 as top/bottom; in layout 1 takes the top, 3 the
   * bottom, 0 the left and 2 the right, and initialize starts at 1.
   */
  private int dock = 0;
  /**
   * Compared with 1 and 2: 1 makes updateFlags clear bit 0x40 and insets the inner bounds by the
   * outer padding, and 2 makes renderChild treat the element as fully framed.
   */
  private int border = 0;
  private boolean visible = false;
  private boolean autoSize = false;
  private int width = 0;
  private int height = 0;
  private TitleCollection titles = null;
  /**
   * While nonzero, requestLayout does not reset the parent; setLayout raises it around its event.
   */
  private int updateDepth = 0;
  /**
   * Filled by measureBorder; innerPadding is filled by measureTitles, and getPaddingSize adds
   * both.
   */
  private Padding outerPadding = new Padding();
  private Padding innerPadding = new Padding();
  /**
   * Title width from the last measureTitles; a lower bound on the auto-sized width and on the
   * title extent in alignTitle.
   */
  private int titleSize = 0;
  /**
   * Outer rectangle from the last arrange; renderChild draws there when args.flags has 0x20, and
   * removes its extent from the render bounds afterwards.
   */
  private Rectangle arrangeBounds = new Rectangle();
  private Rectangle dirtyBounds = new Rectangle();
  /**
   * The area renderChild leaves after padding, plot-area trims, title alignment and compact
   * spacing.
   */
  private Rectangle childBounds = new Rectangle();
  /**
   * Bits used here: 0x20 compact, 0x40 derived in updateFlags, 0x80 plot-area-only, 0x10 copied
   * from the border element's 0x8, 0x4 gates loading Titles, 0x8 disables isEnabledAt, and 0x200
   * set by initialize and cleared by loadState.
   */
  private int flags = 0;
  /**
   * Bits: 0x1 asks arrangeContent to query event 1 once, 0x2 means titles need measuring, 0x4
   * means the border needs measuring, 0x20 means the size is pending from content.
   */
  private int state = 0;
  /**
   * Read through getCompactOffset only while flag 0x40 is set; arrange and render pass it to
   * parent.measure to get the spacing.
   */
  private int compactOffset = 0;
  private TextBlock minSize = new TextBlock();
  /**
   * Minus the inner extent measured by measureBorder along the dock axis; layout subtracts it when
   * it shrinks the plot area.
   */
  private int dockOffset = 0;
  private int zOrder = 0;
  /**
   * Top-left of the inner bounds from the last arrange; applyRenderContext uses it as margins when
   * the style allows.
   */
  private Point paintRect = new Point();
  
  /**
   * initialColor only seeds the back color slot; all other defaults come from initialize.
   */
  protected ChartElement(int initialColor)
  {
    initialize(initialColor);
  }
  
  public Rectangle getDirtyBounds()
  {
    return this.dirtyBounds;
  }
  
  public int getFlags()
  {
    return this.flags;
  }
  
  public void setFlags(int flags)
  {
    this.flags = flags;
  }
  
  public int getState()
  {
    return this.state;
  }
  
  public void setState(int state)
  {
    this.state = state;
  }
  
  /**
   * Example: compactOffset 6 with flags 0x240 gives 6, with flags 0x200 gives 0, because 0x40 is
   * clear.
   */
  protected int getCompactOffset()
  {
    int offset = 0;
    if ((this.flags & 0x40) != 0) {
      offset = this.compactOffset;
    }
    return offset;
  }
  
  protected void setCompactOffset(int compactOffset)
  {
    this.compactOffset = compactOffset;
  }
  
  protected TextBlock getMinSize()
  {
    return this.minSize;
  }
  
  /**
   * Writes into the held TextBlock, so a reference got from getMinSize sees the new value.
   */
  protected void setMinSize(TextBlock size)
  {
    this.minSize.assign(size);
  }
  
  protected boolean getCompact()
  {
    boolean compact = false;
    if ((this.flags & 0x20) != 0) {
      compact = true;
    }
    return compact;
  }
  
  /**
   * updateFlags then recomputes 0x40 from 0x20 and marks the border for re-measuring; notifyParent
   * resets the parent even during an update.
   */
  protected void setCompact(boolean compact)
  {
    if (compact) {
      this.flags |= 0x20;
    } else {
      // The mask clears bit 0x20 alone.
      this.flags &= 0xFFFFFFDF;
    }
    updateFlags();
    notifyParent();
  }
  
  /**
   * Created on first use and linked to this element; the field itself stays null until then.
   */
  protected TitleCollection getTitles()
  {
    if (this.titles == null)
    {
      this.titles = new TitleCollection();
      ChartLinker.link(this.titles, this);
    }
    return this.titles;
  }
  
  public Drawable getParent()
  {
    return this.parent;
  }
  
  protected boolean isPlotAreaOnly()
  {
    boolean plotAreaOnly = false;
    if ((this.flags & 0x80) != 0) {
      plotAreaOnly = true;
    }
    return plotAreaOnly;
  }
  
  /**
   * Passes true so an auto-sized element also re-measures border and content.
   */
  protected void setPlotAreaOnly(boolean plotAreaOnly)
  {
    if (plotAreaOnly) {
      this.flags |= 0x80;
    } else {
      this.flags &= 0xFFFFFF7F;
    }
    updateFlags();
    requestLayout(true);
  }
  
  protected int getUpdateDepth()
  {
    return this.updateDepth;
  }
  
  protected void setUpdateDepth(int updateDepth)
  {
    this.updateDepth = updateDepth;
  }
  
  protected Rectangle getChildBounds()
  {
    return this.childBounds;
  }
  
  /**
   * The Layoutable y value is the compact offset, zero while 0x40 is clear.
   */
  public int getY()
  {
    return getCompactOffset();
  }
  
  public ChartPainter getLayout()
  {
    return this.legend;
  }
  
  /**
   * A dock outside 0..3 is neither left/right nor top/bottom, so layout leaves the size and
   * remaining area untouched along both axes.
   */
  public boolean isDockedLeftRight()
  {
    boolean leftRight = false;
    if ((this.dock == 0) || (this.dock == 2)) {
      leftRight = true;
    }
    return leftRight;
  }
  
  public boolean isDockedTopBottom()
  {
    boolean topBottom = false;
    if ((this.dock == 1) || (this.dock == 3)) {
      topBottom = true;
    }
    return topBottom;
  }
  
  protected abstract int getDefaultBorder();
  
  protected abstract int getDefaultDock();
  
  /**
   * Null when no parent is attached.
   */
  public Font getFont()
  {
    Font font = null;
    if (this.parent != null) {
      font = this.parent.getFont();
    }
    return font;
  }
  
  public boolean isLocked()
  {
    return this.parent.isLocked();
  }
  
  protected boolean getDefaultVisible()
  {
    return false;
  }
  
  /**
   * The slot resolves the color with the parent, which may be null before attach.
   */
  public Color getBackColor()
  {
    return this.backColor.resolveColor(this.parent);
  }
  
  public void setBackColor(Color color)
  {
    this.backColor.setColor(color.copyColor());
    notifyParent();
  }
  
  public int getX()
  {
    return this.border;
  }
  
  /**
   * updateFlags runs because bit 0x40 depends on whether the border is 1.
   */
  public void setX(int border)
  {
    this.border = border;
    updateFlags();
    requestLayout(true);
  }
  
  public int getZOrder()
  {
    return this.zOrder;
  }
  
  public void setZOrder(int zOrder)
  {
    this.zOrder = zOrder;
    requestLayout(true);
  }
  
  protected com.belnevo.sfxnet.System.Object getTag()
  {
    return null;
  }
  
  /**
   * Starts at (0, 0, width, height) and, when either is nonzero, passes it through applyClip with
   * clipToPlot set so both paddings' deflate run on it.
   */
  public Rectangle getOuterBounds()
  {
    Rectangle bounds = new Rectangle(0, 0, this.width, this.height);
    if ((this.width != 0) || (this.height != 0))
    {
      ClipState clip = new ClipState(bounds, true);
      applyClip(clip);
      bounds.assign(clip.bounds);
    }
    return bounds;
  }
  
  public com.belnevo.sfxnet.System.Object getPayload()
  {
    return null;
  }
  
  public boolean isAutoSize()
  {
    return this.autoSize;
  }
  
  /**
   * Only mirrors the choice into state bit 0x20 for the next arrange; no layout is requested here.
   */
  public void setAutoSize(boolean autoSize)
  {
    this.autoSize = autoSize;
    if (this.autoSize) {
      this.state |= 0x20;
    } else {
      this.state &= 0xFFFFFFDF;
    }
  }
  
  public boolean isVisible()
  {
    return this.visible;
  }
  
  /**
   * The event args are one shared instance; attach calls this to request layout on the new parent
   * and announce visibility again.
   */
  public void setVisible(boolean visible)
  {
    this.visible = visible;
    requestLayout(false);
    raiseVisibilityChanged(ChartElement.VisibilityEventArgs.getInstance());
  }
  
  public int getWidth()
  {
    return this.width;
  }
  
  /**
   * Auto-size goes off first, so the next arrange keeps this width instead of measuring content;
   * event 2 then reports the change.
   */
  public void setWidth(int width)
  {
    setAutoSize(false);
    this.width = width;
    
    dispatchEvent(2, com.belnevo.sfxnet.System.Boolean.valueOf(true));
    
    requestLayout(true);
  }
  
  public int getHeight()
  {
    return this.height;
  }
  
  /**
   * Same as setWidth, but the layout request does not set the resize bits.
   */
  public void setHeight(int height)
  {
    setAutoSize(false);
    this.height = height;
    this.height = this.height;
    
    dispatchEvent(2, com.belnevo.sfxnet.System.Boolean.valueOf(true));
    
    requestLayout(false);
  }
  
  public int getIndex()
  {
    return this.dock;
  }
  
  /**
   * Requests layout without resize bits, so an auto-sized element keeps its pending state as it
   * is.
   */
  public void setIndex(int dock)
  {
    this.dock = dock;
    requestLayout(false);
  }
  
  /**
   * Clears each title's bit 2 through invalidateTitles.
   */
  public void invalidate()
  {
    invalidateTitles(true);
  }

  /** Sizes the element to its content once, at the next layout (the auto-size-pending bit 0x20). */
  public void sizeToFit() { this.state |= 0x20; requestLayout(false); }
  
  /** Each title loses its laid-out bit 2, so the next layout measures it again. */
  protected void invalidateTitles(boolean full)
  {
    // Reads the field, not getTitles, so no collection is created when there is none.
    if (this.titles != null) {
      for (com.belnevo.sfxnet.internal.Enumerator e = ((com.belnevo.sfxnet.internal.Enumerable) this.titles).getEnumerator(); e.moveNext().mValue;) { Title t = (Title) e.getCurrent(); t.setFlags(t.getFlags() & ~2); }
    }
  }
  
  /**
   * flags 512 is bit 0x200 alone; state 5 is 0x1 | 0x4, so the first arrange queries event 1 and
   * measures the border.
   */
  private void initialize(int initialColor)
  {
    this.visible = false;
    
    this.flags = 512;
    
    this.dock = 1;
    
    this.state = 5;
    this.arrangeBounds.clear();
    
    this.backColor.initialize(initialColor);
  }
  
  /**
   * Each value goes through the bag via a property object whose value field is read back; Titles
   * is read only when flag 0x4 is set, and partial skips the size reset and the final fix-ups.
   */
  private void loadState(boolean partial, ChartPropertyBag bag)
  {
    // Clears bit 0x200, which initialize set.
    this.flags &= 0xFFFFFDFF;
    
    ChartPropertyBag.BooleanProperty visibleProperty = new ChartPropertyBag.BooleanProperty("Visible", this.visible, getDefaultVisible());
    
    bag.setBooleanProperty(visibleProperty);
    this.visible = visibleProperty.value;
    
    ChartPropertyBag.IntPairProperty zOrderProperty = new ChartPropertyBag.IntPairProperty("ZOrder", this.zOrder, this.zOrder);
    
    bag.setIntPairProperty(zOrderProperty);
    this.zOrder = zOrderProperty.value;
    
    this.backColor.applyChange("BackColor", bag);
    this.dock = DockArea.Underlying.unbox(bag.resolveEnum("Dock", DockArea.Underlying.box(this.dock), DockArea.Underlying.box(getDefaultDock())));
    
    this.border = DockBorder.Underlying.unbox(bag.resolveEnum("DockBorder", DockBorder.Underlying.box(this.border), DockBorder.Underlying.box(getDefaultBorder())));
    if ((this.flags & 0x4) != 0) {
      this.titles = ((TitleCollection)bag.resolveValue("Titles", this.titles, "TitleCollection", 4));
    }
    ChartPropertyBag.BooleanProperty autoSizeProperty = new ChartPropertyBag.BooleanProperty("AutoSize", this.autoSize, true);
    
    bag.setBooleanProperty(autoSizeProperty);
    this.autoSize = autoSizeProperty.value;
    
    // Bag flag 0x2 selects the size-reset behavior below.
    int sizeReset = 0;
    if ((bag.getFlags() & 0x2) != 0) {
      sizeReset = 1;
    }
    // A full load of an auto-sized element in this mode drops both sizes to -1.
    if ((sizeReset != 0) && (!partial) && (this.autoSize)) {
      this.height = (this.width = -1);
    }
    // The exact negation of the condition above, so sizes are read from the bag only when they
    // were not just reset; -1 is the default for both.
    if ((sizeReset == 0) || (!partial) || (!this.autoSize))
    {
      ChartPropertyBag.IntPairProperty widthProperty = new ChartPropertyBag.IntPairProperty("Width", this.width, -1);
      bag.setIntPairProperty(widthProperty);
      this.width = widthProperty.value;
      
      ChartPropertyBag.IntPairProperty heightProperty = new ChartPropertyBag.IntPairProperty("Height", this.height, -1);
      bag.setIntPairProperty(heightProperty);
      this.height = heightProperty.value;
    }
    // A full load with bag flag 0x2 turns auto-size off when an explicit size survived (width or
    // height not -1); without auto-size the pending bit 0x20 is cleared, flags are recomputed and
    // the titles relinked.
    if (!partial)
    {
      if ((sizeReset != 0) && ((this.width != -1) || (this.height != -1))) {
        this.autoSize = false;
      }
      if (!this.autoSize) {
        this.state &= 0xFFFFFFDF;
      }
      updateFlags();
      ChartLinker.link(this.titles, this);
    }
  }
  
  /**
   * Fills the shared settings: back color or transparent and locked, visible unless context flag
   * 0x10, alignment from border, margins from paintRect only when style has 0x1 without 0x4, mode
   * from dock. The primary axis, if any, may rewrite bounds, placement and margins; the line saved
   * first is put back afterwards.
   */
  private void applyRenderContext(LayoutContext context)
  {
    LayoutElement2 primary = context.state.primaryAxis;
    LayoutElement2 secondary = context.state.settings.line;
    if (context.useBackColor) {
      context.state.settings.fillColor.setColor(getBackColor());
    } else {
      context.state.settings.fillColor.setColor(Color.transparent());
      context.state.settings.locked = true;
    }
    context.state.settings.visible = ((context.flags & 0x10) == 0);
    context.state.settings.alignment = this.border;
    if (((context.state.style & 0x4) == 0) && ((context.state.style & 0x1) != 0)) {
      context.state.settings.margins.assign(this.paintRect);
    } else {
      context.state.settings.margins.set(0, 0);
    }
    context.state.settings.mode = this.dock;
    if (primary != null)
    {
      LayoutElement2.ElementInfo info = new LayoutElement2.ElementInfo(context.pass, context.state.painter, context.bounds, context.state.settings, context.state);
      
      primary.applyElementInfo(info);
      context.bounds.assign(info.bounds);
      context.state.settings.assign(info.placement);
      context.state.assign(info.margins);
    }
    context.state.settings.line = secondary;
  }
  
  /**
   * Example: outer left/right 2 and 2, inner left/right 10 and 0 give width 14.
   */
  private TextBlock getPaddingSize()
  {
    return new TextBlock(this.outerPadding.left + this.outerPadding.right + this.innerPadding.left + this.innerPadding.right, this.outerPadding.top + this.outerPadding.bottom + this.innerPadding.top + this.innerPadding.bottom);
  }
  
  /**
   * Clears bit 0x2 first. The measured rectangle's x, y, width and height become the inner left,
   * top, right and bottom padding; without a canvas a temporary one is made and invalidated
   * afterwards, and with no titles the padding is zero.
   */
  private void measureTitles(Canvas canvas)
  {
    this.state &= 0xFFFFFFFD;
    if (this.titles != null)
    {
      Rectangle bounds = new Rectangle(0, 0, 0, 0);
      boolean created = false;
      if (canvas == null)
      {
        canvas = createMeasureTarget();
        created = true;
      }
      TitleCollection.MeasureArgs args = new TitleCollection.MeasureArgs(canvas, 15, bounds);
      int size = this.titles.measureWidth(args);
      bounds.assign(args.bounds);
      this.titleSize = size;
      
      this.innerPadding.left = bounds.getX();
      this.innerPadding.top = bounds.getY();
      this.innerPadding.right = bounds.getWidth();
      this.innerPadding.bottom = bounds.getHeight();
      if (created) {
        ((Layoutable)canvas).invalidate();
      }
    }
    else
    {
      this.innerPadding.set(0, 0, 0, 0);
    }
  }
  
  /**
   * Clears bit 0x4 first. The element is asked for sizes only when border is nonzero, in mode 2 if
   * 0x40 is set and 1 otherwise; with border 0 the padding comes out zero. No element zeros
   * padding and bit 0x10.
   */
  private void measureBorder(LayoutElement2 element)
  {
    this.state &= 0xFFFFFFFB;
    if (element != null)
    {
      Rectangle outer = new Rectangle(0, 0, 0, 0);
      Rectangle inner = outer.copy();
      if (this.border != 0)
      {
        LayoutElement2.SizeInfo info = new LayoutElement2.SizeInfo((this.flags & 0x40) != 0 ? 2 : 1, outer, inner, this.dock);
        element.applySizeInfo(info);
        outer.assign(info.bounds);
        inner.assign(info.clientBounds);
      }
      if ((element.getFlags() & 0x8) != 0) {
        this.flags |= 0x10;
      } else {
        this.flags &= 0xFFFFFFEF;
      }
      // Right and bottom are rebuilt from width and height; example: outer (2, 2, -4, -4) gives
      // left 2 and right 4 - 2 = 2.
      this.outerPadding.left = outer.getX();
      this.outerPadding.top = outer.getY();
      this.outerPadding.right = (-outer.getWidth() - outer.getX());
      this.outerPadding.bottom = (-outer.getHeight() - outer.getY());
      // With a dock outside 0..3, dockOffset keeps its previous value.
      if (isDockedLeftRight()) {
        this.dockOffset = (-inner.getWidth());
      } else if (isDockedTopBottom()) {
        this.dockOffset = (-inner.getHeight());
      }
    }
    else
    {
      this.outerPadding.set(0, 0, 0, 0);
      
      this.flags &= 0xFFFFFFEF;
    }
  }
  
  /**
   * The outer padding comes off only when clipToPlot is set; the inner padding comes off in every
   * call.
   */
  public void applyClip(ClipState clip)
  {
    if (clip.clipToPlot)
    {
      Padding.BoundsArgs outerArgs = new Padding.BoundsArgs(clip.bounds);
      this.outerPadding.deflate(outerArgs);
      clip.bounds.assign(outerArgs.bounds);
    }
    Padding.BoundsArgs innerArgs = new Padding.BoundsArgs(clip.bounds);
    this.innerPadding.deflate(innerArgs);
    clip.bounds.assign(innerArgs.bounds);
  }
  
  /**
   * 0x40 is set only when border is not 1 and 0x20 or 0x80 is set (mask 0xA0); the border is
   * always marked for re-measuring, and auto-size re-arms the pending bit.
   */
  private void updateFlags()
  {
    // 0x40 enables the compact offset
    if ((this.border == 1) || ((this.flags & 0xA0) == 0)) {
      this.flags &= 0xFFFFFFBF;
    } else {
      this.flags |= 0x40;
    }
    this.state |= 0x4;
    if (this.autoSize) {
      this.state |= 0x20;
    }
  }
  
  /**
   * Sizes the element along its dock axis, cuts that extent from layout.remaining and, when
   * layout.changed, from plotArea, then records the outer and inner bounds. Returns true when the
   * size came from content or auto-sizing.
   */
  private boolean arrangeContent(ArrangeContext layout, TextBlock size)
  {
    int eventSize = 0;
    boolean result = false;
    boolean topBottom = isDockedTopBottom();
    boolean leftRight = isDockedLeftRight();
    boolean autoSizing = this.autoSize;
    // One-shot per state bit 0x1: event 1 may return a fixed extent; if none and auto-size is off,
    // the stored height or width is used, and 0 means auto-size for this pass only.
    if ((this.state & 0x1) != 0)
    {
      this.state &= 0xFFFFFFFE;
      eventSize = dispatchEvent(1, null);
      if ((!this.autoSize) && (eventSize == 0)) {
        if (topBottom)
        {
          if (this.height == 0) {
            autoSizing = true;
          } else {
            size.setHeight(this.height);
          }
        }
        else if (leftRight)
        {
          if (this.width == 0) {
            autoSizing = true;
          } else {
            size.setWidth(this.width);
          }
        }
      }
    }
    // The plot area is prepared only when the layout changed and border is not 1.
    if ((layout.changed) && (this.border != 1)) {
      layout.preparePlotArea();
    }
    TextBlock padding = getPaddingSize().copy();
    // The cross axis takes the full remaining width or height; along the dock axis the event
    // extent wins, else padding is taken off so the size is content only. Example: height 40 with
    // padding height 12 gives 28, and the re-measured padding is added back below.
    if (topBottom)
    {
      size.setWidth(layout.remaining.getWidth());
      if (eventSize != 0) {
        size.setHeight(eventSize);
      } else if (!autoSizing) {
        size.setHeight(size.getHeight() - padding.getHeight());
      }
    }
    else if (leftRight)
    {
      size.setHeight(layout.remaining.getHeight());
      if (eventSize != 0) {
        size.setWidth(eventSize);
      } else if (!autoSizing) {
        size.setWidth(size.getWidth() - padding.getWidth());
      }
    }
    LayoutElement2 borderElement = layout.borderElement;
    // Layout flag 0x1 forces the border to be measured again.
    if ((layout.m_flags & 0x1) != 0) {
      this.state |= 0x4;
    }
    if (autoSizing) {
      this.state |= 0x20;
    }
    if ((this.state & 0x4) != 0) {
      measureBorder(borderElement);
    }
    if ((this.state & 0x2) != 0) {
      measureTitles(layout.canvas);
    }
    // Re-read because measureBorder or measureTitles may have changed the padding.
    padding.assign(getPaddingSize());
    if ((this.state & 0x20) != 0)
    {
      // size the element to its measured content
      this.state &= 0xFFFFFFDF;
      
      RenderState renderState = new RenderState();
      renderState.transform.assign(layout.remaining);
      
      TextBlock leading = new TextBlock(0, 0);
      TextBlock trailing = new TextBlock(0, 0);
      // With plot-area-only set, the parent's queueInsert gives extents to trim from the cross
      // axis.
      if (((this.flags & 0x80) != 0) && (this.parent != null))
      {
        Drawable.TablePair pair = new Drawable.TablePair(leading, trailing);
        this.parent.queueInsert(pair);
        leading.assign(pair.first);
        trailing.assign(pair.second);
      }
      renderState.offsetX = this.dock;
      renderState.offsetY = renderState.offsetX;
      if (topBottom) {
        renderState.primaryBuffer.set(size.getWidth() - leading.getWidth() - trailing.getWidth(), size.getHeight());
      } else if (leftRight) {
        renderState.primaryBuffer.set(size.getWidth(), size.getHeight() - leading.getHeight() - trailing.getHeight());
      }
      // Event 4 sees the content box. Example: remaining width 500, leading 20, trailing 30,
      // padding width 14 gives 500 - 50 - 14 = 436.
      renderState.primaryBuffer.setWidth(renderState.primaryBuffer.getWidth() - padding.getWidth());
      renderState.primaryBuffer.setHeight(renderState.primaryBuffer.getHeight() - padding.getHeight());
      renderState.secondaryBuffer.assign(renderState.primaryBuffer);
      renderState.renderer = layout.canvas;
      renderState.dirty = ((layout.m_flags & 0x1000) != 0);
      
      // The subclass writes its preferred size into primaryBuffer here.
      dispatchEvent(4, renderState);
      
      renderState.primaryBuffer.setWidth(MathUtil.max(renderState.primaryBuffer.getWidth(), this.titleSize));
      
      // The raw compactOffset field goes to parent.measure here, and the spacing it returns is
      // added to the docked extent.
      int spacing = this.parent.measure(this.compactOffset);
      if (topBottom) {
        size.setHeight(renderState.primaryBuffer.getHeight() + padding.getHeight() + spacing);
      } else if (leftRight) {
        size.setWidth(renderState.primaryBuffer.getWidth() + padding.getWidth() + spacing);
      }
      result = true;
    }
    else if (autoSizing)
    {
      result = true;
    }
    else if (topBottom)
    {
      size.setHeight(size.getHeight() + padding.getHeight());
    }
    else if (leftRight)
    {
      size.setWidth(size.getWidth() + padding.getWidth());
    }
    size.copy();
    
    // The element never exceeds the remaining area on either axis.
    size.setWidth(MathUtil.min(size.getWidth(), layout.remaining.getWidth()));
    size.setHeight(MathUtil.min(size.getHeight(), layout.remaining.getHeight()));
    int extraLeft = 0;
    int extraTop = 0;
    int extraRight = 0;
    int extraBottom = 0;
    layout.innerBounds.setSize(size);
    int x = layout.remaining.getX();
    int y = layout.remaining.getY();
    int widthExtent;
    if (topBottom)
    {
      int heightExtent = size.getHeight();
      int edge;
      // Dock 3 places the element at the bottom and keeps remaining.y; dock 1 pushes remaining.y
      // down. Example: remaining y 0, height 300, extent 40: dock 1 gives remaining y 40, height
      // 260; dock 3 puts the element at y 260.
      if (this.dock == 3)
      {
        y = layout.remaining.getBottom() - heightExtent;
        
        edge = layout.remaining.getY() - layout.plotArea.getY();
      }
      else
      {
        edge = layout.plotArea.getBottom();
        layout.remaining.setY(layout.remaining.getY() + heightExtent);
        // With 0x10 the plot area's top snaps to the remaining area; otherwise it moves by extent
        // minus dockOffset, e.g. 40 - (-5) = 45.
        if (layout.changed) {
          if ((this.flags & 0x10) != 0) {
            layout.plotArea.setY(layout.remaining.getY());
          } else {
            layout.plotArea.setY(layout.plotArea.getY() + (heightExtent - this.dockOffset));
          }
        }
      }
      layout.remaining.setHeight(layout.remaining.getHeight() - heightExtent);
      if (layout.changed) {
        if ((this.flags & 0x10) != 0)
        {
          if (this.dock == 1) {
            layout.plotArea.setHeight(edge - layout.plotArea.getY());
          } else {
            layout.plotArea.setHeight(layout.remaining.getHeight() + edge);
          }
        }
        else {
          layout.plotArea.setHeight(layout.plotArea.getHeight() - (heightExtent - this.dockOffset));
        }
      }
    }
    else if (leftRight)
    {
      widthExtent = size.getWidth();
      int edge;
      // Left/right mirror of the top/bottom case: dock 2 takes the right edge, dock 0 pushes
      // remaining.x right.
      if (this.dock == 2)
      {
        x = layout.remaining.getRight() - widthExtent;
        
        edge = layout.remaining.getX() - layout.plotArea.getX();
      }
      else
      {
        edge = layout.plotArea.getRight();
        layout.remaining.setX(layout.remaining.getX() + widthExtent);
        if (layout.changed) {
          if ((this.flags & 0x10) != 0) {
            layout.plotArea.setX(layout.remaining.getX());
          } else {
            layout.plotArea.setX(layout.plotArea.getX() + (widthExtent - this.dockOffset));
          }
        }
      }
      layout.remaining.setWidth(layout.remaining.getWidth() - widthExtent);
      if (layout.changed) {
        if ((this.flags & 0x10) != 0)
        {
          if (this.dock == 0) {
            layout.plotArea.setWidth(edge - layout.plotArea.getX());
          } else {
            layout.plotArea.setWidth(layout.remaining.getWidth() + edge);
          }
        }
        else {
          layout.plotArea.setWidth(layout.plotArea.getWidth() - (widthExtent - this.dockOffset));
        }
      }
    }
    int contentX = x;
    int contentY = y;
    // Border 1 insets the inner bounds by the outer padding and moves the content origin by its
    // left and top.
    if (this.border == 1)
    {
      layout.innerBounds.setHeight(layout.innerBounds.getHeight() - (this.outerPadding.top + this.outerPadding.bottom));
      
      layout.innerBounds.setWidth(layout.innerBounds.getWidth() - (this.outerPadding.left + this.outerPadding.right));
      
      contentY += this.outerPadding.top;
      contentX += this.outerPadding.left;
    }
    layout.outerBounds.setLocation(new Point(x, y));
    layout.outerBounds.setSize(size);
    layout.innerBounds.setLocation(new Point(contentX, contentY));
    this.arrangeBounds.setLocation(layout.outerBounds.getLocation());
    this.arrangeBounds.setSize(size);
    this.dirtyBounds.assign(layout.innerBounds);
    this.paintRect.assign(layout.innerBounds.getLocation());
    return result;
  }
  
  /**
   * A resize request on an auto-sized element sets 0x24, so both the border and the size are
   * measured again; the parent reset is skipped during an update.
   */
  public void requestLayout(boolean resize)
  {
    if ((resize) && (this.autoSize)) {
      this.state |= 0x24;
    }
    if ((this.parent != null) && (this.updateDepth == 0)) {
      this.parent.reset();
    }
  }
  
  /**
   * Returns false without drawing when the parent is locked; otherwise paints the frame,
   * background and titles, then returns doArrange's result, except for the early return in the
   * border pass.
   */
  protected boolean renderChild(RenderArgs args)
  {
    if (this.parent.isLocked()) {
      return false;
    }
    Rectangle savedBounds = args.state.bounds.copy();
    
    Region oldClip = null;
    Region newClip = null;
    // Flag 0x20 draws at the arranged rectangle; the original bounds are restored near the end.
    if ((args.flags & 0x20) != 0) {
      args.state.bounds.assign(this.arrangeBounds);
    }
    // The border pass runs when flag 0x1 is clear or 0x4 is set; without 0x4 it ends after
    // painting the frame for border 1.
    int borderPass = ((args.flags & 0x1) == 0) || ((args.flags & 0x4) != 0) ? 1 : 0;
    
    boolean paintBack = (args.flags & 0x2) != 0;
    
    boolean fullBorder = this.border == 2;
    
    // The frame region is removed only when painting back, outside flag 0x4, and when border is
    // not 1 or the back color is not fully opaque (alpha below 255).
    boolean paintFrame = (paintBack) && ((args.flags & 0x4) == 0) && ((this.border != 1) || (getBackColor().getAlpha().mValue != 255));
    
    boolean topBottom;
    boolean leftRight;
    if (borderPass != 0)
    {
      if ((this.border == 1) && ((args.flags & 0x10) != 0))
      {
        Rectangle frameBounds = args.state.bounds.copy();
        LayoutContext context = new LayoutContext(args.flags, 1, frameBounds, args.state, paintBack);
        
        applyRenderContext(context);
        frameBounds.assign(context.bounds);
        args.state.assign(context.state);
      }
      if ((args.flags & 0x4) == 0) {
        return true;
      }
    }
    else if (paintFrame)
    {
      ItemStore.ItemRemoval removal = new ItemStore.ItemRemoval(args.state, args.state.bounds, this.border);
      
      args.state.settings.fill.queueDelete(removal);
      args.state.assign(removal.region);
      args.state.bounds.assign(removal.range);
    }
    // The fill gets this null secondary axis.
    args.state.secondaryAxis = null;
    if ((paintBack) && (!fullBorder))
    {
      ChartRenderHelper.PaintState paint = new ChartRenderHelper.PaintState(args.state, args.state.bounds, args.state.secondaryAxis, getBackColor());
      
      ChartRenderHelper.paintFill(paint);
      args.state.assign(paint.state);
      args.state.bounds.assign(paint.bounds);
    }
    topBottom = isDockedTopBottom();
    leftRight = isDockedLeftRight();
    LayoutElement2 borderElement = args.state.primaryAxis;
    // Same lazy re-measuring as in layout, using the render-time axis and painter.
    if ((this.state & 0x4) != 0) {
      measureBorder(borderElement);
    }
    if ((this.state & 0x2) != 0) {
      measureTitles(args.state.painter);
    }
    TextBlock leading = new TextBlock(0, 0);
    TextBlock trailing = new TextBlock(0, 0);
    Rectangle area = args.state.bounds.copy();
    // Under flag 0x4 a border-1 element also insets the area by its outer padding.
    if (((args.flags & 0x4) != 0) && (this.border == 1))
    {
      Padding.BoundsArgs paddingArgs = new Padding.BoundsArgs(area);
      this.outerPadding.deflate(paddingArgs);
      area.assign(paddingArgs.bounds);
    }
    if (((this.flags & 0x80) != 0) && (this.parent != null))
    {
      Drawable.TablePair pair = new Drawable.TablePair(leading, trailing);
      this.parent.queueInsert(pair);
      leading.assign(pair.first);
      trailing.assign(pair.second);
      if (topBottom)
      {
        area.setX(area.getX() + leading.getWidth());
        area.setWidth(area.getWidth() - (leading.getWidth() + trailing.getWidth()));
      }
      else if (leftRight)
      {
        area.setY(area.getY() + leading.getHeight());
        area.setHeight(area.getHeight() - (leading.getHeight() + trailing.getHeight()));
      }
    }
    // leading and trailing are reused to hold the inner padding (plus the outer padding when fully
    // framed); they are trimmed from the cross axis here and added back after childBounds is
    // taken.
    leading.setWidth(this.innerPadding.left);
    leading.setHeight(this.innerPadding.top);
    trailing.setWidth(this.innerPadding.right);
    trailing.setHeight(this.innerPadding.bottom);
    if (fullBorder)
    {
      leading.setWidth(leading.getWidth() + this.outerPadding.left);
      leading.setHeight(leading.getHeight() + this.outerPadding.top);
      trailing.setWidth(trailing.getWidth() + this.outerPadding.right);
      trailing.setHeight(trailing.getHeight() + this.outerPadding.bottom);
    }
    if (topBottom)
    {
      area.setX(area.getX() + leading.getWidth());
      area.setWidth(area.getWidth() - (leading.getWidth() + trailing.getWidth()));
    }
    else if (leftRight)
    {
      area.setY(area.getY() + leading.getHeight());
      area.setHeight(area.getHeight() - (leading.getHeight() + trailing.getHeight()));
    }
    // The compact flag shrinks the area to the title's extent and aligns it.
    if ((this.flags & 0x20) != 0)
    {
      TitleAlignArgs alignArgs = new TitleAlignArgs(args.state.painter, this.dock, area);
      
      alignTitle(alignArgs);
      area.assign(alignArgs.bounds);
    }
    // Example: spacing 10, height 50, not fully framed: height 40, y moved by 5, so the content is
    // centered; fully framed, it moves by the full 10 only for dock 1 or 0.
    if (this.compactOffset != 0)
    {
      int unusedX = 0;
      int unusedY = 0;
      int spacing = this.parent.measure(this.compactOffset);
      
      int shift = fullBorder ? spacing : spacing / 2;
      if (topBottom)
      {
        area.setHeight(area.getHeight() - spacing);
        if ((!fullBorder) || (this.dock == 1)) {
          area.setY(area.getY() + shift);
        }
      }
      else if (leftRight)
      {
        area.setWidth(area.getWidth() - spacing);
        if ((!fullBorder) || (this.dock == 0)) {
          area.setX(area.getX() + shift);
        }
      }
    }
    this.childBounds.assign(area);
    if (topBottom)
    {
      area.setX(area.getX() - leading.getWidth());
      area.setWidth(area.getWidth() + (leading.getWidth() + trailing.getWidth()));
    }
    else if (leftRight)
    {
      area.setY(area.getY() - leading.getHeight());
      area.setHeight(area.getHeight() + (leading.getHeight() + trailing.getHeight()));
    }
    if (fullBorder)
    {
      if ((paintBack) && (this.border == 0))
      {
        ChartRenderHelper.PaintState paint = new ChartRenderHelper.PaintState(args.state, area, args.state.secondaryAxis, getBackColor());
        
        ChartRenderHelper.paintFill(paint);
        args.state.assign(paint.state);
        area.assign(paint.bounds);
      }
      // Pass 2 of applyRenderContext draws the full frame over the restored area.
      LayoutContext context = new LayoutContext(args.flags, 2, area, args.state, paintBack);
      
      applyRenderContext(context);
      area.assign(context.bounds);
      args.state.assign(context.state);
    }
    // Event 8 gets the painter before the content is drawn.
    dispatchEvent(8, (com.belnevo.sfxnet.System.Object)args.state.painter);
    // Under flag 0x4 with a clip in place, drawing is clipped to the state bounds; the old clip is
    // restored after doArrange, and both regions are disposed.
    if (((args.flags & 0x4) != 0) && (args.state.painter.getClipRegion() != null))
    {
      oldClip = args.state.painter.getClip();
      
      newClip = new Region(args.state.bounds.copy());
      
      args.state.painter.setClip(newClip);
    }
    // Title rectangles come from the area and the area inset by the inner padding; the titles are
    // drawn there, and the content area becomes the inset rectangle.
    if (this.titles != null)
    {
      Rectangle titleArea = new Rectangle();
      titleArea.assign(area);
      Padding.BoundsArgs paddingArgs = new Padding.BoundsArgs(titleArea);
      this.innerPadding.deflate(paddingArgs);
      titleArea.assign(paddingArgs.bounds);
      ChartRenderHelper.SpacedRects rects = new ChartRenderHelper.SpacedRects(area, titleArea, 0);
      
      Rectangle[] titleRects = ChartRenderHelper.computeBorderRects(rects);
      area.assign(rects.firstBounds);
      titleArea.assign(rects.secondBounds);
      this.titles.layout(new ChartView(args.state.painter), titleRects);
      area.assign(titleArea);
    }
    args.state.contentBounds.assign(area);
    // The owner is this element only while the region is registered.
    args.state.painter.setOwner(this);
    args.state.painter.registerRegion(new Matrix(), area.copy());
    args.state.painter.setOwner(null);
    MeasureArgs measureArgs = new MeasureArgs(args.flags, args.state);
    
    boolean result = doArrange(measureArgs);
    args.state.assign(measureArgs.state);
    if (newClip != null)
    {
      args.state.painter.setClip(oldClip);
      if (oldClip != null) {
        oldClip.dispose();
      }
      newClip.dispose();
    }
    if ((args.flags & 0x20) != 0) {
      args.state.bounds.assign(savedBounds);
    }
    // The arranged extent is removed from the render bounds for the next sibling; dock 1 or 0 also
    // moves the origin. Example: top-docked, height 40: y +40 and height -40.
    if (isDockedTopBottom())
    {
      int extent = this.arrangeBounds.getHeight();
      if (this.dock == 1) {
        args.state.bounds.setY(args.state.bounds.getY() + extent);
      }
      args.state.bounds.setHeight(args.state.bounds.getHeight() - extent);
    }
    else if (isDockedLeftRight())
    {
      int extent = this.arrangeBounds.getWidth();
      if (this.dock == 0) {
        args.state.bounds.setX(args.state.bounds.getX() + extent);
      }
      args.state.bounds.setWidth(args.state.bounds.getWidth() - extent);
    }
    return result;
  }
  
  /**
   * Shrinks bounds to the measured title extent and places it: alignment 2 centers, 3 puts it at
   * the end, others keep the start; if the extent does not fit, bounds are left unchanged.
   * Example: x 0, right 200, extent 60, centered: x = (200 - 0 - 60 + 1) / 2 = 70.
   */
  private void alignTitle(TitleAlignArgs args)
  {
    TitleLayoutArgs layoutArgs = new TitleLayoutArgs(args.owner, args.bounds, 0);
    
    TextBlock measured = layoutTitle(layoutArgs).copy();
    int alignment = layoutArgs.alignment;
    
    TextBlock size = measured.copy();
    int extent = 0;
    int end = 0;
    if (ChartRenderHelper.isHorizontal(args.position))
    {
      extent = MathUtil.max(size.getWidth(), this.titleSize);
      if (extent > args.bounds.getWidth()) {
        return;
      }
      end = args.bounds.getRight();
      args.bounds.setWidth(extent);
    }
    else
    {
      extent = size.getHeight();
      if (extent > args.bounds.getHeight()) {
        return;
      }
      end = args.bounds.getBottom();
      args.bounds.setHeight(extent);
    }
    switch (alignment)
    {
    case 2: 
      if (ChartRenderHelper.isHorizontal(args.position)) {
        args.bounds.setX(args.bounds.getX() + (end - args.bounds.getX() - extent + 1) / 2);
      } else {
        args.bounds.setY(args.bounds.getY() + (end - args.bounds.getY() - extent + 1) / 2);
      }
      break;
    case 3: 
      if (ChartRenderHelper.isHorizontal(args.position)) {
        args.bounds.setX(end - extent);
      } else {
        args.bounds.setY(end - extent);
      }
      break;
    }
  }
  
  /**
   * Event 0 runs with updateDepth raised, so layout requests made by its handler do not reset the
   * parent.
   */
  public void setLayout(ChartPainter layout)
  {
    this.legend = layout;
    this.updateDepth += 1;
    
    dispatchEvent(0, null);
    
    this.updateDepth -= 1;
  }
  
  /**
   * Draws the subclass content into args.state; its result becomes renderChild's result.
   */
  protected abstract boolean doArrange(MeasureArgs args);
  
  /**
   * Ids used here are 0, 1, 2, 4 and 8; only the value returned for id 1 is used, as a fixed
   * extent, where 0 means none.
   */
  protected abstract int dispatchEvent(int id, com.belnevo.sfxnet.System.Object arg);
  
  /** Listener's name for attach: the element is drawn in context from now on. */
  public void onEvent(Drawable context) { attach(context); }

  /**
   * setVisible runs again, so the new parent gets a layout request and listeners a visibility
   * event.
   */
  public void attach(Drawable parent)
  {
    this.parent = parent;
    setVisible(this.visible);
    
    clearState();
  }
  
  public void reset()
  {
    notifyParent();
  }
  
  public Color getColor(int index)
  {
    return this.parent.getColor(index);
  }
  
  public int measure(int value)
  {
    return this.parent.measure(value);
  }
  
  /**
   * Does nothing for this element.
   */
  public void draw(Point point, ChartElement3 element, boolean highlight) {}
  
  /**
   * Only when one of the low four bits is set are titles marked for measuring, auto-size re-armed,
   * layout requested and event 2 raised; the parent is notified in every case.
   */
  public void setDepth(int changeFlags)
  {
    if ((changeFlags & 0xF) != 0)
    {
      this.state |= 0x2;
      if (this.autoSize) {
        this.state |= 0x20;
      }
      requestLayout(true);
      
      dispatchEvent(2, com.belnevo.sfxnet.System.Boolean.valueOf(true));
    }
    notifyParent();
  }
  
  /**
   * As a parent, this element reserves no leading or trailing space.
   */
  public void queueInsert(Drawable.TablePair pair)
  {
    pair.first.setHeight(0);
    pair.first.setWidth(pair.first.getHeight());
    pair.second.setHeight(0);
    pair.second.setWidth(pair.second.getHeight());
  }
  
  public void dispose()
  {
    if (this.parent != null) {
      this.parent.dispose();
    }
  }
  
  /**
   * The default gives alignment 1 and an empty size, so alignTitle keeps the start position and
   * sizes by titleSize.
   */
  protected TextBlock layoutTitle(TitleLayoutArgs args)
  {
    args.alignment = 1;
    
    return TextBlock.EMPTY;
  }
  
  public boolean ShouldSerializeBackColor()
  {
    return !this.backColor.hasColor();
  }
  
  public void resetBackColor()
  {
    setBackColor(Color.Empty);
  }
  
  /**
   * True only when visibility differs from the subclass default.
   */
  public boolean ShouldSerializeVisible()
  {
    return this.visible != getDefaultVisible();
  }
  
  /**
   * Compares the border (getX) with the subclass default.
   */
  public boolean ShouldSerializeBorder()
  {
    return getX() != getDefaultBorder();
  }
  
  /**
   * Compares the dock (getIndex) with the subclass default.
   */
  public boolean ShouldSerializeDock()
  {
    return getIndex() != getDefaultDock();
  }
  
  /**
   * Without listeners nothing happens; otherwise the handler gets this element and args.
   */
  protected void raiseVisibilityChanged(VisibilityEventArgs args)
  {
    if (this.listeners != null) {
      this.listeners.fire(this, args);
    }
  }
  
  private static void clearState() {}
  
  /**
   * A partial change skips the size reset and the title relink in loadState.
   */
  protected void handleChange(boolean partial, ChartPropertyBag bag)
  {
    loadState(partial, bag);
  }
  
  /** The element's name; a bar element gives its own (ToolBar gives "ToolBar"). */
  public String getName() { return getClass().getSimpleName(); }

  /**
   * A canvas over the shared image's graphics, for measuring when no painter is given;
   * measureTitles invalidates it after use.
   */
  protected static Canvas createMeasureTarget()
  {
    return new CanvasWrapper(new ChartGraphics(SharedImage.INSTANCE.getGraphics()));
  }
  
  /**
   * Unlike requestLayout, this resets the parent even while updateDepth is nonzero.
   */
  public void notifyParent()
  {
    if (this.parent != null) {
      this.parent.reset();
    }
  }
  
  public void onEvent(Rectangle bounds)
  {
    notifyParent();
  }
  
  /**
   * Example: zOrder 3 gives "D,3", formatted with the default culture.
   */
  protected String getDescriptor()
  {
    return com.belnevo.sfxnet.System.String.format(CultureInfo.getDefault(), "{0},{1}", new com.belnevo.sfxnet.System.Object[] { Char.box('D'), Int32.box(getZOrder()) });
  }
  
  /** IVisualElement's name for arrange. */
  public void attach(ArrangeContext layout) { arrange(layout); }

  /**
   * Starts from the stored width and height, then stores the arranged outer size, so later
   * arranges begin from the last laid-out size; event 2 reports the change.
   */
  public void arrange(ArrangeContext layout)
  {
    arrangeContent(layout, new TextBlock(this.width, this.height).copy());
    
    this.width = layout.outerBounds.getSize().getWidth();
    this.height = layout.outerBounds.getSize().getHeight();
    
    dispatchEvent(2, com.belnevo.sfxnet.System.Boolean.valueOf(true));
  }
  
  /** IVisualElement's name for render. */
  public boolean queueInsert(IVisualElement.IndexedItem item) { return render(item); }

  /**
   * The item index serves as the render flags; the changed state is copied back into the item.
   */
  public boolean render(IVisualElement.IndexedItem item)
  {
    RenderArgs args = new RenderArgs(item.index, item.item);
    boolean result = renderChild(args);
    item.item.assign(args.state);
    return result;
  }
  
  /**
   * False only when flag 0x8 is set and the mask lacks 0x4000.
   */
  public boolean isEnabledAt(int mask)
  {
    boolean enabled = true;
    if (((mask & 0x4000) == 0) && ((this.flags & 0x8) != 0)) {
      enabled = false;
    }
    return enabled;
  }
  
  /**
   * Forwards to dispatchEvent under the IVisualElement name.
   */
  public int lookup(int id, com.belnevo.sfxnet.System.Object arg)
  {
    return dispatchEvent(id, arg);
  }
  
  public IIndexedValue getPoint(int first, int second)
  {
    return null;
  }
  
  /**
   * Value holders are filled through assign into this element's own instances, while the parent,
   * legend and titles references are shared with the source.
   */
  @Override
  public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object source)
  {
    super.a((ChartElement)source);
    
    this.parent = ((ChartElement)source).parent;
    this.legend = ((ChartElement)source).legend;
    this.backColor.copyFrom(((ChartElement)source).backColor);
    this.dock = ((ChartElement)source).dock;
    this.border = ((ChartElement)source).border;
    this.visible = ((ChartElement)source).visible;
    this.autoSize = ((ChartElement)source).autoSize;
    this.width = ((ChartElement)source).width;
    this.height = ((ChartElement)source).height;
    this.titles = ((ChartElement)source).titles;
    this.updateDepth = ((ChartElement)source).updateDepth;
    this.outerPadding.assign(((ChartElement)source).outerPadding);
    this.innerPadding.assign(((ChartElement)source).innerPadding);
    this.titleSize = ((ChartElement)source).titleSize;
    this.arrangeBounds.assign(((ChartElement)source).arrangeBounds);
    this.dirtyBounds.assign(((ChartElement)source).dirtyBounds);
    this.childBounds.assign(((ChartElement)source).childBounds);
    this.flags = ((ChartElement)source).flags;
    this.state = ((ChartElement)source).state;
    this.compactOffset = ((ChartElement)source).compactOffset;
    this.minSize.assign(((ChartElement)source).minSize);
    this.dockOffset = ((ChartElement)source).dockOffset;
    this.zOrder = ((ChartElement)source).zOrder;
    this.paintRect.assign(((ChartElement)source).paintRect);
    return this;
  }
  
  /**
   * resetState runs after the base initialization, so the value holders are fresh objects.
   */
  @Override
  public void initFields()
  {
    super.initFields();
    
    resetState();
  }
  
  /**
   * Only the value-holder objects are replaced; scalar fields keep their values.
   */
  public void resetState()
  {
    this.backColor = new ColorSlot();
    this.outerPadding = new Padding();
    this.innerPadding = new Padding();
    this.arrangeBounds = new Rectangle();
    this.dirtyBounds = new Rectangle();
    this.childBounds = new Rectangle();
    this.minSize = new TextBlock();
    this.paintRect = new Point();
  }
  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms();
  }
  
  /**
   * A combined delegate; null when no handler is registered.
   */
  private VisibilityChangedHandler listeners = null;
  
  /**
   * Handlers are combined into one delegate, so firing calls each one.
   */
  public void addListener(VisibilityChangedHandler handler)
  {
    this.listeners = ((VisibilityChangedHandler)VisibilityChangedHandler.combine(this.listeners, handler));
  }
  
  public void removeListener(VisibilityChangedHandler handler)
  {
    this.listeners = ((VisibilityChangedHandler)VisibilityChangedHandler.remove(this.listeners, handler));
  }
  
  /**
   * Delegate whose target method takes (Object, VisibilityEventArgs).
   */
  public static class VisibilityChangedHandler
    extends MethodDelegate
  {
    protected VisibilityChangedHandler(VisibilityChangedHandler source)
    {
      super(source);
    }
    
    public VisibilityChangedHandler(Object target, String methodName)
    {
      super(target, methodName, new Class[] { com.belnevo.sfxnet.System.Object.class, ChartElement.VisibilityEventArgs.class });
    }
    
    public VisibilityChangedHandler(String typeName, String methodName)
    {
      super(typeName, methodName, new Class[] { com.belnevo.sfxnet.System.Object.class, ChartElement.VisibilityEventArgs.class });
    }
    
    /**
     * Calls each combined target through dynamic invocation with the given arguments.
     */
    public void fire(Object... args)
      throws InvocationFailedException
    {
      dynamicInvoke(args);
    }
    
    public com.belnevo.sfxnet.System.Object duplicate()
    {
      return new VisibilityChangedHandler(this);
    }
  }
  
  /**
   * Carries no data; getInstance creates one shared instance on first use and returns it after
   * that.
   */
  public static final class VisibilityEventArgs
    extends EventArgs
  {
    private static VisibilityEventArgs instance = null;
    
    public static VisibilityEventArgs getInstance()
    {
      if (instance == null) {
        instance = new VisibilityEventArgs();
      }
      return instance;
    }
  }
  
  /**
   * In/out holder for applyRenderContext: pass 1 is the border-pass frame and pass 2 the full
   * frame; callers read bounds and state back afterwards.
   */
  private static class LayoutContext
  {
    public int flags = 0;
    public int pass = 0;
    public Rectangle bounds = new Rectangle();
    public LayoutState state = new LayoutState();
    public boolean useBackColor = false;
    
    private LayoutContext(int flags, int pass, Rectangle bounds, LayoutState state, boolean useBackColor)
    {
      this.flags = flags;
      this.pass = pass;
      this.bounds = bounds;
      this.state = state;
      this.useBackColor = useBackColor;
    }
  }
  
  /**
   * clipToPlot decides whether applyClip also removes the outer padding.
   */
  public static class ClipState
  {
    public Rectangle bounds = new Rectangle();
    public boolean clipToPlot = false;
    
    public ClipState(Rectangle bounds, boolean clipToPlot)
    {
      this.bounds = bounds;
      this.clipToPlot = clipToPlot;
    }
  }
  
  /**
   * The render flags and layout state, handed through renderChild.
   */
  protected static class RenderArgs
  {
    public int flags = 0;
    public LayoutState state = new LayoutState();
    
    protected RenderArgs(int flags, LayoutState state)
    {
      this.flags = flags;
      this.state = state;
    }
  }
  
  /**
   * position is the dock value, tested by isHorizontal.
   */
  private static class TitleAlignArgs
  {
    public Canvas owner = null;
    public int position = 0;
    public Rectangle bounds = new Rectangle();
    
    private TitleAlignArgs(Canvas owner, int position, Rectangle bounds)
    {
      this.owner = owner;
      this.position = position;
      this.bounds = bounds;
    }
  }
  
  /**
   * doArrange reads the flags and state, and renderChild copies the state back afterwards.
   */
  protected static class MeasureArgs
  {
    public int flags = 0;
    public LayoutState state = new LayoutState();
    
    protected MeasureArgs(int flags, LayoutState state)
    {
      this.flags = flags;
      this.state = state;
    }
  }
  
  /**
   * Bounds are assigned into the holder's own rectangle; layoutTitle writes alignment for
   * alignTitle to read.
   */
  protected static class TitleLayoutArgs
  {
    public Canvas owner = null;
    public Rectangle bounds = new Rectangle();
    public int alignment = 0;
    
    protected TitleLayoutArgs(Canvas owner, Rectangle bounds, int alignment)
    {
      this.owner = owner;
      this.bounds.assign(bounds);
      this.alignment = alignment;
    }
  }

  // The version-8 browser legend form's names of the dock (getIndex/setIndex) and the border (getX/setX).
  public int getDockSize() { return getIndex(); }
  /**
   * Forwards to setIndex, so the dock change requests layout without resize bits.
   */
  public void setDock(int dock) { setIndex(dock); }
  public int getDockIndex() { return getX(); }
  /**
   * Forwards to setX, which recomputes the flags and requests a resize layout.
   */
  public void setDockBorder(int border) { setX(border); }
}
