/*
 * Builds a gallery form's control tree: a 242-by-280 panel holding one image list inside a
 * relatively positioned div that fills it. FrameworkInitialize adds this tree to the form through
 * attachContentPanel. The constructor reads the class's string resource once into static fields,
 * and FrameworkInitialize passes it to the base form for each instance, although none of the
 * markup built here comes from it.
 */
package com.belnevo.server.internal.asp;

public class commandforms_common_webforms_seriesgalleryform_webforms_ascx extends com.belnevo.pelvorix.server.internal.Internal.UI.SeriesGalleryForm {
  private static boolean firstRequestProcessed = false;
  private static com.belnevo.sfxnet.System.Object firstRequestState = null;

  public commandforms_common_webforms_seriesgalleryform_webforms_ascx(){
    super.setAppRelativeVirtualPath("~/CommandForms/Common/WebForms/SeriesGalleryForm.WebForms.ascx");
    // the string resource is read once and shared by all instances
    if ((!firstRequestProcessed)) {
      firstRequestState = super.readStringResource();
      // Set after the read, so a read that throws leaves the flag false and the next instance
      // retries.
      firstRequestProcessed = true;
    }
  }

  protected com.belnevo.sfxnet.internal.PageContext2 getContextConfig(){
    return getContext().getProfile();
  }

  protected com.belnevo.sfxnet.internal.WebFormsContext getContextState(){
    // A run-time application instance that is not a WebFormsContext makes this cast throw
    // ClassCastException.
    return ((com.belnevo.sfxnet.internal.WebFormsContext)(Object)getContext().getApplicationInstance());
  }

  private com.belnevo.sfxnet.internal.PanelControl buildContentPanel(){
    com.belnevo.sfxnet.internal.PanelControl _contentPanel = new com.belnevo.sfxnet.internal.PanelControl();
    // Stored in the inherited field rootContainer, through which the base form reaches the panel.
    rootContainer = _contentPanel;
    _contentPanel.applyStyleSheetSkin(getPage());
    _contentPanel.setID("m_contentPanel");
    _contentPanel.setWidth(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(242.0, 1));
    _contentPanel.setHeight(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(280.0, 1));
    {
      com.belnevo.sfxnet.internal.ControlContainer contentPanelContainer = _contentPanel;
      contentPanelContainer.addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n\t<div style=\"position: relative; width: 100%; height: 100%;\">\r\n\t\t"));
      contentPanelContainer.addParsedSubObject(buildImageList());
      contentPanelContainer.addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n\t</div>\r\n"));
    }
    return _contentPanel;
  }

  private com.belnevo.pelvorix.server.internal.ImageListControl buildImageList(){
    com.belnevo.pelvorix.server.internal.ImageListControl _imageList = new com.belnevo.pelvorix.server.internal.ImageListControl();
    imageList = _imageList;
    _imageList.applyStyleSheetSkin(getPage());
    _imageList.setID("m_imageList");
    // The column count of 3 is the only setting beyond skin and ID; no images are added here.
    _imageList.setColumnCount(3);
    return _imageList;
  }

  private void attachContentPanel(commandforms_common_webforms_seriesgalleryform_webforms_ascx _pageOrControl){
    (_pageOrControl).addParsedSubObject(buildContentPanel());
    (_pageOrControl).addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n"));
  }

  @Override
  protected void FrameworkInitialize(){
    super.FrameworkInitialize();
    // Still set before the tree is built, even though this class creates no resource-based
    // literal.
    super.setStringResourcePointer(firstRequestState, 0);
    attachContentPanel(this);
  }

  public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly(){
    return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8_Lib();
  }
}
