/*
 * Base for label collections that cache label measurements and a count of labels that have text,
 * so a chart can size its label area without measuring every label each time. measureItems records
 * the largest width and height together with the indices of the labels that produced them.
 * createView then either remeasures just those two labels in the requested font, returns the
 * cached extent, or measures everything when nothing is cached. updateItem, reached from
 * attachItem, setItem and removeAt, folds one changed label into the count and the extent, drops
 * the cache when the widest label may have shrunk, and invalidates the owner. clearFlags,
 * resetMeasurements and resetState discard cached values, while copyFrom and serialization carry
 * all of them.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.RequiresAmbientCollection;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.StyleSettings;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class LabelAwareCollection extends RequiresAmbientCollection implements ChartHost, DrawListener, StateListener, ItemSetter, Serializable
{
  /**
   * True while extent, firstIndex and lastIndex are valid for font; cleared whenever a change
   * cannot be folded in incrementally.
   */
  private com.belnevo.sfxnet.System.Boolean fontMeasured;
  /**
   * True while emptyCount is current; getRowCount recomputes it lazily otherwise.
   */
  private com.belnevo.sfxnet.System.Boolean countValid;
  /**
   * Index of the widest label measured; createView takes its width from this label.
   */
  private Int32 firstIndex;
  /**
   * Index of the tallest label measured; createView takes its height from this label.
   */
  private Int32 lastIndex;
  /**
   * Largest width and largest height over all labels, which may come from two different labels.
   */
  private StyleSettings extent;
  /**
   * Counts labels whose text is non-null and non-empty, as computeEmptyCount and updateItem keep
   * it.
   */
  private Int32 emptyCount;
  /**
   * Font the cached extent belongs to; createView sets it when it keeps a full measurement.
   */
  private Font font;

  private static final long serialVersionUID = -139185847L;

  protected LabelAwareCollection(com.belnevo.sfxnet.System.Boolean useAmbient, RepaintFlags.Underlying requiredRepaint)
  {
    this((ChartOwner) null, useAmbient, requiredRepaint);
  }

  protected LabelAwareCollection(ChartOwner owner, com.belnevo.sfxnet.System.Boolean useAmbient, RepaintFlags.Underlying requiredRepaint)
  {
    super(owner, useAmbient, requiredRepaint);
    this.fontMeasured = new com.belnevo.sfxnet.System.Boolean(false);
    this.countValid = new com.belnevo.sfxnet.System.Boolean(false);

    this.firstIndex = new Int32(0);
    this.lastIndex = new Int32(0);

    this.extent = new StyleSettings();

    this.emptyCount = new Int32(0);

    this.font = (Font) null;
    // Puts every cache in its invalid state: both flags false, indices 0, extent 0 by 0.
    resetMeasurements();

    if (com.belnevo.sfxnet.System.Object.areNotEqual(owner, (ChartOwner) null).mValue)
      owner.endUpdate();
  }

  public Int32 getRowCount()
  {
    if (com.belnevo.sfxnet.System.Boolean.not(this.countValid).mValue)
      computeEmptyCount();
    return this.emptyCount;
     }
    
  public com.belnevo.sfxnet.System.Boolean isEnabled()
  {
    // True only when the collection holds no items.
    return Int32.areEqual(getCount(), new Int32(0));
  }

  public com.belnevo.sfxnet.System.String getName(Int32 index)
  {
    com.belnevo.sfxnet.System.Object item = getItemObject(index.copy());
    Labeled labeledItem = item instanceof Labeled ? (Labeled) item : (Labeled) null;
    // Items must implement Labeled; the assertion checks the cast result before it is used.
    com.belnevo.sfxnet.internal.Assert.isTrue(com.belnevo.sfxnet.System.Object.areNotEqual(labeledItem, (Labeled) null).copy());
    return labeledItem.getLabel();
  }

  public void setName(Int32 index, com.belnevo.sfxnet.System.String value)
  {
    com.belnevo.sfxnet.System.Object item = getItemObject(index.copy());
    Labeled labeledItem = item instanceof Labeled ? (Labeled) item : (Labeled) null;
    com.belnevo.sfxnet.internal.Assert.isTrue(com.belnevo.sfxnet.System.Object.areNotEqual(labeledItem, (Labeled) null).copy());
    labeledItem.setLabel(value);
  }

  @Override
  public void onEvent(ChartOwner owner)
  {
    super.propagateOwner(owner);
    // With the owner's FastLegends flag set, both the cached measurement and the count are
    // invalidated on every event.
    if (owner.getBounds().hasFlag(ChartStyles.FastLegends.mUnderlyingValue.getValue()).mValue)
    {
      clearFlags();
    }
    owner.endUpdate();
  }

  public void onStateChanged(com.belnevo.sfxnet.System.Boolean mask1, PersistenceHost mask2)
  {
    onFlagChanged(mask1.copy());
  }

  protected void onFlagChanged(com.belnevo.sfxnet.System.Boolean newFlag)
  {
    // Only a false flag clears the caches; a true flag leaves them as they are.
    if (com.belnevo.sfxnet.System.Boolean.not(newFlag).mValue)
    {
      clearFlags();
    }
  }

  public void refresh()
  {
    resetMeasurements();
  }

  public StyleSettings createView(ChartHost.HostSettings hostSettings)
  {
    StyleSettings view = new StyleSettings();
    // The fast path needs a cached measurement, the same font or an owner that allows reusing
    // measurements, and a drawing context to measure with.
    if ((this.fontMeasured.mValue) && (new com.belnevo.sfxnet.System.Boolean(Font.areEqual(hostSettings.font, this.font).mValue || getOwner().getBounds().reuseMeasurements().mValue).mValue) && (com.belnevo.sfxnet.System.Object.areNotEqual(hostSettings.owner, (DrawingContext) null).mValue))
    {
      com.belnevo.sfxnet.System.String name = (com.belnevo.sfxnet.System.String) null;
      Int32 width = new Int32(0);
      Int32 height = new Int32(0);

      ChartHost host = this;
      // Only the two labels that set the cached maxima are measured; e.g. with 200 labels this is
      // two measureText calls instead of 200.
      name = host.getName(this.firstIndex.copy());
      width.set(Int32.of(hostSettings.owner.measureText(name, hostSettings.font).getWidth()));

      name = host.getName(this.lastIndex.copy());
      height.set(Int32.of(hostSettings.owner.measureText(name, hostSettings.font).getHeight()));

      // italic reports that the returned size was measured in this call; it stays false when the
      // cached extent is returned unchanged.
      hostSettings.italic = new com.belnevo.sfxnet.System.Boolean(true);
      view.set(width.copy(), height.copy());
    }
    else
    {
      hostSettings.italic = new com.belnevo.sfxnet.System.Boolean(false);
      if ((com.belnevo.sfxnet.System.Boolean.not(this.fontMeasured).mValue))
      {
        measureItems(hostSettings.owner, hostSettings.font);

        hostSettings.italic = new com.belnevo.sfxnet.System.Boolean(true);
        // The full measurement is kept as valid for this font only when bold is set; otherwise the
        // next call measures every label again.
        if ((hostSettings.bold.mValue))
        {
          this.fontMeasured = new com.belnevo.sfxnet.System.Boolean(true);
          this.font = hostSettings.font;
        }
      }

      view.set(this.extent);
    }

    return view;
  }

  private void clearFlags()
  {
    this.fontMeasured = new com.belnevo.sfxnet.System.Boolean(false);

    this.countValid = new com.belnevo.sfxnet.System.Boolean(false);
  }

  private void measureItems(DrawingContext dc, Font font)
  {
    com.belnevo.sfxnet.System.String name = null;
    StyleSettings extent = null;

    // Starts from 0 by 0, so an empty collection yields 0 by 0 and leaves both indices as they
    // were.
    this.extent.set(new Int32(0), new Int32(0));

    ChartHost host = this;
    final Int32 count = getCount().copy();
    for (Int32 i = new Int32(0); Int32.lessThan(i, count).mValue; Int32.increment(i))
    {
      name = host.getName(i.copy());
      extent = dc.measureText(name, font).toSize().copy();

      // Strict comparisons keep the earliest index on ties; e.g. widths 30, 50, 50 leave
      // firstIndex at 1.
      if (Int32.greaterThan(extent.getWidth(), this.extent.getWidth()).mValue)
      {
        this.extent.setWidth(extent.getWidth());
        this.firstIndex.set(i);
      }
      if (Int32.greaterThan(extent.getHeight(), this.extent.getHeight()).mValue)
      {
        this.extent.setHeight(extent.getHeight());
        this.lastIndex.set(i);
      }
    }
  }

  private void computeEmptyCount()
  {
    // Marked valid before counting, and getCount is reread on each pass; e.g. texts "", "A" and
    // null give 1.
    this.countValid = new com.belnevo.sfxnet.System.Boolean(true);
    this.emptyCount = new Int32(0);

    ChartHost host = this;
    for (Int32 i = new Int32(0); Int32.lessThan(i, getCount()).mValue; Int32.increment(i))
    {
      if (com.belnevo.sfxnet.System.Boolean.not(com.belnevo.sfxnet.System.String.isNullOrEmpty(host.getName(i.copy()))).mValue)
        Int32.increment(this.emptyCount);
    }
  }

  protected void resetMeasurements()
  {
    this.fontMeasured = new com.belnevo.sfxnet.System.Boolean(false);
    this.countValid = new com.belnevo.sfxnet.System.Boolean(false);
    this.lastIndex = new Int32(0);
    // firstIndex keeps its own Int32 object and takes the value 0 from lastIndex, so both end at
    // 0.
    this.firstIndex.set(this.lastIndex);
    this.emptyCount = new Int32(0);
    this.extent.set(new Int32(0), new Int32(0));
  }

  protected void updateItem(Int32 index, com.belnevo.sfxnet.System.String value)
  {
    final Int32 count = getCount().copy();
    // Old text is read only for an index inside the current range; otherwise it counts as empty,
    // as for a label being appended.
    com.belnevo.sfxnet.System.String oldItem = new com.belnevo.sfxnet.System.Boolean(Int32.greaterOrEqual(index, new Int32(0)).mValue && Int32.lessThan(index, count).mValue).mValue ? ((ChartHost) this).getName(index.copy()) : com.belnevo.sfxnet.System.String.Empty;
    com.belnevo.sfxnet.System.String newItem = value;
    com.belnevo.sfxnet.System.Boolean forceRepaint = new com.belnevo.sfxnet.System.Boolean(false);

    if (com.belnevo.sfxnet.System.String.areEqual(oldItem, (com.belnevo.sfxnet.System.String) null).mValue)
      oldItem = com.belnevo.sfxnet.System.String.Empty;
    if (com.belnevo.sfxnet.System.String.areEqual(newItem, (com.belnevo.sfxnet.System.String) null).mValue)
      newItem = com.belnevo.sfxnet.System.String.Empty;

    // With a valid count, only a change between empty and non-empty text moves emptyCount; e.g. ""
    // to "Q" adds one and forces a layout repaint.
    if (this.countValid.mValue)
    {
      com.belnevo.sfxnet.System.Boolean emptyOldItem = Int32.areEqual(oldItem.length(), new Int32(0)).copy();
      com.belnevo.sfxnet.System.Boolean emptyNewItem = Int32.areEqual(newItem.length(), new Int32(0)).copy();

      if ((emptyOldItem.mValue) && (com.belnevo.sfxnet.System.Boolean.not(emptyNewItem).mValue))
      {
        forceRepaint = new com.belnevo.sfxnet.System.Boolean(true);
        Int32.increment(this.emptyCount);
      }
      else
      {
        if ((com.belnevo.sfxnet.System.Boolean.not(emptyOldItem).mValue) && (emptyNewItem.mValue))
        {
          forceRepaint = new com.belnevo.sfxnet.System.Boolean(true);
          Int32.decrement(this.emptyCount);
        }
      }
    }
    
    // Update the cached label extent incrementally; remeasure later when the widest label shrinks.
    if (this.fontMeasured.mValue)
    {
      StyleSettings extent1 = StyleSettings.Empty.copy();
      StyleSettings extent2 = StyleSettings.Empty.copy();
      DrawingContext dc = null;

      // A drawing context is created from the owner only to measure the old and new text in the
      // cached font; a failed measurement drops the cached extent.
      dc = com.belnevo.pelvorix.desktop.internal.GraphicsFactory.create((com.belnevo.sfxnet.System.Object) this.getOwner());
      try
      {
        extent1.set(dc.measureText(oldItem, this.font).toSize());
        extent2.set(dc.measureText(newItem, this.font).toSize());
      }
      catch (com.belnevo.sfxnet.internal.ManagedException e)
      {
        this.fontMeasured = new com.belnevo.sfxnet.System.Boolean(false);
      }
      ((com.belnevo.sfxnet.internal.Disposable) dc).dispose();

      // The extent can only grow here: either the new text is wider than the old, or the old text
      // was not at the cached width. E.g. cached width 80: old 40 to new 90 sets width 90 and
      // firstIndex; old 80 to new 60 takes the else branch.
      if (this.fontMeasured.mValue && new com.belnevo.sfxnet.System.Boolean(Int32.greaterThan(extent2.getWidth(), extent1.getWidth()).mValue || Int32.differs(extent1.getWidth(), this.extent.getWidth()).mValue).mValue)
      {
        if (Int32.greaterThan(extent2.getWidth(), this.extent.getWidth()).mValue)
        {
          this.extent.setWidth(extent2.getWidth());
          this.firstIndex.set(index);
          forceRepaint = new com.belnevo.sfxnet.System.Boolean(true);
        }

        if (Int32.greaterThan(extent2.getHeight(), this.extent.getHeight()).mValue)
        {
          this.extent.setHeight(extent2.getHeight());
          this.lastIndex.set(index);
          forceRepaint = new com.belnevo.sfxnet.System.Boolean(true);
        }
      }
      else
      {
        // The widest label may have shrunk, so the cache is dropped and the next createView
        // measures every label.
        this.fontMeasured = new com.belnevo.sfxnet.System.Boolean(false);
        forceRepaint = new com.belnevo.sfxnet.System.Boolean(true);
      }
    }
    else
    {
      forceRepaint = new com.belnevo.sfxnet.System.Boolean(true);
    }
    
    // Skipped when there is no owner or when the owner has NoLegInvalidate set.
    if ((com.belnevo.sfxnet.System.Object.areNotEqual(getOwner(), (ChartOwner) null).mValue) && (com.belnevo.sfxnet.System.Boolean.not(getOwner().getBounds().hasFlag(ChartStyles.NoLegInvalidate.mUnderlyingValue.getValue())).mValue))
    {
      RepaintFlags.Underlying invalidateFlag = RepaintFlags.InvalidateAll.mUnderlyingValue.copy();

      if (forceRepaint.mValue)
      {
        // A forced repaint adds size, margin and layout recalculation to InvalidateAll.
        invalidateFlag = RepaintFlags.Underlying.union(invalidateFlag, RepaintFlags.Underlying.union(RepaintFlags.Underlying.union(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.Margins.mUnderlyingValue), RepaintFlags.RecalcLayout.mUnderlyingValue));

        // count was read before the change, so CommandsOther is added when the collection was
        // empty before this update.
        if (Int32.areEqual(count, new Int32(0)).copy().mValue)
        {
          invalidateFlag = RepaintFlags.Underlying.union(invalidateFlag, RepaintFlags.CommandsOther.mUnderlyingValue);
        }
      }

      getOwner().invalidate(invalidateFlag.copy());
    }
  }

  public void setItem(Int32 index, com.belnevo.sfxnet.System.String item)
  {
    // Runs updateItem's counting, measuring and invalidation for the text at index; nothing is
    // stored in the collection here.
    updateItem(index.copy(), item);
  }

  @Override
  protected void attachItem(com.belnevo.sfxnet.System.Object item, Int32 index)
  {
    super.attachItem(item, index.copy());

    Labeled labeledItem = item instanceof Labeled ? (Labeled) item : (Labeled) null;

    com.belnevo.sfxnet.internal.Assert.isTrue(com.belnevo.sfxnet.System.Object.areNotEqual(labeledItem, (Labeled) null).copy());

    // The item is bound to this collection before its label is counted and measured.
    labeledItem.apply(this);

    updateItem(index.copy(), labeledItem.getLabel());
  }

  @Override
  public void removeAt(Int32 index)
  {
    // Clearing the text first lets updateItem see the old label while it is still in the list; if
    // its width matched the cached maximum, the width check drops the cached extent.
    updateItem(index.copy(), com.belnevo.sfxnet.System.String.Empty);

    super.removeAt(index.copy());

    // Labels after the removed one move down by one, so the cached indices follow them.
    if (Int32.greaterThan(this.firstIndex, index).mValue)
      Int32.decrement(this.firstIndex);
    // E.g. removing index 2 moves a cached index 5 to 4, while an index equal to 2 is kept.
    if (Int32.greaterThan(this.lastIndex, index).mValue)
      Int32.decrement(this.lastIndex);
  }

  public void Clear()
  {
    // Items go first, then every cache returns to its invalid state.
    super.clearItems();

    resetMeasurements();
  }

  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
  {
    super.copyFrom((com.belnevo.sfxnet.System.Object) (LabelAwareCollection) source);

    // Every cache value is carried over, so the copy can answer createView without remeasuring;
    // font is shared by reference.
    this.fontMeasured.set(((LabelAwareCollection) source).fontMeasured);
    this.countValid.set(((LabelAwareCollection) source).countValid);
    this.firstIndex.set(((LabelAwareCollection) source).firstIndex);
    this.lastIndex.set(((LabelAwareCollection) source).lastIndex);
    this.extent.set(((LabelAwareCollection) source).extent);
    this.emptyCount.set(((LabelAwareCollection) source).emptyCount);
    this.font = ((LabelAwareCollection) source).font;

    return this;
  }

  @Override
  public void restoreState()
  {
    // After the base restores its state, this class's caches are replaced with fresh objects.
    super.restoreState();
    resetState();
  }

  @Override
  public void resetState()
  {
    // Fresh default objects for every cache field except font, which keeps its value.
    this.fontMeasured = new com.belnevo.sfxnet.System.Boolean();
    this.countValid = new com.belnevo.sfxnet.System.Boolean();

    this.firstIndex = new Int32();
    this.lastIndex = new Int32();

    this.extent = new StyleSettings();

    this.emptyCount = new Int32();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms();
  }

  private void writeObject(ObjectOutputStream out) throws IOException
   {
    // A 0 byte, then the seven fields; readObject reads them in this same order, so both must
    // change together.
    out.write(0);

    out.writeObject(fontMeasured);
    out.writeObject(countValid);
    out.writeObject(firstIndex);
    out.writeObject(lastIndex);
    out.writeObject(extent);
    out.writeObject(emptyCount);
    out.writeObject(font);
    }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
   byte mask = (byte) in.readByte();

    // resetState runs first, then the stored fields replace its fresh objects one by one.
    resetState();

    this.fontMeasured = (com.belnevo.sfxnet.System.Boolean) in.readObject();
    this.countValid = (com.belnevo.sfxnet.System.Boolean) in.readObject();
    this.firstIndex = (Int32) in.readObject();
    this.lastIndex = (Int32) in.readObject();
    this.extent = (StyleSettings) in.readObject();
    this.emptyCount = (Int32) in.readObject();
    this.font = (Font) in.readObject();
    }
}
