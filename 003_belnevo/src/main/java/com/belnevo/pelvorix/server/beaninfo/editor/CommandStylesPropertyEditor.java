/*
 * Enum-set property editor for CommandStyles that hands JavaEnumSetEditorSupport three
 * index-aligned tables: display tags, the enum constants themselves, and fully qualified source
 * expressions naming those constants. A static initializer fills the tables once when the class
 * loads, so every instance passes the same three arrays to the superclass constructor.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumSetEditorSupport;
import com.belnevo.pelvorix.server.CommandStyles;

public class CommandStylesPropertyEditor extends JavaEnumSetEditorSupport<CommandStyles>
{
	private static String[] m_Tags = null;
	private static String[] m_InitCode = null;
	private static CommandStyles[] m_Values = null;

	static
	{
		// Entry i of m_Tags, m_Values and m_InitCode must describe the same constant; each array
		// holds 14 entries in one order, e.g. index 1 is TWO_STATE in all three, so a new style
		// has to be inserted at the same position in every array.
		m_Tags = new String[] {  "NONE", "TWO_STATE", "GROUP", "HEAD", "GROUP_HEAD", "SELECTOR", "PREFER_IMAGE", "OWNER_DRAW", "CHILD_IMAGE", "VIRTUAL_LIST", "SMART_LIST", "SHOW_TEXT_ONLY", "SELECTOR_CHILD", "TRANSPOSED" };
		m_Values = new CommandStyles[] {  CommandStyles.NONE, CommandStyles.TWO_STATE, CommandStyles.GROUP, CommandStyles.HEAD, CommandStyles.GROUP_HEAD, CommandStyles.SELECTOR, CommandStyles.PREFER_IMAGE, CommandStyles.OWNER_DRAW, CommandStyles.CHILD_IMAGE, CommandStyles.VIRTUAL_LIST, CommandStyles.SMART_LIST, CommandStyles.SHOW_TEXT_ONLY, CommandStyles.SELECTOR_CHILD, CommandStyles.TRANSPOSED };
		m_InitCode = new String[] {  "com.belnevo.pelvorix.server.CommandStyles.NONE", "com.belnevo.pelvorix.server.CommandStyles.TWO_STATE", "com.belnevo.pelvorix.server.CommandStyles.GROUP", "com.belnevo.pelvorix.server.CommandStyles.HEAD", "com.belnevo.pelvorix.server.CommandStyles.GROUP_HEAD", "com.belnevo.pelvorix.server.CommandStyles.SELECTOR", "com.belnevo.pelvorix.server.CommandStyles.PREFER_IMAGE", "com.belnevo.pelvorix.server.CommandStyles.OWNER_DRAW", "com.belnevo.pelvorix.server.CommandStyles.CHILD_IMAGE", "com.belnevo.pelvorix.server.CommandStyles.VIRTUAL_LIST", "com.belnevo.pelvorix.server.CommandStyles.SMART_LIST", "com.belnevo.pelvorix.server.CommandStyles.SHOW_TEXT_ONLY", "com.belnevo.pelvorix.server.CommandStyles.SELECTOR_CHILD", "com.belnevo.pelvorix.server.CommandStyles.TRANSPOSED" };
	}

	public CommandStylesPropertyEditor()
	{
		super(m_Tags, m_InitCode, m_Values);
	}
}
