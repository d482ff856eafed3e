/*
 * Gives each predefined chart command a number. None is 0, and the rest lie between
 * FirstPredefined and LastPredefined, with Apply set apart at 29696. Underlying wraps the int so
 * the chart core can compare ids, offset them with add and turn them back into a constant with
 * toEnum. The ids are plain numbers, not bit flags.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of CommandId, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.desktop.CommandId.
 */
public enum CommandId
{
	/**
	 * None is 0, well below the predefined range, and it is the only constant toEnumSet can match
	 * for a value of 0.
	 */
	None(0),
	/**
	 * FirstPredefined and LastPredefined bound the range 29440 to 30207, which is 768 ids. The
	 * named commands fill 29440 to 29564, and Apply sits at 29696, all inside that range.
	 */
	FirstPredefined(29440),
	LastPredefined(30207),
	/**
	 * ImportFile shares 29440 with FirstPredefined. Their wrappers compare equal, so either can be
	 * passed where that id is wanted.
	 */
	ImportFile(29440),
	/**
	 * Each id from here to CompactYear is one above the previous, with no gaps, so a command's
	 * offset from ImportFile is its place in this run; for example, Zoom (29448) is offset 8.
	 */
	ExportFile(29441),
	Print(29442),
	PrintDialog(29443),
	PageSetup(29444),
	Show3D(29445),
	Rotate(29446),
	Cluster(29447),
	Zoom(29448),
	Options(29449),
	EditTitle(29450),
	HelpSearch(29451),
	About(29452),
	DataGrid(29453),
	ToolBar(29454),
	MenuBar(29455),
	LegendBox(29456),
	ExportClipboard(29457),
	Tools(29458),
	ColorCombo(29459),
	Separator(29460),
	ExportBitmap(29461),
	ExportMetafile(29462),
	ExportData(29463),
	HelpContents(29464),
	Font(29465),
	PointLabels(29466),
	Gallery(29467),
	Color(29468),
	TextColor(29469),
	File(29470),
	VIEW(29471),
	Help(29472),
	CONTEXT_MENU_SERIES(29473),
	CONTEXT_MENU_BACK(29474),
	ContextMenuAxis(29475),
	ContextMenuTitle(29476),
	ContextMenuBar(29477),
	ToolBars(29478),
	ContextMenuCustomGridLine(29479),
	ContextMenuAxisSection(29480),
	/**
	 * Line through Gantt (29481 to 29500) are twenty consecutive ids, so add can step from Line by
	 * an offset: adding a wrapper of 1 to Line gives 29482, Bar.
	 */
	Line(29481),
	Bar(29482),
	Area(29483),
	Scatter(29484),
	Pie(29485),
	Curve(29486),
	Pareto(29487),
	Step(29488),
	HighLowClose(29489),
	Surface(29490),
	Radar(29491),
	Cube(29492),
	Doughnut(29493),
	Pyramid(29494),
	Bubble(29495),
	OpenHighLowClose(29496),
	Candlestick(29497),
	Contour(29498),
	CurveArea(29499),
	Gantt(29500),
	StackedNo(29501),
	Stacked(29502),
	Stacked100(29503),
	AxesNone(29504),
	Axes3dframe(29505),
	AxesMath(29506),
	AxesFlatFrame(29507),
	FillModeSolid(29508),
	FillModeMonochrome(29509),
	FillModePattern(29510),
	FillModeGradient(29511),
	ColorSelector(29512),
	PersonalizedOptions(29513),
	LoadPersonalized(29514),
	SavePersonalized(29515),
	RestoreDefaults(29516),
	Antialiasing(29517),
	PaletteSelector(29518),
	RotateY(29519),
	RotateX(29520),
	View3D(29521),
	AxesSettings(29522),
	AxisGrid(29523),
	AxisInterlaced(29524),
	AxisVisible(29525),
	AxisShowLabels(29526),
	AxisVertical(29527),
	Axis2Levels(29528),
	AxisXGrid(29529),
	AxisXinterlaced(29530),
	AxisXvisible(29531),
	AxisXshowLabels(29532),
	AxisXvertical(29533),
	AxisX2levels(29534),
	AxesOptionsDialog(29535),
	RestrictedGallery(29536),
	AxesYAxisTitle(29537),
	AxesXAxisTitle(29538),
	ContextMenuTool(29539),
	ToolLeft(29540),
	ToolTop(29541),
	ToolRight(29542),
	ToolBottom(29543),
	PrintPreview(29544),
	ShowText(29545),
	BringSeriesToFront(29546),
	SendSeriesToBack(29547),
	StackedSelector(29548),
	ScrollForward(29549),
	ScrollBack(29550),
	ScrollForwardPage(29551),
	ScrollBackPage(29552),
	ZoomMenu(29553),
	Zoom100(29554),
	Zoom150(29555),
	Zoom200(29556),
	Zoom400(29557),
	Compact(29558),
	CompactNone(29559),
	CompactDay(29560),
	CompactWeek(29561),
	CompactMonth(29562),
	CompactQuarter(29563),
	CompactYear(29564),
	/**
	 * Apply is 29696, which is 132 above CompactYear (29564), so the ids between them have no
	 * constant and toEnum throws for them.
	 */
	Apply(29696);

