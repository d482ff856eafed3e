/*
 * Integer geometry helpers for annotations. clipLineToRectangle moves a line's endpoints onto the
 * rectangle's left, right, top and bottom edges in that order, using the two private intersection
 * helpers. The other helpers test a rectangle for zero size, set or clear bit flags, scale a
 * rectangle between two sizes and inflate it while respecting a flipped orientation.
 */
package com.belnevo.pelvorix.server.internal.annotation;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation_8;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Helper methods for clipping lines and resizing rectangles.
 */
public class GeometryUtils extends com.belnevo.sfxnet.System.Object
{
  /**
   * Clips the line between two points to the given rectangle, moving the endpoints in place.
   * Returns false, leaving the points unchanged, when neither endpoint lies inside the rectangle.
   */
  public static boolean clipLineToRectangle(Point start, Point end, Rectangle clipRect)
  {
    Point clipPoint_ = null;
    // A line whose two endpoints both lie outside is rejected, even if it passes through the
    // rectangle.
    if (!clipRect.contains(start.clone()) && !clipRect.contains(end.clone()))
      return false;
    // At the left edge, the endpoint with the smaller x is the one that moves. For example, start
    // (-10, 5) to end (10, 5) with left 0 moves start to (0, 5).
    if (start.getX() < clipRect.getLeft() || end.getX() < clipRect.getLeft())
    {
      clipPoint_ = intersectVerticalEdge(start, end, clipRect, clipRect.getLeft()).clone();
      // An empty result means the crossing falls outside the top-to-bottom range or the line is
      // vertical, so both points stay where they are.
      if (!clipPoint_.isEmpty())
      {
        if (start.getX() < end.getX())
          start.copyPoint(clipPoint_);
        else
          end.copyPoint(clipPoint_);
      }
    }
    // At the right edge, the endpoint with the larger x moves instead.
    if (start.getX() > clipRect.getRight() || end.getX() > clipRect.getRight())
    {
      clipPoint_ = intersectVerticalEdge(start, end, clipRect, clipRect.getRight()).clone();
      if (!clipPoint_.isEmpty())
      {
        if (start.getX() < end.getX())
          end.copyPoint(clipPoint_);
        else
          start.copyPoint(clipPoint_);
      }
    }
    // The top and bottom passes repeat this on y, using points already moved by the x passes.
    if (start.getY() < clipRect.getTop() || end.getY() < clipRect.getTop())
    {
      clipPoint_ = intersectHorizontalEdge(start, end, clipRect, clipRect.getTop()).clone();
      if (!clipPoint_.isEmpty())
      {
        if (start.getY() < end.getY())
          start.copyPoint(clipPoint_);
        else
          end.copyPoint(clipPoint_);
      }
    }
    if (start.getY() > clipRect.getBottom() || end.getY() > clipRect.getBottom())
    {
      clipPoint_ = intersectHorizontalEdge(start, end, clipRect, clipRect.getBottom()).clone();
      if (!clipPoint_.isEmpty())
      {
        if (start.getY() < end.getY())
          end.copyPoint(clipPoint_);
        else
          start.copyPoint(clipPoint_);
      }
    }
    return true;
  }

  private static Point intersectVerticalEdge(Point start, Point end, Rectangle clipRect, int edgeX)
  {
    Point result_ = new Point();
    // A vertical line has no single crossing with a vertical edge, and skipping it also avoids
    // dividing by zero.
    if (end.getX() != start.getX())
    {
      // Integer interpolation multiplies before dividing, so precision is lost only at the final
      // truncation. For example, (-10, 0) to (10, 20) at x = 0 gives y = 0 + 20 * 10 / 20 = 10.
      int y = start.getY() + (end.getY() - start.getY()) * (edgeX - start.getX()) / (end.getX() - start.getX());
      if (y < clipRect.getTop() || y > clipRect.getBottom())
      {
        result_.copyPoint(Point.Empty);
        return result_;
      }
      result_.setLocation(edgeX, y);
      return result_;
    }
    else
    {
      result_.copyPoint(Point.Empty);
    }
    return result_;
  }

  private static Point intersectHorizontalEdge(Point start, Point end, Rectangle clipRect, int y)
  {
    Point result_ = new Point();
    if (start.getY() != end.getY())
    {
      // The same interpolation on the other axis. For example, (0, -10) to (20, 10) at y = 0 gives
      // x = 0 + 20 * 10 / 20 = 10.
      int x = start.getX() + (end.getX() - start.getX()) * (y - start.getY()) / (end.getY() - start.getY());
      if (x < clipRect.getLeft() || x > clipRect.getRight())
      {
        result_.copyPoint(Point.Empty);
        return result_;
      }
      result_.setLocation(x, y);
      return result_;
    }
    else
    {
      result_.copyPoint(Point.Empty);
    }
    return result_;
  }

  /**
   * Only a width or height of exactly zero counts as empty, so negative sizes count as non-empty.
   */
  public static boolean isEmpty(Rectangle rect_)
  {
    if (rect_.getWidth() == 0 || rect_.getHeight() == 0)
      return true;
    return false;
  }

  /**
   * For example, flags 0b0101 with flag 0b0010 gives 0b0111 when set_ is true, and 0b0101 when it
   * is false.
   */
  public static int setFlag(int flags_, int flag_, boolean set_)
  {
    if (set_)
      return flags_ | flag_;
    return flags_ & ~flag_;
  }

  /**
   * Each coordinate is multiplied by the new size and divided by the old one. For example, x = 10
   * scaled from 100 to 200 becomes 20. Nothing changes when either size is empty.
   */
  public static void scaleRectangle(Rectangle rect_, Point newSize_, Point oldSize_)
  {
    if (!newSize_.isEmpty() && !oldSize_.isEmpty())
    {
      rect_.setX(rect_.getX() * newSize_.getX() / oldSize_.getX());
      rect_.setWidth(rect_.getWidth() * newSize_.getX() / oldSize_.getX());
      rect_.setY(rect_.getY() * newSize_.getY() / oldSize_.getY());
      rect_.setHeight(rect_.getHeight() * newSize_.getY() / oldSize_.getY());
    }
  }

  /**
   * When a rectangle is flipped (left > right or top > bottom), the delta for that axis is negated
   * so the inflate follows its orientation. For example, width_ 5 becomes -5.
   */
  public static void growRectangle(Rectangle rect_, int width_, int height_)
  {
    int widthDelta_ = width_;
    int heightDelta_ = height_;

    if (rect_.getLeft() > rect_.getRight())
      widthDelta_ = -width_;
    if (rect_.getTop() > rect_.getBottom())
      heightDelta_ = -height_;

    rect_.inflate(widthDelta_, heightDelta_);
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_Annotation_8();
  }
}
