/*
 * Acts as the container and hit-test element for an embedded scroll bar on a map gallery.
 * Scroll-bar calls are relayed to the gallery: setting a bar records its button position, creating
 * one asks the gallery to select a button, and the container name is the serialized state. The
 * handler keeps the bar given through setHitResult along with that bar's orientation. It reports
 * itself as a Scroll hit type.
 */
package com.belnevo.pelvorix.server.maps.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Maps;
import com.belnevo.pelvorix.server.internal.ChartElement3;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.HitType;
import com.belnevo.pelvorix.server.internal.Internal.IScrollBarContainer;
import com.belnevo.pelvorix.server.internal.Internal.UIString;
import com.belnevo.pelvorix.server.internal.Internal.UIValue;
import com.belnevo.pelvorix.server.internal.Internal.EmbeddedScrollBar;
import com.belnevo.pelvorix.server.internal.Maps.MapGallery;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

public class MapScrollHandler extends Object implements ChartElement3, IScrollBarContainer {
   // The scroll-bar container's names: the bar tells its container after each command, and the container is named by its path.
   public void setScrollBar(EmbeddedScrollBar value) { onHit(value); }
   public EmbeddedScrollBar createScrollBar(boolean visibleOverride) { return createHitResult(new Boolean(visibleOverride)); }
   public java.lang.String getScrollBarName() { return getSerializedState().mValue; }
   /**
    * hitResult is null until setHitResult is called, and isHit depends on it.
    */
   private EmbeddedScrollBar hitResult;
   private MapGallery gallery;
   private Boolean horizontal;

   public MapScrollHandler(
      MapGallery gallery) {
      this.hitResult = null;
      this.gallery = null;
      // horizontal starts false, and the two-argument constructor then overwrites it from its
      // parameter.
      this.horizontal = new Boolean(false);

      this.gallery = gallery;
   }

   public MapScrollHandler(
      Boolean horizontal,
      MapGallery gallery) {
      this.hitResult = null;
      this.gallery = null;
      this.horizontal = new Boolean(false);

      this.horizontal.assign(horizontal);
      this.gallery = gallery;
   }

   public EmbeddedScrollBar getHitResult() {
      return this.hitResult;
   }

   public void setHitResult(
      EmbeddedScrollBar value) {
      this.hitResult = value;
      // A null bar clears hitResult but leaves horizontal unchanged.
      if (EmbeddedScrollBar.notEqual(this.hitResult, (EmbeddedScrollBar) null).mValue) {
         this.horizontal.assign(new Boolean(this.hitResult.isHorizontal()));
      }
   }

   public HitType.Underlying getHitType() {
      return HitType.Scroll.mUnderlyingValue;
   }

   public Object getTag() {
      return (Object) null;
   }

   public Object getUiValue(
      UIValue.Underlying value) {
      // Only UIValue 5 is answered, with the gallery's map, and every other value yields null.
      switch (value.mValue) {
         case 5:
            return this.gallery.getMap();
         default:
            break;
      }
      return (Object) null;
   }

   public String getUiString(
      UIString.Underlying value) {
      switch (value.mValue) {
         case 1:
            // Only UIString 1 is answered: "H" for a horizontal bar and "V" otherwise. Other
            // values give null.
            return (this.horizontal.mValue ? new String("H") : new String("V"));
         default:
            break;
      }
      return (String) null;
   }

   public Int32 getStep() {
      return Int32.negate(new Int32(1));
   }

   public void handleCommand(
      ChartElement3.CommandArgs e) {
   }

   public Boolean isHit(
      Int32 x,
      Int32 y) {
      // Coordinates are ignored, so any point counts as a hit once a bar is set.
      return EmbeddedScrollBar.notEqual(this.hitResult, (EmbeddedScrollBar) null);
   }

   public void onHit(
      EmbeddedScrollBar result) {
      this.gallery.recordButtonPosition(result);
   }

   public EmbeddedScrollBar createHitResult(
      Boolean extend) {
      return this.gallery.selectButton(extend.copy());
   }

   // "E,<map index>,<H|V>"
   public String getSerializedState() {
      Chart chart = this.gallery.getMap().getChart();
      // The map's position comes from chart.indexOf. If indexOf returns 2 and the bar is vertical,
      // the result is "E,2,V".
      return String.format(new String("{0},{1},{2}"), new Object[] { new String("E"), new Int32(chart.indexOf(this.gallery.getMap())), (this.horizontal.mValue ? new String("H") : new String("V")) });
   }

   @Override
   public Object copyFrom(
      Object source) {
      super.copyFrom((MapScrollHandler) source);

      // hitResult and gallery are shared with the source by reference, while horizontal is taken
      // over through assign.
      this.hitResult = ((MapScrollHandler) source).hitResult;
      this.gallery = ((MapScrollHandler) source).gallery;
      this.horizontal.assign(((MapScrollHandler) source).horizontal);

      return this;
   }

   @Override
   public void resetFields() {
      super.resetFields();

      // horizontal is replaced with a new Boolean rather than assigned into the existing one.
      this.horizontal = new Boolean();
   }

   public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_Maps();
   }
}
