/*
 * Declares a collection of DataBinding entries, with add and remove-by-name operations on top of
 * the count, copy and enumeration contracts. Each member throws UnsupportedOperationException, so
 * nothing is stored. Add and addBinding take the same argument and both throw. The contract
 * members give a message with the exception, while the binding members throw without one.
 */
package com.belnevo.sfxnet.System.Web.UI;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.DataBinding;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

public class DataBindingCollection extends com.belnevo.sfxnet.System.Object implements Enumerable, ICollection {

    @Override
    public Int32 getCount() {
         throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void copyTo(Array array, Int32 ii) {
         throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Enumerator getEnumerator() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void Add(DataBinding dbinding)
    {
        throw new UnsupportedOperationException();
    }

    public void addBinding(DataBinding dbinding)
    {
        throw new UnsupportedOperationException();
    }

    public void removeByName(com.belnevo.sfxnet.System.String name)
    {
        throw new UnsupportedOperationException();
    }
}
