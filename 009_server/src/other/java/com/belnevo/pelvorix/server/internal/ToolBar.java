/*
 * Keeps a row or column of tool buttons for a chart bar and lays out, paints and tracks the mouse
 * for them; each ToolBarItem is tied to a command in the MenuHost held in commands. recalcLayout
 * places the items one after another along the bar, sizing each from button extents, measured text
 * or an owner-draw measurement. paintItems then hands each non-empty item rect to the host's
 * command painter, with hot and pushed highlight flags. Mouse handling runs through canSave,
 * canApply and canRevert, which share hotIndex, pressedIndex and hiliteFlags and use -1 for no
 * item; canRevert does nothing unless canApply has set pressedIndex first. Change notifications
 * from the host come back through OnCommandChange, which finds the affected items and repaints
 * them.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.BarEvent;
import com.belnevo.pelvorix.server.internal.Internal.BarFlags;
import com.belnevo.pelvorix.server.internal.Internal.CommandMenuFlags;
import com.belnevo.pelvorix.server.internal.Internal.CommandPaintFlags;
import com.belnevo.pelvorix.server.internal.Internal.ElementColor;
import com.belnevo.pelvorix.server.internal.Internal.HiliteFlags;
import com.belnevo.pelvorix.server.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.server.internal.Internal.PersFlags;
import com.belnevo.pelvorix.server.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DrawTarget;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.Extent;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.MouseArgs;
import com.belnevo.sfxnet.internal.MouseButtons;
import com.belnevo.sfxnet.internal.MouseHandler;
import com.belnevo.sfxnet.internal.ObjectCollection;
import com.belnevo.sfxnet.internal.PenFactory;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.SystemColors;

final public class ToolBar extends BarElement implements Renderer, Updatable, ImageBorderValue, IChartElement, RangeSource, HitTestable, MouseHandler
{
  /**
   * Command host that supplies painter state, fonts, button sizes and commands; layout, painting
   * and hit handling read it without null checks, so it must be set before they run.
   */
  private MenuHost commands = null;
  /**
   * Items in layout order. Null means the bar has no items and isActive is false, while an empty
   * array still counts as active. Placeholders made by fillItems carry command id -1.
   */
  private ToolBarItem[] items = null;
  /**
   * ToolFlags bits: ShowTextOnly, Dirty (read back in loadState to decide whether Items is
   * loaded), Hidden, Vertical (set from the bar orientation), HasSelectors, and Processing (set
   * while canRevert shows a menu).
   */
  private ToolFlags.Underlying flags = new ToolFlags.Underlying();
  /**
   * Index of the item under the pointer, or -1 for none; paintItems adds the On highlight to it,
   * and hitTestIndex starts its search from it.
   */
  private Int32 hotIndex = new Int32(0);
  /**
   * Set equal to hotIndex by canSave after each pointer update.
   */
  private Int32 prevHotIndex = new Int32(0);
  /**
   * Index of the item that accepted a left press in canApply, or -1; canRevert resets it.
   */
  private Int32 pressedIndex = new Int32(0);
  /**
   * Highlight state of the hot item; canSave restarts it at On, and canApply sets On plus Pushed.
   */
  private HiliteFlags.Underlying hiliteFlags = new HiliteFlags.Underlying();
  /**
   * Strip bounds left by layoutItems; canSave tests the pointer's cross-axis coordinate against
   * it.
   */
  private Bounds layoutBounds = new Bounds();
  /**
   * Size of a space measured in the label font by recalcLayout; buildPaintFlags uses half its
   * width as the paint line width.
   */
  private Extent textSize = new Extent();
  private static final int DEFAULT_ITEM_SIZE = 28;
  /**
   * Value that handleBarEvent returns for event code 1.
   */
  private static final Int32 defaultItemSize = new Int32(28);


  /**
   * Passes the legend background element color to the base constructor and starts all three
   * indices at -1. It adds the grabber, interactive-only and paint-background bar flags to the
   * base flags, then sets no dock border, a spacing of 10 and auto sizing.
   */
  public ToolBar()
  {
    super(ElementColor.LegendBackground.mUnderlyingValue);
    this.hotIndex.set(Int32.negate(new Int32(1)));
    this.prevHotIndex.set(Int32.negate(new Int32(1)));
    this.pressedIndex.set(Int32.negate(new Int32(1)));
    setBarFlags(BarFlags.Underlying.or(
      super.getBarFlags(),
      BarFlags.Underlying.or(
                BarFlags.Underlying.or(
                    BarFlags.AdornmentGrabber.mUnderlyingValue,
                    BarFlags.InteractiveOnly.mUnderlyingValue),
        BarFlags.PaintBackground.mUnderlyingValue)));
    setDockBorder(DockBorder.None.mUnderlyingValue);
    setSpacing(new Int32(10));
    setAutoSize(new Boolean(true));
  }

  public ToolBar(ElementOwner owner)
  {
    // The default constructor runs first, so every default is in place before the owner is
    // assigned.
    this();
    ((OwnedElement) this).setOwner(owner);
  }

  /**
   * Reports no hit target object, and getHitType reports the Other type, for any point.
   */
  public com.belnevo.sfxnet.System.Object getHitTarget()
  {
    return ((com.belnevo.sfxnet.System.Object)null);
  }

  public HitType.Underlying getHitType()
  {
    return HitType.Other.mUnderlyingValue;
  }

  @Override
  protected DockBorder.Underlying getDefaultDockBorder()
  {
    return DockBorder.None.mUnderlyingValue;
  }

  @Override
  protected DockArea.Underlying getDefaultDockArea()
  {
    return DockArea.Top.mUnderlyingValue;
  }
  
  public Int32 getItemCount()
  {
    // Reads items.length directly, so the array must not be null here; isActive tells whether it
    // is.
    return new Int32(items.length);
  }

  public Boolean isActive()
  {
    return Array.notEqual(items, (ToolBarItem[])null);
  }

  private Font getFont4()
  {
    // Prefers the command host's font and falls back to the owning chart's font when the host
    // returns null; commands must be set.
    Font font = commands.getFont();
    if (Font.notEqual(font, (Font)null).mValue) 
      return font;
    return getOwnerChart().getFont();
  }

  public Boolean isShowTextOnly()
  {
    return ToolFlags.Underlying.notEqual(
            ToolFlags.Underlying.and(this.flags, ToolFlags.ShowTextOnly.mUnderlyingValue),
            new ToolFlags.Underlying(0));
  }
  /**
   * Sets or clears only the ShowTextOnly bit; nothing is re-laid out here, so sizes change on the
   * next recalcLayout.
   */
  public void setShowTextOnly(Boolean value)
  {
    if (Boolean.not(value).mValue) 
      this.flags = ToolFlags.Underlying.and(
                            this.flags,
                            ToolFlags.Underlying.not(ToolFlags.ShowTextOnly.mUnderlyingValue));
    else 
      this.flags = ToolFlags.Underlying.or(
                            this.flags, 
                            ToolFlags.ShowTextOnly.mUnderlyingValue);
  }

  public CommandCollection getCommandCollection()
  {
    // Returns null when the host is some other MenuHost type.
    return this.commands instanceof CommandCollection ? (CommandCollection)this.commands : (CommandCollection)null;
  }

  public ToolBarItem getItemToolBarItem(Int32 index)
  {
    // Relies on the array's own bounds check; index must lie in 0..count-1.
    return this.items[index.mValue];
  }

  public void setItemToolBarItem(Int32 index, ToolBarItem item)
  {
    // Binds the item to this bar and re-lays out every item, then marks the bar Dirty.
    this.items[index.mValue] = item;
    item.setToolBar(this);
    recalcLayout();
    this.flags = ToolFlags.Underlying.or(this.flags, ToolFlags.Dirty.mUnderlyingValue);
  }

  public MenuHost getCurrentItem()
  {
    return this.commands;
  }

  public void setCurrentItem(MenuHost value)
  {
    this.commands = value;
    // The change handler refers to OnCommandChange by name, as a string, so that method name and
    // this string go together; value must not be null.
    this.commands.addChangeHandler(new KeyInvoker(this, new com.belnevo.sfxnet.System.String("OnCommandChange")));
  }

  @Override
  public com.belnevo.sfxnet.System.String getTypeName()
  {
    return new com.belnevo.sfxnet.System.String("ToolBar");
  }

  private void applyHiddenFlag()
  {
    // Only hides the element when Hidden is set; nothing here makes it visible again.
    if (ToolFlags.Underlying.notEqual(
                ToolFlags.Underlying.and(this.flags, ToolFlags.Hidden.mUnderlyingValue),
                new ToolFlags.Underlying(0)).mValue) 
      super.setVisible(new Boolean(false));
  }

  public Boolean isDirty()
  {
    return (ToolFlags.Underlying.notEqual(
              ToolFlags.Underlying.and(this.flags, ToolFlags.Dirty.mUnderlyingValue),
              new ToolFlags.Underlying(0)));
  }

  public void setDirty(Boolean value)
  {
    if (value.mValue) 
      this.flags = ToolFlags.Underlying.or(this.flags, ToolFlags.Dirty.mUnderlyingValue);
    else 
      this.flags = ToolFlags.Underlying.and(
              this.flags,
              ToolFlags.Underlying.not(ToolFlags.Dirty.mUnderlyingValue));
  }

  public ObjectCollection getBuffer ()
  {
    // Exposes the item array wrapped as a collection.
    return Array.wrap(this.items);
  }

  @Override
  public void loadState(Boolean persistent, StateReader reader)
  {
    super.loadState(persistent.copy(), reader);
    // When the reader flags include User, only the base state is loaded and the toolbar's own
    // values are left as they are.
    if (PersFlags.Underlying.notEqual(
            PersFlags.Underlying.and(reader.getFlags(), PersFlags.User.mUnderlyingValue),
            new PersFlags.Underlying(0)).mValue) 
      return;
    this.flags.set((ToolFlags.Underlying)reader.readValue(new com.belnevo.sfxnet.System.String("Flags"), this.flags.copy(), new ToolFlags.Underlying(0)));
    this.commands = (MenuHost)reader.readObject(new com.belnevo.sfxnet.System.String("Commands"), (com.belnevo.sfxnet.System.Object)this.commands, (com.belnevo.sfxnet.System.String)null, ObjFlags.None.mUnderlyingValue.copy());
    // Items are read only when the Flags value just read carries Dirty, and the current array is
    // passed along to readObject.
    if (ToolFlags.Underlying.notEqual(
          ToolFlags.Underlying.and(this.flags, ToolFlags.Dirty.mUnderlyingValue),
          new ToolFlags.Underlying(0)).mValue) 
    {
      this.items = (ToolBarItem[])(ToolBarItem[])Array.unwrap((Array)reader.readObject(
                  new com.belnevo.sfxnet.System.String("Items"),
                  Array.wrap(this.items),  
                  (com.belnevo.sfxnet.System.String)null, 
                  ObjFlags.Array.mUnderlyingValue.copy())
              );
      // Outside persistent loading, each loaded item is rebound to this bar.
      if (Boolean.not(persistent).mValue) 
        for (ToolBarItem item : this.items)
          item.setToolBar(this);
    }
    // After a non-persistent load, Processing is cleared, the change handler is registered on the
    // possibly replaced host, and layout is redone.
    if (Boolean.not(persistent).mValue) 
    {
      this.flags = ToolFlags.Underlying.and(
                    this.flags, 
                    ToolFlags.Underlying.not(ToolFlags.Processing.mUnderlyingValue));
      this.commands.addChangeHandler(new KeyInvoker(this,
                                    new com.belnevo.sfxnet.System.String("OnCommandChange")));
      recalcLayout();
    }
  }

  public Enumerator getItemsState()
  {
    // Yields an empty enumerator instead of failing when there is no item array.
    if (Array.equal(this.items, (ToolBarItem[])null).mValue) 
      return Array.wrap(new ToolBarItem[0]).getEnumerator();
    return Array.wrap(this.items).getEnumerator();
  }

  @Override
  public HitTestable hitTest(Int32 x, Int32 y)
  {
    // Returns this bar whatever x and y are.
    return this;
  }

  /**
   * Draws each item through the host's painter. One PaintState runs through the whole pass:
   * buildPaintFlags fills it through the context, and after each entry the state that entry leaves
   * behind is copied back, so the next item starts from it. Items with empty rects are skipped,
   * and so are their highlights.
   */
  private void paintItems(Canvas screen, Bounds bounds) 
  {
    PaintState ps = new PaintState();
    CommandPainter2 painter = (CommandPainter2)null;
    CommandPaintFlags.Underlying flags = new CommandPaintFlags.Underlying();
    Bounds effBounds;
    PaintContext ctx;
    
    if (Array.equal(this.items, (ToolBarItem[])null).mValue) 
      return;
    ctx = new PaintContext(ps);
    flags = buildPaintFlags(ctx).copy();
    ps.copyFrom(ctx.state);
    painter = this.commands.getState();
    painter.applyStyle(new Boolean(false), new CommandStyles.Underlying(0));
    for (Int32 index = new Int32(0); (index).mValue < this.items.length; Int32.increment(index)) 
    {
      ToolBarItem item = null;
      CommandPainter2.CommandEntry entry = null;
      HiliteFlags.Underlying theseFlags = HiliteFlags.None.mUnderlyingValue.copy();
      item = this.items[(index).mValue];
      // Works on a copy, so shifting it for this paint leaves the stored layout rect unchanged.
      effBounds = item.rect.copy();
      if (Boolean.not(effBounds.isEmpty()).mValue) 
      {
        // The hot and pressed items get On and Pushed; one index can carry both.
        if (Int32.equal(index, this.hotIndex).mValue) theseFlags = HiliteFlags.Underlying.or(theseFlags, HiliteFlags.On.mUnderlyingValue);
        if (Int32.equal(index, this.pressedIndex).mValue) theseFlags = HiliteFlags.Underlying.or(theseFlags, HiliteFlags.Pushed.mUnderlyingValue);
        // Shifts the item rect by the origin of the paint bounds that onPaint passes in.
        effBounds.offset((bounds.getLocation()).copy());
        entry = new CommandPainter2.CommandEntry(this.commands, screen, effBounds, flags, item.getCommand(), theseFlags, ps, item.getCommandId(), new Int32(0));
        painter.addEntry(entry);
        effBounds.set(entry.bounds);
        ps.copyFrom(entry.state);
      }
    }
    ps.dispose();
  }


  @Override
  protected Boolean onPaint(BarElement.PaintArgs args)
  {
    // Always reports the paint as handled.
    paintItems(args.context.screen, args.context.bounds.copy());
    return new Boolean(true);
  }

  @Override
  protected Int32 handleBarEvent(BarEvent.Underlying knd, com.belnevo.sfxnet.System.Object data)
  {
    // Event code 0 applies the Hidden bit, 1 records the orientation, 2 re-lays out, and 11 asks
    // the owning chart, if it is a ChartBase, to repaint command areas. Only code 1 returns 28;
    // every other path returns 0.
    switch (knd.mValue) 
    {
      case 0:
        applyHiddenFlag();
        break;
      case 1:
        // Vertical is cleared for a horizontal bar and set otherwise; layout, hit testing and
        // painting all branch on it.
        if ((super.isHorizontal()).mValue)
          this.flags = ToolFlags.Underlying.and(
                  this.flags, 
                  ToolFlags.Underlying.not(ToolFlags.Vertical.mUnderlyingValue));
        else
          this.flags = ToolFlags.Underlying.or(this.flags, ToolFlags.Vertical.mUnderlyingValue);
        return ToolBar.defaultItemSize;
      case 2: 
        recalcLayout();
        break;
      case 11: 
        com.belnevo.sfxnet.System.Object obj = (com.belnevo.sfxnet.System.Object)super.getOwnerChart();
        ChartBase chart = obj instanceof ChartBase ? (ChartBase)obj : (ChartBase)null;
        if (com.belnevo.sfxnet.System.Object.notEqual(chart, (ChartBase)null).mValue) 
          chart.repaint(RepaintFlags.CommandsOther.mUnderlyingValue.copy());
        break;
    }
    return new Int32(0);
  }

  public void setHasSelectors()
  {
    // Turns on selector handling in findSelectorIndex and OnCommandChange.
    this.flags = ToolFlags.Underlying.or(
              this.flags, 
              ToolFlags.HasSelectors.mUnderlyingValue);
  }

  public void syncSelectorIndex(IChartCommandState sel, Int32 index)
  {
    // Does nothing for virtual-list selectors. Otherwise it selects index in the child list, and
    // for ChildImage selectors copies the image of the command whose id is the child list entry at
    // that index.
    if ((CommandStyles.Underlying.notEqual(
            CommandStyles.Underlying.and(sel.getStyle(), CommandStyles.VirtualList.mUnderlyingValue),
            new CommandStyles.Underlying(0))).mValue) 
      return;
    Int32List list = sel.getChildList();
    list.setSelectedIndex(index);
    if (CommandStyles.Underlying.notEqual(
              CommandStyles.Underlying.and(sel.getStyle(), CommandStyles.ChildImage.mUnderlyingValue),
              new CommandStyles.Underlying(0))
        .mValue) 
      sel.setImage(this.commands.getItemCommand(list.getItemInt32(index.copy())
                                                    .copy())
                      .getImage());
  }

  public void setIndices(Int32[] indices)
  {
    Int32 indexNew = new Int32(0);
    Int32 limit = new Int32(0);

    // Builds one new item per command id in the given order, then lays them out; an empty array
    // gives an empty but still active bar.
    limit.set(new Int32(indices.length));
    this.items = new ToolBarItem[limit.mValue];
    for (indexNew.set(new Int32(0));
                    indexNew.mValue < limit.mValue; 
                    Int32.increment(indexNew))
    {
	    this.items[indexNew.mValue] = new ToolBarItem(this, indices[indexNew.mValue].copy());
    }
    recalcLayout();
  }

  private void setItems(ToolBarItem[] value)
  {
    // Shared by Clear, removeItems and insertItem: marks the bar Dirty, swaps in the array,
    // re-lays out and invalidates the host.
    this.flags = ToolFlags.Underlying.or(this.flags, ToolFlags.Dirty.mUnderlyingValue);
    this.items = value;
    recalcLayout();
    invalidateHost();
  }

  public void render(Canvas screen, Bounds baseRect)
  {
  }

  private static class PaintContext
  {
    public PaintState state = new PaintState();

    private PaintContext(PaintState value)
    {
      this.state = value;
    }
  }

  private CommandPaintFlags.Underlying buildPaintFlags(PaintContext ctx)
  {
    // Always includes ComboEdit and Toolbar; Horz is added further down when Vertical is clear.
    CommandPaintFlags.Underlying cpFlags = CommandPaintFlags.Underlying.or(
                    CommandPaintFlags.ComboEdit.mUnderlyingValue, 
                    CommandPaintFlags.Toolbar.mUnderlyingValue).copy();
    Color fillBaseColor = getBackgroundColor().copy();
    Color lightColor = new Color();
    Color darkColor = new Color();
    // Light and dark bevel colors are derived from the background color and copied back into
    // lightColor and darkColor.
    LayoutMath.BevelColors bc = new LayoutMath.BevelColors(fillBaseColor, lightColor, darkColor);

    LayoutMath.computeBevelColors(bc);
    lightColor.set(bc.lightColor);
    darkColor.set(bc.darkColor);

    ctx.state.outline = this;
    ctx.state.stroke = new SolidBrush(Color.getStrokeColor().copy());
    ctx.state.fillBrush = (DrawTarget)null;
    ctx.state.hatchBrush = (DrawTarget)null;

    ctx.state.labelFont = getFont4();
    
    // Half the measured space width, so 4 gives 2; it stays 0 until recalcLayout has measured
    // text.
    ctx.state.lineWidth.set(Int32.divide(this.textSize.getWidth(), new Int32(2)));
    
    ctx.state.outlinePen = PenFactory.getDefaultPen();
    ctx.state.solidBrush = new SolidBrush(SystemColors.getMenuTextColor().copy());
    ctx.state.styleKind = new CommandStyles.Underlying(0);
    ctx.state.zOrder = new Int32(0);

    // The bar's ShowTextOnly bit becomes the ShowTextOnly command style for every painted item.
    if (ToolFlags.Underlying.notEqual(
                ToolFlags.Underlying.and(flags, ToolFlags.ShowTextOnly.mUnderlyingValue),
                new ToolFlags.Underlying(0)).mValue) 
      ctx.state.styleKind = CommandStyles.Underlying.or(
                              ctx.state.styleKind, 
                              CommandStyles.ShowTextOnly.mUnderlyingValue);

    if (ToolFlags.Underlying.equal(
      ToolFlags.Underlying.and(flags, ToolFlags.Vertical.mUnderlyingValue),
      new ToolFlags.Underlying(0)).mValue) 
      cpFlags = CommandPaintFlags.Underlying.or(cpFlags, CommandPaintFlags.Horz.mUnderlyingValue);

    return cpFlags;
  }

  private static class LayoutContext
  {
    public Bounds bounds = new Bounds();

    private LayoutContext(Bounds value)
    {
      this.bounds = value;
    }
  }

  // Centers the button strip across the bar and sizes it to one button.
  private void layoutItems(LayoutContext ctx)
  {
    Int32 depth = new Int32(0);
    // Button size and margin come from the host's painter state, so commands must be set.
    Extent selExtent = this.commands.getState().getButtonSize().copy();
    Extent indicatorExtent = this.commands.getState().getMargin().copy();

    // With Vertical clear, the strip is centered vertically and inset from the left by the margin
    // width: a bar height of 40 and a button height of 28 give depth 6, so y moves down by 6.
    // Vertical bars are centered horizontally and inset from the top by the margin height instead.
    if (ToolFlags.Underlying.equal(
                ToolFlags.Underlying.and(this.flags, ToolFlags.Vertical.mUnderlyingValue),
                new ToolFlags.Underlying(0)).mValue) 
    {
      depth.set(Int32.divide(Int32.subtract(ctx.bounds.getHeight(), selExtent.getHeight()), new Int32(2)));
      ctx.bounds.setX(Int32.add(ctx.bounds.getX(), indicatorExtent.getWidth()));
      ctx.bounds.setY(Int32.add(ctx.bounds.getY(), depth));
    } 
    else
    {
      depth.set(Int32.divide(Int32.subtract(ctx.bounds.getWidth(), selExtent.getWidth()), new Int32(2)));
      ctx.bounds.setX(Int32.add(ctx.bounds.getX(), depth));
      ctx.bounds.setY(Int32.add(ctx.bounds.getY(), indicatorExtent.getHeight()));
    }
    // The strip ends up exactly one button in size, and recalcLayout takes its start point and
    // cross-axis extent for the items.
    ctx.bounds.setSize(selExtent);
  }

  /**
   * Positions every item rect along the strip. It returns with the rects unchanged when there are
   * no items, no owning chart, or a bar of zero width or zero height.
   */
  private void recalcLayout()
  {
    ToolBar.LayoutContext ctx;

    if (Array.equal(this.items, (ToolBarItem[])null).mValue) 
      return;

    if (com.belnevo.sfxnet.System.Object.equal(getOwnerChart(), (FontHolderBase)null).mValue) 
      return;

    this.layoutBounds.set(getBounds());
    
    if (Int32.equal(this.layoutBounds.getWidth(), new Int32(0)).mValue || 
          Int32.equal(this.layoutBounds.getHeight(), new Int32(0)).mValue) 
      return;

    ctx = new LayoutContext(layoutBounds);
    layoutItems(ctx);
    
    // layoutBounds keeps the one-button strip for canSave's pointer test.
    this.layoutBounds.set(ctx.bounds);

    Bounds bounds = this.layoutBounds.copy();
    Int32 size = new Int32(0);
    Extent textExt = new Extent(new Int32(0), new Int32(0));
    GraphicsHandle gHdc = (GraphicsHandle)null;
    // Read once before the loop; commands must be set.
    Int32 defaultButtonWidth = this.commands.getState().getDefaultButtonWidth().copy();
    Int32 selWidth = this.commands.getState().getSelectorWidth().copy();
    Boolean showText = (Boolean)(ToolFlags.Underlying.notEqual(
                    ToolFlags.Underlying.and(this.flags, ToolFlags.ShowTextOnly.mUnderlyingValue),
                    new ToolFlags.Underlying(0)).copy());
    Font font = (Font)null;
    Int32 textPad = new Int32(0);

    for (ToolBarItem item : this.items)
    {
      IChartCommandState chartCmd = item.getCommand();
      if (com.belnevo.sfxnet.System.Object.notEqual(chartCmd, (IChartCommandState)null).mValue) 
      {
        Int32 cmdTextHeight = new Int32(0);
        Boolean isFixed = null;
        
        // Despite its name this holds the command's image index; show-text mode forces it to -1,
        // so every command is treated as having no image.
        cmdTextHeight.set(chartCmd.getImageIndex());
        if (showText.mValue) 
          cmdTextHeight.set(Int32.negate(new Int32(1)));
        // A fixed size applies when the command has an image or prefers one, and its own style is
        // not ShowTextOnly. For example, image index 3 with no ShowTextOnly style gives a fixed
        // size, while image index -1 without PreferImage goes on to text measuring.
        isFixed = new Boolean(!new Boolean(Int32.equal(cmdTextHeight, Int32.negate(new Int32(1))).mValue && 
              CommandStyles.Underlying.equal(
                      CommandStyles.Underlying.and(chartCmd.getStyle(), CommandStyles.PreferImage.mUnderlyingValue),
                      new CommandStyles.Underlying(0)).mValue).mValue &&
            !CommandStyles.Underlying.notEqual(
                      CommandStyles.Underlying.and(chartCmd.getStyle(), CommandStyles.ShowTextOnly.mUnderlyingValue),
                      new CommandStyles.Underlying(0)).mValue);

        if (isFixed.mValue) 
        {
          // Fixed items take the strip's button width on a horizontal bar and its height on a
          // vertical one.
          if (ToolFlags.Underlying.equal(
                  ToolFlags.Underlying.and(this.flags, ToolFlags.Vertical.mUnderlyingValue),
                  new ToolFlags.Underlying(0)).mValue) 
            size.set(bounds.getWidth());
          else
            size.set(bounds.getHeight());
        }
        else
        {
          // Graphics, font, space size and padding are set up once, at the first item that needs
          // measuring, and reused for the rest of the loop.
          if (GraphicsHandle.equal(gHdc, (GraphicsHandle)null).mValue) 
          {
            gHdc = BarElement.getMetrics().createGraphics();
            font = getFont4();
            this.textSize.set(gHdc.measureString(new com.belnevo.sfxnet.System.String(" "), font).getSize());
            // The padding is the width of W, halved unless show-text mode is on: a W 12 wide gives
            // a pad of 6.
            textPad.set(gHdc.measureString(new com.belnevo.sfxnet.System.String("W"), font).getSize().getWidth());
            if (Boolean.not(showText).mValue) 
              textPad = Int32.divide(textPad, new Int32(2));
          }
          
          if (CommandStyles.Underlying.notEqual(
                    CommandStyles.Underlying.and(chartCmd.getStyle(), CommandStyles.OwnerDraw.mUnderlyingValue),
                    new CommandStyles.Underlying(0)).mValue) 
          {
            // Owner-drawn items are measured by an ItemMeasure installed as the host's handler,
            // using the command id or, for ChildImage commands, the id of the selected child.
            Int32 childIndex = chartCmd.getCommandId().copy();
            ItemMeasure measure = (ItemMeasure)null;

            if (CommandStyles.Underlying.notEqual(
                        CommandStyles.Underlying.and(chartCmd.getStyle(), CommandStyles.ChildImage.mUnderlyingValue),
                        new CommandStyles.Underlying(0)).mValue) 
              childIndex = chartCmd.getChildList().getItemInt32(chartCmd.getChildList().getSelectedIndex().copy()).copy();
                                        
            measure = new ItemMeasure(gHdc, font, childIndex.copy(), new Int32(0));
            commands.setHandler(measure);
            if (ToolFlags.Underlying.equal(ToolFlags.Underlying.and(this.flags, ToolFlags.Vertical.mUnderlyingValue),
                                          new ToolFlags.Underlying(0)).mValue) 
              size.set(measure.getWidth());
            else
              size.set(measure.getHeight());
          } 
          else
          {
            // Text items measure their label: text 40 wide plus a pad of 6 gives 46, and the same
            // expression is used for both orientations.
            textExt.set(gHdc.measureString(chartCmd.getText(), font).getSize());
            size.set(Int32.add(textExt.getWidth(), textPad));
          }
        }
        // Selector commands get extra room for the selector, except in show-text mode: 46 plus a
        // selector width of 10 gives 56.
        if (CommandStyles.Underlying.notEqual(
                  CommandStyles.Underlying.and(chartCmd.getStyle(), CommandStyles.Selector.mUnderlyingValue),
                  new CommandStyles.Underlying(0)).mValue && 
            Boolean.not(showText).mValue) 
            size.set(Int32.add(size, selWidth));
      } else
        size.set(defaultButtonWidth);
      // On a horizontal bar the items run left to right, each as tall as the strip and starting
      // one unit past the previous item's right edge; on a vertical bar they stack downward, one
      // unit past each bottom edge.
      if (ToolFlags.Underlying.equal(
                ToolFlags.Underlying.and(this.flags, ToolFlags.Vertical.mUnderlyingValue),
                new ToolFlags.Underlying(0)).mValue) 
      {
        item.rect.setBounds(bounds.getX().copy(), bounds.getY().copy(), size.copy(), bounds.getHeight().copy());
        bounds.setX(Int32.add(item.rect.getRight(), new Int32(1)));
      } else
      {
        item.rect.setBounds(bounds.getX().copy(), bounds.getY().copy(), bounds.getWidth().copy(), size.copy());
        bounds.setY(Int32.add(item.rect.getBottom(), new Int32(1)));
      }
    }
    // The graphics exist only if some item needed measuring, so they are disposed only then.
    if (GraphicsHandle.notEqual(gHdc, (GraphicsHandle)null).mValue) 
      gHdc.dispose();
  }

  /**
   * Puts placeholder items with command id -1 into nCount slots starting at nStart; the loop also
   * advances the caller's nStart object.
   */
  private void fillItems(ToolBarItem[] items, Int32 nStart, Int32 nCount)
  {
    Int32 index = new Int32(0);

    for (index.set(new Int32(0));
                    index.mValue < nCount.mValue; 
                    Int32.increment(index), Int32.increment(nStart))
      items[nStart.mValue] = new ToolBarItem(this, Int32.negate(new Int32(1)).copy());
  }

  /**
   * canSave passes in the hot index and highlight flags from before its update. When either has
   * changed, this repaints the old hot item and the current one, skipping whichever is -1.
   */
  private void updateHilite(Int32 indexNew, HiliteFlags.Underlying valueNew)
  {
    if (Int32.notEqual(this.hotIndex, indexNew).mValue || HiliteFlags.Underlying.notEqual(this.hiliteFlags, valueNew).mValue) 
    {
      if (Int32.notEqual(indexNew, Int32.negate(new Int32(1))).mValue) 
        repaintItem(indexNew.copy());
      if (Int32.notEqual(this.hotIndex, Int32.negate(new Int32(1))).mValue) 
        repaintItem(this.hotIndex.copy());
    }
  }

  /**
   * Carries a command id in startIndex and a sub index in searchCount into findSelectorIndex, and
   * brings the matched child position back in foundIndex.
   */
  private static class ItemSearch
  {
    public Int32 startIndex = new Int32(0);
    public Int32 searchCount = new Int32(0);
    public Int32 foundIndex = new Int32(0);

    private ItemSearch(Int32 start, Int32 count, Int32 found)
    {
      this.startIndex.set(start);
      this.searchCount.set(count);
      // Keeps the passed object itself rather than a copy, so writes to foundIndex reach the
      // caller's variable.
      this.foundIndex = found;
    }
  }

  /**
   * Returns the position of the first item that matches, either because its command id equals
   * search.startIndex or, when HasSelectors is set, because it is a selector whose child list
   * contains search.searchCount; in that second case the child position goes into foundIndex. Both
   * results are -1 when nothing matches or there is no item array.
   */
  private Int32 findSelectorIndex(ItemSearch search)
  {
    Int32 keyIndex = new Int32(0);
    Int32 itemCount = new Int32(0);
    Int32 index = new Int32(0);
    Int32 searchCount = new Int32(0);
    Boolean hasSelectors = new Boolean(false);
    IChartCommandState chartCommand = (IChartCommandState)null;

    search.foundIndex.set(Int32.negate(new Int32(1)));
    if (Array.equal(this.items, (ToolBarItem[])null).mValue) 
      return Int32.negate(new Int32(1));

    itemCount.set(new Int32(items.length));
    hasSelectors.set(ToolFlags.Underlying.notEqual(
            ToolFlags.Underlying.and(this.flags, ToolFlags.HasSelectors.mUnderlyingValue),
            new ToolFlags.Underlying(0)));
    // Without selectors, the search object's sub index is overwritten with -1 and only exact
    // command id matches count.
    if (Boolean.not(hasSelectors).mValue) 
      search.searchCount.set(Int32.negate(new Int32(1)));
    for (keyIndex.set(new Int32(0)); 
                                  keyIndex.mValue < itemCount.mValue; 
                                  Int32.increment(keyIndex))
    {
    	index.set(this.items[keyIndex.mValue].getCommandId());
      // Placeholder items from fillItems carry -1 and are never matched.
      if (Int32.equal(index, Int32.negate(new Int32(1))).mValue) 
        continue;

      if (Int32.equal(index, search.startIndex).mValue) 
        return keyIndex;

      if (hasSelectors.mValue) 
      {
        chartCommand = this.commands.getCommand(index.copy());
          if ((CommandStyles.Underlying.notEqual(
                  CommandStyles.Underlying.and(chartCommand.getStyle(), CommandStyles.Selector.mUnderlyingValue),
                  new CommandStyles.Underlying(0)).mValue)) 
          {
            searchCount.set(chartCommand.getChildList().indexOf(search.searchCount.copy()));
            if (Int32.notEqual(searchCount, Int32.negate(new Int32(1))).mValue) 
            {
              search.foundIndex.set(searchCount);
              return keyIndex;
            }
          }
      }
    }

    return Int32.negate(new Int32(1));
  }

  /**
   * Finds the item containing the point, or returns -1. With no hot item it scans every item;
   * otherwise it tests the hot item first and then walks away from it in one direction.
   */
  private Int32 hitTestIndex(Int32 x, Int32 y)
  {
    Int32 counter = new Int32(0);
    Int32 xy = new Int32(0);
    Int32 topHot = new Int32(0);
    ToolBarItem item = (ToolBarItem)null;

    topHot.set(new Int32(this.items.length));
    // xy is the coordinate along the run of items: x on a horizontal bar, y on a vertical one.
    if (ToolFlags.Underlying.equal(
                ToolFlags.Underlying.and(this.flags, ToolFlags.Vertical.mUnderlyingValue),
                new ToolFlags.Underlying(0)).mValue) 
      xy.set(x);
    else
      xy.set(y);

    if (Int32.equal(this.hotIndex, Int32.negate(new Int32(1))).mValue) {
      for (counter.set(new Int32(0)); 
                                    counter.mValue < topHot.mValue; 
                                    Int32.increment(counter))
      {
          item = this.items[counter.mValue];
          if (item.rect.contains(x.copy(), y.copy()).mValue) 
              return counter;
      }
    }
    else
    {
      Boolean forward = new Boolean(false);
    
      counter.set(this.hotIndex);
      item = this.items[counter.mValue];
      if (item.rect.contains(x.copy(), y.copy()).mValue) 
        return counter;
      // forward is true when the point lies before the hot item's leading edge; the loop then
      // steps to lower indices, and otherwise to higher ones.
      if (ToolFlags.Underlying.equal(ToolFlags.Underlying.and(this.flags, 
                                                      ToolFlags.Vertical.mUnderlyingValue),
                                                      new ToolFlags.Underlying(0)).mValue) 
        forward.set(Int32.lessThan(xy, item.rect.getLeft()));
      else
        forward.set(Int32.lessThan(xy, item.rect.getTop()));
      do
      {
        if (forward.mValue) 
        {
          Int32.decrement(counter);
          if (Int32.lessThan(counter, new Int32(0)).mValue) 
            break;
        }
        else
        {
          Int32.increment(counter);
          if (Int32.greaterOrEqual(counter, topHot).mValue) 
            break;
        }
        item = this.items[counter.mValue];
        if (item.rect.contains(x.copy(), y.copy()).mValue) 
          return counter;
      }
      // Walking to lower indices, the loop stops once xy reaches the current item's trailing edge;
      // walking to higher ones, it stops once xy falls before the item's leading edge. In both
      // cases the point lies between items, and the result is -1. Running past either end of the
      // array also ends the loop.
      while (forward.mValue ? 
               ToolFlags.Underlying.equal(
                     ToolFlags.Underlying.and(this.flags, ToolFlags.Vertical.mUnderlyingValue),
                     new ToolFlags.Underlying(0)).mValue ? 
                     !Int32.greaterOrEqual(xy, item.rect.getRight()).mValue : 
                     !Int32.greaterOrEqual(xy, item.rect.getBottom()).mValue :
                     ToolFlags.Underlying.equal(
                                ToolFlags.Underlying.and(this.flags, ToolFlags.Vertical.mUnderlyingValue),
                                new ToolFlags.Underlying(0)).mValue ? 
                                !Int32.lessThan(xy, item.rect.getLeft()).mValue : 
                                !Int32.lessThan(xy, item.rect.getTop()).mValue);
    }
    return Int32.negate(new Int32(1));
  }

  /**
   * Updates the hot and pushed state from a pointer position. It returns false and changes nothing
   * when there is no item array, or when no press is active and the point is outside the bar;
   * otherwise it returns true.
   */
  public Boolean canSave(MouseArgs d)
  {
    Int32 theseFlags = new Int32(0);
    ToolBarItem item = (ToolBarItem)null;
    HiliteFlags.Underlying oldFlh = new HiliteFlags.Underlying();
    Boolean match = new Boolean(false);
    Int32 x = d.getX().copy();
    Int32 y = d.getY().copy();
    Bounds outer = getBounds().copy();

    if ((!Int32.equal(this.pressedIndex, Int32.negate(new Int32(1))).mValue || outer.contains(x.copy(), y.copy()).mValue) && 
          !Array.equal(this.items, (ToolBarItem[])null).mValue)
    {
      // match requires the cross-axis coordinate to lie inside the strip: y between layoutBounds
      // top and bottom on a horizontal bar, and x between left and right on a vertical one.
      if (ToolFlags.Underlying.equal(
                ToolFlags.Underlying.and(this.flags, ToolFlags.Vertical.mUnderlyingValue),
                new ToolFlags.Underlying(0)).mValue) 
        match.set(new Boolean(Int32.greaterOrEqual(y, this.layoutBounds.getTop()).mValue && Int32.lessThan(y, layoutBounds.getBottom()).mValue));
      
      else
        match.set(new Boolean(Int32.greaterOrEqual(x, this.layoutBounds.getLeft()).mValue && Int32.lessThan(x, layoutBounds.getRight()).mValue));

      // The old hot index and flags are saved for updateHilite, and the flags restart at On.
      theseFlags.set(this.hotIndex);
      oldFlh.set(this.hiliteFlags);
      hiliteFlags.set(HiliteFlags.On.mUnderlyingValue);
      // Outside the strip, the hot item falls back to the pressed index, which is -1 when nothing
      // is pressed.
      if (match.mValue) 
      {
        // With no press, the hot item follows the pointer; during a press it stays on the pressed
        // item and shows Pushed only while the pointer is inside that item.
        if (Int32.equal(this.pressedIndex, Int32.negate(new Int32(1))).mValue) 
          this.hotIndex.set(hitTestIndex(x.copy(), y.copy()));
        else
        {
          if (this.items[this.pressedIndex.mValue].rect.contains(x.copy(), y.copy()).mValue) 
            this.hiliteFlags = HiliteFlags.Underlying.or(
                this.hiliteFlags, 
                HiliteFlags.Pushed.mUnderlyingValue);

          this.hotIndex.set(this.pressedIndex);
        }
      }
      else
        this.hotIndex.set(this.pressedIndex);
        
      this.prevHotIndex.set(this.hotIndex);

      // A disabled command cannot become hot unless it is the pressed item.
      if ((Int32.notEqual(this.hotIndex, Int32.negate(new Int32(1)))).mValue && 
            ((Int32.notEqual(this.hotIndex, this.pressedIndex)).mValue))
      {
        IChartCommandState state = this.items[this.hotIndex.mValue].getCommand();
        if (com.belnevo.sfxnet.System.Object.notEqual(state, (IChartCommandState)null).mValue && 
            Boolean.not(state.isEnabled()).mValue) 
          this.hotIndex.set(Int32.negate(new Int32(1)));
      }

      updateHilite(theseFlags.copy(), oldFlh.copy());
      return new Boolean(true);
    }
    else {
      return new Boolean(false);
    }
  }

  /**
   * Starts a press; it counts only for the left button, inside the bar, with a hot item. The hot
   * item becomes the pressed one with On and Pushed highlights and is repainted.
   */
  public Boolean canApply(MouseArgs d)
  {
    if (MouseButtons.Underlying.notEqual(d.getButton(), MouseButtons.Left.mUnderlyingValue).mValue) 
      return new Boolean(false);

    Bounds outer = getBounds().copy();

    if (Boolean.not(outer.contains(d.getX().copy(), d.getY().copy())).mValue) 
      return new Boolean(false);

    if (Int32.equal(this.hotIndex, Int32.negate(new Int32(1))).mValue) 
      return new Boolean(false);

    this.pressedIndex.set(this.hotIndex);
    hiliteFlags.set(HiliteFlags.Underlying.or(
            HiliteFlags.On.mUnderlyingValue, 
            HiliteFlags.Pushed.mUnderlyingValue));
    repaintItem(this.hotIndex.copy());
    return new Boolean(true);
  }

  /**
   * Ends a press. It returns false while a menu is being shown or when nothing is pressed;
   * otherwise it clears the pressed and hot indices and returns true.
   */
  public Boolean canRevert(MouseArgs d)
  {
    CommandMenuFlags.Underlying menuFlags = new CommandMenuFlags.Underlying(0);
    ToolBarItem item = (ToolBarItem)null;

    if (ToolFlags.Underlying.notEqual(
              ToolFlags.Underlying.and(this.flags, ToolFlags.Processing.mUnderlyingValue),
              new ToolFlags.Underlying(0)).mValue || 
        Int32.equal(this.pressedIndex, Int32.negate(new Int32(1))).mValue)
      return new Boolean(false);

    // The menu opens only when Pushed is still set, meaning canSave last saw the pointer inside
    // the pressed item, and a hot index exists.
    if (HiliteFlags.Underlying.notEqual(
                HiliteFlags.Underlying.and(this.hiliteFlags, HiliteFlags.Pushed.mUnderlyingValue),
                new HiliteFlags.Underlying(0)).mValue && 
        Int32.notEqual(this.hotIndex, Int32.negate(new Int32(1))).mValue)
    {
      item = this.items[this.hotIndex.mValue];
      // Processing is set around showMenu; while it is set, canRevert and clearHotItem return at
      // once.
      flags = ToolFlags.Underlying.or(this.flags, ToolFlags.Processing.mUnderlyingValue);

      if (ToolFlags.Underlying.notEqual(
              ToolFlags.Underlying.and(this.flags, ToolFlags.ShowTextOnly.mUnderlyingValue),
              new ToolFlags.Underlying(0)).mValue) 
        menuFlags = CommandMenuFlags.Underlying.or(
                          menuFlags, 
                          CommandMenuFlags.TopMenu.mUnderlyingValue);

      // The menu is anchored at the item's left and bottom edges, with TopMenu added in show-text
      // mode.
      this.commands.showMenu(this.getCustomTag(), 
                  item.getCommandId().copy(),
            item.getCommand(),
            new PointF(item.rect.getLeft().copy(), 
            item.rect.getBottom().copy()).copy(),
            (KeyInvoker)null,
            menuFlags.copy());
      repaintItem(this.hotIndex.copy());
      this.flags = ToolFlags.Underlying.and(
                            this.flags, 
                            ToolFlags.Underlying.not(ToolFlags.Processing.mUnderlyingValue));
    }
    else
    {
      if (Int32.notEqual(this.hotIndex, Int32.negate(new Int32(1))).mValue) 
        repaintItem(this.hotIndex.copy());
    }
    this.pressedIndex.set(Int32.negate(new Int32(1)));
    this.hotIndex.set(Int32.negate(new Int32(1)));
    return new Boolean(true);
  }

  public void clearHotItem()
  {
    // Leaves the hot item alone while a menu is being shown; otherwise it repaints the item and
    // drops it.
    if (ToolFlags.Underlying.notEqual(
              ToolFlags.Underlying.and(this.flags, ToolFlags.Processing.mUnderlyingValue),
              new ToolFlags.Underlying(0)).mValue) 
      return;
    if (Int32.notEqual(this.hotIndex, Int32.negate(new Int32(1))).mValue) 
    {
      repaintItem(this.hotIndex.copy());
      this.hotIndex.set(Int32.negate(new Int32(1)));
    }
  }

  public void apply()
  {
  }

  public void save()
  {
  }

  public void discard()
  {
  }

  private void repaintItem(Int32 index)
  {
    // Invalidates the item's rect grown by one unit on each side; index must be a valid item
    // position.
    Bounds next = (this.items[index.mValue]).rect.copy();
    Int32 fudge = new Int32(1);
    
    next.inflate(fudge, fudge);
    invalidate(next.copy());
  }

  /**
   * Repaints the items touched by a command change: first the item for the new command and sub
   * index, then the item for the old ones.
   */
  public void OnCommandChange(com.belnevo.sfxnet.System.Object sender, CommandClickArgs e)
  {
    Boolean isSelector;

    // The whole notification is ignored while updates are suspended.
    if (Int32.notEqual(getSuspendCount(), new Int32(0)).mValue) 
      return;
      
    // A sub index of -1 invalidates the whole host instead of single items.
    if (Int32.equal(e.subIndex, Int32.negate(new Int32(1))).mValue) 
    {
       invalidateHost();
       return;
    }

    isSelector = ToolFlags.Underlying.notEqual(
                      ToolFlags.Underlying.and(this.flags, ToolFlags.HasSelectors.mUnderlyingValue),
                      new ToolFlags.Underlying(0)).copy();
    // Changes from other sources always look the item up; changes raised by this bar are handled
    // only when it has selectors.
    if (com.belnevo.sfxnet.System.Object.notEqual(this, e.source).mValue || isSelector.mValue) 
    {
      Int32 keyIndex = new Int32(0);
      Int32 idxFired = new Int32(0);
      ItemSearch search = new ItemSearch(e.commandId, e.subIndex, keyIndex);

      idxFired.set(findSelectorIndex(search));
      keyIndex.set(search.foundIndex);
      if (Int32.notEqual(idxFired, Int32.negate(new Int32(1))).mValue) 
      {
        // A selector item with a found child position has its selection synced. A change raised by
        // this bar that is not such a case returns here, which skips repainting both the new and
        // the old item.
        if (isSelector.mValue) 
        {
          IChartCommandState state = items[idxFired.mValue].getCommand();
          if (CommandStyles.Underlying.notEqual(
                  CommandStyles.Underlying.and(state.getStyle(), CommandStyles.Selector.mUnderlyingValue), 
                  new CommandStyles.Underlying(0)).mValue &&
              Int32.greaterOrEqual(keyIndex, new Int32(0)).mValue) 
            syncSelectorIndex(state, keyIndex.copy());
          else if (com.belnevo.sfxnet.System.Object.equal(this, e.source).mValue) 
            return;
        }
        repaintItem(idxFired.copy());
      }
    }
      
    // The item for the previous command and sub index is looked up and repainted as well.
    if (Int32.notEqual(e.oldSubIndex, Int32.negate(new Int32(1))).mValue) 
    {
        Int32 keyIndex = new Int32(0);
        Int32 idxFired = new Int32(0);
        ItemSearch search = new ItemSearch(e.oldCommandId, e.oldSubIndex, keyIndex);

        idxFired.set(findSelectorIndex(search));
        keyIndex.set(search.foundIndex);
        if (Int32.notEqual(idxFired, Int32.negate(new Int32(1))).mValue) 
            repaintItem(idxFired.copy());
    }
  }

  public void Clear()
  {
    // Goes through setItems, so clearing also marks the bar Dirty and invalidates the host.
    setItems((ToolBarItem[])null);
  }

  /**
   * Removes up to count items starting at index, clamps the end at the array length, and writes
   * the clamped count back into the caller's count object. Example: with 5 items, index 3 and
   * count 4 give an end of 7, clamped to 5, a count of 2, and a new array of 3 holding items 0..2.
   * An index at or past the end changes nothing.
   */
  public void removeItems(Int32 index, Int32 count)
  {
    Int32 oldCount = new Int32(this.items.length).copy();

    if (Int32.greaterOrEqual(index, oldCount).mValue) 
      return;
    Int32 indexStart2 = Int32.add(index, count).copy();
    if (Int32.greaterThan(indexStart2, oldCount).mValue) 
      indexStart2.set(oldCount);
    count.set(Int32.subtract(indexStart2, index));

    Int32 newCount = Int32.subtract(oldCount, count).copy();
    ToolBarItem[] newItems = new ToolBarItem[newCount.mValue];

    // Copies the items before index, then the tail after the removed range.
    Array.copy(Array.wrap(this.items), new Int32(0), Array.wrap(newItems), new Int32(0), index.copy());
    Array.copy(Array.wrap(this.items), indexStart2.copy(), Array.wrap(newItems), index.copy(), Int32.subtract(oldCount, indexStart2).copy());
    setItems(newItems);
  }

  public void removeItem(Int32 index)
  {
    removeItems(index.copy(), new Int32(1));
  }

  public void insertItem(Int32 index, ToolBarItem value)
  {
    value.setToolBar(this);

    // With no array yet, index+1 slots are created and filled with placeholders before value goes
    // in at index; index 2, for example, leaves placeholders at 0 and 1.
    if (Array.equal(this.items, (ToolBarItem[])null).mValue) 
    {
      this.items = new ToolBarItem[Int32.add(index, new Int32(1)).mValue];
      fillItems(this.items, new Int32(0), Int32.add(index, new Int32(1)).copy());
      this.items[index.mValue] = value;
      return;
    }

    Int32 oldCount = new Int32(this.items.length).copy();
    // An index past the end is clamped to the length, so the item is appended, and the caller's
    // index object is changed too: with 3 items, index 7 becomes 3 and the new array of 4 ends
    // with value.
    index.set(MathUtil.min(index.copy(), oldCount.copy()));

    Int32 newCount = Int32.add(oldCount, new Int32(1)).copy();
    ToolBarItem[] newItems = new ToolBarItem[newCount.mValue];

    Array.copy(Array.wrap(this.items), new Int32(0), Array.wrap(newItems), new Int32(0), index.copy());
    // The tail is shifted up by one only when inserting before the end.
    if (Int32.lessThan(index, oldCount).mValue) 
      Array.copy(Array.wrap(this.items), index.copy(), Array.wrap(newItems), Int32.add(index, new Int32(1)).copy(), Int32.subtract(oldCount, index).copy());
    newItems[index.mValue] = value;
    value.setToolBar(this);
    setItems(newItems);
  }

  public Int32 indexOfCommand(CommandId.Underlying cmdId)
  {
    return (indexOfItemId(CommandId.Underlying.toInt32(cmdId.copy())));
  }

  /**
   * Returns the position of the first item whose id matches, or -1 when none matches or there is
   * no item array.
   */
  public Int32 indexOfItemId(Int32 itemId)
  {
    Int32 index = new Int32(0);
  
    if (Array.equal(this.items, (ToolBarItem[])null).mValue) 
      return Int32.negate(new Int32(1));
    
    for (ToolBarItem item : this.items)
    {
        if (Int32.equal(item.getId(), itemId).mValue) 
            return index;
        Int32.increment(index);
    }

    return Int32.negate(new Int32(1));
  }
	
  /**
   * rhs must be a ToolBar. commands and items are taken by reference, so both bars then hold the
   * same item array; the remaining state is copied into this bar's own objects.
   */
  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object rhs)
  {
    super.copyFrom((ToolBar)rhs);
    this.commands = ((ToolBar)rhs).commands;
    this.items = ((ToolBar)rhs).items;
    this.flags.set(((ToolBar)rhs).flags);
    this.hotIndex.set(((ToolBar)rhs).hotIndex);
    this.prevHotIndex.set(((ToolBar)rhs).prevHotIndex);
    this.pressedIndex.set(((ToolBar)rhs).pressedIndex);
    this.hiliteFlags.set(((ToolBar)rhs).hiliteFlags);
    this.layoutBounds.set(((ToolBar)rhs).layoutBounds);
    this.textSize.set(((ToolBar)rhs).textSize);
    return this;
  }
  
  @Override
  public void reset()
  {
    // Clears the flags, sets the three indices to -1 and replaces the highlight, layout and text
    // size objects with fresh ones; commands and items are left as they are.
    super.reset();
    this.flags = new ToolFlags.Underlying();
    this.hotIndex = new Int32(-1);
    this.prevHotIndex = new Int32(-1);
    this.pressedIndex = new Int32(-1);
    this.hiliteFlags = new HiliteFlags.Underlying();
    this.layoutBounds = new Bounds();
    this.textSize = new Extent();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms();
  }
}
