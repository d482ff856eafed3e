package com.belnevo.pelvorix.server.design.examples;

import com.belnevo.pelvorix.server.design.PelvoRixDesign;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.File;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Plays the part of a design tool for the server chart: opens a chart file with the designer object (or starts a new
 * chart), paints its preview into a PNG, saves the chart file back with its size, and lists the chart's properties as
 * the tool's property sheet shows them (display name, editor).
 * <p>
 * Usage: {@code DesignHost chart.cfx preview.png [width height]}
 */
public final class DesignHost
{
	public static void main(String[] args) throws Exception
	{
		if (args.length < 2)
		{
			System.err.println("usage: DesignHost chart.cfx preview.png [width height]");
			System.exit(2);
		}
		PelvoRixDesign design = new PelvoRixDesign();
		Object chart = design.newInstance();
		File file = new File(args[0]);
		if (file.exists())
		{
			if (!design.isGoodDoc(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)) || !design.loadXml(args[0]))
			{
				System.err.println(args[0] + " is not a chart file");
				System.exit(1);
			}
			System.out.println("opened " + args[0]);
		}
		if (args.length > 3)
			design.setDimension(new Dimension(Integer.parseInt(args[2]), Integer.parseInt(args[3])));
		Dimension size = design.getDimension();
		BufferedImage preview = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = preview.createGraphics();
		g.setColor(design.getPreferredBackColor());
		g.fillRect(0, 0, size.width, size.height);
		design.paint(g, 0, 0);
		g.dispose();
		ImageIO.write(preview, "png", new File(args[1]));
		if (!design.saveXml(args[0]))
			System.exit(1);
		System.out.println("wrote " + args[1] + " and " + args[0] + " (" + size.width + " x " + size.height + ")");

		BeanInfo info = Introspector.getBeanInfo(chart.getClass());
		System.out.println(info.getBeanDescriptor().getDisplayName() + " properties:");
		for (PropertyDescriptor p : info.getPropertyDescriptors())
			System.out.println("  " + p.getDisplayName() + (p.getPropertyEditorClass() != null ? "  [" + p.getPropertyEditorClass().getSimpleName() + "]" : ""));
	}
}
