/*
 * Builds the server-side control tree for a Y-axis field settings form and hands each control to
 * the inherited form through its fields. When the framework initializes the control,
 * FrameworkInitialize runs the base initialization and then addContent. addContent adds one
 * fixed-size panel holding five rows: display name with a text box, then aggregation method, usage
 * and related data field, each with a drop-down, and finally a copy button. Each create method
 * both returns its control and stores it in a local field and an inherited field, so those fields
 * are filled only after initialization has run. Literal HTML fragments placed between the controls
 * supply the positioning inside each row.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.pelvorix.server.internal.Internal.UI.YAxisFieldsForm;
import com.belnevo.server.internal.DisplayUnitsDropDown;
import com.belnevo.sfxnet.System.Web.UI.WebControls.TextBox;
import com.belnevo.sfxnet.internal.PageContext2;
import com.belnevo.sfxnet.internal.WebFormsContext;
import com.belnevo.sfxnet.internal.HtmlGenericControl;
import com.belnevo.sfxnet.internal.StyledControl;
import com.belnevo.sfxnet.internal.ControlContainer;
import com.belnevo.sfxnet.internal.LiteralControl;
import com.belnevo.sfxnet.internal.LabelControl;
import com.belnevo.sfxnet.internal.PanelControl;

public class commandforms_axis_webforms_yaxisfieldsform_webforms_ascx extends YAxisFieldsForm
{
  /**
   * Records the virtual path of the markup this control corresponds to. The static flag is set to
   * true on the first construction and stays true for every later instance.
   */
  public commandforms_axis_webforms_yaxisfieldsform_webforms_ascx()
  {
    super.setVirtualPath("~/CommandForms/Axis/WebForms/YAxisFieldsForm.WebForms.ascx");
    if(!initialized)
      initialized = true;
  }

  /**
   * Exposes the current context's profile as the script state; nothing is cached, so each call
   * reads it again through getContext().
   */
  protected PageContext2 getScriptState()
  {
    return getContext().getProfile();
  }
  
  protected WebFormsContext getPageState()
  {
    // The cast goes through Object, so it compiles whatever type the context declares. If the
    // current page state is not a WebFormsContext, this throws ClassCastException here.
    return (WebFormsContext)(Object)getContext().getApplicationInstance();
  }
  
  /**
   * Builds the aggregation-method row as a relatively positioned div, 273 wide and 34 high. Its
   * literals place the label at top 13, left 9 and the drop-down at top 8, left 119. Every row has
   * this size, so the rows stack evenly inside the 273-wide container.
   */
  private HtmlGenericControl createAggregationPanel()
  {
    HtmlGenericControl panel = new HtmlGenericControl("div");
    // The inherited basePanel and the local Div1 both point at the same div; the base form sees
    // this row through basePanel.
    basePanel = Div1 = panel;
    Div1.setID("Div1");
    ((StyledControl)((Object)Div1)).setAttribute("style", "position: relative; width: 273px; height: 34px;");
    // The order of the addChild calls is the order of the fragments and controls, so each opening
    // literal must come before its control and the closing literal after it.
    ControlContainer container = (ControlContainer)((Object)Div1);
    
    container.addChild(new LiteralControl("\r\n            <div style=\"position: absolute; top: 13px; left: 9px;\">\r\n                "));
    container.addChild(createAggregationLabel());
    container.addChild(new LiteralControl("\r\n            </div>\r\n            <div style=\"position: absolute; top: 8px; left: 119px;\">\r\n                "));
    container.addChild(createAggregationDropDown());
    container.addChild(new LiteralControl("\r\n            </div>\r\n        "));

    return panel;
  }
  
  /**
   * Builds the last row, which has no label. Only the copy button appears, at the same left
   * offset, 119, as the inputs of the other rows, so it lines up with them.
   */
  private HtmlGenericControl createCopyPanel()
  {
    HtmlGenericControl panel = new HtmlGenericControl("div");
    contentPanel = Div4 = panel;
    Div4.setID("Div4");
    ((StyledControl)((Object)Div4)).setAttribute("style", "position: relative; width: 273px; height: 34px;");
    ControlContainer container = (ControlContainer)((Object)Div4);
    
    container.addChild(new LiteralControl("\r\n            <div style=\"position: absolute; top: 8px; left: 119px;\">\r\n                "));
    container.addChild(createCopyButton());
    container.addChild(new LiteralControl("\r\n            </div>\r\n        "));    
    
    return panel;
  }

  /**
   * Creates the copy button at 119 by 23, the same size as the display-name text box.
   */
  private com.belnevo.sfxnet.System.Web.UI.WebControls.Button createCopyButton()
  {
    com.belnevo.sfxnet.System.Web.UI.WebControls.Button button = new com.belnevo.sfxnet.System.Web.UI.WebControls.Button();
    copyButton = m_buttonCopy = button;    
    // The skin is applied first, so the width, height, ID, text and client handler set after it
    // are the last values written.
    m_buttonCopy.applyStyleSheetSkin(getOwnerPage());
    m_buttonCopy.setWidth(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(119, 1));
    m_buttonCopy.setHeight(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(23, 1));
    m_buttonCopy.setID("m_buttonCopy");
    m_buttonCopy.setText("Create a Copy");
    // Returning false from the client-side click handler cancels the browser's default action, so
    // a click does not submit the page.
    m_buttonCopy.setOnClientClick("return false;");        

    return button;
  }
  
  /**
   * Builds the outer panel, 273 by 219, which addContent adds to the form ahead of a trailing line
   * break. Its first literal opens a div that fills the panel. The five rows then follow in
   * display order: display name, aggregation method, usage, related data field, copy. Together the
   * rows take 5 × 34 = 170 of the 219 height. Each row is relatively positioned in normal flow, so
   * reordering these calls reorders the rows on screen.
   */
  private PanelControl createContainer()
  {
    
    PanelControl panel = new PanelControl();
    // The inherited contextMenu field and m_container refer to the same panel.
    contextMenu = m_container = panel;    
    m_container.applyStyleSheetSkin(getOwnerPage());
    m_container.setID("m_container");
    m_container.setWidth(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(273, 1));    
    m_container.setHeight(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(219, 1));
    ControlContainer container = (ControlContainer)((Object)m_container);

    container.addChild(new LiteralControl("\r\n    <div class=\"SFXRoot SFXContextMenuSubItem\" style=\"position: relative; width: 100%; height: 100%;\">\r\n        "));
    container.addChild(createDisplayNamePanel());
    container.addChild(new LiteralControl("\r\n        "));
    container.addChild(createAggregationPanel());
    container.addChild(new LiteralControl("\r\n        "));
    container.addChild(createUsagePanel());
    container.addChild(new LiteralControl("\r\n        "));
    container.addChild(createRelatedFieldPanel());
    container.addChild(new LiteralControl("\r\n        "));
    container.addChild(createCopyPanel());
    // Closes the div opened by the first literal. The two must stay paired, or the markup around
    // the rows becomes unbalanced.
    container.addChild(new LiteralControl("\r\n    </div>\r\n"));

    return panel;
  }
  
  /**
   * Creates the aggregation drop-down at 119 by 13, with an ID string that matches its local field
   * name.
   */
  private DisplayUnitsDropDown createAggregationDropDown()
  {    
    DisplayUnitsDropDown dropDown = new DisplayUnitsDropDown();
    aggregationList = m_dropDownAggregationMethod = dropDown;
    m_dropDownAggregationMethod.applyStyleSheetSkin(getOwnerPage());
    m_dropDownAggregationMethod.setWidth(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(119, 1));
    m_dropDownAggregationMethod.setHeight(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(13, 1));
    m_dropDownAggregationMethod.setID("m_dropDownAggregationMethod");    
    
    return dropDown;
  }

  /**
   * Same shape as the aggregation drop-down, for the related data field row; only the fields it
   * fills and its ID differ.
   */
  private DisplayUnitsDropDown createRelatedFieldDropDown()
  {
    DisplayUnitsDropDown dropDown = new DisplayUnitsDropDown();
    relatedFieldList = m_dropDownRelatedField = dropDown;
    m_dropDownRelatedField.applyStyleSheetSkin(getOwnerPage());
    m_dropDownRelatedField.setWidth(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(119, 1));
    m_dropDownRelatedField.setHeight(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(13, 1));
    m_dropDownRelatedField.setID("m_dropDownRelatedField");

    return dropDown;
  }
  
  /**
   * Same shape again, for the usage row.
   */
  private DisplayUnitsDropDown createUsageDropDown()
  {
    DisplayUnitsDropDown dropDown = new DisplayUnitsDropDown();
    usageList = m_dropDownUsage = dropDown;
    m_dropDownUsage.applyStyleSheetSkin(getOwnerPage());
    m_dropDownUsage.setWidth(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(119, 1));
    m_dropDownUsage.setHeight(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(13, 1));
    m_dropDownUsage.setID("m_dropDownUsage");

    return dropDown;
  }
  
  /**
   * Label texts are fixed English strings set here. Changing them changes only what the user sees,
   * not the IDs of the controls.
   */
  private LabelControl createAggregationLabel()
  {
    LabelControl label = new LabelControl();
    aggregationLabel = m_labelAggregationMethod = label;
    m_labelAggregationMethod.applyStyleSheetSkin(getOwnerPage());    
    m_labelAggregationMethod.setID("m_labelAggregationMethod");
    m_labelAggregationMethod.setText("Aggregation Method:");
    return label;
  }  
  
  private LabelControl createDisplayNameLabel()
  {
    LabelControl label = new LabelControl();
    displayNameLabel = m_labelDisplayName = label;
    m_labelDisplayName.applyStyleSheetSkin(getOwnerPage());    
    m_labelDisplayName.setID("m_labelDisplayName");
    m_labelDisplayName.setText("Display Name:");
    return label;
  }

  private LabelControl createRelatedFieldLabel()
  {
    LabelControl label = new LabelControl();
    relatedFieldLabel = m_labelRelatedDataField = label;
    m_labelRelatedDataField.applyStyleSheetSkin(getOwnerPage());
    m_labelRelatedDataField.setID("m_labelRelatedDataField");
    m_labelRelatedDataField.setText("Related Data Field:");
    return label;
  }  
  
  private LabelControl createUsageLabel()
  {
    LabelControl label = new LabelControl();
    usageLabel = m_labelUsage = label;
    m_labelUsage.applyStyleSheetSkin(getOwnerPage());
    m_labelUsage.setID("m_labelUsage");
    m_labelUsage.setText("Usage:");
    return label;
  }
    
  /**
   * Related-field row, built like the aggregation row. Because the row is its own div stored in
   * relatedFieldRow, the base form holds the whole row as one control.
   */
  private HtmlGenericControl createRelatedFieldPanel()
  {
    HtmlGenericControl panel = new HtmlGenericControl("div");
    relatedFieldRow = m_panelRelatedField = panel;
    m_panelRelatedField.setID("m_panelRelatedField");
    ((StyledControl)((Object)m_panelRelatedField)).setAttribute("style", "position: relative; width: 273px; height: 34px;");
    ControlContainer container = (ControlContainer)((Object)m_panelRelatedField);
    
    container.addChild(new LiteralControl("\r\n            <div style=\"position: absolute; top: 13px; left: 9px;\">\r\n                "));
    container.addChild(createRelatedFieldLabel());
    container.addChild(new LiteralControl("\r\n            </div>\r\n            <div style=\"position: absolute; top: 8px; left: 119px;\">\r\n                "));
    container.addChild(createRelatedFieldDropDown());
    container.addChild(new LiteralControl("\r\n            </div>\r\n        "));

    return panel;
  }  

  /**
   * Usage row with the same layout, held by the base form through usageRow.
   */
  private HtmlGenericControl createUsagePanel()
  {
    HtmlGenericControl panel = new HtmlGenericControl("div");
    usageRow = m_panelUsage = panel;
    m_panelUsage.setID("m_panelUsage");
    ((StyledControl)((Object)m_panelUsage)).setAttribute("style", "position: relative; width: 273px; height: 34px;");
    ControlContainer container = (ControlContainer)((Object)m_panelUsage);

    container.addChild(new LiteralControl("\r\n            <div style=\"position: absolute; top: 13px; left: 9px;\">\r\n                "));
    container.addChild(createUsageLabel());
    container.addChild(new LiteralControl("\r\n            </div>\r\n            <div style=\"position: absolute; top: 8px; left: 119px;\">\r\n                "));
    container.addChild(createUsageDropDown());
    container.addChild(new LiteralControl("\r\n            </div>\r\n        "));

    return panel;
  }

  /**
   * Display-name text box at 119 by 23, ten units taller than the 13-high drop-downs in the other
   * rows.
   */
  private TextBox createDisplayNameTextBox()
  {
    TextBox textBox = new TextBox();
    displayNameBox = m_textBoxDisplayName = textBox;
    m_textBoxDisplayName.applyStyleSheetSkin(getOwnerPage());
    m_textBoxDisplayName.setWidth(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(119, 1));
    m_textBoxDisplayName.setHeight(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(23, 1));
    m_textBoxDisplayName.setID("m_textBoxDisplayName");
    
    return textBox;
  }
  
  /**
   * First row in the container. It is stored in the inherited rootPanel, yet it is one row among
   * five and not the outer panel, which goes to contextMenu.
   */
  private HtmlGenericControl createDisplayNamePanel()
  {
    HtmlGenericControl panel = new HtmlGenericControl("div");
    rootPanel = panel1 = panel;
    panel1.setID("panel1");
    ((StyledControl)((Object)panel1)).setAttribute("style", "position: relative; width: 273px; height: 34px;");
    ControlContainer container = (ControlContainer)((Object)panel1);
  
    container.addChild(new LiteralControl("\r\n            <div style=\"position: absolute; top: 13px; left: 9px;\">\r\n                "));
    container.addChild(createDisplayNameLabel());
    container.addChild(new LiteralControl("\r\n            </div>\r\n            <div style=\"position: absolute; top: 8px; left: 119px;\">\r\n                "));
    container.addChild(createDisplayNameTextBox());
    container.addChild(new LiteralControl("\r\n            </div>\r\n        "));

    return panel;
  }
  
  /**
   * Adds the outer panel, then a line-break literal. Building the panel fills every control field
   * along the way. A second call would build and add a fresh set of controls and point all the
   * fields at the new ones.
   */
  private void addContent(commandforms_axis_webforms_yaxisfieldsform_webforms_ascx ctrl)
  {
    ctrl.addChild(createContainer());
    ctrl.addChild(new LiteralControl("\r\n"));
  }

  @Override
  protected void FrameworkInitialize()
  {
    super.FrameworkInitialize();
    addContent(this);
  }

	/**
	 * Returns a new PelvoRix_WebForms_8_Lib object on every call; callers never share an instance.
	 */
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8_Lib();
	}
  
  // The markup names of the controls; each create method sets the base form's field of the same
  // role to the same control.
  private HtmlGenericControl Div1 = null;
  private HtmlGenericControl Div4 = null;
  private com.belnevo.sfxnet.System.Web.UI.WebControls.Button m_buttonCopy = null;
  private PanelControl m_container = null;
  private DisplayUnitsDropDown m_dropDownAggregationMethod = null;
  private DisplayUnitsDropDown m_dropDownRelatedField = null;
  private DisplayUnitsDropDown m_dropDownUsage = null;
  private LabelControl m_labelAggregationMethod = null;
  private LabelControl m_labelDisplayName = null;
  private LabelControl m_labelRelatedDataField = null;
  private LabelControl m_labelUsage = null;
  private HtmlGenericControl m_panelRelatedField = null;
  private HtmlGenericControl m_panelUsage = null;
  private TextBox m_textBoxDisplayName = null;
  private HtmlGenericControl panel1 = null;
  /**
   * Static, so every instance of this class shares it; only the constructor sets it.
   */
  private static boolean initialized = false;

}
