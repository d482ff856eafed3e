/*
 * Describes a bar that can be docked inside a frame: dock index, bounds, size and flags, width,
 * height, z-order, and visibility. The bar attaches to an IFrame, resolves its layout order,
 * handles adornment operations, reports whether it is anchored in a given pass, and applies layout
 * from adornment event arguments.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.AdornmentEventArgs;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.AdornmentSettings;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IDockableBar
{
	int getDockIndex();
	void setDockIndex(int value);

	Rectangle getDockBounds();

	int getDockSize();

	void setDockFlags(int value);
	int getDockFlags();

	IFrame getFrame();

	int getHeight();
	void setHeight(int value);

	boolean isDocked();
	
	void setVisible(boolean visible);

	int getWidth();
	void setWidth(int value);
	
	int getZOrder();
	void setZOrder(int value);

	/**
	 * getFrame returns the frame set here.
	 */
	void attachFrame(IFrame frame);

	/**
	 * layout is passed as an untyped object, so its expected type is up to the implementation.
	 */
	int resolveOrder(int index, com.belnevo.sfxnet.System.Object layout);

	boolean handleEvent(int operation, AdornmentSettings settings);

	/**
	 * pass selects the layout pass being asked about.
	 */
	boolean isAnchored(int pass);

	void applyLayout(AdornmentEventArgs e);

	class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}
}
