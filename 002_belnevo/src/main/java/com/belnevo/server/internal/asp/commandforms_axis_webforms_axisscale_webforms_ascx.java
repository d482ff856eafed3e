/*
 * Builds the control tree of an axis scale form: one fixed-size panel holding three stacked
 * sections, for the scale range, for the major and minor step sizes, and for display units with a
 * logarithmic option. FrameworkInitialize calls the base setup first and then attachContainer.
 * That calls createContainer, which calls the three section builders, and each section builder
 * calls the builders of its own labels, radios, text boxes, dropdown and check box. Every builder
 * stores its new control in an inherited field before configuring it, so the form can reach each
 * control once the tree exists. Literal HTML fragments sit between the controls and wrap each one
 * in an absolutely positioned div.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8_Lib;
import com.belnevo.pelvorix.server.internal.Internal.UI.AxisScaleForm;
import com.belnevo.server.internal.DisplayUnitsDropDown;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox;
import com.belnevo.sfxnet.System.Web.UI.WebControls.RadioButton;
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
 * Fills the inherited form fields by building controls in code rather than from parsed markup, so
 * a new control needs both a builder and a call from the right section.
 */
public class commandforms_axis_webforms_axisscale_webforms_ascx extends AxisScaleForm {

	/**
	 * Records the app-relative path the control answers to. The static flag check runs on every
	 * construction, but only the first one changes the flag.
	 */
	public commandforms_axis_webforms_axisscale_webforms_ascx() {
		setAppRelativeVirtualPath("~/CommandForms/Axis/WebForms/AxisScale.WebForms.ascx");
		if (!initialized) {
			initialized = true;
		}
	}

	/**
	 * Delegates to the current context with no caching, so each call reads it afresh.
	 */
	protected PageContext2 getClientContext() {
        return getContext().getClientContext();
    }

	protected WebFormsContext getServerContext() {
        // The cast goes through Object so it compiles whatever the declared return type is; a
        // server context that is not a WebFormsContext fails here with a ClassCastException.
        return (WebFormsContext) (Object) getContext().getServerContext();
    }		
	
	/**
	 * Middle section: the auto and fixed step radios, then the Major and Minor labels with their
	 * text boxes, placed inside a 244 by 87 box.
	 */
	private HtmlDivControl createStepPanel(){
		HtmlDivControl stepPanel = new HtmlDivControl("div");		
		// The section goes into the inherited bodyPanel field before its children exist, so the
		// field is set even if a child builder throws.
		bodyPanel = stepPanel;
		stepPanel.setID("Div1");
        ((StyledControl) stepPanel).setAttribute("style", "position: relative; width: 244px; height: 87px;");

        ControlContainer owner = stepPanel;
        // Each literal opens a div that the next literal closes, so control and literal calls must
        // stay in this exact alternating order or the emitted tags no longer nest.
        owner.addParsedSubObject(new LiteralText("\r\n                        <div style=\"position: absolute; left: 9px; top: 13px;\">\r\n                            "));
        owner.addParsedSubObject(createStepAutoRadio());
        owner.addParsedSubObject(new LiteralText("\r\n                        </div>\r\n                        <div style=\"position: absolute; left: 9px; top: 36px;\">\r\n                            "));
        // Both step radios use the group name Steps, so the browser lets only one of them be
        // checked at a time.
        owner.addParsedSubObject(createStepFixedRadio());
        owner.addParsedSubObject(new LiteralText("\r\n                        </div>\r\n                        <div style=\"position: absolute; left: 23px; top: 62px;\">\r\n                            "));
        owner.addParsedSubObject(createMajorLabel());
        owner.addParsedSubObject(new LiteralText("\r\n                        </div>\r\n                        <div style=\"position: absolute; left: 65px; top: 59px; height: 22px;\">\r\n                            "));
        // The text box div sits at top 59 and the Major label at top 62, which raises the
        // 22px-high box 3px above the label's baseline row.
        owner.addParsedSubObject(createMajorFixedTextBox());
        owner.addParsedSubObject(new LiteralText("\r\n                        </div>\r\n                        <div style=\"position: absolute; left: 132px; top: 62px;\">\r\n                            "));
        owner.addParsedSubObject(createMinorLabel());
        owner.addParsedSubObject(new LiteralText("\r\n                        </div>\r\n                        <div style=\"position: absolute; left: 172px; top: 59px;\">\r\n                            "));
        owner.addParsedSubObject(createMinorFixedTextBox());
        owner.addParsedSubObject(new LiteralText("\r\n                        </div>\r\n                    "));
		
		return stepPanel;
	}
	
