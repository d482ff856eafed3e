/*
 * Applies the axis-labels menu on the server. The hit object of the action is taken as a
 * ScaleSection, and its axis receives the label font, color and alignment read from the posted
 * control states. execute is the IGuiActionLogic entry point and only forwards to applyAction;
 * GetAssembly returns a new PelvoRix_WebForms_8 on each call.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Axis;
import com.belnevo.pelvorix.server.internal.ScaleSection;
import com.belnevo.pelvorix.server.internal.ControlStateReader;
import com.belnevo.pelvorix.server.internal.TextStyle2;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.IGuiActionLogic;
import com.belnevo.server.internal.ActionContext;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class AxisLabelsPanelLogic
        extends com.belnevo.sfxnet.System.Object
        implements IGuiActionLogic {

    public void execute(Dictionary<String,ContextMenuControlState> states, ActionContext context) { applyAction(states, context); }

    public void applyAction(Dictionary<String,ContextMenuControlState> viewState, ActionContext context)
    {
        // this code is run on server.
        Axis axis = ((ScaleSection)context.getHitValue()).getAxis();

        // get values from viewstate
        TextStyle2 ts = FontPicker.fromJson(viewState.getItem("m_labelsFontPicker").value);
        // The alignment button's state is read as a short and passed on unchanged as the alignment
        // argument.
        short align = ControlStateReader.readShort(viewState, "m_fontAlignmentButton");
        // The picker's color is converted with toColor before use, while the decoded font is
        // passed as it is.
        AxisLabelsForm.applyAxisLabelStyle(axis, ts.font, ts.color.toColor(), align);
    }

    public static Assembly GetAssembly() {
        Assembly aopResult;
        {
            aopResult = new PelvoRix_WebForms_8();
        }
        return aopResult;
    }
}
