/*
 * An attribute that carries a type's name, given either as a Type or as a string; getTypeName
 * reports a missing name as the empty string.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Attribute;

public final class TypeNameHolder
extends Attribute {
    private String typeName = null;
    public TypeNameHolder(Type type) {
        // A null Type is stored as a null name rather than causing a failure.
        this(type == null ? null : type.getName().mValue);
    }
    public TypeNameHolder(String name) {
        typeName = name;
    }
    public String getTypeName() {
        return typeName == null ? com.belnevo.sfxnet.System.String.Empty.mValue : typeName;
    }
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }
}
