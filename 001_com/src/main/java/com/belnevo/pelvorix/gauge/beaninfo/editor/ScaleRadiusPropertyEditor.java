/*
 * Sets up a float slider editor over positions 1 to 100 with a scaling factor of 100, major ticks
 * every 20 and minor ticks every 4.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.SlidingFloatEditor;

import javax.swing.JSlider;

public class ScaleRadiusPropertyEditor
  extends SlidingFloatEditor
{
  protected void configureSliderControl(JSlider slider)
  {
    this.scalingFactor = 100.0F;
    
    slider.setMinimum(1);
    slider.setMaximum(100);
    slider.setMajorTickSpacing(20);
    slider.setMinorTickSpacing(4);
    
    super.configureSliderControl(slider);
  }
}
