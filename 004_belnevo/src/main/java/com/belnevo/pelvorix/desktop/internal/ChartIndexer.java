/*
 * Interface for reading and storing values by integer index paths: lookupIndex turns a list of
 * names into an index, getValues and setValues work through an index array, and add registers an
 * IndexEntry that ties a key and tag to such an array.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Base;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

/**
 * Indexer contract. The nested AsObject resolves to PelvoRix_WinForms_Base, not PelvoRix_WinForms.
 */
public interface ChartIndexer
{
    class AsObject { public static Assembly GetAssembly() { return new PelvoRix_WinForms_Base();}}

    Int32 lookupIndex(NameList names);
    void setValues(Int32[] indices, Object o);
    void add(IndexEntry index);
    void Clear();
    Object getValues(Int32[] indices);


    /**
     * Plain holders: every field is public and starts null, and the constructors store the given
     * references as they are, with no copy of the arrays.
     */
    class NameList { public String[] names = (String[])null;    //nullable objects
        public NameList(final String[] names) { this.names = names; } }
    class IndexEntry {public Object key = (Object) null;        //nullable object
        public Int32[] indices = (Int32[])null;   //nullable objects
        public Object tag = (Object)null;   //nullable object
        public IndexEntry(final Object key, Int32[] indices, final Object tag)
        {
            this.key = key;
            this.indices = indices;
            this.tag = tag;
        }}
}
