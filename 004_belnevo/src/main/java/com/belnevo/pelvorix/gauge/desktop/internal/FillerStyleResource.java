package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Customization.FillerCoverage;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.SymmetricProjectionUsage;
import com.belnevo.sfxnet.System.String;

/**
 * A filler drawn as a bar from up to three brush images (main, mask, glow; a missing one is null)
 * and the sides of the bar it covers (the left side unless the style says otherwise). It is named
 * after its mask brush, which every filler style has.
 */
public class FillerStyleResource extends FillerResource
{
	private static final long serialVersionUID = 1L;

	private final String brushName;
	private final String maskBrushName;
	private final String glowBrushName;
	private final SymmetricProjection projection;
	private FillerCoverage.Underlying coverage = FillerCoverage.IncludeLeft.mUnderlyingValue.copy();

	public FillerStyleResource(String brushName, String maskBrushName, String glowBrushName, SymmetricProjectionUsage.Underlying usage)
	{
		super(maskBrushName);
		this.brushName = brushName;
		this.maskBrushName = maskBrushName;
		this.glowBrushName = glowBrushName;
		this.projection = new SymmetricProjection(usage);
	}

	public SymmetricProjection getProjection()
	{
		return projection;
	}

	public FillerCoverage.Underlying getCoverage()
	{
		return coverage.copy();
	}

	public void setCoverage(FillerCoverage.Underlying value)
	{
		coverage = value.copy();
	}
}
