/*
 * Uses the annotation extension as a program would. chart builds a 400 by 300 chart fed by a
 * three-row tab-separated text source and registers the Annotations extension. add places an
 * object with bounds and colour in the extension's list. export writes a PNG to a temporary file
 * and reads it back, and run fires a toolbar command through the internal command collection. The
 * tests cover drawing in both paint passes, objects that follow an axis value, grouping by
 * command, and saving and loading the annotations with the chart.
 */
package com.belnevo.pelvorix.server.annotation;

import static org.junit.jupiter.api.Assertions.*;

import com.belnevo.pelvorix.server.Chart;
import com.belnevo.pelvorix.server.FileFormat;
import com.belnevo.pelvorix.server.Gallery;
import com.belnevo.pelvorix.server.dataproviders.TextProvider;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.StringReader;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

/** The jobs of the annotation extension on a server chart, as a program uses it. */
class AnnotationJobsTest
{
    static Chart chart(Gallery gallery, Annotations annotations)
    {
        Chart chart = new Chart();
        chart.setGallery(gallery);
        chart.setExportImageSize(new java.awt.Dimension(400, 300));
        // The first line is the header, a label column and then series A; x, y and z become three
        // points holding 10, 30 and 20.
        chart.getDataSourceSettings().setDataSource(new TextProvider(new StringReader("Label\tA\nx\t10\ny\t30\nz\t20\n")));
        chart.getExtensions().add(annotations);
        return chart;
    }

    /**
     * The generic T hands back the concrete type, so callers can go on with setters such as
     * setPaintBefore or setText.
     */
    static <T extends AnnotationObject> T add(Annotations annotations, T object, Rectangle bounds, Color color)
    {
        object.setObjectBounds(bounds);
        object.setColor(color);
        annotations.getList().add(object);
        return object;
    }

    static BufferedImage export(Chart chart) throws Exception
    {
        File file = File.createTempFile("annotations", ".png");
        // Each export makes a new file, removed when the JVM exits.
        file.deleteOnExit();
        chart.exportChart(FileFormat.PNG, file.getPath());
        return ImageIO.read(file);
    }

    static void run(Annotations annotations, AnnCommandID id)
    {
        // The public command collection is turned into its internal one through the resolver,
        // because hitTestRender is called on the internal class.
        com.belnevo.pelvorix.server.internal.CommandCollection commands = (com.belnevo.pelvorix.server.internal.CommandCollection)
            com.belnevo.pelvorix.server.CommandCollection.Resolver.getNETObject(annotations.getCommands());
        // The command is looked up by the enum's underlying number, and hitTestRender runs it with
        // the point (0,0) and null for the remaining objects.
        commands.hitTestRender(null, 0, commands.getItemCommand(id.getUnderlyingValue()), new com.belnevo.sfxnet.System.Drawing.Point(0, 0), null, 0);
    }

    /** Both paint passes draw: a rectangle after the plot, a circle before it. */
    @Test
    void objectsAreDrawnOnTheExportedChart() throws Exception
    {
        Annotations annotations = new Annotations();
        Chart chart = chart(Gallery.PIE, annotations);
        add(annotations, new AnnotationRectangle(), new Rectangle(60, 50, 100, 60), Color.RED);
        add(annotations, new AnnotationCircle(), new Rectangle(300, 225, 40, 40), Color.BLUE).setPaintBefore(true);
        int[] pixels = export(chart).getRGB(0, 0, 400, 300, null, 0, 400);
        // The red rectangle is 100 by 60; its inside without a 1-pixel edge is 98 by 58, and more
        // than 90% of that must be pure red.
        assertTrue(java.util.Arrays.stream(pixels).filter(p -> p == Color.RED.getRGB()).count() > 98 * 58 * 9 / 10);
        // 19*19*3 = 1083, and times 9/10 in integer arithmetic gives 974; more pure blue pixels
        // than that must appear.
        assertTrue(java.util.Arrays.stream(pixels).filter(p -> p == Color.BLUE.getRGB()).count() > 19 * 19 * 3 * 9 / 10);
    }

