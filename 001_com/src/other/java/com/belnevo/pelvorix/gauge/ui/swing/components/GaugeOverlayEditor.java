/*
 * A base panel that draws a gauge dial outline and turns pointer positions into edits made by
 * subclasses. Sizing sets the centre and then, through setType, the dial bounds. setSuperObject
 * picks a full, upper-semi or lower-semi layout from the gauge's border style name. paintOverlay
 * draws the frame, the dial outline and the cross hairs from that shared state. Mouse moves and
 * drags are passed to updateFromMouse and a release to endDrag, and subclasses implement both.
 */
package com.belnevo.pelvorix.gauge.ui.swing.components;

import com.belnevo.pelvorix.gauge.RadialGauge;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Arc2D;

import javax.swing.JPanel;
import javax.swing.event.MouseInputAdapter;

public abstract class GaugeOverlayEditor extends JPanel
{
    public static final int      TYPE_FULL = 0;
    public static final int      TYPE_UPPER_SEMI = 1;
    public static final int      TYPE_LOWER_SEMI = 2;
              
    /**
     * Fractions of the unshifted centre Y that setType adds to move the centre down for
     * semicircular dials. On a 220 px panel the centre moves from 110 to 143 for the upper type or
     * to 123.75 for the lower.
     */
    protected static final float UPPER_SHIFT_RATIO = 0.30f;
    protected static final float LOWER_SHIFT_RATIO = 0.125f;

    /**
     * Dial arc angles in degrees, counterclockwise from three o'clock as Arc2D measures them. The
     * upper dial runs from 10 through a 160 degree sweep to 170, and the lower runs from 330
     * through 240 degrees round to 210.
     */
    protected static final float UPPER_START_ANGLE = 10.0f;
    protected static final float LOWER_START_ANGLE = 330.0f;
    protected static final float UPPER_SWEEP = 180.0f - UPPER_START_ANGLE * 2;
    protected static final float LOWER_SWEEP = 240.0f;

    /**
     * The object being edited; setSuperObject reads its border style to pick the layout only when
     * it is a RadialGauge.
     */
    protected Object superObject;

    protected static final int        MARGIN = 10;     
    protected int        type = TYPE_FULL;
    /**
     * Dial centre in pixels: set to the panel middle by setSize, then moved down by setType for
     * the semicircular types.
     */
    protected float      centerX, centerY;
    /**
     * Box of the full dial, or of the visible part of a semicircular one; subclasses take their
     * pointer radius from its width. It stays null until setType first runs.
     */
    protected Rectangle  dialBounds;


    public GaugeOverlayEditor()
    {
        super();
        // One handler serves both listener kinds, so moves, drags and releases all reach the same
        // subclass hooks.
        MouseHandler h = new MouseHandler();
        addMouseListener(h);
        addMouseMotionListener(h);
    }

  

    /**
     * Objects that are not a RadialGauge are stored but leave the type unchanged.
     */
    public void setSuperObject(Object superObject)
    {
        this.superObject = superObject;
        if(superObject instanceof RadialGauge)
        {
            String    name = ((RadialGauge)superObject).getBorder().getStyle().getName();
            // The style name must end in a digit; any other last character makes parseInt throw
            // NumberFormatException.
            final int num = Integer.parseInt(name.substring(name.length() - 1));
            // Semi names ending below 5 give the lower semi layout and the rest give the upper.
            // Rectangular names ending in 1 or 4 give upper semi. Other Rectangular names, and all
            // other names, give the full circle.
            if(name.startsWith("Semi"))
            {
                if(num < 5)
                     setType(TYPE_LOWER_SEMI);
                else setType(TYPE_UPPER_SEMI);
            }
            else
            if(name.startsWith("Rectangular"))
            {
                if(num == 1 || num == 4)
                     setType(TYPE_UPPER_SEMI);
                else setType(TYPE_FULL);
            }
            else setType(TYPE_FULL);
        }
    }



