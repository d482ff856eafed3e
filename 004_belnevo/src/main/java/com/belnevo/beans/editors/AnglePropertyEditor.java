/*
 * Edits an angle through a slider, with each side updating the other: stateChanged writes the
 * slider's position to the property, and setValue moves the slider. The slider exists only after
 * addCustomComponents, so earlier setValue calls only store the value.
 */
package com.belnevo.beans.editors;

import com.belnevo.beans.internal.PanelPropertyEditor;

import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Edits an angle in whole degrees, held in a short or an int property, with a slider from -360
 * to 360. A new value keeps the type of the value it replaces.
 */
public class AnglePropertyEditor extends PanelPropertyEditor implements ChangeListener
{
	private static final int FULL_TURN = 360;

	private JSlider slider;

	@Override
	protected void addCustomComponents(JPanel panel)
	{
		slider = new JSlider(-FULL_TURN, FULL_TURN, getDegrees());
		slider.setMajorTickSpacing(FULL_TURN / 4);
		slider.setPaintTicks(true);
		slider.setPaintLabels(true);
		slider.addChangeListener(this);
		panel.add(slider);
	}

	private int getDegrees()
	{
		Object value = getValue();
		return value == null ? 0 : ((Number)value).intValue();
	}

	private Object toValue(int degrees)
	{
		// The type follows the current value: with a Short value, 45 becomes (short)45; with a
		// null or Integer value it becomes an Integer.
		if (getValue() instanceof Short)
			return Short.valueOf((short)degrees);
		return Integer.valueOf(degrees);
	}

	@Override
	public void setValue(Object value)
	{
		super.setValue(value);
		if (slider != null)
			slider.setValue(getDegrees());
	}

	@Override
	public void setAsText(String text) throws IllegalArgumentException
	{
		setValue(toValue(Integer.parseInt(text.trim())));
	}

	@Override
	public String getJavaInitializationString()
	{
		Object value = getValue();
		if (value instanceof Short)
			return "(short)" + value;
		return String.valueOf(value);
	}

	public void stateChanged(ChangeEvent event)
	{
		// Comparing first stops a loop: setValue moves the slider and fires stateChanged again,
		// but then the two values match.
		if (slider.getValue() != getDegrees())
			setValue(toValue(slider.getValue()));
	}
}
