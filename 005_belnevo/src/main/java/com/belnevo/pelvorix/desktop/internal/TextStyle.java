package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.internal.Brush;

/**
 * How a highlighted data-grid cell is drawn (the desktop side of the server core's RenderSettings):
 * back and border brushes, text colour, the font (customFont when the highlight replaced it) and
 * whether the text is dimmed. HighlightDataGridAttributes.applyStyle fills it.
 */
public class TextStyle extends com.belnevo.sfxnet.System.Object
{
	public Brush backBrush = (Brush)null;
	public Brush borderBrush = (Brush)null;
	public Color textColor = new Color();
	public Font font = (Font)null;
	public Boolean customFont = new Boolean(false);
	public Boolean dimText = new Boolean(false);
}
