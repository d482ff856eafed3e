package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.Face;
import com.belnevo.pelvorix.desktop.internal.Internal.Flag3D;
import com.belnevo.pelvorix.desktop.internal.Internal.SmoothFlags;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Lighting;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.IntOps;

/**
 * An instance holds per-color brushes and a pen position. prepareColors must run for a color
 * before drawFace uses it, and moveTo must precede lineTo.
 */
public final class Layout3D extends com.belnevo.sfxnet.System.Object implements SurfaceRenderer, com.belnevo.sfxnet.internal.Renderable, java.io.Serializable {
    private Attributes3D attributes = (Attributes3D) null;
    private Color fillColor = new Color();
    /**
     * clipA, clip and baseFill hold the face shades. brushF, brushD and brushE are derived from
     * them in the same order, and brushC from the caller's fill.
     */
    private Lighting clipA = (Lighting) null;
    private Lighting clip = (Lighting) null;
    private Lighting baseFill = (Lighting) null;
    private Brush alternateShape = (Brush) null;
    private Brush brushB = (Brush) null;
    private Brush brushC = (Brush) null;
    private Brush brushD = (Brush) null;
    private Brush brushE = (Brush) null;
    private Brush brushF = (Brush) null;
    /**
     * Last projected pen position, set by moveTo and advanced by each lineTo.
     */
    private PointD bounds = new PointD();

    private static class Span {
        public Point3D point = new Point3D();
        public Int32 offsetX = new Int32(0);
        public Int32 end = new Int32(0);

        private Span(Point3D point3D, Int32 i, Int32 i2) {
            this.point = point3D;
            this.offsetX.assignFrom(i);
            this.end.assignFrom(i2);
        }
    }

