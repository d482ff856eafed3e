/*
 * Checks classes that wrap internal objects: the colour blender's steps, value and border wrappers
 * that map to internal objects through their Resolver, copy constructors, a binary write and read
 * of personalization data, and the range of generated sample values. Most tests build a public
 * wrapper, reach its internal object with Resolver.getNETObject, and read a field back through a
 * static accessor on the internal class.
 */
package com.belnevo.pelvorix.server;

import static org.junit.jupiter.api.Assertions.*;

import com.belnevo.pelvorix.server.galleries.ColorBlender;
import com.belnevo.pelvorix.server.galleries.VectorPieTemplate;
import com.belnevo.pelvorix.server.galleries.VectorPieValue;
import java.awt.Color;
import org.junit.jupiter.api.Test;

/** Version-8 classes joined to the core: the colour blender, the vector gallery values, personalization data. */
class ServerVectorValuesTest
{
    /** The blender walks from one colour to the other in colorCount levels; startBlending begins again. */
    @Test
    void blenderStepsFromOneColourToTheOther()
    {
        ColorBlender blender = new ColorBlender(new Color(0, 0, 0), new Color(250, 100, 50), 5);
        // getLevelColor(4) is the last of 5 levels and equals the end colour, so the levels run
        // from 0 to colorCount-1.
        assertEquals(new Color(250, 100, 50), blender.getLevelColor(4));
        assertEquals(new Color(0, 0, 0), blender.nextColor());
        // Level 1 is a quarter of the way: 250/4=62.5, 100/4=25 and 50/4=12.5 give (62, 25, 12).
        // Each step is therefore (end-start)/(colorCount-1), with the fraction dropped.
        assertEquals(new Color(62, 25, 12), blender.nextColor());
        // The third call returns level 2, so nextColor walks the levels in order from 0.
        assertEquals(blender.getLevelColor(2), blender.nextColor());
        blender.startBlending();
        // After startBlending the walk restarts at level 0, the start colour.
        assertEquals(new Color(0, 0, 0), blender.nextColor());
    }

    /** A copy of a preset value holds the same preset; the internal value maps back to its wrapper. */
    @Test
    void pieValueCopiesItsPresetAndMapsBackToItsWrapper()
    {
        VectorPieValue metal = new VectorPieValue(VectorPieTemplate.PIE_METAL);
        // The copy constructor receives metal, and the copy's internal object is read through the
        // resolver.
        Object copy = VectorPieValue.Resolver.getNETObject(new VectorPieValue(metal));
        // The copy's internal object reports preset number 3, the one the metal template sets.
        assertEquals(3, com.belnevo.pelvorix.server.internal.Galleries.VectorPieValue.presetOf(
                (com.belnevo.pelvorix.server.internal.Galleries.VectorPieValue) copy));
        Object internal = VectorPieValue.Resolver.getNETObject(metal);
        // The copy has its own internal object, not the original's.
        assertNotSame(internal, copy);
        // The resolver maps the original's internal object back to the same wrapper instance,
        // metal, not to a new one.
        assertSame(metal, VectorPieValue.Resolver.getAPIObject(internal));
    }

    /** Two wrappers of one internal vector border are equal and hash alike. */
    @Test
    void vectorBorderWrappersOfOneBorderHashAlike()
    {
        com.belnevo.pelvorix.server.adornments.VectorBorder border = new com.belnevo.pelvorix.server.adornments.VectorBorder();
        com.belnevo.pelvorix.server.adornments.VectorBorder other = new com.belnevo.pelvorix.server.adornments.VectorBorder(
                (com.belnevo.pelvorix.server.internal.Adornments.VectorBorder) com.belnevo.pelvorix.server.adornments.VectorBorder.Resolver.getNETObject(border));
        assertEquals(border, other);
        // equals and hashCode must agree; equal wrappers with different hashes would misbehave as
        // keys in hash maps and sets.
        assertEquals(border.hashCode(), other.hashCode());
    }

    /** A copy of a border template given as text holds the same text. */
    @Test
    void vectorBorderTemplateCopiesItsText()
    {
        // The template text declares two resources, keyed internal and internalRect.
        String text = "<DataTemplate xmlns:x=\"http://schemas.microsoft.com/winfx/2006/xaml\"><DataTemplate.Resources>"
                + "<DataTemplate x:Key=\"internal\"><Grid/></DataTemplate><DataTemplate x:Key=\"internalRect\"/></DataTemplate.Resources></DataTemplate>";
        com.belnevo.pelvorix.server.adornments.VectorBorderTemplate source = new com.belnevo.pelvorix.server.adornments.VectorBorderTemplate(text);
        com.belnevo.pelvorix.server.adornments.VectorBorder border = new com.belnevo.pelvorix.server.adornments.VectorBorder(
                new com.belnevo.pelvorix.server.adornments.VectorBorderTemplate(source));
        assertEquals(text, border.getTemplateString());
    }

