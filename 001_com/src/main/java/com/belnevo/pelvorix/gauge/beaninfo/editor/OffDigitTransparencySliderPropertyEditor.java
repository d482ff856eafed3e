/*
 * Slider editor for a short property limited to 0 to 255, with major ticks every 100 and minor
 * every 50; slider bounds are set before the superclass configures it.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.SlidingShortEditor;

import javax.swing.JSlider;

/**
 * Implements slider for OffDigitTransparency property
 */
public class OffDigitTransparencySliderPropertyEditor extends SlidingShortEditor {
public OffDigitTransparencySliderPropertyEditor() {
	super();
	setRangeLow((short)0);
	setRangeHigh((short)255);
}

protected void configureSliderControl(JSlider slider) {
	scalingFactor = 1;
	slider.setMinimum(getRangeLow());
	slider.setMaximum(getRangeHigh());
	slider.setMajorTickSpacing(100);
	slider.setMinorTickSpacing(50);
	super.configureSliderControl(slider);
}
}
