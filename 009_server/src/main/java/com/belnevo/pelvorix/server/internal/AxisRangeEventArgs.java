/*
 * Event data for an axis index range. The constructor fixes the axis, its name and the start and
 * end indices, and handlers may rename the axis or mark the event handled. isNameChanged reports
 * whether setAxisName has been called, and copyFrom and reinitializeFields carry these fields
 * through the framework's copy and reset protocol.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

/**
* Event arguments carrying an axis, its name and an index range.
*/ 
public final class AxisRangeEventArgs extends EventArgs
{
  private Int32 startIndex = new Int32(0);

  private Int32 endIndex = new Int32(0);

  private Axis axis = (Axis) null;

  private String axisName = (String) null;

  private Boolean handled = new Boolean(false);

  private Boolean nameChanged = new Boolean(false);

  public Boolean isNameChanged()
  {
    return nameChanged;
  }

  public String getAxisName()
  {
    return axisName;
  }

  public void setAxisName(String pValue)
  {
    axisName = pValue;
    // Any call marks the name changed, even when pValue is null or equals the current name.
    nameChanged = new Boolean(true);
  }

  public Int32 getStartIndex()
  {
    return startIndex;
  }

  public Int32 getEndIndex()
  {
    return endIndex;
  }

  public Boolean isHandled()
  {
    return handled;
  }

  public void setHandled(Boolean pValue)
  {
    // Writes into the existing handled object instead of keeping the caller's reference, so a
    // Boolean returned earlier by isHandled sees the change.
    handled.setBool(pValue);
  }

  public Axis getAxis()
  {
    return axis;
  }

  public AxisRangeEventArgs(String pAxisName, Int32 pStartIndex, Int32 pEndIndex, Axis pAxis)
  {
    super();
    axisName = pAxisName;
    // The indices are copied into this object's own Int32 instances, while axis and axisName keep
    // the caller's references.
    startIndex.assign(pStartIndex);
    endIndex.assign(pEndIndex);
    axis = pAxis;
  }

  @Override
  public Object copyFrom(Object pSource)
  {
    super.copyFrom((AxisRangeEventArgs)pSource);
    startIndex.assign(((AxisRangeEventArgs)pSource).startIndex);
    endIndex.assign(((AxisRangeEventArgs)pSource).endIndex);
    // The source's axis and axisName are shared, while the indices and both flags are copied into
    // this instance's own value objects.
    axis = ((AxisRangeEventArgs)pSource).axis;
    axisName = ((AxisRangeEventArgs)pSource).axisName;
    handled.setBool(((AxisRangeEventArgs)pSource).handled);
    nameChanged.setBool(((AxisRangeEventArgs)pSource).nameChanged);
    return this;
  }

  @Override
  public void reinitializeFields()
  {
    super.reinitializeFields();
    // Fresh value objects replace the index and flag fields, so in-place assignments here no
    // longer reach any object still holding the old ones; axis and axisName are left as they are.
    startIndex = new Int32();
    endIndex = new Int32();
    handled = new Boolean();
    nameChanged = new Boolean();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms();
  }

}
