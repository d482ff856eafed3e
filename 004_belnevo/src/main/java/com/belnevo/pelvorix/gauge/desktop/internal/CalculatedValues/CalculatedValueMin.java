package com.belnevo.pelvorix.gauge.desktop.internal.CalculatedValues;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.GaugeValue;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MathHelper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Stores the value, passed from the indicator, if the value is less than the previous minimum value.
 */
public class CalculatedValueMin extends CalculatedInitialValue implements Serializable {
    
    /**
     * Initializes a new instance of the CalculatedValueMin class.
     * @param sourceValue A source indicator.
     * @param initialValue The value of the property before calculating.
     */
    public CalculatedValueMin(GaugeValue sourceValue, Double initialValue) {
        // initialValue is stored as the inherited initial value; updates compare against the
        // inherited base value.
        super(sourceValue, initialValue);
    }
    
    /**
     * Initializes a new instance of the CalculatedValueMin class.
     * @param sourceValue A source indicator.
     */
    public CalculatedValueMin(GaugeValue sourceValue) {
        // The source's current value becomes the initial value.
        super(sourceValue);
    }
    
    /**
     * Initializes a new instance of the CalculatedValueMin class.
     * @param gaugeIndex The index of the gauge.
     * @param indicatorIndex The index of the source indicator.
     * @param initialValue The value of the property before calculating.
     */
    public CalculatedValueMin(Int32 gaugeIndex, Int32 indicatorIndex, Double initialValue) {
        super(gaugeIndex, indicatorIndex, initialValue);
    }
    
    /**
     * Initializes a new instance of the CalculatedValueMin class.
     * @param gaugeIndex The index of the gauge.
     * @param initialValue The value of the property before calculating.
     */
    public CalculatedValueMin(Int32 gaugeIndex, Double initialValue) {
        super(gaugeIndex, initialValue);
    }
    
    /**
     * Updates the value.
     */
    @Override
    protected void updateValue() {
        // The value never increases. With a current value of 5, a source value of 8 keeps 5 and a
        // source value of 3 gives 3.
        this.setBaseValue(MathHelper.min(this.getSourceValue().getDoubleValue().copy(), this.getDouble().copy()).copy());
    }
    
    private static final long serialVersionUID = -760237311L;
    /**
     * Returns the assembly of this class.
     * @return the assembly of this class
     */
    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms_Gauge();
    }
    
    private void writeObject(ObjectOutputStream stream) throws IOException {
        // Only a version byte is written; the state lives in the superclasses, which serialize it
        // with their own writeObject methods.
        stream.write(1);
    }
    
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        int i = 0;
        stream.readByte();
    }
}
