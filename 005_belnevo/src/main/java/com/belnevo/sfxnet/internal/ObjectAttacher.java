package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;

import javax.swing.JComponent;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text box (.NET's Windows Forms TextBox). One line on a Swing JPasswordField, which shows the
 * text as typed until a password character is set; Multiline puts the same text in a JTextArea
 * with the scroll bars asked for. MaxLength, when above 0, caps the typed text.
 */
public class ObjectAttacher extends RuntimeContext
{
	private final PlainDocument document = new PlainDocument()
	{
		private static final long serialVersionUID = 1L;

		@Override
		public void insertString(int offs, java.lang.String str, AttributeSet a) throws BadLocationException
		{
			if (str != null && maxLength > 0 && getLength() + str.length() > maxLength)
			{
				str = str.substring(0, Math.max(0, maxLength - getLength()));
			}
			super.insertString(offs, str, a);
		}
	};
	private final JPasswordField line = new JPasswordField(document, null, 0);
	private final JTextArea area = new JTextArea(document);
	private final JScrollPane areaView = new JScrollPane(area);
	private int maxLength;
	private boolean multiline;

	public ObjectAttacher()
	{
		line.setEchoChar((char) 0);
		attachComponent(line);
	}

	@Override
	public String getText()
	{
		try
		{
			return new String(document.getText(0, document.getLength()));
		}
		catch (BadLocationException e)
		{
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void setText(String value)
	{
		super.setText(value);
		line.setText(value == null ? "" : value.mValue);
	}

	/** An auto-sized one-line box takes the height its font needs. */
	public void setAutoSize(Boolean value)
	{
		if (value.mValue && !multiline)
		{
			setSize(new Size(getWidth(), new Int32(line.getPreferredSize().height)));
		}
	}

	public void setTextAlign(HorizontalAlignment.Value value)
	{
		line.setHorizontalAlignment(value.mValue == HorizontalAlignment.Right.mUnderlyingValue.mValue ? SwingConstants.RIGHT : value.mValue == HorizontalAlignment.Center.mUnderlyingValue.mValue ? SwingConstants.CENTER : SwingConstants.LEFT);
	}

	public void setMaxLength(Int32 value)
	{
		maxLength = value.mValue;
	}

	public void setMultiline(Boolean value)
	{
		if (multiline != value.mValue)
		{
			multiline = value.mValue;
			JComponent view = multiline ? areaView : line;
			view.setBounds(getOffsetX().mValue, getOffsetY().mValue, getWidth().mValue, getHeight().mValue);
			attachComponent(view);
		}
	}

	/** The character shown for each typed one; '\0' shows the text itself. */
	public void setPasswordChar(Char value)
	{
		line.setEchoChar(value.mValue);
	}

	public void setScrollBars(ScrollBars.Value value)
	{
		boolean h = (value.mValue & ScrollBars.Horizontal.mUnderlyingValue.mValue) != 0;
		boolean v = (value.mValue & ScrollBars.Vertical.mUnderlyingValue.mValue) != 0;
		areaView.setHorizontalScrollBarPolicy(h ? JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS : JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		areaView.setVerticalScrollBarPolicy(v ? JScrollPane.VERTICAL_SCROLLBAR_ALWAYS : JScrollPane.VERTICAL_SCROLLBAR_NEVER);
	}

	public void setWordWrap(Boolean value)
	{
		area.setLineWrap(value.mValue);
		area.setWrapStyleWord(value.mValue);
	}

	public void setBorderStyle(EditBorderStyle.Underlying value)
	{
		javax.swing.border.Border border = value.mValue == EditBorderStyle.None.mUnderlyingValue.mValue ? javax.swing.BorderFactory.createEmptyBorder()
			: value.mValue == EditBorderStyle.FixedSingle.mUnderlyingValue.mValue ? javax.swing.BorderFactory.createLineBorder(java.awt.Color.BLACK)
			: javax.swing.BorderFactory.createLoweredBevelBorder();
		line.setBorder(border);
		areaView.setBorder(border);
	}

	/** Whether Enter in a multiline box types a new line (true) or is left to the form. */
	public void setAcceptsReturn(Boolean value)
	{
		area.getInputMap().put(javax.swing.KeyStroke.getKeyStroke("ENTER"), value.mValue ? javax.swing.text.DefaultEditorKit.insertBreakAction : "none");
	}

	public void show() { setVisible(new Boolean(true)); }

	public void hide() { setVisible(new Boolean(false)); }

	/** The text view in use: the area when multiline, else the line. */
	public void selectAll() { if (multiline) area.selectAll(); else line.selectAll(); }
	public String getSelectedText() { java.lang.String s = multiline ? area.getSelectedText() : line.getSelectedText(); return new String(s == null ? "" : s); }
	@Override
	public void focus() { if (multiline) area.requestFocusInWindow(); else line.requestFocusInWindow(); }
}
