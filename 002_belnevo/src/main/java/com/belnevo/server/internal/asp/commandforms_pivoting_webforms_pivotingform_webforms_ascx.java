/*
 * Builds the pivoting form's control tree on framework initialization: a 273x240 panel wraps an
 * HTML div that holds a "Group data by" label, a group-membership drop-down and an empty
 * membership panel. The wrapping div is stored in the inherited groupToggle field, so anything the
 * base PivotingForm does to that one element applies to all three controls together. The label,
 * drop-down and inner panel also have their own fields.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.pelvorix.server.internal.Internal.UI.PivotingForm;
import com.belnevo.sfxnet.internal.PageContext2;

public class commandforms_pivoting_webforms_pivotingform_webforms_ascx extends PivotingForm {
  public commandforms_pivoting_webforms_pivotingform_webforms_ascx()
  {
    super.setAppRelativeVirtualPath("~/CommandForms/Pivoting/WebForms/PivotingForm.WebForms.ascx");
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
    // Casting through Object gets past compile-time checks; a request state of another runtime
    // type throws ClassCastException.
    return (com.belnevo.sfxnet.internal.WebFormsContext) (Object) getContext().requestState();
  }

  private com.belnevo.sfxnet.internal.PanelControl createContentPanel()
  {
    com.belnevo.sfxnet.internal.PanelControl instance = new com.belnevo.sfxnet.internal.PanelControl();
    root = instance;
    instance.applyStyleSheetSkin(getPage());
    instance.setID("m_contentPanel");
    instance.setWidth(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(273.0, 1));
    instance.setHeight(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(240.0, 1));
    com.belnevo.sfxnet.internal.ControlContainer cnt = instance;
    cnt.addControl(new com.belnevo.sfxnet.internal.LiteralText("\r\n    <div class=\"SFXRoot SFXContextMenuSubItem\" style=\"position:relative; width:100%;height:100%;\">\r\n        "));
    // The nested div sits inside the full-size root div, so its rows lay out relative to the
    // 273-wide panel.
    cnt.addControl(createContentPanel2());
    cnt.addControl(new com.belnevo.sfxnet.internal.LiteralText("\r\n    </div>\r\n"));
    return instance;
  }

  private com.belnevo.sfxnet.internal.HtmlDivControl createContentPanel2()
  {
    // A generic element control built with the tag name div; unlike the other factories here it
    // gets no stylesheet skin, only an ID.
    com.belnevo.sfxnet.internal.HtmlDivControl instance = new com.belnevo.sfxnet.internal.HtmlDivControl("div");
    groupToggle = instance;
    instance.setID("m_contentPanel2");
    com.belnevo.sfxnet.internal.ControlContainer cnt = instance;
    // The first row is 273x34 with the label at left 7 and the drop-down at left 110; 110 + 155 =
    // 265 keeps the drop-down inside the row.
    cnt.addControl(new com.belnevo.sfxnet.internal.LiteralText("\r\n            <div style=\"position:relative; width:273px;height:34px;\">\r\n                <div style=\"position:absolute; top:8px; left:7px;\"> \r\n                    "));
    cnt.addControl(createGroupDataLabel());
    cnt.addControl(new com.belnevo.sfxnet.internal.LiteralText("\r\n                </div>\r\n                <div style=\"position:absolute; top:8px; left:110px;\">\r\n                    "));
    cnt.addControl(createGroupMembershipDropDown());
    // The second row has no height, so it grows with the contents of the membership panel.
    cnt.addControl(new com.belnevo.sfxnet.internal.LiteralText("\r\n                </div>\r\n            </div>\r\n            <div style=\"position:relative; width:273px;\"> \r\n                "));
    cnt.addControl(createGroupMembershipPanel());
    cnt.addControl(new com.belnevo.sfxnet.internal.LiteralText("\r\n            </div>\r\n        "));
    return instance;
  }

  private com.belnevo.server.internal.DisplayUnitsDropDown createGroupMembershipDropDown()
  {
    com.belnevo.server.internal.DisplayUnitsDropDown instance = new com.belnevo.server.internal.DisplayUnitsDropDown();
    groupList = instance;
    instance.applyStyleSheetSkin(getPage());
    instance.setID("m_dropDownButtonGroupMembership");
    instance.setWidth(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(155.0, 1));
    return instance;
  }

  private com.belnevo.sfxnet.internal.LabelControl createGroupDataLabel()
  {
    com.belnevo.sfxnet.internal.LabelControl instance = new com.belnevo.sfxnet.internal.LabelControl();
    groupLabel = instance;
    instance.applyStyleSheetSkin(getPage());
    instance.setID("m_labelGroupData");
    instance.setText("Group data by");
    return instance;
  }

  private com.belnevo.sfxnet.internal.PanelControl createGroupMembershipPanel()
  {
    com.belnevo.sfxnet.internal.PanelControl instance = new com.belnevo.sfxnet.internal.PanelControl();
    // Added with no children; it is reachable through groupPanel.
    groupPanel = instance;
    instance.applyStyleSheetSkin(getPage());
    instance.setID("m_panelGroupMembership");
    return instance;
  }

  private void addContentPanel(commandforms_pivoting_webforms_pivotingform_webforms_ascx container)
  {
    ((com.belnevo.sfxnet.internal.ControlContainer) container).addControl(createContentPanel());
    ((com.belnevo.sfxnet.internal.ControlContainer) container).addControl(new com.belnevo.sfxnet.internal.LiteralText("\r\n"));
  }

  @Override
  protected void FrameworkInitialize()
  {
    // Base initialization runs before this form's panel and trailing line break are appended.
    super.FrameworkInitialize();
    addContentPanel(this);
  }

  private static boolean initialized = false;

  public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
  {
    // Returns a new library object on every call.
    return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8_Lib();
  }

}
