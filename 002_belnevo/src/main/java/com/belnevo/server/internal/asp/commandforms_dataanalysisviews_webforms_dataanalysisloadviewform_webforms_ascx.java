/*
 * Builds the form for loading data-analysis views. One content panel holds two panels: an upload
 * panel with a file upload, a load-from-file button and a status label, and a load panel with a
 * views label, a checked list box and check-all, uncheck-all and load buttons. FrameworkInitialize
 * runs the base setup and then addContentPanel, which builds createContentPanel and, through it,
 * every other control, the upload panel first. Each create method stores its control in an
 * inherited field, so those fields are unset until FrameworkInitialize runs. Only the load panel
 * carries a hiding inline style, so the upload part is what shows at first.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8_Lib;
import com.belnevo.pelvorix.server.internal.Internal.UI.DataAnalysisLoadViewForm;
import com.belnevo.server.internal.Data.Internal.EditableCheckedListBox;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Button;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.ControlContainer;
import com.belnevo.sfxnet.internal.FileUploadControl;
import com.belnevo.sfxnet.internal.LabelControl;
import com.belnevo.sfxnet.internal.LiteralText;
import com.belnevo.sfxnet.internal.PageContext2;
import com.belnevo.sfxnet.internal.PanelControl;
import com.belnevo.sfxnet.internal.StyledControl;
import com.belnevo.sfxnet.internal.WebFormsContext;

public class commandforms_dataanalysisviews_webforms_dataanalysisloadviewform_webforms_ascx extends DataAnalysisLoadViewForm {
   private static boolean initialized = false;
   /**
    * Sets the base control's app-relative virtual path on construction, before any child exists.
    */
   public commandforms_dataanalysisviews_webforms_dataanalysisloadviewform_webforms_ascx() {
      super.setAppRelativeVirtualPath("~/CommandForms/DataAnalysisViews/WebForms/DataAnalysisLoadViewForm.WebForms.ascx");
      if (!commandforms_dataanalysisviews_webforms_dataanalysisloadviewform_webforms_ascx.initialized) {
         commandforms_dataanalysisviews_webforms_dataanalysisloadviewform_webforms_ascx.initialized = true;
      }
   }

   protected PageContext2 getRenderContext() {
      return getContext().getPageContext();
   }

   /**
    * A cast through Object is unchecked at compile time. An application instance of another type
    * throws ClassCastException.
    */
   protected WebFormsContext getWebContext() {
      return (WebFormsContext)(Object)getContext().getApplicationInstance();
   }

   /**
    * Returning false from the client click handler stops the browser's default submit, so clicking
    * does not post the form back on its own. All four buttons here are set up this way.
    */
   private Button createCheckAllButton() {
      Button button = new Button();
      this.checkAllButton = button;
      button.applyStyleSheetSkin(this.getPage());
      button.setID("m_buttonCheckAll");
      button.setText("Check all");
      button.setOnClientClick("return false;");
      return button;
   }

   private Button createLoadButton() {
      Button button = new Button();
      this.loadButton = button;
      button.applyStyleSheetSkin(this.getPage());
      button.setID("m_buttonLoad");
      button.setText("Load");
      button.setOnClientClick("return false;");
      return button;
   }

   private Button createLoadFromFileButton() {
      Button button = new Button();
      this.loadFromFileButton = button;
      button.applyStyleSheetSkin(this.getPage());
      button.setID("m_buttonLoadFromFile");
      button.setText("Load from file");
      button.setOnClientClick("return false;");
      return button;
   }

   private Button createUncheckAllButton() {
      Button button = new Button();
      this.uncheckAllButton = button;
      button.applyStyleSheetSkin(this.getPage());
      button.setID("m_buttonUncheckAll");
      button.setText("Uncheck all");
      button.setOnClientClick("return false;");
      return button;
   }

   /**
    * The ID m_contentPanel goes with the menuPanel field. The inherited field named contentPanel
    * holds the load panel instead, so match controls by ID or by create method, not by field name.
    */
   private PanelControl createContentPanel() {
      PanelControl panel = new PanelControl();
      this.menuPanel = panel;
      panel.applyStyleSheetSkin(this.getPage());
      panel.setID("m_contentPanel");
      ControlContainer container = panel;
      container.addParsedSubObject(new LiteralText("\r\n    "));
      // The upload panel is added before the load panel, so it renders first.
      container.addParsedSubObject(this.createUploadPanel());
      container.addParsedSubObject(new LiteralText("\r\n    "));
      container.addParsedSubObject(this.createLoadPanel());
      container.addParsedSubObject(new LiteralText("\r\n"));
      return panel;
   }

   private FileUploadControl createFileUpload() {
      FileUploadControl control = new FileUploadControl();
      this.fileUpload = control;
      control.applyStyleSheetSkin(this.getPage());
      control.setID("m_fileUpload");
      return control;
   }

   private LabelControl createViewsLabel() {
      LabelControl control = new LabelControl();
      this.availableViewsLabel = control;
      control.applyStyleSheetSkin(this.getPage());
      control.setID("m_labelDataAnalysisViews");
      control.setText("Available Views ");
      return control;
   }

   private LabelControl createStatusLabel() {
      LabelControl control = new LabelControl();
      this.statusLabel = control;
      control.applyStyleSheetSkin(this.getPage());
      control.setID("m_labelStatus");
      return control;
   }

   /**
    * At 255 px wide and placed at left 9, the list box ends at 264, inside the 273 px row. It
    * shows checkboxes but is read-only, unlike the editable list in the select-view form.
    */
   private EditableCheckedListBox createViewsListBox() {
      EditableCheckedListBox listBox = new EditableCheckedListBox();
      this.viewsListBox = listBox;
      listBox.applyStyleSheetSkin(this.getPage());
      listBox.setID("m_listBoxViews");
      listBox.setWidth(new Unit(255.0, 1));
      listBox.setHeight(new Unit(150.0, 1));
      listBox.setShowCheckBoxes(true);
      listBox.setReadOnly(true);
      return listBox;
   }

   private PanelControl createLoadPanel() {
      PanelControl panel = new PanelControl();
      // The load panel lives in the contentPanel field, not the menuPanel field that holds
      // m_contentPanel.
      this.contentPanel = panel;
      panel.applyStyleSheetSkin(this.getPage());
      panel.setID("m_loadPanel");
      ((StyledControl) panel).setAttribute("style", "visibility:hidden;display:none;");
      ControlContainer container = panel;
      // The three rows are 30, 150 and 35 px high, 215 px in total. That equals the upload panel's
      // fixed 215 px height, so both panels take the same space.
      container.addParsedSubObject(new LiteralText("\r\n        <div class=\"SFXRoot SFXContextMenuSubItem\">\r\n            <div style=\"position:relative; width:273px;height:30px;\">\r\n                <div style=\"position:absolute; top:9px; left:9px;\">\r\n                    "));
      container.addParsedSubObject(this.createViewsLabel());
      container.addParsedSubObject(new LiteralText("\r\n                </div>\r\n            </div>\r\n            <div style=\"position:relative; width:273px;height:150px;\">\r\n                <div style=\"position:absolute; top:0px; left:9px;\">\r\n                    "));
      container.addParsedSubObject(this.createViewsListBox());
      container.addParsedSubObject(new LiteralText("\r\n                </div>\r\n            </div>\r\n            <div style=\"position:relative; width:273px;height:35px;\">\r\n                <div style=\"position:absolute; top:6px; left:9px;\">\r\n                    "));
      container.addParsedSubObject(this.createCheckAllButton());
      // The buttons sit at left 9, 90 and 222 in the same 35 px row. Each literal closes one
      // button's div and opens the next one's.
      container.addParsedSubObject(new LiteralText("\r\n                </div>\r\n                <div style=\"position:absolute; top:6px; left:90px;\">\r\n                    "));
      container.addParsedSubObject(this.createUncheckAllButton());
      container.addParsedSubObject(new LiteralText("\r\n                </div>\r\n                <div style=\"position:absolute; top:6px; left:222px;\">\r\n                    "));
      container.addParsedSubObject(this.createLoadButton());
      container.addParsedSubObject(new LiteralText("\r\n                </div>\r\n            </div>\r\n        </div>\r\n    "));
      return panel;
   }

   /**
    * The upload panel is stored in the footerPanel field and has no hiding style, so it is visible
    * by default.
    */
   private PanelControl createUploadPanel() {
      PanelControl panel = new PanelControl();
      this.footerPanel = panel;
      panel.applyStyleSheetSkin(this.getPage());
      panel.setID("m_uploadPanel");
      ControlContainer container = panel;
      // The file upload, button and status label are placed at absolute tops of 50, 90 and 130 px
      // inside the 215 px high box.
      container.addParsedSubObject(new LiteralText("\r\n        <div class=\"SFXRoot SFXContextMenuSubItem\">\r\n            <div style=\"position:relative; width:273px;height:215px;\">\r\n                <div style=\"position:absolute; top:50px; left:40px;\">\r\n                    "));
      container.addParsedSubObject(this.createFileUpload());
      container.addParsedSubObject(new LiteralText("\r\n                </div>\r\n                <div style=\"position:absolute; top:90px; left:75px;\">\r\n                    "));
      container.addParsedSubObject(this.createLoadFromFileButton());
      container.addParsedSubObject(new LiteralText("\r\n                </div>\r\n                <div style=\"position:absolute; top:130px; left:73px;\">\r\n                    "));
      // The status label gets no initial text here.
      container.addParsedSubObject(this.createStatusLabel());
      container.addParsedSubObject(new LiteralText(" \r\n                </div>\r\n            </div>\r\n        </div>\r\n    "));
      return panel;
   }

   /**
    * Appends the content panel and a trailing line break directly to the form.
    */
   private void addContentPanel(commandforms_dataanalysisviews_webforms_dataanalysisloadviewform_webforms_ascx form) {
      ((ControlContainer) form).addParsedSubObject(this.createContentPanel());
      ((ControlContainer) form).addParsedSubObject(new LiteralText("\r\n"));
   }

   @Override
   protected void FrameworkInitialize() {
      // Base initialization runs first. Every child is then built in the call that follows.
      super.FrameworkInitialize();
      this.addContentPanel(this);
   }

   /**
    * Returns a new library assembly object on each call.
    */
   public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_8_Lib();
   }
}