    public void prepareColors(RenderOptions g, Lighting fillLighting, com.belnevo.sfxnet.System.Drawing.Color c, BorderEffect.Underlying borderEffectUnderlying) {
        this.fillColor.assignFrom(c);
        release2();
        // brushC is always set, even when the method returns early for a 2D view.
        if (Lighting.isNotEqual(fillLighting, (Lighting) null).mValue) {
            this.brushC = ChartDrawingHelper.deriveBrush(fillLighting);
        } else {
            this.brushC = new Brush(c.copy());
        }
        if (com.belnevo.sfxnet.System.Boolean.not(this.attributes.isView3D()).mValue) {
            return;
        }
        // With no shadow only baseFill is prepared, and clip keeps whatever value it had.
        if (Shadow.Underlying.isEqual(this.attributes.getShadow(), Shadow.None.mUnderlyingValue).mValue) {
            this.baseFill = new SolidBrush(c.copy());
            this.brushE = ChartDrawingHelper.deriveBrush(this.baseFill);
            return;
        }
        if (com.belnevo.sfxnet.System.Boolean.not(this.attributes.isView3D()).mValue) {
            if (BorderEffect.Underlying.isEqual(borderEffectUnderlying, BorderEffect.Raised.mUnderlyingValue).mValue) {
                Color bevel1 = new Color();
                Color bevel2 = new Color();
                Color bevel3 = new Color();
                Color bevel4 = new Color();
                ChartDrawingHelper.BevelColors bevelColors = new ChartDrawingHelper.BevelColors(c, bevel1, bevel2, bevel3, bevel4);
                ChartDrawingHelper.computeBevelColors(bevelColors);
                bevel1.assignFrom(bevelColors.colorOne);
                bevel2.assignFrom(bevelColors.colorTwo);
                bevel3.assignFrom(bevelColors.colorThree);
                bevel4.assignFrom(bevelColors.colorFour);
                this.alternateShape = new Brush(bevel1.copy());
                this.brushB = new Brush(bevel3.copy());
            }
            return;
        } else if (!Shadow.Underlying.isEqual(this.attributes.getShadow(), Shadow.Fixed.mUnderlyingValue).mValue && !com.belnevo.sfxnet.System.Boolean.not(this.attributes.isShadingEnabled()).mValue) {
            // Each face is shaded by scaling the color channels with a light factor taken from its direction.
            Point3D lightVector = new Point3D();
            Int32 alpha = new Int32(0);
            Int32 red = new Int32(0);
            Int32 green = new Int32(0);
            Int32 blue = new Int32(0);
            red.assignFrom(Int32.fromByte(c.getR()));
            green.assignFrom(Int32.fromByte(c.getG()));
            blue.assignFrom(Int32.fromByte(c.getB()));
            alpha.assignFrom(Int32.fromByte(c.getA()));
            // The three probe directions, (50,0,0), (0,-50,0) and (0,0,-50), give the shades
            // stored in baseFill, clip and clipA, which drawFace later uses for normals with z >
            // 0, with x >= 0, and the rest.
            SurfaceRenderer.FacingArgs facingArgs = new SurfaceRenderer.FacingArgs(new Int32(50), new Int32(0), new Int32(0), lightVector);
            isFrontFacing(facingArgs).copy();
            lightVector.assignFrom(facingArgs.result);
            // The light factor is |z| + 50, so a face is never darkened below half its color. Each
            // channel becomes channel * factor / 100 with integer truncation: |z| = 30 gives 80,
            // and red 201 becomes 160.
            lightVector.z.assignFrom(Int32.add(IntOps.abs(lightVector.z.copy()), new Int32(50)));
            // Alpha is kept as given; only R, G and B are scaled.
            this.baseFill = new SolidBrush(ChartDrawingHelper.fromArgb(alpha.copy(), Int32.divide(Int32.multiply(red, lightVector.z), new Int32(100)).copy(), Int32.divide(Int32.multiply(green, lightVector.z), new Int32(100)).copy(), Int32.divide(Int32.multiply(blue, lightVector.z), new Int32(100)).copy()).copy());
            SurfaceRenderer.FacingArgs facingArgs2 = new SurfaceRenderer.FacingArgs(new Int32(0), Int32.negate(new Int32(50)), new Int32(0), lightVector);
            isFrontFacing(facingArgs2).copy();
            lightVector.assignFrom(facingArgs2.result);
            lightVector.z.assignFrom(Int32.add(IntOps.abs(lightVector.z.copy()), new Int32(50)));
            this.clip = new SolidBrush(ChartDrawingHelper.fromArgb(alpha.copy(), Int32.divide(Int32.multiply(red, lightVector.z), new Int32(100)).copy(), Int32.divide(Int32.multiply(green, lightVector.z), new Int32(100)).copy(), Int32.divide(Int32.multiply(blue, lightVector.z), new Int32(100)).copy()).copy());
            SurfaceRenderer.FacingArgs facingArgs3 = new SurfaceRenderer.FacingArgs(new Int32(0), new Int32(0), Int32.negate(new Int32(50)), lightVector);
            isFrontFacing(facingArgs3).copy();
            lightVector.assignFrom(facingArgs3.result);
            lightVector.z.assignFrom(Int32.add(IntOps.abs(lightVector.z.copy()), new Int32(50)));
            this.clipA = new SolidBrush(ChartDrawingHelper.fromArgb(alpha.copy(), Int32.divide(Int32.multiply(red, lightVector.z), new Int32(100)).copy(), Int32.divide(Int32.multiply(green, lightVector.z), new Int32(100)).copy(), Int32.divide(Int32.multiply(blue, lightVector.z), new Int32(100)).copy()).copy());
            this.brushF = ChartDrawingHelper.deriveBrush(this.clipA);
        } else {
            // This branch sets only baseFill and clip, leaving clipA and brushF untouched.
            // drawFace falls back to the caller's fill when it selects a null clipA.
            Color firstShade = new Color();
            Color secondShade = new Color();
            ChartDrawingHelper.ShadowColors shadowColors = new ChartDrawingHelper.ShadowColors(c, firstShade, secondShade);
            ChartDrawingHelper.computeShadowColors(shadowColors);
            firstShade.assignFrom(shadowColors.firstColor);
            secondShade.assignFrom(shadowColors.secondColor);
            this.baseFill = new SolidBrush(secondShade.copy());
            this.clip = new SolidBrush(firstShade.copy());
        }
        this.brushE = ChartDrawingHelper.deriveBrush(this.baseFill);
        this.brushD = ChartDrawingHelper.deriveBrush(this.clip);
    }

