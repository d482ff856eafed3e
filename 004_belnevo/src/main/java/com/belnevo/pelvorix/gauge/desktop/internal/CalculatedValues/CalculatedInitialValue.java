package com.belnevo.pelvorix.gauge.desktop.internal.CalculatedValues;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.GaugeValue;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Represents calculated values with initial values.
 */
public abstract class CalculatedInitialValue extends CalculatedValue implements Serializable {
    
    /**
     * Initializes a new instance of the CalculatedInitialValue class.
     * @param sourceValue A source indicator.
     */
    protected CalculatedInitialValue(GaugeValue sourceValue) {
        // The source's current value becomes the initial value; sourceValue is dereferenced here,
        // before the superclass checks it for null.
        this(sourceValue, sourceValue.getDoubleValue());
    }
    
    /**
     * Initializes a new instance of the CalculatedInitialValue class.
     * @param sourceValue A source indicator.
     * @param initialValue The value of the property before calculating.
     */
    protected CalculatedInitialValue(GaugeValue sourceValue, Double initialValue) {
        super(sourceValue);
        // Java runs field initializers right after super returns, so initialValue already holds
        // its own object when this line writes into it.
        this.initialValue.setValue(initialValue);
    }
    
    /**
     * Initializes a new instance of the CalculatedInitialValue class.
     * @param gaugeIndex The index of the gauge.
     * @param indicatorIndex The index of the source indicator.
     * @param initialValue The value of the property before calculating.
     */
    protected CalculatedInitialValue(Int32 gaugeIndex, Int32 indicatorIndex, Double initialValue) {
        super(gaugeIndex, indicatorIndex);
        this.initialValue.setValue(initialValue);
    }
    
    /**
     * Initializes a new instance of the CalculatedInitialValue class.
     * @param gaugeIndex The index of the gauge.
     * @param initialValue The value of the property before calculating.
     */
    protected CalculatedInitialValue(Int32 gaugeIndex, Double initialValue) {
        super(gaugeIndex);
        this.initialValue.setValue(initialValue);
    }
    
    private Double initialValue = new Double(0.000000);
    /**
     * Returns the initial value.
     * @return the initial value
     */
    public Double getInitialValue() {
        return this.initialValue;
    }
    
    private static final long serialVersionUID = 831596661L;
    /**
     * Returns the assembly of this class.
     * @return the assembly of this class
     */
    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms_Gauge();
    }
    
    /**
     * Format: a version byte of 1, then the initial value. This must stay in step with readObject.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.write(1);
        stream.writeObject(this.initialValue);
    }
    
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        int i = 0;
        // When the version byte is zero or negative, the field keeps its initializer value of 0.
        if (stream.readByte() > 0) {
            this.initialValue = (Double) stream.readObject();
        }
    }
}
