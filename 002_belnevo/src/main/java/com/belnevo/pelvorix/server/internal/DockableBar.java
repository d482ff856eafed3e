/*
 * Abstract base for a bar docked to one edge of a host reached through parent: left is dock 0, top
 * 1, right 2 and bottom 3. The host supplies colours, fonts, strings, display-unit conversion and
 * repaints. Nine persisted properties live both in fields and in propertyManager, indexed by
 * PropertyKeys. Setters write through propertyManager.setValue and mark pending work in the state
 * bits: 0x1 asks for a fixed size, 0x2 measures titles, 0x4 measures adornment metrics and 0x20
 * measures size. layout carves the bar out of the host's bounds and fills barBounds and bounds;
 * paintContent then consumes pending bits, draws border and fill, records plotArea, lays out
 * titles and calls the subclass's paintBody.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Adornments.Internal.IAdornment;
import com.belnevo.pelvorix.server.internal.Adornments.Internal.IBorderAdornmentPainter;
import com.belnevo.pelvorix.server.internal.Adornments.VectorBorder;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.AmbientUtils;
import com.belnevo.pelvorix.server.internal.Internal.IDisplayAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IDockableBar;
import com.belnevo.pelvorix.server.internal.Internal.IFrame;
import com.belnevo.pelvorix.server.internal.Internal.IFrameAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresFrameAmbient;
import com.belnevo.server.internal.Internal.ICommandContext;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IHotSpot;
import com.belnevo.server.internal.Internal.ILink;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.Internal.IStringAmbient;
import com.belnevo.server.internal.Internal.IStyledComponent;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.System.Collections.ObjectModel.Collection;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.IntPtr;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.Interlocked;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.System.Drawing.RectangleF;

public abstract class DockableBar extends com.belnevo.sfxnet.System.Object implements IDisplayAmbient, IDockableBar, IFrameAmbient, IRequiresFrameAmbient, ICommandContext, IHotSpot, IPersistable, IPropertyManagerContainer, IStringAmbient, IStyledComponent, Disposable
{
  // Indexes of the persisted properties in propertyNames.
  static final class PropertyKeys extends com.belnevo.sfxnet.System.Object
  {
    /**
     * The literal indexes that the class passes to propertyManager match these constants, for
     * example 1 in setBackColor, 6 in resetAutoSize and 8 in resetHeight. Each value is also the
     * position of the same name in propertyNames, so renumbering a key means changing both the
     * array and every literal call site.
     */
    public static final int AutoSize = 6;
    public static final int BackColor = 1;
    public static final int Border = 2;
    public static final int Dock = 5;
    public static final int Height = 8;
    public static final int Titles = 0;
    public static final int Visible = 4;
    public static final int Width = 7;
    public static final int ZOrder = 3;

    private PropertyKeys()
    {
    }

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }
  }

  /**
   * Carries the reader and a suppressed flag into readProperties, which returns before reading
   * anything when isSuppressed is true.
   */
  static class PersistState
  {
    private PersistState(IPersistReader reader, boolean suppressed)
    {
      this.reader = reader;
      this.suppressed = suppressed;
    }

    public boolean isSuppressed()
    {
      return this.suppressed;
    }

    public IPersistReader reader = null;
    public boolean suppressed = false;
  }

  /**
   * Passed to measureContent, which may write alignment back; alignContent reads context.alignment
   * after the call to choose start, centre or end placement. bounds is this object's own
   * Rectangle, filled with assign.
   */
  public static class PaintContext
  {
    public PaintContext(IGraphicsEx graphics, Rectangle bounds, int alignment)
    {
      this.graphics = graphics;
      this.bounds.assign(bounds);
      this.alignment = alignment;
    }

    public int getAlignment()
    {
      return this.alignment;
    }

    public IGraphicsEx graphics = null;
    public Rectangle bounds = new Rectangle();
    public int alignment = 0;
  }

  /**
   * Carries property-collection arguments into restorePropertyState and back out. node, level,
   * index and dirty are inputs; changed and removed are overwritten with the results of the titles
   * visit.
   */
  public static class PropertyManagerState
  {
    public PropertyManagerState(DataItem node, int level, int index, boolean dirty, boolean changed, boolean removed)
    {
      this.node = node;
      this.level = level;
      this.index = index;
      this.dirty = dirty;
      this.changed = changed;
      this.removed = removed;
    }

    public boolean isChanged()
    {
      return this.changed;
    }

    public boolean isRemoved()
    {
      return this.removed;
    }

    public DataItem node = null;
    public int level = 0;
    public int index = 0;
    public boolean dirty = false;
    public boolean changed = false;
    public boolean removed = false;
  }

  static
  {
    propertyNames = null;
    // The names are in PropertyKeys order, so propertyNames[PropertyKeys.Dock] is "Dock". The
    // constructor hands this array to propertyManager.initialize before any reset call uses an
    // index.
    propertyNames = new String[] { "Titles", "BackColor", "Border", "ZOrder", "Visible", "Dock", "AutoSize", "Width", "Height" };
  }

  /**
   * Called from the DockableBar constructor through resetBorder, so an override runs before the
   * subclass's own instance fields are initialised and must not depend on them. The same holds for
   * getDefaultDock, getDefaultVisible and getDefaultZOrder.
   */
  protected abstract int getDefaultBorder();

  protected abstract int getDefaultDock();

  protected boolean getDefaultVisible()
  {
    return false;
  }

  protected abstract int getDefaultZOrder();

  protected abstract String getTypeName();

  protected DockableBar(int ambientId)
  {
    // Must come before the reset calls, because each reset asks propertyManager.resetValue for a
    // key that only exists after initialize. The reset calls' updateBounds does nothing here,
    // since parent is still null.
    this.propertyManager.initialize(propertyNames, new int[0]);

    resetVisible();
    resetDock();
    resetBorder();
    resetZOrder();

    // flags 512 (0x200) is cleared again by clearPendingState when properties are read. state 5
    // (0x1 | 0x4) makes the first layout ask notifyChange(1) for a fixed size and measure the
    // adornment metrics.
    this.autoSize = true;
    this.flags = 512;
    this.state = 5;
    this.barBounds.clear();

    // An empty back colour lets getBackColor resolve the colour from the ambient through
    // AmbientUtils.
    this.backColor.assign(Color.EMPTY);

    this.ambientId = ambientId;
  }

  public ActionBar getActionBar()
  {
    // Casts parent to Chart, so this throws unless the bar is attached to a Chart.
    return ((Chart)this.parent).getActionBar();
  }

  public IDisplayAmbient getAmbient()
  {
    return this.parent;
  }

  public boolean getAutoSize()
  {
    return this.autoSize;
  }

  /**
   * Turning auto size on sets state 0x20 so the next layout measures the size; turning it off
   * clears 0x20 (-33 is ~0x20). The value does not pass through propertyManager, so it is not
   * marked modified the way readProperties marks it.
   */
  public void setAutoSize(boolean autoSize)
  {
    this.autoSize = autoSize;
    if (this.autoSize)
      this.state |= 32;
    else
      this.state &= -33;
  }

  public Color getBackColor()
  {
    // Resolves the stored colour against the ambient through AmbientUtils, using key 1 and this
    // bar's ambientId.
    return AmbientUtils.resolveColor(this.propertyManager, this.parent, this.backColor.copy(), 1, this.ambientId);
  }

  public void setBackColor(Color color)
  {
    // The field takes whatever propertyManager.setValue returns. updateBounds then pushes the
    // current bounds to the parent.
    this.backColor.assign((Color)this.propertyManager.setValue(color.copy(), 1));
    updateBounds();
  }

  public int getBorder()
  {
    return this.border;
  }

  public void setBorder(int border)
  {
    // updatePlotFlags recomputes flag 0x40, because border 1 disables reserved space.
    // invalidate(true) then queues re-measuring when auto size is on.
    this.border = (Integer)this.propertyManager.setValue(Integer.valueOf(border), 2);
    updatePlotFlags();
    invalidate(true);
  }

  /**
   * Returns null when no parent is attached.
   */
  public Font getDisplayFont()
  {
    Font font = null;
    if (this.parent != null)
      font = this.parent.getDisplayFont();
    return font;
  }

  public Rectangle getDockBounds()
  {
    // Returns the live bounds Rectangle that layout fills from args.innerBounds, not a copy;
    // getLayoutBounds returns the same object. Mutating the result changes the bar's state.
    return this.bounds;
  }

  public int getReservedSpace()
  {
    // Zero unless flag 0x40 is set; see getActiveReservedSpace.
    return getActiveReservedSpace();
  }

  public IFrame getFrame()
  {
    return this.frame;
  }

  public com.belnevo.sfxnet.System.Object getAmbientValue()
  {
    // Dereferences parent without a check, so this needs setFrameAmbient to have run;
    // isAmbientEnabled, getCulture and getString share this precondition.
    return this.parent.getAmbientValue();
  }

  public boolean isAmbientEnabled()
  {
    return this.parent.isAmbientEnabled();
  }

  protected boolean getCompact()
  {
    // Compact is flag 0x20. When set, paintContent shrinks the content to its measured extent
    // through alignContent.
    return (this.flags & 0x20) != 0;
  }

  protected void setCompact(boolean compact)
  {
    // -33 is ~0x20. updatePlotFlags must follow, because compact is one of the two bits that
    // enable reserved space.
    if (compact)
      this.flags |= 32;
    else
      this.flags &= -33;
    updatePlotFlags();
    updateBounds();
  }

  public Rectangle getLayoutBounds()
  {
    return this.bounds;
  }

  public Rectangle getBarBounds()
  {
    // The full unclamped bar rectangle written by layout. paintContent shrinks settings.bounds by
    // this size after painting, so later bars start from the remaining area.
    return this.barBounds;
  }

  public void setBarBounds(Rectangle rectangle)
  {
    this.barBounds.assign(rectangle);
  }

  public int getDock()
  {
    return this.dock;
  }

  public void setDock(int dock)
  {
    // state |= 7 queues the fixed-size query (0x1), title re-measuring (0x2) and adornment metrics
    // (0x4), since all three depend on the edge the bar sits on.
    this.dock = (Integer)this.propertyManager.setValue(Integer.valueOf(dock), 5);
    this.state |= 7;
    invalidate(true);
  }

  protected int getActiveReservedSpace()
  {
    // Example: reservedSpace 10 gives 10 with flag 0x40 set and 0 without it. layout and
    // paintContent read reservedSpace directly instead of going through this method.
    return (this.flags & 0x40) != 0 ? this.reservedSpace : 0;
  }

  protected void setReservedSpace(int reservedSpace)
  {
    this.reservedSpace = reservedSpace;
  }

  public int getFlags()
  {
    return this.flags;
  }

  public void setFlags(int flags)
  {
    // Overwrites every bit at once and does not call updatePlotFlags, so flag 0x40 is not
    // recomputed from the new bits.
    this.flags = flags;
  }

  public int getHeight()
  {
    return this.height;
  }

  public void setHeight(int height)
  {
    // Auto size is switched off first, so layout uses this height instead of measuring.
    // invalidate(false) only asks the parent to repaint and queues no state bits. The value is not
    // passed through propertyManager.
    setAutoSize(false);
    this.height = height;
    notifyChange(2, com.belnevo.sfxnet.System.Boolean.valueOf(true));
    invalidate(false);
  }

  public int getState()
  {
    return this.state;
  }

  public void setState(int state)
  {
    this.state = state;
  }

  protected int getUpdateDepth()
  {
    // While this is nonzero, invalidate does not ask the parent to refresh; attachFrame raises it
    // around its notification.
    return this.updateDepth;
  }

  protected void setUpdateDepth(int updateDepth)
  {
    this.updateDepth = updateDepth;
  }

  protected Size getMinimumSize()
  {
    return this.minimumSize;
  }

  protected void setMinimumSize(Size size)
  {
    this.minimumSize.assign(size);
  }

  public boolean isDockedTopOrBottom()
  {
    // Dock 1 puts the bar at the top and 3 at the bottom, as layout shows. A dock value outside 0
    // to 3 matches neither this nor isDockedLeftOrRight, so layout and paint leave the host's
    // bounds unshrunk.
    return (this.dock == 1) || (this.dock == 3);
  }

  public boolean isDockedLeftOrRight()
  {
    return (this.dock == 0) || (this.dock == 2);
  }

  public boolean isVisible()
  {
    return this.visible;
  }

  public void setVisible(boolean visible)
  {
    // notifyVisibilityChanged sends notification 11 with the new value, refreshes the parent and
    // raises the changed event, in that order.
    this.visible = (Boolean)this.propertyManager.setValue(Boolean.valueOf(visible), 4);
    notifyVisibilityChanged();
  }

  protected Rectangle getPlotArea()
  {
    // Set by paintContent: the content rectangle after padding, margins, compact alignment and
    // reserved space, and before it is widened back for the border.
    return this.plotArea;
  }

  protected boolean isPlotAreaOnly()
  {
    // Flag 0x80. When set, paintContent and layout subtract the parent's layoutAmbient
    // before/after sizes from the bar's length.
    return (this.flags & 0x80) != 0;
  }

  protected void setPlotAreaOnly(boolean plotAreaOnly)
  {
    if (plotAreaOnly)
      this.flags |= 128;
    else
      this.flags &= -129;
    updatePlotFlags();
    invalidate(true);
  }

  public int getWidth()
  {
    return this.width;
  }

  public void setWidth(int width)
  {
    setAutoSize(false);
    // Same pattern as setHeight. invalidate(true) queues nothing here, because auto size has just
    // been turned off.
    this.width = width;
    notifyChange(2, com.belnevo.sfxnet.System.Boolean.valueOf(true));
    invalidate(true);
  }

  public int getZOrder()
  {
    return this.zOrder;
  }

  public void setZOrder(int zOrder)
  {
    // A changed z-order needs a relayout, hence invalidate(true).
    this.zOrder = (Integer)this.propertyManager.setValue(Integer.valueOf(zOrder), 3);
    invalidate(true);
  }

  public String getHotSpotId() { return getHotSpotText(); }

  public String getHotSpotText()
  {
    // Empty by default, so getHotSpotId is empty too unless a subclass overrides this.
    return "";
  }

  public ILink getLink()
  {
    return null;
  }

  public String getTitle()
  {
    return null;
  }

  public CultureInfo getCulture()
  {
    return this.parent.getCulture();
  }

  public String getStyleName() { return getDisplayName(); }

  /**
   * The style name comes from here, so by default the style is named after the subclass's type
   * name.
   */
  public String getDisplayName()
  {
    return getTypeName();
  }

  public int updateMenu(ICommandContext.MenuUpdate update) { return updateCommand(update); }

  public int updateCommand(ICommandContext.MenuUpdate menuUpdate)
  {
    // By default the command gets an empty title and the method returns -1; handleCommand does
    // nothing.
    menuUpdate.title = "";
    return -1;
  }

  public void executeCommand(ICommandContext.CommandEvent e) { handleCommand(e); }

  public void handleCommand(ICommandContext.CommandEvent commandEvent)
  {
  }

  protected TitleCollection getTitles()
  {
    // Created lazily and attached to this bar as its frame ambient. Until this runs, or
    // readProperties sets titles, titles stays null and title layout and padding are skipped.
    if (this.titles == null)
    {
      this.titles = new TitleCollection();
      AmbientUtils.applyFrameAmbient(this.titles, this);
    }
    return this.titles;
  }

  private Size getTotalMargins()
  {
    // Example: margins left 2, top 3, right 2, bottom 3 with padding left 1, right 1 gives width
    // 2+2+1+1 = 6 and height 3+3+0+0 = 6.
    return new Size(this.margins.getLeft() + this.margins.getRight() + this.contentPadding.getLeft() + this.contentPadding.getRight(), this.margins.getTop() + this.margins.getBottom() + this.contentPadding.getTop() + this.contentPadding.getBottom());
  }

  protected String describe()
  {
    // Formats with the invariant culture, so zOrder 5 always yields "D,5" whatever the host
    // culture.
    return com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0},{1}", new com.belnevo.sfxnet.System.Object[] { Char.valueOf('D'), Int32.valueOf(getZOrder()) });
  }

  private com.belnevo.server.internal.PropertyManager.PropertyState createPropertyContext()
  {
    // A one-entry context holding the current titles reference at index 0. save, load, apply and
    // collect all build it fresh, so they see whatever titles holds at that moment.
    com.belnevo.server.internal.PropertyManager.PropertyState propertyState = new com.belnevo.server.internal.PropertyManager.PropertyState(1);
    propertyState.add(this.titles, 0);
    return propertyState;
  }

  private void restoreState(IPersistReader reader)
  {
    // After reading, a bar without auto size drops any pending size measure, flag 0x40 is
    // recomputed from the border that was read, and the titles, which the reader may have
    // replaced, are re-attached to this bar.
    int i = (reader.getStyle() & 0x2) != 0 ? 1 : 0;

    if (!this.autoSize)
      this.state &= -33;
    updatePlotFlags();
    AmbientUtils.applyFrameAmbient(this.titles, this);
  }

  /**
   * As the version-7 element's updateFlags: flag 0x40 (reserved space counts) is on when the bar is
   * compact (0x20) or plot-area-only (0x80) and its border is not 1; the adornment metrics (state
   * 0x4) and, with auto size, the size (state 0x20) are measured again.
   */
  private void updatePlotFlags()
  {
    // Example: flags 0x220 with border 0 becomes 0x260; the same flags with border 1 stay 0x220.
    if ((this.border == 1) || ((this.flags & 0xA0) == 0))
      this.flags &= -65;
    else
      this.flags |= 0x40;
    this.state |= 0x4;
    if (this.autoSize)
      this.state |= 0x20;
  }

  private void clearPendingState(PersistState persistState)
  {
    // Clears bit 0x200, which the constructor sets; the argument is not used.
    this.flags &= -513;
  }

  private void updateAdornment(IAdornment adornment)
  {
    // Clears 0x4 first, so the metrics are not measured again until something re-queues them. The
    // adornment writes into zero-based rectangles whose offsets become the margins.
    this.state &= -5;
    if (adornment != null)
    {
      Rectangle outer = new Rectangle(0, 0, 0, 0);
      Rectangle inner = outer.copy();

      // With border 0 the adornment does no layout, so outer stays zero and all margins become 0.
      // Part 2 is used when reserved space is active and part 1 otherwise.
      if (this.border != 0)
        adornment.layout((this.flags & 0x40) != 0 ? 2 : 1, outer, inner, this.dock);
      // Adornment flag 0x8 becomes bar flag 0x10. layout then snaps the clip edge to the moved
      // bounds instead of shrinking the clip by the bar size.
      if ((adornment.getFlags() & 0x8) != 0)
        this.flags |= 16;
      else
        this.flags &= -17;
      this.margins.setLeft(outer.getX());
      this.margins.setTop(outer.getY());

      // outer's negative size encodes the far-side insets. Example: outer (2, 3, -6, -8) gives
      // left 2, top 3, right 6-2 = 4 and bottom 8-3 = 5.
      this.margins.setRight(-outer.getWidth() - outer.getX());
      this.margins.setBottom(-outer.getHeight() - outer.getY());
      // adornmentExtent is the thickness the adornment adds across the bar. layout subtracts it
      // from how far the clip moves. It keeps its old value for an unknown dock.
      if (isDockedLeftOrRight())
        this.adornmentExtent = -inner.getWidth();
      else if (isDockedTopOrBottom())
        this.adornmentExtent = -inner.getHeight();
    }
    else
    {
      this.margins.setAll(0, 0, 0, 0);
      this.flags &= -17;
    }
  }

  private void updateTitleLayout(IGraphicsEx graphics)
  {
    // Clears 0x2. When no graphics are passed, one is created here and disposed only if it was
    // created here, so a caller's graphics stay usable.
    this.state &= -3;

    if (this.titles != null)
    {
      Rectangle padding = new Rectangle(0, 0, 0, 0);
      boolean ownsGraphics = false;
      if (graphics == null)
      {
        graphics = createGraphicsContext();
        ownsGraphics = true;
      }

      // titleSpan becomes the width the titles need. layout and alignContent never make the
      // content narrower than this.
      this.titleSpan = this.titles.measureWidth(new TitleCollection.MeasureArgs(graphics, 15, padding));

      if (ownsGraphics)
        graphics.dispose();
      // measureWidth returns the padding in a Rectangle whose X, Y, Width and Height are read as
      // left, top, right and bottom.
      this.contentPadding.setLeft(padding.getX());
      this.contentPadding.setTop(padding.getY());
      this.contentPadding.setRight(padding.getWidth());
      this.contentPadding.setBottom(padding.getHeight());
    }
    else
    {
      this.contentPadding.setAll(0, 0, 0, 0);
    }
  }

  // Shrinks the rectangle to the measured content and aligns it along the dock direction.
  private void alignContent(IGraphicsEx graphics, int dock, Rectangle rectangle)
  {
    PaintContext context = new PaintContext(graphics, rectangle, 0);
    // measureContent may set context.alignment. The default implementation sets 1, which matches
    // neither case below, so the rectangle keeps its start.
    Size measured = measureContent(context).copy();
    int alignment = context.alignment;
    Size contentSize = measured.copy();

    int extent;
    int end;
    if (AdornmentPainter.isHorizontalDock(dock))
    {
      // Along a horizontal dock the extent is at least titleSpan. If the content does not fit, the
      // method returns with the rectangle unchanged, so nothing is shrunk or shifted.
      extent = MathHelper.max(contentSize.getWidth(), this.titleSpan);
      if (extent > rectangle.getWidth())
        return;
      // end is taken before the width changes, so it stays the original far edge used for centring
      // and end alignment.
      end = rectangle.getRight();
      rectangle.setWidth(extent);
    }
    else
    {
      extent = contentSize.getHeight();
      if (extent > rectangle.getHeight())
        return;
      end = rectangle.getBottom();
      rectangle.setHeight(extent);
    }
    switch (alignment)
    {
    case 2:
      if (AdornmentPainter.isHorizontalDock(dock))
      {
        // Centres along the length. Example: x 10, width 100 (end 110), extent 40 gives x = 10 +
        // (110-10-40+1)/2 = 40.
        rectangle.setX(rectangle.getX() + (end - rectangle.getX() - extent + 1) / 2);
        break;
      }
      rectangle.setY(rectangle.getY() + (end - rectangle.getY() - extent + 1) / 2);
      break;
    case 3:
      if (AdornmentPainter.isHorizontalDock(dock))
      {
        // End alignment. With the same numbers x = 110 - 40 = 70.
        rectangle.setX(end - extent);
        break;
      }
      rectangle.setY(end - extent);
      break;
    default:
      break;
    }
  }

  protected Size measureContent(PaintContext context)
  {
    // Default: no measured content and start alignment; subclasses override this to make compact
    // bars shrink.
    context.alignment = 1;
    return Size.EMPTY;
  }

  public void attachFrame(IFrame frame)
  {
    // Raising updateDepth keeps any invalidate reached from notifyChange(0) from refreshing the
    // parent while the frame is attached.
    this.updateDepth += 1;
    this.frame = frame;
    notifyChange(0, null);
    this.updateDepth -= 1;
  }

  public int sendNotification(int code, com.belnevo.sfxnet.System.Object argument)
  {
    return notifyChange(code, argument);
  }

  public boolean paint(int paintFlags, AdornmentSettings settings)
  {
    // Delegates to paintContent so subclasses can override the painting steps while the interface
    // entry stays fixed.
    return paintContent(paintFlags, settings);
  }

  public boolean isAnchored(int value)
  {
    // True when the caller's value has bit 0x4000, or when this bar's flag 0x8 is clear.
    return ((value & 0x4000) != 0) || ((this.flags & 0x8) == 0);
  }

  public void applyLayout(AdornmentEventArgs args)
  {
    // Starts from the stored width and height. With auto size, the measured outer size is stored
    // back so later layouts and persistence see it. Notification 2 carries false here and true
    // from the setters.
    layout(args, new Size(this.width, this.height));
    if (this.autoSize)
    {
      this.width = args.outerBounds.getSize().getWidth();
      this.height = args.outerBounds.getSize().getHeight();
    }
    notifyChange(2, com.belnevo.sfxnet.System.Boolean.valueOf(false));
  }

  public void layoutAmbient(IGraphicsEx graphics, Size before, Size after)
  {
    // Both sizes end up 0, because width is copied from the height just set to 0. Subclasses that
    // host ambient items override this.
    before.setHeight(0);
    before.setWidth(before.getHeight());
    after.setHeight(0);
    after.setWidth(after.getHeight());
  }

  public void onAmbientChanged(int changes)
  {
    // Any of the low four change bits queues title re-measuring and, with auto size, size
    // measuring, then asks for a repaint. updateBounds runs for every change.
    if ((changes & 0xF) != 0)
    {
      this.state |= 2;
      if (this.autoSize)
        this.state |= 32;
      invalidate(true);
      notifyChange(2, com.belnevo.sfxnet.System.Boolean.valueOf(true));
    }
    updateBounds();
  }

  public void setFrameAmbient(IFrameAmbient parent)
  {
    // The visibility notification runs after parent is set, so its refresh reaches the new parent.
    // onParentSet is the subclass hook and runs last.
    this.parent = parent;
    notifyVisibilityChanged();
    onParentSet();
  }

  public static IGraphicsEx createGraphicsContext()
  {
    // The caller owns the result and must dispose it, as updateTitleLayout does.
    return com.belnevo.server.internal.GraphicsFactory.createGraphics();
  }

  protected void onParentSet()
  {
  }

  /**
   * Codes sent in this class: 0 when a frame is attached; 1 to ask for a fixed thickness, where a
   * nonzero return fixes it; 2 after size changes, with a Boolean; 4 with a ChartLayoutState to
   * measure; 8 with the graphics before titles and body paint; 11 with the new visibility.
   */
  protected abstract int notifyChange(int code, com.belnevo.sfxnet.System.Object argument);

  protected boolean paintContent(int paintFlags, AdornmentSettings settings)
  {
    boolean result;

    // When the parent reports the ambient as enabled, nothing is painted and false is returned.
    // parent must not be null here.
    if (this.parent.isAmbientEnabled())
    {
      result = false;
    }
    else
    {
      Rectangle savedBounds = settings.bounds.copy();
      com.belnevo.sfxnet.internal.Region previousClip = null;
      com.belnevo.sfxnet.internal.Region newClip = null;

      // Paint flag 0x20 paints within barBounds instead of the given bounds. The given bounds are
      // saved and put back at the end.
      if ((paintFlags & 0x20) != 0)
        settings.bounds.assign(this.barBounds);

      // i is 0 only when paint flag 0x1 is set and 0x4 is clear. Example: 0x3 gives 0, while 0x5
      // and 0x2 give 1.
      int i = 1;
      if (((paintFlags & 0x1) != 0) && ((paintFlags & 0x4) == 0))
        i = 0;

      boolean fill = (paintFlags & 0x2) != 0;
      boolean drawsOwnBorder = this.border != 1;
      // The background is painted only for a fill pass (0x2) without 0x4, when the bar draws its
      // own border or the back colour is not fully opaque (alpha below 255).
      boolean paintBackground = fill && ((paintFlags & 0x4) == 0) && ((this.border != 1) || (getBackColor().getAlpha().mValue != 255));

      if (i != 0)
      {
        // Border 1 with paint flag 0x10 paints adornment part 1 here, unless the frame's border
        // adornment is a VectorBorder, which is painted in the fill step instead.
        if ((this.border == 1) && ((paintFlags & 0x10) != 0) && (!(this.frame.getBorderAdornment() instanceof VectorBorder)))
          paintAdornment(paintFlags, 1, settings.bounds.copy(), settings, fill);
        // Without 0x4 this pass ends here and returns true. settings.bounds is shrunk by the bar
        // only when 0x20 was set; otherwise it is left untouched.
        if ((paintFlags & 0x4) == 0)
        {
          if ((paintFlags & 0x20) != 0)
          {
            settings.bounds.assign(savedBounds);
            shrinkByBar(settings.bounds);
          }
          return true;
        }
      }
      else if (paintBackground)
      {
        settings.style.host.layoutItem(settings, settings.bounds, this.border);
      }

      // endAdornment is cleared before the fill so drawFill gets null unless a border painter sets
      // it.
      settings.endAdornment = null;
      if (fill && !drawsOwnBorder)
      {
        // With a vector border, side 3 is painted before the fill and adornment part 3 after it,
        // so the fill sits between the two.
        boolean vectorBorder = (this.frame.getBorderAdornment() != null) && (this.frame.getBorderAdornment() instanceof VectorBorder) && (this.border == 1);

        if (vectorBorder)
          ((IBorderAdornmentPainter)this.frame.getBorderAdornment()).paintBorderSide(settings.graphics, 3, settings, settings.bounds.copy());
        AdornmentPainter.drawFill(settings, settings.bounds, settings.endAdornment, getBackColor().copy());
        if (vectorBorder)
          paintAdornment(paintFlags, 3, settings.bounds, settings, fill);
        settings.outline = null;
      }

      boolean topOrBottom = isDockedTopOrBottom();
      boolean leftOrRight = isDockedLeftOrRight();
      IAdornment adornment = settings.startAdornment;

      // Metrics still pending after layout are computed here with the paint's graphics.
      if ((this.state & 0x4) != 0)
        updateAdornment(adornment);
      if ((this.state & 0x2) != 0)
        updateTitleLayout(settings.graphics);

      Size before = new Size(0, 0);
      Size after = new Size(0, 0);
      Rectangle content = settings.bounds.copy();

      // For border 1 with 0x4 the content is inset by the margins first. Otherwise the margins are
      // taken only along the bar's length below.
      if (((paintFlags & 0x4) != 0) && (this.border == 1))
        this.margins.applyTo(content);

      if (((this.flags & 0x80) != 0) && (this.parent != null))
      {
        this.parent.layoutAmbient(settings.graphics, before, after);
        if (topOrBottom)
        {
          content.setX(content.getX() + before.getWidth());
          content.setWidth(content.getWidth() - (before.getWidth() + after.getWidth()));
        }
        else if (leftOrRight)
        {
          content.setY(content.getY() + before.getHeight());
          content.setHeight(content.getHeight() - (before.getHeight() + after.getHeight()));
        }
      }

      // before and after are reused: they now hold the padding, plus the margins when the bar
      // draws its own border. Example: a top bar with content x 0, width 200 and padding 4 on each
      // side becomes x 4, width 192.
      before.setWidth(this.contentPadding.getLeft());
      before.setHeight(this.contentPadding.getTop());
      after.setWidth(this.contentPadding.getRight());
      after.setHeight(this.contentPadding.getBottom());

      if (drawsOwnBorder)
      {
        before.setWidth(before.getWidth() + this.margins.getLeft());
        before.setHeight(before.getHeight() + this.margins.getTop());
        after.setWidth(after.getWidth() + this.margins.getRight());
        after.setHeight(after.getHeight() + this.margins.getBottom());
      }

      if (topOrBottom)
      {
        content.setX(content.getX() + before.getWidth());
        content.setWidth(content.getWidth() - (before.getWidth() + after.getWidth()));
      }
      else if (leftOrRight)
      {
        content.setY(content.getY() + before.getHeight());
        content.setHeight(content.getHeight() - (before.getHeight() + after.getHeight()));
      }

      // Compact bars shrink the content to its measured extent, aligned as measureContent asks.
      if ((this.flags & 0x20) != 0)
        alignContent(settings.graphics, this.dock, content);

      if (this.reservedSpace != 0)
      {
        // reservedSpace is converted to display units by the parent. Example with converted value
        // 10: a bar with its own border loses 10 across its thickness and, when docked top or
        // left, moves in by 10; with border 1 it always moves by 5.
        int reserved = this.parent.getDisplayWidth(this.reservedSpace);
        int offset = drawsOwnBorder ? reserved : reserved / 2;

        if (topOrBottom)
        {
          content.setHeight(content.getHeight() - reserved);
          if (!drawsOwnBorder || (this.dock == 1))
            content.setY(content.getY() + offset);
        }
        else if (leftOrRight)
        {
          content.setWidth(content.getWidth() - reserved);
          if (!drawsOwnBorder || (this.dock == 0))
            content.setX(content.getX() + offset);
        }
      }

      this.plotArea.assign(content);

      // The content is widened back by before/after so the border and titles span the full length;
      // the reserved space stays taken.
      if (topOrBottom)
      {
        content.setX(content.getX() - before.getWidth());
        content.setWidth(content.getWidth() + (before.getWidth() + after.getWidth()));
      }
      else if (leftOrRight)
      {
        content.setY(content.getY() - before.getHeight());
        content.setHeight(content.getHeight() + (before.getHeight() + after.getHeight()));
      }

      if (drawsOwnBorder)
      {
        // Border 0 with fill is a plain fill in the back colour. Every other case, including
        // border 0 without fill, goes through paintAdornment part 2.
        if (fill && (this.border == 0))
          AdornmentPainter.drawFill(settings, content, settings.endAdornment, getBackColor().copy());
        else
          paintAdornment(paintFlags, 2, content, settings, fill);
      }

      notifyChange(8, (com.belnevo.sfxnet.System.Object)settings.graphics);
      if ((paintFlags & 0x4) != 0)
      {
        // Under 0x4 the paint is clipped to settings.bounds. The previous clip is put back and
        // both regions are disposed after paintBody.
        previousClip = settings.graphics.getClip();
        newClip = settings.graphics.createClip(RectangleF.fromRectangle(settings.bounds.copy()).copy());
        settings.graphics.setClip(newClip);
      }

      if (this.titles != null)
      {
        // The titles get the border rectangles between content and its padded inner area. The body
        // then paints in that inner area.
        Rectangle titleArea = content.copy();
        this.contentPadding.applyTo(titleArea);
        Rectangle[] rectangles = ChartRenderHelper.computeBorderRects(new ChartRenderHelper.SpacedRects(content, titleArea, 0));
        this.titles.layout(new ChartView(settings.graphics), rectangles);
        content.assign(titleArea);
      }

      // outerBounds tells paintBody which rectangle it owns.
      settings.outerBounds.assign(content);

      // The content region is registered as this bar's hot spot. The hot spot is then cleared so
      // regions registered by paintBody are not attributed to the bar.
      settings.graphics.setHotSpot(this);
      settings.graphics.registerRegion(new com.belnevo.sfxnet.internal.Matrix(), content.copy());
      settings.graphics.setHotSpot(null);

      boolean painted = paintBody(paintFlags, settings);
      settings.graphics.endArea();

      if ((paintFlags & 0x4) != 0)
      {
        settings.graphics.setClip(previousClip);
        if (previousClip != null)
          previousClip.dispose();
      }

      if (newClip != null)
        newClip.dispose();

      // This shrink mirrors shrinkByBar. Example: a top bar with barBounds height 40 turns bounds
      // y 0, height 300 into y 40, height 260; a bottom bar gives y 0, height 260.
      if ((paintFlags & 0x20) != 0)
        settings.bounds.assign(savedBounds);

      if (isDockedTopOrBottom())
      {
        int barHeight = this.barBounds.getHeight();
        if (this.dock == 1)
          settings.bounds.setY(settings.bounds.getY() + barHeight);
        settings.bounds.setHeight(settings.bounds.getHeight() - barHeight);
      }
      else if (isDockedLeftOrRight())
      {
        int barWidth = this.barBounds.getWidth();
        if (this.dock == 0)
          settings.bounds.setX(settings.bounds.getX() + barWidth);
        settings.bounds.setWidth(settings.bounds.getWidth() - barWidth);
      }
      result = painted;
    }

    return result;
  }

  // Shrinks the rectangle by barBounds along the dock direction, as paintContent does at its end.
  private void shrinkByBar(Rectangle rectangle)
  {
    if (isDockedTopOrBottom())
    {
      int barHeight = this.barBounds.getHeight();
      if (this.dock == 1)
        rectangle.setY(rectangle.getY() + barHeight);
      rectangle.setHeight(rectangle.getHeight() - barHeight);
    }
    else if (isDockedLeftOrRight())
    {
      int barWidth = this.barBounds.getWidth();
      if (this.dock == 0)
        rectangle.setX(rectangle.getX() + barWidth);
      rectangle.setWidth(rectangle.getWidth() - barWidth);
    }
  }

  /**
   * With fill the adornment uses the back color; otherwise a forced transparent color.
   * style.firstAdornment is saved and restored around the paint.
   */
  private void paintAdornment(int paintFlags, int part, Rectangle rectangle, AdornmentSettings settings, boolean fill)
  {
    IAdornment adornment = settings.startAdornment;
    IAdornment savedEndAdornment = settings.style.firstAdornment;
    if (fill)
    {
      // Without fill the border colour is forced to transparent and the style enabled. Other style
      // fields keep the values set here after the call.
      settings.style.borderColor.assign(getBackColor());
    }
    else
    {
      settings.style.borderColor.assign(Color.getTransparent());
      settings.style.isEnabled = true;
    }
    // Paint flag 0x10 hides the style; the location is the bar's own position only for settings
    // flag 0x1 without 0x4, and the origin otherwise.
    settings.style.isVisible = ((paintFlags & 0x10) == 0);
    settings.style.borderType = this.border;
    if (((settings.flags & 0x4) == 0) && ((settings.flags & 0x1) != 0))
      settings.style.location.assign(this.bounds.getLocation());
    else
      settings.style.location.set(0, 0);
    // The dock value is passed in the style's zOrder field.
    settings.style.zOrder = this.dock;
    if (adornment != null)
      adornment.paintWithFlags(part, settings.graphics, rectangle, settings.style, settings);
    settings.style.firstAdornment = savedEndAdornment;
  }

  protected abstract boolean paintBody(int paintFlags, AdornmentSettings settings);

  public void invalidate(boolean relayout)
  {
    // 36 is 0x20 | 0x4: with auto size both the size and the adornment metrics are measured again.
    // The refresh is skipped without a parent or while updateDepth is above 0.
    if (relayout && this.autoSize)
      this.state |= 36;
    if ((this.parent != null) && (this.updateDepth == 0))
      this.parent.refreshDisplay();
  }

  /**
   * Places the bar at the edge of args.bounds for its dock. It shrinks args.bounds, and
   * args.clipBounds when dirty, by the bar. It fills args.outerBounds and args.innerBounds.
   * Returns true when the size came from measuring or auto size.
   */
  protected boolean layout(AdornmentEventArgs args, Size size)
  {
    boolean topOrBottom = isDockedTopOrBottom();
    boolean leftOrRight = isDockedLeftOrRight();
    boolean autoSize = this.autoSize;
    int fixedSize = 0;

    if ((this.state & 0x1) != 0)
    {
      // Bit 0x1 is consumed, so the subclass is asked for a fixed thickness once per queue; a
      // nonzero answer overrides the stored width or height.
      this.state &= -2;
      fixedSize = notifyChange(1, null);
    }

    // A stored thickness of 0 makes this call measure as if auto size were on, using the local
    // autoSize copy; the field is left unchanged.
    if (!this.autoSize && (fixedSize == 0))
    {
      if (topOrBottom)
      {
        if (this.height == 0)
          autoSize = true;
        else
          size.setHeight(this.height);
      }
      else if (leftOrRight)
      {
        if (this.width == 0)
          autoSize = true;
        else
          size.setWidth(this.width);
      }
    }

    if (args.dirty && (this.border != 1))
      args.update();

    // The length is the available length. A fixed thickness is used as is, while a stored one is
    // reduced by the margins and gets them back after re-measuring, so a stored height includes
    // the margins.
    Size totalMargins = getTotalMargins().copy();
    if (topOrBottom)
    {
      size.setWidth(args.bounds.getWidth());
      if (fixedSize != 0)
        size.setHeight(fixedSize);
      else if (!autoSize)
        size.setHeight(size.getHeight() - totalMargins.getHeight());
    }
    else if (leftOrRight)
    {
      size.setHeight(args.bounds.getHeight());
      if (fixedSize != 0)
        size.setWidth(fixedSize);
      else if (!autoSize)
        size.setWidth(size.getWidth() - totalMargins.getWidth());
    }

    IAdornment adornment = args.adornment;

    // Host flag 0x1 forces the adornment metrics to be measured again. Local auto size forces a
    // size measure.
    if ((args.m_flags & 0x1) != 0)
      this.state |= 4;
    if (autoSize)
      this.state |= 32;

    if ((this.state & 0x4) != 0)
      updateAdornment(adornment);
    if ((this.state & 0x2) != 0)
      updateTitleLayout(args.graphics);

    // Taken again because updateAdornment and updateTitleLayout may just have changed the margins
    // and padding.
    totalMargins.assign(getTotalMargins());

    boolean measured = false;
    if ((this.state & 0x20) != 0)
    {
      this.state &= -33;

      // The measure request gets the available length minus the ambient's before/after sizes and
      // the margins; notifyChange(4) lets the subclass write the size it needs.
      ChartLayoutState layoutState = new ChartLayoutState();
      layoutState.bounds.assign(args.bounds);
      Size before = new Size(0, 0);
      Size after = new Size(0, 0);
      if (((this.flags & 0x80) != 0) && (this.parent != null))
        this.parent.layoutAmbient(args.graphics, before, after);

      layoutState.offsetX = this.dock;
      layoutState.offsetY = layoutState.offsetX;

      if (topOrBottom)
        layoutState.size.set(size.getWidth() - before.getWidth() - after.getWidth(), size.getHeight());
      else if (leftOrRight)
        layoutState.size.set(size.getWidth(), size.getHeight() - before.getHeight() - after.getHeight());

      layoutState.size.setWidth(layoutState.size.getWidth() - totalMargins.getWidth());
      layoutState.size.setHeight(layoutState.size.getHeight() - totalMargins.getHeight());

      layoutState.minimumSize.assign(layoutState.size);
      layoutState.graphics = args.graphics;
      layoutState.clipped = ((args.m_flags & 0x1000) != 0);
      notifyChange(4, layoutState);
      // Example for a top bar: measured height 20, margins height 6 and converted reserved space 4
      // give a bar height of 30. The width is never below titleSpan.
      layoutState.size.setWidth(MathHelper.max(layoutState.size.getWidth(), this.titleSpan));
      int reserved = this.parent.getDisplayWidth(this.reservedSpace);
      if (topOrBottom)
        size.setHeight(layoutState.size.getHeight() + totalMargins.getHeight() + reserved);
      else if (leftOrRight)
        size.setWidth(layoutState.size.getWidth() + totalMargins.getWidth() + reserved);
      measured = true;
    }
    else if (autoSize)
    {
      // Auto size with no pending measure keeps the thickness passed in.
      measured = true;
    }
    else if (topOrBottom)
    {
      // A fixed size gets the margins back. Example: stored height 50 with margins 6 went to 44
      // above and is 50 again here.
      size.setHeight(size.getHeight() + totalMargins.getHeight());
    }
    else if (leftOrRight)
    {
      size.setWidth(size.getWidth() + totalMargins.getWidth());
    }

    // fullSize keeps the unclamped size for barBounds while size is clamped to the available
    // bounds. Example: a needed height of 120 in bounds of height 100 gives outer height 100 and
    // barBounds height 120.
    Size fullSize = size.copy();
    size.setWidth(MathHelper.min(size.getWidth(), args.bounds.getWidth()));
    size.setHeight(MathHelper.min(size.getHeight(), args.bounds.getHeight()));
    args.innerBounds.setSize(size);

    int x = args.bounds.getX();
    int y = args.bounds.getY();

    if (topOrBottom)
    {
      int barHeight = size.getHeight();
      int edge;
      // A bottom bar sits at the bottom edge and bounds keep their top; a top bar pushes bounds
      // down by its height. edge records the clip's far side for the snap case.
      if (this.dock == 3)
      {
        y = args.bounds.getBottom() - barHeight;
        edge = args.bounds.getY() - args.clipBounds.getY();
      }
      else
      {
        edge = args.clipBounds.getBottom();
        args.bounds.setY(args.bounds.getY() + barHeight);
        // When dirty, the clip moves by the bar height minus adornmentExtent. Example: a bar of 40
        // with extent 6 moves it 34. With flag 0x10 it snaps to the new bounds instead.
        if (args.dirty)
        {
          if ((this.flags & 0x10) != 0)
            args.clipBounds.setY(args.bounds.getY());
          else
            args.clipBounds.setY(args.clipBounds.getY() + (barHeight - this.adornmentExtent));
        }
      }
      args.bounds.setHeight(args.bounds.getHeight() - barHeight);
      if (args.dirty)
      {
        if ((this.flags & 0x10) != 0)
        {
          if (this.dock == 1)
            args.clipBounds.setHeight(edge - args.clipBounds.getY());
          else
            args.clipBounds.setHeight(args.bounds.getHeight() + edge);
        }
        else
        {
          args.clipBounds.setHeight(args.clipBounds.getHeight() - (barHeight - this.adornmentExtent));
        }
      }
    }
    else if (leftOrRight)
    {
      int barWidth = size.getWidth();
      int edge;
      // Same as the top/bottom branch, along x: a right bar sits at the right edge and a left bar
      // pushes bounds right.
      if (this.dock == 2)
      {
        x = args.bounds.getRight() - barWidth;
        edge = args.bounds.getX() - args.clipBounds.getX();
      }
      else
      {
        edge = args.clipBounds.getRight();
        args.bounds.setX(args.bounds.getX() + barWidth);
        if (args.dirty)
        {
          if ((this.flags & 0x10) != 0)
            args.clipBounds.setX(args.bounds.getX());
          else
            args.clipBounds.setX(args.clipBounds.getX() + (barWidth - this.adornmentExtent));
        }
      }
      args.bounds.setWidth(args.bounds.getWidth() - barWidth);
      if (args.dirty)
      {
        if ((this.flags & 0x10) != 0)
        {
          if (this.dock == 0)
            args.clipBounds.setWidth(edge - args.clipBounds.getX());
          else
            args.clipBounds.setWidth(args.bounds.getWidth() + edge);
        }
        else
        {
          args.clipBounds.setWidth(args.clipBounds.getWidth() - (barWidth - this.adornmentExtent));
        }
      }
    }

    int contentX = x;
    int contentY = y;

    // Only border 1 insets the inner rectangle by the margins; other borders take theirs during
    // paint.
    if (this.border == 1)
    {
      args.innerBounds.setHeight(args.innerBounds.getHeight() - (this.margins.getTop() + this.margins.getBottom()));
      args.innerBounds.setWidth(args.innerBounds.getWidth() - (this.margins.getLeft() + this.margins.getRight()));
      contentY += this.margins.getTop();
      contentX += this.margins.getLeft();
    }
    args.outerBounds.setLocation(new Point(x, y));
    args.outerBounds.setSize(size);
    args.innerBounds.setLocation(new Point(contentX, contentY));

    // barBounds keeps the full unclamped size, so paintContent shrinks the host area by what the
    // bar asked for, not by what fitted.
    this.barBounds.setLocation(args.outerBounds.getLocation());
    this.barBounds.setSize(fullSize);

    this.bounds.assign(args.innerBounds);

    return measured;
  }

  protected void dispose(boolean disposing)
  {
    // Disposes the titles whatever disposing is; the titles field keeps its reference.
    if (this.titles != null)
      ((Disposable)this.titles).dispose();
  }

  private void updateBounds()
  {
    // Does nothing without a parent, which is why the resets in the constructor push nothing.
    if (this.parent != null)
      this.parent.setToolBarBounds(this.bounds.copy());
  }

  /** IDisplayAmbient's colour at index: the ambient colour (getAmbientColor). */
  public Color getDisplayColor(int index)
  {
    return getAmbientColor(index);
  }

  public Color getAmbientColor(int index)
  {
    // Requires a parent, like getDisplayWidth, which converts reservedSpace into display units.
    return this.parent.getDisplayColor(index);
  }

  public int getDisplayWidth(int value)
  {
    return this.parent.getDisplayWidth(value);
  }

  public void refreshDisplay()
  {
    if (this.parent != null)
      this.parent.refreshDisplay();
  }

  public void layoutToolBar()
  {
    updateBounds();
  }

  public void setToolBarBounds(Rectangle rectangle)
  {
    // Bounds from a nested ambient are passed straight up to this bar's parent.
    applyFrameBounds(rectangle.copy());
  }

  protected void savePropertyValues()
  {
    // Only the titles take part; the bar's own properties are handled by propertyManager at the
    // level above.
    createPropertyContext().save(this.propertyManager);
  }

  protected void loadPropertyValues()
  {
    createPropertyContext().load(this.propertyManager);
  }

  public void applyFrameBounds(Rectangle rectangle)
  {
    if (this.parent != null)
      this.parent.setToolBarBounds(rectangle.copy());
  }

  private boolean shouldSerializeAutoSize()
  {
    // Asks propertyManager whether key 6 (AutoSize) is marked modified; the other shouldSerialize
    // methods do the same for their own keys.
    return this.propertyManager.isModified(6);
  }

  public void resetAutoSize()
  {
    // Unlike setAutoSize, this does not touch state bit 0x20.
    this.autoSize = (Boolean)this.propertyManager.resetValue(6, Boolean.valueOf(true));
    updateBounds();
  }

  private boolean ShouldSerializeBackColor()
  {
    return this.propertyManager.isModified(1);
  }

  public void resetBackColor()
  {
    this.backColor.assign((Color)this.propertyManager.resetValue(1, Color.EMPTY.copy()));
    updateBounds();
  }

  private boolean shouldSerializeBorder()
  {
    return this.propertyManager.isModified(2);
  }

  public void resetBorder()
  {
    // Does not call updatePlotFlags, so flag 0x40 keeps its old value until something recomputes
    // it, as restoreState does after reading.
    this.border = (Integer)this.propertyManager.resetValue(2, Integer.valueOf(getDefaultBorder()));
    updateBounds();
  }

  private boolean shouldSerializeDock()
  {
    return this.propertyManager.isModified(5);
  }

  public void resetDock()
  {
    // Unlike setDock, this queues no state bits.
    this.dock = (Integer)this.propertyManager.resetValue(5, Integer.valueOf(getDefaultDock()));
    updateBounds();
  }

  private boolean shouldSerializeHeight()
  {
    return this.propertyManager.isModified(8);
  }

  public void resetHeight()
  {
    // The default 0 makes layout measure as if auto size were on.
    this.height = (Integer)this.propertyManager.resetValue(8, Integer.valueOf(0));
    updateBounds();
  }

  private boolean ShouldSerializeVisible()
  {
    return this.propertyManager.isModified(4);
  }

  public void resetVisible()
  {
    this.visible = (Boolean)this.propertyManager.resetValue(4, Boolean.valueOf(getDefaultVisible()));
    updateBounds();
  }

  private boolean ShouldSerializeWidth()
  {
    return this.propertyManager.isModified(7);
  }

  public void resetWidth()
  {
    this.width = (Integer)this.propertyManager.resetValue(7, Integer.valueOf(0));
    updateBounds();
  }

  private boolean shouldSerializeZOrder()
  {
    return this.propertyManager.isModified(3);
  }

  public void resetZOrder()
  {
    this.zOrder = (Integer)this.propertyManager.resetValue(3, Integer.valueOf(getDefaultZOrder()));
    updateBounds();
  }

  protected void readProperties(IPersistReader reader)
  {
    PersistState persistState = new PersistState(reader, false);

    // Bit 0x200 is cleared before anything else, so it is gone even when reading is suppressed.
    clearPendingState(persistState);

    if (persistState.isSuppressed())
      return;

    this.propertyManager.beginRead(reader);

    int i = (reader.getStyle() & 0x2) != 0 ? 1 : 0;
    // When reader style bit 0x1 is clear, every property not found is reset to its default. When
    // it is set, missing properties keep their current values.
    int j = (reader.getStyle() & 0x1) == 0 ? 1 : 0;

    boolean titlesRead = false;
    // Titles are read only while flag 0x4 is set, as writeProperties also requires. The current
    // titles are passed so the reader can fill them.
    if ((this.propertyManager.canRead(reader, 0)) && ((this.flags & 0x4) != 0))
    {
      IPersistReader.CollectionProperty titlesProperty = new IPersistReader.CollectionProperty("Titles", this.titles, Type.of(TitleCollection.class), Type.of(TitleDockable.class), titlesRead);
      ICollection collection = reader.readCollection(titlesProperty);
      titlesRead = titlesProperty.found;
      TitleCollection readTitles = (TitleCollection)(Object)collection;
      if (titlesRead)
        this.titles = (TitleCollection)this.propertyManager.setValue(readTitles, 0);
    }
    // A missing Titles entry resets titles to null, which turns off title layout.
    if ((j != 0) && !titlesRead)
      this.titles = (TitleCollection)this.propertyManager.resetValue(0, null);

    boolean backColorRead = false;
    if (this.propertyManager.canRead(reader, 1))
    {
      Color color = new Color().copy();
      backColorRead = reader.readColor("BackColor", color);
      if (backColorRead)
        this.backColor.assign((Color)this.propertyManager.setValue(color.copy(), 1));
    }
    if ((j != 0) && !backColorRead)
      resetBackColor();

    boolean borderRead = false;
    if (this.propertyManager.canRead(reader, 2))
    {
      // The enum is read as a long and narrowed to int; the border is set only when the entry was
      // found.
      IPersistReader.EnumProperty borderProperty = new IPersistReader.EnumProperty("Border", Type.of(DockBorder.Underlying.class), borderRead);
      long value = reader.readEnum(borderProperty);
      borderRead = borderProperty.found;
      int border = (int)value;
      if (borderRead)
        this.border = (Integer)this.propertyManager.setValue(Integer.valueOf(border), 2);
    }
    if ((j != 0) && !borderRead)
      resetBorder();

    boolean zOrderRead = false;
    if (this.propertyManager.canRead(reader, 3))
    {
      IPersistReader.IntProperty zOrderProperty = new IPersistReader.IntProperty("ZOrder", 0);
      boolean read = reader.readInt(zOrderProperty);
      int value = zOrderProperty.value;
      zOrderRead = read;
      if (zOrderRead)
        this.zOrder = (Integer)this.propertyManager.setValue(Integer.valueOf(value), 3);
    }
    if ((j != 0) && !zOrderRead)
      resetZOrder();

    boolean visibleRead = false;
    if (this.propertyManager.canRead(reader, 4))
    {
      IPersistReader.BooleanProperty visibleProperty = new IPersistReader.BooleanProperty("Visible", false);
      boolean read = reader.readBoolean(visibleProperty);
      boolean value = visibleProperty.value;
      visibleRead = read;
      if (visibleRead)
        this.visible = (Boolean)this.propertyManager.setValue(Boolean.valueOf(value), 4);
    }
    if ((j != 0) && !visibleRead)
      resetVisible();

    boolean dockRead = false;
    if (this.propertyManager.canRead(reader, 5))
    {
      IPersistReader.EnumProperty dockProperty = new IPersistReader.EnumProperty("Dock", Type.of(DockArea.Underlying.class), dockRead);
      long value = reader.readEnum(dockProperty);
      dockRead = dockProperty.found;
      int dock = (int)value;
      if (dockRead)
        this.dock = (Integer)this.propertyManager.setValue(Integer.valueOf(dock), 5);
    }
    if ((j != 0) && !dockRead)
      resetDock();

    boolean autoSizeRead = false;
    // AutoSize is read before Width and Height because these two are read only when auto size is
    // off; reading them first would use the old value.
    if (this.propertyManager.canRead(reader, 6))
    {
      IPersistReader.BooleanProperty autoSizeProperty = new IPersistReader.BooleanProperty("AutoSize", false);
      boolean read = reader.readBoolean(autoSizeProperty);
      boolean value = autoSizeProperty.value;
      autoSizeRead = read;
      if (autoSizeRead)
        this.autoSize = (Boolean)this.propertyManager.setValue(Boolean.valueOf(value), 6);
    }
    if ((j != 0) && !autoSizeRead)
      resetAutoSize();

    boolean widthRead = false;
    if ((this.propertyManager.canRead(reader, 7)) && (!this.autoSize))
    {
      IPersistReader.IntProperty widthProperty = new IPersistReader.IntProperty("Width", 0);
      boolean read = reader.readInt(widthProperty);
      int value = widthProperty.value;
      widthRead = read;
      if (widthRead)
        this.width = (Integer)this.propertyManager.setValue(Integer.valueOf(value), 7);
    }
    if ((j != 0) && !widthRead)
      resetWidth();

    boolean heightRead = false;
    if ((this.propertyManager.canRead(reader, 8)) && (!this.autoSize))
    {
      IPersistReader.IntProperty heightProperty = new IPersistReader.IntProperty("Height", 0);
      boolean read = reader.readInt(heightProperty);
      int value = heightProperty.value;
      heightRead = read;
      if (heightRead)
        this.height = (Integer)this.propertyManager.setValue(Integer.valueOf(value), 8);
    }
    if ((j != 0) && !heightRead)
      resetHeight();

    // Runs after all properties are read, so the state bits and flags match the values just
    // loaded.
    restoreState(reader);
  }

  private void notifyVisibilityChanged()
  {
    // Subclass notification, then parent refresh, then listeners, so listeners see the updated
    // layout state.
    notifyChange(11, com.belnevo.sfxnet.System.Boolean.valueOf(this.visible));
    invalidate(false);
    raiseChanged(EventArgs.EMPTY);
  }

  protected void raiseChanged(EventArgs args)
  {
    // Handlers get this bar as sender and the given arguments; with no handlers nothing happens.
    if (this.changed != null)
      this.changed.Invoke(new Object[] { this, args });
  }

  public void applyProperties(ChartItem item, int level, int index, boolean value)
  {
    setPropertyValue(item, level, index, value);
  }

  protected void setPropertyValue(ChartItem item, int level, int index, boolean value)
  {
    // The bar's own values are applied at this level; the titles go one level deeper, at index 0.
    this.propertyManager.apply(item, level, index);
    createPropertyContext().apply(this.propertyManager, item, level + 1, 0, value);
  }

  public String getString(String key)
  {
    return this.parent.getString(key);
  }

  public void applyMargins(Rectangle rectangle, boolean includeBorder)
  {
    // The border margins are removed only on request; the content padding is always removed.
    if (includeBorder)
      this.margins.applyTo(rectangle);
    this.contentPadding.applyTo(rectangle);
  }

  public void dispose()
  {
    dispose(true);
  }

  protected void restorePropertyState(PropertyManagerState propertyState)
  {
    // The incoming changed and removed values are dropped: both are set to false before the titles
    // visit, and the visit's modified and complete results replace them.
    this.propertyManager.collect(propertyState.node, propertyState.level, propertyState.index);
    propertyState.removed = false;
    propertyState.changed = propertyState.removed;

    com.belnevo.server.internal.PropertyManager.PropertyState.PropertyBatchVisit batchVisit = new com.belnevo.server.internal.PropertyManager.PropertyState.PropertyBatchVisit(this.propertyManager, propertyState.node, propertyState.level + 1, 0, propertyState.dirty, propertyState.changed, propertyState.removed);

    createPropertyContext().collect(batchVisit);

    propertyState.changed = batchVisit.modified;
    propertyState.removed = batchVisit.complete;
  }

  public void collectProperties(IPropertyManagerContainer.PropertyManagerArgs args)
  {
    // args.recursive goes in as dirty, and modified and complete come back from changed and
    // removed.
    PropertyManagerState propertyState = new PropertyManagerState(args.node, args.level, args.index, args.recursive, args.modified, args.complete);

    restorePropertyState(propertyState);

    args.modified = propertyState.changed;
    args.complete = propertyState.removed;
  }

  public void onLoad()
  {
    loadPropertyValues();
  }

  public void onSave()
  {
    savePropertyValues();
  }

  public void read(IPersistReader reader)
  {
    readProperties(reader);
  }

  public void write(IPersistWriter writer)
  {
    writeProperties(writer);
  }

  protected void writeProperties(IPersistWriter writer)
  {
    boolean skipped = 0 != 0;
    if (!skipped)
    {
      // Writes in the same key order and under the same conditions that readProperties uses:
      // Titles needs flag 0x4, and Width and Height are written only when auto size is off.
      this.propertyManager.beginWrite(writer);

      int i = (writer.getStyle() & 0x2) != 0 ? 1 : 0;

      if ((this.propertyManager.canWrite(writer, 0)) && ((this.flags & 0x4) != 0))
        writer.writeCollection("Titles", this.titles, Type.of(TitleCollection.class), Type.of(TitleDockable.class));
      if (this.propertyManager.canWrite(writer, 1))
        writer.writeColor("BackColor", this.backColor.copy());
      if (this.propertyManager.canWrite(writer, 2))
        writer.writeEnum("Border", this.border, Type.of(DockBorder.Underlying.class));
      if (this.propertyManager.canWrite(writer, 3))
        writer.writeInt("ZOrder", this.zOrder);
      if (this.propertyManager.canWrite(writer, 4))
        writer.writeBoolean("Visible", this.visible);
      if (this.propertyManager.canWrite(writer, 5))
        writer.writeEnum("Dock", this.dock, Type.of(DockArea.Underlying.class));
      if (this.propertyManager.canWrite(writer, 6))
        writer.writeBoolean("AutoSize", this.autoSize);
      if ((this.propertyManager.canWrite(writer, 7)) && (!this.autoSize))
        writer.writeInt("Width", this.width);
      if ((this.propertyManager.canWrite(writer, 8)) && (!this.autoSize))
        writer.writeInt("Height", this.height);
    }
  }

  // Adds the handler with a compare-and-exchange retry loop.
  public void addChanged(EventHandler handler)
  {
    EventHandler current = this.changed;
    EventHandler expected;
    // The loop retries when another thread changed the handler between the read and the exchange:
    // compareExchange returns the value it found, and the loop ends only when that equals the
    // value the combination was built from.
    do
    {
      expected = current;
      EventHandler combined = (EventHandler)com.belnevo.sfxnet.internal.MethodDelegate.Combine(expected, handler);
      Interlocked.CompareExchangeArgs exchange = new Interlocked.CompareExchangeArgs(this.changed, combined, expected);
      EventHandler previous = (EventHandler)Interlocked.compareExchange(exchange);
      this.changed = (EventHandler)exchange.location;
      current = previous;
    }
    while (current != expected);
  }

  // Removes the handler with a compare-and-exchange retry loop.
  public void removeChanged(EventHandler handler)
  {
    EventHandler current = this.changed;
    EventHandler expected;
    do
    {
      expected = current;
      // Same retry scheme as addChanged, with the handler removed from the list instead of added.
      EventHandler remaining = (EventHandler)com.belnevo.sfxnet.internal.MethodDelegate.Remove(expected, handler);
      Interlocked.CompareExchangeArgs exchange = new Interlocked.CompareExchangeArgs(this.changed, remaining, expected);
      EventHandler previous = (EventHandler)Interlocked.compareExchange(exchange);
      this.changed = (EventHandler)exchange.location;
      current = previous;
    }
    while (current != expected);
  }

  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    // initializeFields replaces the value-type fields and propertyManager with fresh instances,
    // discarding anything they held, including the names passed to propertyManager.initialize.
    initializeFields();
  }

  public void initializeFields()
  {
    this.backColor = new Color();
    this.margins = new Padding();
    this.bounds = new Rectangle();
    this.plotArea = new Rectangle();
    this.barBounds = new Rectangle();
    this.minimumSize = new Size();
    this.contentPadding = new Padding();
    this.propertyManager = new com.belnevo.server.internal.PropertyManager();
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
  {
    // Value-type fields are written into this object's own instances with assign. parent, frame,
    // titles and changed are shared with the source, and propertyManager is copied through
    // copyFrom.
    super._shallowCopyFrom((DockableBar)object);
    DockableBar source = (DockableBar)object;

    this.parent = source.parent;
    this.autoSize = source.autoSize;
    this.backColor.assign(source.backColor);
    this.ambientId = source.ambientId;
    this.adornmentExtent = source.adornmentExtent;
    this.flags = source.flags;
    this.border = source.border;
    this.margins.assign(source.margins);
    this.dock = source.dock;
    this.reservedSpace = source.reservedSpace;
    this.frame = source.frame;
    this.height = source.height;
    this.updateDepth = source.updateDepth;
    this.titleSpan = source.titleSpan;
    this.bounds.assign(source.bounds);
    this.plotArea.assign(source.plotArea);
    this.barBounds.assign(source.barBounds);
    this.minimumSize.assign(source.minimumSize);
    this.state = source.state;
    this.contentPadding.assign(source.contentPadding);
    this.titles = source.titles;
    this.visible = source.visible;
    this.width = source.width;
    this.zOrder = source.zOrder;
    this.propertyManager.copyFrom(source.propertyManager);
    this.changed = source.changed;
    return this;
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }

  /**
   * null until setFrameAmbient. Many members dereference it without a check.
   */
  private IFrameAmbient parent = null;
  private boolean autoSize = false;
  private Color backColor = new Color();
  private int ambientId = 0;
  /**
   * Thickness the adornment adds across the bar, set by updateAdornment and subtracted from how
   * far layout moves the clip.
   */
  private int adornmentExtent = 0;
  /**
   * Bits used here: 0x4 persists titles, 0x8 feeds isAnchored, 0x10 snaps the clip, 0x20 compact,
   * 0x40 reserved space active, 0x80 plot area only, 0x200 set by the constructor and cleared on
   * read.
   */
  private int flags = 0;
  private int border = 0;
  private Padding margins = new Padding();
  private int dock = 0;
  /**
   * In the parent's units; converted with getDisplayWidth before layout and paint use it.
   */
  private int reservedSpace = 0;
  private IFrame frame = null;
  private int height = 0;
  private int updateDepth = 0;
  /**
   * Width the titles need, set by updateTitleLayout.
   */
  private int titleSpan = 0;
  /**
   * Inner bar rectangle from the last layout, pushed to the parent by updateBounds.
   */
  private Rectangle bounds = new Rectangle();
  private Rectangle plotArea = new Rectangle();
  private Rectangle barBounds = new Rectangle();
  private Size minimumSize = new Size();
  /**
   * Pending-work bits: 0x1 fixed-size query, 0x2 title measuring, 0x4 adornment metrics, 0x20 size
   * measuring.
   */
  private int state = 0;
  /**
   * Title padding from updateTitleLayout, counted in getTotalMargins and removed by applyMargins.
   */
  private Padding contentPadding = new Padding();
  private TitleCollection titles = null;
  private boolean visible = false;
  private int width = 0;
  private int zOrder = 0;
  private com.belnevo.server.internal.PropertyManager propertyManager = new com.belnevo.server.internal.PropertyManager();
  private static String[] propertyNames;
  /**
   * Combined handler list changed by addChanged and removeChanged and invoked by raiseChanged.
   */
  private EventHandler changed = null;
}
