/*
 * Holds chart labels as plain strings and keeps the label bookkeeping of LabelAwareCollection in
 * step with them. Reads go through getItemString, which returns an empty string for an
 * out-of-range index and, when localized is set and an owner exists, maps the index through the
 * owner's index map first. Writes go through setItemString, which translates the index, pads the
 * list with empty strings up to it and then stores the text. getName, getLabelText and setName
 * send the base's label access to these two methods, so each stored string is itself the label
 * text. The localized flag is the only state this class adds, and it is copied and serialized
 * after the base state.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class LabelCollection extends LabelAwareCollection implements ChartHost, DrawListener, Serializable
{
  /**
   * Selects whether indices are translated through the owner's scale index map; isLocalized
   * returns this object itself, and setLocalized writes into it rather than replacing it.
   */
  private com.belnevo.sfxnet.System.Boolean localized;

  private static final long serialVersionUID = 467259161L;

  public LabelCollection()
  {
     this((ChartContext) null);
  }

  public LabelCollection(ChartContext owner)
  {
    // No ambient use (false), and a required repaint of Invalidate, InvalidateAll, Margins and
    // RecalcLayout joined into one flag set.
    super(owner, new com.belnevo.sfxnet.System.Boolean(false), RepaintFlags.Underlying.union(RepaintFlags.Underlying.union(RepaintFlags.Underlying.union(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.InvalidateAll.mUnderlyingValue), RepaintFlags.Margins.mUnderlyingValue), RepaintFlags.RecalcLayout.mUnderlyingValue));

    this.localized = new com.belnevo.sfxnet.System.Boolean(false);
  }

  public com.belnevo.sfxnet.System.Boolean isLocalized()
  {
    return this.localized;
  }

  public void setLocalized( final com.belnevo.sfxnet.System.Boolean value)
  {
    this.localized.set(value);
  }

  public com.belnevo.sfxnet.System.String getItemString(final Int32 indexOrColIndex)
  {
    com.belnevo.sfxnet.System.String s = null;

    // col is the same Int32 object as the argument, so mapping it in place acts on the caller's
    // value; the callers in this class pass a copy.
    Int32 col = indexOrColIndex;
    // The range test uses the index as passed, before any mapping; e.g. with 3 labels, indices 3
    // and -1 both give an empty string.
    if (Int32.greaterOrEqual(col, getCount()).mValue || Int32.lessThan(col, new Int32(0)).mValue)
    {
      s = com.belnevo.sfxnet.System.String.Empty;
    }
    else
    {
      if ((this.localized.mValue) && (com.belnevo.sfxnet.System.Object.areNotEqual(getOwner(), (ChartOwner) null).mValue))
        col.set(getOwner().getScaleInfo().indexMap.map(col.copy()));

      s = (com.belnevo.sfxnet.System.String) super.getItemObject(col.copy());
    }

    return s;
  }

  public void setItemString(final Int32 indexOrColIndex, final com.belnevo.sfxnet.System.String item)
  {
    Int32 col = indexOrColIndex;

    // A negative index addresses position -(index + 1).
    if (Int32.lessThan(col, new Int32(0)).mValue)
    {
      // E.g. -1 becomes 0 and -3 becomes 2; this result is translated with map, while a
      // non-negative index is translated with unmap.
      col.set(Int32.negate(Int32.add(col, new Int32(1))));
      if ((this.localized.mValue) && (com.belnevo.sfxnet.System.Object.areNotEqual(getOwner(), (ChartOwner) null).mValue))
      col.set(getOwner().getScaleInfo().indexMap.map(col.copy()));
    }
    else
    {
      if ((this.localized.mValue) && (com.belnevo.sfxnet.System.Object.areNotEqual(getOwner(), (ChartOwner) null).mValue))
        col.set(getOwner().getScaleInfo().indexMap.unmap(col.copy()));
    }

    // Padding comes before the store so the slot exists when setItemObject runs; e.g. writing
    // index 4 into two labels first appends three empty strings.
    insertPlaceholders(col.copy());

    updateLabelAt(col.copy(), item);

    super.setItemObject(col.copy(), item);
  }

  @Override
  public com.belnevo.sfxnet.System.String getName( final Int32 index)
  {
    // Items are the label strings themselves, so the base's Labeled cast is replaced by a lookup
    // that returns empty text for any index outside the list.
    return getItemString(index.copy());
  }

  /**
   * The base reads a label's text here (to count and measure it); the items are the texts themselves.
   */
  @Override
  public com.belnevo.sfxnet.System.String getLabelText( final Int32 index)
  {
    return getItemString(index.copy());
  }

  @Override
  public void setName( final Int32 index, final com.belnevo.sfxnet.System.String value)
  {
    // Writes go through setItemString, so setting a label past the end grows the collection.
    setItemString(index.copy(), value);
  }

  @Override
  public void onAttached(ChartContext owner)
  {
    setOwner(owner);
  }

  @Override
  protected com.belnevo.sfxnet.System.Object createItem()
  {
    // New items start as empty strings, the same value insertPlaceholders appends.
    return com.belnevo.sfxnet.System.String.Empty;
  }

  // Pads the collection with empty labels so that the given index exists.
  private void insertPlaceholders(final Int32 col)
  {
    // A local count is incremented per Add instead of rereading getCount; e.g. col 4 with count 2
    // loops three times, leaving count 5.
    Int32 idx = Int32.add(col, new Int32(1)).copy();
    Int32 count = getCount().copy();
    while (Int32.lessThan(count, idx).mValue)
    {
      Add(com.belnevo.sfxnet.System.String.Empty);

      Int32.increment(count);
    }
  }

  @Override
  public void refresh()
  {
    // Unlike the base refresh, this one also empties the collection after resetting caches.
    resetCaches();

    clearItems();
  }

  /**
   * Left empty, so items added here skip the base's Labeled assertion, its apply call and its
   * updateItem bookkeeping.
   */
  @Override
  protected void attachItem(com.belnevo.sfxnet.System.Object item, Int32 idx)
  {
  }

  // ChartHost (the 004 name of AxisLabel): no labels, and the count of labels with a text.
  public com.belnevo.sfxnet.System.Boolean isEnabled() { return isEmpty(); }
  public Int32 getRowCount() { return getEmptyCount(); }
  /** The room the labels take (ChartHost): the labels' own measure with the settings' surface and font. */
  public com.belnevo.sfxnet.internal.StyleSettings createView(ChartHost.HostSettings settings) { AxisLabel.ArrangeArgs args = new AxisLabel.ArrangeArgs(settings.owner, settings.font, settings.bold, settings.italic); com.belnevo.sfxnet.internal.Size size = layoutLabels(args); settings.italic = args.handled; return new com.belnevo.sfxnet.internal.StyleSettings(size.getWidth(), size.getHeight()); }

  /** Labels were just written from the data: their measurements are taken anew. */
  public void bind(DataValues values) { resetCaches(); }

  public void Add(final com.belnevo.sfxnet.System.String labelStr)
  {
    super.Add(labelStr);
  }

  public void addRange(final com.belnevo.sfxnet.System.String[] labels)
  {
    // The string array is wrapped as a collection and appended in order.
    super.addRange((com.belnevo.sfxnet.internal.NetCollection) Array.wrap((Object) labels));
  }

  public void insertAt( final Int32 indexOrColIndex, final com.belnevo.sfxnet.System.String labelStr)
  {
    super.insertItem(indexOrColIndex.copy(), labelStr);
  }

  public void addLabel(final com.belnevo.sfxnet.System.String labelStr)
  {
    super.removeItem(labelStr);
  }

  public void insertRange(final com.belnevo.sfxnet.System.String[] labels, final Int32 colIndex)
  {
    super.insertArray((com.belnevo.sfxnet.System.Object[]) labels, colIndex.copy());
  }

  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
  {
    // Both casts throw ClassCastException when source is not a LabelCollection; the base copies
    // its own state before the flag.
    super.copyFrom((com.belnevo.sfxnet.System.Object) (LabelCollection) source);

    this.localized.set(((LabelCollection) source).localized);

    return this;
  }

  @Override
  public void initializeFields()
  {
    // Base fields first, then resetState gives localized a freshly constructed flag object.
    super.initializeFields();
    resetState();
  }

  @Override
  public void resetState()
  {
    this.localized = new com.belnevo.sfxnet.System.Boolean();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms();
  }

  private void writeObject(ObjectOutputStream out) throws IOException
   {
    // A single 0 byte precedes the flag; readObject reads them back in the same order, so both
    // must change together.
    out.write(0);

    out.writeObject(localized);
    }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
   byte mask = (byte) in.readByte();

    // resetState runs first, then the stored flag replaces the fresh one.
    resetState();

    this.localized = (com.belnevo.sfxnet.System.Boolean) in.readObject();
    }
}
