/*
 * Describes a property by a name and a given Type. The stored type is reported as the property
 * type, and getValue hands back the object it receives unchanged.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public class NamedType

    extends ChartPropertyDescriptor {

    public NamedType(String name, Type t) {
        
        super(name);
        type = t;
    
    }

    protected Type
        type = null;

    @Override
    public Type getPropertyType() {
        return this.type;
    }

    @Override
    public Object getValue(Object propObj) {
        // No member is read: the value is the object itself, so null gives null.
        return propObj;
    }

    @Override
    public Object copyFrom(Object obj) {
        
        super.copyFrom((NamedType)obj);
        this.type = ((NamedType)obj).type;
        return (Object)this;

    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }

}
