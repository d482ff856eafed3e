/*
 * Builds the fixed control tree of a point-label settings form. The tree is one sized panel
 * holding check boxes, a font picker, two color pickers, caption labels and an alignment control,
 * with literal markup between them that places each control in an absolutely positioned div. The
 * constructor caches the class's string resource once in static fields. FrameworkInitialize points
 * the base form at that cache and calls attachContentPanel, which calls buildContentPanel, which
 * calls each small build method in render order. Each build method stores its new control in an
 * inherited field before returning it, and the base form reaches the controls through those
 * fields.
 */
package com.belnevo.server.internal.asp;

public class commandforms_common_webforms_pointlabelsform_webforms_ascx extends com.belnevo.pelvorix.server.internal.Internal.UI.PointLabelsForm {
  /**
   * Shared by every instance of this class, so the resource read happens once per class rather
   * than once per form.
   */
  private static boolean firstRequestProcessed = false;
  /**
   * Holds what the first constructor call read; FrameworkInitialize hands it to
   * setStringResourcePointer with start 0 on every instance.
   */
  private static com.belnevo.sfxnet.System.Object firstRequestState = null;

  public commandforms_common_webforms_pointlabelsform_webforms_ascx(){
    // Set on every instance, unlike the resource read below, which runs only while the flag is
    // still false.
    super.setAppRelativeVirtualPath("~/CommandForms/Common/WebForms/PointLabelsForm.WebForms.ascx");
    // the string resource is read once and shared by all instances
    if ((!firstRequestProcessed)) {
      firstRequestState = super.readStringResource();
      // Set after the read rather than before it: if readStringResource throws, the flag stays
      // false and the next constructed instance repeats the read.
      firstRequestProcessed = true;
    }
  }

  /**
   * Nothing is cached; each call goes back through getContext and returns its profile.
   */
  protected com.belnevo.sfxnet.internal.PageContext2 getContextConfig(){
    return getContext().getProfile();
  }

  protected com.belnevo.sfxnet.internal.WebFormsContext getContextState(){
    // The cast through Object lets the compiler accept the conversion; if the application instance
    // is not a WebFormsContext at run time, a ClassCastException is thrown here.
    return ((com.belnevo.sfxnet.internal.WebFormsContext)(Object)getContext().getApplicationInstance());
  }

  /**
   * Stores the alignment control in the inherited field labelsEditor, while its ID is
   * m_alignmentControl, so a lookup by field and a lookup by ID use different names.
   */
  private com.belnevo.pelvorix.server.internal.LabelAlignmentControl buildAlignmentControl(){
    com.belnevo.pelvorix.server.internal.LabelAlignmentControl _alignmentControl = new com.belnevo.pelvorix.server.internal.LabelAlignmentControl();
    labelsEditor = _alignmentControl;
    _alignmentControl.applyStyleSheetSkin(getPage());
    _alignmentControl.setID("m_alignmentControl");
    return _alignmentControl;
  }

  /**
   * Placed by the preceding literal in a 74-by-13 div at left 71, top 191; its text "alignment" is
   * separate from the "Alignment:" caption that buildLabelAlignment creates.
   */
  private com.belnevo.sfxnet.internal.LabelControl buildAlignmentText(){
    com.belnevo.sfxnet.internal.LabelControl _alignmentText = new com.belnevo.sfxnet.internal.LabelControl();
    alignmentLabel = _alignmentText;
    _alignmentText.applyStyleSheetSkin(getPage());
    _alignmentText.setID("m_alignmentText");
    _alignmentText.setText("alignment");
    return _alignmentText;
  }