    public void drawFace(RenderOptions g, Point3D[] p, Int32 pn, Lighting fillLighting, Brush pen) {
        Brush faceBrush;
        Lighting faceLighting;
        Lighting initialLighting = (Lighting) null;
        Brush initialBrush = (Brush) null;
        if (Lighting.isNotEqual(this.clip, (Lighting) null).mValue) {
            // The face brush is picked from the direction of the surface normal.
            Point3D normal = new Point3D();
            SurfaceRenderer.CursorInfo cursorInfo = new SurfaceRenderer.CursorInfo(p, normal);
            this.applyOffset(cursorInfo).copy();
            p = cursorInfo.points;
            normal.assignFrom(cursorInfo.result);
            // The order matters: a normal with z > 0 takes baseFill even when x is negative, and a
            // zero x counts as the clip side.
            if (Int32.greaterThan(normal.z, new Int32(0)).mValue) {
                faceLighting = this.baseFill;
                faceBrush = this.brushE;
            } else if (Int32.greaterThanOrEqual(normal.x, new Int32(0)).mValue) {
                faceLighting = this.clip;
                faceBrush = this.brushD;
            } else {
                faceLighting = this.clipA;
                faceBrush = this.brushF;
            }

            // Falls back to the caller's fill and brushC whenever the chosen shade was never
            // prepared, so a face is never drawn with null lighting.
            if (Lighting.isEqual(faceLighting, (Lighting) null).mValue) {
                faceLighting = fillLighting;
                faceBrush = this.brushC;
            }
        } else {
            faceLighting = fillLighting;
            faceBrush = this.brushC;
        }
        // Face 0 means no border effect, so the face's outline is drawn with pen as the second
        // brush. The face brush is drawn over the fill only under fill smoothing.
        this.drawFacesWithEdges(g, p, pn.copy(), faceLighting, faceBrush, pen, new Face.Underlying(0));
    }

    public void drawFlatPolygon(RenderOptions g, Point3D[] p, Int32 pn, Lighting fill, Brush pen) {
        // Either the fill or the outline may be null. The fill is drawn first so the outline stays
        // on top.
        PointD[] points = this.projectAll(p, pn.copy());
        if (Lighting.isNotEqual(fill, (Lighting) null).mValue) {
            g.fillPolygon(fill, points);
        }

        if (Brush.isNotEqual(pen, (Brush) null).mValue) {
            g.drawPolygon(pen, points);
        }

    }

    public void drawFacesWithEdges(RenderOptions g, Point3D[] p, Int32 pn, Lighting fillLighting, Brush pen, Brush pen2, Face.Underlying face) {
        new Int32(0);
        PointD[] points = PointD.newArray(pn);
        // Only the low 16 bits of face select the border effect; higher bits are ignored here.
        BorderEffect.Underlying borderEffect = BorderEffect.Underlying.fromInt(Face.Underlying.toInt(Face.Underlying.bitAndAlt(face, new Face.Underlying(65535)))).copy();
        Int32 index = new Int32(0);
        while (Int32.lessThan(index, pn).mValue) {
            SurfaceRenderer.HitInfo hitInfo = new SurfaceRenderer.HitInfo(p[index.mValue]);
            PointD adjustSpan = this.adjustSpan(hitInfo).copy();
            // The point returned by adjustSpan is written back into the caller's array, so p is
            // modified. pn must not exceed p.length.
            p[index.mValue].assignFrom(hitInfo.point);
            points[index.mValue].assignFrom(adjustSpan);
            Int32.increment(index);
        }

        if (Lighting.isNotEqual(fillLighting, (Lighting) null).mValue) {
            g.fillPolygon(fillLighting, points);
            if (Brush.isNotEqual(pen, (Brush) null).mValue) {
                // The fill brush outline is drawn only when the Fill smoothing bit is set.
                if (SmoothFlags.Underlying.isNotEqual(SmoothFlags.Underlying.bitAnd(g.getSmoothFlags(), SmoothFlags.Fill.mUnderlyingValue), new SmoothFlags.Underlying(0)).mValue) {
                    g.drawPolygon(pen, points);
                }
            }
        }

        // Case 1 draws only the offset highlight edge and never the pen2 outline.
        switch (borderEffect.mValue) {
        case 1:
            if (Brush.isNotEqual(this.brushB, (Brush) null).mValue) {
                // Needs at least two points. The highlight covers only the edge from the first to
                // the second point.
                PointD[] edge = PointD.newArray(new Int32(2));
                edge[0].assignFrom(points[0]);
                edge[1].assignFrom(points[1]);
                // An edge whose first point lies above the second is skipped entirely; the break
                // leaves the switch.
                if (Int32.lessThan(points[0].getY(), points[1].getY()).mValue) {
                    break;
                }

                // The edge is shifted one pixel right and down: (10,20)-(30,20) is drawn at
                // (11,21)-(31,21).
                edge[0].offset(new Int32(1), new Int32(1));
                edge[1].offset(new Int32(1), new Int32(1));
                g.drawPolygon(this.brushB, edge);
            }

            break;
        default:
            if (Brush.isNotEqual(pen2, (Brush) null).mValue) {
                g.drawPolygon(pen2, points);
            }

            break;
        }

    }

