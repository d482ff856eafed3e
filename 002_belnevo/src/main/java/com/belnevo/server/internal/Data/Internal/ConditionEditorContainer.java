package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Internal.IClientScriptControl;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.PanelControl;

/**
 * The editor of one filter condition on the filtering form: a list of the operators and a box for
 * the value, the condition's own selected and filled in. The browser posts the editor's state
 * (ConditionEditorContainerState: operator and value), which applyState writes to the condition.
 */
public class ConditionEditorContainer extends PanelControl implements IClientScriptControl
{
	/** The operators in the order TreeFieldFilteringConditionContainer numbers them. */
	private static final String[] OPERATORS = { "=", "<>", "<", "<=", ">", ">=", "contains", "starts with", "ends with" };

	private TreeFieldFilteringConditionContainer condition;
	private int layoutMode = 0;

	public ConditionEditorContainer(TreeFieldFilteringConditionContainer condition)
	{
		this.condition = condition;
	}

	public TreeFieldFilteringConditionContainer getCondition()
	{
		return condition;
	}

	public void setCondition(TreeFieldFilteringConditionContainer value)
	{
		condition = value;
	}

	/** Writes the posted operator and value to the condition; an edited condition turns its field's filter on for editing. */
	public void applyState(ConditionEditorContainerState state, FieldFiltering filtering)
	{
		if (state.operator >= 0 && state.operator < OPERATORS.length)
			condition.setOperator(state.operator);
		condition.setValue(state.value == null || state.value.length() == 0 ? null : state.value);
		state.operator = condition.getOperator();
		if (filtering != null)
			filtering.setEnabled(true);
	}

	public int getLayoutMode()
	{
		return layoutMode;
	}

	public void setLayoutMode(int mode)
	{
		layoutMode = mode;
	}

	public void writeInitScript(HtmlTextWriter writer, String id, String path)
	{
		writer.write("var " + getClientID() + " = PelvoRix.Ajax.ConditionEditor.create('" + getClientID() + "','" + id + "','" + getID() + "','" + path + "');");
	}

	@Override
	protected void renderContents(HtmlTextWriter writer)
	{
		writer.addAttribute("id", getClientID() + "_operator");
		writer.renderBeginTag("select");
		for (int i = 0; i < OPERATORS.length; i++)
		{
			writer.addAttribute("value", Integer.toString(i));
			if (condition != null && condition.getOperator() == i)
				writer.addAttribute("selected", "selected");
			writer.renderBeginTag("option");
			writer.write(OPERATORS[i].replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
			writer.renderEndTag();
		}
		writer.renderEndTag();
		writer.addAttribute("id", getClientID() + "_value");
		writer.addAttribute("type", "text");
		java.lang.Object value = condition == null ? null : condition.getValue();
		writer.addAttribute("value", value == null ? "" : value.toString());
		writer.renderBeginTag("input");
		writer.renderEndTag();
		super.renderContents(writer);
	}

	/** What the browser posts for an editor: the operator's number and the value's text. */
	public static class ConditionEditorContainerState extends com.belnevo.sfxnet.System.Object
	{
		public int operator = 0;
		public String value = null;

		public ConditionEditorContainerState()
		{
		}
	}
}
