/*
 * Clips a polygon, given as an array of integer points, to an axis-aligned rectangle one side at a
 * time, in the manner of Sutherland–Hodgman. clipToBounds runs clipAgainstEdge for the Top,
 * Bottom, Left and Right sides in that order, and each pass's output feeds the next. Each pass
 * classifies its vertices with computeOutcode, whose bit mask built from Edge values is cut down
 * to the one side being clipped. computeIntersection then moves an outside endpoint onto that side
 * through a ClipContext whose output point is the caller's own object. Edge.Underlying is a
 * mutable int wrapper that supplies the runtime's enum operators over those bits.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.internal.EnumValue;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Point;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public final class PolygonClipper extends com.belnevo.sfxnet.System.Object
{
	/**
	 * Carries one intersection request. output is held by reference, so computeIntersection writes
	 * straight into the caller's point; other, bounds and outcode are copied into this object's
	 * own instances.
	 */
	private static class ClipContext
	{

		public Point output = new Point();
		public Point other = new Point();
		public Bounds bounds = new Bounds();
		public Edge.Underlying outcode = new Edge.Underlying();

		private ClipContext(final Point output, final Point other, final Bounds bounds,
						final Edge.Underlying outcode)
		{
			// This replaces the Point made by the field initializer with the caller's object,
			// which is why clipAgainstEdge finds the clipped coordinates in iA or iB after
			// computeIntersection returns.
			this.output = output;
			this.other.copyFrom(other);
			this.bounds.copyFrom(bounds);
			this.outcode.copyFrom(outcode);
		}
	}

	// Outcode bits, one per side of the clipping rectangle
	private enum Edge
	{
		/**
		 * None is zero, the code of a point that is inside every tested side. For example, a point
		 * left of and below the rectangle gets Left|Bottom = 8|1 = 9.
		 */
		None(0x0),
		Bottom(0x1),
		Top(0x2),
		Right(0x4),
		Left(0x8);

		/**
		 * There is one mutable wrapper per constant, shared by every reader; code in this class
		 * takes copy() before passing it on.
		 */
		public final Underlying mUnderlyingValue;

		private Edge(int value)
		{
			this.mUnderlyingValue = new Underlying(value);
		}

        /**
         * Mutable int holder on which enum operators are written as static methods, with overloads
         * for Underlying/Underlying, Underlying/Int32 and Int32/Underlying operands.
         */
        public static class Underlying extends com.belnevo.sfxnet.System.Enum
        {

            public int mValue;
            public static final int None = 0x0;
            public static final int BOTTOM = 0x1;
            public static final int TOP = 0x2;
            public static final int RIGHT = 0x4;
            public static final int LEFT = 0x8;

			public Underlying()
			{
				// The default is 0, the None code; computeOutcode starts from it and ORs in one
				// bit per violated side.
				this(0);
			}

			public Underlying(int mValue)
			{
                this.mValue = mValue;
            }

            public Underlying(Edge value)
            {
                // Copies the value instead of keeping the constant's instance, so later changes to
                // this object leave the Edge constant untouched.
                this.copyFrom(value.mUnderlyingValue);
            }

            @Override
            public com.belnevo.sfxnet.System.Object assign (com.belnevo.sfxnet.System.Object obj)
            {
                super.assign(obj);
				// The cast means assigning from any other type throws ClassCastException.
				mValue = ((Edge.Underlying)obj).mValue;
				return this;
			}

			public Edge.Underlying copyFrom (Edge.Underlying obj)
			{
				return (Edge.Underlying)assign(obj);
			}

			public Edge.Underlying copy()
			{
				return (Edge.Underlying)memberwiseClone();
			}

            /**
             * Mirrors assignment: right's value is written into left itself, then a separate copy
             * is returned, so left changes but the result shares no state with it.
             */
            public static Edge.Underlying setFrom (Underlying left, Underlying right)
            {
                left.mValue = right.mValue;
                return left.copy();
			}

			public static Edge.Underlying and (Underlying left, Underlying right)
			{
                return new Edge.Underlying(left.mValue & right.mValue);
			}


			public static Edge.Underlying or (Underlying left, Underlying right)
			{
                return new Edge.Underlying(left.mValue | right.mValue);
            }

            /**
             * Computes the same bitwise AND as and for the same argument types.
             */
            public static Edge.Underlying and2 (Underlying left, Underlying right)
			{
                return new Edge.Underlying(left.mValue & right.mValue);
            }


            public static Edge.Underlying xor (Underlying left, Underlying right)
			{
                return new Edge.Underlying(left.mValue ^ right.mValue);
            }
            
            public static Edge.Underlying add (Underlying left, Underlying right)
			{
                return new Edge.Underlying(left.mValue + right.mValue);
            }

            public static Edge.Underlying subtract (Underlying left, Underlying right)
			{
                return new Edge.Underlying(left.mValue - right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean isEqual (Underlying left, Underlying right)
			{
                return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean isNotEqual (Underlying left, Underlying right)
			{
                return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean isLessOrEqual (Underlying left, Underlying right)
			{
                return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
            }
            
            public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqual (Underlying left, Underlying right)
			{
                return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
            }
            
            public static com.belnevo.sfxnet.System.Boolean isLess (Underlying left, Underlying right)
			{
                return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean isGreater (Underlying left, Underlying right)
			{
                return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
            }

            /**
             * Returns the value before the step while obj itself is incremented; for example,
             * mValue 2 yields a result of 2 and leaves obj at 3. The pre forms return the value
             * after the step.
             */
            public static Edge.Underlying postIncrement (Underlying obj)
			{
				return new Edge.Underlying(obj.mValue++);
			}
			public static Edge.Underlying preIncrement (Underlying obj)
			{
				return new Edge.Underlying(++obj.mValue);
			}
			public static Edge.Underlying postDecrement (Underlying obj)
			{
				return new Edge.Underlying(obj.mValue--);
			}
			public static Edge.Underlying preDecrement (Underlying obj)
			{
				return new Edge.Underlying(--obj.mValue);
            }
            
            public static Edge.Underlying setFromInt (Underlying left, Int32 right)
            {
                left.mValue = right.mValue;
                return left.copy();
			}

			public static Edge.Underlying and (Underlying left, Int32 right)
			{
                return new Edge.Underlying(left.mValue & right.mValue);
			}

			public static Edge.Underlying or (Underlying left, Int32 right)
			{
                return new Edge.Underlying(left.mValue | right.mValue);
            }

            public static Edge.Underlying and2 (Underlying left, Int32 right)
			{
                return new Edge.Underlying(left.mValue & right.mValue);
            }

			public static Edge.Underlying xor (Underlying left, Int32 right)
			{
                return new Edge.Underlying(left.mValue ^ right.mValue);
            }

			public static Edge.Underlying add (Underlying left, Int32 right)
			{
                return new Edge.Underlying(left.mValue + right.mValue);
            }

			public static Edge.Underlying subtract (Underlying left, Int32 right)
			{
                return new Edge.Underlying(left.mValue - right.mValue);
            }
            
            public static com.belnevo.sfxnet.System.Boolean isEqual (Underlying left, Int32 right)
			{
                return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean isNotEqual (Underlying left, Int32 right)
			{
                return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean isLessOrEqual (Underlying left, Int32 right)
			{
                return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqual (Underlying left, Int32 right)
			{
                return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
            }
            
            public static com.belnevo.sfxnet.System.Boolean isLess (Underlying left, Int32 right)
			{
                return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean isGreater (Underlying left, Int32 right)
			{
                return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
            }

            /**
             * Writes the code into the Int32 left and returns a copy of it, as setFrom does for
             * Underlying.
             */
            public static Int32 assignTo (Int32 left, Underlying right)
            {
                left.mValue = right.mValue;
                return left.copy();
			}

			/**
			 * With Int32 on the left, and and or return an Int32, while and2 and or2 below return
			 * Edge.Underlying for the same bits.
			 */
			public static Int32 and (Int32 left, Underlying right)
			{
                return new Int32(left.mValue & right.mValue);
			}

			public static Int32 or (Int32 left, Underlying right)
			{
                return new Int32(left.mValue | right.mValue);
            }

            public static Edge.Underlying and2 (Int32 left, Underlying right)
			{
                return new Edge.Underlying(left.mValue & right.mValue);
            }

			public static Edge.Underlying or2 (Int32 left, Underlying right)
			{
                return new Edge.Underlying(left.mValue | right.mValue);
            }

			public static Edge.Underlying xor (Int32 left, Underlying right)
			{
                return new Edge.Underlying(left.mValue ^ right.mValue);
            }

			public static Edge.Underlying add (Int32 left, Underlying right)
			{
                return new Edge.Underlying(left.mValue + right.mValue);
            }

			public static Edge.Underlying subtract (Int32 left, Underlying right)
			{
                return new Edge.Underlying(left.mValue - right.mValue);
            }
            
            public static com.belnevo.sfxnet.System.Boolean isEqual (Int32 left, Underlying right)
			{
                return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean isNotEqual (Int32 left, Underlying right)
			{
                return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean isLessOrEqual (Int32 left, Underlying right)
			{
                return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqual (Int32 left, Underlying right)
			{
                return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
            }
            
            public static com.belnevo.sfxnet.System.Boolean isLess (Int32 left, Underlying right)
			{
                return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean isGreater (Int32 left, Underlying right)
			{
                return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
            }

			public static Edge.Underlying fromInt(com.belnevo.sfxnet.System.Int32 value)
			{
				return new Underlying(value.mValue);
			}

            public static com.belnevo.sfxnet.System.Int32 toInt(final Edge.Underlying value)
            {
                return new com.belnevo.sfxnet.System.Int32(value.mValue);
			}

			/**
			 * Flips all 32 bits, so each of these small codes becomes negative, for example ~2 =
			 * -3, which toEdge then rejects.
			 */
			public Edge.Underlying complement()
			{
                return new Edge.Underlying(~mValue);
			}

			public static Edge.Underlying complement(Edge.Underlying obj)
			{
                return new Edge.Underlying(~obj.mValue);
            }

            public boolean isNone()
            {
                return false;
            }

            /**
             * Returns the constant's own instance, not a copy, so a change made through setFrom or
             * preIncrement on the result would alter that Edge for every user.
             */
            public static Underlying fromEdge(Edge value)
            {
                return value.mUnderlyingValue;
            }

            /**
             * ORs the bits of every member, and an empty set gives 0; for example, {Top, Left}
             * gives 2|8 = 10.
             */
            public static Underlying fromEdgeSet(EnumSet<Edge> value)
			{
                int newVal = 0;
                for (Edge enumVal : value)
                {    
                    newVal |= enumVal.mUnderlyingValue.mValue;
                }
                return new Edge.Underlying(newVal);
			}

            /**
             * Matches the whole value, so only 0, 1, 2, 4 and 8 resolve; a combined code such as 9
             * throws IllegalArgumentException.
             */
            public static Edge toEdge(Underlying value)
            {
                for(Edge enumVal : Edge.values())
                {
                    if (enumVal.mUnderlyingValue.mValue == value.mValue)
                    {
                        return enumVal;
                    }
                }
                throw new IllegalArgumentException();
            }

            public static EnumSet<Edge> toEdgeSet(Underlying value)
            {
                final Edge[] sortedEdgeValues = Edge.values();
				// Enum arrays sort by declaration order: None, Bottom, Top, Right, Left.
				Arrays.sort(sortedEdgeValues);
				final EnumSet<Edge> list = EnumSet.noneOf(Edge.class);

                int valueLeft = value.mValue;

				for (final Edge val : sortedEdgeValues)
				{
                    int newValueLeft = valueLeft;
                    // Keeps each constant whose bits are all present in what remains. None's value
                    // is 0, which always passes, so None is in every returned set, and bits
                    // matching no constant, such as 16, are dropped; for example, 9 gives {None,
                    // Bottom, Left}.
                    if ((val.mUnderlyingValue.mValue & valueLeft) == val.mUnderlyingValue.mValue)
					{
                        newValueLeft -= val.mUnderlyingValue.mValue;
						list.add(val);
                        valueLeft = newValueLeft;

					}
				}
				return list;
			}

            public Enum<?> getEdge()
            {
                return toEdge(this);
            }

            public EnumSet<?> getEdgeSet()
            {
                return toEdgeSet(this);
            }

            protected com.belnevo.sfxnet.System.Boolean equalsObject (com.belnevo.sfxnet.System.Object obj)
            {
                // A null argument is unequal, and the class test requires exactly Edge.Underlying,
                // so a subclass instance never compares equal even with the same mValue.
                if (null == obj)
                {
                    return new com.belnevo.sfxnet.System.Boolean(false);
                }

                if (!obj.getClass().equals(Edge.Underlying.class))
                {
                    return new com.belnevo.sfxnet.System.Boolean(false);
                }

                return new com.belnevo.sfxnet.System.Boolean(this.mValue == ((Edge.Underlying)obj).mValue);
            }

            protected Int32 hashCodeValue ()
            {
                // The class hash plus the value, so equal codes hash alike, consistent with
                // equalsObject.
                return new Int32(Edge.Underlying.class.hashCode() + this.mValue);
            }

            public static Assembly GetAssembly()
            {
                return new PelvoRix_WebForms();
            }

            public com.belnevo.sfxnet.System.Enum asEnum() {
                // Both views return a fresh copy rather than this object.
                return copy();
            }

            public EnumValue asEnumValue() {
                return copy();
            }
		}
	}

	// Clips the polygon against each side of the bounds in turn
	public static Point[] clipToBounds(final Point[] poly, final Bounds vpBounds)
	{
		// Each pass's result is the next pass's input. vpBounds and the edge value are copied for
		// every call, so each pass gets its own objects rather than the caller's bounds or a
		// shared Edge constant.
		Point[] temp;
		temp = clipAgainstEdge(poly, vpBounds.copy(), Edge.Top.mUnderlyingValue.copy());
		temp = clipAgainstEdge(temp, vpBounds.copy(), Edge.Bottom.mUnderlyingValue.copy());
		temp = clipAgainstEdge(temp, vpBounds.copy(), Edge.Left.mUnderlyingValue.copy());
		temp = clipAgainstEdge(temp, vpBounds.copy(), Edge.Right.mUnderlyingValue.copy());

		return temp;

	}

	private static Point[] clipAgainstEdge(final Point[] poly, final Bounds vpBounds, final Edge.Underlying edge)
	{
		// An empty polygon is returned as is. With one vertex, iA and iB are the same point, so
		// that vertex survives only when it is inside this side.
		if (Int32.lessThan(new Int32(poly.length), new Int32(1)).mValue)
		{
			return poly;
		}

		// The capacity is only a starting size: a vertex adds none, one or two points depending on
		// which of the four cases below applies.
		List result = new List(new Int32(poly.length).copy());
		// Starting from the last vertex makes the first iteration handle the closing edge from the
		// last vertex back to the first.
		Point iA = poly[Int32.subtract(new Int32(poly.length), new Int32(1)).mValue].copy();

		for (Int32 i = new Int32(0); Int32.lessThan(i, new Int32(poly.length)).mValue; Int32.increment(i))
		{
			Point iB = poly[i.mValue].copy();
			// Masking with edge keeps only this pass's side, so each code is either 0 or exactly
			// the edge bit. A point beyond some other side still counts as inside here.
			Edge.Underlying iAOutcode = Edge.Underlying.and2(computeOutcode(iA.copy(), vpBounds.copy()), edge).copy();
			Edge.Underlying iBOutcode = Edge.Underlying.and2(computeOutcode(iB.copy(), vpBounds.copy()), edge).copy();

			// Both ends lie beyond this side, so nothing is emitted and the segment is dropped.
			if (Edge.Underlying.isNotEqual(Edge.Underlying.and2(iAOutcode, iBOutcode), Edge.None.mUnderlyingValue).mValue)
			{
				iA.copyFrom(poly[i.mValue]);
				continue;
			}
			else if (Edge.Underlying.isEqual(Edge.Underlying.or(iAOutcode, iBOutcode), Edge.None.mUnderlyingValue).mValue)
			{
				// Both ends are inside, so only the start iA is emitted; the end is emitted as the
				// start of the next segment, so each vertex appears once.
				result.Add(iA.copy());
				iA.copyFrom(poly[i.mValue]);
				continue;
			}

			// Reaching here means exactly one end is outside, because with a single-bit mask two
			// outside codes would have matched the first test.
			if (Edge.Underlying.isNotEqual(iAOutcode, Edge.None.mUnderlyingValue).mValue)
			{
				// Entering the side: the outside start iA is moved onto the edge through the
				// shared output point and emitted, and the inside end iB is left for the next
				// iteration.
				ClipContext context = new ClipContext(iA, iB, vpBounds, edge);
				computeIntersection(context);

				iA.copyFrom(context.output);
				result.Add(iA.copy());
			}

			if (Edge.Underlying.isNotEqual(iBOutcode, Edge.None.mUnderlyingValue).mValue)
			{
				// Leaving the side: the inside iA is emitted, then the clipped iB on the edge. For
				// example, with the right side at x = 10, the segment (5,5) to (15,5) adds (5,5)
				// and then (10,5).
				ClipContext context = new ClipContext(iB, iA, vpBounds, edge);
				computeIntersection(context);

				iB.copyFrom(context.output);
				result.Add(iA.copy());
				result.Add(iB.copy());
			}

			// iA, or iB, may have been moved onto the edge above, so iA is reset to the unclipped
			// current vertex before the next segment starts.
			iA.copyFrom(poly[i.mValue]);
		}

		return (Point[])result.toArray();
	}

	// Moves context.output onto the clipping edge along the line through context.other
	private static void computeIntersection(final ClipContext context)
	{
		// Vertical sides. k is the negated slope and y the negated intercept of the line through
		// both points, so -(k*newX + y) is the line's y at newX.
		if (Edge.Underlying.isNotEqual(Edge.Underlying.and2(context.outcode,
      Edge.Underlying.or(Edge.Left.mUnderlyingValue, Edge.Right.mUnderlyingValue)), new Edge.Underlying(0)).mValue)
		{
			// The caller asks for this only when the two points lie on opposite sides of the
			// vertical edge, so their x values differ and the divisor is non-zero. For example,
			// with output (15,10), other (5,5) and the right side at 10: k = 5/-10 = -0.5.
			com.belnevo.sfxnet.System.Double k =
        com.belnevo.sfxnet.System.Double.divide(
          com.belnevo.sfxnet.System.Double.fromInt32(
            Int32.add(
              Int32.negate(context.other.getY()),
              context.output.getY()
            )
          ),
          com.belnevo.sfxnet.System.Double.fromInt32(
            Int32.subtract(
              context.other.getX(),
              context.output.getX()
            )
          )
        ).copy();

			// Continuing that example: y = -(15*-0.5 + 10) = -2.5, and newY is the negation of
			// Int32.fromDouble(-0.5*10 - 2.5), that is, of Int32.fromDouble(-7.5).
			com.belnevo.sfxnet.System.Double y =
         com.belnevo.sfxnet.System.Double.negate(
           com.belnevo.sfxnet.System.Double.add(
             com.belnevo.sfxnet.System.Double.multiply(
               com.belnevo.sfxnet.System.Double.fromInt32(context.output.getX()),
               k
              ),
              com.belnevo.sfxnet.System.Double.fromInt32(context.output.getY())
            )
          ).copy();

			// The Left bit selects the left bound; any other vertical code selects the right one.
			Int32 newX =  (Edge.Underlying.isNotEqual(Edge.Underlying.and2(context.outcode, Edge.Left.mUnderlyingValue), new Edge.Underlying(0)).mValue ?
          context.bounds.getLeft() : context.bounds.getRight()).copy();

			Int32 newY =  Int32.negate(
				Int32.fromDouble(
					com.belnevo.sfxnet.System.Double.add(
						com.belnevo.sfxnet.System.Double.multiply(
							k,
							com.belnevo.sfxnet.System.Double.fromInt32(newX)
						),
						y
					)
				)
			)
				.copy();


			context.output.setY(newY);
			context.output.setX(newX);
		}

		// This test runs after the vertical branch may already have rewritten output, so a code
		// holding bits from both pairs would be cut against a vertical side first and then a
		// horizontal one; clipAgainstEdge passes one bit per call.
		if (Edge.Underlying.isNotEqual(Edge.Underlying.and2(context.outcode,
      Edge.Underlying.or(Edge.Top.mUnderlyingValue, Edge.Bottom.mUnderlyingValue)), new Edge.Underlying(0)).mValue)
		{
			com.belnevo.sfxnet.System.Double k =
         com.belnevo.sfxnet.System.Double.divide(
           com.belnevo.sfxnet.System.Double.fromInt32(
             Int32.add(
               Int32.negate(context.other.getY()),
               context.output.getY()
             )
           ),
           com.belnevo.sfxnet.System.Double.fromInt32(
             Int32.subtract(
               context.other.getX(),
               context.output.getX()
             )
           )
         ).copy();

			// Here x holds the line's intercept b, and the new x solves newY = -k*x + b, giving (b
			// - newY)/k. For example, with output (15,-5), other (5,5) and top 0: k = -10/-10 = 1,
			// b = 15 - 5 = 10, so newX = 10.
			com.belnevo.sfxnet.System.Double x =
         com.belnevo.sfxnet.System.Double.add(
           com.belnevo.sfxnet.System.Double.multiply(
             com.belnevo.sfxnet.System.Double.fromInt32(context.output.getX()),
            k
          ),
          com.belnevo.sfxnet.System.Double.fromInt32(context.output.getY())
        ).copy();

			Int32 newY = (Edge.Underlying.isNotEqual(Edge.Underlying.and2(context.outcode, Edge.Top.mUnderlyingValue), new Edge.Underlying(0)).mValue ?
          context.bounds.getTop() : context.bounds.getBottom()).copy();

			// For a vertical segment k would be infinite or NaN, so equal x values keep output's x
			// unchanged.
			Int32 newX = (context.other.getX().mValue == context.output.getX().mValue) ? context.output.getX().copy() : Int32.fromDouble(
        com.belnevo.sfxnet.System.Double.divide(
          com.belnevo.sfxnet.System.Double.subtract(
            x,
            com.belnevo.sfxnet.System.Double.fromInt32(newY)
         ),
         k
       )
     )
       .copy();

			context.output.setY(newY);
			context.output.setX(newX);
		}
	}

	private static Edge.Underlying computeOutcode(final Point p, final Bounds bounds)
	{
		// Points lying on a boundary line get no bit and count as inside. Top is the smaller y, so
		// y < top sets Top; for example, with bounds 0..10, the point (-3,12) gives Left|Bottom =
		// 9.
		Edge.Underlying outcode = new Edge.Underlying();

		if (Int32.lessThan(p.getX(), bounds.getLeft()).mValue)
		{
      outcode = Edge.Underlying.or(
        outcode,
        Edge.Left.mUnderlyingValue
      );
		}

		if (Int32.greaterThan(p.getX(), bounds.getRight()).mValue)
		{
			outcode = Edge.Underlying.or(outcode, Edge.Right.mUnderlyingValue);
		}

		if (Int32.lessThan(p.getY(), bounds.getTop()).mValue)
		{
			outcode = Edge.Underlying.or(outcode, Edge.Top.mUnderlyingValue);
		}

		if (Int32.greaterThan(p.getY(), bounds.getBottom()).mValue)
		{
			outcode = Edge.Underlying.or(outcode, Edge.Bottom.mUnderlyingValue);
		}

		return outcode;
	}

    /**
     * Returns a new PelvoRix_WebForms on each call, as Edge.Underlying.GetAssembly does.
     */
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }
}
