/*
 * Holds one shape recorded by ImageMapWriter until writeMap turns it into an area tag, together
 * with the key and lookup that resolve its chart item.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.PointF;

public final class MapArea extends Object {

    // 0 rectangle, 1 polygon, 2 circle, 3 line
    public int kind = 0;
    /**
     * Rectangles and lines keep two corners or end points here; circles keep the centre in x1, y1
     * and the radius in x2.
     */
    public int x1 = 0;
    public int y1 = 0;
    public int x2 = 0;
    public int y2 = 0;
    public Point[] points = null;
    public PointF[] floatPoints = null;
    public Object key = null;
    public ValueFactory lookup = null;
    public Point offset = new Point();

    /**
     * The point arrays are shared with other rather than copied; offset goes through assign into
     * this instance's own Point.
     */
    @Override
    public Object copyFrom(Object other) {
        super.copyFrom((MapArea) other);
        this.kind = ((MapArea) other).kind;
        this.x1 = ((MapArea) other).x1;
        this.y1 = ((MapArea) other).y1;
        this.x2 = ((MapArea) other).x2;
        this.y2 = ((MapArea) other).y2;
        if (((MapArea) other).points == null)
            this.points = null;
        else
            this.points = ((MapArea) other).points;
        if (((MapArea) other).floatPoints == null)
            this.floatPoints = null;
        else
            this.floatPoints = ((MapArea) other).floatPoints;
        this.key = ((MapArea) other).key;
        this.lookup = ((MapArea) other).lookup;
        offset.assign(((MapArea) other).offset);
        return this;
    }

    public void reset() {
        super.resetFields();
        resetOffset();
    }

    /**
     * Gives the area a fresh Point instead of changing the existing one.
     */
    public void resetOffset() {
        offset = new Point();
    }

    public static Assembly GetAssembly() { return new PelvoRix_WebForms(); }

}
