/*
 * Bundles a dictionary, a SeriesPointIndex and a PointAttributes into one object, all set in the
 * constructor. Nothing here reads the three fields. _shallowCopyFrom copies all three references,
 * so a copy shares the same dictionary, index and attributes with its source.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.SeriesPointIndex;
import com.belnevo.sfxnet.internal.IDictionary;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class PointLookup extends com.belnevo.sfxnet.System.Object {
    private IDictionary lookup = null;
    private SeriesPointIndex pointIndex = null;
    private PointAttributes attributes = null;

    public PointLookup(IDictionary lookup, SeriesPointIndex pointIndex, PointAttributes attributes) {
        super();
        this.attributes = attributes;
        this.pointIndex = pointIndex;
        this.lookup = lookup;
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object) {
        // Any argument that is not a PointLookup fails the cast with ClassCastException.
        super._shallowCopyFrom((PointLookup) object);
        PointLookup source = (PointLookup) object;

        this.lookup = source.lookup;
        this.pointIndex = source.pointIndex;
        this.attributes = source.attributes;
        return this;
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }
}
