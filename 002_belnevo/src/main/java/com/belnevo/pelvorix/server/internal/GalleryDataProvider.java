/*
 * Generates synthetic sample chart data. Each item is a point index from 0 to the point count
 * minus one, and each schema field computes a value for that index when asked. The constructor
 * reads style bits and axis limits into two AxisRange objects, and an optional gallery design can
 * override the series and point counts. getSchema builds FieldDescriptor columns and setMapping
 * assigns each one a usage. FieldDescriptor.getValue calls back into computeValue, which draws
 * from the X or Y range and, for usage 2, from values the design fills for each point. Results
 * depend on call order, because each column keeps its own running value and random sequence.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.DataFieldMappingCollection;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryDesign;
import com.belnevo.server.internal.Data.IDataSourceProvider;
import com.belnevo.server.internal.Data.Internal.IDataProvider;
import com.belnevo.server.internal.Data.Internal.IRandomAccessDataProvider;
import com.belnevo.server.internal.Internal.IIndexableEnumerable;
import com.belnevo.server.internal.data.DataStore;
import com.belnevo.server.internal.data.SimplePropertyDescriptor;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Decimal;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.UInt16;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.sfxnet.System.UInt64;
import com.belnevo.sfxnet.internal.CloneableValue;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.PseudoRandom;

/**
 * Serves as its own data source, schema and enumerator; the items it hands out are boxed Int32
 * indices, not records.
 */
public class GalleryDataProvider extends com.belnevo.sfxnet.System.Object implements IFieldMapTransformer, IDataSourceProvider, IDataProvider, IRandomAccessDataProvider, IIndexableEnumerable, Enumerable
{
  /**
   * Per-point buffer with one slot per series. It is allocated on the first usage-2 value and
   * refilled by the gallery design whenever field 0 is read.
   */
  private double[] designValues = null;
  /**
   * Style bits as this class reads them: 0x1 adds an X-value field, 0x2 pairs fields, 0x4 lets an
   * unset axis minimum default to -100 instead of 0, and 0x8 adds a leading string Label field.
   * Style 0 makes setMapping only sync usages.
   */
  private int style = 0;
  private IGalleryDesign galleryDesign = null;
  /**
   * Cached copy of style bit 0x2, passed to the Y range as the thirds flag.
   */
  private boolean paired = false;
  private int pointCount = 0;
  private AxisRange xRange = new AxisRange();
  private AxisRange yRange = new AxisRange();
  private int seriesCount = 0;
  private IDataProvider dataProvider = null;

  public GalleryDataProvider(IAmbient ambient, int seriesCount, int pointCount, IDataProvider provider)
  {
    this.dataProvider = provider;
    this.seriesCount = seriesCount;
    this.pointCount = pointCount;
    // The ambient must be a Chart; the cast throws otherwise.
    this.style = ((Chart)ambient).getRandomData().getStyle();
    this.paired = ((this.style & 0x2) != 0);
    GlobalAttributes attributes = ((Chart)ambient).getGlobalAttributes();

    this.yRange.reset();
    // Y values are drawn freshly on each call (sorted=false). X values are sorted, so an X column
    // rises with the index.
    this.yRange.setup(attributes.getAxisY(), pointCount, false, (this.style & 0x4) != 0);

    this.xRange.reset();
    this.xRange.setup(attributes.getAxisX(), pointCount, true, (this.style & 0x4) != 0);

    // When the gallery type yields no design, the counts stay as passed and computeValue never
    // uses design values.
    this.galleryDesign = ((IGalleryDesign)attributes.getGalleryType().createGalleryValue(attributes.getGalleryIndex(), 0, Int32.box(0), null));
    if (this.galleryDesign != null)
    {
      // A value of -1 means the design leaves the series count alone.
      int designSeriesCount = this.galleryDesign.getDesignHeight();
      if (designSeriesCount != -1)
        this.seriesCount = designSeriesCount;
      else
      {
        // Example: a series count of 5 with a group size of 3 gives (5+2)/3*3 = 6; a count that is
        // already a multiple stays unchanged.
        int multiple = attributes.getGalleryInt();
        // round the series count up to a multiple of the gallery's group size
        this.seriesCount = ((this.seriesCount + multiple - 1) / multiple * multiple);
      }

      // The design gets the Y limits so that the values it produces fall in the same range as the
      // generated ones.
      this.galleryDesign.setDesignSize(this.yRange.getMin(), this.yRange.getMax());

      int designPointCount = this.galleryDesign.getDesignWidth();
      if (designPointCount != -1)
      {
        this.pointCount = designPointCount;
        // The X range is set up again so that its sorted preset array matches the new point count.
        // setup does not clear presets, but none have been drawn yet at this point.
        this.xRange.setup(attributes.getAxisX(), this.pointCount, true, (this.style & 0x4) != 0);
      }
    }
  }

