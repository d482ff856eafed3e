package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.CommandMenuFlags;
import com.belnevo.sfxnet.internal.PointD;

/**
 * What shows the command collections' pop-up menus (one host for all of them, CommandCollection's
 * static host): whether it is in use, and the menu of a command shown at a place of a view.
 */
public interface CommandMenuHost
{
	com.belnevo.sfxnet.System.Boolean isEnabled();

	void render(com.belnevo.sfxnet.System.Object view, PointD mousePt, CommandHost handler, CommandItem2 command, MethodInvoker2 selHandler, CommandMenuFlags.Underlying options, MethodInvoker2 externalHandler, HitTestable externalTest);
}
