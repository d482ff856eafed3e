package com.belnevo.pelvorix.server.internal;

import javax.servlet.http.HttpSession;

/**
 * The values a chart page keeps in the user's HTTP session for its callbacks (page and chart ids,
 * culture, character encoding, event listeners), read back by ChartCallbackServlet.
 */
public final class SessionAttributes
{
	public static void setSessionAttribute(HttpSession session, String name, Object value)
	{
		session.setAttribute(name, value);
	}

	/** Removes the entry only while it still holds this value. */
	public static void removeSessionAttribute(HttpSession session, String name, Object value)
	{
		if (session.getAttribute(name) == value)
			session.removeAttribute(name);
	}
}