    public void drawLine3D(RenderOptions g, Brush pen, Int32 x1, Int32 y1, Int32 z1, Int32 x2, Int32 y2, Int32 z2) {
        Point3D from = new Point3D();
        Point3D to = new Point3D();
        PointD start = new PointD();
        PointD finish = new PointD();
        from.x.assignFrom(x1);
        from.y.assignFrom(y1);
        from.z.assignFrom(z1);
        // Only the projected points are used; the adjusted 3D copies are discarded.
        SurfaceRenderer.HitInfo hitInfo_1 = new SurfaceRenderer.HitInfo(from);
        PointD projectedFrom = this.adjustSpan(hitInfo_1).copy();
        from.assignFrom(hitInfo_1.point);
        start.assignFrom(projectedFrom);
        to.x.assignFrom(x2);
        to.y.assignFrom(y2);
        to.z.assignFrom(z2);
        SurfaceRenderer.HitInfo hitInfo_2 = new SurfaceRenderer.HitInfo(to);
        PointD projectedTo = this.adjustSpan(hitInfo_2).copy();
        to.assignFrom(hitInfo_2.point);
        finish.assignFrom(projectedTo);
        g.drawLine(pen, start.getX().copy(), start.getY().copy(), finish.getX().copy(), finish.getY().copy());
    }

    public void moveTo(RenderOptions g, Int32 x, Int32 y, Int32 z) {
        Point3D point = new Point3D();
        point.x.assignFrom(x);
        point.y.assignFrom(y);
        point.z.assignFrom(z);
        SurfaceRenderer.HitInfo hitInfo = new SurfaceRenderer.HitInfo(point);
        PointD projected = this.adjustSpan(hitInfo).copy();
        point.assignFrom(hitInfo.point);
        this.bounds.assignFrom(projected);
    }

    public void lineTo(RenderOptions g, Brush pen, Int32 x, Int32 y, Int32 z) {
        Point3D point = new Point3D();
        PointD target = new PointD();
        point.x.assignFrom(x);
        point.y.assignFrom(y);
        point.z.assignFrom(z);
        SurfaceRenderer.HitInfo hitInfo = new SurfaceRenderer.HitInfo(point);
        PointD projected = this.adjustSpan(hitInfo).copy();
        point.assignFrom(hitInfo.point);
        target.assignFrom(projected);
        // Draws from the stored position, then moves it to the target so consecutive calls form a
        // connected path.
        g.drawLine(pen, this.bounds.getX().copy(), this.bounds.getY().copy(), target.getX().copy(), target.getY().copy());
        this.bounds.assignFrom(target);
    }

    private static class RenderState {
        public RenderOptions graphics = (RenderOptions) null;
        public Point3D pointA = new Point3D();
        public Point3D end = new Point3D();
        public Lighting clip = (Lighting) null;
        public Brush shape = (Brush) null;
        public Face.Underlying faceStyle = new Face.Underlying();
        public Flag3D.Underlying flags = new Flag3D.Underlying();
        public BorderEffect.Underlying borderStyle = new BorderEffect.Underlying();

