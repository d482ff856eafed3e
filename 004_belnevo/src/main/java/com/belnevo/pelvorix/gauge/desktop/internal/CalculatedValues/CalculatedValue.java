/*
 * Gives a gauge property a double value computed from another indicator instead of a stored one.
 * The three protected constructors pick a resolver (inner gauge by index, a fixed indicator, or
 * scale and indicator indexes) and wrap it in an IndicatorReference, which finds the source once
 * and subscribes to its value-changed event. Each source change goes to sourceValue_ValueChanged,
 * which lets the subclass recompute through updateValue and then refreshes the owning indicator or
 * panel. The source is resolved against the owner in setIndicator or on the first getSourceValue
 * call, so events flow only after one of those. Every serializable piece writes a leading version
 * byte before its fields.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.CalculatedValues;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.BaseGauge;
import com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel;
import com.belnevo.pelvorix.gauge.desktop.internal.Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.GaugeValue;
import com.belnevo.pelvorix.gauge.desktop.internal.Indicator;
import com.belnevo.pelvorix.gauge.desktop.internal.ValueChangedHandler2;
import com.belnevo.pelvorix.gauge.desktop.internal.Value;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.EmptyImageException;
import com.belnevo.sfxnet.internal.NotImplementedException;
import com.belnevo.sfxnet.internal.ArgumentException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Represents calculated values.
 */
public abstract class CalculatedValue extends Value implements Serializable {
    
    /**
     * Initializes a new instance of the CalculatedValue class.
     * @param gaugeIndex The index of the gauge.
     */
    protected CalculatedValue(Int32 gaugeIndex) {
        this(new IndicatorReference(new CalculatedValue.InnerGaugeReference(gaugeIndex.copy())));
    }
    
    /**
     * Initializes a new instance of the CalculatedValue class.
     * @param gaugeIndex The index of the gauge.
     * @param indicatorIndex The index of the source indicator.
     */
    protected CalculatedValue(Int32 gaugeIndex, Int32 indicatorIndex) {
        this(new IndicatorReference(new CalculatedValue.IndexReference(gaugeIndex.copy(), indicatorIndex.copy())));
    }
    
    /**
     * Initializes a new instance of the CalculatedValue class.
     * @param sourceValue A source indicator.
     */
    protected CalculatedValue(GaugeValue sourceValue) {
        this(new IndicatorReference(new CalculatedValue.DirectIndicatorReference(sourceValue)));
    }
    
    private CalculatedValue(IndicatorReference indicatorReference) {
        // The three protected constructors always pass a fresh reference, so this check only
        // matters if another constructor path is added.
        if (IndicatorReference.areEqual(indicatorReference, (IndicatorReference) null).mValue) {
            throw new ArgumentNullException(new String("value"));
        }
        this.indicatorReference = indicatorReference;
        // The handler is built from this object and the method name as a string, which must match
        // sourceValue_ValueChanged below.
        this.indicatorReference.addChangeHandler(new ValueChangedHandler2(this, new String("sourceValue_ValueChanged")));
    }
    
    private IndicatorReference indicatorReference = (IndicatorReference) null;
    private Double baseValue = new Double(0.000000);
    private GaugeValue indicator = (GaugeValue) null;
    /**
     * Returns the calculated double value.
     * @return the double value
     */
    @Override
    public Double getDouble() {
        // Returns the field itself, and setBaseValue changes it in place, so a caller holding this
        // object sees later updates until resetValue swaps in a new one.
        return this.baseValue;
    }
    
    /**
     * Returns the source indicator, resolving its reference on first use.
     * @return the source indicator
     */
    public GaugeValue getSourceValue() {
        // The owning indicator is the resolve target; if it is still null, the index-based
        // resolvers throw ArgumentNullException, while a direct reference ignores the target.
        if (Boolean.not(this.indicatorReference.isResolved()).mValue) {
            this.indicatorReference.resolve(this.indicator);
        }
        return this.indicatorReference.getResolvedIndicator();
    }
    
    /**
     * Returns the indicator, to which the property value is related.
     * @return the indicator, to which the property value is related
     */
    public GaugeValue getIndicator() {
        return this.indicator;
    }
    /**
     * Sets the indicator, to which the property value is related.
     * @param value The indicator, to which the property value is related.
     */
    public void setIndicator(GaugeValue value) {
        // The owner is stored before resolving so getIndicator reflects it even if the check below
        // throws; a second call only replaces the owner, because the reference resolves once.
        this.indicator = value;
        if (Boolean.not(this.indicatorReference.isResolved()).mValue) {
            this.indicatorReference.resolve(value);
            // Rejects a source whose own value is calculated, so calculated values cannot be
            // chained off each other.
            if (this.indicatorReference.getResolvedIndicator().getValueObject() instanceof CalculatedValue) {
                throw new EmptyImageException(new String("The source value cannot have a calculated value."));
            }
        }
    }
    
