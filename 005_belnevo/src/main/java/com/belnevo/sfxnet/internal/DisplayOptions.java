package com.belnevo.sfxnet.internal;

/**
 * Event data telling a highlight whether its condition is shown flipped: the flip modifier key
 * (Shift) held at the event, as RuntimeContext.getModifierKeys reports it.
 */
public class DisplayOptions extends com.belnevo.sfxnet.System.EventArgs
{
	private final boolean flipped;

	public DisplayOptions(boolean flipped)
	{
		this.flipped = flipped;
	}

	public boolean isFlipped()
	{
		return flipped;
	}
}
