package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;

import java.io.Serializable;

/**
 * Draws a digital panel's characters: which characters it can show, which of them are separators
 * drawn between digit cells, and the factory that builds each glyph.
 */
public abstract class DigitRenderer extends com.belnevo.sfxnet.System.Object implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final DigitalAppearance panel;

	protected DigitRenderer(DigitalAppearance panel)
	{
		this.panel = panel;
	}

	protected DigitalAppearance getPanel()
	{
		return panel;
	}

	public abstract CharacterSets.Underlying getCharacterSet();

	public abstract DigitFactory getDigitFactory();

	/** '.', ',' and ':' take no digit cell of their own. */
	public Boolean isSeparator(char ch)
	{
		return new Boolean(ch == '.' || ch == ',' || ch == ':');
	}
}
