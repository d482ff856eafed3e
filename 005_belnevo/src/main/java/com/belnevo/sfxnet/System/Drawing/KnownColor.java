/*
 * Maps each named colour to a fixed integer from 1 to 174 and to a java.awt.Color, and maps a
 * colour or a name back to a member. Each member carries an Underlying holder of its integer. That
 * integer minus one indexes the COLORS table, and because the integers run consecutively in
 * declaration order, the ordinal is the same index. toAwtColor goes from holder to colour; find
 * scans the members for a matching colour and serves isKnown, getName and fromAwtColor;
 * awtColorFromName scans by name. Underlying implements the System.Enum operations for boxing,
 * cloning, equality and member lookup.
 */
package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The named colours: the desktop's system colours and the web colours, numbered as .NET numbers them.
 */
public enum KnownColor
{
	/**
	 * Each value is the ordinal plus one. Inserting or reordering a member shifts both numbers out
	 * of step with COLORS, which is indexed by the value in toAwtColor and by the ordinal in find
	 * and awtColorFromName.
	 */
	ActiveBorder(1),
	ActiveCaption(2),
	ActiveCaptionText(3),
	AppWorkspace(4),
	Control(5),
	ControlDark(6),
	ControlDarkDark(7),
	ControlLight(8),
	ControlLightLight(9),
	ControlText(10),
	Desktop(11),
	GrayText(12),
	Highlight(13),
	HighlightText(14),
	HotTrack(15),
	InactiveBorder(16),
	InactiveCaption(17),
	InactiveCaptionText(18),
	Info(19),
	InfoText(20),
	Menu(21),
	MenuText(22),
	ScrollBar(23),
	Window(24),
	WindowFrame(25),
	WindowText(26),
	Transparent(27),
	AliceBlue(28),
	AntiqueWhite(29),
	Aqua(30),
	Aquamarine(31),
	Azure(32),
	Beige(33),
	Bisque(34),
	Black(35),
	BlanchedAlmond(36),
	Blue(37),
	BlueViolet(38),
	Brown(39),
	BurlyWood(40),
	CadetBlue(41),
	Chartreuse(42),
	Chocolate(43),
	Coral(44),
	CornflowerBlue(45),
	Cornsilk(46),
	Crimson(47),
	Cyan(48),
	DarkBlue(49),
	DarkCyan(50),
	DarkGoldenrod(51),
	DarkGray(52),
	DarkGreen(53),
	DarkKhaki(54),
	DarkMagenta(55),
	DarkOliveGreen(56),
	DarkOrange(57),
	DarkOrchid(58),
	DarkRed(59),
	DarkSalmon(60),
	DarkSeaGreen(61),
	DarkSlateBlue(62),
	DarkSlateGray(63),
	DarkTurquoise(64),
	DarkViolet(65),
	DeepPink(66),
	DeepSkyBlue(67),
	DimGray(68),
	DodgerBlue(69),
	Firebrick(70),
	FloralWhite(71),
	ForestGreen(72),
	Fuchsia(73),
	Gainsboro(74),
	GhostWhite(75),
	Gold(76),
	Goldenrod(77),
	Gray(78),
	Green(79),
	GreenYellow(80),
	Honeydew(81),
	HotPink(82),
	IndianRed(83),
	Indigo(84),
	Ivory(85),
	Khaki(86),
	Lavender(87),
	LavenderBlush(88),
	LawnGreen(89),
	LemonChiffon(90),
	LightBlue(91),
	LightCoral(92),
	LightCyan(93),
	LightGoldenrodYellow(94),
	LightGray(95),
	LightGreen(96),
	LightPink(97),
	LightSalmon(98),
	LightSeaGreen(99),
	LightSkyBlue(100),
	LightSlateGray(101),
	LightSteelBlue(102),
	LightYellow(103),
	Lime(104),
	LimeGreen(105),
	Linen(106),
	Magenta(107),
	Maroon(108),
	MediumAquamarine(109),
	MediumBlue(110),
	MediumOrchid(111),
	MediumPurple(112),
	MediumSeaGreen(113),
	MediumSlateBlue(114),
	MediumSpringGreen(115),
	MediumTurquoise(116),
	MediumVioletRed(117),
	MidnightBlue(118),
	MintCream(119),
	MistyRose(120),
	Moccasin(121),
	NavajoWhite(122),
	Navy(123),
	OldLace(124),
	Olive(125),
	OliveDrab(126),
	Orange(127),
	OrangeRed(128),
	Orchid(129),
	PaleGoldenrod(130),
	PaleGreen(131),
	PaleTurquoise(132),
	PaleVioletRed(133),
	PapayaWhip(134),
	PeachPuff(135),
	Peru(136),
	Pink(137),
	Plum(138),
	PowderBlue(139),
	Purple(140),
	Red(141),
	RosyBrown(142),
	RoyalBlue(143),
	SaddleBrown(144),
	Salmon(145),
	SandyBrown(146),
	SeaGreen(147),
	SeaShell(148),
	Sienna(149),
	Silver(150),
	SkyBlue(151),
	SlateBlue(152),
	SlateGray(153),
	Snow(154),
	SpringGreen(155),
	SteelBlue(156),
	Tan(157),
	Teal(158),
	Thistle(159),
	Tomato(160),
	Turquoise(161),
	Violet(162),
	Wheat(163),
	White(164),
	WhiteSmoke(165),
	Yellow(166),
	YellowGreen(167),
	ButtonFace(168),
	ButtonHighlight(169),
	ButtonShadow(170),
	GradientActiveCaption(171),
	GradientInactiveCaption(172),
	MenuBar(173),
	MenuHighlight(174);

