/*
 * Builds the control tree of a filtering form on top of FilteringForm. FrameworkInitialize runs
 * the base initialization and then renderControls, which nests a content panel, a conditions panel
 * and an editable list, with literal HTML text between them. Each factory method stores its new
 * control in an inherited field before configuring it. Once the tree is built, the form therefore
 * holds references to the root panel, the conditions panel and the list.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8_Lib;
import com.belnevo.pelvorix.server.internal.Internal.UI.EditableList;
import com.belnevo.pelvorix.server.internal.Internal.UI.FilteringForm;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.ControlContainer;
import com.belnevo.sfxnet.internal.LiteralText;
import com.belnevo.sfxnet.internal.PageContext2;
import com.belnevo.sfxnet.internal.PanelControl;
import com.belnevo.sfxnet.internal.StyledControl;
import com.belnevo.sfxnet.internal.WebFormsContext;

public class commandforms_filtering_webforms_filteringform_webforms_ascx extends FilteringForm
{
	private static boolean initialized = false;

	public commandforms_filtering_webforms_filteringform_webforms_ascx()
	{
		// The virtual path is set first in the constructor. The static flag below is shared by
		// every instance and turns true on the first construction.
		super.setVirtualPath("~/CommandForms/Filtering/WebForms/FilteringForm.WebForms.ascx");
		if (!commandforms_filtering_webforms_filteringform_webforms_ascx.initialized)
		{
			commandforms_filtering_webforms_filteringform_webforms_ascx.initialized = true;
		}
	}
	
	protected PageContext2 getContextState()
	{
		return getContext().getState();
	}
	protected WebFormsContext getContextRequest()
	{
		// Casting through Object lets the compiler accept a cast between types it sees as
		// unrelated. At runtime a request that is not a WebFormsContext still throws
		// ClassCastException.
		return (WebFormsContext) (Object) getContext().getRequest();
	}
	private EditableList createConditionList()
	{
		EditableList list = new EditableList();
		// The field is assigned before the list is configured, so it points at this exact instance
		// inside the tree.
		this.editableList = list;
	
		list.setTemplateControl(this.getTemplateControl());
		list.setID("m_conditionList");
		return list;
	}
	private PanelControl createConditionsPanel()
	{
		PanelControl panel = new PanelControl();
		this.filterControl = panel;
	
		panel.setTemplateControl(this.getTemplateControl());
		panel.setID("m_conditionsPanel");
		((StyledControl) panel).setAttribute("Style", "position: absolute;\r\n\t\t\tleft: 3px;");
		panel.addChild(new LiteralText("\r\n\t\t\t"));
		panel.addChild(this.createConditionList());
		panel.addChild(new LiteralText("\r\n\t\t"));
		return panel;
	}
	private PanelControl createContentPanel()
	{
		PanelControl panel = new PanelControl();
		this.rootControl = panel;
	
		panel.setTemplateControl(this.getTemplateControl());
		panel.setID("m_contentPanel");
		// Fixes the content panel at 395 by 219, both in the unit type passed as the second
		// argument.
		panel.setWidth(new Unit(395.0, 1));
		panel.setHeight(new Unit(219.0, 1));
		panel.addChild(new LiteralText("\r\n\t<div class=\"SFXRoot SFXContextMenuSubItem\" style=\"position: relative; width: 100%; height: 100%;\">\r\n\t\t"));
		panel.addChild(this.createConditionsPanel());
		panel.addChild(new LiteralText("\r\n\t</div>\r\n"));
		return panel;
	}
	private void renderControls(commandforms_filtering_webforms_filteringform_webforms_ascx form)
	{
		((ControlContainer) form).addChild(this.createContentPanel());
		((ControlContainer) form).addChild(new LiteralText("\r\n"));
	}
	@Override
	protected void FrameworkInitialize()
	{
		// Base initialization runs before this form attaches its own children.
		super.FrameworkInitialize();
		this.renderControls(this);
	}
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8_Lib();
	}
}
