/*
 * Holds a chart's point-selection state and turns hit tests into selections. processHitTest passes
 * a hit to selectPoint or resetSelection. These update the single selected series/point pair and,
 * when AllowMultiple is on, two parallel lists of selected series and points, then raise
 * SelectionChanged through notifySelectionChanged. isPointSelected answers per-point queries from
 * that state. Each persisted field is mirrored in a PropertyManager under the integer keys in
 * PropertyKeys, used by readValues, writeValues and the load, save and apply methods, while
 * wrapData bundles extender data with a data store behind SelectionPropertyDescriptor instances
 * that read values by slot position.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IDataExtenderX;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.server.internal.Data.Internal.IDataBoundPropertyDescriptor;
import com.belnevo.server.internal.Data.Internal.IDataProvider;
import com.belnevo.server.internal.Enumerables;
import com.belnevo.server.internal.Internal.IIndexableEnumerable_1;
import com.belnevo.server.internal.Internal.IItemSelectionProvider;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.server.internal.data.DataPropertyDescriptor;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.IList;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.Interlocked;

/**
 * The interface methods delegate: read and write go to readValues and writeValues, onLoad and
 * onSave to the one-slot property bag, and applyProperties and loadData to the traversal methods.
 */
public class SelectionAttributes extends Object implements IRequiresAmbient, IItemSelectionProvider, IPersistable, IPropertyManagerContainer
{
  /**
   * The last element passed to processHitTest while enabled; it stays set after the hit is
   * handled, and getHitIndex reads its index.
   */
  private IHitTestElement hitTestElement = null;
  private boolean allowMultiple = false;
  private IAmbient ambient = null;
  private PointAttributes pointAttributes = null;
  private boolean enabled = false;
  /**
   * Parallel lists: entry i of multipleSelectedSeries pairs with entry i of
   * multipleSelectedPoints, so every add and clear in this class touches both, and isPointSelected
   * indexes both with the same i.
   */
  private List<Integer> multipleSelectedPoints = null;
  private List<Integer> multipleSelectedSeries = null;
  /**
   * Single-selection state, where -1 in either field means nothing is selected; the constructor
   * and the reset methods set -1.
   */
  private int selectedPoint = 0;
  private int selectedSeries = 0;
  /**
   * The combined delegate of SelectionChanged subscribers, or null when there are none; addHandler
   * and removeHandler replace it as a whole.
   */
  private EventHandler selectionChanged = null;
  /**
   * When false, isPointSelected compares only point indexes, so point 5 counts as selected in
   * every series.
   */
  private boolean selectSeries = false;
  private PropertyManager propertyManager = new PropertyManager();
  /**
   * Positions match PropertyKeys, from Attributes at 0 to MultipleSelectedSeries at 7; reordering
   * one without the other mismatches names and keys.
   */
  private static String[] propertyNames = null;

  static
  {
    SelectionAttributes.propertyNames = new String[]
    {
      "Attributes", "Enabled", "AllowMultiple", "SelectSeries", "SelectedSeries", "SelectedPoint", "MultipleSelectedPoint", "MultipleSelectedSeries"
    };
  }

  public SelectionAttributes(IAmbient ambient)
  {
    // Registers all eight names and passes keys 6 and 7, the two list properties, as a separate
    // set; writeValues likewise writes those two lists without a canWrite check.
    propertyManager.register(SelectionAttributes.propertyNames, new int[] { 6, 7 });
    // Both indexes start at -1, the no-selection value that hasSelectedPoint and resetSelection
    // test; these assignments bypass propertyManager.
    selectedSeries = -1;
    selectedPoint = selectedSeries;
    this.ambient = ambient;
    enabled = false;
    allowMultiple = false;
    // The lists are created here, so their getters return non-null lists on a new object.
    multipleSelectedSeries = new List();
    multipleSelectedPoints = new List();
  }

  public boolean isAllowMultiple()
  {
    return allowMultiple;
  }

  /**
   * The lists are cleared only when the flag actually changes, so setting the current value again
   * keeps any multi-selection; the single selection is untouched either way.
   */
  public void setAllowMultiple(boolean allowMultiple)
  {
    if (this.allowMultiple != allowMultiple)
    {
      // propertyManager.setValue returns the value to keep, and the field stores that result
      // rather than the argument.
      this.allowMultiple = (Boolean)propertyManager.setValue(Boolean.valueOf(allowMultiple), PropertyKeys.ALLOW_MULTIPLE);
      multipleSelectedSeries.Clear();
      multipleSelectedPoints.Clear();
    }
  }

  /**
   * Builds the highlight style lazily on first use: marker size grows by 2, and border width and
   * label border width each grow by 1. The current ambient is passed to the new instance once, at
   * creation.
   */
  public PointAttributes getPointAttributes()
  {
    if (pointAttributes == null)
    {
      pointAttributes = new PointAttributes();
      pointAttributes.getEffects().add(new IncrementNumericEffect("MarkerSize", 2));
      pointAttributes.getEffects().add(new IncrementNumericEffect("Border.Width", 1));
      pointAttributes.getEffects().add(new IncrementNumericEffect("PointLabels.BorderWidth", 1));
      pointAttributes.setFillMode(2);
      pointAttributes.setPattern(18);
      ((IRequiresAmbient)pointAttributes).setAmbient(ambient);
    }
    return pointAttributes;
  }

