/*
 * Applies a submitted highlight menu to the selected section or grid line. execute forwards to
 * applySettings, which first normalises the control states in the dictionary and then reads the
 * normalised values back for SectionGridLineHighlightForm.applyHighlight. The order matters: the
 * hover value read afterwards is the one rewritten from the always radio, not the value that was
 * submitted.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.IGuiActionLogic;
import com.belnevo.server.internal.ActionContext;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class SectionGridLineHighlightGUILogic extends Object implements IGuiActionLogic
{
    public SectionGridLineHighlightGUILogic()
    {
    }

    /**
     * Enables each highlight option only when the highlight checkbox is on. It makes each radio
     * pair exclusive by writing inside as the inverse of outside and hover as the inverse of
     * always. The dim checkbox's enabled flag is written twice, and the second write wins: dim is
     * enabled only when highlighting is on and always is selected.
     */
    private void setHighlightControlsState(Dictionary<String, ContextMenuControlState> controls)
    {
        boolean highlightFlag = Boolean.parse(controls.getItem("m_enableHighlightingCheckBox").value);
        boolean alwaysFlag = Boolean.parse(controls.getItem("m_alwaysRadio").value);
        boolean outsideFlag = Boolean.parse(controls.getItem("m_highlightOutsideRadio").value);

        controls.getItem("m_highlightInsideRadio").enabled = highlightFlag;
        controls.getItem("m_highlightOutsideRadio").enabled = highlightFlag;
        controls.getItem("m_hoverRadio").enabled = highlightFlag;
        controls.getItem("m_alwaysRadio").enabled = highlightFlag;
        controls.getItem("m_outsideDimCheckbox").enabled = highlightFlag;

        controls.getItem("m_highlightInsideRadio").value = Boolean.valueOf(!outsideFlag).ToString();
        controls.getItem("m_hoverRadio").value = Boolean.valueOf(!alwaysFlag).ToString();
        controls.getItem("m_outsideDimCheckbox").enabled = highlightFlag && alwaysFlag;
    }


    public void execute(Dictionary<String, ContextMenuControlState> states, ActionContext context) { applySettings(states, context); }

    public void applySettings(Dictionary<String, ContextMenuControlState> controls, ActionContext actionContext)
    {
        Chart chart = (Chart)actionContext.getControl();

        this.setHighlightControlsState(controls);
        boolean highlightFlag = Boolean.parse(controls.getItem("m_enableHighlightingCheckBox").value);
        boolean hoverFlag = Boolean.parse(controls.getItem("m_hoverRadio").value);
        // Dim counts only when hover is off. For example, always "True" gives hover "False", so
        // dim takes the checkbox value, while always "False" makes dimFlag false whatever the
        // checkbox says.
        boolean dimFlag = !hoverFlag && Boolean.parse(controls.getItem("m_outsideDimCheckbox").value);
        boolean outsideFlag = Boolean.parse(controls.getItem("m_highlightOutsideRadio").value);
        // Arguments are positional: the outside-radio value fills applyHighlight's fourth
        // parameter and the hover value its fifth.
        SectionGridLineHighlightForm.applyHighlight(actionContext.getSelection(), chart, highlightFlag, outsideFlag, hoverFlag, dimFlag);
    }


    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }
}
