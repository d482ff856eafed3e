/*
 * Keeps an ordered list of FieldMap entries, each with a name, a display name and a usage code,
 * and can rebuild it from the owner's data fields or from property descriptors. getUsageForType
 * gives the starting usage from a type code and the owner's style. assignUsages and addFrom then
 * keep only the first x-value (3) and first label (1), and let style bits 0x200 and 0x400 change
 * every other value field (2). They finally set entries to 8 when the mix has no value fields, and
 * set a label to 8 when an x-value is also present. The remaining members pass straight to the
 * inner list.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.NoDataSourceException;

/**
 * An ordered list of FieldMap entries. owner stays null when the no-argument constructor is
 * used.
 */
public final class FieldMapCollection extends com.belnevo.sfxnet.System.Object implements Enumerable
{
  /**
   * Supplies the style bits and the data fields; assignUsages throws when it is null.
   */
  private DataSourceSettings owner = null;

  private List<FieldMap> items = null;

  public FieldMapCollection()
  {
    this.items = new List();
  }

  public int getCount()
  {
    return this.items.getCount().mValue;
  }

  public DataSourceSettings getOwner()
  {
    return this.owner;
  }

  public boolean isSynchronized()
  {
    return false;
  }

  public com.belnevo.sfxnet.System.Object getSyncRoot()
  {
    // The inner list itself serves as the lock object, while isSynchronized reports false.
    return this.items;
  }

  public FieldMap getItemFieldMap(int index)
  {
    return (FieldMap)this.items.get(new com.belnevo.sfxnet.System.Int32(index));
  }

  public void setItemFieldMap(int index, FieldMap fieldMap)
  {
    this.items.set(new com.belnevo.sfxnet.System.Int32(index), fieldMap);
  }

  public void Add(FieldMap fieldMap)
  {
    this.items.add(fieldMap);
  }

  public void addRange(FieldMap[] fieldMaps)
  {
    for (FieldMap fieldMap : fieldMaps) this.items.Add(fieldMap);
  }

  public void Clear()
  {
    this.items.Clear();
  }

  public boolean contains(FieldMap fieldMap)
  {
    return this.items.contains(fieldMap).mValue;
  }

  public void copyTo(FieldMap[] target, int index)
  {
    this.items.copyTo(Array.wrap(target), new com.belnevo.sfxnet.System.Int32(index));
  }

  // Maps a field's type code to the default usage of that field
  public int getUsageForType(int typeCode)
  {
    // Example: code 9 gives 2, code 18 gives 1, code 16 gives 3 unless the owner's style has bit
    // 0x800, then 1; code 17 and any code outside 3 to 18 keep 8.
    int usage = 8;

    switch (typeCode)
    {
    case 3:
    case 5:
    case 6:
    case 7:
    case 8:
    case 9:
    case 10:
    case 11:
    case 12:
    case 13:
    case 14:
    case 15:
      usage = 2;
      break;
    case 4:
    case 18:
      usage = 1;
      break;
    case 17:
      break;
    case 16:
      usage = 3;

      // This is the only case that reads owner; without one it stays an x-value.
      if ((this.owner != null) && ((this.owner.getStyle() & 0x800) != 0))
        usage = 1;
      break;
    }

    return usage;
  }

  public void assignUsages()
  {
    // Checked before anything changes, so when this throws the current entries stay as they were.
    if ((this.owner == null) || (this.owner.getDataSource() == null))
      throw new NoDataSourceException(Chart.getLocalizedString("ErrNoDataSource"));

    // refreshFields runs before the count is taken, so the capacity and the loop see the same
    // refreshed fields.
    this.owner.refreshFields();

    int count = this.owner.getDataFields().getCount();

    // The list is emptied and rebuilt, so entries added by hand are lost; one map is made per data
    // field, in field order.
    this.items.Clear();
    this.items.setCapacity(count);

    int style = this.owner.getStyle();
    int valueCount = 0;
    int xValueCount = 0;
    int labelCount = 0;

    try
    {
      IEnumerator enumerator = ((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable)this.owner.getDataFields()).getGenericEnumerator();

      while (enumerator.moveNext())
      {
        DataField field = (DataField)enumerator.getCurrent();

        int usage = getUsageForType(Type.getTypeCode(field.getDataType()).mValue);

        // Only the first x-value and the first label by type keep their usage; later ones become
        // 8. Value fields turned into 3 by the style rule below are not counted here.
        if (usage == 3)
        {
          xValueCount++; if (xValueCount > 1)
            usage = 8;
        }
        else if (usage == 1)
        {
          labelCount++; if (labelCount > 1)
            usage = 8;
        }
        else if (usage == 2)
        {
          // Depending on the style, every other value field gets a different usage
          if ((style & 0x200) != 0)
          {
            // Example with three value fields and style 0x200: valueCount 0, 1, 2 gives 3, 2, 3;
            // with 0x400 instead they get 5, 2, 5; when both bits are set, 0x200 wins.
            if ((0x1 & valueCount) == 0)
              usage = 3;
          }
          else if (((style & 0x400) != 0) && ((0x1 & valueCount) == 0))
            usage = 5;
          // valueCount counts every value-type field, including those changed to 3 or 5, and is
          // what the checks after the loop test.
          valueCount++;
        }

        FieldMap fieldMap = new FieldMap();

        fieldMap.setUsage(usage);
        fieldMap.setName(field.getDataPath());
        fieldMap.setDisplayName(field.getDisplayName());
        this.items.add(fieldMap);
      }
    }
    catch (Throwable e)
    {
      throw e;
    }

    // Example: fields of types 18 and 16 alone give labelCount 1, xValueCount 1 and valueCount 0,
    // so both entries end as 8; with no fields at all nothing changes.
    if ((valueCount == 0) && ((labelCount > 0) || (xValueCount > 0)))
    {
      try
      {
        IEnumerator enumerator = ((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable)this.items).getGenericEnumerator();

        while (enumerator.moveNext())
        {
          ((FieldMap)enumerator.getCurrent()).setUsage(8);
        }
      }
      catch (Throwable e)
      {
        throw e;
      }
    }
    else if ((labelCount > 0) && (xValueCount > 0))
    {
      try
      {
        // Example: types 18, 16 and 9 give 1, 3, 2; with both a label and an x-value present the
        // label becomes 8, leaving 8, 3, 2.
        IEnumerator enumerator = ((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable)this.items).getGenericEnumerator();

        while (enumerator.moveNext())
        {
          FieldMap fieldMap = (FieldMap)enumerator.getCurrent();

          if (fieldMap.getUsage() == 1)
            fieldMap.setUsage(8);
        }
      }
      catch (Throwable e)
      {
        throw e;
      }
    }
  }

