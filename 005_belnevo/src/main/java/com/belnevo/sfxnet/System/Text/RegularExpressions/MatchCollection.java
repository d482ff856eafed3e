/*
 * Wraps a list of Match objects filled once from the constructor's array, in array order, and
 * exposes its count, enumeration and array copying by forwarding to that list. The field
 * initializer runs before the constructor body, so the loop can add straight into the list. A null
 * array throws NullPointerException when its length is read.
 */
package com.belnevo.sfxnet.System.Text.RegularExpressions;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.Match;

public class MatchCollection extends com.belnevo.sfxnet.System.Object implements Enumerable, ICollection
{

	private ArrayList matches = new ArrayList();

	public MatchCollection(Match[] values)
	{
		for (int i = 0; i < values.length; ++i)
			matches.add(values[i]);
	}

	public Int32 getCount()
	{
		return matches.getCount();
	}

	public Enumerator getEnumerator()
	{
		return matches.getEnumerator();
	}

	public static Assembly GetAssembly()
	{
		return new com.belnevo.sfxnet.Assemblies.System();
	}

	private static final long serialVersionUID = 1844908794;

	public void copyTo(Array array, Int32 arrayIndex)
	{
		matches.copyTo(array, arrayIndex);
	}
}