  public boolean isEnabled()
  {
    return enabled;
  }

  public void setEnabled(boolean enabled)
  {
    this.enabled = (Boolean)propertyManager.setValue(Boolean.valueOf(enabled), PropertyKeys.ENABLED);
  }

  /**
   * True once at least one SelectionChanged handler is attached.
   */
  public boolean hasSelectionChanged()
  {
    return selectionChanged != null;
  }

  public IHitTestElement getHitTestElement()
  {
    return hitTestElement;
  }

  private void setHitTestElement(IHitTestElement hitTestElement)
  {
    this.hitTestElement = hitTestElement;
  }

  /**
   * Returns 0 until a hit has been recorded, then the index reported by the stored element.
   */
  public int getHitIndex()
  {
    int i = 0;
    return getHitTestElement() != null ? getHitTestElement().getHitIndex() : i;
  }

  /**
   * Looks only at the point index, so a series set with point -1 still counts as no selection.
   */
  public boolean hasSelectedPoint()
  {
    return selectedPoint != -1;
  }

  /**
   * Returns the live field, so edits through it change the selection state directly and must keep
   * the list the same length as the series list.
   */
  public IList<Integer> getMultipleSelectedPoints()
  {
    return multipleSelectedPoints;
  }

  public IList<Integer> getMultipleSelectedSeries()
  {
    return multipleSelectedSeries;
  }

  public int getSelectedPoint()
  {
    return selectedPoint;
  }

  /**
   * Private, so the selection indexes change only through selectPoint, the reset methods and
   * readValues.
   */
  private void setSelectedPoint(int point)
  {
    selectedPoint = (Integer)propertyManager.setValue(Integer.valueOf(point), PropertyKeys.SELECTED_POINT);
  }

  public int getSelectedSeries()
  {
    return selectedSeries;
  }

  private void setSelectedSeries(int series)
  {
    selectedSeries = (Integer)propertyManager.setValue(Integer.valueOf(series), PropertyKeys.SELECTED_SERIES);
  }

  public boolean isSelectSeries()
  {
    return selectSeries;
  }

  public void setSelectSeries(boolean selectSeries)
  {
    this.selectSeries = (Boolean)propertyManager.setValue(Boolean.valueOf(selectSeries), PropertyKeys.SELECT_SERIES);
  }

  /**
   * Boxes only the point index; the selected series is not part of the selected item.
   */
  public Object getSelectedItem()
  {
    return Int32.box(selectedPoint);
  }

  /**
   * Replaces only this object's ambient; a PointAttributes built earlier keeps the ambient it was
   * given at creation.
   */
  public void setAmbient(IAmbient ambient)
  {
    this.ambient = ambient;
  }

  /**
   * Clears both lists when the series list is non-empty. The event fires only if a single
   * selection existed, so with single -1/-1 and two list entries the lists are emptied and no
   * event is raised.
   */
  public void resetSelection()
  {
    if (multipleSelectedSeries.getCount().mValue > 0)
    {
      multipleSelectedSeries.Clear();
      multipleSelectedPoints.Clear();
    }
    if ((selectedPoint != -1) || (selectedSeries != -1))
    {
      resetSelectedSeries();
      resetSelectedPoint();
      notifySelectionChanged();
    }
  }

  /**
   * A one-slot bag state with pointAttributes at slot 0, built anew for each load, save, visit or
   * apply, so the nested attributes follow this object's property manager.
   */
  private PropertyManager.PropertyState createPropertyBagState()
  {
    PropertyManager.PropertyState propertyState = new PropertyManager.PropertyState(1);
    propertyState.set(pointAttributes, 0);
    return propertyState;
  }

  /**
   * Both modes return false while disabled. Multi mode scans the parallel lists. Example with
   * series [0,1], points [3,5] and selectSeries true: (1,5) matches at i=1, while (0,5) fails the
   * series test at i=1 and the point test at i=0.
   */
  public boolean isPointSelected(int series, int point)
  {
    boolean selected;
    if (allowMultiple && enabled)
    {
      // Returns on the first match. An empty list gives false even when selectedPoint equals
      // point, because multi mode ignores the single selection.
      for (int i = 0; i < multipleSelectedSeries.getCount().mValue; i++)
        if (((!selectSeries) || (((Integer)multipleSelectedSeries.get(i)).intValue() == series)) && (((Integer)multipleSelectedPoints.get(i)).intValue() == point))
          return true;
      selected = false;
    }
    else
    {
      selected = (enabled) && (selectedPoint == point) && ((!selectSeries) || (selectedSeries == series));
    }
    return selected;
  }

