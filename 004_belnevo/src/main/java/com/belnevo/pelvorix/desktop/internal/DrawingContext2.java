/*
 * Declares the drawing operations a 3D chart renderer supplies: spans, items, markers, ranges,
 * backgrounds, bars, shapes, frames, points, cones and pyramids, plus hit tests and a
 * beginPaint/endPaint pair. Most drawing methods take a BorderOwner as the target together with
 * fill and outline arguments. The nested classes are parameter holders for the single-argument
 * methods: drawFrame takes FrameArgs, containsHit HitArgs, containsGroup GroupArgs, drawRange
 * RangeArgs, drawMarker MarkerRef, drawItem ItemRef and drawSpan Span. Holders copy Int32, Double
 * and Boolean arguments into their own field objects, while points, rectangles and, in FrameArgs'
 * first constructor, bounds are kept by reference.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.Face;
import com.belnevo.pelvorix.desktop.internal.Internal.Flag3D;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.ql;
import com.belnevo.sfxnet.internal.Pen;

/**
 * Represents a common interface that is used to draw 3D shapes.
 */
public interface DrawingContext2 {
	Int32 getLeft();
	Int32 getTop();
	Boolean isVisible();
	Shadow.Underlying getShadow();
	
	void drawSpan(Span spanArgs);
	/**
	 * drawItem is the only draw method here that returns a value, a Point.
	 */
	com.belnevo.sfxnet.internal.Point drawItem(ItemRef itemArgs);
	void drawMarker(MarkerRef markerArgs);
	void drawRange(RangeArgs rangeArgs);

	Boolean containsHit(HitArgs args);
	Boolean containsGroup(GroupArgs args);

	void beginPaint();
	void endPaint();

	void drawBackground(BorderOwner pane, ql brush, Color color, BorderEffect.Underlying effect);

	void drawBars(BorderOwner pane, Point3D[] points, Int32 width, ql brush, Brush pen);
	void drawSpanFace(BorderOwner owner, Brush pen, Int32 x1, Int32 y1, Int32 x2, Int32 y2, Int32 x3, Int32 y3);

	void drawBox(BorderOwner pane, Int32 x, Int32 y, Int32 size);
	void drawRegion(BorderOwner pane, Brush pen, Int32 x, Int32 y, Int32 size);

	void drawShape(BorderOwner owner, Point3D p, Point3D area, ql brush, Brush pen, Brush symbolPen, Face.Underlying face, Flag3D.Underlying flags);
	
	void drawSizedShape(BorderOwner owner, Point3D point3d, Point3D area, ql brush, Brush pen, Brush symbolPen, Face.Underlying face, Flag3D.Underlying flags, Int32 width, Int32 depth);

	void drawShapeOutline(BorderOwner owner, Point3D point3d, Point3D area, ql brush, Brush pen, Brush symbolPen, Face.Underlying face, Flag3D.Underlying flags);
	
	void drawSizedShapeOutline(BorderOwner owner, Point3D point3d, Point3D area, ql brush, Brush pen, Brush symbolPen, Face.Underlying face, Flag3D.Underlying flags, Int32 width, Int32 depth);
	
	void drawExtendedShape(BorderOwner owner, Point3D point3d, Point3D area, ql brush, Brush pen, Brush symbolPen, Face.Underlying face, Flag3D.Underlying flags, Int32 width, Int32 height, Int32 depth);
	
	void drawFrame(FrameArgs controlPane);
	void fillBackground(BorderOwner pane, Color theme);
	void drawPoint(BorderOwner owner, Point3D point3d, Int32 size, ql brush, Brush pen);
	void drawPoints(BorderOwner owner, Point3D[] points, Int32 count, ql brush, Brush pen);

	/** Draws a cone (the conic pyramid's level) and a pyramid level between two corner points, with the fill, the border colour and the faces given. */
	void drawCone(RenderOptions graphics, Point3D top, Point3D bottom, Brush fill, Color border, com.belnevo.sfxnet.internal.Pen pen, Face.Underlying faces, Flag3D.Underlying flags, Int32 size, Int32 extent);
	/**
	 * drawPyramid takes the same arguments as drawCone plus nextExtent.
	 */
	void drawPyramid(RenderOptions graphics, Point3D top, Point3D bottom, Brush fill, Color border, com.belnevo.sfxnet.internal.Pen pen, Face.Underlying faces, Flag3D.Underlying flags, Int32 size, Int32 extent, Int32 nextExtent);
	
	/**
	 * Each call returns a new PelvoRix_WinForms assembly object rather than a shared one.
	 */
	public static class AsObject {
		public static Assembly GetAssembly() {
			return new PelvoRix_WinForms();
		}
	}
	
	/**
	 * Nested classes of an interface are implicitly public and static, so these holders are
	 * created without any DrawingContext2 instance.
	 */
	public class FrameArgs {
		public BorderOwner Owner = null;
 		public com.belnevo.sfxnet.internal.Bounds Offset = new com.belnevo.sfxnet.internal.Bounds();
						
