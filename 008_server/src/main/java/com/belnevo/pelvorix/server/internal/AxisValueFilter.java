/*
 * Sorts chart elements (series points, axis values, axis section targets and custom grid lines)
 * against one axis and one threshold value, returning 0, 1 or 2 from classify and filling matched
 * axis values in prepareItem. The constructor keeps the chart, axis, threshold, direction and
 * equality flag, sets flipped from bit 0x10000 of the runtime modifier-key value, and caches the
 * axis pane. classify uses classifyPoint for per-point tests, and reverseDirection swaps
 * directions 1 and 2 while flipped is set. updateFlipped later re-syncs flipped from display
 * options, and assignFrom copies every field.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DisplayOptions;
import com.belnevo.sfxnet.internal.RuntimeContext;

public class AxisValueFilter extends Object implements ElementCollection
{
  private Axis axis = null;
  private double threshold = 0.0D;
  private Chart chart = null;
  /**
   * When true, classifyPoint tests the opposite side of the threshold; Equals also compares it.
   */
  protected boolean flipped = false;
  
  /**
   * 0 turns off per-point testing: classify returns 0 for kind 2 and prepareItem returns 1 for
   * kind 2. With 1, values below the threshold give 2. With any other nonzero value, values above
   * the threshold give 2.
   */
  private int direction = 0;
  private Pane pane = null;
  /**
   * Enables the handling of kinds 4 and 5 in classify and of kind 4 in prepareItem.
   */
  private boolean matchValue = false;
  
  public AxisValueFilter(Chart chart, Axis axis, double threshold, int direction, boolean equality)
  {
    this.chart = chart;
    this.axis = axis;
    this.threshold = threshold;
    this.direction = direction;
    this.matchValue = equality;
    
    this.flipped = ((RuntimeContext.getModifierKeys().mValue & 0x10000) != 0);
    // Cached once; classify compares each series pane against this reference.
    this.pane = this.axis.getPane();
  }
  
  /**
   * -1 means no series restriction. An override returning an index of 0 or more makes classify
   * return 2 for every other series, and makes prepareItem return 6 for kind 0.
   */
  protected int getSeries()
  {
    return -1;
  }
  
  @Override
  public boolean Equals(Object other)
  {
    AxisValueFilter filter = other instanceof AxisValueFilter ? (AxisValueFilter)other : null;
    if (filter == null) {
      return false;
    }
    // Only the axis reference, the threshold and flipped are compared.
    return (this.axis == filter.axis) && (this.threshold == filter.threshold) && (this.flipped == filter.flipped);
  }
  
  @Override
  public int hashCode()
  {
    return super.hashCode();
  }
  
  /**
   * Swaps 1 and 2 and returns every other value, 0 included, unchanged.
   */
  private static int reverseDirection(int value)
  {
    switch (value)
    {
    case 1: 
      value = 2;
      break;
    
    case 2: 
      value = 1;
    }
    
    return value;
  }
  
  /**
   * A value equal to the threshold always gives 1. Example with threshold 5 and direction 1: 3
   * gives 2, while 5 and 7 give 1. With flipped set the direction becomes 2, so 7 gives 2 and 3
   * gives 1.
   */
  protected int classifyPoint(double value)
  {
    int current = this.direction;
    if (this.flipped) {
      current = reverseDirection(current);
    }
    if (current == 1)
    {
      if (value < this.threshold) {
        return 2;
      }
    }
    else if (value > this.threshold) {
      return 2;
    }
    return 1;
  }
  
  /**
   * Kinds 0 and 2 expect SeriesPointFlags, 3 and 4 expect AxisValue, 6 expects AxisSectionTarget
   * and 8 expects CustomGridLine. Kind 5 does not read eo, and any unlisted kind returns 0.
   */
  public int classify(int kind, Object eo)
  {
    switch (kind)
    {
    case 2: 
    case 0: 
    {
      SeriesPointFlags flags = (SeriesPointFlags)eo;
      
      int series = flags.getSeries();
      // A negative series index returns 0 before any attribute lookup.
      if (series < 0)
      {

        return 0;
      }
      
      if ((getSeries() >= 0) && (series != getSeries()))
      {

        return 2;
      }
      
      SeriesAttributes attributes = this.chart.getSeriesAttributes().getItemSeriesAttributes(flags.getSeries());
      
      if ((this.pane != null) && (this.pane != attributes.getPane()))
      {
        return 0;
      }
      
      Axis seriesAxis = null;
      DoubleData values = null;
      // Picks the Y or X data by the axis orientation, so the series axis of the same orientation
      // is compared.
      if (this.axis.isVerticalAxis())
      {
        seriesAxis = attributes.getAxisY();
        values = this.chart.getDataValues().getYValues();
      }
      else
      {
        seriesAxis = attributes.getAxisX();
        values = this.chart.getDataValues().getXValues();
      }
      if (seriesAxis != this.axis) {
        return 2;
      }
      // Only kind 2 reaches the per-point test, and only with valid values and a nonzero
      // direction. Kind 0 stops here with 0 once the series passed the pane and axis checks.
      if ((!values.isValid()) || (this.direction == 0) || (kind != 2))
      {
        return 0;
      }
      
      int point = flags.getPoint();
      if (point >= 0)
      {
        kind = classifyPoint(values.getValue(series, point));
        
        // For a highlighted and selected point that gave 1, the next point is tested too, when one
        // exists, and its result wins. For example, point 3 gives 1 and point 4 gives 2, so 2 is
        // returned.
        if ((flags.isHighlighted()) && (flags.isSelected()) && (kind == 1))
        {

          if (point + 1 < this.chart.getDataValues().getPoints())
          {
            point++;
            kind = classifyPoint(values.getValue(series, point));
          }
        }
      }
      else
      {
        return 1;
      }
      return kind;
    }
    
    case 4: 
    case 3: 
    {
      AxisValue value = (AxisValue)eo;
      Axis valueAxis = value.getAxis();
      if (this.axis != valueAxis) {
        // For another axis, the same orientation and the same pane give 2; anything else gives 0.
        if ((this.axis.isVerticalAxis() == valueAxis.isVerticalAxis()) && (this.axis.getPane() == valueAxis.getPane()))
        {
          return 2;
        }
        return 0;
      }
      // Kind 4 gives 1 only with matchValue set and an exact double match of the threshold. Kind 3
      // on the same axis always gives 1.
      if (kind == 4) {
        if (!this.matchValue)
        {
          return 0;
        }
        if (this.threshold != value.getValue())
        {

          return 2;
        } }
      return 1;
    }
    
    case 5: 
      if (!this.matchValue)
      {
        return 0;
      }
      return 2;
    
    case 6: 
      // A section on this axis gives 0; any other axis gives 2.
      if (((AxisSectionTarget)eo).getAxis() == this.axis)
      {
        return 0;
      }
      
      return 2;
    
    case 8: 
      // A grid line in another pane gives 0; one in the same pane gives 2.
      if (((CustomGridLine)eo).getAxis().getPane() != this.axis.getPane())
      {
        return 0;
      }
      return 2;
    }
    

    return 0;
  }
  
  /**
   * Kinds 3 and 4 (the latter only with matchValue set) write this axis and threshold into the
   * AxisValue and return 2. Kinds 0 and 2 return 1 or 6, and every other kind returns 1.
   */
  public int prepareItem(int kind, Object eo)
  {
    switch (kind)
    {
    case 0: 
      // Returns 1 only when direction is nonzero and getSeries reports no restriction.
      if ((this.direction != 0) && (getSeries() < 0)) {
        return 1;
      }
      
      return 6;
    
    case 2: 
      if (this.direction == 0) return 1;
      return 6;
    
    case 3: 
      AxisValue value = (AxisValue)eo;
      value.setAxis(this.axis);
      value.setValue(this.threshold);
      
      return 2;
    

    case 4: 
      if (!this.matchValue) {
        return 1;
      }
      try
      {
        AxisValue matched = (AxisValue)eo;
        matched.setAxis(this.axis);
        matched.setValue(this.threshold);
        
        return 2;
      }
      finally {}
    }
    
    
    return 1;
  }
  
  public boolean updateFlipped(boolean resetted, DisplayOptions override)
  {
    // Takes the override's flip state only when it differs and direction is 1 or 2. With direction
    // 0, flipping cannot change classifyPoint, so flipped stays as it is and false is returned.
    if ((this.flipped != override.isFlipped()) && (this.direction != reverseDirection(this.direction)))
    {
      this.flipped = override.isFlipped();
      return true;
    }
    return false;
  }
  
  public FrameElement createDescriptor()
  {
    return new FrameElement(this.axis);
  }
  
  @Override
  public Object assignFrom(Object eo)
  {
    super.assignFrom((Object)(AxisValueFilter)eo);
    
    AxisValueFilter source = (AxisValueFilter)eo;
    this.axis = source.axis;
    this.threshold = source.threshold;
    this.chart = source.chart;
    this.flipped = source.flipped;
    this.direction = source.direction;
    this.pane = source.pane;
    this.matchValue = source.matchValue;
    
    return this;
  }
  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms();
  }
}
