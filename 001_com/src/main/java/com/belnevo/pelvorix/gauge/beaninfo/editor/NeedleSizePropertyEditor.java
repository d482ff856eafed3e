/*
 * Sets the needle-size slider's range and ticks before the base slider setup runs.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.SlidingFloatEditor;

import javax.swing.JSlider;

public class NeedleSizePropertyEditor extends SlidingFloatEditor {

	@Override
    protected void configureSliderControl(JSlider slider) {
		// The scaling factor is set before the base configuration so it is in place when the base
		// call runs.
		scalingFactor = 100.0f;
		slider.setMinimum(1);
		slider.setMaximum(100);
		slider.setMajorTickSpacing(20);
		slider.setMinorTickSpacing(5);
		super.configureSliderControl(slider);
	}
}
