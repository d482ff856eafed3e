/*
 * Adapts a DataView to the DataProvider interface by walking its rows with an enumerator taken
 * from the view, and exposes one property descriptor per column of the view's table. setDataView
 * must run before any row or column method, because the default constructor leaves both the view
 * and the enumerator null. The position counter and the enumerator are kept in step: setting the
 * row count back to zero rewinds the enumerator. Objects filled through copyFrom share the view
 * and the enumerator with their source.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.DataProviderFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Data.DataColumnCollection;
import com.belnevo.sfxnet.System.Data.DataView;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Enumerator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class DataViewProvider extends Object
  implements DataProvider, Serializable
{
  private DataView dataView = null;
  /**
   * getRowCount returns this very object, so later assign calls through setRowCount are visible to
   * anyone holding it.
   */
  private Int32 position = new Int32(0);
  private Enumerator iterator = null;
  private static final long serialVersionUID = -271329235L;
  
  public DataViewProvider() {}
  
  public DataViewProvider(DataView dataView)
  {
    setDataView(dataView);
  }
  
  public DataView getDataView()
  {
    return this.dataView;
  }
  
  public void setDataView(DataView dataView)
  {
    this.dataView = dataView;
    this.position = new Int32(0);
    // A new enumerator is taken on each assignment so it starts together with the zeroed position;
    // a null view throws NullPointerException here.
    this.iterator = this.dataView.getEnumerator();
  }
  
  public Object getSource()
  {
    return this.iterator.getCurrent();
  }
  
  public Int32 getRowCount()
  {
    return this.position;
  }
  
  public void setRowCount(Int32 count)
  {
    this.position.assign(count);
    // going back to zero restarts the enumeration
    if (Int32.equal(this.position, new Int32(0)).mValue) {
      this.iterator.reset();
    }
  }
  
  public Int32 getColumnCount()
  {
    return this.dataView.getCount();
  }
  
  public DataProviderFlags.Underlying getFlags()
  {
    return DataProviderFlags.ColumnNames.mUnderlyingValue;
  }
  
  public PropertyDescriptorCollection getPropertyDescriptors()
  {
    Int32 index = new Int32(0);
    Int32 columnCount = new Int32(0);
    DataColumnCollection columns = this.dataView.getTable().getColumns();
    columnCount.assign(columns.getCount());
    // The array is sized from the table's column count: a table with three columns gets
    // descriptors at indexes 0, 1 and 2.
    PropertyDescriptor[] descriptors = new PropertyDescriptor[columnCount.mValue];
    index = new Int32(0);
    while (Int32.lessThan(index, columnCount).mValue)
    {
      // Copies of index are passed so the increment below does not change the values already
      // handed out.
      descriptors[index.mValue] = new ListItemRef(columns.getItem(index.copy()), index.copy());
      Int32.increment(index);
    }
    return new PropertyDescriptorCollection(descriptors);
  }
  
  public Boolean isEmpty()
  {
    return this.iterator.moveNext();
  }
  
  @Override
  public Object copyFrom(Object source)
  {
    super.copyFrom((DataViewProvider)source);
    this.dataView = ((DataViewProvider)source).dataView;
    // The position is copied by value, but the view and the enumerator are shared by reference, so
    // moving one copy also moves the other.
    this.position.assign(((DataViewProvider)source).position);
    this.iterator = ((DataViewProvider)source).iterator;
    return this;
  }
  
  public void clear()
  {
    super.initializeClone();
    reset();
  }
  
  public void reset()
  {
    // Replaces the counter object rather than assigning into it, so an Int32 already returned by
    // getRowCount keeps its old value, and the enumerator is not rewound.
    this.position = new Int32();
  }
  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms();
  }
  
  public void addDataChanged(BoundMethod handler) {}
  
  public void removeDataChanged(BoundMethod handler) {}
  
  private void writeObject(ObjectOutputStream stream)
    throws IOException
  {
    // A leading zero byte precedes the three fields; readObject reads that byte first and then
    // reads the fields in this same order.
    stream.write(0);
    stream.writeObject(this.dataView);
    stream.writeObject(this.position);
    stream.writeObject(this.iterator);
  }
  
  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    int i = stream.readByte();
    reset();
    this.dataView = ((DataView)stream.readObject());
    this.position = ((Int32)stream.readObject());
    this.iterator = ((Enumerator)stream.readObject());
  }
}
