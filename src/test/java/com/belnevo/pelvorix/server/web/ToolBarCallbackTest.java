package com.belnevo.pelvorix.server.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.pelvorix.server.ChartServer;
import com.belnevo.pelvorix.server.Command;
import com.belnevo.pelvorix.server.ToolBarItem;
import com.belnevo.pelvorix.server.servlets.ChartCallbackFilter;
import com.belnevo.pelvorix.server.servlets.ChartCallbackServlet;

import java.awt.image.BufferedImage;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.servlet.http.*;

import org.eclipse.jetty.server.*;
import org.eclipse.jetty.servlet.*;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The toolbar in a page: drawn in the image, its buttons map areas, their commands sent by callback. */
class ToolBarCallbackTest
{
	private static Server server;
	private static String base;
	static final List<String> userCommands = new CopyOnWriteArrayList<String>();

	/** A bar chart with its toolbar shown and a user command (id 1) as its first button. */
	public static class ToolBarPage extends HttpServlet
	{
		@Override
		protected void doGet(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException
		{
			ChartServer chart = new ChartServer(getServletContext(), request, response);
			chart.setID("Chart1");
			chart.getToolBar().setVisible(true);
			chart.getCommands().add(new Command(1));
			chart.getToolBar().insert(0, new ToolBarItem(1));
			if (request.getParameter("append") != null)
			{
				chart.getCommands().add(new Command(2));
				chart.getToolBar().insert(chart.getToolBar().getLength() + 1, new ToolBarItem(2));
			}
			chart.addUserCommandListener(e -> userCommands.add("" + e.getCommandId()));
			chart.renderControl();
		}
	}

	@BeforeAll
	static void start() throws Exception
	{
		server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("localhost");
		server.addConnector(connector);
		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
		context.setResourceBase(ChartPageTest.webRoot().toString());
		context.addServlet(ToolBarPage.class, "/toolbar");
		context.addFilter(ChartCallbackFilter.class, "/toolbar", java.util.EnumSet.of(javax.servlet.DispatcherType.REQUEST));
		context.addServlet(ChartCallbackServlet.class, "/ChartCallbackServlet");
		context.addServlet(DefaultServlet.class, "/");
		server.setHandler(context);
		server.start();
		base = "http://localhost:" + connector.getLocalPort();
	}

	@AfterAll
	static void stop() throws Exception { server.stop(); }

	private static String text(HttpURLConnection c) throws Exception
	{
		assertEquals(200, c.getResponseCode());
		return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	private static BufferedImage image(String path) throws Exception { return ImageIO.read(new URL(base + path).openStream()); }

	/** x, y, right, bottom of the map area of the command's button. */
	private static int[] area(String html, String command)
	{
		Matcher m = Pattern.compile("coords=\"(\\d+),(\\d+),(\\d+),(\\d+)\" onclick=\"[^\"]*'" + command + "'").matcher(html);
		assertTrue(m.find(), command);
		return new int[] { Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4)) };
	}

	/** Renders the page, then posts the command as the page's SFX_SendCommand does; the answer's fields. */
	private static String[] send(String command) throws Exception
	{
		HttpURLConnection first = (HttpURLConnection) new URL(base + "/toolbar").openConnection();
		String page = text(first);
		area(page, command);
		Matcher state = Pattern.compile("id=\"__Chart1_VIEWSTATE\" value=\"([^\"]+)\"").matcher(page);
		assertTrue(state.find());
		HttpURLConnection c = (HttpURLConnection) new URL(base + "/toolbar").openConnection();
		c.setRequestProperty("Cookie", first.getHeaderField("Set-Cookie").split(";")[0]);
		c.setDoOutput(true);
		c.getOutputStream().write(("__CALLBACKID=Chart1&__Chart1_VIEWSTATE=" + state.group(1) + "&__CALLBACKPARAM=A:" + command + "&CHART_CALLBACK_FLAG=TRUE").getBytes(StandardCharsets.UTF_8));
		return text(c).split("\\|");
	}

	@Test
	void toolBarIsDrawnWithItsButtonsAsMapAreas() throws Exception
	{
		String page = text((HttpURLConnection) new URL(base + "/toolbar").openConnection());
		BufferedImage image = image(page.replaceAll("(?s).*<img id=\"Chart1\" src=\"([^\"]+)\".*", "$1"));
		// the print and gallery buttons lie side by side, a separator drawn between them
		int[] print = area(page, "29443"), gallery = area(page, "29467");
		assertTrue(print[0] < print[2] && print[2] < gallery[0] && gallery[0] < gallery[2]);
		int middle = (print[1] + print[3]) / 2, background = image.getRGB(1, middle), separator = 0;
		for (int x = print[2] + 1; x < gallery[0]; x++)
			if (image.getRGB(x, middle) != background)
				separator++;
		assertTrue(separator > 0);
	}

	@Test
	void itemInsertedPastTheEndIsAppended() throws Exception
	{
		// insert at one past the end once failed (the copy read past the old items); the button now comes at the end, after the legend's
		String page = text((HttpURLConnection) new URL(base + "/toolbar?append").openConnection());
		assertTrue(area(page, "2")[0] > area(page, "29456")[2]);
	}

	@Test
	void callbackOfAPageWithAToolBarLoadsItsState() throws Exception
	{
		// the toolbar and its user command come back from the view state: the answer maps them again
		String[] answer = send("29456");
		assertEquals("0", answer[0]);
		assertTrue(String.join("|", answer).contains("SFX_SendCommand('1',false)"));
	}

	@Test
	void toolBarCommandsReachTheChartThroughTheCallback() throws Exception
	{
		// the user command's button raises the page's user-command event; the legend button hides the legend
		userCommands.clear();
		assertNotEquals(0, legendColour(image(send("1")[4])));
		assertEquals(List.of("1"), userCommands);
		assertEquals(0, legendColour(image(send("29456")[4])));
	}

	/** Pixels of the first series' colour where the legend's first marker is. */
	private static int legendColour(BufferedImage image)
	{
		int n = 0;
		for (int x = image.getWidth() - 90; x < image.getWidth(); x++)
			for (int y = 30; y < 55; y++)
				if ((image.getRGB(x, y) & 0xFFFFFF) == 0x4F81BD)
					n++;
		return n;
	}
}
