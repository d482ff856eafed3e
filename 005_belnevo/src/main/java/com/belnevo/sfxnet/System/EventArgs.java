package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.EventObject;

public class EventArgs extends Object
{
	/**
	 * No shared instance exists; empty is null.
	 */
	public static final EventArgs empty = null;
	public static final EventArgs EMPTY = empty;
	public static final EventArgs Empty = empty;
	
	/**
	 * e is not used; the event carries only the source.
	 */
	public static EventObject toEventObject(java.lang.Object source, EventArgs e)
	{
		return new EventObject(source);
	}
	
	public static EventArgs fromEventObject(EventObject eo)
	{
		return new EventArgs();
	}
	/**
	 * EventArgs itself holds no state: copying and resetting it touch nothing, subclasses add their
	 * fields. (None of these calls another, so a subclass may call any of them from any other.)
	 */
	public Object assign(Object source) { return this; }
	public Object assignFrom(Object source) { return this; }
	public void resetState() { }
	public void resetAll() { }
	public void reset() { }
	public void clear() { }
	public void initializeFields() { }
	public void resetValues() { }
	public void resetValueFields() { }
	public static Assembly GetAssembly() {
		return new mscorlib();
	}
}
