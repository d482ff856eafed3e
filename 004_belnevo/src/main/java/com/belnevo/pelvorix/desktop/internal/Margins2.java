/*
 * Holds four integer edge values, exposes each through a getter plus a combined left-and-top
 * value, and supports field-by-field assign, reset and Java serialization with a leading version
 * byte. The constructor and assign both set values through this object's own Int32 instances.
 * Serialization writes the edges in left, top, right, bottom order, and readObject must read them
 * back in that order.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Margins2 extends com.belnevo.sfxnet.System.Object implements Serializable 
{
	/**
	 * Each edge gets a fresh Int32 before setValue, so this object does not hold the caller's
	 * argument objects.
	 */
	public Margins2(Int32 left, Int32 top, Int32 right, Int32 bottom)
	{
		this.left = new Int32(0);
		this.top = new Int32(0);
		this.right = new Int32(0);
		this.bottom = new Int32(0);
		this.left.setValue(left);
		this.top.setValue(top);
		this.right.setValue(right);
		this.bottom.setValue(bottom);
	}
	/**
	 * The getters return the stored Int32 objects themselves, not copies.
	 */
	public Int32 getLeft()
	{
		return left;
	}
	public Int32 getTop()
	{
		return top;
	}
	// sum of left and top
	public Int32 getLocation()
	{
		return Int32.add(left, top);
	}
	public Int32 getRight()
	{
		return right;
	}
	public Int32 getBottom()
	{
		return bottom;
	}
	@Override
	public Object assign(Object source) {
		super.assign((Margins2)source);
		left.setValue(((Margins2)source).left);
		top.setValue(((Margins2)source).top);
		right.setValue(((Margins2)source).right);
		bottom.setValue(((Margins2)source).bottom);
		return this;
	}
	/**
	 * Calls initializeClone on the base and then replaces all four edges with default instances.
	 */
	public void resetState() {
		super.initializeClone();
		reset();
	}
	public void reset()
	{
		left = new Int32();
		top = new Int32();
		right = new Int32();
		bottom = new Int32();
	}	
	/**
	 * Although these are declared after the constructor, Java runs these initializers before the
	 * constructor body, which then replaces them.
	 */
	private Int32 left = new Int32(0);
	private Int32 top = new Int32(0);
	private Int32 right = new Int32(0);
	private Int32 bottom = new Int32(0);
	
	
	// Serialization
	private static final long serialVersionUID = -57592521;

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}
	private void writeObject(ObjectOutputStream stream) throws IOException 
	{
		// format version byte
		stream.write(0);
		stream.writeObject(left);
		stream.writeObject(top);
		stream.writeObject(right);
		stream.writeObject(bottom);
	}
	/**
	 * The version byte is read but not checked; reset runs first, and its values are then
	 * overwritten by the four objects read in write order.
	 */
	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
	{
		@SuppressWarnings("unused")
		int version = stream.readByte();
		reset();
		left = (Int32)stream.readObject();
		top = (Int32)stream.readObject();
		right = (Int32)stream.readObject();
		bottom = (Int32)stream.readObject();
	}	
}
