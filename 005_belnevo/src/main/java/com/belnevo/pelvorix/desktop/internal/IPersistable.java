package com.belnevo.pelvorix.desktop.internal;

/**
 * An object that keeps its properties through a PersistenceContext: with storing true it writes
 * them to the context (BinaryStateWriter), with storing false it reads them back from it
 * (ChartObjectSerializer) or has them reset (PersistenceState).
 */
public interface IPersistable
{
	void persist(com.belnevo.sfxnet.System.Boolean storing, PersistenceContext context);

	/** The frame colour of an enabled colour swatch in the command bar (a disabled one uses StockBrushes.disabledBrush). */
	static com.belnevo.sfxnet.System.Drawing.Color frameColor() { return com.belnevo.sfxnet.internal.SystemColors.getControlText(); }
}
