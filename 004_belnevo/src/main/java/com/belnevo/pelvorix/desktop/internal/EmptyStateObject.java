/*
 * A serializable object with no state: its stream form is a single version byte, written as 0 and
 * read back without checking.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class EmptyStateObject extends com.belnevo.sfxnet.System.Object implements Serializable
{
	public EmptyStateObject()
	{
	}
	
	
	// Serialization
	private static final long serialVersionUID = 573764583;

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}
	private void writeObject(ObjectOutputStream stream) throws IOException 
	{
		// format version byte
		stream.write(0);
	}
	/**
	 * The byte is consumed only to keep the stream position in step with writeObject.
	 */
	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
	{
		@SuppressWarnings("unused")
		int version = stream.readByte();
	}	
}
