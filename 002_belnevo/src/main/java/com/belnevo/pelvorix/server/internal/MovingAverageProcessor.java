/*
 * Computes a moving average for a series study, driven by one integer setting, the period. The
 * period is kept in a plain field, while a PropertyManager tracks its persistence and change
 * state. loadState and saveState handle the key "Period" after the base class. The batch and
 * restore hooks forward to the store around the base calls.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ChartItem;

public class MovingAverageProcessor extends StudyProcessorBase implements IPropertyManagerContainer
{
  private int period = 0;
  /**
   * Registered with the store in each constructor; position 0 is "Period", the index loadState
   * passes to canRead.
   */
  private static String propertyNames[] = null;
  static
  {
    String[] names = { "Period" };

    propertyNames = names;
  }

  private PropertyManager propertyStore = new PropertyManager();

  public MovingAverageProcessor(SeriesStudy study)
  {
    super(study);

    String[] names = propertyNames;
    int[] indexes = new int[1];
    propertyStore.registerProperties(names, indexes);
  }

  public int getPeriod()
  {
    return period;
  }

  public void setPeriod(int value)
  {
    period = value;
  }

  @Override
  public void applyStudy(SeriesStudy study)
  {
    double refValue = 0.0D;

    // Hands the source values and points, the target and own series indexes, a true flag, the
    // current period and a zero reference value to the shared moving-average routine.
    SeriesStatistics.computeMovingAverage(study.getCalculatorData().getSourceData().getValues(), study.getTargetSeries().getSeriesIndex(), study.getSeriesIndex(), study.getCalculatorData().getSourceData().getPoints(), true, getPeriod(), refValue);
  }

  private PropertyManager.PropertyState getPropertyState()
  {
    return null;
  }

  @Override
  protected void loadState(IPersistReader reader)
  {
    super.loadState(reader);

    if (0 == 0)
    {
      propertyStore.beginRead(reader);
      boolean basese = (reader.getStyle() & 0x2) != 0;
      // With style bit 0x1 clear, a missing Period resets the period to 0; for example style 0
      // without the key gives 0, while style 1 keeps the current value.
      boolean set = (reader.getStyle() & 0x1) == 0;
      boolean found = false;

      if (propertyStore.canRead(reader, 0))
      {
        IPersistReader.IntProperty property = new IPersistReader.IntProperty("Period", 0);
        found = reader.read(property);

        if (found)
          setPeriod(property.value);
      }

      if ((set) && (!found))
        setPeriod(0);
    }
  }

  @Override
  protected void beginBatch()
  {
    super.beginBatch();
    propertyStore.beginUpdate();
  }

  @Override
  protected void endBatch()
  {
    super.endBatch();
    propertyStore.endUpdate();
  }

  @Override
  protected void restoreState(StudyProcessorBase.PersistState state)
  {
    // The store restores at the caller's level and index, and the base class one level deeper at
    // index 0 through a separate state object.
    propertyStore.restore(state.target, state.level, state.index);
    StudyProcessorBase.PersistState baseState = new StudyProcessorBase.PersistState(state.target, state.level + 1, 0, state.firstPass, state.needsRefresh, state.needsLayout);
    super.restoreState(baseState);

    state.needsRefresh = baseState.needsRefresh;
    state.needsLayout = baseState.needsLayout;
    // Base flags are copied back, then ORed with the store's: base needsRefresh false plus store
    // isRefreshNeeded true gives true.
    state.needsRefresh = (propertyStore.isRefreshNeeded()) || (state.needsRefresh);
    state.needsLayout = (propertyStore.isLayoutNeeded()) || (state.needsLayout);
  }

  @Override
  protected void restoreItem(ChartItem target, int level, int index, boolean firstPass)
  {
    propertyStore.restore(target, level, index);
    super.restoreItem(target, level + 1, 0, firstPass);
  }

  @Override
  protected void saveState(IPersistWriter writer)
  {
    super.saveState(writer);

    if (0 == 0)
    {
      propertyStore.save(writer);
      boolean basese = (writer.getStyle() & 0x2) != 0;

      writer.write("Period", getPeriod());
    }
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms_8();
  }

  static final class MovingAverageDefaults extends com.belnevo.sfxnet.System.Object
  {
    public static final int DEFAULT_VALUE = 0;

    public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_8();
    }

    private MovingAverageDefaults() {
    }
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj) {
    // Throws ClassCastException for any other type; the store is filled through copyFrom rather
    // than by taking the other's reference.
    super._shallowCopyFrom((MovingAverageProcessor)obj);
    period = ((MovingAverageProcessor)obj).period;
    propertyStore.copyFrom(((MovingAverageProcessor)obj).propertyStore);
    return this;
  }

  @Override
  public void _initializeValueTypeFields() {
    super._initializeValueTypeFields();
    resetPropertyManager();
  }

  @Override
  public void resetPropertyManager() {
    // Installs a new PropertyManager; whatever the previous one held is not carried over.
    propertyStore = new PropertyManager();
  }
}
