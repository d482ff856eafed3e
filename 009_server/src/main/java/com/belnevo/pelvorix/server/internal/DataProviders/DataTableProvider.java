/*
 * Wraps an InternalDataTable as a forward-only row cursor for DataViewSource consumers.
 * setDataSource moves the three table listeners from the old table to the new one, stores the
 * table and resets the cursor. moveNext advances a lazily created row enumerator together with an
 * Int32 position counter that starts at -1, and getCurrent reads the enumerator's current row. Row
 * deletions, row changes and column changes all become one notification that goes to the combined
 * ReflectiveInvoker3 delegate and to each registered MethodWrapper.
 */
package com.belnevo.pelvorix.server.internal.DataProviders;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.DataProviderFlags;
import com.belnevo.pelvorix.server.internal.ChartEventArgs;
import com.belnevo.pelvorix.server.internal.DataViewSource;
import com.belnevo.pelvorix.server.internal.MethodWrapper;
import com.belnevo.pelvorix.server.internal.IndexedItemAccessor;
import com.belnevo.pelvorix.server.internal.ReflectiveInvoker3;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Data.DataColumnChangeEventArgs;
import com.belnevo.sfxnet.System.Data.DataColumnCollection;
import com.belnevo.sfxnet.System.Data.DataRowChangeEventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DataRowChangeHandler;
import com.belnevo.sfxnet.internal.DataColumnChangeHandler;
import com.belnevo.sfxnet.internal.DataRowEnumerator;
import com.belnevo.sfxnet.internal.InternalDataTable;

