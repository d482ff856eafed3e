/*
 * Turns a pen into the color, width and enabled flag used when writing a Flash chart, and load
 * does this work for the pen constructor. A null pen only clears enabled, while a pen that cannot
 * be read falls back to a default color and a width of one.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Flash;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.ManagedException;

public final class StyleSettings extends Object
{
	public Color color = new Color();
	public Single width = new Single(0F);
	public Boolean enabled = new Boolean(false);

	public StyleSettings()
	{
		enabled = new Boolean(false);
	}
	
	public StyleSettings(Pen pen, FlashChartWriter writer)
	{
		load(pen, writer);
	}
	
	public Color getColor()
	{
		return color;
	}

	public Boolean isEnabled()
	{
		return enabled;
	}

	public Single getWidth()
	{
		return width;
	}

	public void load(Pen pen, FlashChartWriter writer)
	{
		// Leaves color and width at their previous values; only the flag changes.
		if(Pen.opEquality(pen, (Pen)null).mValue)
		{
			enabled = new Boolean(false);
			return;
		}
		enabled = new Boolean(true);
		try
		{
			color.assign(pen.getColor());
			width.assign(new Single(pen.getWidth()));
			// Scales the pen width by the writer's width: a 2-unit pen with a writer width of 1.5
			// gives 3.
			if(Object.opInequality(writer, (FlashChartWriter)null).mValue)
				width = Single.multiply(width, writer.getWidth());
		}
		catch(ManagedException ex)
		{
			// Fall back to a default one-unit style when the pen cannot be read
			color.assign(Color.defaultColor());
			// enabled stays true in this fallback.
			width = new Single(1.0F);
		}
	}

	public void disable()
	{
		enabled = new Boolean(false);
	}

	@Override
	public Object copyFrom(Object obj)
	{
		super.copyFrom((StyleSettings)obj);
		color.assign(((StyleSettings)obj).color);
		width.assign(((StyleSettings)obj).width);
		enabled.assign(((StyleSettings)obj).enabled);
		return this;
	}
	
	@Override
	public void reinitialize()
	{
		super.reinitialize();
		// Because these are new instances, objects returned earlier by the getters are no longer
		// tied to this one.
		color = new Color();
		width = new Single();
		enabled = new Boolean();
	}
	
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Writer_Flash();
	}
}
