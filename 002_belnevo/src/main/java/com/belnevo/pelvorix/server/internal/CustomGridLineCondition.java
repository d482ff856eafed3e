/*
 * Tests a number against the value of a custom grid line: the test matches at or above that value,
 * and can be inverted through the base Condition. The grid line is the one property, "GridLine",
 * that a PropertyManager tracks, in slot 0. Every override calls the base Condition first and then
 * handles that slot for reading, writing, saving, restoring and the two tree walks. Setting the
 * grid line through the public setter also notifies the container.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ChartItem;

public class CustomGridLineCondition extends Condition implements IPropertyManagerContainer {
  /**
   * Starts as null and is set only through a constructor, the setter or a read, so matchesValue
   * and ToString need one assigned first.
   */
  private CustomGridLine gridLine = null;
  /**
   * Tracks the single "GridLine" entry from propertyNames; the slot number comes from its position
   * in that array.
   */
  private PropertyManager propertyManager = new PropertyManager();

  public CustomGridLineCondition() {
    // Registers the names from the static table before any constructor writes a property, which is
    // why the other constructors chain to this one.
    propertyManager.initialize(propertyNames, new int[0]);
  }

  public CustomGridLineCondition(CustomGridLine gridLine0) {
    this();
    // Literal slot 0 is the same slot as Constants.DEFAULT_INDEX, so it is tracked like the
    // setter's value, but no change notification is sent here.
    gridLine = (CustomGridLine) propertyManager.setProperty(gridLine0, 0);
  }

  public CustomGridLineCondition(IConditionContainer container0) {
    this();
    // Only the inherited container is set; the grid line stays null.
    container = container0;
  }

  public final CustomGridLine getGridLine() {
    return gridLine;
  }

  public final void setGridLine(CustomGridLine value) {
    gridLine = (CustomGridLine) propertyManager.setProperty(value, Constants.DEFAULT_INDEX);
    // Runs after the field is updated, so the container sees the new grid line.
    notifyChanged();
  }

  @Override
  public boolean matchesValue(double value) {
    // Worked example: with a grid line value of 10, an input of 10 or 12 gives true and 9.5 gives
    // false; when the base reports inverse, those results flip.
    boolean result = value >= gridLine.getValue();
    return super.isInverse() ? !result : result;
  }

  private PropertyManager.PropertyState buildPersistState() {
    // One slot (DEFAULT_INDEX + 1) holding the current grid line; a fresh state is built for each
    // save, restore, walk and traverse, so it always reflects the field as it is now.
    PropertyManager.PropertyState args = new PropertyManager.PropertyState(Constants.DEFAULT_INDEX + 1);
    args.set(gridLine, Constants.DEFAULT_INDEX);

    return args;
  }

  @Override
  protected void readProperties(IPersistReader reader) {
    super.readProperties(reader);

    propertyManager.beginRead(reader);
    boolean versionChanged = (reader.getStyle() & 2) != 0;
    // Style bit 1 clear means a property missing from the input must fall back to its default.
    boolean reset = (reader.getStyle() & 1) == 0;
    boolean loaded;
    if (propertyManager.shouldRead(reader, Constants.DEFAULT_INDEX)) {
      IPersistReader.ObjectProperty property = new IPersistReader.ObjectProperty("GridLine", gridLine, Type.of(CustomGridLine.class), false);
      CustomGridLine value = (CustomGridLine) reader.readObject(property);
      // The value is stored only when the reader reports the property was found; otherwise the
      // current grid line is left alone.
      loaded = property.loaded;

      if (loaded) {
        gridLine = (CustomGridLine) propertyManager.setProperty(value, Constants.DEFAULT_INDEX);
      }
    } else {
      loaded = false;
    }

    if (reset && !loaded) {
      // Resets slot 0 with a null default, so after a reset-mode read with no "GridLine" entry the
      // field becomes whatever resetProperty returns.
      gridLine = (CustomGridLine) propertyManager.resetProperty(Constants.DEFAULT_INDEX, null);
    }
  }

  @Override
  protected void restoreState() {
    super.restoreState();

    PropertyManager.PropertyState args = buildPersistState();
    args.restoreTo(propertyManager);
  }

  private void notifyChanged() {
    super.notifyContainer();
  }

  @Override
  protected void saveState() {
    super.saveState();

    PropertyManager.PropertyState args = buildPersistState();
    args.saveTo(propertyManager);
  }

  @Override
  protected void traverseState(ConditionWalkState args) {
    propertyManager.beginWalk(args.node, args.level, args.index);

    // The base class is walked one level deeper at index 0 first; its dirty and pending results
    // are copied back so the visit of this class's slot, at index 1, starts from them.
    ConditionWalkState stateArgs = new ConditionWalkState(args.node, args.level + 1, Constants.DEFAULT_INDEX, args.ready, args.dirty, args.pending);
    super.traverseState(stateArgs);
    args.dirty = stateArgs.dirty;
    args.pending = stateArgs.pending;

    PropertyManager.PropertyState.PropertyBatchVisit visit = new PropertyManager.PropertyState.PropertyBatchVisit(propertyManager, args.node, args.level + 1,
            Constants.DEFAULT_INDEX + 1, args.ready, args.dirty, args.pending);
    buildPersistState().walk(visit);
    // The visit's results overwrite args, so the caller sees the combined outcome of the base walk
    // and this class's property.
    args.dirty = visit.modified;
    args.pending = visit.complete;
  }

  @Override
  protected void traverseWith(ChartItem item, int level, int index, boolean add) {
    propertyManager.beginTraverse(item, level, index);

    // Same ordering as traverseState: base entries at index 0 of the next level, this class's
    // property after them at index 1.
    super.traverseWith(item, level + 1, Constants.DEFAULT_INDEX, add);

    PropertyManager.PropertyState args = buildPersistState();
    args.traverse(propertyManager, item, level + 1, Constants.DEFAULT_INDEX + 1, add);
  }

  @Override
  protected void writeProperties(IPersistWriter writer) {
    super.writeProperties(writer);

    propertyManager.beginWrite(writer);

    boolean exportingVersion = (writer.getStyle() & 2) != 0;

    if (propertyManager.shouldWrite(writer, Constants.DEFAULT_INDEX)) {
      // Written under the same "GridLine" name and type that readProperties expects.
      writer.writeObject("GridLine", gridLine, Type.of(CustomGridLine.class));
    }
  }

  @Override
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
    super._shallowCopyFrom(((CustomGridLineCondition) source));
    // The grid line reference is shared with the source, not cloned, while the manager's tracked
    // state is copied into this instance's own manager.
    gridLine = ((CustomGridLineCondition) source).gridLine;
    propertyManager.copyFrom(((CustomGridLineCondition) source).propertyManager);
    return this;
  }

  @Override
  public String ToString() {
    return gridLine.ToString();
  }

	/** Version 7's match (Condition.appliesTo calls it) is this condition's own test. */
	@Override
	public boolean matches(double value) { return matchesValue(value); }

  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms_8();
  }

  static final class Constants extends com.belnevo.sfxnet.System.Object {
    public static final int DEFAULT_INDEX = 0;

    private Constants() {}

    public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_8();
    }
  }

  private static String[] propertyNames = null;

  static {
    // Array order fixes the slot numbers: "GridLine" is slot 0, matching DEFAULT_INDEX.
    propertyNames = new String[]{"GridLine"};
  }
}
