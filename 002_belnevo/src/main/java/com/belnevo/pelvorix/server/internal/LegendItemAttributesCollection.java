/*
 * Keeps legend-item attributes in one dictionary keyed by a pair of item list and item position;
 * the index Integer.MAX_VALUE stands for the whole list rather than one item. The typed get/set
 * methods for series, axis sections, grid lines and conditional attributes all pass through
 * getOrAddAttributesAt and setAttributesAt, which build a LegendBoxItemReference key. For
 * persistence, each entry is written as two integers (the list's position among the ambient's
 * legend items, and the item index) and is read back through toKey. If no ambient is set yet, the
 * key is held as an IndexKey, and setAmbient must run later to turn it into a real list reference.
 * OrderComparer sorts lists by the order index of their whole-list attributes.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.AmbientUtils;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.ILegendItemCollection;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.server.internal.Internal.IListPersist;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.System.Collections.ObjectModel.Collection;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.internal.GenericComparer;
import com.belnevo.sfxnet.internal.KeyValueEntry;
import com.belnevo.sfxnet.internal.OutArgs;

/**
 * Enumeration yields the dictionary's key/value entries, and counting, copying and the sync root
 * all act on that same dictionary.
 */
public class LegendItemAttributesCollection extends Object implements IRequiresAmbient, IListPersist, Enumerable
{
  private IAmbient ambient = null;
  /**
   * setAttributesAt never stores a null value; passing null removes the key instead.
   */
  private Dictionary<LegendBoxItemReference, LegendItemAttributes> itemAttributes = null;
  /**
   * Set by toKey when it had to store an IndexKey because ambient was null; while set, some keys
   * hold list positions instead of list references until setAmbient resolves them.
   */
  private boolean keysPending = false;

  public LegendItemAttributesCollection()
  {
    this(null);
  }

  public LegendItemAttributesCollection(IAmbient ambient)
  {
    this.ambient = ambient;
    itemAttributes = new Dictionary<>();
  }

  public int getCount()
  {
    return itemAttributes.getCount().mValue;
  }

  public boolean isSynchronized()
  {
    return false;
  }

  public Object getSyncRoot()
  {
    return itemAttributes;
  }

  /**
   * Whole-list attributes live under index Integer.MAX_VALUE, the same marker getEntries tests,
   * and the first read creates an empty entry there.
   */
  public LegendItemAttributes getAttributes(ILegendBoxItemCollection collection)
  {
    return getOrAddAttributesAt(collection, Integer.MAX_VALUE);
  }

  public void setAttributes(ILegendBoxItemCollection collection, LegendItemAttributes attributes)
  {
    setAttributesAt(collection, Integer.MAX_VALUE, attributes);
  }

  /**
   * Never returns null: a missing key gets a fresh attributes object added under it, so a plain
   * read grows the dictionary.
   */
  private LegendItemAttributes getOrAddAttributes(LegendBoxItemReference reference)
  {
    LegendItemAttributes retval = findAttributes(reference);
    if (retval == null)
    {
      retval = new LegendItemAttributes();
      itemAttributes.add(reference, retval);
    }
    return retval;
  }

  public LegendItemAttributes getOrAddAttributesAt(ILegendBoxItemCollection collection, int index)
  {
    return getOrAddAttributes(new LegendBoxItemReference(collection, index));
  }

  /**
   * Passing null removes the entry; otherwise the ambient is applied first and the value then
   * replaces any earlier one for the same list and index.
   */
  public void setAttributesAt(ILegendBoxItemCollection collection, int index, LegendItemAttributes attributes)
  {
    LegendBoxItemReference key = new LegendBoxItemReference(collection, index);
    if (attributes == null) itemAttributes.remove(key);
    else
    {
      AmbientUtils.applyAmbient(attributes, ambient);
      itemAttributes.set(key, attributes);
    }
  }

  /**
   * Each typed pair casts the collection to ILegendBoxItemCollection, so the collection passed in
   * must implement it or the cast throws ClassCastException.
   */
  public LegendItemAttributes getSeriesAttributes(Collection<SeriesAttributes> collection, int index)
  {
    return getOrAddAttributesAt((ILegendBoxItemCollection) collection, index);
  }

  public void setSeriesAttributes(Collection<SeriesAttributes> collection, int index, LegendItemAttributes attributes)
  {
    setAttributesAt((ILegendBoxItemCollection) collection, index, attributes);
  }

  public LegendItemAttributes getAxisSectionAttributes(Collection<AxisSection> collection, int index)
  {
    return getOrAddAttributesAt((ILegendBoxItemCollection) collection, index);
  }

