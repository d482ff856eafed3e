/*
 * Declares an indexed, editable list of label strings with a line count. addEntry creates a text
 * block from a default LabelStyle, and clear empties the list.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.internal.TextBlock;

public interface LabelList
{
	int getCount();

	int getLineCount();

	boolean isEmpty();

	String getLabel(int offset);

	void setLabel(int offset, String value);

	TextBlock addEntry(LabelList.LabelStyle defaultStyle);

	void clear();

	/**
	 * Holds a format, a font and the wrap and clip flags. addEntry receives one of these as its
	 * default style.
	 */
	public class LabelStyle
	{
		public Canvas format = null;
		public Font font = null;
		public boolean wrapText = false;
		public boolean clipText = false;

		public LabelStyle(Canvas format, Font font, boolean wrapText, boolean clipText)
		{
			this.format = format;
			this.font = font;
			this.wrapText = wrapText;
			this.clipText = clipText;
		}
	}

	public class AsObject
	{
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
		}
	}
}