	private KnownColor(int value)
	{
		// Each member gets its own holder, built once when the enum class loads; every value-based
		// lookup below reads that holder's mValue.
		mUnderlyingValue = new Underlying(value);
	}

	/**
	 * The reference is final, but mValue inside it stays writable.
	 */
	public final Underlying mUnderlyingValue;

	/**
	 * Returns the member's own holder, not a copy, so a write to the returned mValue changes what
	 * toAwtColor, getJavaEnum and the searches see for that member.
	 */
	public static Underlying getUnderlyingValue(KnownColor value) { return value.mUnderlyingValue; }

	/**
	 * Resolves through getJavaEnum, so a value no member has, such as the 0 that fromAwtColor
	 * returns for an unmatched colour, throws IllegalArgumentException instead of returning null.
	 */
	public static KnownColor getEnumValue(Underlying value) { return (KnownColor) value.getJavaEnum(); }

	/**
	 * The colour of each member, indexed by value - 1: the first 26 and the last 7 are the
	 * desktop's system colours, the rest the named web colours (Transparent is white at alpha 0).
	 */
	private static final java.awt.Color[] COLORS = {
		java.awt.SystemColor.activeCaptionBorder,
		java.awt.SystemColor.activeCaption,
		java.awt.SystemColor.activeCaptionText,
		java.awt.SystemColor.desktop,
		java.awt.SystemColor.control,
		java.awt.SystemColor.controlShadow,
		java.awt.SystemColor.controlDkShadow,
		java.awt.SystemColor.controlHighlight,
		java.awt.SystemColor.controlLtHighlight,
		java.awt.SystemColor.controlText,
		java.awt.SystemColor.desktop,
		java.awt.SystemColor.textInactiveText,
		java.awt.SystemColor.textHighlight,
		java.awt.SystemColor.textHighlightText,
		java.awt.SystemColor.textHighlight,
		java.awt.SystemColor.inactiveCaptionBorder,
		java.awt.SystemColor.inactiveCaption,
		java.awt.SystemColor.inactiveCaptionText,
		java.awt.SystemColor.info,
		java.awt.SystemColor.infoText,
		java.awt.SystemColor.menu,
		java.awt.SystemColor.menuText,
		java.awt.SystemColor.scrollbar,
		java.awt.SystemColor.window,
		java.awt.SystemColor.windowBorder,
		java.awt.SystemColor.windowText,
		new java.awt.Color(0x00FFFFFF, true),
		new java.awt.Color(0xFFF0F8FF, true),
		new java.awt.Color(0xFFFAEBD7, true),
		new java.awt.Color(0xFF00FFFF, true),
		new java.awt.Color(0xFF7FFFD4, true),
		new java.awt.Color(0xFFF0FFFF, true),
		new java.awt.Color(0xFFF5F5DC, true),
		new java.awt.Color(0xFFFFE4C4, true),
		new java.awt.Color(0xFF000000, true),
		new java.awt.Color(0xFFFFEBCD, true),
		new java.awt.Color(0xFF0000FF, true),
		new java.awt.Color(0xFF8A2BE2, true),
		new java.awt.Color(0xFFA52A2A, true),
		new java.awt.Color(0xFFDEB887, true),
		new java.awt.Color(0xFF5F9EA0, true),
		new java.awt.Color(0xFF7FFF00, true),
		new java.awt.Color(0xFFD2691E, true),
		new java.awt.Color(0xFFFF7F50, true),
		new java.awt.Color(0xFF6495ED, true),
		new java.awt.Color(0xFFFFF8DC, true),
		new java.awt.Color(0xFFDC143C, true),
		new java.awt.Color(0xFF00FFFF, true),
		new java.awt.Color(0xFF00008B, true),
		new java.awt.Color(0xFF008B8B, true),
		new java.awt.Color(0xFFB8860B, true),
		new java.awt.Color(0xFFA9A9A9, true),
		new java.awt.Color(0xFF006400, true),
		new java.awt.Color(0xFFBDB76B, true),
		new java.awt.Color(0xFF8B008B, true),
		new java.awt.Color(0xFF556B2F, true),
		new java.awt.Color(0xFFFF8C00, true),
		new java.awt.Color(0xFF9932CC, true),
		new java.awt.Color(0xFF8B0000, true),
		new java.awt.Color(0xFFE9967A, true),
		new java.awt.Color(0xFF8FBC8B, true),
		new java.awt.Color(0xFF483D8B, true),
		new java.awt.Color(0xFF2F4F4F, true),
		new java.awt.Color(0xFF00CED1, true),
		new java.awt.Color(0xFF9400D3, true),
		new java.awt.Color(0xFFFF1493, true),
		new java.awt.Color(0xFF00BFFF, true),
		new java.awt.Color(0xFF696969, true),
		new java.awt.Color(0xFF1E90FF, true),
		new java.awt.Color(0xFFB22222, true),
		new java.awt.Color(0xFFFFFAF0, true),
		new java.awt.Color(0xFF228B22, true),
		new java.awt.Color(0xFFFF00FF, true),
		new java.awt.Color(0xFFDCDCDC, true),
		new java.awt.Color(0xFFF8F8FF, true),
		new java.awt.Color(0xFFFFD700, true),
		new java.awt.Color(0xFFDAA520, true),
		new java.awt.Color(0xFF808080, true),
		new java.awt.Color(0xFF008000, true),
		new java.awt.Color(0xFFADFF2F, true),
		new java.awt.Color(0xFFF0FFF0, true),
		new java.awt.Color(0xFFFF69B4, true),
		new java.awt.Color(0xFFCD5C5C, true),
		new java.awt.Color(0xFF4B0082, true),
		new java.awt.Color(0xFFFFFFF0, true),
		new java.awt.Color(0xFFF0E68C, true),
		new java.awt.Color(0xFFE6E6FA, true),
		new java.awt.Color(0xFFFFF0F5, true),
		new java.awt.Color(0xFF7CFC00, true),
		new java.awt.Color(0xFFFFFACD, true),
		new java.awt.Color(0xFFADD8E6, true),
		new java.awt.Color(0xFFF08080, true),
		new java.awt.Color(0xFFE0FFFF, true),
		new java.awt.Color(0xFFFAFAD2, true),
		new java.awt.Color(0xFFD3D3D3, true),
		new java.awt.Color(0xFF90EE90, true),
		new java.awt.Color(0xFFFFB6C1, true),
		new java.awt.Color(0xFFFFA07A, true),
		new java.awt.Color(0xFF20B2AA, true),
		new java.awt.Color(0xFF87CEFA, true),
		new java.awt.Color(0xFF778899, true),
		new java.awt.Color(0xFFB0C4DE, true),
		new java.awt.Color(0xFFFFFFE0, true),
		new java.awt.Color(0xFF00FF00, true),
		new java.awt.Color(0xFF32CD32, true),
		new java.awt.Color(0xFFFAF0E6, true),
		new java.awt.Color(0xFFFF00FF, true),
		new java.awt.Color(0xFF800000, true),
		new java.awt.Color(0xFF66CDAA, true),
		new java.awt.Color(0xFF0000CD, true),
		new java.awt.Color(0xFFBA55D3, true),
		new java.awt.Color(0xFF9370DB, true),
		new java.awt.Color(0xFF3CB371, true),
		new java.awt.Color(0xFF7B68EE, true),
		new java.awt.Color(0xFF00FA9A, true),
		new java.awt.Color(0xFF48D1CC, true),
		new java.awt.Color(0xFFC71585, true),
		new java.awt.Color(0xFF191970, true),
		new java.awt.Color(0xFFF5FFFA, true),
		new java.awt.Color(0xFFFFE4E1, true),
		new java.awt.Color(0xFFFFE4B5, true),
		new java.awt.Color(0xFFFFDEAD, true),
		new java.awt.Color(0xFF000080, true),
		new java.awt.Color(0xFFFDF5E6, true),
		new java.awt.Color(0xFF808000, true),
		new java.awt.Color(0xFF6B8E23, true),
		new java.awt.Color(0xFFFFA500, true),
		new java.awt.Color(0xFFFF4500, true),
		new java.awt.Color(0xFFDA70D6, true),
		new java.awt.Color(0xFFEEE8AA, true),
		new java.awt.Color(0xFF98FB98, true),
		new java.awt.Color(0xFFAFEEEE, true),
		new java.awt.Color(0xFFDB7093, true),
		new java.awt.Color(0xFFFFEFD5, true),
		new java.awt.Color(0xFFFFDAB9, true),
		new java.awt.Color(0xFFCD853F, true),
		new java.awt.Color(0xFFFFC0CB, true),
		new java.awt.Color(0xFFDDA0DD, true),
		new java.awt.Color(0xFFB0E0E6, true),
		new java.awt.Color(0xFF800080, true),
		new java.awt.Color(0xFFFF0000, true),
		new java.awt.Color(0xFFBC8F8F, true),
		new java.awt.Color(0xFF4169E1, true),
		new java.awt.Color(0xFF8B4513, true),
		new java.awt.Color(0xFFFA8072, true),
		new java.awt.Color(0xFFF4A460, true),
		new java.awt.Color(0xFF2E8B57, true),
		new java.awt.Color(0xFFFFF5EE, true),
		new java.awt.Color(0xFFA0522D, true),
		new java.awt.Color(0xFFC0C0C0, true),
		new java.awt.Color(0xFF87CEEB, true),
		new java.awt.Color(0xFF6A5ACD, true),
		new java.awt.Color(0xFF708090, true),
		new java.awt.Color(0xFFFFFAFA, true),
		new java.awt.Color(0xFF00FF7F, true),
		new java.awt.Color(0xFF4682B4, true),
		new java.awt.Color(0xFFD2B48C, true),
		new java.awt.Color(0xFF008080, true),
		new java.awt.Color(0xFFD8BFD8, true),
		new java.awt.Color(0xFFFF6347, true),
		new java.awt.Color(0xFF40E0D0, true),
		new java.awt.Color(0xFFEE82EE, true),
		new java.awt.Color(0xFFF5DEB3, true),
		new java.awt.Color(0xFFFFFFFF, true),
		new java.awt.Color(0xFFF5F5F5, true),
		new java.awt.Color(0xFFFFFF00, true),
		new java.awt.Color(0xFF9ACD32, true),
		java.awt.SystemColor.control,
		java.awt.SystemColor.controlLtHighlight,
		java.awt.SystemColor.controlShadow,
		java.awt.SystemColor.activeCaption,
		java.awt.SystemColor.inactiveCaption,
		java.awt.SystemColor.menu,
		java.awt.SystemColor.textHighlight
	};

