package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Used to access PelvoRix object's data points directly (without using specific series collection).
 */
public final class DataValues
  implements Serializable
{
  /**
   * Value that marks a point as hidden.
   */
  public static final double HIDDEN = 1E+108D;
  /**
   * Number of series.
   */
  public int getSeries()
  {
    // Every accessor forwards to internalValues; the wrapper holds no other data.
    return Int32.toJava(this.internalValues.getLength());
  }

  public void setSeries(int value)
  {
    // The int is boxed with Integer.valueOf before Int32.fromJava, and every int argument below
    // follows the same pattern.
    this.internalValues.setLength(Int32.fromJava(Integer.valueOf(value)));
  }

  /**
   * Number of points.
   */
  public int getPoints()
  {
    return Int32.toJava(this.internalValues.getSpacing());
  }

  public void setPoints(int value)
  {
    this.internalValues.setSpacing(Int32.fromJava(Integer.valueOf(value)));
  }

  /**
   * Y values.
   */
  public IDataArray getY()
  {
    return (IDataArray)IDataArray.Resolver.getAPIObject(this.internalValues.getTopLayout());
  }

  /**
   * X values.
   */
  public IDataArray getX()
  {
    return (IDataArray)IDataArray.Resolver.getAPIObject(this.internalValues.getBottomLayout());
  }

  /**
   * YFrom values.
   */
  public IDataArray getYFrom()
  {
    return (IDataArray)IDataArray.Resolver.getAPIObject(this.internalValues.getSideLayout());
  }

  /**
   * Labels of the points.
   */
  public LabelCollection getLabels()
  {
    return (LabelCollection)LabelCollection.Resolver.getAPIObject(this.internalValues.getLabels());
  }

  /**
   * Whether data is initialized with hidden values.
   */
  public boolean isInitializeHidden()
  {
    return com.belnevo.sfxnet.System.Boolean.toJava(this.internalValues.isAllocHidden());
  }

  public void setInitializeHidden(boolean value)
  {
    this.internalValues.setAllocHidden(com.belnevo.sfxnet.System.Boolean.fromJava(value));
  }

  /**
   * Whether hidden values are interpolated.
   */
  public boolean isInterpolateHidden()
  {
    return com.belnevo.sfxnet.System.Boolean.toJava(this.internalValues.isEnabled());
  }

  public void setInterpolateHidden(boolean value)
  {
    this.internalValues.setInterpolateHidden(com.belnevo.sfxnet.System.Boolean.fromJava(value));
  }

  /**
   * Whether memory for data values is allocated aggressively.
   */
  public boolean isAggressiveAllocation()
  {
    return com.belnevo.sfxnet.System.Boolean.toJava(this.internalValues.isAggressiveAlloc());
  }

  public void setAggressiveAllocation(boolean value)
  {
    this.internalValues.setAggressiveAlloc(com.belnevo.sfxnet.System.Boolean.fromJava(value));
  }

  /**
   * Whether data was compacted.
   */
  public boolean isCompacted()
  {
    return com.belnevo.sfxnet.System.Boolean.toJava(this.internalValues.isEnabled2());
  }

  /**
   * Value by which the data was compacted.
   */
  public double getCompactedBy()
  {
    return com.belnevo.sfxnet.System.Double.toJava(this.internalValues.getZoom());
  }

  public void setCompactedBy(double value)
  {
    this.internalValues.setCompactedBy(com.belnevo.sfxnet.System.Double.fromJava(value));
  }

  /**
   * Retrieves point value.
   */
  public double get(int series, int point)
  {
    // Arguments are passed as series, then point. Swapping them addresses a different cell.
    return com.belnevo.sfxnet.System.Double.toJava(this.internalValues.getYValue(Int32.fromJava(Integer.valueOf(series)), Int32.fromJava(Integer.valueOf(point))));
  }


  /**
   * Assigns point value.
   */
  public void set(int series, int point, double value)
  {
    // Storing HIDDEN (1E+108) as the value marks the point as hidden.
    this.internalValues.setYValue(Int32.fromJava(Integer.valueOf(series)), Int32.fromJava(Integer.valueOf(point)), com.belnevo.sfxnet.System.Double.fromJava(value));
  }

  /**
   * Commits pending changes to the values.
   */
  public boolean commitChanges()
  {
    return com.belnevo.sfxnet.System.Boolean.toJava(this.internalValues.isDirty());
  }

  /**
   * Compacts the data by the given value.
   */
  public void compact(double value)
  {
    this.internalValues.compact(com.belnevo.sfxnet.System.Double.fromJava(value));
  }

  /**
   * Restores compacted point values.
   */
  public void undoCompact()
  {
    this.internalValues.clearCompact();
  }

  /**
   * Recalculates the scale.
   */
  public void recalculateScale()
  {
    this.internalValues.update();
  }

  /**
   * Removes all data.
   */
  public void clear()
  {
    this.internalValues.Clear();
  }

  /**
   * Removes series from collection.
   */
  public void removeSeries(int series)
  {
    this.internalValues.removeSeries(Int32.fromJava(Integer.valueOf(series)));
  }

  /**
   * Gets the object as string.
   * @return The object as string.
   */
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJava(this.internalValues.toNetString());
  }

  /**
   * Determines whether two objects are equal.
   * @param obj The object.
   * 
   * @return true if two objects are equal; otherwise false.
   */
  public boolean equals(Object obj)
  {
    DataValues objDataValues = obj instanceof DataValues ? (DataValues)obj : (DataValues) null;
    if (objDataValues == null)
    {
      return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
    }
    else
    {
      // The native values decide equality, not wrapper identity.
      return com.belnevo.sfxnet.System.Boolean.toJava(this.internalValues.netEquals(objDataValues.internalValues));
    }
  }


  /**
   * Changing this value makes DataValues streams written earlier unreadable.
   */
  private static final long serialVersionUID = 1994898462L;

  static{
    // This runs on class load, so the type pairing is registered before any Resolver conversion.
    DataValues.Resolver.init();
  }


  /**
   * There is no no-argument constructor, so this is set only from a native object passed in or
   * read from a stream. A null there makes every accessor throw NullPointerException.
   */
  protected com.belnevo.pelvorix.desktop.internal.DataValues internalValues =(com.belnevo.pelvorix.desktop.internal.DataValues) null;
  // Internal constructor
  public DataValues(com.belnevo.pelvorix.desktop.internal.DataValues values) {
    // The native object is stored as given, not copied, so writes through this wrapper change the
    // shared native values.
    this.internalValues = values;
  }
  public static class Resolver{
    public static void init(){
      TypeRegistry.register(DataValues.class, com.belnevo.pelvorix.desktop.internal.DataValues.class);
    }
    public static Object getNETObject(Object obj){
        if(obj == null)
            {
                 return null;
            }else{
                if(obj instanceof DataValues)
                {
                     // This returns the wrapped native object itself.
                     return ((DataValues) obj).internalValues;
                }else{
                    throw new IllegalArgumentException();
                }
            }
    }
    public static Object getAPIObject(Object obj){
        if(obj == null)
            {
                 return null;
            }else{
                if(obj instanceof com.belnevo.pelvorix.desktop.internal.DataValues)
                {
                     // Every call creates a new wrapper, so results are distinct Java objects over
                     // the same native values.
                     return new DataValues((com.belnevo.pelvorix.desktop.internal.DataValues)obj);
                }else{
                    throw new IllegalArgumentException();
                }
            }
    }
  }
  private void writeObject(ObjectOutputStream out) throws IOException
  {
    // Only the native values are written, and readObject must read back exactly this one object.
    out.writeObject(this.internalValues);
  }
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    // The cast throws ClassCastException if the stream holds any other type.
    this.internalValues = (com.belnevo.pelvorix.desktop.internal.DataValues)in.readObject();
  }
}