  public void setAxisSectionAttributes(Collection<AxisSection> collection, int index, LegendItemAttributes attributes)
  {
    setAttributesAt((ILegendBoxItemCollection) collection, index, attributes);
  }

  public LegendItemAttributes getGridLineAttributes(Collection<CustomGridLine> collection, int index)
  {
    return getOrAddAttributesAt((ILegendBoxItemCollection) collection, index);
  }

  public void setGridLineAttributes(Collection<CustomGridLine> collection, int index, LegendItemAttributes attributes)
  {
    setAttributesAt((ILegendBoxItemCollection) collection, index, attributes);
  }

  public LegendItemAttributes getConditionalAttributes(Collection<ConditionalAttributes> collection, int index)
  {
    return getOrAddAttributesAt((ILegendBoxItemCollection) collection, index);
  }

  public void setConditionalAttributes(Collection<ConditionalAttributes> collection, int index, LegendItemAttributes attributes)
  {
    setAttributesAt((ILegendBoxItemCollection) collection, index, attributes);
  }

  @Override
  public void setAmbient(IAmbient ambient)
  {
    this.ambient = ambient;

    if (keysPending)
    {
      // Rebuilds into a fresh dictionary because the keys change identity: each key is cast to
      // IndexKey and resolved against the new ambient's legend items, so stored position 2 with
      // index 4 becomes a reference to legend list 2, item 4.
      Dictionary<LegendBoxItemReference, LegendItemAttributes> oldAttributes = itemAttributes;
      itemAttributes = new Dictionary<>();
      IEnumerator enumerator = ((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable) oldAttributes).getGenericEnumerator();
      while (enumerator.moveNext())
      {
        KeyValueEntry item = (KeyValueEntry) enumerator.getCurrent();
        IndexKey index = (IndexKey) item.getKey();
        itemAttributes.set(index.resolve((ILegendBoxItemCollection[]) this.ambient.getLegendItems()), (LegendItemAttributes) item.getValue());
      }
      keysPending = false;
    }

    // Every value must implement IRequiresAmbient; each one receives the new ambient, whether or
    // not keys were pending.
    IEnumerator enumerator = ((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable) itemAttributes).getGenericEnumerator();
    while (enumerator.moveNext())
    {
      KeyValueEntry item = (KeyValueEntry) enumerator.getCurrent();
      ((IRequiresAmbient) item.getValue()).setAmbient(ambient);
    }
  }

  public void Clear()
  {
    itemAttributes.Clear();
  }

  public void copyToArray(LegendItemAttributes[] array, int index)
  {
    itemAttributes.getValues().copyTo(Array.wrap(array), new Int32(index));
  }

  public LegendItemAttributes getItemAttributes(ILegendBoxItemCollection collection)
  {
    return findAttributes(new LegendBoxItemReference(collection));
  }

  /**
   * OutArgs carries the key in and the found value out; an absent key yields null and nothing is
   * added.
   */
  public LegendItemAttributes findAttributes(LegendBoxItemReference key)
  {
    LegendItemAttributes retval = null;
    OutArgs.KeyValue lookup = new OutArgs.KeyValue(key, retval);
    if (itemAttributes.tryGetEntry(lookup).mValue) retval = (LegendItemAttributes) lookup.value;
    return retval;
  }

  public LegendItemAttributes findAttributesAt(ILegendBoxItemCollection collection, int index)
  {
    return findAttributes(new LegendBoxItemReference(collection, index));
  }

  // The version-7 legend box's names: the attributes set for a legend item list, whole or one of
  // its items; none for a list that takes no attributes.
  public LegendItemAttributes find(ItemRenderer item) { return item instanceof ILegendBoxItemCollection ? getItemAttributes((ILegendBoxItemCollection) item) : null; }

  public LegendItemAttributes find(ItemRenderer item, int index) { return item instanceof ILegendBoxItemCollection ? findAttributesAt((ILegendBoxItemCollection) item, index) : null; }