	public static java.awt.Color toAwtColor(Underlying kc)
	{
		// Example: Red holds 141, which reads COLORS[140]. A value of 0 or anything above 174 lies
		// outside the table and throws ArrayIndexOutOfBoundsException; this includes the 0 that
		// fromAwtColor returns for no match.
		return COLORS[kc.mValue - 1];
	}

	/**
	 * The first member whose colour has these ARGB values, system colours included; null if none.
	 */
	private static KnownColor find(java.awt.Color c)
	{
		// Declaration order decides ties. 0xFF00FFFF is both Aqua (30) and Cyan (48), so Aqua is
		// returned, and Fuchsia likewise wins over Magenta. Members 168 to 174 are never returned,
		// because each reuses a SystemColor listed earlier, such as ButtonFace reusing Control's.
		for (KnownColor k : values())
		{
			// getRGB packs alpha with red, green and blue, so alpha must match too: opaque white
			// does not match Transparent's 0x00FFFFFF. A null argument throws NullPointerException
			// here on the first member.
			if (COLORS[k.ordinal()].getRGB() == c.getRGB())
			{
				// System colours only match a SystemColor, so a plain grey is named Gray rather than
				// a button colour.
				if (COLORS[k.ordinal()] instanceof java.awt.SystemColor && !(c instanceof java.awt.SystemColor))
				{
					continue;
				}
				// Reached for a web entry with any argument, but for a system entry only with a
				// SystemColor argument. A SystemColor whose value matches no system entry can
				// therefore still come back as a web colour such as White.
				return k;
			}
		}
		return null;
	}

