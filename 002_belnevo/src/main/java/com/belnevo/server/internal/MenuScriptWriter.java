package com.belnevo.server.internal;

import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.ClientPanel;
import com.belnevo.sfxnet.internal.PanelControl;

/**
 * Writes the client script of a drop-down form of the chart's browser menu: the scripts of the
 * form's script controls (ScriptRenderer), then the call that creates the client object of the
 * form's panel for the chart (PelvoRix.Ajax.MenuForm, like the forms' other
 * PelvoRix.Ajax controls), with the key of the logic class that handles the form's post backs and
 * the client ids of the form's menu items, each with its index (the one the form recorded, else
 * its position).
 */
public final class MenuScriptWriter
{
	private MenuScriptWriter()
	{
	}

	/** What the script needs: where it is written, the chart's client id, the logic key and the menu items. */
	public static final class Args
	{
		public final HtmlTextWriter writer;
		public final String chartId;
		public final String logicKey;
		public final List<ClientPanel> items;
		public final Dictionary<ClientPanel, Integer> indexes;

		public Args(HtmlTextWriter writer, String chartId, String logicKey, List<ClientPanel> items, Dictionary<ClientPanel, Integer> indexes)
		{
			this.writer = writer;
			this.chartId = chartId;
			this.logicKey = logicKey;
			this.items = items;
			this.indexes = indexes;
		}
	}

	public static void write(Args args, PanelControl panel)
	{
		ScriptRenderer.renderScripts(new ScriptRenderer.Context(args.writer, args.chartId, args.logicKey), panel);
		StringBuilder items = new StringBuilder();
		int count = args.items == null ? 0 : args.items.getCount().mValue;
		for (int i = 0; i < count; i++)
		{
			ClientPanel item = args.items.get(i);
			int index = args.indexes != null && args.indexes.containsKey(item).mValue ? args.indexes.get(item).intValue() : i;
			if (i > 0)
				items.append(',');
			items.append("{id:'").append(item.getClientID()).append("',index:").append(index).append('}');
		}
		args.writer.write(java.lang.String.format("PelvoRix.Ajax.MenuForm.create('%s','%s','%s',[%s]);", panel.getClientID(), args.chartId, args.logicKey, items));
	}
}
