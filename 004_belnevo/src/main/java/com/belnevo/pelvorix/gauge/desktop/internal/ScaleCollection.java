/*
 * Holds the scales of a gauge on top of BaseGaugeElementCollection, with getScale returning the
 * element at an index cast to Scale. Java serialization stores only a single marker byte.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseGaugeElementCollection;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class ScaleCollection extends BaseGaugeElementCollection implements Serializable {
    
    public ScaleCollection(final Gauge gauge) {
        super(gauge);
    }
    
    
    protected void addScales(final Scale[] scales) {
        final Scale[] items = scales;
        final int count = items.length;
        // Walks the array in order and passes each scale to indexOfElement; a null array throws
        // NullPointerException and an empty one does nothing.
        for(int index = 0; index < count; ++index) {
            final Scale scale = items[index];
            this.indexOfElement(scale);
        }
    }
    
    
    public Scale getScale(final Int32 index) {
        // An element that is not a Scale throws ClassCastException.
        return (Scale)super.getItemObject(index.copy());
    }

    public static Assembly GetAssembly()
    {
    	return new PelvoRix_WinForms_Gauge();
    }

    private static final long serialVersionUID = 2062432274L;
    
	
	private void writeObject(ObjectOutputStream stream) throws IOException{
    	int serializeAll = 1;
    	stream.write(serializeAll);  
	}
    
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException{
    	int deserializeAll = 0;
    	// Reads back the single byte written by writeObject.
    	stream.readByte();
	}
}
