/*
 * Builds the control tree of an X axis fields form: a 273 by 219 panel holding five 34px rows for
 * display name, axis preference, usage, related data field and a copy button. FrameworkInitialize
 * runs the base setup and then attachContainer, which adds the container from createContainer
 * followed by a line break. createContainer calls the five row builders in display order, and each
 * row builder calls the builders for its own label and input. Each builder stores its control in
 * an inherited field before configuring it, and literal HTML divs place labels at left 9 and
 * inputs at left 119.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8_Lib;
import com.belnevo.pelvorix.server.internal.Internal.UI.XAxisFieldsForm;
import com.belnevo.server.internal.DisplayUnitsDropDown;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Button;
import com.belnevo.sfxnet.System.Web.UI.WebControls.TextBox;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.PageContext2;
import com.belnevo.sfxnet.internal.WebFormsContext;
import com.belnevo.sfxnet.internal.HtmlDivControl;
import com.belnevo.sfxnet.internal.StyledControl;
import com.belnevo.sfxnet.internal.ControlContainer;
import com.belnevo.sfxnet.internal.LiteralText;
import com.belnevo.sfxnet.internal.LabelControl;
import com.belnevo.sfxnet.internal.PanelControl;

/**
 * Rows are built top to bottom in createContainer, so a new row needs a builder and a call placed
 * there in the right position.
 */
public class commandforms_axis_webforms_xaxisfieldsform_webforms_ascx extends XAxisFieldsForm {
	
	public commandforms_axis_webforms_xaxisfieldsform_webforms_ascx() {
		setAppRelativeVirtualPath("~/CommandForms/Axis/WebForms/XAxisFieldsForm.WebForms.ascx");
		if (!initialized) {
			initialized = true;
		}
	}

	/**
	 * Delegates to the current context on each call.
	 */
	protected PageContext2 getClientContext() {
        return getContext().getClientContext();
    }

	protected WebFormsContext getServerContext() {
        // Casting through Object lets this compile whatever the declared type is; a server context
        // of another type fails with a ClassCastException.
        return (WebFormsContext) (Object) getContext().getServerContext();
    }		

	
	/**
	 * Second row: the X axis preference label and dropdown, stored in basePanel.
	 */
	private HtmlDivControl createAxisPreferencePanel(){
		HtmlDivControl axisPreferencePanel = new HtmlDivControl("div");		
		basePanel = axisPreferencePanel;
		axisPreferencePanel.setID("Div1");
		((StyledControl) axisPreferencePanel).setAttribute("style", "position: relative; width: 273px; height: 34px;");
		ControlContainer owner = axisPreferencePanel;
		// The opening and closing divs are split across the literals around each control, so the
		// call order must not change.
		owner.addParsedSubObject(new LiteralText("\r\n            <div style=\"position: absolute; top: 13px; left: 9px;\">\r\n                "));
        owner.addParsedSubObject(createAxisPreferenceLabel());
        owner.addParsedSubObject(new LiteralText("\r\n            </div>\r\n            <div style=\"position: absolute; top: 8px; left: 119px;\">\r\n                "));
        owner.addParsedSubObject(createXAxisPreferenceDropdown());
        owner.addParsedSubObject(new LiteralText("\r\n            </div>\r\n        "));
		return axisPreferencePanel;
	}
	
	private HtmlDivControl createCopyPanel(){
		HtmlDivControl copyPanel = new HtmlDivControl("div");		
		// The copy row is kept in contentPanel, and unlike the other rows it has no label, only
		// the button at left 119.
		this.contentPanel = copyPanel;
		copyPanel.setID("Div4");
		((StyledControl) copyPanel).setAttribute("style", "position: relative; width: 273px; height: 34px;");
		ControlContainer owner = copyPanel;
		owner.addParsedSubObject(new LiteralText("\r\n            <div style=\"position: absolute; top: 8px; left: 119px;\">\r\n                "));
        owner.addParsedSubObject(createCopyButton());
        owner.addParsedSubObject(new LiteralText("\r\n            </div>\r\n        "));
		return copyPanel;
	}
	
	private Button createCopyButton(){
		Button copyButton = new Button();
		// The local variable shadows the field of the same name, so the explicit this is what sets
		// the field.
		this.copyButton = copyButton;
		copyButton.setTemplateControl(getTemplateControl());
		copyButton.setWidth(new Unit(119D, 1));
		copyButton.setHeight(new Unit(23D, 1));
		copyButton.setID("m_buttonCopy");
		copyButton.setText("Create a Copy");
		// Returning false from the click handler stops the browser's default submit, so a click
		// alone does not post the form back.
		copyButton.setOnClientClick("return false;");
		return copyButton;
	}
	