        /**
         * Points and brushes are kept by reference, while the face, flag and border values are
         * copied into the state's own fields.
         */
        private RenderState(RenderOptions renderOptions, Point3D pointA, Point3D pointB, Lighting clip, Brush shape, Face.Underlying faceStyle, Flag3D.Underlying flags, BorderEffect.Underlying borderStyle) {
            this.graphics = renderOptions;
            this.pointA = pointA;
            this.end = pointB;
            this.clip = clip;
            this.shape = shape;
            this.faceStyle.assignFrom(faceStyle);
            this.flags.assignFrom(flags);
            this.borderStyle.assignFrom(borderStyle);
        }
    }

    public static class PointHolder {
        public Point3D point = new Point3D();

        public PointHolder(Point3D point) {
            this.point = point;
        }
    }

    private static class BorderParams {
        public RenderOptions graphics = (RenderOptions) null;
        public Point3D start = new Point3D();
        public Point3D end = new Point3D();
        public Lighting clip = (Lighting) null;
        public Brush shape = (Brush) null;
        public com.belnevo.sfxnet.System.Boolean visible = new com.belnevo.sfxnet.System.Boolean(false);
        public com.belnevo.sfxnet.System.Boolean closed = new com.belnevo.sfxnet.System.Boolean(false);
        public Point3D[] faces = (Point3D[]) null;

        private BorderParams(RenderOptions renderOptions, Point3D start, Point3D end, Lighting clip, Brush shape, com.belnevo.sfxnet.System.Boolean visible, com.belnevo.sfxnet.System.Boolean closed, Point3D[] faces) {
            this.graphics = renderOptions;
            this.start = start;
            this.end = end;
            this.clip = clip;
            this.shape = shape;
            this.visible.assignFrom(visible);
            this.closed.assignFrom(closed);
            this.faces = faces;
        }
    }

    public void drawBox(RenderOptions g, Point3D start, Point3D end, Lighting clip, Brush shape, Lighting fillLighting, Face.Underlying face, Flag3D.Underlying flag3DUnderlying) {
        this.drawFaces(g, start.copy(), end.copy(), clip, shape, fillLighting, face.copy(), flag3DUnderlying.copy(), new Int32(0), new Int32(0));
    }

