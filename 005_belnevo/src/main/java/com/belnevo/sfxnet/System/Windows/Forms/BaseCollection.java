/*
 * Base collection type extending SfxFontBase that always reports itself as empty: the count is a
 * fresh Int32 of zero, the enumerator is null and copyTo writes nothing into the array. Callers
 * that enumerate must handle the null enumerator rather than call moveNext on it.
 */
package com.belnevo.sfxnet.System.Windows.Forms;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.SfxFontBase;

public class BaseCollection extends SfxFontBase implements Enumerable, ICollection
{

	public Int32 getCount()
	{
		return new Int32(0);
	}

	public Enumerator getEnumerator()
	{
		return (Enumerator)null;
	}

	public void copyTo(Array array, Int32 arrayIndex)
	{
	}

	public static Assembly GetAssembly()
	{
		return new System_Windows_Forms();
	}

	private static final long serialVersionUID = 379411716;
}
