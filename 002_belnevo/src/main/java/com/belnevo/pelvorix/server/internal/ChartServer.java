package com.belnevo.pelvorix.server.internal;

/**
 * Adds GetAssembly and the instance id; all chart behavior is inherited from Chart.
 */
public class ChartServer extends com.belnevo.pelvorix.server.internal.Chart {
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
	    return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
	}

	/** The id the page's callbacks name this chart by (its client id), which keys its session entries. */
	public String getInstanceId() { return getControlId(); }

	/** The chart this server shows: in this version the server is the chart itself (it extends Chart), one control with one id. */
	public Chart getChart() { return this; }

	/** .NET Control.Render: the chart writes its content (image tag, image map, scripts) at its place in the page. */
	@Override
	public void render(com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter writer) { renderToStream(writer); }

	/**
	 * Renders the page the chart is on to the response, as the container's request processing does:
	 * the chart's PreRender (renderer, client scripts, callbacks, view state), then the page (head,
	 * form with the hidden fields, the chart, the scripts). Without a page the chart alone is written.
	 */
	public void renderControl()
	{
		onPreRender(com.belnevo.sfxnet.System.EventArgs.Empty);
		com.belnevo.sfxnet.internal.ResponseWriter writer = new com.belnevo.sfxnet.internal.ResponseWriter(getHttpContext().getResponse().getOutput());
		if (getPage() == null)
			renderToStream(writer);
		else
			getPage().render(writer);
		writer.flush();
	}
}
