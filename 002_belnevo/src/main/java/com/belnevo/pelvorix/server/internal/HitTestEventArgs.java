/*
 * Describes a hit-test command for handlers: the command and sub-command ids, the hit element as
 * source, flags and, when the element's hit value is a SeriesPointIndex, the series and point it
 * names. Every field except handled is fixed by the constructor through private setters. getSeries
 * and getPoint read the stored SeriesPointIndex and fall back to -1 when there is none, so callers
 * test for -1 rather than null.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.pelvorix.server.internal.Internal.SeriesPointIndex;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class HitTestEventArgs extends EventArgs
{
	public HitTestEventArgs(int commandId, IHitTestElement element)
	{
		// Without a sub-command the id is -1.
		this(commandId, -1, element);
	};

	public HitTestEventArgs(int commandId, int subCommandId, IHitTestElement element)
	{
		setCommandId(commandId);
		setSubCommandId(subCommandId);
		// Casting null is allowed, so a null element leaves source null.
		setSource((com.belnevo.sfxnet.System.Object)element);
		if (element != null)
		{
			setFlags(element.getHitIndex());
			com.belnevo.sfxnet.System.Object value = element.getHitValue();
			// Any other hit value, including null, leaves no series or point.
			seriesPointIndex = (value instanceof SeriesPointIndex ? ((SeriesPointIndex)value) : null);
		}
		else
		{
			// With no element the flags default to 1 and seriesPointIndex stays null, so getSeries
			// and getPoint return -1.
			setFlags(1);
		}
	};

	private int commandId = 0;
	public int getCommandId()
	{
		return commandId;
	};

	private void setCommandId(int value)
	{
		commandId = value;
	};

	private boolean handled = false;
	public boolean isHandled()
	{
		return handled;
	};

	public void setHandled(boolean value)
	{
		handled = value;
	};

	private int flags = 0;
	public int getFlags()
	{
		return flags;
	};

	private void setFlags(int value)
	{
		flags = value;
	};

	private com.belnevo.sfxnet.System.Object source = null;
	public com.belnevo.sfxnet.System.Object getSource()
	{
		return source;
	};

	private void setSource(com.belnevo.sfxnet.System.Object value)
	{
		source = value;
	};

	private SeriesPointIndex seriesPointIndex = null;

	public int getPoint()
	{
		return (seriesPointIndex != null ? seriesPointIndex.pointIndex : -1);
	};

	public int getSeries()
	{
		return (seriesPointIndex != null ? seriesPointIndex.seriesIndex : -1);
	};

	private int subCommandId = 0;
	public int getSubCommandId()
	{
		return subCommandId;
	};

	private void setSubCommandId(int value)
	{
		subCommandId = value;
	};

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object copyFrom)
	{
		super._shallowCopyFrom((HitTestEventArgs)copyFrom);
		commandId = ((HitTestEventArgs)copyFrom).commandId;
		handled = ((HitTestEventArgs)copyFrom).handled;
		flags = ((HitTestEventArgs)copyFrom).flags;
		source = ((HitTestEventArgs)copyFrom).source;
		subCommandId = ((HitTestEventArgs)copyFrom).subCommandId;
		seriesPointIndex = ((HitTestEventArgs)copyFrom).seriesPointIndex;
		return this;
	};

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}
}
