package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

import javax.swing.JOptionPane;

/**
 * A modal message box (.NET's MessageBox) on Swing's JOptionPane: the text, the caption as title,
 * the buttons and the symbol; it returns the button chosen (closing it chooses Cancel, or No when
 * there is no Cancel).
 */
public final class MessageDialog
{
	private MessageDialog()
	{
	}

	public static DialogResult.Underlying show(String text, String caption, DialogButtons buttons, DialogIcon icon)
	{
		int messageType;
		switch (icon)
		{
		case Error: messageType = JOptionPane.ERROR_MESSAGE; break;
		case Question: messageType = JOptionPane.QUESTION_MESSAGE; break;
		case Warning: messageType = JOptionPane.WARNING_MESSAGE; break;
		case Information: messageType = JOptionPane.INFORMATION_MESSAGE; break;
		default: messageType = JOptionPane.PLAIN_MESSAGE; break;
		}
		java.lang.String message = text == null ? "" : text.mValue;
		java.lang.String title = caption == null ? "" : caption.mValue;
		switch (buttons)
		{
		case OKCancel:
			return JOptionPane.showConfirmDialog(null, message, title, JOptionPane.OK_CANCEL_OPTION, messageType) == JOptionPane.OK_OPTION
				? DialogResult.OK.mUnderlyingValue.copy() : DialogResult.Cancel.mUnderlyingValue.copy();
		case YesNo:
			return JOptionPane.showConfirmDialog(null, message, title, JOptionPane.YES_NO_OPTION, messageType) == JOptionPane.YES_OPTION
				? DialogResult.Yes.mUnderlyingValue.copy() : DialogResult.No.mUnderlyingValue.copy();
		default:
			JOptionPane.showMessageDialog(null, message, title, messageType);
			return DialogResult.OK.mUnderlyingValue.copy();
		}
	}

	/** The same box for the buttons and symbol given as their value holders. */
	public static DialogResult.Underlying show(String text, String caption, DialogButtons.Underlying buttons, DialogIcon.Underlying icon) { return show(text, caption, buttons.toButtons(), icon.toIcon()); }

	/**
	 * The same box by .NET's numeric codes (MessageBoxButtons 0, 1, 4; MessageBoxIcon 0, 16, 32, 48,
	 * 64), returning the DialogResult code of the button chosen. The default button and the options
	 * are not used.
	 */
	public static int showMessageBox(java.lang.String text, java.lang.String caption, int buttons, int icon, int defaultButton, int options)
	{
		DialogButtons kind = DialogButtons.OK;
		for (DialogButtons b : DialogButtons.values()) { if (b.mUnderlyingValue.mValue == buttons) kind = b; }
		DialogIcon symbol = DialogIcon.None;
		for (DialogIcon d : DialogIcon.values()) { if (d.mUnderlyingValue.mValue == icon) symbol = d; }
		return show(text == null ? null : new String(text), caption == null ? null : new String(caption), kind, symbol).mValue;
	}
}
