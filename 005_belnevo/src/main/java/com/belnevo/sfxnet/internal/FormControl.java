package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Web.UI.ControlCollection;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

/**
 * A form made from a markup file (.NET UserControl): FrameworkInitialize builds the controls the
 * markup declares, once, the first time the form's controls are asked for; the form writes them
 * in order. The virtual path names the markup file.
 */
public class FormControl extends ControlBase implements ControlContainer
{
	private String virtualPath;
	private boolean frameworkInitialized;

	public FormControl()
	{
		setTemplateControl(this);
	}

	public String getVirtualPath()
	{
		return virtualPath;
	}

	public void setVirtualPath(String value)
	{
		virtualPath = value;
	}

	/** The request being served (.NET Control.Context). */
	public WebContext getContext()
	{
		return getHttpContext();
	}

	public boolean isDesignMode()
	{
		return isDesignTime();
	}

	/**
	 * Builds the controls of the markup; a subclass made from a markup file adds them here.
	 */
	protected void FrameworkInitialize()
	{
	}

	@Override
	public ControlCollection getControls()
	{
		ControlCollection controls = super.getControls();
		if (!frameworkInitialized)
		{
			frameworkInitialized = true;
			FrameworkInitialize();
		}
		return controls;
	}

	@Override
	public void render(HtmlTextWriter writer)
	{
		getControls();
		super.render(writer);
	}
}
