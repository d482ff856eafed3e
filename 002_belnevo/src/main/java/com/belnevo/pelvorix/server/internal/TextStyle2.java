package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;

/**
 * The font and text colour a browser dialog's font picker sends (FontPicker.fromJson, toJson).
 */
public final class TextStyle2 extends com.belnevo.sfxnet.System.Object
{
	public Font font = null;
	public Color color = new Color();
}
