package com.belnevo.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.WebControlBase;
import com.belnevo.server.internal.Internal.IClientScriptControl;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

/**
 * A button of the command forms that opens a drop-down (the colour picker button): a div with the
 * control's client ID holding the empty drop-down div the client script fills. The subclass builds
 * the URLs its drop-down needs (prepareResources) and writes the script that creates the client
 * object (renderClientScript); the drop-down mode is handed to that script.
 */
public abstract class DropDownButtonBase extends WebControlBase implements IClientScriptControl
{
	private int dropDownMode = 0;
	private int layoutMode = 0;

	public DropDownButtonBase()
	{
		super("div");
	}

	public int getDropDownMode()
	{
		return dropDownMode;
	}

	public void setDropDownMode(int value)
	{
		dropDownMode = value;
	}

	/** True while the control is edited in a designer (.NET Control.DesignMode). */
	public boolean isDesignMode()
	{
		return isDesignTime();
	}

	/** Builds what the drop-down shows; the base has nothing to build. */
	public void prepareResources()
	{
	}

	/** The client ID of the drop-down div inside the button. */
	public String getDropDownId()
	{
		return getClientID() + "_dropDown";
	}

	/** Writes the script that creates the client object of the button inside the container. */
	protected abstract void renderClientScript(HtmlTextWriter writer, String containerId, String dropDownId);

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
		renderClientScript(writer, id, getDropDownId());
	}

	@Override
	protected void renderContents(HtmlTextWriter writer)
	{
		writer.addAttribute("id", getDropDownId());
		writer.renderBeginTag("div");
		writer.renderEndTag();
		super.renderContents(writer);
	}

	/** The forms' name: gets the drop-down's resources ready before the form is written (prepareResources). */
	public void registerClientScript()
	{
		prepareResources();
	}
}
