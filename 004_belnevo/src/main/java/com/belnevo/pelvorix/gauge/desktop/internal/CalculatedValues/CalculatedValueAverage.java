package com.belnevo.pelvorix.gauge.desktop.internal.CalculatedValues;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.GaugeValue;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.ArgumentException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Stores the moving average from the series of calculated points.
 */
public class CalculatedValueAverage extends CalculatedInitialValue implements Serializable {
    
    /**
     * Initializes a new instance of the CalculatedValueAverage class.
     * @param sourceValue A source indicator.
     * @param initialValue The value of the property before calculating.
     * @param initialSampleSize The number of points, used to initialize the series.
     */
    public CalculatedValueAverage(GaugeValue sourceValue, Double initialValue, Int32 initialSampleSize) {
        super(sourceValue, initialValue);
        // Rejects sizes below one, then sets both counters to the given size.
        this.setInitialSampleSize(initialSampleSize.copy());
    }
    
    /**
     * Initializes a new instance of the CalculatedValueAverage class.
     * @param sourceValue A source indicator.
     */
    public CalculatedValueAverage(GaugeValue sourceValue) {
        // The source's current value becomes the initial value, with a sample size of one.
        this(sourceValue, sourceValue.getDoubleValue(), new Int32(1));
    }
    
    /**
     * Initializes a new instance of the CalculatedValueAverage class.
     * @param gaugeIndex The index of the gauge.
     * @param indicatorIndex The index of the source indicator.
     * @param initialValue The value of the property before calculating.
     * @param initialSampleSize The number of points, used to initialize the series.
     */
    public CalculatedValueAverage(Int32 gaugeIndex, Int32 indicatorIndex, Double initialValue, Int32 initialSampleSize) {
        super(gaugeIndex, indicatorIndex, initialValue);
        this.setInitialSampleSize(initialSampleSize.copy());
    }
    
    /**
     * Initializes a new instance of the CalculatedValueAverage class.
     * @param gaugeIndex The index of the gauge.
     * @param initialValue The value of the property before calculating.
     * @param initialSampleSize The number of points, used to initialize the series.
     */
    public CalculatedValueAverage(Int32 gaugeIndex, Double initialValue, Int32 initialSampleSize) {
        super(gaugeIndex, initialValue);
        this.setInitialSampleSize(initialSampleSize.copy());
    }
    
    private Int32 initialSampleSize = new Int32(0);
    /**
     * A number of points, to which the series is set at initialization;
     * it grows by one with every calculated point.
     * Value should be greater than or equal to one.
     * @return number of points in the series
     */
    public Int32 getInitialSampleSize() {
        return this.initialSampleSize;
    }
    
    private Int32 sampleCount = new Int32(0);
    /**
     * Returns the sample size set at initialization.
     * @return the sample size set at initialization
     */
    public Int32 getSampleCount() {
        return this.sampleCount;
    }
    
    private void setInitialSampleSize(Int32 value) {
        // With a size of zero, the first update would give the current value a weight of zero, so
        // at least one is required.
        if (Int32.lessThan(value, new Int32(1)).mValue) {
            throw new ArgumentException(new String("The initial sample size whould be greater than or equal to one."), new String("initialSampleSize"));
        }
        this.initialSampleSize.setValue(value);
        this.sampleCount.setValue(this.initialSampleSize);
    }
    
    /**
     * Updates the value.
     */
    @Override
    protected void updateValue() {
        // Running average: the current value weighs as many points as the counter, and the new
        // source value weighs one. For example, a current value of 10 with a counter of 2 and a
        // source value of 16 gives (10 * 2 + 16) / 3 = 12.
        this.setBaseValue(Double.divide(Double.add(Double.multiply(this.getDouble(), Double.fromInt32(this.getInitialSampleSize())), this.getSourceValue().getDoubleValue()), Double.fromInt32(Int32.add(this.initialSampleSize, new Int32(1)))).copy());
        // The counter grows after the division, so the next update in that example weighs the
        // current value by 3. sampleCount is left unchanged.
        Int32.increment(this.initialSampleSize);
    }
    
    /**
     * Assigns the specified object to this object.
     * @param source An object source to assign.
     * @return the assigned object
     */
    @Override
    public Object assign(Object source) {
        super.assign((CalculatedValueAverage) source);
        // Both counters are copied along with the inherited state.
        this.initialSampleSize.setValue(((CalculatedValueAverage) source).initialSampleSize);
        this.sampleCount.setValue(((CalculatedValueAverage) source).sampleCount);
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
    @Override
    public void resetValue() {
        this.initialSampleSize = new Int32();
        this.sampleCount = new Int32();
    }
    
    private static final long serialVersionUID = 1923325508L;
    /**
     * Returns the assembly of this class.
     * @return the assembly of this class
     */
    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms_Gauge();
    }
    
    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.write(1);
        // Order must match readObject: initialSampleSize, then sampleCount. On read, the version
        // byte is consumed but not checked.
        stream.writeObject(this.initialSampleSize);
        stream.writeObject(this.sampleCount);
    }
    
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        int i = 0;
        stream.readByte();
        this.resetValue();
        this.initialSampleSize = (Int32) stream.readObject();
        this.sampleCount = (Int32) stream.readObject();
    }
}
