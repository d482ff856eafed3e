/*
 * Event arguments pairing an Axis with its label text, letting a handler read or replace the text
 * while the object records whether it did.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class AxisTextArgs extends EventArgs
{
	private Axis axis = null;
	private String text = null;
	private boolean textChanged = false;

	public AxisTextArgs(Axis axis, String text)
	{
		this.axis = axis;
		this.text = text;
	}

	public boolean isTextChanged()
	{
		return textChanged;
	}

	public String getText()
	{
		return text;
	}

	/**
	 * Any call sets the changed flag, even one passing the current text; only assign can reset it.
	 */
	public void setText(String value)
	{
		text = value;

		textChanged = true;
	}

	public Axis getAxis()
	{
		return axis;
	}

	@Override
	public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object value)
	{
		super.assign((AxisTextArgs)value);

		axis = ((AxisTextArgs)value).axis;
		text = ((AxisTextArgs)value).text;
		textChanged = ((AxisTextArgs)value).textChanged;

		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
