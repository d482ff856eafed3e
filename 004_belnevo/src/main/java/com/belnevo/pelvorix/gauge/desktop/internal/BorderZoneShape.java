package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.HitDetection.BorderZone;

/**
 * One zone of a border (its inside, its outside ring or its glare) as the element a node is drawn
 * for, so a hit on the node names the border and the zone.
 */
public class BorderZoneShape extends com.belnevo.sfxnet.System.Object implements CharacterRenderable, java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	private final Border border;
	private final BorderZone.Underlying zone;

	public BorderZoneShape(Border border, BorderZone.Underlying zone)
	{
		this.border = border;
		this.zone = zone;
	}

	public Border getBorder()
	{
		return this.border;
	}

	public BorderZone.Underlying getZone()
	{
		return this.zone;
	}
}
