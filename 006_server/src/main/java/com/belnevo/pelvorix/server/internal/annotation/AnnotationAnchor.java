/*
 * Holds an annotation anchor's six settings (a value array, an attach mode, an X and a Y axis
 * object and two alignments), and keeps each one in a field alongside a slot in a PropertyManager.
 * Every setter and reset goes through the store and keeps whatever the store returns. readFields
 * and writeFields persist the settings as named entries through IPersistReader and IPersistWriter,
 * and read, write and handleChange route into them. The two axis objects are the only nested
 * parts: they are gathered into a PropertyKey for push (onSave), pull (onLoad), applyProperties
 * and loadData.
 */
package com.belnevo.pelvorix.server.internal.annotation;

import com.belnevo.pelvorix.server.internal.Annotation.AttachMode;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation_8;
import com.belnevo.pelvorix.server.internal.AxisX;
import com.belnevo.pelvorix.server.internal.AxisY;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.server.internal.PropertyManager.PropertyKey;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;

public final class AnnotationAnchor extends com.belnevo.sfxnet.System.Object implements IPersistable, IPropertyManagerContainer, com.belnevo.pelvorix.server.internal.ChangeListener
{
  private int                    attachMode                  = 0;
  private AxisX                  axisX                       = null;
  private AxisY                  axisY                       = null;
  private int                    horizontalAlignment         = 0;
  private double[]               values                      = null;
  private int                    verticalAlignment           = 0;
  private PropertyManager        propertyStore               = new PropertyManager();
  /**
   * The order of these names fixes the slot numbers: Values 0, AttachMode 1, AxisX 2, AxisY 3,
   * HorizontalAlignment 4, VerticalAlignment 5. These match the PropertyIndex constants and every
   * index passed to setValue, resetValue, canRead and canWrite.
   */
  private static String[]        propertyNames               = null;

  static
  {
    propertyNames = new String[] { "Values", "AttachMode", "AxisX", "AxisY", "HorizontalAlignment", "VerticalAlignment" };
  }

  public AnnotationAnchor()
  {
    // Both alignments are then set straight on the fields rather than through setValue. Their
    // starting value of 1 is the same default that resetHorizontalAlignment and
    // resetVerticalAlignment restore.
    propertyStore.registerProperties(propertyNames, new int[1]);
    verticalAlignment = 1;
    horizontalAlignment = verticalAlignment;
  }

  public int getAttachMode()
  {
    return attachMode;
  }

  public void setAttachMode(int value)
  {
    // The field holds what the store returns for slot 1, not necessarily the argument, so the
    // store decides the value that is kept.
    attachMode = ((Integer) propertyStore.setValue(Integer.valueOf(value), 1)).intValue();
  }

  /**
   * An alias that reads and writes the same slot-1 attach mode as getAttachMode and setAttachMode.
   */
  public int getMode() { return getAttachMode(); }

  public void setMode(int value) { setAttachMode(value); }

  public AxisX getAxisX()
  {
    return axisX;
  }

  public void setAxisX(AxisX value)
  {
    // Goes through slot 2, which is also one of the two entries that buildPropertyBag hands to the
    // PropertyKey.
    axisX = (AxisX) propertyStore.setValue(value, 2);
  }

  public AxisY getAxisY()
  {
    return axisY;
  }

  public void setAxisY(AxisY value)
  {
    axisY = (AxisY) propertyStore.setValue(value, 3);
  }

  public int getHorizontalAlignment()
  {
    return horizontalAlignment;
  }

  public void setHorizontalAlignment(int value)
  {
    horizontalAlignment = ((Integer) propertyStore.setValue(Integer.valueOf(value), 4)).intValue();
  }

  public double[] getValues()
  {
    return values;
  }

  public void setValues(double[] values_)
  {
    // Slot 0 gets the array reference; the getter later returns whatever the store handed back
    // here.
    values = (double[]) propertyStore.setValue(values_, 0);
  }

  public int getVerticalAlignment()
  {
    return verticalAlignment;
  }

  public void setVerticalAlignment(int value)
  {
    verticalAlignment = ((Integer) propertyStore.setValue(Integer.valueOf(value), 5)).intValue();
  }

  /**
   * Only the axis objects, at their slot numbers 2 and 3, go into the key, so the push, pull,
   * apply and data passes reach nothing else.
   */
  private PropertyKey buildPropertyBag()
  {
    PropertyKey propertyKey = new PropertyKey(2);
    propertyKey.add(axisX, 2);
    propertyKey.add(axisY, 3);
    return propertyKey;
  }

