package com.belnevo.sfxnet.System.Web.UI.WebControls;

/**
 * A radio button with its text (.NET RadioButton): buttons of one group share the input name, so
 * one of them is checked at a time.
 */
public class RadioButton extends CheckBox
{
	private String groupName;

	public String getGroupName()
	{
		return groupName == null ? "" : groupName;
	}

	public void setGroupName(String value)
	{
		groupName = value;
	}

	@Override
	protected String getInputType()
	{
		return "radio";
	}

	@Override
	protected String getInputName()
	{
		return getGroupName().length() == 0 ? getUniqueId() : getGroupName();
	}
}
