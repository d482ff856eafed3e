package com.belnevo.server.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import org.junit.jupiter.api.Test;

class GraphicsBufferTest {

    /** A text element centred on its anchor: the block straddles the point both ways. */
    @Test
    void aCentredBlockStraddlesThePoint() {
        Rectangle bounds = new Rectangle();
        GraphicsBuffer.computeBounds(new Point(100, 50), new Size(40, 10), new StringAlignment.Underlying(1), new StringAlignment.Underlying(1), bounds);
        assertEquals(new Rectangle(80, 45, 40, 10).toString(), bounds.toString());
    }

    /** Far alignment ends the block at the point across; near line alignment starts it there downwards. */
    @Test
    void farEndsAtThePointAndNearStartsThere() {
        Rectangle bounds = new Rectangle();
        GraphicsBuffer.computeBounds(new Point(100, 50), new Size(40, 10), new StringAlignment.Underlying(2), new StringAlignment.Underlying(0), bounds);
        assertEquals(60, bounds.getX());
        assertEquals(50, bounds.getY());
    }
}
