package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Event data of a command raised through the chart's command UI (the select events): the command
 * id, its sub-command id and the frame (element) it was raised on. A listener sets handled to keep
 * the chart from running the command itself. Hit type, series and point describe the frame when it
 * can be hit-tested: a GridPosition target gives series and point, anything else -1.
 */
public class CommandUIArgs extends com.belnevo.sfxnet.System.EventArgs
{
	private final int commandId;
	private final int subCommandId;
	private final ChartElement3 frame;
	private boolean handled = false;

	public CommandUIArgs(int commandId, int subCommandId, ChartElement3 frame)
	{
		this.commandId = commandId;
		this.subCommandId = subCommandId;
		this.frame = frame;
	}

	public boolean isHandled()
	{
		return handled;
	}

	public void setHandled(boolean value)
	{
		handled = value;
	}

	public com.belnevo.sfxnet.System.Boolean getHandled()
	{
		return new com.belnevo.sfxnet.System.Boolean(handled);
	}

	public void setHandled(com.belnevo.sfxnet.System.Boolean value)
	{
		handled = value.mValue;
	}

	public Int32 getCommandId()
	{
		return new Int32(commandId);
	}

	public Int32 getSubCommandId()
	{
		return new Int32(subCommandId);
	}

	public ChartElement3 getFrame()
	{
		return frame;
	}

	/**
	 * The frame the command was raised on.
	 */
	public com.belnevo.sfxnet.System.Object getObject()
	{
		java.lang.Object f = frame;
		return f instanceof com.belnevo.sfxnet.System.Object ? (com.belnevo.sfxnet.System.Object) f : null;
	}

	public HitType.Underlying getHitType()
	{
		java.lang.Object f = frame;
		if (f instanceof HitTestable)
			return ((HitTestable) f).getHitType();
		return HitType.None.mUnderlyingValue;
	}

	public Int32 getSeries()
	{
		GridPosition position = getPosition();
		return new Int32(position != null ? position.row : -1);
	}

	public Int32 getPoint()
	{
		GridPosition position = getPosition();
		return new Int32(position != null ? position.column : -1);
	}

	private GridPosition getPosition()
	{
		java.lang.Object f = frame;
		if (f instanceof HitTestable)
		{
			java.lang.Object target = ((HitTestable) f).getHitTarget();
			if (target instanceof GridPosition)
				return (GridPosition) target;
		}
		return null;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
