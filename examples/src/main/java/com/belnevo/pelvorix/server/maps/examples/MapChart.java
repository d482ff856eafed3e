package com.belnevo.pelvorix.server.maps.examples;

import com.belnevo.pelvorix.server.Chart;
import com.belnevo.pelvorix.server.FileFormat;
import com.belnevo.pelvorix.server.dataproviders.TextProvider;
import com.belnevo.pelvorix.server.maps.Map;
import com.belnevo.sfxnet.internal.LicenseException;

import java.io.FileReader;
import java.io.Reader;

/**
 * Reads a delimited text file as ChartFromFile does (first row field names, first column the region names), adds the
 * map extension with an SVG map (each region a group holding a shape and its name as text) and writes the chart as a
 * PNG. The map asks the chart for its "Maps" licence when it is added; without a licence key it is refused and the
 * chart is written without the map, as the product does.
 * <p>
 * Usage: {@code MapChart map.svg data.csv chart.png}
 */
public final class MapChart
{
	public static void main(String[] args) throws Exception
	{
		if (args.length < 3)
		{
			System.err.println("usage: MapChart map.svg data.csv chart.png");
			System.exit(2);
		}
		Chart chart = new Chart();
		chart.setExportImageSize(new java.awt.Dimension(640, 480));
		try (Reader reader = new FileReader(args[1]))
		{
			chart.getDataSourceSettings().setDataSource(new TextProvider(reader));
		}
		Map map = new Map();
		map.setMapSource(args[0]);
		try
		{
			chart.getExtensions().add(map);
			System.out.println("map " + map.getMapSource() + " attached");
		}
		catch (LicenseException e)
		{
			System.out.println("map refused: " + e.getMessage());
		}
		chart.exportChart(FileFormat.PNG, args[2]);
		System.out.println("wrote " + args[2]);
	}
}
