package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightType;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.Highlightable;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * What is highlighted (a series, a point, an axis range, a grid line): for each kind of chart part
 * and the data it shows, whether it is highlighted now and whether it can be.
 */
public interface HighlightProvider
{
	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WinForms();
		}
	}

	public HighlightState.Underlying getHighlightState(HighlightType.Underlying type, Object data);

	public Highlightable.Underlying getHighlightable(HighlightType.Underlying type, Object data);

	/** A key went down (onOff) or up while highlighting: true when the highlight changed with it (a condition reversed while Control is held). */
	public com.belnevo.sfxnet.System.Boolean handleInput(com.belnevo.sfxnet.System.Boolean onOff, com.belnevo.sfxnet.internal.KeyEventArgs input);

	/** The element id of what this highlights, handed to highlight-changing listeners. */
	public OwnedElement getHighlightId();

	public default HighlightState.Underlying getState(HighlightType.Underlying type, Object data) { return getHighlightState(type, data); }

	public default Highlightable.Underlying isHighlightable(HighlightType.Underlying type, Object data) { return getHighlightable(type, data); }
}
