/*
 * Decides how chart elements react to a highlight tied to one value on one axis. getStateFor
 * classifies a request kind and, for axis-value kinds, fills the AxisValueTarget it is given;
 * getFlagsFor returns 0, 1 or 2 for each candidate element. The constructor stores the chart,
 * axis, threshold, a comparison condition and a value-match flag, and caches the axis's pane so
 * that series on other panes can be skipped. For series positions, getFlagsFor picks X or Y data
 * by the axis orientation and calls compareValue to see whether the point's value lies past the
 * threshold. Subclasses can limit matching to one series by overriding getSeries.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.IHighlightResolver;
import com.belnevo.pelvorix.server.internal.Internal.IDataElement;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class AxisHighlightResolver2 extends com.belnevo.sfxnet.System.Object implements IHighlightResolver {
  private Axis axis = null;
  private Chart chart = null;
  /**
   * When true, compareValue swaps conditions 1 and 2 before comparing. GridLineHighlightResolver
   * flips its own point test with it, and Equals takes it into account.
   */
  protected boolean inverted = false;
  private Pane pane = null;
  private boolean valueMatch = false;
  /**
   * 0 turns the value test off in getFlagsFor; compareValue treats 1 as "below the threshold" and
   * any other value as "above".
   */
  private int condition = 0;
  private double value = 0.0D;

  public AxisHighlightResolver2(Chart paramChart, Axis paramAxis, double paramDouble, int paramInt, boolean paramBoolean) {
    this.chart = paramChart;
    this.axis = paramAxis;
    this.value = paramDouble;
    this.condition = paramInt;
    this.valueMatch = paramBoolean;
    // Captured once here; getFlagsFor drops series on another pane (result 0) only when this is
    // non-null.
    this.pane = this.axis.getPane();
  }

  /**
   * -1 means the resolver is not bound to one series; GridLineHighlightResolver returns its line's
   * series index instead.
   */
  protected int getSeries() {
    return -1;
  }

  public int getStateFor(int paramInt, com.belnevo.sfxnet.System.Object paramObject) {
    switch (paramInt) {
      case 0:
        // Kind 0 gives 6 when there is no condition or the resolver is bound to a series;
        // otherwise it breaks to 1.
        if ((this.condition != 0) && (getSeries() < 0))
          break;
        return 6;
      case 2:
        if (this.condition == 0)
          break;
        return 6;
      case 4:
        // Kind 4 falls through to kind 3 only when valueMatch is set; otherwise it returns 1.
        if (!this.valueMatch)
          break;
      case 3:
        // For kinds 3 and 4 the object must be an AxisValueTarget, and it receives this axis and
        // threshold value.
        AxisValueTarget localAxisValueTarget = (AxisValueTarget) paramObject;
        localAxisValueTarget.setAxis(this.axis);
        localAxisValueTarget.setValue(this.value);
        return 2;
    }


    return 1;
  }

  public HighlightEventArgs getBounds() {
    return new HighlightEventArgs(this.axis);
  }

  public boolean isReady() {
    return false;
  }

  // Returns 2 when the value lies past the threshold in the direction given by the (possibly inverted) condition.
  protected int compareValue(double paramDouble) {
    int i = this.condition;
    if (this.inverted)
      i = invertCondition(i);
    // Example with threshold 10: condition 1 gives 2 for 5 and 1 for 12, and condition 2 gives the
    // reverse; a value equal to 10 gives 1 either way.
    if (i == 1) {
      if (paramDouble < this.value)
        {
          return 2;
        }
    } else if (paramDouble > this.value) {
      return 2;
    }


    return 1;
  }

  @Override
  public boolean Equals(com.belnevo.sfxnet.System.Object paramObject) {
    AxisHighlightResolver2 localAxisHighlightResolver2 = paramObject instanceof AxisHighlightResolver2 ? (AxisHighlightResolver2) paramObject : null;
    // Matches on axis identity, threshold and the inverted flag only, with condition and
    // valueMatch not compared; GetHashCode uses only the axis, so equal resolvers hash alike.
    return (localAxisHighlightResolver2 != null) && (this.axis == localAxisHighlightResolver2.axis) && (this.value == localAxisHighlightResolver2.value) && (this.inverted == localAxisHighlightResolver2.inverted);
  }

  @Override
  public int GetHashCode() {
    return java.lang.System.identityHashCode(this.axis);
  }

  public int getFlagsFor(int paramInt, com.belnevo.sfxnet.System.Object paramObject) {
    Axis localAxis = null;
    switch (paramInt) {
      case 0:
      case 2:
        HighlightPosition localHighlightPosition = (HighlightPosition) paramObject;
        int k = localHighlightPosition.getSeries();
        // A position with no series (negative index) is left untouched.
        if (k < 0)
          return 0;
        // A series-bound resolver marks every other series with 2.
        if ((getSeries() >= 0) && (k != getSeries())) {
          return 2;
        }
        SeriesAttributes localSeriesAttributes = (SeriesAttributes) this.chart.getSeriesList().getItem(localHighlightPosition.getSeries());
        if ((this.pane != null) && (this.pane != localSeriesAttributes.getPane())) {
          return 0;
        }
        DoubleData localIDataElement = null;
        // Orientation decides which of the series' axes must be this axis and which data (Y or X)
        // feeds the threshold test.
        if (this.axis.isVerticalAxis()) {
          localAxis = localSeriesAttributes.getAxisY();
          localIDataElement = this.chart.getDataValues().getYValues();
        } else {
          localAxis = localSeriesAttributes.getAxisX();
          localIDataElement = this.chart.getDataValues().getXValues();
        }
        if (localAxis != this.axis)
          return 2;
        boolean bool1 = localIDataElement.hasData();
        // Only kind 2 with data and a condition reaches the value test; kind 0 stops here with 0
        // once the series and axis checks pass.
        if ((!bool1) || (this.condition == 0) || (paramInt != 2))
          return 0;
        int i1 = localHighlightPosition.getPoint();
        // A negative point index stands for the whole series, which gets 1.
        if (i1 < 0)
          return 1;
        double d = localIDataElement.getValue(k, i1);
        int m = compareValue(d);
        // For a stepped, spanned position whose point fails, the next point is tried if it is
        // below the chart's point count. With threshold 10 and condition 2, point 3 at 5 gives 1,
        // but point 4 at 12 turns the result into 2.
        if ((localHighlightPosition.isStepped()) && (localHighlightPosition.isSpanned()) && (m == 1)) {
          i1++;
          if (i1 < this.chart.getDataValues().getPoints())
            m = compareValue(localIDataElement.getValue(k, i1));
        }
        return m;
      case 3:
      case 4:
        AxisValueTarget localAxisValueTarget = (AxisValueTarget) paramObject;
        Axis localAxis1 = localAxisValueTarget.getAxis();
        // On this axis, kind 4 with valueMatch also needs the exact threshold value; any other
        // value gives 2.
        if (this.axis == localAxis1) {
          if (paramInt == 4) {
            if (!this.valueMatch) {
              return 0;
            }
            if (this.value != localAxisValueTarget.getValue()) {
              return 2;
            }
          }
          return 1;
        }
        // Another axis with the same orientation on the same pane gets 2; any other axis gets 0.
        if ((this.axis.isVerticalAxis() == localAxis1.isVerticalAxis()) && (this.axis.getPane() == localAxis1.getPane()))
          return 2;
        return 0;
      case 5:
        if (!this.valueMatch)
          {
            return 0;
          }
        else {
          return 2;
        }
      case 6:
        // Kind 6 gives 0 to sections on this axis and 2 to the rest; kind 8 gives 0 to grid lines
        // on another pane and 2 to those on this axis's pane.
        boolean bool2 = ((AxisSectionTarget) paramObject).getAxis() == this.axis;
        return bool2 ? 0 : 2;
      case 8:
        bool2 = ((CustomGridLine) paramObject).getAxis().getPane() != this.axis.getPane();
        return bool2 ? 0 : 2;
    }


    return 0;
  }

  // Swaps conditions 1 and 2; any other condition is returned unchanged.
  private static int invertCondition(int paramInt) {
    switch (paramInt) {
      case 1:
        // Falls through to the default break, so 1 leaves as 2.
        paramInt = 2;

      default:
        break;

      case 2:
        paramInt = 1;

        break;
    }


    return paramInt;
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject) {
    // Copies every field; the axis, chart and pane references are shared with the source.
    super._shallowCopyFrom((AxisHighlightResolver2) paramObject);
    this.axis = ((AxisHighlightResolver2) paramObject).axis;
    this.chart = ((AxisHighlightResolver2) paramObject).chart;
    this.inverted = ((AxisHighlightResolver2) paramObject).inverted;
    this.pane = ((AxisHighlightResolver2) paramObject).pane;
    this.valueMatch = ((AxisHighlightResolver2) paramObject).valueMatch;
    this.condition = ((AxisHighlightResolver2) paramObject).condition;
    this.value = ((AxisHighlightResolver2) paramObject).value;
    return this;
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms_8();
  }
}
