package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

/**
 * The head section of a page (.NET HtmlHead): the style sheet links and other controls the chart
 * puts there. The page sits inside the host's own page, so only those controls are written.
 */
public class HtmlHead extends ControlBase
{
	public void renderHeader(HtmlTextWriter writer)
	{
		renderChildren(writer);
	}
}
