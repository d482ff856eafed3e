/*
 * Renders a one-series chart from BarPage and reads its image map back through embedded Jetty.
 * Query parameters pick the gallery, a series link, click listening and tooltips, and the tests
 * parse the returned <area> tags with regular expressions. The click test makes two requests: a
 * GET for the page, its session cookie and its view state, then a POST of the callback form to
 * /bars. That POST passes through ChartCallbackFilter and fires the listener, which writes into
 * the shared clicks list.
 */
package com.belnevo.pelvorix.server.web;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belnevo.pelvorix.server.ChartServer;
import com.belnevo.pelvorix.server.Gallery;
import com.belnevo.pelvorix.server.ImageToolTipStyle;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The page's image map: an area for each point the chart draws (bar, slice) with its tooltip, the series link, the click callback. */
class ImageMapTest
{
	private static Server server;
	private static String base;

	/**
	 * Written by the listener on Jetty's request thread and read by the test thread, hence the
	 * concurrent list; the click test clears it before sending its POST.
	 */
	static final List<String> clicks = new java.util.concurrent.CopyOnWriteArrayList<String>();

	/** Three bars 5, 10, 15 (?pie: slices); ?tips=none turns the tooltips off; ?link=URL gives all series a link; ?click listens to clicks. */
	public static class BarPage extends HttpServlet
	{
		@Override
		protected void doGet(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException
		{
			ChartServer chart = new ChartServer(getServletContext(), request, response);
			chart.setID("Chart1");
			chart.setGallery(request.getParameter("pie") != null ? Gallery.PIE : Gallery.BAR);
			chart.getData().setSeries(1);
			chart.getData().setPoints(3);
			for (int point = 0; point < 3; point++)
				chart.getData().set(0, point, 5 * (point + 1));
			if (request.getParameter("link") != null)
				chart.getAllSeries().getLink().setUrl(request.getParameter("link"));
			if (request.getParameter("click") != null)
			{
				// With callbacks on, each area's href becomes the SFX_Callback script whose key
				// the click test extracts.
				chart.setUseCallbacksForEvents(true);
				chart.addClickListener(e -> clicks.add(e.getSeries() + "," + e.getPoint() + "," + e.getHitType()));
			}
			if (request.getParameter("tips") != null)
				chart.getImageSettings().setToolTips(ImageToolTipStyle.NONE);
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
		// the image files go to the application's temp folder
		context.setResourceBase(ChartPageTest.webRoot().toString());
		context.addServlet(BarPage.class, "/bars");
		// The callback POST goes to /bars itself, so the filter sits on that path for plain
		// requests.
		context.addFilter(com.belnevo.pelvorix.server.servlets.ChartCallbackFilter.class, "/bars", java.util.EnumSet.of(javax.servlet.DispatcherType.REQUEST));
		context.addServlet(com.belnevo.pelvorix.server.servlets.ChartCallbackServlet.class, "/ChartCallbackServlet");
		server.setHandler(context);
		server.start();
		base = "http://localhost:" + connector.getLocalPort() + "/bars";
	}

	@AfterAll
	static void stop() throws Exception
	{
		server.stop();
	}

	private static String page(String query) throws Exception
	{
		return new String(new URL(base + query).openStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	private static List<String[]> pointAreas(String query) throws Exception
	{
		String page = page(query);
		// Groups 1 to 4 are the rectangle's x1, y1, x2, y2; group 5 is the optional href attribute
		// and is null when absent; group 6 is the title.
		Matcher m = Pattern.compile("<area shape=\"rect\" coords=\"(\\d+),(\\d+),(\\d+),(\\d+)\"( href=\"[^\"]*\")? title=\"([^\"]*)\"").matcher(page);
		List<String[]> areas = new ArrayList<String[]>();
		while (m.find())
			areas.add(new String[] { m.group(2), m.group(4), m.group(5), m.group(6) });
		return areas;
	}

	@Test
	void eachBarHasAnAreaWithItsValueAsTooltip() throws Exception
	{
		List<String[]> areas = pointAreas("");
		assertEquals(3, areas.size());
		// drawn from the last point: the titles are the values; every bar stands on the axis, the taller one starts higher
		assertEquals("15 10 5", areas.get(0)[3] + " " + areas.get(1)[3] + " " + areas.get(2)[3]);
		// Bars 15 and 5 share a bottom edge, which is the axis.
		assertEquals(areas.get(0)[1], areas.get(2)[1]);
		// A smaller top y is higher on the image, so the 15 bar's top lies above the 10 bar's.
		assertEquals(true, Integer.parseInt(areas.get(0)[0]) < Integer.parseInt(areas.get(1)[0]));
	}

	@Test
	void eachPieSliceIsItsOwnPoint() throws Exception
	{
		// Sorted numerically afterwards because the order in which slices are written is not
		// asserted.
		Matcher m = Pattern.compile("<area shape=\"poly\" coords=\"[0-9,]+\"\\s+title=\"(\\d+) out of 30").matcher(page("?pie"));
		List<String> values = new ArrayList<String>();
		while (m.find())
			values.add(m.group(1));
		assertEquals(List.of("5", "10", "15"), values.stream().sorted(java.util.Comparator.comparingInt(Integer::parseInt)).toList());
	}

	@Test
	void seriesLinkIsTheAreasHref() throws Exception
	{
		List<String[]> areas = pointAreas("?link=detail.jsp");
		assertEquals(3, areas.size());
		assertEquals(" href=\"detail.jsp\"", areas.get(1)[2]);
	}

	@Test
	void seriesLinkEndingInPercentIsTheAreasHref() throws Exception
	{
		// a link ending in '%' (no character after it) once threw StringIndexOutOfBounds when set
		List<String[]> areas = pointAreas("?link=page%25");
		assertEquals(3, areas.size());
		assertEquals(" href=\"page%\"", areas.get(1)[2]);
	}

	@Test
	void clickOnABarsAreaReachesTheClickListener() throws Exception
	{
		java.net.HttpURLConnection first = (java.net.HttpURLConnection) new URL(base + "?click").openConnection();
		String page = new String(first.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// the area of the middle bar calls back with the point's key
		Matcher area = Pattern.compile("href=\"javascript:SFX_Callback\\(&#39;Chart1&#39;,&#39;(C:[^&]+)&#39;\\)\" title=\"10\"").matcher(page);
		Matcher state = Pattern.compile("id=\"__Chart1_VIEWSTATE\" value=\"([^\"]+)\"").matcher(page);
		assertEquals(true, area.find() && state.find(), page);
		java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL(base + "?click").openConnection();
		// Only the name=value part before the first ';' of Set-Cookie is sent, so the POST joins
		// the first request's session.
		c.setRequestProperty("Cookie", first.getHeaderField("Set-Cookie").split(";")[0]);
		c.setDoOutput(true);
		c.getOutputStream().write(("__CALLBACKID=Chart1&__Chart1_VIEWSTATE=" + state.group(1) + "&__CALLBACKPARAM=" + area.group(1) + "&CHART_CALLBACK_FLAG=TRUE").getBytes(StandardCharsets.UTF_8));
		// HttpURLConnection sends the buffered body at getResponseCode, so clearing here leaves
		// only this POST's click in the list.
		clicks.clear();
		assertEquals(200, c.getResponseCode());
		// Series 0, point 1 is the middle bar with value 10, the one whose area was matched.
		assertEquals(List.of("0,1,POINT"), clicks);
	}

	@Test
	void withoutTooltipsOrLinkNoPointAreaIsWritten() throws Exception
	{
		// only the chart's own command area is left
		assertEquals(1, page("?tips=none").split("<area ").length - 1);
	}
}
