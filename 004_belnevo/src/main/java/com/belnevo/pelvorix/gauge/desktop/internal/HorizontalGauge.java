/*
 * A horizontal LinearGauge that sets its own default size of 280 by 70 and creates a Filler as its
 * indicator. It inherits all other behaviour, and its custom serialization writes a single byte.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class HorizontalGauge extends LinearGauge implements Serializable {

	private static final long serialVersionUID = 998148397L;

	@Override
	protected com.belnevo.sfxnet.internal.Size getDefaultSize() {
		// The default size is built fresh on each call from the two fixed values 280 and 70.
		return new com.belnevo.sfxnet.internal.Size(new Int32(280), new Int32(70));
	}

	public HorizontalGauge()
	{
		super();
	}

	@Override
	public Indicator createIndicator() {
		// Each call returns a new Filler, so no indicator instance is shared between calls.
		return new Filler();
	}

	public HorizontalGauge(int a)
	{
		super(a);

	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms_Gauge();
	}

	private void writeObject(ObjectOutputStream oos) throws IOException {

		// The serialized form is one byte of value 1, and no field of the gauge is written.
		oos.write(1);
	}

	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
		// Reads back exactly the one byte written by writeObject.
		byte rdp_ver = (byte)ois.readByte();
	}
}