	/**
	 * Bottom section, 244 by 60: the display units label and dropdown on one row, with the
	 * logarithmic check box below at top 37.
	 */
	private HtmlDivControl createUnitsPanel(){
		HtmlDivControl unitsPanel = new HtmlDivControl("div");		
		// This section is kept in footerPanel, while the outer container built by createContainer
		// is the one kept in unitsPanel.
		this.footerPanel = unitsPanel;
		unitsPanel.setID("Div2");
        ((StyledControl) unitsPanel).setAttribute("style", "position: relative; width: 244px; height: 60px;");
        
        ControlContainer owner = unitsPanel;
        owner.addParsedSubObject(new LiteralText("\r\n                        <div style=\"position: absolute; left: 6px; top: 13px;\">\r\n                            "));
        owner.addParsedSubObject(createDisplayUnitsLabel());
        owner.addParsedSubObject(new LiteralText("\r\n                        </div>\r\n                        <div style=\"position: absolute; left: 83px; top: 8px;\">\r\n                            "));
        // The dropdown starts at left 83 and is 79 wide, so it ends at 162 inside the 244px
        // section.
        owner.addParsedSubObject(createDisplayUnitDropdown());
        owner.addParsedSubObject(new LiteralText("\r\n                        </div>\r\n                        <div style=\"position: absolute; left: 9px; top: 37px;\">\r\n                            "));
        owner.addParsedSubObject(createUseLogCheckBox());
        owner.addParsedSubObject(new LiteralText("\r\n                        </div>\r\n                    "));
		
		return unitsPanel;
	}
	
	private RadioButton createAutoScaleRadio(){
		RadioButton radio = new RadioButton();
		// Both scale radios share the group name Axis, separate from the Steps group, so choosing
		// a scale mode never clears the step choice.
		autoScaleRadio = radio;
		radio.setTemplateControl(getTemplateControl());
		radio.setID("m_autoScaleRadio");
		radio.setGroupName("Axis");
		radio.setText("Automatically calculate scale.");
		return radio;
	}
	
	/**
	 * Root of the form: a 244 by 233 panel whose inner div holds the range, step and units
	 * sections in that order.
	 */
	private PanelControl createContainer(){
		PanelControl container = new PanelControl();
		this.unitsPanel = container;
		container.setTemplateControl(getTemplateControl());
		container.setID("m_container");
		// Width and height both pass 1 as the unit kind, the same value every size in this form
		// uses.
		container.setWidth(new Unit(244D, 1));
		container.setHeight(new Unit(233D, 1));
		ControlContainer owner = container;
		owner.addParsedSubObject(new LiteralText("\r\n                <div class=\"SFXRoot SFXContextMenuSubItem\" style=\"position: relative; width: 100%; height: 100%\">\r\n                    "));
		// The sections are relative blocks inside the root div, so the order of these three calls
		// is their order from top to bottom.
		owner.addParsedSubObject(createAxisRangePanel());
		owner.addParsedSubObject(new LiteralText("\r\n                    "));
		owner.addParsedSubObject(createStepPanel());
		owner.addParsedSubObject(new LiteralText("\r\n                    "));
		owner.addParsedSubObject(createUnitsPanel());
		owner.addParsedSubObject(new LiteralText("\r\n                </div>\r\n            "));
		return container;
	}
	
