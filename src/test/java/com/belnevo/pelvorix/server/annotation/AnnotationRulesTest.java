package com.belnevo.pelvorix.server.annotation;

import static com.belnevo.pelvorix.server.annotation.AnnotationJobsTest.add;
import static com.belnevo.pelvorix.server.annotation.AnnotationJobsTest.chart;
import static org.junit.jupiter.api.Assertions.*;

import com.belnevo.StringAlignment;
import com.belnevo.pelvorix.server.Chart;
import com.belnevo.pelvorix.server.Gallery;
import java.awt.Color;
import java.awt.Rectangle;
import org.junit.jupiter.api.Test;

/** The rules the jobs rest on: hit testing, where an attached object is aligned, cancelling a command. */
class AnnotationRulesTest
{
    /** The object painted last wins where two overlap; an unfilled object is hit on its border only. */
    @Test
    void hitTestFindsTheTopmostPaintedObject()
    {
        Annotations annotations = new Annotations();
        chart(Gallery.LINES, annotations);
        AnnotationObject box = add(annotations, new AnnotationRectangle(), new Rectangle(20, 20, 100, 60), Color.RED);
        AnnotationObject circle = add(annotations, new AnnotationCircle(), new Rectangle(100, 40, 80, 80), Color.BLUE);
        AnnotationObject frame = new AnnotationRectangle();
        frame.setObjectBounds(new Rectangle(200, 150, 60, 60));
        annotations.getList().add(frame);
        assertSame(circle, annotations.hitTest(110, 70));
        assertSame(box, annotations.hitTest(105, 45), "outside the circle, inside its bounds");
        assertNull(annotations.hitTest(230, 180), "inside an unfilled frame");
        assertSame(frame, annotations.hitTest(200, 180));
    }

    /** Bring to front puts the selected object over the others, send to back under them. */
    @Test
    void bringToFrontPutsTheSelectionOnTop()
    {
        Annotations annotations = new Annotations();
        chart(Gallery.LINES, annotations);
        AnnotationObject box = add(annotations, new AnnotationRectangle(), new Rectangle(20, 20, 100, 60), Color.RED);
        AnnotationObject circle = add(annotations, new AnnotationCircle(), new Rectangle(100, 40, 80, 80), Color.BLUE);
        ((SelectionList) annotations.getSelectionList()).add(box);
        AnnotationJobsTest.run(annotations, AnnCommandID.BRING_TO_FRONT);
        assertSame(box, annotations.getList().get(1));
        AnnotationJobsTest.run(annotations, AnnCommandID.SEND_TO_BACK);
        assertSame(box, annotations.getList().get(0));
        assertSame(circle, annotations.getList().get(1));
    }

    /** Near puts the value at the left (top) edge, center in the middle, far at the right (bottom) edge. */
    @Test
    void attachedObjectIsAlignedOnItsValue() throws Exception
    {
        Annotations annotations = new Annotations();
        Chart chart = chart(Gallery.LINES, annotations);
        StringAlignment[] alignments = { StringAlignment.NEAR, StringAlignment.CENTER, StringAlignment.FAR };
        AnnotationObject[] marks = new AnnotationObject[3];
        for (int i = 0; i < 3; i++)
        {
            marks[i] = add(annotations, new AnnotationRectangle(), new Rectangle(0, 0, 40, 20), Color.RED);
            marks[i].attach(alignments[i], 2, alignments[i], 15);
        }
        AnnotationJobsTest.export(chart);
        for (int i = 0; i < 3; i++)
        {
            assertEquals(marks[1].getLeft() + 20 * (1 - i), marks[i].getLeft());
            assertEquals(marks[1].getTop() + 10 * (1 - i), marks[i].getTop());
        }
    }

    /** A listener that handles a toolbar command stops its default action. */
    @Test
    void handledCommandIsNotCarriedOut()
    {
        Annotations annotations = new Annotations();
        chart(Gallery.LINES, annotations);
        ((SelectionList) annotations.getSelectionList()).add(add(annotations, new AnnotationRectangle(), new Rectangle(20, 20, 100, 60), Color.RED));
        annotations.addInternalCommandListener(e -> e.setHandled(true));
        AnnotationJobsTest.run(annotations, AnnCommandID.DELETE);
        assertEquals(1, annotations.getList().size());
    }
}