	public final Underlying mUnderlyingValue;

	/**
	 * Each constant gets its own wrapper when the enum loads, so FirstPredefined and ImportFile
	 * hold separate wrappers with the same 29440.
	 */
	CommandId(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	/**
	 * The int copies of the constants are compile-time constants, so they can serve as case
	 * labels, which the enum's wrapped values cannot.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int None = 0;
		public static final int FirstPredefined = 29440;
		public static final int LastPredefined = 30207;
		public static final int ImportFile = 29440;
		public static final int ExportFile = 29441;
		public static final int Print = 29442;
		public static final int PrintDialog = 29443;
		public static final int PageSetup = 29444;
		public static final int Show3D = 29445;
		public static final int Rotate = 29446;
		public static final int Cluster = 29447;
		public static final int Zoom = 29448;
		public static final int Options = 29449;
		public static final int EditTitle = 29450;
		public static final int HelpSearch = 29451;
		public static final int About = 29452;
		public static final int DataGrid = 29453;
		public static final int ToolBar = 29454;
		public static final int MenuBar = 29455;
		public static final int LegendBox = 29456;
		public static final int ExportClipboard = 29457;
		public static final int Tools = 29458;
		public static final int ColorCombo = 29459;
		public static final int Separator = 29460;
		public static final int ExportBitmap = 29461;
		public static final int ExportMetafile = 29462;
		public static final int ExportData = 29463;
		public static final int HelpContents = 29464;
		public static final int Font = 29465;
		public static final int PointLabels = 29466;
		public static final int Gallery = 29467;
		public static final int Color = 29468;
		public static final int TextColor = 29469;
		public static final int File = 29470;
		public static final int VIEW = 29471;
		public static final int Help = 29472;
		public static final int CONTEXT_MENU_SERIES = 29473;
		public static final int CONTEXT_MENU_BACK = 29474;
		public static final int ContextMenuAxis = 29475;
		public static final int ContextMenuTitle = 29476;
		public static final int ContextMenuBar = 29477;
		public static final int ToolBars = 29478;
		public static final int ContextMenuCustomGridLine = 29479;
		public static final int ContextMenuAxisSection = 29480;
		public static final int Line = 29481;
		public static final int Bar = 29482;
		public static final int Area = 29483;
		public static final int Scatter = 29484;
		public static final int Pie = 29485;
		public static final int Curve = 29486;
		public static final int Pareto = 29487;
		public static final int Step = 29488;
		public static final int HighLowClose = 29489;
		public static final int Surface = 29490;
		public static final int Radar = 29491;
		public static final int Cube = 29492;
		public static final int Doughnut = 29493;
		public static final int Pyramid = 29494;
		public static final int Bubble = 29495;
		public static final int OpenHighLowClose = 29496;
		public static final int Candlestick = 29497;
		public static final int Contour = 29498;
		public static final int CurveArea = 29499;
		public static final int Gantt = 29500;
		public static final int StackedNo = 29501;
		public static final int Stacked = 29502;
		public static final int Stacked100 = 29503;
		public static final int AxesNone = 29504;
		public static final int Axes3dframe = 29505;
		public static final int AxesMath = 29506;
		public static final int AxesFlatFrame = 29507;
		public static final int FillModeSolid = 29508;
		public static final int FillModeMonochrome = 29509;
		public static final int FillModePattern = 29510;
		public static final int FillModeGradient = 29511;
		public static final int ColorSelector = 29512;
		public static final int PersonalizedOptions = 29513;
		public static final int LoadPersonalized = 29514;
		public static final int SavePersonalized = 29515;
		public static final int RestoreDefaults = 29516;
		public static final int Antialiasing = 29517;
		public static final int PaletteSelector = 29518;
		public static final int RotateY = 29519;
		public static final int RotateX = 29520;
		public static final int View3D = 29521;
		public static final int AxesSettings = 29522;
		public static final int AxisGrid = 29523;
		public static final int AxisInterlaced = 29524;
		public static final int AxisVisible = 29525;
		public static final int AxisShowLabels = 29526;
		public static final int AxisVertical = 29527;
		public static final int Axis2Levels = 29528;
		public static final int AxisXGrid = 29529;
		public static final int AxisXinterlaced = 29530;
		public static final int AxisXvisible = 29531;
		public static final int AxisXshowLabels = 29532;
		public static final int AxisXvertical = 29533;
		public static final int AxisX2levels = 29534;
		public static final int AxesOptionsDialog = 29535;
		public static final int RestrictedGallery = 29536;
		public static final int AxesYAxisTitle = 29537;
		public static final int AxesXAxisTitle = 29538;
		public static final int ContextMenuTool = 29539;
		public static final int ToolLeft = 29540;
		public static final int ToolTop = 29541;
		public static final int ToolRight = 29542;
		public static final int ToolBottom = 29543;
		public static final int PrintPreview = 29544;
		public static final int ShowText = 29545;
		public static final int BringSeriesToFront = 29546;
		public static final int SendSeriesToBack = 29547;
		public static final int StackedSelector = 29548;
		public static final int ScrollForward = 29549;
		public static final int ScrollBack = 29550;
		public static final int ScrollForwardPage = 29551;
		public static final int ScrollBackPage = 29552;
		public static final int ZoomMenu = 29553;
		public static final int Zoom100 = 29554;
		public static final int Zoom150 = 29555;
		public static final int Zoom200 = 29556;
		public static final int Zoom400 = 29557;
		public static final int Compact = 29558;
		public static final int CompactNone = 29559;
		public static final int CompactDay = 29560;
		public static final int CompactWeek = 29561;
		public static final int CompactMonth = 29562;
		public static final int CompactQuarter = 29563;
		public static final int CompactYear = 29564;
		/**
		 * The int twin of Apply must keep the same 29696 as the enum constant, since the
		 * constructors copy from the enum while code testing ids may use these ints.
		 */
		public static final int Apply = 29696;

		public int mValue;

		/**
		 * Without a value the wrapper holds 0, which toEnum maps to None.
		 */
		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(CommandId value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		/**
		 * Compares the ids alone, so FirstPredefined and ImportFile wrappers are equal because
		 * both hold 29440.
		 */
		public static Boolean isEqual(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean isNotEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		/**
		 * toInt32 returns the id in a new Int32, so the caller's number is detached from this
		 * wrapper.
		 */
		public static Int32 toInt32(Underlying a) { return new Int32(a.mValue); }
		/**
		 * add sums the two ids into a new wrapper and keeps the sum as it is. ImportFile (29440)
		 * plus 200 gives 29640, which no constant has, so toEnum throws on it.
		 */
		public static Underlying add(Underlying a, Underlying b) { return new Underlying(a.mValue + b.mValue); }
		/**
		 * fromInt32, fromValue and valueOf each return a fresh wrapper with the same id, so its
		 * mValue can change without touching the argument.
		 */
		public static Underlying fromInt32(Int32 a) { return new Underlying(a.mValue); }
		public static Underlying fromInt32(Underlying a) { return new Underlying(a.mValue); }
		public static Underlying fromValue(Underlying a) { return new Underlying(a.mValue); }
		public static Underlying increment(Underlying a) { return new Underlying(a.mValue++); }
		public static Underlying valueOf(Underlying a) { return new Underlying(a.mValue); }
		public Underlying copy() { return new Underlying(mValue); }
		/**
		 * Ids are not flags, so isFlagsEnum reports false, yet toEnumSet below still splits the
		 * value by bits.
		 */
		public boolean isFlagsEnum()
		{
			return false;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			// Scans in declaration order and stops at the first match, which is why 29440 gives
			// FirstPredefined rather than ImportFile. A value of 0 gives None, and any other id
			// without a constant throws.
			for (CommandId c : CommandId.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			// The set starts empty, so a value that no constant's bits fit in, such as 1, comes
			// back as an empty set rather than throwing.
			EnumSet<CommandId> set = EnumSet.noneOf(CommandId.class);
			for (CommandId c : CommandId.values())
			{
				int v = c.mUnderlyingValue.mValue;
				// Since the ids are not single bits, this yields every constant whose bits the
				// value contains. 29441 (0x7301) gives FirstPredefined, ImportFile (0x7300) and
				// ExportFile, and 29440 gives FirstPredefined and ImportFile.
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
