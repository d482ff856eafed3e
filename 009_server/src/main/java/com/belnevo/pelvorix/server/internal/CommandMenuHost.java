/*
 * Contract for a host that exposes its text style, font and visibility and accepts new menu items,
 * each built from an icon, a position, a menu host, command state, two command handlers, flags and
 * a chart element; AsObject ties the contract to its assembly.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.CommandMenuFlags;

public interface CommandMenuHost
{
	com.belnevo.sfxnet.internal.Size getTextStyle();

	com.belnevo.sfxnet.System.Drawing.Font getFont();

	com.belnevo.sfxnet.System.Boolean isVisible();

	void addMenuItem(com.belnevo.sfxnet.System.Object icon, com.belnevo.sfxnet.internal.PointF mid, com.belnevo.pelvorix.server.internal.MenuHost extent, com.belnevo.pelvorix.server.internal.IChartCommandState text, CommandHandler key, CommandMenuFlags.Underlying flags, CommandHandler command, com.belnevo.pelvorix.server.internal.ChartElement3 parameter);

	class AsObject
	{

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
		}

	}

}
