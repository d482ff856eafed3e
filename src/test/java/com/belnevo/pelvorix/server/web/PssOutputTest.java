/*
 * Checks that a chart page puts its image on the image service when the PssOutput settings are on.
 * It starts the service two ways: an HTTP server that serves stored images, and a TCP socket that
 * a daemon thread serves. It then gives ServerConfig a config naming both addresses, calls
 * initService, and clears the handler's static serviceDown flag. Next it renders ChartPageTest's
 * page in an embedded Jetty server. The img src must lie under the HTTP root, and fetching it must
 * give the image. The finally block stops all three servers and resets ServerConfig to null, so
 * later tests in the JVM don't inherit these settings.
 */
package com.belnevo.pelvorix.server.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.pelvorix.server.internal.AttributeLookup;
import com.belnevo.pelvorix.server.internal.PssOutputHandler;
import com.belnevo.pelvorix.server.internal.ServerConfig;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.stubs.pss.PssService;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.jupiter.api.Test;

/** The PssOutput settings point the chart at the image service stand-in: it stores the page's image and serves it. */
class PssOutputTest
{
	@Test
	void pageImageIsStoredInAndServedByTheImageService() throws Exception
	{
		PssService pss = new PssService(Files.createTempDirectory("pss"));
		// Port 0 lets the system pick a free port; the real port is read back from getAddress when
		// building the root URL.
		HttpServer images = pss.startHttp(new InetSocketAddress("localhost", 0), "/pelvorix70/pss");
		ServerSocket service = new ServerSocket(0, 50, InetAddress.getByName("localhost"));
		Thread serving = new Thread(() -> {
			// Closing the socket in the finally block makes a blocked accept throw, so an
			// IOException here just ends the thread.
			try { pss.serve(service); } catch (java.io.IOException closed) { }
		});
		// A daemon thread cannot keep the JVM alive if serve is still blocked when the test ends.
		serving.setDaemon(true);
		serving.start();
		String root = "http://localhost:" + images.getAddress().getPort();
		// ServiceURL uses the tcp scheme with the socket's chosen port, and RootURL is the HTTP
		// server's root, which the image src is checked against below.
		String config = "<PelvoRix.WebForms><PssOutput/><ServiceURL>tcp://localhost:" + service.getLocalPort()
				+ "/PssService</ServiceURL><RootURL>" + root + "</RootURL></PelvoRix.WebForms>";
		// what the server configuration does with the application's config file at first use
		ServerConfig.initialize(new AttributeLookup(new MemoryStream(config.getBytes(StandardCharsets.UTF_8)), null, CultureInfo.getInvariantCulture()), null);
		PssOutputHandler.initService();
		// an earlier test in this JVM may have found no service at the default URL: that failure keeps PSS off for minutes
		java.lang.reflect.Field down = PssOutputHandler.class.getDeclaredField("serviceDown");
		down.setAccessible(true);
		// The field is static, so set is given a null target.
		down.set(null, false);
		Server server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("localhost");
		server.addConnector(connector);
		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
		context.addServlet(ChartPageTest.ChartPage.class, "/chart");
		server.setHandler(context);
		// The connector has no port set, so Jetty picks one, and getLocalPort reports it once the
		// server has started.
		server.start();
		try
		{
			String page = new String(new URL("http://localhost:" + connector.getLocalPort() + "/chart").openStream().readAllBytes(), StandardCharsets.UTF_8);
			Matcher src = Pattern.compile("<img id=\"Chart1\" src=\"([^\"]+)\"").matcher(page);
			assertTrue(src.find(), page);
			assertTrue(src.group(1).startsWith(root + "/pelvorix70/pss/ChartFX.aspx?id=PSS"), src.group(1));
			// The src is HTML, so its &amp; must become & before the URL is fetched; ImageIO.read
			// gives null for bytes it cannot decode, so reading a height proves real image data
			// came back.
			assertEquals(250, ImageIO.read(new URL(src.group(1).replace("&amp;", "&"))).getHeight());
		}
		finally
		{
			server.stop();
			images.stop(0);
			service.close();
			ServerConfig.initialize(null, null);
		}
	}
}
