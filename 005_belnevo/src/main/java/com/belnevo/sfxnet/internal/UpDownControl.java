/*
 * Wraps a Swing JSpinner over a SpinnerNumberModel of BigDecimal values as a numeric up-down box.
 * The setters write straight to the model and its editor. The model's change events and the
 * editor's document events are the only callers of raise, which passes this box and a new
 * EventArgs to the combined delegates. Setting Minimum or Maximum moves the other bound and the
 * value so that minimum, value and maximum stay in order, while setValue throws instead.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Decimal;
import com.belnevo.sfxnet.System.EventArgs;

import java.awt.ComponentOrientation;
import java.math.BigDecimal;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A number box with up and down arrows (.NET's Windows Forms NumericUpDown) on a Swing JSpinner:
 * 0 to 100 in steps of 1 until set otherwise. A value outside the range throws
 * ArgumentOutOfRangeException; a new range pulls the value into it. ValueChanged is raised when
 * the value changes, TextChanged on each edit of the typed text, both with (this box, EventArgs).
 */
public class UpDownControl extends RuntimeContext
{
	/**
	 * Starts with value 0, range 0 to 100 and step 1. All four are BigDecimal, so decimal steps
	 * such as 0.1 add up without binary rounding.
	 */
	private final SpinnerNumberModel model = new SpinnerNumberModel(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.valueOf(100), BigDecimal.ONE);
	private final JSpinner spinner = new JSpinner(model);
	private final JSpinner.NumberEditor editor = new JSpinner.NumberEditor(spinner);
	private MethodDelegate valueChanged;
	private MethodDelegate textChanged;

	public UpDownControl()
	{
		spinner.setEditor(editor);
		// Grouping is off until setThousandsSeparator(true), so 1000 shows as "1000", not "1,000".
		editor.getFormat().setGroupingUsed(false);
		// The model also fires when its minimum, maximum or step size changes, so ValueChanged
		// handlers can run on those setters too.
		model.addChangeListener(e -> raise(valueChanged));
		// Each insertion and each removal in the typed text raises TextChanged on its own, so a
		// single replacement of the text can raise it more than once.
		editor.getTextField().getDocument().addDocumentListener(new DocumentListener()
		{
			@Override
			public void insertUpdate(DocumentEvent e) { raise(textChanged); }

			@Override
			public void removeUpdate(DocumentEvent e) { raise(textChanged); }

			@Override
			public void changedUpdate(DocumentEvent e) { raise(textChanged); }
		});
		attachComponent(spinner);
	}

	private void raise(MethodDelegate handlers)
	{
		// Null until the first add call for that event.
		if (handlers != null)
		{
			handlers.invokeTarget(this, new EventArgs());
		}
	}

	private static BigDecimal toBigDecimal(Object n)
	{
		// The model can hand back other Number types after an edit. Their decimal text is
		// converted, e.g. a Long 5 becomes "5", then 5.
		return n instanceof BigDecimal ? (BigDecimal) n : new BigDecimal(n.toString());
	}

	public Decimal getValue()
	{
		return new Decimal(toBigDecimal(model.getNumber()));
	}

	public void setValue(Decimal value)
	{
		// The bounds are inclusive. With range 0 to 100, 100 is taken and 100.5 throws, before the
		// model is touched.
		if (value.mValue.compareTo(toBigDecimal(model.getMinimum())) < 0 || value.mValue.compareTo(toBigDecimal(model.getMaximum())) > 0)
		{
			throw new ArgumentOutOfRangeException("Value " + value.mValue + " is not between Minimum and Maximum.");
		}
		model.setValue(value.mValue);
	}

	public Decimal getMinimum()
	{
		return new Decimal(toBigDecimal(model.getMinimum()));
	}

	public void setMinimum(Decimal value)
	{
		// Example, range 0 to 100 with value 5: setMinimum(150) raises the maximum to 150 and then
		// the value to 150.
		model.setMinimum(value.mValue);
		if (toBigDecimal(model.getMaximum()).compareTo(value.mValue) < 0)
		{
			model.setMaximum(value.mValue);
		}
		if (toBigDecimal(model.getNumber()).compareTo(value.mValue) < 0)
		{
			model.setValue(value.mValue);
		}
	}

	public Decimal getMaximum()
	{
		return new Decimal(toBigDecimal(model.getMaximum()));
	}

	public void setMaximum(Decimal value)
	{
		// The mirror of setMinimum: on 0 to 100 with value 5, setMaximum(-10) lowers the minimum
		// and the value to -10.
		model.setMaximum(value.mValue);
		if (toBigDecimal(model.getMinimum()).compareTo(value.mValue) > 0)
		{
			model.setMinimum(value.mValue);
		}
		if (toBigDecimal(model.getNumber()).compareTo(value.mValue) > 0)
		{
			model.setValue(value.mValue);
		}
	}

	public void setIncrement(Decimal value)
	{
		model.setStepSize(value.mValue);
	}

	public void addValueChanged(MethodDelegate handler)
	{
		valueChanged = MethodDelegate.combine(valueChanged, handler);
	}

	public void addTextChanged(MethodDelegate handler)
	{
		textChanged = MethodDelegate.combine(textChanged, handler);
	}

	public void setTextAlign(HorizontalAlignment.Value value)
	{
		JFormattedTextField text = editor.getTextField();
		// Any alignment other than Right or Center, including Left, becomes SwingConstants.LEFT.
		text.setHorizontalAlignment(value.mValue == HorizontalAlignment.Right.mUnderlyingValue.mValue ? SwingConstants.RIGHT : value.mValue == HorizontalAlignment.Center.mUnderlyingValue.mValue ? SwingConstants.CENTER : SwingConstants.LEFT);
	}

	public void setThousandsSeparator(Boolean value)
	{
		editor.getFormat().setGroupingUsed(value.mValue);
	}

	/** The arrows sit on the right unless Left is asked for. */
	public void setUpDownAlign(LeftRightAlignment.Value value)
	{
		// RIGHT_TO_LEFT orientation is what puts the spinner's arrow buttons on its left side.
		spinner.setComponentOrientation(value.mValue == LeftRightAlignment.Left.mUnderlyingValue.mValue ? ComponentOrientation.RIGHT_TO_LEFT : ComponentOrientation.LEFT_TO_RIGHT);
	}
}
