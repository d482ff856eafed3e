/*
 * Generates random sample data for a chart and serves it through the DataProvider contract:
 * descriptors read each column's value from the provider as the current row, while moveNext steps
 * the row position from -1 up to rowCount. The constructor reads the chart's random data styles
 * and gallery attributes to size the table. It also sets up a Y-axis scale that random-walks each
 * column and an X-axis scale that pre-generates sorted values, and it fetches an optional design
 * object that can round the column count and fill whole rows. buildFieldMaps and
 * getPropertyDescriptors derive the column layout from source properties, from supplied field maps
 * or from the style flags, and a column-heading map switches the provider to padded cross-tab
 * columns. Usage must be set after each moveNext and before a descriptor value is read, since
 * moveNext resets it to Default and both computeValue and getValue branch on it.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.DataProviderFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryAttribute;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Decimal;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.SByte;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.UInt16;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.sfxnet.System.UInt64;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.RandomGenerator;
import com.belnevo.sfxnet.internal.TypeCode;
import com.belnevo.sfxnet.internal.ValueTypeBase;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CrossTabDataProvider extends Object implements DataProvider, Serializable
{
  /**
   * Sizes the table from the given counts, then lets the gallery's design object override them: a
   * first index above -1 replaces the item count, otherwise the item count is rounded up to a
   * multiple of the gallery's series count, and a last index above -1 replaces the row count. When
   * the NegativeValues flag is set, both scales span -100 to 100 instead of 0 to 100 whenever they
   * fall back to the default range.
   */
  public CrossTabDataProvider(ChartContext chartContext, Int32 initialItemCount, Int32 initialRowCount, PropertyDescriptorCollection properties)
  {
    // Starting empty keeps hasColumnHeading false until buildFieldMaps meets a ColumnHeading map.
    this.columnHeading = String.Empty;
    
    this.itemCount.assign(initialItemCount);
    this.rowCount.assign(initialRowCount);
    this.sourceProperties = properties;
    // chartContext must be a Chart here; any other ChartContext makes this cast throw
    // ClassCastException.
    this.dataStyles.assign(((Chart)chartContext).getRandomData().getStyles());
    // hasFromValue starts from the FromValues style flag; buildFieldMaps also turns it on when a
    // supplied map has FromValue usage.
    this.hasFromValue.assign(RandomDataStyles.Underlying.opInequality(RandomDataStyles.Underlying.opBitwiseAnd(this.dataStyles, RandomDataStyles.FromValues.mUnderlyingValue), new RandomDataStyles.Underlying(0)));
    
    AttributesData gd = chartContext.galleryInfo();
    this.primaryScale.initialize();
    // The primary scale works on the Y axis and is not extended, so it random-walks per read and
    // keeps no per-row array.
    this.primaryScale.setup(gd.axisY, initialRowCount.copy(), new Boolean(false), RandomDataStyles.Underlying.opInequality(RandomDataStyles.Underlying.opBitwiseAnd(this.dataStyles, RandomDataStyles.NegativeValues.mUnderlyingValue), new RandomDataStyles.Underlying(0)).copy());
    this.secondaryScale.initialize();
    // The secondary scale works on the X axis and is extended: it generates rowCount sorted values
    // once and serves them by row position, so X values rise with the row.
    this.secondaryScale.setup(gd.axisX, initialRowCount.copy(), new Boolean(true), RandomDataStyles.Underlying.opInequality(RandomDataStyles.Underlying.opBitwiseAnd(this.dataStyles, RandomDataStyles.NegativeValues.mUnderlyingValue), new RandomDataStyles.Underlying(0)).copy());
    
    // The design object comes from the gallery type's DesignObject attribute for the current
    // gallery index; a null result leaves the counts as given and computeValue without its row
    // buffer.
    this.designObject = ((SeriesDataSink)gd.galleryType.getAttribute(gd.galleryIndex.copy(), GalleryAttribute.DesignObject.mUnderlyingValue.copy(), new Int32(0), (ChartElement4)null));
    if (Object.opInequality(this.designObject, (SeriesDataSink)null).mValue)
    {
      Int32 itemCount = this.designObject.getFirstIndex().copy();
      Int32 designObjectItemCount = new Int32(0);
      // A first index above -1 is taken as the item count unchanged; -1 or below leaves the count
      // to the gallery's series count.
      if (Int32.opGreaterThan(itemCount, Int32.opUnaryNegation(new Int32(1))).mValue)
      {
        this.itemCount.assign(itemCount);
        designObjectItemCount.assign(this.itemCount);
      }
      else
      {
        designObjectItemCount.assign(gd.galleryType.getSeriesCount(gd.galleryIndex.copy()));
        // round the item count up to a multiple of the design object's item count
        Int32 baseCount = Int32.opAddition(this.itemCount, designObjectItemCount);
        // Example: 5 items and a series count of 3 give (5 + 3 - 1) / 3 = 2 and an item count of
        // 6, while 6 items stay 6 because (6 + 3 - 1) / 3 is also 2.
        Int32 factor = Int32.opDivision(Int32.opSubtraction(baseCount, new Int32(1)), designObjectItemCount);
        this.itemCount.assign(Int32.opMultiply(factor, designObjectItemCount));
      }
      // The design object gets the primary scale's range, which setup has already fixed above, so
      // this call must follow the scale setup.
      this.designObject.setRange(this.primaryScale.getMinimum().copy(), this.primaryScale.getMaximum().copy());
      // A last index above -1 replaces the row count; this runs after setup, so both scales keep
      // the initial row count as their sample count.
      Int32 rowCountFromDesignObject = this.designObject.getLastIndex().copy();
      if (Int32.opGreaterThan(rowCountFromDesignObject, Int32.opUnaryNegation(new Int32(1))).mValue)
        this.rowCount.assign(rowCountFromDesignObject);
    }
    // Position -1 means before the first row; the first moveNext makes it 0.
    this.position.assign(Int32.opUnaryNegation(new Int32(1)));
  }
  
  /**
   * True once buildFieldMaps has stored a ColumnHeading map's display name; in this cross-tab mode
   * field maps are padded, source properties are dropped and createDescriptors returns
   * descriptors.
   */
  private Boolean hasColumnHeading() {
    return Boolean.opLogicalNot(String.isNullOrEmpty(this.columnHeading));
  }
  
  public Boolean supportsSorting()
  {
    return new Boolean(true);
  }
  
  public Object getDataSourceInfo()
  {
    return (Object)null;
  }
  
  public FieldUsage.Underlying getUsage()
  {
    return this.usage;
  }
  
  public void setUsage(FieldUsage.Underlying usage)
  {
    this.usage.assign(usage);
  }
  
  public Boolean isInitialized()
  {
    return new Boolean(false);
  }
  
  public void setIgnoreChanges(Boolean ignoreChanges)
  {
  }
  
  public Int32 getItemCount()
  {
    return this.itemCount;
  }
  
  /**
   * A cached row shorter than the new item count is dropped so computeValue allocates one of the
   * new length; a longer one is kept and reused.
   */
  public void setItemCount(Int32 itemCount)
  {
    this.itemCount.assign(itemCount);
    if ((Array.opInequality(this.cachedValues, (Double[])null).mValue) && (Int32.opLessThan(new Int32(this.cachedValues.length), this.itemCount).mValue))
      this.cachedValues = ((Double[])null);
  }
  
  public Int32 getRowCount()
  {
    return this.rowCount;
  }
  
  /**
   * Only growth past the secondary scale's sample count resizes that scale: dropping its values
   * makes getValueAt regenerate them at the new count, so the row position stays a valid index.
   * Shrinking leaves the larger array in place.
   */
  public void setRowCount(Int32 value)
  {
    this.rowCount.assign(value);
    if (Int32.opGreaterThan(value, this.secondaryScale.count).mValue)
    {
      this.secondaryScale.count.assign(value);
      this.secondaryScale.values = ((Double[])null);
    }
  }
  
  public Object resetCache()
  {
    // Restarting at index 0 makes the next Value read in computeValue refill the row buffer from
    // the design object; the provider itself is returned.
    this.cacheIndex = new Int32(0);
    return this;
  }
  
  public Int32 getPosition()
  {
    return this.position;
  }
  
  public void setPosition(Int32 position)
  {
    this.position.assign(position);
  }
  
  /**
   * Same as getRowCount: the count of rows moveNext can step through.
   */
  public Int32 getCount()
  {
    return this.rowCount;
  }
  
  /**
   * RequiredDataSize is always set; ColumnNames is added only when source properties or a
   * non-empty field map collection exist.
   */
  public DataProviderFlags.Underlying getFlags()
  {
    return DataProviderFlags.Underlying.bitwiseOr(DataProviderFlags.RequiredDataSize.mUnderlyingValue, hasDataMapping().mValue ? DataProviderFlags.ColumnNames.mUnderlyingValue : DataProviderFlags.None.mUnderlyingValue);
  }
  
  private Boolean hasDataMapping()
  {
    return Boolean.opLogicalNot(new Boolean(PropertyDescriptorCollection.opEquality(this.sourceProperties, (PropertyDescriptorCollection)null).mValue && (FieldMapCollection.isNullOrEmpty(this.fieldMaps).mValue)));
  }
  
  /**
   * Stores the given maps and returns the maps to use. With none given it invents maps from the
   * style flags or from the source properties; with maps given it copies them, turning heading
   * maps into Value, XValue or Label maps, and in cross-tab mode pads the result to itemCount + 1
   * maps.
   */
  public FieldMapCollection buildFieldMaps(FieldMapCollection fieldMaps)
  {
    this.fieldMaps = fieldMaps;
    if (FieldMapCollection.isNullOrEmpty(this.fieldMaps).mValue)
    {
      // With no style flags and no supplied maps there is nothing to lay out, so null is returned.
      if (RandomDataStyles.Underlying.opEquality(this.dataStyles, RandomDataStyles.None.mUnderlyingValue).mValue)
        return (FieldMapCollection)null;
      FieldMapCollection retVal = new FieldMapCollection();
      Int32 i = new Int32(0);
      // Without source properties the names come from a running index i that counts every map, the
      // Label one included, so XValues, Labels and two items give Field 1 (X), Label, Field 3 and
      // Field 4.
      if (PropertyDescriptorCollection.opEquality(this.sourceProperties, (PropertyDescriptorCollection)null).mValue)
      {
        if (RandomDataStyles.Underlying.opInequality(RandomDataStyles.Underlying.opBitwiseAnd(this.dataStyles, RandomDataStyles.XValues.mUnderlyingValue), new RandomDataStyles.Underlying(0)).mValue)
          retVal.Add(new FieldMap(getFieldName(Int32.postIncrement(i).copy()), FieldUsage.XValue.mUnderlyingValue.copy()));
        if (RandomDataStyles.Underlying.opInequality(RandomDataStyles.Underlying.opBitwiseAnd(this.dataStyles, RandomDataStyles.Labels.mUnderlyingValue), new RandomDataStyles.Underlying(0)).mValue)
        {
          retVal.Add(new FieldMap(new String("Label"), FieldUsage.Label.mUnderlyingValue.copy()));
          Int32.postIncrement(i);
        }
        Int32 j = new Int32(0);
        while (Int32.opLessThan(j, this.itemCount).mValue)
        {
          // With FromValues each item gets a FromValue map directly before its Value map, so the
          // maps alternate within each item.
          if (RandomDataStyles.Underlying.opInequality(RandomDataStyles.Underlying.opBitwiseAnd(this.dataStyles, RandomDataStyles.FromValues.mUnderlyingValue), new RandomDataStyles.Underlying(0)).mValue)
            retVal.Add(new FieldMap(getFieldName(Int32.postIncrement(i).copy()), FieldUsage.FromValue.mUnderlyingValue.copy()));
          retVal.Add(new FieldMap(getFieldName(Int32.postIncrement(i).copy()), FieldUsage.Value.mUnderlyingValue.copy()));
          Int32.postIncrement(j);
        }
      }
      else
      {
        for (Enumerator enumerator = ((Enumerable)this.sourceProperties).getEnumerator(); Boolean.opEquality(enumerator.moveNext(), new Boolean(true)).mValue;)
        {
          PropertyDescriptor descriptor = (PropertyDescriptor)enumerator.getCurrent();
          if (isPlottable(descriptor.getPropertyType()).mValue)
          {
            // Here i counts only plottable properties, so with FromValues the 1st, 3rd, 5th
            // plottable property becomes a FromValue and the one after it the matching Value;
            // string and date properties do not shift this pairing.
            if ((RandomDataStyles.Underlying.opInequality(RandomDataStyles.Underlying.opBitwiseAnd(this.dataStyles, RandomDataStyles.FromValues.mUnderlyingValue), new RandomDataStyles.Underlying(0)).mValue) && (Int32.opEquality(Int32.opModulus(i, new Int32(2)), new Int32(0)).mValue))
              retVal.Add(new FieldMap(descriptor.getName(), FieldUsage.FromValue.mUnderlyingValue.copy()));
            else
              retVal.Add(new FieldMap(descriptor.getName(), FieldUsage.Value.mUnderlyingValue.copy()));
            Int32.postIncrement(i);
          }
          else if (Type.opEquality(descriptor.getPropertyType(), Type.typeOf(String.class)).mValue)
          {
            // A string property becomes a Label only when the XValues flag is not set; with
            // XValues it gets no map at all.
            if (RandomDataStyles.Underlying.opEquality(RandomDataStyles.Underlying.opBitwiseAnd(this.dataStyles, RandomDataStyles.XValues.mUnderlyingValue), new RandomDataStyles.Underlying(0)).mValue)
              retVal.Add(new FieldMap(descriptor.getName(), FieldUsage.Label.mUnderlyingValue.copy()));
          }
          else if ((Type.opEquality(descriptor.getPropertyType(), Type.typeOf(DateTime.class)).mValue) && (RandomDataStyles.Underlying.opEquality(RandomDataStyles.Underlying.opBitwiseAnd(this.dataStyles, RandomDataStyles.XValues.mUnderlyingValue), new RandomDataStyles.Underlying(0)).mValue)) {
            // A DateTime property becomes the XValue only when the XValues flag is not set;
            // properties of any other type get no map.
            retVal.Add(new FieldMap(descriptor.getName(), FieldUsage.XValue.mUnderlyingValue.copy()));
          }
        }
      }
      return retVal;
    }
    // Maps other than headings are added as the same instances; heading maps are replaced by fresh
    // FieldMap objects so the caller's maps keep their heading usage.
    FieldMapCollection retVal = new FieldMapCollection();
    for (Enumerator enumerator = ((Enumerable)this.fieldMaps).getEnumerator(); Boolean.opEquality(enumerator.moveNext(), new Boolean(true)).mValue;)
    {
      FieldMap fm = (FieldMap)enumerator.getCurrent();
      FieldMap copy = fm;
      if ((FieldUsage.Underlying.opEquality(fm.getUsage(), FieldUsage.ColumnHeading.mUnderlyingValue).mValue) || (FieldUsage.Underlying.opEquality(fm.getUsage(), FieldUsage.RowHeading.mUnderlyingValue).mValue))
      {
        copy = new FieldMap();
        if (FieldUsage.Underlying.opEquality(fm.getUsage(), FieldUsage.ColumnHeading.mUnderlyingValue).mValue)
        {
          // The heading's display name later names the cross-tab columns in createDescriptors,
          // while the map itself becomes a Value map; this method never clears columnHeading once
          // it is set.
          this.columnHeading = fm.getDisplayName();
          copy.setUsage(FieldUsage.Value.mUnderlyingValue);
        }
        else if (PropertyDescriptorCollection.opInequality(this.sourceProperties, (PropertyDescriptorCollection)null).mValue)
        {
          // the first property with the heading's name decides its usage
          for (Enumerator propertyEnumerator = ((Enumerable)this.sourceProperties).getEnumerator(); Boolean.opEquality(propertyEnumerator.moveNext(), new Boolean(true)).mValue;)
          {
            PropertyDescriptor descriptor = (PropertyDescriptor)propertyEnumerator.getCurrent();
            if (String.opEquality(descriptor.getName(), fm.getName()).mValue)
            {
              // A DateTime property turns the row heading into the XValue and sets hasDateXValue,
              // which getPropertyDescriptors checks to give that column a DateTime type.
              if (Type.opEquality(descriptor.getPropertyType(), Type.typeOf(DateTime.class)).mValue)
              {
                copy.setUsage(FieldUsage.XValue.mUnderlyingValue);
                this.hasDateXValue = new Boolean(true);
              }
              else
              {
                copy.setUsage(FieldUsage.Label.mUnderlyingValue);
              }
              break;
            }
          }
        }
        else {
          // Without source properties a row heading always becomes a Label.
          copy.setUsage(FieldUsage.Label.mUnderlyingValue);
        }
        // When no source property matches the name, the copy keeps the usage a new FieldMap starts
        // with; name and display name are carried over in every heading case.
        copy.setDisplayName(fm.getDisplayName());
        copy.setName(fm.getName());
      }
      else if (FieldUsage.Underlying.opEquality(fm.getUsage(), FieldUsage.FromValue.mUnderlyingValue).mValue)
      {
        // A supplied FromValue map turns on hasFromValue even when the style lacks FromValues, so
        // computeValue then passes isFirst to the primary scale.
        this.hasFromValue = new Boolean(true);
      }
      retVal.Add(copy);
    }
    if (hasColumnHeading().mValue)
    {
      // Cross-tab columns are read by position, so the source properties are dropped and
      // getPropertyDescriptors sizes its result from the field maps instead.
      this.sourceProperties = ((PropertyDescriptorCollection)null);
      // Padding names use the current count: 2 maps and 4 items add CrossTabField2, CrossTabField3
      // and CrossTabField4 to reach 5 maps, and a result already that long gets none.
      while (Int32.opLessThan(retVal.getCount(), Int32.opAddition(this.itemCount, new Int32(1))).mValue)
        retVal.Add(new FieldMap(String.format(CultureInfo.getCurrentCulture(), new String("{0}{1}"), new Object[] { CrossTabFieldName, retVal.getCount() }), FieldUsage.Value.mUnderlyingValue.copy()));
    }
    return retVal;
  }
  
  /**
   * Only in cross-tab mode: one descriptor per item, named by the heading, a space and the index
   * (heading Qty gives Qty 0, Qty 1, ...), with no declared type; otherwise null.
   */
  public PropertyDescriptorCollection createDescriptors()
  {
    if (hasColumnHeading().mValue)
    {
      PropertyDescriptor[] descriptors = new PropertyDescriptor[this.itemCount.mValue];
      Int32 i = new Int32(0);
      while (Int32.opLessThan(i, this.itemCount).mValue)
      {
        descriptors[i.mValue] = new CrossTabDescriptor(String.concat(this.columnHeading, new String(" "), i.copy()), (Type)null, i.copy());
        Int32.postIncrement(i);
      }
      return new PropertyDescriptorCollection(descriptors);
    }
    return (PropertyDescriptorCollection)null;
  }
  
  public Object getDataForChart(Chart chart)
  {
    return (Object)null;
  }
  
  public void setDataObject(Object dataObject)
  {
  }
  
  /**
   * Counts columns from the first available source: source properties, then field maps (itemCount
   * + 1 in cross-tab mode), then the style flags. Each descriptor records its position as its
   * index, which getValue hands to computeValue.
   */
  public PropertyDescriptorCollection getPropertyDescriptors()
  {
    Int32 count = new Int32(0);
    if (PropertyDescriptorCollection.opInequality(this.sourceProperties, (PropertyDescriptorCollection)null).mValue)
    {
      count.assign(this.sourceProperties.getCount());
    }
    else if (Boolean.opLogicalNot(FieldMapCollection.isNullOrEmpty(this.fieldMaps)).mValue)
    {
      if (hasColumnHeading().mValue)
      {
        count.assign(Int32.opAddition(this.itemCount, new Int32(1)));
      }
      else
      {
        count.assign(this.fieldMaps.getCount());
      }
    }
    else
    {
      // From flags alone the count is the items, doubled with FromValues, plus one for X values
      // and one for labels; 3 items with FromValues and Labels give 3 * 2 + 1 = 7.
      count.assign(this.itemCount);
      if (RandomDataStyles.Underlying.opInequality(RandomDataStyles.Underlying.opBitwiseAnd(this.dataStyles, RandomDataStyles.FromValues.mUnderlyingValue), new RandomDataStyles.Underlying(0)).mValue)
        count = Int32.opMultiply(count, new Int32(2));
      if (RandomDataStyles.Underlying.opInequality(RandomDataStyles.Underlying.opBitwiseAnd(this.dataStyles, RandomDataStyles.XValues.mUnderlyingValue), new RandomDataStyles.Underlying(0)).mValue)
        Int32.postIncrement(count);
      if (RandomDataStyles.Underlying.opInequality(RandomDataStyles.Underlying.opBitwiseAnd(this.dataStyles, RandomDataStyles.Labels.mUnderlyingValue), new RandomDataStyles.Underlying(0)).mValue)
        Int32.postIncrement(count);
    }
    PropertyDescriptor[] descriptors = new PropertyDescriptor[count.mValue];
    Int32 i = new Int32(0);
    while (Int32.opLessThan(i, count).mValue)
    {
      if (PropertyDescriptorCollection.opInequality(this.sourceProperties, (PropertyDescriptorCollection)null).mValue)
      {
        PropertyDescriptor descriptor = this.sourceProperties.getDescriptor(i.copy());
        descriptors[i.mValue] = new CrossTabDescriptor(descriptor.getName(), descriptor.getPropertyType(), i.copy());
      }
      else if ((Boolean.opLogicalNot(FieldMapCollection.isNullOrEmpty(this.fieldMaps)).mValue) && (new Boolean(Int32.opLessThan(i, this.fieldMaps.getCount()).mValue || hasColumnHeading().mValue).mValue))
      {
        // Cross-tab positions past the stored maps get the same CrossTabField names that
        // buildFieldMaps padded with, since both use the position as the suffix, and are typed
        // Double.
        if ((hasColumnHeading().mValue) && (Int32.opGreaterThanOrEqual(i, this.fieldMaps.getCount()).mValue))
          descriptors[i.mValue] = new CrossTabDescriptor(String.format(CultureInfo.getCurrentCulture(), new String("{0}{1}"), new Object[] { CrossTabFieldName, i }), Type.typeOf(Double.class), i.copy());
        else
        {
          FieldMap fieldMap = this.fieldMaps.getItemFieldMap(i.copy());
          Type columnType = Type.typeOf(Double.class);
          // Usage codes 1 and 4 give String columns, code 7 gives DateTime when hasDateXValue is
          // set and String otherwise, and every other code keeps Double.
          switch (fieldMap.getUsage().mValue)
          {
          case 1: 
          case 4: 
            columnType = Type.typeOf(String.class); break;
          case 7: 
            if (this.hasDateXValue.mValue)
            {
              columnType = Type.typeOf(DateTime.class);
              break;
            }
            columnType = Type.typeOf(String.class);
          }
          descriptors[i.mValue] = new CrossTabDescriptor(fieldMap.getName(), columnType, i.copy());
        }
      }
      else if ((Int32.opEquality(i, new Int32(0)).mValue) && (RandomDataStyles.Underlying.opInequality(RandomDataStyles.Underlying.opBitwiseAnd(this.dataStyles, RandomDataStyles.Labels.mUnderlyingValue), new RandomDataStyles.Underlying(0)).mValue))
      {
        // Without maps or properties the label column sits first when Labels is set; every other
        // position gets a Double column.
        descriptors[i.mValue] = new CrossTabDescriptor(new String("Label"), Type.typeOf(String.class), i.copy());
      }
      else
      {
        // getFieldName numbers from 1, so position 2 is named Field 3.
        descriptors[i.mValue] = new CrossTabDescriptor(CrossTabDataProvider.getFieldName(i.copy()), Type.typeOf(Double.class), i.copy());
      }
      Int32.postIncrement(i);
    }
    return new PropertyDescriptorCollection(descriptors);
  }
  
  /**
   * Resetting usage to Default keeps a usage set for the previous row from leaking into the next;
   * starting at -1 with 3 rows, the calls return true, true, true, then false.
   */
  public Boolean moveNext()
  {
    Int32.postIncrement(this.position);
    this.usage.assign(FieldUsage.Default.mUnderlyingValue);
    if (Int32.opGreaterThanOrEqual(this.position, this.rowCount).mValue)
      return new Boolean(false);
    return new Boolean(true);
  }
  
  /**
   * The invariant culture keeps these names the same under every locale; i = 0 gives Field 1.
   */
  private static String getFieldName(Int32 i)
  {
    return String.format(CultureInfo.getInvariantCulture(), new String("Field {0}"), new Object[] { Int32.opAddition(i, new Int32(1)) });
  }
  
  /**
   * Accepts every type isIntegerType accepts, plus Double and Single; buildFieldMaps gives Value
   * or FromValue maps only to properties of such types.
   */
  public static Boolean isPlottable(Type propertyType)
  {
    if (isIntegerType(propertyType).mValue)
      return new Boolean(true);
    if ((propertyType.typeEquals(Type.typeOf(Double.class))).mValue)
      return new Boolean(true);
    if ((propertyType.typeEquals(Type.typeOf(Double.class))).mValue)
      return new Boolean(true);
    if ((propertyType.typeEquals(Type.typeOf(Single.class))).mValue) {
      return new Boolean(true);
    }
    return new Boolean(false);
  }
  
  /**
   * Matches Int16, Int32, Int64, UInt16, UInt32, UInt64, Byte and SByte, and also Single and
   * Decimal; any other type, Double included, returns false.
   */
  public static Boolean isIntegerType(Type propertyType)
  {
    if ((propertyType.typeEquals(Type.typeOf(Int16.class))).mValue)
      return new Boolean(true);
    if ((propertyType.typeEquals(Type.typeOf(Int32.class))).mValue)
      return new Boolean(true);
    if ((propertyType.typeEquals(Type.typeOf(Int64.class))).mValue)
      return new Boolean(true);
    if ((propertyType.typeEquals(Type.typeOf(UInt16.class))).mValue)
      return new Boolean(true);
    if ((propertyType.typeEquals(Type.typeOf(UInt32.class))).mValue)
      return new Boolean(true);
    if ((propertyType.typeEquals(Type.typeOf(UInt64.class))).mValue)
      return new Boolean(true);
    if ((propertyType.typeEquals(Type.typeOf(Byte.class))).mValue)
      return new Boolean(true);
    if ((propertyType.typeEquals(Type.typeOf(SByte.class))).mValue)
      return new Boolean(true);
    if ((propertyType.typeEquals(Type.typeOf(Single.class))).mValue)
      return new Boolean(true);
    if ((propertyType.typeEquals(Type.typeOf(com.belnevo.sfxnet.System.Decimal.class))).mValue) {
      return new Boolean(true);
    }
    return new Boolean(false);
  }
  
  /**
   * Draws the next value of one column for the current row. XValue reads come from the secondary
   * scale by row position; every other usage random-walks from the column's previous value on the
   * primary scale, where hasFromValue and a FromValue usage choose the third that computeScaled
   * starts in.
   */
  public Double computeValue(Int32 columnIndex, Double value, RandomGenerator cache)
  {
    Double retVal = new Double(0.0D);
    if (FieldUsage.Underlying.opEquality(this.usage, FieldUsage.XValue.mUnderlyingValue).mValue)
    {
      retVal.assign(this.secondaryScale.getValueAt(cache, value.copy(), this.position.copy(), new Boolean(false), new Boolean(false)));
    }
    else {
      retVal.assign(this.primaryScale.getValueAt(cache, value.copy(), this.position.copy(), this.hasFromValue.copy(), FieldUsage.Underlying.opEquality(this.usage, FieldUsage.FromValue.mUnderlyingValue).copy()));
    }
    // with a design object, the values of a whole row are computed at once and then handed out one by one
    if ((!Object.opEquality(this.designObject, (SeriesDataSink)null).mValue) && (!FieldUsage.Underlying.opInequality(this.usage, FieldUsage.Value.mUnderlyingValue).mValue))
    {
      // The row buffer is created on first use with itemCount slots, and setItemCount drops it
      // once it becomes too short.
      if (Array.opEquality((java.lang.Object)this.cachedValues, (java.lang.Object)(Double[])null).mValue)
        this.cachedValues = Double.createArray(this.itemCount);
      // A refill happens at index 0 or once every slot has been handed out: slot 0 is seeded with
      // the value just drawn, then fillValues writes the row. With 3 items, reads 1 to 3 return
      // slots 0 to 2 and the 4th read refills. The primary scale is still consulted on every call.
      if ((Int32.opEquality(this.cacheIndex, new Int32(0)).mValue) || (Int32.opEquality(this.cacheIndex, new Int32(this.cachedValues.length)).mValue))
      {
        this.cachedValues[0].assign(retVal);
        this.designObject.fillValues(this.cachedValues, cache, columnIndex.copy(), this.itemCount.copy(), this.position.copy(), this.rowCount.copy());
        this.cacheIndex = new Int32(0);
      }
      // The post-increment hands out slots in order; the descriptor stores the returned slot, so
      // it also becomes the start of that column's next walk.
      return this.cachedValues[Int32.postIncrement(this.cacheIndex).mValue];
    }
    return retVal;
  }
  
  /**
   * The design object's label for the current row wins; a null or empty one falls back to the
   * given label plus the 1-based row, so label Row at position 0 gives Row 1.
   */
  public String getLabel(String label)
  {
    String retVal = String.Empty;
    if (Object.opInequality(this.designObject, (SeriesDataSink)null).mValue)
      retVal = this.designObject.getLabel(this.position.copy());
    if (String.isNullOrEmpty(retVal).mValue)
      retVal = String.concat(label, new String(" "), Int32.opAddition(this.position, new Int32(1)).format(CultureInfo.getCurrentCulture()));
    return retVal;
  }
  
  public DateTime computeDate(DateTime date)
  {
    // The descriptor passes back the date it got last time, so row 0 moves back rowCount days and
    // each row then adds one: with 10 rows and today as the start, row 0 is 9 days ago and row 9
    // is today.
    if (Int32.opEquality(this.position, new Int32(0)).mValue)
      date.assign(date.addDays(Double.fromInt32(Int32.opUnaryNegation(this.rowCount).copy())));
    return date.addDays(new Double(1.0D));
  }
  
  /**
   * Value fields are assigned into this instance's holders, while designObject, fieldMaps,
   * sourceProperties, cachedValues and columnHeading become references shared with obj, so both
   * providers then write the same row buffer.
   */
  @Override
  public Object copyFrom(Object obj)
  {
    super.copyFrom((CrossTabDataProvider)obj);
    this.itemCount.assign(((CrossTabDataProvider)obj).itemCount);
    this.rowCount.assign(((CrossTabDataProvider)obj).rowCount);
    this.position.assign(((CrossTabDataProvider)obj).position);
    // assign goes through AxisScale.copyFrom, which also shares the scale's values array.
    this.primaryScale.assign(((CrossTabDataProvider)obj).primaryScale);
    this.secondaryScale.assign(((CrossTabDataProvider)obj).secondaryScale);
    this.designObject = ((CrossTabDataProvider)obj).designObject;
    this.fieldMaps = ((CrossTabDataProvider)obj).fieldMaps;
    this.sourceProperties = ((CrossTabDataProvider)obj).sourceProperties;
    this.usage.assign(((CrossTabDataProvider)obj).usage);
    this.cachedValues = ((CrossTabDataProvider)obj).cachedValues;
    this.cacheIndex.assign(((CrossTabDataProvider)obj).cacheIndex);
    this.columnHeading = ((CrossTabDataProvider)obj).columnHeading;
    this.dataStyles.assign(((CrossTabDataProvider)obj).dataStyles);
    this.hasFromValue.assign(((CrossTabDataProvider)obj).hasFromValue);
    this.hasDateXValue.assign(((CrossTabDataProvider)obj).hasDateXValue);
    return this;
  }
  
  @Override
  public void reinitialize()
  {
    super.reinitialize();
    initFields();
  }
  
  /**
   * Gives each value-type field a fresh holder; reference fields such as designObject, the maps
   * and the row buffer are left as they are.
   */
  public void initFields()
  {
    this.itemCount = new Int32();
    this.rowCount = new Int32();
    this.position = new Int32();
    this.primaryScale = new AxisScale();
    this.secondaryScale = new AxisScale();
    this.usage = new FieldUsage.Underlying();
    this.cacheIndex = new Int32();
    this.dataStyles = new RandomDataStyles.Underlying();
    this.hasFromValue = new Boolean();
    this.hasDateXValue = new Boolean();
  }
  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms();
  }
  
  // The generated values change only when the chart asks; no ChangedEvent flag, so nothing subscribes.
  public void addDataChanged(DataChangedHandler listener) {}
  
  public void removeDataChanged(DataChangedHandler listener) {}

  // As a DataProvider: the items are the columns, and the provider itself is the current row that
  // its descriptors read, stepped by moveNext.
  public Int32 getColumnCount() { return getItemCount(); }
  public void addDataChanged(BoundMethod listener) {}
  public void removeDataChanged(BoundMethod listener) {}
  public Object getSource() { return this; }
  /**
   * Advances the row exactly as moveNext does and returns its result, so every call moves the
   * position.
   */
  public Boolean isEmpty() { return moveNext(); }
  
  /**
   * Value-type range for one axis: setup fixes minimum, maximum and span, and getValueAt either
   * random-walks inside them or, when extended, serves a sorted pre-generated sample per index.
   */
  private static final class AxisScale extends ValueTypeBase implements Serializable
  {
    private Double minimum = new Double(0.0D);
    private Double maximum = new Double(0.0D);
    private Double span = new Double(0.0D);
    private Boolean isExtended = new Boolean(false);
    private Int32 count = new Int32(0);
    /**
     * Sorted samples of an extended scale, created on the first getValueAt and dropped by
     * setRowCount so they are generated again.
     */
    private Double[] values = ((Double[])null);
    
    public AxisScale()
    {
      initialize();
    }
    
    public Double getMinimum()
    {
      return this.minimum;
    }
    
    public Double getMaximum()
    {
      return this.maximum;
    }
    
    /**
     * Falls back to 0..100, or -100..100 when isCumulative, if the axis auto-scales or either
     * bound equals one of the two boxed ChartDrawingHelper values; bounds in the wrong order are
     * swapped, so min 50 and max 10 give min 10, max 50 and span 40.
     */
    public void setup(Axis axis, Int32 numSamples, Boolean isExtended, Boolean isCumulative)
    {
      Double min = axis.getAutoMinimum().copy();
      Double max = axis.getAutoMaximum().copy();
      if ((axis.isAutoScale().mValue) || (Double.opEquality(min, ChartDrawingHelper.PositiveMaxBoxed).mValue) || (Double.opEquality(min, ChartDrawingHelper.NegativeMaxBoxed).mValue) || (Double.opEquality(max, ChartDrawingHelper.PositiveMaxBoxed).mValue) || (Double.opEquality(max, ChartDrawingHelper.NegativeMaxBoxed).mValue))
      {
        max = new Double(100.0D);
        min.assign(Double.fromInt32(isCumulative.mValue ? Int32.opUnaryNegation(new Int32(100)) : new Int32(0)));
      }
      if (Double.opLessThan(max, min).mValue)
      {
        ChartDrawingHelper.DoublePair minMax = new ChartDrawingHelper.DoublePair(min, max);
        ChartDrawingHelper.swapDoubles(minMax);
        min.assign(minMax.firstValue);
        max.assign(minMax.secondValue);
      }
      this.span.assign(Double.opSubtraction(max, min));
      this.maximum.assign(max);
      this.minimum.assign(min);
      this.count.assign(numSamples);
      this.isExtended.assign(isExtended);
    }
    
    /**
     * isFirst and isLast only pass through to computeScaled; after its first call an extended
     * scale ignores position and answers by index.
     */
    public Double getValueAt(RandomGenerator valueCache, Double position, Int32 index, Boolean isFirst, Boolean isLast)
    {
      if (this.isExtended.mValue)
      {
        // an extended scale generates the values of all rows once and keeps them sorted
        if (Array.opEquality((java.lang.Object)this.values, (java.lang.Object)(Double[])null).mValue)
        {
          this.values = Double.createArray(this.count);
          for (Int32 i = new Int32(0); Int32.opLessThan(i, this.count).mValue; Int32.postIncrement(i))
          {
            // Each sample walks from the one before, starting at the caller's position; assigning
            // to position changes only this method's argument, and the callers in this file pass a
            // copy.
            position.assign(computeScaled(valueCache, position.copy(), isFirst.copy(), isLast.copy()));
            this.values[i.mValue].assign(position);
          }
          // The ends are then pinned one percent inside the range, so 0..100 gives a first value
          // of 1 and, unless isLast, a last value of 99, before sorting makes the array rise with
          // the index.
          this.values[0].assign(Double.opAddition(this.minimum, Double.opDivision(this.span, new Double(100.0D))));
          if (Boolean.opLogicalNot(isLast).mValue)
            this.values[Int32.opSubtraction(this.count, new Int32(1)).mValue].assign(Double.opSubtraction(this.maximum, Double.opDivision(this.span, new Double(100.0D))));
          Array.sort(Array.wrap(this.values));
        }
        // The index must stay below the count given to setup. That is the initial row count; a
        // larger row count set later drops this array so it is generated again at the new size.
        return this.values[index.mValue];
      }
      return computeScaled(valueCache, position.copy(), isFirst.copy(), isLast.copy());
    }
    
    /**
     * A NaN position starts a column with a fresh draw; any other position takes a random step
     * from it.
     */
    public Double computeScaled(RandomGenerator valueCache, Double position, Boolean isFirst, Boolean isLast)
    {
      Double span = this.span.copy();
      Double minimum = this.minimum.copy();
      // isFirst narrows the start range to a third of the span: the top third normally, the bottom
      // third when isLast is also set. With 0..90 and a draw of 0.5, the top third gives 30 * 0.5
      // + 60 = 75 and the bottom third gives 15.
      if (isFirst.mValue)
      {
        span.assign(Double.opDivision(span, new Double(3.0D)));
        if (Boolean.opLogicalNot(isLast).mValue)
          minimum.assign(Double.opAddition(this.minimum, Double.opMultiply(span, new Double(2.0D))));
      }
      if (Double.isNaN(position.copy()).mValue) {
        return Double.opAddition(Double.opMultiply(valueCache.nextDouble(), span), minimum);
      }
      // random step from the previous value, pushed back inside the scale
      Double lowOffset = Double.opMultiply(Double.opDivision(this.span, new Double(5.0D)), valueCache.nextDouble()).copy();
      // Both offsets use the full span, each being span / 5 times a draw: span 100, position 2 and
      // offsets 1 and 8 give -5, below the minimum 0, so 8 is added back for 3. Only one
      // correction is made.
      Double highOffset = Double.opMultiply(Double.opDivision(this.span, new Double(5.0D)), valueCache.nextDouble()).copy();
      Double retVal = Double.opSubtraction(Double.opAddition(position, lowOffset), highOffset).copy();
      if (Double.opLessThan(retVal, this.minimum).mValue) {
        retVal = Double.opAddition(retVal, highOffset);
      } else if (Double.opGreaterThan(retVal, this.maximum).mValue) {
        retVal = Double.opSubtraction(retVal, highOffset);
      }
      return retVal;
    }
    
    /**
     * Bounds, flags and count are assigned into this scale's holders, but the values array is
     * shared with obj.
     */
    @Override
    public Object copyFrom(Object obj)
    {
      super.copyFrom((AxisScale)obj);
      this.minimum.assign(((AxisScale)obj).minimum);
      this.maximum.assign(((AxisScale)obj).maximum);
      this.span.assign(((AxisScale)obj).span);
      this.isExtended.assign(((AxisScale)obj).isExtended);
      this.count.assign(((AxisScale)obj).count);
      this.values = ((AxisScale)obj).values;
      return this;
    }
    
    @Override
    public void reinitialize()
    {
      super.reinitialize();
      initFields();
    }
    
    public void initFields()
    {
      this.minimum = new Double();
      this.maximum = new Double();
      this.span = new Double();
      this.isExtended = new Boolean();
      this.count = new Int32();
    }
    
    /**
     * Copies other's state into this instance through copyFrom and returns this instance.
     */
    public CrossTabDataProvider.AxisScale assign(CrossTabDataProvider.AxisScale other)
    {
      return (CrossTabDataProvider.AxisScale)copyFrom((Object)other);
    }
    
    public CrossTabDataProvider.AxisScale copy()
    {
      return (CrossTabDataProvider.AxisScale)cloneValue();
    }
    
    /**
     * Fills every slot with a new default scale instead of leaving nulls.
     */
    public static CrossTabDataProvider.AxisScale[] createArray(Int32 numElements)
    {
      CrossTabDataProvider.AxisScale[] retVal = new CrossTabDataProvider.AxisScale[numElements.mValue];
      for (Int32 i = new Int32(0); Int32.opLessThan(i, numElements).mValue; Int32.postIncrement(i))
        retVal[i.mValue] = new CrossTabDataProvider.AxisScale();
      return retVal;
    }
    
    /**
     * Compares the six fields by value, the values arrays through Array.toObject and equalsBoxed.
     */
    protected Boolean isEqual(Object obj)
    {
      if ((Object.opEquality(obj, (Object)null).mValue) || (Boolean.opLogicalNot(new Boolean(obj instanceof CrossTabDataProvider.AxisScale)).mValue)) {
        return new Boolean(false);
      }
      if ((Boolean.opLogicalNot(this.minimum.valueEquals(((CrossTabDataProvider.AxisScale)obj).minimum.copy()))).mValue) {
        return new Boolean(false);
      }
      if ((Boolean.opLogicalNot(this.maximum.valueEquals(((CrossTabDataProvider.AxisScale)obj).maximum.copy()))).mValue) {
        return new Boolean(false);
      }
      if ((Boolean.opLogicalNot(this.span.valueEquals(((CrossTabDataProvider.AxisScale)obj).span.copy()))).mValue) {
        return new Boolean(false);
      }
      if ((Boolean.opLogicalNot(this.isExtended.valueEquals(((CrossTabDataProvider.AxisScale)obj).isExtended.copy()))).mValue) {
        return new Boolean(false);
      }
      if ((Boolean.opLogicalNot(this.count.valueEquals(((CrossTabDataProvider.AxisScale)obj).count.copy()))).mValue) {
        return new Boolean(false);
      }
      if ((Boolean.opLogicalNot(((Object)Array.toObject((java.lang.Object)this.values)).equalsBoxed(Array.toObject((java.lang.Object)((CrossTabDataProvider.AxisScale)obj).values))))
        .mValue) {
        return new Boolean(false);
      }
      return new Boolean(true);
    }
    
    /**
     * Accumulates the same six fields that isEqual compares.
     */
    protected Int32 computeHashCode()
    {
      Int32 retVal = new Int32(0);
      Int32.accumulate(retVal, this.minimum.getHashCode());
      Int32.accumulate(retVal, this.maximum.getHashCode());
      Int32.accumulate(retVal, this.span.getHashCode());
      Int32.accumulate(retVal, this.isExtended.getHashCode());
      Int32.accumulate(retVal, this.count.getHashCode());
      Int32.accumulate(retVal, ((Object)Array.toObject((java.lang.Object)this.values)).getHashCodeValue());
      return retVal;
    }
    
    public void initialize() {}
    
    /**
     * Writes one leading zero byte, then the fields in a fixed order that readObject reads back;
     * changing one order without the other breaks deserialization.
     */
    private void writeObject(ObjectOutputStream stream)
      throws IOException
    {
      stream.write(0);
      
      stream.writeObject(this.minimum);
      stream.writeObject(this.maximum);
      stream.writeObject(this.span);
      stream.writeObject(this.isExtended);
      stream.writeObject(this.count);
      stream.writeObject(this.values);
    }
    
    private void readObject(ObjectInputStream stream)
      throws IOException, ClassNotFoundException
    {
      stream.readByte();
      
      initFields();
      this.minimum = ((Double)stream.readObject());
      this.maximum = ((Double)stream.readObject());
      this.span = ((Double)stream.readObject());
      this.isExtended = ((Boolean)stream.readObject());
      this.count = ((Int32)stream.readObject());
      this.values = ((Double[])stream.readObject());
    }
    
    private static final long serialVersionUID = -1242521355L;
    
    /**
     * Returns a copy of this scale typed as ValueTypeBase.
     */
    public ValueTypeBase copyObject()
    {
      return copy();
    }
  }
  
  /**
   * Column accessor: getValue treats its component as the provider's current row and turns the
   * provider's double into the column's declared type. It keeps the column's running value and
   * date between rows, so reads have to follow row order.
   */
  private static class CrossTabDescriptor extends TypedValue implements Serializable
  {
    private Int32 index = new Int32(0);
    private Double value = new Double(0.0D);
    private DateTime dateValue = new DateTime();
    /**
     * Random source for this column, created from its index in the constructor and passed to every
     * computeValue call.
     */
    private RandomGenerator valueCache = ((RandomGenerator)null);
    private TypeCode.Underlying fieldState = new TypeCode.Underlying();
    
    public CrossTabDescriptor(String name, Type type, Int32 index)
    {
      super(name, type);
      
      // The date starts at today and the value at NaN, so the first computeValue draws a fresh
      // start and the first computeDate counts back from today.
      this.dateValue.assign(DateTime.getToday());
      this.index.assign(index);
      this.value.assign(Double.NaN);
      this.valueCache = new RandomGenerator(index.copy());
      // The type code of the declared type picks the conversion in getValue.
      this.fieldState.assign(Type.getTypeCode(dataType));
    }
    
    @Override
    public Object getValue(Object component)
    {
      // The component must be the provider itself, which is what getSource returns; anything else
      // makes the cast throw.
      CrossTabDataProvider provider = (CrossTabDataProvider)component;
      TypeCode.Underlying fieldType = this.fieldState.copy();
      // A Label read turns any non-DateTime column into the string case, while a DateTime column
      // keeps its date even under Label usage.
      if ((FieldUsage.Underlying.opEquality(provider.getUsage(), FieldUsage.Label.mUnderlyingValue).mValue) && (TypeCode.Underlying.opInequality(fieldType, TypeCode.DateTime.mUnderlyingValue).mValue)) {
        fieldType.assign(TypeCode.String.mUnderlyingValue);
      }
      // Only numeric reads consume a random step, and the stored value becomes the start of the
      // next row's walk.
      if ((TypeCode.Underlying.opInequality(fieldType, TypeCode.String.mUnderlyingValue).mValue) && (TypeCode.Underlying.opInequality(fieldType, TypeCode.DateTime.mUnderlyingValue).mValue)) {
        this.value.assign(provider.computeValue(this.index.copy(), this.value.copy(), this.valueCache));
      }
      // Each numeric case converts the stored double through the fromDouble of the type it
      // returns; the computeDate case advances the running date, the getLabel case builds a label
      // from this column's name, and any other code yields null.
      switch (fieldType.mValue)
      {
      case 8: 
        return UInt16.fromDouble(this.value);
      case 6: 
      case 5: 
        return Byte.fromDouble(this.value);
      case 7: 
        return Int16.fromDouble(this.value);
      case 10: 
        return UInt32.fromDouble(this.value);
      case 9: 
        return Int32.fromDouble(this.value);
      case 12: 
        return UInt64.fromDouble(this.value);
      case 11: 
        return Int64.fromDouble(this.value);
      case 13: 
        return Single.fromDouble(this.value);
      case 15: 
        return com.belnevo.sfxnet.System.Decimal.fromDouble(this.value.copy());
      case 14: 
        return this.value;
      case 16: 
        this.dateValue.assign(provider.computeDate(this.dateValue.copy()));
        return this.dateValue;
      case 18: 
        return provider.getLabel(super.getName());
      }
      return (Object)null;
    }
    
    /**
     * The valueCache instance becomes shared with obj rather than copied.
     */
    @Override
    public Object copyFrom(Object obj)
    {
      super.copyFrom((CrossTabDataProvider.CrossTabDescriptor)obj);
      this.index.assign(((CrossTabDataProvider.CrossTabDescriptor)obj).index);
      this.value.assign(((CrossTabDataProvider.CrossTabDescriptor)obj).value);
      this.dateValue.assign(((CrossTabDataProvider.CrossTabDescriptor)obj).dateValue);
      this.valueCache = ((CrossTabDataProvider.CrossTabDescriptor)obj).valueCache;
      this.fieldState.assign(((CrossTabDataProvider.CrossTabDescriptor)obj).fieldState);
      return this;
    }
    
    @Override
    public void reinitialize()
    {
      super.reinitialize();
      initFields();
    }
    
    /**
     * valueCache is not reset here; readObject replaces it from the stream.
     */
    public void initFields()
    {
      this.index = new Int32();
      this.value = new Double();
      this.dateValue = new DateTime();
      this.fieldState = new TypeCode.Underlying();
    }
    
    private void writeObject(ObjectOutputStream stream)
      throws IOException
    {
      stream.write(0);
      
      stream.writeObject(this.index);
      stream.writeObject(this.value);
      stream.writeObject(this.dateValue);
      stream.writeObject(this.valueCache);
      stream.writeObject(this.fieldState);
    }
    
    private void readObject(ObjectInputStream stream)
      throws IOException, ClassNotFoundException
    {
      stream.readByte();
      
      initFields();
      this.index = ((Int32)stream.readObject());
      this.value = ((Double)stream.readObject());
      this.dateValue = ((DateTime)stream.readObject());
      this.valueCache = ((RandomGenerator)stream.readObject());
      this.fieldState = ((TypeCode.Underlying)stream.readObject());
    }
    
    private static final long serialVersionUID = 903394813L;
  }
  
  /**
   * Writes one leading zero byte, then the fifteen fields in the order readObject reads them;
   * designObject, fieldMaps and sourceProperties must themselves be serializable or
   * ObjectOutputStream throws.
   */
  private void writeObject(ObjectOutputStream stream)
    throws IOException
  {
    stream.write(0);
    
    stream.writeObject(this.itemCount);
    stream.writeObject(this.rowCount);
    stream.writeObject(this.position);
    stream.writeObject(this.primaryScale);
    stream.writeObject(this.secondaryScale);
    stream.writeObject(this.designObject);
    stream.writeObject(this.fieldMaps);
    stream.writeObject(this.sourceProperties);
    stream.writeObject(this.usage);
    stream.writeObject(this.cachedValues);
    stream.writeObject(this.cacheIndex);
    stream.writeObject(this.columnHeading);
    stream.writeObject(this.dataStyles);
    stream.writeObject(this.hasFromValue);
    stream.writeObject(this.hasDateXValue);
  }
  
  /**
   * Discards the leading byte, then reads the fields back in writeObject's order.
   */
  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    stream.readByte();
    
    initFields();
    this.itemCount = ((Int32)stream.readObject());
    this.rowCount = ((Int32)stream.readObject());
    this.position = ((Int32)stream.readObject());
    this.primaryScale = ((CrossTabDataProvider.AxisScale)stream.readObject());
    this.secondaryScale = ((CrossTabDataProvider.AxisScale)stream.readObject());
    this.designObject = ((SeriesDataSink)stream.readObject());
    this.fieldMaps = ((FieldMapCollection)stream.readObject());
    this.sourceProperties = ((PropertyDescriptorCollection)stream.readObject());
    this.usage = ((FieldUsage.Underlying)stream.readObject());
    this.cachedValues = ((Double[])stream.readObject());
    this.cacheIndex = ((Int32)stream.readObject());
    this.columnHeading = ((String)stream.readObject());
    this.dataStyles = ((RandomDataStyles.Underlying)stream.readObject());
    this.hasFromValue = ((Boolean)stream.readObject());
    this.hasDateXValue = ((Boolean)stream.readObject());
  }
  
  /**
   * Prefix of the padded cross-tab column names, such as CrossTabField3.
   */
  private static final String CrossTabFieldName = new String("CrossTabField");
  private static final long serialVersionUID = -1738880097L;
  private Int32 itemCount = new Int32(0);
  private Int32 rowCount = new Int32(0);
  /**
   * Current row: -1 after construction, advanced by moveNext and read by computeValue, getLabel
   * and computeDate.
   */
  private Int32 position = new Int32(0);
  private AxisScale primaryScale = new AxisScale();
  private AxisScale secondaryScale = new AxisScale();
  /**
   * Optional gallery helper that can fix the counts, label rows and fill whole rows of values;
   * null leaves the provider to its own scales.
   */
  private SeriesDataSink designObject = (SeriesDataSink)null;
  private FieldMapCollection fieldMaps = (FieldMapCollection)null;
  private PropertyDescriptorCollection sourceProperties = (PropertyDescriptorCollection)null;
  private FieldUsage.Underlying usage = new FieldUsage.Underlying();
  /**
   * Row buffer of design-object values, handed out in order by cacheIndex.
   */
  private Double[] cachedValues = ((Double[])null);
  private Int32 cacheIndex = new Int32(0);
  /**
   * Set from a ColumnHeading map; a non-empty value means cross-tab mode.
   */
  private String columnHeading = (String)null;
  private RandomDataStyles.Underlying dataStyles = new RandomDataStyles.Underlying();
  /**
   * Passed to the primary scale as isFirst, which narrows first draws to thirds so FromValue
   * columns start below Value columns.
   */
  private Boolean hasFromValue = new Boolean(false);
  /**
   * Set when a row heading names a DateTime property; getPropertyDescriptors then types usage code
   * 7 as DateTime.
   */
  private Boolean hasDateXValue = new Boolean(false);
}