  /**
   * The default maps of the version-7 core: one entry per property descriptor, in order, with the
   * usage its type gives under the same rules as assignUsages (first x-value and first label only;
   * value fields alternate with x-values under style 0x200, with from-values under 0x400).
   */
  public void addFrom(com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection props)
  {
    // Works without an owner, using style 0 then, and reads descriptors straight from props with
    // no refreshFields call; the count is read once before the loop.
    int count = props.getCount().mValue;
    this.items.Clear();

    int style = (this.owner != null) ? this.owner.getStyle() : 0;
    int valueCount = 0;
    int xValueCount = 0;
    int labelCount = 0;

    for (int i = 0; i < count; i++)
    {
      com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor desc = props.getDescriptor(new com.belnevo.sfxnet.System.Int32(i));
      int usage = getUsageForType(Type.getTypeCode(desc.getPropertyType()).mValue);

      if (usage == 3)
      {
        xValueCount++; if (xValueCount > 1)
          usage = 8;
      }
      else if (usage == 1)
      {
        labelCount++; if (labelCount > 1)
          usage = 8;
      }
      else if (usage == 2)
      {
        if ((style & 0x200) != 0)
        {
          if ((0x1 & valueCount) == 0)
            usage = 3;
        }
        else if (((style & 0x400) != 0) && ((0x1 & valueCount) == 0))
          usage = 5;
        valueCount++;
      }

      FieldMap fieldMap = new FieldMap();
      fieldMap.setUsage(usage);
      fieldMap.setName(com.belnevo.sfxnet.System.String.unbox(desc.getName()));
      fieldMap.setDisplayName(com.belnevo.sfxnet.System.String.unbox(desc.getDisplayName()));
      this.items.add(fieldMap);
    }

    // As in assignUsages: labels or x-values without value fields leave every entry unused (8);
    // a label beside an x-value is dropped.
    for (int i = 0; i < this.items.getCount().mValue; i++)
    {
      // The totals are final because the first loop has finished, so both checks can be applied to
      // each entry in a single pass.
      FieldMap fieldMap = this.items.get(i);
      if ((valueCount == 0) && ((labelCount > 0) || (xValueCount > 0)))
        fieldMap.setUsage(8);
      else if ((labelCount > 0) && (xValueCount > 0) && (fieldMap.getUsage() == 1))
        fieldMap.setUsage(8);
    }
  }

  public int indexOf(FieldMap fieldMap)
  {
    return this.items.indexOf(fieldMap).mValue;
  }

  public void insert(int index, FieldMap fieldMap)
  {
    this.items.insert(new com.belnevo.sfxnet.System.Int32(index), fieldMap);
  }

  // The names the API wrapper calls: the usages rebuilt from the data fields, and the null-or-empty test.
  public void fillFromSchema() { assignUsages(); }

  public static boolean isNullOrEmpty(FieldMapCollection collection) { return isEmpty(collection); }

  public static boolean isEmpty(FieldMapCollection collection)
  {
    // True for a null reference as well as for a collection with no entries.
    return (collection == null) || (collection.getCount() == 0);
  }

  public void remove(FieldMap fieldMap)
  {
    this.items.removeItem(fieldMap);
  }

  public void removeAt(int index)
  {
    this.items.removeAt(new com.belnevo.sfxnet.System.Int32(index));
  }

  public void copyToArray(Array array, int index)
  {
    this.items.copyTo(array, new com.belnevo.sfxnet.System.Int32(index));
  }

  public com.belnevo.sfxnet.internal.Enumerator getEnumerator()
  {
    return ((Enumerable)this.items).getEnumerator();
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
  {
    super._shallowCopyFrom((FieldMapCollection)source);
    this.owner = ((FieldMapCollection)source).owner;
    // The copy refers to the same list object as source, so adding or removing through either
    // collection shows in both.
    this.items = ((FieldMapCollection)source).items;

    return this;
  }

  /**
   * The only constructor that sets owner; without one, assignUsages throws, getUsageForType
   * ignores bit 0x800 and addFrom uses style 0.
   */
  public FieldMapCollection(DataSourceSettings owner)
  {
    this();
    this.owner = owner;
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }
}
