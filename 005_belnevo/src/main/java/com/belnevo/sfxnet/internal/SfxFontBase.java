package com.belnevo.sfxnet.internal;

import java.io.Serializable;

/**
 * Base of the drawing objects that wrap an AWT resource: fonts and images.
 */
public abstract class SfxFontBase extends com.belnevo.sfxnet.System.Object implements Serializable
{
	private static final long serialVersionUID = 1L;

	protected SfxFontBase()
	{
	}
}
