package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;

/**
 * Where a mouse event happened, in the control's pixels, as the desktop pages and the statistical
 * extension's drag handlers read it. MouseEventArgs is the event that carries it.
 */
public abstract class MouseArgs extends EventArgs
{
	public abstract Int32 getX();

	public abstract Int32 getY();
}