	/**
	 * Makes the display units dropdown, 79 by 23, and keeps it in displayUnitsDropDown.
	 */
	private DisplayUnitsDropDown createDisplayUnitDropdown(){
		DisplayUnitsDropDown unitsDropdown = new DisplayUnitsDropDown();
		displayUnitsDropDown = unitsDropdown;
		unitsDropdown.setTemplateControl(getTemplateControl());
		unitsDropdown.setID("m_displayUnitDropdown");
		unitsDropdown.setWidth(new Unit(79D, 1));
		unitsDropdown.setHeight(new Unit(23D, 1));
		return unitsDropdown;
	}
	
	private RadioButton createFixedScaleRadio(){
		RadioButton radio = new RadioButton();		
		fixedScaleRadio = radio;
		radio.setTemplateControl(getTemplateControl());
		radio.setID("m_fixedScaleRadio");
		radio.setGroupName("Axis");
		radio.setText("Use a fixed scale:");
		return radio;
	}
	
	private LabelControl createDisplayUnitsLabel(){
		LabelControl label = new LabelControl();		
		displayUnitsLabel = label;
		label.setTemplateControl(getTemplateControl());
		label.setID("m_labelDisplayUnits");
		((ControlContainer) label).addParsedSubObject(new LiteralText("Display units:"));
		return label;
	}
	
	private LabelControl createMajorLabel(){
		LabelControl label = new LabelControl();		
		majorLabel = label;
		label.setTemplateControl(getTemplateControl());
		label.setID("m_labelMajor");
		((ControlContainer) label).addParsedSubObject(new LiteralText("Major:"));
		return label;
	}
	
	/**
	 * Max and Min labels follow the same pattern as Major and Minor: create, store the field, set
	 * the ID, add literal text.
	 */
	private LabelControl createMaxLabel(){
		LabelControl label = new LabelControl();		
		maxLabel = label;
		label.setTemplateControl(getTemplateControl());
		label.setID("m_labelMax");
		((ControlContainer) label).addParsedSubObject(new LiteralText("Max:"));
		return label;
	}
	
	private LabelControl createMinLabel(){
		LabelControl label = new LabelControl();		
		minLabel = label;
		label.setTemplateControl(getTemplateControl());
		label.setID("m_labelMin");
		((ControlContainer) label).addParsedSubObject(new LiteralText("Min:"));
		return label;
	}
	
	private LabelControl createMinorLabel(){
		LabelControl label = new LabelControl();		
		minorLabel = label;
		label.setTemplateControl(getTemplateControl());
		label.setID("m_labelMinor");
		((ControlContainer) label).addParsedSubObject(new LiteralText("Minor:"));
		return label;
	}
	
	private TextBox createMajorFixedTextBox(){
		TextBox textBox = new TextBox();		
		majorStepTextBox = textBox;
		textBox.setTemplateControl(getTemplateControl());
		// Every text box in this form is 62 wide; at left 65 this one ends at 127, clear of the
		// Minor label at 132.
		textBox.setWidth(new Unit(62D, 1));
		textBox.setID("m_majorFixedText");
		return textBox;
	}
	
	private TextBox createMaxFixedTextBox(){
		TextBox textBox = new TextBox();		
		maxTextBox = textBox;
		textBox.setTemplateControl(getTemplateControl());
		textBox.setWidth(new Unit(62D, 1));
		textBox.setID("m_maxFixedText");
		return textBox;
	}
	
	private TextBox createMinFixedTextBox(){
		TextBox textBox = new TextBox();		
		minTextBox = textBox;
		textBox.setTemplateControl(getTemplateControl());
		textBox.setWidth(new Unit(62D, 1));
		textBox.setID("m_minFixedText");
		return textBox;
	}
	
	private TextBox createMinorFixedTextBox(){
		TextBox textBox = new TextBox();		
		minorStepTextBox = textBox;
		textBox.setTemplateControl(getTemplateControl());
		textBox.setWidth(new Unit(62D, 1));
		textBox.setID("m_minorFixedText");
		return textBox;
	}
	
