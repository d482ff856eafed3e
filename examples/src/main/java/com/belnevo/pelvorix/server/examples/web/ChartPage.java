package com.belnevo.pelvorix.server.examples.web;

import com.belnevo.pelvorix.server.ChartServer;
import com.belnevo.pelvorix.server.Gallery;
import com.belnevo.pelvorix.server.TitleDockable;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The example's page: builds a bar chart of two series for each request and renders it into the
 * page (image tag, image map, toolbar menus and scripts); with {@code ?format=png} the chart image
 * itself is streamed with its content type, with {@code ?toolbar} the toolbar is drawn in the image.
 */
public class ChartPage extends HttpServlet
{
	private static final long serialVersionUID = 1L;

	/** The command forms the page offers: label, the form's virtual path, the target element key. */
	private static final String[][] FORMS = {
		{ "3D", "~/CommandForms/3DOptions/WebForms/3DOptionsForm.WebForms.ascx", "" },
		{ "Palette", "~/CommandForms/PaletteSelector/WebForms/PaletteSelector.WebForms.ascx", "" },
		// the legend box's key is its element key (z-order 30), a scale's its hot-spot key (ScaleSection.getHotSpotKey)
		{ "Legend", "~/CommandForms/LegendBox/WebForms/LegendBoxForm.WebForms.ascx", "D,30" },
		{ "Point labels", "~/CommandForms/Common/WebForms/PointLabelsForm.WebForms.ascx", "" },
		{ "Series", "~/CommandForms/Common/WebForms/SeriesColorAndStyleForm.WebForms.ascx", "" },
		{ "Title", "~/CommandForms/Common/WebForms/TitleEditForm.WebForms.ascx", "T,0" },
		{ "Background", "~/CommandForms/Background/WebForms/BackgroundColorForm.WebForms.ascx", "" },
		{ "Chart font", "~/CommandForms/Background/WebForms/BackgroundFontForm.WebForms.ascx", "" },
		{ "Y grid lines", "~/CommandForms/Axis/WebForms/AxisGridlineForm.WebForms.ascx", "c,False,0,0,0" },
		{ "Y labels", "~/CommandForms/Axis/WebForms/AxisLabels.WebForms.ascx", "c,False,0,0,0" },
		{ "Y scale", "~/CommandForms/Axis/WebForms/AxisScale.WebForms.ascx", "c,False,0,0,0" },
		{ "Y format", "~/CommandForms/Axis/WebForms/AxisFormatForm.WebForms.ascx", "c,False,0,0,0" },
	};

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException
	{
		ChartServer chart = new ChartServer(getServletContext(), request, response);
		chart.setID("Chart1");
		chart.setGallery(Gallery.BAR);
		chart.getData().setSeries(2);
		chart.getData().setPoints(6);
		chart.getTitles().add(new TitleDockable("Sales"));
		for (int point = 0; point < 6; point++)
		{
			chart.getData().set(0, point, 10 + 3 * point);
			chart.getData().set(1, point, 25 - 2 * point);
		}
		// ?toolbar: the chart's toolbar drawn in the image; its buttons send their commands by callback
		if (request.getParameter("toolbar") != null)
			chart.getToolBar().setVisible(true);
		if ("png".equals(request.getParameter("format")))
		{
			chart.setRenderFormat("png");
			chart.renderToStream();
			return;
		}
		response.setContentType("text/html;charset=UTF-8");
		PrintWriter out = response.getWriter();
		out.println("<!DOCTYPE html>");
		out.println("<html><head><title>Chart example</title></head><body>");
		out.println("<h1>Chart example</h1>");
		chart.renderControl();
		// The command forms, opened beside the chart through its callback handler; a change in a
		// form is applied to the chart and the image replaced
		out.println("<p>");
		for (String[] form : FORMS)
			out.println("<button type=\"button\" onclick=\"PelvoRix.Ajax.openForm('Chart1','" + form[1] + "','" + form[2] + "')\">" + form[0] + "</button>");
		out.println("<button type=\"button\" onclick=\"PelvoRix.Ajax.showFontDialog('Chart1')\">Font</button>");
		out.println("</p>");
		out.println("</body></html>");
	}
}