	/**
	 * Follows find's rules, as getName and fromAwtColor do: an unmatched colour gives the
	 * not-found result, and a null colour throws NullPointerException.
	 */
	public static boolean isKnown(java.awt.Color c) { return find(c) != null; }

	/**
	 * The member's name, or null when no member has this colour.
	 */
	public static String getName(java.awt.Color c)
	{
		KnownColor k = find(c);
		// name() is the Java constant's spelling, e.g. an opaque 0xFFDC143C gives "Crimson".
		return k == null ? null : k.name();
	}

	/**
	 * The member with this colour, or the value 0 when there is none.
	 */
	public static Underlying fromAwtColor(java.awt.Color c)
	{
		KnownColor k = find(c);
		// A found member yields its own shared holder. The 0 for no match is a fresh holder that
		// matches no member, so getJavaEnum rejects it and toAwtColor cannot index with it.
		return k == null ? new Underlying(0) : k.mUnderlyingValue;
	}

	/**
	 * The colour of the member with this name, case ignored; an unknown name gives transparent black
	 * (.NET gives a colour with that name and ARGB 0).
	 */
	public static java.awt.Color awtColorFromName(String name)
	{
		for (KnownColor k : values())
		{
			// equalsIgnoreCase returns false for null, so a null name also falls through to the
			// default. Member names are distinct even ignoring case, so at most one can match.
			if (k.name().equalsIgnoreCase(name))
			{
				return COLORS[k.ordinal()];
			}
		}
		// ARGB 0 equals no entry, not even Transparent's 0x00FFFFFF, so getName on this result
		// returns null and fromAwtColor returns 0.
		return new java.awt.Color(0, 0, 0, 0);
	}

