/*
 * Declares the abstract contract for one map element: its name, label, tooltip and title, point
 * attributes, index, row and column placement, label and value annotations, font, a per-series
 * Double value, and a begin/end update pair. No state is kept here, so subclasses supply all of
 * it.
 */
package com.belnevo.pelvorix.server.maps.internal;

import com.belnevo.pelvorix.server.internal.annotation.AnnotationBase;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Maps;
import com.belnevo.pelvorix.server.internal.PointAttributes;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

public abstract class MapElement2 extends Object {
   protected MapElement2() {
   }

   public abstract String getName();

   public abstract String getLabel();

   public abstract String getTooltip();

   public abstract void setTitle(
      String value);

   public abstract PointAttributes getAttributes();

   public abstract Int32 getIndex();

   public abstract Int32 getRow();

   public abstract Int32 getColumn();

   public abstract AnnotationBase getLabelAnnotation();

   public abstract AnnotationBase getValueAnnotation();

   public abstract Font getFont();

   public abstract void setFont(
      Font value);

   /**
    * The argument selects a series, and the range of series it accepts is left to the subclass.
    */
   public abstract Double getItemDouble(
      Int32 series);

   public abstract void beginUpdate();

   public abstract void endUpdate();

   public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_Maps();
   }
}
