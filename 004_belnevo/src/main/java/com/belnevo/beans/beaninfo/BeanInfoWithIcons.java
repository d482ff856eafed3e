package com.belnevo.beans.beaninfo;

import java.awt.Image;

/**
 * A BeanInfo with icons. Each array lists resource paths by size: the 16x16 icon first, then the
 * 32x32 one; the color icons come first, the monochrome ones (may be null) second. A kind whose
 * icon is not listed has none.
 */
public class BeanInfoWithIcons extends BeanInfoNoIcons
{
	private final String[] colorIcons;
	private final String[] monoIcons;

	public BeanInfoWithIcons(BeanInfoData beanInfoData, String[] colorIcons)
	{
		this(beanInfoData, colorIcons, null);
	}

	public BeanInfoWithIcons(BeanInfoData beanInfoData, String[] colorIcons, String[] monoIcons)
	{
		super(beanInfoData);
		this.colorIcons = colorIcons;
		this.monoIcons = monoIcons;
	}

	@Override
	public Image getIcon(int iconKind)
	{
		String[] icons = (iconKind == ICON_COLOR_16x16 || iconKind == ICON_COLOR_32x32) ? colorIcons : monoIcons;
		int index = (iconKind == ICON_COLOR_16x16 || iconKind == ICON_MONO_16x16) ? 0 : 1;
		if (icons == null || index >= icons.length || icons[index] == null)
			return null;
		return loadImage(icons[index]);
	}
}