  /**
   * Each of the eight properties follows one pattern in key order: canRead gates the read, a found
   * value goes through propertyManager.setValue, and otherwise the style check decides whether the
   * field is reset to its default.
   */
  protected void readValues(IPersistReader reader)
  {
    if (0 == 0)
    {
      propertyManager.beginRead(reader);
      boolean secondStyleBit = (reader.getStyle() & 0x2) != 0;
      // properties missing from the stream are reset unless style bit 1 is set
      boolean resetMissing = (reader.getStyle() & 0x1) == 0;
      boolean attributesRead = false;
      if (propertyManager.canRead(reader, PropertyKeys.Attributes))
      {
        // The current pointAttributes goes in with the request. The loaded flag on the property
        // object, not the returned object, decides whether the result is stored.
        IPersistReader.ObjectProperty attributesProperty = new IPersistReader.ObjectProperty("Attributes", pointAttributes, Type.typeOf(PointAttributes.class), attributesRead);
        Object readObject = reader.readObject(attributesProperty);
        attributesRead = attributesProperty.loaded;
        PointAttributes attributes = (PointAttributes)readObject;
        if (attributesRead)
          pointAttributes = (PointAttributes)propertyManager.setValue(attributes, PropertyKeys.Attributes);
      }
      if (resetMissing && !attributesRead)
        pointAttributes = (PointAttributes)propertyManager.resetValue(PropertyKeys.Attributes, null);
      boolean enabledRead = false;
      if (propertyManager.canRead(reader, PropertyKeys.ENABLED))
      {
        // readBoolean reports whether the name was found, and the value comes from the property
        // object, which starts at false; the same split applies to the int reads below.
        IPersistReader.BooleanProperty enabledProperty = new IPersistReader.BooleanProperty("Enabled", false);
        boolean found = reader.readBoolean(enabledProperty);
        boolean value = enabledProperty.value;
        enabledRead = found;
        if (enabledRead)
          enabled = (Boolean)propertyManager.setValue(Boolean.valueOf(value), PropertyKeys.ENABLED);
      }
      if (resetMissing && !enabledRead)
        resetEnabled();
      boolean allowMultipleRead = false;
      if (propertyManager.canRead(reader, PropertyKeys.ALLOW_MULTIPLE))
      {
        IPersistReader.BooleanProperty allowMultipleProperty = new IPersistReader.BooleanProperty("AllowMultiple", false);
        boolean found = reader.readBoolean(allowMultipleProperty);
        boolean value = allowMultipleProperty.value;
        allowMultipleRead = found;
        if (allowMultipleRead)
          allowMultiple = (Boolean)propertyManager.setValue(Boolean.valueOf(value), PropertyKeys.ALLOW_MULTIPLE);
      }
      if (resetMissing && !allowMultipleRead)
        resetAllowMultiple();
      boolean selectSeriesRead = false;
      if (propertyManager.canRead(reader, PropertyKeys.SELECT_SERIES))
      {
        IPersistReader.BooleanProperty selectSeriesProperty = new IPersistReader.BooleanProperty("SelectSeries", false);
        boolean found = reader.readBoolean(selectSeriesProperty);
        boolean value = selectSeriesProperty.value;
        selectSeriesRead = found;
        if (selectSeriesRead)
          selectSeries = (Boolean)propertyManager.setValue(Boolean.valueOf(value), PropertyKeys.SELECT_SERIES);
      }
      if (resetMissing && !selectSeriesRead)
        resetSelectSeries();
      boolean selectedSeriesRead = false;
      if (propertyManager.canRead(reader, PropertyKeys.SELECTED_SERIES))
      {
        // The int read defaults to 0, but a missing SelectedSeries is reset through
        // resetSelectedSeries, whose default is -1.
        IPersistReader.IntProperty selectedSeriesProperty = new IPersistReader.IntProperty("SelectedSeries", 0);
        boolean found = reader.readInt(selectedSeriesProperty);
        int value = selectedSeriesProperty.value;
        selectedSeriesRead = found;
        if (selectedSeriesRead)
          selectedSeries = (Integer)propertyManager.setValue(Integer.valueOf(value), PropertyKeys.SELECTED_SERIES);
      }
      if (resetMissing && !selectedSeriesRead)
        resetSelectedSeries();
      boolean selectedPointRead = false;
      if (propertyManager.canRead(reader, PropertyKeys.SELECTED_POINT))
      {
        IPersistReader.IntProperty selectedPointProperty = new IPersistReader.IntProperty("SelectedPoint", 0);
        boolean found = reader.readInt(selectedPointProperty);
        int value = selectedPointProperty.value;
        selectedPointRead = found;
        if (selectedPointRead)
          selectedPoint = (Integer)propertyManager.setValue(Integer.valueOf(value), PropertyKeys.SELECTED_POINT);
      }
      if (resetMissing && !selectedPointRead)
        resetSelectedPoint();
      boolean pointsRead = false;
      if (propertyManager.canRead(reader, PropertyKeys.MULTIPLE_SELECTED_POINT))
      {
        // A list that is read replaces the field object itself, so an IList taken earlier from
        // getMultipleSelectedPoints no longer reflects the selection.
        IPersistReader.CollectionProperty pointsProperty = new IPersistReader.CollectionProperty("MultipleSelectedPoint", multipleSelectedPoints, Type.typeOf(List.class), Type.typeOf(Int32.class), pointsRead);
        ICollection collection = reader.readCollection(pointsProperty);
        pointsRead = pointsProperty.found;
        List list = (List)collection;
        if (pointsRead)
          multipleSelectedPoints = list;
      }
      // A missing list becomes a new empty list rather than being cleared, so earlier references
      // keep their old contents.
      if (resetMissing && !pointsRead)
        multipleSelectedPoints = new List();
      boolean seriesRead = false;
      if (propertyManager.canRead(reader, PropertyKeys.MULTIPLE_SELECTED_SERIES))
      {
        // Read after the points list; the two lists are found, stored or reset independently of
        // each other.
        IPersistReader.CollectionProperty seriesProperty = new IPersistReader.CollectionProperty("MultipleSelectedSeries", multipleSelectedSeries, Type.typeOf(List.class), Type.typeOf(Int32.class), seriesRead);
        ICollection collection = reader.readCollection(seriesProperty);
        seriesRead = seriesProperty.found;
        List list = (List)collection;
        if (seriesRead)
          multipleSelectedSeries = list;
      }
      if (resetMissing && !seriesRead)
        multipleSelectedSeries = new List();
    }
  }

