/*
 * Wraps a hit-tested chart element as event data. It exposes the series and point indexes from the
 * element's hit value and the URL and target of its link. The link is read once in the
 * constructor, but the indexes are read again from the element on every call.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.pelvorix.server.internal.Internal.SeriesPointIndex;
import com.belnevo.server.internal.Internal.ILink;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

final public class HitTestEventArgs3 extends EventArgs {

    private IHitTestElement element;

    private ILink link;

    public HitTestEventArgs3(IHitTestElement element)
    {
        this.element = null;
        this.link = null;
        this.element = element;
        // The element must not be null, because its link is fetched here. A null link is allowed
        // and makes getTarget and getUrl return null.
        this.link = element.getLink();
    }

    public final int getPoint()
    {
        com.belnevo.sfxnet.System.Object value = this.element.getHitValue();
        SeriesPointIndex pointIndex = value instanceof SeriesPointIndex ? (SeriesPointIndex)value : null;

        // A hit value that is null or not a SeriesPointIndex gives 0, the same result as a hit on
        // the first point, so a 0 here does not by itself show that a point was hit.
        return pointIndex != null ? pointIndex.pointIndex : 0;
    }

    public final int getSeries()
    {
        com.belnevo.sfxnet.System.Object value = this.element.getHitValue();
        SeriesPointIndex pointIndex = value instanceof SeriesPointIndex ? (SeriesPointIndex)value : null;

        return pointIndex != null ? pointIndex.seriesIndex : 0;
    }

    public final String getTarget()
    {
        // wrap and unwrap convert between Java strings and the library's string type. The null
        // check keeps a missing link from being dereferenced.
        return com.belnevo.sfxnet.System.String.unwrap(this.link == null ? null
                : com.belnevo.sfxnet.System.String.wrap(this.link.getTarget()));
    }

    public final String getUrl()
    {
        return com.belnevo.sfxnet.System.String.unwrap(this.link == null ? null
                : com.belnevo.sfxnet.System.String.wrap(this.link.getUrl()));
    }

    /**
     * Copies the fields of the given object into this instance.
     *
     * @return This instance.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
    {
        super._shallowCopyFrom((HitTestEventArgs3) source);

        this.element = ((HitTestEventArgs3) source).element;
        this.link = ((HitTestEventArgs3) source).link;

        return this;
    }

    /**
     * Returns the assembly this type is declared in.
     *
     * @return The assembly this type is declared in.
     */
    public static Assembly GetAssembly()
    {
        return (new PelvoRix_WebForms_8());
    }
}
