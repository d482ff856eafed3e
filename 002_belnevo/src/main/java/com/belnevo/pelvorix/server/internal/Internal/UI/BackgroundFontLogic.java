/*
 * Handles the submitted font menu. It decodes the JSON value stored under the "m_fontPicker" key
 * into a text style, sets the chart's text color and a cloned font, and marks the chart as
 * updated. Unlike applyFont, it sets both values without checking whether they changed.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.TextStyle2;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.IGuiActionLogic;
import com.belnevo.server.internal.ActionContext;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class BackgroundFontLogic  extends com.belnevo.sfxnet.System.Object  implements IGuiActionLogic
{
	public void execute(Dictionary<String,ContextMenuControlState> state, ActionContext ctx)
	{
		ContextMenuControlState ccps = ((ContextMenuControlState)state.get("m_fontPicker"));
		TextStyle2 tstyle = FontPicker.fromJson(ccps.value);
		Chart chartControl = (Chart)ctx.getControl();
		chartControl.setTextColor(tstyle.color);
		chartControl.setFont((Font)tstyle.font.Clone());
		ctx.getUpdatedControls().add(ctx.getControlId());
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}
   
}
