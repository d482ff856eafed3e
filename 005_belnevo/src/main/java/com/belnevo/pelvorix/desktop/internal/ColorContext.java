package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.ElementColor;
import com.belnevo.sfxnet.System.Drawing.Color;

/**
 * The colour scheme an element colour without an explicit colour is read from (the chart): the
 * colour it gives each element (background, border, plot area, ...).
 */
public interface ColorContext
{
	Color getColor(ElementColor.Underlying element);
}
