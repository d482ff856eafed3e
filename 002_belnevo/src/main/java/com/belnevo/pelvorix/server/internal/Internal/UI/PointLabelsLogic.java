/*
 * Applies a submitted point-label menu to the chart. It works out from the action context's hit
 * value which point-label attributes the click targeted. It reads each control's state from the
 * map by control ID and passes the values to PointLabelsForm.applyLabelSettings. Finally it
 * applies the context's commands to the current item.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.BarHitElement;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.ControlStateReader;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.pelvorix.server.internal.Internal.SeriesPointIndex;
import com.belnevo.pelvorix.server.internal.PointHotSpot;
import com.belnevo.pelvorix.server.internal.PointLabelAttributes;
import com.belnevo.pelvorix.server.internal.SeriesAttributes;
import com.belnevo.pelvorix.server.internal.TextStyle2;
import com.belnevo.server.internal.ActionContext;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.IGuiActionLogic;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ClientPanel;

public class PointLabelsLogic extends com.belnevo.sfxnet.System.Object implements IGuiActionLogic
{
	
	/**
	 * IGuiActionLogic entry point; all the work happens in applyMenuState.
	 */
	public void execute(Dictionary<String,ContextMenuControlState> states, ActionContext context) { applyMenuState(states, context); }

	public void applyMenuState(final Dictionary<String,ContextMenuControlState> valuesByID, final ActionContext actionContext)
	{
		final com.belnevo.sfxnet.System.Object panel = actionContext.getControl();
		final Chart ch = panel instanceof Chart ? (Chart)panel : (Chart)null;
		final com.belnevo.sfxnet.System.Object hitValue = actionContext.getHitValue();
		final PointHotSpot obj = hitValue instanceof PointHotSpot ? (PointHotSpot)hitValue : (PointHotSpot)null;
		final SeriesAttributes serAttr = null;
		PointLabelAttributes labelAttr;
		// A hot spot with a series >= 0 targets that series. A BarHitElement targets the series of
		// the PointHotSpot in its context, and any other hit element the series its SeriesPointIndex
		// names when in range. Anything else targets the global fill.
		if (obj != null && obj.getSeries() >= 0)
		{
			labelAttr = ((SeriesAttributes)ch.getSeriesList().getItem(obj.getSeries())).getPointLabels();
		}
		else if (actionContext.getHitValue() instanceof BarHitElement)
		{
			final com.belnevo.sfxnet.System.Object context = (com.belnevo.sfxnet.System.Object)((BarHitElement)actionContext.getHitValue()).getContext();
			final PointHotSpot pointHotSpot = context instanceof PointHotSpot ? (PointHotSpot)context : (PointHotSpot)null;
			labelAttr = ((SeriesAttributes)ch.getSeriesList().getItem(pointHotSpot.getSeries())).getPointLabels();
		}
		else if (actionContext.getHitValue() instanceof IHitTestElement)
		{
			// Any other hit element names its series as the form reads it.
			final SeriesPointIndex seriesIndexObj = (SeriesPointIndex)((IHitTestElement)actionContext.getHitValue()).getHitValue();
			if (seriesIndexObj != null && seriesIndexObj.seriesIndex < ch.getSeriesList().getCount() && seriesIndexObj.seriesIndex >= 0)
				labelAttr = ((SeriesAttributes)ch.getSeriesList().getItem(seriesIndexObj.seriesIndex)).getPointLabels();
			else
				labelAttr = ch.getGlobalAttributes().getPointLabels();
		}
		else
		{
			labelAttr = ch.getGlobalAttributes().getPointLabels();
		}
		// Each setting is read from the state map by the ID of the control that sent it.
		final boolean text = ControlStateReader.readBoolean(valuesByID, "m_showPointLabels");
		// FontPicker.fromJson decodes the font picker's JSON state; its font and colour become the
		// label font and fore colour, so no separate fore-colour control is read.
		final TextStyle2 style = FontPicker.fromJson(((ContextMenuControlState)valuesByID.get("m_fontPicker")).value);
		final Color borderColor = ControlStateReader.readColor(valuesByID, "m_pointLabelBorderColorpicker").copyColor();
		final Color backColor = ControlStateReader.readColor(valuesByID, "m_pointLabelBackgroundColorpicker").copyColor();
		// Null when the alignment control sent no state.
		final String[] alignment = valuesByID.hasKey("m_alignmentControl") ? com.belnevo.sfxnet.System.String.c(((ContextMenuControlState)valuesByID.get("m_alignmentControl")).value, new char[] { ',' }) : (String[])null;
		// Defaults are the current values, so a missing alignment, or one with fewer than two
		// parts, leaves both alignments as they are and applyLabelSettings skips them. For
		// example, parts {"2","0"} give pos 2, the line alignment, and align 0.
		int pos = labelAttr.getLineAlignment();
		int align = labelAttr.getAlignment();
		if (alignment != null && alignment.length > 1)
		{
			pos = Int32.Parse(alignment[0]);
			align = Int32.Parse(alignment[1]);
		}
		// A single flag for the chart-wide organizer, not for this series alone.
		final boolean preventCollisions = ControlStateReader.readBoolean(valuesByID, "m_preventCollisions");
		PointLabelsForm.applyLabelSettings(ch, labelAttr, text, style.font, style.color.copyColor(), backColor.copyColor(), borderColor.copyColor(), align, pos, preventCollisions);
		// Runs last, after the label attributes have been changed.
		actionContext.getCommands().apply(actionContext.getCurrentItem());
	}
	/**
	 * @exclude
	 */
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}
}
