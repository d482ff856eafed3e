/*
 * Edits a float value through an integer JSlider. The slider shows the value times scalingFactor,
 * rounded, and a moved slider is mapped back by dividing. setValue pushes each new value into the
 * slider, and stateChanged pulls the slider's value back; an equality check ends that round trip.
 * The slider is built once, on first request.
 */
package com.belnevo.beans.editors;

import com.belnevo.beans.internal.PanelPropertyEditor;

import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Edits a float property with a slider. The slider works on whole numbers: its position is the
 * value times scalingFactor. Subclasses set the range and the ticks in configureSliderControl.
 */
public class SlidingFloatEditor extends PanelPropertyEditor implements ChangeListener
{
	protected float scalingFactor = 1.0F;
	private JSlider slider;

	protected JSlider getSlider()
	{
		if (slider == null)
		{
			slider = new JSlider();
			// The field is assigned before configuring, so updateSlider there already sees the
			// slider. The listener is added afterwards, so this first positioning does not call
			// setValue back.
			configureSliderControl(slider);
			slider.addChangeListener(this);
		}
		return slider;
	}

	protected void configureSliderControl(JSlider slider)
	{
		slider.setPaintTicks(true);
		slider.setPaintLabels(true);
		updateSlider();
	}

	@Override
	protected void addCustomComponents(JPanel panel)
	{
		panel.add(getSlider());
	}

	@Override
	public void setValue(Object value)
	{
		super.setValue(value);
		updateSlider();
	}

	private void updateSlider()
	{
		// With scalingFactor 100, the value 1.234F puts the slider at round(123.4) = 123. A null
		// value leaves the slider where it is.
		if (slider != null && getValue() != null)
			slider.setValue(Math.round(((Number)getValue()).floatValue() * scalingFactor));
	}

	@Override
	public void setAsText(String text) throws IllegalArgumentException
	{
		setValue(Float.valueOf(text.trim()));
	}

	@Override
	public String getJavaInitializationString()
	{
		Object value = getValue();
		return value == null ? "null" : value + "F";
	}

	public void stateChanged(ChangeEvent event)
	{
		// A slider at 123 with scalingFactor 100 gives 1.23F. setValue then sets the slider to 123
		// again, which is no change, so no further event follows.
		Float value = Float.valueOf(slider.getValue() / scalingFactor);
		if (!value.equals(getValue()))
			setValue(value);
	}
}
