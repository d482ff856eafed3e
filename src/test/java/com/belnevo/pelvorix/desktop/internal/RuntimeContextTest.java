package com.belnevo.pelvorix.desktop.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.internal.ConversionHelper;
import com.belnevo.sfxnet.internal.KeyEventArgs;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.RuntimeContext;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JPanel;
import org.junit.jupiter.api.Test;

/** The desktop controls' base over a Swing component, and the chart's event relays. */
class RuntimeContextTest
{
    static class Recorder extends RuntimeContext
    {
        final List<String> calls = new ArrayList<String>();

        @Override
        protected void onSizeChanged(EventArgs e)
        {
            calls.add("size");
            super.onSizeChanged(e);
        }

        @Override
        public void onResized(EventArgs e)
        {
            calls.add("resized");
        }

        @Override
        protected void onKeyDown(KeyEventArgs e)
        {
            calls.add("key " + e.getKeyCode().mValue);
            e.setHandled(new com.belnevo.sfxnet.System.Boolean(true));
        }
    }

    /** A new size reaches onSizeChanged and then onResized; the same size again reaches neither. */
    @Test
    void onlyARealSizeChangeIsReported()
    {
        Recorder control = new Recorder();
        control.setSize(new com.belnevo.sfxnet.internal.Size(200, 100));
        control.setSize(new com.belnevo.sfxnet.internal.Size(200, 100));
        assertEquals(List.of("size", "resized"), control.calls);
        assertEquals(200, control.getWidth().mValue);
    }

    /** A key pressed on the attached component arrives as onKeyDown; handling it consumes the event, and Shift is remembered. */
    @Test
    void keysOfTheComponentReachTheControl()
    {
        Recorder control = new Recorder();
        JPanel panel = new JPanel();
        control.attachComponent(panel);
        KeyEvent press = new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0L, KeyEvent.SHIFT_DOWN_MASK, KeyEvent.VK_PAGE_DOWN, KeyEvent.CHAR_UNDEFINED);
        // Headless there is no focus owner to route the event, so it goes to the component's key listeners as AWT would.
        for (java.awt.event.KeyListener l : panel.getKeyListeners())
        {
            l.keyPressed(press);
        }
        assertTrue(control.calls.contains("key 34"));
        assertTrue(press.isConsumed());
        ConversionHelper.Underlying shift = ConversionHelper.Underlying.and(RuntimeContext.getModifierKeys(), ConversionHelper.Shift.mUnderlyingValue);
        assertTrue(ConversionHelper.Underlying.isNotEqual(shift, new ConversionHelper.Underlying(0)).mValue);
    }

    /** The child under a point is found by its bounds; outside every child there is none. */
    @Test
    void childAtPointFollowsTheChildBounds()
    {
        RuntimeContext parent = new RuntimeContext();
        RuntimeContext left = new RuntimeContext();
        RuntimeContext right = new RuntimeContext();
        parent.controls().addRange(new RuntimeContext[] { left, right });
        left.setLocation(new com.belnevo.sfxnet.internal.PointD(0, 0));
        left.setSize(new com.belnevo.sfxnet.internal.Size(50, 50));
        right.setLocation(new com.belnevo.sfxnet.internal.PointD(50, 0));
        right.setSize(new com.belnevo.sfxnet.internal.Size(50, 50));
        assertSame(right, parent.getChildAt(new java.awt.Point(50, 10)));
        assertSame(parent, right.getParent());
        assertNull(parent.getChildAt(new java.awt.Point(120, 10)));
    }

    public int painted;

    public void paintRelay(com.belnevo.sfxnet.System.Object sender, EventArgs e)
    {
        painted++;
    }

    /** Relays combine and come off again one by one, as the public chart adds and removes its listeners. */
    @Test
    void relaysCombineAndRemove()
    {
        CustomPaintHandler one = new CustomPaintHandler(this, new com.belnevo.sfxnet.System.String("paintRelay"));
        CustomPaintHandler two = new CustomPaintHandler(this, new com.belnevo.sfxnet.System.String("paintRelay"));
        CustomPaintHandler both = (CustomPaintHandler) MethodDelegate.combine(one, two);
        EventArgs args = new EventArgs();
        both.invoke(null, args);
        assertEquals(2, painted);
        CustomPaintHandler left = (CustomPaintHandler) MethodDelegate.remove(both, two);
        left.invoke(null, args);
        assertEquals(3, painted);
    }
}
