package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ChartComponent;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.PathUtil;
import com.belnevo.sfxnet.internal.WebContext;

/**
 * Writes the object tag of a client control and its parameters: the session and authentication
 * cookies, the chart data (embedded as base64 or as the path it is served from) and the licence.
 * The formats that render the chart as a client control extend it.
 */
public class ObjectTagBuilder extends com.belnevo.sfxnet.System.Object
{
	private static final String AUTH_COOKIE_NAME = ".ASPXAUTH";

	private ChartComponent context = null;

	public String getClassType()
	{
		return "ActiveX";
	}

	/**
	 * The identity of a client assembly file: "#Version=a,b,c,d" (versionOnly) or "name,
	 * Version=a.b.c.d, Culture=neutral". The client assemblies are .NET files whose version can't
	 * be read on this host, so the identity is the one given when the file won't load: empty for
	 * versionOnly, otherwise the assembly name.
	 */
	protected String getAssemblyIdentity(String file, boolean versionOnly)
	{
		return versionOnly ? "" : PathUtil.getFileNameWithoutExtension(file);
	}

	protected static void writeObjectStart(HtmlWriter writer, String id, String classId, String codeBase, String standby, String additionalAttributes)
	{
		writer.write("<object codetype=\"application/octet-stream\"");
		writer.writeFormat(" id=\"{0}\" classid=\"{1}\"", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(id), com.belnevo.sfxnet.System.String.box(classId) });
		if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(codeBase))
			writer.writeFormat(" codebase=\"{0}\"", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(codeBase) });

		writer.writeLineFormat(" standby=\"{0}\" {1}>", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(standby), com.belnevo.sfxnet.System.String.box(additionalAttributes) });
	}

	protected static void writeObjectEnd(HtmlWriter writer)
	{
		writer.writeLine("</object>");
	}

	protected static void writeParam(HtmlWriter writer, String name, String value)
	{
		writer.writeLineFormat("<param name=\"{0}\" value=\"{1}\"/>", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(name), com.belnevo.sfxnet.System.String.box(value) });
	}

	/**
	 * With embedded data (flag 0x80) the whole stream goes into the tag as base64 and the reference
	 * points at it ("#"); otherwise the tag names the URL the data is served from. The licence text
	 * (the reference's query) follows when there is one.
	 */
	protected void writeData(DataStream dataStream, HtmlWriter writer, ContentReference info)
	{
		writeCookies(writer);

		if ((info.flags & 0x80) != 0)
		{
			dataStream.setPosition(0);
			byte[] data;
			try
			{
				data = DataStream.readAll(dataStream);
			}
			catch (java.io.IOException e)
			{
				throw new com.belnevo.sfxnet.internal.IOExceptionWrapper(e);
			}
			String mimeData = java.util.Base64.getEncoder().encodeToString(data);
			info.path = mimeData;
			info.baseUrl = "#";
			writeParam(writer, "EmbeddedData", mimeData);
		}
		else
		{
			writeParam(writer, "DataPath", info.getContentUrl());
		}

		if (info.query != null)
		{
			writeParam(writer, "License", info.query);
		}
	}

	// passes the session and authentication cookies to the control
	private void writeCookies(HtmlWriter writer)
	{
		WebContext current = WebContext.getCurrent();
		if (current == null || current.getRequest() == null)
			return;
		javax.servlet.http.HttpServletRequest request = current.getRequest().servletRequest;
		String sessionCookieName = request.getServletContext() == null || request.getServletContext().getSessionCookieConfig().getName() == null
				? "JSESSIONID" : request.getServletContext().getSessionCookieConfig().getName();

		StringBuilder mimer = new StringBuilder();
		String sessionValue = current.getRequest().getCookies().get(sessionCookieName);
		if (sessionValue != null)
			mimer.append(com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0}={1};", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(sessionCookieName), com.belnevo.sfxnet.System.String.box(sessionValue) }));

		String authValue = current.getRequest().getCookies().get(AUTH_COOKIE_NAME);
		if (authValue != null)
			mimer.append(com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0}={1}", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(AUTH_COOKIE_NAME), com.belnevo.sfxnet.System.String.box(authValue) }));

		if (mimer.length() > 0)
		{
			String mimeCookies = java.util.Base64.getEncoder().encodeToString(mimer.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
			writeParam(writer, "Cookies", mimeCookies);
		}
	}

	/** Nothing is kept: the control reads its state from the tag's parameters. */
	public void saveChartState()
	{
	}

	/** The control draws itself on the client: no canvas is made on the server. */
	public Canvas createObject(HtmlWriter writer, ContentReference info)
	{
		return null;
	}

	public void setContext(ChartComponent ctx)
	{
		this.context = ctx;
	}

	@Override
	public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object in)
	{
		super.assign((ObjectTagBuilder) in);
		this.context = ((ObjectTagBuilder) in).context;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
