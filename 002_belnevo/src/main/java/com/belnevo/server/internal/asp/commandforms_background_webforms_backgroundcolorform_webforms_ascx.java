/*
 * Builds the control tree for a chart background color form inside a panel 274 by 276. The panel
 * offers three choices: palette defaults, a solid color with a color picker, and a gradient with a
 * list of gradient types, a from picker, a to picker and a sample area. FrameworkInitialize runs
 * the base initialization and then addContent, which adds that single panel. Each create method
 * stores its control in a local field and in an inherited field, so the base form sees the
 * controls only after initialization. Literal div wrappers position everything absolutely, so
 * where a control appears depends on its wrapper's top and left, not on the order it is added.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.pelvorix.server.internal.Internal.UI.BackgroundColorForm;
import com.belnevo.pelvorix.server.internal.ColorPickerButton;
import com.belnevo.pelvorix.server.internal.MultiButtonControl2;
import com.belnevo.sfxnet.System.Web.UI.WebControls.RadioButton;
import com.belnevo.sfxnet.internal.PageContext2;
import com.belnevo.sfxnet.internal.WebFormsContext;
import com.belnevo.sfxnet.internal.HtmlGenericControl;
import com.belnevo.sfxnet.internal.StyledControl;
import com.belnevo.sfxnet.internal.ControlContainer;
import com.belnevo.sfxnet.internal.LiteralControl;
import com.belnevo.sfxnet.internal.LabelControl;
import com.belnevo.sfxnet.internal.PanelControl;

public class commandforms_background_webforms_backgroundcolorform_webforms_ascx extends BackgroundColorForm
{
  /**
   * Records the virtual path; the static flag becomes true on the first construction and stays
   * true after it.
   */
  public commandforms_background_webforms_backgroundcolorform_webforms_ascx()
  {
    super.setVirtualPath("~/CommandForms/Background/WebForms/BackgroundColorForm.WebForms.ascx");
    if(!initialized)
      initialized = true;
  }

  /**
   * Returns the current context's profile on each call, without caching.
   */
  protected PageContext2 getScriptState()
  {
    return getContext().getProfile();
  }
  
  protected WebFormsContext getPageState()
  {
    return (WebFormsContext)(Object)getContext().getApplicationInstance();
  }
  
  /**
   * The three color pickers are built the same way, each 72 by 23, and differ only in the fields
   * and ID they get; this one holds the gradient's start color.
   */
  private ColorPickerButton createFromColorPicker()
  {
    ColorPickerButton picker = new ColorPickerButton();
    gradientStartPicker = m_colorPickerFrom = picker;    
    m_colorPickerFrom.applyStyleSheetSkin(getOwnerPage());    
    m_colorPickerFrom.setID("m_colorPickerFrom");
    m_colorPickerFrom.setWidth(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(72, 1));
    m_colorPickerFrom.setHeight(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(23, 1));
    return picker;
  }
  
  private ColorPickerButton createSolidColorPicker()
  {
    ColorPickerButton picker = new ColorPickerButton();
    solidColorPicker = m_colorPickerSolid = picker;    
    m_colorPickerSolid.applyStyleSheetSkin(getOwnerPage());
    m_colorPickerSolid.setID("m_colorPickerSolid");
    m_colorPickerSolid.setWidth(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(72, 1));
    m_colorPickerSolid.setHeight(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(23, 1));
    return picker;
  }
  
  private ColorPickerButton createToColorPicker()
  {
    ColorPickerButton picker = new ColorPickerButton();
    gradientEndPicker = m_colorPickerTo = picker;
    m_colorPickerTo.applyStyleSheetSkin(getOwnerPage());    
    m_colorPickerTo.setID("m_colorPickerTo");
    m_colorPickerTo.setWidth(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(72, 1));
    m_colorPickerTo.setHeight(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(23, 1));
    return picker;
  }
  
  /**
   * Lays out the whole form in one pass. Horizontal rules at top 31, 63 and 95 separate the title,
   * the default choice, the solid choice and the gradient section. The rule at 95 is emitted
   * before the solid radio and the rule at 63 after it; with absolute positioning, that source
   * order has no effect on where they appear. The gradient list spans top 125 to 188, and the from
   * and to rows sit at 194 and 222.
   */
  private PanelControl createColorContentPanel()
  {
    
    PanelControl panel = new PanelControl();
    // The inherited menuModel field and m_contentPanel refer to the same panel.
    menuModel = m_contentPanel = panel;    
    m_contentPanel.applyStyleSheetSkin(getOwnerPage());
    m_contentPanel.setID("m_contentPanel");
    m_contentPanel.setWidth(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(274, 1));    
    m_contentPanel.setHeight(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(276, 1));
    ControlContainer container = (ControlContainer)((Object)m_contentPanel);

    container.addChild(new LiteralControl("\r\n   <div  class=\"SFXRoot SFXContextMenuSubItem\" style=\"position:relative; width:100%; height:100%\">\r\n        <div style=\"position:absolute;width:132px;height:13px;left:7px;top:8px;\">\r\n            "));
    container.addChild(createChooseBackgroundLabel());
    container.addChild(new LiteralControl("\r\n        </div> \r\n        <div style=\"position:absolute;width:266px;height:1px;left:4px;top:31px;background-color:#919191;\">\r\n        </div> \r\n        <div style=\"position:absolute;width:100px;height:17px;left:14px;top:39px;\">\r\n            "));    
    container.addChild(createDefaultRadio());
    container.addChild(new LiteralControl("\r\n        </div> \r\n        <div style=\"position:absolute;width:266px;height:1px;left:4px;top:95px;background-color:#919191;\">\r\n        </div> \r\n        <div style=\"position:absolute;width:75px;height:17px;left:14px;top:71px;\">\r\n            "));
    container.addChild(createSolidRadio());
    container.addChild(new LiteralControl("\r\n        </div> \r\n        <div style=\"position:absolute;width:72px;height:23px;left:184px;top:68px;\">\r\n            "));
    // The solid picker sits at left 184, top 68, on the same line as the solid radio at top 71.
    container.addChild(createSolidColorPicker());
    container.addChild(new LiteralControl("\r\n        </div> \r\n        <div style=\"position:absolute;width:266px;height:1px;left:4px;top:63px;background-color:#919191;\">\r\n        </div> \r\n        <div style=\"position:absolute;width:100px;height:17px;left:14px;top:103px;\">\r\n            "));
    container.addChild(createGradientRadio());
    container.addChild(new LiteralControl("\r\n        </div> \r\n        <div style=\"position:absolute;width:226px;height:63px;left:28px;top:125px;\">\r\n            "));
    container.addChild(createGradientList());
    container.addChild(new LiteralControl("\r\n        </div> \r\n        <div style=\"position:absolute;width:33px;height:13px;left:28px;top:199px;\">\r\n            "));
    container.addChild(createFromLabel());
    container.addChild(new LiteralControl("\r\n        </div> \r\n        <div style=\"position:absolute;width:33px;height:23px;left:67px;top:194px;\">\r\n            "));
    container.addChild(createFromColorPicker());
    container.addChild(new LiteralControl("\r\n        </div> \r\n        <div style=\"position:absolute;width:23px;height:13px;left:41px;top:227px;\">\r\n            "));
    container.addChild(createToLabel());
    container.addChild(new LiteralControl("\r\n        </div> \r\n        <div style=\"position:absolute;width:33px;height:23px;left:67px;top:222px;\">\r\n            "));
    container.addChild(createToColorPicker());
    container.addChild(new LiteralControl("\r\n        </div> \r\n        "));
    // The sample is added with no wrapper literal because its own style attribute already
    // positions it.
    container.addChild(createGradientSample());
    container.addChild(new LiteralControl("\r\n   </div>\r\n"));    

    return panel;
  }

  /**
   * Creates the gradient preview as a server-side div with its own ID, held by the base form
   * through chartElement. Its only content is a whitespace literal. Its 50 by 50 box at left 206,
   * top 194 reaches down to 244, so it spans both the from row at 194 and the to row at 222.
   */
  private HtmlGenericControl createGradientSample()
  {
    HtmlGenericControl panel = new HtmlGenericControl("div");
    chartElement = m_gradientSample = panel;
    m_gradientSample.setID("m_gradientSample");
    ((StyledControl)((Object)m_gradientSample)).setAttribute("style", "position:absolute;width:50px;height:50px;left:206px;top:194px;");    
    ControlContainer container = (ControlContainer)((Object)m_gradientSample);

    container.addChild(new LiteralControl("\r\n        \r\n        "));
    
    return panel;
  }
  
  private LabelControl createChooseBackgroundLabel()
  {
    LabelControl label = new LabelControl();
    chooseBackgroundLabel = m_labelChooseBackground = label;
    m_labelChooseBackground.applyStyleSheetSkin(getOwnerPage());    
    m_labelChooseBackground.setID("m_labelChooseBackground");
    m_labelChooseBackground.setText("Choose Chart Background");
    return label;
  }  
  
  private LabelControl createFromLabel()
  {
    LabelControl label = new LabelControl();
    fromLabel = m_labelFrom = label;
    m_labelFrom.applyStyleSheetSkin(getOwnerPage());    
    m_labelFrom.setID("m_labelFrom");
    m_labelFrom.setText("From:");
    return label;
  }   
  
  private LabelControl createToLabel()
  {
    LabelControl label = new LabelControl();
    toLabel = m_labelTo = label;
    m_labelTo.applyStyleSheetSkin(getOwnerPage());    
    m_labelTo.setID("m_labelTo");
    m_labelTo.setText("To:");
    return label;
  }
  
  /**
   * Creates the gradient list with no explicit size; the only size it gets is its 226 by 63
   * wrapper div in the content panel.
   */
  private MultiButtonControl2 createGradientList()
  {
    MultiButtonControl2 list = new MultiButtonControl2();
    gradientTypeList = m_listGradients = list;
    m_listGradients.applyStyleSheetSkin(getOwnerPage());    
    m_listGradients.setID("m_listGradients");
    return list;
  }
  
  /**
   * All three radio buttons share the group name "group", which makes them one exclusive set:
   * choosing one clears the other two. A radio given any other group name could be selected
   * alongside them.
   */
  private RadioButton createDefaultRadio()
  {
    RadioButton button = new RadioButton();
    paletteDefaultsRadio = m_radioDefault = button;
    m_radioDefault.applyStyleSheetSkin(getOwnerPage());
    m_radioDefault.setGroupName("group");
    m_radioDefault.setID("m_radioDefault");    
    m_radioDefault.setText("Palette Defaults");
    return button;
  }  
  
  private RadioButton createGradientRadio()
  {
    RadioButton button = new RadioButton();
    gradientRadio = m_radioGradient = button;
    m_radioGradient.applyStyleSheetSkin(getOwnerPage());
    m_radioGradient.setGroupName("group");
    m_radioGradient.setID("m_radioGradient");
    m_radioGradient.setText("Gradient");
    return button;
  }
  
  private RadioButton createSolidRadio()
  {
    RadioButton button = new RadioButton();
    solidRadio = m_radioSolid = button;
    m_radioSolid.applyStyleSheetSkin(getOwnerPage());
    m_radioSolid.setGroupName("group");
    m_radioSolid.setID("m_radioSolid");
    m_radioSolid.setText("Solid Color");
    return button;
  }

  /**
   * Adds only the content panel, with no trailing line-break literal after it.
   */
  private void addContent(commandforms_background_webforms_backgroundcolorform_webforms_ascx ctrl)
  {
    ctrl.addChild(createColorContentPanel());
  }

  @Override
  protected void FrameworkInitialize()
  {
    // Base initialization first, then the tree; every control field stays null until this has run.
    super.FrameworkInitialize();
    addContent(this);
  }

	/**
	 * Returns a new assembly object on every call.
	 */
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8_Lib();
	}
  
  /**
   * Static and shared by all instances; only the constructor sets it.
   */
  private static boolean initialized = false;

  // The markup names of the controls; each create method sets the base form's field of the same
  // role to the same control.
  private ColorPickerButton m_colorPickerFrom = null;
  private ColorPickerButton m_colorPickerSolid = null;
  private ColorPickerButton m_colorPickerTo = null;
  private PanelControl m_contentPanel = null;
  private HtmlGenericControl m_gradientSample = null;
  private LabelControl m_labelChooseBackground = null;
  private LabelControl m_labelFrom = null;
  private LabelControl m_labelTo = null;
  private MultiButtonControl2 m_listGradients = null;
  private RadioButton m_radioDefault = null;
  private RadioButton m_radioGradient = null;
  private RadioButton m_radioSolid = null;
}