		public Double Width = new Double(0.0);
		public Double Height = new Double(0.0);

		public ql Brush = null;
		public Pen EmptyPen = null;

		public Flag3D.Underlying Flags = new Flag3D.Underlying();
 		public Int32 Transparency = new Int32(0);

 		public com.belnevo.sfxnet.internal.Bounds FrameOffset = new com.belnevo.sfxnet.internal.Bounds();

 		public Boolean Enabled = new Boolean(false);
 		public Boolean Shadow = new Boolean(false);

		public FrameArgs(BorderOwner pane, com.belnevo.sfxnet.internal.Bounds offset, 
						 Double width, Double height, 
						 ql brush, Pen pen,
						 Flag3D.Underlying flags, Int32 transparency,
						 com.belnevo.sfxnet.internal.Bounds frameOffset, Boolean enabled, Boolean shadow) {
			this.Owner = pane;
			// Offset and FrameOffset keep the caller's Bounds objects, so later changes by the
			// caller show through; the second constructor passes copies instead.
			this.Offset = offset;
						
			// Width, Height, Transparency, Enabled and Shadow are written through set, assign and
			// setBool into the field objects made by the initializers, instead of replacing those
			// references.
			this.Width.set(width);
			this.Height.set(height);

			this.Brush = brush;
			this.EmptyPen = pen;

			this.Flags.a(flags);
			this.Transparency.assign(transparency);

			this.FrameOffset = frameOffset;

			this.Enabled.setBool(enabled);
			this.Shadow.setBool(shadow);
		}

		/** The pie slice's form: its rectangle and hole (copied), start and sweep angles, fill and border colours, 3D flags and depth. */
		public FrameArgs(BorderOwner pane, com.belnevo.sfxnet.internal.Bounds offset, Double width, Double height, Color fill, Color border, Flag3D.Underlying flags, Int32 depth, com.belnevo.sfxnet.internal.Bounds frameOffset, Boolean enabled, Boolean shadow) {
			// Each Bounds is rebuilt from its X, Y, width and height so the holder owns its
			// copies. The fill colour becomes a SolidBrush, the border colour becomes a Pen, and
			// depth is passed on as the transparency argument.
			this(pane, new com.belnevo.sfxnet.internal.Bounds(offset.getX(), offset.getY(), offset.getWidth(), offset.getHeight()), width, height, new com.belnevo.sfxnet.System.Drawing.SolidBrush(fill), new Pen(border), flags, depth, new com.belnevo.sfxnet.internal.Bounds(frameOffset.getX(), frameOffset.getY(), frameOffset.getWidth(), frameOffset.getHeight()), enabled, shadow);
		}
	}
	
	public class HitArgs {
		public Int32 x = new Int32(0);
		public Int32 y = new Int32(0);
		public Int32 radius = new Int32(0);
		public Point3D p = new Point3D();
		
		public HitArgs(Int32 x, Int32 y, Int32 radius, Point3D p) {
			this.x.assign(x);
			this.y.assign(y);
			this.radius.assign(radius);
			// x, y and radius are copied into this object's Int32 fields, but p is the caller's
			// Point3D itself.
			this.p = p;
		}
	}
	
	public class GroupArgs {
		public Point3D[] points = null;
		public Point3D point = new Point3D();
		
		public GroupArgs(Point3D[] points, Point3D p) {
			// Both references replace the values from the field initializers, so the initial
			// Point3D is discarded, and points is stored even when it is null.
			this.points = points;
			this.point = p;
		}
	}
	
	public class RangeArgs {
		public IntRect p = new IntRect();
		public Int32 length = new Int32(0);
		public Int32 Width = new Int32(0);
		public Int32 Depth = new Int32(0);
		
		public RangeArgs(IntRect p, Int32 length, Int32 width, Int32 depth) {
			// p is kept by reference; length, Width and Depth are copied values.
			this.p = p;
			this.length.assign(length);
			this.Width.assign(width);
			this.Depth.assign(depth);
		}
	}
	
	public class MarkerRef {
		public Point3D p = new Point3D();
		
		public MarkerRef(Point3D p) {
			// The Point3D created by the field initializer is replaced by the caller's object.
			this.p = p;
		}
	}
	
	public class ItemRef {
		public Point3D p = new Point3D();
		
		public ItemRef(Point3D p) {
			this.p = p;
		}
	}
	
	public class Span {
		public IntRect org = new IntRect();
		public IntRect end = new IntRect();
		
		public Int32 orgLength = new Int32(0);
		public Int32 endLength = new Int32(0); 
		
		public Span(IntRect org, IntRect end, Int32 orgLength, Int32 endLength) {
			// The two IntRect arguments are shared with the caller; only the two lengths are
			// copied.
			this.org = org;
			this.end = end;
			this.orgLength.assign(orgLength);
			this.endLength.assign(endLength);
		}
	}
}