	/**
	 * The numeric value of a KnownColor member, as the drawing code stores and compares it.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		private static final long serialVersionUID = 1L;

		/**
		 * Public and writable. A write through a member's own holder changes that member's number
		 * for every lookup in this file.
		 */
		public int mValue;

		/**
		 * 0 is a value no member has, so a default holder fails getJavaEnum and toAwtColor.
		 */
		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(KnownColor value)
		{
			// Copies the member's number into this new holder rather than sharing the member's
			// holder.
			mValue = value.mUnderlyingValue.mValue;
		}

		@Override
		public com.belnevo.sfxnet.System.Object finishCloneFrom(com.belnevo.sfxnet.System.Object obj)
		{
			// The base state is copied first, then the number, so the clone compares equal to its
			// source under equalsBoxed.
			super.finishCloneFrom(obj);
			mValue = ((Underlying) obj).mValue;
			return this;
		}

		@Override
		public Underlying getRawValue() { return (Underlying) cloneSafely(); }

		public Underlying copy() { return getRawValue(); }

		/**
		 * The first member with this value; a value no member has throws IllegalArgumentException.
		 */
		@Override
		public java.lang.Enum<?> getJavaEnum()
		{
			// Values are distinct, so the first match is the only one; each call scans linearly
			// over all 174 members.
			for (KnownColor e : KnownColor.values())
			{
				if (e.mUnderlyingValue.mValue == mValue)
				{
					return e;
				}
			}
			// Thrown without a message; getEnumValue passes it on to its caller.
			throw new IllegalArgumentException();
		}