    private void drawBoxFaces(RenderState renderState) {
        Int32 startX = new Int32(0);
        Int32 endX = new Int32(0);
        Int32 startY = new Int32(0);
        Int32 endY = new Int32(0);
        Int32 width = new Int32(0);
        Int32 height = new Int32(0);
        // Keeps the start of each axis at or below its end.
        startY.assignFrom(renderState.pointA.y);
        endY.assignFrom(renderState.end.y);
        if (Int32.lessThan(renderState.end.y, renderState.pointA.y).mValue) {
            ChartDrawingHelper.PointPairInts pair = new ChartDrawingHelper.PointPairInts(startY, endY);
            ChartDrawingHelper.swap(pair);
            startY.assignFrom(pair.firstX);
            endY.assignFrom(pair.secondX);
        }
        startX.assignFrom(renderState.pointA.x);
        endX.assignFrom(renderState.end.x);
        if (Int32.lessThan(renderState.end.x, renderState.pointA.x).mValue) {
            ChartDrawingHelper.PointPairInts pair = new ChartDrawingHelper.PointPairInts(startX, endX);
            ChartDrawingHelper.swap(pair);
            startX.assignFrom(pair.firstX);
            endX.assignFrom(pair.secondX);
        }
        width.assignFrom(Int32.subtract(endX, startX));
        height.assignFrom(Int32.subtract(endY, startY));
        if (Lighting.isNotEqual(renderState.clip, (Lighting) null).mValue) {
            renderState.graphics.fillRectangle(renderState.clip, startX.copy(), startY.copy(), width.copy(), height.copy());
        }
        // The shadow border is drawn after the fill so it stays visible on top of it.
        if (BorderEffect.Underlying.isEqual(renderState.borderStyle, BorderEffect.Shadow.mUnderlyingValue).mValue) {
            this.drawBorder(renderState.graphics, startX.copy(), startY.copy(), width.copy(), height.copy(), Flag3D.Underlying.isNotEqual(Flag3D.Underlying.bitAnd(renderState.flags, Flag3D.Horizontal.mUnderlyingValue), new Flag3D.Underlying(0)).copy());
        }
        // A transparent shape brush ends the method after the fill and shadow, so no outline or
        // bevel lines are drawn.
        if (Color.isEqual(renderState.shape.getColor().copy(), Color.getTransparent().copy()).mValue) {
            return;
        }
        switch(renderState.borderStyle.mValue) {
        case 1:
            // Highlight lines need a non-empty box and distinct x values in the unswapped points.
            // They run one pixel inside the top edge, and also inside the left edge when Face.Left
            // is set.
            if (Int32.isNotEqual(width, new Int32(0)).mValue && Int32.isNotEqual(height, new Int32(0)).mValue && Brush.isNotEqual(this.brushB, (Brush)null).mValue && Int32.isNotEqual(renderState.pointA.x, renderState.end.x).mValue) {
                if (Face.Underlying.isNotEqual(Face.Underlying.bitAndAlt(renderState.faceStyle, Face.Left.mUnderlyingValue), new Face.Underlying(0)).mValue) {
                    renderState.graphics.drawLine(this.brushB, Int32.add(startX, new Int32(1)).copy(), Int32.add(startY, new Int32(1)).copy(), Int32.add(startX, new Int32(1)).copy(), endY.copy());
                }

                renderState.graphics.drawLine(this.brushB, Int32.add(startX, new Int32(1)).copy(), Int32.add(startY, new Int32(1)).copy(), endX.copy(), Int32.add(startY, new Int32(1)).copy());
            }

            // The right and bottom edges are drawn with alternateShape, along the far sides of the
            // box.
            if (Int32.isNotEqual(width, new Int32(0)).mValue && Int32.isNotEqual(height, new Int32(0)).mValue && Brush.isNotEqual(this.alternateShape, (Brush)null).mValue) {
                renderState.graphics.drawLine(this.alternateShape, endX.copy(), Int32.add(startY, new Int32(1)).copy(), endX.copy(), endY.copy());
                renderState.graphics.drawLine(this.alternateShape, startX.copy(), endY.copy(), endX.copy(), endY.copy());
            }
            break;
        default:
            if (Flag3D.Underlying.isNotEqual(Flag3D.Underlying.bitAnd(renderState.flags, Flag3D.Horizontal.mUnderlyingValue), new Flag3D.Underlying(0)).mValue) {
                // With CubeExactBorder the outline shrinks by one pixel, in height for horizontal
                // boxes and in width otherwise. A box 10 wide is outlined 9 wide.
                if (Flag3D.Underlying.isNotEqual(Flag3D.Underlying.bitAnd(renderState.flags, Flag3D.CubeExactBorder.mUnderlyingValue), new Flag3D.Underlying(0)).mValue && Int32.isNotEqual(height, new Int32(0)).mValue) {
                    Int32.decrement(height);
                }
            } else if (Flag3D.Underlying.isNotEqual(Flag3D.Underlying.bitAnd(renderState.flags, Flag3D.CubeExactBorder.mUnderlyingValue), new Flag3D.Underlying(0)).mValue && Int32.isNotEqual(width, new Int32(0)).mValue) {
                Int32.decrement(width);
            }
            if (Brush.isNotEqual(renderState.shape, (Brush)null).mValue) {
                // A zero-height box is drawn as a horizontal line and a zero-width one as a
                // vertical line instead of a degenerate rectangle.
                if (Int32.isEqual(height, new Int32(0)).mValue) {
                    renderState.graphics.drawLine(renderState.shape, startX.copy(), startY.copy(), Int32.add(startX, width).copy(), startY.copy());
                } else if (Int32.isEqual(width, new Int32(0)).mValue) {
                    renderState.graphics.drawLine(renderState.shape, startX.copy(), startY.copy(), startX.copy(), Int32.add(startY, height).copy());
                } else {
                    renderState.graphics.drawRectangle(renderState.shape, startX.copy(), startY.copy(), width.copy(), height.copy());
                }
            }
        }

    }
}
