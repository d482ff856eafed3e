package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.String;

/**
 * A tickmark style: the name of the shape it is drawn with.
 */
public class ResourceEntry extends StyleMetaData
{
	private static final long serialVersionUID = 1L;

	public ResourceEntry(String shapeName)
	{
		super(shapeName);
	}

	public String getShapeName()
	{
		return getName();
	}
}