  /**
   * Reads slots 0 to 5 in order, and each one only when canRead allows it. A value is taken only
   * when the reader reports it as present. For example, with style 0, a stream holding only
   * HorizontalAlignment = 2 sets that value, nulls Values and the axes, and resets AttachMode to 0
   * and VerticalAlignment to 1. With style 1 the missing ones keep their current values.
   */
  private void readFields(IPersistReader persistReader)
  {
    if (0 != 0)
      return;

    // beginRead comes before any canRead check for this reader.
    propertyStore.beginRead(persistReader);
    boolean forSettings = (persistReader.getStyle() & 2) != 0;
    // when style bit 1 is clear, properties missing from the stream are reset
    boolean forMerge = (persistReader.getStyle() & 1) == 0;

    boolean readValues = false;
    if (propertyStore.canRead(persistReader, 0))
    {
      IPersistReader.ArrayArgs valuesArgs = new IPersistReader.ArrayArgs("Values", null, Type.fromClass(com.belnevo.sfxnet.System.Double[].class), null, readValues);
      Array valuesArray = persistReader.readArray(valuesArgs);
      readValues = valuesArgs.found;
      // The array is unwrapped even when the entry is absent, but it replaces the field only when
      // found is true. Unlike the other slots, it is assigned directly rather than through
      // setValue.
      double[] values_ = (double[]) Array.unwrap(valuesArray);
      if (readValues)
        values = values_;
    }

    // Values is cleared on the field alone, while the other properties are reset through
    // propertyStore.resetValue.
    if (forMerge && !readValues)
      values = null;

    boolean readAttachMode = false;
    if (propertyStore.canRead(persistReader, 1))
    {
      IPersistReader.EnumArgs attachModeArgs = new IPersistReader.EnumArgs("AttachMode", Type.fromClass(AttachMode.Underlying.class), readAttachMode);
      long attachModeValue = persistReader.readEnum(attachModeArgs);
      readAttachMode = attachModeArgs.found;
      // The enum comes back as a long and is narrowed to int before it reaches slot 1.
      int attachMode_ = (int) attachModeValue;
      if (readAttachMode)
        attachMode = ((Integer) propertyStore.setValue(Integer.valueOf(attachMode_), 1)).intValue();
    }

    if (forMerge && !readAttachMode)
      resetAttachMode();

    boolean readAxisX = false;
    if (propertyStore.canRead(persistReader, 2))
    {
      // The current axis object is passed in with the request. Success is reported through loaded
      // rather than the found flag that the array and enum reads use.
      IPersistReader.ObjectArgs axisXArgs = new IPersistReader.ObjectArgs("AxisX", axisX, Type.fromClass(AxisX.class), readAxisX);
      com.belnevo.sfxnet.System.Object axisXValue = persistReader.readObject(axisXArgs);
      readAxisX = axisXArgs.loaded;
      AxisX axisX_ = (AxisX) axisXValue;
      if (readAxisX)
        axisX = (AxisX) propertyStore.setValue(axisX_, 2);
    }

    if (forMerge && !readAxisX)
      axisX = (AxisX) propertyStore.resetValue(2, null);

    boolean readAxisY = false;
    if (propertyStore.canRead(persistReader, 3))
    {
      IPersistReader.ObjectArgs axisYArgs = new IPersistReader.ObjectArgs("AxisY", axisY, Type.fromClass(AxisY.class), readAxisY);
      com.belnevo.sfxnet.System.Object axisYValue = persistReader.readObject(axisYArgs);
      readAxisY = axisYArgs.loaded;
      AxisY axisY_ = (AxisY) axisYValue;
      if (readAxisY)
        axisY = (AxisY) propertyStore.setValue(axisY_, 3);
    }

    if (forMerge && !readAxisY)
      axisY = (AxisY) propertyStore.resetValue(3, null);

    boolean readHorizontalAlignment = false;
    if (propertyStore.canRead(persistReader, 4))
    {
      // Both alignments are read with the StringAlignment enum type, while AttachMode uses its own
      // enum type.
      IPersistReader.EnumArgs horizontalAlignmentArgs = new IPersistReader.EnumArgs("HorizontalAlignment", Type.fromClass(StringAlignment.Underlying.class), readHorizontalAlignment);
      long horizontalAlignmentValue = persistReader.readEnum(horizontalAlignmentArgs);
      readHorizontalAlignment = horizontalAlignmentArgs.found;
      int horizontalAlignment_ = (int) horizontalAlignmentValue;
      if (readHorizontalAlignment)
        horizontalAlignment = ((Integer) propertyStore.setValue(Integer.valueOf(horizontalAlignment_), 4)).intValue();
    }

    if (forMerge && !readHorizontalAlignment)
      resetHorizontalAlignment();

    boolean readVerticalAlignment = false;
    if (propertyStore.canRead(persistReader, 5))
    {
      IPersistReader.EnumArgs verticalAlignmentArgs = new IPersistReader.EnumArgs("VerticalAlignment", Type.fromClass(StringAlignment.Underlying.class), readVerticalAlignment);
      long verticalAlignmentValue = persistReader.readEnum(verticalAlignmentArgs);
      readVerticalAlignment = verticalAlignmentArgs.found;
      int verticalAlignment_ = (int) verticalAlignmentValue;
      if (readVerticalAlignment)
        verticalAlignment = ((Integer) propertyStore.setValue(Integer.valueOf(verticalAlignment_), 5)).intValue();
    }

    if (forMerge && !readVerticalAlignment)
      resetVerticalAlignment();
  }

