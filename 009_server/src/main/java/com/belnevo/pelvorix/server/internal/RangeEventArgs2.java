/*
 * Event data for a range of indices on a graphics handle, with a handled flag that handlers set to
 * report that they dealt with the event. The constructor copies start and end into the object's
 * own Int32 fields, while the owner is kept by reference.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class RangeEventArgs2 extends EventArgs
{
	private com.belnevo.sfxnet.internal.GraphicsHandle owner = (com.belnevo.sfxnet.internal.GraphicsHandle)null;
	private Int32 startIndex = new Int32(0);
	private Int32 endIndex = new Int32(0);
	private Boolean handled = new Boolean(false);
	
	public RangeEventArgs2(com.belnevo.sfxnet.internal.GraphicsHandle owner, Int32 start, Int32 end)
	{
		startIndex.assign(start);
		endIndex.assign(end);
		this.owner = owner;
	}

	/**
	 * Returns the field object itself, so a caller holding it sees later changes made through
	 * setHandled, which assigns into that same object.
	 */
	public Boolean isHandled()
	{
		return handled;
	}

	public void setHandled(Boolean value)
	{
		handled.assign(value);
	}

	/**
	 * Returns the stored Int32 instance itself, not a copy.
	 */
	public Int32 getStartIndex()
	{
		return startIndex;
	}

	public Int32 getEndIndex()
	{
		return endIndex;
	}

	public com.belnevo.sfxnet.internal.GraphicsHandle getOwner()
	{
		return owner;
	}

	@Override
	public Object copyFrom(Object obj)
	{
		super.copyFrom((RangeEventArgs2)obj);
		owner = ((RangeEventArgs2)obj).owner;
		startIndex.assign(((RangeEventArgs2)obj).startIndex);
		endIndex.assign(((RangeEventArgs2)obj).endIndex);
		handled.assign(((RangeEventArgs2)obj).handled);
		return this;
	}
	
	@Override
	public void resetValues()
	{
		// Replaces the indices and the flag with new defaults; the owner is kept.
		super.resetValues();
		startIndex = new Int32();
		endIndex = new Int32();
		handled = new Boolean();
	}
	
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
