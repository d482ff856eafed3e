package com.belnevo.sfxnet.internal;

/**
 * A web control made of child controls (.NET CompositeControl): it writes one span with its
 * child controls inside.
 */
public class CompositeControl extends ClientPanel
{
	public CompositeControl()
	{
		super("span");
	}

	private boolean itemsCreated = false;

	/** Builds the child controls (.NET CreateChildControls); the base has none to build. */
	public void createItems()
	{
	}

	/** The child controls are built once, before the control is first written (.NET EnsureChildControls). */
	@Override
	public void render(com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter writer)
	{
		if (!itemsCreated)
		{
			itemsCreated = true;
			createItems();
		}
		super.render(writer);
	}
}