  protected void loadProperties()
  {
    createPropertyBagState().load(propertyManager);
  }

  /**
   * Returns false while disabled, without recording the hit. Element index 3 or 4 selects the hit
   * series and point. Index 1, 2 or 16 clears an existing selection. Example: index 2 with
   * selectedPoint 7 resets and returns true, while index 2 with selectedPoint -1 returns false.
   */
  public boolean processHitTest(HitTestEventArgs2 args)
  {
    int i = 0;
    boolean handled;
    if (!enabled)
      handled = false;
    else
    {
      // Stores the hit element before branching, so getHitIndex follows every hit seen while
      // enabled, handled or not.
      setHitTestElement(args.getElement());
      if ((args.getElementIndex() != 4) && (args.getElementIndex() != 3))
      {
        if ((hasSelectedPoint()) && ((args.getElementIndex() == 2) || (args.getElementIndex() == 1) || (args.getElementIndex() == 16)))
        {
          resetSelection();
          handled = true;
        }
        else
          handled = false;
      }
      else
        handled = selectPoint(args.getSeries(), args.getPoint());
    }
    return handled;
  }

  /**
   * Updates the ambient's active index, then invokes handlers with this object as sender and
   * EventArgs.Empty; a null ambient throws NullPointerException here.
   */
  private void notifySelectionChanged()
  {
    ambient.setActiveIndex(32);
    if (selectionChanged != null)
      selectionChanged.Invoke(new java.lang.Object[] { this, EventArgs.Empty });
  }

  /**
   * Each reset method writes its default through propertyManager.resetValue and stores what that
   * returns: false for flags, -1 for indexes. Unlike setAllowMultiple, this leaves the selection
   * lists as they are.
   */
  public void resetAllowMultiple()
  {
    allowMultiple = (Boolean)propertyManager.resetValue(PropertyKeys.ALLOW_MULTIPLE, Boolean.valueOf(false));
  }

  /**
   * Saves the nested pointAttributes slot into the property manager, the counterpart of
   * loadProperties.
   */
  protected void saveProperties()
  {
    createPropertyBagState().save(propertyManager);
  }

  public void resetEnabled()
  {
    enabled = (Boolean)propertyManager.resetValue(PropertyKeys.ENABLED, Boolean.valueOf(false));
  }

  public void resetSelectedPoint()
  {
    selectedPoint = (Integer)propertyManager.resetValue(PropertyKeys.SELECTED_POINT, Integer.valueOf(-1));
  }

  public void resetSelectedSeries()
  {
    selectedSeries = (Integer)propertyManager.resetValue(PropertyKeys.SELECTED_SERIES, Integer.valueOf(-1));
  }

  public void resetSelectSeries()
  {
    selectSeries = (Boolean)propertyManager.resetValue(PropertyKeys.SELECT_SERIES, Boolean.valueOf(false));
  }

  /**
   * Visits this node, then the nested attributes one level deeper at index 0. Both output flags
   * are cleared before the batch visit, so afterward they hold only its modified and complete
   * results, whatever the caller passed in.
   */
  protected void applyTraversalState(TraversalState state)
  {
    propertyManager.visit(state.item, state.level, state.index);
    state.firstOutputFlag = (state.secondOutputFlag = false);
    PropertyManager.PropertyState.PropertyBatchVisit batchVisit = new PropertyManager.PropertyState.PropertyBatchVisit(propertyManager, state.item, state.level + 1, 0, state.inputFlag, state.firstOutputFlag, state.secondOutputFlag);
    createPropertyBagState().visit(batchVisit);
    state.firstOutputFlag = batchVisit.modified;
    state.secondOutputFlag = batchVisit.complete;
  }

