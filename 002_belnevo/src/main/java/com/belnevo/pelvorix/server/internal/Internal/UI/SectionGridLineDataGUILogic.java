/*
 * Turns a submitted grid-line data menu into stored settings. execute forwards to applySettings,
 * which takes the chart from the action context and updates its state tracker. It then reads the
 * series-link radio, decides whether the selection is an axis section and rewrites the dependent
 * control states in the same dictionary it reads from. Finally it passes every value to
 * SectionGridLineDataForm.storeValues.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.AxisSection;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.IGuiActionLogic;
import com.belnevo.server.internal.ActionContext;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class SectionGridLineDataGUILogic extends Object implements IGuiActionLogic
{
    public SectionGridLineDataGUILogic()
    {
    }


    /**
     * Keeps the link and use-value radios opposite and enables either the series-driven controls
     * or the fixed-value ones. For example, seriesLinked true writes "True" and "False" to the two
     * radios, disables the from text box and enables the from calculation dropdown and the series
     * dropdown. The to pair is touched only for axis sections, matching applySettings, which reads
     * the to values only then.
     */
    private void setSeriesControlsState(Dictionary<String, ContextMenuControlState> controls, boolean seriesLinked, boolean isAxis)
    {
        String linkValue = Boolean.valueOf(seriesLinked).ToString();
        String valueValue = Boolean.valueOf(!seriesLinked).ToString();

        if (isAxis)
        {
            controls.getItem("m_toValueTextBox").enabled = !seriesLinked;
            controls.getItem("m_toCalculationDropdown").enabled = seriesLinked;
        }

        controls.getItem("m_seriesLinkRadio").value = linkValue;
        controls.getItem("m_useValueRadio").value = valueValue;

        controls.getItem("m_fromValueTextBox").enabled = !seriesLinked;
        controls.getItem("m_fromCalculationDropdown").enabled = seriesLinked;

        controls.getItem("m_seriesDropdown").enabled = seriesLinked;
    }


    public void execute(Dictionary<String, ContextMenuControlState> states, ActionContext context) { applySettings(states, context); }

    public void applySettings(Dictionary<String, ContextMenuControlState> controls, ActionContext actionContext)
    {
        Chart chart = (Chart)actionContext.getControl();

        // The state tracker is updated with the chart's current state before any setting is
        // stored.
        chart.getGlobalAttributes().getStateTracker().update(chart.getState());

        boolean seriesLinked = Boolean.parse(controls.getItem("m_seriesLinkRadio").value);
        // The selection must be an AxisSection or an IHitTestElement, since any other type fails
        // the cast. It counts as an axis when it is a section itself or when its hit value is one.
        boolean isAxis = ((actionContext.getSelection() instanceof AxisSection) || ((IHitTestElement)actionContext.getSelection()).getHitValue() instanceof AxisSection);
        setSeriesControlsState(controls, seriesLinked, isAxis);

        // For grid lines both to values stay null, and storeValues receives null for them.
        String toValue = null;
        String toCalculationValue = null;

        if (isAxis)
        {
            toValue = controls.getItem("m_toValueTextBox").value;
            toCalculationValue = controls.getItem("m_toCalculationDropdown").value;
        }

        // The third argument is the use-value flag, which is always the inverse of the series
        // link.
        SectionGridLineDataForm.storeValues(actionContext.getSelection(), chart, !seriesLinked, controls.getItem("m_fromValueTextBox").value,
            toValue, controls.getItem("m_seriesDropdown").value, controls.getItem("m_fromCalculationDropdown").value, 
            toCalculationValue, isAxis);
    }


    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }
}
