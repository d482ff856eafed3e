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

	/** .NET TemplateControl.AppRelativeVirtualPath: the markup file's path from the application root ("~/..."). */
	public void setAppRelativeVirtualPath(String value) { setVirtualPath(value); }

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

	/**
	 * The string resource of the forms compiled with this one (.NET TemplateControl.ReadStringResource):
	 * the text file StringResource.txt in the form class's package, whose runs of markup the form's
	 * literals take by offset and length. Null when the package ships none.
	 */
	protected com.belnevo.sfxnet.System.Object readStringResource()
	{
		try (java.io.InputStream in = getClass().getResourceAsStream("StringResource.txt"))
		{
			return in == null ? null : new StringResource(in.readAllBytes());
		}
		catch (java.io.IOException e)
		{
			throw new java.io.UncheckedIOException(e);
		}
	}

	/** The string resource the form's literals are read from, kept for FrameworkInitialize. */
	private StringResource stringResource;

	/** Keeps the resource for the form's literals; the runs they read end at maxResourceOffset at most. */
	protected void setStringResourcePointer(com.belnevo.sfxnet.System.Object resource, int maxResourceOffset)
	{
		if (resource != null && maxResourceOffset > ((StringResource) resource).bytes.length)
			throw new IllegalArgumentException("The string resource holds " + ((StringResource) resource).bytes.length + " bytes, less than " + maxResourceOffset + ".");
		stringResource = (StringResource) resource;
	}

	/**
	 * A literal of the markup run of size bytes at offset in the string resource, read as ASCII
	 * when asciiOnly is set, else as UTF-8 (.NET TemplateControl.CreateResourceBasedLiteralControl).
	 */
	protected LiteralText createResourceBasedLiteralControl(int offset, int size, boolean asciiOnly)
	{
		if (stringResource == null)
			throw new IllegalStateException("The form " + getClass().getName() + " has no string resource.");
		return new LiteralText(new String(stringResource.bytes, offset, size, asciiOnly ? java.nio.charset.StandardCharsets.US_ASCII : java.nio.charset.StandardCharsets.UTF_8));
	}

	/** The bytes of a string resource. */
	private static final class StringResource extends com.belnevo.sfxnet.System.Object
	{
		private final byte[] bytes;

		StringResource(byte[] bytes)
		{
			this.bytes = bytes;
		}
	}
}
