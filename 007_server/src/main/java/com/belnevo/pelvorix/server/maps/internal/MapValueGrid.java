/*
 * Reads a grid of Double values from either a chart data source or a value-grid source and sums
 * them by column, by row, or in total. getValue picks the chart source when one is set and the
 * grid source otherwise. The row and column counts and the range checks come only from the chart
 * source's data.
 */
package com.belnevo.pelvorix.server.maps.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Maps;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.ChartDataSource;
import com.belnevo.pelvorix.server.internal.DataDimensions;
import com.belnevo.pelvorix.server.internal.ValueGridSource;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class MapValueGrid extends Object {
   public com.belnevo.sfxnet.System.String getRawName() { return toNetString(); }
   public com.belnevo.sfxnet.System.Boolean isEqualTo(com.belnevo.sfxnet.System.Object obj) { return netEquals(obj); }
   /**
    * Each constructor sets only one of these two fields, and the other stays null.
    */
   public ChartDataSource chartData;
   public ValueGridSource mapData;

   public MapValueGrid(
      ChartDataSource chartData) {
      this.chartData = null;
      this.mapData = null;

      this.chartData = chartData;
   }

   public MapValueGrid(
      ValueGridSource mapData) {
      this.chartData = null;
      this.mapData = null;

      this.mapData = mapData;
   }

   public Int32 getRowCount() {
      // The count is read from the chart source's data cast to DataDimensions.
      return ((DataDimensions) this.chartData.getData()).getRowCount();
   }

   public Double getValue(
      Int32 row,
      Int32 column) {
      if (Object.notEqual(this.chartData, (ChartDataSource) null).mValue) {
         // The chart source is read through a cast to ValueGridSource, so it must implement that
         // type as well.
         return ((ValueGridSource) this.chartData).getValue(row.copy(), column.copy());
      } else {
         return this.mapData.getValue(row.copy(), column.copy());
      }
   }

   public Double getColumnSum(
      Int32 column) {
      // A column below 0, or at or past the column count, returns -1 instead of a sum. With 3
      // columns, column 3 gives -1.0.
      if (Int32.lessThan(column, new Int32(0)).mValue || Int32.greaterThanOrEqual(column, ((DataDimensions) this.chartData.getData()).getColumnCount()).mValue) {
         return Double.fromInt32(Int32.negate(new Int32(1)));
      } else {
         Double sum = new Double(0.0);
         Double value = new Double(0.0);
         {
            Int32 row = new Int32(0);
            for (; Int32.lessThan(row, this.getRowCount()).mValue; Int32.increment(row)) {
               {
                  value.assign(this.getValue(column.copy(), row.copy()));
                  // hidden values count as zero
                  if (Double.valueEquals(value, Chart.hiddenValue).mValue) {
                     value = new Double(0.0);
                  }
                  sum = Double.add(sum, value);
               }
            }
         }

         return sum;
      }
   }

   public Double getRowSum(
      Int32 row) {
      // Same bounds rule as getColumnSum, but checked against the row count: row -1, or a row
      // equal to the row count, returns -1.0.
      if (Int32.lessThan(row, new Int32(0)).mValue || Int32.greaterThanOrEqual(row, ((DataDimensions) this.chartData.getData()).getRowCount()).mValue) {
         return Double.fromInt32(Int32.negate(new Int32(1)));
      } else {
         Double sum = new Double(0.0);
         Double value = new Double(0.0);
         {
            Int32 column = new Int32(0);
            for (; Int32.lessThan(column, ((DataDimensions) this.chartData.getData()).getColumnCount()).mValue; Int32.increment(column)) {
               {
                  value.assign(this.getValue(column.copy(), row.copy()));
                  // Hidden values count as zero here too, so a row of 4, hidden and 6 sums to 10.
                  if (Double.valueEquals(value, Chart.hiddenValue).mValue) {
                     value = new Double(0.0);
                  }
                  sum = Double.add(sum, value);
               }
            }
         }

         return sum;
      }
   }

   /**
    * Walks every row and, within each, every column, adding all cells with hidden values counted
    * as zero. A grid with no rows totals 0.0.
    */
   public Double getTotal() {
      Double sum = new Double(0.0);
      Double value = new Double(0.0);
      {
         Int32 row = new Int32(0);
         for (; Int32.lessThan(row, this.getRowCount()).mValue; Int32.increment(row)) {
            {
               Int32 column = new Int32(0);
               for (; Int32.lessThan(column, ((DataDimensions) this.chartData.getData()).getColumnCount()).mValue; Int32.increment(column)) {
                  {
                     value.assign(this.getValue(column.copy(), row.copy()));
                     if (Double.valueEquals(value, Chart.hiddenValue).mValue) {
                        value = new Double(0.0);
                     }
                     sum = Double.add(sum, value);
                  }
               }
            }
         }
      }

      return sum;
   }

   @Override
   public Object copyFrom(
      Object source) {
      super.copyFrom((MapValueGrid) source);

      // Both source references are shared with the original, not duplicated.
      this.chartData = ((MapValueGrid) source).chartData;
      this.mapData = ((MapValueGrid) source).mapData;

      return this;
   }

   public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_Maps();
   }
}
