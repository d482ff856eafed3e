package com.belnevo.sfxnet.internal;

import javax.servlet.http.HttpServletResponse;

import java.io.IOException;

/**
 * The HTTP response being written (.NET HttpResponse), over the container's servlet response.
 */
public class WebResponse extends com.belnevo.sfxnet.System.Object
{
	public final HttpServletResponse servletResponse;

	public WebResponse(HttpServletResponse servletResponse)
	{
		this.servletResponse = servletResponse;
	}

	/** Sets the MIME type of the response body (.NET HttpResponse.ContentType). */
	public void setContentType(String value) { servletResponse.setContentType(value); }

	/** The response body as text (.NET HttpResponse.Output). */
	public TextWriter getOutput() { try { return WriterAdapter.fromWriter(servletResponse.getWriter()); } catch (IOException e) { throw new IOExceptionWrapper(e); } }

	/** The response body as a stream. */
	public DataStream getOutputStream()
	{
		try
		{
			return StreamAdapter.fromOutputStream(servletResponse.getOutputStream());
		}
		catch (IOException e)
		{
			throw new IOExceptionWrapper(e);
		}
	}
}
