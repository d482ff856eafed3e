/*
 * Sets up the inherited float slider editor with integer range 10 to 50, major ticks every 10,
 * minor ticks every 5 and scaling factor 10.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.SlidingFloatEditor;

import javax.swing.JSlider;

public class TickmarkSizePropertyEditor extends SlidingFloatEditor {
	public TickmarkSizePropertyEditor() {
		super();
	}
	
	protected void configureSliderControl(JSlider slider) {
		// Assigned before the superclass call runs, so any use of it there already sees 10.
		scalingFactor = 10f;		
		slider.setMinimum(10);
		slider.setMaximum(50);
		slider.setMajorTickSpacing(10);
		slider.setMinorTickSpacing(5);
	
		super.configureSliderControl(slider);
	}	
}
