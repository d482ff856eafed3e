/*
 * Sets up a slider for a float cap size, with integer positions from 2 to 30 and a scaling factor
 * of 100.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.SlidingFloatEditor;

import javax.swing.JSlider;

public class CapSizePropertyEditor extends SlidingFloatEditor {

  protected void configureSliderControl(JSlider slider) {
    scalingFactor = 100.0F;
    slider.setMinimum(2);
    slider.setMaximum(30);
    // Counting from the minimum of 2, major ticks fall at 2, 9, 16, 23 and 30, and minor ticks
    // fall at every even position up to 30.
    slider.setMajorTickSpacing(7);
    slider.setMinorTickSpacing(2);
    super.configureSliderControl(slider);
  }
}
