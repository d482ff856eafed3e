package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.String;

/**
 * The style of a gauge's border, the item drawn in the border's layer (radial or linear).
 */
public abstract class LayerItem extends StyleMetaData
{
	private static final long serialVersionUID = 1L;

	protected LayerItem(String name)
	{
		super(name);
	}
}
