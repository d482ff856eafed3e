/*
 * Holds a polygon's points together with a short bit set of flags, and reports whether any flag is
 * set, whether the low pair of bits is set, or whether the next pair is.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class PolygonState extends com.belnevo.sfxnet.System.Object
{
    public Point[] points = null;
    public short flags = 0;

    public boolean hasAnyFlag()
    {
        return ( this.flags != 0 );
    }

    public boolean hasFlagsHigh()
    {
        // The 0xc mask keeps the bits worth 4 and 8: flags 4 gives true and flags 3 gives false;
        // the extra 0xff mask cannot change the result.
        return (short)( (short)( this.flags & 0xc ) & 0xff ) != 0;
    }

    public boolean hasFlagsLow()
    {
        // The 0x3 mask keeps the bits worth 1 and 2, so flags 8 gives false and flags 2 gives
        // true.
        return (short)( (short)( this.flags & 0x3 ) & 0xff ) != 0;
    }

    //region Type system
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom( com.belnevo.sfxnet.System.Object obj )
    {
        super._shallowCopyFrom( (PolygonState)obj );
        // The points array is shared with the source, not duplicated.
        points = ((PolygonState)obj).points;
        flags = ((PolygonState)obj).flags;
        return this;
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }
    //endregion Type system
}
