/*
 * Maps chart gallery kinds to integer codes and wraps each code in a mutable Underlying value
 * object that carries arithmetic, bitwise and comparison helpers. Each enum constant builds one
 * Underlying in its constructor and exposes it through mUnderlyingValue. fromGallery, toGallery,
 * fromGallerySet and toGallerySet convert between constants, sets of constants and codes. The
 * static helpers read mValue from their operands and return a new Underlying, Int32 or Boolean,
 * except the assign overloads and the increment and decrement helpers, which change their first
 * operand.
 */
package com.belnevo.pelvorix.desktop.internal;

public enum Gallery  {
	None(0),
	Lines(1),
	Bar(2),
	Area(3),
	Scatter(4),
	Pie(5),
	Step(8),
	HighLowClose(9),
	/**
	 * Radar and Polar share code 11, so a lookup that walks values() in declaration order, as
	 * toGallery does, yields Radar for 11 and never Polar.
	 */
	Radar(11),
	Polar(11),
	Cube(12),
	Bubble(15),
	OpenHighLowClose(16),
	Candlestick(17),
	Gantt(20),
	/**
	 * Declaration order is not code order: Curve through CurveArea fill the gaps 6, 7, 10, 13, 14,
	 * 18 and 19 after Gantt, and values() and the sort in toGallerySet follow declaration order.
	 */
	Curve(6),
	Pareto(7),
	Surface(10),
	Doughnut(13),
	Pyramid(14),
	Contour(18),
	CurveArea(19);

	/**
	 * Holds one gallery code in the public mValue field; instances are shared by reference unless
	 * copied, so changing mValue on a shared instance is seen by every holder of that reference.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum {

		public int mValue;

		public Underlying() {
			this(0);
		}

		public Underlying(int value) {
			mValue = value;
		}

		/**
		 * The field starts at 0 and then receives the constant's code through assign and a, so the
		 * new object does not share the constant's own Underlying.
		 */
		public Underlying(Gallery value) {
			assign(value.mUnderlyingValue);
		}

		/**
		 * Plain int mirrors of the enum codes; each must match the argument given to the
		 * same-named constant above, including the 11 shared by Radar and Polar.
		 */
		public static final int None = 0;
		public static final int Lines = 1;
		public static final int Bar = 2;
		public static final int Area = 3;
		public static final int Scatter = 4;
		public static final int Pie = 5;
		public static final int Step = 8;
		public static final int HighLowClose = 9;
		public static final int Radar = 11;
		public static final int Polar = 11;
		public static final int Cube = 12;
		public static final int Bubble = 15;
		public static final int OpenHighLowClose = 16;
		public static final int Candlestick = 17;
		public static final int Gantt = 20;
		public static final int Curve = 6;
		public static final int Pareto = 7;
		public static final int Surface = 10;
		public static final int Doughnut = 13;
		public static final int Pyramid = 14;
		public static final int Contour = 18;
		public static final int CurveArea = 19;

