/*
 * Extends BindingsCollection with a createBinding factory and an addBinding method for
 * ControlBinding. createBinding returns null for any property, source and member, addBinding
 * discards its argument, and the count and enumerator stay zero and null.
 * addBinding(ControlBinding) overloads the inherited addBinding(Binding) rather than overriding
 * it.
 */
package com.belnevo.sfxnet.System.Windows.Forms;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ControlBinding;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

public class ControlBindingsCollection extends BindingsCollection implements Enumerable, ICollection
{

	@Override
	public Int32 getCount()
	{
		return new Int32(0);
	}

	public ControlBinding createBinding(com.belnevo.sfxnet.System.String propertyName, com.belnevo.sfxnet.System.Object dataSource, com.belnevo.sfxnet.System.String dataMember)
	{
		return (ControlBinding)null;
	}

	@Override
	public Enumerator getEnumerator()
	{
		return (Enumerator)null;
	}

	public void addBinding(ControlBinding binding)
	{
	}

	public static Assembly GetAssembly()
	{
		return new System_Windows_Forms();
	}

	private static final long serialVersionUID = 33296788;
}
