/*
 * Draws a square editing panel with a dial outline and a crosshair, and passes pointer input to
 * subclasses through two abstract hooks. setSuperObject reads a RadialGauge border style to pick
 * one of three outline types. setType and the setSize overrides derive centerX, centerY and
 * dialBounds, which subclasses share to map between pixels and values. One MouseHandler receives
 * both button and motion events. dialBounds stays null until setType runs, either from setSize or
 * from setSuperObject with a RadialGauge.
 */
package com.belnevo.pelvorix.gauge.desktop.ui.swing.components;

import com.belnevo.pelvorix.gauge.desktop.RadialGauge;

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
  public static final int TYPE_ARC_TOP = 0;
  public static final int TYPE_ARC_BOTTOM = 1;
  public static final int TYPE_FULL = 2;

  /**
   * Fractions of centerY by which setType moves the center down: ARC_TOP_RATIO is used for
   * TYPE_ARC_BOTTOM and ARC_BOTTOM_RATIO for TYPE_FULL.
   */
  protected static final float ARC_TOP_RATIO = 0.3f;
  protected static final float ARC_BOTTOM_RATIO = 0.125f;
  /**
   * Used both as the pixel gap between the outline radius and centerX and as the 10-degree start
   * angle of the chord outline.
   */
  protected static final float ARC_INSET = 10.0f;
  protected static final float BOTTOM_START_ANGLE = 330.0f;
  protected static final float TOP_ARC_EXTENT = 160.0f;
  protected static final float BOTTOM_ARC_EXTENT = 240.0f;

  protected Object superObject;

  protected static final int EDGE_INSET = 10;
  protected int type = TYPE_ARC_TOP;
  protected float centerX;
  protected float centerY;
  protected Rectangle dialBounds;

  public GaugeOverlayEditor()
  {
    super();
    MouseHandler handler = new MouseHandler();
    this.addMouseListener(handler);
    this.addMouseMotionListener(handler);
  }


  /**
   * The last character of the style name is parsed before the prefix is checked, so every style
   * must end in a digit or Integer.parseInt throws NumberFormatException. A Semi style ending in 3
   * gives TYPE_FULL, and one ending in 7 gives TYPE_ARC_BOTTOM. Any other object is stored and the
   * type is left unchanged.
   */
  public void setSuperObject(Object superObject)
  {
    this.superObject = superObject;
    if (superObject instanceof RadialGauge) {
      String styleStr = ((RadialGauge)superObject).getGaugeBorder().getStyle().name();
      int idx = Integer.parseInt(styleStr.substring(styleStr.length() - 1));
      if (styleStr.startsWith("Semi")) {
          if (idx < 5)
              setType(TYPE_FULL);
          else
              setType(TYPE_ARC_BOTTOM);
      }
      else if (styleStr.startsWith("Rectangular")) {
          if (idx != 1 && idx != 4)
              setType(TYPE_ARC_TOP);
          else
              setType(TYPE_ARC_BOTTOM);
      }
      else {
        setType(TYPE_ARC_TOP);
      }
    }
  }

  /**
   * The outline follows t rather than the type field. Arc angles count counterclockwise from three
   * o'clock. With centerX 110 the radius is 100: TYPE_ARC_BOTTOM draws a chord-closed arc from 10
   * to 170 degrees, and TYPE_FULL draws one from 330 through 570, which ends at 210. The method
   * leaves the stroke at one pixel and the color dark gray.
   */
  public void paintOverlay(Graphics2D g2, int t)
  {
    {
      Rectangle compSz = new Rectangle(0, 0, getWidth(), getHeight());
      g2.setColor(Color.white);
      g2.fillRoundRect(GaugeOverlayEditor.EDGE_INSET - 1, GaugeOverlayEditor.EDGE_INSET - 1, compSz.width
          - (EDGE_INSET * 2) + 2, compSz.height - (EDGE_INSET * 2) + 2, 5, 5);
      g2.setColor(Color.darkGray);
      g2.drawRoundRect(GaugeOverlayEditor.EDGE_INSET - 1, GaugeOverlayEditor.EDGE_INSET - 1, compSz.width
          - (EDGE_INSET * 2) + 2, compSz.height - (EDGE_INSET * 2) + 2, 5, 5);
      g2.setStroke(new BasicStroke(2.0f));
      switch (t)
      {
        case GaugeOverlayEditor.TYPE_ARC_TOP:
        {
          g2.drawOval(dialBounds.x, dialBounds.y, dialBounds.width, dialBounds.height);
          break;
        }
        case GaugeOverlayEditor.TYPE_ARC_BOTTOM:
        {
          Arc2D.Float arc = new Arc2D.Float();
          arc.setArcByCenter(centerX, centerY, centerX - GaugeOverlayEditor.ARC_INSET, GaugeOverlayEditor.ARC_INSET,
              GaugeOverlayEditor.TOP_ARC_EXTENT, Arc2D.CHORD);
          g2.draw(arc);
          break;
        }
        case GaugeOverlayEditor.TYPE_FULL:
        {
          Arc2D.Float arc = new Arc2D.Float();
          arc.setArcByCenter(centerX, centerY, centerX - GaugeOverlayEditor.ARC_INSET,
              GaugeOverlayEditor.BOTTOM_START_ANGLE, GaugeOverlayEditor.BOTTOM_ARC_EXTENT, Arc2D.CHORD);
          g2.draw(arc);
          break;
        }
      }

      g2.setStroke(new BasicStroke(1.0f));
      g2.drawLine(GaugeOverlayEditor.EDGE_INSET, (int) centerY, compSz.width - GaugeOverlayEditor.EDGE_INSET,
          (int) centerY);
      g2.drawLine((int) centerX, GaugeOverlayEditor.EDGE_INSET, (int) centerX, compSz.height
          - GaugeOverlayEditor.EDGE_INSET);
    }
  }

  /**
   * Moves and drags, with or without a button held, update the value continuously; only a release
   * calls requestHide.
   */
  class MouseHandler extends MouseInputAdapter
  {
    private void forward(MouseEvent e)
    {
      applyMousePosition(e.getX(), e.getY());
    }

    @Override
    public void mouseMoved(MouseEvent e)
    {
      super.mouseMoved(e);
      forward(e);
    }

    @Override
    public void mouseDragged(MouseEvent e)
    {
      super.mouseDragged(e);
      forward(e);
    }

    @Override
    public void mouseReleased(MouseEvent e)
    {
      super.mouseReleased(e);
      requestHide();
    }
  }


  protected abstract void applyMousePosition(int x, int y);

  protected abstract void requestHide();


  /**
   * Integer division runs before widening, so a width of 221 gives centerX 110. setType resets
   * centerY but never sets centerX, so these overrides are the only place centerX is set.
   */
  @Override
  public void setSize(Dimension d)
  {
    super.setSize(d);
    centerX = getWidth() / 2;
    centerY = getHeight() / 2;
    setType(type);
  }

  @Override
  public void setSize(int width, int height)
  {
    super.setSize(width, height);
    centerX = width / 2;
    centerY = height / 2;
    setType(type);
  }


