/*
 * Callback interface whose accept receives a ValueHolder pairing an object with a Bounds. Its
 * AsObject reports the PelvoRix_WinForms_Base assembly.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Bounds;

public interface Visitor
{
	void accept(Visitor.ValueHolder valueHolder);

	/**
	 * Holds a value and a Bounds. The constructor keeps both arguments by reference, null
	 * included.
	 */
	public static class ValueHolder
	{
		public com.belnevo.sfxnet.System.Object value;
		public Bounds format;

		public ValueHolder(com.belnevo.sfxnet.System.Object value, Bounds format)
		{
			this.value = (com.belnevo.sfxnet.System.Object)null;
			// The fresh Bounds is replaced on the next lines by the caller's argument, which may
			// be null.
			this.format = new Bounds();
			this.value = value;
			this.format = format;
		}
	}

	public static class AsObject
	{
		public AsObject()
		{
		}

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WinForms_Base();
		}
	}
}
