/*
 * Exposes a DataReader as a DataColumnSource whose item properties are the reader's columns.
 * GetItemProperties reads the schema table and builds one IndexedField per schema row from its
 * ColumnName and DataType. moveNext advances the reader, and getCurrent returns the reader itself
 * rather than a row, so callers read values from the reader after each moveNext. Position and
 * count are not reported: getPosition and getCount return -1, setPosition ignores its value, and
 * data-change listeners are not stored.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.DataProviderFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.DataReader;
import com.belnevo.sfxnet.internal.gj;
import com.belnevo.sfxnet.internal.DataRowInfo;
import com.belnevo.sfxnet.internal.InternalDataTable;
import com.belnevo.sfxnet.internal.ll;

final public class DataColumnEnumerator extends Object  implements DataColumnSource
{
 private DataReader source = (DataReader)null;
 public DataColumnEnumerator()
 {
  super();
  // Only this constructor starts position at -1; the constructor that takes a reader leaves the
  // field at its initial 0.
  position.assign(Int32.opUnaryNegation(new Int32(1)));
 }

 public DataColumnEnumerator(DataReader source)
 {
  super();
  this.source = source;
 }

 public DataReader getSource ()  {return this.source; }
 public void setSource (DataReader value)  {this.source = value; }

 public Object getCurrent()
 {
  return (Object)source;
 }

 /**
  * moveNext and copyFrom update this field, but callers never see it, because getPosition returns
  * -1 regardless.
  */
 private Int32 position = new Int32(0);

 public Int32 getPosition()
 {
  return Int32.opUnaryNegation(new Int32(1));
 }

 public void setPosition(Int32 value)
 {
 }

 public Int32 getCount()
 {
  return Int32.opUnaryNegation(new Int32(1));
 }

 public DataProviderFlags.Underlying getFlags()
 {
  return DataProviderFlags.ColumnNames.mUnderlyingValue;
 }

 public void addDataChanged(ReflectiveInvoker3 listener)
 {
 }

 public void removeDataChanged(ReflectiveInvoker3 listener)
 {
 }

 // One descriptor per column, built from each column's name and data type.
 public PropertyDescriptorCollection GetItemProperties()
 {

  Int32 index = new Int32(0);
  // source must be set before this call. Each schema row describes one column, so the result array
  // is sized to the row count.
  InternalDataTable table = source.getSchemaTable();
  PropertyDescriptor[] result = new PropertyDescriptor[table.getRows().getCount().mValue];

  try
  {
   for (gj iter = table.getRows().getEnumerator();
        Boolean.equal(iter.cD(), new Boolean(true)).mValue; )
   {
    DataRowInfo row = (DataRowInfo)iter.cF();
    result[index.mValue] = new IndexedField((String) row.getValue("ColumnName"), index.copy(), (Type)row.getValue("DataType"));
    Int32.at(index);
   }
  }
  catch(Throwable throwable)
  {
   throw throwable;
  }
  return new PropertyDescriptorCollection(result);
 }

 public Boolean moveNext()
 {
  Int32.at(position);
  // The result is source.read() wrapped in a Boolean, and position is updated before the read
  // whether or not the read succeeds.
  return new Boolean(source.read());
 }
 @Override
 public Object  copyFrom(Object source)
 {
  super.copyFrom((DataColumnEnumerator)source);
  // The copy shares the source's reader, while position is copied by value with assign.
  this.source  = (DataReader)((DataColumnEnumerator)source).source;
  this.position.assign(((DataColumnEnumerator)source).position);
  return this;
 }
 @Override
 public void reinitializeFields()
 {
  super.reinitializeFields();
  position = new Int32();
 }
 public static Assembly GetAssembly() { return new PelvoRix_WebForms(); }
}