  public int getCount()
  {
    return this.pointCount;
  }

  public com.belnevo.sfxnet.System.Object getItemObject(int index)
  {
    // An item is simply its own index, and FieldDescriptor.getValue unboxes it.
    return Int32.box(index);
  }

  public void setMapping(DataFieldMappingCollection collection)
  {
    // With style 0, usages are only synchronized. A descriptor with usage 0 adopts the binding's
    // usage; otherwise the binding adopts the descriptor's, so the usage a descriptor already
    // holds wins on later calls.
    if (this.style == 0)
    {
      IEnumerator enumerator = ((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable)collection).getGenericEnumerator();
      while (enumerator.moveNext())
      {
        DataFieldBinding binding = (DataFieldBinding)enumerator.getCurrent();

        PropertyDescriptor descriptor = binding.getDescriptor();
        FieldDescriptor field = descriptor instanceof FieldDescriptor ? (FieldDescriptor)descriptor : null;
        if (field != null)
        {
          if (field.getUsage() == 0)
          {
            field.setUsage(binding.getUsage());
          }
          else
          {
            binding.setUsage(field.getUsage());
          }
        }
      }
    }
    else
    {
      // Otherwise the mapping is rewritten. The switches pair usage 1 with right, 2 with spacing,
      // 3 with bottom, 4 with top and 5 with left, and every reassignment moves one tally between
      // them through mergeCounts.
      int numericCount = 0;
      int hasXValue = 0;
      DataFieldBinding lastNumeric = null;
      IEnumerator enumerator = ((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable)collection).getGenericEnumerator();
      while (enumerator.moveNext())
      {
        DataFieldBinding binding = (DataFieldBinding)enumerator.getCurrent();

        if (binding.getDataField().isNumeric())
        {
          // with paired values every other numeric field is switched to usage 5
          if (((this.style & 0x2) != 0) && (numericCount % 2 == 0) && (binding.getUsage() != 5))
          {
            // Example: with numeric fields A, B, C and D, the fields at even positions (A and C)
            // move to usage 5 while B and D keep theirs. The old usage's tally is decremented and
            // left is incremented on a clone, which is then merged back.
            LayoutSettings counts = collection.getCounts().clone();
            switch (binding.getUsage())
            {
            case 1:
              counts.right -= 1;
              break;
            case 2:
              counts.spacing -= 1;
              break;
            case 3:
              counts.bottom -= 1;
              break;
            case 4:
              counts.top -= 1;
            }

            binding.setUsage(5);
            counts.left += 1;
            collection.mergeCounts(counts);
          }

          numericCount++;
          lastNumeric = binding;
        }

        // Any binding with usage 3 counts as an existing X value, whether or not its field is
        // numeric.
        if (binding.getUsage() == 3) {
          hasXValue = 1;
        }
        // In this branch the descriptor follows the binding, the reverse of the style-0 branch.
        PropertyDescriptor descriptor = binding.getDescriptor();
        FieldDescriptor field = descriptor instanceof FieldDescriptor ? (FieldDescriptor)descriptor : null;
        if (field != null)
          field.setUsage(binding.getUsage());
      }

      // With bit 0x1 and no X field mapped, the last numeric field becomes the X value. Its old
      // tally drops, it takes the current bottom count as its slot, and bottom grows by one; for
      // example, bottom 0 gives slot 0 and bottom 1.
      if (((this.style & 0x1) != 0) && (hasXValue == 0) && (lastNumeric != null))
      {
        LayoutSettings counts = collection.getCounts().clone();
        switch (lastNumeric.getUsage())
        {
        case 1:
          counts.right -= 1;
          break;
        case 2:
          counts.spacing -= 1;
          break;
        case 4:
          counts.top -= 1;
          break;
        case 5:
          counts.left -= 1;
        }

        lastNumeric.setUsage(3);
        lastNumeric.setSlot(counts.bottom);
        counts.bottom += 1;
        collection.mergeCounts(counts);

        PropertyDescriptor descriptor = lastNumeric.getDescriptor();
        FieldDescriptor field = descriptor instanceof FieldDescriptor ? (FieldDescriptor)descriptor : null;
        if (field != null)
          field.setUsage(3);
      }
    }
  }

