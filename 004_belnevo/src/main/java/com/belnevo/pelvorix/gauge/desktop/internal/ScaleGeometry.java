package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Single;

/**
 * The arc of a radial scale: its start angle brought into [0, 360) and its sweep kept within one
 * turn ([-360, 360]), worked out from the angle source when first asked for after invalidate().
 */
public class ScaleGeometry extends com.belnevo.sfxnet.System.Object implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	private final AngleSource source;
	private Single normalizedStart;
	private Single normalizedSweep;

	public ScaleGeometry(AngleSource source)
	{
		this.source = source;
	}

	/** For example -45 gives 315 and 450 gives 90. */
	public Single getNormalizedStart()
	{
		if (this.normalizedStart == null)
		{
			float start = this.source.getStartAngle().mValue % 360.0F;
			if (start < 0.0F)
				start += 360.0F;
			this.normalizedStart = new Single(start);
		}
		return this.normalizedStart;
	}

	/** For example -270 stays -270 and 400 gives 360. */
	public Single getNormalizedSweep()
	{
		if (this.normalizedSweep == null)
			this.normalizedSweep = new Single(Math.max(-360.0F, Math.min(360.0F, this.source.getSweepAngle().mValue)));
		return this.normalizedSweep;
	}

	/** A piece of the scale's geometry that can be traced (drawn in one colour) on a sink. */
	public interface Part
	{
		void paint(com.belnevo.desktop.internal.TraceSink sink, com.belnevo.sfxnet.System.Drawing.Color color);
	}

	/** The angles changed: they are worked out again when next asked for. */
	public void invalidate()
	{
		this.normalizedStart = null;
		this.normalizedSweep = null;
	}
}
