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

	/** Sends what was written and ends the response (.NET HttpResponse.End); jy() is 002's name, of() its OutputStream. */
	public void end() { flush(); }
	public DataStream of() { return getOutputStream(); }

	/** Drops the body buffered so far (.NET HttpResponse.Clear). */
	public void Clear() { servletResponse.resetBuffer(); }

	/** Adds a header (.NET HttpResponse.AppendHeader); y is 002's name. */
	public void y(String name, String value) { servletResponse.addHeader(name, value); }

	/** Writes the bytes to the body (.NET HttpResponse.BinaryWrite); o is 002's name. */
	public void binaryWrite(com.belnevo.sfxnet.System.Byte[] bytes)
	{
		byte[] data = new byte[bytes.length];
		for (int i = 0; i < bytes.length; i++)
			data[i] = (byte) bytes[i].mValue;
		try
		{
			servletResponse.getOutputStream().write(data);
		}
		catch (IOException e)
		{
			throw new IOExceptionWrapper(e);
		}
	}

	/** Writes the text to the body (.NET HttpResponse.Write). */
	public void write(String text)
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

	/** Sends what was written so far (.NET HttpResponse.Flush). */
	public void flush()
	{
		try
		{
			servletResponse.flushBuffer();
		}
		catch (IOException e)
		{
			throw new IOExceptionWrapper(e);
		}
	}

	/** How the response may be cached (.NET HttpResponse.Cache); og() is 002's name. */
	public CachePolicy getCache() { return new CachePolicy(); }

	/**
	 * .NET's HttpCachePolicy over the response headers: the cacheability (1 no-cache, 2 private,
	 * 4 public) and the expiry go out as Cache-Control and Expires. The output cache of the server
	 * (vary-by parameters, valid until expires) and browser history have no header: set, they
	 * leave the response as it is. The short names are 002's.
	 */
	public class CachePolicy
	{
		public void setCacheability(int cacheability)
		{
			servletResponse.setHeader("Cache-Control", cacheability == 1 ? "no-cache" : cacheability == 4 ? "public" : "private");
		}

		public void setExpires(com.belnevo.sfxnet.System.DateTime date)
		{
			servletResponse.setDateHeader("Expires", date.toJavaMillis());
		}

		public void setValidUntilExpires(boolean value)
		{
		}

		public void setAllowResponseInBrowserHistory(boolean value)
		{
		}

		public VaryByParams getVaryByParams() { return new VaryByParams(); }

	}

	/** The parameters the server's output cache keeps apart (no header). */
	public class VaryByParams
	{
		public void set(String name, boolean value)
		{
		}

	}
}
