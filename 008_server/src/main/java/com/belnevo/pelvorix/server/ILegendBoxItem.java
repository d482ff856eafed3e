/*
 * Converts objects that can appear as legend box items between their public and internal forms. It
 * uses a chain of fourteen instanceof tests, each delegating to the matching type's own Resolver.
 * getNETObject tests the public types and getAPIObject the internal ones, in the same order. Null
 * maps to null and any other unmatched value raises IllegalArgumentException; unlike the gallery
 * and extension resolvers, there is no name-based fallback.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.galleries.Surface;
import com.belnevo.pelvorix.server.internal.IMarkupElement;

public interface ILegendBoxItem {


  public static class Resolver {

    /**
     * Public-to-internal direction; only one branch runs for a given value.
     */
    public static Object getNETObject(Object value) {
      Object result;
      if (value == null) {
        result = null;
      }
      else {
        // The first match wins. If a value passed more than one test, the earlier branch would
        // decide, so the position of a newly added type matters.
        if (value instanceof Axis) {
          result = Axis.Resolver.getNETObject(value);

        }
        else {
          if (value instanceof AxisSection) {
            result = AxisSection.Resolver.getNETObject(value);

          }
          else {
            if (value instanceof AxisSectionCollection) {
              result = AxisSectionCollection.Resolver.getNETObject(value);

            }
            else {
              if (value instanceof ConditionalAttributes) {
                result = ConditionalAttributes.Resolver.getNETObject(value);

              }
              else {
                if (value instanceof ConditionalAttributesCollection) {
                  result = ConditionalAttributesCollection.Resolver.getNETObject(value);

                }
                else {
                  if (value instanceof CustomGridLine) {
                    result = CustomGridLine.Resolver.getNETObject(value);

                  }
                  else {
                    if (value instanceof CustomGridLineCollection) {
                      result = CustomGridLineCollection.Resolver.getNETObject(value);

                    }
                    else {
                      if (value instanceof CustomLegendItem) {
                        result = CustomLegendItem.Resolver.getNETObject(value);

                      }
                      else {
                        if (value instanceof CustomLegendItemCollection) {
                          result = CustomLegendItemCollection.Resolver.getNETObject(value);

                        }
                        else {
                          // The test here is on ILegendBoxItemCollection. The matching branch in
                          // getAPIObject tests IMarkupElement instead of an internal class of the
                          // same name.
                          if (value instanceof ILegendBoxItemCollection) {
                            result = ILegendBoxItemCollection.Resolver.getNETObject(value);

                          }
                          else {
                            if (value instanceof PointAttributesAwareCollection) {
                              result = PointAttributesAwareCollection.Resolver.getNETObject(value);

                            }
                            else {
                              if (value instanceof SeriesAttributes) {
                                result = SeriesAttributes.Resolver.getNETObject(value);

                              }
                              else {
                                if (value instanceof SeriesAttributesCollection) {
                                  result = SeriesAttributesCollection.Resolver.getNETObject(value);

                                }
                                else {
                                  // Surface comes from the galleries package and is converted by
                                  // the same Surface.Resolver call that IGallery's resolver uses.
                                  if (value instanceof Surface) {
                                    result = Surface.Resolver.getNETObject(value);

                                  }
                                  else {
                                    // Any non-null value outside the fourteen types ends here,
                                    // with no further lookup.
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

        }


      }
      // Reached only for null input or after one of the fourteen delegations.
      return result;
    }

    /**
     * Internal-to-public direction: dispatches on the internal classes in the same order as
     * getNETObject, each mapped to the public type's resolver.
     */
    public static Object getAPIObject(Object value) {
      Object result;
      if (value == null) {
        result = null;
      }
      else {
        if (value instanceof com.belnevo.pelvorix.server.internal.Axis) {
          result = Axis.Resolver.getAPIObject(value);

        }
        else {
          if (value instanceof com.belnevo.pelvorix.server.internal.AxisSection) {
            result = AxisSection.Resolver.getAPIObject(value);

          }
          else {
            if (value instanceof com.belnevo.pelvorix.server.internal.AxisSectionCollection) {
              result = AxisSectionCollection.Resolver.getAPIObject(value);

            }
            else {
              if (value instanceof com.belnevo.pelvorix.server.internal.ConditionalAttributes) {
                result = ConditionalAttributes.Resolver.getAPIObject(value);

              }
              else {
                if (value instanceof com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection) {
                  result = ConditionalAttributesCollection.Resolver.getAPIObject(value);

                }
                else {
                  if (value instanceof com.belnevo.pelvorix.server.internal.CustomGridLine) {
                    result = CustomGridLine.Resolver.getAPIObject(value);

                  }
                  else {
                    if (value instanceof com.belnevo.pelvorix.server.internal.CustomGridLineCollection) {
                      result = CustomGridLineCollection.Resolver.getAPIObject(value);

                    }
                    else {
                      if (value instanceof com.belnevo.pelvorix.server.internal.CustomLegendItem) {
                        result = CustomLegendItem.Resolver.getAPIObject(value);

                      }
                      else {
                        if (value instanceof com.belnevo.pelvorix.server.internal.CustomLegendItemCollection) {
                          result = CustomLegendItemCollection.Resolver.getAPIObject(value);

                        }
                        else {
                          // Any IMarkupElement that reaches this test is handed to
                          // ILegendBoxItemCollection's resolver. Because it is tested after the
                          // custom legend item types, those internal types take precedence if they
                          // also pass this test.
                          if (value instanceof IMarkupElement) {
                            result = ILegendBoxItemCollection.Resolver.getAPIObject(value);

                          }
                          else {
                            if (value instanceof com.belnevo.pelvorix.server.internal.PointAttributesAwareCollection) {
                              result = PointAttributesAwareCollection.Resolver.getAPIObject(value);

                            }
                            else {
                              if (value instanceof com.belnevo.pelvorix.server.internal.SeriesAttributes) {
                                result = SeriesAttributes.Resolver.getAPIObject(value);

                              }
                              else {
                                if (value instanceof com.belnevo.pelvorix.server.internal.SeriesAttributesCollection) {
                                  result = SeriesAttributesCollection.Resolver.getAPIObject(value);

                                }
                                else {
                                  // Tested last, so an internal Surface that also matched an
                                  // earlier type would not reach Surface's resolver.
                                  if (value instanceof com.belnevo.pelvorix.server.internal.Galleries.Surface) {
                                    result = Surface.Resolver.getAPIObject(value);

                                  }
                                  else {
                                    // Any internal object that is not among the fourteen listed
                                    // types is rejected here.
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

        }


      }
      // Null input and the fourteen delegations are the only paths that return.
      return result;
    }

  }

}