  // The version-7 legend box's added entries: the legend item lists that do not show by themselves but whose whole-list
  // attributes are visible; the legend lists them after the host's own items.
  public com.belnevo.sfxnet.System.Collections.ArrayList getEntries()
  {
    com.belnevo.sfxnet.System.Collections.ArrayList entries = new com.belnevo.sfxnet.System.Collections.ArrayList();
    com.belnevo.sfxnet.internal.Enumerator enumerator = itemAttributes.getEnumerator();
    while (enumerator.moveNext().mValue)
    {
      KeyValueEntry item = (KeyValueEntry) enumerator.getCurrent();
      LegendBoxItemReference key = (LegendBoxItemReference) item.getKey();
      // 2147483647 is Integer.MAX_VALUE, the whole-list index used by getAttributes, so per-item
      // entries are skipped here.
      if (key.getIndex() == 2147483647 && key.getCollection() instanceof ItemRenderer && !((ItemRenderer) key.getCollection()).isListed() && ((LegendItemAttributes) item.getValue()).isVisible())
        entries.add((Object) key.getCollection());
    }
    return entries;
  }

  /**
   * Gives {list position, item index} for persistence, finding the position by reference identity
   * among the ambient's legend items; a list at position 2 with item 5 gives {2, 5}. A list not
   * found gives {0, 0}, and ambient must be non-null.
   */
  private int[] getKeyIndices(LegendBoxItemReference key)
  {
    ILegendItemCollection[] collections = ambient.getLegendItems();
    ILegendBoxItemCollection collection = key.getCollection();
    int index = -1;
    for (int i = 0; i < collections.length; i++)
    {
      if (collections[i] == collection)
      {
        index = i;
        break;
      }
    }
    int[] retval = null;
    if (index >= 0)
    {
      retval = new int[]{ index, key.getIndex() };
    }
    else retval = new int[2];
    return retval;
  }

  /**
   * Reverse of getKeyIndices: with an ambient the key resolves at once, otherwise an IndexKey is
   * returned and keysPending is raised so setAmbient resolves it later.
   */
  private LegendBoxItemReference toKey(int[] indices)
  {
    IndexKey key = new IndexKey(indices[0], indices[1]);
    LegendBoxItemReference retval = null;
    if (ambient != null)
    {
      retval = key.resolve((ILegendBoxItemCollection[]) ambient.getLegendItems());
    }
    else
    {
      keysPending = true;
      retval = key;
    }
    return retval;
  }

  public GenericComparer<ILegendItemCollection> getOrderComparer()
  {
    return new OrderComparer(this);
  }

  /**
   * Removes one item's entry and shifts the later entries of the same list down by one so they
   * keep following their items; with entries at 2, 4 and 5, removing 3 leaves 2 and moves 4 to 3
   * and 5 to 4.
   */
  public void removeAttributesAt(ILegendBoxItemCollection list, int index)
  {
    LegendBoxItemReference key = new LegendBoxItemReference(list, index);
    itemAttributes.remove(key);

    // Matching entries are copied out first because the dictionary is being enumerated.
    List<KeyValueEntry> moveUpItems = new List<>();

    IEnumerator enumerator = ((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable) itemAttributes).getGenericEnumerator();
    while (enumerator.moveNext())
    {
      KeyValueEntry elem = (KeyValueEntry) enumerator.getCurrent();
      key = (LegendBoxItemReference) elem.getKey();
      if (key.getCollection() == list && key.getIndex() > index)
      {
        moveUpItems.add(elem.copy());
      }
    }

    // All moved keys are removed before any is re-added; otherwise adding 5 as 4 would clash with
    // the old 4 still in place.
    enumerator = ((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable) moveUpItems).getGenericEnumerator();
    while (enumerator.moveNext())
    {
      KeyValueEntry elem = (KeyValueEntry) enumerator.getCurrent();
      itemAttributes.remove((LegendBoxItemReference) elem.getKey());
    }

    enumerator = ((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable) moveUpItems).getGenericEnumerator();
    while (enumerator.moveNext())
    {
      KeyValueEntry elem = (KeyValueEntry) enumerator.getCurrent();
      key = (LegendBoxItemReference) elem.getKey();
      itemAttributes.add(new LegendBoxItemReference(key.getCollection(), key.getIndex() - 1), (LegendItemAttributes) elem.getValue());
    }
  }

  public void saveState(PersistGetArgs args) { getState(args); }

  /**
   * args.item is a key/value entry of this collection; a null item gives a null value with indices
   * {0, 0}.
   */
  public void getState(PersistGetArgs args)
  {
    if (Object.op_Equality(args.item, null))
    {
      args.value = null;
      args.indices = new int[2];
    }
    else
    {
      KeyValueEntry entry = ((KeyValueEntry) (java.lang.Object) args.item).copy();
      args.value = (Object) entry.getValue();
      args.indices = getKeyIndices((LegendBoxItemReference) entry.getKey());
    }
  }

