package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * A gauge that carries state and data of its host for its elements (layout attributes read the
 * state, viewable elements the data). No gauge of this product implements it, so those reads
 * throw ClassCastException, as their callers note.
 */
public interface GaugeState
{
	com.belnevo.sfxnet.System.Object getState();

	com.belnevo.sfxnet.System.Object getData();
}
