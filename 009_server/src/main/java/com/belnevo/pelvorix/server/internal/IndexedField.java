/*
 * A named, typed element whose value comes from a list entry at a fixed position that is set when
 * the element is built. The base class holds the name and type, and this class adds only the
 * position.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Collections.IList;

/**
 * Element whose value is read by position from an IList.
 */
public final class IndexedField extends TypedElement
{
    private Int32 index;

    public IndexedField(String sName, Int32 iIndex, Type type)
    {
        super(sName, type);
        this.index = new Int32(0);
        // The new Int32 is created first and then given iIndex's value with setValue.
        this.index.setValue(iIndex);
    }

    @Override
    public Object rejectValue(Object objData)
    {
        // objData must be an IList, or the cast throws.
        return (Object)((IList)objData).getItemObject(this.index.copy());
    }

    @Override
    public Object assign(Object objectSrc)
    {
        super.assign((IndexedField)objectSrc);
        // Copies the base state and then the index from another IndexedField. A source of any
        // other type makes the cast throw.
        this.index.setValue(((IndexedField)objectSrc).index);
        return this;
    }

    @Override
    public void resetFields()
    {
        super.resetFields();
        // After a reset the index is a fresh default Int32, not the constructor's value.
        this.index = new Int32();
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms();
    }
}