	private PanelControl createContainer(){
		PanelControl container = new PanelControl();		
		// The root panel is kept in the contextMenu field.
		this.contextMenu = container;
		container.setTemplateControl(getTemplateControl());
		container.setID("m_container");
		// 273 wide leaves room for an input at left 119 that is 119 wide, ending at 238.
		container.setWidth(new Unit(273D, 1));
		container.setHeight(new Unit(219D, 1));
		ControlContainer owner = container;
		owner.addParsedSubObject(new LiteralText("\r\n    <div class=\"SFXRoot SFXContextMenuSubItem\" style=\"position: relative; width: 100%; height: 100%;\">\r\n        "));
        // These calls fix the visible order of the rows: display name, preference, usage, related
        // field, then copy.
        owner.addParsedSubObject(createDisplayNamePanel());
        owner.addParsedSubObject(new LiteralText("\r\n        "));
        owner.addParsedSubObject(createAxisPreferencePanel());
        owner.addParsedSubObject(new LiteralText("\r\n        "));
        owner.addParsedSubObject(createUsagePanel());
        owner.addParsedSubObject(new LiteralText("\r\n        "));
        owner.addParsedSubObject(createRelatedFieldPanel());
        owner.addParsedSubObject(new LiteralText("\r\n        "));
        owner.addParsedSubObject(createCopyPanel());
        owner.addParsedSubObject(new LiteralText("\r\n    </div>\r\n"));
		return container;
	}
	
	/**
	 * The related field list reuses the DisplayUnitsDropDown type, as do the usage and preference
	 * lists, with the same 119 by 13 size.
	 */
	private DisplayUnitsDropDown createRelatedFieldDropdown(){
		DisplayUnitsDropDown relatedFieldDropdown = new DisplayUnitsDropDown();		
		this.relatedFieldList = relatedFieldDropdown;
		relatedFieldDropdown.setTemplateControl(getTemplateControl());
		relatedFieldDropdown.setWidth(new Unit(119D, 1));
		relatedFieldDropdown.setHeight(new Unit(13D, 1));
		relatedFieldDropdown.setID("m_dropDownRelatedField");
		return relatedFieldDropdown;
	}
	
	private DisplayUnitsDropDown createUsageDropdown(){
		DisplayUnitsDropDown usageDropdown = new DisplayUnitsDropDown();
		// this is required here and in similar builders because the local name matches the field
		// name.
		this.usageList = usageDropdown;
		usageDropdown.setTemplateControl(getTemplateControl());
		usageDropdown.setWidth(new Unit(119D, 1));
		usageDropdown.setHeight(new Unit(13D, 1));
		usageDropdown.setID("m_dropDownUsage");
		return usageDropdown;
	}
	
	private DisplayUnitsDropDown createXAxisPreferenceDropdown(){
		DisplayUnitsDropDown preferenceDropdown = new DisplayUnitsDropDown();
		preferenceList = preferenceDropdown;
		preferenceDropdown.setTemplateControl(getTemplateControl());
		preferenceDropdown.setWidth(new Unit(119D, 1));
		preferenceDropdown.setHeight(new Unit(13D, 1));
		preferenceDropdown.setID("m_dropDownXAxisPreference");
		return preferenceDropdown;
	}
	
	/**
	 * Labels in this form set their caption through setText rather than adding a literal child.
	 */
	private LabelControl createAxisPreferenceLabel(){
		LabelControl preferenceLabel = new LabelControl();		
		this.preferenceLabel = preferenceLabel;
		preferenceLabel.setTemplateControl(getTemplateControl());
		preferenceLabel.setID("m_labelAxisPreference");
		preferenceLabel.setText("X Axis Preference:");
		return preferenceLabel;
	}
	
	private LabelControl createDisplayNameLabel(){
		LabelControl displayName = new LabelControl();
		displayNameLabel = displayName;
		displayName.setTemplateControl(getTemplateControl());
		displayName.setID("m_labelDisplayName");
		displayName.setText("Display Name:");		
		return displayName;
	}
	
	private LabelControl createRelatedDataFieldLabel(){
		LabelControl relatedDataLabel = new LabelControl();
		relatedFieldLabel = relatedDataLabel;
		relatedDataLabel.setTemplateControl(getTemplateControl());
		relatedDataLabel.setID("m_labelRelatedDataField");
		relatedDataLabel.setText("Related Data Field:");
		return relatedDataLabel;
	}
	