    /**
     * Serialization of calculated values is not supported.
     * @param value boolean value.
     * @param serializer object serializer.
     */
    @Override
    public void applyBooleanCore(Boolean value, ObjectSerializer serializer) {
        throw new NotImplementedException(new String("The serialization of the calculated values is not implemented yet."));
    }
    
    /**
     * Sets the double value.
     * @param value The new value.
     */
    protected void setBaseValue(Double value) {
        // setValue copies into the existing object rather than replacing the reference.
        this.baseValue.setValue(value);
    }
    
    /**
     * Occurs when a source value is changed.
     * @param sender The object which raises the event.
     * @param e The value change parameters.
     */
    public void sourceValue_ValueChanged(Object sender, EventArgs e) {
        // The value is recomputed before the owner refreshes so the refresh reads the new number;
        // any owner that is not an Indicator is treated as a DigitalPanel.
        this.updateValue();
        if (this.indicator instanceof Indicator) {
            ((Indicator) this.indicator).updateGaugeState();
        }
        else
            ((DigitalPanel) this.indicator).updatePanelState();
    }
    
    /**
     * Occurs when the value has to be updated.
     */
    protected abstract void updateValue();
    
    /**
     * Unsubscribes from the source indicator and clears the related indicator.
     */
    @Override
    public void reset() {
        // Only detaches from the source's event and drops the owner; the resolved flag is left as
        // it is, so getSourceValue does not resolve again.
        this.indicatorReference.unsubscribe();
        this.indicator = (GaugeValue) null;
        super.reset();
    }
    
    /**
     * Assigns the specified object to this object.
     * @param source An object source to assign.
     * @return the assigned object
     */
    @Override
    public Object assign(Object source) {
        // baseValue is copied by value while the owner is shared by reference; indicatorReference
        // is not copied, so this object keeps its own source and subscription.
        super.assign((CalculatedValue) source);
        this.baseValue.setValue(((CalculatedValue) source).baseValue);
        this.indicator = ((CalculatedValue) source).indicator;
        return this;
    }
    
    /**
     * Resets the object to its default values.
     */
    @Override
    public void resetFields() {
        super.resetFields();
        this.resetValue();
    }
    
    /**
     * Resets the value of this object.
     */
    public void resetValue() {
        // Replaces the object, so references previously returned by getDouble no longer follow
        // this value.
        this.baseValue = new Double();
    }
    
