package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightModes;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.internal.MouseButtons;

/**
 * Carries a highlight request: the object to highlight (a handler may replace it), the mouse
 * button that started it and the highlight mode in force.
 */
public class HighlightEventArgs extends EventArgs
{
	private HighlightProvider target = (HighlightProvider)null;
	private MouseButtons.Underlying button = new MouseButtons.Underlying();
	private HighlightModes.Underlying highlightMode = new HighlightModes.Underlying();

	public HighlightEventArgs()
	{
	}

	/**
	 * A request in the given highlight mode, with no target yet.
	 */
	public HighlightEventArgs(HighlightModes.Underlying mode)
	{
		this.highlightMode.assign(mode);
	}

	public HighlightProvider getTarget()
	{
		return this.target;
	}

	public void setTarget(HighlightProvider value)
	{
		this.target = value;
	}

	public void setButton(MouseButtons.Underlying value)
	{
		this.button.assign(value);
	}

	public MouseButtons.Underlying getMouseButton()
	{
		return this.button;
	}

	public HighlightModes.Underlying getHighlightMode()
	{
		return this.highlightMode;
	}

	public void setHighlightMode(HighlightModes.Underlying value)
	{
		this.highlightMode.assign(value);
	}
}
