/*
 * Server side of the axis-scale form. It reads the posted radio, text and drop-down states, turns
 * them into a range, steps, a display unit and an optional log flag, and hands them to
 * AxisScaleForm.applyScale for the hit ScaleSection and the chart control. It then writes the
 * enabled flags of the fixed-value text boxes back into the same view state, so the client matches
 * the chosen auto or fixed modes.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Axis;
import com.belnevo.pelvorix.server.internal.AxisFormat;
import com.belnevo.pelvorix.server.internal.ScaleSection;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.ChartDateValue;
import com.belnevo.pelvorix.server.internal.ControlStateReader;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.IGuiActionLogic;
import com.belnevo.server.internal.ActionContext;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.internal.Nullable;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ValueFormatException;

public class AxisScalePanelLogic
        extends com.belnevo.sfxnet.System.Object
        implements IGuiActionLogic {

    public void execute(Dictionary<String, ContextMenuControlState> states, ActionContext context) { applyAction(states, context); }

    public void applyAction(Dictionary<String, ContextMenuControlState> viewState, ActionContext context)
    {
        // this code is run on server.
        ScaleSection scale = (ScaleSection)context.getHitValue();
        Axis axis = scale.getAxis();
        Chart chart = (Chart)context.getControl();

        // get values from viewstate
        boolean autoscale = ControlStateReader.readBoolean(viewState, "m_autoScaleRadio");

        // The axis's current minimum is the fallback: if readDouble throws ValueFormatException,
        // the catch leaves aa unchanged. With autoscale on, aa becomes 0.0, which applyScale does
        // not use.
        double aa = ChartDateValue.toDouble(axis.getMinimumValue());
        try
        {
            aa = autoscale ? 0.0 : ControlStateReader.readDouble(viewState, "m_minFixedText").doubleValue();
        } catch (ValueFormatException e) {}

        // The same fallback applies to the maximum, using the axis's current maximum.
        double bb = ChartDateValue.toDouble(axis.getMaximumValue());
        try
        {
            bb = autoscale ? 0.0 : ControlStateReader.readDouble(viewState, "m_maxFixedText").doubleValue();
        } catch (ValueFormatException e) {}

        boolean useAutoStep = ControlStateReader.readBoolean(viewState, "m_stepAutoRadio");
        // Step values are 0.0 under auto steps, and applyScale does not use them in that case.
        double major = useAutoStep ? 0.0 : ControlStateReader.readDouble(viewState, "m_majorFixedText").doubleValue();
        double minor = useAutoStep ? 0.0 : ControlStateReader.readDouble(viewState, "m_minorFixedText").doubleValue();

        // Date or Time axes are found by comparing the name of the axis format type; such axes get
        // no log scale and a display unit of 0.0.
        boolean is_date_time = com.belnevo.sfxnet.System.String.isEqual(AxisFormat.Underlying.fromValue(axis.getDataFormat().getFormatType()).ToString(),"Date") ||
                com.belnevo.sfxnet.System.String.isEqual(AxisFormat.Underlying.fromValue(axis.getDataFormat().getFormatType()).ToString(), "Time");

        // ulozit log hodnotu len ak sa to dozvedelo na server
        Nullable<Boolean> useLog = new Nullable(null);
        // The log flag stays null, so applyScale keeps the current scale object, unless the check
        // box state was posted with originator set; a date/time axis then still yields false,
        // which means a linear scale.
        if (viewState.containsKey("m_useLogCheck").mValue)
        {
            boolean hasLog = viewState.getItem("m_useLogCheck").originator;
            useLog.assign(hasLog ? new Nullable<Boolean>(!is_date_time && ControlStateReader.readBoolean(viewState, "m_useLogCheck")) : new Nullable<Boolean>(null));
        }

        // apply scale
        AxisScaleForm.applyScale(scale, chart, autoscale, aa, bb, useAutoStep, major, minor, (is_date_time ? 0.0 : ControlStateReader.readDouble(viewState, "m_displayUnitDropdown").doubleValue()), useLog.copy());

        // update ui
        updateFixedTextState(viewState, autoscale, useAutoStep);

    }

    /**
     * Mirrors the rule in AxisScaleForm.updateControls: the min and max boxes are enabled only for
     * a fixed range, the major and minor boxes only for fixed steps. Each second assignment copies
     * the flag just written, so the order matters.
     */
    private void updateFixedTextState(Dictionary<String, ContextMenuControlState> viewState, boolean autoscale, boolean autostep)
    {
        viewState.getItem("m_maxFixedText").enabled = !autoscale;
        viewState.getItem("m_minFixedText").enabled = viewState.getItem("m_maxFixedText").enabled;
        viewState.getItem("m_minorFixedText").enabled = !autostep;
        viewState.getItem("m_majorFixedText").enabled = viewState.getItem("m_minorFixedText").enabled;
    }

    public static Assembly GetAssembly() {
        Assembly aopResult;
        {
            aopResult = new PelvoRix_WebForms_8();
        }
        return aopResult;
    }
}
