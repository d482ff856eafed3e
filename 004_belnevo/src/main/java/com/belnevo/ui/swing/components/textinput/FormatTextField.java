package com.belnevo.ui.swing.components.textinput;

import java.awt.event.ActionListener;
import java.util.List;

/**
 * A text field that holds a format pattern. Its type says which kind of value the pattern formats
 * (0 a number, 2 a date, as ValueFormatPropertyEditor's types); the pattern lists are the
 * patterns offered for each kind, shown as the field's tool tip.
 */
public class FormatTextField extends InputTextField
{
	private static final long serialVersionUID = 1L;

	private static final int NUMBER = 0;
	private static final int DATE = 2;

	private int type = -1;
	private List<?> datePatternsList;
	private List<?> numberPatternsList;

	public FormatTextField(ActionListener listener)
	{
		super(listener);
	}

	public void setType(int type)
	{
		this.type = type;
		updateToolTip();
	}

	public void setDatePatternsList(List<?> list)
	{
		datePatternsList = list;
		updateToolTip();
	}

	public void setNumberPatternsList(List<?> list)
	{
		numberPatternsList = list;
		updateToolTip();
	}

	private void updateToolTip()
	{
		List<?> patterns = type == DATE ? datePatternsList : type == NUMBER ? numberPatternsList : null;
		setToolTipText(patterns == null ? null : patterns.toString());
	}
}
