/*
 * Lays out, paints and handles pointer input for a dockable row or column of command buttons, all
 * drawn from one shared CommandHost. layout() gives each ToolBarItem an itemState rectangle,
 * working from the bar bounds, the host frame's button size and measured text. drawItems then
 * paints every non-empty rectangle through the frame renderer, marking the hovered and pushed
 * indices. Pointer input runs isHovered, then isPressed, then isSelected, which shows the command
 * menu and clears the indices; each step repaints only the items it touches. Item edits go through
 * replaceItems, and persistence reloads flags, commands and items, then rebinds OnCommandChange on
 * the host.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.BarEvent;
import com.belnevo.pelvorix.desktop.internal.Internal.BarFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.CommandMenuFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.CommandPaintFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.ElementColor;
import com.belnevo.pelvorix.desktop.internal.Internal.HiliteFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.IntMath;
import com.belnevo.sfxnet.internal.MouseButtons;
import com.belnevo.sfxnet.internal.MouseEventArgs;
import com.belnevo.sfxnet.internal.NetCollection;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.StyleSettings;
import com.belnevo.sfxnet.internal.SystemColors;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class ToolBar extends BarElement implements ItemEventHandler, ItemPainter, ValueHolder, StateListener, ItemSelectionState, TextFormatter, HitTarget, CellLocator, Enumerable, ElementListener, Serializable
{
  /**
   * Supplies the font, the frame renderer, commands by index and menus. It must be set before
   * layout, painting or pointer handling, because those dereference it without a null check.
   */
  private CommandHost commands = (CommandHost)null;
  /**
   * A null array means the bar has no items: isVisible is false, and layout, drawItems,
   * findItemIndex and getEnumerator return early. getItemCount, hitTest and moveItems read the
   * length directly and need a non-null array.
   */
  private ToolBarItem[] items = (ToolBarItem[])null;
  /**
   * Holds the Dirty, ShowTextOnly, Vertical, Hidden, HasSelectors and Processing bits, which are
   * read throughout layout, paint and pointer handling.
   */
  private ToolFlags.Underlying flags = new ToolFlags.Underlying();
  /**
   * Index of the item under the pointer, or -1 for none. drawItems adds HiliteFlags.On to the item
   * at this index.
   */
  private Int32 hoverIndex = new Int32(0);
  /**
   * Index whose command text formatValue returns. It is copied from hoverIndex before disabled
   * commands are filtered out, so a disabled button still yields its text.
   */
  private Int32 tooltipIndex = new Int32(0);
  /**
   * Index of the item captured by a left press, or -1. While it is set, isHovered pins the hover
   * to this item.
   */
  private Int32 pushedIndex = new Int32(0);
  /**
   * Highlight state of the hovered item as last computed by isHovered or isPressed. updateHilite
   * compares against it to decide whether a repaint is needed.
   */
  private HiliteFlags.Underlying hiliteFlags = new HiliteFlags.Underlying();
  /**
   * Button band left after arrangeItem has centred and indented the bar bounds. isHovered tests
   * the pointer against this band's extent across the bar.
   */
  private Bounds bounds = new Bounds();
  /**
   * Size of a space character, measured during layout only when some item needs text sizing. Half
   * its width becomes the alpha value in initPaintContext.
   */
  private StyleSettings spaceSize = new StyleSettings();

  /**
   * Bar thickness that dispatchEvent returns for event value 1; the Int32 copy below is the value
   * actually returned.
   */
  private static final int DEFAULT_SIZE = 28;
  private static final Int32 DEFAULT_SIZE_VALUE = new Int32(28);
  private static final long serialVersionUID = 178342488L;

  /**
   * Starts all three indices at -1 so nothing is highlighted or captured. The grabber,
   * interactive-only and paint-background bits are added to whatever bar flags the base
   * constructor set.
   */
  public ToolBar()
  {
    super(ElementColor.LegendBackground.mUnderlyingValue);
    this.hoverIndex.set(Int32.negate(new Int32(1)));
    this.tooltipIndex.set(Int32.negate(new Int32(1)));
    this.pushedIndex.set(Int32.negate(new Int32(1)));
    setBarFlags(BarFlags.Underlying.or(getBarFlags(), BarFlags.Underlying.or(BarFlags.Underlying.or(BarFlags.AdornmentGrabber.mUnderlyingValue, BarFlags.InteractiveOnly.mUnderlyingValue), BarFlags.PaintBackground.mUnderlyingValue)));
    setBorder(DockBorder.None.mUnderlyingValue);
    setZOrder(new Int32(10));
    setAutoSize(new com.belnevo.sfxnet.System.Boolean(true));
  }

  /**
   * handle casts the target to ChartElement5 and makes it the parent, so a target of any other
   * type throws ClassCastException.
   */
  public ToolBar(RepaintTarget target)
  {
    this();
    ((ElementListener)this).handle(target);
  }

  public HitType.Underlying getHitType()
  {
    return HitType.Other.mUnderlyingValue;
  }

  public com.belnevo.sfxnet.System.Object getHitTag()
  {
    return (com.belnevo.sfxnet.System.Object)null;
  }

  public com.belnevo.sfxnet.System.Boolean isVisible()
  {
    // Tests only that the array exists, so a zero-length item array still counts as visible.
    return Array.notEqual(this.items, (ToolBarItem[])null);
  }

  public CommandHost getSelection()
  {
    return this.commands;
  }

  /**
   * Binds OnCommandChange on every call, so setting the same host twice binds twice. A null host
   * throws when bind is called on it.
   */
  public void setSelection(CommandHost commands)
  {
    this.commands = commands;
    this.commands.bind(new MethodInvoker2(this, new com.belnevo.sfxnet.System.String("OnCommandChange")));
  }

  public com.belnevo.sfxnet.System.Boolean isEnabled()
  {
    // Reports the Dirty bit. setEnabled writes that same bit, and setItemToolBarItem and
    // replaceItems also set it; onStateChanged reads Items only while it is set.
    return ToolFlags.Underlying.notEqual(ToolFlags.Underlying.and(this.flags, ToolFlags.Dirty.mUnderlyingValue), new ToolFlags.Underlying(0));
  }

  public void setEnabled(com.belnevo.sfxnet.System.Boolean enabled)
  {
    if (enabled.mValue)
      this.flags = ToolFlags.Underlying.or(this.flags, ToolFlags.Dirty.mUnderlyingValue);
    else
      this.flags = ToolFlags.Underlying.and(this.flags, ToolFlags.Underlying.not(ToolFlags.Dirty.mUnderlyingValue));
  }

  public NetCollection getItems()
  {
    // Wraps the live array, so changes made through the collection reach this bar's items.
    return Array.wrap((Object)this.items);
  }

  /**
   * Uses the host's font when it has one and otherwise falls back to the owner's font. Both layout
   * and painting call this, so text is measured and drawn with the same font.
   */
  private Font resolveFont() {
    Font font = this.commands.getFont();

    if (Font.notEqual(font, (Font)null).mValue)
      return font;

    return getOwner().getFont();
  }

  @Override
  protected DockBorder.Underlying getDefaultBorder()
  {
    return DockBorder.None.mUnderlyingValue;
  }

  @Override
  protected DockArea.Underlying getDefaultDock()
  {
    return DockArea.Top.mUnderlyingValue;
  }

  /**
   * Reads the array length directly, so a bar with no items throws here instead of returning zero.
   */
  public Int32 getItemCount()
  {
    return new Int32(this.items.length);
  }

  /**
   * Returns true while the ShowTextOnly bit is clear. The setter clears the bit for true and sets
   * it for false, so the getter reads back what was set, while layout and initPaintContext treat a
   * set bit as text-only drawing.
   */
  public com.belnevo.sfxnet.System.Boolean isShowTextOnly()
  {
    return ToolFlags.Underlying.areEqual(ToolFlags.Underlying.and(this.flags, ToolFlags.ShowTextOnly.mUnderlyingValue), new ToolFlags.Underlying(0));
  }

  public void setShowTextOnly(com.belnevo.sfxnet.System.Boolean showTextOnly)
  {
    if (showTextOnly.mValue)
      this.flags = ToolFlags.Underlying.and(this.flags, ToolFlags.Underlying.not(ToolFlags.ShowTextOnly.mUnderlyingValue));
    else
      this.flags = ToolFlags.Underlying.or(this.flags, ToolFlags.ShowTextOnly.mUnderlyingValue);
  }

  public CommandCollection getCommandCollection()
  {
    // Returns null when the host is some other CommandHost implementation.
    return (this.commands instanceof CommandCollection) ? (CommandCollection)this.commands : (CommandCollection)null;
  }

  public ToolBarItem getItemToolBarItem(Int32 index)
  {
    // No range check is made; an index outside the array throws ArrayIndexOutOfBoundsException.
    return this.items[index.mValue];
  }

  /**
   * Unlike replaceItems, this leaves hover, tooltip and pushed indices as they were and does not
   * invalidate. Layout runs before Dirty is set.
   */
  public void setItemToolBarItem(Int32 index, ToolBarItem item)
  {
    this.items[index.mValue] = item;
    item.setToolBar(this);
    layout();
    this.flags = ToolFlags.Underlying.or(this.flags, ToolFlags.Dirty.mUnderlyingValue);
  }

  @Override
  public com.belnevo.sfxnet.System.String getName()
  {
    return new com.belnevo.sfxnet.System.String("ToolBar");
  }

  /**
   * Only hides the bar when the Hidden bit is set; it never makes it visible again.
   */
  private void applyHidden() {
    if (ToolFlags.Underlying.notEqual(ToolFlags.Underlying.and(this.flags, ToolFlags.Hidden.mUnderlyingValue), new ToolFlags.Underlying(0)).mValue)
      setVisible(new com.belnevo.sfxnet.System.Boolean(false));
  }

  /**
   * Runs the base state first and then returns early when the host's flags include User. Otherwise
   * it passes Flags, then Commands, then Items to the host. Items are included only while Dirty is
   * set, so Flags must be read first. After a load (saving false) it clears Processing, rebinds
   * OnCommandChange and relays out the items.
   */
  @Override
  public void onStateChanged(com.belnevo.sfxnet.System.Boolean saving, PersistenceHost persistenceHost)
  {
    super.onStateChanged(saving.copy(), persistenceHost);

    if (PersFlags.Underlying.notEqual(PersFlags.Underlying.and(persistenceHost.getFlags(), PersFlags.User.mUnderlyingValue), new PersFlags.Underlying(0)).mValue)
    {
      return;
    }
    this.flags.assign((ToolFlags.Underlying)persistenceHost.readEnum(new com.belnevo.sfxnet.System.String("Flags"), this.flags.copy(), new ToolFlags.Underlying(0)));

    this.commands = (CommandHost)persistenceHost.readValue(new com.belnevo.sfxnet.System.String("Commands"), (com.belnevo.sfxnet.System.Object)this.commands, (com.belnevo.sfxnet.System.String)null, ObjFlags.None.mUnderlyingValue.copy());

    if (ToolFlags.Underlying.notEqual(ToolFlags.Underlying.and(this.flags, ToolFlags.Dirty.mUnderlyingValue), new ToolFlags.Underlying(0)).mValue)
    {
      this.items = (ToolBarItem[])(ToolBarItem[])Array.unwrap((Array)persistenceHost.readValue(new com.belnevo.sfxnet.System.String("Items"), Array.wrap((Object)this.items), (com.belnevo.sfxnet.System.String)null, ObjFlags.Array.mUnderlyingValue.copy()));

      if (com.belnevo.sfxnet.System.Boolean.not(saving).mValue && this.items != null)
      {
        // Items read from the store are pointed back at this bar so that each can reach its
        // toolbar again.
        ToolBarItem[] loadedItems = this.items; for (ToolBarItem item : loadedItems)
          item.setToolBar(this);
      }
    }
    if (com.belnevo.sfxnet.System.Boolean.not(saving).mValue)
    {
      this.flags = ToolFlags.Underlying.and(this.flags, ToolFlags.Underlying.not(ToolFlags.Processing.mUnderlyingValue));
      this.commands.bind(new MethodInvoker2(this, new com.belnevo.sfxnet.System.String("OnCommandChange")));
      layout();
    }
  }

  public Enumerator getEnumerator()
  {
    // Hands out an empty enumerator instead of failing when there are no items.
    if (Array.areEqual((Object)this.items, (Object)(ToolBarItem[])null).mValue)
      return Array.wrap((Object)new ToolBarItem[0]).getEnumerator();

    return Array.wrap((Object)this.items).getEnumerator();
  }

  /**
   * Any point maps to the bar itself; finding the item under a point is left to hitTest.
   */
  @Override
  public HitTarget locate(Int32 x, Int32 y)
  {
    return this;
  }

  /**
   * initPaintContext fills textStyle through the PaintHolder and returns the paint flags. Each
   * item with a non-empty rectangle is painted with On when it is hovered and Pushed when it is
   * captured, or both while pressed over it. After each paint, textStyle takes the renderer's
   * hiliteState, so the next item starts from that state.
   */
  private void drawItems(BorderOwner drawingContext, Bounds clientRect)
  {
    ChartTextStyle textStyle = new ChartTextStyle();
    CommandRenderer renderer = (CommandRenderer)null;
    CommandPaintFlags.Underlying paintFlags = new CommandPaintFlags.Underlying();

    if (Array.areEqual((Object)this.items, (Object)(ToolBarItem[])null).mValue)
    {
      return;
    }
    PaintHolder paintHolder = new PaintHolder(textStyle);
    paintFlags.assign(initPaintContext(paintHolder).copy());
    textStyle.copyFrom(paintHolder.context);
    CommandRenderer frameRenderer = this.commands.getFrame();
    frameRenderer.setStyleFlag(new com.belnevo.sfxnet.System.Boolean(false), new CommandStyles.Underlying(0));
    Int32 index = new Int32(0);

    for (ToolBarItem item : this.items)
    {
      // Works on a copy so that the offset below does not move the stored item rectangle.
      Bounds itemRect = item.itemState.copy();

      if (com.belnevo.sfxnet.System.Boolean.not(itemRect.isEmpty()).mValue)
      {
        HiliteFlags.Underlying hilite = HiliteFlags.None.mUnderlyingValue.copy();

        if (Int32.areEqual(index, this.hoverIndex).mValue)
          hilite = HiliteFlags.Underlying.or(hilite, HiliteFlags.On.mUnderlyingValue);

        if (Int32.areEqual(index, this.pushedIndex).mValue)
          hilite = HiliteFlags.Underlying.or(hilite, HiliteFlags.Pushed.mUnderlyingValue);

        // Item rectangles are kept relative to the bar; shifting by the client location places
        // them in drawing coordinates.
        itemRect.offset(clientRect.getLocation().copy());
        CommandRenderer.PaintParameters paintParameters = new CommandRenderer.PaintParameters(this.commands, drawingContext, itemRect, paintFlags, item.getCommand(), hilite, textStyle, item.getCommandIndex(), new Int32(0));
        frameRenderer.paint(paintParameters);
        itemRect.set(paintParameters.clipRegion);
        textStyle.copyFrom(paintParameters.hiliteState);
      }
      // Advances for skipped empty items as well, so the index stays aligned with hoverIndex and
      // pushedIndex.
      Int32.increment(index);
    }
    textStyle.dispose();
  }

  @Override
  protected com.belnevo.sfxnet.System.Boolean paintContent(PaintBackgroundArgs request)
  {
    drawItems(request.paintState.parent, request.paintState.tertiaryMap.copy());
    return new com.belnevo.sfxnet.System.Boolean(true);
  }

  /**
   * Event value 0 re-applies Hidden and 2 relays out the items. Value 1 sets or clears Vertical
   * from the dock orientation and returns the 28-pixel thickness. Value 11 asks a ChartHost2 owner
   * for a repaint. Every other case returns 0.
   */
  @Override
  protected Int32 dispatchEvent(BarEvent.Underlying eventType, com.belnevo.sfxnet.System.Object data)
  {
    switch (eventType.mValue) { case 0:
      applyHidden();
      break;
    case 2:
      layout();
      break;
    case 1:
      // The Vertical bit set here decides the direction of layout, hit testing, arrangeItem and
      // the Horz paint flag.
      if (isHorizontalDock().mValue)
        this.flags = ToolFlags.Underlying.and(this.flags, ToolFlags.Underlying.not(ToolFlags.Vertical.mUnderlyingValue));
      else
        this.flags = ToolFlags.Underlying.or(this.flags, ToolFlags.Vertical.mUnderlyingValue);
      return DEFAULT_SIZE_VALUE;
    case 11:
      com.belnevo.sfxnet.System.Object owner = (com.belnevo.sfxnet.System.Object)getOwner();
      // Owners that are not ChartHost2 get no repaint request.
      ChartHost2 chartHost = (owner instanceof ChartHost2) ? (ChartHost2)owner : (ChartHost2)null;

      if (com.belnevo.sfxnet.System.Object.notEqual(chartHost, (ChartHost2)null).mValue)
      {
        chartHost.requestRepaint2(RepaintFlags.CommandsOther.mUnderlyingValue.copy());
      }
    }

    return new Int32(0);
  }

  @Override
  public com.belnevo.sfxnet.System.Boolean hasValue()
  {
    // True while the ShowTextOnly bit is clear; this is the same test as isShowTextOnly.
    return ToolFlags.Underlying.areEqual(ToolFlags.Underlying.and(this.flags, ToolFlags.ShowTextOnly.mUnderlyingValue), new ToolFlags.Underlying(0));
  }

  @Override
  public com.belnevo.sfxnet.System.String formatValue(PointD point)
  {
    // The point is ignored, and the text comes from the item at tooltipIndex. The result is null
    // when there is no such item or the item has no command, as a separator does.
    if (Int32.greaterOrEqual(this.tooltipIndex, new Int32(0)).mValue)
    {
      CommandItem2 command = this.items[this.tooltipIndex.mValue].getCommand();

      if (com.belnevo.sfxnet.System.Object.notEqual(command, (CommandItem2)null).mValue)
        return command.getText();
    }
    return (com.belnevo.sfxnet.System.String)null;
  }

  /**
   * Only ever sets the bit; it returns to clear through initFields or a loaded Flags value.
   */
  public void setHasSelectors() {
    this.flags = ToolFlags.Underlying.or(this.flags, ToolFlags.HasSelectors.mUnderlyingValue);
  }

  /**
   * VirtualList commands are left alone. Otherwise the index is stored in the command's host list
   * through setCapacity. With ChildImage, the picture index of the host command at that list entry
   * becomes the command's position, and layout later reads that position as the image index.
   */
  public void updateItemImage(CommandItem2 command, Int32 index)
  {
    if (CommandStyles.Underlying.notEqual(CommandStyles.Underlying.and(command.getStyles(), CommandStyles.VirtualList.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue)
      return;
    IIndexedList list = command.getHost();
    list.setCapacity(index);

    if (CommandStyles.Underlying.notEqual(CommandStyles.Underlying.and(command.getStyles(), CommandStyles.ChildImage.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue)
    {
      command.setPosition(this.commands.getItemCommand(list.getItemInt32(index.copy()).copy()).getPictureIndex());
    }
  }

  /**
   * Builds a fresh item for each command index, in order, and lays them out. Hover indices are not
   * reset and nothing is invalidated. An empty array gives a zero-length item list.
   */
  public void setIndices(Int32[] indices)
  {
    new Int32(0);
    Int32 count = new Int32(0);
    count.set(new Int32(indices.length));
    this.items = new ToolBarItem[count.mValue];
    Int32 index = new Int32(0);
    while (Int32.lessThan(index, count).mValue)
    {
      this.items[index.mValue] = new ToolBarItem(this, indices[index.mValue].copy());
      Int32.increment(index);
    }
    layout();
  }

  /**
   * Sets Dirty so that persistence writes the new item list. The indices are reset because old
   * values could point past the new array. Layout skips a null array, but the bar is still
   * invalidated.
   */
  private void replaceItems(ToolBarItem[] newItems)
  {
    this.flags = ToolFlags.Underlying.or(this.flags, ToolFlags.Dirty.mUnderlyingValue);
    this.items = newItems;
    this.hoverIndex.set(Int32.negate(new Int32(1)));
    this.tooltipIndex.set(Int32.negate(new Int32(1)));
    this.pushedIndex.set(Int32.negate(new Int32(1)));
    layout();
    invalidate();
  }

  public void paint(BorderOwner drawingContext, Bounds rect)
  {
    drawBar(drawingContext, rect.copy());
  }

  /** The bar's own background and border (EventHandlers.paint) over rect. */
  private void drawBar(RenderOptions drawingContext, Bounds rect) { paint(drawingContext, rect.copy()); }

  /** The chart the toolbar is made for becomes its parent. */
  public void handle(RepaintTarget target) { setParent((ChartElement5) target); }

  /**
   * Fills the text style used for every button: this bar as border, the default background, no
   * shadow or glow, the resolved font, a ControlDark outline and a ControlText brush. Alpha is
   * half the measured space width, so a space 6 wide gives 3, and 0 before any text has been
   * measured. A set ShowTextOnly bit adds ShowTextOnly to the underline style. The flags are
   * ComboEdit and Toolbar, plus Horz unless Vertical is set.
   */
  private CommandPaintFlags.Underlying initPaintContext(PaintHolder paintHolder)
  {
    Color backColor = getBackColor().copy();
    Color highlightColor = new Color();
    Color shadowColor = new Color();
    AttributeUtils.ShadeColors shades = new AttributeUtils.ShadeColors(backColor, highlightColor, shadowColor);
    AttributeUtils.computeShades(shades);
    highlightColor.set(shades.highlight);
    shadowColor.set(shades.shadow);
    paintHolder.context.border = this;
    paintHolder.context.background = new Pen(Color.getDefaultBackground().copy());
    paintHolder.context.shadow = (Pen)null;
    paintHolder.context.glow = (Pen)null;
    paintHolder.context.font = resolveFont();
    paintHolder.context.alpha.set(Int32.divide(this.spaceSize.getWidth(), new Int32(2)));
    paintHolder.context.outline = new Pen(SystemColors.getControlDark().copy());
    paintHolder.context.brush = new SolidBrush(SystemColors.getControlText().copy());
    paintHolder.context.underlineStyle = new CommandStyles.Underlying(0);
    paintHolder.context.spacing = new Int32(0);

    if (ToolFlags.Underlying.notEqual(ToolFlags.Underlying.and(this.flags, ToolFlags.ShowTextOnly.mUnderlyingValue), new ToolFlags.Underlying(0)).mValue)
    {
      paintHolder.context.underlineStyle = CommandStyles.Underlying.or(paintHolder.context.underlineStyle, CommandStyles.ShowTextOnly.mUnderlyingValue);
    }
    CommandPaintFlags.Underlying paintFlags;
    paintFlags = CommandPaintFlags.Underlying.or(CommandPaintFlags.ComboEdit.mUnderlyingValue, CommandPaintFlags.Toolbar.mUnderlyingValue).copy();

    if (ToolFlags.Underlying.areEqual(ToolFlags.Underlying.and(this.flags, ToolFlags.Vertical.mUnderlyingValue), new ToolFlags.Underlying(0)).mValue)
      paintFlags = CommandPaintFlags.Underlying.or(paintFlags, CommandPaintFlags.Horz.mUnderlyingValue);

    return paintFlags;
  }

  /**
   * Works on the caller's rectangle in place and leaves it at the frame's button size. On a
   * horizontal bar 28 high with buttons 22 high, the offset is (28-22)/2 = 3, so y moves down by 3
   * and x by the margin width. A vertical bar centres on width and indents y instead. A bar
   * smaller than a button gives a negative offset.
   */
  private void arrangeItem(LayoutHolder layoutHolder) {
    Int32 offset = new Int32(0);
    StyleSettings buttonSize = this.commands.getFrame().getRect().copy();
    StyleSettings margin = this.commands.getFrame().getBounds().copy();

    // Centers the buttons across the bar and indents them along it
    if (ToolFlags.Underlying.areEqual(ToolFlags.Underlying.and(this.flags, ToolFlags.Vertical.mUnderlyingValue), new ToolFlags.Underlying(0)).mValue)
    {
      offset.set(Int32.divide(Int32.subtract(layoutHolder.rect.getHeight(), buttonSize.getHeight()), new Int32(2)));
      layoutHolder.rect.setX(Int32.add(layoutHolder.rect.getX(), margin.getWidth()));
      layoutHolder.rect.setY(Int32.add(layoutHolder.rect.getY(), offset));
    }
    else
    {
      offset.set(Int32.divide(Int32.subtract(layoutHolder.rect.getWidth(), buttonSize.getWidth()), new Int32(2)));
      layoutHolder.rect.setX(Int32.add(layoutHolder.rect.getX(), offset));
      layoutHolder.rect.setY(Int32.add(layoutHolder.rect.getY(), margin.getHeight()));
    }
    layoutHolder.rect.setSize(buttonSize);
  }

  /**
   * Does nothing without items, an owner, or a non-zero bar width and height. The arranged band
   * replaces this.bounds, and items are then placed one after another along it. Each item starts
   * one pixel past the previous item's far edge, so an item whose right edge is 34 puts the next
   * at x 35.
   */
  void layout() {
    if ((Array.areEqual((Object)this.items, (Object)(ToolBarItem[])null).mValue) || (com.belnevo.sfxnet.System.Object.areEqual(getOwner(), (ChartElement5)null).mValue)) {
      return;
    }

    this.bounds.set(getBounds());
    if ((!Int32.areEqual(this.bounds.getWidth(), new Int32(0)).mValue) && (!Int32.areEqual(this.bounds.getHeight(), new Int32(0)).mValue))
    {
      LayoutHolder layoutHolder = new LayoutHolder(this.bounds);
      arrangeItem(layoutHolder);
      this.bounds.set(layoutHolder.rect);
      Bounds itemRect = this.bounds.copy();
      Int32 itemSize = new Int32(0);
      Int32 imageIndex = new Int32(0);
      StyleSettings textSize = new StyleSettings(new Int32(0), new Int32(0));
      GraphicsHandle graphics = (GraphicsHandle)null;
      // A null command marks a separator, which takes this fixed size along the bar.
      Int32 separatorSize = this.commands.getFrame().getSeparatorSize().copy();
      Int32 selectorWidth = this.commands.getFrame().getSelectorWidth().copy();
      com.belnevo.sfxnet.System.Boolean textOnly = ToolFlags.Underlying.notEqual(ToolFlags.Underlying.and(this.flags, ToolFlags.ShowTextOnly.mUnderlyingValue), new ToolFlags.Underlying(0)).copy();
      Font font = (Font)null;
      Int32 charWidth = new Int32(0);

      for (ToolBarItem item : this.items)
      {
        CommandItem2 command = item.getCommand();

        if (com.belnevo.sfxnet.System.Object.notEqual(command, (CommandItem2)null).mValue)
        {
          imageIndex.set(command.getPosition());

          // A text-only bar drops every image, so only PreferImage commands keep button sizing.
          if (textOnly.mValue)
            imageIndex.set(Int32.negate(new Int32(1)));
          // Button sizing applies when the command has an image or prefers one and is not styled
          // ShowTextOnly. Such an item takes the arranged button width, or its height on a
          // vertical bar.
          if (!new com.belnevo.sfxnet.System.Boolean(Int32.areEqual(imageIndex, Int32.negate(new Int32(1))).mValue && CommandStyles.Underlying.areEqual(CommandStyles.Underlying.and(command.getStyles(), CommandStyles.PreferImage.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue).mValue && !CommandStyles.Underlying.notEqual(CommandStyles.Underlying.and(command.getStyles(), CommandStyles.ShowTextOnly.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue)
          {
            if (ToolFlags.Underlying.areEqual(ToolFlags.Underlying.and(this.flags, ToolFlags.Vertical.mUnderlyingValue), new ToolFlags.Underlying(0)).mValue)
              itemSize.set(itemRect.getWidth());
            else
              itemSize.set(itemRect.getHeight());
          }
          else
          {
            // Text measuring is set up lazily on the first item that needs it
            if (com.belnevo.sfxnet.System.Boolean.not(GraphicsHandle.notEquals(graphics, (GraphicsHandle)null)).mValue)
            {
              // The graphics handle is created once and disposed after the loop. The space and "W"
              // measurements made here are reused for every text item.
              graphics = GraphicsHandle.fromGraphics(getControl().il().getGraphics2D());
              font = resolveFont();
              this.spaceSize.set(graphics.measureString(new com.belnevo.sfxnet.System.String(" "), font).toSize());
              charWidth.set(graphics.measureString(new com.belnevo.sfxnet.System.String("W"), font).toSize().getWidth());

              // Except on text-only bars, padding is half a "W" width. For example, text 40 wide
              // with a "W" of 10 gives 40 + 5 = 45.
              if (com.belnevo.sfxnet.System.Boolean.not(textOnly).mValue)
                charWidth = Int32.divide(charWidth, new Int32(2));
            }
            // Owner-drawn commands are measured by the host through addSeries. With ChildImage,
            // the measured index is the host list entry at the stored capacity that
            // updateItemImage set. A horizontal bar takes the minimum size and a vertical one the
            // maximum.
            if (CommandStyles.Underlying.notEqual(CommandStyles.Underlying.and(command.getStyles(), CommandStyles.OwnerDraw.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue)
            {
              Int32 measureIndex = command.getIndex().copy();

              if (CommandStyles.Underlying.notEqual(CommandStyles.Underlying.and(command.getStyles(), CommandStyles.ChildImage.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue)
              {
                measureIndex.set(command.getHost().getItemInt32(command.getHost().getCapacity().copy()));
              }
              TextMeasureEventArgs measureArgs = new TextMeasureEventArgs(graphics, font, measureIndex.copy(), new Int32(0));
              this.commands.addSeries(measureArgs);

              if (ToolFlags.Underlying.areEqual(ToolFlags.Underlying.and(this.flags, ToolFlags.Vertical.mUnderlyingValue), new ToolFlags.Underlying(0)).mValue)
                itemSize.set(measureArgs.getMinSize());
              else
                itemSize.set(measureArgs.getMaxSize());
            }
            else
            {
              textSize.set(graphics.measureString(command.getText(), font).toSize());
              itemSize.set(Int32.add(textSize.getWidth(), charWidth));
            }
          }
          // Selector commands get extra room for the selector part, except on text-only bars.
          if ((CommandStyles.Underlying.notEqual(CommandStyles.Underlying.and(command.getStyles(), CommandStyles.Selector.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue) && (com.belnevo.sfxnet.System.Boolean.not(textOnly).mValue))
            itemSize = Int32.add(itemSize, selectorWidth);
        }
        else {
          itemSize.set(separatorSize);
        }
        // A horizontal item spans the band's height with a length of itemSize; a vertical item
        // spans the band's width with itemSize as its height.
        if (ToolFlags.Underlying.areEqual(ToolFlags.Underlying.and(this.flags, ToolFlags.Vertical.mUnderlyingValue), new ToolFlags.Underlying(0)).mValue)
        {
          item.itemState.setBounds(itemRect.getX().copy(), itemRect.getY().copy(), itemSize.copy(), itemRect.getHeight().copy());
          itemRect.setX(Int32.add(item.itemState.getRight(), new Int32(1)));
        }
        else
        {
          item.itemState.setBounds(itemRect.getX().copy(), itemRect.getY().copy(), itemRect.getWidth().copy(), itemSize.copy());
          itemRect.setY(Int32.add(item.itemState.getBottom(), new Int32(1)));
        }
      }
      if (GraphicsHandle.notEquals(graphics, (GraphicsHandle)null).mValue)
      {
        graphics.dispose();
      }
    }
  }

  /**
   * Fills count slots from start with placeholder items whose command index is -1, which
   * findItemIndex skips. start is advanced in place, so the caller's Int32 changes.
   */
  private void fillItems(ToolBarItem[] target, Int32 start, Int32 count) {
    Int32 filled = new Int32(0);

    while (Int32.lessThan(filled, count).mValue)
    {
      target[start.mValue] = new ToolBarItem(this, Int32.negate(new Int32(1)).copy());
      Int32.increment(filled);
      Int32.increment(start);
    }
  }

  /**
   * Grows the rectangle by one pixel on each side so that the button's edge pixels are repainted
   * too.
   */
  private void invalidateItem(Int32 index) {
    Bounds itemRect = this.items[index.mValue].itemState.copy();
    itemRect.inflate(new Int32(1), new Int32(1));
    getControl().invalidate(itemRect.copy());
  }

  /**
   * Returns the first item whose command index equals targetIndex, and leaves resultIndex at -1 in
   * that case. When HasSelectors is set, a selector command whose host list has a non -1 entry at
   * selectorIndex also matches, and that entry goes into resultIndex. Placeholder items are
   * skipped. -1 means nothing matched.
   */
  private Int32 findItemIndex(HitSearch search) {
    new Int32(0);
    Int32 count = new Int32(0);
    Int32 commandIndex = new Int32(0);
    Int32 selected = new Int32(0);
    com.belnevo.sfxnet.System.Boolean hasSelectors = new com.belnevo.sfxnet.System.Boolean(false);
    CommandItem2 command = (CommandItem2)null;
    search.resultIndex.set(Int32.negate(new Int32(1)));

    if (Array.areEqual((Object)this.items, (Object)(ToolBarItem[])null).mValue)
    {
      return Int32.negate(new Int32(1));
    }
    count.set(new Int32(this.items.length));
    hasSelectors.set(ToolFlags.Underlying.notEqual(ToolFlags.Underlying.and(this.flags, ToolFlags.HasSelectors.mUnderlyingValue), new ToolFlags.Underlying(0)));

    if (com.belnevo.sfxnet.System.Boolean.not(hasSelectors).mValue)
    {
      search.selectorIndex.set(Int32.negate(new Int32(1)));
    }
    Int32 index = new Int32(0);
    while (Int32.lessThan(index, count).mValue)
    {
      commandIndex.set(this.items[index.mValue].getCommandIndex());

      if (!Int32.areEqual(commandIndex, Int32.negate(new Int32(1))).mValue)
      {
        if (Int32.areEqual(commandIndex, search.targetIndex).mValue)
        {
          return index;
        }
        if (hasSelectors.mValue)
        {
          CommandItem2 selectorCommand = this.commands.findCommand(commandIndex.copy());
          if (CommandStyles.Underlying.notEqual(CommandStyles.Underlying.and(selectorCommand.getStyles(), CommandStyles.Selector.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue)
          {
            selected.set(selectorCommand.getHost().getItemAt(search.selectorIndex.copy()));

            if (Int32.notEqual(selected, Int32.negate(new Int32(1))).mValue)
            {
              search.resultIndex.set(selected);
              return index;
            }
          }
        }
      }
      Int32.increment(index);
    }
    return Int32.negate(new Int32(1));
  }

  private Int32 hitTest(Int32 x, Int32 y)
  {
    Int32 index = new Int32(0);
    Int32 position = new Int32(0);
    // Reads the array length directly; callers reach this only after isHovered has checked that
    // items exist.
    Int32 count = new Int32(this.items.length).copy();
    ToolBarItem item = (ToolBarItem)null;

    if (ToolFlags.Underlying.areEqual(ToolFlags.Underlying.and(this.flags, ToolFlags.Vertical.mUnderlyingValue), new ToolFlags.Underlying(0)).mValue)
    {
      position.set(x);
    }
    else
    {
      position.set(y);
    }
    // With nothing hovered, every item is tested in order.
    if (Int32.areEqual(this.hoverIndex, Int32.negate(new Int32(1))).mValue)
    {
      Int32 scanIndex = new Int32(0);
      while (Int32.lessThan(scanIndex, count).mValue)
      {
        if (this.items[scanIndex.mValue].itemState.contains(x.copy(), y.copy()).mValue)
        {
          return scanIndex;
        }
        Int32.increment(scanIndex);
      }
    }
    else
    {
      // Searches outward from the hovered item towards the pointer
      com.belnevo.sfxnet.System.Boolean backward = new com.belnevo.sfxnet.System.Boolean(false);
      index.set(this.hoverIndex);
      ToolBarItem hoveredItem = this.items[index.mValue];

      if (hoveredItem.itemState.contains(x.copy(), y.copy()).mValue)
      {
        return index;
      }
      if (ToolFlags.Underlying.areEqual(ToolFlags.Underlying.and(this.flags, ToolFlags.Vertical.mUnderlyingValue), new ToolFlags.Underlying(0)).mValue)
      {
        backward.set(Int32.lessThan(position, hoveredItem.itemState.getLeft()));
      }
      else
        backward.set(Int32.lessThan(position, hoveredItem.itemState.getTop()));
      ToolBarItem current;
      do
      {
        if (backward.mValue)
        {
          Int32.decrement(index);

          if (Int32.lessThan(index, new Int32(0)).mValue)
          {
            break;
          }
        }
        else
        {
          Int32.increment(index);

          if (Int32.greaterOrEqual(index, count).mValue)
          {
            break;
          }
        }
        current = this.items[index.mValue];

        if (current.itemState.contains(x.copy(), y.copy()).mValue)
        {
          return index;
        }
      } while (backward.mValue
          ? ToolFlags.Underlying.areEqual(ToolFlags.Underlying.and(this.flags, ToolFlags.Vertical.mUnderlyingValue), new ToolFlags.Underlying(0)).mValue ? !Int32.greaterOrEqual(position, current.itemState.getRight()).mValue
          : !Int32.greaterOrEqual(position, current.itemState.getBottom()).mValue
          : ToolFlags.Underlying.areEqual(ToolFlags.Underlying.and(this.flags, ToolFlags.Vertical.mUnderlyingValue), new ToolFlags.Underlying(0)).mValue ? !Int32.lessThan(position, current.itemState.getLeft()).mValue
          : !Int32.lessThan(position, current.itemState.getTop()).mValue);
    }
    return Int32.negate(new Int32(1));
  }

  /**
   * Repaints only when the hovered item or its highlight changed: first the previously hovered
   * item, then the new one, skipping -1 on either side.
   */
  private void updateHilite(Int32 previousIndex, HiliteFlags.Underlying previousFlags)
  {
    if ((Int32.notEqual(this.hoverIndex, previousIndex).mValue) || (HiliteFlags.Underlying.notEqual(this.hiliteFlags, previousFlags).mValue))
    {
      if (Int32.notEqual(previousIndex, Int32.negate(new Int32(1))).mValue) {
        invalidateItem(previousIndex.copy());
      }
      if (Int32.notEqual(this.hoverIndex, Int32.negate(new Int32(1))).mValue)
        invalidateItem(this.hoverIndex.copy());
    }
  }

  /**
   * Returns false without changing state when nothing is captured and the pointer is outside the
   * bar, or when there are no items. Otherwise it returns true. Across the bar, the pointer must
   * lie within the button band: top to bottom on a horizontal bar, left to right on a vertical
   * one. Outside the band, the hover falls back to the captured item or to -1.
   */
  public com.belnevo.sfxnet.System.Boolean isHovered(MouseEventArgs mouseEvent)
  {
    Int32 previousIndex = new Int32(0);
    ToolBarItem item = (ToolBarItem)null;
    HiliteFlags.Underlying previousFlags = new HiliteFlags.Underlying();
    com.belnevo.sfxnet.System.Boolean inside = new com.belnevo.sfxnet.System.Boolean(false);
    Int32 x = mouseEvent.getX().copy();
    Int32 y = mouseEvent.getY().copy();
    Bounds barRect = getBounds().copy();

    if ((Int32.areEqual(this.pushedIndex, Int32.negate(new Int32(1))).mValue) && (com.belnevo.sfxnet.System.Boolean.not(barRect.contains(x.copy(), y.copy())).mValue) || (Array.areEqual((Object)this.items, (Object)(ToolBarItem[])null).mValue))
    {
      return new com.belnevo.sfxnet.System.Boolean(false);
    }
    if (ToolFlags.Underlying.areEqual(ToolFlags.Underlying.and(this.flags, ToolFlags.Vertical.mUnderlyingValue), new ToolFlags.Underlying(0)).mValue)
      inside.set(new com.belnevo.sfxnet.System.Boolean(Int32.greaterOrEqual(y, this.bounds.getTop()).mValue && Int32.lessThan(y, this.bounds.getBottom()).mValue));
    else
      inside.set(new com.belnevo.sfxnet.System.Boolean(Int32.greaterOrEqual(x, this.bounds.getLeft()).mValue && Int32.lessThan(x, this.bounds.getRight()).mValue));
    previousIndex.set(this.hoverIndex);
    previousFlags.assign(this.hiliteFlags);
    // Highlight restarts as On on every move; Pushed is added back below only while the pointer is
    // over the captured item.
    this.hiliteFlags.assign(HiliteFlags.On.mUnderlyingValue);

    if (inside.mValue)
    {
      if (Int32.areEqual(this.pushedIndex, Int32.negate(new Int32(1))).mValue)
      {
        this.hoverIndex.set(hitTest(x.copy(), y.copy()));
      }
      else
      {
        // While captured, the hover stays on the pushed item, so dragging off it shows the item
        // raised and dragging back shows it pressed.
        if (this.items[this.pushedIndex.mValue].itemState.contains(x.copy(), y.copy()).mValue)
          this.hiliteFlags = HiliteFlags.Underlying.or(this.hiliteFlags, HiliteFlags.Pushed.mUnderlyingValue);

        this.hoverIndex.set(this.pushedIndex);
      }
    }
    else
      this.hoverIndex.set(this.pushedIndex);
    this.tooltipIndex.set(this.hoverIndex);
    // A disabled command loses its hover unless it is the captured item; tooltipIndex has already
    // taken the index, so its text is still returned.
    if ((Int32.notEqual(this.hoverIndex, Int32.negate(new Int32(1))).mValue) && (Int32.notEqual(this.hoverIndex, this.pushedIndex).mValue))
    {
      CommandItem2 command = this.items[this.hoverIndex.mValue].getCommand();

      if ((com.belnevo.sfxnet.System.Object.notEqual(command, (CommandItem2)null).mValue) && (com.belnevo.sfxnet.System.Boolean.not(command.isEnabled()).mValue))
      {
        this.hoverIndex.set(Int32.negate(new Int32(1)));
      }
    }
    updateHilite(previousIndex.copy(), previousFlags.copy());
    return new com.belnevo.sfxnet.System.Boolean(true);
  }

  /**
   * Captures the hovered item on a left press inside the bar and marks it On and Pushed. It
   * returns false for other buttons, for presses outside the bar, or when nothing is hovered.
   */
  public com.belnevo.sfxnet.System.Boolean isPressed(MouseEventArgs mouseEvent)
  {
    if (MouseButtons.Underlying.notEqual(mouseEvent.getButton(), MouseButtons.Left.mUnderlyingValue).mValue)
    {
      return new com.belnevo.sfxnet.System.Boolean(false);
    }
    if (com.belnevo.sfxnet.System.Boolean.not(getBounds().copy().contains(mouseEvent.getX().copy(), mouseEvent.getY().copy())).mValue)
    {
      return new com.belnevo.sfxnet.System.Boolean(false);
    }
    if (Int32.areEqual(this.hoverIndex, Int32.negate(new Int32(1))).mValue)
    {
      return new com.belnevo.sfxnet.System.Boolean(false);
    }
    this.pushedIndex.set(this.hoverIndex);
    this.hiliteFlags.assign(HiliteFlags.Underlying.or(HiliteFlags.On.mUnderlyingValue, HiliteFlags.Pushed.mUnderlyingValue));
    invalidateItem(this.hoverIndex.copy());
    return new com.belnevo.sfxnet.System.Boolean(true);
  }

  /**
   * Returns false while a menu is open (Processing) or when nothing was captured. Releasing over
   * the captured item opens its menu at the item's bottom-left corner; Processing stays set until
   * showMenu returns, so nested mouse calls are ignored. A set ShowTextOnly bit adds TopMenu. Both
   * indices are cleared afterwards; tooltipIndex is left unchanged.
   */
  public com.belnevo.sfxnet.System.Boolean isSelected(MouseEventArgs mouseEvent)
  {
    if ((ToolFlags.Underlying.notEqual(ToolFlags.Underlying.and(this.flags, ToolFlags.Processing.mUnderlyingValue), new ToolFlags.Underlying(0)).mValue) || (Int32.areEqual(this.pushedIndex, Int32.negate(new Int32(1))).mValue))
    {
      return new com.belnevo.sfxnet.System.Boolean(false);
    }
    if ((HiliteFlags.Underlying.notEqual(HiliteFlags.Underlying.and(this.hiliteFlags, HiliteFlags.Pushed.mUnderlyingValue), new HiliteFlags.Underlying(0)).mValue) && (Int32.notEqual(this.hoverIndex, Int32.negate(new Int32(1))).mValue))
    {
      CommandMenuFlags.Underlying menuFlags = new CommandMenuFlags.Underlying(0);
      ToolBarItem item = this.items[this.hoverIndex.mValue];
      this.flags = ToolFlags.Underlying.or(this.flags, ToolFlags.Processing.mUnderlyingValue);

      if (ToolFlags.Underlying.notEqual(ToolFlags.Underlying.and(this.flags, ToolFlags.ShowTextOnly.mUnderlyingValue), new ToolFlags.Underlying(0)).mValue)
      {
        menuFlags = CommandMenuFlags.Underlying.or(menuFlags, CommandMenuFlags.TopMenu.mUnderlyingValue);
      }
      this.commands.showMenu(getControl(), item.getCommandIndex().copy(), item.getCommand(), new PointD(item.itemState.getLeft().copy(), item.itemState.getBottom().copy()).copy(), (MethodInvoker2)null, menuFlags.copy());
      invalidateItem(this.hoverIndex.copy());
      this.flags = ToolFlags.Underlying.and(this.flags, ToolFlags.Underlying.not(ToolFlags.Processing.mUnderlyingValue));
    }
    else if (Int32.notEqual(this.hoverIndex, Int32.negate(new Int32(1))).mValue)
    {
      invalidateItem(this.hoverIndex.copy());
    }
    this.pushedIndex.set(Int32.negate(new Int32(1)));
    this.hoverIndex.set(Int32.negate(new Int32(1)));
    return new com.belnevo.sfxnet.System.Boolean(true);
  }

  /**
   * Ignored while a menu is open; otherwise the hover is dropped and the item repainted.
   */
  public void onMouseUp()
  {
    if (ToolFlags.Underlying.notEqual(ToolFlags.Underlying.and(this.flags, ToolFlags.Processing.mUnderlyingValue), new ToolFlags.Underlying(0)).mValue)
    {
      return;
    }
    if (Int32.notEqual(this.hoverIndex, Int32.negate(new Int32(1))).mValue)
    {
      invalidateItem(this.hoverIndex.copy());
      this.hoverIndex.set(Int32.negate(new Int32(1)));
    }
  }

  public void onMouseDown()
  {
  }

  public void onMouseMove()
  {
  }

  public void onCancel()
  {
  }

  /**
   * Ignored while painting is suspended. A startIndex of -1 repaints the whole bar.
   */
  public void OnCommandChange(com.belnevo.sfxnet.System.Object sender, CommandEventArgs args) {
    if (Int32.notEqual(getSuspendCount(), new Int32(0)).mValue) {
      return;
    }
    if (Int32.areEqual(args.startIndex, Int32.negate(new Int32(1))).mValue)
    {
      invalidate();
    }
    else
    {
      com.belnevo.sfxnet.System.Boolean hasSelectors = ToolFlags.Underlying.notEqual(ToolFlags.Underlying.and(this.flags, ToolFlags.HasSelectors.mUnderlyingValue), new ToolFlags.Underlying(0)).copy();

      // The first lookup, which runs for changes from another sender or when selectors exist,
      // matches command index args.position and uses args.startIndex as the selector entry. A
      // selector match with a non-negative result refreshes the item image. A non-selector item
      // changed by this bar itself returns without repainting and without the second lookup.
      if ((com.belnevo.sfxnet.System.Object.notEqual(this, args.tag).mValue) || (hasSelectors.mValue))
      {
        Int32 selectorIndex = new Int32(0);
        HitSearch search = new HitSearch(args.position, args.startIndex, selectorIndex);
        Int32 found = findItemIndex(search).copy();
        selectorIndex.set(search.resultIndex);
        Int32 itemIndex = found.copy();

        if (Int32.notEqual(itemIndex, Int32.negate(new Int32(1))).mValue)
        {
          if (hasSelectors.mValue)
          {
            CommandItem2 command = this.items[itemIndex.mValue].getCommand();
            if ((CommandStyles.Underlying.notEqual(CommandStyles.Underlying.and(command.getStyles(), CommandStyles.Selector.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue) && (Int32.greaterOrEqual(selectorIndex, new Int32(0)).mValue))
            {
              updateItemImage(command, selectorIndex.copy());
            }
            else if (com.belnevo.sfxnet.System.Object.areEqual(this, args.tag).mValue)
            {
              return;
            }
          }
          invalidateItem(itemIndex.copy());
        }
      }
      // A second lookup matches command index args.selector with args.size as the selector entry,
      // and only repaints the item it finds.
      if (Int32.notEqual(args.size, Int32.negate(new Int32(1))).mValue)
      {
        Int32 selectorIndex = new Int32(0);
        HitSearch search = new HitSearch(args.selector, args.size, selectorIndex);
        Int32 found = findItemIndex(search).copy();
        selectorIndex.set(search.resultIndex);
        Int32 itemIndex = found.copy();

        if (Int32.notEqual(itemIndex, Int32.negate(new Int32(1))).mValue)
          invalidateItem(itemIndex.copy());
      }
    }
  }

  @Override
  public com.belnevo.sfxnet.System.Boolean hasParent()
  {
    return com.belnevo.sfxnet.System.Object.notEqual(getOwner(), (ChartElement5)null);
  }

  @Override
  public com.belnevo.sfxnet.System.Object getParentObject()
  {
    return (com.belnevo.sfxnet.System.Object)getOwner();
  }

  /**
   * Passes the value to handle, which sets it as parent; a value that is not a ChartElement5
   * throws ClassCastException.
   */
  @Override
  public void setValue(com.belnevo.sfxnet.System.Object value)
  {
    (this instanceof ElementListener ? this : (ElementListener)null).handle((RepaintTarget)value);
  }

  /** ValueHolder's names: whether the toolbar is attached to a chart, and that chart. */
  public com.belnevo.sfxnet.System.Boolean isActive() { return hasParent(); }

  public com.belnevo.sfxnet.System.Object getState() { return getParentObject(); }

  /** ItemEventHandler's names for a press, a release and a move of the pointer over the bar. */
  public com.belnevo.sfxnet.System.Boolean isEnabled(com.belnevo.sfxnet.internal.MouseEventArgs mouseEvent) { return isPressed(mouseEvent); }

  /**
   * Drops every item through replaceItems, so Dirty is set, the indices are reset and the bar is
   * invalidated.
   */
  public void Clear()
  {
    replaceItems((ToolBarItem[])null);
  }

  /**
   * Removes count items starting at index, clamping the end to the array length. With length 5,
   * index 3 and count 4, the end becomes 5 and count becomes 2, leaving items 0 to 2. count is
   * overwritten in place, and an index at or past the end leaves the items unchanged.
   */
  public void moveItems(Int32 index, Int32 count)
  {
    Int32 length = new Int32(this.items.length).copy();

    if (Int32.greaterOrEqual(index, length).mValue)
    {
      return;
    }
    Int32 end = Int32.add(index, count).copy();

    if (Int32.greaterThan(end, length).mValue)
    {
      end.set(length);
    }
    count.set(Int32.subtract(end, index));
    ToolBarItem[] newItems = new ToolBarItem[Int32.subtract(length, count).mValue];
    Array.copy(Array.wrap((Object)this.items), new Int32(0), Array.wrap((Object)newItems), new Int32(0), index.copy());
    Array.copy(Array.wrap((Object)this.items), end.copy(), Array.wrap((Object)newItems), index.copy(), Int32.subtract(length, end).copy());
    replaceItems(newItems);
  }

  public void removeItem(Int32 index)
  {
    moveItems(index.copy(), new Int32(1));
  }

  /**
   * With no array yet, the new array is index+1 long and has placeholders before the item, so
   * index 2 gives two placeholders and then the item. Otherwise the index is clamped to the
   * length, so index 7 on three items appends at position 3 of a four-item array. The caller's
   * index object is overwritten with the clamped value.
   */
  public void insertItem(Int32 index, ToolBarItem item)
  {
    item.setToolBar(this);

    if (Array.areEqual((Object)this.items, (Object)(ToolBarItem[])null).mValue)
    {
      this.items = new ToolBarItem[Int32.add(index, new Int32(1)).mValue];
      fillItems(this.items, new Int32(0), Int32.add(index, new Int32(1)).copy());
      this.items[index.mValue] = item;
      replaceItems(this.items);
    }
    else
    {
      Int32 length = new Int32(this.items.length).copy();
      index.set(IntMath.min(index.copy(), length.copy()));
      ToolBarItem[] newItems = new ToolBarItem[Int32.add(length, new Int32(1)).mValue];
      Array.copy(Array.wrap((Object)this.items), new Int32(0), Array.wrap((Object)newItems), new Int32(0), index.copy());

      if (Int32.lessThan(index, length).mValue)
        Array.copy(Array.wrap((Object)this.items), index.copy(), Array.wrap((Object)newItems), Int32.add(index, new Int32(1)).copy(), Int32.subtract(length, index).copy());
      newItems[index.mValue] = item;
      item.setToolBar(this);
      replaceItems(newItems);
    }
  }

  public Int32 indexOfCommand(CommandId.Underlying commandId)
  {
    return indexOfItemId(CommandId.Underlying.toInt32(commandId.copy()));
  }

  /**
   * Compares each item's style index with the id and returns the first position that matches, or
   * -1 when none does or there are no items.
   */
  public Int32 indexOfItemId(Int32 id) {
    if (Array.areEqual((Object)this.items, (Object)(ToolBarItem[])null).mValue) {
      return Int32.negate(new Int32(1));
    }

    Int32 index = new Int32(0);

    for (ToolBarItem item : this.items)
    {
      if (Int32.areEqual(item.getStyleIndex(), id).mValue)
      {
        return index;
      }
      Int32.increment(index);
    }
    return Int32.negate(new Int32(1));
  }

  /**
   * The host and the items array are shared by reference with the source, while flags, indices,
   * bounds and space size are copied by value. A source that is not a ToolBar throws
   * ClassCastException.
   */
  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
  {
    super.copyFrom((com.belnevo.sfxnet.System.Object)(ToolBar)source);
    this.commands = ((ToolBar)source).commands;
    this.items = ((ToolBar)source).items;
    this.flags.assign(((ToolBar)source).flags);
    this.hoverIndex.set(((ToolBar)source).hoverIndex);
    this.tooltipIndex.set(((ToolBar)source).tooltipIndex);
    this.pushedIndex.set(((ToolBar)source).pushedIndex);
    this.hiliteFlags.assign(((ToolBar)source).hiliteFlags);
    this.bounds.set(((ToolBar)source).bounds);
    this.spaceSize.set(((ToolBar)source).spaceSize);
    return this;
  }

  @Override
  public void reinitialize()
  {
    super.reinitialize();
    initFields();
  }

  /**
   * Clears every flag bit, including Dirty, HasSelectors and Vertical, sets the indices to -1 and
   * replaces the bounds and size objects. The host and items are left untouched.
   */
  @Override
  public void initFields()
  {
    this.flags = new ToolFlags.Underlying();
    this.hoverIndex = Int32.negate(new Int32(1));
    this.tooltipIndex = Int32.negate(new Int32(1));
    this.pushedIndex = Int32.negate(new Int32(1));
    this.hiliteFlags = new HiliteFlags.Underlying();
    this.bounds = new Bounds();
    this.spaceSize = new StyleSettings();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms();
  }

  private static class PaintHolder
  {
    public ChartTextStyle context = new ChartTextStyle();

    private PaintHolder(ChartTextStyle context)
    {
      this.context = context;
    }
  }

  /**
   * Holds the caller's Bounds object itself, so arrangeItem changes this.bounds directly when
   * layout passes it in.
   */
  private static class LayoutHolder
  {
    public Bounds rect = new Bounds();

    private LayoutHolder(Bounds rect)
    {
      this.rect = rect;
    }
  }

  /**
   * targetIndex and selectorIndex are copied, but resultIndex is the caller's own object.
   * OnCommandChange therefore sees the result in its local selectorIndex.
   */
  private static class HitSearch
  {
    public Int32 targetIndex = new Int32(0);
    public Int32 selectorIndex = new Int32(0);
    public Int32 resultIndex = new Int32(0);

    private HitSearch(Int32 targetIndex, Int32 selectorIndex, Int32 resultIndex)
    {
      this.targetIndex.set(targetIndex);
      this.selectorIndex.set(selectorIndex);
      this.resultIndex = resultIndex;
    }
  }

  /**
   * Writes a leading zero byte and then each field in a fixed order that readObject must follow
   * exactly; the base class's state is not written here.
   */
  private void writeObject(ObjectOutputStream stream)
    throws IOException
  {
    stream.write(0);
    stream.writeObject(this.commands);
    stream.writeObject(this.items);
    stream.writeObject(this.flags);
    stream.writeObject(this.hoverIndex);
    stream.writeObject(this.tooltipIndex);
    stream.writeObject(this.pushedIndex);
    stream.writeObject(this.hiliteFlags);
    stream.writeObject(this.bounds);
    stream.writeObject(this.spaceSize);
  }

  /**
   * Skips the leading byte, resets the fields to their defaults, then replaces each with the
   * stored value in write order.
   */
  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    int i = 0;
    stream.readByte();
    initFields();
    this.commands = ((CommandHost)stream.readObject());
    this.items = ((ToolBarItem[])(ToolBarItem[])stream.readObject());
    this.flags = ((ToolFlags.Underlying)stream.readObject());
    this.hoverIndex = ((Int32)stream.readObject());
    this.tooltipIndex = ((Int32)stream.readObject());
    this.pushedIndex = ((Int32)stream.readObject());
    this.hiliteFlags = ((HiliteFlags.Underlying)stream.readObject());
    this.bounds = ((Bounds)stream.readObject());
    this.spaceSize = ((StyleSettings)stream.readObject());
  }
}
