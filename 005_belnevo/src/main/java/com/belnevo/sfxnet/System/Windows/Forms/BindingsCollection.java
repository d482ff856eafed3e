/*
 * Subclass of BaseCollection that again reports zero items and a null enumerator. Its addBinding
 * and removeBinding have empty bodies, so the count stays zero after any call to them.
 */
package com.belnevo.sfxnet.System.Windows.Forms;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Binding;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

public class BindingsCollection extends BaseCollection implements Enumerable, ICollection
{

	@Override
	public Int32 getCount()
	{
		return new Int32(0);
	}

	@Override
	public Enumerator getEnumerator()
	{
		return (Enumerator)null;
	}

	public static Assembly GetAssembly()
	{
		return new System_Windows_Forms();
	}

	public void addBinding(Binding binding)
	{
	}

	public void removeBinding(Binding binding)
	{
	}

	private Binding owner = (Binding)null;

	private static final long serialVersionUID = 329654629;
}
