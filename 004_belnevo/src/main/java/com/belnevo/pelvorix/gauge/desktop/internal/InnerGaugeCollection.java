/*
 * Holds the inner gauges shown on one main gauge and guards how they are added. An insert is
 * refused if the gauge already has a parent gauge, or if the collection's own gauge is itself
 * inside another gauge. After each insert, and whenever the owning gauge is set, the linked values
 * are copied into the inner gauges. The remaining methods pass typed inner gauges to the base
 * element collection.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseGaugeElementCollection;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.EmptyImageException;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class InnerGaugeCollection extends BaseGaugeElementCollection implements Serializable {
   private static final long serialVersionUID = -1058957977L;

   public InnerGaugeCollection(BaseGauge owner) {
      super(owner);
   }

   /** Inner gauges are drawn in a layer of their own. */
   @Override
   public com.belnevo.pelvorix.gauge.desktop.internal.Tree.GaugeLayerType.Underlying getContext() {
      // Inner gauges are grouped under the InnerGauge layer type.
      return com.belnevo.pelvorix.gauge.desktop.internal.Tree.GaugeLayerType.InnerGauge.mUnderlyingValue.copy();
   }

   @Override
   public void setGauge(BaseGauge gg) {
      super.setGauge(gg);

      InnerBaseGauge item;
      // The loop's update step calls syncLinkedValues on the item just read, so each inner gauge
      // is synced once after the new owner is set.
      for(Enumerator en = ((Enumerable)this).getEnumerator(); Boolean.equal(en.moveNext(), new Boolean(true)).mValue; item.syncLinkedValues()) {
         item = (InnerBaseGauge)en.getCurrent();
      }

   }

   public InnerBaseGauge getItemInnerBaseGauge(Int32 index) {
      return (InnerBaseGauge)super.getInnerList().getItemObject(index.copy());
   }

   @Override
   protected void onInsert(Int32 index, com.belnevo.sfxnet.System.Object item) {
      // Items that are not inner gauges skip both checks and go straight to the base insert.
      InnerBaseGauge innerItem = item instanceof InnerBaseGauge ? (InnerBaseGauge)item : (InnerBaseGauge)null;
      if (InnerBaseGauge.notEqual(innerItem, (InnerBaseGauge)null).mValue) {
         // An inner gauge whose wrapped gauge already has a parent belongs to another collection
         // and is refused.
         if (BaseGauge.notEqual(innerItem.getBaseGauge2().getParentGauge(), (BaseGauge)null).mValue) {
            throw new EmptyImageException(new com.belnevo.sfxnet.System.String("The gauge is already inserted in another InnerGauge collection."));
         }

         // If the owning gauge has a parent, it is an inner gauge itself, so nothing can be
         // inserted; nesting stops at one level.
         if (BaseGauge.notEqual(this.getGauge().getParentGauge(), (BaseGauge)null).mValue) {
            throw new EmptyImageException(new com.belnevo.sfxnet.System.String("An InnerGauge cannot have another InnerGauge."));
         }
      }

      super.onInsert(index.copy(), item);
   }

   @Override
   protected void onInsertComplete(Int32 index, com.belnevo.sfxnet.System.Object item) {
      super.onInsertComplete(index.copy(), item);
      ((InnerBaseGauge)item).syncLinkedValues();
   }

   public void appendGauge(InnerBaseGauge value) {
      super.addElement(value);
   }

   public Int32 getGaugeIndex(InnerBaseGauge value) {
      // Returns the last position of the gauge when it appears more than once.
      return super.lastIndexOfElement(value);
   }

   public Int32 insertGauge(InnerBaseGauge value) {
      return super.indexOfElement(value);
   }

   public void setGaugeAt(Int32 index, InnerBaseGauge value) {
      super.insertElement(index.copy(), value);
   }

   public void addGauges(InnerBaseGauge[] items) {
      for (InnerBaseGauge item : items) {
         this.insertGauge(item);
      }

   }

   public Boolean containsGauge(InnerBaseGauge value) {
      return super.containsElement(value);
   }

   public static Assembly GetAssembly() {
      return new PelvoRix_WinForms_Gauge();
   }

   private void writeObject(ObjectOutputStream out) throws IOException {
      out.write(1);
   }

   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      in.readByte();
   }
}
