package com.belnevo.pelvorix.server.examples.web;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.DispatcherType;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.DefaultServlet;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Starts the example web application in Jetty on localhost, as a container deploys it: the servlets,
 * filters and mappings of {@code examples/src/main/webapp/WEB-INF/web.xml}, a session per browser,
 * and a web root folder whose {@code pelvorix70/temp} holds the chart images the page links to
 * (the chart's file output, served as static files).
 * <p>
 * Usage: {@code ChartWebApp [port [web.xml [web root]]]} (default 8080,
 * examples/src/main/webapp/WEB-INF/web.xml, a new temporary folder); then open
 * {@code http://localhost:<port>/chart}.
 */
public final class ChartWebApp
{
	public static void main(String[] args) throws Exception
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		File webXml = new File(args.length > 1 ? args[1] : "examples/src/main/webapp/WEB-INF/web.xml");
		Path root = args.length > 2 ? Path.of(args[2]) : Files.createTempDirectory("chart-webapp");
		Server server = start(port, webXml, root);
		System.out.println("Chart example at http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/chart (web root " + root + ")");
		server.join();
	}

	/** Starts Jetty on localhost (port 0: a free one) with the application that web.xml describes. */
	public static Server start(int port, File webXml, Path root) throws Exception
	{
		Files.createDirectories(root.resolve("pelvorix70").resolve("temp"));
		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
		context.setContextPath("/");
		context.setResourceBase(root.toString());
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(webXml);
		Map<String, String> classes = new HashMap<String, String>();
		for (Element e : elements(doc, "servlet"))
			classes.put(text(e, "servlet-name"), text(e, "servlet-class"));
		for (Element e : elements(doc, "servlet-mapping"))
			context.addServlet(new ServletHolder(text(e, "servlet-name"), Class.forName(classes.get(text(e, "servlet-name"))).asSubclass(javax.servlet.Servlet.class)), text(e, "url-pattern"));
		for (Element e : elements(doc, "filter"))
			classes.put(text(e, "filter-name"), text(e, "filter-class"));
		for (Element e : elements(doc, "filter-mapping"))
			context.addFilter(new FilterHolder(Class.forName(classes.get(text(e, "filter-name"))).asSubclass(javax.servlet.Filter.class)), text(e, "url-pattern"), EnumSet.of(DispatcherType.REQUEST));
		context.addServlet(DefaultServlet.class, "/");
		Server server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("localhost");
		connector.setPort(port);
		server.addConnector(connector);
		server.setHandler(context);
		server.start();
		return server;
	}

	private static java.util.List<Element> elements(Document doc, String name)
	{
		NodeList list = doc.getElementsByTagName(name);
		java.util.List<Element> result = new java.util.ArrayList<Element>();
		for (int i = 0; i < list.getLength(); i++)
			result.add((Element) list.item(i));
		return result;
	}

	private static String text(Element e, String child)
	{
		return e.getElementsByTagName(child).item(0).getTextContent().trim();
	}
}