    /** An object attached to a value moves with it when the axis is rescaled, and stays put once detached. */
    @Test
    void attachedObjectFollowsTheScale() throws Exception
    {
        Annotations annotations = new Annotations();
        Chart chart = chart(Gallery.LINES, annotations);
        AnnotationRectangle mark = add(annotations, new AnnotationRectangle(), new Rectangle(0, 0, 10, 10), Color.RED);
        // attach(1, 20) ties the mark to a data position, so each export places it by the current
        // Y scale.
        mark.attach(1, 20);
        chart.getAxisY().setMin(0);
        chart.getAxisY().setMax(40);
        export(chart);
        int top40 = mark.getTop();
        chart.getAxisY().setMax(80);
        export(chart);
        // Raising the maximum to 80 draws value 20 lower on the plot, and since y grows downward
        // the mark's top grows.
        assertTrue(mark.getTop() > top40, top40 + " -> " + mark.getTop());
        int top80 = mark.getTop();
        mark.detach();
        chart.getAxisY().setMax(40);
        export(chart);
        // After detach the mark keeps its place from the export at 80, even though the scale goes
        // back to 40.
        assertEquals(top80, mark.getTop());
    }

    /** A toolbar command runs through the annotation's command collection and tells the listeners. */
    @Test
    void groupCommandRunsThroughTheToolbarCommands()
    {
        Annotations annotations = new Annotations();
        chart(Gallery.LINES, annotations);
        // The selection list is cast to SelectionList so that objects can be added to it.
        SelectionList selection = (SelectionList) annotations.getSelectionList();
        selection.add(add(annotations, new AnnotationRectangle(), new Rectangle(20, 20, 100, 60), Color.RED));
        selection.add(add(annotations, new AnnotationCircle(), new Rectangle(150, 100, 80, 80), Color.BLUE));
        int[] seen = new int[1];
        annotations.addInternalCommandListener(e -> seen[0] = e.getID());
        run(annotations, AnnCommandID.GROUP);
        // The listener records the command event's ID; the test expects the number of the GROUP
        // command.
        assertEquals(25872, seen[0]);
        assertEquals(1, annotations.getList().size());
        // The two selected objects end up as the only list entry: a group holding both.
        assertEquals(2, ((SelectionList) ((AnnotationGroup) annotations.getList().get(0)).getList()).size());
    }

    /** A group built from objects holds them and draws them. */
    @Test
    void groupBuiltFromObjectsDrawsThem() throws Exception
    {
        Annotations annotations = new Annotations();
        Chart chart = chart(Gallery.PIE, annotations);
        AnnotationRectangle box = new AnnotationRectangle();
        box.setObjectBounds(new Rectangle(60, 50, 100, 60));
        box.setColor(Color.RED);
        // The group is built directly from an array, with no selection or command.
        AnnotationGroup group = new AnnotationGroup(new AnnotationObject[] { box });
        annotations.getList().add(group);
        assertEquals(1, ((SelectionList) group.getList()).size());
        int[] pixels = export(chart).getRGB(0, 0, 400, 300, null, 0, 400);
        assertTrue(java.util.Arrays.stream(pixels).filter(p -> p == Color.RED.getRGB()).count() > 98 * 58 * 9 / 10);
    }

    /** The annotations are exported with the chart (XML) and saved with it (binary stream), and read back. */
    @Test
    void annotationsAreSavedAndLoadedWithTheChart() throws Exception
    {
        Annotations annotations = new Annotations();
        Chart chart = chart(Gallery.LINES, annotations);
        add(annotations, new AnnotationRectangle(), new Rectangle(20, 30, 100, 60), Color.RED);
        add(annotations, new AnnotationText(), new Rectangle(20, 200, 200, 40), Color.WHITE).setText("Hello");
        File xml = File.createTempFile("annotations", ".xml");
        xml.deleteOnExit();
        String file = xml.getPath();
        chart.exportChart(FileFormat.XML, file);
        Chart loaded = new Chart();
        loaded.importChart(FileFormat.XML, file);
        // The extension is found by class, so the import must have recreated the Annotations
        // extension on the loaded chart.
        AnnotationList read = ((Annotations) loaded.getExtensions().find(Annotations.class)).getList();
        assertEquals(2, read.size());
        assertEquals(new Rectangle(20, 30, 100, 60), read.get(0).getObjectBounds());
        assertEquals(Color.RED, read.get(0).getColor());
        assertEquals("Hello", ((AnnotationText) read.get(1)).getText());
        java.io.ByteArrayOutputStream saved = new java.io.ByteArrayOutputStream();
        // The binary save takes only a stream, and the round trip checks only the first object's
        // bounds.
        chart.exportChart(saved);
        Chart reloaded = new Chart();
        reloaded.importChart(new java.io.ByteArrayInputStream(saved.toByteArray()));
        assertEquals(new Rectangle(20, 30, 100, 60), ((Annotations) reloaded.getExtensions().find(Annotations.class)).getList().get(0).getObjectBounds());
    }
}
