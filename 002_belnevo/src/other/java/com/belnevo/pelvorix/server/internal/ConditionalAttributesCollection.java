/*
 * Keeps an ordered list of ConditionalAttributes entries and answers, for a series and point,
 * which entry's attributes apply. getAttributes finds the first matching entry, raises a point
 * event on the owning chart, and matches again if a handler redirected the lookup. The
 * ShowInLegend flag is held both in a field and in PropertyManager slot 0, so setters, loadState,
 * saveState, reset and tracing all stay in step. invalidate and reset raise and lower a suspend
 * counter, and while that counter is above zero, lookups and legend refreshes are skipped. Inserts
 * and removals send change notices and refresh the legend through update.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IData;
import com.belnevo.pelvorix.server.internal.Internal.ILegendItemCollection;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.Internal.TraceableCollection;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Collections.Generic.ICollection;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.IList;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.MathHelper;

public final class ConditionalAttributesCollection extends PointAttributesAwareCollection implements IConditionalAttributesCollection, ILegendBoxItemCollection, ILegendItemCollection, IRequiresAmbient, IPropertyManagerContainer, ICollection<ConditionalAttributes>, IEnumerable<ConditionalAttributes>, IList<ConditionalAttributes>, com.belnevo.sfxnet.System.Collections.ICollection, com.belnevo.sfxnet.System.Collections.IEnumerable, com.belnevo.sfxnet.System.Collections.IList
{
  /**
   * Backing field for ShowInLegend. The constructor sets it to true, so the false here only holds
   * until then.
   */
  private boolean showInLegend = false;
  /**
   * Nesting depth raised by invalidate and lowered by reset. Any value above zero makes
   * getAttributes return null and makes update do nothing.
   */
  private int suspendCount = 0;
  private PropertyManager propertyManager = new PropertyManager();

  /**
   * Property names registered with each PropertyManager. Index 0 is ShowInLegend, the slot used by
   * every setValue, shouldRead, shouldWrite, resetValue and shouldSerialize call in this class.
   */
  private static String[] propertyNames = null;

  static
  {
    propertyNames = new String[] { "ShowInLegend" };
  }

  public ConditionalAttributesCollection()
  {
    this(null, null);
    // notifyChartChanged does nothing while getOwner returns null.
    notifyChartChanged();
  }

  public ConditionalAttributesCollection(IAmbient parent, PointAttributesCollection owner)
  {
    super(parent, 1052704);
    // Registering the name array gives ShowInLegend slot 0 in this manager.
    propertyManager.registerProperties(propertyNames, new int[0]);
    this.showInLegend = true;
  }

  // Conditions are only evaluated while not suspended and when there is at least one entry
  private boolean hasAttributes()
  {
    return suspendCount == 0 && super.getCount() > 0;
  }

  @Override
  public boolean isLegendReversed()
  {
    return this.showInLegend;
  }

  public boolean getShowInLegend()
  {
    return this.showInLegend;
  }

  public void setShowInLegend(boolean show)
  {
    // The field takes whatever the manager's setValue returns for slot 0, so persistence and
    // tracing see the change. The legend is then invalidated.
    this.showInLegend = ((Boolean)propertyManager.setValue(Boolean.valueOf(show), 0)).booleanValue();
    invalidateLegend();
  }

  @Override
  public void setAmbient(IAmbient ambient)
  {
    super.attachAmbient(ambient);
  }

  @Override
  protected void commitChanges()
  {
    super.commitChanges();
    super.notifyChange(33554432);
  }

  /**
   * Returns a new collection made by the default constructor, with no entries, ShowInLegend true
   * and a suspend count of zero, whatever the state of this instance.
   */
  public IConditionalAttributesCollection copy()
  {
    return new ConditionalAttributesCollection();
  }

  @Override
  protected void insertItem(int index, Object item)
  {
    // Routes generic inserts through insertAttributes, so every insertion also sends the change
    // notice and refreshes the legend. An item that isn't ConditionalAttributes fails the cast.
    insertAttributes(index, (ConditionalAttributes)item);
  }

  public PointAttributes getAttributes(IData data, int series, int point)
  {
    PointAttributes attributes;
    // Returns null while suspended or empty, before any event is raised.
    if (!hasAttributes())
    {
      attributes = null;
    }
    else
    {
      SeriesPointEventArgs args = new SeriesPointEventArgs(series, point);
      // Records in args the index of the first entry whose condition matches the original series
      // and point.
      matchPoint(data, args);
      ((Chart)super.getOwner()).raisePointEvent(args);
      // The event handler may redirect the lookup to another series or point
      if ((series != args.getSeries()) || (point != args.getPoint()))
      {
        // When the point moved, the second lookup uses data.getSeriesEnd of the new point instead
        // of the point itself.
        if (point != args.getPoint())
          args.setPoint(data.getSeriesEnd(args.getPoint()));
        // matchPoint only writes an index when it finds a match, so clearing the index to -1 stops
        // the first match from surviving when nothing matches the new target.
        args.setAttributes(-1);
        matchPoint(data, args);
      }
      int index = args.getAttributes();
      // Bounds the index from the event or matchPoint. With 3 entries, index 1 returns item 1,
      // while -1 or 3 gives null.
      if ((index >= 0) && (index < super.getCount()))
        attributes = (PointAttributes)super.getItem(index);
      else
        attributes = null;
    }
    return attributes;
  }

  private PropertyManager.PropertyState getPersistState()
  {
    return null;
  }

  protected void insertAttributes(int index, ConditionalAttributes attributes)
  {
    super.insertItem(index, attributes);
    super.notifyChange(33554432);
    update();
  }

  @Override
  protected void loadState(IPersistReader reader)
  {
    super.loadState(reader);
    if (0 == 0)
    {
      propertyManager.beginRead(reader);
      int styleFlag = 0;
      if ((reader.getStyle() & 0x2) != 0)
        styleFlag = 1;
      int resetMissing = 0;
      // When style bit 0x1 is clear, a ShowInLegend that is absent from the reader is reset to its
      // default of true instead of being kept.
      if ((reader.getStyle() & 0x1) == 0)
        resetMissing = 1;
      boolean found = false;
      if (propertyManager.shouldRead(reader, 0))
      {
        // The false here is the default carried by the property object. The field only changes
        // when readBoolean reports that the value was found.
        IPersistReader.BooleanProperty property = new IPersistReader.BooleanProperty("ShowInLegend", false);
        found = reader.readBoolean(property);
        if (found)
          this.showInLegend = ((Boolean)propertyManager.setValue(Boolean.valueOf(property.value), 0)).booleanValue();
      }
      // Also covers the case where shouldRead skips the slot, since found then stays false.
      if ((resetMissing != 0) && (!found))
        setDefaultShowInLegend();
    }
  }

  @Override
  protected void resetState()
  {
    super.resetState();
    propertyManager.reset();
  }

  // Stores the index of the first condition that matches the point
  private void matchPoint(IData data, SeriesPointEventArgs args)
  {
    int series = args.getSeries();
    int point = args.getPoint();
    int index = 0;
    try {
      IEnumerator enumerator = ((IEnumerable) this).getEnumerator();
      while (enumerator.moveNext())
      {
        // Entries are tested in list order and the first match wins, so earlier entries take
        // precedence over later ones.
        if (((ConditionalAttributes)enumerator.getCurrent()).matches(data, series, point))
        {
          args.setAttributes(index);
          return;
        }
        index++;
      }
    } catch (Throwable throwable) {
       // Rethrows unchanged, and no index is set when an exception escapes.
       throw throwable;
    }
  }

  public void update()
  {
    // Runs only when not suspended, not empty and the owner's layout has a legend. Otherwise
    // neither notice is sent.
    if (hasAttributes() && (super.getOwner() != null) && (super.getOwner().getLayoutInfo().legend != null))
    {
      if (this.showInLegend)
        invalidateLegend();
      super.notifyChange(268435488);
    }
  }

  @Override
  protected void removeItem(int index)
  {
    super.removeItem(index);
    super.notifyChange(33554432);
    // Removing the last entry sends only the change notice above, with no refresh.
    if (super.getCount() > 0)
      update();
  }

  private void notifyChartChanged()
  {
    if (super.getOwner() != null)
      super.getOwner().notifyChanged();
  }

  private void invalidateLegend()
  {
    super.notifyChange(4128);
  }

  @Override
  protected void clearPropertyManager()
  {
    super.clearPropertyManager();
    propertyManager.clear();
  }

  public void setDefaultShowInLegend()
  {
    // Resets slot 0 through the manager with true as the default, then notifies the owning chart.
    // loadState calls this for a missing value.
    this.showInLegend = ((Boolean)propertyManager.resetValue(0, Boolean.valueOf(true))).booleanValue();
    notifyChartChanged();
  }

  @Override
  protected void traceItem(TraceableCollection.TraceContext context)
  {
    propertyManager.trace(context.trace, context.level, context.index);
    // Children are traced one level deeper, starting at index 0, with copies of the context flags.
    TraceableCollection.TraceContext childContext = new TraceableCollection.TraceContext(context.trace, context.level + 1, 0, context.isAttached, context.hasChanged, context.hasLayout);
    super.traceItem(childContext);
    context.hasChanged = childContext.hasChanged;
    context.hasLayout = childContext.hasLayout;
    // The final flags are true if either this collection's own manager or any child traced a
    // change.
    context.hasChanged = (propertyManager.isChanged() || context.hasChanged);
    context.hasLayout = (propertyManager.isLayoutChanged() || context.hasLayout);
  }

  @Override
  protected void traceChild(ChartItem item, int level, int index, boolean flag)
  {
    propertyManager.trace(item, level, index);
    // Own properties are traced at the given level, and children at level plus one from index 0.
    super.traceChild(item, level + 1, 0, flag);
  }

  public void reset()
  {
    // Floors at zero so extra reset calls cannot drive the count negative. After two invalidate
    // calls and one reset the count is 1, and lookups still return null.
    this.suspendCount = MathHelper.max(0, this.suspendCount - 1);
  }

  @Override
  protected void saveState(IPersistWriter writer)
  {
    super.saveState(writer);
    if (0 == 0)
    {
      propertyManager.beginWrite(writer);
      boolean bool = false;
      if ((writer.getStyle() & 0x2) != 0)
        bool = true;
      // ShowInLegend is written only when the manager decides slot 0 should be written for this
      // writer.
      if (propertyManager.shouldWrite(writer, 0))
        writer.writeBoolean("ShowInLegend", this.showInLegend);
    }
  }

  private boolean shouldSerializeShowInLegend()
  {
    return propertyManager.shouldSerialize(0);
  }

  public void invalidate()
  {
    // Each call must be matched by one reset before conditions are evaluated again.
    this.suspendCount += 1;
  }

  @Override
  public String ToString()
  {
    return "Conditional Attributes";
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
  {
    super._shallowCopyFrom((ConditionalAttributesCollection)source);
    this.showInLegend = ((ConditionalAttributesCollection)source).showInLegend;
    // Copying the suspend count means a copy made while suspended stays suspended.
    this.suspendCount = ((ConditionalAttributesCollection)source).suspendCount;
    this.propertyManager.copyFrom(((ConditionalAttributesCollection)source).propertyManager);
    return this;
  }

  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    // Replaces the property manager with a fresh instance instead of reusing the one from the
    // field initializer.
    createPropertyManager();
  }

  @Override
  public void createPropertyManager()
  {
    this.propertyManager = new PropertyManager();
  }

  static final class Defaults extends com.belnevo.sfxnet.System.Object
  {
    public static final int defaultValue = 0;

    private Defaults()
    {
    }

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }
}
