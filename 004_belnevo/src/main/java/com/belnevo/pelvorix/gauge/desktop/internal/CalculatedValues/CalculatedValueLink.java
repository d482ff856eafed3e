package com.belnevo.pelvorix.gauge.desktop.internal.CalculatedValues;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.GaugeValue;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Links the value of the property with the specified indicator.
 */
public class CalculatedValueLink extends CalculatedValue implements Serializable {
    
    /**
     * Initializes a new instance of the CalculatedValueLink class.
     * @param gaugeIndex The index of the gauge.
     * @param indicatorIndex The index of the source indicator.
     */
    public CalculatedValueLink(Int32 gaugeIndex, Int32 indicatorIndex) {
        super(gaugeIndex, indicatorIndex);
    }
    
    /**
     * Initializes a new instance of the CalculatedValueLink class.
     * @param gaugeIndex The index of the gauge.
     */
    public CalculatedValueLink(Int32 gaugeIndex) {
        // Links to the first indicator, index 0, of scale gaugeIndex.
        super(gaugeIndex, new Int32(0));
    }
    
    /**
     * Initializes a new instance of the CalculatedValueLink class.
     * @param sourceValue A source indicator.
     */
    public CalculatedValueLink(GaugeValue sourceValue) {
        super(sourceValue);
    }
    
    /**
     * Updates the value.
     */
    @Override
    protected void updateValue() {
        // Each change of the source overwrites the value with the source's current value; nothing
        // of the previous value is kept.
        this.setBaseValue(this.getSourceValue().getDoubleValue().copy());
    }
    
    private static final long serialVersionUID = 523390791L;
    /**
     * Returns the assembly of this class.
     * @return the assembly of this class
     */
    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms_Gauge();
    }
    
    private void writeObject(ObjectOutputStream stream) throws IOException {
        // Only a version byte is written. The inherited fields are written by the superclasses'
        // own writeObject methods, since Java serialization calls one per class.
        stream.write(1);
    }
    
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        int i = 0;
        stream.readByte();
    }
}
