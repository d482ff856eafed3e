package com.belnevo.sfxnet.internal;

import javax.servlet.http.HttpServletRequest;

/**
 * The profile of the user of a request (.NET ProfileCommon, a form's Profile): the user the
 * container signed in, or the anonymous user.
 */
public class PageContext2 extends com.belnevo.sfxnet.System.Object
{
	private final HttpServletRequest request;

	public PageContext2(HttpServletRequest request)
	{
		this.request = request;
	}

	/** The signed-in user's name, or "" for an anonymous user. */
	public String getUserName()
	{
		return request == null || request.getUserPrincipal() == null ? "" : request.getUserPrincipal().getName();
	}
}
