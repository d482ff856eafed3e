package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;

/**
 * A key press or release of a desktop control: the virtual-key code (33 Page Up … 40 Down, as
 * java.awt.event.KeyEvent numbers them) and whether a handler has handled it.
 */
public class KeyEventArgs extends EventArgs
{
	private final int keyCode;
	private boolean handled;

	public KeyEventArgs(int keyCode)
	{
		this.keyCode = keyCode;
	}

	public Int32 getKeyCode() { return new Int32(keyCode); }

	/** The modifier keys (Shift, Control) held with this key: the control records them just before it raises the event. */
	public ConversionHelper.Underlying getModifiers() { return RuntimeContext.getModifierKeys(); }

	/** Control is held with this key (down on its press, up again on its release): a highlight condition is reversed meanwhile. */
	public Boolean isModifierPressed() { return ConversionHelper.Underlying.notEqual(ConversionHelper.Underlying.and(getModifiers(), ConversionHelper.Control.mUnderlyingValue), new ConversionHelper.Underlying(0)); }
	public Boolean isHandled() { return new Boolean(handled); }
	public void setHandled(Boolean value) { handled = value.mValue; }
}
