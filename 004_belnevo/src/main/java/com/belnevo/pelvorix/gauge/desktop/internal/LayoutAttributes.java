/*
 * Holds one gauge element's layout settings: content alignment, anchor point and layout target.
 * When a setter changes one of them, the owning gauge's root node is rebuilt. The anchor point has
 * two stores: an explicit point, used while anchorPointSet is true, and a serializable point
 * returned otherwise. readProperties passes the settings through an ObjectSerializer in a fixed
 * order, while writeObject/readObject handle Java serialization behind a leading version byte.
 * copyFrom and resetFields touch only the five layout fields, never enabled or owner.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Serialization.PointFState;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.desktop.internal.Persistable;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class LayoutAttributes extends com.belnevo.sfxnet.System.Object implements Layoutable, Persistable, Serializable {

    /**
     * DefaultAlignment and DefaultTarget serve as both the constructor's starting values and the
     * defaults handed to the serializer in readProperties.
     */
    private static final com.belnevo.sfxnet.internal.ContentAlignment.Underlying DefaultAlignment = new com.belnevo.sfxnet.internal.ContentAlignment.Underlying(32);
    private static final LayoutTarget.Underlying DefaultTarget = new LayoutTarget.Underlying(2);

    private com.belnevo.sfxnet.internal.ContentAlignment.Underlying alignment = new com.belnevo.sfxnet.internal.ContentAlignment.Underlying();
    private com.belnevo.sfxnet.internal.PointF anchorPoint = new com.belnevo.sfxnet.internal.PointF();
    private LayoutTarget.Underlying target = new LayoutTarget.Underlying();
    /**
     * Taken from the constructor's backReference argument and exposed only through a getter; no
     * setter here changes it.
     */
    private com.belnevo.sfxnet.System.Boolean enabled = new com.belnevo.sfxnet.System.Boolean(false);
    private AppearanceProvider owner = (AppearanceProvider)null;
    /**
     * setAnchorPoint and resetAnchorPoint replace this object, but readProperties and copyFrom
     * write into it in place. A caller holding the reference from ShouldSerializeAnchorPoint sees
     * only the in-place changes.
     */
    public com.belnevo.sfxnet.System.Boolean anchorPointSet = new com.belnevo.sfxnet.System.Boolean(false);
    private com.belnevo.sfxnet.internal.PointF serializableAnchorPoint = new com.belnevo.sfxnet.internal.PointF();

    /**
     * owner must be non-null for any setter to work, since invalidateOwner calls owner.getGauge()
     * without a check.
     */
    public LayoutAttributes(AppearanceProvider owner, com.belnevo.sfxnet.System.Boolean backReference) {
        this.owner = owner;
        enabled.assignFrom(backReference);
        alignment.copyFrom(DefaultAlignment);
        anchorPoint.set(com.belnevo.sfxnet.internal.PointF.Empty);
        target.assign(DefaultTarget);
    }
    public com.belnevo.sfxnet.System.Boolean getEnabled() {
        return enabled; 
    }
    public com.belnevo.sfxnet.internal.ContentAlignment.Underlying getAlignment() { 
        return alignment; 
    }
    
    public void setAlignment(com.belnevo.sfxnet.internal.ContentAlignment.Underlying value) {
        alignment.copyFrom(value); 
        invalidateOwner();
    }
    
    public LayoutTarget.Underlying getTarget() {
        return target; 
    }
    
    public void  setTarget(LayoutTarget.Underlying value) {
        // Validation runs on a copy before the field changes, so anything it throws leaves target
        // unchanged and skips the rebuild.
        SizeValidator.validate(value.copy());
        target.assign(value);
        invalidateOwner();
    }
    
    /**
     * Returns the live field object, not a copy, so changes a caller makes to it bypass
     * invalidateOwner.
     */
    public com.belnevo.sfxnet.internal.PointF getAnchorPoint() {
        if (anchorPointSet.mValue == true)
            return anchorPoint;
        else
            return getSerializableAnchorPoint();
    }
    
    public void setAnchorPoint(com.belnevo.sfxnet.internal.PointF value) {
        anchorPoint.set(value);
        anchorPointSet = new com.belnevo.sfxnet.System.Boolean(true);
        invalidateOwner();
    }
    
    public com.belnevo.sfxnet.internal.PointF getSerializableAnchorPoint() {
        return serializableAnchorPoint;
    }
    
    /**
     * Unlike setAnchorPoint, this neither sets anchorPointSet nor rebuilds the gauge.
     */
    public void setSerializableAnchorPoint(com.belnevo.sfxnet.internal.PointF value) {
        serializableAnchorPoint.set(value);
    }
    
    public PivotValue getAnchorPointPreferredLocation() {
        return new PivotValue(getAnchorPoint().copy());
    }
    
    public void setAnchorPointPreferredLocation(PivotValue value) {
        setAnchorPoint(PivotValue.toPointF(value));
    }
    
    public BaseGauge getGauge() {
        return owner.getGauge();
    }
    
    public void readProperties(com.belnevo.sfxnet.System.Boolean writeLayoutWorkAround, ObjectSerializer s) {
        // Each step hands the serializer a copy of the current value plus a default, then stores
        // what the serializer returns back into the field.
        alignment.copyFrom((com.belnevo.sfxnet.internal.ContentAlignment.Underlying)s.serializeProperty(new com.belnevo.sfxnet.System.String("Alignment"), alignment.copy(), DefaultAlignment.copy()));
        // the anchor point flag is only handled from serializer version 6 on
        if (Int32.greaterOrEqual(s.getVersion(), new Int32(6)).mValue == true)
        {
            // The serializer works on the BooleanArgs object; its value field is copied back into
            // the flag, and the call's return value is discarded.
            ObjectSerializer.BooleanArgs serializeBoolean = new ObjectSerializer.BooleanArgs(null, anchorPointSet, new com.belnevo.sfxnet.System.Boolean(false));
            s.serializeBooleanProperty(serializeBoolean).copy();
            anchorPointSet.assignFrom(serializeBoolean.value);
        }
        // writeLayoutWorkAround is forwarded to the point serializer together with the current
        // anchor point and its property name.
        PointFState.PointArgs deserializePoint = new PointFState.PointArgs(writeLayoutWorkAround, s, anchorPoint, new com.belnevo.sfxnet.System.String("AnchorPoint"));
        PointFState.serializePoint(deserializePoint);
        anchorPoint.set(deserializePoint.point);
        target.assign((LayoutTarget.Underlying)s.serializeProperty(new com.belnevo.sfxnet.System.String("Target"), target.copy(), DefaultTarget.copy()));
    }
    public com.belnevo.sfxnet.System.Boolean ShouldSerializeAnchorPointPreferredLocation()
    {
        // Depends only on the serializable point differing from Empty, not on anchorPointSet.
        return com.belnevo.sfxnet.internal.PointF.notEqual(getSerializableAnchorPoint().copy(), com.belnevo.sfxnet.internal.PointF.Empty.copy());
    }
    public com.belnevo.sfxnet.System.Boolean ShouldSerializeAnchorPoint()
    {
        return anchorPointSet;
    }
    public void resetAnchorPoint()
    {
        // setAnchorPoint sets the flag and rebuilds, then the flag is cleared and the gauge is
        // rebuilt again. Afterwards getAnchorPoint returns serializableAnchorPoint, not the Empty
        // point just stored.
        setAnchorPoint(com.belnevo.sfxnet.internal.PointF.Empty);
        anchorPointSet = new com.belnevo.sfxnet.System.Boolean(false);
        invalidateOwner();
    }
    public com.belnevo.sfxnet.System.Boolean ShouldSerializeSerializableAnchorPoint()
    {
        return ShouldSerializeAnchorPoint();
    }
    public void invalidate()
    {
        invalidateOwner();
    }
    private void invalidateOwner() {
        // A null gauge skips the rebuild, for example while the owner is not yet attached.
        if (BaseGauge.notEqual(owner.getGauge(), (BaseGauge)null).mValue) owner.getGauge().rebuildRootNode();
    }
    public com.belnevo.sfxnet.System.Object getState()
    {
        // The gauge must also be a GaugeState, or the cast throws ClassCastException.
        return ((GaugeState)owner.getGauge()).getState();
    }
    
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
    {
        // A source that is not a LayoutAttributes fails the cast with ClassCastException.
        super.copyFrom((LayoutAttributes)source);
        alignment.copyFrom(((LayoutAttributes)source).alignment);
        anchorPoint.set(((LayoutAttributes)source).anchorPoint);
        target.assign(((LayoutAttributes)source).target);
        anchorPointSet.assignFrom(((LayoutAttributes)source).anchorPointSet);
        serializableAnchorPoint.set(((LayoutAttributes)source).serializableAnchorPoint);
        return this;
    }

    public void reset()
    {
        super.resetFields();
        resetFields();
    }
    public void resetFields()
    {
        // Installs default-constructed objects, not the DefaultAlignment/DefaultTarget values the
        // constructor uses.
        alignment = new com.belnevo.sfxnet.internal.ContentAlignment.Underlying();
        anchorPoint = new com.belnevo.sfxnet.internal.PointF();
        target = new LayoutTarget.Underlying();
        anchorPointSet = new com.belnevo.sfxnet.System.Boolean();
        serializableAnchorPoint = new com.belnevo.sfxnet.internal.PointF();
    }

      /**
       * Changing this value makes streams written before the change unreadable.
       */
      private static final long serialVersionUID = 374386931L;

      private void writeObject(ObjectOutputStream o) throws IOException {
          int versionNumber = 1;
          // write(int) emits a single byte, which readObject reads back with readByte. The fields
          // below must stay in the same order as the reads.
          o.write(versionNumber);

          o.writeObject(alignment);
          o.writeObject(anchorPoint);
          o.writeObject(target);

          o.writeObject(enabled);
          o.writeObject(owner);
          o.writeObject(anchorPointSet);
          o.writeObject(serializableAnchorPoint);
      }

      private void readObject(ObjectInputStream o) throws IOException, ClassNotFoundException {
          // Version 1 streams carry enabled and owner. For version 0 those two fields stay null,
          // because deserialization does not run this class's field initialisers.
          int version = (int)o.readByte();

          resetFields();
          alignment = (com.belnevo.sfxnet.internal.ContentAlignment.Underlying)o.readObject();
          anchorPoint = (com.belnevo.sfxnet.internal.PointF)o.readObject();
          target = (LayoutTarget.Underlying)o.readObject();

          // these fields are only present in streams with a version above 0
          if (version > 0) {
              enabled = (com.belnevo.sfxnet.System.Boolean)o.readObject();
          }           
          if (version > 0) {
              owner = (AppearanceProvider)o.readObject();
          }
          anchorPointSet = (com.belnevo.sfxnet.System.Boolean)o.readObject();
          serializableAnchorPoint = (com.belnevo.sfxnet.internal.PointF)o.readObject();
      }

      /**
       * Builds a new assembly descriptor on each call.
       */
      public static Assembly GetAssembly()
      {
            return new PelvoRix_WinForms_Gauge();
      }
}
