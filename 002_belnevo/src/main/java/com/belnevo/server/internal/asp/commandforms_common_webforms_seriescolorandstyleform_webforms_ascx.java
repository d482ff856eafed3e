/*
 * Builds the control tree for a series color-and-style form. It is a 250-by-225 panel with a
 * marker section (shape dropdown, size spinner and border check box) above two side-by-side
 * columns: lines on the left and fill on the right. Each column stacks caption labels beside
 * dropdowns or color pickers. The constructor caches the class's string resource once in static
 * fields. FrameworkInitialize hands that cache to the base form and calls attachContentPanel,
 * which calls buildContentPanel, which calls the build methods in render order, directly or
 * through buildLineBorderPanel for the left column. Each build method stores its control in an
 * inherited field, which is how the base form reaches it.
 */
package com.belnevo.server.internal.asp;

public class commandforms_common_webforms_seriescolorandstyleform_webforms_ascx extends com.belnevo.pelvorix.server.internal.Internal.UI.SeriesColorAndStyleForm {
  /**
   * One flag per class, shared across instances, so only the first constructor call reads the
   * resource.
   */
  private static boolean firstRequestProcessed = false;
  /**
   * Filled by the first constructor call and passed to setStringResourcePointer with start 0 in
   * every instance's FrameworkInitialize.
   */
  private static com.belnevo.sfxnet.System.Object firstRequestState = null;

  public commandforms_common_webforms_seriescolorandstyleform_webforms_ascx(){
    super.setAppRelativeVirtualPath("~/CommandForms/Common/WebForms/SeriesColorAndStyleForm.WebForms.ascx");
    // the string resource is read once and shared by all instances
    if ((!firstRequestProcessed)) {
      firstRequestState = super.readStringResource();
      // Set only after readStringResource returns, so a read that throws leaves the flag false and
      // the next instance tries again.
      firstRequestProcessed = true;
    }
  }

  protected com.belnevo.sfxnet.internal.PageContext2 getContextConfig(){
    // Each call goes back through getContext and returns its profile; nothing is kept between
    // calls.
    return getContext().getProfile();
  }

  protected com.belnevo.sfxnet.internal.WebFormsContext getContextState(){
    // The double cast compiles for any reference; an application instance that is not a
    // WebFormsContext makes this line throw ClassCastException.
    return ((com.belnevo.sfxnet.internal.WebFormsContext)(Object)getContext().getApplicationInstance());
  }

