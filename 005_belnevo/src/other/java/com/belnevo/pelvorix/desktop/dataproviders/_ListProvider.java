/*
 * Serves in-memory columns, given as arrays or lists, through the DataProvider interface one row
 * at a time. Each call to add records a column and fixes the row count on the first one; for
 * arrays it also decides whether the data is plain columns, an array of business objects read
 * through getters, or an array holding per-column arrays. getPropertyDescriptors then builds
 * descriptors for the chosen mode from the state the add calls left, so those calls must come
 * first. Each descriptor reads its value for the 1-based row number that moveNext and getCurrent
 * expose, and most values are wrapped in sfxnet types before being returned.
 */
package com.belnevo.pelvorix.desktop.dataproviders;

import com.belnevo.pelvorix.desktop.internal.DataChangedHandler;
import com.belnevo.pelvorix.desktop.internal.DataProvider;
import com.belnevo.pelvorix.desktop.internal.Internal.DataProviderFlags;
import com.belnevo.pelvorix.desktop.internal.SimplePropertyDescriptor;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Decimal;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.PropertyInfo;
import com.belnevo.sfxnet.internal.TypeCode;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

final class _ListProvider extends com.belnevo.sfxnet.System.Object
  implements DataProvider
{
  private List<Object> dataList;
  /**
   * -1 means no column has been added yet; the first add replaces it with that column's length,
   * and later columns do not change it, except that a first array of arrays takes the inner length
   * instead.
   */
  private int count = -1;
  /**
   * Starts at 0, before the first row; moveNext advances it, so rows are numbered from 1.
   */
  private int position;
  // Set when the first array holds objects whose getters supply the columns.
  private boolean businessObjects = false;
  // Set when the array holds one array per column.
  private boolean nestedArrays = false;

  public List<Object> getList() {
    return this.dataList;
  }

  /**
   * A null list is ignored; otherwise the given list is used directly, and count, position and the
   * mode flags are left as they were.
   */
  public void setList(List<Object> list) {
    if (list != null)
      this.dataList = list;
  }

  public _ListProvider()
  {
    this.dataList = new ArrayList();
  }

  public void add(String name, Object values)
  {
    if (values == null) {
      return;
    }
    // values is expected to be an array: Array.getLength and Array.get below throw
    // IllegalArgumentException for anything else.
    Data data = new Data(name, values);
    this.dataList.add(data);
    if (this.count == -1) this.count = Array.getLength(values);
    // An empty first array sets count to 0, and from then on every array add returns here without
    // setting the mode flags.
    if (this.count <= 0) return;
    Type elementType = Type.typeOf(data.value.getClass().getComponentType());
    // Each array add overwrites this flag, so the last array added decides it, while
    // businessObjects stays set once it has been set.
    this.nestedArrays = isArrayOfArrays(values);
    // count becomes the length of the first inner array only when the array of arrays is the first
    // entry.
    if (this.nestedArrays && this.dataList.size() == 1) this.count = Array.getLength(Array.get(values, 0));
    if ((Type.getTypeCode(elementType).netEquals(TypeCode.ObjectType.mUnderlyingValue).mValue) && (!this.nestedArrays))
      this.businessObjects = true;
  }

  private boolean isArrayOfArrays(Object values)
  {
    // Only element 0 is inspected, and a null first element counts as not nested.
    return Array.get(values, 0) != null && Array.get(values, 0).getClass().isArray();
  }

  public void add(String name, List<Object> list) {
    // Null or empty lists are skipped without touching count, so an empty list never fixes the row
    // count; list columns never set either mode flag.
    if ((list == null) || (list.isEmpty())) return;
    Data data = new Data(name, list);
    this.dataList.add(data);
    if (this.count == -1) this.count = list.size();
  }

  public PropertyDescriptorCollection getPropertyDescriptors()
  {
    PropertyDescriptor[] descriptors;
    // Business mode uses only the first entry: each PropertyInfo its element type reports becomes
    // a column, read through getters on that array.
    if (this.businessObjects) {
      Data firstData = (Data)this.dataList.get(0);
      PropertyInfo[] properties = Type.typeOf(firstData.value.getClass().getComponentType()).getProperties();
      descriptors = new PropertyDescriptor[properties.length];
      int i = 0;
      for (int j = 0; j < properties.length; j++) {
        PropertyInfo property = properties[j];
        descriptors[(i++)] = new BusinessObjectPropertyDescriptor(property, firstData.value);
      }
    }
    else if (this.nestedArrays) {
      // The number of inner arrays is the column count, and count is the inner arrays' length. For
      // example, {{1,2,3},{4,5,6}} gives count 3 and columns "1" and "2".
      Data firstData = (Data)this.dataList.get(0);
      int columns = Array.getLength(firstData.value);
      descriptors = new PropertyDescriptor[columns];
      for (int k = 0; k < columns; k++) {
        Object column = Array.get(firstData.value, k);
        // Columns are named by their 1-based position, and each one takes its type from the
        // element class of its inner array.
        Class componentType = column.getClass().getComponentType();
        Data columnData = new Data(String.valueOf(k + 1), column);
        descriptors[k] = new ListPropertyDescriptor(Type.forName(new com.belnevo.sfxnet.System.String(componentType.getName())), columnData);
      }
    }
    else {
      // Flat mode gives one column per entry, in insertion order. A list column's type comes from
      // the class of its first element, so its elements are expected to share that class; an array
      // column's type comes from its component class.
      descriptors = new PropertyDescriptor[this.dataList.size()];
      int m = 0;
      for (Iterator iterator = this.dataList.iterator(); iterator.hasNext(); m++) {
        Data data = (Data)iterator.next();
        Class elementClass;
        if (data.isList)
          elementClass = ((List)data.value).get(0).getClass();
        else {
          elementClass = data.value.getClass().getComponentType();
        }
        descriptors[m] = new ListPropertyDescriptor(Type.forName(new com.belnevo.sfxnet.System.String(elementClass.getName())), data);
      }
    }
    return new PropertyDescriptorCollection(descriptors);
  }

  public com.belnevo.sfxnet.System.Boolean moveNext()
  {
    // With count 3, calls return true as position goes to 1, 2 and 3, then return false and leave
    // position at 3; with nothing added count is -1 and the first call returns false.
    if (this.position >= this.count) return new com.belnevo.sfxnet.System.Boolean(false);
    this.position += 1;
    return new com.belnevo.sfxnet.System.Boolean(true);
  }

  public Int32 getCount() {
    return new Int32(this.count);
  }

  public com.belnevo.sfxnet.System.Object getCurrent() {
    // The current row is its 1-based number, which is the Int32 form that getValue on the
    // descriptors expects.
    return new Int32(this.position);
  }

  public DataProviderFlags.Underlying getFlags()
  {
    // Only a flat-mode provider whose first entry is a list reports None; every other one,
    // including an empty provider, reports ColumnNames.
    return isListBacked() ? DataProviderFlags.None.mUnderlyingValue : DataProviderFlags.ColumnNames.mUnderlyingValue;
  }

  public void addDataChanged(DataChangedHandler handler)
  {
  }

  public void removeDataChanged(DataChangedHandler handler)
  {
  }

  public Int32 getPosition() {
    return new Int32(this.position);
  }

  public void setPosition(Int32 newPosition) {
    // Only 0 through count - 1 is accepted; any other value, including every value when count is
    // -1 or 0, leaves the position unchanged.
    if ((newPosition.mValue >= 0) && (newPosition.mValue < this.count))
      this.position = newPosition.mValue;
  }

  private boolean isListBacked()
  {
    if ((this.dataList == null) || (this.dataList.size() == 0)) return false;
    if ((this.businessObjects) || (this.nestedArrays)) return false;

    Data firstData = (Data)this.dataList.get(0);
    return firstData.isList;
  }

  /**
   * Reads one flat or nested column; the switch on the column type's code picks how to unwrap
   * element i and which sfxnet type to wrap it in.
   */
  final class ListPropertyDescriptor extends SimplePropertyDescriptor
  {
    private _ListProvider.Data data;

    protected ListPropertyDescriptor(Type type, _ListProvider.Data data)
    {
      super(new com.belnevo.sfxnet.System.String(data.name), type);
      this.data = data;
    }

    public com.belnevo.sfxnet.System.Object getValue(com.belnevo.sfxnet.System.Object row)
    {
      // Row numbers are 1-based, so row 1 reads index 0.
      int i = ((Int32)row).mValue - 1;
      switch (Type.getTypeCode(this.propertyType).mValue)
      {
      case 1:
        // The list branches cast each element to the matching Java box type, so a list whose
        // elements are of another class throws ClassCastException.
        if (this.data.isList)
          return (com.belnevo.sfxnet.System.Object)((List)this.data.value).get(i);
        return ((com.belnevo.sfxnet.System.Object[])(com.belnevo.sfxnet.System.Object[])this.data.value)[i];
      case 3:
      {
        if (this.data.isList) {
          return new com.belnevo.sfxnet.System.Boolean(((Boolean)((List)this.data.value).get(i)).booleanValue());
        }
        boolean[] values = (boolean[])(boolean[])this.data.value;
        return new com.belnevo.sfxnet.System.Boolean(values[i]);
      }
      case 4:
      {
        if (this.data.isList) {
          return new Char(((Character)((List)this.data.value).get(i)).charValue());
        }
        char[] values = (char[])(char[])this.data.value;
        return new Char(values[i]);
      }
      case 6:
      {
        if (this.data.isList) {
          return new com.belnevo.sfxnet.System.Byte(((Byte)((List)this.data.value).get(i)).shortValue());
        }
        byte[] values = (byte[])(byte[])this.data.value;
        return new com.belnevo.sfxnet.System.Byte((short)values[i]);
      }
      case 7:
      {
        if (this.data.isList) {
          return new Int16(((Short)((List)this.data.value).get(i)).shortValue());
        }
        short[] values = (short[])(short[])this.data.value;
        return new Int16(values[i]);
      }
      case 9:
      {
        if (this.data.isList) {
          return new Int32(((Integer)((List)this.data.value).get(i)).intValue());
        }
        int[] values = (int[])(int[])this.data.value;
        return new Int32(values[i]);
      }
      case 11:
      {
        if (this.data.isList) {
          return new Int64(((Long)((List)this.data.value).get(i)).longValue());
        }
        long[] values = (long[])(long[])this.data.value;
        return new Int64(values[i]);
      }
      case 13:
      {
        if (this.data.isList) {
          return new Single(((Float)((List)this.data.value).get(i)).floatValue());
        }
        float[] values = (float[])(float[])this.data.value;
        return new Single(values[i]);
      }
      case 16:
      {
        // Date-typed values may already be a DateTime, a Date or a Calendar; any other value,
        // including null, gives null.
        DateTime time = null;
        Object item;
        if (this.data.isList) {
          item = ((List)this.data.value).get(i);
        }
        else {
          item = ((Object[])(Object[])this.data.value)[i];
        }
        if ((item instanceof DateTime))
          return (DateTime)item;
        if ((item instanceof Date)) {
          time = new DateTime((Date)item);
        }
        else if ((item instanceof Calendar)) {
          time = new DateTime((Calendar)item);
        }
        return time;
      }
      case 18:
      {
        if (this.data.isList) {
          return new com.belnevo.sfxnet.System.String((String)((List)this.data.value).get(i));
        }
        String[] values = (String[])(String[])this.data.value;
        return new com.belnevo.sfxnet.System.String(values[i]);
      }
      case 15:
      {
        if (this.data.isList) {
          return new Decimal(((Float)((List)this.data.value).get(i)).floatValue());
        }
        float[] values = (float[])(float[])this.data.value;
        return new Decimal(values[i]);
      }
      case 14:
      {
        Object item;
        if (this.data.isList) {
          item = ((List)this.data.value).get(i);
        }
        else {
          // A primitive double array is read directly; object arrays and lists fall through to the
          // checks below, which accept Double, sfxnet Double or BigDecimal and return anything
          // else unchanged.
          if (((this.data.value.getClass().isArray()) && (this.data.value.getClass().getComponentType().equals(Double.TYPE))))
          {
            double[] values = (double[])(double[])this.data.value;
            return new com.belnevo.sfxnet.System.Double(values[i]);
          }
          item = ((Object[])(Object[])this.data.value)[i];
        }
        if ((item instanceof Double)) {
          return new com.belnevo.sfxnet.System.Double(((Double)item).doubleValue());
        }
        if ((item instanceof com.belnevo.sfxnet.System.Double)) {
          return (com.belnevo.sfxnet.System.Double)item;
        }
        if ((item instanceof BigDecimal)) {
          return new com.belnevo.sfxnet.System.Double(((BigDecimal)item).doubleValue());
        }
        return (com.belnevo.sfxnet.System.Object)item;
      }
      default:
        if (this.data.isList)
          return (com.belnevo.sfxnet.System.Object)((List)this.data.value).get(i);
        return ((com.belnevo.sfxnet.System.Object[])(com.belnevo.sfxnet.System.Object[])this.data.value)[i];
      }
    }
  }

  /**
   * Reads one property of the business objects in rows, which is the first entry's array, by
   * calling the property's public getter through reflection.
   */
  final class BusinessObjectPropertyDescriptor extends SimplePropertyDescriptor
  {
    private PropertyInfo propertyInfo;
    private Object rows;

    protected BusinessObjectPropertyDescriptor(PropertyInfo property, Object rows)
    {
      super(property.getName(), property.getPropertyType());
      this.propertyInfo = property;
      this.rows = rows;
    }

    public com.belnevo.sfxnet.System.Object getValue(com.belnevo.sfxnet.System.Object row)
    {
      int i = ((Int32)row).mValue - 1;
      Object item = Array.get(this.rows, i);
      // The getter is found by name alone: "get" followed by the property name, with no
      // parameters, which is what the null argument to getMethod means.
      String getterName = "get" + this.propertyInfo.getName().mValue;
      try {
        switch (Type.getTypeCode(this.propertyInfo.getPropertyType()).mValue)
        {
        case 1:
        default:
          // Object-typed and unmatched property types return the getter's result cast to the
          // sfxnet Object type.
          return (com.belnevo.sfxnet.System.Object)item.getClass().getMethod(getterName, null).invoke(item, null);
        case 3:
        {
          Object value = item.getClass().getMethod(getterName, null).invoke(item, null);

          return new com.belnevo.sfxnet.System.Boolean(((Boolean)value).booleanValue());
        }
        case 4:
        {
          Object value = item.getClass().getMethod(getterName, null).invoke(item, null);

          return new Char(((Character)value).charValue());
        }
        case 18:
        {
          Object value = item.getClass().getMethod(getterName, null).invoke(item, null);

          return new com.belnevo.sfxnet.System.String((String)value);
        }
        case 6:
        {
          Object value = item.getClass().getMethod(getterName, null).invoke(item, null);

          return new com.belnevo.sfxnet.System.Byte((short)((Byte)value).byteValue());
        }
        case 7:
        {
          Object value = item.getClass().getMethod(getterName, null).invoke(item, null);

          return new Int16(((Short)value).shortValue());
        }
        case 9:
        {
          Object value = item.getClass().getMethod(getterName, null).invoke(item, null);

          return new Int32(((Integer)value).intValue());
        }
        case 11:
        {
          Object value = item.getClass().getMethod(getterName, null).invoke(item, null);

          return new Int64(((Long)value).longValue());
        }
        case 13:
        {
          Object value = item.getClass().getMethod(getterName, null).invoke(item, null);

          return new Single(((Float)value).floatValue());
        }
        case 15:
        {
          Object value = item.getClass().getMethod(getterName, null).invoke(item, null);

          return new Decimal(((Float)value).floatValue());
        }
        case 14:
        {
          Object value = item.getClass().getMethod(getterName, null).invoke(item, null);

          return new com.belnevo.sfxnet.System.Double(((Double)value).doubleValue());
        }
        case 16:
        {
          Object value = item.getClass().getMethod(getterName, null).invoke(item, null);

          if ((value instanceof Date))
            return new DateTime((Date)value);
          if ((value instanceof Calendar)) {
            return new DateTime((Calendar)value);
          }
          // A date getter that returns anything other than a Date or Calendar leaves the switch
          // and yields null.
          break;
        }
        }
        return null;
      }
      catch (InvocationTargetException invocationTargetException)
      {
        // Reflection failures are logged at SEVERE and the method falls through to return null, so
        // a missing getter shows up as a null value rather than an exception.
        Logger.getLogger(_ListProvider.class.getName()).log(Level.SEVERE, null, invocationTargetException);
      }
      catch (IllegalAccessException illegalAccessException)
      {
        Logger.getLogger(_ListProvider.class.getName()).log(Level.SEVERE, null, illegalAccessException);
      }
      catch (NoSuchMethodException noSuchMethodException)
      {
        Logger.getLogger(_ListProvider.class.getName()).log(Level.SEVERE, null, noSuchMethodException);
      }
      catch (SecurityException securityException)
      {
        Logger.getLogger(_ListProvider.class.getName()).log(Level.SEVERE, null, securityException);
      }

      return null;
    }
  }

  /**
   * One added column: its name, its array or list, and whether it came from a list.
   */
  protected class Data
  {
    public String name;
    public Object value;
    public boolean isList = false;

    public Data(String name, Object value)
    {
      this.name = name;
      this.value = value;
    }

    /**
     * Overloads are chosen by static type, so only callers passing a List-typed value reach this
     * constructor and set isList.
     */
    public Data(String name, List<Object> value) {
      this.name = name;
      this.value = value;
      this.isList = true;
    }
  }
}
