package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.IGallery;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Represents pie gallery.
 */

public final class Pie implements IGallery {

   /**
    * Initializes a new instance of the Pie class.
    */
   
   public Pie() {
      // A new internal pie is created here, so each instance built this way owns its own wrapped
      // object.
      this(new com.belnevo.pelvorix.server.internal.Galleries.Pie());
   }


   /**
    * Gets or sets the maximum margin of labels.
    */
   
   public int getMaximumLabelMargin() {
      return Int32.toInt(wrappedPie.getMaximumLabelMargin());
   }
   /**
    * Gets or sets the maximum margin of labels.
    */
   
   public void setMaximumLabelMargin(int value) {
      // No range check happens in this layer; the int is boxed and passed straight to the internal
      // pie.
      wrappedPie.setMaximumLabelMargin(Int32.fromInteger(Integer.valueOf(value)));
   }

   /**
    * Gets or sets whether the pie should display as a square.
    */
   
   public boolean isSquare() {
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(wrappedPie.isSquare());
   }
   /**
    * Gets or sets whether the pie should display as a square.
    */
   
   public void setSquare(boolean value) {
      wrappedPie.setSquare(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
   }

   /**
    * Indicates whether shadows will be displayed on the pieces
    * of the pie.
    */
   
   public boolean isShadows() {
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(wrappedPie.isShadows());
   }
   /**
    * Indicates whether shadows will be displayed on the pieces
    * of the pie.
    */
   
   public void setShadows(boolean value) {
      wrappedPie.setShadows(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
   }

   /**
    * Specifies whether the labels are displayed inside
    * or outside the pie chart.
    */
   
   public boolean isLabelsInside() {
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(wrappedPie.isLabelsInside());
   }
   /**
    * Specifies whether the labels are displayed inside
    * or outside the pie chart.
    */
   
   public void setLabelsInside(boolean value) {
      wrappedPie.setLabelsInside(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
   }

   /**
    * Gets or sets a value indicating whether lines are displayed.
    */
   
   public boolean isShowLines() {
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(wrappedPie.isShowLines());
   }
   /**
    * Gets or sets a value indicating whether lines are displayed.
    */
   
   public void setShowLines(boolean value) {
      wrappedPie.setShowLines(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
   }

   /**
    * Gets or sets how the pieces of the pie are exploded.
    */
   
   public ExplodingMode getExplodingMode() {
      // mValue is the raw value held by the internal mode; getEnumValue maps it back to the public
      // enum.
      return ExplodingMode.getEnumValue(wrappedPie.getExplodingMode().mValue);
   }
   /**
    * Gets or sets how the pieces of the pie are exploded.
    */
   
   public void setExplodingMode(ExplodingMode value) {
      // The public enum is reduced to its underlying value, and a new internal Underlying object
      // is built from it before being handed over.
      wrappedPie.setExplodingMode(new com.belnevo.pelvorix.server.internal.Galleries.ExplodingMode.Underlying(ExplodingMode.getUnderlyingValue(value)));
   }

   /**
    * Distance between pieces of the pie.
    */
   
   public int getSliceSeparation() {
      return Int32.toInt(wrappedPie.getSliceSeparation());
   }
   /**
    * Distance between pieces of the pie.
    */
   
   public void setSliceSeparation(int value) {
      // The separation is passed through unchecked, so any int, including negative values, reaches
      // the internal pie.
      wrappedPie.setSliceSeparation(Int32.fromInteger(Integer.valueOf(value)));
   }

   /**
    * Indicates whether the stacked pie is to be created.
    */
   
   public boolean isStacked() {
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(wrappedPie.isStacked());
   }
   /**
    * Indicates whether the stacked pie is to be created.
    */
   
   public void setStacked(boolean value) {
      wrappedPie.setStacked(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
   }

   /**
    * Establishes the thickness of the doughnut.
    */
   
   public int getDoughnutThickness() {
      return Int32.toInt(wrappedPie.getDoughnutThickness());
   }
   /**
    * Establishes the thickness of the doughnut.
    */
   
   public void setDoughnutThickness(int value) {
      wrappedPie.setDoughnutThickness(Int32.fromInteger(Integer.valueOf(value)));
   }

   /**
    * Gets or sets the line break of the labels.
    */
   
   public int getLabelLineBreak() {
      return Int32.toInt(wrappedPie.getLabelLineBreak());
   }
   /**
    * Gets or sets the line break of the labels.
    */
   
   public void setLabelLineBreak(int value) {
      wrappedPie.setLabelLineBreak(Int32.fromInteger(Integer.valueOf(value)));
   }

   /**
    * Gets or sets the start angle.
    */
   
   public int getStartAngle() {
      return Int32.toInt(wrappedPie.getStartAngle());
   }
   /**
    * Gets or sets the start angle.
    */
   
   public void setStartAngle(int value) {
      // The angle is forwarded as given, with no wrapping or clamping in this layer.
      wrappedPie.setStartAngle(Int32.fromInteger(Integer.valueOf(value)));
   }

   /**
    * Returns string represented gallery.
    * @return string represented gallery.
    */
   
   public String toString() {
      return com.belnevo.sfxnet.System.String.toJavaString(wrappedPie.toNetString());
   }

   /**
    * Every accessor forwards to this object; the null initializer runs before each constructor
    * body, so the assignment there replaces it.
    */
   protected com.belnevo.pelvorix.server.internal.Galleries.Pie wrappedPie =
      (com.belnevo.pelvorix.server.internal.Galleries.Pie)null;

   static {
      // Runs once when the class is initialized, pairing this type with the internal pie type in
      // TypeRegistry.
      Resolver.init();
   }

   public Pie(com.belnevo.pelvorix.server.internal.Galleries.Pie wrappedPie) {
      // A null argument is stored as is, and any later accessor call then throws
      // NullPointerException.
      this.wrappedPie = wrappedPie;
   }

   // Specifies whether an object is the same as this one.
   
   public boolean equals(Object obj) {
      Pie cmpPie = obj instanceof Pie ? (Pie)obj : (Pie)null;
      if (cmpPie == null)
         return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
      // Equality follows netEquals on the wrapped objects, not reference identity of the wrappers.
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(wrappedPie.netEquals(cmpPie.wrappedPie));
   }

   public int hashCode() {
      return java.util.Objects.hashCode(wrappedPie);
   }

   public static class Resolver {
      public static void init() {
         TypeRegistry.register(Pie.class, 
            com.belnevo.pelvorix.server.internal.Galleries.Pie.class);
      }

      public static Object getNETObject(Object propertyWrappedObj) {
         if (propertyWrappedObj == null)
            return null;

         // The very internal object is returned, so changes made through it show up in this
         // wrapper.
         if (propertyWrappedObj instanceof Pie)
            return ((Pie)propertyWrappedObj).wrappedPie;
         else
            throw new IllegalArgumentException();
      }

      public static Object getAPIObject(Object propertyWrappedObj) {
         if (propertyWrappedObj == null)
            return null;

         // Each call builds a new wrapper around the given internal pie, and any other type is
         // rejected.
         if (propertyWrappedObj instanceof com.belnevo.pelvorix.server.internal.Galleries.Pie)
            return new Pie((com.belnevo.pelvorix.server.internal.Galleries.Pie)propertyWrappedObj);
         else 
            throw new IllegalArgumentException();
      }
   }
}
