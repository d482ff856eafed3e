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

	/** The font menus are drawn in when the painter has none: the system menu font. */
	default com.belnevo.sfxnet.System.Drawing.Font getDefaultFont() { return com.belnevo.sfxnet.internal.DefaultStyles.getDefaultFont(); }

	/** The size of a menu's check mark, which a selector arrow takes too. */
	default com.belnevo.sfxnet.internal.Size getArrowSize() { return com.belnevo.sfxnet.internal.DefaultStyles.getDefaultStyleSettings(); }

	void render(com.belnevo.sfxnet.System.Object view, PointD mousePt, CommandHost handler, CommandItem2 command, MethodInvoker2 selHandler, CommandMenuFlags.Underlying options, MethodInvoker2 externalHandler, HitTestable externalTest);
}
