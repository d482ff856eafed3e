/*
 * Sets up a float slider editor over positions 5 to 25 with a scaling factor of 100, major ticks
 * every 10 and minor ticks every 5.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.SlidingFloatEditor;

import javax.swing.JSlider;

public class ScaleThicknessPropertyEditor
  extends SlidingFloatEditor
{
  protected void configureSliderControl(JSlider slider)
  {
    this.scalingFactor = 100.0F;
    
    slider.setMinimum(5);
    slider.setMaximum(25);
    slider.setMajorTickSpacing(10);
    slider.setMinorTickSpacing(5);
    
    super.configureSliderControl(slider);
  }
}
