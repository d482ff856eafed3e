package com.belnevo.beans.internal;

import javax.swing.JComboBox;

/**
 * An editable combo box of format patterns: it offers the given patterns and takes any other.
 */
public class PatternComboBox extends JComboBox<Object>
{
	private static final long serialVersionUID = 1L;

	public PatternComboBox(Object[] patterns)
	{
		super(patterns);
		setEditable(true);
	}
}