		/**
		 * The one member with this value.
		 */
		@Override
		public EnumSet<?> getEnumSet()
		{
			// Unlike getJavaEnum, an unknown value gives an empty set rather than an exception,
			// and a known one gives a set of exactly one member.
			EnumSet<KnownColor> set = EnumSet.noneOf(KnownColor.class);
			for (KnownColor e : KnownColor.values())
			{
				int v = e.mUnderlyingValue.mValue;
				if (v == mValue)
				{
					set.add(e);
				}
			}
			return set;
		}

		@Override
		public boolean isFlags() { return false; }

		@Override
		public com.belnevo.sfxnet.System.Boolean equalsBoxed(com.belnevo.sfxnet.System.Object obj)
		{
			// An Int32 holding the same number is not equal, because only Underlying objects pass
			// the instanceof test; null gives false.
			return new com.belnevo.sfxnet.System.Boolean(obj instanceof Underlying && ((Underlying) obj).mValue == mValue);
		}

		@Override
		public Int32 getHashCodeValue() { return new Int32(mValue); }

		/**
		 * None of these factories checks the range: any int is accepted, and the check comes only
		 * when getJavaEnum or toAwtColor runs.
		 */
		public static Underlying fromInt(int value) { return new Underlying(value); }
		public static Underlying fromInt(Int32 value) { return new Underlying(value.mValue); }
		public static Underlying fromValue(KnownColor value) { return new Underlying(value); }
		public static int toInt(Underlying value) { return value.mValue; }
		/**
		 * box(Underlying) goes through copy, while box(int) builds a new holder around the raw
		 * number.
		 */
		public static com.belnevo.sfxnet.System.Object box(Underlying value) { return value.copy(); }
		public static com.belnevo.sfxnet.System.Object box(int value) { return new Underlying(value); }
		/**
		 * A boxed holder, Int32 or Java number back to a holder of its value.
		 */
		public static Underlying unbox(java.lang.Object value)
		{
			// Checks run from most to least specific: a holder is copied, and an Int32 is read
			// through its mValue.
			if (value instanceof Underlying) { return ((Underlying) value).copy(); }
			if (value instanceof Int32) { return new Underlying(((Int32) value).mValue); }
			// Any other value is cast to Number. A Long 5L gives 5 and a Double 3.9 truncates to
			// 3. A String throws ClassCastException, and null passes the cast but throws
			// NullPointerException at intValue.
			return new Underlying(((Number) value).intValue());
		}
		/**
		 * Compares only mValue, and a null operand throws NullPointerException. equalTo and
		 * isEqual delegate here, and isNotEqual and opInequality delegate to notEqual.
		 */
		public static com.belnevo.sfxnet.System.Boolean equal(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean equalTo(Underlying a, Underlying b) { return equal(a, b); }
		public static com.belnevo.sfxnet.System.Boolean isEqual(Underlying a, Underlying b) { return equal(a, b); }
		public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean isNotEqual(Underlying a, Underlying b) { return notEqual(a, b); }
		public static com.belnevo.sfxnet.System.Boolean opInequality(Underlying a, Underlying b) { return notEqual(a, b); }

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			// Builds a new assembly object on every call.
			return new com.belnevo.sfxnet.Assemblies.System_Drawing();
		}
	}
}
