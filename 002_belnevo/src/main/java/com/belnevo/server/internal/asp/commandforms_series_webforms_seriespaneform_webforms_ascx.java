/*
 * Builds the control tree for a series pane form: a content panel with a fixed HTML layout that
 * holds a "Move series to:" label and a pane display control. Each create method stores its
 * control in an inherited field before configuring it. FrameworkInitialize runs the base
 * initialization and then buildControls, which calls createContentPanel. That method calls
 * createMoveLabel and createPaneDisplay between literal HTML fragments, in the order the markup
 * needs, so each control lands inside its div. GetAssembly hands back a new library assembly
 * object.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8_Lib;
import com.belnevo.pelvorix.server.internal.Internal.UI.SeriesPaneForm;
import com.belnevo.pelvorix.server.internal.PaneDisplayControl;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.LabelControl;
import com.belnevo.sfxnet.internal.LiteralText;
import com.belnevo.sfxnet.internal.PageContext2;
import com.belnevo.sfxnet.internal.PanelControl;
import com.belnevo.sfxnet.internal.WebFormsContext;
import com.belnevo.sfxnet.internal.ControlContainer;

public class commandforms_series_webforms_seriespaneform_webforms_ascx extends SeriesPaneForm
{
    private static boolean initialized = false;
    
    /**
     * The virtual path is set on every construction, while the static flag is shared by all
     * instances and turns true on the first one.
     */
    public commandforms_series_webforms_seriespaneform_webforms_ascx()
    {
        super.setVirtualPath("~/CommandForms/Series/WebForms/SeriesPaneForm.WebForms.ascx");
        if (!initialized)
        {
            initialized = true;
        }
    }
    
    protected PageContext2 getContextInfo()
    {
        return getContext().getPageContext();
    }
    
    protected WebFormsContext getContextData()
    {
        // The cast goes through Object, so an application instance of another type fails here at
        // runtime with a ClassCastException.
        return (WebFormsContext)(Object)getContext().getApplicationInstance();
    }
    
    private PanelControl createContentPanel()
    {
        PanelControl control = new PanelControl();
        rootContainer = control;
        control.setTemplateControl(getTemplateControl());
        control.setID("m_contentPanel");
        control.setWidth(new Unit(276.0D, 1));
        control.setHeight(new Unit(300.0D, 1));
        ControlContainer container = control;
        // The literals open an outer div and a label div, then close the label div and open the
        // pane div, and at the end close both. The create calls sit between them, so reordering
        // any addParsedSubObject call would move a control out of its div.
        container.addParsedSubObject(new LiteralText("\r\n    <div class=\"SFXRoot SFXContextMenuSubItem\" style=\"position: relative; width: 100%; height: 100%;\">\r\n        <div style=\"position: absolute; left: 7px; top: 7px; width: 79px; height: 13px;\">\r\n            "));
        container.addParsedSubObject(createMoveLabel());
        container.addParsedSubObject(new LiteralText("\r\n        </div>\r\n        <div style=\"position: absolute; left: 16px; top: 30px; width: 246px; height: 257px;\">\r\n            "));
        container.addParsedSubObject(createPaneDisplay());
        container.addParsedSubObject(new LiteralText("\r\n        </div>\r\n    </div>\r\n"));
        return control;
    }
    
    private LabelControl createMoveLabel()
    {
        LabelControl control = new LabelControl();
        moveToLabel = control;
        control.setTemplateControl(getTemplateControl());
        control.setID("m_labelMoveSeries");
        control.setText("Move series to:");
        return control;
    }
    
    private PaneDisplayControl createPaneDisplay()
    {
        PaneDisplayControl control = new PaneDisplayControl();
        paneControl = control;
        control.setTemplateControl(getTemplateControl());
        control.setID("m_paneDisplayControl");
        control.setWidth(new Unit(246.0D, 1));
        // These 246 by 257 sizes match the absolutely positioned div that createContentPanel wraps
        // around this control.
        control.setHeight(new Unit(257.0D, 1));
        return control;
    }
    
    // Adds the control tree declared in the .ascx markup.
    private void buildControls(commandforms_series_webforms_seriespaneform_webforms_ascx ctl)
    {
        ((ControlContainer)ctl).addParsedSubObject(createContentPanel());
        ((ControlContainer)ctl).addParsedSubObject(new LiteralText("\r\n"));
    }
    
    @Override
    protected void FrameworkInitialize()
    {
        // Base initialization runs before any children are added.
        super.FrameworkInitialize();
        buildControls(this);
    }
    
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8_Lib();
    }
}