  /**
   * Runs on onSave through pushProperties, giving the current store to the key that holds the two
   * axes.
   */
  private void pushPropertyBag()
  {
    PropertyKey propertyKey = buildPropertyBag();
    propertyKey.push(propertyStore);
  }

  public void resetAttachMode()
  {
    // The defaults are 0 for AttachMode and 1 for both alignments, the latter matching the
    // constructor.
    attachMode = ((Integer) propertyStore.resetValue(1, Integer.valueOf(0))).intValue();
  }

  private void pullPropertyBag()
  {
    PropertyKey propertyKey = buildPropertyBag();
    propertyKey.pull(propertyStore);
  }

  public void resetHorizontalAlignment()
  {
    horizontalAlignment = ((Integer) propertyStore.resetValue(4, Integer.valueOf(1))).intValue();
  }

  public void resetVerticalAlignment()
  {
    verticalAlignment = ((Integer) propertyStore.resetValue(5, Integer.valueOf(1))).intValue();
  }

  /**
   * The store visits the node first. Both flags are then cleared, so whatever came in from the
   * caller is discarded. The axes apply one level deeper (level + 1, index 0), and only the flags
   * they leave in the slot go back to the caller. For example, modified = true on entry ends as
   * false unless an axis sets it.
   */
  private void applyPropertyChange(PropertyChange propertyChange_)
  {
    propertyStore.visit(propertyChange_.store, propertyChange_.level, propertyChange_.index);
    propertyChange_.isComplete = false;
    propertyChange_.isDirty = propertyChange_.isComplete;
    PropertyKey.PropertySlot propertySlot = new PropertyKey.PropertySlot(propertyStore, propertyChange_.store, propertyChange_.level + 1, 0, propertyChange_.isNested, propertyChange_.isDirty, propertyChange_.isComplete);
    PropertyKey propertyKey = buildPropertyBag();
    propertyKey.apply(propertySlot);
    propertyChange_.isDirty = propertySlot.isDirty;
    propertyChange_.isComplete = propertySlot.isComplete;
  }

  /**
   * The record is inserted at this level before the axes receive it at level + 1, so nested data
   * sits one level below this object.
   */
  private void applyChangeRecord(ChartItem storeData_, int level, int count, boolean isNested)
  {
    propertyStore.insert(storeData_, level, count);
    PropertyKey propertyKey = buildPropertyBag();
    propertyKey.applyData(propertyStore, storeData_, level + 1, 0, isNested);
  }

  /**
   * Writes in the same slot order that readFields reads. beginWrite comes first, and slots 1 to 5
   * are each written only when canWrite allows it.
   */
  private void writeFields(IPersistWriter persistWriter)
  {
    if (0 != 0)
      return;

    propertyStore.beginWrite(persistWriter);
    boolean forSettings = (persistWriter.getStyle() & 2) != 0;

    // Values is written on every call, with no canWrite check on slot 0.
    persistWriter.writeArray("Values", Array.fromArray(values), Type.fromClass(com.belnevo.sfxnet.System.Double[].class), null);

    if (!propertyStore.canWrite(persistWriter, 1))
      ;
    else
      persistWriter.writeEnum("AttachMode", attachMode, Type.fromClass(AttachMode.Underlying.class));
    if (!propertyStore.canWrite(persistWriter, 2))
      ;
    else
      persistWriter.writeObject("AxisX", axisX, Type.fromClass(AxisX.class));
    if (!propertyStore.canWrite(persistWriter, 3))
      ;
    else
      persistWriter.writeObject("AxisY", axisY, Type.fromClass(AxisY.class));
    if (!propertyStore.canWrite(persistWriter, 4))
      ;
    else
      persistWriter.writeEnum("HorizontalAlignment", horizontalAlignment, Type.fromClass(StringAlignment.Underlying.class));
    // The early return skips only the last entry, VerticalAlignment.
    if (!propertyStore.canWrite(persistWriter, 5))
      return;

    persistWriter.writeEnum("VerticalAlignment", verticalAlignment, Type.fromClass(StringAlignment.Underlying.class));
  }