    private static final long serialVersionUID = -2048630657L;
    /**
     * Returns the assembly of this class.
     * @return the assembly of this class
     */
    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms_Gauge();
    }
    
    // Finds the source indicator relative to the indicator that owns the value.
    private interface IndicatorResolver {
    
        /**
         * targetValue is the indicator that owns the calculated value; the result is its source,
         * or null when none fits.
         */
        GaugeValue resolve(GaugeValue targetValue);
    }

    /**
     * Resolves to the inner gauge at a fixed index under the target's parent gauge.
     */
    private static class InnerGaugeReference extends Object implements CalculatedValue.IndicatorResolver, Serializable {
    
        public InnerGaugeReference(Int32 innerGaugeIndex) {
            // Only the lower bound can be checked here; the upper bound depends on the gauge known
            // at resolve time.
            if (Int32.lessThan(innerGaugeIndex, new Int32(0)).mValue) {
                throw new ArgumentException(new String("The inner gauge index should be greater than or equal to zero."));
            }
            this.innerGaugeIndex.setValue(innerGaugeIndex);
        }
        
        private Int32 innerGaugeIndex = new Int32(0);
        public GaugeValue resolve(GaugeValue targetValue) {
            if (Object.areEqual(targetValue, (GaugeValue) null).mValue) {
                throw new ArgumentNullException(new String("targetValue"));
            }
            // With two inner gauges, index 2 fails here (2 <= 2) while index 1 passes.
            if (Int32.lessThanOrEqual(targetValue.getParentGauge().getInnerGauges().getCount(), this.innerGaugeIndex).mValue) {
                throw new EmptyImageException(new String("The inner gauge is not valid."));
            }
            BaseGauge innerGauge = targetValue.getParentGauge().getInnerGauges().getItemInnerBaseGauge(this.innerGaugeIndex.copy()).getBaseGauge();
            // An inner gauge that is not a GaugeValue yields null, which
            // IndicatorReference.resolve turns into an invalid-source error.
            if (innerGauge instanceof GaugeValue) {
                return (GaugeValue) innerGauge;
            }
            return (GaugeValue) null;
        }
        
        private static final long serialVersionUID = 1970208813L;
        
        /**
         * Writes version 1 and then the index; readObject reads the index only when the version
         * byte is positive and otherwise keeps the default 0.
         */
        private void writeObject(ObjectOutputStream stream) throws IOException {
            stream.write(1);
            stream.writeObject(this.innerGaugeIndex);
        }
        
        private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
            int i = 0;
            if (stream.readByte() > 0) {
                this.innerGaugeIndex = (Int32) stream.readObject();
            }
        }
    }

    private static class DirectIndicatorReference extends Object implements CalculatedValue.IndicatorResolver, Serializable {
    
        /**
         * The fixed source must exist when constructed, since resolve returns it without looking
         * at the target.
         */
        public DirectIndicatorReference(GaugeValue indicator) {
            if (Object.areEqual(indicator, (GaugeValue) null).mValue) {
                throw new ArgumentNullException(new String("indicator"));
            }
            this.indicator = indicator;
        }
        
        private GaugeValue indicator = (GaugeValue) null;
        public GaugeValue resolve(GaugeValue targetValue) {
            return this.indicator;
        }
        
        private static final long serialVersionUID = -1208504313L;
        
        private void writeObject(ObjectOutputStream stream) throws IOException {
            stream.write(1);
            stream.writeObject(this.indicator);
        }
        
        private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
            int i = 0;
            if (stream.readByte() > 0) {
                this.indicator = (GaugeValue) stream.readObject();
            }
        }
    }

    /**
     * gaugeIndex selects a scale of the parent Gauge, and indicatorIndex an indicator within that
     * scale.
     */
    private static class IndexReference extends Object implements CalculatedValue.IndicatorResolver, Serializable {
    
        public IndexReference(Int32 gaugeIndex, Int32 indicatorIndex) {
            if ((Int32.lessThan(gaugeIndex, new Int32(0)).mValue) || (Int32.lessThan(indicatorIndex, new Int32(0)).mValue)) {
                throw new ArgumentException(new String("Indexes should be greater than or equal to zero."));
            }
            this.gaugeIndex.setValue(gaugeIndex);
            this.indicatorIndex.setValue(indicatorIndex);
        }
        
        private Int32 gaugeIndex = new Int32(0);
        private Int32 indicatorIndex = new Int32(0);
        public GaugeValue resolve(GaugeValue targetValue) {
            if (Object.areEqual(targetValue, (GaugeValue) null).mValue) {
                throw new ArgumentNullException(new String("targetValue"));
            }
            // The owner's parent must be a Gauge for this cast to hold.
            Gauge sourceGauge = (Gauge) targetValue.getParentGauge();
            // The || stops at the scale check, so getScale is never called with an out-of-range
            // index; with three scales, gaugeIndex 3 throws before any indicator is counted.
            if ((Int32.lessThanOrEqual(sourceGauge.getScales().getCount(), this.gaugeIndex).mValue) || (Int32.lessThanOrEqual(sourceGauge.getScale(this.gaugeIndex.copy()).getIndicators().getCount(), this.indicatorIndex).mValue)) {
                throw new EmptyImageException(new String("The source indicator is not valid."));
            }
            return sourceGauge.getScale(this.gaugeIndex.copy()).getIndicators().getItemIndicator(this.indicatorIndex.copy());
        }
        
        private static final long serialVersionUID = 514300273L;
        
        /**
         * gaugeIndex and indicatorIndex are written in that order and readObject must read them
         * back in the same order.
         */
        private void writeObject(ObjectOutputStream stream) throws IOException {
            stream.write(1);
            stream.writeObject(this.gaugeIndex);
            stream.writeObject(this.indicatorIndex);
        }
        
        private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
            int i = 0;
            byte version = stream.readByte();
            if (version > 0) {
                this.gaugeIndex = (Int32) stream.readObject();
            }
            if (version > 0) {
                this.indicatorIndex = (Int32) stream.readObject();
            }
        }
    }

    /**
     * Wraps a resolver with one-shot resolution and forwards the resolved source's change events
     * to its own combined handler chain.
     */
    private static class IndicatorReference extends Object implements com.belnevo.sfxnet.internal.Cloneable, Serializable {
    
        public IndicatorReference(CalculatedValue.IndicatorResolver resolver) {
            this.resolver = resolver;
            this.resolved = new Boolean(false);
        }
        
        private Boolean resolved = new Boolean(false);
        public Boolean isResolved() {
            return this.resolved;
        }
        
        private GaugeValue resolvedIndicator = (GaugeValue) null;
        public GaugeValue getResolvedIndicator() {
            return this.resolvedIndicator;
        }
        
        private CalculatedValue.IndicatorResolver resolver = (CalculatedValue.IndicatorResolver) null;
        public void resolve(GaugeValue targetIndicator) {
            // Resolution happens once; a second call throws instead of subscribing twice.
            if (this.isResolved().mValue) {
                throw new EmptyImageException(new String("The reference has already been resolved."));
            }
            // The flag is set only after a non-null result, so a failed resolve leaves the
            // reference unresolved and it can be tried again.
            this.resolvedIndicator = this.resolver.resolve(targetIndicator);
            if (Object.areEqual(this.resolvedIndicator, (GaugeValue) null).mValue) {
                throw new EmptyImageException(new String("The source indicator is not valid."));
            }
            this.resolved = new Boolean(true);
            // Subscribing after the flag is set means events only arrive once a valid source is
            // held.
            this.resolvedIndicator.addValueChanged(new ValueChangedHandler2(this, new String("indicator_ValueChanged")));
        }
        
        /**
         * Occurs when indicator is changed.
         * @param sender The object which raises the event.
         * @param e The value change parameters.
         */
        public void indicator_ValueChanged(Object sender, EventArgs e) {
            // Does nothing when no handler is attached; the forwarded sender is this reference,
            // not the source indicator.
            if (ValueChangedHandler2.areNotEqual(this.changeHandler, (ValueChangedHandler2) null).mValue) {
                this.changeHandler.invoke(new java.lang.Object[] {this, e});
            }
        }
        
        public void unsubscribe() {
            if (Object.areNotEqual(this.resolvedIndicator, (GaugeValue) null).mValue) {
                // Removal passes a newly built handler with the same target and method name as the
                // one added in resolve.
                this.resolvedIndicator.removeValueChanged(new ValueChangedHandler2(this, new String("indicator_ValueChanged")));
            }
        }
        
        /**
         * Assigns to the current instance a specified value.
         * @param source An object source to assign.
         * @return the assigned object
         */
        @Override
        public Object assign(Object source) {
            // Copies the flag by value and shares the resolved source, but neither the resolver
            // nor the handler chain is copied and no subscription is made.
            super.assign((CalculatedValue.IndicatorReference) source);
            this.resolved.setValue(((CalculatedValue.IndicatorReference) source).resolved);
            this.resolvedIndicator = ((CalculatedValue.IndicatorReference) source).resolvedIndicator;
            return this;
        }
        
        /**
         * Resets the object to its default values.
         */
        @Override
        public void resetFields() {
            super.resetFields();
            this.resetState();
        }
        
        /**
         * Resets the state of the indicator reference.
         */
        public void resetState() {
            // Clears only the flag; resolvedIndicator keeps whatever it held.
            this.resolved = new Boolean();
        }
        
        private static final long serialVersionUID = 1097908475L;
        
        private ValueChangedHandler2 changeHandler = (ValueChangedHandler2) null;
        /**
         * Adds a handler called when the resolved indicator changes.
         */
        public void addChangeHandler(ValueChangedHandler2 handler) {
            // Handlers are combined into one chain, so adding the same handler twice can make it
            // run twice.
            this.changeHandler = (ValueChangedHandler2) ValueChangedHandler2.combine(this.changeHandler, handler);
        }
        
        /**
         * Removes a handler called when the resolved indicator changes.
         */
        public void removeChangeHandler(ValueChangedHandler2 handler) {
            this.changeHandler = (ValueChangedHandler2) ValueChangedHandler2.remove(this.changeHandler, handler);
        }
        
        /**
         * Field order here must match readObject: flag, resolved source, resolver, handler chain.
         */
        private void writeObject(ObjectOutputStream stream) throws IOException {
            stream.write(1);
            stream.writeObject(this.resolved);
            stream.writeObject(this.resolvedIndicator);
            stream.writeObject(this.resolver);
            stream.writeObject(this.changeHandler);
        }
        
        private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
            int i = 0;
            byte version = stream.readByte();
            // The state is reset first, but the flag read on the next line overwrites it in every
            // case.
            this.resetState();
            this.resolved = (Boolean) stream.readObject();
            this.resolvedIndicator = (GaugeValue) stream.readObject();
            // The resolver and handlers are read only for a positive version byte; with 0 they
            // stay at their current values.
            if (version > 0) {
                this.resolver = (CalculatedValue.IndicatorResolver) stream.readObject();
            }
            if (version > 0) {
                this.changeHandler = (ValueChangedHandler2) stream.readObject();
            }
        }
    }

    /**
     * Order must match readObject: reference, then baseValue, then owner.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.write(1);
        stream.writeObject(this.indicatorReference);
        stream.writeObject(this.baseValue);
        stream.writeObject(this.indicator);
    }
    
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        int i = 0;
        byte version = stream.readByte();
        // baseValue is reset and then overwritten by the stream value two lines below, while the
        // reference is read only for a positive version byte.
        this.resetValue();
        if (version > 0) {
            this.indicatorReference = (CalculatedValue.IndicatorReference) stream.readObject();
        }
        this.baseValue = (Double) stream.readObject();
        this.indicator = (GaugeValue) stream.readObject();
    }
}
