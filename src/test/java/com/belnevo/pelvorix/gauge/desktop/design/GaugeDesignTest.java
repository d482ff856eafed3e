package com.belnevo.pelvorix.gauge.desktop.design;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.pelvorix.gauge.desktop.RadialGauge;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The radial gauge as the designer handles it: made, filled with a random value of its scale,
 * drawn as a preview, saved as XML and loaded again. Without a licence the preview is the gauge's
 * licence error, which is what it draws here.
 */
class GaugeDesignTest
{
	@Test
	void designerMakesFillsAndDrawsAGauge()
	{
		RadialGaugeDesign design = new RadialGaugeDesign();
		RadialGauge gauge = (RadialGauge)design.newInstance();
		gauge.getMainScale().setMin(40);
		gauge.getMainScale().setMax(60);
		design.generateRandomData();
		double value = ((Number)gauge.getMainIndicator().getValue()).doubleValue();
		assertTrue(value >= 40 && value <= 60, "random value " + value);

		BufferedImage preview = new BufferedImage(design.getDimension().width, design.getDimension().height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = preview.createGraphics();
		design.paint(graphics, 0, 1);
		graphics.dispose();
		assertTrue(drawnPixels(preview) > 0);
	}

	@Test
	void designerSavesAndLoadsTheGaugeAsXml(@TempDir Path dir) throws Exception
	{
		RadialGaugeDesign saving = new RadialGaugeDesign();
		RadialGauge saved = (RadialGauge)saving.newInstance();
		saved.getMainScale().setMax(250);
		File file = dir.resolve("gauge." + saving.getDefaultFileExtension()).toFile();
		assertTrue(saving.saveXml(file.getPath()));
		assertTrue(saving.isGoodDoc(javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)));

		RadialGaugeDesign loading = new RadialGaugeDesign();
		RadialGauge loaded = (RadialGauge)loading.newInstance();
		assertTrue(loading.loadXml(file.getPath()));
		assertEquals(250, loaded.getMainScale().getMax());
		assertTrue(saving.getFileFilter().accept(file));
	}

	private static int drawnPixels(BufferedImage image)
	{
		int drawn = 0;
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++)
				if ((image.getRGB(x, y) >>> 24) != 0)
					drawn++;
		return drawn;
	}
}
