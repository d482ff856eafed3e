/*
 * Random value source over a range stored as a midpoint (origin) and a width (span). setRange sets
 * both, and each fillValues call draws a number from the given RandomGenerator, maps it into the
 * range and writes it into slot 1 of the caller's array. The index getters report -1 and labels
 * are null, while assign, reset and the serialization hooks carry only span and origin.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.RandomGenerator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class ValueScale extends com.belnevo.sfxnet.System.Object implements SeriesDataSink, Serializable
{
	public Int32 getFirstIndex()
	{
		// Both the first and last index getters return -1.
		return Int32.negate(new Int32(1));
	}

	public Int32 getLastIndex()
	{
		return Int32.negate(new Int32(1));
	}

	public void fillValues(com.belnevo.sfxnet.System.Double[] value, RandomGenerator buffers, Int32 axis, Int32 values, Int32 index, Int32 offset)
	{
		// Maps the generator's draw r to origin - span/2 + r*span: after setRange(10, 30), origin
		// 20 and span 20 give 10 + 20r, so r = 0.25 yields 15. The value array needs at least two
		// elements and a non-null value[1], or Java throws on the index or on setValue.
		com.belnevo.sfxnet.System.Double v = com.belnevo.sfxnet.System.Double.add(com.belnevo.sfxnet.System.Double.subtract(this.origin,com.belnevo.sfxnet.System.Double.divide(this.span,new com.belnevo.sfxnet.System.Double(2.0))),com.belnevo.sfxnet.System.Double.multiply(buffers.nextDouble(),this.span)).copy();
		value[ 1].setValue(v);
	}

	public void setRange(com.belnevo.sfxnet.System.Double minValue, com.belnevo.sfxnet.System.Double maxValue)
	{
		// Midpoint of the range
		this.origin.setValue(com.belnevo.sfxnet.System.Double.add(minValue,com.belnevo.sfxnet.System.Double.divide(com.belnevo.sfxnet.System.Double.subtract(maxValue,minValue),new com.belnevo.sfxnet.System.Double(2.0))));
		// The span is the full width, signed, so a reversed call such as setRange(30, 10) gives
		// origin 20 and span -20.
		this.span.setValue(com.belnevo.sfxnet.System.Double.subtract(maxValue,minValue));
	}

	public com.belnevo.sfxnet.System.String getLabel(Int32 index)
	{
		return (com.belnevo.sfxnet.System.String) null;
	}

	@Override
	public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object value)
	{
		super.assign((ValueScale)value);
		this.span.setValue(((ValueScale) (value)).span);
		this.origin.setValue(((ValueScale) (value)).origin);
		return this;
	}

	public void reset()
	{
		// Resets base state through initializeClone, then replaces span and origin with new Double
		// objects.
		super.initializeClone();
		this.initFields();
	}

	public void initFields()
	{
		this.span = new com.belnevo.sfxnet.System.Double();
		this.origin = new com.belnevo.sfxnet.System.Double();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}

	private void writeObject(ObjectOutputStream out) throws IOException
	{
		out.write(0);
		out.writeObject(this.span);
		out.writeObject(origin);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		// Discards the header byte that writeObject puts first, then reads span before origin to
		// match the write order.
		int header = in.readByte();
		this.initFields();
		this.span = (com.belnevo.sfxnet.System.Double) in.readObject();
		this.origin = (com.belnevo.sfxnet.System.Double) in.readObject();
	}

	private com.belnevo.sfxnet.System.Double span = new com.belnevo.sfxnet.System.Double(0.0);

	private com.belnevo.sfxnet.System.Double origin = new com.belnevo.sfxnet.System.Double(0.0);

	private static final long serialVersionUID = 2019262897L;
}
