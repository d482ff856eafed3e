/*
 * Lets the user pick an x and y position on the dial. X is scaled so that the left margin gives
 * -1, the centre 0 and the right margin 1, and y is scaled so that the top margin gives 1. Mouse
 * input snaps to the centre when close, is clamped inside the margins, converted to a Point2D and
 * announced as a position property change. setPosition works the other way, turning a value into
 * pointer pixels.
 */
package com.belnevo.pelvorix.gauge.ui.swing.components;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;

public class RadialPositionComponent extends GaugeOverlayEditor 
{
    /**
     * Pointer pixel position; -1 means no pointer has been placed yet, and then none is drawn.
     */
    int          pointerX = -1, pointerY = -1;
    Point2D      position = new Point2D.Float(0.0f,0.0f);

    
    
    public RadialPositionComponent()
    {
        super();
    }



    public Point2D getPosition()
    {
        return position;
    }



    public void setPosition(Point2D pos)
    {
        // A null pos throws NullPointerException at getX; the reference is stored as given.
        Point2D old = position;
        
        this.position = pos;
        pointerX = valueToPixelX((float)pos.getX());
        pointerY = valueToPixelY((float)pos.getY());
        
        repaint();
        firePropertyChange("position", old, pos);
    }

    
    /**
     * For example, on a 220 px panel x 160 gives (160 - 110) / 100 = 0.5, and x 10 gives -1.
     */
    protected float pixelToValueX(int x)
    {
        return - ((centerX - x) / (centerX - MARGIN));
    }

    /**
     * Y grows upward, so y 10 gives 1. A shifted centre shrinks the bottom value: with the upper
     * semi centre of 143, y 210 gives about -0.50.
     */
    protected float pixelToValueY(int y)
    {
        return ((centerY - y) / (centerY - MARGIN));
    }

    /**
     * The inverse of pixelToValueX, truncated to an int: 0.5 gives 160 on a 220 px panel.
     */
    protected int valueToPixelX(float val)
    {
        return (int)(val * (centerX - MARGIN) + centerX);
    }

    /**
     * The inverse of pixelToValueY: with an unshifted centre of 110, 0.5 gives 110 - 50 = 60.
     */
    protected int valueToPixelY(float val)
    {
        return (int) - (val * (centerY - MARGIN) - centerY);
    }



  
    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        // Draws on a copy so that the stroke, colour and hint changes do not carry over to the
        // caller's Graphics.
        Graphics2D g2 = (Graphics2D)g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        paintOverlay(g2, type);
        paintPointer(g2, pointerX, pointerY);
    }



    protected void paintPointer(Graphics2D g, int x, int y)
    {
        if(x == -1 || y == -1) return;
        
        // Draw lines
        g.setColor(Color.red);
        float[] dash = new float[1];
        dash[0] = 4.0f;
        g.setStroke(new BasicStroke(1.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dash, 0.0f));
        // Dashed guides run to the pointer from the vertical centre line and from the horizontal
        // centre line.
        g.drawLine((int)centerX, y, x, y);
        g.drawLine(x, (int)centerY, x, y);

        // Draw cross
        g.setColor(Color.darkGray);
        g.setStroke(new BasicStroke(1.5f));
        g.drawLine(x - 6, y, x + 6, y);
        g.drawLine(x, y - 6, x, y + 6);
    }

    
    protected void endDrag()
    {
        firePropertyChange("hide", false, true);
    }





    protected void updateFromMouse(int x, int y)
    {
        int w = getWidth();
        int h = getHeight();
        int snap = (int)8;
        
        // Snap to the center when close to it
        if (Math.abs(x - centerX) <= snap && Math.abs(y - centerY) <= snap)
        {
            x = (int)Math.rint(centerX);
            y = (int)Math.rint(centerY);
        }
        pointerX = x;
        pointerY = y;
        // Clamping to the margins keeps the values inside the mapped range; x 230 on a 220 px
        // panel becomes 210, which is value 1.
        pointerX = pointerX <= MARGIN ? MARGIN : pointerX;
        pointerX = pointerX >= w - MARGIN ? w - MARGIN : pointerX;
        pointerY = pointerY <= MARGIN ? MARGIN : pointerY;
        pointerY = pointerY >= h - MARGIN ? h - MARGIN : pointerY;

        Point2D old = position;
        // A new Point2D is made each time, so the old one passed to listeners is left unchanged.
        position = new Point2D.Float(pixelToValueX(pointerX), pixelToValueY(pointerY));
        
        repaint();
        firePropertyChange("position", old, position);
    }
}
