/*
 * Runs an embedded Jetty server on localhost with a servlet that renders a ChartServer page, the
 * callback filter and servlets, a web resource servlet, and a default servlet serving a temp web
 * root, then requests pages over HTTP. The server and base URL are static, set once in start and
 * shared by all tests, and personalized gathers what the page's listener receives across requests.
 * Callback tests first get the page for its view state and session cookie, then post the callback
 * fields back to /chart. The filter answers with a pipe-separated reply whose fourth item names a
 * stored chart state under /pelvorix70/temp.
 */
package com.belnevo.pelvorix.server.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.pelvorix.server.ChartServer;
import com.belnevo.pelvorix.server.servlets.ChartCallbackFilter;
import com.belnevo.pelvorix.server.servlets.ChartCallbackServlet;
import com.belnevo.pelvorix.server.servlets.ChartWebResourceServlet;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.servlet.DispatcherType;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.DefaultServlet;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A chart a servlet renders into a page in Jetty: the page, its image, its scripts, a callback. */
class ChartPageTest
{
	private static Server server;
	private static String base;
	/**
	 * Written on Jetty's request threads and read by the test thread, hence a concurrent list.
	 */
	static final List<String> personalized = new CopyOnWriteArrayList<String>();

	/** The application's page: renderControl, or renderToStream with ?stream. */
	public static class ChartPage extends HttpServlet
	{
		@Override
		protected void doGet(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException
		{
			// A new ChartServer for each request, bound to that request's context, request and
			// response.
			ChartServer chart = new ChartServer(getServletContext(), request, response);
			// The ID "Chart1" appears in the names the tests match: Chart1Map, __Chart1_VIEWSTATE
			// and _Chart1_pers.
			chart.setID("Chart1");
			// Each event is recorded as action:Base64 of its stream, so a test can compare it with
			// the cookie it sent.
			chart.addPersonalizedListener(e -> personalized.add(e.getAction() + ":" + read(e.getStream())));
			// With ?stream the response is the image alone, with no HTML around it.
			if (request.getParameter("stream") != null)
			{
				chart.renderToStream();
				return;
			}
			response.getWriter().println("<html><body>");
			chart.renderControl();
			response.getWriter().println("</body></html>");
		}
	}

	private static String read(InputStream in)
	{
		try
		{
			// A null stream gives an empty string; otherwise the whole stream is read and
			// Base64-encoded.
			return in == null ? "" : Base64.getEncoder().encodeToString(in.readAllBytes());
		}
		catch (java.io.IOException e)
		{
			// Rethrown unchecked because the listener lambda cannot throw IOException.
			throw new java.io.UncheckedIOException(e);
		}
	}

	private static Path webRoot;

	/** The application folder of the test pages: the chart keeps the first one it is given for the JVM's life. */
	static synchronized Path webRoot() throws java.io.IOException
	{
		if (webRoot == null)
			webRoot = Files.createDirectories(Files.createTempDirectory("webroot").resolve("pelvorix70/temp")).getParent().getParent();
		return webRoot;
	}

	@BeforeAll
	static void start() throws Exception
	{
		Path root = webRoot();
		server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("localhost");
		server.addConnector(connector);
		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
		// The resource base lets DefaultServlet serve the files written under pelvorix70/temp.
		context.setResourceBase(root.toString());
		context.addServlet(ChartPage.class, "/chart");
		// The filter sees plain requests to /chart, so a callback post is answered there before
		// ChartPage renders a page.
		context.addFilter(ChartCallbackFilter.class, "/chart", EnumSet.of(DispatcherType.REQUEST));
		context.addServlet(ChartCallbackServlet.class, "/ChartCallbackServlet");
		context.addServlet(ChartWebResourceServlet.class, "/ChartWebResourceServlet");
		context.addServlet(DefaultServlet.class, "/");
		server.setHandler(context);
		server.start();
		// The port is read after start, once the connector is bound.
		base = "http://localhost:" + connector.getLocalPort();
	}

	@AfterAll
	static void stop() throws Exception
	{
		server.stop();
	}

	private static HttpURLConnection open(String path) throws Exception
	{
		return (HttpURLConnection) new URL(base + path).openConnection();
	}

