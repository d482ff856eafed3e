/*
 * Mutable style record holding fill, line and outline references, two colors, a rectangle,
 * margins, and several flag and mode values. assign takes every field from another instance: the
 * three reference fields become shared, while the color, rectangle and point values are filled
 * through copyFrom. valueEquals and computeHash cover the same set of fields, so styles that
 * compare equal also hash equally. reinitialize swaps the value fields for fresh defaults, and
 * duplicate and createArray produce further instances.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.internal.IEnumValue;
import com.belnevo.sfxnet.System.Drawing.Point;

public final class ChartStyle extends IEnumValue {
   public ItemStore fill = null;
   public LayoutElement2 line = null;
   public LayoutElement2 outline = null;
   public int mode = 0;
   public Color borderColor = new Color();
   public Color fillColor = new Color();
   public Rectangle options = new Rectangle();
   public boolean locked = false;
   public boolean visible = false;
   public Point margins = new Point();
   public int alignment = 0;
   public ChartStyle() {
      this.init();
   }
   @Override
   public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object value) {
      // Value fields go through copyFrom, so this object keeps its own Color, Rectangle and Point
      // instances; fill, line and outline end up as the same objects the source holds.
      super.assign((ChartStyle)value);
      this.fill = ((ChartStyle)value).fill;
      this.line = ((ChartStyle)value).line;
      this.outline = ((ChartStyle)value).outline;
      this.mode = ((ChartStyle)value).mode;
      this.borderColor.copyFrom(((ChartStyle)value).borderColor);
      this.fillColor.copyFrom(((ChartStyle)value).fillColor);
      this.options.copyFrom(((ChartStyle)value).options);
      this.locked = ((ChartStyle)value).locked;
      this.visible = ((ChartStyle)value).visible;
      this.margins.copyFrom(((ChartStyle)value).margins);
      this.alignment = ((ChartStyle)value).alignment;
      return this;
   }
   @Override
   public void reinitialize() {
      super.reinitialize();
      this.resetFields();
   }
   /**
    * Only the four value fields are replaced; the references, mode, alignment and both flags keep
    * their current values.
    */
   public final void resetFields() {
      this.borderColor = new Color();
      this.fillColor = new Color();
      this.options = new Rectangle();
      this.margins = new Point();
   }
   public final ChartStyle assignFrom(ChartStyle style) {
      return (ChartStyle)this.assign((com.belnevo.sfxnet.System.Object)style);
   }
   /**
    * The copy comes from cloneObject; duplicateBase returns the same result typed as IEnumValue.
    */
   public final ChartStyle duplicate() {
      return (ChartStyle)this.cloneObject();
   }
   /**
    * Each slot gets its own new instance; a count of 0 gives an empty array and a negative count
    * throws NegativeArraySizeException.
    */
   public static ChartStyle[] createArray(int count) {
      ChartStyle[] result = new ChartStyle[count];
      for (int i = 0; i < count; i++) {
         result[i] = new ChartStyle();
      }
      return result;
   }
   protected boolean valueEquals(com.belnevo.sfxnet.System.Object value) {
      if (value == null) return false;
      if (!(value instanceof ChartStyle)) return false;
      // A reference field matches when both sides are null or when isEqual holds; null on one side
      // only fails the comparison.
      if (this.fill == null ? ((ChartStyle)value).fill != null : !((com.belnevo.sfxnet.System.Object)this.fill).isEqual((com.belnevo.sfxnet.System.Object)((ChartStyle)value).fill)) return false;
      if (this.line == null ? ((ChartStyle)value).line != null : !((com.belnevo.sfxnet.System.Object)this.line).isEqual((com.belnevo.sfxnet.System.Object)((ChartStyle)value).line)) return false;
      if (this.outline == null ? ((ChartStyle)value).outline != null : !((com.belnevo.sfxnet.System.Object)this.outline).isEqual((com.belnevo.sfxnet.System.Object)((ChartStyle)value).outline)) return false;
      if (this.mode != ((ChartStyle)value).mode) return false;
      // The other style's value fields are boxed before they are passed to isEqual.
      if (!this.borderColor.isEqual(((ChartStyle)value).borderColor.box())) return false;
      if (!this.fillColor.isEqual(((ChartStyle)value).fillColor.box())) return false;
      if (!this.options.isEqual(((ChartStyle)value).options.box())) return false;
      if (this.locked != ((ChartStyle)value).locked) return false;
      if (this.visible != ((ChartStyle)value).visible) return false;
      if (!this.margins.isEqual(((ChartStyle)value).margins.box())) return false;
      if (this.alignment != ((ChartStyle)value).alignment) return false;
      return true;
   }
   protected int computeHash() {
      // Field hashes are summed with int overflow wrapping; null references add 0, in line with
      // valueEquals treating two nulls as equal.
      int result = 0;
      result += this.fill == null ? 0 : ((com.belnevo.sfxnet.System.Object)this.fill).GetHashCode();
      result += this.line == null ? 0 : ((com.belnevo.sfxnet.System.Object)this.line).GetHashCode();
      result += this.outline == null ? 0 : ((com.belnevo.sfxnet.System.Object)this.outline).GetHashCode();
      result += Int32.box(this.mode).getHashCode().mValue;
      result += this.borderColor.getHashCode().mValue;
      result += this.fillColor.getHashCode().mValue;
      result += this.options.getHashCode();
      result += com.belnevo.sfxnet.System.Boolean.box(this.locked).getHashCode().mValue;
      result += com.belnevo.sfxnet.System.Boolean.box(this.visible).getHashCode().mValue;
      result += this.margins.getHashCode();
      result += DockBorder.Underlying.box(this.alignment).GetHashCode();
      return result;
   }
   /**
    * Called from the constructor and does nothing, so a new style starts with null references,
    * zero numbers, false flags and default-constructed values.
    */
   public void init() {
   }
   public static Assembly GetAssembly() {
      return (Assembly)new PelvoRix_WebForms_Base();
   }
   public com.belnevo.sfxnet.internal.IEnumValue duplicateBase() {
      return (com.belnevo.sfxnet.internal.IEnumValue)this.duplicate();
   }
}
