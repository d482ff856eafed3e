/*
 * Holds the chart's dockable titles and keeps each one wired to the collection's owner and to the
 * chart element the titles are drawn in. handle or propagateOwner stores the owner, derives the
 * parent element through attachContext and pushes both to every title already held, while
 * attachItem gives the same two to each title added later, before the base collection stores it.
 * layoutTitles, layoutTitlesUntil and measureTitles walk the titles in collection order and pass
 * each one the same canvas, so earlier titles affect later ones. findTitle picks the first title
 * docked at an area that has none of the given flags.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.RequiresAmbientCollection;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.NetCollection;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.Bounds;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Represents titles collection.
 */
public final class TitleCollection extends RequiresAmbientCollection
  implements ElementListener, Serializable
{
  /**
   * Last owner set through handle, propagateOwner or assign; attachItem applies it to each new
   * title, and while it is null new titles get no handler.
   */
  private RepaintTarget owner = (RepaintTarget) null;

  /** The element the titles are drawn in (their bar, or the chart), handed to every title as its parent. */
  private ChartElement5 context = (ChartElement5) null;

  public TitleCollection()
  {
    this((ChartHost2) null);
  }

  public TitleCollection(ChartHost2 owner)
  {
    // Passes the Margins, Invalidate and LegendBox repaint flags, combined into one value, to the
    // base collection.
    super(owner, new Boolean(true), RepaintFlags.Underlying.union(RepaintFlags.Underlying.union(RepaintFlags.Margins.mUnderlyingValue, RepaintFlags.Invalidate.mUnderlyingValue), RepaintFlags.LegendBox.mUnderlyingValue));
  }

  public TitleDockable getItemTitleDockable(Int32 itemIndex)
  {
    return (TitleDockable) super.getItemObject(itemIndex.copy());
  }

  /**
   * Stores the owner and applies it to every title in the collection.
   */
  public void handle(RepaintTarget owner)
  {
    // When owner is an EventHandlers.TitleFrame the titles' parent is its bar, yet the frame
    // itself stays the owner; attachContext runs before the loop, so each title already has its
    // parent when the handler is applied.
    this.owner = owner;
    attachContext(owner instanceof EventHandlers.TitleFrame ? ((EventHandlers.TitleFrame) owner).bar : owner);
    try
    {
      Enumerator enumerator = ((Enumerable)this).getEnumerator();
      while (Boolean.equal(enumerator.moveNext(), new Boolean(true)).mValue)
      {
        Object item = enumerator.getCurrent();
        ChartUtil.applyToHandler(item, owner);
      }
    }
    catch (Throwable exception)
    {
      throw exception;
    }
  }

  @Override
  protected void propagateOwner(ChartHost2 owner)
  {
    // Base propagation runs first; unlike handle, the host is used directly as the parent element,
    // with no TitleFrame unwrapping.
    super.propagateOwner(owner);
    this.owner = owner;
    attachContext(owner);
  }

  /** Hands every title the element it is drawn in, when that is a chart element (server twin: onEvent). */
  private void attachContext(java.lang.Object element)
  {
    // An element that is not a ChartElement5, null included, sets context to null and skips the
    // loop, so titles keep whatever parent they had and titles added later get none from
    // attachItem.
    this.context = element instanceof ChartElement5 ? (ChartElement5) element : (ChartElement5) null;
    Enumerator enumerator = ((Enumerable)this).getEnumerator();
    while (this.context != null && enumerator.moveNext().mValue)
      ((ChartAware) enumerator.getCurrent()).setParent(this.context);
  }

  @Override
  protected void attachItem(Object item, Int32 index)
  {
    // Owner and parent go on before the base call, so the title is fully set up by the time the
    // base stores it at index.
    if (Object.notEqual(this.owner, (RepaintTarget) null).mValue)
      ChartUtil.applyToHandler(item, this.owner);
    if (this.context != null)
      ((ChartAware) item).setParent(this.context);

    super.attachItem(item, index.copy());
  }

  @Override
  protected Object createItem()
  {
    // Titles the base collection creates are TitleDockable, docked at the top unless changed.
    return new TitleDockable();
  }

  /**
   * Arranges all titles inside the border area.
   */
  public void layoutTitles(ChartHitTester layoutContext, Bounds[] dockCanvas)
  {
    if (Int32.equal(super.getCount(), new Int32(0)).mValue)
      return;

    try
    {
      // Each title gets fresh LayoutArgs with empty bounds and normal highlight, but all share the
      // same dockCanvas array, so any change one title makes to it is what the next title lays out
      // against.
      Enumerator enumerator = ((Enumerable)this).getEnumerator();
      while (Boolean.equal(enumerator.moveNext(), new Boolean(true)).mValue)
      {
        TitleDockable titleDockable = (TitleDockable) enumerator.getCurrent();
        Bounds tempCanvas = Bounds.Empty.copy();
        Title.LayoutArgs layoutParams = new Title.LayoutArgs(layoutContext, dockCanvas, tempCanvas, new Boolean(false), HighlightState.Normal.mUnderlyingValue);
        titleDockable.layoutTitle(layoutParams);
        tempCanvas.assign(layoutParams.bounds);
      } 
    }
    catch (Throwable exception)
    {
      throw exception;
    }
  }

  /**
   * Measures all non-null titles in the collection and
   * returns the widest of them.
   */
  public Int32 measureTitles(LayoutParams layoutParams)
  {
    // Starts at 0, so an empty collection, or one holding only null entries, returns 0; with
    // widths 80, 120 and 100 the value runs 0, 80, 120, 120.
    Int32 totalSize = new Int32(0);
    try
    {
      Enumerator enumerator = ((Enumerable)this).getEnumerator();
      while (Boolean.equal(enumerator.moveNext(), new Boolean(true)).mValue)
      {
        TitleDockable titleDockable = (TitleDockable) enumerator.getCurrent();
        if (TitleDockable.notEqual(titleDockable, (TitleDockable) null).mValue)
        {
          // The widest so far goes in; each title keeps the larger of it and its own width, and
          // takes its height off the canvas.
          Title.RepaintArgs measureParams = new Title.RepaintArgs(layoutParams.area, layoutParams.repaint, layoutParams.canvas, totalSize);
          titleDockable.invalidateRegion(measureParams);

          // Written into the caller's canvas object, which LayoutParams holds by reference, so the
          // caller sees the space left after all titles.
          layoutParams.canvas.assign(measureParams.rect);
          totalSize.set(measureParams.offset);

          continue;
        }
      } 
    }
    catch (Throwable exception)
    {
      throw exception;
    }
    return totalSize;
  }

  public static class LayoutParams
  {
    /**
     * area and canvas are kept as the caller's objects, while repaint is copied into this
     * instance's own value.
     */
    public BorderOwner area = (BorderOwner) null;
    public RepaintFlags.Underlying repaint = new RepaintFlags.Underlying();
    public Bounds canvas = new Bounds();

    public LayoutParams(BorderOwner area, RepaintFlags.Underlying repaint, Bounds canvas)
    {
      this.area = area;
      this.repaint.assignValue(repaint);
      this.canvas = canvas;
    }
  }

  // Finds the first dockable title docked at the given area
  // that has none of the given flags set.
  public TitleDockable findTitle(DockArea.Underlying dockArea, TitleFlags.Underlying flags)
  {
    try
    {
      Enumerator it = ((Enumerable)this).getEnumerator();
      while (Boolean.equal(it.moveNext(), new Boolean(true)).mValue)
      {
        TitleDockable title = (TitleDockable) it.getCurrent();
        // With flags 0 every title at the area passes the mask test, so the first one there is
        // returned; with flags 2, a title whose flags are 3 is skipped, since 3 & 2 is 2.
        if (!DockArea.Underlying.equal(title.getDockArea(), dockArea).mValue)
          continue;

        if (!TitleFlags.Underlying.equal(TitleFlags.Underlying.bitAnd2(title.getFlags(), flags), new TitleFlags.Underlying(0)).mValue)
          continue;

        return title;
      } 
    }
    catch (Throwable exception)
    {
      throw exception;
    }
    return (TitleDockable) null;
  }

  /**
   * Arranges titles inside the border area until the layout
   * context reports it is done, returning the last arranged title.
   */
  public HitTarget layoutTitlesUntil(
    ChartHitTester layoutContext, Bounds[] dockCanvas)
  {
    if (Int32.greater(super.getCount(), new Int32(0)).mValue)
    {
      try
      {
        Enumerator enumerator = ((Enumerable)this).getEnumerator();
        while (Boolean.equal(enumerator.moveNext(), new Boolean(true)).mValue)
        {
          TitleDockable titleDockable = (TitleDockable) enumerator.getCurrent();
          Bounds tempCanvas = Bounds.Empty.copy();
          Title.LayoutArgs layoutParams = new Title.LayoutArgs(layoutContext, dockCanvas, tempCanvas, new Boolean(false), HighlightState.Normal.mUnderlyingValue);
          titleDockable.layoutTitle(layoutParams);
          tempCanvas.assign(layoutParams.bounds);

          // Checked after each layout; the first title after whose layout hitFound reads true is
          // returned, and the titles after it are not laid out.
          if ((layoutContext.hitFound.mValue))
            return titleDockable;
        } 
      }
      catch (Throwable exception)
      {
        throw exception;
      }
    }
    // Null for an empty collection, or when hitFound stays false through every title.
    return (HitTarget) null;
  }

  public void setItems(TitleDockable[] value)
  {
    super.addRange((NetCollection) Array.toCollection((java.lang.Object) value));
  }

  public void Add(TitleDockable value)
  {
    super.Add(value);
  }

  public void insertDockable(Int32 index, TitleDockable value)
  {
    super.insertItem(index.copy(), value);
  }

  public void addTitle(TitleDockable value)
  {
    super.removeItem(value);
  }

  public void insertRange(TitleDockable[] value, Int32 startIndex)
  {
    super.insertArray((Object[]) value, startIndex.copy());
  }

  @Override
  public Object assign(Object source)
  {
    super.assign((Object) (TitleCollection)(source));
    // Owner and context are copied as references, so both collections then feed the same owner and
    // parent element to their titles; a source of another type throws ClassCastException at the
    // cast above.
    this.owner = ((TitleCollection) source).owner;
    this.context = ((TitleCollection) source).context;
    return this;
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms();
  }

  private void writeObject(ObjectOutputStream out) throws IOException
  {
    out.write(0);
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    int on = 0;
    in.readByte();
  }

  private static final long serialVersionUID = 2112494775L;
}
