/*
 * Clips a closed polygon, given as a point array, to a rectangle in four passes, one per rectangle
 * edge, with each pass's output array becoming the next pass's input. Each pass gives points a
 * four-bit region code, keeps points on the inside of the current edge and, for a segment that
 * crosses it, calls intersect through a ClipContext to move the outside end onto the edge. The
 * nested ClipEdge enum and its Underlying class hold the same bit values that the passes use as
 * plain int masks.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public final class LineClipper extends com.belnevo.sfxnet.System.Object {

    /**
     * Passes run in the order top, bottom, left, right. An empty array passes through unchanged,
     * and a polygon lying wholly beyond any one edge comes out empty.
     */
    public static com.belnevo.sfxnet.System.Drawing.Point[] clipAll(com.belnevo.sfxnet.System.Drawing.Point[] points, com.belnevo.sfxnet.System.Drawing.Rectangle clip) {
        com.belnevo.sfxnet.System.Drawing.Point[] clipPoints = points;
        clipPoints = clipEdge(clipPoints, clip.cloneRectangle(), 0x2);
        clipPoints = clipEdge(clipPoints, clip.cloneRectangle(), 0x1);
        clipPoints = clipEdge(clipPoints, clip.cloneRectangle(), 0x8);
        clipPoints = clipEdge(clipPoints, clip.cloneRectangle(), 0x4);
        return clipPoints;
    }

    /**
     * Walks the polygon as a closed ring of segments (prev, p) and tests each one against the
     * single edge bit in clipEdge. A vertex inside the edge is emitted when it is the start of a
     * segment, so each inside vertex appears once.
     */
    private static com.belnevo.sfxnet.System.Drawing.Point[] clipEdge(com.belnevo.sfxnet.System.Drawing.Point[] points, com.belnevo.sfxnet.System.Drawing.Rectangle clip, int clipEdge) {
        if (points.length < 1) {
            return points;
        }

        List<com.belnevo.sfxnet.System.Drawing.Point> newPoints = new List<com.belnevo.sfxnet.System.Drawing.Point>(new com.belnevo.sfxnet.System.Int32(points.length));

        // Starting prev at the last point makes the first segment the closing one, from the last
        // vertex back to the first.
        com.belnevo.sfxnet.System.Drawing.Point prev = points[points.length - 1].clonePoint();

        for (int i = 0; i < points.length; ++i) {
            com.belnevo.sfxnet.System.Drawing.Point p = points[i].clonePoint();

            // Masking with clipEdge drops region bits for the other three edges, so each pass
            // decides inside or outside for its own edge only.
            int outcodePrev = regionCode(prev.clonePoint(), clip.cloneRectangle()) & clipEdge;
            int outcode = regionCode(p.clonePoint(), clip.cloneRectangle()) & clipEdge;

            // both are outside
            if ((outcodePrev & outcode) != 0) {
                // Both ends lie beyond this edge, so nothing is emitted for the segment.
                prev.set(points[i]);
                continue;
            }

            // both are inside
            if ((outcodePrev | outcode) == 0) {
                newPoints.Add(prev.clonePoint());
                prev.set(points[i]);
                continue;
            }

            // one inside, one outside
            if (outcodePrev != 0) {
                // The context keeps prev itself as its endpoint, so intersect moves prev onto the
                // edge in place, and the following set is a copy onto itself.
                ClipContext context = new ClipContext(prev, p, clip, clipEdge);
                intersect(context);
                prev.set(context.endpoint);
                newPoints.Add(prev.clonePoint());
            }

            if (outcode != 0) {
                // Here the inside start point prev is emitted, followed by the point where the
                // segment leaves through the edge.
                ClipContext context = new ClipContext(p, prev, clip, clipEdge);
                intersect(context);
                p.set(context.endpoint);
                newPoints.Add(prev.clonePoint());
                newPoints.Add(p.clonePoint());
            }

            // prev may have been moved onto the edge above, so it is reset to the unclipped input
            // point before it starts the next segment.
            prev.set(points[i]);
        }

        return (com.belnevo.sfxnet.System.Drawing.Point[]) newPoints.toArray();
    }

    /**
     * Moves context.endpoint along the line through anchor and endpoint until it lies on the edge
     * named in edgeMask. Callers only pass a segment with one end inside that edge, so the two
     * ends differ on the tested axis.
     */
    private static void intersect(ClipContext context) {
        if ((context.edgeMask & (ClipEdge.Underlying.LEFT | ClipEdge.Underlying.RIGHT)) != 0) {
            // m is the negated slope, and together with b and the negation on the next lines this
            // gives y = endY + slope * (x - endX). For example, anchor (0,0), endpoint (20,10) and
            // right edge 10 give m = -0.5, b = 0 and y = 5. The int casts truncate toward zero.
            double m = (double) (-context.anchor.getY() + context.endpoint.getY()) / (context.anchor.getX() - context.endpoint.getX());
            double b = -(m * context.endpoint.getX() + context.endpoint.getY());

            int x = (context.edgeMask & ClipEdge.Underlying.LEFT) != 0 ? context.clipRect.getLeft() : context.clipRect.getRight();
            int y = -(int)(m * x + b);
            context.endpoint.setY(y);
            context.endpoint.setX(x);
        }

        if ((context.edgeMask & (ClipEdge.Underlying.TOP | ClipEdge.Underlying.BOTTOM)) != 0) {
            // With the same negated slope, x = (b - y) / m works out to endX + (y - endY) / slope.
            // For example, anchor (5,20), endpoint (15,0) and top edge 10 give m = 2, b = 30 and x
            // = 10.
            double m = (double) (-context.anchor.getY() + context.endpoint.getY()) / (context.anchor.getX() - context.endpoint.getX());
            double b = m * context.endpoint.getX() + context.endpoint.getY();

            int y = (context.edgeMask & ClipEdge.Underlying.TOP) != 0 ? context.clipRect.getTop() : context.clipRect.getBottom();
            // a vertical segment has no finite slope and keeps its x
            int x = context.anchor.getX() == context.endpoint.getX() ? (int) context.endpoint.getX() : (int)((b - y) / m);
            context.endpoint.setY(y);
            context.endpoint.setX(x);
        }
    }

    /**
     * A point lying exactly on an edge gets no bit for it, so the boundary counts as inside. Only
     * y below top sets TOP, so top is the smaller y.
     */
    private static int regionCode(com.belnevo.sfxnet.System.Drawing.Point p, com.belnevo.sfxnet.System.Drawing.Rectangle clip) {
        int code = 0;

        if (p.getX() < clip.getLeft()) {
           code |= ClipEdge.Underlying.LEFT;
        }

        if (p.getX() > clip.getRight()) {
            code |= ClipEdge.Underlying.RIGHT;
        }

        if (p.getY() < clip.getTop()) {
            code |= ClipEdge.Underlying.TOP;
        }

        if (p.getY() > clip.getBottom()) {
            code |= ClipEdge.Underlying.BOTTOM;
        }

        return code;
    }

    /**
     * Each edge carries one bit, and these match the Underlying int constants that regionCode and
     * clipAll use.
     */
    private enum ClipEdge {
        None(0),
        Bottom(0x1),
        Top(0x2),
        Right(0x4),
        Left(0x8);

        public final Underlying mUnderlyingValue;

        private ClipEdge(int underlyingValue) {
            mUnderlyingValue = new Underlying(underlyingValue);
        }
        
 /*--------------------------------------------- Underlying -------------------------------------*/

        public static class Underlying extends com.belnevo.sfxnet.System.Enum {

            public static final int None = 0;
            public static final int BOTTOM = 0x1;
            public static final int TOP = 0x2;
            public static final int RIGHT = 0x4;
            public static final int LEFT = 0x8;

            public int mValue;

            public Underlying() {
                this(0);
            }

            public Underlying(int value) {
                mValue = value;
            }

            /**
             * Copies the value out of the edge's Underlying instance by way of assignFrom.
             */
            public Underlying(ClipEdge edge) {
                assign(edge.mUnderlyingValue);
            }

            @Override
            public com.belnevo.sfxnet.System.Object assignFrom(com.belnevo.sfxnet.System.Object obj) {
                super.assignFrom(obj);
                mValue = ((Underlying)obj).mValue;
                return this;
            }

            public Underlying assign(Underlying value) {
                return (Underlying)assignFrom(value);
            }

            public Underlying copy() {
                return (Underlying)cloneObject();
            }

            public static Underlying fromValue(int rawValue) {
                return new Underlying(rawValue);
            }

            public static int rawValue(Underlying value) {
                return value.mValue;
            }

            public static int rawValueOf(com.belnevo.sfxnet.System.Enum object) {
                return rawValue((Underlying)object);
            }

            public static int rawValueOfObject(com.belnevo.sfxnet.System.Object object) {
                return rawValue((Underlying)object);
            }

            public boolean isFlag() {
                return false;
            }

            public static Underlying fromEdge(ClipEdge value) {
                return value.mUnderlyingValue;
            }

            /**
             * ORs the bits of every edge in the set, so an empty set yields 0.
             */
            public static Underlying combine(EnumSet<ClipEdge> edges) {
                int result = 0;
                for (ClipEdge edge : edges) {
                    result |= edge.mUnderlyingValue.mValue;
                }
                return new Underlying(result);
            }

            /**
             * Needs an exact match, so 0 maps to None and a combined value such as 0x3 throws.
             */
            public static ClipEdge toEdge(Underlying value) {
                for (ClipEdge edge : ClipEdge.values()) {
                    if (edge.mUnderlyingValue.mValue == value.mValue) {
                        return edge;
                    }
                }

                throw new IllegalArgumentException();
            }

            /**
             * None has no bits, so it passes the test for every value. For example, 0x9 gives
             * None, Bottom and Left.
             */
            public static EnumSet<ClipEdge> toEdgeSet(Underlying value) {
                ClipEdge[] availableClipEdges = ClipEdge.values();
                Arrays.sort(availableClipEdges);
                EnumSet<ClipEdge> edges = EnumSet.<ClipEdge>noneOf(ClipEdge.class);

                int v = value.mValue;
                for (ClipEdge edge : availableClipEdges) {
                    if ((edge.mUnderlyingValue.mValue & v) == edge.mUnderlyingValue.mValue) {
                        v -= edge.mUnderlyingValue.mValue;
                        edges.add(edge);
                    }
                }

                return edges;
            }

            public Enum<?> toEnum() {
                return toEdge(this);
            }

            public EnumSet<?> toEnumSet() {
                return toEdgeSet(this);
            }

            protected boolean valueEquals(com.belnevo.sfxnet.System.Object object) {
                if (object == null) {
                    return false;
                }

                // The class must match exactly, so a subclass with the same mValue compares
                // unequal.
                if (!(object.getClass().equals(Underlying.class))) {
                    return false;
                }

                return mValue == ((Underlying)object).mValue;
            }

            protected int valueHashCode() {
                return Underlying.class.hashCode() + mValue;
            }

            public static Assembly GetAssembly() {
                return new PelvoRix_WebForms();
            }

            public com.belnevo.sfxnet.System.Enum copyAsEnum() {
                return copy();
            }

            public com.belnevo.sfxnet.internal.CloneableValue copyValue() {
                return copy();
            }
        }
    }
    
    /*--------------------------------------------- ClipContext -------------------------------------*/

    private static class ClipContext {
        /**
         * The constructor replaces this default with the caller's point, which intersect then
         * writes into.
         */
        public com.belnevo.sfxnet.System.Drawing.Point endpoint = new com.belnevo.sfxnet.System.Drawing.Point();
        public com.belnevo.sfxnet.System.Drawing.Point anchor = new com.belnevo.sfxnet.System.Drawing.Point();
        public com.belnevo.sfxnet.System.Drawing.Rectangle clipRect = new com.belnevo.sfxnet.System.Drawing.Rectangle();
        public int edgeMask = 0;

        private ClipContext(com.belnevo.sfxnet.System.Drawing.Point endpoint, com.belnevo.sfxnet.System.Drawing.Point anchor, com.belnevo.sfxnet.System.Drawing.Rectangle clipRect, int edgeMask) {
            this.endpoint = endpoint;
            // Anchor and rectangle are set into the context's own instances, while endpoint stays
            // the caller's object.
            this.anchor.set(anchor);
            this.clipRect.set(clipRect);
            this.edgeMask = edgeMask;
        }
    }

    /**
     * Each call returns a new PelvoRix_WebForms instance.
     */
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }
}