	private static String text(HttpURLConnection c) throws Exception
	{
		// Every text read requires status 200 first.
		assertEquals(200, c.getResponseCode());
		try (InputStream in = c.getInputStream())
		{
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	void pageLinksTheImageTheFileHandlerWrote() throws Exception
	{
		String page = text(open("/chart"));
		// The image map name is built from the chart's ID.
		assertTrue(page.contains("usemap=\"#Chart1Map\""));
		// temp file names: CFT, MMdd_hhmmss, milliseconds (3 hex digits), a random byte (2 hex digits)
		Matcher src = Pattern.compile("<img id=\"Chart1\" src=\"(/pelvorix70/temp/CFT\\d{4}_\\d{6}[0-9A-F]{5}\\.png)\"").matcher(page);
		assertTrue(src.find(), page);
		// Fetched through DefaultServlet from the web root.
		assertEquals(250, ImageIO.read(open(src.group(1)).getInputStream()).getHeight());
	}

	@Test
	void streamedChartCarriesItsContentType() throws Exception
	{
		HttpURLConnection c = open("/chart?stream=1");
		assertEquals("image/png", c.getContentType());
		// The streamed image has the same width as the image a callback answer names.
		assertEquals(375, ImageIO.read(c.getInputStream()).getWidth());
	}

	@Test
	void scriptsThePageAsksForAreServed() throws Exception
	{
		// Each script the page references is fetched and must have a body, and there must be
		// exactly three of them.
		Matcher m = Pattern.compile("<script src=\"([^\"]+)\"").matcher(text(open("/chart")));
		int scripts = 0;
		for (; m.find(); scripts++)
			assertTrue(text(open(m.group(1))).length() > 0, m.group(1));
		assertEquals(3, scripts);
	}

	/** Renders the page, then posts a callback through the filter with the page's state and the session cookie. */
	private static String callback(String param, String cookies) throws Exception
	{
		HttpURLConnection first = open("/chart");
		Matcher state = Pattern.compile("id=\"__Chart1_VIEWSTATE\" value=\"([^\"]+)\"").matcher(text(first));
		assertTrue(state.find());
		HttpURLConnection c = open("/chart");
		// Keeps only the name=value part of the first response's session cookie; extra cookies
		// arrive with their leading "; ".
		c.setRequestProperty("Cookie", first.getHeaderField("Set-Cookie").split(";")[0] + cookies);
		c.setDoOutput(true);
		c.getOutputStream().write(("__CALLBACKID=Chart1&__Chart1_VIEWSTATE=" + state.group(1) + "&__CALLBACKPARAM=" + param + "&CHART_CALLBACK_FLAG=TRUE").getBytes(StandardCharsets.UTF_8));
		String answer = text(c);
		// The charset parameter is dropped before comparing the content type.
		assertEquals("text/xml", c.getContentType().split(";")[0]);
		return answer;
	}

	@Test
	void callbackRebuildsTheChartAndAppliesTheCommand() throws Exception
	{
		// gallery list entry 0 (Line): the answer names the chart, its format, its new state and image
		String[] answer = callback("A:29481,0", "").split("\\|");
		assertEquals("0", answer[0]);
		assertEquals("#Chart1", answer[1]);
		// The fourth item is the stored chart state and the fifth is the new image's path.
		assertTrue(answer[3].matches("CFV[^|]+\\.chs"), answer[3]);
		assertEquals(375, ImageIO.read(open(answer[4]).getInputStream()).getWidth());
	}

	@Test
	void fontDialogChangeIsAppliedByTheCallback() throws Exception
	{
		String page = text(open("/chart"));
		// The page puts the dialog URL in a script variable, which is then fetched and must define
		// SFX_SendFont.
		Matcher dialog = Pattern.compile("SFX_fontDialog='([^']+)'").matcher(page);
		assertTrue(dialog.find() && page.contains("SFX_ShowFontDialog('29465')"));
		assertTrue(text(open(dialog.group(1))).contains("SFX_SendFont("));
		// what the dialog's OK sends through the page's SFX_SendFont: a bold 20-point font for the chart;
		// the chart state the answer names holds it, the state of a callback with no font (fewer than five items) doesn't
		assertTrue(state(callback("A:*FDialog,20,true,false,false", "")).contains("Dialog"));
		assertFalse(state(callback("A:*FDialog,20", "")).contains("Dialog"));
	}

	private static String state(String answer) throws Exception
	{
		// ISO-8859-1 maps each byte to one char, so contains works on the binary state file.
		return new String(open("/pelvorix70/temp/" + answer.split("\\|")[3]).getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1);
	}

	@Test
	void personalizeCallbackReadsTheCookie() throws Exception
	{
		// personalized settings as the chart writes them: a line chart
		com.belnevo.pelvorix.server.Chart settings = new com.belnevo.pelvorix.server.Chart();
		settings.setGallery(com.belnevo.pelvorix.server.Gallery.LINES);
		java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
		// Exported as a binary template and sent Base64-encoded as the _Chart1_pers cookie.
		settings.exportChart(com.belnevo.pelvorix.server.FileFormat.BINARY_TEMPLATE, bytes);
		String cookie = Base64.getEncoder().encodeToString(bytes.toByteArray());
		// The list is static and shared by all tests, so it is emptied before this callback.
		personalized.clear();
		callback("P:S", "; _Chart1_pers=" + cookie);
		// the listener the page left in the session gets the settings stored in the cookie
		assertEquals(List.of("SAVE:" + cookie), personalized);
	}

	@Test
	void toolbarSettingsStayThroughTheNextCallbacks() throws Exception
	{
		// each callback brings back the state the last answer named, as the page does: point labels on (29466), the
		// Y axis grid off (29523), then pane 0 (29504): the last state still holds both settings
		HttpURLConnection first = open("/chart");
		Matcher state = Pattern.compile("id=\"__Chart1_VIEWSTATE\" value=\"([^\"]+)\"").matcher(text(first));
		assertTrue(state.find());
		String key = state.group(1);
		for (String command : new String[] { "A:29466", "A:29523", "A:29504,0" })
		{
			HttpURLConnection c = open("/chart");
			c.setRequestProperty("Cookie", first.getHeaderField("Set-Cookie").split(";")[0]);
			c.setDoOutput(true);
			c.getOutputStream().write(("__CALLBACKID=Chart1&__Chart1_VIEWSTATE=" + key + "&__CALLBACKPARAM=" + command + "&CHART_CALLBACK_FLAG=TRUE").getBytes(StandardCharsets.UTF_8));
			// The next callback starts from the state this answer names, as the page would.
			key = text(c).split("\\|")[3];
		}
		com.belnevo.pelvorix.server.Chart chart = new com.belnevo.pelvorix.server.Chart();
		// The last stored state is imported as a binary chart to check both settings.
		chart.importChart(com.belnevo.pelvorix.server.FileFormat.BINARY, open("/pelvorix70/temp/" + key).getInputStream());
		assertTrue(chart.getAllSeries().getPointLabels().isVisible());
		assertFalse(chart.getAxisY().getGrids().getMajor().isVisible());
	}

	@Test
	void callbackWithoutItsIdIsLeftUnanswered() throws Exception
	{
		// A request straight to the callback servlet without __CALLBACKID gets status 200 with an
		// empty body.
		assertEquals("", text(open("/ChartCallbackServlet?__CALLBACKPARAM=A:29482")));
	}

	/** Chart text with an apostrophe, written through the cached script of document.write calls, stays inside its string. */
	@Test
	void cachedScriptKeepsTheChartTextInsideItsString() throws Exception
	{
		com.belnevo.sfxnet.internal.MemoryStreamAdapter script = new com.belnevo.sfxnet.internal.MemoryStreamAdapter();
		// Proxies stand in for the chart's collaborators. The codec hands out the script buffer
		// from openCacheStream, the context returns the codec from getStyle, and every other call
		// returns null.
		com.belnevo.pelvorix.server.internal.TextCodec codec = proxy(com.belnevo.pelvorix.server.internal.TextCodec.class, (m, a) -> m.getName().equals("openCacheStream") ? script : null);
		com.belnevo.pelvorix.server.internal.OutputFileInfo options = new com.belnevo.pelvorix.server.internal.OutputFileInfo();
		options.grid = proxy(com.belnevo.pelvorix.server.internal.ChartContext2.class, (m, a) -> m.getName().equals("getStyle") ? codec : null);
		options.subtitle = new com.belnevo.sfxnet.System.String("1");
		com.belnevo.pelvorix.server.internal.ObjectSerializer chart = proxy(com.belnevo.pelvorix.server.internal.ObjectSerializer.class, (m, a) -> {
			// The serializer's readFrom logs text containing an apostrophe on the MessageSink it
			// receives as its second argument.
			if (m.getName().equals("readFrom"))
				((com.belnevo.pelvorix.server.internal.MessageSink) a[1]).logWarning(new com.belnevo.sfxnet.System.String("<b>Year's sales</b>"));
			return null;
		});
		com.belnevo.pelvorix.server.internal.MessageSink page = proxy(com.belnevo.pelvorix.server.internal.MessageSink.class, (m, a) -> null);
		com.belnevo.pelvorix.server.internal.ScriptWriter writer = new com.belnevo.pelvorix.server.internal.ScriptWriter(chart);
		// readFrom runs before writeTo, so the logged text is already there to be written into the
		// script.
		writer.readFrom(null, page, options);
		writer.writeTo(null, page, options);
		// The buffer holds wrapped Byte values, which are copied into a byte array to decode.
		com.belnevo.sfxnet.System.Byte[] written = script.toArray();
		byte[] bytes = new byte[written.length];
		for (int i = 0; i < bytes.length; i++)
			bytes[i] = (byte) written[i].mValue;
		String text = new String(bytes, StandardCharsets.UTF_8);
		// The apostrophe is escaped with a backslash, so the text stays inside the single-quoted
		// string.
		assertTrue(text.contains("document.write('<b>Year\\'s sales</b>');"), text);
	}

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, java.util.function.BiFunction<java.lang.reflect.Method, Object[], Object> answer)
	{
		// Every call on the proxy goes to answer with the method and its arguments; the proxy
		// instance itself is not passed on.
		return (T) java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, m, a) -> answer.apply(m, a));
	}
}
