/*
 * Declares what a chart series source supplies: three data matrices, a settable index window,
 * dimensions, attributes, cached cluster data, offset and range calculations, index mapping in
 * both directions, and refresh hooks. IndexedValue feeds computeStartOffset and KeyedValue feeds
 * computeEndOffset, each pairing a position with a minimum and a maximum.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract interface SeriesDataSource
{
  public abstract DataMatrix firstSeries();
  
  public abstract DataMatrix secondSeries();
  
  public abstract DataMatrix thirdSeries();
  
  public abstract Int32 getStartIndex();
  
  public abstract void setStartIndex(Int32 startIndex);
  
  public abstract Int32 getEndIndex();
  
  public abstract void setEndIndex(Int32 endIndex);
  
  public abstract Int32 getWidth();
  
  public abstract Int32 getHeight();
  
  public abstract Int32 getDepth();
  
  public abstract Boolean isEnabled();
  
  public abstract SeriesAttributesCollection getSeriesAttributes();
  
  public abstract ClusterSeriesCollection getCachedData(Boolean refresh);
  
  public abstract Double computeStartOffset(IndexedValue value);
  
  public abstract Double computeEndOffset(KeyedValue value);
  
  public abstract Boolean isInRange(Int32 start, Int32 end);
  
  public abstract Int32 mapIndex(Int32 index);
  
  public abstract Int32 mapIndexBack(Int32 index);
  
  public abstract void refreshLayout();
  
  public abstract void clearCache();
  
  public static class IndexedValue
  {
    public Int32 index = new Int32(0);
    public Double minValue = new Double(0.0D);
    public Double maxValue = new Double(0.0D);
    
    public IndexedValue(Int32 index, Double minValue, Double maxValue)
    {
      // The index is assigned into the field's own Int32 rather than storing the caller's object,
      // while minValue and maxValue keep the caller's Double references.
      this.index.assign(index);
      this.minValue = minValue;
      this.maxValue = maxValue;
    }
  }
  
  public static class KeyedValue
  {
    public Int32 offset = new Int32(0);
    public Double minValue = new Double(0.0D);
    public Double maxValue = new Double(0.0D);
    
    public KeyedValue(Int32 offset, Double minValue, Double maxValue)
    {
      // Same split as IndexedValue: offset is assigned into this object's Int32, and the two
      // Doubles are held by reference.
      this.offset.assign(offset);
      this.minValue = minValue;
      this.maxValue = maxValue;
    }
  }
  
  public static class AsObject
  {
    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms();
    }
  }
}
