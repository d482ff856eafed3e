/*
 * Lets the user choose a sweep angle measured from the edited gauge's main scale start angle. The
 * pointer's direction from the centre, minus that base angle, gives the sweep. The sweep is
 * rounded and, for semicircular dials, clamped so the end stays on the dial. It is then drawn as a
 * translucent pie from the base and announced as a sweepAngle property change. setSuperObject must
 * run before use to supply the base angle.
 */
package com.belnevo.pelvorix.gauge.ui.swing.components;

import com.belnevo.pelvorix.gauge.RadialGauge;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.geom.Arc2D;

public class SweepAngleComponent extends GaugeOverlayEditor
{
    int   pointerX = -1, pointerY = -1;
    float sweepAngle = 0;
    /**
     * Start of the sweep in degrees: -1 until setSuperObject reads it from the gauge, and
     * snapAngle may pull it back later.
     */
    float baseAngle = -1;

    
    
    public SweepAngleComponent()
    {
        super();
    }



    public float getSweepAngle()
    {
        return sweepAngle;
    }



    public void setSweepAngle(float sweep)
    {
        float old = sweepAngle;
        this.sweepAngle = sweep;

        // The pointer goes on the dial edge where the sweep ends; dialBounds must already exist.
        Point p = pointFromAngle(baseAngle + sweepAngle);
        pointerX = p.x;
        pointerY = p.y;
        
        repaint();
        firePropertyChange("sweepAngle", old, sweep);
    }
    

    
    /**
     * Same direction calculation as for the start angle but with no wrap, so results run from -90
     * to 270. Around (110, 110), (160, 160) gives -45.
     */
    protected float angleFromPointer(int x, int y)
    {
        double dx = x - centerX;
        double dy = centerY - y;
        
        double a = Math.toDegrees(Math.atan(dy/dx));
        if(dx < 0)
            a += 180;
        return (float)a;
    }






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
     * Rounds the sweep, clamps the base and the end angle by type, then stores the sweep and moves
     * the pointer in every case.
     */
    private void snapAngle(float angle)
    {

        angle = Math.round(angle);
        
        if(type == TYPE_UPPER_SEMI)
        {
            // For the upper semi type, a base above 170 is pulled back to 170, then the end is
            // kept within 10 to 170. Base 30 with sweep 170 ends at 200, so the sweep becomes 140.
            if(baseAngle > (180.0f - UPPER_START_ANGLE) && baseAngle < 360)
                baseAngle = (180.0f - UPPER_START_ANGLE);

            float a = baseAngle + angle;

            if(a < UPPER_START_ANGLE)
                angle = UPPER_START_ANGLE - baseAngle;
            else
            if(a > (180.0f - UPPER_START_ANGLE))
                angle = (180 - UPPER_START_ANGLE) - baseAngle;
        }
        else
        if(type == TYPE_LOWER_SEMI)
        {
            // For the lower semi type, a base above 190 is pulled back to 190 and a negative end
            // is wrapped. Base 0 with the pointer at (160, 160) ends at -45, which wraps to 315,
            // inside 270 to 330. So the sweep becomes (330 - 0) - 360 = -30.
            if(baseAngle > (180.0f + UPPER_START_ANGLE) && baseAngle < 360)
                baseAngle = (180.0f + UPPER_START_ANGLE);
            
            float a = baseAngle + angle;
            
            if(a < 0.0f)
                a += 360.0f;

            if(a < LOWER_START_ANGLE && a >= 270.0f)
                angle = (LOWER_START_ANGLE - baseAngle) - 360.0f;
            else
            if(a > (180.0f + UPPER_START_ANGLE) && a < 270.0f)
                angle = (180 + UPPER_START_ANGLE) - baseAngle;
        }        
        
        
        sweepAngle = angle;
        Point p = pointFromAngle(baseAngle + angle);
        pointerX = p.x;
        pointerY = p.y;
    }

    
    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D)g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        paintOverlay(g2, type);
        // Snapping runs on every paint, so a value from setSweepAngle is rounded and clamped here
        // without a property change.
        snapAngle(sweepAngle);
        paintSweepArc(g2, pointerX, pointerY);

    }
   
    
    
    protected void paintSweepArc(Graphics2D g, int x, int y)
    {
        if(x == -1 || y == -1) return;
        
        // Draw sweep arc
        g.setColor(Color.red);
        // setPaint replaces the plain red with red at alpha 50, so the outline and the fill both
        // use the translucent red.
        g.setPaint(new Color(255,0,0,50));

        float[] dash = new float[1];
        dash[0] = 4.0f;
        g.setStroke(new BasicStroke(1.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f));

        Arc2D.Float arc = new Arc2D.Float();
        // A pie from baseAngle through sweepAngle degrees with radius centerX minus MARGIN; a
        // negative sweep turns clockwise.
        arc.setArcByCenter(centerX, centerY, centerX - MARGIN, baseAngle, sweepAngle, Arc2D.PIE);
        g.draw(arc);
        g.fill(arc);
        
        // Draw cross
        g.setColor(Color.darkGray);
        g.setStroke(new BasicStroke(1.5f));
        g.drawLine(x - 6, y, x + 6, y);
        g.drawLine(x, y - 6, x, y + 6);
    }

 
    
    public void setSuperObject(Object superObject)
    {
        super.setSuperObject(superObject);
        // The object must be a RadialGauge or the cast throws ClassCastException; super has
        // already stored it.
        baseAngle = ((RadialGauge)superObject).getMainScale().getStartAngle();
    }



    protected void endDrag()
    {
        firePropertyChange("hide", false, true);
    }

    

    
    protected void updateFromMouse(int x, int y)
    {
        int w = getWidth();
        int h = getHeight();

        float old = sweepAngle;
        
        // The sweep is relative to the base: a pointer at 135 degrees with a base of 30 gives 105.
        sweepAngle = angleFromPointer(x, y) - baseAngle;

        this.snapAngle(sweepAngle);
        
        repaint();
        firePropertyChange("sweepAngle", old, sweepAngle);
    }
}
