package com.belnevo.pelvorix.server.examples;

import com.belnevo.StringAlignment;
import com.belnevo.pelvorix.server.Chart;
import com.belnevo.pelvorix.server.FileFormat;
import com.belnevo.pelvorix.server.Gallery;
import com.belnevo.pelvorix.server.annotation.AnnotationArrow;
import com.belnevo.pelvorix.server.annotation.AnnotationBalloon;
import com.belnevo.pelvorix.server.annotation.AnnotationRectangle;
import com.belnevo.pelvorix.server.annotation.Annotations;
import com.belnevo.pelvorix.server.dataproviders.TextProvider;

import java.awt.Color;
import java.awt.Rectangle;
import java.io.FileReader;
import java.io.Reader;

/**
 * Builds a line chart from a delimited text file, as ChartFromFile does, and adds the annotation extension: a
 * balloon attached by its corner to the second point (it follows the point when the scale changes), an arrow pointing at it and
 * a hatched box that stays where it is put. Writes the chart as a PNG image and as an XML chart file; importing the
 * XML file into a new chart brings the annotations back.
 * <p>
 * Usage: {@code AnnotatedChart data.csv chart.png chart.xml}
 */
public final class AnnotatedChart
{
	public static void main(String[] args) throws Exception
	{
		if (args.length < 3)
		{
			System.err.println("usage: AnnotatedChart data.csv chart.png chart.xml");
			System.exit(2);
		}
		Chart chart = new Chart();
		chart.setGallery(Gallery.LINES);
		chart.setExportImageSize(new java.awt.Dimension(640, 480));
		try (Reader reader = new FileReader(args[0]))
		{
			chart.getDataSourceSettings().setDataSource(new TextProvider(reader));
		}
		Annotations annotations = new Annotations();
		chart.getExtensions().add(annotations);

		AnnotationBalloon balloon = new AnnotationBalloon();
		balloon.setText("Second point");
		balloon.setObjectBounds(new Rectangle(0, 0, 110, 30));
		balloon.setColor(new Color(255, 255, 200));
		annotations.getList().add(balloon);
		balloon.attach(StringAlignment.NEAR, 2, StringAlignment.NEAR, chart.getData().get(0, 1));

		AnnotationArrow arrow = new AnnotationArrow();
		arrow.setObjectBounds(new Rectangle(300, 260, 80, 60));
		annotations.getList().add(arrow);

		AnnotationRectangle box = new AnnotationRectangle();
		box.setObjectBounds(new Rectangle(400, 300, 100, 50));
		box.setColor(Color.ORANGE);
		box.setPattern(com.belnevo.HatchStyle.DARK_HORIZONTAL);
		annotations.getList().add(box);

		chart.exportChart(FileFormat.PNG, args[1]);
		chart.exportChart(FileFormat.XML, args[2]);
		System.out.println("wrote " + args[1] + " and " + args[2] + " with " + annotations.getList().size() + " annotations");
	}
}
