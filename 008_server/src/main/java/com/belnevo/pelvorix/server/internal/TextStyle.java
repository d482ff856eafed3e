/*
 * Holds the drawing resources for text: a background brush, a border pen, a font and a text color,
 * plus the highlight manager passed to the constructor. dispose releases the brush and pen when
 * they are present, and the font only when hasFont is true. copyFrom shares the resource
 * references with the source, and initFields resets the color.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Layoutable;
import com.belnevo.sfxnet.internal.Pen;

public final class TextStyle extends com.belnevo.sfxnet.System.Object implements Layoutable
{
	public Brush background = null;
	public Pen border = null;
	public Font font = null;
	public Color textColor = new Color();
	/**
	 * Decides whether dispose releases the font, so font must not be null whenever this is true.
	 */
	public boolean hasFont = false;
	public com.belnevo.pelvorix.server.internal.Internal.Highlight.IHighlightManager owner = null;
	public boolean ownsFont = false;

	public TextStyle( com.belnevo.pelvorix.server.internal.Internal.Highlight.IHighlightManager sub )
	{
		owner = sub;
		ownsFont = true;
	}

	public void dispose()
	{
		if ( hasFont )
			font.dispose();

		if ( background != null )
			background.dispose();
		if ( border != null )
			border.dispose();
	}

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom( com.belnevo.sfxnet.System.Object obj )
	{
		super.copyFrom( ( TextStyle )obj );

		// Brush, pen and font are shared with obj rather than duplicated, so disposing either
		// style releases resources the other one is still using.
		background = ( ( TextStyle )obj ).background;
		border = ( ( TextStyle )obj ).border;
		font = ( ( TextStyle )obj ).font;
		textColor.assign( ( ( TextStyle )obj ).textColor );
		hasFont = ( ( TextStyle )obj ).hasFont;
		owner = ( ( TextStyle )obj ).owner;
		ownsFont = ( ( TextStyle )obj ).ownsFont;
		return this;
	}

	@Override
	public void initFields()
	{
		super.initFields();

		resetColor();
	}

	public void resetColor()
	{
		textColor = new Color();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
