package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.internal.ClientScriptManager;

/**
 * The hot spot of a chart command on the image: a command element whose link (item 2) sends the
 * command, or opens its menu, when the area is clicked.
 */
public class CommandLink extends ToolbarMenuRenderer
{
	public CommandLink(String clientId, MenuItem command, ChartElement3 context)
	{
		super(clientId, command, context, (ClientScriptManager) null, new List<MenuItem>());
	}

	@Override
	public com.belnevo.sfxnet.System.Object getItemData(int index)
	{
		return createLinkForItem(index);
	}
}
