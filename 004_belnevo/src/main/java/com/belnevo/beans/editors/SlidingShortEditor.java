/*
 * Edits a short value through an integer JSlider positioned at the value times scalingFactor,
 * rounded. setValue moves the slider, and stateChanged turns a slider move back into a Short,
 * rounded to the nearest whole value. An equality check ends the round trip between them. The
 * slider is built once, on first request.
 */
package com.belnevo.beans.editors;

import com.belnevo.beans.internal.PanelPropertyEditor;

import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Edits a short property with a slider. The slider's position is the value times scalingFactor;
 * the range low and high are the values subclasses give the slider's ends.
 */
public class SlidingShortEditor extends PanelPropertyEditor implements ChangeListener
{
	protected float scalingFactor = 1.0F;
	/**
	 * The defaults span the whole short range, -32768 to 32767.
	 */
	private short rangeLow = Short.MIN_VALUE;
	private short rangeHigh = Short.MAX_VALUE;
	private JSlider slider;

	public short getRangeLow()
	{
		return rangeLow;
	}

	public void setRangeLow(short rangeLow)
	{
		this.rangeLow = rangeLow;
	}

	public short getRangeHigh()
	{
		return rangeHigh;
	}

	public void setRangeHigh(short rangeHigh)
	{
		this.rangeHigh = rangeHigh;
	}

	protected JSlider getSlider()
	{
		if (slider == null)
		{
			slider = new JSlider();
			// Assigned before configuring so updateSlider finds the slider, and listened to only
			// afterwards so the first positioning does not call setValue.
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
		// The value 7 with scalingFactor 10 puts the slider at 70. A null value leaves it
		// unchanged.
		if (slider != null && getValue() != null)
			slider.setValue(Math.round(((Number)getValue()).shortValue() * scalingFactor));
	}

	@Override
	public void setAsText(String text) throws IllegalArgumentException
	{
		setValue(Short.valueOf(text.trim()));
	}

	@Override
	public String getJavaInitializationString()
	{
		Object value = getValue();
		// The cast gives generated code a short-typed expression, e.g. "(short)5".
		return value == null ? "null" : "(short)" + value;
	}

	public void stateChanged(ChangeEvent event)
	{
		// Dividing and rounding snaps the slider. With scalingFactor 10, a slider at 25 gives
		// round(2.5) = 3, and setValue then moves the slider to 30. The second event finds 3
		// already set and stops.
		Short value = Short.valueOf((short)Math.round(slider.getValue() / scalingFactor));
		if (!value.equals(getValue()))
			setValue(value);
	}
}
