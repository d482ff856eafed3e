package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

/**
 * A file field (.NET FileUpload): an input of type file, named by the control's client ID, whose
 * chosen file the page posts with the form.
 */
public class FileUploadControl extends ClientPanel
{
	public FileUploadControl()
	{
		super("input");
	}

	@Override
	protected void addAttributesToRender(HtmlTextWriter writer)
	{
		writer.addAttribute("type", "file");
		writer.addAttribute("name", getClientID());
		super.addAttributesToRender(writer);
	}

	/** An input has no contents. */
	@Override
	protected void renderContents(HtmlTextWriter writer)
	{
	}
}