	/**
	 * The two step radios differ only in ID and text; both belong to the Steps group.
	 */
	private RadioButton createStepAutoRadio(){
		RadioButton radio = new RadioButton();
		autoStepsRadio = radio;
		radio.setTemplateControl(getTemplateControl());		
		radio.setID("m_stepAutoRadio");
		radio.setText("Use auto steps.");
		radio.setGroupName("Steps");
		return radio;
	}
	
	private RadioButton createStepFixedRadio(){
		RadioButton radio = new RadioButton();		
		fixedStepsRadio = radio;
		radio.setTemplateControl(getTemplateControl());
		radio.setID("m_stepFixedRadio");
		radio.setText("Use fixed steps.");
		radio.setGroupName("Steps");
		return radio;
	}
	
	/**
	 * The check box has no group, so it toggles on its own regardless of either radio pair.
	 */
	private CheckBox createUseLogCheckBox(){
		CheckBox checkBox = new CheckBox();
		logarithmicCheckBox = checkBox;
		checkBox.setTemplateControl(getTemplateControl());
		checkBox.setID("m_useLogCheck");
		checkBox.setText("Logarithmic Scale");
		return checkBox;
	}
	
	/**
	 * Top section, same 244 by 87 size and the same absolute offsets as the step section, so the
	 * two line up column for column.
	 */
	private HtmlDivControl createAxisRangePanel(){
		HtmlDivControl panel = new HtmlDivControl("div");
		headerPanel = panel;
		panel.setID("panel1");
        ((StyledControl) panel).setAttribute("style", "position: relative; width: 244px; height: 87px;");
        ControlContainer owner = panel;
        owner.addParsedSubObject(new LiteralText("\r\n                        <div style=\"position: absolute; left: 9px; top: 13px;\">\r\n                            "));
        // The Axis radio pair comes first, then the Min and Max fields laid out like Major and
        // Minor below.
        owner.addParsedSubObject(createAutoScaleRadio());
        owner.addParsedSubObject(new LiteralText("\r\n                        </div>\r\n                        <div style=\"position: absolute; left: 9px; top: 36px;\">\r\n                            "));
        owner.addParsedSubObject(createFixedScaleRadio());
        owner.addParsedSubObject(new LiteralText("\r\n                        </div>\r\n                        <div style=\"position: absolute; left: 23px; top: 62px;\">\r\n                            "));
        owner.addParsedSubObject(createMinLabel());
        owner.addParsedSubObject(new LiteralText("\r\n                        </div>\r\n                        <div style=\"position: absolute; left: 65px; top: 59px;\">\r\n                            "));
        owner.addParsedSubObject(createMinFixedTextBox());
        owner.addParsedSubObject(new LiteralText("\r\n                        </div>\r\n                        <div style=\"position: absolute; left: 132px; top: 62px;\">\r\n                            "));
        owner.addParsedSubObject(createMaxLabel());
        owner.addParsedSubObject(new LiteralText("\r\n                        </div>\r\n                        <div style=\"position: absolute; left: 172px; top: 59px;\">\r\n                            "));
        owner.addParsedSubObject(createMaxFixedTextBox());
        owner.addParsedSubObject(new LiteralText("\r\n                        </div>\r\n                    "));
		return panel;
	}
	
	/**
	 * Adds the finished root panel as the form's only parsed child; it takes the form as a
	 * parameter, and FrameworkInitialize passes itself.
	 */
	private void attachContainer(commandforms_axis_webforms_axisscale_webforms_ascx opForm) {
		((ControlContainer) opForm).addParsedSubObject(createContainer());
	}
	
	@Override
	protected void FrameworkInitialize() {
		// The base setup runs before the tree is attached, so the children are added to an already
		// initialised form.
		super.FrameworkInitialize();
		attachContainer(this);
	}

	/**
	 * Static, so its value is shared by every instance; it starts false and is never reset.
	 */
	private static boolean initialized = false;
	
    /**
     * Returns a new library object on every call rather than a cached one.
     */
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8_Lib();
    }
}
