package com.belnevo.pelvorix.desktop.internal;

/**
 * A hit that can name what the highlight shows for it (a series point): hitTest is given the
 * chart, the hit's tag and the highlight arguments, puts the highlighter on them, and answers
 * whether the highlight is to be cleared instead.
 */
public interface Paintable
{
	com.belnevo.sfxnet.System.Boolean hitTest(Chart sender, com.belnevo.sfxnet.System.Object key, HighlightEventArgs e);
}