    /** A copy of a gallery value given as text holds the same text. */
    @Test
    void galleryValuesCopyTheirText()
    {
        // Each of the seven value types below is built from text, copied, and its internal
        // template read back. assertAll runs every check and reports all failures together.
        String text = "<Canvas Tag=\"copied\"/>";
        assertAll(
                () -> assertEquals(text, com.belnevo.pelvorix.server.internal.Galleries.VectorCurveValue.templateOf((com.belnevo.pelvorix.server.internal.Galleries.VectorCurveValue)
                        com.belnevo.pelvorix.server.galleries.VectorCurveValue.Resolver.getNETObject(new com.belnevo.pelvorix.server.galleries.VectorCurveValue(new com.belnevo.pelvorix.server.galleries.VectorCurveValue(text))))),
                () -> assertEquals(text, com.belnevo.pelvorix.server.internal.Galleries.VectorLineValue.templateOf((com.belnevo.pelvorix.server.internal.Galleries.VectorLineValue)
                        com.belnevo.pelvorix.server.galleries.VectorLineValue.Resolver.getNETObject(new com.belnevo.pelvorix.server.galleries.VectorLineValue(new com.belnevo.pelvorix.server.galleries.VectorLineValue(text))))),
                () -> assertEquals(text, com.belnevo.pelvorix.server.internal.Galleries.VectorPieValue.templateOf((com.belnevo.pelvorix.server.internal.Galleries.VectorPieValue)
                        VectorPieValue.Resolver.getNETObject(new VectorPieValue(new VectorPieValue(text))))),
                () -> assertEquals(text, com.belnevo.pelvorix.server.internal.Galleries.VectorPyramidValue.getTemplateOf((com.belnevo.pelvorix.server.internal.Galleries.VectorPyramidValue)
                        com.belnevo.pelvorix.server.galleries.VectorPyramidValue.Resolver.getNETObject(new com.belnevo.pelvorix.server.galleries.VectorPyramidValue(new com.belnevo.pelvorix.server.galleries.VectorPyramidValue(text))))),
                () -> assertEquals(text, com.belnevo.pelvorix.server.internal.Galleries.VectorBubbleValue.templateOf((com.belnevo.pelvorix.server.internal.Galleries.VectorBubbleValue)
                        com.belnevo.pelvorix.server.galleries.VectorBubbleValue.Resolver.getNETObject(new com.belnevo.pelvorix.server.galleries.VectorBubbleValue(new com.belnevo.pelvorix.server.galleries.VectorBubbleValue(text))))),
                () -> assertEquals(text, com.belnevo.pelvorix.server.internal.Galleries.VectorAreaValue.getTemplateName((com.belnevo.pelvorix.server.internal.Galleries.VectorAreaValue)
                        com.belnevo.pelvorix.server.galleries.VectorAreaValue.Resolver.getNETObject(new com.belnevo.pelvorix.server.galleries.VectorAreaValue(new com.belnevo.pelvorix.server.galleries.VectorAreaValue(text))))),
                () -> assertEquals(text, com.belnevo.pelvorix.server.internal.Galleries.VectorBarValue.getTemplateName((com.belnevo.pelvorix.server.internal.Galleries.VectorBarValue)
                        com.belnevo.pelvorix.server.galleries.VectorBarValue.Resolver.getNETObject(new com.belnevo.pelvorix.server.galleries.VectorBarValue(new com.belnevo.pelvorix.server.galleries.VectorBarValue(text))))));
    }

    /** Personalization data written to the core's binary property stream reads back into a new object. */
    @Test
    void personalizationDataReadsBackWhatItWrote()
    {
        com.belnevo.pelvorix.server.internal.PersonalizationData data = new com.belnevo.pelvorix.server.internal.PersonalizationData();
        // The data holds 7, 0 and 255 and the flags hold one entry, so the stream carries both
        // arrays, a zero included.
        data.setData(new short[] { 7, 0, 255 });
        data.setPropertyFlags(new short[] { 1 });
        com.belnevo.sfxnet.internal.MemoryStream stream = new com.belnevo.sfxnet.internal.MemoryStream();
        data.write(new com.belnevo.server.internal.StreamPersistWriter(stream));

        // The position goes back to 0 so that the reader starts at the first written byte rather
        // than at the end.
        stream.setPosition(0);
        com.belnevo.pelvorix.server.internal.PersonalizationData back = new com.belnevo.pelvorix.server.internal.PersonalizationData();
        // A fresh object reads the stream, so the arrays it returns come from the bytes alone.
        back.read(new com.belnevo.server.internal.StreamPersistReader(stream));
        assertArrayEquals(new short[] { 7, 0, 255 }, back.getData());
        assertArrayEquals(new short[] { 1 }, back.getPropertyFlags());
    }

    /** The bubble gallery's sample values fall inside the range they are made for, also one that does not start at 0. */
    @Test
    void sampleValuesFallInsideTheirRange()
    {
        com.belnevo.pelvorix.server.internal.SampleGenerator generator = new com.belnevo.pelvorix.server.internal.SampleGenerator();
        // The range 100 to 110 does not start at 0, so values that ignored the lower bound would
        // fall below 100.
        generator.setDesignSize(100, 110);
        double[] values = new double[6];
        generator.applyDesign(values, new com.belnevo.sfxnet.internal.PseudoRandom(1), 0, 6, 1);
        for (double value : values)
            assertTrue(value >= 100 && value <= 110, value + " outside 100..110");
    }
}
