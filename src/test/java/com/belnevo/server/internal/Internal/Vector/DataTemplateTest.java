/*
 * Tests a vector data template parsed from XAML-like markup. Its resources supply attribute
 * defaults and keyed sub-templates, and named nodes in its canvas can be given values before
 * drawing paints the shapes. A locator turns resource keys into values through readKey on this
 * class. The last test covers null text, an absent built-in template and malformed markup.
 */
package com.belnevo.server.internal.Internal.Vector;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.pelvorix.server.internal.CanvasWrapper;
import com.belnevo.pelvorix.server.internal.Internal.AttributeCode;
import com.belnevo.server.internal.LogicalNode;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.RectangleF;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.internal.ChartGraphics;
import com.belnevo.sfxnet.internal.Enumerator;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class DataTemplateTest
{
    /**
     * The resources hold a colour under cfxDefColor and a sub-template under cfxFirstStack. The
     * canvas holds one polygon whose Points and F children are the named nodes the first test
     * fills in.
     */
    private static final String TEMPLATE =
        "<DataTemplate xmlns:x='x'>"
      + "<Canvas.Resources>"
      + "<Color x:Key='cfxDefColor'>#FF0000</Color>"
      + "<DataTemplate x:Key='cfxFirstStack'><Rectangle Name='Fill'/></DataTemplate>"
      + "</Canvas.Resources>"
      + "<Canvas><Polygon><Polygon.Points Name='Points'/><Polygon.Fill Name='F'/></Polygon></Canvas>"
      + "</DataTemplate>";

    /** The key reader the locator names: "cfxDefX" is AttributeCode X, any other key a string. */
    public static com.belnevo.sfxnet.System.Object readKey(String key)
    {
        // Strips the six-character cfxDef prefix, so cfxDefColor becomes the AttributeCode
        // constant Color and is returned as that code's underlying value. Any other key comes back
        // as boxed text.
        if (key.startsWith("cfxDef"))
            return AttributeCode.Underlying.fromValue(AttributeCode.valueOf(key.substring(6)).mUnderlyingValue.mValue);
        return com.belnevo.sfxnet.System.String.box(key);
    }

    private static DataTemplate load()
    {
        // The locator names this class and its readKey method, through which the template's
        // resource keys are turned into values.
        return new DataTemplate(TEMPLATE, new ResourceDictionary.TemplateLocator(DataTemplateTest.class.getName(), "readKey"));
    }

    private static List<LogicalNode> nodes(DataTemplate template)
    {
        List<LogicalNode> result = new ArrayList<LogicalNode>();
        // moveNext returns a boxed boolean, read through mValue, and getCurrent yields each node
        // in turn.
        Enumerator e = template.getNodes().getEnumerator();
        while (e.moveNext().mValue)
            result.add((LogicalNode) e.getCurrent());
        return result;
    }

    @Test
    void bindsNamedNodesAndDrawsTheShapes()
    {
        DataTemplate template = load();
        List<LogicalNode> nodes = nodes(template);
        // The test expects four nodes from this markup.
        assertEquals(4, nodes.size());
        for (LogicalNode node : nodes)
        {
            // Points gets a square with corners (0, 0) and (9, 9), and F gets an opaque blue brush
            // (alpha 255, red 0, green 0, blue 255).
            if ("Points".equals(node.getName()))
                node.setValue(Array.fromArray(new Point[] { new Point(0, 0), new Point(9, 0), new Point(9, 9), new Point(0, 9) }));
            else if ("F".equals(node.getName()))
                node.setValue(new SolidBrush(Color.fromArgb(255, 0, 0, 255)));
        }
        BufferedImage image = new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB);
        // Draws through a wrapper around the image's graphics, with an empty rectangle, a scale of
        // 1 and a last argument of 2.
        template.draw(new CanvasWrapper(new ChartGraphics(image.createGraphics())), RectangleF.Empty, 1.0F, 2);
        // 0xFF0000FF is opaque blue as an ARGB int, so the centre pixel (4, 4) must lie inside the
        // filled square.
        assertEquals(0xFF0000FF, image.getRGB(4, 4));
    }

    @Test
    void attributeDefaultsAndSubTemplatesComeFromTheResources()
    {
        DataTemplate template = load();
        // The cfxDefColor resource gives the Color attribute its default. Volume has no resource,
        // so it reads as null.
        assertEquals("#FF0000", template.getAttribute(AttributeCode.Underlying.fromValue(AttributeCode.Underlying.Color)).toString());
        assertNull(template.getAttribute(AttributeCode.Underlying.fromValue(AttributeCode.Underlying.Volume)));
        com.belnevo.sfxnet.System.Object first = template.getResources().get("cfxFirstStack");
        assertTrue(first instanceof DataTemplate);
        // The sub-template is parsed in turn, and its first node is the Rectangle named Fill.
        assertEquals("Fill", nodes((DataTemplate) first).get(0).getName());
        assertNull(template.getResources().get("cfxLastStack"));
    }

    @Test
    void noTemplateIsLoadedAndBadTextIsRefused()
    {
        // The test expects no built-in vector template text under the name Line1.
        assertNull(ResourceDictionary.vectorTemplates.getText("Line1"));
        // A template built from null text with no locator has no nodes.
        assertTrue(nodes(new DataTemplate(null, null)).isEmpty());
        // An unclosed Canvas element is refused with an ArgumentException rather than yielding a
        // partial template.
        assertThrows(com.belnevo.sfxnet.internal.ArgumentException.class, () -> new DataTemplate("<Canvas>", null));
    }
}