  /**
   * Applies this object's properties at the given level, then the nested attributes at level + 1
   * and index 0; implicitOnly reaches only the nested visit.
   */
  protected void applyState(ChartItem item, int level, int index, boolean implicitOnly)
  {
    propertyManager.apply(item, level, index);
    PropertyManager.PropertyState propertyState = createPropertyBagState();
    propertyState.visitNode(propertyManager, item, level + 1, 0, implicitOnly);
  }

  /**
   * Collects the extender data of each IDataExtenderX in extensions and skips other items. With
   * none, the original store is returned unchanged. Otherwise the store is wrapped in a
   * SelectionDescriptors whose values hold the extender data followed by the store. Example: two
   * extenders and a store give values [d0, d1, store].
   */
  public Object wrapData(Object originalDataStore, IDataProvider dataProvider, ExtensionCollection extensions)
  {
    List extenderData = new List();
    if (extensions != null)
      try
      {
        Enumerator extensionEnumerator = ((Enumerable)extensions).getEnumerator();
        while (extensionEnumerator.moveNext().mValue)
        {
          Object extension = extensionEnumerator.getCurrent();
          IDataExtenderX extender = (extension instanceof IDataExtenderX) ? (IDataExtenderX)extension : null;
          if (extender != null)
            extenderData.add(extender.getExtenderData());
        }
      }
      catch (Throwable throwable)
      {
        throw throwable;
      }
    java.lang.Object unusedValue = null;
    Object wrapped;
    // The wrapper copies selectedPoint at this moment, so later selection changes do not reach an
    // existing wrapper.
    if (extenderData.getCount().mValue == 0)
      wrapped = originalDataStore;
    else
      wrapped = new SelectionAttributes.SelectionDescriptors(getPropertyDescriptors(dataProvider, extensions), selectedPoint, originalDataStore, (Object[])extenderData.toArray());
    return wrapped;
  }

  /**
   * Each extender's descriptors are wrapped with that extender's position among IDataExtenderX
   * items only. If any were found, the provider's descriptors get the next position, which is the
   * store's slot in SelectionDescriptors. Example: extender E0 with a and b and extender E1 with c
   * give a→0, b→0, c→1, and provider descriptors →2.
   */
  public PropertyDescriptor[] getPropertyDescriptors(IDataProvider dataProvider, ExtensionCollection extensions)
  {
    int i = 0;
    List descriptorList = new List();
    try
    {
      Enumerator extensionEnumerator = ((Enumerable)extensions).getEnumerator();
      while (extensionEnumerator.moveNext().mValue)
      {
        Object extension = extensionEnumerator.getCurrent();
        IDataExtenderX extender = (extension instanceof IDataExtenderX) ? (IDataExtenderX)extension : null;
        if (extender != null)
        {
          try
          {
            com.belnevo.sfxnet.System.Collections.Generic.IEnumerator descriptorEnumerator = ((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable)extender.getDataStore()).getTypedEnumerator();
            while (descriptorEnumerator.moveNext())
            {
              PropertyDescriptor descriptor = (PropertyDescriptor)descriptorEnumerator.getCurrent();
              SelectionAttributes.SelectionDescriptors.SelectionPropertyDescriptor selectionDescriptor = new SelectionAttributes.SelectionDescriptors.SelectionPropertyDescriptor(descriptor, i);
              descriptorList.add(selectionDescriptor);
            }
          }
          catch (Throwable innerThrowable)
          {
            throw innerThrowable;
          }
          // Advances once per extender, after all of its descriptors, so one extender's
          // descriptors share a single slot index.
          i++;
        }
      }
    }
    catch (Throwable outerThrowable)
    {
      throw outerThrowable;
    }
    if (dataProvider != null)
      if (descriptorList.getCount().mValue == 0)
      {
        // With no extender descriptors, the provider's descriptors are added as they are, without
        // a slot index.
        for (PropertyDescriptor descriptor : dataProvider.getDataStore()) descriptorList.Add(descriptor);
      }
      else
      {
        try
        {
          com.belnevo.sfxnet.System.Collections.Generic.IEnumerator descriptorEnumerator = ((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable)dataProvider.getDataStore()).getTypedEnumerator();
          while (descriptorEnumerator.moveNext())
          {
            PropertyDescriptor descriptor = (PropertyDescriptor)descriptorEnumerator.getCurrent();
            SelectionAttributes.SelectionDescriptors.SelectionPropertyDescriptor selectionDescriptor = new SelectionAttributes.SelectionDescriptors.SelectionPropertyDescriptor(descriptor, i);
            descriptorList.add(selectionDescriptor);
          }
        }
        catch (Throwable throwable)
        {
          throw throwable;
        }
        i++;
      }
    return (PropertyDescriptor[])descriptorList.toArray();
  }

