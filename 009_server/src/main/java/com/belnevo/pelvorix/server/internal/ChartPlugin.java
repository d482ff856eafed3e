/*
 * Declares a data-matrix extension that holds a DataValues model and takes index-based commands: a
 * start and end range with a removeOld flag, a whole index array, and single-index select and
 * deselect.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ChartPlugin extends DataMatrix {
  public DataValues getModel();
  public void setModel(DataValues value);
  public void setRange(Int32 start, Int32 end, Boolean removeOld);
  public void applyIndices(Int32 aIndices[]);
  public void selectIndex(Int32 anIndex);
  public void deselectIndex(Int32 anIndex);

  public class AsObject {
    public static Assembly GetAssembly() {
      return new PelvoRix_WebForms();
    }
  }
}
