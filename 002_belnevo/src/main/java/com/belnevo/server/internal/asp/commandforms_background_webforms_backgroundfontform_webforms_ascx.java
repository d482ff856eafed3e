/*
 * Builds the control tree for a background font form: one 240 by 100 panel holding a font picker
 * in compact layout. FrameworkInitialize runs the base initialization and then addContent, which
 * adds the panel and a trailing line break. The create methods store their controls in inherited
 * fields as they go, so those fields are set only after initialization.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.pelvorix.server.internal.Internal.UI.BackgroundFontForm;
import com.belnevo.pelvorix.server.internal.Internal.UI.FontPicker;
import com.belnevo.sfxnet.internal.PageContext2;
import com.belnevo.sfxnet.internal.WebFormsContext;
import com.belnevo.sfxnet.internal.ControlContainer;
import com.belnevo.sfxnet.internal.LiteralControl;
import com.belnevo.sfxnet.internal.PanelControl;

public class commandforms_background_webforms_backgroundfontform_webforms_ascx extends BackgroundFontForm
{
  public commandforms_background_webforms_backgroundfontform_webforms_ascx()
  {
    super.setVirtualPath("~/CommandForms/Background/WebForms/BackgroundFontForm.WebForms.ascx");
    if(!initialized)
      initialized = true;
  }

  /**
   * Returns the current context's profile, read again on each call.
   */
  protected PageContext2 getScriptState()
  {
    return getContext().getProfile();
  }
  
  protected WebFormsContext getPageState()
  {
    // Throws ClassCastException if the current page state is not a WebFormsContext.
    return (WebFormsContext)(Object)getContext().getApplicationInstance();
  }
  
  
  private PanelControl createContentPanel()
  {
    
    // The panel is 240 by 100. The picker's 192 by 80 wrapper at top 7, left 7 leaves 240 − 7 −
    // 192 = 41 units free on the right and 100 − 7 − 80 = 13 below.
    PanelControl panel = new PanelControl();
    menuModel = m_contentPanel = panel;    
    m_contentPanel.applyStyleSheetSkin(getOwnerPage());
    m_contentPanel.setID("m_contentPanel");
    m_contentPanel.setWidth(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(240, 1));    
    m_contentPanel.setHeight(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(100, 1));
    ControlContainer container = (ControlContainer)((Object)m_contentPanel);

        container.addChild(new LiteralControl("\r\n    <div class=\"SFXRoot SFXContextMenuSubItem\" style=\"position:relative;width:100%;height:100%;\">\r\n        <div style=\"position:absolute;width:192px;height:80px;top:7px;left:7px;\">\r\n            "));
    container.addChild(createFontPicker());
    container.addChild(new LiteralControl("\r\n        </div>    \r\n    </div>\r\n"));    

    return panel;
  }
  
  /**
   * Besides the skin and ID, compact layout is the only setting; the picker gets no explicit size,
   * only its 192 by 80 wrapper.
   */
  private FontPicker createFontPicker()
  {
    FontPicker picker = new FontPicker();
    fontPicker = m_fontPicker = picker;
    m_fontPicker.applyStyleSheetSkin(getOwnerPage());        
    m_fontPicker.setCompactLayout(true);
    m_fontPicker.setID("m_fontPicker");
    return picker;
  }   

  private void addContent(commandforms_background_webforms_backgroundfontform_webforms_ascx ctrl)
  {
    ctrl.addChild(createContentPanel());
    ctrl.addChild(new LiteralControl("\r\n"));
  }

  @Override
  protected void FrameworkInitialize()
  {
    super.FrameworkInitialize();
    // Base initialization runs first, then the tree is built; m_contentPanel and m_fontPicker are
    // null until then.
    addContent(this);
  }

	/**
	 * Returns a new assembly object on every call.
	 */
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8_Lib();
	}
  
  private static boolean initialized = false;

  // The markup names of the controls; each create method sets the base form's field of the same
  // role to the same control.
  private PanelControl m_contentPanel = null;
  private FontPicker m_fontPicker = null;
}
