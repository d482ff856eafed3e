package com.belnevo.server.internal.Internal.UI;

import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.ClientPanel;

/**
 * The number box of the command forms (marker size, decimal places): an HTML number input named by
 * the control's client ID, holding the value within minimum and maximum (0 to 100 until set). The
 * render mode is written as a data- attribute for the page's script, which posts the value back
 * under the control's ID.
 */
public class NumericUpDown extends ClientPanel implements com.belnevo.server.internal.Internal.IClientScriptControl
{
	private double minimum = 0;
	private double maximum = 100;
	private double value;
	private int renderMode;

	public NumericUpDown()
	{
		super("input");
	}

	public double getMinimum()
	{
		return minimum;
	}

	/** A new minimum pulls the maximum and the value up to it. */
	public void setMinimum(double value)
	{
		minimum = value;
		maximum = Math.max(maximum, value);
		this.value = Math.max(this.value, value);
	}

	public double getMaximum()
	{
		return maximum;
	}

	/** A new maximum pulls the minimum and the value down to it. */
	public void setMaximum(double value)
	{
		maximum = value;
		minimum = Math.min(minimum, value);
		this.value = Math.min(this.value, value);
	}

	public double getValue()
	{
		return value;
	}

	/** The value, kept within minimum and maximum. */
	public void setValue(double value)
	{
		this.value = Math.min(maximum, Math.max(minimum, value));
	}

	public void setRenderMode(int mode)
	{
		renderMode = mode;
	}

	/** The forms' client mode of the box: its render mode. */
	public int getLayoutMode()
	{
		return renderMode;
	}

	public void setLayoutMode(int mode)
	{
		setRenderMode(mode);
	}

	/** The number input is posted with the form's other inputs (PelvoRix.Ajax.MenuForm): no client object to create. */
	public void writeInitScript(HtmlTextWriter writer, String id, String path)
	{
	}

	@Override
	protected void addAttributesToRender(HtmlTextWriter writer)
	{
		writer.addAttribute("type", "number");
		writer.addAttribute("name", getUniqueId());
		writer.addAttribute("min", format(minimum));
		writer.addAttribute("max", format(maximum));
		writer.addAttribute("value", format(value));
		writer.addAttribute("data-render", Integer.toString(renderMode));
		super.addAttributesToRender(writer);
	}

	/** Whole numbers without a fraction, others as Java writes them (a point, no grouping). */
	private static String format(double number)
	{
		return number == Math.rint(number) ? Long.toString((long) number) : Double.toString(number);
	}

	/** An input has no contents. */
	@Override
	protected void renderContents(HtmlTextWriter writer)
	{
	}
}
