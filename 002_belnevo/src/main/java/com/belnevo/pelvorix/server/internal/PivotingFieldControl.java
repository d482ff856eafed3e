/*
 * Represents one data field as a menu item for either the chart's pivot fields or its group
 * fields, chosen by a flag given at construction. The same flag picks the collection that
 * getFieldCollection reads from the chart's data layout and the logic type that getLogicType
 * returns, so the item and its UI logic work on the same list.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.UI.PivotingContainer;
import com.belnevo.pelvorix.server.internal.Internal.UI.PivotingForm;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DataFieldCollection;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public final class PivotingFieldControl
  extends DataFieldMenuItem
{
  /**
   * True targets the pivot fields and PivotingLogic; false targets the group fields and
   * GroupPivotingLogic.
   */
  private boolean usePivoting = false;
  
  public PivotingFieldControl(DataField dataField, int id, DataFieldMenuItem.ChartContext context, boolean isPivoting)
  {
    super(dataField, id, context);
    this.usePivoting = isPivoting;
  }
  
  @Override
  public boolean getEnabled()
  {
    // The item is enabled only while its field is absent from the selected collection, so a field
    // already pivoted or grouped shows as disabled.
    return !getFieldCollection().contains(super.getDataField());
  }
  
  @Override
  public String getControlTypeName()
  {
    return Type.fromClass(PivotingContainer.class).getTypeName();
  }
  
  private DataFieldCollection getDataFields()
  {
    return super.getChart().getDataSourceSettings().getDataFields();
  }
  
  private int getIndex()
  {
    return getFieldCollection().indexOf(super.getDataField());
  }
  
  @Override
  public Type getLogicType()
  {
    return this.usePivoting ? Type.fromClass(PivotingForm.PivotingLogic.class) : Type.fromClass(PivotingForm.GroupPivotingLogic.class);
  }
  
  public DataFieldCollection getFieldCollection()
  {
    DataFieldCollection collection = null;
    if (this.usePivoting) {
      // The data layout is read from the chart on each call, so the collection follows the chart's
      // current settings.
      collection = super.getChart().getDataSourceSettings().getDataLayout().getPivotFields();
    } else {
      collection = super.getChart().getDataSourceSettings().getDataLayout().getGroupFields();
    }
    return collection;
  }
  
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
  {
    super._shallowCopyFrom((PivotingFieldControl)source);
    // The flag is copied along with the base state, so the copy targets the same collection as the
    // source.
    this.usePivoting = ((PivotingFieldControl)source).usePivoting;
    return this;
  }
  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }
}