  public int getPersistProperties(PersistNamesArgs args) { return getStateKeys(args); }

  /**
   * The names match the two slots of args.indices written by getState: list position, then item
   * index.
   */
  public int getStateKeys(PersistNamesArgs args)
  {
    args.names = new String[]{ "list", "index" };
    return 2;
  }

  /**
   * Reads or creates the entry at the persisted indices, resolving them through toKey.
   */
  @Override
  public Object getItem(int[] indices)
  {
    return getOrAddAttributes(toKey(indices));
  }

  @Override
  public void setItem(int[] indices, Object value)
  {
    // Stores the value directly; unlike setAttributesAt, no ambient is applied and null is not
    // treated as removal.
    LegendBoxItemReference key = toKey(indices);
    itemAttributes.set(key, (LegendItemAttributes) value);
  }

  public void copyTo(Array array, int index)
  {
    itemAttributes.getValues().copyTo(array, new Int32(index));
  }

  @Override
  public com.belnevo.sfxnet.internal.Enumerator getEnumerator()
  {
    return itemAttributes.getEnumerator();
  }

  /**
   * Copies references, so the copy and the source share one dictionary and a change through either
   * shows in both.
   */
  @Override
  public Object _shallowCopyFrom(Object source)
  {
    super._shallowCopyFrom(source);
    ambient = ((LegendItemAttributesCollection) source).ambient;
    itemAttributes = ((LegendItemAttributesCollection) source).itemAttributes;
    keysPending = ((LegendItemAttributesCollection) source).keysPending;
    return this;
  }

  public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }

  /**
   * Key that refers to a legend item collection by its position until the ambient is known.
   */
  static final class IndexKey extends LegendBoxItemReference
  {
    private int collectionIndex = 0;

    public IndexKey(int collectionIndex, int itemIndex)
    {
      // The list reference stays null; only collectionIndex identifies the list until resolve
      // runs.
      super(null, itemIndex);
      setCollectionIndex(collectionIndex);
    }

    public int getCollectionIndex()
    {
      return collectionIndex;
    }

    private void setCollectionIndex(int value)
    {
      collectionIndex = value;
    }

    /**
     * Casts other to IndexKey; two keys are equal when both the list position and the item index
     * match.
     */
    @Override
    public boolean Equals(Object other)
    {
      boolean retval = false;
      if (Object.op_Equality(other, null)) retval = false;
      else
      {
        IndexKey obj = (IndexKey) other;
        retval = obj.getCollectionIndex() == getCollectionIndex()
                && obj.getIndex() == super.getIndex();
      }
      return retval;
    }

    @Override
    public int GetHashCode()
    {
      // Mixes the list position's hash, scaled by 10000, with the item index.
      return Int32.box(getCollectionIndex()).GetHashCode() * 10000 + super.getIndex();
    }

    /**
     * collections must contain collectionIndex as a valid position, or the array access throws.
     */
    public LegendBoxItemReference resolve(ILegendBoxItemCollection[] collections)
    {
      ILegendBoxItemCollection collection = collections[getCollectionIndex()];
      return new LegendBoxItemReference(collection, super.getIndex());
    }

    @Override
    public Object _shallowCopyFrom(Object source)
    {
      super._shallowCopyFrom(source);
      collectionIndex = ((IndexKey) source).collectionIndex;
      return this;
    }

    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }
  }


  static class OrderComparer extends Object implements GenericComparer<ILegendItemCollection>
  {
    private LegendItemAttributesCollection owner = null;

    public OrderComparer(LegendItemAttributesCollection owner)
    {
      this.owner = owner;
    }

    /**
     * A list with no whole-list attributes counts as -1, so it sorts before lists whose order
     * index is 0 or more; x with order 2 and y with none gives 2 - (-1) = 3, placing x after y.
     */
    @Override
    public int compare(ILegendItemCollection x, ILegendItemCollection y)
    {
      LegendItemAttributes xAttributes = owner.getItemAttributes(x);
      LegendItemAttributes yAttributes = owner.getItemAttributes(y);
      int xOrderIndex = -1;
      if (xAttributes != null) xOrderIndex = xAttributes.getOrderIndex();
      int yOrderIndex = -1;
      if (yAttributes != null) yOrderIndex = yAttributes.getOrderIndex();

      return xOrderIndex - yOrderIndex;
    }

    @Override
    public Object _shallowCopyFrom(Object source)
    {
      super._shallowCopyFrom(source);
      owner = ((OrderComparer) source).owner;
      return this;
    }

    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }
  }
}
