/*
 * Specializes the axis highlight for one custom grid line. The constructor passes the line's axis,
 * value and highlight condition to the base with value matching off, and getSeries binds the
 * resolver to the line's series reference. getFlagsFor answers the grid line itself with 1 and
 * other grid lines with 2. On a horizontal axis without X data, it compares point indexes in place
 * of data values for series positions, and it sends every other case to the base.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.IHighlightResolver;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class GridLineHighlightResolver extends com.belnevo.pelvorix.server.internal.AxisHighlightResolver2 implements IHighlightResolver {
  private com.belnevo.pelvorix.server.internal.CustomGridLine gridLine = null;

  public GridLineHighlightResolver(Chart paramChart, CustomGridLine paramCustomGridLine) {
    super(paramChart, paramCustomGridLine.getAxis(), paramCustomGridLine.getValue(), paramCustomGridLine.getHighlight().getCondition(), false);
    this.gridLine = paramCustomGridLine;
  }

  @Override
  protected int getSeries() {
    return this.gridLine.getSeriesReference().getSeriesIndex();
  }

  @Override
  public HighlightEventArgs getBounds() {
    return new HighlightEventArgs(this.gridLine);
  }

  @Override
  public int getFlagsFor(int paramInt, com.belnevo.sfxnet.System.Object paramObject) {
    int i = 0;
    if (paramInt == 8)
      i = com.belnevo.sfxnet.System.Object.op_Equality(paramObject, this.gridLine) ? 1 : 2;
    else if ((paramInt == 2) && (!this.gridLine.getAxis().isVerticalAxis()) && (!((Chart) this.gridLine.getOwner()).getDataValues().getXValues().hasData())) {
      if (this.gridLine.getHighlight().getCondition() == 0)
        i = 0;
      else {
        HighlightPosition localHighlightPosition = (HighlightPosition) paramObject;
        boolean bool = false;
        if (this.gridLine.getHighlight().getCondition() == 1)
          bool = localHighlightPosition.getPoint() >= this.gridLine.getValue() - 1.0D;
        else if (this.gridLine.getHighlight().getCondition() == 2)
          bool = localHighlightPosition.getPoint() < this.gridLine.getValue() - 1.0D;
        if (this.inverted)
          bool = !bool;
        i = bool ? 1 : 2;
      }
    } else {
      i = super.getFlagsFor(paramInt, paramObject);
    }
    return i;
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject) {
    super._shallowCopyFrom((GridLineHighlightResolver) paramObject);
    this.gridLine = ((GridLineHighlightResolver) paramObject).gridLine;
    return this;
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms_8();
  }
}
