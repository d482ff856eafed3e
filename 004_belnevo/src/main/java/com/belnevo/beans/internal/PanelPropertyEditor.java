package com.belnevo.beans.internal;

import com.belnevo.beans.editors.BasePropertyEditor;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JPanel;

/**
 * An editor whose custom editor is a panel that the subclass fills once, on first use.
 */
public abstract class PanelPropertyEditor extends BasePropertyEditor
{
	private JPanel panel;

	protected abstract void addCustomComponents(JPanel panel);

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
			panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));
			addCustomComponents(panel);
		}
		return panel;
	}
}
