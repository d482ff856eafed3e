/*
 * Builds the control tree for an axis labels form. The tree is a 273 by 219 panel with a font
 * picker at the top and, below it, a rotation caption beside a dropdown. FrameworkInitialize runs
 * the base initialization and then attachContainer, which adds the panel from buildContainer. That
 * method calls the three control builders in the order their positioned divs appear in the
 * surrounding LiteralText markup. Each builder creates its control, keeps it in an inherited
 * field, applies the page's stylesheet skin and sets its ID.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8_Lib;
import com.belnevo.pelvorix.server.internal.Internal.UI.AxisLabelsForm;
import com.belnevo.pelvorix.server.internal.Internal.UI.FontPicker;
import com.belnevo.server.internal.DisplayUnitsDropDown;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.ControlContainer;
import com.belnevo.sfxnet.internal.LabelControl;
import com.belnevo.sfxnet.internal.LiteralText;
import com.belnevo.sfxnet.internal.PageContext2;
import com.belnevo.sfxnet.internal.PanelControl;
import com.belnevo.sfxnet.internal.WebFormsContext;

public class commandforms_axis_webforms_axislabels_webforms_ascx
extends AxisLabelsForm
{
    private static boolean initialized = false;

    public commandforms_axis_webforms_axislabels_webforms_ascx()
    {
        super.setVirtualPath("~/CommandForms/Axis/WebForms/AxisLabels.WebForms.ascx");
        if (!initialized)
            initialized = true;
    }

    protected PageContext2 getContextBridge()
    {
        return getContext().getPageContext();
    }

    protected WebFormsContext getContextRoot()
    {
        // The cast throws ClassCastException if the application instance is not a WebFormsContext.
        return (WebFormsContext)getContext().getApplicationInstance();
    }

    private PanelControl buildContainer()
    {
        PanelControl panel = new PanelControl();
        this.panelHost = panel;
        panel.applyStyleSheetSkin(getPage());
        panel.setID("m_container");
        panel.setWidth(new Unit(273.0D, 1));
        panel.setHeight(new Unit(219.0D, 1));
        ControlContainer container = panel;
        // Every wrapper div is absolutely placed inside the relative root div. The rotation
        // caption box (top 107, 13 high) and the dropdown box (top 102, 23 high) share a centre
        // line at 107 + 6.5 = 102 + 11.5 = 113.5.
        container.addParsedSubObject(new LiteralText("\r\n    <div class=\"SFXRoot SFXContextMenuSubItem\" style=\"position: relative; width: 100%; height: 100%;\">\r\n        <div style=\"position:absolute; top:13px; left:9px;width:100%;height:80px;\">\r\n            "));
        container.addParsedSubObject(buildLabelsFontPicker());
        container.addParsedSubObject(new LiteralText("\r\n        </div>\r\n        <div style=\"position:absolute; top:107px; left:9px;width:50px;height:13px;\">\r\n            "));
        container.addParsedSubObject(buildRotationLabel());
        container.addParsedSubObject(new LiteralText("\r\n        </div>    \r\n        <div style=\"position:absolute; top:102px; left:56px;width:35px;height:23px;\">\r\n            "));
        container.addParsedSubObject(buildFontAlignmentButton());
        container.addParsedSubObject(new LiteralText("\r\n        </div>    \r\n    </div>\r\n"));
        return panel;
    }

    /**
     * Sets no explicit width; its wrapper div gives it a 35px-wide, 23px-high box beside the
     * rotation caption.
     */
    private DisplayUnitsDropDown buildFontAlignmentButton()
    {
        DisplayUnitsDropDown dropdown = new DisplayUnitsDropDown();
        this.orientationDropdown = dropdown;
        dropdown.applyStyleSheetSkin(getPage());
        dropdown.setID("m_fontAlignmentButton");
        return dropdown;
    }

    private LabelControl buildRotationLabel()
    {
        LabelControl label = new LabelControl();
        this.rotationLabel = label;
        label.applyStyleSheetSkin(getPage());
        label.setID("m_labelRotation");
        ((ControlContainer)label).addParsedSubObject(new LiteralText("Rotation:"));
        return label;
    }

    /**
     * Placed first, in the 80px-high box at top 13 that spans the top of the form.
     */
    private FontPicker buildLabelsFontPicker()
    {
        FontPicker picker = new FontPicker();
        this.fontPicker = picker;
        picker.applyStyleSheetSkin(getPage());
        picker.setID("m_labelsFontPicker");
        return picker;
    }

    private void attachContainer(commandforms_axis_webforms_axislabels_webforms_ascx form)
    {
        ControlContainer container = form;
        container.addParsedSubObject(buildContainer());
    }

    @Override
    protected void FrameworkInitialize()
    {
        super.FrameworkInitialize();
        // Once this returns, fontPicker, rotationLabel and orientationDropdown all refer to
        // controls in the form's tree.
        attachContainer(this);
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8_Lib();
    }
}
