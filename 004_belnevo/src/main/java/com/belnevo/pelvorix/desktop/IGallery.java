/*
 * Converts gallery objects between their public form and the internal form behind them, in both
 * directions, for the twelve gallery types imported here. Each direction is one chain of
 * instanceof tests that hands the value to the matching public class's own Resolver, so the
 * wrapping and unwrapping happen there, not in this interface. Both chains must list the same
 * types: a gallery added to one chain but not the other converts one way and throws
 * IllegalArgumentException the other way.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.pelvorix.desktop.galleries.Area;
import com.belnevo.pelvorix.desktop.galleries.Bar;
import com.belnevo.pelvorix.desktop.galleries.Bubble;
import com.belnevo.pelvorix.desktop.galleries.Curve;
import com.belnevo.pelvorix.desktop.galleries.HighLow;
import com.belnevo.pelvorix.desktop.galleries.Line;
import com.belnevo.pelvorix.desktop.galleries.Pareto;
import com.belnevo.pelvorix.desktop.galleries.Pie;
import com.belnevo.pelvorix.desktop.galleries.Pyramid;
import com.belnevo.pelvorix.desktop.galleries.Radar;
import com.belnevo.pelvorix.desktop.galleries.Scatter;
import com.belnevo.pelvorix.desktop.galleries.Surface;

/**
 * Common type of the gallery classes: the chart's gallery type is one of them.
 */
public interface IGallery {
  /**
   * Maps each public gallery to its internal one and back through that gallery's own resolver;
   * null maps to null and any other type throws IllegalArgumentException.
   */
  public static class Resolver {
    /**
     * Takes a public gallery object and returns whatever the matching class's resolver gives back.
     * The tests run top to bottom and the first match decides, so a Pie fails seven checks (Area
     * through Pareto) before Pie.Resolver handles it.
     */
    public static Object getNETObject(Object value) {
      // This check must come before the type tests because instanceof is false for null; without
      // it, null would fall through to the exception instead of mapping to null.
      if (value == null) {
        return null;
      }
      if (value instanceof Area) {
        return Area.Resolver.getNETObject(value);
      }
      if (value instanceof Bar) {
        return Bar.Resolver.getNETObject(value);
      }
      if (value instanceof Bubble) {
        return Bubble.Resolver.getNETObject(value);
      }
      if (value instanceof Curve) {
        return Curve.Resolver.getNETObject(value);
      }
      if (value instanceof HighLow) {
        return HighLow.Resolver.getNETObject(value);
      }
      if (value instanceof Line) {
        return Line.Resolver.getNETObject(value);
      }
      if (value instanceof Pareto) {
        return Pareto.Resolver.getNETObject(value);
      }
      if (value instanceof Pie) {
        return Pie.Resolver.getNETObject(value);
      }
      if (value instanceof Pyramid) {
        return Pyramid.Resolver.getNETObject(value);
      }
      if (value instanceof Radar) {
        return Radar.Resolver.getNETObject(value);
      }
      if (value instanceof Scatter) {
        return Scatter.Resolver.getNETObject(value);
      }
      if (value instanceof Surface) {
        return Surface.Resolver.getNETObject(value);
      }
      // Reached by any non-null value that is none of the twelve public gallery classes, including
      // an internal gallery passed to this public-to-internal direction.
      throw new IllegalArgumentException();
    }

    /**
     * Keyed on the internal Galleries classes, yet each branch still calls the public class's
     * Resolver, which is given the internal object and returns the public one.
     */
    public static Object getAPIObject(Object value) {
      if (value == null) {
        return null;
      }
      if (value instanceof com.belnevo.pelvorix.desktop.internal.Galleries.Area) {
        return Area.Resolver.getAPIObject(value);
      }
      if (value instanceof com.belnevo.pelvorix.desktop.internal.Galleries.Bar) {
        return Bar.Resolver.getAPIObject(value);
      }
      if (value instanceof com.belnevo.pelvorix.desktop.internal.Galleries.Bubble) {
        return Bubble.Resolver.getAPIObject(value);
      }
      if (value instanceof com.belnevo.pelvorix.desktop.internal.Galleries.Curve) {
        return Curve.Resolver.getAPIObject(value);
      }
      if (value instanceof com.belnevo.pelvorix.desktop.internal.Galleries.HighLow) {
        return HighLow.Resolver.getAPIObject(value);
      }
      if (value instanceof com.belnevo.pelvorix.desktop.internal.Galleries.Line) {
        return Line.Resolver.getAPIObject(value);
      }
      if (value instanceof com.belnevo.pelvorix.desktop.internal.Galleries.Pareto) {
        return Pareto.Resolver.getAPIObject(value);
      }
      if (value instanceof com.belnevo.pelvorix.desktop.internal.Galleries.Pie) {
        return Pie.Resolver.getAPIObject(value);
      }
      if (value instanceof com.belnevo.pelvorix.desktop.internal.Galleries.Pyramid) {
        return Pyramid.Resolver.getAPIObject(value);
      }
      if (value instanceof com.belnevo.pelvorix.desktop.internal.Galleries.Radar) {
        return Radar.Resolver.getAPIObject(value);
      }
      if (value instanceof com.belnevo.pelvorix.desktop.internal.Galleries.Scatter) {
        return Scatter.Resolver.getAPIObject(value);
      }
      if (value instanceof com.belnevo.pelvorix.desktop.internal.Galleries.Surface) {
        return Surface.Resolver.getAPIObject(value);
      }
      throw new IllegalArgumentException();
    }
  }
}
