/*
 * Adapts a chart supplied as a display ambient to integer-pixel size properties and a single
 * interactive switch. It also holds sizeable and tag-attribute values that never reach the chart.
 * The constructors and setAmbient install the chart by casting it to Chart. Every size, tooltip
 * and interactivity accessor then reads or writes that chart directly, so a chart must be
 * installed before any of them is called.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IDisplayAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;

public final class ChartSizeAmbient extends com.belnevo.sfxnet.System.Object implements IRequiresAmbient
{
	private boolean sizeable = false;
	private String tagAttributes = null;
	private Chart chart = null;

	public ChartSizeAmbient()
	{
		// The chart is null here, so the 375 by 250 default is discarded and setAmbient must
		// supply a chart before the other accessors are used.
		this(null, 375, 250);
	}

	public ChartSizeAmbient(IDisplayAmbient chart)
	{
		this(chart, 375, 250);
	}

	public ChartSizeAmbient(IDisplayAmbient chartA, int width, int height)
	{
		chart = (com.belnevo.pelvorix.server.internal.Chart)chartA;
		if (chart != null)
		{
			// The size is applied only when both numbers are positive; for example (chart, 0, 250)
			// leaves the chart's current width and height untouched.
			if (width > 0 && height > 0)
			{
				chart.setWidth(Unit.Pixel(width));
				chart.setHeight(Unit.Pixel(height));
			}
		}
	}

	public int getHeight()
	{
		// Returns the Unit's numeric value without checking its unit type, truncated toward zero
		// by the int cast.
		return (int)chart.getHeight().getValue();
	}

	public void setHeight(int height)
	{
		chart.setHeight(Unit.Pixel(height));
	}

	public boolean isModified()
	{
		// True as soon as any one of the five features that setInteractive switches reports on.
		return 
			chart.getContextMenus() || 
			chart.getDockableToolBar().isVisibleInPane() ||
			chart.getActionBar().isEnabled() ||
			chart.getSelection().isEnabled() ||
			chart.getHighlightAttributes().isEnabled();
	}

	public void setInteractive(boolean value)
	{
		chart.setContextMenus(value);
		chart.getDockableToolBar().setVisible(value);
		chart.getActionBar().setEnabled(value);
		chart.getSelection().setEnabled(value);
		chart.getHighlightAttributes().setEnabled(value);
	}

	public boolean isSizeable()
	{
		return sizeable;
	}

	public void setSizeable(boolean value)
	{
		sizeable = value;
	}

	public String getTagAttributes()
	{
		return tagAttributes;
	}

	public void setTagAttributes(String value)
	{
		tagAttributes = value;
	}

	public int getToolTips()
	{
		// Maps the boolean to 1 or 0; setToolTips treats any nonzero value, such as -1, as on.
		return chart.getToolTips() ? 1 : 0;
	}

	public void setToolTips(int value)
	{
		chart.setToolTips(value != 0);
	}

	public int getWidth()
	{
		return (int)chart.getWidth().getValue();
	}

	public void setWidth(int width)
	{
		chart.setWidth(Unit.Pixel(width));
	}

	public void setAmbient(IAmbient ambient)
	{
		chart = (com.belnevo.pelvorix.server.internal.Chart)ambient;
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
	{
		// The copy shares the same chart reference rather than a copy of it.
		super._shallowCopyFrom((ChartSizeAmbient)obj);
		sizeable = ((ChartSizeAmbient)obj).sizeable;
		tagAttributes = ((ChartSizeAmbient)obj).tagAttributes;
		chart = ((ChartSizeAmbient)obj).chart;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}
}
