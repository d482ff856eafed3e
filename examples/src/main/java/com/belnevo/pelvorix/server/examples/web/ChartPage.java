package com.belnevo.pelvorix.server.examples.web;

import com.belnevo.pelvorix.server.ChartServer;
import com.belnevo.pelvorix.server.Gallery;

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

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException
	{
		ChartServer chart = new ChartServer(getServletContext(), request, response);
		chart.setID("Chart1");
		chart.setGallery(Gallery.BAR);
		chart.getData().setSeries(2);
		chart.getData().setPoints(6);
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
		out.println("</body></html>");
	}
}
