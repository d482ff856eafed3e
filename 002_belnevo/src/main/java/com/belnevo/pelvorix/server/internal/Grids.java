/*
 * Holds a chart axis's grid settings: a major and a minor GridLine, an Interlaced flag and an
 * InterlacedColor. Each of the four is stored through a PropertyManager at a fixed index (Major 0,
 * Minor 1, Interlaced 2, InterlacedColor 3), which follows the order of propertyNames and
 * PropertyIndices. Setters route values through the manager and then notify the ambient through
 * invalidate. load and save run readState and saveState, which handle the four properties in that
 * index order. beginChanges, endChanges, computeLayout and paint act on this object's manager
 * first and then on the two lines gathered by createPropertyBag.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.AmbientUtils;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;

public final class Grids extends com.belnevo.sfxnet.System.Object
  implements IRequiresAmbient, IPersistable, IPropertyManagerContainer, ChangeListener
{
  /**
   * Set by the constructor or by setAmbient; invalidate sends nothing while this is null, and
   * get_InterlacedColor_b__0 reads its color from it.
   */
  private IAmbient ambient = null;
  /**
   * Kept outside the property manager and never persisted; resetInterlaced uses it as the default
   * value for Interlaced.
   */
  private boolean enabled = false;
  private boolean interlaced = false;
  /**
   * A single Color instance that setters, readState and resets update in place through assign;
   * only resetState replaces it.
   */
  private Color interlacedColor = new Color();
  private GridLine major = null;
  private GridLine minor = null;
  private PropertyManager propertyManager = new PropertyManager();
  /**
   * Property names in index order, registered with the manager in the constructor so that indices
   * 0 to 3 refer to these names.
   */
  private static String[] propertyNames = null;

  static
  {
    propertyNames = new String[] {
        "Major",
        "Minor",
        "Interlaced",
        "InterlacedColor"
      };
  }

  public Grids()
  {
    this(null);
  }

  public Grids(IAmbient ambient)
  {
    // Registration has to happen first, because the setValue call below addresses the Major
    // property by its index.
    this.propertyManager.registerProperties(propertyNames, new int[0]);

    // The major line is built eagerly with the ambient and stored at index 0, and the field keeps
    // whatever setValue hands back. The line is then marked visible by default, and its style and
    // visibility are reset to match.
    this.major = ((GridLine)this.propertyManager.setValue(new GridLine((ChartHost) ambient), 0));
    this.major.setDefaultVisible(true);
    this.major.resetStyle();
    this.major.setVisible(this.major.isDefaultVisible());
    // The ambient is assigned only after the line is built, so the line gets it through its
    // constructor argument rather than through setAmbient.
    this.ambient = ambient;
  }

  public final boolean getEnabled() {
    return this.enabled;
  }
  /**
   * A plain field write, with no property manager call and no invalidate.
   */
  public final void setEnabled(boolean value) { this.enabled = value; } 
  public final boolean getInterlaced() {
    return this.interlaced;
  }
  /**
   * Stores the value through index 2, keeps the returned value, and then notifies the ambient.
   */
  public final void setInterlaced(boolean value) { this.interlaced = ((Boolean)this.propertyManager.setValue(Boolean.valueOf(value), 2)).booleanValue();
    invalidate(524320); } 
  public final Color getInterlacedColor() {
    // The getter is bound by method name to get_InterlacedColor_b__0. That gives the property
    // manager a way to reach the ambient's color for index 3.
    PropertyManager.ValueGetter getter = new PropertyManager.ValueGetter(this, "get_InterlacedColor_b__0");
    return (Color)this.propertyManager.getValue(this.interlacedColor.copy(), 3, getter);
  }

  public final void setInterlacedColor(Color value) {
    // The field instance is kept: assign copies the stored result into it, and index 3 records the
    // change.
    this.interlacedColor.assign((Color)this.propertyManager.setValue(value.copy(), 3));
    invalidate(32);
  }

  public final GridLine getMajor()
  {
    return this.major;
  }

  public final GridLine getMinor()
  {
    // Creates the minor line on first request, built with the current ambient and stored at index
    // 1. Until then the field can be null.
    if (this.minor == null) {
      this.minor = ((GridLine)this.propertyManager.setValue(new GridLine((ChartHost) this.ambient), 1));
    }
    return this.minor;
  }

  // Default interlaced color; looked up by name from getInterlacedColor().
  public Color get_InterlacedColor_b__0()
  {
    return this.ambient.getColor(5);
  }

  private void initMajor(IPersistReader reader)
  {
    // Runs last in readState. It ensures major is non-null after any load and marks it visible by
    // default again, since the read may have replaced the line.
    if (this.major == null) {
      this.major = new GridLine();
    }
    this.major.setDefaultVisible(true);
  }

  public void setAmbient(IAmbient value)
  {
    this.ambient = value;
    // Both lines get the new ambient. minor is passed as it is and may still be null if getMinor
    // has not run and nothing was read.
    AmbientUtils.applyAmbient(this.major, this.ambient);
    AmbientUtils.applyAmbient(this.minor, this.ambient);
  }

  private PropertyManager.PropertyState createPropertyBag()
  {
    // Collects the two child lines in index order (major at 0, minor at 1), so that change
    // tracking, layout and painting reach them after this object's own manager.
    PropertyManager.PropertyState value = new PropertyManager.PropertyState(2);
    value.add(this.major, 0);
    value.add(this.minor, 1);
    return value;
  }

  private void readState(IPersistReader reader)
  {
    // Every property follows the same pattern. The code asks the manager whether index N may be
    // read, reads it, stores it through setValue when found, and otherwise resets it to its
    // default when style bit 0x1 is clear. wasRead is cleared before each property so that one
    // result never drives the next reset.
    this.propertyManager.beginRead(reader);
    boolean useReadStyle = (reader.getStyle() & 0x2) != 0;
    boolean setDefaults = (reader.getStyle() & 0x1) == 0;
    int persistFlags = reader.getFlags();
    boolean wasRead = false;
    boolean hasProperty = this.propertyManager.canRead(reader, 0);

    if (hasProperty)
    {
      IPersistReader.ObjectProperty objProp = new IPersistReader.ObjectProperty("Major", this.major, Type.fromClass(GridLine.class), wasRead);
      // The current major line is handed to the reader with the property, and objProp.loaded
      // reports whether a value was found.
      com.belnevo.sfxnet.System.Object objValue = reader.readObject(objProp);
      wasRead = objProp.loaded;
      GridLine objTypedValue = (GridLine)objValue;
      if (wasRead)
      {
        this.major = ((GridLine)this.propertyManager.setValue(objTypedValue, 0));
      }
    }
    if ((setDefaults) && (!wasRead))
    {
      // With nothing read, the manager's reset value for index 0 replaces the line, with null
      // passed as the default argument; initMajor then ensures the field is non-null.
      this.major = ((GridLine)this.propertyManager.resetValue(0, null));
    }
    wasRead = false;
    hasProperty = this.propertyManager.canRead(reader, 1);

    if (hasProperty)
    {
      IPersistReader.ObjectProperty objProp = new IPersistReader.ObjectProperty("Minor", this.minor, Type.fromClass(GridLine.class), wasRead);
      com.belnevo.sfxnet.System.Object objValue = reader.readObject(objProp);
      wasRead = objProp.loaded;
      GridLine objTypedValue = (GridLine)objValue;
      if (wasRead)
      {
        this.minor = ((GridLine)this.propertyManager.setValue(objTypedValue, 1));
      }
    }
    if ((setDefaults) && (!wasRead))
    {
      this.minor = ((GridLine)this.propertyManager.resetValue(1, null));
    }
    wasRead = false;
    hasProperty = this.propertyManager.canRead(reader, 2);

    if (hasProperty)
    {
      IPersistReader.BooleanProperty booleanProp = new IPersistReader.BooleanProperty("Interlaced", false);
      boolean booleanRead = reader.readBoolean(booleanProp);
      boolean typedValue = booleanProp.value;
      wasRead = booleanRead;
      if (wasRead)
      {
        this.interlaced = ((Boolean)this.propertyManager.setValue(Boolean.valueOf(typedValue), 2)).booleanValue();
      }
    }
    if ((setDefaults) && (!wasRead))
    {
      // The reset goes through resetInterlaced, so the default follows getEnabled().
      resetInterlaced();
    }
    // InterlacedColor is read only when reader flag 0x10 is set, matching the same test in
    // saveState. Without that flag, neither the color nor its default reset is touched.
    if ((persistFlags & 0x10) != 0)
    {
      wasRead = false;
      hasProperty = this.propertyManager.canRead(reader, 3);
      if (hasProperty)
      {
        // readColor fills this instance in place and returns whether the name was present.
        Color colorValue = new Color().copy();
        wasRead = reader.readColor("InterlacedColor", colorValue);
        if (wasRead)
        {
          this.interlacedColor.assign((Color)this.propertyManager.setValue(colorValue.copy(), 3));
        }
      }
      if ((setDefaults) && (!wasRead))
      {
        resetInterlacedColor();
      }
    }
    initMajor(reader);
  }

  private void beginChangeTracking()
  {
    // Restores the child states from the manager at the start of a batch; commitChanges stores
    // them at the end, so beginChanges and endChanges bracket a batch.
    PropertyManager.PropertyState state = createPropertyBag();
    state.restore(this.propertyManager);
  }

  private void invalidate(int value)
  {
    // With no ambient there is no notification, but the value has still changed.
    if (this.ambient != null)
      this.ambient.setActiveIndex(value);
  }

  private void commitChanges()
  {
    PropertyManager.PropertyState state = createPropertyBag();
    state.store(this.propertyManager);
  }

  public void resetInterlaced()
  {
    // The default for Interlaced is the current enabled flag; for example, it is false for a new
    // Grids, since enabled starts false.
    this.interlaced = ((Boolean)this.propertyManager.resetValue(2, Boolean.valueOf(getEnabled()))).booleanValue();
  }

  public void resetInterlacedColor()
  {
    // Resets index 3 with a copy of Color.DEFAULT as the default and writes the result into the
    // existing color instance.
    this.interlacedColor.assign((Color)this.propertyManager.resetValue(3, Color.DEFAULT.copy()));
  }

  private void computeChildLayout(LayoutArgs value)
  {
    // Visits this object's own manager at the caller's owner, level and index, then clears both
    // flags before visiting the children.
    this.propertyManager.visit(value.owner, value.level, value.index);
    value.resultFlag = (value.pendingFlag = false);
    // The children are visited one level deeper, starting at index 0 and carrying visibleFlag.
    // Their modified and complete results become resultFlag and pendingFlag, which computeLayout
    // copies back to the caller.
    PropertyManager.PropertyState.PropertyBatchVisit args = new PropertyManager.PropertyState.PropertyBatchVisit(this.propertyManager, value.owner, value.level + 1, 0, value.visibleFlag, value.resultFlag, value.pendingFlag);
    PropertyManager.PropertyState state = createPropertyBag();
    state.visit(args);
    value.resultFlag = args.modified;
    value.pendingFlag = args.complete;
  }

  private void paintChildren(ChartItem value, int index, int level, boolean ready)
  {
    // This object's manager is applied at the given index and level first; the two child lines
    // then go in at index + 1 and level 0.
    this.propertyManager.apply(value, index, level);
    PropertyManager.PropertyState state = createPropertyBag();
    state.insert(this.propertyManager, value, index + 1, 0, ready);
  }

  private void saveState(IPersistWriter writer)
  {
    // Writes the same four properties in the same order as readState, each only when the manager
    // allows index N to be written. InterlacedColor again requires flag 0x10.
    this.propertyManager.beginWrite(writer);
    boolean useWriteStyle = (writer.getStyle() & 0x2) != 0;
    int persistFlags = writer.getFlags();
    boolean hasProperty = this.propertyManager.canWrite(writer, 0);

    if (hasProperty)
    {
      writer.writeObject("Major", this.major, Type.fromClass(GridLine.class));
    }
    hasProperty = this.propertyManager.canWrite(writer, 1);

    if (hasProperty)
    {
      writer.writeObject("Minor", this.minor, Type.fromClass(GridLine.class));
    }
    hasProperty = this.propertyManager.canWrite(writer, 2);

    if (hasProperty)
    {
      writer.writeBoolean("Interlaced", this.interlaced);
    }
    if ((persistFlags & 0x10) != 0)
    {
      hasProperty = this.propertyManager.canWrite(writer, 3);

      if (hasProperty)
      {
        Color colorValue = this.interlacedColor.copy();
        writer.writeColor("InterlacedColor", colorValue);
      }
    }
  }

  private boolean isInterlacedSet()
  {
    return this.propertyManager.isModified(2);
  }

  public final boolean ShouldSerializeInterlacedColor()
  {
    // Answered from the manager's modified state for index 3, the index that setInterlacedColor
    // and readState write.
    return this.propertyManager.isModified(3);
  }

  /** The version-7 chart's view state and files go through a ChartPropertyBag (an axis's "Grids"). */
  public void handleChange(boolean writing, ChartPropertyBag bag) { if (writing) write(new com.belnevo.server.internal.Internal.PropertyBagPersist(bag)); else { read(new com.belnevo.server.internal.Internal.PropertyBagPersist(bag)); setAmbient(this.ambient); if (interlacedColor.isEmpty().mValue) resetInterlacedColor(); } }

  /**
   * read/write and load/save are two entry points to the same persistence path through readState
   * and saveState.
   */
  public void read(IPersistReader reader) { load(reader); }

  public void write(IPersistWriter writer) { save(writer); }

  public void load(IPersistReader value)
  {
    readState(value);
  }

  public void save(IPersistWriter value)
  {
    saveState(value);
  }

  public void beginChanges()
  {
    beginChangeTracking();
  }

  public void endChanges()
  {
    commitChanges();
  }

  public void computeLayout(IPropertyManagerContainer.PropertyManagerArgs value)
  {
    // Copies the container arguments into a LayoutArgs and runs computeChildLayout. Only modified
    // and complete are copied back; node, level, index and recursive are inputs only.
    LayoutArgs args = new LayoutArgs(value.node, value.level, value.index, value.recursive, value.modified, value.complete);
    computeChildLayout(args);
    value.modified = args.getResultFlag();
    value.complete = args.getPendingFlag();
  }

  public void loadData(ChartItem item, int level, int index, boolean recursive) { paint(item, level, index, recursive); }

  // IPropertyManagerContainer's names for beginChanges, endChanges and computeLayout.
  public void onLoad() { beginChanges(); }

  public void onSave() { endChanges(); }

  public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs args) { computeLayout(args); }

  public void paint(ChartItem value, int index, int level, boolean ready)
  {
    paintChildren(value, index, level, ready);
  }

  @Override
  public String ToString() {
    return "Gridlines and Tickmarks";
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value)
  {
    // Copies field by field from another Grids, and any other type fails the cast. major and minor
    // are copied by reference, so both objects then share the same GridLine instances, while the
    // color is assigned into this object's own instance.
    super._shallowCopyFrom((Grids)value);
    this.ambient = ((Grids)value).ambient;
    this.enabled = ((Grids)value).enabled;
    this.interlaced = ((Grids)value).interlaced;
    this.interlacedColor.assign(((Grids)value).interlacedColor);
    this.major = ((Grids)value).major;
    this.minor = ((Grids)value).minor;
    this.propertyManager.copyFrom(((Grids)value).propertyManager);
    return this;
  }

  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    // resetState runs after the base initialization and replaces the color and the manager with
    // new instances.
    resetState();
  }

  public void resetState()
  {
    this.interlacedColor = new Color();
    this.propertyManager = new PropertyManager();
  }

  public static Assembly GetAssembly() { return new PelvoRix_WebForms_8(); }

  /**
   * Index constants matching the order of propertyNames and the integers passed to the manager
   * throughout the class.
   */
  static final class PropertyIndices extends com.belnevo.sfxnet.System.Object
  {
    public static final int Major = 0;
    public static final int Minor = 1;
    public static final int Interlaced = 2;
    public static final int InterlacedColor = 3;

    private PropertyIndices()
    {
    }

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }
  }

  /**
   * Mutable carrier for one computeLayout call: computeChildLayout reads owner, level, index and
   * visibleFlag, and writes resultFlag and pendingFlag.
   */
  static class LayoutArgs
  {
    public DataItem owner = null;
    public int level = 0;
    public int index = 0;
    public boolean visibleFlag = false;
    public boolean resultFlag = false;
    public boolean pendingFlag = false;

    /**
     * Parameters map ready to visibleFlag, state to resultFlag and reset to pendingFlag;
     * computeLayout passes recursive, modified and complete in those positions.
     */
    private LayoutArgs(DataItem value, int level, int index, boolean ready, boolean state, boolean reset)
    {
      this.owner = value;
      this.level = level;
      this.index = index;
      this.visibleFlag = ready;
      this.resultFlag = state;
      this.pendingFlag = reset;
    }

    public boolean getResultFlag()
    {
      return this.resultFlag;
    }

    public boolean getPendingFlag()
    {
      return this.pendingFlag;
    }
  }
}
