/*
 * Sets up a float slider editor over positions 10 to 100 with a scaling factor of 100, major ticks
 * every 30 and minor ticks every 5.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.SlidingFloatEditor;

import javax.swing.JSlider;

public class SizeSliderPropertyEditor
  extends SlidingFloatEditor
{
  protected void configureSliderControl(JSlider slider)
  {
    this.scalingFactor = 100.0F;
    
    slider.setMinimum(10);
    slider.setMaximum(100);
    slider.setMajorTickSpacing(30);
    slider.setMinorTickSpacing(5);
    
    super.configureSliderControl(slider);
  }
}
