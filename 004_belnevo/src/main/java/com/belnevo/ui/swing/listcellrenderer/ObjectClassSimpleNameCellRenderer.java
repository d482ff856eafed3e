package com.belnevo.ui.swing.listcellrenderer;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Draws a list item as the simple name of its class; subclasses give other texts.
 */
public class ObjectClassSimpleNameCellRenderer extends DefaultListCellRenderer
{
	private static final long serialVersionUID = 1L;

	protected String getDisplayText(Object value, int index)
	{
		return value == null ? "" : value.getClass().getSimpleName();
	}

	@Override
	public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus)
	{
		return super.getListCellRendererComponent(list, getDisplayText(value, index), index, isSelected, cellHasFocus);
	}
}