public int getType()
  {
    return type;
  }

  /**
   * wd is half the width inside the insets. TYPE_ARC_TOP uses the whole inset area and leaves
   * centerY in the middle; the other types move the center down and build a box 2 * wd wide
   * starting at centerY minus wd.
   */
  public void setType(int type)
  {
    this.type = type;
    int wd = (getWidth() - GaugeOverlayEditor.EDGE_INSET * 2) / 2;
    centerY = getHeight() / 2;
    switch (this.type)
    {
      case GaugeOverlayEditor.TYPE_ARC_TOP:
        dialBounds = new Rectangle(GaugeOverlayEditor.EDGE_INSET, GaugeOverlayEditor.EDGE_INSET, getWidth()
            - GaugeOverlayEditor.EDGE_INSET * 2, getHeight() - GaugeOverlayEditor.EDGE_INSET * 2);
        break;
      case GaugeOverlayEditor.TYPE_ARC_BOTTOM:
      {
        // centerY is shifted from the center reset above, so repeated calls give the same result.
        // With centerY 110 it becomes 143; the bounds then start at y 43 and are
        // 82 high.
        centerY += centerY * ARC_TOP_RATIO;
        dialBounds = new Rectangle(GaugeOverlayEditor.EDGE_INSET, (int) (centerY - wd), 2 * wd, (int) (wd - wd
            * Math.sin(Math.toRadians(GaugeOverlayEditor.ARC_INSET))));
        break;
      }
      case GaugeOverlayEditor.TYPE_FULL:
      {
        // For a 220 by 220 panel, centerY 110 becomes 123.75 and wd is 100, so the bounds start at
        // y 23 and are 150 high, because sin 330 degrees is -0.5.
        centerY += centerY * ARC_BOTTOM_RATIO;
        dialBounds = new Rectangle(GaugeOverlayEditor.EDGE_INSET, (int) (centerY - wd), 2 * wd, (int) (wd - wd
            * Math.sin(Math.toRadians(GaugeOverlayEditor.BOTTOM_START_ANGLE))));
        break;
      }

    }
  }


}
