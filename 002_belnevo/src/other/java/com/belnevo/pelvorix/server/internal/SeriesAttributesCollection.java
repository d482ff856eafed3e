/*
 * Keeps the per-series attribute objects of a chart and keeps their count, order and numbering in
 * step with the chart's data. syncSeries trims or grows the list to the data's series count.
 * removeSeriesAt and compactSeries move entries and renumber them, and sortSeries orders them by
 * reported series number. getLegendItems returns either a filtered pass over the items or, for
 * multi-column layouts, a grouped list with a header wrapper per column. Base-class hooks for
 * insert, remove and index assignment are routed through insertAt, removeItem and placeItem, while
 * loadItem and storeItem address items by a single persisted index.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.ICollectionEditable;
import com.belnevo.pelvorix.server.internal.Internal.IData;
import com.belnevo.pelvorix.server.internal.Internal.ILabelCollection;
import com.belnevo.pelvorix.server.internal.Internal.ILegendItem;
import com.belnevo.pelvorix.server.internal.Internal.ILegendItemCollection;
import com.belnevo.server.internal.Internal.IListPersist;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.ItemComparer;
import com.belnevo.sfxnet.internal.MethodDelegate;

public final class SeriesAttributesCollection extends LabelAwareCollection implements ILegendBoxItemCollection, ICollectionEditable, ILabelCollection, ILegendItemCollection, IListPersist {
  static class SeriesIndexComparer extends com.belnevo.sfxnet.System.Object implements ItemComparer<SeriesAttributes> {
    public SeriesIndexComparer() {
      super();
    }

    /**
     * Orders series by getSeries, ascending. A negative result puts x first; for example, 2
     * against 5 gives -3.
     */
    public int compare(final SeriesAttributes x, final SeriesAttributes y) {
      return (x.getSeries() - y.getSeries());
    }

    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
      return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
    }
  }

  /**
   * Header entry for one column of the multi-column legend. It forwards the collection, visibility
   * and entry checks to the wrapped series, shows displayName as its title, and has no text or
   * style.
   */
  static final class LegendItemWrapper extends com.belnevo.sfxnet.System.Object implements ILegendItem {
    private ILegendItem legendItem = null;

    private String displayName = null;

    public LegendItemWrapper(final ILegendItem legendItem, final String displayName) {
      super();
      this.legendItem = legendItem;
      this.displayName = displayName;
    }

    public ILegendItemCollection getLegendItemCollection() {
      return this.legendItem.getLegendItemCollection();
    }

    public boolean isLegendVisible() {
      return this.legendItem.isLegendVisible();
    }

    public String getLegendText() {
      return null;
    }

    public String getLegendTitle() {
      return this.displayName;
    }

    public LegendBoxItemReference getLegendStyle() {
      return null;
    }

    /**
     * Takes the wrapped series' legend entry, clears its lastUpdate and fillMode, and registers a
     * ResetHotSpot carrying this wrapper's negative index.
     */
    public ElementAttributes createLegendEntry(final ChartRenderer renderer) {
      final ElementAttributes ea = this.legendItem.createLegendEntry(renderer);
      ea.lastUpdate = 0;
      ea.fillMode = 0;
      renderer.graphics.addHotSpot(new ResetHotSpot(null, getIndex()));
      return ea;
    }

    public boolean isEntryVisible(final ElementAttributes legendAttr) {
      return this.legendItem.isEntryVisible(legendAttr);
    }

    public int getIndex() {
      // For wrapped indexes of 0 or more, the result is always negative: 0 becomes -1 and 4
      // becomes -5.
      return -(this.legendItem.getIndex() + 1);
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(final com.belnevo.sfxnet.System.Object obj) {
      super._shallowCopyFrom((LegendItemWrapper)obj);
      this.legendItem = ((LegendItemWrapper)obj).legendItem;
      this.displayName = ((LegendItemWrapper)obj).displayName;
      return this;
    }

    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
      return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
    }
  }

  // Captured state for the legend item filter; the filter method is bound by name.
  public static final class _c__DisplayClass1 extends com.belnevo.sfxnet.System.Object {
    public SeriesAttributesCollection collection = null;

    public boolean convert = false;

    public boolean matchAny = false;

    public boolean GetItems_b__0(final SeriesAttributes series) {
      // When convert is false, every series passes. Otherwise a series passes when it is visible
      // in its pane (or matchAny is set) and, if the collection has labels, its legend title is
      // non-empty. For example, with convert true and matchAny false, a hidden series is rejected.
      return (convert == false) || ((matchAny || series.isVisibleInPane()) && ((collection.hasLabels() == false) || (com.belnevo.sfxnet.System.String.isNullOrEmpty(((ILegendItem)series).getLegendTitle()) == false)));
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(final com.belnevo.sfxnet.System.Object obj) {
      super._shallowCopyFrom((_c__DisplayClass1)obj);
      this.collection = ((_c__DisplayClass1)obj).collection;
      this.convert = ((_c__DisplayClass1)obj).convert;
      this.matchAny = ((_c__DisplayClass1)obj).matchAny;
      return this;
    }

    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
      return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
    }
  }

  public SeriesAttributesCollection() {
    // Passes a null ambient.
    this(null);
  }

  public SeriesAttributesCollection(final IAmbient ambient) {
    super(ambient, true, 1052704);
  }

  public boolean canAddItems() {
    // Items can never be added through the editor, whereas removal depends on the chart's point
    // descriptor.
    return false;
  }

  public boolean canRemoveItems() {
    // Removal is allowed only when none of the masked lastUpdate bits is set and the descriptor
    // lacks flag 65536.
    return (((getAmbient().getPointDescriptor().lastUpdate & 0x40000001) == 0) && (getAmbient().getPointDescriptor().hasFlag(65536) == false));
  }

  private boolean hasLabels() {
    // Labels count as present whenever the label height is non-zero.
    return (((ILabelCollection)this).getLabelHeight() != 0);
  }

  public void syncSeries(final IData data) {
    // A zero series count leaves the list untouched. Otherwise the item count is made equal to the
    // data's series count, and missing items are appended as new SeriesAttributes.
    if (data.getSeries() != 0) {
      final int seriesCount = data.getSeries();
      final int count = getCount();
      int seriesPerPoint = 1;
      if (count > 0) {
        final SeriesAttributes.ValueHolder holder = new SeriesAttributes.ValueHolder(1);
        ((SeriesAttributes)getItem(0)).accumulate(holder);
        seriesPerPoint = holder.value;
      }
      if (seriesCount != count) {
        if (count > seriesCount) {
          for (int index = seriesCount; index < count; index++) {
            // The removal index stays at seriesCount because each removal shifts the next excess
            // item into that slot. For example, count 5 with seriesCount 3 removes at index 3
            // twice.
            removeAt(seriesCount);
          }
        }
        else {
          for (int index = count; index < seriesCount; index++) {
            if (seriesPerPoint > 1) {
              addItem(new SeriesAttributes());
            }
            else {
              addItem(new SeriesAttributes());
            }
          }
        }
      }
    }
  }

  public boolean matchesItem(final int series, final ElementAttributes ea) {
    // Out-of-range series numbers, including negative ones, give false without reading the list.
    return (((series < getCount()) && (series >= 0)) && ((SeriesAttributes)getItem(series)).matchesElement(ea));
  }

  public void beginEdit() {
    // In design mode the random sample data is resized to the current item count. A ScaleInfo
    // layout also re-syncs its series order.
    if (getAmbient().isDesignMode()) {
      ((Chart)getAmbient()).getRandomData().setSeries(getCount());
    }
    if ((getAmbient().getLayoutInfo() != null) && (getAmbient().getLayoutInfo() instanceof ScaleInfo)) {
      ((ScaleInfo)getAmbient().getLayoutInfo()).syncSeriesOrder();
    }
  }

  @Override
  public void layoutLabels() {
    invalidateSeries();
  }

  public boolean buildLegend(final Chart chart, final int series, final HighlightEventArgs2 args) {
    args.setResolver(new SeriesPointHighlightResolver(chart, series, -1));
    return true;
  }

  public IEnumerable<ILegendItem> getLegendItems(boolean reverse, final boolean convert, final boolean matchAny) {
    final _c__DisplayClass1 closure = new _c__DisplayClass1();
    closure.convert = convert;
    closure.matchAny = matchAny;
    closure.collection = this;
    // With convert set, stacking or an enabled layout flips the requested order.
    if (convert && ((getAmbient().getPointDescriptor().stacked != 0) || getAmbient().getLayoutInfo().enabled)) {
      reverse = !reverse;
    }
    // A startIndex above 1 selects the grouped layout, with legendWidth columns. Each column
    // contributes a header wrapper named after its primary field, then the items at index +
    // dataSet * legendWidth. For example, width 3 with 3 data sets gives column 1 a header
    // followed by items 1, 4 and 7.
    final int legendWidth = getAmbient().getLayoutInfo().startIndex;
    final boolean complexLegend = (legendWidth > 1);
    IEnumerable<ILegendItem> items = null;
    if (complexLegend && convert) {
      final List<ILegendItem> newItems = new List<ILegendItem>((getItems().getCount() + legendWidth));
      int seriesSlot = 0;
      int securitiesIndex = 0;
      int dataSetIndex = 0;
      int dataSetStep = 1;
      int dataSetLimit = legendWidth - 1;
      // Reversed order walks the columns from legendWidth-1 down to 0 and each column's data sets
      // from last to first. The loop tests multiply by the step, so a single condition serves both
      // directions.
      if (reverse) {
        securitiesIndex = legendWidth - 1;
        dataSetIndex = 0;
        dataSetStep = -1;
        dataSetLimit = 0;
      }
      for (int index = securitiesIndex; (dataSetStep * index) <= (dataSetStep * dataSetLimit); index += dataSetStep) {
        final SeriesAttributes attributes = (SeriesAttributes)getItems().getItem(index);
        // A hidden column is skipped entirely, header and data, unless matchAny is set.
        if (matchAny || attributes.isVisibleInPane()) {
          newItems.addItem(new LegendItemWrapper(attributes, attributes.getBindings().getPrimaryField().getDisplayName()));
          final SeriesAttributes.ValueHolder holder = new SeriesAttributes.ValueHolder(0);
          attributes.accumulate(holder);
          final int seriesCount = holder.value;
          int dataIndex = 0;
          int dataLimit = seriesCount - 1;
          if (reverse) {
            dataIndex = seriesCount - 1;
            dataLimit = 0;
          }
          for (int dataSet = dataIndex; (dataSetStep * dataSet) <= (dataSetStep * dataLimit); dataSet += dataSetStep) {
            final SeriesAttributes dataAttr = (SeriesAttributes)getItems().getItem(index + (dataSet * legendWidth));
            newItems.addItem(dataAttr);
          }
        }
      }
      items = (IEnumerable<ILegendItem>)newItems;
    }
    else {
      // In all other cases each item goes through the closure's predicate, in reverse order when
      // requested.
      items = (IEnumerable<ILegendItem>)Utils.whereWithPredicate(getItems(), reverse, new MethodDelegate(closure, "GetItems_b__0"));
    }
    return items;
  }

  public Size measureLabels(final ILegendItemCollection.LegendMeasureArgs args) {
    // args.size is cleared to empty. The measured size is only returned, not stored back into
    // args.size.
    args.size.assign(Size.Empty);
    final Size maxSize = new Size();
    // With labels, the label collection does the measuring and its clipText result becomes
    // args.visible. Without labels, the size is that of the LegMask.Series format filled with the
    // item count, rounded up.
    if (hasLabels()) {
      final ILabelCollection.LabelMeasureArgs args2 = new ILabelCollection.LabelMeasureArgs(args.graphics, args.font, true, args.visible);
      final Size size = ((ILabelCollection)this).measureLabels(args2).toSize();
      args.visible = args2.clipText;
      maxSize.assign(size);
    }
    else {
      args.visible = true;
      final String format = getAmbient().getStringFromTable("LegMask.Series");
      final String text = com.belnevo.sfxnet.System.String.format(getAmbient().getCulture(), format, new com.belnevo.sfxnet.System.Object[] { Int32.box(getCount()) });
      maxSize.assign(args.graphics.measureString(text, args.font, 0, false).toCeilingSize());
    }
    return maxSize;
  }

  public void resetItems() {
    // Calls resetBindings on every series in the collection.
    final IEnumerator enumerator = ((IEnumerable)this).getEnumerator();
    while (enumerator.moveNext()) {
      ((SeriesAttributes)enumerator.getCurrent()).resetBindings();
    }
  }

  public void invalidateSeries() {
    // Runs allMatch with mask 33 over every series, then resets the base measurements;
    // layoutLabels routes here.
    allMatch(33);
    super.resetMeasurements();
  }

  /**
   * Moves each series with a primary or secondary field up to just after the previous such series,
   * keeping their relative order. Series with null bindings are skipped. Because lastSecondary
   * starts at 0, position 0 is treated as already filled: a bound series at index 2 after an
   * unbound index 1 moves to index 1.
   */
  public void compactSeries() {
    int lastSecondary = 0;
    for (int index = 0; index < getCount(); index++) {
      final SeriesAttributes series = (SeriesAttributes)getItem(index);
      if (series.getBindings() != null) {
        if ((series.getBindings().getPrimaryField() != null) || (series.getBindings().getSecondaryField() != null)) {
          if ((lastSecondary + 1) < index) {
            removeAt(index);
            placeAt((lastSecondary + 1), series);
            lastSecondary = lastSecondary + 1;
          }
          else {
            lastSecondary = index;
          }
        }
      }
    }
  }

  // Counts the leading series only; stops at the first one that does not match.
  public int countActive() {
    int activeCount = 0;
    final IEnumerator enumerator = ((IEnumerable)this).getEnumerator();
    // For example, results of true, true, false, true give 2.
    while (enumerator.moveNext() && ((SeriesAttributes)enumerator.getCurrent()).hasMultipleStackSlots()) {
      activeCount++;
    }
    return activeCount;
  }

  @Override
  public boolean Equals(final com.belnevo.sfxnet.System.Object obj) {
    // Equality depends only on the runtime type, so any two collections of this class compare
    // equal whatever they contain. GetHashCode hashes the type to stay consistent with this.
    return (super.GetType().isSameType(obj.GetType()));
  }

  @Override
  public int GetHashCode() {
    return super.GetType().GetHashCode();
  }

  public SeriesAttributes getSeriesAt(final int index) {
    SeriesAttributes series = null;
    // An index at or past the end gives null. A negative index is passed on to getItem.
    if (index < getCount()) {
      series = (SeriesAttributes)getItem(index);
    }
    return series;
  }

  protected void insertAt(final int index, final SeriesAttributes target) {
    // Inserts through the base and then invalidates with flag 128, as removeItem and sortSeries
    // also do.
    super.insertItem(index, target);
    super.invalidate(128);
  }

  protected void placeItem(final SeriesAttributes target, final int index) {
    int placeAt = index;
    // An index of -1 means the end of the list, i.e. the current count. A non-null target resyncs
    // its flags after being placed.
    if (placeAt == -1) {
      placeAt = getCount();
    }
    super.assignIndex(target, placeAt);
    if (target != null) {
      target.syncFlags();
    }
  }

  public boolean allMatch(final int mask) {
    int counted = 0;
    final com.belnevo.sfxnet.System.Collections.IEnumerator enumerator = ((com.belnevo.sfxnet.System.Collections.IEnumerable)this).getObjectEnumerator();
    while (enumerator.moveNext()) {
      final SeriesAttributes series = (SeriesAttributes)enumerator.getCurrentObject();
      // A null entry counts as a match, so an empty collection returns true. Otherwise the result
      // is true only when every item counted.
      if ((series == null) || series.matches(mask)) {
        counted++;
      }
    }
    return (counted == getCount());
  }

  @Override
  protected void removeItem(final int index) {
    super.removeItem(index);
    super.invalidate(128);
  }

  public void removeSeriesAt(final int index) {
    // Captures the removed item's original position before removing it, then renumbers the rest.
    // Original positions at or above that value, and series numbers at or above the removed index,
    // each drop by one. For example, removing index 1 with original position 3 turns positions 3
    // and 4 into 2 and 3.
    final SeriesAttributes removing = (SeriesAttributes)getItem(index);
    final int seriesIndex = removing.getOriginalPosition();
    final int seriesCount = getCount();
    removeAt(index);
    final IEnumerator enumerator = ((IEnumerable)this).getEnumerator();
    while (enumerator.moveNext()) {
      final SeriesAttributes series = (SeriesAttributes)enumerator.getCurrent();
      if (series.getOriginalPosition() >= seriesIndex) {
        series.setOriginalPosition((series.getOriginalPosition() - 1));
      }
      if (series.getSeries() >= index) {
        series.setSeries((series.getSeries() - 1));
      }
    }
  }

  public void sortSeries() {
    ((List<SeriesAttributes>)getItems()).sort(new SeriesIndexComparer());
    super.invalidate(128);
  }

  public void describeIndex(final IListPersist.PersistGetArgs args) {
    // Items are persisted under a single key, their current position. A null item leaves the index
    // at 0.
    args.indexes = new int[1];
    args.key = args.item;
    if (com.belnevo.sfxnet.System.Object.op_Inequality(args.item, null)) {
      args.indexes[0] = super.indexOf(((SeriesAttributes)args.item));
    }
  }

  public int describePersistence(final IListPersist.PersistNamesArgs args) {
    // Declares one persisted key, named index.
    args.names = new String[] { "index" };
    return 1;
  }

  public com.belnevo.sfxnet.System.Object loadItem(final int[] indexes) {
    final int seriesIndex = indexes[0];
    // Grows the list with new SeriesAttributes until the index exists, then returns that item. For
    // example, index 4 on a 2-item list appends three items.
    while (seriesIndex >= getCount()) {
      addItem(new SeriesAttributes());
    }
    return (com.belnevo.sfxnet.System.Object)getItem(indexes[0]);
  }

  public void storeItem(final int[] indexes, final com.belnevo.sfxnet.System.Object value) {
    final int seriesIndex = indexes[0];
    // An index past the end appends the value once without padding, so index 5 on a 2-item list
    // lands at position 2. Otherwise the item at that index is replaced.
    if (seriesIndex >= getCount()) {
      addItem(((SeriesAttributes)value));
    }
    else {
      replaceItem(seriesIndex, ((SeriesAttributes)value));
    }
  }

  @Override
  public String ToString() {
    return "Series Attributes";
  }

  public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
    return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
  }

  /**
   * The base-class index hook goes through placeItem, so -1 maps to the end and flags are
   * resynced.
   */
  @Override
  protected void assignIndex(final Object target, final int index) {
    placeItem(((SeriesAttributes)target), index);
  }

  /**
   * The base-class insert hook goes through insertAt, so every insert invalidates the collection.
   */
  @Override
  protected void insertItem(final int index, final Object value) {
    insertAt(index, (SeriesAttributes)value);
  }
}
