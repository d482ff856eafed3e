/*
 * Supplies placeholder plot data for a map gallery through IPlotSource. The point count is the
 * number of map elements at the level given by the gallery's page count, and the dimension is the
 * chart data's column count. Point labels are element names passed through the gallery's label
 * links, and values are random draws scaled by the stored range. setRange should precede
 * fillValues, because both scaling fields start at zero.
 */
package com.belnevo.pelvorix.server.maps.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Maps;
import com.belnevo.pelvorix.server.internal.IPlotSource;
import com.belnevo.pelvorix.server.internal.Maps.MapElementCollection;
import com.belnevo.pelvorix.server.internal.Maps.MapGallery;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.RandomGenerator;

public class MapGalleryDataProvider extends Object implements IPlotSource {
   // The core's sample-data source names: points (map regions on the current level), series, range, point label and values.
   public int getCount() { return getItemCount().mValue; }
   public int getDimension() { return getColumnCount().mValue; }
   /**
    * min lands in the scale parameter and max in offset. After setRange(2, 10), offset is 10 and
    * scale is 2.
    */
   public void setRange(double min, double max) { setOffsetAndScale(new Double(min), new Double(max)); }
   public java.lang.String getLabel(int index) { return String.toJava(getItemName(new Int32(index))); }
   /**
    * Boxes the primitive array, seeds a RandomGenerator with one nextInt from the given source,
    * runs the boxed overload, and copies the results back. Without the copy-back loop the caller's
    * array would not change.
    */
   public void fillValues(double[] values, com.belnevo.sfxnet.internal.PseudoRandom random, int series, int count, int from, int seriesCount) {
      Double[] boxed = new Double[values.length];
      for (int i = 0; i < values.length; i++) boxed[i] = new Double(values[i]);
      fillValues(boxed, new RandomGenerator(new Int32(random.nextInt())), new Int32(series), new Int32(count), new Int32(from), new Int32(seriesCount));
      for (int i = 0; i < values.length; i++) values[i] = boxed[i].mValue;
   }
   private MapGallery gallery;
   private Double offset;
   private Double scale;

   public MapGalleryDataProvider(
      MapGallery gallery) {
      this.gallery = null;
      this.offset = new Double(0.0);
      this.scale = new Double(0.0);

      this.gallery = gallery;
   }

   public Int32 getColumnCount() {
      Int32 count = this.gallery.getMap().getChart().getData().getColumnCount().copy();
      // Zero or a negative column count falls back to 3 columns.
      if (Int32.lessThanOrEqual(count, new Int32(0)).mValue) {
         count = new Int32(3);
      }
      return count;
   }

   public Int32 getItemCount() {
      MapElementCollection mapElements = this.gallery.getMapElements();
      Int32 itemCount = new Int32(0);
      if (!MapElementCollection.equal(mapElements, (MapElementCollection) null).mValue) {
         itemCount = mapElements.countElementsAtLevel(this.gallery.getPageCount().copy());
      }

      itemCount = itemCount.copy();
      // A null element collection or an empty level falls back to 10 items.
      if (Int32.lessThanOrEqual(itemCount, new Int32(0)).mValue) {
         itemCount = new Int32(10);
      }
      return itemCount;
   }

   public void fillValues(
      Double[] v,
      RandomGenerator context,
      Int32 seriesNo,
      Int32 count,
      Int32 from,
      Int32 seriesCount) {
      for (Int32 i = new Int32(0); Int32.lessThan(i, count).mValue; Int32.increment(i)) {
         // Each of the first count slots gets (offset - scale) times nextDouble, so after
         // setRange(2, 10) each value is 8 times a draw. The slots must already hold Double
         // objects, since assign writes into them.
         v[i.mValue].assign(Double.multiply(Double.subtract(this.offset, this.scale), context.nextDouble()));
      }
   }

   public void setOffsetAndScale(
      Double scale,
      Double offset) {
      this.offset.assign(offset);
      this.scale.assign(scale);
   }

   public String getItemName(
      Int32 index) {
      MapElementCollection mapElements = this.gallery.getMapElements();
      if (MapElementCollection.equal(mapElements, (MapElementCollection) null).mValue) {
         return (String) null;
      }

      MapElement2 element = mapElements.getElementAt(index.copy(), this.gallery.getPageCount().copy());
      if (MapElement2.equal(element, (MapElement2) null).mValue) {
         return (String) null;
      }
      // When the label-link count is not negative, the name goes through lookupText with the
      // FromSvg search type. The plain element name is the fallback.
      if (Int32.greaterThanOrEqual(this.gallery.getLabelLinks().getCount(), new Int32(0)).mValue) {
         return this.gallery.getLabelLinks().lookupText(element.getName(), com.belnevo.pelvorix.server.internal.Maps.LabelLinkSearchTypes.FromSvg.mUnderlyingValue);
      }
      return element.getName();
   }

   @Override
   public Object copyFrom(
      Object source) {
      super.copyFrom((MapGalleryDataProvider) source);

      this.gallery = ((MapGalleryDataProvider) source).gallery;
      // offset and scale are copied through assign, while gallery is shared by reference.
      this.offset.assign(((MapGalleryDataProvider) source).offset);
      this.scale.assign(((MapGalleryDataProvider) source).scale);

      return this;
   }

   @Override
   public void resetFields() {
      super.resetFields();

      // New Double objects replace the ones held in offset and scale.
      this.offset = new Double();
      this.scale = new Double();
   }

   public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_Maps();
   }
}