	private LabelControl createUsageLabel(){
		LabelControl usageLabel = new LabelControl();
		this.usageLabel = usageLabel;
		usageLabel.setTemplateControl(getTemplateControl());
		usageLabel.setID("m_labelUsage");
		usageLabel.setText("Usage:");
		return usageLabel;
	}
	
	private HtmlDivControl createRelatedFieldPanel(){
		HtmlDivControl relatedFieldPanel = new HtmlDivControl("div");		
		// The related field row is kept in relatedFieldRow, separately from its label and
		// dropdown, so the whole row can be reached on its own.
		this.relatedFieldRow = relatedFieldPanel;
		relatedFieldPanel.setID("m_panelRelatedField");
		((StyledControl) relatedFieldPanel).setAttribute("style", "position: relative; width: 273px; height: 34px;");
		ControlContainer owner = relatedFieldPanel;
		owner.addParsedSubObject(new LiteralText("\r\n            <div style=\"position: absolute; top: 13px; left: 9px;\">\r\n                "));
        owner.addParsedSubObject(createRelatedDataFieldLabel());
        owner.addParsedSubObject(new LiteralText("\r\n            </div>\r\n            <div style=\"position: absolute; top: 8px; left: 119px;\">\r\n                "));
        owner.addParsedSubObject(createRelatedFieldDropdown());
        owner.addParsedSubObject(new LiteralText("\r\n            </div>\r\n        "));
		return relatedFieldPanel;
	}
	
	private HtmlDivControl createUsagePanel(){
		HtmlDivControl usagePanel = new HtmlDivControl("div");
		// The usage row is likewise kept whole in usageRow.
		this.usageRow = usagePanel;
		usagePanel.setID("m_panelUsage");
		((StyledControl) usagePanel).setAttribute("style", "position: relative; width: 273px; height: 34px;");
		ControlContainer owner = usagePanel;
		owner.addParsedSubObject(new LiteralText("\r\n            <div style=\"position: absolute; top: 13px; left: 9px;\">\r\n                "));
        owner.addParsedSubObject(createUsageLabel());
        owner.addParsedSubObject(new LiteralText("\r\n            </div>\r\n            <div style=\"position: absolute; top: 8px; left: 119px;\">\r\n                "));
        owner.addParsedSubObject(createUsageDropdown());
        owner.addParsedSubObject(new LiteralText("\r\n            </div>\r\n        "));
		return usagePanel;
	}
	
	private TextBox createDisplayNameTextBox(){
		TextBox displayName = new TextBox();
		displayNameBox = displayName;
		displayName.setTemplateControl(getTemplateControl());
		displayName.setWidth(new Unit(119D, 1));
		// The display name box is 23 high, taller than the 13px dropdowns in the other rows.
		displayName.setHeight(new Unit(23D, 1));
		displayName.setID("m_textBoxDisplayName");
		return displayName;
	}
	
	private HtmlDivControl createDisplayNamePanel(){
		HtmlDivControl displayName = new HtmlDivControl("div");
		// First row, stored in rootPanel; its ID panel1 differs from the Div and m_panel IDs of
		// the other rows.
		rootPanel = displayName;
		displayName.setID("panel1");
		((StyledControl) displayName).setAttribute("style", "position: relative; width: 273px; height: 34px;");
		ControlContainer owner = displayName;
		owner.addParsedSubObject(new LiteralText("\r\n            <div style=\"position: absolute; top: 13px; left: 9px;\">\r\n                "));
        owner.addParsedSubObject(createDisplayNameLabel());
        owner.addParsedSubObject(new LiteralText("\r\n            </div>\r\n            <div style=\"position: absolute; top: 8px; left: 119px;\">\r\n                "));
        owner.addParsedSubObject(createDisplayNameTextBox());
        owner.addParsedSubObject(new LiteralText("\r\n            </div>\r\n        "));
		return displayName;
	}
	
	
	private void attachContainer(commandforms_axis_webforms_xaxisfieldsform_webforms_ascx opForm) {
		((ControlContainer) opForm).addParsedSubObject(createContainer());
        ((ControlContainer) opForm).addParsedSubObject(new LiteralText("\r\n"));
	}
	
	@Override
	protected void FrameworkInitialize() {
		// Base setup runs first so the form is initialised before its children are attached.
		super.FrameworkInitialize();
		attachContainer(this);
	}

	/**
	 * Shared by all instances; set by the first constructor call and never reset.
	 */
	private static boolean initialized = false;
	
    /**
     * Builds a new library object each time it is called.
     */
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8_Lib();
    }
}
