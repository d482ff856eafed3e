/*
 * Builds the palette selector's control tree: on framework initialization it adds a 109-wide panel
 * whose only control is a one-column image list. The list is kept in the inherited paletteList
 * field and the panel in root, which is how the base PaletteSelector reaches both.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.pelvorix.server.internal.Internal.UI.PaletteSelector;
import com.belnevo.sfxnet.internal.PageContext2;

public class commandforms_paletteselector_webforms_paletteselector_webforms_ascx extends PaletteSelector {
  public commandforms_paletteselector_webforms_paletteselector_webforms_ascx()
  {
    super.setAppRelativeVirtualPath("~/CommandForms/PaletteSelector/WebForms/PaletteSelector.WebForms.ascx");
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
    // The cast through Object compiles regardless of the declared type; a mismatched runtime type
    // throws ClassCastException.
    return (com.belnevo.sfxnet.internal.WebFormsContext) (Object) getContext().requestState();
  }

  private com.belnevo.sfxnet.internal.PanelControl createContentPanel()
  {
    com.belnevo.sfxnet.internal.PanelControl instance = new com.belnevo.sfxnet.internal.PanelControl();
    root = instance;
    instance.applyStyleSheetSkin(getPage());
    instance.setID("m_contentPanel");
    instance.setWidth(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(109.0, 1));
    ((com.belnevo.sfxnet.internal.StyledControl) instance).addAttribute("style","margin-left: auto;margin-right: auto;");
    com.belnevo.sfxnet.internal.ControlContainer cnt = instance;
    // A tab literal before the list and a line break after it only add whitespace to the emitted
    // HTML.
    cnt.addControl(new com.belnevo.sfxnet.internal.LiteralText("\r\n\t"));
    cnt.addControl(createPaletteList());
    cnt.addControl(new com.belnevo.sfxnet.internal.LiteralText("\r\n"));
    return instance;
  }

  private com.belnevo.pelvorix.server.internal.ImageListControl createPaletteList()
  {
    com.belnevo.pelvorix.server.internal.ImageListControl instance = new com.belnevo.pelvorix.server.internal.ImageListControl();
    paletteList = instance;
    instance.applyStyleSheetSkin(getPage());
    instance.setID("m_paletteList");
    // A single column lays the list items out in one vertical run.
    instance.setColumnCount(1);
    return instance;
  }

  /**
   * No trailing literal follows the panel, unlike the pivoting form.
   */
  private void addContentPanel(commandforms_paletteselector_webforms_paletteselector_webforms_ascx container)
  {
    ((com.belnevo.sfxnet.internal.ControlContainer) container).addControl(createContentPanel());
  }

  @Override
  protected void FrameworkInitialize()
  {
    super.FrameworkInitialize();
    addContentPanel(this);
  }

  private static boolean initialized = false;

  public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
  {
    return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8_Lib();
  }

}
