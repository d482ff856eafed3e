/*
 * Event data holding an integer id fixed at construction and a handled flag that starts false.
 * Handlers can set the flag through setHandled or the public field, and isHandled reports it.
 * _shallowCopyFrom copies the base data, then both the flag and the id.
 */
package com.belnevo.pelvorix.server.internal.annotation;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation_8;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class  HandledEventArgs
		extends EventArgs
{

	public HandledEventArgs(int paramInt)
	{
		handled = false;
		id = 0;
		id = paramInt;
		handled = false;
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject)
	{
		super._shallowCopyFrom((HandledEventArgs)paramObject);
		handled = ((HandledEventArgs)paramObject).handled;
		id = ((HandledEventArgs)paramObject).id;
		return this;
	}

	public final int getID()
	{
		return id;
	}

	public final boolean isHandled()
	{
		return handled;
	}

	public final void setHandled(boolean bool)
	{
		handled = bool;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Annotation_8();
	}

	/**
	 * Public as well as set through setHandled, so a write through either path is what isHandled
	 * returns.
	 */
	public boolean handled;
	private int id;
}
