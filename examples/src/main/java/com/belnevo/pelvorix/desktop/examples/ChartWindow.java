package com.belnevo.pelvorix.desktop.examples;

import com.belnevo.pelvorix.desktop.Chart;
import com.belnevo.pelvorix.desktop.Gallery;
import com.belnevo.pelvorix.desktop.dataproviders.TextProvider;
import com.belnevo.sfxnet.internal.LicenseException;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Shows the Swing chart in a window, its data read from a delimited text file through {@code TextProvider}
 * (first row: field names; first column: the labels), in the gallery given last ({@code BAR}, {@code LINES}, …).
 * With {@code -png <file>} the chart is painted into that PNG instead of being shown, so it also runs headless.
 * The chart asks for its run-time licence when it is created; without one it is refused and the program says so.
 * <pre>java ... com.belnevo.pelvorix.desktop.examples.ChartWindow [-png file] data.csv [gallery]</pre>
 */
public class ChartWindow
{
    public static void main(String[] args) throws Exception
    {
        String png = null, data = null, gallery = null;
        for (int i = 0; i < args.length; i++)
        {
            if (args[i].equals("-png") && i + 1 < args.length)
                png = args[++i];
            else if (data == null)
                data = args[i];
            else
                gallery = args[i];
        }
        if (data == null)
        {
            System.err.println("usage: ChartWindow [-png file] data.csv [gallery]");
            System.exit(2);
        }

        Chart chart;
        try
        {
            chart = new Chart();
        }
        catch (LicenseException e)
        {
            // The chart asks for its run-time licence when it is created: without one it is refused.
            System.err.println("chart refused: " + e.getMessage());
            System.exit(1);
            return;
        }
        if (gallery != null)
            chart.setGallery(Gallery.valueOf(gallery));
        try (Reader reader = new FileReader(data))
        {
            chart.getDataSourceSettings().setDataSource(new TextProvider(reader));
        }

        if (png != null)
        {
            chart.setSize(640, 480);
            chart.doLayout();
            BufferedImage image = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            chart.printAll(g);
            g.dispose();
            ImageIO.write(image, "png", new File(png));
            System.out.println("wrote " + png);
            return;
        }
        SwingUtilities.invokeLater(() ->
        {
            JFrame frame = new JFrame("Chart");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.getContentPane().add(chart);
            frame.setSize(640, 480);
            frame.setVisible(true);
        });
    }
}