  private static String getFieldName(int index)
  {
    // One-based and formatted with the current culture: index 0 gives "Field 1".
    String str = "Field {0}";
    return com.belnevo.sfxnet.System.String.format(CultureInfo.getCurrentCulture(), str, new com.belnevo.sfxnet.System.Object[] { Int32.box(index + 1) });
  }

  public DateTime adjustTime(DateTime time, int index)
  {
    // Ignores index and moves one day past the given time, so a date column advances one day per
    // read.
    return time.addDays(1.0D);
  }

  /**
   * Called by FieldDescriptor.getValue with the column's running value and its own random source;
   * the returned value becomes the new running value.
   */
  public double computeValue(int fieldIndex, int pointIndex, double previous, PseudoRandom random, int usage)
  {
    // X columns (usage 3) draw from the sorted X range, where pointIndex selects a preset. All
    // other columns draw from Y: the upper third when paired, the lower third for usage 5.
    double value = 0.0D;

    if (usage == 3)
      value = this.xRange.getValueAt(random, previous, pointIndex, false, false);
    else
      value = this.yRange.getValueAt(random, previous, pointIndex, this.paired, usage == 5);

    double result = 0.0D;

    // Usage 2 with a design: a value is still drawn, which advances the column's random sequence.
    // Field 0 stores it in slot 0 and lets applyDesign fill the buffer for this point. Every
    // usage-2 column then reads slot fieldIndex % seriesCount; for example, fieldIndex 6 with 4
    // series reads slot 2. Field 0 must be read first for each point, or the others see the
    // previous point's values.
    if ((this.galleryDesign != null) && (usage == 2))
    {
      if (this.designValues == null) this.designValues = new double[this.seriesCount];
      if (fieldIndex == 0)
      {
        this.designValues[0] = value;
        this.galleryDesign.applyDesign(this.designValues, random, this.seriesCount, pointIndex, this.pointCount);
      }

      result = this.designValues[(fieldIndex % this.seriesCount)];
    }
    else
    {
      result = value;
    }

    return result;
  }

  /**
   * A design name takes precedence. Otherwise name "Label" with index 0 gives "Label 1".
   */
  public String getColumnLabel(String name, int index)
  {
    String str = "";
    if (this.galleryDesign != null)
      str = this.galleryDesign.getDesignName(index);
    if (com.belnevo.sfxnet.System.String.isNullOrEmpty(str)) str = com.belnevo.sfxnet.System.String.concat(name, " ", Int32.box(index + 1).toString(CultureInfo.getInvariantCulture()));
    return str;
  }

