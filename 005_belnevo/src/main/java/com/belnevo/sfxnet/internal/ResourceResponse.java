package com.belnevo.sfxnet.internal;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * The response a resource or callback handler of the 002 server writes (the WebResponse of its
 * ResourceRequest), with the request it answers so that the licence check can ask whether the
 * request came from this machine.
 */
public class ResourceResponse extends WebResponse
{
	private final HttpServletRequest servletRequest;

	public ResourceResponse(HttpServletResponse servletResponse, HttpServletRequest servletRequest)
	{
		super(servletResponse);
		this.servletRequest = servletRequest;
	}

	/**
	 * True when the request came from this machine (.NET HttpRequest.IsLocal): the remote address is
	 * a loopback address or the address the request arrived at.
	 */
	public boolean isLocal()
	{
		if (servletRequest == null)
			return false;
		java.lang.String remote = servletRequest.getRemoteAddr();
		if (remote == null || remote.isEmpty())
			return false;
		if (remote.equals(servletRequest.getLocalAddr()))
			return true;
		try
		{
			return InetAddress.getByName(remote).isLoopbackAddress();
		}
		catch (UnknownHostException e)
		{
			return false;
		}
	}

	/** Writes the text to the response body. */
	public void write(java.lang.String text)
	{
		try
		{
			servletResponse.getWriter().write(text);
		}
		catch (IOException e)
		{
			throw new IOExceptionWrapper(e);
		}
	}
}