  /**
   * Stored in menuContent and sized with Unit values of 276 and 300; its inner markup opens one
   * relatively positioned root div filling 100% of the panel, and the controls sit in absolutely
   * positioned divs inside it.
   */
  private com.belnevo.sfxnet.internal.PanelControl buildContentPanel(){
    com.belnevo.sfxnet.internal.PanelControl _contentPanel = new com.belnevo.sfxnet.internal.PanelControl();
    menuContent = _contentPanel;
    _contentPanel.applyStyleSheetSkin(getPage());
    _contentPanel.setID("m_contentPanel");
    _contentPanel.setWidth(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(276.0, 1));
    _contentPanel.setHeight(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(300.0, 1));
    {
      // literal markup comes either inline or from the string resource (offset, length)
      com.belnevo.sfxnet.internal.ControlContainer contentPanelContainer = _contentPanel;
      // Add order is render order: each inline literal closes the div of the control added before
      // it and opens the div for the next, so moving or dropping one call without its literal
      // unbalances the markup.
      contentPanelContainer.addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n    <div  class=\"SFXRoot SFXContextMenuSubItem\" style=\"position:relative;width:100%;height:100%\">\r\n        <div style=\"position:absolute;width:114px;height:17px;left:5px;top:7px\">\r\n        \r\n            "));
      contentPanelContainer.addParsedSubObject(buildShowPointLabelsCheckBox());
      // The resource slices are contiguous, each starting where the previous one ended: 269 + 266
      // = 535, 535 + 270 = 805, 805 + 269 = 1074, and the last ends at 1074 + 260 = 1334. Changing
      // one length means shifting every later offset.
      contentPanelContainer.addParsedSubObject(super.createResourceBasedLiteralControl(269, 266, true));
      contentPanelContainer.addParsedSubObject(buildLabelPointLabelText());
      contentPanelContainer.addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n        \r\n        </div>\r\n        <div style=\"position:absolute;width:252px;height:56px;left:11px;top:57px\">\r\n        \r\n            "));
      contentPanelContainer.addParsedSubObject(buildFontPicker());
      contentPanelContainer.addParsedSubObject(super.createResourceBasedLiteralControl(535, 270, true));
      contentPanelContainer.addParsedSubObject(buildShowBackgroundCheckBox());
      contentPanelContainer.addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n        \r\n        </div>\r\n        <div style=\"position:absolute;width:113px;height:17px;left:12px;top:158px\">\r\n        \r\n            "));
      contentPanelContainer.addParsedSubObject(buildShowBorderCheckBox());
      contentPanelContainer.addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n        \r\n        </div>\r\n        <div style=\"position:absolute;width:60px;height:23px;left:200px;top:130px\">\r\n        \r\n            "));
      contentPanelContainer.addParsedSubObject(buildPointLabelBackgroundColorPicker());
      contentPanelContainer.addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n        \r\n        </div>\r\n        <div style=\"position:absolute;width:60px;height:23px;left:200px;top:154px\">\r\n        \r\n            "));
      contentPanelContainer.addParsedSubObject(buildPointLabelBorderColorPicker());
      contentPanelContainer.addParsedSubObject(super.createResourceBasedLiteralControl(805, 269, true));
      contentPanelContainer.addParsedSubObject(buildLabelAlignment());
      contentPanelContainer.addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n        \r\n        </div>\r\n        <div style=\"position:absolute;width:74px;height:13px;left:71px;top:191px\">\r\n        \r\n            "));
      contentPanelContainer.addParsedSubObject(buildAlignmentText());
      contentPanelContainer.addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n        \r\n        </div>\r\n        <div style=\"position:absolute;width:62px;height:67px;left:198px;top:189px\">\r\n            "));
      contentPanelContainer.addParsedSubObject(buildAlignmentControl());
      contentPanelContainer.addParsedSubObject(super.createResourceBasedLiteralControl(1074, 260, true));
      contentPanelContainer.addParsedSubObject(buildPreventCollisionsCheckBox());
      contentPanelContainer.addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n        \r\n        </div>\r\n    </div>\r\n"));
    }
    return _contentPanel;
  }

  /**
   * setCompactLayout(false) is the only setting beyond skin and ID; no width or height is set for
   * the picker here.
   */
  private com.belnevo.pelvorix.server.internal.Internal.UI.FontPicker buildFontPicker(){
    com.belnevo.pelvorix.server.internal.Internal.UI.FontPicker _fontPicker = new com.belnevo.pelvorix.server.internal.Internal.UI.FontPicker();
    fontPicker = _fontPicker;
    _fontPicker.applyStyleSheetSkin(getPage());
    _fontPicker.setID("m_fontPicker");
    _fontPicker.setCompactLayout(false);
    return _fontPicker;
  }

  private com.belnevo.sfxnet.internal.LabelControl buildLabelAlignment(){
    com.belnevo.sfxnet.internal.LabelControl _labelAlignment = new com.belnevo.sfxnet.internal.LabelControl();
    alignmentCaption = _labelAlignment;
    _labelAlignment.applyStyleSheetSkin(getPage());
    _labelAlignment.setID("m_labelAlignment");
    _labelAlignment.setText("Alignment:");
    return _labelAlignment;
  }

  private com.belnevo.sfxnet.internal.LabelControl buildLabelPointLabelText(){
    com.belnevo.sfxnet.internal.LabelControl _labelPointLabelText = new com.belnevo.sfxnet.internal.LabelControl();
    pointLabelCaption = _labelPointLabelText;
    _labelPointLabelText.applyStyleSheetSkin(getPage());
    _labelPointLabelText.setID("m_labelPointLabelText");
    _labelPointLabelText.setText("Point Label Text");
    return _labelPointLabelText;
  }

  /**
   * Width 60 matches the 60px-wide div that the markup opens for it at left 200, top 130; the
   * border picker below uses the same width in the div at top 154.
   */
  private com.belnevo.pelvorix.server.internal.ColorPickerButton buildPointLabelBackgroundColorPicker(){
    com.belnevo.pelvorix.server.internal.ColorPickerButton _pointLabelBackgroundColorPicker = new com.belnevo.pelvorix.server.internal.ColorPickerButton();
    backgroundColorPicker = _pointLabelBackgroundColorPicker;
    _pointLabelBackgroundColorPicker.applyStyleSheetSkin(getPage());
    _pointLabelBackgroundColorPicker.setID("m_pointLabelBackgroundColorpicker");
    _pointLabelBackgroundColorPicker.setWidth(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(60.0, 1));
    return _pointLabelBackgroundColorPicker;
  }

  private com.belnevo.pelvorix.server.internal.ColorPickerButton buildPointLabelBorderColorPicker(){
    com.belnevo.pelvorix.server.internal.ColorPickerButton _pointLabelBorderColorPicker = new com.belnevo.pelvorix.server.internal.ColorPickerButton();
    borderColorPicker = _pointLabelBorderColorPicker;
    _pointLabelBorderColorPicker.applyStyleSheetSkin(getPage());
    _pointLabelBorderColorPicker.setID("m_pointLabelBorderColorpicker");
    _pointLabelBorderColorPicker.setWidth(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(60.0, 1));
    return _pointLabelBorderColorPicker;
  }

  /**
   * Added last, after the resource slice at offset 1074, so it renders at the end of the panel,
   * just before the closing divs.
   */
  private com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox buildPreventCollisionsCheckBox(){
    com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox _preventCollisionsCheckBox = new com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox();
    preventCollisionsCheckBox = _preventCollisionsCheckBox;
    _preventCollisionsCheckBox.applyStyleSheetSkin(getPage());
    _preventCollisionsCheckBox.setID("m_preventCollisions");
    _preventCollisionsCheckBox.setText("Prevent Collisions");
    return _preventCollisionsCheckBox;
  }

  private com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox buildShowBackgroundCheckBox(){
    com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox _showBackgroundCheckBox = new com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox();
    backgroundCheckBox = _showBackgroundCheckBox;
    _showBackgroundCheckBox.applyStyleSheetSkin(getPage());
    _showBackgroundCheckBox.setID("m_showBackground");
    _showBackgroundCheckBox.setText("Point Label Background");
    return _showBackgroundCheckBox;
  }

  private com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox buildShowBorderCheckBox(){
    com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox _showBorderCheckBox = new com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox();
    borderCheckBox = _showBorderCheckBox;
    _showBorderCheckBox.applyStyleSheetSkin(getPage());
    _showBorderCheckBox.setID("m_showBorder");
    _showBorderCheckBox.setText("Point Label Border");
    return _showBorderCheckBox;
  }

  private com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox buildShowPointLabelsCheckBox(){
    com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox _showPointLabelsCheckBox = new com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox();
    showLabelsCheckBox = _showPointLabelsCheckBox;
    _showPointLabelsCheckBox.applyStyleSheetSkin(getPage());
    _showPointLabelsCheckBox.setID("m_showPointLabels");
    _showPointLabelsCheckBox.setText("Show Point Labels");
    return _showPointLabelsCheckBox;
  }

  /**
   * Adds the content panel and then a CRLF literal to the given control; FrameworkInitialize
   * passes this, so the panel lands after whatever the base FrameworkInitialize added.
   */
  private void attachContentPanel(commandforms_common_webforms_pointlabelsform_webforms_ascx _pageOrControl){
    (_pageOrControl).addParsedSubObject(buildContentPanel());
    (_pageOrControl).addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n"));
  }

  @Override
  protected void FrameworkInitialize(){
    super.FrameworkInitialize();
    // The pointer is set before the tree is built because buildContentPanel's
    // createResourceBasedLiteralControl calls take their markup from the string resource by offset
    // and length.
    super.setStringResourcePointer(firstRequestState, 0);
    attachContentPanel(this);
  }

  /**
   * Creates a new PelvoRix_WebForms_8_Lib on each call; being static, it needs no instance of the
   * form.
   */
  public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly(){
    return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8_Lib();
  }
}
