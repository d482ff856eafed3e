/*
 * Wraps a fixed-length Double array sized at construction. It offers indexed reads and writes, a
 * length, and a culture-formatted comma-separated rendering.
 */
package com.belnevo.pelvorix.server.maps.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Maps;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

public class MapDoubleArray extends Object {
   public Double[] values;

   public MapDoubleArray(
      Int32 range) {
      this.values = null;

      this.values = Double.newArray(range);
   }

   public Int32 getLength() {
      return new Int32(this.values.length);
   }

   public Int32 length() { return getLength(); }

   public Double getItemDouble(
      Int32 index) {
      return this.values[index.mValue];
   }

   public void setItemDouble(
      Int32 index,
      Double value) {
      // Indexes at or past the end are ignored. A negative index still reaches the array and
      // throws.
      if (Int32.lessThan(index, new Int32(this.values.length)).mValue) {
         this.values[index.mValue].assign(value);
      }
   }

   // comma-separated list of the values
   public String format(
      CultureInfo ci) {
      // s stays null until the first value, which is how the first element is told apart from the
      // rest, and an empty array returns null. Three values give their texts joined as "a,b,c",
      // with no leading or trailing comma.
      String s = (String) null;
      for (Double value : this.values) {
         if (String.textEquals(s, (String) null).mValue) {
            s = value.toString(ci);
         } else {
            s = String.concat(s, String.concat2((Object) new String(","), (Object) value.toString(ci)));
         }
      }
      return s;
   }

   @Override
   public Object copyFrom(
      Object source) {
      super.copyFrom((MapDoubleArray) source);

      // The array is shared, not copied, so writes through either instance show in both.
      this.values = ((MapDoubleArray) source).values;

      return this;
   }

   public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_Maps();
   }
}
