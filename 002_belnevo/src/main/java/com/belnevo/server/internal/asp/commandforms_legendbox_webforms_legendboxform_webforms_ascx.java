/*
 * Builds the legend box form's control tree on framework initialization. The result is a 274x310
 * panel containing a show-legend check box, position labels beside a dock selector, four alignment
 * radio buttons, a border label with a one-row border-style selector, and a font picker. Every
 * control sits in its own absolutely positioned HTML div supplied by literal text, and 1px grey
 * divs act as separators between sections. Factories store each control in an inherited field of
 * LegendBoxForm before returning it, which gives the base form access to them.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.pelvorix.server.internal.Internal.UI.LegendBoxForm;
import com.belnevo.sfxnet.internal.PageContext2;

public class commandforms_legendbox_webforms_legendboxform_webforms_ascx extends LegendBoxForm {
  public commandforms_legendbox_webforms_legendboxform_webforms_ascx()
  {
    super.setAppRelativeVirtualPath("~/CommandForms/LegendBox/WebForms/LegendBoxForm.WebForms.ascx");
    if (! initialized)
    {
      initialized = true;
    }
  }
  
  protected PageContext2 getPageContext()
  {
    return getContext().pageContext();
  }

  protected com.belnevo.sfxnet.internal.WebFormsContext getRequestState()
  {
    // Casting through Object satisfies the compiler; a request state of any other runtime type
    // raises ClassCastException.
    return (com.belnevo.sfxnet.internal.WebFormsContext) (Object) getContext().requestState();
  }

  private com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox createShowLegendCheckBox()
  {
    com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox instance = new com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox();
    // Stored in showCheckBox; it sits in a 113x17 div at left 7, top 7, above the first separator
    // at top 30.
    showCheckBox = instance;
    instance.applyStyleSheetSkin(getPage());
    instance.setID("m_checkShowLegendBox");
    instance.setText("Show Legend Box");
    return instance;
  }

  private com.belnevo.sfxnet.internal.PanelControl createContentPanel()
  {
    com.belnevo.sfxnet.internal.PanelControl instance = new com.belnevo.sfxnet.internal.PanelControl();
    // menuControls holds the outer panel itself, so the base form can reach the whole tree through
    // it.
    menuControls = instance;
    instance.applyStyleSheetSkin(getPage());
    instance.setID("m_contentPanel");
    instance.setWidth(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(274.0, 1));
    instance.setHeight(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(310.0, 1));
    com.belnevo.sfxnet.internal.ControlContainer cnt = instance;
    // The root div is shifted down 2px; the font picker's box ends at 244 + 56 = 300, which still
    // falls inside the panel's 310 height.
    cnt.addControl(new com.belnevo.sfxnet.internal.LiteralText("\r\n   <div  class=\"SFXRoot SFXContextMenuSubItem\" \r\n        style=\"position:relative; width:100%; height:100%; top: 2px; left: 0px;\">\r\n        <div style=\"position:absolute;width:113px;height:17px;left:7px;top:7px;\">\r\n            "));
    cnt.addControl(createShowLegendCheckBox());
    // Separators are 266 wide at left 4, so they span 4 to 270 inside the 274-wide panel.
    cnt.addControl(new com.belnevo.sfxnet.internal.LiteralText("\r\n        </div> \r\n        <div style=\"position:absolute;width:266px;height:1px;left:4px;top:30px;background-color:#919191;\">\r\n        </div> \r\n        <div style=\"position:absolute;width:47px;height:13px;left:7px;top:38px;\">\r\n            "));
    cnt.addControl(createPositionLabel());
    // The "Position:" caption is 47 wide at left 7 and ends at 54; the value label starts at 62.
    cnt.addControl(new com.belnevo.sfxnet.internal.LiteralText("\r\n        </div> \r\n        <div style=\"position:absolute;width:43px;height:13px;left:62px;top:38px;\">\r\n            "));
    cnt.addControl(createPositionLabelText());
    // The 70x70 dock selector at top 41 ends at 111, just above the second separator at top 116.
    cnt.addControl(new com.belnevo.sfxnet.internal.LiteralText("\r\n        </div> \r\n        <div style=\"position:absolute;width:70px;height:70px;left:195px;top:41px;\">\r\n            "));
    cnt.addControl(createDockSelector());
    cnt.addControl(new com.belnevo.sfxnet.internal.LiteralText("\r\n        </div> \r\n        <div style=\"position:absolute;width:266px;height:1px;left:4px;top:116px;background-color:#919191;\">\r\n        </div>\r\n        <div style=\"position:absolute;width:53px;height:13px;left:7px;top:126px;\">\r\n            "));
    cnt.addControl(createAlignmentLabel());
    // Radio buttons at left 9, 68, 118 and 185 with widths 48, 40, 56 and 59 leave a gap of at
    // least 10 between neighbours, for example 68 + 40 = 108 against 118.
    cnt.addControl(new com.belnevo.sfxnet.internal.LiteralText("\r\n        </div> \r\n\r\n        <div style=\"position:absolute;width:48px;height:17px;left:9px; top:145px;\">\r\n            "));
    cnt.addControl(createNearRadioButton());
    cnt.addControl(new com.belnevo.sfxnet.internal.LiteralText("\r\n        </div> \r\n        <div style=\"position:absolute;width:40px;height:17px;left:68px; top:145px;\">\r\n            "));
    cnt.addControl(createFarRadioButton());
    cnt.addControl(new com.belnevo.sfxnet.internal.LiteralText("\r\n        </div> \r\n        <div style=\"position:absolute;width:56px;height:17px;left:118px; top:145px;\">\r\n            "));
    cnt.addControl(createCenterRadioButton());
    cnt.addControl(new com.belnevo.sfxnet.internal.LiteralText("\r\n        </div> \r\n        <div style=\"position:absolute;width:59px;height:17px;left:185px; top:145px;\">\r\n            "));
    cnt.addControl(createSpreadRadioButton());
    // Placement comes from top values, not markup order: this separator at top 234 is written
    // before the border label at 179, and the one at 172 is written later, yet it renders above
    // the label.
    cnt.addControl(new com.belnevo.sfxnet.internal.LiteralText("\r\n        </div> \r\n        <div style=\"position:absolute;width:266px;height:1px;left:4px;top:234px; background-color:#919191;\">\r\n        </div>\r\n        <div style=\"position:absolute;width:41px;height:13px;left:7px;top:179px;\">\r\n            "));
    cnt.addControl(createBorderLabel());
    // The border label at top 179 sits between the separator at 172 and the selector at 199.
    cnt.addControl(new com.belnevo.sfxnet.internal.LiteralText("\r\n        </div> \r\n        <div style=\"position:absolute;width:255px;height:30px;left:10px;top:199px;\">\r\n            "));
    // The border-style selector ends at 199 + 30 = 229, above the separator at 234.
    cnt.addControl(createListBorderStyleList());
    cnt.addControl(new com.belnevo.sfxnet.internal.LiteralText("\r\n        </div> \r\n        <div style=\"position:absolute;width:266px;height:1px;left:4px;top:172px; background-color:#919191;\">\r\n        </div>\r\n        <div style=\"position:absolute;width:252px;height:56px;left:9px; top:244px;\">\r\n            "));
    cnt.addControl(createLegendFontPicker());
    cnt.addControl(new com.belnevo.sfxnet.internal.LiteralText("\r\n        </div> \r\n    </div>\r\n"));
    return instance;
  }

  private com.belnevo.pelvorix.server.internal.MultiButtonControl createDockSelector()
  {
    com.belnevo.pelvorix.server.internal.MultiButtonControl instance = new com.belnevo.pelvorix.server.internal.MultiButtonControl();
    // Held in dockSelector; unlike the border selector it is given no rows, size or icon index
    // here.
    dockSelector = instance;
    instance.applyStyleSheetSkin(getPage());
    instance.setID("m_dockSelector");
    return instance;
  }

  private com.belnevo.sfxnet.internal.LabelControl createAlignmentLabel()
  {
    com.belnevo.sfxnet.internal.LabelControl instance = new com.belnevo.sfxnet.internal.LabelControl();
    // Stored in alignmentLabel; this caption heads the row of four radio buttons at top 145.
    alignmentLabel = instance;
    instance.applyStyleSheetSkin(getPage());
    instance.setID("m_labelAlignment");
    instance.setText("Alignment");
    return instance;
  }

  private com.belnevo.sfxnet.internal.LabelControl createBorderLabel()
  {
    com.belnevo.sfxnet.internal.LabelControl instance = new com.belnevo.sfxnet.internal.LabelControl();
    borderLabel = instance;
    instance.applyStyleSheetSkin(getPage());
    instance.setID("m_labelBorder");
    instance.setText("Border:");
    return instance;
  }

  private com.belnevo.sfxnet.internal.LabelControl createPositionLabel()
  {
    com.belnevo.sfxnet.internal.LabelControl instance = new com.belnevo.sfxnet.internal.LabelControl();
    positionLabel = instance;
    instance.applyStyleSheetSkin(getPage());
    instance.setID("m_labelPosition");
    instance.setText("Position:");
    return instance;
  }

  private com.belnevo.pelvorix.server.internal.Internal.UI.FontPicker createLegendFontPicker()
  {
    com.belnevo.pelvorix.server.internal.Internal.UI.FontPicker instance = new com.belnevo.pelvorix.server.internal.Internal.UI.FontPicker();
    fontPicker = instance;
    instance.applyStyleSheetSkin(getPage());
    instance.setID("m_legendFont");
    // The two-row layout, which fits the 252x56 box (the picker keeps its colour: LegendBoxLogic applies it).
    instance.setCompactLayout(false);
    return instance;
  }

  private com.belnevo.pelvorix.server.internal.MultiButtonControl2 createListBorderStyleList()
  {
    com.belnevo.pelvorix.server.internal.MultiButtonControl2 instance = new com.belnevo.pelvorix.server.internal.MultiButtonControl2();
    borderSelector = instance;
    instance.applyStyleSheetSkin(getPage());
    // One row at 255x30, matching the wrapper div that createContentPanel places at left 10, top
    // 199.
    instance.setRows(1);
    instance.setHeight(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(30.0, 1));
    instance.setWidth(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(255.0, 1));
    instance.setID("m_listBorderStyle");
    instance.setFirstIconIndex(4);
    ((com.belnevo.sfxnet.internal.StyledControl) instance).addAttribute("style","margin-top: 0px");
    return instance;
  }

  private com.belnevo.sfxnet.internal.LabelControl createPositionLabelText()
  {
    com.belnevo.sfxnet.internal.LabelControl instance = new com.belnevo.sfxnet.internal.LabelControl();
    // Kept in dockLabel, while positionLabel holds the "Position:" caption; this one sits beside
    // that caption at left 62.
    dockLabel = instance;
    instance.applyStyleSheetSkin(getPage());
    instance.setID("m_position");
    instance.setText("position");
    return instance;
  }

  private com.belnevo.sfxnet.System.Web.UI.WebControls.RadioButton createCenterRadioButton()
  {
    com.belnevo.sfxnet.System.Web.UI.WebControls.RadioButton instance = new com.belnevo.sfxnet.System.Web.UI.WebControls.RadioButton();
    centerRadio = instance;
    instance.applyStyleSheetSkin(getPage());
    instance.setID("m_radioCenter");
    instance.setText("Center");
    // All four radio buttons share the group name "radios", so selecting one clears the others in
    // the browser.
    instance.setGroupName("radios");
    return instance;
  }

  private com.belnevo.sfxnet.System.Web.UI.WebControls.RadioButton createFarRadioButton()
  {
    com.belnevo.sfxnet.System.Web.UI.WebControls.RadioButton instance = new com.belnevo.sfxnet.System.Web.UI.WebControls.RadioButton();
    farRadio = instance;
    instance.applyStyleSheetSkin(getPage());
    instance.setID("m_radioFar");
    instance.setText("Far");
    instance.setGroupName("radios");
    return instance;
  }

  private com.belnevo.sfxnet.System.Web.UI.WebControls.RadioButton createNearRadioButton()
  {
    com.belnevo.sfxnet.System.Web.UI.WebControls.RadioButton instance = new com.belnevo.sfxnet.System.Web.UI.WebControls.RadioButton();
    nearRadio = instance;
    instance.applyStyleSheetSkin(getPage());
    instance.setID("m_radioNear");
    instance.setText("Near");
    instance.setGroupName("radios");
    return instance;
  }

  private com.belnevo.sfxnet.System.Web.UI.WebControls.RadioButton createSpreadRadioButton()
  {
    com.belnevo.sfxnet.System.Web.UI.WebControls.RadioButton instance = new com.belnevo.sfxnet.System.Web.UI.WebControls.RadioButton();
    spreadRadio = instance;
    instance.applyStyleSheetSkin(getPage());
    instance.setID("m_radioSpread");
    instance.setText("Spread");
    instance.setGroupName("radios");
    return instance;
  }

  /**
   * Adds the panel alone, with no line-break literal after it.
   */
  private void addContentPanel(commandforms_legendbox_webforms_legendboxform_webforms_ascx container)
  {
    ((com.belnevo.sfxnet.internal.ControlContainer) container).addControl(createContentPanel());
  }

  @Override
  protected void FrameworkInitialize()
  {
    // Base initialization completes before the legend panel is appended.
    super.FrameworkInitialize();
    addContentPanel(this);
  }

  private static boolean initialized = false;

  public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
  {
    // A new library object is created on each call.
    return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8_Lib();
  }

}
