/*
 * Builds the control tree for a sorting form. The root panel holds an inner div with three
 * sections: a sorting-order panel with a label plus ascending and descending checkboxes, a
 * separator rule, and a position panel with a label plus move-up and move-down checkboxes. Each
 * create method stores its control in an inherited field before configuring it, but the field
 * names do not follow the roles, e.g. renderer gets the content panel and fieldsLabel the
 * sorting-order buttons div. Parents call child factories in markup order with whitespace literals
 * between them. FrameworkInitialize runs the base initialization and then buildControls, which
 * starts the chain at createContentPanel.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8_Lib;
import com.belnevo.pelvorix.server.internal.Internal.UI.SortingForm;
import com.belnevo.server.internal.Data.Internal.ImageTextCheckBox;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.ControlContainer;
import com.belnevo.sfxnet.internal.HtmlDivControl;
import com.belnevo.sfxnet.internal.LabelControl;
import com.belnevo.sfxnet.internal.LiteralText;
import com.belnevo.sfxnet.internal.PageContext2;
import com.belnevo.sfxnet.internal.PanelControl;
import com.belnevo.sfxnet.internal.StyledControl;
import com.belnevo.sfxnet.internal.WebFormsContext;

public class commandforms_sorting_webforms_sortingform_webforms_ascx extends SortingForm
{
    private static boolean initialized = false;
    
    /**
     * Every construction sets the virtual path, while the static flag is shared by all instances
     * and turns true on the first one.
     */
    public commandforms_sorting_webforms_sortingform_webforms_ascx()
    {
        super.setVirtualPath("~/CommandForms/Sorting/WebForms/SortingForm.WebForms.ascx");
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
    
    /**
     * The ascending box has no left offset and the descending box sits at left 119px. Inside the
     * 227px-wide buttons panel the two 87px boxes span 0 to 87 and 119 to 206, leaving 21px spare
     * on the right.
     */
    private ImageTextCheckBox createAscendingButton()
    {
        ImageTextCheckBox control = new ImageTextCheckBox();
        ascendingCheckBox = control;
        control.setTemplateControl(getTemplateControl());
        control.setID("m_ascendingButton");
        control.setWidth(new Unit(87.0D, 1));
        control.setHeight(new Unit(20.0D, 1));
        ((StyledControl)control).setAttribute("Style", "position: absolute;");
        return control;
    }
    
    private PanelControl createContentPanel()
    {
        PanelControl control = new PanelControl();
        renderer = control;
        control.setTemplateControl(getTemplateControl());
        control.setID("m_contentPanel");
        ((StyledControl)control).setAttribute("Style", "width: 235px; height: 128px;");
        ControlContainer container = control;
        container.addParsedSubObject(new LiteralText("\r\n    <div class=\"SFXRoot SFXContextMenuSubItem\" style=\"position: relative; width: 100%; height: 100%;\">\r\n        "));
        container.addParsedSubObject(createInnerPanel());
        container.addParsedSubObject(new LiteralText("\r\n    </div>\r\n"));
        return control;
    }
    
    /**
     * Children go in top to bottom: the sorting-order panel, the separator, then the position
     * panel. The last two are absolutely positioned, so their vertical places come from their top
     * values, not from this call order.
     */
    private HtmlDivControl createInnerPanel()
    {
        HtmlDivControl control = new HtmlDivControl("div");
        fieldsPanel = control;
        control.setID("m_contentPanel2");
        ControlContainer container = control;
        container.addParsedSubObject(new LiteralText("\r\n            "));
        container.addParsedSubObject(createSortingOrderPanel());
        container.addParsedSubObject(new LiteralText("\r\n            "));
        container.addParsedSubObject(createSeparator());
        container.addParsedSubObject(new LiteralText("\r\n            "));
        container.addParsedSubObject(createPositionPanel());
        container.addParsedSubObject(new LiteralText("\r\n        "));
        return control;
    }
    
    private ImageTextCheckBox createDescendingButton()
    {
        ImageTextCheckBox control = new ImageTextCheckBox();
        descendingCheckBox = control;
        control.setTemplateControl(getTemplateControl());
        control.setID("m_descendingButton");
        control.setWidth(new Unit(87.0D, 1));
        control.setHeight(new Unit(20.0D, 1));
        ((StyledControl)control).setAttribute("Style", "position: absolute; left: 119px;");
        return control;
    }
    
    /**
     * Move down mirrors the descending button at left 119px, and move up mirrors ascending at the
     * left edge, so the two button rows line up column for column.
     */
    private ImageTextCheckBox createMoveDownButton()
    {
        ImageTextCheckBox control = new ImageTextCheckBox();
        moveDownButton = control;
        control.setTemplateControl(getTemplateControl());
        control.setID("m_moveDownButton");
        control.setWidth(new Unit(87.0D, 1));
        control.setHeight(new Unit(20.0D, 1));
        ((StyledControl)control).setAttribute("Style", "position: absolute; left: 119px;");
        return control;
    }
    
    private ImageTextCheckBox createMoveUpButton()
    {
        ImageTextCheckBox control = new ImageTextCheckBox();
        moveUpButton = control;
        control.setTemplateControl(getTemplateControl());
        control.setID("m_moveUpButton");
        control.setWidth(new Unit(87.0D, 1));
        control.setHeight(new Unit(20.0D, 1));
        ((StyledControl)control).setAttribute("Style", "position: absolute;");
        return control;
    }
    
    /**
     * Uses the same left, top, width and height as createSortingOrderButtonsPanel, so each button
     * row sits 20px down inside its 54px-tall section, below the section label.
     */
    private HtmlDivControl createPositionButtonsPanel()
    {
        HtmlDivControl control = new HtmlDivControl("div");
        orderPanel = control;
        control.setID("m_positionButtonsPanel");
        ((StyledControl)control).setAttribute("style", "position: absolute; left: 4px; top: 20px; width: 227px; height: 34px;");
        ControlContainer container = control;
        container.addParsedSubObject(new LiteralText("\r\n                    "));
        container.addParsedSubObject(createMoveUpButton());
        container.addParsedSubObject(new LiteralText("\r\n                    "));
        container.addParsedSubObject(createMoveDownButton());
        container.addParsedSubObject(new LiteralText("\r\n                "));
        return control;
    }
    
    private LabelControl createPositionLabel()
    {
        LabelControl control = new LabelControl();
        positionLabel = control;
        control.setTemplateControl(getTemplateControl());
        control.setID("m_positionLabel");
        ((ControlContainer)control).addParsedSubObject(new LiteralText("Position"));
        return control;
    }
    
    private HtmlDivControl createPositionPanel()
    {
        HtmlDivControl control = new HtmlDivControl("div");
        dataFieldPanel = control;
        control.setID("m_positionPanel");
        ((StyledControl)control).setAttribute("style", "width: 232px; height: 54px; position: absolute; top: 78px; left: 5px;");
        ControlContainer container = control;
        container.addParsedSubObject(new LiteralText("\r\n                "));
        container.addParsedSubObject(createPositionLabel());
        container.addParsedSubObject(new LiteralText("\r\n                "));
        container.addParsedSubObject(createPositionButtonsPanel());
        container.addParsedSubObject(new LiteralText("\r\n            "));
        return control;
    }
    
    private HtmlDivControl createSeparator()
    {
        HtmlDivControl control = new HtmlDivControl("div");
        fieldListPanel = control;
        control.setID("m_separator");
        ((StyledControl)control).setAttribute("style", "width: 222px; height: 0px; border-top: 1px solid #A0A0A0; position: absolute; top: 66px; left: 8px;");
        ((ControlContainer)control).addParsedSubObject(new LiteralText("\r\n            "));
        return control;
    }
    
    private HtmlDivControl createSortingOrderButtonsPanel()
    {
        HtmlDivControl control = new HtmlDivControl("div");
        fieldsLabel = control;
        control.setID("m_sortingOrderButtonsPanel");
        ((StyledControl)control).setAttribute("style", "position: absolute; left: 4px; top: 20px; width: 227px; height: 34px;");
        ControlContainer container = control;
        container.addParsedSubObject(new LiteralText("\r\n                    "));
        container.addParsedSubObject(createAscendingButton());
        container.addParsedSubObject(new LiteralText("\r\n                    "));
        container.addParsedSubObject(createDescendingButton());
        container.addParsedSubObject(new LiteralText("\r\n                "));
        return control;
    }
    
    private LabelControl createSortingOrderLabel()
    {
        LabelControl control = new LabelControl();
        sortingOrderLabel = control;
        control.setTemplateControl(getTemplateControl());
        control.setID("m_sortingOrderLabel");
        ((ControlContainer)control).addParsedSubObject(new LiteralText("Sorting Order"));
        return control;
    }
    
    private HtmlDivControl createSortingOrderPanel()
    {
        HtmlDivControl control = new HtmlDivControl("div");
        headerPanel = control;
        control.setID("m_sortingOrderPanel");
        ((StyledControl)control).setAttribute("style", "width: 232px; height: 54px; position: relative; top: 7px; left: 5px;");
        ControlContainer container = control;
        container.addParsedSubObject(new LiteralText("\r\n                "));
        container.addParsedSubObject(createSortingOrderLabel());
        container.addParsedSubObject(new LiteralText("\r\n                "));
        container.addParsedSubObject(createSortingOrderButtonsPanel());
        container.addParsedSubObject(new LiteralText("\r\n            "));
        return control;
    }
    
    // Adds the control tree declared in the .ascx markup.
    private void buildControls(commandforms_sorting_webforms_sortingform_webforms_ascx ctl)
    {
        ((ControlContainer)ctl).addParsedSubObject(createContentPanel());
        ((ControlContainer)ctl).addParsedSubObject(new LiteralText("\r\n"));
    }
    
    @Override
    protected void FrameworkInitialize()
    {
        // Base initialization comes first, and buildControls then adds the whole tree in one call.
        super.FrameworkInitialize();
        buildControls(this);
    }
    
    public static Assembly GetAssembly()
    {
        // Each call returns a new library assembly object.
        return new PelvoRix_WebForms_8_Lib();
    }
}
