package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Internal.Highlight.IHighlightManager;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Pen;

/**
 * How the data grid draws the cells the chart highlights: the fill, frame, font and text color the
 * grid's highlight attributes give, and whether the other cells' text is dimmed. The evaluator asks
 * the chart's highlight manager which state a cell is in (1 highlighted, 2 dimmed).
 */
public class RenderSettings extends com.belnevo.sfxnet.System.Object
{
	public Brush background = null;
	public Pen border = null;
	public Font font = null;
	public boolean hasFont = false;
	public Color textColor = new Color();
	public boolean dimText = false;
	public final Evaluator evaluator;

	public RenderSettings(IHighlightManager highlight)
	{
		this.evaluator = new Evaluator(highlight);
	}

	/** The font is disposed only when these settings made it (hasFont). */
	public void dispose()
	{
		if (hasFont)
			font.dispose();
		if (background != null)
			background.dispose();
		if (border != null)
			border.dispose();
	}

	public static class Evaluator
	{
		private final IHighlightManager manager;

		public Evaluator(IHighlightManager manager)
		{
			this.manager = manager;
		}

		/** The highlight state of the cell's series and point for the highlight kind given. */
		public int evaluate(int kind, SeriesPointFlags point)
		{
			HighlightPosition target = new HighlightPosition();
			target.setSeries(point.getSeries());
			target.setPoint(point.getPoint());
			return manager.getStateFor(kind, target);
		}
	}
}
