/*
 * Pairs an Axis with a numeric value held in a Double wrapper that this object creates itself. The
 * two-argument constructor and setValue write the given number into that wrapper with set, while
 * copyFrom does the same for the value but shares the Axis reference with the source.
 * Serialization writes a leading byte, then the axis and the value, and readObject reads them back
 * in that order.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class AxisValue extends com.belnevo.sfxnet.System.Object implements Serializable
{

/* private field declarations */

	private Axis axis = (Axis)null;
	private com.belnevo.sfxnet.System.Double value = new com.belnevo.sfxnet.System.Double(0.0);

	
	
/* public initialization */

	public AxisValue(Axis axis, com.belnevo.sfxnet.System.Double value)
	{
		this.axis = axis;
		// Writes into the wrapper created at the field declaration instead of storing the caller's
		// reference.
		this.value.set(value);
	} 
	
	public AxisValue(Axis axis)
	{
		this.axis = axis;
	} 


/* public properies */

	public Axis getAxis()
	{
		return this.axis;
	} 
	public void setAxis(Axis val)
	{
		this.axis = val;
	} 
	
	public com.belnevo.sfxnet.System.Double getValue()
	{
		// Returns the held wrapper itself, not a copy.
		return this.value;
	} 
	public void setValue(com.belnevo.sfxnet.System.Double val)
	{
		this.value.set(val);
	} 

/* public methods */

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj)
	{
		super.copyFrom((AxisValue)obj);
		axis = ((AxisValue)obj).axis;
		value.set(((AxisValue)obj).value);
		return this;
	}
	
	@Override
	public void reinitialize()
	{
		super.reinitialize();
		initialize();
	}
	
	public void initialize()
	{
		value = new com.belnevo.sfxnet.System.Double();
	}
	
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}
	
	private static final long serialVersionUID = 1202576422L;

	private void writeObject(ObjectOutputStream s) throws IOException
	{
		s.write(0);
		// The write order, axis then value, must match the read order in readObject.
		s.writeObject(axis);
		s.writeObject(value);
	}
	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException
	{
		int flags = 0;
		s.readByte();

		initialize();

		axis = (Axis)s.readObject();
		value = (com.belnevo.sfxnet.System.Double)s.readObject();
	}
}
