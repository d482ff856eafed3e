/*
 * A read-only property descriptor whose data type is fixed when it is constructed and returned by
 * getType. normalize returns its input unchanged. assign and serialization both carry only
 * dataType on top of the base class state, and the serialized form is a marker byte followed by
 * the type.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class TypedValue extends ReadOnlyPropertyDescriptor implements Serializable
{
    protected Type dataType = null;
    
    public TypedValue(final String name, final Type dataType) {
        super(name);
        this.dataType = dataType;
    }
    
    @Override
    public Type getType() {
        return this.dataType;
    }
    
    @Override
    public Object normalize(final Object value) {
        // Performs no conversion: the value passes through exactly as given, including null.
        return value;
    }
    
    @Override
    public Object assign(final Object from) {
        super.assign((TypedValue)from);
        // Takes the source's Type reference after the base class has copied its own state.
        this.dataType = ((TypedValue)from).dataType;
        return this;
    }
    
    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms();
    }
    
    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
    	// The marker byte is read back first by readObject, followed by dataType.
    	objectOutputStream.write(0);
		objectOutputStream.writeObject(this.dataType);
	}
	
	private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
		int serialVersionUID = 0;
		serialVersionUID = objectInputStream.readByte();
		this.dataType = (Type) objectInputStream.readObject();
	}
    
    private static final long serialVersionUID = -624385577;

    /** Resets the fields to their defaults (this class keeps none of its own beyond the constructor's). */
    public void initializeFields() { initializeClone(); }
}
