/*
 * Shows and edits an int bit set as flag names, as an OR expression of Java constants, and as a
 * row of check boxes. tags, initCode and intValues are read at the same index. holds decides for
 * every view whether a flag is in the value, and a flag of 0 counts only when the whole value is
 * 0. Each view is derived from the Integer value, and setValue refreshes the boxes once the panel
 * exists.
 */
package com.belnevo.beans.editors.enumeration;

import com.belnevo.beans.editors.BasePropertyEditor;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * Edits an int property made of flags (an Integer value). The tags, the Java expressions and the
 * flag values are parallel arrays. As text the value is the tags of the flags it holds, separated
 * by ", "; a listed flag of 0 stands for the value 0. Its custom editor is one check box per flag.
 */
public class IntegerEnumFlagEditorSupport extends BasePropertyEditor implements ActionListener
{
	private static final String SEPARATOR = ", ";

	private final String[] tags;
	private final String[] initCode;
	private final int[] intValues;
	private JPanel panel;
	private JCheckBox[] checkBoxes;

	public IntegerEnumFlagEditorSupport(String[] tags, String[] initCode, int[] intValues)
	{
		this.tags = tags;
		this.initCode = initCode;
		this.intValues = intValues;
	}

	private int getFlags()
	{
		Object value = getValue();
		return value == null ? 0 : ((Number)value).intValue();
	}

	private boolean holds(int flags, int index)
	{
		// With intValues {0, 1, 2, 4}, flags 5 holds 1 and 4 but not 2. The 0 flag is held only
		// when flags is 0, since masking with 0 would match every value.
		return intValues[index] == 0 ? flags == 0 : (flags & intValues[index]) == intValues[index];
	}

	@Override
	public String getAsText()
	{
		int flags = getFlags();
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < intValues.length; i++)
		{
			if (holds(flags, i))
				text.append(text.length() == 0 ? "" : SEPARATOR).append(tags[i]);
		}
		return text.toString();
	}

	@Override
	public void setAsText(String text) throws IllegalArgumentException
	{
		int flags = 0;
		// "A, C" splits into "A" and " C", which trim to tags giving 1 | 4 = 5. Empty pieces, as
		// from "" or "A,,C", are skipped, so blank text sets 0. An unknown tag throws before
		// setValue, leaving the value as it was.
		for (String part : text.split(","))
		{
			String tag = part.trim();
			if (tag.length() == 0)
				continue;
			flags |= intValues[indexOfTag(tag)];
		}
		setValue(Integer.valueOf(flags));
	}

	private int indexOfTag(String tag)
	{
		for (int i = 0; i < tags.length; i++)
		{
			if (tags[i].equals(tag))
				return i;
		}
		throw new IllegalArgumentException(tag);
	}

	@Override
	public String getJavaInitializationString()
	{
		int flags = getFlags();
		StringBuilder code = new StringBuilder();
		for (int i = 0; i < intValues.length; i++)
		{
			if (holds(flags, i))
				code.append(code.length() == 0 ? "" : " | ").append(initCode[i]);
		}
		// When no listed flag is held, the number itself is written; for example, flags 8 with no
		// flag 8 listed gives "8".
		return code.length() == 0 ? Integer.toString(flags) : code.toString();
	}

	@Override
	public void setValue(Object value)
	{
		super.setValue(value);
		if (checkBoxes != null)
			updateCheckBoxes();
	}

	@Override
	public boolean supportsCustomEditor()
	{
		return true;
	}

	@Override
	public Component getCustomEditor()
	{
		if (panel == null)
		{
			panel = new JPanel(new GridLayout(1, 0));
			// One box is made per tag, so tags and intValues need the same length for
			// updateCheckBoxes and actionPerformed.
			checkBoxes = new JCheckBox[tags.length];
			for (int i = 0; i < tags.length; i++)
			{
				checkBoxes[i] = new JCheckBox(tags[i]);
				checkBoxes[i].addActionListener(this);
				panel.add(checkBoxes[i]);
			}
			updateCheckBoxes();
		}
		return panel;
	}

	private void updateCheckBoxes()
	{
		int flags = getFlags();
		for (int i = 0; i < checkBoxes.length; i++)
			checkBoxes[i].setSelected(holds(flags, i));
	}

	public void actionPerformed(ActionEvent event)
	{
		// The value is rebuilt from the checked boxes alone. A checked 0 flag adds nothing, and
		// setValue then resyncs the boxes, so checking it beside a set flag leaves it unchecked.
		int flags = 0;
		for (int i = 0; i < checkBoxes.length; i++)
		{
			if (checkBoxes[i].isSelected())
				flags |= intValues[i];
		}
		setValue(Integer.valueOf(flags));
	}
}
