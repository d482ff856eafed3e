/*
 * Declares what a chart model offers beyond ChartModel: its DataValues store and property
 * descriptors, a check of a value against an axis range, attaching and detaching series data
 * sources, layout refresh and cache clearing, gallery property and visibility settings by index,
 * loading values, and binding a DataColumnSource such as DataColumnEnumerator. The nested AsObject
 * class reports the assembly, as the other interfaces here do.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Internal.GalleryProp;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ChartModel2 extends ChartModel
{
 DataValues getDataStore();
 PropertyDescriptorCollection getPropertyDescriptors();
 Boolean isInAxisRange(Axis axis, Int32 index, Int32 count, Double value);
 void attachSeries(SeriesDataSource series);
 void detachSeries(SeriesDataSource series);
 void refreshLayout();
 void clearCache();
 SeriesAttributesCollection getSeriesAttributes(SeriesDataSource dataSourceSeries);
 ClusterSeriesCollection getSeriesState(SeriesDataSource dataSourceSeries, Boolean b);
 void setGalleryProperty(Int32 index, GalleryProp.Underlying property, Boolean b1, Boolean b2, Int32 size);
 void setGalleryVisibility(Int32 index, Boolean b1, Boolean b2);
 void loadValues(DataValues data);
 void resetState2();
 PropertyDescriptorCollection getPropertyDescriptorsFor(Object o);
 void bindDataColumns(DataColumnSource dataColumns);

 /**
  * Nested holder so the interface can report its assembly; GetAssembly builds a new
  * PelvoRix_WebForms object on every call.
  */
 public static class  AsObject
 {
  static public Assembly GetAssembly()  { return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms(); }
 }
}
