/*
 * Builds the form for picking data-analysis views. An outer content panel holds a views panel with
 * a caption label, an editable checked list box and a "Save selected" button. FrameworkInitialize
 * runs the base setup, then addContentPanel builds the outer panel, whose create method builds the
 * views panel and its children in render order. Each create method stores its control in an
 * inherited field, so those fields are unset until FrameworkInitialize runs.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8_Lib;
import com.belnevo.pelvorix.server.internal.Internal.UI.DataAnalysisSelectViewForm;
import com.belnevo.server.internal.Data.Internal.EditableCheckedListBox;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Button;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.ControlContainer;
import com.belnevo.sfxnet.internal.LabelControl;
import com.belnevo.sfxnet.internal.LiteralText;
import com.belnevo.sfxnet.internal.PageContext2;
import com.belnevo.sfxnet.internal.PanelControl;
import com.belnevo.sfxnet.internal.WebFormsContext;

public class commandforms_dataanalysisviews_webforms_dataanalysisselectviewform_webforms_ascx extends DataAnalysisSelectViewForm {
   private static boolean initialized = false;
	/**
	 * Sets the base control's app-relative virtual path on construction, before any child exists.
	 */
	public commandforms_dataanalysisviews_webforms_dataanalysisselectviewform_webforms_ascx() {
      super.setAppRelativeVirtualPath("~/CommandForms/DataAnalysisViews/WebForms/DataAnalysisSelectViewForm.WebForms.ascx");
	 	if (!commandforms_dataanalysisviews_webforms_dataanalysisselectviewform_webforms_ascx.initialized) {
	      commandforms_dataanalysisviews_webforms_dataanalysisselectviewform_webforms_ascx.initialized = true;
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
    * Returning false from the client click handler stops the default submit. The 100 px width at
    * left 160 ends at 260, inside the 273 px row.
    */
   private Button createSaveSelectedButton() {
      Button button = new Button();
      this.saveCheckedButton = button;
      button.applyStyleSheetSkin(this.getPage());
      button.setID("m_buttonSaveSelected");
      button.setText("Save selected");
      button.setOnClientClick("return false;");
      button.setWidth(new Unit(100.0, 1));
      return button;
   }

   /**
    * The outer panel with ID m_contentPanel is stored in the cssStyle field. The inner views panel
    * goes into contentStyle.
    */
   private PanelControl createContentPanel() {
      PanelControl panel = new PanelControl();
      this.cssStyle = panel;
      panel.applyStyleSheetSkin(this.getPage());
      panel.setID("m_contentPanel");
      ControlContainer container = panel;
      container.addParsedSubObject(new LiteralText("\r\n    "));
      container.addParsedSubObject(this.createViewsPanel());
      container.addParsedSubObject(new LiteralText("\r\n"));
      return panel;

   }

   /**
    * The caption's text comes from a literal child rather than a text property.
    */
   private LabelControl createViewsLabel() {
      LabelControl control = new LabelControl();
      this.captionLabel = control;
      control.applyStyleSheetSkin(this.getPage());
      control.setID("m_labelDataAnalysisViews");
      ControlContainer container = control;
      container.addParsedSubObject(new LiteralText("Available Views"));
      return control;
   }

   /**
    * Unlike the read-only list in the load form, this list is editable and shows checkboxes.
    */
   private EditableCheckedListBox createViewsListBox() {
      EditableCheckedListBox listBox = new EditableCheckedListBox();
      this.viewsListBox = listBox;
      listBox.applyStyleSheetSkin(this.getPage());
      listBox.setID("m_listBoxViews");
      listBox.setWidth(new Unit(255.0, 1));
      listBox.setHeight(new Unit(150.0, 1));
      listBox.setEditable(true);
      listBox.setShowCheckBoxes(true);
      return listBox;
   }

   /**
    * The CSS classes are set on the panel itself rather than on a literal wrapper div as the other
    * forms do. Its rows are 30, 150 and 35 px high, 215 px in total.
    */
   private PanelControl createViewsPanel() {
      PanelControl panel = new PanelControl();
      this.contentStyle = panel;
      panel.applyStyleSheetSkin(this.getPage());
      panel.setID("m_panelViews");
      panel.setCssClass("SFXRoot SFXContextMenuSubItem");
      ControlContainer container = panel;
      container.addParsedSubObject(new LiteralText("\r\n        <div style=\"position:relative; width:273px;height:30px;\">\r\n            <div style=\"position:absolute; top:9px; left:9px;\">\r\n                "));
      container.addParsedSubObject(this.createViewsLabel());
      container.addParsedSubObject(new LiteralText("\r\n            </div>\r\n        </div>\r\n        <div style=\"position:relative; width:273px;height:150px;\">\r\n            <div style=\"position:absolute; top:0px; left:9px;\">\r\n                "));
      container.addParsedSubObject(this.createViewsListBox());
      container.addParsedSubObject(new LiteralText("    \r\n            </div>\r\n        </div>\r\n        <div style=\"position:relative; width:273px;height:35px;\">\r\n            <div style=\"position:absolute; top:6px; left:160px;\">\r\n                "));
      container.addParsedSubObject(this.createSaveSelectedButton());
      container.addParsedSubObject(new LiteralText("\r\n            </div>\r\n        </div>\r\n    "));
      return panel;
   }

   /**
    * Appends the content panel and a trailing line break directly to the form.
    */
   private void addContentPanel(commandforms_dataanalysisviews_webforms_dataanalysisselectviewform_webforms_ascx form) {
   	((ControlContainer) form).addParsedSubObject(this.createContentPanel());
   	((ControlContainer) form).addParsedSubObject(new LiteralText("\r\n"));
   }

   @Override
   protected void FrameworkInitialize() {
      // Base initialization first, then the whole control tree is built by the next call.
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