  public DataStore getSchema()
  {
    PropertyDescriptor[] descriptors;
    // With an underlying provider, its field names and types are mirrored, but the values still
    // come from this class's generators through FieldDescriptor.
    if (this.dataProvider != null)
    {
      DataStore schema = this.dataProvider.getSchema();
      descriptors = new PropertyDescriptor[schema.getCount()];

      for (int k = 0; k < descriptors.length; k++)
      {
        PropertyDescriptor source = schema.getItemT(k);

        descriptors[k] = new FieldDescriptor(this, source.getName().mValue, source.getPropertyType(), k);
      }

    }
    else
    {
      // Example: 3 series with style 0xB (bits 0x8, 0x2 and 0x1) give 3*2+1+1 = 8 fields. Slot 0
      // is the string Label, and slots 1 to 7 are doubles named "Field 2" to "Field 8", because
      // names use the slot index.
      int fieldCount = this.seriesCount;

      if ((this.style & 0x2) != 0) fieldCount *= 2;

      if ((this.style & 0x1) != 0) fieldCount++;

      if ((this.style & 0x8) != 0) fieldCount++;

      descriptors = new PropertyDescriptor[fieldCount];

      int k = 0;
      if ((this.style & 0x8) != 0)
      {
        descriptors[0] = new FieldDescriptor(this, "Label", Type.fromClass(com.belnevo.sfxnet.System.String.class), 0);

        k++;
      }

      for (; k < descriptors.length; k++)
        descriptors[k] = new FieldDescriptor(this, getFieldName(k), Type.fromClass(com.belnevo.sfxnet.System.Double.class), k);
    }
    return new DataStore(descriptors);
  }

  public com.belnevo.sfxnet.internal.Enumerator getEnumerator()
  {
    // Starts in state 0. The owner must be set before moveNext, which reads its pointCount.
    IndexEnumerator enumerator = new IndexEnumerator(0);
    enumerator.owner = this;
    return enumerator;
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
  {
    super._shallowCopyFrom((GalleryDataProvider)other);

    // designValues and galleryDesign are shared with the source. The ranges are copied field by
    // field into this object's own AxisRange instances, which then share the source's preset
    // arrays.
    this.designValues = ((GalleryDataProvider)other).designValues;
    this.style = ((GalleryDataProvider)other).style;
    this.galleryDesign = ((GalleryDataProvider)other).galleryDesign;
    this.paired = ((GalleryDataProvider)other).paired;
    this.pointCount = ((GalleryDataProvider)other).pointCount;
    this.xRange.copyFrom(((GalleryDataProvider)other).xRange);

    this.yRange.copyFrom(((GalleryDataProvider)other).yRange);

    this.seriesCount = ((GalleryDataProvider)other).seriesCount;
    this.dataProvider = ((GalleryDataProvider)other).dataProvider;

    return this;
  }

  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();

    createValueTypeFields();
  }

  public void createValueTypeFields()
  {
    // Gives this object fresh AxisRange instances instead of references to another object's.
    this.xRange = new AxisRange();
    this.yRange = new AxisRange();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }

