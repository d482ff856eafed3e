/*
 * Event arguments carrying an integer position and the TextWriter it belongs to, both exposed only
 * through getters.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Svg;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.TextWriter;

public final class PositionArgs extends EventArgs
{
	private TextWriter source = null;
	private int m_pos = 0;

	/**
	 * The position is fixed at construction; only copyFrom can change it later.
	 */
	public PositionArgs(int value, TextWriter source)
	{
		m_pos = value;
		this.source = source;
	}

	public int getPosition()
	{
		return m_pos;
	}

	public TextWriter getSource()
	{
		return source;
	}

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object value)
	{
		// Replaces both source and position from value after the base copy, sharing the writer
		// rather than copying it.
		super.copyFrom((PositionArgs)value);

		source = ((PositionArgs)value).source;
		m_pos = ((PositionArgs)value).m_pos;

		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Writer_Svg();
	}
}
