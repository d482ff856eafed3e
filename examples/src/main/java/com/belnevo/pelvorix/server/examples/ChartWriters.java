package com.belnevo.pelvorix.server.examples;

import com.belnevo.pelvorix.server.Chart;
import com.belnevo.pelvorix.server.FileFormat;
import com.belnevo.pelvorix.server.Gallery;
import com.belnevo.pelvorix.server.dataproviders.TextProvider;
import com.belnevo.pelvorix.server.writer.accessibility.ChartAsTextWriter;
import com.belnevo.pelvorix.server.writer.accessibility.OutputMode;
import com.belnevo.pelvorix.server.writer.accessibility.TextOrder;
import com.belnevo.pelvorix.server.writer.flash.FlashVersion;
import com.belnevo.pelvorix.server.writer.flash.FlashWriter;
import com.belnevo.pelvorix.server.writer.svg.SvgContentPosition;
import com.belnevo.pelvorix.server.writer.svg.SvgWriter;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;

/**
 * Writes a server chart, built from a delimited text file as ChartFromFile does, through the chart's output
 * writers: an SVG document (with a title element added by a content listener), a compressed Flash 6 movie and an
 * HTML page that describes the chart as text, point by point.
 * <p>
 * Usage: {@code ChartWriters data.csv out-folder [LINES|BAR|AREA|PIE]}
 */
public final class ChartWriters
{
	public static void main(String[] args) throws Exception
	{
		if (args.length < 2)
		{
			System.err.println("usage: ChartWriters data.csv out-folder [gallery]");
			System.exit(2);
		}
		File folder = new File(args[1]);
		folder.mkdirs();
		Chart chart = new Chart();
		if (args.length > 2)
		{
			chart.setGallery(Gallery.valueOf(args[2]));
		}
		try (Reader reader = new FileReader(args[0]))
		{
			chart.getDataSourceSettings().setDataSource(new TextProvider(reader));
			chart.setExportImageSize(new java.awt.Dimension(640, 480));

			SvgWriter svg = new SvgWriter();
			svg.addAddContentListener(event -> {
				if (event.getPosition() == SvgContentPosition.AFTER_OPEN_MAIN_TAG)
				{
					try
					{
						event.getWriter().write("<title>" + new File(args[0]).getName() + "</title>");
						event.getWriter().flush();
					}
					catch (java.io.IOException e)
					{
						throw new java.io.UncheckedIOException(e);
					}
				}
			});
			chart.setOutputWriter(svg);
			chart.exportChart(FileFormat.EXTERNAL, new File(folder, "chart.svg").getPath());

			FlashWriter flash = new FlashWriter();
			flash.setVersion(FlashVersion.V6);
			flash.setCompression(true);
			chart.setOutputWriter(flash);
			chart.exportChart(FileFormat.EXTERNAL, new File(folder, "chart.swf").getPath());

			ChartAsTextWriter text = new ChartAsTextWriter();
			text.setWriteOrder(TextOrder.BY_POINTS);
			text.setOutputMode(OutputMode.LINK);
			chart.setOutputWriter(text);
			chart.exportChart(FileFormat.EXTERNAL, new File(folder, "chart.htm").getPath());
		}
		System.out.println("wrote chart.svg, chart.swf and chart.htm in " + folder);
	}
}