    /**
     * Draws the framed white background inset by one pixel less than MARGIN, then the outline for
     * the given type, which need not match the type field, then cross hairs. A type outside the
     * three constants draws no outline.
     */
    public void paintOverlay(Graphics2D g, int type)
    {
        Rectangle r = new Rectangle(0,0,getWidth(),getHeight());
        
        // Draw background
        g.setColor(Color.white);
        g.fillRoundRect(r.x + MARGIN - 1, r.y + MARGIN - 1, r.width - MARGIN * 2 + 2, r.height - MARGIN * 2 + 2, 5, 5);
        g.setColor(Color.darkGray);
        g.drawRoundRect(r.x + MARGIN - 1, r.y + MARGIN - 1, r.width - MARGIN * 2 + 2, r.height - MARGIN * 2 + 2, 5, 5);
        g.setStroke(new BasicStroke(2.0f));

        switch(type)
        {
            case TYPE_LOWER_SEMI:
                Arc2D.Float arc1 = new Arc2D.Float();
                // A chord closes the semicircle with a straight edge; the radius, centerX minus
                // MARGIN, is 100 px on a 220 px panel.
                arc1.setArcByCenter(centerX, centerY, centerX - MARGIN, LOWER_START_ANGLE, LOWER_SWEEP, Arc2D.CHORD);
                g.draw(arc1);
                break;
            case TYPE_UPPER_SEMI:
                Arc2D.Float arc2 = new Arc2D.Float();
                arc2.setArcByCenter(centerX, centerY, centerX - MARGIN, UPPER_START_ANGLE, UPPER_SWEEP, Arc2D.CHORD);
                g.draw(arc2);
                break;
            case TYPE_FULL:
                g.drawOval(dialBounds.x, dialBounds.y, dialBounds.width, dialBounds.height);
                break;
        }
        
        // Draw cross hairs
        g.setStroke(new BasicStroke(1.0f));
        // The cross hairs go through the shifted centre, so on semicircular dials the horizontal
        // line sits below the panel middle.
        g.drawLine(MARGIN, (int)centerY, r.width - MARGIN, (int)centerY);
        g.drawLine((int)centerX, MARGIN, (int)centerX, r.height - MARGIN);
    }
     
    protected abstract void updateFromMouse(int x, int y);
    protected abstract void endDrag();
    

    
    /**
     * Both setSize overloads reset the centre to the panel middle before calling setType. setType
     * adds its shift to the current centerY, so without the reset the shift would stack up.
     */
    public void setSize(Dimension s)
    {
        super.setSize(s);
        // This is integer division, so an odd width of 221 still gives a centre X of 110.
        centerX = getWidth()  / 2;
        centerY = getHeight() / 2;
        setType(type);
    }
       
    public void setSize(int width, int height)
    {
        super.setSize(width, height);
        centerX = width  / 2;
        centerY = height / 2;
        setType(type);
    }
   

    /**
     * Passes pointer events on to the outer editor's abstract hooks.
     */
    class MouseHandler extends MouseInputAdapter
    {
        private final GaugeOverlayEditor owner;
        
        MouseHandler()
        {
            super();
            owner = GaugeOverlayEditor.this;
        }
        
        private void forwardMouse(MouseEvent e)
        {
            owner.updateFromMouse(e.getX(), e.getY());
        }
        
        /**
         * Plain moves with no button pressed update the value too, not only drags.
         */
        public void mouseMoved(MouseEvent e)
        {
            super.mouseMoved(e);
            forwardMouse(e);
        }

        public void mouseDragged(MouseEvent e)
        {
            super.mouseDragged(e);
            forwardMouse(e);
        }
        
        public void mouseReleased(MouseEvent e)
        {
            super.mouseReleased(e);
            owner.endDrag();
        }
    }



    public int getType()
    {
        return type;
    }

    
    /**
     * Stores the type and rebuilds dialBounds from the width. The radius is half the width inside
     * the margins, which is 100 for a 220 px panel.
     */
    public void setType(int type)
    {
        this.type  = type;
        int radius = (getWidth() - MARGIN * 2) / 2;
        
        switch (type)
        {
            case TYPE_LOWER_SEMI:
                // For a 220 by 220 panel, centerY goes from 110 to 123.75 and dialBounds becomes
                // (10, 23, 200, 150). Its bottom edge reaches the height of the point at the 330
                // degree start.
                centerY += centerY * LOWER_SHIFT_RATIO;
                dialBounds = new Rectangle(MARGIN, (int)(centerY - radius), radius * 2, (int)(radius - radius * Math.sin(Math.toRadians(LOWER_START_ANGLE))));
                break;
            case TYPE_UPPER_SEMI:
                centerY += centerY * UPPER_SHIFT_RATIO;
                // For a 220 by 220 panel, centerY goes from 110 to 143 and dialBounds becomes (10,
                // 43, 200, 82). Its bottom edge is level with the point at the 10 degree start.
                dialBounds = new Rectangle(MARGIN, (int)(centerY - radius), radius * 2, (int)(radius - radius * Math.sin(Math.toRadians(UPPER_START_ANGLE))));
                break;
            case TYPE_FULL:
                // The full dial fills the panel inside the margins and leaves centerY where
                // setSize put it.
                dialBounds = new Rectangle(MARGIN, MARGIN, getWidth() - MARGIN * 2, getHeight() - MARGIN * 2);
                break;
        }
    }
}
