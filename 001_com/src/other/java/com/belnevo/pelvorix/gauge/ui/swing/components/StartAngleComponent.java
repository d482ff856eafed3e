/*
 * Lets the user choose a dial start angle by pointing. The pointer's direction from the centre
 * becomes an angle from 0 up to 360 degrees. It is then rounded and, for semicircular dials,
 * clamped into the dial's range, and announced as a startAngle property change. setStartAngle
 * works the other way, placing the pointer on the dial edge at the given angle.
 */
package com.belnevo.pelvorix.gauge.ui.swing.components;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;

public class StartAngleComponent extends GaugeOverlayEditor
{
    int   pointerX = -1, pointerY = -1;
    /**
     * Start angle in degrees, counterclockwise from three o'clock.
     */
    float startAngle = 0;

    
    
    public StartAngleComponent()
    {
        super();
    }



    public float getStartAngle()
    {
        return startAngle;
    }



    /**
     * Needs dialBounds, so the panel must be sized or given a type first. The value is stored
     * unsnapped until the next paint.
     */
    public void setStartAngle(float pos)
    {
        float old = startAngle;
        this.startAngle = pos;

        Point p = pointFromAngle(startAngle);
        pointerX = p.x;
        pointerY = p.y;
        
        repaint();
        firePropertyChange("startAngle", old, pos);
    }
    

    
    /**
     * atan gives -90 to 90, so a pointer left of the centre adds 180 and a negative result wraps
     * by 360. Around (110, 110), (60, 60) gives 135 and (160, 160) gives 315. When dx is 0 the
     * quotient is infinite, giving 90 or 270.
     */
    protected float angleFromPointer(int x, int y)
    {
        double dx = x - centerX;
        double dy = centerY - y;
        
        double a = Math.toDegrees(Math.atan(dy/dx));
        if(dx < 0)
            a += 180;
        if(a < 0)
            a = 360 + a;
        return (float)a;
    }






    /**
     * Point on a circle whose radius is half the dialBounds width; y is subtracted because screen
     * y grows downward. Angle 90 on a 220 px full dial gives (110, 10).
     */
    protected Point pointFromAngle(float angle)
    {
        float rad = (float)Math.toRadians(angle);
        double r = (dialBounds.width / 2);
        Point p = new Point();

        p.x  = (int)(centerX + r * Math.cos(rad));
        p.y  = (int)(centerY - r * Math.sin(rad));
        return p;
    }




    /**
     * Rounds to whole degrees, then clamps by type. For the upper semi type, angles below 10 or
     * from 270 up snap to 10, and angles above 170 and below 270 snap to 170. So 300 becomes 10
     * and 200 becomes 170.
     */
    private void snapAngle(float angle)
    {
        float angle2 = Math.round(angle);

        if(type == TYPE_UPPER_SEMI)
        {
            if(angle < UPPER_START_ANGLE || angle >= 270.0f)
                angle2 = UPPER_START_ANGLE;
            else
            if(angle > (180.0f - UPPER_START_ANGLE) && angle < 270.0f)
                    angle2 = (180.0f - UPPER_START_ANGLE);
        }
        else
        if(type == TYPE_LOWER_SEMI)
        {
            // For the lower semi type, angles from 270 up to 330 snap to 330, and angles above 190
            // and below 270 snap to 190. So 300 becomes 330 and 250 becomes 190.
            if(angle < LOWER_START_ANGLE && angle >= 270.0f)
                angle2 = LOWER_START_ANGLE;
            else
            if(angle < 270.0f && angle > (180.0f + UPPER_START_ANGLE))
                    angle2 = (180.0f + UPPER_START_ANGLE);
        }

        // When rounding or clamping changed the value, both startAngle and the pointer move to the
        // new one.
        if(angle2 != angle)
        {
            startAngle = angle2;
            Point p = pointFromAngle(angle2);
            pointerX = p.x;
            pointerY = p.y;
        }
    }

    
    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D)g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        paintOverlay(g2, type);
        // Snapping during paint also rounds and clamps a value given to setStartAngle, without
        // firing a property change.
        snapAngle(startAngle);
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
        // A dashed radius from the centre to the pointer.
        g.drawLine((int)centerX, (int)centerY, x, y);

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

        float old = startAngle;
        // The event carries the snapped angle, because snapAngle has already updated startAngle.
        startAngle = angleFromPointer(x, y);

        this.snapAngle(startAngle);
        
        repaint();
        firePropertyChange("startAngle", old, startAngle);
    }
}
