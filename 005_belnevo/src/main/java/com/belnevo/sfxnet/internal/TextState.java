package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GraphicsEnvironment;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * A font dialog (.NET's FontDialog) on Swing: the family, size, bold and italic of the font and,
 * when the colour is shown, the text colour. The dialog starts from the font and colour set; OK
 * keeps what was chosen. Without a screen no dialog can be shown, and it ends as cancelled.
 */
public class TextState extends com.belnevo.sfxnet.System.Object
{
	private Font font;
	private Color color = Color.getBlack();
	private boolean showColor;

	/** Whether the dialog offers the text colour too. */
	public void setVisible(Boolean value)
	{
		showColor = value.mValue;
	}

	public void setTextColor(Color value)
	{
		color = value;
	}

	public Color getColor()
	{
		return color;
	}

	public void setFont(Font value)
	{
		font = value;
	}

	public Font getFont()
	{
		return font;
	}

	/** OK once a font was chosen, Cancel otherwise. The owner, when a control shown on screen, parents the dialog. */
	public DialogResult.Underlying showDialog(java.lang.Object owner)
	{
		if (GraphicsEnvironment.isHeadless())
		{
			return DialogResult.Cancel.mUnderlyingValue.copy();
		}
		java.awt.Font start = font != null ? font.getAwtFont() : new java.awt.Font(java.awt.Font.DIALOG, java.awt.Font.PLAIN, 12);
		JComboBox<java.lang.String> family = new JComboBox<java.lang.String>(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
		family.setSelectedItem(start.getFamily());
		JSpinner size = new JSpinner(new SpinnerNumberModel(Math.max(1, start.getSize()), 1, 400, 1));
		JCheckBox bold = new JCheckBox("Bold", start.isBold());
		JCheckBox italic = new JCheckBox("Italic", start.isItalic());
		JPanel fields = new JPanel(new FlowLayout(FlowLayout.LEFT));
		fields.add(family);
		fields.add(size);
		fields.add(bold);
		fields.add(italic);
		final java.awt.Color[] chosen = { color.getAwtColor() };
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(fields, BorderLayout.CENTER);
		if (showColor)
		{
			JButton pick = new JButton("Color...");
			pick.setForeground(chosen[0]);
			pick.addActionListener(e ->
			{
				java.awt.Color c = JColorChooser.showDialog(pick, "Color", chosen[0]);
				if (c != null)
				{
					chosen[0] = c;
					pick.setForeground(c);
				}
			});
			panel.add(pick, BorderLayout.SOUTH);
		}
		Component parent = owner instanceof RuntimeContext ? ((RuntimeContext) owner).getComponent() : owner instanceof AnimationHost ? ((AnimationHost) owner).getComponent() : null;
		if (JOptionPane.showConfirmDialog(parent, panel, "Font", JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION)
		{
			return DialogResult.Cancel.mUnderlyingValue.copy();
		}
		int style = (bold.isSelected() ? java.awt.Font.BOLD : 0) | (italic.isSelected() ? java.awt.Font.ITALIC : 0);
		font = Font.fromAwt(new java.awt.Font((java.lang.String) family.getSelectedItem(), style, ((Number) size.getValue()).intValue()));
		if (showColor)
		{
			color = Color.fromAwt(chosen[0]);
		}
		return DialogResult.OK.mUnderlyingValue.copy();
	}
}
