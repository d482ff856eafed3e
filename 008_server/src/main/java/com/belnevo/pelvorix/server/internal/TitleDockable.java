package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class TitleDockable extends Title
{
	public TitleDockable()
	{
	}
	
	/// <summary>
	/// Creates a title with a string name.
	/// </summary>
	/// <param name="text">The text value of the title.</param>
	public TitleDockable(String text)
	{
		this();
		this.setText(text);
	}
	
	@Override
	protected int getDefaultDock()
	{
		// Settings resolve Dock against 1 here rather than against the current dock.
		return 1;
	}
	
	/// <summary>
	/// Gets the Dock value of the title.
	/// </summary>
	@Override
	public int getDock()
	{
		return super.getDock();
	}
	
	@Override
	public void setDock(int value)
	{
		super.setDock(value);
		// Invalidates the area of the dock in effect after the call, which stays unchanged when
		// the dock is locked.
		invalidateBit();
	}
	
	/// <summary>
	/// Gets whether the PlotAreaOnly flag is set.
	/// </summary>
	public boolean isPlotAreaOnly()
	{
		// Bit 1 is also read as PlotAreaOnly by settings and by Title.layout.
		return (getFlags() & 1) != 0;
	}

	public void setPlotAreaOnly(boolean value)
	{
		if (value)
		{
			setFlags(getFlags() | 1);
		}
		else
		{
			setFlags(getFlags() & ~1);
		}
		invalidate();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
