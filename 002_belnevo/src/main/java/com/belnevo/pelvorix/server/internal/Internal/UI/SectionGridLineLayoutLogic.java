/*
 * Action logic that runs when the background color menu is applied. execute reads the picker's
 * submitted hex value from the control states, parses it into a Color and hands it, together with
 * the action's target, to SectionGridLineLayoutForm.applyColor.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.ColorPickerControl;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.IGuiActionLogic;
import com.belnevo.server.internal.ActionContext;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class SectionGridLineLayoutLogic extends com.belnevo.sfxnet.System.Object implements IGuiActionLogic{

	public SectionGridLineLayoutLogic(){
	}

	public void execute(Dictionary<String,ContextMenuControlState> states, ActionContext context) { applyBackgroundColor(states, context); }

	public void applyBackgroundColor(Dictionary<String,ContextMenuControlState> parameters, ActionContext context)
	{
	    // The state is looked up under the picker's client key, so the key must match the id the
	    // form's picker submits under.
	    String color = ((ContextMenuControlState)parameters.getItem("m_backgroundColorPicker")).value;
	    Color backgroundColor = ColorPickerControl.parseHexColor(color).copy();
	    SectionGridLineLayoutForm.applyColor(context.getTarget(),  backgroundColor.copy());
	}

	public static Assembly GetAssembly(){
		return new PelvoRix_WebForms_8();
	}
}
