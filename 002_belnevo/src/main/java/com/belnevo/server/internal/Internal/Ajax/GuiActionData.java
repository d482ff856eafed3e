package com.belnevo.server.internal.Internal.Ajax;

import com.belnevo.server.internal.ActionContext;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;

/**
 * What a command form's action carries to its logic (IGuiActionLogic.execute): the states its
 * controls posted back, by control id, and the context the logic reports its updates in.
 */
public final class GuiActionData extends com.belnevo.sfxnet.System.Object
{
	public Dictionary<String, ContextMenuControlState> states = null;
	public ActionContext context = null;

	public GuiActionData(Dictionary<String, ContextMenuControlState> states, ActionContext context)
	{
		this.states = states;
		this.context = context;
	}
}
