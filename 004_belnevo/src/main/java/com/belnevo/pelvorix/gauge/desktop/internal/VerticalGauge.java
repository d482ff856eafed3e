/*
 * Linear gauge that defaults to a tall 70 by 280 size and draws its value with a Filler indicator.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Size;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class VerticalGauge extends LinearGauge implements Serializable
{
	public VerticalGauge()
	{
		super();
	}

	public VerticalGauge(int x)
	{
		super(x);
	}

	@Override
	protected Size getDefaultSize()
	{
		// Width 70 and height 280 make the default four times taller than it is wide.
		return new Size(new Int32(70), new Int32(280));
	}

	@Override
	public Indicator createIndicator()
	{
		// Each call returns a new Filler.
		return new Filler();
	}
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms_Gauge();
	}
	private static final long serialVersionUID = -1937349847L;

	private void writeObject(ObjectOutputStream out)  throws IOException
	{
		// Only a version byte is written, because the class keeps no fields of its own; readObject
		// reads back just that byte.
		out.write(1);
	}

	private void readObject(ObjectInputStream in)  throws IOException, ClassNotFoundException
	{
		int version = in.readByte();
	}
}
