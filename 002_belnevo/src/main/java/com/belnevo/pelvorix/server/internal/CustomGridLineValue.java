/*
 * Holds the position of a custom grid line either as a plain number or as a nonzero calculation
 * code, and the two exclude each other. Setting a nonzero calculation resets the number to 0.0,
 * and setting a number resets the calculation to 0. A PropertyManager tracks both, "Calculation"
 * in slot 0 and "Value" in slot 1. The IPersistable entry points route to the protected methods:
 * read and write to readProperties and writeProperties, onLoad and onSave to restoreState and
 * saveState, applyProperties to traverseState, loadData to traverseWith. ToString shows the number
 * when there is no calculation and the calculation's name otherwise.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;

public class CustomGridLineValue extends com.belnevo.sfxnet.System.Object implements IPersistable, IPropertyManagerContainer {
  /**
   * 0 means no calculation, and value then holds the position.
   */
  private int calculation = 0;
  private double value = 0;
  private PropertyManager propertyManager = new PropertyManager();

  public CustomGridLineValue() {
    propertyManager.initialize(propertyNames, new int[0]);
  }

  public CustomGridLineValue(int calculation0) {
    propertyManager.initialize(propertyNames, new int[0]);
    // Goes through the setter, so a nonzero code also resets value; with 0 the value stays 0.
    this.setCalculation(calculation0);
  }

  public CustomGridLineValue(ChartDateValue value0) {
    propertyManager.initialize(propertyNames, new int[0]);
    // The date value is converted to a double, and setValue also resets the calculation to 0.
    this.setValue(ChartDateValue.toDouble(value0));
  }

  public static CustomGridLineValue ofValue(double value0) {
    return new CustomGridLineValue(ChartDateValue.of(value0));
  }

  public static CustomGridLineValue ofCalculation(int calculation0) {
    return new CustomGridLineValue(calculation0);
  }

  public static double getValueOrNaN(CustomGridLineValue d) {
    // Returns NaN for a null argument, so callers can treat a missing value as not-a-number
    // without a separate null check.
    return d == null ? Double.NaN : d.value;
  }

  public int getCalculation() {
    return calculation;
  }

  public void setCalculation(int value) {
    // Worked example: setCalculation(2) stores 2 and then resets value to 0.0; setCalculation(0)
    // stores 0 and leaves the current value untouched.
    calculation = (Integer) propertyManager.setProperty(value, Constants.CALCULATION_INDEX);

    if (calculation != 0) {
      resetValue();
    }
  }

  public double getValue() {
    return value;
  }

  public void setValue(double value0) {
    // Worked example: after setCalculation(2), setValue(3.5) stores 3.5 and resets the calculation
    // to 0, so ToString then shows the number.
    value = (Double) propertyManager.setProperty(value0, Constants.Value);
    resetCalculation();
  }

  private PropertyManager.PropertyState createPropertyArgs() {
    return null;
  }

  protected void readProperties(IPersistReader reader) {
    propertyManager.beginRead(reader);
    boolean versionChanged = (reader.getStyle() & 2) != 0;
    // Style bit 1 clear means any property the input lacks is reset to its default below.
    boolean reset = (reader.getStyle() & 1) == 0;

    boolean loaded;
    if (propertyManager.shouldRead(reader, Constants.CALCULATION_INDEX)) {
      IPersistReader.EnumProperty property = new IPersistReader.EnumProperty("Calculation", Type.of(CustomGridLineCalculation.Underlying.class), false);
      int value0 = (int) reader.readEnum(property);
      // Only a found entry is applied; a missing one leaves loaded false for the reset check.
      loaded = property.found;

      if (loaded) {
        // Writes through the manager rather than setCalculation, so reading a calculation does not
        // clear a value read in the same pass.
        this.calculation = (Integer) propertyManager.setProperty(value0, Constants.CALCULATION_INDEX);
      }
    } else {
      loaded = false;
    }

    if (reset && !loaded) {
      resetCalculation();
    }

    if (propertyManager.shouldRead(reader, Constants.Value)) {
      IPersistReader.DoubleProperty property = new IPersistReader.DoubleProperty("Value", 0);
      // The return value says whether "Value" was present; the number itself comes back in
      // property.value.
      loaded = reader.readDouble(property);
      double value0 = property.value;

      if (loaded) {
        // Bypasses setValue for the same reason, so a loaded value does not reset the calculation
        // just read.
        this.value = (Double) propertyManager.setProperty(value0, Constants.Value);
      }
    } else {
      loaded = false;
    }

    if (reset && !loaded) {
      resetValue();
    }
  }

  public void resetCalculation() {
    // Default 0, meaning no calculation.
    calculation = (Integer) propertyManager.resetProperty(Constants.CALCULATION_INDEX, 0);
  }

  public boolean ShouldSerializeCalculation() {
    return propertyManager.shouldSerialize(Constants.CALCULATION_INDEX);
  }

  public void resetValue() {
    // Default 0.0.
    value = (Double) propertyManager.resetProperty(Constants.Value, 0.0);
  }

  private boolean shouldSerializeValue() {
    return propertyManager.shouldSerialize(Constants.Value);
  }

  protected void traverseState(StateArgs args) {
    propertyManager.visit(args.target, args.level, args.index);
    // Reports the manager's dirty flag as changed and its removed flag as changedCalculation,
    // replacing what the caller passed in.
    args.changed = propertyManager.isDirty();
    args.changedCalculation = propertyManager.isRemoved();
  }

  protected void traverseWith(ChartItem item, int level, int index, boolean add) {
    propertyManager.insert(item, level, index);
  }

  protected void writeProperties(IPersistWriter writer) {
    propertyManager.beginWrite(writer);

    if (propertyManager.shouldWrite(writer, Constants.CALCULATION_INDEX)) {
      // Written before "Value", in the same order readProperties reads them, using the
      // CustomGridLineCalculation enum type.
      writer.writeEnum("Calculation", calculation, Type.of(CustomGridLineCalculation.Underlying.class));
    }

    if (propertyManager.shouldWrite(writer, Constants.Value)) {
      writer.writeDouble("Value", value);
    }
  }

  protected void restoreState() {
    propertyManager.restore();
  }

  protected void saveState() {
    propertyManager.save();
  }

  public void read(IPersistReader reader) {
    readProperties(reader);
  }

  public void write(IPersistWriter writer) {
    writeProperties(writer);
  }

  public void onLoad() {
    restoreState();
  }

  public void onSave() {
    saveState();
  }

  public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs args) {
    // Copies the incoming fields into a StateArgs, runs traverseState, then hands the two result
    // flags back as modified and complete.
    StateArgs stateArgs = new StateArgs(args.node, args.level, args.index, args.recursive, args.modified, args.complete);
    traverseState(stateArgs);
    args.modified = stateArgs.changed;
    args.complete = stateArgs.changedCalculation;
  }

  public void loadData(ChartItem item, int level, int index, boolean recursive) { traverseProperties(item, level, index, recursive); }

  public void traverseProperties(ChartItem item, int level, int index, boolean add) {
    traverseWith(item, level, index, add);
  }

  @Override
  public String ToString() {
    // Worked example: with calculation 0 and value 12.5 this prints the boxed number; with a
    // nonzero calculation it prints the name of that CustomGridLineCalculation member instead.
    return getCalculation() == 0 ? com.belnevo.sfxnet.System.Double.box(getValue()).ToString() : CustomGridLineCalculation.Underlying.of(getCalculation()).ToString();
  }

  public void initializePropertyManager() {
    propertyManager = new PropertyManager();
  }

  @Override
  public void _initializeValueTypeFields() {
    super._initializeValueTypeFields();
    initializePropertyManager();
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
    super._shallowCopyFrom(((CustomGridLineValue) source));
    // Both primitives are copied and the source manager's state is copied into this instance's
    // manager, so the two objects do not share a manager.
    calculation = ((CustomGridLineValue) source).calculation;
    value = ((CustomGridLineValue) source).value;
    propertyManager.copyFrom(((CustomGridLineValue) source).propertyManager);
    return this;
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms_8();
  }

  static final class Constants extends com.belnevo.sfxnet.System.Object {
    /**
     * Slot numbers follow the order of propertyNames: "Calculation" is 0 and "Value" is 1.
     */
    public static final int CALCULATION_INDEX = 0;
    public static final int Value = 1;

    private Constants() {}

    public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_8();
    }
  }

  /**
   * Carries the walk position in and the two result flags out, which applyProperties reads back
   * after traverseState.
   */
  public static class StateArgs {
    public StateArgs(DataItem target0, int level0, int index0, boolean recursive0, boolean changed0, boolean changedCalculation0) {
      target = target0;
      level = level0;
      index = index0;
      recursive = recursive0;
      changed = changed0;
      changedCalculation = changedCalculation0;
    }

    public boolean isChanged() {
      return changed;
    }

    public boolean isChangedCalculation() {
      return changedCalculation;
    }

    public DataItem target = null;
    public int level = 0;
    public int index = 0;
    public boolean recursive = false;
    public boolean changed = false;
    public boolean changedCalculation = false;
  }

  private static String[] propertyNames = null;

  static {
    // Order must stay in step with CALCULATION_INDEX and Value.
    propertyNames = new String[]{"Calculation", "Value"};
  }

}
