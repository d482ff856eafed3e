/*
 * Extends the indexed reference with a property name and an underlying element kind, and derives
 * the value type from the property name. bind sets all three from a property descriptor and a
 * gauge element: the name, the kind chosen by the element's class, and the position of the
 * element's owner in its gauge. resolveDescriptor first redirects a gauge's MainValue to its
 * indicator's Value. saveFields extends the base, so the keys go GaugeIndex, Type, then
 * PropertyName.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.Internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.BaseGauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.GaugeElement4;
import com.belnevo.pelvorix.gauge.desktop.internal.Indicator;
import com.belnevo.pelvorix.gauge.desktop.internal.Scale;
import com.belnevo.pelvorix.gauge.desktop.internal.Section;
import com.belnevo.pelvorix.gauge.desktop.internal.Strip;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.TypeDescriptor;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class DelayedReference extends BaseDelayedReference implements Serializable {

   protected static final DelayedReferenceType.Underlying DEFAULT_UNDERLYING;
   private DelayedReferenceType.Underlying underlying;
   private String propertyName;

   static {
      DEFAULT_UNDERLYING = new DelayedReferenceType.Underlying(1);
   }

   protected DelayedReference(DelayedReferenceType.Underlying aUnderlying, String aPropertyName, Int32 aIndex) {
      super(aIndex);
      this.propertyName = (String)null;
      // underlying must exist before setUnderlying runs, because that setter copies into the
      // existing object rather than replacing it.
      this.underlying = new DelayedReferenceType.Underlying();
      this.setPropertyName(aPropertyName);
      this.setUnderlying(aUnderlying);
   }

   protected DelayedReference() {
      // Defaults are the kind built from 1, the property name Value and no index.
      this(DEFAULT_UNDERLYING, new String("Value"), BaseDelayedReference.NO_INDEX_VALUE);
   }

   public DelayedReferenceType.Underlying getUnderlying() {
      return this.underlying;
   }

   public void setUnderlying(DelayedReferenceType.Underlying NewValue) {
      this.underlying.copyFrom(NewValue);
   }

   public String getPropertyName() {
      return this.propertyName;
   }

   public void setPropertyName(String NewValue) {
      // Null, empty or whitespace-only names throw, e.g. "  "; an accepted name is stored
      // untrimmed, so " Value " keeps its spaces.
      if (!String.areEqual(NewValue, (String)null).mValue && !String.areEqual(NewValue.trim(), String.EMPTY).mValue) {
         this.propertyName = NewValue;
      } else {
         throw new ArgumentNullException();
      }
   }

   @Override
   protected void saveFields(Boolean isLoading, ObjectSerializer aSer) {
      super.saveFields(isLoading.valueCopy(), aSer);
      // Passes a copy of the current kind, with the Gauge kind as default, then copies the
      // returned value into the existing underlying object.
      DelayedReferenceType.Underlying tempUnderlying = (DelayedReferenceType.Underlying)aSer.serializeValue(new String("Type"), this.underlying.copy(), DelayedReferenceType.Gauge.mUnderlyingValue.copy());
      this.underlying.copyFrom(tempUnderlying);
      ObjectSerializer.StringItem tempName = new ObjectSerializer.StringItem(new String("PropertyName"), this.propertyName);
      aSer.serialize(tempName).valueCopy();
      this.propertyName = tempName.stringValue;
   }

   // "MainValue" on a gauge stands for the Value of its indicator.
   protected void resolveDescriptor(PropertyDescriptor aDescriptor, GaugeElement4 aElement) {
      PropertyDescriptor descriptor = aDescriptor;
      GaugeElement4 element = aElement;
      if (String.areEqual(aDescriptor.getName(), new String("MainValue")).mValue) {
         descriptor = TypeDescriptor.getProperties(Type.fromClass(Indicator.class)).find(new String("Value"));
         // The cast requires aElement to be a Gauge whenever the descriptor is MainValue.
         element = ((Gauge)aElement).getOrCreateIndicator();
      }

      this.bind(descriptor, element);
   }

   protected void bind(PropertyDescriptor aDescriptor, GaugeElement4 aElement) {
      this.propertyName = aDescriptor.getName();
      // The classes are tested in this order and the first match wins; an element that matches
      // none keeps the previous kind.
      if (aElement instanceof Scale) {
         this.underlying.copyFrom(DelayedReferenceType.Scale.mUnderlyingValue);
      } else if (aElement instanceof Section) {
         this.underlying.copyFrom(DelayedReferenceType.Section.mUnderlyingValue);
      } else if (aElement instanceof Strip) {
         this.underlying.copyFrom(DelayedReferenceType.Strip.mUnderlyingValue);
      } else if (aElement instanceof Indicator) {
         this.underlying.copyFrom(DelayedReferenceType.Indicator.mUnderlyingValue);
      } else if (aElement instanceof BaseGauge) {
         this.underlying.copyFrom (DelayedReferenceType.Gauge.mUnderlyingValue);
      }

      // Without an owning gauge the index is -1; otherwise it is the position of the owner
      // element, which may differ from aElement, in the gauge's element list.
      if (BaseGauge.areEqual(aElement.getOwnerInfo().getGauge(), (BaseGauge)null).mValue) {
         this.index.setValue(BaseDelayedReference.NO_INDEX_VALUE);
      } else {
         this.index.setValue(aElement.getOwnerInfo().getGauge().getElements().indexOf(aElement.getOwnerInfo().getElement()));
      }

   }

   @Override
   public DelayedReferenceType.Underlying getUnderlyingType() {
      return this.getUnderlying();
   }

   @Override
   public String getReferenceName() {
      return this.getPropertyName();
   }

   @Override
   public Type getValueType() {
      // Names containing Value or Tag give Object; other names containing Text give String; the
      // rest give Double. For example MainValue gives Object, ToolTipText gives String and Minimum
      // gives Double.
      if (!Int32.greaterOrEqual(this.getPropertyName().indexOf(new String("Value")), new Int32(0)).mValue && !Int32.greaterOrEqual(this.getPropertyName().indexOf(new String("Tag")), new Int32(0)).mValue) {
         return Int32.greaterOrEqual(this.getPropertyName().indexOf(new String("Text")), new Int32(0)).mValue ? Type.fromClass(String.class) : Type.fromClass(Double.class);
      } else {
         return Type.fromClass(Object.class);
      }
   }

   @Override
   public Object copyFrom(Object Other) {
      super.copyFrom((DelayedReference)Other);
      this.underlying.copyFrom(((DelayedReference)Other).underlying);
      // The kind is copied into this object's own underlying, while the property name reference is
      // taken from Other.
      this.propertyName = ((DelayedReference)Other).propertyName;
      return this;
   }

   @Override
   public void cleanup() {
      super.cleanup();
      // super.cleanup already calls this override through dispatch, so reset runs twice; it
      // replaces only underlying and does not call super.reset, so the index stays as it was.
      this.reset();
   }

   @Override
   public void reset() {
      this.underlying = new DelayedReferenceType.Underlying();
   }

   public static Assembly GetAssembly() {
      return new PelvoRix_WinForms_Gauge();
   }

   private void writeObject(ObjectOutputStream out) throws IOException {
      // Java serialization runs the base class's writeObject first, so the stream holds its marker
      // and index before this marker, the kind and the name; readObject reads them in the same
      // order.
      out.write(1);
      out.writeObject(this.underlying);
      out.writeObject(this.propertyName);
   }

   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      in.readByte();
      this.reset();
      this.underlying = (DelayedReferenceType.Underlying)in.readObject();
      this.propertyName = (String)in.readObject();
   }



   private static final long serialVersionUID = -1013899486L;
}
