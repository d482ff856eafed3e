package com.belnevo.pelvorix.server.examples;

import com.belnevo.pelvorix.server.Chart;
import com.belnevo.pelvorix.server.FileFormat;
import com.belnevo.pelvorix.server.Gallery;
import com.belnevo.pelvorix.server.dataproviders.TextProvider;

import java.io.FileReader;
import java.io.Reader;

/**
 * Builds a server chart from a delimited text file (first row: field names; first column: the labels) and writes it
 * as a PNG image and as an XML chart file, as a plain Java program uses the chart with no web container.
 * <p>
 * Usage: {@code ChartFromFile data.csv chart.png chart.xml [LINES|BAR|AREA|PIE]}
 */
public final class ChartFromFile
{
	public static void main(String[] args) throws Exception
	{
		if (args.length < 3)
		{
			System.err.println("usage: ChartFromFile data.csv chart.png chart.xml [gallery]");
			System.exit(2);
		}
		Chart chart = new Chart();
		if (args.length > 3)
		{
			chart.setGallery(Gallery.valueOf(args[3]));
		}
		try (Reader reader = new FileReader(args[0]))
		{
			chart.getDataSourceSettings().setDataSource(new TextProvider(reader));
			chart.setExportImageSize(new java.awt.Dimension(640, 480));
			chart.exportChart(FileFormat.PNG, args[1]);
			chart.exportChart(FileFormat.XML, args[2]);
		}
		System.out.println("wrote " + args[1] + " and " + args[2]);
	}
}
