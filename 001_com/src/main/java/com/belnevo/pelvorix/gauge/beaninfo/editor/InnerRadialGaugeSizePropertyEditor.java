/*
 * Configures a slider editor for a float size between 0.01 and 1.0.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.SlidingFloatEditor;

import javax.swing.JSlider;

public class InnerRadialGaugeSizePropertyEditor extends SlidingFloatEditor{

	protected void configureSliderControl(JSlider control){
		scalingFactor = 100f;
		// scalingFactor is set first because the bounds use it: 0.01 * 100 gives a minimum of 1,
		// and 1.0 * 100 gives a maximum of 100.
		control.setMinimum((int)(0.01f * scalingFactor));
		control.setMaximum((int)(1.0f * scalingFactor));
		control.setMajorTickSpacing(20);
		control.setMinorTickSpacing(5);
		super.configureSliderControl(control);
	}

}
