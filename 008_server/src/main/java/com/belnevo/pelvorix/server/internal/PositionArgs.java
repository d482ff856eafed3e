package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Svg;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.SourceItem;

public final class PositionArgs extends EventArgs
{
	private SourceItem source = null;
	private int m_pos = 0;

	/**
	 * The position is fixed at construction; only assign can change it later.
	 */
	public PositionArgs(int value, SourceItem source)
	{
		m_pos = value;
		this.source = source;
	}

	public int getPosition()
	{
		return m_pos;
	}

	public SourceItem getSource()
	{
		return source;
	}

	@Override
	public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object value)
	{
		super.assign((PositionArgs)value);

		// source is shared by reference and is not cloned.
		source = ((PositionArgs)value).source;
		m_pos = ((PositionArgs)value).m_pos;

		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Writer_Svg();
	}
}
