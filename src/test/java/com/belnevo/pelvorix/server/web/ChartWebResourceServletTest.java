/*
 * Starts one embedded Jetty server for the whole class, with the resource servlet under the /app
 * context, then fetches classpath resources through it and checks the type and content of each
 * answer. Every request URL is the servlet's path followed by a query made of the anchor class
 * name, an asterisk and the resource name. get requires HTTP 200 before a test reads the body.
 */
package com.belnevo.pelvorix.server.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.pelvorix.server.servlets.ChartWebResourceServlet;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The page's scripts, styles, font dialog and images served from the classpath by Jetty. */
class ChartWebResourceServletTest
{
	/**
	 * The anchor's full class name leads every query, and the font dialog test expects the same
	 * prefix to be written back into the page's links.
	 */
	private static final String ANCHOR = "com.belnevo.pelvorix.server.internal.Dhtml.Dummy";
	private static Server server;
	private static String base;

	@BeforeAll
	static void start() throws Exception
	{
		server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("localhost");
		// Port 0 lets the system pick a free port, so base reads the real one from getLocalPort
		// after start.
		connector.setPort(0);
		server.addConnector(connector);
		ServletContextHandler context = new ServletContextHandler();
		context.setContextPath("/app");
		context.addServlet(ChartWebResourceServlet.class, "/ChartWebResourceServlet");
		server.setHandler(context);
		server.start();
		base = "http://localhost:" + connector.getLocalPort() + "/app/ChartWebResourceServlet?" + ANCHOR + "*";
	}

	@AfterAll
	static void stop() throws Exception
	{
		server.stop();
	}

	private static HttpURLConnection get(String resource) throws Exception
	{
		HttpURLConnection c = (HttpURLConnection) new URL(base + resource).openConnection();
		// Because the status is checked here, a missing resource fails at the request instead of
		// showing up as an empty body.
		assertEquals(200, c.getResponseCode());
		return c;
	}

	private static byte[] body(HttpURLConnection c) throws Exception
	{
		try (InputStream in = c.getInputStream())
		{
			return in.readAllBytes();
		}
	}

	@Test
	void servesStyleSheetWithItsType() throws Exception
	{
		HttpURLConnection c = get("scripts.chartfxstyles.css");
		assertTrue(c.getContentType().startsWith("text/css"));
		assertTrue(new String(body(c), StandardCharsets.UTF_8).contains(".SFXMenuDiv"));
	}

	@Test
	void fontDialogGetsTheApplicationPath() throws Exception
	{
		String htm = new String(body(get("scripts.FontDialog.htm")), StandardCharsets.UTF_8);
		// The #APPNAME# placeholder must come back replaced by the context path, which gives an
		// absolute style sheet link through this same servlet.
		assertTrue(htm.contains("href=\"/app/ChartWebResourceServlet?" + ANCHOR + "*scripts.chartfxstyles.css\""));
		assertTrue(!htm.contains("#APPNAME#"));
	}

	@Test
	void spacerGifIsServedAsPng() throws Exception
	{
		HttpURLConnection c = get("img.spacer.gif");
		// A resource named .gif comes back as image/png, and ImageIO must decode it to an image
		// one pixel wide.
		assertEquals("image/png", c.getContentType());
		BufferedImage image = ImageIO.read(new ByteArrayInputStream(body(c)));
		assertEquals(1, image.getWidth());
	}

	@Test
	void servesNoFileBesideTheAnchorThatIsNoWebResource() throws Exception
	{
		// The class file is still answered with 200, but with an empty body.
		assertEquals(0, body(get("Dummy.class")).length);
	}
}
