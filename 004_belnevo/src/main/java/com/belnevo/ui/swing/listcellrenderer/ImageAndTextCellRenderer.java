package com.belnevo.ui.swing.listcellrenderer;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * Draws the items of a combo box as a text with an icon: the texts and icons are parallel arrays,
 * in the order of the combo's items.
 */
public class ImageAndTextCellRenderer extends DefaultListCellRenderer
{
	private static final long serialVersionUID = 1L;

	private final JComboBox<?> comboBox;
	private final String[] texts;
	private final Icon[] icons;

	public ImageAndTextCellRenderer(JComboBox<?> comboBox, String[] texts, Icon[] icons)
	{
		this.comboBox = comboBox;
		this.texts = texts;
		this.icons = icons;
	}

	@Override
	public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus)
	{
		JLabel label = (JLabel)super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		// index is -1 for the combo's own display area, which shows the selected item.
		int item = index < 0 ? comboBox.getSelectedIndex() : index;
		if (item >= 0 && item < texts.length)
		{
			label.setText(texts[item]);
			label.setIcon(icons == null || item >= icons.length ? null : icons[item]);
		}
		return label;
	}
}