public final class DataTableProvider extends com.belnevo.sfxnet.System.Object
  implements DataViewSource
{
  /**
   * Each table listener is built with this provider and the name of the public On... method below
   * that it targets; position starts at -1 so the first moveNext lands on row 0.
   */
  public DataTableProvider()
  {
    this.rowDeletedHandler = new DataRowChangeHandler(this, new com.belnevo.sfxnet.System.String("OnRowDeleted"));

    this.columnChangedHandler = new DataColumnChangeHandler(this, new com.belnevo.sfxnet.System.String("OnColumnChanged"));

    this.rowChangedHandler = new DataRowChangeHandler(this, new com.belnevo.sfxnet.System.String("OnRowChanged"));

    this.position.assign(Int32.negate(new Int32(1)));
  }

  /**
   * The default constructor runs first so the three handlers exist before setDataSource attaches
   * them to ds.
   */
  public DataTableProvider(InternalDataTable ds) {
    this();
    setDataSource(ds);
  }

  private void addDataChangedListener(ReflectiveInvoker3 l)
  {
    this.dataChangedHandler = ((ReflectiveInvoker3)ReflectiveInvoker3.combine(this.dataChangedHandler, l));
  }

  private void removeDataChangedListener(ReflectiveInvoker3 l)
  {
    this.dataChangedHandler = ((ReflectiveInvoker3)ReflectiveInvoker3.remove(this.dataChangedHandler, l));
  }

  /**
   * ReflectiveInvoker3 listeners are merged into one combined delegate, while MethodWrapper
   * listeners are kept in a list; fireDataChanged notifies both kinds.
   */
  public void addDataChanged(ReflectiveInvoker3 l)
  {
    this.dataChangedHandler = ((ReflectiveInvoker3)ReflectiveInvoker3.combine(this.dataChangedHandler, l));
  }

  public void removeDataChanged(ReflectiveInvoker3 l)
  {
    this.dataChangedHandler = ((ReflectiveInvoker3)ReflectiveInvoker3.remove(this.dataChangedHandler, l));
  }

  // The 008 core's names: its MethodWrapper listeners, the current row as source, the column descriptors.
  public void addDataChanged(MethodWrapper l) { this.dataChangedWrappers.add(l); }
  public void removeDataChanged(MethodWrapper l) { this.dataChangedWrappers.remove(l); }
  public com.belnevo.sfxnet.System.Object getSource() { return getCurrent(); }
  public PropertyDescriptorCollection getDescriptors() { return GetItemProperties(); }

  public InternalDataTable getDataSource()
  {
    return this.dataSource;
  }

  /**
   * Order matters: rehookDataSource must still see the old table in dataSource to detach from it,
   * so the field is assigned afterwards; resetPosition then drops the old table's enumerator.
   */
  public void setDataSource(InternalDataTable value) {
    rehookDataSource(value);
    this.dataSource = value;
    resetPosition();
  }

  public com.belnevo.sfxnet.System.Object getCurrent()
  {
    // Calling getEnumerator here also creates an enumerator if the table has rows; null comes back
    // only when none exists, as with an empty table.
    if (com.belnevo.sfxnet.System.Object.areNotEqual(getEnumerator(), (DataRowEnumerator)null).mValue) {
      return getEnumerator().getCurrent();
    }

    return (com.belnevo.sfxnet.System.Object)null;
  }

  /**
   * Returns the counter's current value.
   */
  public int getPosition()
  {
    return this.position.mValue;
  }

  public void setPosition(int value) { setPosition(new Int32(value)); }

  /**
   * A negative value is not kept: it becomes -1 and the enumerator is discarded, e.g.
   * setPosition(-5) leaves position at -1. A non-negative value only changes the counter and does
   * not move the enumerator.
   */
  public void setPosition(Int32 value)
  {
    this.position.assign(value);
    if (Int32.lessThan(this.position, new Int32(0)).mValue)
      resetPosition();
  }

  public int getCount()
  {
    // Reads the row count straight from the table, independent of the cursor, so a data source
    // must be set.
    return this.dataSource.getRows().getCount().mValue;
  }

  public int getFlags() {
    // ORs the underlying values of three flags: underlying access, column names and change events.
    return DataProviderFlags.Underlying.or(DataProviderFlags.ColumnNames.mUnderlyingValue, DataProviderFlags.ChangedEvent.mUnderlyingValue).mValue;
  }

  private DataRowEnumerator getEnumerator()
  {
    // The enumerator is created lazily, and only once the table has rows
    if ((com.belnevo.sfxnet.System.Object.areEqual(this.m_enum, (DataRowEnumerator)null).mValue) && (Int32.greaterThan(this.dataSource.getRows().getCount(), new Int32(0)).mValue))
    {
      // The same enumerator is then returned until resetPosition clears it or copyFrom replaces
      // it.
      this.m_enum = this.dataSource.getRows().getEnumerator();
    }

    return this.m_enum;
  }

  private void setEnumerator(DataRowEnumerator value)
  {
    this.m_enum = value;
  }

  /**
   * All three table events produce the same notification with a new default ChartEventArgs, so
   * listeners cannot tell which kind of change happened.
   */
  public void OnRowDeleted(com.belnevo.sfxnet.System.Object sender, DataRowChangeEventArgs e) {
    fireDataChanged(new ChartEventArgs());
  }

  public void OnColumnChanged(com.belnevo.sfxnet.System.Object sender, DataColumnChangeEventArgs e) {
    fireDataChanged(new ChartEventArgs());
  }

  public void OnRowChanged(com.belnevo.sfxnet.System.Object sender, DataRowChangeEventArgs e) {
    fireDataChanged(new ChartEventArgs());
  }

  /**
   * Detaching from the current table first stops a replaced table from still notifying this
   * provider; either side may be null, e.g. setDataSource(null) only detaches.
   */
  private void rehookDataSource(InternalDataTable value)
  {
    if (InternalDataTable.areNotEqual(this.dataSource, (InternalDataTable)null).mValue)
    {
      this.dataSource.removeRowDeleted(this.rowDeletedHandler);
      this.dataSource.removeColumnChanged(this.columnChangedHandler);
      this.dataSource.removeRowChanged(this.rowChangedHandler);
    }
    if (InternalDataTable.areNotEqual(value, (InternalDataTable)null).mValue)
    {
      value.addRowDeleted(this.rowDeletedHandler);
      value.addColumnChanged(this.columnChangedHandler);
      value.addRowChanged(this.rowChangedHandler);
    }
  }

  /**
   * Builds one IndexedItemAccessor per column, paired with its index: three columns give accessors
   * for indexes 0, 1 and 2, and a table with no columns gives an empty collection.
   */
  public PropertyDescriptorCollection GetItemProperties()
  {
    Int32 i = new Int32(0);
    Int32 length = new Int32(0);

    DataColumnCollection columns = this.dataSource.getColumns();
    length.assign(columns.getCount());
    PropertyDescriptor[] props = new PropertyDescriptor[length.mValue];
    for (i = new Int32(0); Int32.lessThan(i, length).mValue; Int32.increment(i)) {
      // i is copied for both arguments because Int32.increment changes i in place; without the
      // copies every accessor would share the moving counter.
      props[i.mValue] = new IndexedItemAccessor(columns.get(i.copy()), i.copy());
    }

    return new PropertyDescriptorCollection(props);
  }

  /**
   * Position advances whenever an enumerator exists, even if its moveNext then returns false: with
   * two rows, calls yield positions 0 and 1, then 2 with false. With no rows, position stays -1.
   */
  public boolean moveNext()
  {
    if (com.belnevo.sfxnet.System.Object.areNotEqual(getEnumerator(), (DataRowEnumerator)null).mValue)
    {
      Int32.increment(this.position);
      return getEnumerator().moveNext().mValue;
    }

    return false;
  }

  private void fireDataChanged(ChartEventArgs ea) {
    if (ReflectiveInvoker3.areNotEqual(this.dataChangedHandler, (ReflectiveInvoker3)null).mValue)
    {
      // The delegate gets this provider as sender and ea as its event data.
      this.dataChangedHandler.invoke(new Object[] { this, ea });
    }
    // Iterating a copy lets a listener add or remove MethodWrapper listeners during its callback
    // without disturbing the loop.
    for (MethodWrapper w : new java.util.ArrayList<MethodWrapper>(this.dataChangedWrappers)) w.invoke(this, ea);
  }

  private void resetPosition() {
    setEnumerator((DataRowEnumerator)null);
    this.position.assign(Int32.negate(new Int32(1)));
  }

  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object p)
  {
    // Table, enumerator and the three handlers are shared by reference with p, position takes p's
    // value, and neither listener set is copied; the copied handlers were built with p as their
    // target.
    super.copyFrom((DataTableProvider)p);
    this.dataSource = ((DataTableProvider)p).dataSource;

    this.position.assign(((DataTableProvider)p).position);
    this.m_enum = ((DataTableProvider)p).m_enum;

    this.rowDeletedHandler = ((DataTableProvider)p).rowDeletedHandler;

    this.columnChangedHandler = ((DataTableProvider)p).columnChangedHandler;

    this.rowChangedHandler = ((DataTableProvider)p).rowChangedHandler;
    return this;
  }

  @Override
  public void resetFields()
  {
    // position gets a new Int32 here rather than going through resetPosition, so the enumerator is
    // left untouched.
    super.resetFields();
    this.position = new Int32();
  }

  public static Assembly GetAssembly()
  {
    // Every call returns a new PelvoRix_WebForms assembly descriptor.
    return new PelvoRix_WebForms();
  }
  private InternalDataTable dataSource = (InternalDataTable)null;
  private final java.util.List<MethodWrapper> dataChangedWrappers = new java.util.ArrayList<MethodWrapper>();
  /**
   * position and m_enum move together: -1 and null mean no row has been read yet.
   */
  private Int32 position = new Int32(0); private DataRowEnumerator m_enum = (DataRowEnumerator)null;
  private DataRowChangeHandler rowDeletedHandler = (DataRowChangeHandler)null;
  private DataColumnChangeHandler columnChangedHandler = (DataColumnChangeHandler)null;
  private DataRowChangeHandler rowChangedHandler = (DataRowChangeHandler)null;
  /**
   * Combined delegate of ReflectiveInvoker3 listeners, null until the first one is added.
   */
  private ReflectiveInvoker3 dataChangedHandler = (ReflectiveInvoker3)null;
}
