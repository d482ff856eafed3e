/*
 * Menu item that ties a data field to the chart's sort fields, pairing SortingContainer as the
 * control type with SortingUILogic as its logic.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.UI.SortingContainer;
import com.belnevo.pelvorix.server.internal.Internal.UI.SortingForm;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DataFieldCollection;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public final class SortingFieldControl
  extends DataFieldMenuItem
{
  public SortingFieldControl(DataField dataField, int id, DataFieldMenuItem.ChartContext context)
  {
    super(dataField, id, context);
  }
  
  @Override
  public boolean getEnabled()
  {
    // Enabled only while the field is not already among the sort fields, so a field that is
    // already sorted shows as disabled.
    return !getSortFieldCollection().contains(super.getDataField());
  }
  
  @Override
  public String getControlTypeName()
  {
    return Type.fromClass(SortingContainer.class).getTypeName();
  }
  
  private DataFieldCollection getDataFields()
  {
    return super.getChart().getDataSourceSettings().getDataFields();
  }
  
  private int getIndex()
  {
    return getSortFieldCollection().indexOf(super.getDataField());
  }
  
  @Override
  public Type getLogicType()
  {
    return Type.fromClass(SortingForm.SortingUILogic.class);
  }
  
  private DataFieldCollection getSortFieldCollection()
  {
    // Read from the chart's data layout on every call, so whether the item is enabled follows the
    // current sort list.
    return super.getChart().getDataSourceSettings().getDataLayout().getSortFields();
  }
  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }
}