  /**
   * Writes the six scalar properties in key order, each only when canWrite allows it; the two
   * lists are written every time, even when empty.
   */
  protected void writeValues(IPersistWriter writer)
  {
    if (0 == 0)
    {
      propertyManager.beginWrite(writer);
      boolean secondStyleBit = (writer.getStyle() & 0x2) != 0;
      if (propertyManager.canWrite(writer, PropertyKeys.Attributes))
        writer.writeObject("Attributes", pointAttributes, Type.typeOf(PointAttributes.class));
      if (propertyManager.canWrite(writer, PropertyKeys.ENABLED))
        writer.writeBoolean("Enabled", enabled);
      if (propertyManager.canWrite(writer, PropertyKeys.ALLOW_MULTIPLE))
        writer.writeBoolean("AllowMultiple", allowMultiple);
      if (propertyManager.canWrite(writer, PropertyKeys.SELECT_SERIES))
        writer.writeBoolean("SelectSeries", selectSeries);
      if (propertyManager.canWrite(writer, PropertyKeys.SELECTED_SERIES))
        writer.writeInt("SelectedSeries", selectedSeries);
      if (propertyManager.canWrite(writer, PropertyKeys.SELECTED_POINT))
        writer.writeInt("SelectedPoint", selectedPoint);
      writer.writeCollection("MultipleSelectedPoint", multipleSelectedPoints, Type.typeOf(List.class), Type.typeOf(Int32.class));
      writer.writeCollection("MultipleSelectedSeries", multipleSelectedSeries, Type.typeOf(List.class), Type.typeOf(Int32.class));
    }
  }

  /**
   * In multi mode a new pair is appended once, and a pair with -1 in either index clears both
   * lists. The single selection then moves to the pair unless it already equals it. The result is
   * true only when the single selection moved and the pair was not already listed. Example: list
   * holds (1,4) and single is (0,2); selecting (1,4) sets single to (1,4), fires the event and
   * returns false.
   */
  public boolean selectPoint(int series, int point)
  {
    boolean changed = false;
    boolean alreadySelected = false;
    if (allowMultiple)
      if ((series != -1) && (point != -1))
      {
        for (int i = 0; i < multipleSelectedSeries.getCount().mValue; i++)
          if ((((Integer)multipleSelectedSeries.get(i)).intValue() != series) || (((Integer)multipleSelectedPoints.get(i)).intValue() != point))
            continue;
          else
          {
            alreadySelected = true;
            break;
          }
        if ((!alreadySelected) && (series != -1) && (point != -1))
        {
          multipleSelectedSeries.Add(series);
          multipleSelectedPoints.Add(point);
        }
      }
      else
      {
        multipleSelectedPoints.Clear();
        multipleSelectedSeries.Clear();
      }
    // An unchanged pair only updates the ambient index, fires no event and returns false; passing
    // (-1,-1) after a selection stores -1 in both and notifies.
    if ((selectedPoint == point) && (selectedSeries == series))
    {
      ambient.setActiveIndex(32);
    }
    else
    {
      setSelectedSeries(series);
      setSelectedPoint(point);
      notifySelectionChanged();
      changed = !alreadySelected;
    }
    return changed;
  }

  private boolean isAllowMultipleSet()
  {
    return propertyManager.isSet(PropertyKeys.ALLOW_MULTIPLE);
  }

  private boolean isEnabledSet()
  {
    return propertyManager.isSet(PropertyKeys.ENABLED);
  }

  private boolean isSelectedPointSet()
  {
    return propertyManager.isSet(PropertyKeys.SELECTED_POINT);
  }

  private boolean isSelectedSeriesSet()
  {
    return propertyManager.isSet(PropertyKeys.SELECTED_SERIES);
  }

  private boolean isSelectSeriesSet()
  {
    return propertyManager.isSet(PropertyKeys.SELECT_SERIES);
  }

  /**
   * Returns an empty sequence on every call; descriptors for wrapped data come from
   * getPropertyDescriptors.
   */
  public IIndexableEnumerable_1<PropertyDescriptor> getDescriptors()
  {
    return Enumerables.fromArray(new PropertyDescriptor[0]);
  }

  public void read(IPersistReader reader)
  {
    readValues(reader);
  }

  public void write(IPersistWriter writer)
  {
    writeValues(writer);
  }

  public void onLoad()
  {
    loadProperties();
  }

  public void onSave()
  {
    saveProperties();
  }

