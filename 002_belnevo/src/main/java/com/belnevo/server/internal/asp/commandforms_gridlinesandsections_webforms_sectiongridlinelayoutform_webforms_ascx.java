/*
 * Builds the control tree of a section gridline layout form: on framework initialization it adds a
 * fixed-size panel holding a "Background Color:" label and a colour picker button, each placed by
 * literal HTML wrapper divs. Each factory stores the control it creates in an inherited field
 * (colorBox, paletteEditor, formState) before returning it, so the base form can reach the
 * controls once the tree is built. The page and request contexts are both read from the base
 * class's context object.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.pelvorix.server.internal.Internal.UI.SectionGridLineLayoutForm;
import com.belnevo.sfxnet.internal.PageContext2;

public class commandforms_gridlinesandsections_webforms_sectiongridlinelayoutform_webforms_ascx extends SectionGridLineLayoutForm {
  public commandforms_gridlinesandsections_webforms_sectiongridlinelayoutform_webforms_ascx()
  {
    super.setAppRelativeVirtualPath("~/CommandForms/GridlinesAndSections/WebForms/SectionGridLineLayoutForm.WebForms.ascx");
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
    // Casting through Object lets the compiler accept a cast it would otherwise reject between
    // unrelated static types; a different runtime type still fails with ClassCastException.
    return (com.belnevo.sfxnet.internal.WebFormsContext) (Object) getContext().requestState();
  }

  private com.belnevo.sfxnet.internal.LabelControl createBackgroundColorLabel()
  {
    com.belnevo.sfxnet.internal.LabelControl instance = new com.belnevo.sfxnet.internal.LabelControl();
    // Kept in the inherited colorBox field for the base form to use.
    colorBox = instance;
    instance.applyStyleSheetSkin(getPage());
    instance.setID("label1");
    instance.setText("Background Color:");
    return instance;
  }

  private com.belnevo.pelvorix.server.internal.ColorPickerButton createBackgroundColorPicker()
  {
    com.belnevo.pelvorix.server.internal.ColorPickerButton instance = new com.belnevo.pelvorix.server.internal.ColorPickerButton();
    paletteEditor = instance;
    instance.applyStyleSheetSkin(getPage());
    instance.setID("m_backgroundColorPicker");
    // This width lets the picker fit the 44-wide wrapper div that createContentPanel places it in.
    instance.setWidth(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(43.0, 1));
    return instance;
  }

  private com.belnevo.sfxnet.internal.PanelControl createContentPanel()
  {
    com.belnevo.sfxnet.internal.PanelControl instance = new com.belnevo.sfxnet.internal.PanelControl();
    formState = instance;
    instance.applyStyleSheetSkin(getPage());
    instance.setID("m_contentPanel");
    ((com.belnevo.sfxnet.internal.StyledControl) instance).addAttribute("Style","width: 210px; height: 35px");
    com.belnevo.sfxnet.internal.ControlContainer cnt = instance;
    cnt.addControl(new com.belnevo.sfxnet.internal.LiteralText("\r\n    <div class=\"SFXRoot SFXContextMenuSubItem\" style=\"position: relative; width: 100%; height: 100%\">\r\n        <div style=\"position: absolute; width: 94px; height: 13px; top: 12px; left: 7px;\">\r\n            "));
    cnt.addControl(createBackgroundColorLabel());
    cnt.addControl(new com.belnevo.sfxnet.internal.LiteralText("\r\n        </div>\r\n        <div style=\"position: absolute; width: 44px; height: 23px; top: 7px; left: 107px;\">\r\n            "));
    cnt.addControl(createBackgroundColorPicker());
    cnt.addControl(new com.belnevo.sfxnet.internal.LiteralText("\r\n        </div>\r\n    </div>\r\n"));
    return instance;
  }

  private void addContentPanel(commandforms_gridlinesandsections_webforms_sectiongridlinelayoutform_webforms_ascx container)
  {
    ((com.belnevo.sfxnet.internal.ControlContainer) container).addControl(createContentPanel());
    ((com.belnevo.sfxnet.internal.ControlContainer) container).addControl(new com.belnevo.sfxnet.internal.LiteralText("\r\n"));
  }

  @Override
  protected void FrameworkInitialize()
  {
    // Base initialization runs first, and then the content panel is appended to this control.
    super.FrameworkInitialize();
    addContentPanel(this);
  }

  private static boolean initialized = false;

  public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
  {
    return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8_Lib();
  }

}
