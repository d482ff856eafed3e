/*
 * Builds the form for saving the current data-analysis view. One content panel, kept in menuPanel,
 * holds two grouped radio buttons (save to a new view, or replace an existing one), a name label
 * and text box, a view label and drop-down, and a save button. FrameworkInitialize runs the base
 * setup, then addContentPanel builds the panel, and the create methods run in the order the
 * controls render. Each create method stores its control in an inherited field, so those fields
 * are unset until FrameworkInitialize runs. Literal HTML fragments open and close the positioned
 * divs around each control, so the call order has to stay as it is.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8_Lib;
import com.belnevo.pelvorix.server.internal.Internal.UI.DataAnalysisSaveCurrentForm;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Button;
import com.belnevo.sfxnet.System.Web.UI.WebControls.DropDownList;
import com.belnevo.sfxnet.System.Web.UI.WebControls.RadioButton;
import com.belnevo.sfxnet.System.Web.UI.WebControls.TextBox;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.ControlContainer;
import com.belnevo.sfxnet.internal.LabelControl;
import com.belnevo.sfxnet.internal.LiteralText;
import com.belnevo.sfxnet.internal.PageContext2;
import com.belnevo.sfxnet.internal.PanelControl;
import com.belnevo.sfxnet.internal.StyledControl;
import com.belnevo.sfxnet.internal.WebFormsContext;

public class commandforms_dataanalysisviews_webforms_dataanalysissavecurrentform_webforms_ascx extends DataAnalysisSaveCurrentForm {
   private static boolean initialized = false;
   /**
    * Sets the base control's app-relative virtual path on construction, before any child exists.
    */
   public commandforms_dataanalysisviews_webforms_dataanalysissavecurrentform_webforms_ascx() {
      super.setAppRelativeVirtualPath("~/CommandForms/DataAnalysisViews/WebForms/DataAnalysisSaveCurrentForm.WebForms.ascx");
      if (!commandforms_dataanalysisviews_webforms_dataanalysissavecurrentform_webforms_ascx.initialized) {
         commandforms_dataanalysisviews_webforms_dataanalysissavecurrentform_webforms_ascx.initialized = true;
      }
   }

   protected PageContext2 getRenderContext() {
      return getContext().getPageContext();
   }

   protected WebFormsContext getWebContext() {
      // The cast through Object is unchecked at compile time. An application instance of another
      // type throws ClassCastException.
      return (WebFormsContext)(Object)getContext().getApplicationInstance();
   }

   /**
    * Returning false from the client click handler stops the browser's default submit, so clicking
    * does not post back on its own.
    */
   private Button createSaveButton() {
      Button button = new Button();
      this.saveButton = button;
      button.applyStyleSheetSkin(this.getPage());
      button.setID("m_buttonSave");
      button.setText("Save");
      button.setOnClientClick("return false;");
      // The button is 60 px wide and its div is at left 200, so it ends at 260, inside the 273 px
      // row.
      button.setWidth(new Unit(60.0, 1));
      return button;
   }

   private DropDownList createViewsDropDown() {
      DropDownList list = new DropDownList();
      this.viewsComboBox = list;
      list.applyStyleSheetSkin(this.getPage());
      list.setID("m_comboBoxViews");
      // Uses the same Unit arguments as the name text box, so both inputs in the 200 px wide cells
      // get the same width setting.
      list.setWidth(new Unit(100.0, 7));
      return list;
   }

   private PanelControl createContentPanel() {
      PanelControl panel = new PanelControl();
      this.menuPanel = panel;
      panel.applyStyleSheetSkin(this.getPage());
      panel.setID("m_contentPanel");
      ((StyledControl) panel).setAttribute("style", "width:273px;height:215px;");
      ControlContainer container = panel;
      // Each literal leaves a div open for the next control and the following literal closes it.
      // Reorder these calls only in pairs with their literals.
      container.addParsedSubObject(new LiteralText("\r\n    <div class=\"SFXRoot SFXContextMenuSubItem\" style=\"position: relative; width: 100%; height: 100%;\">\r\n        <div style=\"position:relative; width:273px;height:35px;\">\r\n            <div style=\"position:absolute; top:9px; left:9px;\">\r\n                "));
      container.addParsedSubObject(this.createSaveNewRadio());
      container.addParsedSubObject(new LiteralText("\r\n            </div>\r\n        </div>\r\n        <div style=\"position:relative; width:273px;height:35px;\">\r\n            <div style=\"position:absolute; top:0px; left:9px;\">\r\n                "));
      container.addParsedSubObject(this.createNameLabel());
      container.addParsedSubObject(new LiteralText("\r\n            </div>\r\n            <div style=\"position:absolute; top:0px; left:60px; width: 200px;\">\r\n                "));
      container.addParsedSubObject(this.createNameTextBox());
      container.addParsedSubObject(new LiteralText("\r\n            </div>\r\n        </div>\r\n        <div style=\"position:relative; width:273px;height:35px;\">\r\n            <div style=\"position:absolute; top:9px; left:9px;\">\r\n                "));
      container.addParsedSubObject(this.createReplaceExistingRadio());
      container.addParsedSubObject(new LiteralText("\r\n            </div>\r\n        </div>\r\n        <div style=\"position:relative; width:273px;height:35px;\">\r\n            <div style=\"position:absolute; top:0px; left:9px;\">\r\n                "));
      container.addParsedSubObject(this.createViewLabel());
      container.addParsedSubObject(new LiteralText("\r\n            </div>\r\n            <div style=\"position:absolute; top:0px; left:60px; width: 200px;\">\r\n                "));
      container.addParsedSubObject(this.createViewsDropDown());
      container.addParsedSubObject(new LiteralText("\r\n            </div>\r\n        </div>\r\n        <div style=\"position:relative; width:273px;height:35px;\">\r\n            <div style=\"position:absolute; top:6px; left:200px;\">\r\n                "));
      container.addParsedSubObject(this.createSaveButton());
      container.addParsedSubObject(new LiteralText("\r\n            </div>\r\n        </div>\r\n    </div>\r\n"));
      return panel;
   }

   /**
    * The label's text comes from a literal child control rather than a text property.
    * createViewLabel works the same way.
    */
   private LabelControl createNameLabel() {
      LabelControl control = new LabelControl();
      this.nameLabel = control;
      control.applyStyleSheetSkin(this.getPage());
      control.setID("m_labelName");
      ControlContainer container = control;
      container.addParsedSubObject(new LiteralText("Name:"));
      return control;
   }

   private LabelControl createViewLabel() {
      LabelControl control = new LabelControl();
      this.viewLabel = control;
      control.applyStyleSheetSkin(this.getPage());
      control.setID("m_labelView");
      ControlContainer container = control;
      container.addParsedSubObject(new LiteralText("View:"));
      return control;
   }

   /**
    * Both radio buttons share the group name saveCurrent, so the browser lets only one of them be
    * checked at a time.
    */
   private RadioButton createReplaceExistingRadio() {
      RadioButton rbutton = new RadioButton();
      this.replaceExistingRadioButton = rbutton;
      rbutton.applyStyleSheetSkin(this.getPage());
      rbutton.setID("m_radioButtonReplaceExisting");
      rbutton.setGroupName("saveCurrent");
      rbutton.setText("Replace existing view");
      return rbutton;
   }

   /**
    * Added first in the panel, so "Save to a new view" sits above the name field it goes with.
    * Neither radio button is set as checked here.
    */
   private RadioButton createSaveNewRadio() {
      RadioButton rbutton = new RadioButton();
      this.saveNewRadioButton = rbutton;
      rbutton.applyStyleSheetSkin(this.getPage());
      rbutton.setID("m_radioButtonSaveNew");
      rbutton.setGroupName("saveCurrent");
      rbutton.setText("Save to a new view");
      return rbutton;
   }

   /**
    * Starts with "New View" as the default name for a newly saved view.
    */
   private TextBox createNameTextBox() {
      TextBox box = new TextBox();
      this.newViewNameTextBox = box;
      box.applyStyleSheetSkin(this.getPage());
      box.setID("m_textBoxName");
      box.setText("New View");
      box.setWidth(new Unit(100.0, 7));
      return box;
   }

   /**
    * Appends the content panel and a trailing line break directly to the form.
    */
   private void addContentPanel(commandforms_dataanalysisviews_webforms_dataanalysissavecurrentform_webforms_ascx form) {
      ((ControlContainer) form).addParsedSubObject(this.createContentPanel());
      ((ControlContainer) form).addParsedSubObject(new LiteralText("\r\n"));
   }

   @Override
   protected void FrameworkInitialize() {
      // The base initialization runs before the controls are built in the next call.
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
