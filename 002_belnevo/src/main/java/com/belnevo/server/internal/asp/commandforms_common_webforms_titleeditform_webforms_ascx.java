/*
 * Builds the title-editing form's control tree in code. The form holds one fixed-size content
 * panel containing a title label and text box, a font picker, a background color label and color
 * picker, and a nested dock area with two labels and a multi-button selector. FrameworkInitialize
 * is the entry point: it runs the base setup, then addContentPanel, which calls
 * createContentPanel, which calls each create method in render order. Every create method stores
 * its control in an inherited field before returning it, so those fields stay unset until
 * FrameworkInitialize has run. The literal HTML between the controls opens and closes the
 * absolutely positioned divs that place each control.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8_Lib;
import com.belnevo.pelvorix.server.internal.Internal.UI.FontPicker;
import com.belnevo.pelvorix.server.internal.Internal.UI.TitleEditForm;
import com.belnevo.pelvorix.server.internal.ColorPickerButton;
import com.belnevo.pelvorix.server.internal.MultiButtonControl;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.WebControls.TextBox;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.ControlContainer;
import com.belnevo.sfxnet.internal.HtmlDivControl;
import com.belnevo.sfxnet.internal.LabelControl;
import com.belnevo.sfxnet.internal.LiteralText;
import com.belnevo.sfxnet.internal.PageContext2;
import com.belnevo.sfxnet.internal.PanelControl;
import com.belnevo.sfxnet.internal.StyledControl;
import com.belnevo.sfxnet.internal.WebFormsContext;

public class commandforms_common_webforms_titleeditform_webforms_ascx extends TitleEditForm {
   private static boolean initialized = false;
   /**
    * Sets the base control's app-relative virtual path when the form is constructed, before any
    * child control exists.
    */
   public commandforms_common_webforms_titleeditform_webforms_ascx() {
      super.setAppRelativeVirtualPath("~/CommandForms/Common/WebForms/TitleEditForm.WebForms.ascx");
      if (!commandforms_common_webforms_titleeditform_webforms_ascx.initialized) {
         commandforms_common_webforms_titleeditform_webforms_ascx.initialized = true;
      }
   }

   /**
    * Resolves the page context through getContext on every call, so nothing is cached here.
    */
   protected PageContext2 getRenderContext() {
      return getContext().getPageContext();
   }

   /**
    * The cast goes through Object, so the compiler cannot check it, and an application instance of
    * another type fails at run time with ClassCastException.
    */
   protected WebFormsContext getWebContext() {
      return (WebFormsContext)(Object)getContext().getApplicationInstance();
   }

   /**
    * Like every create method in this form, this assigns the new control to its field first. It
    * applies the page's style sheet skin before the ID and text, so those explicit values are set
    * last.
    */
   private LabelControl createBackColorLabel() {
      LabelControl control = new LabelControl();
      this.backgroundColorLabel = control;
      control.applyStyleSheetSkin(this.getPage());
      control.setID("label1");
      control.setText("Background Color:");
      return control;
   }

   private LabelControl createTitleLabel() {
      LabelControl control = new LabelControl();
      this.titleLabel = control;
      control.applyStyleSheetSkin(this.getPage());
      control.setID("label2");
      control.setText("Title:");
      return control;
   }

   private LabelControl createDockCaptionLabel() {
      LabelControl control = new LabelControl();
      this.dockCaptionLabel = control;
      control.applyStyleSheetSkin(this.getPage());
      control.setID("label3");
      control.setText("Dock:");
      return control;
   }

   /**
    * Keep the call order. Each LiteralText ends inside an open div, the next control goes into
    * that div, and the following literal closes it. Adding, removing or reordering a call breaks
    * the HTML nesting. The panel itself is kept in the renderer field.
    */
   private PanelControl createContentPanel() {
      PanelControl panel = new PanelControl();
      this.renderer = panel;
      panel.applyStyleSheetSkin(this.getPage());
      panel.setID("m_contentPanel");
      ((StyledControl) panel).setAttribute("Style", "width: 210px; height:225px;");
      ControlContainer container = panel;
      // Title row: the label div starts at left 18 and is 30 px wide, so it ends at 48. That is
      // just before the text box div at left 53, whose 136 px width ends at 189, inside the 210 px
      // panel.
      container.addParsedSubObject(new LiteralText("\r\n    <div class=\"SFXRoot SFXContextMenuSubItem\" style=\"position: relative; width: 100%; height: 100%\">\r\n        <div style=\"position: absolute; width: 30px; height: 13px; top: 10px; left: 18px;\">\r\n            "));
      container.addParsedSubObject(this.createTitleLabel());
      container.addParsedSubObject(new LiteralText("\r\n        </div>\r\n        <div style=\"position: absolute; width: 136px; height: 20px; top: 7px; left: 53px;\">\r\n            "));
      container.addParsedSubObject(this.createTitleTextBox());
      container.addParsedSubObject(new LiteralText("\r\n        </div>\r\n        <div style=\"position: absolute; width: 190px; height: 80px; top: 33px; left: 17px;\">\r\n            "));
      container.addParsedSubObject(this.createTitleFontPicker());
      container.addParsedSubObject(new LiteralText("\r\n        </div>\r\n        <div style=\"position: absolute; width: 94px; height: 13px; top: 120px; left: 17px;\">\r\n            "));
      container.addParsedSubObject(this.createBackColorLabel());
      // The color picker div spans from top 115 to 138 (115 + 23), so it ends above the dock area
      // that starts at 143.
      container.addParsedSubObject(new LiteralText("\r\n        </div>\r\n        <div style=\"position: absolute; width: 44px; height: 23px; top: 115px; left: 145px;\">\r\n            "));
      container.addParsedSubObject(this.createTitleBackColorPicker());
      container.addParsedSubObject(new LiteralText("\r\n        </div>\r\n        "));
      // Added last and not wrapped in an absolute div. Its absolutely positioned siblings take no
      // flow space, so only its own relative top of 143 px moves it down.
      container.addParsedSubObject(this.createDockContainer());
      container.addParsedSubObject(new LiteralText("\r\n    </div>\r\n"));
      return panel;
   }

   /**
    * Builds the dock area: a caption label, a value label and the selector, each in its own
    * absolute div. The div goes into dockPanel.
    */
   private HtmlDivControl createDockContainer() {
      HtmlDivControl div = new HtmlDivControl("div");
      this.dockPanel = div;
      div.setID("m_dockContainer");
      ((StyledControl) div).setAttribute("style", "position: relative; width: 100%; height: 82px; top:143px; left:0px;");
      ControlContainer container = div;
    	 container.addParsedSubObject(new LiteralText("\r\n            " +
                 "<div style=\"width: 36px; height: 13px; left: 17px; top: 13px; position: absolute;\">\r\n                " +
                 ""));
       container.addParsedSubObject(this.createDockCaptionLabel());
       container.addParsedSubObject(new LiteralText("\r\n            </div>\r\n            <div style=\"width: 36px; height: 13px; left: 50px; top: 13px; position: absolute;\">\r\n                "));
       container.addParsedSubObject(this.createDockLabel());
       // The selector div starts at left 119 and is 70 px wide, so it ends at 189, the same right
       // edge as the title text box div.
       container.addParsedSubObject(new LiteralText("\r\n            </div>\r\n            <div style=\"width: 70px; height: 70px; left: 119px; top: 7px; position: absolute;\">\r\n                "));
       container.addParsedSubObject(this.createDockSelector());
       container.addParsedSubObject(new LiteralText("\r\n            </div>\r\n        "));
       return div;
   }

   /**
    * Both dock labels start with the text "Dock:". This one, ID m_dockLabel, goes into
    * dockValueLabel. The caption with ID label3 goes into dockCaptionLabel.
    */
   private LabelControl createDockLabel() {
      LabelControl control = new LabelControl();
      this.dockValueLabel = control;
      control.applyStyleSheetSkin(this.getPage());
      control.setID("m_dockLabel");
      control.setText("Dock:");
      return control;
   }

   private MultiButtonControl createDockSelector() {
      MultiButtonControl control = new MultiButtonControl();
      this.dockSelector = control;
      control.applyStyleSheetSkin(this.getPage());
      control.setID("m_dockSelector");
      return control;
   }

   private ColorPickerButton createTitleBackColorPicker() {
      ColorPickerButton control = new ColorPickerButton();
      this.colorPicker = control;
      control.applyStyleSheetSkin(this.getPage());
      control.setID("m_titleBackColor");
      return control;
   }

   private FontPicker createTitleFontPicker() {
      FontPicker control = new FontPicker();
      this.fontPicker = control;
      control.applyStyleSheetSkin(this.getPage());
      control.setID("m_titleFontPicker");
      return control;
   }

   private TextBox createTitleTextBox() {
      TextBox textBox = new TextBox();
      this.titleTextBox = textBox;
      textBox.applyStyleSheetSkin(this.getPage());
      textBox.setID("m_titleTextBox");
      // Sets the width through a Unit object rather than inline style. The enclosing div is 136 px
      // wide.
      textBox.setWidth(new Unit(140.0, 1));
      return textBox;
   }

   /**
    * Appends the content panel and a trailing line break directly to the form. These are the only
    * children this form adds itself.
    */
   private void addContentPanel(commandforms_common_webforms_titleeditform_webforms_ascx form) {
      ((ControlContainer) form).addParsedSubObject(this.createContentPanel());
      ((ControlContainer) form).addParsedSubObject(new LiteralText("\r\n"));
   }

   @Override
   protected void FrameworkInitialize() {
      // The base initialization runs before any child is built. Each create method calls getPage
      // while building its control.
      super.FrameworkInitialize();
      this.addContentPanel(this);
   }

   /**
    * Creates a new library assembly object on each call. No instance is shared.
    */
   public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_8_Lib();
   }
}
