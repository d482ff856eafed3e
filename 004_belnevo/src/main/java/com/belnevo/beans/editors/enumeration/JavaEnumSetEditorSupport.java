/*
 * Shows and edits an EnumSet as tag names, as an EnumSet expression, and as a column of check
 * boxes. tags, initCode and enumValues are read at the same index. The order of enumValues, not
 * the enum's declaration order, sets the order in text and code. A null value counts as the empty
 * set. Each new set takes its type from enumValues[0], so the arrays need at least one constant.
 */
package com.belnevo.beans.editors.enumeration;

import com.belnevo.beans.editors.BasePropertyEditor;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EnumSet;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * Edits an EnumSet property. The tags, the Java expressions and the constants are parallel arrays.
 * As text the value is the tags of its members, in the order of the arrays, separated by ", ";
 * its custom editor is one check box per constant.
 */
public class JavaEnumSetEditorSupport<E extends Enum<E>> extends BasePropertyEditor implements ActionListener
{
	private static final String SEPARATOR = ", ";

	private final String[] tags;
	private final String[] initCode;
	private final Enum<E>[] enumValues;
	private JPanel panel;
	private JCheckBox[] checkBoxes;

	public JavaEnumSetEditorSupport(String[] tags, String[] initCode, Enum<E>[] enumValues)
	{
		this.tags = tags;
		this.initCode = initCode;
		this.enumValues = enumValues;
	}

	@SuppressWarnings("unchecked")
	private EnumSet<E> getEnumSet()
	{
		Object value = getValue();
		// A null value becomes an empty set of the enum type taken from the first constant. Any
		// other value is cast, unchecked, to an EnumSet of E.
		return value == null ? EnumSet.noneOf(enumValues[0].getDeclaringClass()) : (EnumSet<E>)value;
	}

	@Override
	public String getAsText()
	{
		EnumSet<E> set = getEnumSet();
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < enumValues.length; i++)
		{
			if (set.contains(enumValues[i]))
			{
				if (text.length() > 0)
					text.append(SEPARATOR);
				text.append(tags[i]);
			}
		}
		return text.toString();
	}

	@Override
	public void setAsText(String text) throws IllegalArgumentException
	{
		EnumSet<E> set = EnumSet.noneOf(enumValues[0].getDeclaringClass());
		// "A, B" gives both constants; blank pieces are skipped, so empty text sets an empty set.
		// An unknown tag throws before setValue, leaving the value unchanged.
		for (String part : text.split(","))
		{
			String tag = part.trim();
			if (tag.length() == 0)
				continue;
			set.add(constant(indexOfTag(tag)));
		}
		setValue(set);
	}

	private E constant(int index)
	{
		// Casting through the declaring class turns the Enum<E> element into an E that EnumSet.add
		// accepts.
		return enumValues[index].getDeclaringClass().cast(enumValues[index]);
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
		EnumSet<E> set = getEnumSet();
		StringBuilder code = new StringBuilder();
		for (int i = 0; i < enumValues.length; i++)
		{
			if (set.contains(enumValues[i]))
				code.append(code.length() == 0 ? "" : ", ").append(initCode[i]);
		}
		// With no members, the code names the enum class so the empty set keeps its type, since
		// EnumSet.of needs at least one element.
		if (code.length() == 0)
			return "java.util.EnumSet.noneOf(" + enumValues[0].getDeclaringClass().getCanonicalName() + ".class)";
		return "java.util.EnumSet.of(" + code + ")";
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
			// GridLayout(0, 1) stacks the boxes in a single column.
			panel = new JPanel(new GridLayout(0, 1));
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
		EnumSet<E> set = getEnumSet();
		for (int i = 0; i < checkBoxes.length; i++)
			checkBoxes[i].setSelected(set.contains(enumValues[i]));
	}

	public void actionPerformed(ActionEvent event)
	{
		// A new set is built rather than the current value being changed in place, so setValue
		// always receives a distinct object.
		EnumSet<E> set = EnumSet.noneOf(enumValues[0].getDeclaringClass());
		for (int i = 0; i < checkBoxes.length; i++)
		{
			if (checkBoxes[i].isSelected())
				set.add(constant(i));
		}
		setValue(set);
	}
}
