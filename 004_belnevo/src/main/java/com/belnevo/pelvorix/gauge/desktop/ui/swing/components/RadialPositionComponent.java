/*
 * Lets the user pick a point on the gauge panel and reports it as a position normalized to the
 * center and the insets. applyMousePosition snaps, clamps and converts pointer pixels, and
 * setPosition converts in the other direction. Both store pixelX and pixelY, repaint and fire a
 * "position" property change. paintComponent draws the inherited outline first and the marker on
 * top of it.
 */
package com.belnevo.pelvorix.gauge.desktop.ui.swing.components;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;

public class RadialPositionComponent extends GaugeOverlayEditor
{
  /**
   * A value of -1 in either field means no position has been set yet, and paintMarker then draws
   * nothing.
   */
  int pixelX = -1;
  int pixelY = -1;

  Point2D position = new Point2D.Float(0.0f, 0.0f);

  public RadialPositionComponent()
  {
    super();
  }

  public Point2D getPosition()
  {
    return position;
  }

  /**
   * The marker is placed without clamping. Component.firePropertyChange sends no event when the
   * old and new values are equal and non-null.
   */
  public void setPosition(Point2D position)
  {
    Point2D posOld = this.position;
    this.position = position;
    pixelX = toPixelX((float)position.getX());
    pixelY = toPixelY((float)position.getY());

    repaint();
    firePropertyChange("position", posOld, position);
  }


  // Maps a pixel column to a value relative to the center:
  // -1 at the left inset, 0 at the center, 1 at the right inset.
  protected float toNormalizedX(int px)
  {
    float pctVal = -((centerX - px) / (centerX - EDGE_INSET));
    return pctVal;
  }

  // Maps a pixel row to a value relative to the center:
  // 1 at the top inset, 0 at the center, -1 at the bottom inset.
  protected float toNormalizedY(int py)
  {
    // centerY is shifted down for the two arc types, so the bottom inset need not map to -1: with
    // centerY 143 and height 220, row 210 gives about -0.5.
    float pctVal = (centerY - py) / (centerY - EDGE_INSET);
    return pctVal;
  }

  // Inverse functions for normalized values
  protected int toPixelX(float normX)
  {
    int px = (int)((normX) * (centerX - EDGE_INSET) + centerX);
    return px;
  }

  protected int toPixelY(float normY)
  {
    // With centerY 110, normY 0.5 gives -(50 - 110), which is row 60.
    int px = (int)-((normY) * (centerY - EDGE_INSET) - centerY);
    return px;
  }

  @Override
  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);

    Graphics2D g2 = (Graphics2D)g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

    paintOverlay(g2, type);
    paintMarker(g2, pixelX, pixelY);
  }

  /**
   * Dashed red lines run from the vertical and horizontal center lines to the point, and a dark
   * gray cross 12 pixels wide marks it.
   */
  protected void paintMarker(Graphics2D g, int x, int y)
  {
    if (x == -1 || y == -1)
    {
      return;
    }

    g.setColor(Color.red);

    float dash[] = {4.0f};
    g.setStroke(new BasicStroke(1.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dash, 0.0f));
    g.drawLine((int)centerX, y, x, y);
    g.drawLine(x, (int)centerY, x, y);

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
    int w = getWidth();
    int h = getHeight();
    int snapDistance = 8;
    // When the pointer is within 8 pixels of the center on both axes, it snaps to the center, so
    // the normalized position 0,0 is easy to hit.
    if (Math.abs(x - centerX) <= snapDistance && Math.abs(y - centerY) <= snapDistance)
    {
      x = (int)Math.rint(centerX);
      y = (int)Math.rint(centerY);
    }

    pixelX = x;
    pixelY = y;

    // Clamps to the inset box: with width 220, x 300 becomes 210, which normalizes to 1.
    pixelX = pixelX <= EDGE_INSET ? EDGE_INSET : pixelX;
    pixelX = pixelX >= w - EDGE_INSET ? w - EDGE_INSET : pixelX;
    pixelY = pixelY <= EDGE_INSET ? EDGE_INSET : pixelY;
    pixelY = pixelY >= h - EDGE_INSET ? h - EDGE_INSET : pixelY;
    Point2D posOld = this.position;
    position = new Point2D.Float(toNormalizedX(pixelX), toNormalizedY(pixelY));

    repaint();
    firePropertyChange("position", posOld, position);
  }

}
