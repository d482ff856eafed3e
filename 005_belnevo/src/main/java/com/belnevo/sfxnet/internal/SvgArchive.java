package com.belnevo.sfxnet.internal;

/**
 * The XML reader over an SVG entry of a package.
 */
public class SvgArchive extends StreamXmlReader
{
	public SvgArchive(EntryStream entry)
	{
		super(entry.open());
	}
}
