/*
 * Reads the legend popup's posted control states and turns them into the codes
 * LegendBoxForm.applyLegendSettings expects. It applies them to the target element and queues
 * client action 29600.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.ControlStateReader;
import com.belnevo.pelvorix.server.internal.TextStyle2;
import com.belnevo.server.internal.ActionContext;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.IGuiActionLogic;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Server-side GUI: Legend box logic.
 */
public class LegendBoxLogic extends com.belnevo.sfxnet.System.Object implements IGuiActionLogic {
  public void execute(Dictionary<String, ContextMenuControlState> states, ActionContext context) { handleAction(states, context); }

  public void handleAction(Dictionary<String, ContextMenuControlState> controlValues, ActionContext ctx) {
    // Alignment takes the first checked radio in the order center, far, near, and falls to 0 when
    // none of those is checked. For example, far and near both checked gives 3. The border list
    // index 0 maps to code 0, and any other index maps to 2.
    boolean radioCenter = ControlStateReader.readBoolean(controlValues, "m_radioCenter");
    boolean radioFar = ControlStateReader.readBoolean(controlValues, "m_radioFar");
    boolean radioNear = ControlStateReader.readBoolean(controlValues, "m_radioNear");
    boolean radioSpread = ControlStateReader.readBoolean(controlValues, "m_radioSpread");

    // alignment
    int alignment = radioCenter ? 2 : (radioFar ? 3 : (radioNear ? 1 : 0));

    // border
    int borderIdx = ControlStateReader.readInteger(controlValues, "m_listBorderStyle").intValue() == 0 ? 0 : 2;

    // font
    TextStyle2 ts = FontPicker.fromJson(((ContextMenuControlState) controlValues.get("m_legendFont")).value);

    // The font control posts JSON that FontPicker parses; the font and color are copied so the
    // parsed style is not shared with the chart.
    Font selectedFont = (Font) ts.font.Clone();
    Color textColor = ts.color.copyColor();
    // The dock selector index is passed on as the dock area value, which applyLegendSettings
    // compares with getDockSize.
    int dockSelIdx = ControlStateReader.readInteger(controlValues, "m_dockSelector");
    boolean isVisible = ControlStateReader.readBoolean(controlValues, "m_checkShowLegendBox");

    LegendBoxForm.applyLegendSettings((Chart) ctx.getChart(), ctx.getTarget(), isVisible, dockSelIdx, alignment, borderIdx, selectedFont, textColor.copyColor());

    ctx.getClientActions().Add(29600);
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms_8();
  }
}
