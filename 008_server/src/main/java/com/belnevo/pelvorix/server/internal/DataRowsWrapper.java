/*
 * Adapts a forward-only DataReader to the DataViewSource contract. Column descriptors come from
 * the reader's schema table, and moveNext advances through the rows. Position, count and
 * data-change events are not tracked: getPosition and getCount report -1, and the handler methods
 * do nothing.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.DataReader;
import com.belnevo.sfxnet.internal.DataRowInfo;
import com.belnevo.sfxnet.internal.InternalDataTable;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

public final class DataRowsWrapper extends com.belnevo.sfxnet.System.Object implements DataViewSource {
   private DataReader source = null;
   private int rowIndex = 0;
   /**
    * Only this constructor sets rowIndex to -1, so the first moveNext brings it to 0; the
    * constructor that takes a reader leaves it at 0.
    */
   public DataRowsWrapper() {
      this.rowIndex = -1;
   }
   public DataRowsWrapper(DataReader source) {
      this.source = source;
   }
   public DataReader getSourceReader() {
      return this.source;
   }
   public void setSource(DataReader value) {
      this.source = value;
   }
   public com.belnevo.sfxnet.System.Object getSource() {
      return (com.belnevo.sfxnet.System.Object)this.source;
   }
   public int getPosition() {
      return -1;
   }
   public void setPosition(int value) {
   }
   public int getCount() {
      return -1;
   }
   public void addDataChanged(MethodWrapper handler) {
   }
   public void removeDataChanged(MethodWrapper handler) {
   }
   public int getFlags() {
      return 1;
   }
   public PropertyDescriptorCollection getDescriptors() {
      int index = 0;
      // Requires a source to be set. Each schema row describes one column and yields an
      // IndexedProperty from its ColumnName and DataType entries, numbered by position, e.g. a
      // schema with Id and Name gives descriptors 0 and 1.
      InternalDataTable table = this.source.getSchemaTable();
      // The array is sized from the schema row count before iterating, so each row fills exactly
      // one slot.
      PropertyDescriptor[] result = new PropertyDescriptor[table.getRows().getCount().mValue];
      try {
         for (Enumerator it = ((Enumerable)table.getRows()).getEnumerator(); it.moveNext().mValue;) {
            DataRowInfo column = (DataRowInfo)it.getCurrent();
            result[index] = (PropertyDescriptor)new IndexedProperty(com.belnevo.sfxnet.System.String.unbox(column.getValue("ColumnName")), index, (Type)column.getValue("DataType"));
            index++;
         }
      }
      finally {
      }
      return new PropertyDescriptorCollection(result);
   }
   public boolean moveNext() {
      // rowIndex is incremented even when read returns false at the end of the data.
      this.rowIndex++;
      return this.source.read();
   }
   @Override
   public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object value) {
      super.assign((DataRowsWrapper)value);
      this.source = ((DataRowsWrapper)value).source;
      this.rowIndex = ((DataRowsWrapper)value).rowIndex;
      return this;
   }
   public static Assembly GetAssembly() {
      return (Assembly)new PelvoRix_WebForms();
   }
}
