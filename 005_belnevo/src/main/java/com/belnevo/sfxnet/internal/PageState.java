package com.belnevo.sfxnet.internal;

/**
 * Stand-in for the web part manager of a page (.NET WebParts.WebPartManager): the display mode of
 * the page's web parts. This host has no web parts framework; each page keeps one state, browsing
 * until the application sets another.
 */
public class PageState extends com.belnevo.sfxnet.System.Object
{
	public static final int BROWSING = 0;
	public static final int EDITING = 1;

	private int state = BROWSING;

	/** The state of the page's web parts, kept with the page for the length of the request. */
	public static PageState from(Page page)
	{
		com.belnevo.sfxnet.System.String key = new com.belnevo.sfxnet.System.String(PageState.class.getName());
		PageState result = (PageState) page.getItems().get(key);
		if (result == null)
		{
			result = new PageState();
			page.getItems().set(key, result);
		}
		return result;
	}

	public int getState()
	{
		return state;
	}

	public void setState(int value)
	{
		state = value;
	}
}
