package com.belnevo.pelvorix.desktop.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.Camera;
import com.belnevo.sfxnet.internal.GradientLighting;
import com.belnevo.sfxnet.internal.Canvas;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.df;
import com.belnevo.sfxnet.internal.MouseEventArgs;
import com.belnevo.sfxnet.internal.Keys;
import com.belnevo.sfxnet.internal.ControlKeyEventArgs;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JPanel;
import org.junit.jupiter.api.Test;

/**
 * The control the chart's drawing area and bar holders extend (df), as it hands its component's
 * mouse and keys to their hooks, and the 3D view's lighting gradient.
 */
class DrawingControlTest
{
    static class Recorder extends df
    {
        final List<String> calls = new ArrayList<String>();

        @Override
        protected void handleMouseDown(MouseEventArgs e) { calls.add("down " + Integer.toHexString(e.getButton().mValue) + " " + e.getX().mValue + "," + e.getY().mValue); }

        @Override
        protected void handleMouseDoubleClick(MouseEventArgs e) { calls.add("double " + e.getClicks().mValue); }

        @Override
        protected void handleKeyDown(ControlKeyEventArgs e) { calls.add(Keys.Underlying.equal(e.getKeys(), Keys.Escape.mUnderlyingValue).mValue ? "escape" : "key"); }
    }

    /** A left press reaches the mouse-down hook with .NET's Left bit and the point; a double click and Escape reach theirs. */
    @Test
    void componentInputReachesTheHooks()
    {
        Recorder control = new Recorder();
        JPanel panel = new JPanel();
        control.attachComponent(panel);
        panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, 12, 34, 1, false, MouseEvent.BUTTON1));
        panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_CLICKED, 0, 0, 12, 34, 2, false, MouseEvent.BUTTON1));
        // Headless there is no focus owner to route a key, so it goes to the component's key listeners as AWT would.
        for (java.awt.event.KeyListener l : panel.getKeyListeners())
        {
            l.keyPressed(new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED));
        }
        assertEquals(List.of("down 100000 12,34", "double 2", "escape"), control.calls);
    }

    /** The lighting of a curved face with the blend Layout3D gives it (end colour in the middle, start colour at both ends). */
    @Test
    void lightingPeaksWhereTheBlendSaysSo()
    {
        Camera camera = new Camera(new Int32(3));
        camera.getFactors()[1] = new Single(1F);
        camera.getPositions()[1] = new Single(0.5F);
        camera.getPositions()[2] = new Single(1F);
        GradientLighting light = new GradientLighting(new PointD(0, 0), new PointD(100, 0), Color.fromArgb(new Int32(255), new Int32(0), new Int32(0), new Int32(0)), Color.fromArgb(new Int32(255), new Int32(255), new Int32(255), new Int32(255)));
        light.setCamera(camera);
        BufferedImage image = new BufferedImage(100, 10, BufferedImage.TYPE_INT_RGB);
        new Canvas(image.createGraphics()).fillRectangle(light, 0F, 0F, 100F, 10F);
        int middle = image.getRGB(50, 5) & 0xFF, edge = image.getRGB(2, 5) & 0xFF, otherEdge = image.getRGB(97, 5) & 0xFF;
        assertTrue(middle > 220, "middle " + middle);
        assertTrue(edge < 30 && otherEdge < 30, "edges " + edge + " " + otherEdge);
    }
}
