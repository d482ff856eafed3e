/*
 * An attribute that stores a name, taken either from a String or from a Type.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Attribute;

public final class TypeName extends Attribute
{
    /**
     * A null Type becomes a null name rather than having getName called on it.
     */
    public TypeName(Type t)
    {
        this(Type.equal(t, (Type)null).mValue ? (String)null : t.getName());
    }

    public TypeName(String name)
    {
        this.name = (String)null;
        this.name = name;
    }

    /**
     * Returns String.Empty when String.x of name and null is true, and the stored name otherwise.
     */
    public String getName()
    {
        return String.x(this.name, (String)null).mValue ? String.Empty : this.name;
    }

    private String name;

    public static Assembly GetAssembly()
    {
        return (Assembly)new PelvoRix_WebForms();
    }
}
