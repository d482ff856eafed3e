/*
 * Public wrapper around an internal Galleries object that selects the current chart gallery and
 * hands out a wrapper for each gallery type. The nested Gallery enum maps each gallery to an
 * integer code, and getCurrent and setCurrent translate between that code and the internal
 * object's Underlying value. Each gallery getter fetches its part from the internal object and
 * wraps it through that type's Resolver. Loading the class registers the type pair, and Resolver
 * wraps or unwraps instances.
 */
package com.belnevo.pelvorix.server.statistical;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Contains all type of gallery
 */
public class Galleries
{
  /**
   * Galleries enumeration (flags)
   */
  public enum Gallery
  {
    /**
     * None gallery
     */
    NONE(0),
    /**
     * Box plot gallery
     */
    BOX_PLOT(1),
    /**
     * Histogram gallery
     */
    HISTOGRAM(2),
    /**
     * Frequency polygon gallery
     */
    FREQUENCY_POLYGON(3),
    /**
     * Ogive gallery
     */
    OGIVE(4),
    /**
     * Regression gallery
     */
    REGRESSION(5),
    /**
     * XChart gallery
     */
    XCHART(6),
    /**
     * RChart gallery
     */
    RCHART(7),
    /**
     * PChart gallery
     */
    PCHART(8),
    /**
     * NPChart gallery
     */
    NPCHART(9);

    private final int value;

    Gallery(int value)
    {
      this.value = value;
    }
    
    public static int getUnderlyingValue(Gallery obj) 
    {
      return obj.value;
    }
    
    /**
     * A linear search over all constants; a code with no matching constant, such as 10 or -1,
     * raises IllegalArgumentException.
     */
    public static Gallery getEnumValue(int value) 
    {
      for (Gallery en : Gallery.values()) 
      {
        if (getUnderlyingValue(en) == value) {
          return en;
        }
      }
      throw new IllegalArgumentException();
    }
    
    /**
     * Walks the constants in ordinal order, adding each one whose code bits are all set in the
     * remaining value and subtracting that code. Traced for 3: NONE (0) always matches, BOX_PLOT
     * (1) leaves 2, HISTOGRAM (2) leaves 0, and every later code fails, giving NONE, BOX_PLOT and
     * HISTOGRAM.
     */
    public static EnumSet<Gallery> getEnumSetValue(int value) 
    {
      Gallery[] all_values = Gallery.values();
      // Enums sort by ordinal, so this keeps declaration order, which decides which constants
      // consume bits first.
      Arrays.sort(all_values);
      EnumSet<Gallery> result = EnumSet.noneOf(Gallery.class);
      for(Gallery ace : all_values) 
      {
        int unval = getUnderlyingValue(ace);
        if ((unval & value) == unval) 
        {
          value -= unval;
          result.add(ace);
        }
      }
      return result;
    }
    
    /**
     * ORs the codes of the set together; an empty set gives 0, and BOX_PLOT with OGIVE gives 1 | 4
     * = 5.
     */
    public static int getUnderlyingValue(EnumSet<Gallery> values) 
    {
      int result = 0;
      for (Gallery ace : values) 
      {
        result |= getUnderlyingValue(ace);
      }
      return result;
    }
  }

  protected com.belnevo.pelvorix.server.internal.Statistical.Galleries underlying = null;

  public Galleries()
  {
    this(new com.belnevo.pelvorix.server.internal.Statistical.Galleries());
  }

  public Galleries(com.belnevo.pelvorix.server.internal.Statistical.Galleries underlyingGalleries)
  {
    this.underlying = underlyingGalleries;
  }
  
  /**
   * Current gallery
   */
  public Gallery getCurrent()
  {
    // A null Underlying from the internal object is returned as null; otherwise its mValue must
    // match a Gallery code or getEnumValue throws.
    com.belnevo.pelvorix.server.internal.Statistical.Galleries.Gallery.Underlying gallery_underlying = this.underlying.getCurrentUnderlying();
    
    return gallery_underlying == null ? null : Gallery.getEnumValue(gallery_underlying.mValue);
  }

