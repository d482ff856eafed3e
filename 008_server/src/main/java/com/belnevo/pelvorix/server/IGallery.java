/*
 * Converts chart gallery objects between their public and internal forms. Twelve built-in
 * galleries are recognised by instanceof in a fixed chain: public classes in getNETObject and
 * their internal counterparts in getAPIObject. Each match is delegated to that gallery's own
 * Resolver. Anything else falls through to fifteen optional map, statistical and variable-bar
 * gallery classes looked up by name through ObjectResolver. Null maps to null, and a value that
 * nothing accepts raises IllegalArgumentException.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.galleries.Area;
import com.belnevo.pelvorix.server.galleries.Bar;
import com.belnevo.pelvorix.server.galleries.Bubble;
import com.belnevo.pelvorix.server.galleries.Curve;
import com.belnevo.pelvorix.server.galleries.HighLow;
import com.belnevo.pelvorix.server.galleries.Pareto;
import com.belnevo.pelvorix.server.galleries.Pie;
import com.belnevo.pelvorix.server.galleries.Pyramid;
import com.belnevo.pelvorix.server.galleries.Radar;
import com.belnevo.pelvorix.server.galleries.Scatter;
import com.belnevo.pelvorix.server.galleries.Surface;
import com.belnevo.sfxnet.internal.ObjectResolver;

public interface IGallery {


  public static class Resolver {

    /**
     * Public-to-internal direction: a null value stays null, and a recognised gallery is converted
     * by the resolver of its own class.
     */
    public static Object getNETObject(Object value) {
      Object result;
      if (value == null) {
        result = null;
      }
      else {
        // A value is handled by the first type it matches, so an object that passed two of these
        // tests would go to the earlier resolver.
        if (value instanceof Area) {
          result = Area.Resolver.getNETObject(value);

        }
        else {
          if (value instanceof Bar) {
            result = Bar.Resolver.getNETObject(value);

          }
          else {
            if (value instanceof Bubble) {
              result = Bubble.Resolver.getNETObject(value);

            }
            else {
              if (value instanceof Curve) {
                result = Curve.Resolver.getNETObject(value);

              }
              else {
                if (value instanceof HighLow) {
                  result = HighLow.Resolver.getNETObject(value);

                }
                else {
                  // Line is the one built-in gallery named by its full path, both here and in
                  // getAPIObject.
                  if (value instanceof com.belnevo.pelvorix.server.galleries.Line) {
                    result = com.belnevo.pelvorix.server.galleries.Line.Resolver.getNETObject(value);

                  }
                  else {
                    if (value instanceof Pareto) {
                      result = Pareto.Resolver.getNETObject(value);

                    }
                    else {
                      if (value instanceof Pie) {
                        result = Pie.Resolver.getNETObject(value);

                      }
                      else {
                        if (value instanceof Pyramid) {
                          result = Pyramid.Resolver.getNETObject(value);

                        }
                        else {
                          if (value instanceof Radar) {
                            result = Radar.Resolver.getNETObject(value);

                          }
                          else {
                            if (value instanceof Scatter) {
                              result = Scatter.Resolver.getNETObject(value);

                            }
                            else {
                              // Surface is the last built-in test. ILegendBoxItem's resolver also
                              // sends a Surface to Surface.Resolver.getNETObject, so the two
                              // resolvers convert it through the same call.
                              if (value instanceof Surface) {
                                result = Surface.Resolver.getNETObject(value);

                              }
                              else {

                                // Optional gallery modules are resolved by class name
                                result = null;
                                // Each candidate sits in its own try/finally whose finally block
                                // returns result when it is non-null, so the search ends at the
                                // first class name that yields an object. Unlike IExtension, no
                                // isInstance check comes before the MapGallery lookup, so a
                                // non-matching value moves on only if getNETObject returns null
                                // for it.
                                try {
                                  result = ObjectResolver.getNETObject("com.belnevo.pelvorix.server.maps.MapGallery", value);
                                }
                                finally {
                                  if (result != null) {
                                    return result;
                                  }
                                }
                                try {
                                  // An exception thrown by a lookup leaves result null, so this
                                  // finally block does not return and the exception reaches the
                                  // caller instead of the search continuing.
                                  result = ObjectResolver.getNETObject("com.belnevo.pelvorix.server.statistical.BoxPlot", value);
                                }
                                finally {
                                  if (result != null) {
                                    return result;
                                  }
                                }
                                try {
                                  // The candidates are tried in a fixed order. For example, a
                                  // value that is an XChart is reached only after thirteen lookups
                                  // have returned null.
                                  result = ObjectResolver.getNETObject("com.belnevo.pelvorix.server.statistical.FrequencyPolygon", value);
                                }
                                finally {
                                  if (result != null) {
                                    return result;
                                  }
                                }
                                try {
                                  result = ObjectResolver.getNETObject("com.belnevo.pelvorix.server.statistical.Histogram", value);
                                }
                                finally {
                                  if (result != null) {
                                    return result;
                                  }
                                }
                                try {
                                  result = ObjectResolver.getNETObject("com.belnevo.pelvorix.server.statistical.IntervalChart", value);
                                }
                                finally {
                                  if (result != null) {
                                    return result;
                                  }
                                }
                                try {
                                  // IntervalChartWithNormal is tried after IntervalChart, so a
                                  // value that both lookups accepted would be converted as an
                                  // IntervalChart.
                                  result = ObjectResolver.getNETObject("com.belnevo.pelvorix.server.statistical.IntervalChartWithNormal", value);
                                }
                                finally {
                                  if (result != null) {
                                    return result;
                                  }
                                }
                                try {
                                  result = ObjectResolver.getNETObject("com.belnevo.pelvorix.server.statistical.NPChart", value);
                                }
                                finally {
                                  if (result != null) {
                                    return result;
                                  }
                                }
                                try {
                                  result = ObjectResolver.getNETObject("com.belnevo.pelvorix.server.statistical.Ogive", value);
                                }
                                finally {
                                  if (result != null) {
                                    return result;
                                  }
                                }
                                try {
                                  result = ObjectResolver.getNETObject("com.belnevo.pelvorix.server.statistical.PChart", value);
                                }
                                finally {
                                  if (result != null) {
                                    return result;
                                  }
                                }
                                try {
                                  result = ObjectResolver.getNETObject("com.belnevo.pelvorix.server.statistical.ProportionChart", value);
                                }
                                finally {
                                  if (result != null) {
                                    return result;
                                  }
                                }
                                try {
                                  result = ObjectResolver.getNETObject("com.belnevo.pelvorix.server.statistical.RChart", value);
                                }
                                finally {
                                  if (result != null) {
                                    return result;
                                  }
                                }
                                try {
                                  // Regression and SpcChart are also among IExtension's
                                  // candidates, where they are looked up with the same class
                                  // names.
                                  result = ObjectResolver.getNETObject("com.belnevo.pelvorix.server.statistical.Regression", value);
                                }
                                finally {
                                  if (result != null) {
                                    return result;
                                  }
                                }
                                try {
                                  result = ObjectResolver.getNETObject("com.belnevo.pelvorix.server.statistical.SpcChart", value);
                                }
                                finally {
                                  if (result != null) {
                                    return result;
                                  }
                                }
                                try {
                                  result = ObjectResolver.getNETObject("com.belnevo.pelvorix.server.statistical.XChart", value);
                                }
                                finally {
                                  if (result != null) {
                                    return result;
                                  }
                                }
                                try {
                                  // VariableBars is the last of the fifteen candidates; a value
                                  // that gets here has already given null from fourteen lookups.
                                  result = ObjectResolver.getNETObject("com.belnevo.pelvorix.server.variablebars.VariableBars", value);
                                }
                                finally {
                                  if (result != null) {
                                    return result;
                                  }
                                }
                                // Thrown only for a non-null value that matches no built-in type
                                // and for which all fifteen lookups returned null.
                                throw new IllegalArgumentException();
                              }

                            }

                          }

                        }

                      }

                    }

                  }

                }

              }

            }

          }

        }


      }
      // Reached only from the null case or from one of the twelve built-in branches, because the
      // name-based branch either returns from a finally block or throws.
      return result;
    }

    /**
     * Internal-to-public direction: dispatches on the internal gallery classes and hands the value
     * to the matching public class's Resolver.
     */
    public static Object getAPIObject(Object value) {
      Object result;
      if (value == null) {
        result = null;
      }
      else {
        // The chain mirrors getNETObject branch for branch. A new built-in gallery needs a test in
        // both methods at the same position, or the two directions would disagree on precedence.
        if (value instanceof com.belnevo.pelvorix.server.internal.Galleries.Area) {
          result = Area.Resolver.getAPIObject(value);

        }
        else {
          if (value instanceof com.belnevo.pelvorix.server.internal.Galleries.Bar) {
            result = Bar.Resolver.getAPIObject(value);

          }
          else {
            if (value instanceof com.belnevo.pelvorix.server.internal.Galleries.Bubble) {
              result = Bubble.Resolver.getAPIObject(value);

            }
            else {
              if (value instanceof com.belnevo.pelvorix.server.internal.Galleries.Curve) {
                result = Curve.Resolver.getAPIObject(value);

              }
              else {
                if (value instanceof com.belnevo.pelvorix.server.internal.Galleries.HighLow) {
                  result = HighLow.Resolver.getAPIObject(value);

                }
                else {
                  if (value instanceof com.belnevo.pelvorix.server.internal.Galleries.Line) {
                    // The internal Line class is tested, but the public Line resolver is called by
                    // its full name, as in getNETObject.
                    result = com.belnevo.pelvorix.server.galleries.Line.Resolver.getAPIObject(value);

                  }
                  else {
                    if (value instanceof com.belnevo.pelvorix.server.internal.Galleries.Pareto) {
                      result = Pareto.Resolver.getAPIObject(value);

                    }
                    else {
                      if (value instanceof com.belnevo.pelvorix.server.internal.Galleries.Pie) {
                        result = Pie.Resolver.getAPIObject(value);

                      }
                      else {
                        if (value instanceof com.belnevo.pelvorix.server.internal.Galleries.Pyramid) {
                          result = Pyramid.Resolver.getAPIObject(value);

                        }
                        else {
                          if (value instanceof com.belnevo.pelvorix.server.internal.Galleries.Radar) {
                            result = Radar.Resolver.getAPIObject(value);

                          }
                          else {
                            if (value instanceof com.belnevo.pelvorix.server.internal.Galleries.Scatter) {
                              result = Scatter.Resolver.getAPIObject(value);

                            }
                            else {
                              if (value instanceof com.belnevo.pelvorix.server.internal.Galleries.Surface) {
                                result = Surface.Resolver.getAPIObject(value);

                              }
                              else {

                                // Optional gallery modules are resolved by class name
                                result = null;
                                // Each call passes the public class name, the internal class name
                                // and the value. A non-null result ends the search in the finally
                                // block, as in getNETObject.
                                try {
                                  result = ObjectResolver.getAPIObject("com.belnevo.pelvorix.server.maps.MapGallery", "com.belnevo.pelvorix.server.internal.Maps.MapGallery", value);
                                }
                                finally {
                                  if (result != null) {
                                    return result;
                                  }
                                }
                                try {
                                  result = ObjectResolver.getAPIObject("com.belnevo.pelvorix.server.statistical.BoxPlot", "com.belnevo.pelvorix.server.internal.Statistical.BoxPlot", value);
                                }
                                finally {
                                  if (result != null) {
                                    return result;
                                  }
                                }
                                try {
                                  result = ObjectResolver.getAPIObject("com.belnevo.pelvorix.server.statistical.FrequencyPolygon", "com.belnevo.pelvorix.server.internal.Statistical.FrequencyPolygon", value);
                                }
                                finally {
                                  if (result != null) {
                                    return result;
                                  }
                                }
                                try {
                                  result = ObjectResolver.getAPIObject("com.belnevo.pelvorix.server.statistical.Histogram", "com.belnevo.pelvorix.server.internal.Statistical.Histogram", value);
                                }
                                finally {
                                  if (result != null) {
                                    return result;
                                  }
                                }
                                try {
                                  // IntervalChart again comes before IntervalChartWithNormal, so
                                  // precedence matches the other direction.
                                  result = ObjectResolver.getAPIObject("com.belnevo.pelvorix.server.statistical.IntervalChart", "com.belnevo.pelvorix.server.internal.Statistical.IntervalChart", value);
                                }
                                finally {
                                  if (result != null) {
                                    return result;
                                  }
                                }
                                try {
                                  result = ObjectResolver.getAPIObject("com.belnevo.pelvorix.server.statistical.IntervalChartWithNormal", "com.belnevo.pelvorix.server.internal.Statistical.IntervalChartWithNormal", value);
                                }
                                finally {
                                  if (result != null) {
                                    return result;
                                  }
                                }
                                try {
                                  result = ObjectResolver.getAPIObject("com.belnevo.pelvorix.server.statistical.NPChart", "com.belnevo.pelvorix.server.internal.Statistical.NPChart", value);
                                }
                                finally {
                                  if (result != null) {
                                    return result;
                                  }
                                }
                                try {
                                  result = ObjectResolver.getAPIObject("com.belnevo.pelvorix.server.statistical.Ogive", "com.belnevo.pelvorix.server.internal.Statistical.Ogive", value);
                                }
                                finally {
                                  if (result != null) {
                                    return result;
                                  }
                                }
                                try {
                                  result = ObjectResolver.getAPIObject("com.belnevo.pelvorix.server.statistical.PChart", "com.belnevo.pelvorix.server.internal.Statistical.PChart", value);
                                }
                                finally {
                                  if (result != null) {
                                    return result;
                                  }
                                }
                                try {
                                  result = ObjectResolver.getAPIObject("com.belnevo.pelvorix.server.statistical.ProportionChart", "com.belnevo.pelvorix.server.internal.Statistical.ProportionChart", value);
                                }
                                finally {
                                  if (result != null) {
                                    return result;
                                  }
                                }
                                try {
                                  result = ObjectResolver.getAPIObject("com.belnevo.pelvorix.server.statistical.RChart", "com.belnevo.pelvorix.server.internal.Statistical.RChart", value);
                                }
                                finally {
                                  if (result != null) {
                                    return result;
                                  }
                                }
                                try {
                                  // The Regression and SpcChart name pairs match the ones
                                  // IExtension passes for the same classes.
                                  result = ObjectResolver.getAPIObject("com.belnevo.pelvorix.server.statistical.Regression", "com.belnevo.pelvorix.server.internal.Statistical.Regression", value);
                                }
                                finally {
                                  if (result != null) {
                                    return result;
                                  }
                                }
                                try {
                                  result = ObjectResolver.getAPIObject("com.belnevo.pelvorix.server.statistical.SpcChart", "com.belnevo.pelvorix.server.internal.Statistical.SpcChart", value);
                                }
                                finally {
                                  if (result != null) {
                                    return result;
                                  }
                                }
                                try {
                                  result = ObjectResolver.getAPIObject("com.belnevo.pelvorix.server.statistical.XChart", "com.belnevo.pelvorix.server.internal.Statistical.XChart", value);
                                }
                                finally {
                                  if (result != null) {
                                    return result;
                                  }
                                }
                                try {
                                  result = ObjectResolver.getAPIObject("com.belnevo.pelvorix.server.variablebars.VariableBars", "com.belnevo.pelvorix.server.internal.VariableBars.VariableBars", value);
                                }
                                finally {
                                  if (result != null) {
                                    return result;
                                  }
                                }
                                // Thrown when no built-in internal type matched and none of the
                                // fifteen name pairs gave an object.
                                throw new IllegalArgumentException();
                              }

                            }

                          }

                        }

                      }

                    }

                  }

                }

              }

            }

          }

        }

      }
      // Returned only for null input or a built-in gallery; the name-based branch has already
      // returned or thrown by this point.
      return result;
    }

  }

}
