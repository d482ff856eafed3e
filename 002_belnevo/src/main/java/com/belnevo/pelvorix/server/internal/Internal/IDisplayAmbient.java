/*
 * Supplies display settings to chart elements, namely a font and per-index colors and widths,
 * together with display refresh and toolbar layout and bounds.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Internal.IStringAmbient;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IDisplayAmbient extends IStringAmbient
{
	Font getDisplayFont();

	/**
	 * Color and width are looked up by index, so both calls take the same index for the same
	 * entry.
	 */
	Color getDisplayColor(int index);

	int getDisplayWidth(int index);

	void refreshDisplay();

	void layoutToolBar();

	void setToolBarBounds(Rectangle value);
	
	class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}
}
