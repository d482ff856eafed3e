/*
 * Sets up a slider for a short transparency value whose bounds come from the range 0 to 255 that
 * the constructor stores.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.SlidingShortEditor;

import javax.swing.JSlider;

public class ColorTransparencySliderPropertyEditor extends SlidingShortEditor {

  public ColorTransparencySliderPropertyEditor() {
    // The slider bounds below are read back through getRangeLow and getRangeHigh, so this stored
    // range is what limits the slider.
    setRangeLow((short)0);
    setRangeHigh((short)255);
  }

  protected void configureSliderControl(JSlider slider) {
    // The factor is 1 here, unlike the float sliders, whose factors are 100 or 1000.
    scalingFactor = 1;
    slider.setMinimum(getRangeLow());
    slider.setMaximum(getRangeHigh());
    // On the span 0 to 255, major ticks fall at 0, 100 and 200, and minor ticks fall every 50 up
    // to 250.
    slider.setMajorTickSpacing(100);
    slider.setMinorTickSpacing(50);
    super.configureSliderControl(slider);
  }
}
