/*
 * Turns posted gridline control states into changes on the hit axis's Grids. A request raised by
 * the preset strip applies that preset and marks an update. Any other request reads colour, style
 * and width only for the lines that are visible, and passes them to
 * AxisGridlinesForm.applyGridlineStyles.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.ScaleSection;
import com.belnevo.pelvorix.server.internal.ColorPickerControl;
import com.belnevo.pelvorix.server.internal.ControlStateReader;
import com.belnevo.pelvorix.server.internal.Grids;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.IGuiActionLogic;
import com.belnevo.server.internal.ActionContext;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class AxisGridlinesPanelLogic extends com.belnevo.sfxnet.System.Object implements IGuiActionLogic
{
	public void execute(Dictionary<String, ContextMenuControlState> states, ActionContext context) { handleAction(states, context); }

	public void handleAction(Dictionary<String, ContextMenuControlState> controlStates, ActionContext actionContext)
	{
		Grids grids = ((ScaleSection)actionContext.getHitValue()).getAxis().getGrids();
		// The preset branch ignores every other control, so style edits posted together with a
		// preset change are not applied.
		if (controlStates.get("m_presetsScrollPanel").originator)
		{
			AxisGridlinesForm.applyGridlinePreset(grids, ControlStateReader.getInt(controlStates, "m_presetsScrollPanel").intValue());
			actionContext.getResponse().markUpdate(29574);
		}
		else
		{
			// Values for hidden parts default to Color.Empty or 0, and their controls are not read
			// at all. For visible major or minor lines, applyGridlineStyles uses only the values
			// read here.
			Color interlacedColor = (grids.getInterlaced()
					? ColorPickerControl.parseHexColor(controlStates.get("m_interlacedColorPicker").value) : Color.Empty).copy();
			Color majorColor = (grids.getMajor().isVisible()
					? ColorPickerControl.parseHexColor(controlStates.get("m_majorColorPicker").value) : Color.Empty).copy();
			Color minorColor = (grids.getMinor().isVisible()
					? ColorPickerControl.parseHexColor(controlStates.get("m_minorColorPicker").value) : Color.Empty).copy();
			int majorStyle = grids.getMajor().isVisible() ? ControlStateReader.getInt(controlStates, "m_majorLineStyleDropdown").intValue() : 0;
			int minorStyle = grids.getMinor().isVisible() ? ControlStateReader.getInt(controlStates, "m_minorLineStyleDropdown").intValue() : 0;
			int majorWidth = grids.getMajor().isVisible() ? ControlStateReader.getInt(controlStates, "m_majorLineWidthDropdown").intValue() : 0;
			int minorWidth = grids.getMinor().isVisible() ? ControlStateReader.getInt(controlStates, "m_minorLineWidthDropdown").intValue() : 0;
			AxisGridlinesForm.applyGridlineStyles(grids, majorColor.copy(), minorColor.copy(), majorStyle, minorStyle, majorWidth, minorWidth, interlacedColor.copy());
		}
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}
}
