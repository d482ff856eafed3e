/*
 * Property descriptor for one column of a data row. It takes its name from the DataColumn, reports
 * the column's data type as the property type, and reads values from a DataRowInfo at a fixed item
 * index given at construction.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.DataColumn;
import com.belnevo.sfxnet.internal.DataRowInfo;

public final class ItemWrapper extends ChartPropertyDescriptor {
   private DataColumn source = null;
   /**
    * Position used by getValue; it is not checked against the row's item count here.
    */
   private int itemIndex = 0;
   public ItemWrapper(DataColumn source, int itemIndex) {
      // Dereferences source immediately, so a null column throws before any field is set.
      super(source.getColumnName());
      this.source = source;
      this.itemIndex = itemIndex;
   }
   @Override
   public Type getPropertyType() {
      return this.source.getDataType();
   }
   @Override
   public com.belnevo.sfxnet.System.Object getValue(com.belnevo.sfxnet.System.Object component) {
      // component must be a DataRowInfo. The value is read by itemIndex, not by column name.
      return ((DataRowInfo)component).getItemObject(this.itemIndex);
   }
   @Override
   public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object value) {
      super.assign((ItemWrapper)value);
      this.source = ((ItemWrapper)value).source;
      this.itemIndex = ((ItemWrapper)value).itemIndex;
      return this;
   }
   public static Assembly GetAssembly() {
      return (Assembly)new PelvoRix_WebForms();
   }
}