  /**
   * These private checks report only whether the store marks slots 1, 4 or 5 as set.
   */
  private boolean hasAttachMode()
  {
    return propertyStore.isSet(1);
  }

  private boolean hasHorizontalAlignment()
  {
    return propertyStore.isSet(4);
  }

  private boolean hasVerticalAlignment()
  {
    return propertyStore.isSet(5);
  }

  public void readProperties(IPersistReader persistReader)
  {
    readFields(persistReader);
  }

  public void writeProperties(IPersistWriter persistWriter)
  {
    writeFields(persistWriter);
  }

  /** The chart's version-7 property bag reads and writes this object through its version-8 state. */
  public void handleChange(boolean writing, com.belnevo.pelvorix.server.internal.ChartPropertyBag bag) { if (writing) write(new com.belnevo.server.internal.Internal.PropertyBagPersist(bag)); else read(new com.belnevo.server.internal.Internal.PropertyBagPersist(bag)); }

  public void read(IPersistReader persistReader) { readProperties(persistReader); }

  public void write(IPersistWriter persistWriter) { writeProperties(persistWriter); }

  /**
   * onSave pushes and onLoad pulls; both pass through the axis-only PropertyKey.
   */
  public void onSave() { pushProperties(); }

  public void onLoad() { pullProperties(); }

  public void pushProperties()
  {
    pushPropertyBag();
  }

  public void pullProperties()
  {
    pullPropertyBag();
  }

  /**
   * The context's node, level, index, recursive, modified and complete values go into a
   * PropertyChange. Only modified and complete are copied back afterwards.
   */
  public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs context)
  {
    PropertyChange propertyChange_ = new PropertyChange(context.node, context.level, context.index, context.recursive, context.modified, context.complete);
    applyPropertyChange(propertyChange_);
    context.modified = propertyChange_.isDirty;
    context.complete = propertyChange_.isComplete;
  }

  /**
   * Delegates to applyChangeRecord with the arguments unchanged.
   */
  public void loadData(ChartItem storeData_, int level, int count, boolean isNested)
  {
    applyChangeRecord(storeData_, level, count, isNested);
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
  {
    // The fields are copied by reference, so after the copy both anchors share the same values
    // array and axis objects. The store, by contrast, is filled through copyFrom into this
    // object's own PropertyManager.
    super._shallowCopyFrom((AnnotationAnchor)source);
    AnnotationAnchor annotationAnchor_ = (AnnotationAnchor)source;
    attachMode = annotationAnchor_.attachMode;
    axisX = annotationAnchor_.axisX;
    axisY = annotationAnchor_.axisY;
    horizontalAlignment = annotationAnchor_.horizontalAlignment;
    values = annotationAnchor_.values;
    verticalAlignment = annotationAnchor_.verticalAlignment;
    propertyStore.copyFrom(annotationAnchor_.propertyStore);
    return this;
  }

  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    // Replaces the store with a new PropertyManager and does not call registerProperties, as the
    // constructor does.
    initPropertyStore();
  }

  public void initPropertyStore()
  {
    propertyStore = new PropertyManager();
  }

  /**
   * Returns a new PelvoRix_WebForms_Annotation_8 on each call.
   */
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_Annotation_8();
  }

  /**
   * Named slot numbers for the six properties; the private constructor allows no instances. AxisX
   * and AxisY here are int constants, not the axis types.
   */
  static final class PropertyIndex extends com.belnevo.sfxnet.System.Object
  {
    public static final int VALUES_INDEX = 0;
    public static final int ATTACH_MODE_INDEX = 1;
    public static final int AxisX = 2;
    public static final int AxisY = 3;
    public static final int HORIZONTAL_ALIGNMENT_INDEX = 4;
    public static final int VERTICAL_ALIGNMENT_INDEX = 5;

    private PropertyIndex()
    {
    }

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_Annotation_8();
    }
  }

  /**
   * A mutable carrier for applyPropertyChange: the caller's node, level and index go in, and the
   * isDirty and isComplete results come out. Only the enclosing class can build one, because its
   * constructor is private.
   */
  static class PropertyChange
  {
    public DataItem store = null;
    public int level = 0;
    public int index = 0;
    public boolean isNested = false;
    public boolean isDirty = false;
    public boolean isComplete = false;

    private PropertyChange(DataItem propertyRecord_, int level_, int index_, boolean isNested_, boolean isDirty_, boolean isComplete_)
    {
      store = propertyRecord_;
      level = level_;
      index = index_;
      isNested = isNested_;
      isDirty = isDirty_;
      isComplete = isComplete_;
    }

    public boolean isDirty()
    {
      return isDirty;
    }

    public boolean isComplete()
    {
      return isComplete;
    }
  }
}
