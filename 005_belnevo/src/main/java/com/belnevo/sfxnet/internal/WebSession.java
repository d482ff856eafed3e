package com.belnevo.sfxnet.internal;

import javax.servlet.http.HttpServletRequest;

/**
 * The session of the request being served (.NET HttpSessionState), with whether its user signed in.
 */
public class WebSession extends com.belnevo.sfxnet.System.Object
{
	private final HttpServletRequest request;

	public WebSession(HttpServletRequest request)
	{
		this.request = request;
	}

	/** Whether the container authenticated the request's user. */
	public boolean isAuthenticated()
	{
		return request.getUserPrincipal() != null;
	}

	/** The session's id; a session is started when the request has none. */
	public java.lang.String getSessionId()
	{
		return request.getSession(true).getId();
	}
}
