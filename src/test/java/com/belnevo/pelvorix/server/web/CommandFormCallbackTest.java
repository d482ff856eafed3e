package com.belnevo.pelvorix.server.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.pelvorix.server.internal.ChartCallbackHandler;
import com.belnevo.server.internal.ServletRegistry;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.DefaultServlet;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The version-8 command forms through the chart's callback handler (/chartfx8CallBackServlet): a form's markup, its logic applied. */
class CommandFormCallbackTest
{
	private static Server server;
	private static String base;

	@BeforeAll
	static void start() throws Exception
	{
		server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("localhost");
		server.addConnector(connector);
		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
		context.setResourceBase(ChartPageTest.webRoot().toString());
		context.addServlet(ChartPageTest.ChartPage.class, "/chart");
		context.addServlet(ServletRegistry.Servlet.class, "/chartfx8CallBackServlet");
		context.addServlet(DefaultServlet.class, "/");
		server.setHandler(context);
		server.start();
		base = "http://localhost:" + connector.getLocalPort();
		ChartCallbackHandler.register();
	}

	@AfterAll
	static void stop() throws Exception
	{
		server.stop();
	}

	/** Posts the members (name, value pairs) with the chart's id and state as the page's script does (PelvoRix.Ajax.post). */
	private static String post(String state, String... members) throws Exception
	{
		StringBuilder json = new StringBuilder("{\"id\":\"Chart1\",\"viewState\":\"" + state + "\"");
		for (int i = 0; i < members.length; i += 2)
			json.append(",\"").append(members[i]).append("\":\"").append(members[i + 1]).append('"');
		HttpURLConnection c = (HttpURLConnection) new URL(base + "/chartfx8CallBackServlet").openConnection();
		c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
		c.setDoOutput(true);
		c.getOutputStream().write(json.append('}').toString().getBytes(StandardCharsets.UTF_8));
		assertEquals(200, c.getResponseCode());
		try (InputStream in = c.getInputStream())
		{
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	void formMarkupComesBackAndItsLogicMakesTheChart3D() throws Exception
	{
		HttpURLConnection page = (HttpURLConnection) new URL(base + "/chart").openConnection();
		Matcher state = Pattern.compile("id=\"__Chart1_VIEWSTATE\" value=\"([^\"]+)\"").matcher(new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
		assertTrue(state.find());
		String form = "~/CommandForms/3DOptions/WebForms/3DOptionsForm.WebForms.ascx";
		String markup = post(state.group(1), "form", form, "target", "");
		Pattern checked3D = Pattern.compile("<input id=\"Chart1_form_m_contentPanel_m_checkBox3DEnabled\"[^>]*checked=\"checked\"");
		assertTrue(markup.contains("PelvoRix.Ajax.MenuForm.create('Chart1_form_m_contentPanel'"), markup);
		assertFalse(checked3D.matcher(markup).find());
		// the form's check box turned on: the answer names the chart and its new state, in which the form shows 3D on
		String logic = "com.belnevo.pelvorix.server.internal.Internal.UI.DropDown3DLogic";
		String[] answer = post(state.group(1), "logic", logic, "target", "", "states", "m_checkBox3DEnabled=true&m_checkBoxCluster=false&m_checkBoxRotate=false", "originator", "m_checkBox3DEnabled").split("\\|");
		assertEquals("#Chart1", answer[0]);
		assertTrue(checked3D.matcher(post(answer[2], "form", form, "target", "")).find());
		// the legend box form, its target the legend box's element key
		assertTrue(post(answer[2], "form", "~/CommandForms/LegendBox/WebForms/LegendBoxForm.WebForms.ascx", "target", "D,30").contains("m_checkShowLegendBox\" type=\"checkbox\""));
	}

	@Test
	void scaleFormsMaximumReachesTheDrawnAxis() throws Exception
	{
		Matcher state = Pattern.compile("id=\"__Chart1_VIEWSTATE\" value=\"([^\"]+)\"").matcher(new String(new URL(base + "/chart").openConnection().getInputStream().readAllBytes(), StandardCharsets.UTF_8));
		assertTrue(state.find());
		// the Y axis's main scale (its hot-spot key) fixed at 0..1000
		String[] answer = post(state.group(1), "logic", "com.belnevo.pelvorix.server.internal.Internal.UI.AxisScalePanelLogic", "target", "c,False,0,0,0", "states", "m_autoScaleRadio=false&m_minFixedText=0&m_maxFixedText=1000&m_stepAutoRadio=true&m_majorFixedText=0&m_minorFixedText=0&m_displayUnitDropdown=1", "originator", "m_maxFixedText").split("\\|");
		// the chart rebuilt from the answer's state, as the callback handler rebuilds it, draws its Y axis up to 1000
		com.belnevo.pelvorix.server.internal.Chart chart = new com.belnevo.pelvorix.server.internal.Chart(null);
		chart.setID("Chart1");
		chart.loadViewState(com.belnevo.sfxnet.System.String.wrap(answer[2]));
		assertEquals(1000.0, chart.getAxisY().getMax());
		// the form opened on the new state reads the maximum back from the axis
		assertTrue(post(answer[2], "form", "~/CommandForms/Axis/WebForms/AxisScale.WebForms.ascx", "target", "c,False,0,0,0").contains("value=\"1000\" id=\"Chart1_form_m_container_panel1_m_maxFixedText\""));
	}

	@Test
	void axisFormatAndLogScaleLastIntoTheNextCallback() throws Exception
	{
		Matcher state = Pattern.compile("id=\"__Chart1_VIEWSTATE\" value=\"([^\"]+)\"").matcher(new String(new URL(base + "/chart").openConnection().getInputStream().readAllBytes(), StandardCharsets.UTF_8));
		assertTrue(state.find());
		// the Y axis's labels as Currency, then (on the answer's state) its scale logarithmic
		String[] answer = post(state.group(1), "logic", "com.belnevo.pelvorix.server.internal.Internal.UI.AxisFormatPanelLogic", "target", "c,False,0,0,0", "states", "m_formatDropDown=Currency", "originator", "m_formatDropDown").split("\\|");
		answer = post(answer[2], "logic", "com.belnevo.pelvorix.server.internal.Internal.UI.AxisScalePanelLogic", "target", "c,False,0,0,0", "states", "m_autoScaleRadio=true&m_minFixedText=0&m_maxFixedText=0&m_stepAutoRadio=true&m_majorFixedText=0&m_minorFixedText=0&m_displayUnitDropdown=1&m_useLogCheck=true", "originator", "m_useLogCheck").split("\\|");
		// the chart rebuilt from the last answer's state, as the next callback rebuilds it
		com.belnevo.pelvorix.server.internal.Chart chart = new com.belnevo.pelvorix.server.internal.Chart(null);
		chart.setID("Chart1");
		chart.loadViewState(com.belnevo.sfxnet.System.String.wrap(answer[2]));
		assertEquals("C0", chart.getAxisY().getLabelsFormat().getFormatString());
		assertEquals(10.0, chart.getAxisY().getLogBase());
	}

	@Test
	void gridLinesAndSectionSeriesSetByTheFormsStay() throws Exception
	{
		Matcher state = Pattern.compile("id=\"__Chart1_VIEWSTATE\" value=\"([^\"]+)\"").matcher(new String(new URL(base + "/chart").openConnection().getInputStream().readAllBytes(), StandardCharsets.UTF_8));
		assertTrue(state.find());
		// the Y axis's grids interlaced with major and minor lines (preset 5), then on each answer's state a red major line
		// and the labels as Currency: the last state keeps the lines; the X axis's interlace colour, never set, its default
		String logic = "com.belnevo.pelvorix.server.internal.Internal.UI.AxisGridlinesPanelLogic";
		String[] answer = post(state.group(1), "logic", logic, "target", "c,False,0,0,0", "states", "m_presetsScrollPanel=5", "originator", "m_presetsScrollPanel").split("\\|");
		answer = post(answer[2], "logic", logic, "target", "c,False,0,0,0", "states", "m_presetsScrollPanel=5&m_interlacedColorPicker=00FF00FF&m_majorColorPicker=FF0000FF&m_minorColorPicker=0000FFFF&m_majorLineStyleDropdown=1&m_minorLineStyleDropdown=2&m_majorLineWidthDropdown=2&m_minorLineWidthDropdown=3", "originator", "m_majorColorPicker").split("\\|");
		answer = post(answer[2], "logic", "com.belnevo.pelvorix.server.internal.Internal.UI.AxisFormatPanelLogic", "target", "c,False,0,0,0", "states", "m_formatDropDown=Currency", "originator", "m_formatDropDown").split("\\|");
		com.belnevo.pelvorix.server.internal.Chart chart = new com.belnevo.pelvorix.server.internal.Chart(null);
		chart.setID("Chart1");
		chart.loadViewState(com.belnevo.sfxnet.System.String.wrap(answer[2]));
		com.belnevo.pelvorix.server.internal.Grids grids = chart.getAxisY().getGrids();
		assertTrue(grids.getInterlaced() && grids.getMinor().isVisible());
		assertEquals(0xFFFF0000, grids.getMajor().getColor().toArgb().mValue);
		assertEquals(new com.belnevo.pelvorix.server.internal.Chart(null).getAxisX().getGrids().getInterlacedColor().toArgb().mValue, chart.getAxisX().getGrids().getInterlacedColor().toArgb().mValue);
		// the section data form's series (the second) is kept on the section
		com.belnevo.pelvorix.server.internal.AxisSection section = new com.belnevo.pelvorix.server.internal.AxisSection();
		chart.getAxisY().getSections().add(section);
		com.belnevo.pelvorix.server.internal.Internal.UI.SectionGridLineDataForm.storeValues(section, chart, false, "0", "0", ((com.belnevo.pelvorix.server.internal.SeriesAttributes) chart.getSeriesList().getItem(1)).ToString(), "Quartile", "Quartile", true);
		assertEquals(1, section.getSeriesReference().getSeriesIndex());
	}

	@Test
	void pointLabelsAlignmentScriptTakesTheSelectedCellAsOneString()
	{
		com.belnevo.pelvorix.server.internal.Chart chart = new com.belnevo.pelvorix.server.internal.Chart(null);
		chart.setID("Chart1");
		chart.getGlobalAttributes().getPointLabels().setVisible(true);
		String markup = ChartCallbackHandler.renderForm(chart, "~/CommandForms/Common/WebForms/PointLabelsForm.WebForms.ascx", "");
		// the alignment picker's selected cell is named "row,column", as its cells' sfx_mbo are: one script argument
		Matcher script = Pattern.compile("MultiButtonControl\\.createMultiButtonControl\\([^;]*, 9, ([^;]*)\\);").matcher(markup);
		assertTrue(script.find(), markup);
		assertTrue(script.group(1).matches("'\\d,\\d'"), script.group(0));
	}

	@Test
	void seriesPaneLogicMovesTheSeriesAHitElementNames()
	{
		com.belnevo.pelvorix.server.internal.Chart chart = new com.belnevo.pelvorix.server.internal.Chart(null);
		chart.setID("Chart1");
		com.belnevo.pelvorix.server.internal.Pane pane = new com.belnevo.pelvorix.server.internal.Pane();
		chart.getPaneList().add(pane);
		// the menu opened on the second series' own attributes (a hit element naming series 1, no point hot spot); the
		// pane form's choice is the new pane's first Y axis
		com.belnevo.pelvorix.server.internal.SeriesAttributes series = (com.belnevo.pelvorix.server.internal.SeriesAttributes) chart.getSeriesList().getItem(1);
		com.belnevo.sfxnet.System.Collections.Generic.Dictionary<String, com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState> values = new com.belnevo.sfxnet.System.Collections.Generic.Dictionary<String, com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState>();
		values.set("m_paneDisplayControl", new com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState("1,0", true, true));
		new com.belnevo.pelvorix.server.internal.Internal.UI.SeriesPaneLogic().execute(values, new com.belnevo.server.internal.ActionContext(chart, series, -1, "m_paneDisplayControl", null));
		assertSame(pane, series.getPane());
	}

	@Test
	void seriesStyleAndPointLabelsLogicsChangeTheSeriesAHitElementNames()
	{
		com.belnevo.pelvorix.server.internal.Chart chart = new com.belnevo.pelvorix.server.internal.Chart(null);
		chart.setID("Chart1");
		// the menus opened on the second series' own attributes (a hit element naming series 1, no point hot spot), as
		// their forms show that series: marker size 9 and labels shown reach it and not the first series
		com.belnevo.pelvorix.server.internal.SeriesAttributes series = (com.belnevo.pelvorix.server.internal.SeriesAttributes) chart.getSeriesList().getItem(1);
		com.belnevo.pelvorix.server.internal.SeriesAttributes other = (com.belnevo.pelvorix.server.internal.SeriesAttributes) chart.getSeriesList().getItem(0);
		com.belnevo.server.internal.ActionContext context = new com.belnevo.server.internal.ActionContext(chart, series, -1, null, null);
		com.belnevo.sfxnet.System.Collections.Generic.Dictionary<String, com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState> values = new com.belnevo.sfxnet.System.Collections.Generic.Dictionary<String, com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState>();
		String states = "m_shapeDropdown=1&m_useBorderCheckbox=true&m_markerSizeNumericUpDown=9&m_lineEffectDropdown=0&m_lineColorpicker=FF0000FF&m_lineStyleDropdown=0&m_lineWidthDropdown=1&m_fillSchemeDropdown=0&m_fillColorpicker=00FF00FF&m_fillAlternateColorpicker=0000FFFF&m_fillPatternDropdown=0"
			+ "&m_showPointLabels=true&m_fontPicker={\"family\":\"Arial\",\"size\":8,\"color\":\"000000FF\"}&m_pointLabelBorderColorpicker=&m_pointLabelBackgroundColorpicker=&m_preventCollisions=false";
		for (String pair : states.split("&"))
			values.set(pair.substring(0, pair.indexOf('=')), new com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState(pair.substring(pair.indexOf('=') + 1), true, true));
		new com.belnevo.pelvorix.server.internal.Internal.UI.SeriesColorAndStyleLogic().execute(values, context);
		new com.belnevo.pelvorix.server.internal.Internal.UI.PointLabelsLogic().execute(values, context);
		assertEquals(9, series.getMarkerSize());
		assertFalse(other.getMarkerSize() == 9);
		assertTrue(series.getPointLabels().isVisible());
		assertFalse(other.getPointLabels().isVisible());
	}
}
