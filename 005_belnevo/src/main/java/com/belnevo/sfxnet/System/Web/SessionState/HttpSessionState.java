/*
 * Declares a session value store with the collection and enumeration contracts plus get, set and
 * remove by name. Every member throws UnsupportedOperationException when called, so the type holds
 * no state and any call ends in that exception.
 */
package com.belnevo.sfxnet.System.Web.SessionState;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

public class HttpSessionState implements Enumerable, ICollection {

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

    public com.belnevo.sfxnet.System.Object getValue(com.belnevo.sfxnet.System.String name) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setValue(com.belnevo.sfxnet.System.String name,com.belnevo.sfxnet.System.Object obj) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void removeValue(com.belnevo.sfxnet.System.String name) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
