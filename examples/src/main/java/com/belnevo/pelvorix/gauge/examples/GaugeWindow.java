package com.belnevo.pelvorix.gauge.examples;

import com.belnevo.pelvorix.gauge.desktop.DigitalPanel;
import com.belnevo.pelvorix.gauge.desktop.HorizontalGauge;
import com.belnevo.pelvorix.gauge.desktop.RadialGauge;
import com.belnevo.pelvorix.gauge.desktop.VerticalGauge;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Shows the four gauges in a window: a radial, a horizontal and a vertical gauge and a digital
 * panel, whose values are the arguments (default 40 70 25 123.4).
 * With {@code -png <file>} the window's content is painted into that PNG instead of being shown,
 * so it also runs headless. Without a licence key each gauge draws its licence error.
 * <pre>java ... com.belnevo.pelvorix.gauge.examples.GaugeWindow [-png file] [radial horizontal vertical digital]</pre>
 */
public class GaugeWindow
{
    public static void main(String[] args) throws Exception
    {
        String png = null;
        List<String> values = new ArrayList<String>(List.of("40", "70", "25", "123.4"));
        for (int i = 0, v = 0; i < args.length; i++)
        {
            if (args[i].equals("-png") && i + 1 < args.length)
                png = args[++i];
            else if (v < values.size())
                values.set(v++, args[i]);
        }

        RadialGauge radial = new RadialGauge();
        radial.setMainValue(Double.parseDouble(values.get(0)));
        HorizontalGauge horizontal = new HorizontalGauge();
        horizontal.setMainValue(Double.parseDouble(values.get(1)));
        VerticalGauge vertical = new VerticalGauge();
        vertical.setMainValue(Double.parseDouble(values.get(2)));
        DigitalPanel digital = new DigitalPanel();
        digital.setValue(Double.parseDouble(values.get(3)));

        JPanel content = new JPanel(new GridLayout(2, 2, 8, 8));
        content.setBackground(Color.WHITE);
        content.add(radial);
        content.add(horizontal);
        content.add(vertical);
        content.add(digital);

        if (png != null)
        {
            content.setSize(640, 480);
            layOut(content);
            BufferedImage image = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            content.printAll(g);
            g.dispose();
            ImageIO.write(image, "png", new File(png));
            System.out.println("wrote " + png);
            return;
        }
        SwingUtilities.invokeLater(() ->
        {
            JFrame frame = new JFrame("Gauges");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.setContentPane(content);
            frame.setSize(640, 480);
            frame.setVisible(true);
        });
    }

    /** Lays out the panel and everything in it, as showing it in a window would. */
    private static void layOut(Component c)
    {
        c.doLayout();
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents())
                layOut(child);
    }
}
