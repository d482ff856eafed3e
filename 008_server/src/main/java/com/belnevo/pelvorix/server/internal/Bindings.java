package com.belnevo.pelvorix.server.internal;

/**
 * What links and command bars need from the chart that shows them: the post-back URL or script for a
 * link key, a URL resolved against the page, macros of an element expanded in a text, the point index
 * of an element's tag, and the mark that the chart's state changed.
 */
public interface Bindings
{
	String buildPostBackUrl(String postBackUrl, String key);

	String buildPostBackScript(String key, boolean callback);

	String resolveUrl(String url);

	String replaceMacros(String text, ChartElement3 element);

	int indexOf(com.belnevo.sfxnet.System.Object tag);

	void setModified(boolean value);
}
