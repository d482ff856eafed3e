/*
 * Carries the Axis that an event is about to its handlers; the axis is set once in the constructor
 * and read through getAxis, and copyFrom takes the other instance's axis reference rather than a
 * copy.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class AxisEventArgs extends EventArgs
{
	private Axis axis = (Axis)null;
	
	public AxisEventArgs(Axis axis)
	{
		this.axis = axis;
	}

	public Axis getAxis()
	{
		return axis;
	}

	@Override
	public Object copyFrom(Object obj)
	{
		super.copyFrom((AxisEventArgs)obj);
		axis = ((AxisEventArgs)obj).axis;
		return this;
	}
	
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
