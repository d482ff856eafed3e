/*
 * Event arguments carrying an integer mode, an ElementCollection of style information and a depth,
 * each readable and writable; the default constructor leaves them 0, null and 0.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class ModeArgs extends EventArgs
{
	private int mode = 0;
	private ElementCollection styleInfo = null;
	private int depth = 0;

	public ModeArgs()
	{
	}

	/**
	 * Sets only the mode; style info and depth keep their defaults.
	 */
	public ModeArgs(int value)
	{
		mode = value;
	}

	public int getMode()
	{
		return mode;
	}

	public void setMode(int value)
	{
		mode = value;
	}

	public ElementCollection getStyleInfo()
	{
		return styleInfo;
	}

	public void setStyleInfo(ElementCollection value)
	{
		styleInfo = value;
	}

	public int getDepth()
	{
		return depth;
	}

	public void setDepth(int value)
	{
		depth = value;
	}

	@Override
	public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object value)
	{
		super.assign((ModeArgs)value);

		mode = ((ModeArgs)value).mode;
		// The style collection is shared with value, not copied.
		styleInfo = ((ModeArgs)value).styleInfo;
		depth = ((ModeArgs)value).depth;

		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
