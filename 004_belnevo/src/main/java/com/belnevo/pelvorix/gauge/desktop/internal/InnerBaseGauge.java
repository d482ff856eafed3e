/*
 * Embeds a second gauge inside a main gauge's drawing as an annotation element. The constructor
 * binds the wrapped gauge to this wrapper in both directions, marks the root node as embedded and
 * adds the wrapper to the wrapped gauge's shapes. On each render update, the wrapped gauge's root
 * node becomes the only child of this element's root node. The node's layout size comes from the
 * wrapped gauge's own rendering layout. When linking is on, syncLinkedValues copies the main
 * gauge's value into the wrapped one. Persistence, copying, reset and Java serialization each
 * handle the fields declared here, while the base classes handle their own.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.Orientation;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.Annotation;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.GaugeInnerElement;
import com.belnevo.pelvorix.gauge.desktop.internal.Tree.ProcessingPass;
import com.belnevo.desktop.internal.Internal.ObjFlags;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.ArgumentException;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.ISite;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.IComponent;
import com.belnevo.sfxnet.internal.ICloneable;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.SizeCollection;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class InnerBaseGauge extends Annotation implements IElementOwner, Disposable, IComponent, ICloneable, Serializable {
   private static final boolean debugFlag = false;
   private static final Boolean defaultLinkToMainValue = new Boolean(false);
   /**
    * The wrapped gauge, set once in the constructor; the main gauge it is drawn in is reached
    * through getGauge().
    */
   private BaseGauge gauge2 = (BaseGauge)null;
   /**
    * Whether the main gauge's value is pushed into the wrapped gauge. The setter copies into this
    * object, so the instance the getter returns is the live setting.
    */
   private Boolean linkToMainValue = new Boolean(false);
   private Boolean disposed = new Boolean(false);
   private ISite owner = (ISite)null;
   /**
    * Combined delegate built by addEventHandler and removeEventHandler and fired by dispose.
    */
   private MethodDelegate eventHandler = (MethodDelegate)null;
   private static final long serialVersionUID = -2050699220L;

   protected InnerBaseGauge(BaseGauge gauge) {
      // The checks run in this order: a null gauge, then a gauge already wrapped by another inner
      // layout, then a gauge whose root node already has a parent. Each failure throws before any
      // field is set.
      if (BaseGauge.areEqual(gauge, (BaseGauge)null).mValue) {
         throw new ArgumentNullException(new com.belnevo.sfxnet.System.String("innerGauge"));
      } else if (notEqual(gauge.getInnerBaseGauge(), (InnerBaseGauge)null).mValue) {
         throw new ArgumentException(new com.belnevo.sfxnet.System.String("The gauge is already associated with an inner layout."), new com.belnevo.sfxnet.System.String("innerGauge"));
      } else if (DigitGroup.notEqual(gauge.getRootNode().getParent(), (DigitGroup)null).mValue) {
         throw new ArgumentException(new com.belnevo.sfxnet.System.String("The gauge has been already used as a stand-alone control. This feature is not currently supported."), new com.belnevo.sfxnet.System.String("innerGauge"));
      } else {
         // The link is set in both directions, so a second wrapper built for the same gauge fails
         // the check above.
         this.gauge2 = gauge;
         this.gauge2.setInnerBaseGauge(this);
         // The default is copied into this instance's own object rather than sharing the static
         // default instance.
         this.linkToMainValue.set(defaultLinkToMainValue);
         this.getRootNode().setEmbedded(new Boolean(true));
         gauge.getShapes().add((IElementOwner)this);
      }
   }

   @Override
   public GaugeInnerElement.Underlying createInnerElement() {
      return GaugeInnerElement.InnerGauge.mUnderlyingValue;
   }

   public ISite getSite() {
      return this.owner;
   }

   public void setSite(ISite value) {
      this.owner = value;
   }

   public Boolean getLinkToMainValue() {
      return this.linkToMainValue;
   }

   public void setLinkToMainValue(Boolean value) {
      // The value is stored before syncing so syncLinkedValues sees the new setting, and the
      // redraw comes last so it shows the copied value.
      this.linkToMainValue.set(value);
      this.syncLinkedValues();
      this.invalidateGauge();
   }

   @Override
   protected Single getAdjustedAngle() {
      return super.getAdjustedAngle().copy();
   }

   @Override
   public ProcessingPass.Underlying getProcessingPass() {
      // The inner gauge is drawn in the pass above the tick marks.
      return ProcessingPass.AboveTickmarks.mUnderlyingValue;
   }

   @Override
   protected void persistProperties(Boolean reset, ObjectSerializer ser) {
      super.persistProperties(reset.copy(), ser);
      // Writes the wrapped gauge under "InnerGauge" with the Reuse flag, then LinkToMainValue with
      // false as its default.
      ser.serializeObject(new com.belnevo.sfxnet.System.String("InnerGauge"), this.getBaseGauge2(), (com.belnevo.sfxnet.System.String)null, ObjFlags.Reuse.mUnderlyingValue.duplicate());
      ObjectSerializer.BooleanProperty p = new ObjectSerializer.BooleanProperty(new com.belnevo.sfxnet.System.String("LinkToMainValue"), this.linkToMainValue, defaultLinkToMainValue);
      ser.serializeBoolean(p).copy();
      // The field is reassigned from p.value after the call, so whatever value the serializer
      // leaves in the property, for instance when reading, becomes the setting.
      this.linkToMainValue.set(p.value);
   }

   @Override
   public void rootNode_Update(com.belnevo.sfxnet.System.Object sender, RenderContext ctx) {
      // Clearing first keeps repeated updates from stacking copies of the inner root node; a
      // hidden element stays empty and skips the base update.
      this.getRootNode().getChildren().Clear();
      if (Boolean.not(this.isVisible()).mValue) {
         return;
      }

      DigitGroup grpGauge = this.getBaseGauge2().getRootNode();
      // The wrapped gauge's whole tree hangs under this element's root, and then the base update
      // lays it out.
      this.getRootNode().getChildren().Add(grpGauge);
      super.rootNode_Update(sender, ctx);
   }

   public void onBeforeUpdate() {
   }

   public void onAfterUpdate() {
   }

   private void raiseEvent(EventArgs args) {
      // The delegate is called with this wrapper as sender only when at least one handler is
      // registered.
      if (MethodDelegate.notEqual(this.eventHandler, (MethodDelegate)null).mValue) {
         this.eventHandler.dynamicInvoke(new Object[]{this, args});
      }

   }

   // Copies the main gauge's value to the inner gauge when both allow it.
   public void syncLinkedValues() {
      // Nothing happens when there is no main gauge or linking is off. Any side that is a Gauge
      // must have an indicator, so a main Gauge without one stops the copy before the inner side
      // is checked. Both gauges are cast to GaugeValue for the copy.
      if (!BaseGauge.areEqual(this.getGauge(), (BaseGauge)null).mValue && !Boolean.not(this.getLinkToMainValue()).mValue) {
         Boolean show = new Boolean(true);
         if (this.getGauge() instanceof Gauge) {
            show.set(((Gauge)this.getGauge()).hasIndicator());
         }

         if (show.mValue && this.getBaseGauge2() instanceof Gauge) {
            show.set(((Gauge)this.getBaseGauge2()).hasIndicator());
         }

         if (show.mValue) {
            ((GaugeValue)this.getBaseGauge2()).setValue(((GaugeValue)this.getGauge()).getValue());
         }

      }
   }

   public BaseGauge getBaseGauge2() {
      return this.gauge2;
   }

   public void dispose() {
      // A second call does nothing. The main gauge is read first so it can still be notified near
      // the end.
      if (!this.disposed.mValue) {
         BaseGauge g = this.getGauge();
         InnerGaugeCollection l = (InnerGaugeCollection)this.getElementItems();
         if (InnerGaugeCollection.notEqual(l, (InnerGaugeCollection)null).mValue) {
            l.appendGauge(this);
         }

         // Disposes the wrapped gauge, then removes this wrapper from its site's container when it
         // has a site.
         this.getBaseGauge2().dispose();
         ISite ownerObj = ((IComponent)this).getSite();
         if (com.belnevo.sfxnet.System.Object.notEqual(ownerObj, (ISite)null).mValue) {
            ownerObj.getContainer().remove(this instanceof IComponent ? this : (IComponent)null);
         }

         if (BaseGauge.notEqual(g, (BaseGauge)null).mValue) {
            ShareUtils.notifyBinding(g);
         }

         // The flag is set before the event is raised, so a handler that calls dispose again
         // returns at once.
         this.disposed = new Boolean(true);
         this.raiseEvent(EventArgs.Empty);
      }
   }

   @Override
   public DigitalNode createNodeLayout(RenderContext argRenderContext) {
      // The size comes from the wrapped gauge's layout, and the origin sits at half the width and
      // minus half the height. A 4 by 2 layout gives origin (2, -1); if the orientations differ,
      // the swapped 2 by 4 size gives (1, -2).
      RenderingTarget rc = this.getBaseGauge2().getRenderingContext();
      SizeCollection papr = rc.getLayout().getSize().copy();
      // Swap width and height when the inner gauge is oriented differently from the main gauge.
      if (Orientation.Underlying.notEqual(rc.getOrientation(), this.getGauge().getRenderingContext().getOrientation()).mValue) {
         papr.set(new SizeCollection(papr.getHeight().copy(), papr.getWidth().copy()));
      }

      return new DigitalNode(this, papr.copy(), (new PointF(Single.divide(papr.getWidth(), new Single(2.0F)).copy(), Single.divide(Single.negate(papr.getHeight()), new Single(2.0F)).copy())).copy());
   }

   @Override
   public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object value) {
      // Copies the link and disposed values into this object's own Booleans but shares the
      // source's site and handler objects. The wrapped gauge is not copied.
      super.copyFrom((InnerBaseGauge)value);
      this.linkToMainValue.set(((InnerBaseGauge)value).linkToMainValue);
      this.disposed.set(((InnerBaseGauge)value).disposed);
      this.owner = ((InnerBaseGauge)value).owner;
      this.eventHandler = ((InnerBaseGauge)value).eventHandler;
      return this;
   }

   @Override
   public void reset() {
      super.reset();
      this.initializeFields();
   }

   /** The fields of this class only; the base classes' reset sets up their own. */
   private void initializeFields() {
      // New objects replace the old ones, so a Boolean obtained earlier from getLinkToMainValue no
      // longer tracks this wrapper.
      this.linkToMainValue = new Boolean();
      this.disposed = new Boolean();
   }

   public static Assembly GetAssembly() {
      return new PelvoRix_WinForms_Gauge();
   }

   public void addEventHandler(MethodDelegate value) {
      // Handlers accumulate in one delegate; removeEventHandler takes one back out.
      this.eventHandler = (MethodDelegate)MethodDelegate.combine(this.eventHandler, value);
   }

   public void removeEventHandler(MethodDelegate value) {
      this.eventHandler = (MethodDelegate)MethodDelegate.remove(this.eventHandler, value);
   }

   private void writeObject(ObjectOutputStream out) throws IOException {
      // Writes a version byte of 1, then the five fields in the order readObject reads them back.
      out.write(1);
      out.writeObject(this.gauge2);
      out.writeObject(this.linkToMainValue);
      out.writeObject(this.disposed);
      out.writeObject(this.owner);
      out.writeObject(this.eventHandler);
   }

   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      byte version = in.readByte();
      this.initializeFields();
      // The wrapped gauge is read only when the version byte is above 0; the other four fields
      // follow in write order.
      if (version > 0) {
         this.gauge2 = (BaseGauge)in.readObject();
      }

      this.linkToMainValue = (Boolean)in.readObject();
      this.disposed = (Boolean)in.readObject();
      this.owner = (ISite)in.readObject();
      this.eventHandler = (MethodDelegate)in.readObject();
   }
}
