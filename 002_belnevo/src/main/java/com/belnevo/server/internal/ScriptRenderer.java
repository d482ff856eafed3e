package com.belnevo.server.internal;

import com.belnevo.server.internal.Internal.IClientScriptControl;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.Control;
import com.belnevo.sfxnet.internal.ControlBase;
import com.belnevo.sfxnet.internal.Enumerator;

/**
 * Writes the client scripts of the controls of a command form: each control that runs client
 * script (IClientScriptControl) writes the script that creates its client object, given the
 * chart's client id and the key of the form's logic class; a control that does not goes on to
 * the controls inside it. A script control writes the scripts of its own parts itself.
 */
public final class ScriptRenderer
{
	private ScriptRenderer()
	{
	}

	/** Where the scripts go and what every create call is given: the chart's client id and the logic key. */
	public static final class Context
	{
		public final HtmlTextWriter writer;
		public final String chartId;
		public final String logicKey;

		public Context(HtmlTextWriter writer, String chartId, String logicKey)
		{
			this.writer = writer;
			this.chartId = chartId;
			this.logicKey = logicKey;
		}
	}

	public static void renderScripts(Context context, Control control)
	{
		if (control instanceof IClientScriptControl)
		{
			((IClientScriptControl) control).writeInitScript(context.writer, context.chartId, context.logicKey);
			return;
		}
		if (control instanceof ControlBase)
		{
			Enumerator children = ((ControlBase) control).getControls().getEnumerator();
			while (children.moveNext().mValue)
				if (children.getCurrent() instanceof Control)
					renderScripts(context, (Control) children.getCurrent());
		}
	}
}
