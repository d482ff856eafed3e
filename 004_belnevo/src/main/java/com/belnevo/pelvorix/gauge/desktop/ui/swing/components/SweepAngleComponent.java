/*
 * Lets the user set how far the gauge scale sweeps from its start angle by pointing at the end of
 * the arc. setSuperObject reads the main scale's start angle into gaugeStartAngle, and
 * applyMousePosition subtracts it from the pointer angle. snapAngle rounds the sweep and limits
 * the start and end to the range of the outline type. It always rewrites sweepAngle and the marker
 * position, and it also runs on every paint, before paintSweepArc fills a translucent wedge.
 */
package com.belnevo.pelvorix.gauge.desktop.ui.swing.components;

import com.belnevo.pelvorix.gauge.desktop.RadialGauge;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.geom.Arc2D;

public class SweepAngleComponent extends GaugeOverlayEditor
{
  int pixelX = -1;
  int pixelY = -1;
  float sweepAngle = 0.0f;
  /**
   * Stays -1 until setSuperObject runs; snapAngle may lower it to 170 or 210 for the arc types.
   */
  float gaugeStartAngle = -1.0f;

  public SweepAngleComponent()
  {
    super();
  }

  public float getSweepAngle()
  {
    return sweepAngle;
  }

  public void setSweepAngle(float sweepAngle)
  {
    float angOld = this.sweepAngle;
    this.sweepAngle = sweepAngle;
    Point pt = angleToPoint(gaugeStartAngle + sweepAngle);
    pixelX = pt.x;
    pixelY = pt.y;
    repaint();
    firePropertyChange("sweepAngle", angOld, sweepAngle);
  }

  /**
   * No wrap to positive values is applied, so results lie between -90 and 270; a point straight
   * below the center gives -90.
   */
  protected float angleAt(int x, int y)
  {
    double dx = x - centerX;

    double newAngle = Math.toDegrees(Math.atan((centerY - y) / dx));

    if (dx < 0.0)
    {
      newAngle += 180.0;
    }

    return (float)newAngle;
  }

  protected Point angleToPoint(float angle)
  {
    float angleRad = (float)(Math.toRadians(angle));
    double radius = dialBounds.width / 2;

    Point pt = new Point();
    pt.x = (int)(centerX + radius * Math.cos(angleRad));
    pt.y = (int)(centerY - radius * Math.sin(angleRad));
    return pt;
  }


  /**
   * For TYPE_ARC_BOTTOM, start 30 with sweep 200 ends at 230, which is above 170, so the sweep
   * becomes 140. For TYPE_FULL, a negative end is raised by 360: start 0 with sweep -60 ends at
   * 300, inside 270 to 330, so the sweep becomes 330 - 0 - 360 = -30. Start 0 with sweep 250
   * becomes 210.
   */
  private void snapAngle(float angle)
  {
    angle = Math.round(angle);
    switch (type)
    {
      case GaugeOverlayEditor.TYPE_ARC_TOP:
      {
        break;
      }
      case GaugeOverlayEditor.TYPE_ARC_BOTTOM:
      {
        if (gaugeStartAngle > 170.0f && gaugeStartAngle < 360.0f)
        {
          gaugeStartAngle = 170.0f;
        }

        float endAngle = gaugeStartAngle + angle;
        if (endAngle < 10.0f)
        {
          angle = 10.0f - gaugeStartAngle;
        }
        else if (endAngle > 170.0f)
        {
          angle = 170.0f - gaugeStartAngle;
        }
        break;
      }
      case GaugeOverlayEditor.TYPE_FULL:
      {
        if (gaugeStartAngle > 210.0f && gaugeStartAngle < 360.0f)
        {
          gaugeStartAngle = 210.0f;
        }

        float endAngle = gaugeStartAngle + angle;
        if (endAngle < 0)
        {
          endAngle += 360.0f;
        }

        if (endAngle < BOTTOM_START_ANGLE && endAngle >= 270.0f)
        {
          angle = BOTTOM_START_ANGLE - gaugeStartAngle - 360.0f;

        }
        else if (endAngle > 210.0f && endAngle < 270.0f)
        {
          angle = 210.0f - gaugeStartAngle;
        }
        break;
      }
    }

    sweepAngle = angle;
    Point pt = angleToPoint(gaugeStartAngle + sweepAngle);
    pixelX = pt.x;
    pixelY = pt.y;
  }

  @Override
  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);

    Graphics2D g2 = (Graphics2D)g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

    paintOverlay(g2, type);

    snapAngle(sweepAngle);
    paintSweepArc(g2, pixelX, pixelY);
  }

  protected void paintSweepArc(Graphics2D g, int x, int y)
  {
    if (x == -1 || y == -1)
    {
      return;
    }

    g.setColor(Color.red);
    g.setPaint(new Color(255, 0, 0, 50));

    float dash[] = {4.0f};
    g.setStroke(new BasicStroke(1.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f));
    Arc2D.Float arc = new Arc2D.Float();
    // A PIE wedge joins both ends of the arc to the center. The radius centerX minus ARC_INSET
    // matches the outline drawn by paintOverlay, and negative sweeps run clockwise.
    arc.setArcByCenter(centerX, centerY, centerX - GaugeOverlayEditor.ARC_INSET, gaugeStartAngle, sweepAngle,
        Arc2D.PIE);

    g.draw(arc);
    g.fill(arc);

    g.setColor(Color.darkGray);
    g.setStroke(new BasicStroke(1.5f));

    g.drawLine(x - 6, y, x + 6, y);
    g.drawLine(x, y - 6, x, y + 6);
  }

  /**
   * superObject must be a RadialGauge, or the cast throws ClassCastException. The superclass call
   * runs first, so the outline type is set before the start angle is read.
   */
  @Override
  public void setSuperObject(Object superObject)
  {
    super.setSuperObject(superObject);
    gaugeStartAngle = ((RadialGauge)superObject).getMainScale().getStartAngle();
  }

  @Override
  protected void requestHide()
  {
    super.firePropertyChange("hide", false, true);
  }

  @Override
  protected void applyMousePosition(int x, int y)
  {
    getWidth();
    getHeight();

    float angOld = this.sweepAngle;
    // gaugeStartAngle is subtracted as it stands; snapAngle may clamp it afterwards, which moves
    // the end point.
    sweepAngle = angleAt(x, y) - gaugeStartAngle;
    this.snapAngle(sweepAngle);
    repaint();
    firePropertyChange("sweepAngle", angOld, sweepAngle);
  }

}
