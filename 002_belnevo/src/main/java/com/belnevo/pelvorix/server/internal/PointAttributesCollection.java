/*
 * Keeps per-point attribute objects in a dictionary keyed by a series/point index pair, where
 * series -1 marks attributes that hold for a point in every series. Lookups go through
 * findAttributes, and every insert or removal goes through putPointAttributes. That method stamps
 * the key onto the attributes, applies the shared ambient and notifies the ambient with key
 * 33554432. setAmbient pushes the ambient held here to each stored value. Persistence reads and
 * writes entries through two integer indices, series first and point second, and Snapshot exposes
 * the entries as an array of lookups.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.AmbientUtils;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.pelvorix.server.internal.Internal.SeriesPointIndex;
import com.belnevo.server.internal.Internal.IListPersist;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.BaseAdornment;
import com.belnevo.sfxnet.internal.DictionaryEntry;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.KeyLookup;

public final class PointAttributesCollection extends BaseAdornment implements IRequiresAmbient, IListPersist, IEnumerable<PointAttributes>, Disposable
{
  /**
   * Notification target and shared context for the stored attributes; when null, every
   * notification and ambient application in this class is skipped.
   */
  private IAmbient ambient;
  /**
   * Set to a new dictionary by both constructors; each value is given its own series and point by
   * putPointAttributes when it is stored.
   */
  private Dictionary<SeriesPointIndex, PointAttributes> attributesByIndex;
  
  public PointAttributesCollection()
  {
    this.ambient = null;
    this.attributesByIndex = null;
    this.attributesByIndex = new Dictionary();
  }
  
  public PointAttributesCollection(IAmbient ambient)
  {
    this.ambient = null;
    this.attributesByIndex = null;
    this.attributesByIndex = new Dictionary();
    this.ambient = ambient;
  }
  
  public int getCount()
  {
    return this.attributesByIndex.getCount().mValue;
  }
  
  public boolean isSynchronized()
  {
    return false;
  }
  
  public com.belnevo.sfxnet.System.Object getSyncRoot()
  {
    return this.attributesByIndex;
  }
  
  /**
   * Series -1 is the all-series slot, so this reads or creates the attributes the point shares
   * across every series; like getOrCreatePointAttributes it inserts an entry on a miss, so a plain
   * read can grow getCount.
   */
  public PointAttributes getItemPointAttributes(int pointIndex)
  {
    return this.getOrCreatePointAttributes(-1, pointIndex);
  }
  
  public void setItemPointAttributes(int pointIndex, PointAttributes attributes)
  {
    this.setPointAttributes(-1, pointIndex, attributes);
  }
  
  /**
   * Never returns null: on a miss it builds a PointAttributes bound to the current ambient and
   * stores it, which also fires the 33554432 notification; for example, calling it for (2, 5) on
   * an empty collection leaves getCount at 1.
   */
  public PointAttributes getOrCreatePointAttributes(int seriesIndex, int pointIndex)
  {
    PointAttributes atts = this.getPointAttributes(seriesIndex, pointIndex);
    PointAttributes created = null;
    if (atts != null)
    {
      created = atts;
    }
    else
    {
      created = new PointAttributes(this.ambient);
      this.putPointAttributes(seriesIndex, pointIndex, created);
    }
    return created;
  }
  
  /**
   * Goes through putPointAttributes, where null removes the entry, then notifies the ambient again
   * with key 544, so this method triggers two notifications while the persistence setter triggers
   * only the first.
   */
  public void setPointAttributes(int seriesIndex, int pointIndex, PointAttributes attributes)
  {
    this.putPointAttributes(seriesIndex, pointIndex, attributes);
    if (this.ambient != null)
      this.ambient.setActiveIndex(544);
  }
  
  /**
   * Single write path for the dictionary: a non-null value gets the ambient and its own series and
   * point before being stored under the key, and null removes the key; the 33554432 notification
   * fires in both cases, even when nothing changed.
   */
  private void putPointAttributes(int seriesIndex, int pointIndex, PointAttributes attributes)
  {
    SeriesPointIndex si = new SeriesPointIndex(seriesIndex, pointIndex);
    if (attributes != null)
    {
      if (this.ambient != null)
        AmbientUtils.applyAmbient(attributes, this.ambient);
      attributes.setSeries(seriesIndex);
      attributes.setPoint(pointIndex);
      this.attributesByIndex.setItem(si, attributes);
    }
    else
    {
      this.attributesByIndex.remove(si);
    }
    this.notifyAmbient(33554432);
  }
  
  /**
   * Applies the all-series entry for the point first and the given series' entry second, so the
   * series-specific values are applied last; the result is true when either applyTo call reports a
   * change.
   */
  public boolean applyStyle(int seriesIndex, int pointIndex, ElementAttributes style)
  {
    SeriesPointIndex si = new SeriesPointIndex(-1, pointIndex);
    boolean changed = false;
    PointAttributes attributes = this.findAttributes(si);
    if (attributes != null)
      changed = attributes.applyTo(style);
    si.seriesIndex = seriesIndex;
    attributes = this.findAttributes(si);
    // applyTo is evaluated before the || with changed, so the series-specific entry is applied
    // even when the first call already reported a change.
    return (attributes != null? attributes.applyTo(style) :  false)|| changed;
  }
  
  /**
   * Stores the ambient and hands it to every value already stored; each value is cast to
   * IRequiresAmbient, so all values must implement it.
   */
  public void setAmbient(IAmbient ambient)
  {
    this.ambient = ambient;
    if (this.attributesByIndex != null)
    {
      IEnumerator enumerator = IEnumerator.fromEnumerator(this.attributesByIndex.getValues().getIterator());
      while (enumerator.moveNext())
      {
        java.lang.Object item = enumerator.getCurrent();
        ((IRequiresAmbient)item).setAmbient(ambient);
      }
    }
  }
  
  /**
   * This method itself neither disposes the values nor notifies the ambient, unlike removals
   * through putPointAttributes.
   */
  public void Clear()
  {
    this.attributesByIndex.Clear();
  }
  
  /**
   * Copies the values, in the dictionary's value order, into array starting at index.
   */
  public void copyTo(PointAttributes[] array, int index)
  {
    this.attributesByIndex.getValues().copyTo(Array.wrap(array), new com.belnevo.sfxnet.System.Int32(index));
  }
  
  /**
   * The pair's value starts as null and is returned as is when tryGetEntry does not fill it, so a
   * miss yields null and nothing is inserted.
   */
  private PointAttributes findAttributes(SeriesPointIndex si)
  {
    Dictionary.KeyValuePair entry = new Dictionary.KeyValuePair(si, null);
    this.attributesByIndex.tryGetEntry(entry);
    return (PointAttributes)entry.value;
  }
  
  /**
   * Read-only lookup: unlike getOrCreatePointAttributes it returns null on a miss and leaves the
   * dictionary untouched.
   */
  public PointAttributes getPointAttributes(int seriesIndex, int pointIndex)
  {
    SeriesPointIndex si = new SeriesPointIndex(seriesIndex, pointIndex);
    PointAttributes attributes = this.findAttributes(si);
    return attributes;
  }
  
  public PointAttributes find(int seriesIndex, int pointIndex) { return getPointAttributes(seriesIndex, pointIndex); }

  public PointAttributes get(int seriesIndex, int pointIndex) { return getPointAttributes(seriesIndex, pointIndex); }

  public boolean contains(int seriesIndex, int pointIndex) { return hasAttributes(seriesIndex, pointIndex); }

  public boolean applyTo(int seriesIndex, int pointIndex, ElementAttributes style) { return applyStyle(seriesIndex, pointIndex, style); }

  /**
   * An entry that exists but holds no values counts as absent, so an empty entry created by
   * getOrCreatePointAttributes does not make this true.
   */
  public boolean hasAttributes(int seriesIndex, int pointIndex)
  {
    // attributes set for the point in all series come first, then those of the given series
    SeriesPointIndex si = new SeriesPointIndex(-1, pointIndex);
    PointAttributes attributes = this.findAttributes(si);
    if (attributes != null && attributes.hasValues())
      return true;
    si.seriesIndex = seriesIndex;
    attributes = this.findAttributes(si);
    return attributes != null && attributes.hasValues();
  }
  
  /**
   * Calls removeValue(propertyKey) on every non-null value with no early exit and counts those
   * returning true, plus any null values; an empty collection returns true (0 == 0), while one
   * false among three entries gives 2 != 3 and false.
   */
  public boolean isAllValid(int propertyKey)
  {
    int count = 0;
    IEnumerator enumerator = IEnumerator.fromEnumerator(this.attributesByIndex.getValues().getIterator());
    while (enumerator.moveNext())
    {
      java.lang.Object entry = enumerator.getCurrent();
      PointAttributes atts = (PointAttributes)entry;
      if ((atts != null) == false || atts.removeValue(propertyKey))
        count++;
    }
    return count == this.attributesByIndex.getCount().mValue;
  }
  
  public void notifyAmbient(int propertyKey)
  {
    if (this.ambient != null)
      this.ambient.setActiveIndex(propertyKey);
  }
  
  public void saveState(IListPersist.PersistGetArgs args) { fillPersistValue(args); }

  /**
   * Both fields are first reset to null and a two-element zero array; a null item keeps that
   * result, otherwise the item is taken as a SeriesPointIndex and its stored value and indices,
   * series then point, are reported.
   */
  public void fillPersistValue(IListPersist.PersistGetArgs e)
  {
    e.value = null;
    e.indices = new int[2];
    if (com.belnevo.sfxnet.System.Object.op_Equality(e.item, null))
    {
      e.value = null;
      e.indices = new int[2];
    }
    else
    {
      SeriesPointIndex si = (SeriesPointIndex)e.item;
      e.value = (com.belnevo.sfxnet.System.Object) this.attributesByIndex.getItem(si);
      e.indices = new int[] {si.seriesIndex, si.pointIndex};
    }
  }
  
  public int getPersistProperties(IListPersist.PersistNamesArgs args) { return getPersistNames(args); }

  /**
   * The names follow the index order used by fillPersistValue and the persisted-value accessors,
   * position 0 series and position 1 point, and the return is their count.
   */
  public int getPersistNames(IListPersist.PersistNamesArgs e)
  {
    e.names = new String[] {"series", "point"};
    return 2;
  }
  
  public com.belnevo.sfxnet.System.Object getItem(int[] indices) { return getPersistedValue(indices); }

  /**
   * Creates the entry when missing, so reading a persisted item always yields an object to fill.
   */
  public com.belnevo.sfxnet.System.Object getPersistedValue(int[] indices)
  {
    return this.getOrCreatePointAttributes(indices[0], indices[1]);
  }
  
  public void setItem(int[] indices, com.belnevo.sfxnet.System.Object value) { setPersistedValue(indices, value); }

  /**
   * A null value removes the entry; otherwise the value is cast to PointAttributes and stored
   * through putPointAttributes.
   */
  public void setPersistedValue(int[] indices, com.belnevo.sfxnet.System.Object value)
  {
    this.putPointAttributes(indices[0], indices[1], (PointAttributes)value);
  }
  
  public IEnumerator<PointAttributes> getEnumerator()
  {
    return IEnumerator.fromEnumerator(this.attributesByIndex.getValues().getIterator());
  }
  
  public void copyToArray(Array array, int index)
  {
    this.attributesByIndex.getValues().copyTo(array, new com.belnevo.sfxnet.System.Int32(index));
  }
  
  public com.belnevo.sfxnet.internal.Enumerator getNonGenericEnumerator()
  {
    return this.attributesByIndex.getValues().getIterator();
  }
  
  /**
   * Disposes each stored value in place, leaving it in the dictionary; every value must implement
   * Disposable.
   */
  public void dispose()
  {
    if (this.attributesByIndex != null)
    {
      IEnumerator enumerator = ((IEnumerable) this.attributesByIndex).getEnumerator();
      while (enumerator.moveNext())
      {
        DictionaryEntry item = (DictionaryEntry) enumerator.getCurrent();
        Disposable disposable = (Disposable)item.getValue();
        disposable.dispose();
      }
    }
  }
  
  /**
   * The dictionary reference itself is copied, so afterwards both objects share one dictionary and
   * a change through either is seen by the other.
   */
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object native_values) {
    super._shallowCopyFrom ((PointAttributesCollection)native_values);
    this.ambient = ((PointAttributesCollection)native_values).ambient;
    this.attributesByIndex = ((PointAttributesCollection)native_values).attributesByIndex;
    return this;
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms_8();
  }
  /**
   * Reads the owner's dictionary on each toArray call, so the result reflects the dictionary at
   * call time rather than at construction.
   */
  public static class Snapshot extends com.belnevo.sfxnet.System.Object
  {
    private PointAttributesCollection owner = null;
    
    public Snapshot(PointAttributesCollection owner)
    {
      this.owner = owner;
    }
    
    /**
     * Sized from the count first, then filled from the last slot downward, so the result is in
     * reverse enumeration order: entries A, B, C give [C, B, A]; each PointLookup gets the
     * dictionary, key and value.
     */
    public PointLookup[] toArray()
    {
      Dictionary dict = this.owner.attributesByIndex;
      PointLookup[] attributesArray = new PointLookup[dict.getCount().mValue];
      int i = attributesArray.length - 1;
      IEnumerator enumerator = ((IEnumerable) this.owner.attributesByIndex).getEnumerator();
      while (enumerator.moveNext())
      {
        DictionaryEntry entry = (DictionaryEntry) enumerator.getCurrent();
        PointLookup pl = new PointLookup(dict, (SeriesPointIndex)entry.getKey(), (PointAttributes)entry.getValue());
        attributesArray[i--] = pl;
      }
      return attributesArray;
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object native_values) {
      super._shallowCopyFrom ((PointAttributesCollection.Snapshot)native_values);
      this.owner = ((PointAttributesCollection.Snapshot)native_values).owner;
      return this;
    }

    public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_8();
    }
  }
}
