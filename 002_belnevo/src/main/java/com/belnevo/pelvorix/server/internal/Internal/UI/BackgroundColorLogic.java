/*
 * Handles a submitted background menu. It reads the three radio states, the three picker colors
 * and the gradient list index from the control state by key. The index is mapped to a gradient
 * type through getGradientTypeItems, applyBackground is called on the chart taken from the action
 * context, and the chart's id is then added to the updated controls.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.ControlStateReader;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.IGuiActionLogic;
import com.belnevo.server.internal.ActionContext;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class BackgroundColorLogic extends com.belnevo.sfxnet.System.Object  implements IGuiActionLogic
{
	public void execute(Dictionary<String, ContextMenuControlState> state, ActionContext ctx)
	{
		boolean m_radioDefault = ControlStateReader.readBoolean(state, "m_radioDefault");
		boolean m_radioSolid = ControlStateReader.readBoolean(state, "m_radioSolid");
		boolean m_radioGradient = ControlStateReader.readBoolean(state, "m_radioGradient");
		Color m_colorPickerSolid = ((Color) ControlStateReader.readColor(state, "m_colorPickerSolid").copy());
		Color m_colorPickerFrom = ((Color) ControlStateReader.readColor(state, "m_colorPickerFrom").copy());
		Color m_colorPickerTo = ((Color) ControlStateReader.readColor(state, "m_colorPickerTo").copy());
		int m_listGradientsIndex = ControlStateReader.readInteger(state, "m_listGradients");
		// The stored value is a list position, not a type value; for example, index 1 gives
		// Forward Diagonal, type 3. An index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
		BackgroundColorForm.GradientTypeItem item = BackgroundColorForm.getGradientTypeItems()[m_listGradientsIndex];

		BackgroundColorForm.applyBackground((Chart) ctx.getControl(), m_radioDefault, m_radioSolid, m_radioGradient, m_colorPickerSolid.copy(), m_colorPickerFrom.copy(), m_colorPickerTo.copy(), item.getTypeValue());

		ctx.getUpdatedControls().add(ctx.getControlId());
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}

}
