/*
 * Event payload carrying label text for a series index and point index plus an axis, which
 * handlers may rewrite and mark as handled. Writing the text through setText also raises
 * textChanged, so the code that raised the event can tell a replaced label from the original.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class PointLabelEventArgs extends EventArgs
{
	private int series = 0;

	private int point = 0;

	private Axis axis = null;

	private String text = null;

	private boolean handled = false;

	private boolean textChanged = false;

	public PointLabelEventArgs(String text, int series, int point, Axis axis)
	{
		this.text = text;
		this.series = series;
		this.point = point;
		this.axis = axis;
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
	 * Any call sets the flag, even one passing the same text, and nothing in this class clears it
	 * again.
	 */
	public void setText(String value)
	{
		text = value;
		textChanged = true;
	}

	public int getSeries()
	{
		return series;
	}

	public int getPoint()
	{
		return point;
	}

	public boolean isHandled()
	{
		return handled;
	}

	public void setHandled(boolean value)
	{
		handled = value;
	}

	public Axis getAxis()
	{
		return axis;
	}

	/**
	 * Copies all six fields from another instance of this class; passing any other type fails at
	 * the cast.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object from)
	{
		super.copyFrom((PointLabelEventArgs)from);
		series = ((PointLabelEventArgs)from).series;
		point = ((PointLabelEventArgs)from).point;
		axis = ((PointLabelEventArgs)from).axis;
		text = ((PointLabelEventArgs)from).text;
		handled = ((PointLabelEventArgs)from).handled;
		textChanged = ((PointLabelEventArgs)from).textChanged;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
