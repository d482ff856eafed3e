package com.belnevo.sfxnet.internal;

import java.util.Collections;

import javax.servlet.http.HttpSession;

/**
 * The session entries that carry an interactive chart from the page that renders it to the callback the
 * page posts back (ChartCallbackServlet). When the chart renders, initIds, initEncoding and initListener
 * store its page id, its own id, the response's character encoding and its event listeners in the user's
 * session, each under a prefix the subclass sets followed by the chart's key: its client id (the unique id
 * with '_' for '$', the instance id the chart's session entries are keyed by). A callback names the chart
 * by its unique id (__CALLBACKID, or __EVENTTARGET of a postback: ClientScriptManager writes
 * getUniqueId); extract* and restore* turn that target into the same key and read the entries back.
 */
public class CallbackSupport extends com.belnevo.sfxnet.System.Object
{
	protected static String chartIdPrefix;
	protected static String pageIdPrefix;
	protected static String encodingPrefix;
	protected static String eventListenerPrefix;

	/** The session of the request being served; one is started when there is none. */
	private static HttpSession getSession()
	{
		return WebContext.getCurrent().request.getSession(true);
	}

	/** The key of the chart a callback target names: the target is its unique id, the key its client id. */
	private static String keyOf(String target)
	{
		return target.replace('$', '_');
	}

	/** Stores the id of the chart's page and the chart's own id. */
	protected static void initIds(ChartComponent chart)
	{
		HttpSession session = getSession();
		session.setAttribute(pageIdPrefix + chart.getControlId(), chart.getPage() == null ? null : chart.getPage().getID());
		session.setAttribute(chartIdPrefix + chart.getControlId(), chart.getID());
	}

	/** Stores the character encoding of the response (UTF-8 when the container names none); nothing outside a response. */
	protected static void initEncoding(ChartComponent chart)
	{
		WebContext context = WebContext.getCurrent();
		if (context == null || context.getResponse() == null)
			return;
		String encoding = context.getResponse().servletResponse == null ? null : context.getResponse().servletResponse.getCharacterEncoding();
		getSession().setAttribute(encodingPrefix + chart.getControlId(), encoding != null ? encoding : "UTF-8");
	}

	/**
	 * Brings the chart's listener entries to its key. A listener is entered, when it is added, as prefix +
	 * key + "#" + event + "#" + listener interface + "#" + hash code under the key the chart had then; one
	 * added while the chart stood in no naming container is under its bare id. Where the chart now sits in
	 * one (the page's form), so that its key differs, those entries are stored under its key as well.
	 */
	protected static void initListener(ChartComponent chart)
	{
		String key = chart.getControlId();
		if (chart.getID() == null || key.equals(chart.getID()))
			return;
		HttpSession session = getSession();
		String from = eventListenerPrefix + chart.getID() + "#";
		for (String name : Collections.list(session.getAttributeNames()))
			if (name.startsWith(from))
				session.setAttribute(eventListenerPrefix + key + "#" + name.substring(from.length()), session.getAttribute(name));
	}

	/** The chart's id: the one stored for the target's chart, else the target's last part (its own id in its unique id). */
	protected static String extractChartId(String target)
	{
		java.lang.Object id = getSession().getAttribute(chartIdPrefix + keyOf(target));
		return id != null ? (String) id : target.substring(target.lastIndexOf('$') + 1);
	}

	/** The chart server's id: the server is the chart (it extends Chart), one control with one id. */
	protected static String extractServerId(String target)
	{
		return extractChartId(target);
	}

	/** Answers the callback in the character encoding the page was written in. */
	protected static void restoreState(String target)
	{
		java.lang.Object encoding = getSession().getAttribute(encodingPrefix + keyOf(target));
		WebContext context = WebContext.getCurrent();
		if (encoding != null && context.getResponse() != null && context.getResponse().servletResponse != null)
			context.getResponse().servletResponse.setCharacterEncoding((String) encoding);
	}

	/**
	 * Gives the page that holds the chart server (its internal control, the callback's host page) the id of
	 * the page the chart was on, and adds the listeners entered for the chart to the chart server (the public
	 * object, by its add&lt;event&gt; method for the listener interface), as the page had them.
	 */
	protected static void restoreChildIds(java.lang.Object chartServer, String target)
	{
		HttpSession session = getSession();
		String key = keyOf(target);
		Class<?> api = chartServer.getClass();
		while (api.getSuperclass() != null && java.util.Arrays.stream(api.getDeclaredClasses()).noneMatch(c -> c.getSimpleName().equals("Resolver")))
			api = api.getSuperclass();
		ControlBase server = (ControlBase) ObjectResolver.callResolver(api, "getNETObject", chartServer);
		java.lang.Object pageId = session.getAttribute(pageIdPrefix + key);
		if (pageId != null && server.getPage() != null)
			server.getPage().setID((String) pageId);
		String prefix = eventListenerPrefix + key + "#";
		for (String name : Collections.list(session.getAttributeNames()))
		{
			String[] parts = name.startsWith(prefix) ? name.substring(prefix.length()).split("#") : new String[0];
			if (parts.length != 3)
				continue;
			try
			{
				chartServer.getClass().getMethod("add" + parts[0], Class.forName(parts[1])).invoke(chartServer, session.getAttribute(name));
			}
			catch (ReflectiveOperationException e)
			{
				e.printStackTrace();
			}
		}
	}
}