  /**
   * Stored in the inherited field dataSource. Its width matches the two columns built inside it:
   * the left is 120 wide and the right 130, and 120 + 130 = 250.
   */
  private com.belnevo.sfxnet.internal.PanelControl buildContentPanel(){
    com.belnevo.sfxnet.internal.PanelControl _contentPanel = new com.belnevo.sfxnet.internal.PanelControl();
    dataSource = _contentPanel;
    _contentPanel.applyStyleSheetSkin(getPage());
    _contentPanel.setID("m_contentPanel");
    _contentPanel.setWidth(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(250.0, 1));
    _contentPanel.setHeight(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(225.0, 1));
    {
      // literal markup comes either inline or from the string resource (offset, length)
      com.belnevo.sfxnet.internal.ControlContainer contentPanelContainer = _contentPanel;
      // This is the only markup taken from the string resource, from offset 0 with length 269;
      // everything after it is inline.
      contentPanelContainer.addParsedSubObject(super.createResourceBasedLiteralControl(0, 269, true));
      contentPanelContainer.addParsedSubObject(buildLabelMarker());
      // Add order is render order: each literal closes the div of the control just added and opens
      // the absolutely positioned div for the next one, so a call cannot be moved or removed
      // without its neighbouring literals.
      contentPanelContainer.addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n                </div>\r\n            <div style=\"position:absolute;width:41px;height:13px;top:30px;left:7px;\">\r\n                "));
      contentPanelContainer.addParsedSubObject(buildLabelShape());
      contentPanelContainer.addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n            </div>\r\n            <div style=\"position:absolute;width:27px;height:13px;top:30px;left:125px;\">\r\n                "));
      contentPanelContainer.addParsedSubObject(buildLabelSize());
      contentPanelContainer.addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n            </div>\r\n            <div style=\"position:absolute;width:67px;height:23px;top:25px;left:49px;\">\r\n                "));
      // Every dropdown and color picker in this form is given 67 by 23, the same size as the div
      // its literal opens; this one sits at left 49, top 25 beside the "Shape" caption.
      contentPanelContainer.addParsedSubObject(buildShapeDropdown());
      contentPanelContainer.addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n            </div>\r\n            <div style=\"position:absolute;width:42px;height:20px;top:28px;left:180px;\">\r\n                "));
      // The spinner's 42-by-20 div at left 180, top 28 puts it after the "Size" caption at left
      // 125.
      contentPanelContainer.addParsedSubObject(buildMarkerSizeNumericUpDown());
      contentPanelContainer.addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n            </div>\r\n            <div style=\"position:absolute;width:117px;height:17px;top:57px;left:10px;\">\r\n                "));
      contentPanelContainer.addParsedSubObject(buildUseBorderCheckBox());
      // Closes the marker section and opens a full-width container 145 high. The left column
      // enters as a control from buildLineBorderPanel, while the right column is written as inline
      // markup by the following literal.
      contentPanelContainer.addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n            </div>\r\n        </div>\r\n        <div style=\"width:100%;height:145px;\">\r\n        "));
      contentPanelContainer.addParsedSubObject(buildLineBorderPanel());
      // The right column floats right at 130 wide. Labels sit at left 7 with tops 7, 30, 59, 88
      // and 117, and controls at left 60 with tops 25, 54, 83 and 112. Rows step by 29 (25 + 29 =
      // 54), and each label after the header sits 5 below its control's top (25 + 5 = 30). A
      // control's right edge is 60 + 67 = 127, inside the 130 width.
      contentPanelContainer.addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n        <div style=\"width:130px;height:145px;display:inline;float:right;position:relative\">\r\n            <div style=\"position:absolute;width:19px;height:13px;top:7px;left:7px;\">\r\n                "));
      contentPanelContainer.addParsedSubObject(buildLabelFill());
      contentPanelContainer.addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n            </div>\r\n            <div style=\"position:absolute;width:49px;height:13px;top:30px;left:7px;\">\r\n                "));
      contentPanelContainer.addParsedSubObject(buildLabelScheme());
      contentPanelContainer.addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n            </div>\r\n            <div style=\"position:absolute;width:34px;height:13px;top:59px;left:7px;\">\r\n                "));
      contentPanelContainer.addParsedSubObject(buildLabelFillColor());
      contentPanelContainer.addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n            </div>\r\n            <div style=\"position:absolute;width:52px;height:13px;top:88px;left:7px;\">\r\n                "));
      contentPanelContainer.addParsedSubObject(buildLabelAlternate());
      contentPanelContainer.addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n            </div>\r\n            <div style=\"position:absolute;width:44px;height:13px;top:117px;left:7px;\">\r\n                "));
      contentPanelContainer.addParsedSubObject(buildLabelPattern());
      contentPanelContainer.addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n            </div>\r\n            <div style=\"position:absolute;width:67px;height:23px;top:25px;left:60px;\">\r\n                "));
      contentPanelContainer.addParsedSubObject(buildFillSchemeDropdown());
      contentPanelContainer.addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n            </div>\r\n            <div style=\"position:absolute;width:67px;height:23px;top:54px;left:60px;\">\r\n                "));
      contentPanelContainer.addParsedSubObject(buildFillColorPicker());
      contentPanelContainer.addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n            </div>\r\n            <div style=\"position:absolute;width:67px;height:23px;top:83px;left:60px;\">\r\n                "));
      contentPanelContainer.addParsedSubObject(buildFillAlternateColorPicker());
      contentPanelContainer.addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n            </div>\r\n            <div style=\"position:absolute;width:67px;height:23px;top:112px;left:60px;\">\r\n                "));
      contentPanelContainer.addParsedSubObject(buildFillPatternDropdown());
      // Closes the right column, the 145-high column container and the outer div in that order;
      // the panel gets no further children.
      contentPanelContainer.addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n            </div>\r\n        </div>\r\n        </div>\r\n    </div>\r\n"));
    }
    return _contentPanel;
  }

  /**
   * Stored in secondaryColorPicker; it sits in the "Alternate:" row at top 83, between the main
   * fill color picker at top 54 and the pattern dropdown at top 112.
   */
  private com.belnevo.pelvorix.server.internal.ColorPickerButton buildFillAlternateColorPicker(){
    com.belnevo.pelvorix.server.internal.ColorPickerButton _fillAlternateColorPicker = new com.belnevo.pelvorix.server.internal.ColorPickerButton();
    secondaryColorPicker = _fillAlternateColorPicker;
    _fillAlternateColorPicker.applyStyleSheetSkin(getPage());
    _fillAlternateColorPicker.setID("m_fillAlternateColorpicker");
    _fillAlternateColorPicker.setWidth(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(67.0, 1));
    _fillAlternateColorPicker.setHeight(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(23.0, 1));
    return _fillAlternateColorPicker;
  }

  /**
   * The fill color picker goes to colorPicker, while the line color picker goes to
   * lineColorPicker; the two are built alike and differ only in field, ID and position.
   */
  private com.belnevo.pelvorix.server.internal.ColorPickerButton buildFillColorPicker(){
    com.belnevo.pelvorix.server.internal.ColorPickerButton _fillColorPicker = new com.belnevo.pelvorix.server.internal.ColorPickerButton();
    colorPicker = _fillColorPicker;
    _fillColorPicker.applyStyleSheetSkin(getPage());
    _fillColorPicker.setID("m_fillColorpicker");
    _fillColorPicker.setWidth(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(67.0, 1));
    _fillColorPicker.setHeight(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(23.0, 1));
    return _fillColorPicker;
  }

  /**
   * DisplayUnitsDropDown serves for the shape, scheme, pattern, effect, dash style and width
   * dropdowns alike; no items are added to any of them in this class.
   */
  private com.belnevo.server.internal.DisplayUnitsDropDown buildFillPatternDropdown(){
    com.belnevo.server.internal.DisplayUnitsDropDown _fillPatternDropdown = new com.belnevo.server.internal.DisplayUnitsDropDown();
    hatchStylePicker = _fillPatternDropdown;
    _fillPatternDropdown.applyStyleSheetSkin(getPage());
    _fillPatternDropdown.setID("m_fillPatternDropdown");
    _fillPatternDropdown.setWidth(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(67.0, 1));
    _fillPatternDropdown.setHeight(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(23.0, 1));
    return _fillPatternDropdown;
  }

  /**
   * Stored in fillModePicker; it is the top control of the fill column at top 25, beside the
   * "Scheme:" caption.
   */
  private com.belnevo.server.internal.DisplayUnitsDropDown buildFillSchemeDropdown(){
    com.belnevo.server.internal.DisplayUnitsDropDown _fillSchemeDropdown = new com.belnevo.server.internal.DisplayUnitsDropDown();
    fillModePicker = _fillSchemeDropdown;
    _fillSchemeDropdown.applyStyleSheetSkin(getPage());
    _fillSchemeDropdown.setID("m_fillSchemeDropdown");
    _fillSchemeDropdown.setWidth(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(67.0, 1));
    _fillSchemeDropdown.setHeight(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(23.0, 1));
    return _fillSchemeDropdown;
  }

  private com.belnevo.sfxnet.internal.LabelControl buildLabelAlternate(){
    com.belnevo.sfxnet.internal.LabelControl _labelAlternate = new com.belnevo.sfxnet.internal.LabelControl();
    alternateLabel = _labelAlternate;
    _labelAlternate.applyStyleSheetSkin(getPage());
    _labelAlternate.setID("m_labelAlternate");
    _labelAlternate.setText("Alternate:");
    return _labelAlternate;
  }

  /**
   * Called from buildLineBorderPanel rather than buildContentPanel; the caption sits at top 30 in
   * the lines column beside the effect dropdown at top 25.
   */
  private com.belnevo.sfxnet.internal.LabelControl buildLabelEffect(){
    com.belnevo.sfxnet.internal.LabelControl _labelEffect = new com.belnevo.sfxnet.internal.LabelControl();
    effectLabel = _labelEffect;
    _labelEffect.applyStyleSheetSkin(getPage());
    _labelEffect.setID("m_labelEffect");
    _labelEffect.setText("Effect:");
    return _labelEffect;
  }

  /**
   * Header of the fill column at top 7, with no control beside it; buildLineBorderLabel gives the
   * lines column its matching header.
   */
  private com.belnevo.sfxnet.internal.LabelControl buildLabelFill(){
    com.belnevo.sfxnet.internal.LabelControl _labelFill = new com.belnevo.sfxnet.internal.LabelControl();
    fillLabel = _labelFill;
    _labelFill.applyStyleSheetSkin(getPage());
    _labelFill.setID("m_labelFill");
    _labelFill.setText("Fill");
    return _labelFill;
  }

  /**
   * Has the same text "Color:" as buildLabelMarkerColor; the field (fillColorLabel against
   * colorLabel) and the ID are what tell them apart.
   */
  private com.belnevo.sfxnet.internal.LabelControl buildLabelFillColor(){
    com.belnevo.sfxnet.internal.LabelControl _labelFillColor = new com.belnevo.sfxnet.internal.LabelControl();
    fillColorLabel = _labelFillColor;
    _labelFillColor.applyStyleSheetSkin(getPage());
    _labelFillColor.setID("m_labelFillColor");
    _labelFillColor.setText("Color:");
    return _labelFillColor;
  }

  private com.belnevo.sfxnet.internal.LabelControl buildLabelMarker(){
    com.belnevo.sfxnet.internal.LabelControl _labelMarker = new com.belnevo.sfxnet.internal.LabelControl();
    markerLabel = _labelMarker;
    _labelMarker.applyStyleSheetSkin(getPage());
    _labelMarker.setID("m_labelMarker");
    _labelMarker.setText("Marker");
    return _labelMarker;
  }

  /**
   * Added by buildLineBorderPanel in the lines column, in the row at top 59 beside the line color
   * picker.
   */
  private com.belnevo.sfxnet.internal.LabelControl buildLabelMarkerColor(){
    com.belnevo.sfxnet.internal.LabelControl _labelMarkerColor = new com.belnevo.sfxnet.internal.LabelControl();
    colorLabel = _labelMarkerColor;
    _labelMarkerColor.applyStyleSheetSkin(getPage());
    _labelMarkerColor.setID("m_labelMarkerColor");
    _labelMarkerColor.setText("Color:");
    return _labelMarkerColor;
  }

  private com.belnevo.sfxnet.internal.LabelControl buildLabelPattern(){
    com.belnevo.sfxnet.internal.LabelControl _labelPattern = new com.belnevo.sfxnet.internal.LabelControl();
    patternLabel = _labelPattern;
    _labelPattern.applyStyleSheetSkin(getPage());
    _labelPattern.setID("m_labelPattern");
    _labelPattern.setText("Pattern");
    return _labelPattern;
  }

  private com.belnevo.sfxnet.internal.LabelControl buildLabelScheme(){
    com.belnevo.sfxnet.internal.LabelControl _labelScheme = new com.belnevo.sfxnet.internal.LabelControl();
    schemeLabel = _labelScheme;
    _labelScheme.applyStyleSheetSkin(getPage());
    _labelScheme.setID("m_labelScheme");
    _labelScheme.setText("Scheme:");
    return _labelScheme;
  }

  private com.belnevo.sfxnet.internal.LabelControl buildLabelShape(){
    com.belnevo.sfxnet.internal.LabelControl _labelShape = new com.belnevo.sfxnet.internal.LabelControl();
    shapeLabel = _labelShape;
    _labelShape.applyStyleSheetSkin(getPage());
    _labelShape.setID("m_labelShape");
    _labelShape.setText("Shape");
    return _labelShape;
  }

  private com.belnevo.sfxnet.internal.LabelControl buildLabelSize(){
    com.belnevo.sfxnet.internal.LabelControl _labelSize = new com.belnevo.sfxnet.internal.LabelControl();
    sizeLabel = _labelSize;
    _labelSize.applyStyleSheetSkin(getPage());
    _labelSize.setID("m_labelSize");
    _labelSize.setText("Size");
    return _labelSize;
  }

  /**
   * Caption for the dash style dropdown, both in the row at top 83 to 88 of the lines column.
   */
  private com.belnevo.sfxnet.internal.LabelControl buildLabelStyle(){
    com.belnevo.sfxnet.internal.LabelControl _labelStyle = new com.belnevo.sfxnet.internal.LabelControl();
    styleLabel = _labelStyle;
    _labelStyle.applyStyleSheetSkin(getPage());
    _labelStyle.setID("m_labelStyle");
    _labelStyle.setText("Style:");
    return _labelStyle;
  }

  /**
   * Caption for the line width dropdown, in the bottom row of the lines column at top 117.
   */
  private com.belnevo.sfxnet.internal.LabelControl buildLabelWeight(){
    com.belnevo.sfxnet.internal.LabelControl _labelWeight = new com.belnevo.sfxnet.internal.LabelControl();
    weightLabel = _labelWeight;
    _labelWeight.applyStyleSheetSkin(getPage());
    _labelWeight.setID("m_labelWeight");
    _labelWeight.setText("Weight:");
    return _labelWeight;
  }

  private com.belnevo.sfxnet.internal.LabelControl buildLineBorderLabel(){
    com.belnevo.sfxnet.internal.LabelControl _lineBorderLabel = new com.belnevo.sfxnet.internal.LabelControl();
    linesLabel = _lineBorderLabel;
    _lineBorderLabel.applyStyleSheetSkin(getPage());
    _lineBorderLabel.setID("m_lineBorderLabel");
    _lineBorderLabel.setText("Lines");
    return _lineBorderLabel;
  }

  /**
   * The only builder in this form that creates an HtmlDivControl and skips applyStyleSheetSkin.
   * Its size and left float come from the inline style attribute, not from Unit values. It is
   * stored in pendingControl, and it sits left of the 130-wide right column that the literal after
   * it writes.
   */
  private com.belnevo.sfxnet.internal.HtmlDivControl buildLineBorderPanel(){
    com.belnevo.sfxnet.internal.HtmlDivControl _lineBorderPanel = new com.belnevo.sfxnet.internal.HtmlDivControl("div");
    pendingControl = _lineBorderPanel;
    _lineBorderPanel.setID("m_lineBorderPanel");
    ((com.belnevo.sfxnet.internal.StyledControl)_lineBorderPanel).setAttribute("style", "width:120px;height:145px;display:inline;float:left;position:relative");
    {
      com.belnevo.sfxnet.internal.ControlContainer lineBorderPanelContainer = _lineBorderPanel;
      // Uses the same row positions as the right column, but its controls sit at left 51 instead
      // of 60, so their right edge is 51 + 67 = 118, inside the 120 width set on this div.
      lineBorderPanelContainer.addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n            <div style=\"position:absolute;width:32px;height:13px;top:7px;left:7px;\">\r\n                "));
      lineBorderPanelContainer.addParsedSubObject(buildLineBorderLabel());
      lineBorderPanelContainer.addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n            </div>\r\n            <div style=\"position:absolute;width:38px;height:13px;top:30px;left:7px;\">\r\n                "));
      lineBorderPanelContainer.addParsedSubObject(buildLabelEffect());
      lineBorderPanelContainer.addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n            </div>\r\n            <div style=\"position:absolute;width:34px;height:13px;top:59px;left:7px;\">\r\n                "));
      lineBorderPanelContainer.addParsedSubObject(buildLabelMarkerColor());
      lineBorderPanelContainer.addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n            </div>\r\n            <div style=\"position:absolute;width:33px;height:13px;top:88px;left:7px;\">\r\n                "));
      lineBorderPanelContainer.addParsedSubObject(buildLabelStyle());
      lineBorderPanelContainer.addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n            </div>\r\n            <div style=\"position:absolute;width:44px;height:13px;top:117px;left:7px;\">\r\n                "));
      lineBorderPanelContainer.addParsedSubObject(buildLabelWeight());
      lineBorderPanelContainer.addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n            </div>\r\n            <div style=\"position:absolute;width:67px;height:23px;top:25px;left:51px;\">\r\n                "));
      lineBorderPanelContainer.addParsedSubObject(buildBorderEffectDropdown());
      lineBorderPanelContainer.addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n            </div>\r\n            <div style=\"position:absolute;width:67px;height:23px;top:54px;left:51px;\">\r\n                "));
      lineBorderPanelContainer.addParsedSubObject(buildLineColorPicker());
      lineBorderPanelContainer.addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n            </div>\r\n            <div style=\"position:absolute;width:67px;height:23px;top:83px;left:51px;\">\r\n                "));
      lineBorderPanelContainer.addParsedSubObject(buildDashStyleDropdown());
      lineBorderPanelContainer.addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n            </div>\r\n            <div style=\"position:absolute;width:67px;height:23px;top:112px;left:51px;\">\r\n                "));
      lineBorderPanelContainer.addParsedSubObject(buildLineWidthDropdown());
      // Closes only the last row's div; this literal adds no closing tag for the column itself.
      lineBorderPanelContainer.addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n            </div>\r\n\r\n        "));
    }
    return _lineBorderPanel;
  }

  private com.belnevo.pelvorix.server.internal.ColorPickerButton buildLineColorPicker(){
    com.belnevo.pelvorix.server.internal.ColorPickerButton _lineColorPicker = new com.belnevo.pelvorix.server.internal.ColorPickerButton();
    lineColorPicker = _lineColorPicker;
    _lineColorPicker.applyStyleSheetSkin(getPage());
    _lineColorPicker.setID("m_lineColorpicker");
    _lineColorPicker.setWidth(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(67.0, 1));
    _lineColorPicker.setHeight(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(23.0, 1));
    return _lineColorPicker;
  }

  /**
   * Stored in borderEffectPicker with ID m_lineEffectDropdown; this is the top control of the
   * lines column at top 25.
   */
  private com.belnevo.server.internal.DisplayUnitsDropDown buildBorderEffectDropdown(){
    com.belnevo.server.internal.DisplayUnitsDropDown _borderEffectDropdown = new com.belnevo.server.internal.DisplayUnitsDropDown();
    borderEffectPicker = _borderEffectDropdown;
    _borderEffectDropdown.applyStyleSheetSkin(getPage());
    _borderEffectDropdown.setID("m_lineEffectDropdown");
    _borderEffectDropdown.setWidth(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(67.0, 1));
    _borderEffectDropdown.setHeight(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(23.0, 1));
    return _borderEffectDropdown;
  }

  /**
   * Stored in dashStylePicker with ID m_lineStyleDropdown, in the row at top 83 beside the
   * "Style:" caption.
   */
  private com.belnevo.server.internal.DisplayUnitsDropDown buildDashStyleDropdown(){
    com.belnevo.server.internal.DisplayUnitsDropDown _dashStyleDropdown = new com.belnevo.server.internal.DisplayUnitsDropDown();
    dashStylePicker = _dashStyleDropdown;
    _dashStyleDropdown.applyStyleSheetSkin(getPage());
    _dashStyleDropdown.setID("m_lineStyleDropdown");
    _dashStyleDropdown.setWidth(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(67.0, 1));
    _dashStyleDropdown.setHeight(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(23.0, 1));
    return _dashStyleDropdown;
  }

  /**
   * Stored in lineThicknessPicker with ID m_lineWidthDropdown, in the bottom row at top 112 beside
   * the "Weight:" caption.
   */
  private com.belnevo.server.internal.DisplayUnitsDropDown buildLineWidthDropdown(){
    com.belnevo.server.internal.DisplayUnitsDropDown _lineWidthDropdown = new com.belnevo.server.internal.DisplayUnitsDropDown();
    lineThicknessPicker = _lineWidthDropdown;
    _lineWidthDropdown.applyStyleSheetSkin(getPage());
    _lineWidthDropdown.setID("m_lineWidthDropdown");
    _lineWidthDropdown.setWidth(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(67.0, 1));
    _lineWidthDropdown.setHeight(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(23.0, 1));
    return _lineWidthDropdown;
  }

  /**
   * Only a minimum of 0 and a maximum of 10 are set beyond skin and ID; no size is given here, and
   * the div holding it is 42 by 20.
   */
  private com.belnevo.server.internal.Internal.UI.NumericUpDown buildMarkerSizeNumericUpDown(){
    com.belnevo.server.internal.Internal.UI.NumericUpDown _markerSizeNumericUpDown = new com.belnevo.server.internal.Internal.UI.NumericUpDown();
    markerSizeBox = _markerSizeNumericUpDown;
    _markerSizeNumericUpDown.applyStyleSheetSkin(getPage());
    _markerSizeNumericUpDown.setID("m_markerSizeNumericUpDown");
    _markerSizeNumericUpDown.setMinimum(0.0);
    _markerSizeNumericUpDown.setMaximum(10.0);
    return _markerSizeNumericUpDown;
  }

  private com.belnevo.server.internal.DisplayUnitsDropDown buildShapeDropdown(){
    com.belnevo.server.internal.DisplayUnitsDropDown _shapeDropdown = new com.belnevo.server.internal.DisplayUnitsDropDown();
    markerPicker = _shapeDropdown;
    _shapeDropdown.applyStyleSheetSkin(getPage());
    _shapeDropdown.setID("m_shapeDropdown");
    _shapeDropdown.setWidth(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(67.0, 1));
    _shapeDropdown.setHeight(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(23.0, 1));
    return _shapeDropdown;
  }

  /**
   * Stored in showBorderCheckBox and placed in a 117-by-17 div at left 10, top 57, the lowest
   * control of the marker section.
   */
  private com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox buildUseBorderCheckBox(){
    com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox _useBorderCheckBox = new com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox();
    showBorderCheckBox = _useBorderCheckBox;
    _useBorderCheckBox.applyStyleSheetSkin(getPage());
    _useBorderCheckBox.setID("m_useBorderCheckbox");
    _useBorderCheckBox.setText("Use border for lines");
    return _useBorderCheckBox;
  }

  /**
   * Adds the panel and then a CRLF literal to the given control; FrameworkInitialize passes this,
   * so both land after anything the base initialization added.
   */
  private void attachContentPanel(commandforms_common_webforms_seriescolorandstyleform_webforms_ascx _pageOrControl){
    (_pageOrControl).addParsedSubObject(buildContentPanel());
    (_pageOrControl).addParsedSubObject(new com.belnevo.sfxnet.internal.LiteralText("\r\n"));
  }

  @Override
  protected void FrameworkInitialize(){
    super.FrameworkInitialize();
    // Must come before attachContentPanel, because the resource-based literal at offset 0 in
    // buildContentPanel takes its markup from this string resource.
    super.setStringResourcePointer(firstRequestState, 0);
    attachContentPanel(this);
  }

  /**
   * Static, and creates a new PelvoRix_WebForms_8_Lib on every call.
   */
  public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly(){
    return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8_Lib();
  }
}
