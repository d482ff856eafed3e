/*
 * Groups a dictionary, an IntPair point style and a PointAttributes object. assign takes all three
 * references from another instance, so both objects share the same dictionary, style and
 * attributes afterwards. Serialization writes a marker byte and then the three fields in a fixed
 * order, and readObject reads them back in exactly that order. Reordering either method alone
 * would cast the wrong object and throw ClassCastException.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Collections.IDictionary;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class PointStyleSet extends Object implements Serializable
{
    private IDictionary dictionary = null;
    private IntPair pointStyle = null;
    private PointAttributes attributes = null;
    
    public PointStyleSet(final IDictionary dictionary, final IntPair pointStyle, final PointAttributes attributes) {
        this.attributes = attributes;
        this.pointStyle = pointStyle;
        this.dictionary = dictionary;
    }
    
    @Override
    public Object assign(final Object from) {
        super.assign((PointStyleSet)from);
        // References are shared, not duplicated, so a change to the source's dictionary shows
        // through this instance too.
        this.dictionary = ((PointStyleSet)from).dictionary;
        this.pointStyle = ((PointStyleSet)from).pointStyle;
        this.attributes = ((PointStyleSet)from).attributes;
        return this;
    }
    
    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms();
    }
    
    private void writeObject(final ObjectOutputStream objectOutputStream) throws IOException
    {
    	// The marker byte comes first; readObject reads it before the three objects.
    	objectOutputStream.write(0);
		objectOutputStream.writeObject(this.dictionary);
		objectOutputStream.writeObject(this.pointStyle);
		objectOutputStream.writeObject(this.attributes);
    }
    
    private void readObject(final ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException
    {
        int serialVersionUID = 0;
        // Consumes the marker byte so the three readObject calls line up with the writes.
        serialVersionUID = objectInputStream.readByte();
        this.dictionary = (IDictionary) objectInputStream.readObject();
        this.pointStyle = (IntPair) objectInputStream.readObject();
        this.attributes = (PointAttributes) objectInputStream.readObject();
    }
    
    private static final long serialVersionUID = -422599170;
}
