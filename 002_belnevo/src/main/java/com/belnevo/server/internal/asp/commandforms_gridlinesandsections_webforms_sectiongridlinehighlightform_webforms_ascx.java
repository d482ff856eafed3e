/*
 * Builds the control tree of a highlight settings form on top of SectionGridLineHighlightForm.
 * createContentPanel writes a 212 by 233 panel of absolutely positioned rows and calls one factory
 * per control. The controls are an enable checkbox, an outside/inside radio pair in group1, a
 * caption label, an on-hover/always radio pair in group2, and a dim checkbox. Each factory stores
 * its control in an inherited field before setting it up. FrameworkInitialize attaches the panel
 * after base initialization.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8_Lib;
import com.belnevo.pelvorix.server.internal.Internal.UI.SectionGridLineHighlightForm;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox;
import com.belnevo.sfxnet.System.Web.UI.WebControls.RadioButton;
import com.belnevo.sfxnet.internal.ControlContainer;
import com.belnevo.sfxnet.internal.LabelControl;
import com.belnevo.sfxnet.internal.LiteralText;
import com.belnevo.sfxnet.internal.PageContext2;
import com.belnevo.sfxnet.internal.PanelControl;
import com.belnevo.sfxnet.internal.StyledControl;
import com.belnevo.sfxnet.internal.WebFormsContext;

public class commandforms_gridlinesandsections_webforms_sectiongridlinehighlightform_webforms_ascx extends SectionGridLineHighlightForm
{
	private static boolean initialized = false;

	public commandforms_gridlinesandsections_webforms_sectiongridlinehighlightform_webforms_ascx()
	{
		super.setVirtualPath("~/CommandForms/GridlinesAndSections/WebForms/SectionGridLineHighlightForm.WebForms.ascx");
		if (!commandforms_gridlinesandsections_webforms_sectiongridlinehighlightform_webforms_ascx.initialized)
		{
			commandforms_gridlinesandsections_webforms_sectiongridlinehighlightform_webforms_ascx.initialized = true;
		}
	}
	
	protected PageContext2 getContextState()
	{
		return getContext().getState();
	}
	protected WebFormsContext getContextRequest()
	{
		// The cast through Object compiles between unrelated types; at runtime a request of
		// another type throws ClassCastException.
		return (WebFormsContext) (Object) getContext().getRequest();
	}
	private RadioButton createAlwaysRadio()
	{
		RadioButton button = new RadioButton();
		this.alwaysRadio = button;
	
		button.setTemplateControl(this.getTemplateControl());
		button.setID("m_alwaysRadio");
		button.setText("Always");
		button.setGroupName("group2");
		return button;
	}
	private PanelControl createContentPanel()
	{
		PanelControl panel = new PanelControl();
		// The content panel is kept in dropDownPanel, so code reading that field receives this
		// whole panel.
		this.dropDownPanel = panel;
	
		panel.setTemplateControl(this.getTemplateControl());
		panel.setID("m_contentPanel");
		((StyledControl) panel).setAttribute("Style", "width: 212px; height: 233px;");
		// Rows step down by 23 from top 7, giving 7, 30, 53 and 76. Checkboxes and the label sit
		// at left 7, while each radio indents to left 17 under its heading.
		panel.addChild(new LiteralText("\r\n    <div class=\"SFXRoot SFXContextMenuSubItem\" style=\"position: relative; width: 100%;\r\n        height: 100%;\">\r\n        <div style=\"position: absolute; top: 7px; left: 7px; width: 95px; height: 17px;\">\r\n            "));
		panel.addChild(this.createEnableHighlightingCheckBox());
		panel.addChild(new LiteralText("\r\n        </div>\r\n        <div style=\"position: absolute; top: 30px; left: 17px; width: 111px; height: 17px;\">\r\n            "));
		panel.addChild(this.createHighlightOutsideRadio());
		panel.addChild(new LiteralText("\r\n        </div>\r\n        <div style=\"position: absolute; top: 53px; left: 17px; width: 119px; height: 17px;\">\r\n            "));
		panel.addChild(this.createHighlightInsideRadio());
		panel.addChild(new LiteralText("\r\n        </div>\r\n        <div style=\"position: absolute; top: 76px; left: 7px; width: 107px; height: 17px;\">\r\n            "));
		panel.addChild(this.createHighlightItemsLabel());
		// After the label row at 76, which is 17 high and ends at 93, the hover row starts at 95.
		// That is a step of 19, and the following rows at 118 and 141 return to steps of 23.
		panel.addChild(new LiteralText("\r\n        </div>\r\n        <div style=\"position: absolute; top: 95px; left: 17px; width: 71px; height: 17px;\">\r\n            "));
		panel.addChild(this.createHoverRadio());
		panel.addChild(new LiteralText("\r\n        </div>\r\n        <div style=\"position: absolute; top: 118px; left: 17px; width: 58px; height: 17px;\">\r\n            "));
		panel.addChild(this.createAlwaysRadio());
		panel.addChild(new LiteralText("\r\n        </div>\r\n        <div style=\"position: absolute; top: 141px; left: 7px; width: 143px; height: 17px;\">\r\n            "));
		panel.addChild(this.createOutsideDimCheckBox());
		// Closes the last row div and the wrapper div, balancing the fragments opened above.
		panel.addChild(new LiteralText("\r\n        </div>\r\n    </div>\r\n"));
		return panel;
	}
	private CheckBox createEnableHighlightingCheckBox()
	{
		CheckBox box = new CheckBox();
		// Assigned before configuration, so the inherited field and the child in the tree are the
		// same instance.
		this.highlightCheckBox = box;
	
		box.setTemplateControl(this.getTemplateControl());
		box.setText("Highlight Items");
		box.setID("m_enableHighlightingCheckBox");
		return box;
	}
	private RadioButton createHighlightInsideRadio()
	{
		RadioButton button = new RadioButton();
		this.insideRadio = button;
	
		button.setTemplateControl(this.getTemplateControl());
		button.setID("m_highlightInsideRadio");
		button.setText("Inside the section");
		// Inside and Outside share group1, separate from the group2 pair, so one choice can be
		// held in each pair. None of the four radios is set checked here.
		button.setGroupName("group1");
		return button;
	}
	private RadioButton createHighlightOutsideRadio()
	{
		RadioButton button = new RadioButton();
		this.outsideRadio = button;
	
		button.setTemplateControl(this.getTemplateControl());
		button.setText("Outside the section");
		button.setID("m_highlightOutsideRadio");
		button.setGroupName("group1");
		return button;
	}
	private RadioButton createHoverRadio()
	{
		RadioButton button = new RadioButton();
		this.hoverRadio = button;
	
		button.setTemplateControl(this.getTemplateControl());
		button.setID("m_hoverRadio");
		button.setText("On Hover");
		// On Hover and Always share group2, making them one exclusive pair independent of the
		// section position radios.
		button.setGroupName("group2");
		return button;
	}
	private LabelControl createHighlightItemsLabel()
	{
		LabelControl label = new LabelControl();
		this.highlightWhenLabel = label;
	
		label.setTemplateControl(this.getTemplateControl());
		label.setID("m_labelHighLightItems");
		label.setText("Highlight items when:");
		return label;
	}
	private CheckBox createOutsideDimCheckBox()
	{
		CheckBox box = new CheckBox();
		this.dimCheckBox = box;
	
		box.setTemplateControl(this.getTemplateControl());
		box.setText("Dim items not highlighted");
		// This ID ends in "Checkbox" with a lowercase b, unlike the enable box's "CheckBox", so
		// lookups by ID must match this spelling.
		box.setID("m_outsideDimCheckbox");
		return box;
	}
	private void renderControls(commandforms_gridlinesandsections_webforms_sectiongridlinehighlightform_webforms_ascx form)
	{
		((ControlContainer) form).addChild(this.createContentPanel());
		((ControlContainer) form).addChild(new LiteralText("\r\n"));
	}
	@Override
	protected void FrameworkInitialize()
	{
		// The base class initializes before renderControls adds the content panel and a trailing
		// line break.
		super.FrameworkInitialize();
		this.renderControls(this);
	}
	public static Assembly GetAssembly()
	{
		// Returns a new PelvoRix_WebForms_8_Lib on every call, typed as Assembly.
		return new PelvoRix_WebForms_8_Lib();
	}
}