  public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs args) { applyPropertyManagerState(args); }

  /**
   * Copies the args into a TraversalState, runs the traversal and copies back only modified and
   * complete; node, level, index and recursive are inputs only.
   */
  public void applyPropertyManagerState(IPropertyManagerContainer.PropertyManagerArgs args)
  {
    SelectionAttributes.TraversalState traversalState = new SelectionAttributes.TraversalState(args.node, args.level, args.index, args.recursive, args.modified, args.complete);
    applyTraversalState(traversalState);
    args.modified = traversalState.firstOutputFlag;
    args.complete = traversalState.secondOutputFlag;
  }

  /**
   * The caller's recursive flag arrives in applyState as implicitOnly.
   */
  public void loadData(ChartItem item, int level, int index, boolean recursive) { restoreState(item, level, index, recursive); }

  public void restoreState(ChartItem item, int level, int index, boolean implicitOnly)
  {
    applyState(item, level, index, implicitOnly);
  }

  public void clearSelection(int selectionType)
  {
  }

  /**
   * Casts obj, so a non-SelectionAttributes argument throws ClassCastException. The lists,
   * pointAttributes, handler, ambient and hit element become shared references, so a list change
   * on either object shows in both. propertyManager keeps this object's own instance and takes
   * obj's state through copyFrom.
   */
  @Override
  public Object _shallowCopyFrom(Object obj)
  {
    super._shallowCopyFrom((SelectionAttributes)obj);
    hitTestElement = ((SelectionAttributes)obj).hitTestElement;
    allowMultiple = ((SelectionAttributes)obj).allowMultiple;
    ambient = ((SelectionAttributes)obj).ambient;
    pointAttributes = ((SelectionAttributes)obj).pointAttributes;
    enabled = ((SelectionAttributes)obj).enabled;
    multipleSelectedPoints = ((SelectionAttributes)obj).multipleSelectedPoints;
    multipleSelectedSeries = ((SelectionAttributes)obj).multipleSelectedSeries;
    selectedPoint = ((SelectionAttributes)obj).selectedPoint;
    selectedSeries = ((SelectionAttributes)obj).selectedSeries;
    selectionChanged = ((SelectionAttributes)obj).selectionChanged;
    selectSeries = ((SelectionAttributes)obj).selectSeries;
    propertyManager.copyFrom(((SelectionAttributes)obj).propertyManager);
    return this;
  }

  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    initializeFields();
  }

  /**
   * Creates a new PropertyManager without the register call the constructor makes.
   */
  public void initializeFields()
  {
    propertyManager = new PropertyManager();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }

  // lock-free update of the handler field by compare-and-exchange
  private void addHandler(EventHandler value)
  {
    // Starts from one read of the field, then loops: it combines the snapshot with value and swaps
    // the result in only if the field still equals the snapshot; if the field changed, it retries
    // with the newer value.
    EventHandler current = selectionChanged;
    java.lang.Object unusedValue = null;
    EventHandler previous;
    do
    {
      previous = current;
      EventHandler combined = (EventHandler)MethodDelegate.Combine(previous, value);
      Interlocked.CompareExchangeArgs exchangeArgs = new Interlocked.CompareExchangeArgs(selectionChanged, combined, previous);
      EventHandler original = (EventHandler)Interlocked.compareExchange(exchangeArgs);
      // The exchange works through exchangeArgs, so its location is written back to the field
      // explicitly.
      selectionChanged = (EventHandler)exchangeArgs.location;
      current = original;
    }
    while (current != previous);
  }

  /**
   * The same retry loop as addHandler, with MethodDelegate.Remove computing the replacement
   * delegate.
   */
  private void removeHandler(EventHandler value)
  {
    EventHandler current = selectionChanged;
    java.lang.Object unusedValue = null;
    EventHandler previous;
    do
    {
      previous = current;
      EventHandler remaining = (EventHandler)MethodDelegate.Remove(previous, value);
      Interlocked.CompareExchangeArgs exchangeArgs = new Interlocked.CompareExchangeArgs(selectionChanged, remaining, previous);
      EventHandler original = (EventHandler)Interlocked.compareExchange(exchangeArgs);
      selectionChanged = (EventHandler)exchangeArgs.location;
      current = original;
    }
    while (current != previous);
  }

  /**
   * The public subscribe and unsubscribe entry points; both go through the compare-and-exchange
   * loops above.
   */
  public void addSelectionChanged(EventHandler value)
  {
    addHandler(value);
  }

  public void removeSelectionChanged(EventHandler value)
  {
    removeHandler(value);
  }

  /**
   * Integer keys into propertyManager, matching the positions in propertyNames; 6 and 7 are the
   * list keys that the constructor passes separately at registration.
   */
  static final class PropertyKeys extends Object
  {
    public static final int Attributes = 0;
    public static final int ENABLED = 1;
    public static final int ALLOW_MULTIPLE = 2;
    public static final int SELECT_SERIES = 3;
    public static final int SELECTED_SERIES = 4;
    public static final int SELECTED_POINT = 5;
    public static final int MULTIPLE_SELECTED_POINT = 6;
    public static final int MULTIPLE_SELECTED_SERIES = 7;

    private PropertyKeys()
    {
    }

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }
  }

  /**
   * The row object from wrapData: values holds the extender data in extender order, followed by
   * the store when it is non-null, and the descriptors from getPropertyDescriptors index into that
   * order.
   */
  public static class SelectionDescriptors extends Object
  {
    private Object[] values = null;
    private int selectedPoint = 0;
    private PropertyDescriptorCollection descriptors = null;

    public SelectionDescriptors(PropertyDescriptor[] arr, int selectedPoint, Object dataStore, Object[] extensions)
    {
      descriptors = new PropertyDescriptorCollection(arr);
      setSelectedPoint(selectedPoint);
      // With a null store, values is the extensions array itself, one slot shorter, so a
      // descriptor indexed at the store slot finds no entry and reads null.
      if (Object.op_Inequality(dataStore, null))
      {
        setValues(new Object[extensions.length + 1]);
        // Extender data fills slots 0 to n-1 and the store takes slot n; for example, two
        // extensions give three slots with the store at index 2.
        java.lang.System.arraycopy(extensions, 0, getValues(), 0, extensions.length);
        getValues()[(getValues().length - 1)] = dataStore;
      }
      else
      {
        setValues(extensions);
      }
    }

    public Object[] getValues()
    {
      return values;
    }

    private void setValues(Object[] values)
    {
      this.values = values;
    }

    public int getSelectedPoint()
    {
      return selectedPoint;
    }

    private void setSelectedPoint(int selectedPoint)
    {
      this.selectedPoint = selectedPoint;
    }

    @Override
    public Object _shallowCopyFrom(Object obj)
    {
      super._shallowCopyFrom((SelectionAttributes.SelectionDescriptors)obj);
      values = ((SelectionAttributes.SelectionDescriptors)obj).values;
      selectedPoint = ((SelectionAttributes.SelectionDescriptors)obj).selectedPoint;
      descriptors = ((SelectionAttributes.SelectionDescriptors)obj).descriptors;
      return this;
    }

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }

    /**
     * Wraps a descriptor together with the slot index it reads from; name and attributes come from
     * the wrapped descriptor.
     */
    public static class SelectionPropertyDescriptor extends DataPropertyDescriptor
    {
      private IDataBoundPropertyDescriptor dataBoundDescriptor = null;
      private int index = 0;
      private PropertyDescriptor descriptor = null;

      public SelectionPropertyDescriptor(PropertyDescriptor descriptor, int index)
      {
        super(descriptor.getName(), descriptor.getAttributeArray());
        this.descriptor = descriptor;
        dataBoundDescriptor = ((descriptor instanceof IDataBoundPropertyDescriptor) ? (IDataBoundPropertyDescriptor)descriptor : null);
        this.index = index;
      }

      /**
       * Returns null for any object that is not a SelectionDescriptors, or whose values array is
       * too short for index. Otherwise the wrapped descriptor reads slot index; for example, index
       * 1 on [d0, d1, store] reads from d1.
       */
      public Object getValue(Object o)
      {
        SelectionAttributes.SelectionDescriptors selectionDescriptors = ((o instanceof SelectionAttributes.SelectionDescriptors) ? (SelectionAttributes.SelectionDescriptors)o : null);
        Object value = null;
        int i = (selectionDescriptors != null) && (selectionDescriptors.getValues().length > index) ? 1 : 0;
        if ((selectionDescriptors != null) && (i != 0))
        {
          Object source = selectionDescriptors.getValues()[index];
          value = descriptor.getValue(source);
        }
        return value;
      }

      @Override
      public String ToString()
      {
        return getDisplayName().mValue;
      }

      @Override
      public Object _shallowCopyFrom(Object obj)
      {
        super._shallowCopyFrom((SelectionAttributes.SelectionDescriptors.SelectionPropertyDescriptor)obj);
        dataBoundDescriptor = ((SelectionAttributes.SelectionDescriptors.SelectionPropertyDescriptor)obj).dataBoundDescriptor;
        index = ((SelectionAttributes.SelectionDescriptors.SelectionPropertyDescriptor)obj).index;
        descriptor = ((SelectionAttributes.SelectionDescriptors.SelectionPropertyDescriptor)obj).descriptor;
        return this;
      }

      public static Assembly GetAssembly()
      {
        return new PelvoRix_WebForms_8();
      }
    }
  }

  /**
   * A mutable carrier between applyPropertyManagerState and applyTraversalState: item, level,
   * index and inputFlag are read, and the two output flags are written back.
   */
  public static class TraversalState
  {
    public DataItem item = null;
    public int level = 0;
    public int index = 0;
    public boolean inputFlag = false;
    public boolean firstOutputFlag = false;
    public boolean secondOutputFlag = false;

    public TraversalState(DataItem item, int level, int index, boolean inputFlag, boolean firstOutputFlag, boolean secondOutputFlag)
    {
      this.item = item;
      this.level = level;
      this.index = index;
      this.inputFlag = inputFlag;
      this.firstOutputFlag = firstOutputFlag;
      this.secondOutputFlag = secondOutputFlag;
    }

    public boolean isFirstOutputFlag()
    {
      return firstOutputFlag;
    }

    public boolean isSecondOutputFlag()
    {
      return secondOutputFlag;
    }
  }
}