  /**
   * Iterator over the indices 0 to pointCount-1. State 0 means before the first item, 1 means an
   * item was yielded, and -1 means finished.
   */
  static final class IndexEnumerator extends com.belnevo.sfxnet.System.Object
    implements com.belnevo.sfxnet.internal.Enumerator, Disposable
  {
    private int state = 0;

    private com.belnevo.sfxnet.System.Object current = null;

    public GalleryDataProvider owner = null;

    public int index = 0;

    public IndexEnumerator(int state)
    {
      this.state = state;
    }

    public com.belnevo.sfxnet.System.Object getCurrentItem() {
      return this.current;
    }

    public com.belnevo.sfxnet.System.Object getCurrentObject() {
      return this.current;
    }

    public com.belnevo.sfxnet.System.Object getCurrent() {
      return this.current;
    }

    public com.belnevo.sfxnet.System.Boolean moveNext()
    {
      switch (this.state)
      {
      case 0:
        // State is set to -1 before the bound check. Once the index reaches pointCount, every
        // later call falls to the default branch and returns false.
        this.state = -1;
        this.index = 0;
        break;
      case 1:
        this.state = -1;
        this.index += 1;
        break;
      default:
        return new com.belnevo.sfxnet.System.Boolean(false);
      }

      // Example: a point count of 2 yields 0 and 1 and then returns false; a point count of 0
      // yields nothing.
      if (this.index < this.owner.pointCount)
      {
        this.current = Int32.box(this.index);
        this.state = 1;
        return new com.belnevo.sfxnet.System.Boolean(true);
      }
      return new com.belnevo.sfxnet.System.Boolean(false);
    }

    public void reset()
    {
      // Cannot be rewound; call getEnumerator again to start a new pass.
      throw new NotSupportedException();
    }

    public void dispose()
    {
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
    {
      super._shallowCopyFrom((IndexEnumerator)other);

      this.state = ((IndexEnumerator)other).state;
      this.current = ((IndexEnumerator)other).current;
      this.owner = ((IndexEnumerator)other).owner;
      this.index = ((IndexEnumerator)other).index;

      return this;
    }

    public Object getCurrentValue()
    {
      return getCurrentItem();
    }
  }

  /**
   * One schema column. Each getValue call produces the column's next generated value for the given
   * index, keeping state between calls.
   */
  static class FieldDescriptor extends SimplePropertyDescriptor
  {
    private int usage = 0;
    private int fieldIndex = 0;
    private DateTime date = new DateTime();
    private double value = 0.0D;
    private PseudoRandom random = null;
    private GalleryDataProvider owner = null;
    private int typeCode = 0;

    public FieldDescriptor(GalleryDataProvider owner, String name, Type type, int fieldIndex)
    {
      super(name, type);

      // Every descriptor starts from the same fixed date, and date columns advance from it one day
      // per read.
      this.date.setDate(2011, 12, 30);
      this.owner = owner;
      this.fieldIndex = fieldIndex;
      // NaN marks that nothing has been drawn yet, so the first nextValue picks a uniform value
      // instead of stepping.
      this.value = (0.0D / 0.0D);
      // Seeded with the field index, so a column's sequence repeats for the same index.
      this.random = new PseudoRandom(fieldIndex);
      this.typeCode = Type.getTypeCode(getPropertyType()).mValue;
    }

    @Override
    public com.belnevo.sfxnet.System.String getDisplayName()
    {
      // A display name is returned only when a real provider's schema is mirrored; generated
      // schemas return null.
      return this.owner.dataProvider != null ? super.getDisplayName() : null;
    }

    public int getUsage()
    {
      return this.usage;
    }
    public void setUsage(int usage) {
      this.usage = usage;
    }
    public com.belnevo.sfxnet.System.Object getValue(com.belnevo.sfxnet.System.Object item) {
      int index = Int32.unbox(item);
      int code = this.typeCode;
      // Usage 1 turns any column that is not a date (code 16) into a string label column (code
      // 18).
      if ((getUsage() == 1) && (code != 16)) code = 18;

      // Only codes other than string and date draw a new value, so label and date reads leave the
      // running value and the random state untouched.
      if ((code != 18) && (code != 16)) {
        this.value = this.owner.computeValue(this.fieldIndex, index, this.value, this.random, getUsage());
      }
      com.belnevo.sfxnet.System.Object result = null;
      switch (code)
      {
      case 3:
        // True when the truncated value is even; for example, 42.7 gives 42, which is true.
        result = com.belnevo.sfxnet.System.Boolean.box((int)this.value % 2 == 0);
        break;
      case 5:
      case 6:
        // Keeps the low eight bits; for example, 300.0 gives 44.
        result = new com.belnevo.sfxnet.System.Byte((short)((short)(int)this.value & 0xFF));
        break;
      case 7:
        result = Int16.box((short)(int)this.value);
        break;
      case 8:
        // Unsigned 16- and 32-bit codes are masked to their width; for example, -1.0 gives 65535
        // here.
        result = UInt16.box((int)this.value & 0xFFFF);
        break;
      case 9:
        result = Int32.box((int)this.value);
        break;
      case 10:
        result = UInt32.box((long)this.value & 0xFFFFFFFFL);
        break;
      case 11:
        result = Int64.box((long)this.value);
        break;
      case 12:
        result = UInt64.box((long)this.value);
        break;
      case 13:
        result = Single.box((float)this.value);
        break;
      case 14:
        result = com.belnevo.sfxnet.System.Double.box(this.value);
        break;
      case 15:
        result = Decimal.fromDouble(new com.belnevo.sfxnet.System.Double(this.value));
        break;
      case 16:
        // A copy is advanced by adjustTime and written back, so each read moves one day further
        // whatever the index.
        this.date.assign(this.owner.adjustTime(this.date.copy(), index));

        result = this.date;
        break;
      case 18:
        // The column name is the label base; for example, "Field 2" with index 0 gives "Field 2 1"
        // when no design name exists.
        result = com.belnevo.sfxnet.System.String.box(this.owner.getColumnLabel(super.getName().mValue, index));

        break;
      }

      // Codes not listed in the switch leave the result null.
      return result;
    }

    @Override
    public String ToString() {
      // Formats the column as name:type.
      return com.belnevo.sfxnet.System.String.formatDefault("{0}:{1}", new com.belnevo.sfxnet.System.Object[] { getName(), getPropertyType() });
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
    {
      super._shallowCopyFrom((FieldDescriptor)other);

      this.usage = ((FieldDescriptor)other).usage;
      this.fieldIndex = ((FieldDescriptor)other).fieldIndex;
      // The date is copied into this object's own DateTime. random and owner refer to the same
      // objects as the source's, so the copies share one random sequence.
      this.date.assign(((FieldDescriptor)other).date);

      this.value = ((FieldDescriptor)other).value;
      this.random = ((FieldDescriptor)other).random;
      this.owner = ((FieldDescriptor)other).owner;
      this.typeCode = ((FieldDescriptor)other).typeCode;

      return this;
    }

    @Override
    public void _initializeValueTypeFields()
    {
      super._initializeValueTypeFields();

      createValueTypeFields();
    }

    public void createValueTypeFields()
    {
      this.date = new DateTime();
    }

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }
  }

  /**
   * Value range for one axis. It holds the limits and span and either draws values on demand or,
   * when sorted, serves a cached ascending array indexed by point.
   */
  static final class AxisRange extends CloneableValue
  {
    private double max = 0.0D;

    private double min = 0.0D;

    private int count = 0;

    private double span = 0.0D;

    private boolean sorted = false;

    /**
     * Built by the first sorted getValueAt call and kept until reset; setup leaves it in place.
     */
    private double[] presetValues = null;

    public AxisRange()
    {
      reset();
    }

    public double getMax() {
      return this.max;
    }

    public double getMin() {
      return this.min;
    }

    public void setup(Axis axis, int count, boolean sorted, boolean allowNegative) {
      // Unset limits default to 0..100, or -100..100 when negatives are allowed, which gives a
      // span of 200.
      double low = axis.ShouldSerializeMin() ? axis.getMin() : (allowNegative ? -100 : 0);

      double high = axis.ShouldSerializeMax() ? axis.getMax() : 100.0D;

      // Reversed limits go through swapDoubles and are read back as low and high.
      if (high < low) {
        Utils.DoublePair pair = new Utils.DoublePair(low, high);
        Utils.swapDoubles(pair);

        low = pair.first;
        high = pair.second;
      }

      this.span = (high - low);
      this.max = high;
      this.min = low;

      this.count = count;
      this.sorted = sorted;
    }

    /**
     * index is used only for sorted ranges and must lie in 0..count-1 there. random and previous
     * matter only when presets are built or when the range is unsorted.
     */
    public double getValueAt(PseudoRandom random, double previous, int index, boolean thirds, boolean lowerThird)
    {
      double result = 0.0D;

      if (this.sorted)
      {
        // generate all values once, pin the ends near the range limits and sort them
        if (this.presetValues == null)
        {
          this.presetValues = new double[this.count];

          for (int k = 0; k < this.count; k++)
          {
            previous = nextValue(random, previous, thirds, lowerThird);

            this.presetValues[k] = previous;
          }

          // Example: min 0 and max 100 pin one value to 1 and, unless lowerThird is set, another
          // to 99; the sort then puts the whole array in ascending order.
          this.presetValues[0] = (this.min + this.span / 100.0D);
          if (!lowerThird) this.presetValues[(this.count - 1)] = (this.max - this.span / 100.0D);

          java.util.Arrays.sort(this.presetValues);
        }

        result = this.presetValues[index];
      }
      else
      {
        result = nextValue(random, previous, thirds, lowerThird);
      }
      return result;
    }

    public double nextValue(PseudoRandom random, double previous, boolean thirds, boolean lowerThird)
    {
      double range = this.span;
      double base = this.min;

      // Thirds split the span. lowerThird covers min to min+span/3; otherwise the band starts at
      // min+2*span/3. For example, -100..100 gives an upper band starting near 33.3.
      if (thirds)
      {
        range /= 3.0D;

        if (!lowerThird) base = this.min + range * 2.0D;
      }
      double result = 0.0D;

      if (com.belnevo.sfxnet.System.Double.isNaN(previous))
      {
        // The first value is uniform within the chosen band, or within the full span when thirds
        // is off.
        result = random.nextDouble() * range + base;
      }
      else
      {
        // random step from the previous value, kept inside the range
        double up = this.span / 5.0D * random.nextDouble();
        double down = this.span / 5.0D * random.nextDouble();
        // Each step moves up to span/5 either way. Below min the down part is undone, giving
        // previous+up; above max it is taken again, giving previous+up-2*down. Steps ignore
        // thirds.
        result = previous + up - down;

        if (result < this.min)
          result += down;
        else if (result > this.max) {
          result -= down;
        }
      }

      return result;
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
    {
      super._shallowCopyFrom((AxisRange)other);

      this.max = ((AxisRange)other).max;
      this.min = ((AxisRange)other).min;
      this.count = ((AxisRange)other).count;
      this.span = ((AxisRange)other).span;
      this.sorted = ((AxisRange)other).sorted;
      // The preset array is shared by reference, not duplicated.
      this.presetValues = ((AxisRange)other).presetValues;

      return this;
    }

    public AxisRange copyFrom(AxisRange other)
    {
      return (AxisRange)_shallowCopyFrom(other);
    }

    public AxisRange copy()
    {
      return (AxisRange)_memberwiseClone();
    }

    public static AxisRange[] createArray(int length) {
      AxisRange[] ranges = new AxisRange[length];
      for (int k = 0; k < length; k++) {
        ranges[k] = new AxisRange();
      }
      return ranges;
    }

    protected boolean valueEquals(com.belnevo.sfxnet.System.Object other)
    {
      if (com.belnevo.sfxnet.System.Object.op_Equality(other, null)) return false;

      if (!(other instanceof AxisRange)) return false;

      if (this.max != ((AxisRange)other).max) return false;

      if (this.min != ((AxisRange)other).min) return false;

      if (this.count != ((AxisRange)other).count) return false;

      if (this.span != ((AxisRange)other).span) return false;

      if (this.sorted != ((AxisRange)other).sorted) return false;

      // Preset arrays compare by reference, so equal contents held in different arrays count as
      // unequal.
      if (this.presetValues != ((AxisRange)other).presetValues) return false;

      return true;
    }

    protected int computeHashCode()
    {
      int hash = 0;

      // Sums the member hashes. Ranges equal under valueEquals share one preset array and
      // therefore hash alike.
      hash = hash + com.belnevo.sfxnet.System.Double.box(this.max).GetHashCode();
      hash += com.belnevo.sfxnet.System.Double.box(this.min).GetHashCode();
      hash += Int32.box(this.count).GetHashCode();
      hash += com.belnevo.sfxnet.System.Double.box(this.span).GetHashCode();
      hash += com.belnevo.sfxnet.System.Boolean.box(this.sorted).GetHashCode();
      hash += ((com.belnevo.sfxnet.System.Object)Array.asObject(this.presetValues)).GetHashCode();

      return hash;
    }

    /**
     * The only place presetValues is cleared. A range that has already produced sorted values
     * needs reset before it is set up for a new count.
     */
    public void reset()
    {
      this.max = 0.0D;
      this.min = 0.0D;
      this.count = 0;
      this.span = 0.0D;
      this.sorted = false;
      this.presetValues = null;
    }

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }

    public CloneableValue cloneBase()
    {
      return copy();
    }
  }
}
