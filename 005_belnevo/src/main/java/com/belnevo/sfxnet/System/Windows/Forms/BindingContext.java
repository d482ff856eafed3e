/*
 * Binding context that holds no entries: getCount returns zero, getBindingManager returns null for
 * any data source, getEnumerator returns null and copyTo leaves the array unchanged. Code that
 * resolves a manager through it therefore has to handle a null result.
 */
package com.belnevo.sfxnet.System.Windows.Forms;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.BindingManager;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

public class BindingContext extends com.belnevo.sfxnet.System.Object implements Enumerable, ICollection
{

	public Int32 getCount()
	{
		return new Int32(0);
	}

	public BindingManager getBindingManager(com.belnevo.sfxnet.System.Object dataSource)
	{
		return (BindingManager)null;
	}

	public void copyTo(Array array, Int32 index)
	{
	}

	public static Assembly GetAssembly()
	{
		return new System_Windows_Forms();
	}

	public Enumerator getEnumerator() {
		return null;
	}
}
