/*
 * Builds the grouping form's control tree when the framework initializes it. The result is a
 * 273x270 panel with three parts: a first row holding a data-column label, a data-field drop-down
 * and move-down and move-up image buttons; a second row with a "Group data by" check box and a
 * group-membership drop-down; and an empty membership panel below. Layout comes from literal HTML
 * divs interleaved with the controls, so the order of controls and literals must stay in step.
 * Each factory assigns its control to an inherited field before returning it, which is how the
 * base GroupingForm reaches them.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.pelvorix.server.internal.Internal.UI.GroupingForm;
import com.belnevo.sfxnet.internal.PageContext2;

public class commandforms_grouping_webforms_groupingform_webforms_ascx extends GroupingForm {
  public commandforms_grouping_webforms_groupingform_webforms_ascx()
  {
    super.setAppRelativeVirtualPath("~/CommandForms/Grouping/WebForms/GroupingForm.WebForms.ascx");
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
    // The double cast through Object gets past the compiler's type check; a request state of
    // another runtime type throws ClassCastException here.
    return (com.belnevo.sfxnet.internal.WebFormsContext) (Object) getContext().requestState();
  }

  private com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox createGroupDataCheckBox()
  {
    com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox instance = new com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox();
    // Assigned to the inherited groupByCheckBox field; as in every factory here, the field is set
    // before the skin and ID are applied.
    groupByCheckBox = instance;
    instance.applyStyleSheetSkin(getPage());
    instance.setID("m_checkBoxGroupData");
    instance.setText("Group data by");
    return instance;
  }

  private com.belnevo.sfxnet.internal.PanelControl createContentPanel()
  {
    com.belnevo.sfxnet.internal.PanelControl instance = new com.belnevo.sfxnet.internal.PanelControl();
    menuControls = instance;
    instance.applyStyleSheetSkin(getPage());
    instance.setID("m_contentPanel");
    instance.setWidth(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(273.0, 1));
    instance.setHeight(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(270.0, 1));
    // Children are added in rendering order, and each LiteralText opens or closes the positioned
    // div around the next control, so removing a control without its surrounding literals leaves
    // unbalanced markup.
    com.belnevo.sfxnet.internal.ControlContainer cnt = instance;
    cnt.addControl(new com.belnevo.sfxnet.internal.LiteralText("\r\n    <div class=\"SFXRoot SFXContextMenuSubItem\" style=\"position:relative; width:100%;height:100%;\">\r\n    <div style=\"position:relative; width:273px;height:34px;\"> \r\n        <div style=\"position:absolute; top:13px; left:9px;\">\r\n            "));
    cnt.addControl(createDataColumnLabel());
    cnt.addControl(new com.belnevo.sfxnet.internal.LiteralText("\r\n        </div>\r\n        <div style=\"position:absolute; top:8px; left:110px;\">\r\n            "));
    cnt.addControl(createDataFieldDropDown());
    cnt.addControl(new com.belnevo.sfxnet.internal.LiteralText("\r\n        </div> \r\n        <div style=\"position:absolute; top:14px; left:225px;\">\r\n            "));
    // The data-field drop-down at left 110 with width 100 ends at 210, leaving room for the
    // move-down button at 225 and move-up at 250 within the 273 width.
    cnt.addControl(createMoveDownPictureBox());
    cnt.addControl(new com.belnevo.sfxnet.internal.LiteralText("\r\n        </div> \r\n        <div style=\"position:absolute; top:14px; left:250px;\">\r\n            "));
    cnt.addControl(createMoveUpPictureBox());
    cnt.addControl(new com.belnevo.sfxnet.internal.LiteralText("\r\n        </div> \r\n    </div>\r\n    <div style=\"position:relative; width:273px;height:34px;\">\r\n        <div style=\"position:absolute; top:8px; left:7px;\"> \r\n            "));
    cnt.addControl(createGroupDataCheckBox());
    cnt.addControl(new com.belnevo.sfxnet.internal.LiteralText("\r\n        </div>\r\n        <div style=\"position:absolute; top:8px; left:110px;\">\r\n            "));
    cnt.addControl(createGroupMembershipDropDown());
    // Both rows above are 34px high; this third row has no height, so it grows with whatever the
    // membership panel holds.
    cnt.addControl(new com.belnevo.sfxnet.internal.LiteralText("\r\n        </div>\r\n    </div>\r\n    <div style=\"position:relative; width:273px;\"> \r\n        "));
    cnt.addControl(createGroupMembershipPanel());
    cnt.addControl(new com.belnevo.sfxnet.internal.LiteralText("\r\n    </div>\r\n    </div>\r\n"));
    return instance;
  }

  private com.belnevo.server.internal.DisplayUnitsDropDown createDataFieldDropDown()
  {
    com.belnevo.server.internal.DisplayUnitsDropDown instance = new com.belnevo.server.internal.DisplayUnitsDropDown();
    // Held in dataFieldList; the group-membership drop-down below is the same control type but is
    // 155 wide.
    dataFieldList = instance;
    instance.applyStyleSheetSkin(getPage());
    instance.setID("m_dropDownButtonDataField");
    instance.setWidth(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(100.0, 1));
    return instance;
  }

  private com.belnevo.server.internal.DisplayUnitsDropDown createGroupMembershipDropDown()
  {
    com.belnevo.server.internal.DisplayUnitsDropDown instance = new com.belnevo.server.internal.DisplayUnitsDropDown();
    groupMembershipList = instance;
    instance.applyStyleSheetSkin(getPage());
    instance.setID("m_dropDownButtonGroupMembership");
    instance.setWidth(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(155.0, 1));
    return instance;
  }

  private com.belnevo.sfxnet.internal.LabelControl createDataColumnLabel()
  {
    com.belnevo.sfxnet.internal.LabelControl instance = new com.belnevo.sfxnet.internal.LabelControl();
    dataColumnLabel = instance;
    instance.applyStyleSheetSkin(getPage());
    instance.setID("m_labelDataColumn");
    instance.setText("Data Column");
    return instance;
  }

  private com.belnevo.sfxnet.internal.PanelControl createGroupMembershipPanel()
  {
    com.belnevo.sfxnet.internal.PanelControl instance = new com.belnevo.sfxnet.internal.PanelControl();
    // This panel gets no children here; it is reachable through the inherited selectedGroupList
    // field.
    selectedGroupList = instance;
    instance.applyStyleSheetSkin(getPage());
    instance.setID("m_panelGroupMembership");
    return instance;
  }

  private com.belnevo.server.internal.ImageButton createMoveDownPictureBox()
  {
    com.belnevo.server.internal.ImageButton instance = new com.belnevo.server.internal.ImageButton();
    moveDownButton = instance;
    instance.applyStyleSheetSkin(getPage());
    instance.setID("m_pictureBoxMoveDown");
    instance.setSizeMode(1);
    return instance;
  }

  private com.belnevo.server.internal.ImageButton createMoveUpPictureBox()
  {
    // Set up the same way as the move-down button, with only the ID and the target field changed.
    com.belnevo.server.internal.ImageButton instance = new com.belnevo.server.internal.ImageButton();
    moveUpButton = instance;
    instance.applyStyleSheetSkin(getPage());
    instance.setID("m_pictureBoxMoveUp");
    instance.setSizeMode(1);
    return instance;
  }

  /**
   * Takes the container as a parameter, though the shown code only calls it with this; a
   * line-break literal follows the panel.
   */
  private void addContentPanel(commandforms_grouping_webforms_groupingform_webforms_ascx container)
  {
    ((com.belnevo.sfxnet.internal.ControlContainer) container).addControl(createContentPanel());
    ((com.belnevo.sfxnet.internal.ControlContainer) container).addControl(new com.belnevo.sfxnet.internal.LiteralText("\r\n"));
  }

  @Override
  protected void FrameworkInitialize()
  {
    // Base initialization runs before this form's panel is appended.
    super.FrameworkInitialize();
    addContentPanel(this);
  }

  private static boolean initialized = false;

  public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
  {
    // Returns a new library object on every call rather than a cached one.
    return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8_Lib();
  }

}
