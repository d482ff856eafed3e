package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.String;

/**
 * Characters drawn from seven or fourteen segments, with the thousand marker and the decimal dot
 * that match their shape.
 */
public class SegmentCharacterMetaData extends StyleSettings
{
	private static final long serialVersionUID = 1L;

	private final DigitalMappingType.Underlying mappingType;
	private ThousandMarkerStyle thousandMarker;
	private DecimalDotStyle decimalDot;

	public SegmentCharacterMetaData(String name, DigitalMappingType.Underlying mappingType)
	{
		super(name);
		this.mappingType = mappingType.copy();
	}

	@Override
	public DigitalMappingType.Underlying getMappingType()
	{
		return mappingType.copy();
	}

	public void setThousandMarker(ThousandMarkerStyle value)
	{
		thousandMarker = value;
	}

	public void setDecimalDot(DecimalDotStyle value)
	{
		decimalDot = value;
	}
}
