/*
 * Lets the user drag a marker around the gauge center to choose a start angle in degrees, counted
 * counterclockwise from three o'clock. applyMousePosition turns the pointer into an angle, and
 * snapAngle rounds it and keeps it inside the range allowed by the outline type. angleToPoint
 * places the marker on a circle whose radius is half the dialBounds width. paintComponent snaps
 * again on every paint, so a value from setStartAngle can change there without a property change.
 */
package com.belnevo.pelvorix.gauge.desktop.ui.swing.components;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;

public class StartAngleComponent extends GaugeOverlayEditor
{
  int pixelX = -1;
  int pixelY = -1;

  float startAngle = 0.0f;


  public StartAngleComponent()
  {
    super();
  }

  public float getStartAngle()
  {
    return startAngle;
  }

  public void setStartAngle(float startAngle)
  {
    float angOld = this.startAngle;
    this.startAngle = startAngle;
    Point pt = angleToPoint(startAngle);
    pixelX = pt.x;
    pixelY = pt.y;
    repaint();
    firePropertyChange("startAngle", angOld, startAngle);
  }


  /**
   * Returns a value from 0 up to 360; screen y grows downward, so centerY minus y is the upward
   * offset. With the center at 110,110, point 210,10 gives 45 and point 10,110 gives 180. A point
   * straight above has dx 0, so the quotient is positive infinity and the angle is 90.
   */
  protected float angleAt(int x, int y)
  {
    double dx = x - centerX;

    double newAngle = Math.toDegrees(Math.atan((centerY - y) / dx));

    if (dx < 0.0)
    {
      newAngle += 180.0;
    }
    if (newAngle < 0.0)
    {
      newAngle = 360.0 + newAngle;
    }

    return (float)newAngle;
  }

  protected Point angleToPoint(float angle)
  {
    float angleRad = (float)(Math.toRadians(angle));
    // This is integer half of the width, so a width of 200 gives radius 100, and angle 90 puts the
    // marker 100 pixels above the center.
    double radius = dialBounds.width / 2;

    Point pt = new Point();
    pt.x = (int)(centerX + radius * Math.cos(angleRad));
    pt.y = (int)(centerY - radius * Math.sin(angleRad));
    return pt;
  }

  /**
   * For TYPE_ARC_BOTTOM the angle stays in 10 to 170: 300 becomes 10 and 200 becomes 170. For
   * TYPE_FULL, angles from 270 up to 330 become 330, and those between 210 and 270 become 210.
   * Fields are written only when the result differs, so 45.6 is stored as 46 in every type.
   */
  private void snapAngle(float angle)
  {
    float saved = angle;
    angle = Math.round(angle);
    switch (type)
    {
      case GaugeOverlayEditor.TYPE_ARC_TOP:
      {
        break;
      }
      case GaugeOverlayEditor.TYPE_ARC_BOTTOM:
      {
        if (saved < GaugeOverlayEditor.ARC_INSET || saved >= 270.0f)
        {
          angle = GaugeOverlayEditor.ARC_INSET;
        }
        else if (saved > 170 && saved < 270.0f)
        {
          angle = 170.0f;
        }
        break;
      }
      case GaugeOverlayEditor.TYPE_FULL:
      {
        if (saved < BOTTOM_START_ANGLE && saved >= 270.0f)
        {
          angle = BOTTOM_START_ANGLE;
        }
        else if (saved < 270.0f && saved > 210.0f)
        {
          angle = 210.0f;
        }
        break;
      }
    }

    if (angle != saved)
    {
      startAngle = angle;
      Point pt = angleToPoint(angle);
      pixelX = pt.x;
      pixelY = pt.y;
    }

  }

  @Override
  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);

    Graphics2D g2 = (Graphics2D)g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

    paintOverlay(g2, type);

    snapAngle(startAngle);
    paintMarker(g2, pixelX, pixelY);
  }

  protected void paintMarker(Graphics2D g, int x, int y)
  {
    if (x == -1 || y == -1)
    {
      return;
    }

    g.setColor(Color.red);

    float dash[] = {4.0f};
    g.setStroke(new BasicStroke(1.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dash, 0.0f));
    g.drawLine((int)centerX, (int)centerY, x, y);

    g.setColor(Color.darkGray);
    g.setStroke(new BasicStroke(1.5f));

    g.drawLine(x - 6, y, x + 6, y);
    g.drawLine(x, y - 6, x, y + 6);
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
    float angOld = this.startAngle;
    // startAngle is assigned first because snapAngle writes it only when it changes the value.
    startAngle = angleAt(x, y);
    this.snapAngle(startAngle);
    Point pt = angleToPoint(startAngle);
    pixelX = pt.x;
    pixelY = pt.y;
    repaint();
    firePropertyChange("startAngle", angOld, startAngle);
  }

}