		/**
		 * Runs the base class assignment first and then copies the code; the cast throws
		 * ClassCastException when target is not an Underlying, and returning this lets calls
		 * chain.
		 */
		@Override
		public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object target) {
			super.a(target);
			
			this.mValue = ((Underlying)target).mValue;

			return this;
		}

		public Underlying assign(Underlying target) {
			return (Underlying)a(target);
		}

		public Underlying copy() {
			return (Underlying) memberwiseClone();
		}

		/**
		 * Writes op2's code into op1 and returns a separate copy, so the caller sees op1 changed
		 * while later edits to the result do not reach op1.
		 */
		public static Underlying assign(Underlying op1, Underlying op2) {
			op1.mValue = op2.mValue;

			return op1.copy();
		}

		public static Underlying and(Underlying op1, Underlying op2) {
			return new Underlying(op1.mValue & op2.mValue);
		}

		public static Underlying or(Underlying op1, Underlying op2) {
			return new Underlying(op1.mValue | op2.mValue);
		}

		/**
		 * intersect and union give the same results as and and or.
		 */
		public static Underlying intersect(Underlying op1, Underlying op2) {
			return new Underlying(op1.mValue & op2.mValue);
		}

		public static Underlying union(Underlying op1, Underlying op2) {
			return new Underlying(op1.mValue | op2.mValue);
		}

		public static Underlying xor(Underlying op1, Underlying op2) {
			return new Underlying(op1.mValue ^ op2.mValue);
		}

		/**
		 * Plain int arithmetic, so a sum past Integer.MAX_VALUE wraps to a negative code that no
		 * constant matches.
		 */
		public static Underlying add(Underlying op1, Underlying op2) {
			return new Underlying(op1.mValue + op2.mValue);
		}

		public static Underlying subtract(Underlying op1, Underlying op2) {
			return new Underlying(op1.mValue - op2.mValue);
		}

		/**
		 * Comparisons work on the numeric codes, not declaration order: Curve (6) is less than
		 * Gantt (20) though it is declared after it.
		 */
		public static com.belnevo.sfxnet.System.Boolean isEqual(Underlying op1, Underlying op2) {
			return new com.belnevo.sfxnet.System.Boolean(op1.mValue == op2.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isNotEqual(Underlying op1, Underlying op2) {
			return new com.belnevo.sfxnet.System.Boolean(op1.mValue != op2.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isLessOrEqual(Underlying op1, Underlying op2) {
			return new com.belnevo.sfxnet.System.Boolean(op1.mValue <= op2.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqual(Underlying op1, Underlying op2) {
			return new com.belnevo.sfxnet.System.Boolean(op1.mValue >= op2.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isLess(Underlying op1, Underlying op2) {
			return new com.belnevo.sfxnet.System.Boolean(op1.mValue < op2.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isGreater(Underlying op1, Underlying op2) {
			return new com.belnevo.sfxnet.System.Boolean(op1.mValue > op2.mValue);
		}

		/**
		 * Changes op1 and returns its old value: with op1 at 4 the result holds 4 and op1 holds 5,
		 * whereas preIncrement would return 5.
		 */
		public static Underlying postIncrement(Underlying op1) {
			return new Underlying(op1.mValue++);
		}

		public static Underlying preIncrement(Underlying op1) {
			return new Underlying(++op1.mValue);
		}

		/**
		 * postDecrement returns the value before the step and preDecrement the value after it;
		 * both leave op1 one lower.
		 */
		public static Underlying postDecrement(Underlying op1) {
			return new Underlying(op1.mValue--);
		}

		public static Underlying preDecrement(Underlying op1) {
			return new Underlying(--op1.mValue);
		}

		/**
		 * These overloads take an Int32 on the right and read op2.mValue as the raw code,
		 * otherwise matching their Underlying twins.
		 */
		public static Underlying assign(Underlying op1, com.belnevo.sfxnet.System.Int32 op2) {
			op1.mValue = op2.mValue;

			return op1.copy();
		}

		public static Underlying and(Underlying op1, com.belnevo.sfxnet.System.Int32 op2) {
			return new Underlying(op1.mValue & op2.mValue);
		}

		public static Underlying or(Underlying op1, com.belnevo.sfxnet.System.Int32 op2) {
			return new Underlying(op1.mValue | op2.mValue);
		}

		public static Underlying intersect(Underlying op1, com.belnevo.sfxnet.System.Int32 op2) {
			return new Underlying(op1.mValue & op2.mValue);
		}

		public static Underlying union(Underlying op1, com.belnevo.sfxnet.System.Int32 op2) {
			return new Underlying(op1.mValue | op2.mValue);
		}

		public static Underlying xor(Underlying op1, com.belnevo.sfxnet.System.Int32 op2) {
			return new Underlying(op1.mValue ^ op2.mValue);
		}

		public static Underlying add(Underlying op1, com.belnevo.sfxnet.System.Int32 op2) {
			return new Underlying(op1.mValue + op2.mValue);
		}

		public static Underlying subtract(Underlying op1, com.belnevo.sfxnet.System.Int32 op2) {
			return new Underlying(op1.mValue - op2.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isEqual(Underlying op1, com.belnevo.sfxnet.System.Int32 op2) {
			return new com.belnevo.sfxnet.System.Boolean(op1.mValue == op2.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isNotEqual(Underlying op1, com.belnevo.sfxnet.System.Int32 op2) {
			return new com.belnevo.sfxnet.System.Boolean(op1.mValue != op2.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isLessOrEqual(Underlying op1, com.belnevo.sfxnet.System.Int32 op2) {
			return new com.belnevo.sfxnet.System.Boolean(op1.mValue <= op2.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqual(Underlying op1, com.belnevo.sfxnet.System.Int32 op2) {
			return new com.belnevo.sfxnet.System.Boolean(op1.mValue >= op2.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isLess(Underlying op1, com.belnevo.sfxnet.System.Int32 op2) {
			return new com.belnevo.sfxnet.System.Boolean(op1.mValue < op2.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isGreater(Underlying op1, com.belnevo.sfxnet.System.Int32 op2) {
			return new com.belnevo.sfxnet.System.Boolean(op1.mValue > op2.mValue);
		}

		/**
		 * With the Int32 on the left, assign, and and or return Int32, while the other arithmetic
		 * and set overloads below return Underlying and the comparisons Boolean.
		 */
		public static com.belnevo.sfxnet.System.Int32 assign(com.belnevo.sfxnet.System.Int32 op1, Underlying op2) {
			op1.mValue = op2.mValue;

			return op1.copy();
		}

		public static com.belnevo.sfxnet.System.Int32 and(com.belnevo.sfxnet.System.Int32 op1, Underlying op2) {
			return new com.belnevo.sfxnet.System.Int32(op1.mValue & op2.mValue);
		}

		public static com.belnevo.sfxnet.System.Int32 or(com.belnevo.sfxnet.System.Int32 op1, Underlying op2) {
			return new com.belnevo.sfxnet.System.Int32(op1.mValue | op2.mValue);
		}

		public static Underlying intersect(com.belnevo.sfxnet.System.Int32 op1, Underlying op2) {
			return new Underlying(op1.mValue & op2.mValue);
		}

		public static Underlying union(com.belnevo.sfxnet.System.Int32 op1, Underlying op2) {
			return new Underlying(op1.mValue | op2.mValue);
		}

		public static Underlying xor(com.belnevo.sfxnet.System.Int32 op1, Underlying op2) {
			return new Underlying(op1.mValue ^ op2.mValue);
		}

		public static Underlying add(com.belnevo.sfxnet.System.Int32 op1, Underlying op2) {
			return new Underlying(op1.mValue + op2.mValue);
		}

		public static Underlying subtract(com.belnevo.sfxnet.System.Int32 op1, Underlying op2) {
			return new Underlying(op1.mValue - op2.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isEqual(com.belnevo.sfxnet.System.Int32 op1, Underlying op2) {
			return new com.belnevo.sfxnet.System.Boolean(op1.mValue == op2.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isNotEqual(com.belnevo.sfxnet.System.Int32 op1, Underlying op2) {
			return new com.belnevo.sfxnet.System.Boolean(op1.mValue != op2.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isLessOrEqual(com.belnevo.sfxnet.System.Int32 op1, Underlying op2) {
			return new com.belnevo.sfxnet.System.Boolean(op1.mValue <= op2.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqual(com.belnevo.sfxnet.System.Int32 op1, Underlying op2) {
			return new com.belnevo.sfxnet.System.Boolean(op1.mValue >= op2.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isLess(com.belnevo.sfxnet.System.Int32 op1, Underlying op2) {
			return new com.belnevo.sfxnet.System.Boolean(op1.mValue < op2.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isGreater(com.belnevo.sfxnet.System.Int32 op1, Underlying op2) {
			return new com.belnevo.sfxnet.System.Boolean(op1.mValue > op2.mValue);
		}

		public static Underlying fromInt(com.belnevo.sfxnet.System.Int32 value) {
			return new Underlying(value.mValue);
		}

		public static com.belnevo.sfxnet.System.Int32 toInt32(Underlying value) {
			return new com.belnevo.sfxnet.System.Int32(value.mValue);
		}

		/**
		 * Bitwise NOT of the code, e.g. 5 becomes -6; invert works on this and complement on its
		 * argument, and neither changes its source.
		 */
		public Underlying invert() {
			return new Underlying(~mValue);
		}

		public static Underlying complement(Underlying op) {
			return new Underlying(~op.mValue);
		}

		/**
		 * Always reports false.
		 */
		public boolean e() {
			return false;
		}

		/**
		 * Returns a copy of the constant's code, so mutating the result leaves the constant
		 * alone.
		 */
		public static Underlying fromGallery(Gallery gallery) {
			return gallery.mUnderlyingValue.copy();
		}

		/**
		 * ORs the codes of all members: an empty set gives 0 (None), and {Lines, Bar} gives 1 | 2
		 * = 3, which is Area's code.
		 */
		public static Underlying fromGallerySet(java.util.EnumSet<Gallery> gallerySet) {
			int value = 0;
			for (Gallery gallery : gallerySet)
				value |= gallery.mUnderlyingValue.mValue;
			return new Underlying(value);
		}

		/**
		 * Linear scan in declaration order returning the first constant whose code matches; a code
		 * with no constant, such as 21 or any negative value, throws IllegalArgumentException.
		 */
		public static Gallery toGallery(Underlying value) {
			for (Gallery gallery : Gallery.values())
				if (gallery.mUnderlyingValue.mValue == value.mValue)
					return gallery;
			throw new IllegalArgumentException();
		}

		/**
		 * Greedily takes each constant whose code bits are all still in rest and subtracts that
		 * code; for 5 this adds None (0 & 5 is 0), then Lines leaving 4, then Scatter leaving 0,
		 * giving {None, Lines, Scatter}.
		 */
		public static java.util.EnumSet<Gallery> toGallerySet(Underlying value) {
			Gallery[] allGallerys = Gallery.values();
			// Enum constants sort by ordinal, which is already the order values() returns, so the
			// walk below follows declaration order.
			java.util.Arrays.sort(allGallerys);
			java.util.EnumSet result = java.util.EnumSet.noneOf(Gallery.class);

			int rest = value.mValue;
			for (Gallery gallery : allGallerys) {
				if ((gallery.mUnderlyingValue.mValue & rest) == gallery.mUnderlyingValue.mValue) {
					rest -= gallery.mUnderlyingValue.mValue;
					result.add(gallery);
				}
			}

			return result;
		}

		/**
		 * Delegates to toGallery, so it throws IllegalArgumentException for a code with no
		 * constant.
		 */
		public Enum<?> f() {
			return toGallery(this);
		}

		public java.util.EnumSet<?> g() {
			return toGallerySet(this);
		}

		/**
		 * Requires the exact class Underlying, so null or a subclass instance compares unequal
		 * even with the same code.
		 */
		protected com.belnevo.sfxnet.System.Boolean valueEquals(com.belnevo.sfxnet.System.Object other) {
			if (other == null)
				return new com.belnevo.sfxnet.System.Boolean(false);
			else if (!other.getClass().equals(Underlying.class))
				return new com.belnevo.sfxnet.System.Boolean(false);
			else
				return new com.belnevo.sfxnet.System.Boolean(this.mValue == ((Underlying)other).mValue);
		}

		/**
		 * Class hash plus the code, so equal codes always give equal hashes, consistent with
		 * valueEquals.
		 */
		protected com.belnevo.sfxnet.System.Int32 h() {
			return new com.belnevo.sfxnet.System.Int32(Underlying.class.hashCode() + this.mValue);
		}


		/**
		 * Builds a new assembly object on every call.
		 */
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {return new com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms();}


		/**
		 * Both return a fresh copy rather than this, so a caller cannot change this instance's
		 * code through the result.
		 */
		public com.belnevo.sfxnet.System.Enum asEnum() {
			return copy();
		}

		public com.belnevo.sfxnet.internal.gk typedCopy() {
			return copy();
		}

		/**
		 * areEqual and equal, notEqual and notEquals, toValue and toInt32, and fromInt32 and
		 * fromInt give the same results; box and fromValue copy the code into a new object.
		 */
		public static com.belnevo.sfxnet.System.Boolean areEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue); }
		public static Underlying box(Underlying a) { return new Underlying(a.mValue); }
		public static com.belnevo.sfxnet.System.Boolean equal(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue); }
		public static Underlying fromInt32(com.belnevo.sfxnet.System.Int32 a) { return new Underlying(a.mValue); }
		public static Underlying fromValue(Underlying a) { return new Underlying(a.mValue); }
		public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue >= b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean lessThan(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue < b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean notEquals(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
		public static com.belnevo.sfxnet.System.Int32 toValue(Underlying a) { return new com.belnevo.sfxnet.System.Int32(a.mValue); }
		/**
		 * Unlike the static assign, set changes this and returns this itself, not a copy.
		 */
		public Underlying set(Underlying a) { mValue = a.mValue; return this; }
	}

	/**
	 * Each constant creates its own Underlying here; the final field fixes the reference but not
	 * the mValue inside it.
	 */
	Gallery(int value) {
		mUnderlyingValue = new Underlying(value);
	}

	public final Underlying mUnderlyingValue;

}
