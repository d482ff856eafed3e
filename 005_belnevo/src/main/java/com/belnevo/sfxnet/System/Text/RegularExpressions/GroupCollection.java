/*
 * Holds Group objects in a private ArrayList, in the order the constructor received them, and
 * forwards count, indexed lookup, enumeration and array copying to that list. Nothing adds to the
 * list after construction, so its size is fixed at the length of the array given, or zero for the
 * no-argument constructor.
 */
package com.belnevo.sfxnet.System.Text.RegularExpressions;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Group;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

public class GroupCollection extends com.belnevo.sfxnet.System.Object implements Enumerable, ICollection
{

	/**
	 * Each constructor creates this list (empty for the no-argument one); the accessors use it
	 * directly.
	 */
	private ArrayList items = null;

	public GroupCollection()
	{
		items = new ArrayList();
	}

	public GroupCollection(Group[] values)
	{
		items = new ArrayList();
		// A null array throws NullPointerException here, when its length is read; null elements
		// are stored as they are.
		for (int i = 0; i < values.length; ++i)
			items.add(values[i]);
	}

	public Int32 getCount()
	{
		return items.getCount();
	}

	public Group getGroup(Int32 groupnum)
	{
		// The cast holds because only the constructor adds items and it takes Group values;
		// checking that the index is in range is left to the list's getItemObject.
		return (Group)items.getItemObject(groupnum);
	}

	public Enumerator getEnumerator()
	{
		return items.getEnumerator();
	}

	public void copyTo(Array array, Int32 arrayIndex)
	{
		items.copyTo(array, arrayIndex);
	}

	public static Assembly GetAssembly()
	{
		// A new assembly object is built on every call; nothing is cached.
		return new com.belnevo.sfxnet.Assemblies.System();
	}

	private static final long serialVersionUID = -1938938648;
}