  /**
   * @see Galleries#getCurrent()
   * @param gallery gallery value
   */
  public void setCurrent(Gallery gallery)
  {
    // rejects a null gallery
    if (com.belnevo.pelvorix.server.internal.Statistical.Galleries.Gallery.Underlying.areEqual(gallery, (com.belnevo.pelvorix.server.internal.Statistical.Galleries.Gallery.Underlying) null).mValue){
      throw new IllegalArgumentException();  
    } 
    // The null check must come first, because getUnderlyingValue reads a field of the gallery and
    // would throw NullPointerException on null.
    this.underlying.setUnderlyingAndApply(new com.belnevo.pelvorix.server.internal.Statistical.Galleries.Gallery.Underlying(Gallery.getUnderlyingValue(gallery)));
  }

  /**
   * Gets access to BoxPlot gallery object
   */
  public BoxPlot getBoxPlot()
  {
    // Null from the internal object gives null; otherwise a new BoxPlot wrapper is built on each
    // call. The getters below follow the same pattern.
    return (BoxPlot)BoxPlot.Resolver.getAPIObject(this.underlying.getBoxPlot());
  }

  /**
   * Gets access to Histogram gallery object
   */
  public Histogram getHistogram()
  {
    return (Histogram)Histogram.Resolver.getAPIObject(this.underlying.getHistogram());
  }

  /**
   * Gets access to FrequencyPolygon gallery object
   */
  public FrequencyPolygon getFrequencyPolygon()
  {
    return (FrequencyPolygon)FrequencyPolygon.Resolver.getAPIObject(this.underlying.getFrequencyPolygon());
  }

  /**
   * Gets access to Ogive gallery object
   */
  public Ogive getOgive()
  {
    return (Ogive)Ogive.Resolver.getAPIObject(this.underlying.getOgive());
  }

  /**
   * Gets access to Regression gallery object
   */
  public Regression getRegression()
  {
    return (Regression)Regression.Resolver.getAPIObject(this.underlying.getRegression());
  }

  /**
   * Gets access to XChart gallery object
   */
  public XChart getXChart()
  {
    return (XChart)XChart.Resolver.getAPIObject(this.underlying.getXChart());
  }

  /**
   * Gets access to RChart gallery object
   */
  public RChart getRChart()
  {
    return (RChart)RChart.Resolver.getAPIObject(this.underlying.getRChart());
  }

  /**
   * Gets access to PChart gallery object
   */
  public PChart getPChart()
  {
    return (PChart)PChart.Resolver.getAPIObject(this.underlying.getPChart());
  }

  /**
   * Gets access to NPChart gallery object
   */
  public NPChart getNPChart()
  {
    return (NPChart)NPChart.Resolver.getAPIObject(this.underlying.getNPChart());
  }

  @Override
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJavaString(this.underlying.getName());
  }

  @Override
  public boolean equals(Object obj)
  {
     // Only another Galleries instance can be equal, and for one of those the wrapped objects'
     // isEqualTo decides.
     Galleries internal_instance = obj instanceof Galleries ? (Galleries)
                                     obj : (Galleries)
                                     null;
     return (internal_instance == null) ? 
            com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false)) : 
            com.belnevo.sfxnet.System.Boolean.toJavaBoolean(this.underlying.isEqualTo(internal_instance.underlying));
  }

  static 
  {
    // Runs once when the class is initialized, so the type pair is registered by the time the
    // first Galleries is created.
    Galleries.Resolver.init();
  }

  public static class Resolver
  {
    public static void init()
    {
      com.belnevo.sfxnet.internal.TypeRegistry.register(com.belnevo.pelvorix.server.statistical.Galleries.class, com.belnevo.pelvorix.server.internal.Statistical.Galleries.class);
    }

    /**
     * Returns the wrapped internal object; null stays null and any other type raises
     * IllegalArgumentException.
     */
    public static Object getNETObject(Object source)
    {
      if (null == source)
      {
        return null;
      }

      if (source instanceof Galleries)
      {
        return ((Galleries)source).underlying;
      }

      throw new IllegalArgumentException();
    }

    /**
     * Wraps an internal Galleries in a new wrapper each time; null gives null.
     */
    public static Object getAPIObject(Object source)
    {
      if (null == source)
      {
        return null;
      }

      if (source instanceof com.belnevo.pelvorix.server.internal.Statistical.Galleries)
      {
        return new Galleries((com.belnevo.pelvorix.server.internal.Statistical.Galleries)source);
      }

      throw new IllegalArgumentException();
    }
  }
}
