package com.belnevo.pelvorix.desktop.internal;

/**
 * An element that spans a value range: getSpan gives the value the element is tied to (NaN while
 * unset).
 */
public interface ChartElement0
{
	com.belnevo.sfxnet.System.Object getSpan();
}
