package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.pelvorix.desktop.internal.ChangeNotifier;
import com.belnevo.pelvorix.desktop.internal.CommandCollection;
import com.belnevo.pelvorix.desktop.internal.IExtension;
import com.belnevo.pelvorix.desktop.internal.SeriesSettings;
import com.belnevo.sfxnet.System.Boolean;

/**
 * An extension that attaches to a chart, adds its commands and describes itself. Attach with a
 * null host detaches it.
 */
public interface IExtensionX extends IExtension
{
	public Boolean Attach(ChangeNotifier host);

	public Boolean InitializeCommands(CommandCollection commands);

	public SeriesSettings getExtensionInfo();
}
