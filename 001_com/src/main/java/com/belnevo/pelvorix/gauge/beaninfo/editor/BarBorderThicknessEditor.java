/*
 * Sets up a slider for a float border thickness, with integer positions from 5 to 30 and a scaling
 * factor of 1000.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.SlidingFloatEditor;

import javax.swing.JSlider;

public class BarBorderThicknessEditor extends SlidingFloatEditor {

  protected void configureSliderControl(JSlider slider) {
    // The factor is set before the base method runs, so that call sees 1000.
    scalingFactor = 1000.0F;
    slider.setMinimum(5);
    slider.setMaximum(30);
    // Ticks are counted from the minimum, so a major spacing of 25 gives major ticks at 5 and 30,
    // and minor ticks fall at 5, 10, 15 and so on up to 30.
    slider.setMajorTickSpacing(25);
    slider.setMinorTickSpacing(5);
    super.configureSliderControl(slider);
  }
}
