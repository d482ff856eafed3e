package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * What a click on a custom grid line highlights: the values on the line's side of its axis (the
 * line's highlight condition), the series its highlight names, and the line itself, while other
 * custom grid lines on the pane are dimmed.
 */
public class GridLineStyleInfo extends AxisValueFilter
{
  private CustomGridLine gridLine = null;

  public GridLineStyleInfo(Chart chart, CustomGridLine gridLine)
  {
    super(chart, gridLine.getAxis(), gridLine.getValue(), gridLine.getHighlight().getCondition(), false);
    this.gridLine = gridLine;
  }

  @Override
  protected int getSeries()
  {
    return this.gridLine.getHighlight().getSeries();
  }

  /** Kind 8 is a custom grid line: this one is highlighted (1); the others go by the axis filter. */
  @Override
  public int classify(int kind, Object eo)
  {
    if ((kind == 8) && (eo == this.gridLine)) {
      return 1;
    }
    return super.classify(kind, eo);
  }

  @Override
  public Object assignFrom(Object eo)
  {
    super.assignFrom(eo);
    this.gridLine = ((GridLineStyleInfo)eo).gridLine;
    return this;
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms();
  }
}
