/*
 * Enumerates chart command identifiers, each constant holding an Underlying wrapper around its
 * integer code. Most codes run consecutively from 29440, with None at 0 and Apply at 29696.
 * Underlying repeats every code as an int constant and converts between the enum and raw values.
 * fromUnderlying finds the first constant with an equal code, combine ORs the codes of a set
 * together, and toEnumSet splits a code back into every constant whose bits it contains.
 * FirstPredefined and ImportFile share 29440, so lookups by value cannot tell them apart; value
 * equality and hashing live in Underlying, not in the enum.
 */
package com.belnevo.pelvorix.server.internal;

import java.util.Arrays;
import java.util.EnumSet;

@SuppressWarnings("all")
public enum CommandId {
	/**
	 * A code of 0 passes the bit test in toEnumSet for any input, so that method's result always
	 * includes None.
	 */
	None(0),
	/**
	 * Shares its code with ImportFile. Because it is declared earlier, fromUnderlying with 29440
	 * returns FirstPredefined.
	 */
	FirstPredefined(29440),
	/**
	 * 30207 is above every other code here, including Apply at 29696, so every command except None
	 * lies between FirstPredefined and LastPredefined.
	 */
	LastPredefined(30207),
	/**
	 * fromUnderlying never returns this constant, because it stops at FirstPredefined for the
	 * shared code.
	 */
	ImportFile(29440),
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
	View(29471),
	Help(29472),
	ContextMenuSeries(29473),
	ContextMenuBack(29474),
	ContextMenuAxis(29475),
	ContextMenuTitle(29476),
	ContextMenuBar(29477),
	ToolBars(29478),
	ContextMenuCustomGridLine(29479),
	ContextMenuAxisSection(29480),
	AxesNone(29481),
	Axes3DFrame(29482),
	AxesMath(29483),
	AxesFlatFrame(29484),
	FillModeSolid(29485),
	FillModeMonochrome(29486),
	FillModePattern(29487),
	FillModeGradient(29488),
	ColorSelector(29489),
	PersonalizedOptions(29490),
	LoadPersonalized(29491),
	SavePersonalized(29492),
	RestoreDefaults(29493),
	Antialiasing(29494),
	PaletteSelector(29495),
	RotateY(29496),
	RotateX(29497),
	View3D(29498),
	AxesSettings(29499),
	AxisGrid(29500),
	AxisInterlaced(29501),
	AxisVisible(29502),
	AxisShowLabels(29503),
	AxisVertical(29504),
	Axis2Levels(29505),
	AxisXGrid(29506),
	AxisXInterlaced(29507),
	AxisXVisible(29508),
	AxisXShowLabels(29509),
	AxisXVertical(29510),
	AxisX2Levels(29511),
	AxesOptionsDialog(29512),
	RestrictedGallery(29513),
	AxesYAxisTitle(29514),
	AxesXAxisTitle(29515),
	ContextMenuTool(29516),
	ToolLeft(29517),
	ToolTop(29518),
	ToolRight(29519),
	ToolBottom(29520),
	PrintPreview(29521),
	ShowText(29522),
	BringSeriesToFront(29523),
	SendSeriesToBack(29524),
	StackedSelector(29525),
	ScrollForward(29526),
	ScrollBack(29527),
	ScrollForwardPage(29528),
	ScrollBackPage(29529),
	ZoomMenu(29530),
	Zoom100(29531),
	Zoom150(29532),
	Zoom200(29533),
	Zoom400(29534),
	Compact(29535),
	CompactNone(29536),
	CompactDay(29537),
	CompactWeek(29538),
	CompactMonth(29539),
	CompactQuarter(29540),
	CompactYear(29541),
	Options3D(29542),
	Pivoting(29543),
	Grouping(29544),
	DrillDown(29545),
	DrillUp(29546),
	DataAnalysisViews(29547),
	GalleryLinesAndCurves(29548),
	GalleryBars(29549),
	GalleryHorizontalBars(29550),
	GalleryCylinders(29551),
	GalleryCones(29552),
	GalleryArea(29553),
	GalleryBubble(29554),
	GalleryPieDoughnut(29555),
	GalleryPyramid(29556),
	GalleryScatter(29557),
	GalleryFinancial(29558),
	GallerySurfaceContour(29559),
	GalleryRadarPolar(29560),
	GalleryCombination(29561),
	AxisSections(29562),
	CustomGridLines(29563),
	Remove(29564),
	LineSectionData(29565),
	LineSectionHighlighting(29566),
	LineSectionLayout(29567),
	ExportViews(29568),
	ImportViews(29569),
	Axis(29570),
	AxisFormat(29571),
	AxisScale(29572),
	AxisLabels(29573),
	AxisGridlines(29574),
	AxisTitle(29575),
	MoveToRightLeft(29576),
	AddGridLine(29577),
	AddAxisSection(29578),
	ShowHideGridLines(29579),
	MoveAxisToNewPane(29580),
	Undo(29581),
	Redo(29582),
	AxisX(29583),
	MoveUpDown(29584),
	Sorting(29585),
	Series(29586),
	SeriesGallery(29587),
	SeriesColorAndStyle(29588),
	PointLabelsOption(29589),
	SeriesPane(29590),
	MoveSeriesToNewAxis(29591),
	MoveSeriesToNewPane(29592),
	StackSeriesToggle(29593),
	AddLinearRegression(29594),
	ItemFiltering(29595),
	AllSeriesGallery(29596),
	BackgroundColor(29597),
	AddTitle(29598),
	LegendBoxSeries(29599),
	LegendBoxEdit(29600),
	YAxisFields(29601),
	XAxisFields(29602),
	GroupFiltering(29603),
	SaveCurrentView(29604),
	/**
	 * Breaks the run of consecutive codes: the constant before it ends at 29604 and Apply jumps to
	 * 29696.
	 */
	Apply(29696);

	/**
	 * Mutable holder for a command code. It can also carry codes that no constant declares, such
	 * as a value built by combine.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum {
		/**
		 * These int constants mirror the enum codes one for one. Nothing ties the two lists
		 * together, so a code changed in one must be changed in the other.
		 */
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
		public static final int View = 29471;
		public static final int Help = 29472;
		public static final int ContextMenuSeries = 29473;
		public static final int ContextMenuBack = 29474;
		public static final int ContextMenuAxis = 29475;
		public static final int ContextMenuTitle = 29476;
		public static final int ContextMenuBar = 29477;
		public static final int ToolBars = 29478;
		public static final int ContextMenuCustomGridLine = 29479;
		public static final int ContextMenuAxisSection = 29480;
		public static final int AxesNone = 29481;
		public static final int Axes3DFrame = 29482;
		public static final int AxesMath = 29483;
		public static final int AxesFlatFrame = 29484;
		public static final int FillModeSolid = 29485;
		public static final int FillModeMonochrome = 29486;
		public static final int FillModePattern = 29487;
		public static final int FillModeGradient = 29488;
		public static final int ColorSelector = 29489;
		public static final int PersonalizedOptions = 29490;
		public static final int LoadPersonalized = 29491;
		public static final int SavePersonalized = 29492;
		public static final int RestoreDefaults = 29493;
		public static final int Antialiasing = 29494;
		public static final int PaletteSelector = 29495;
		public static final int RotateY = 29496;
		public static final int RotateX = 29497;
		public static final int View3D = 29498;
		public static final int AxesSettings = 29499;
		public static final int AxisGrid = 29500;
		public static final int AxisInterlaced = 29501;
		public static final int AxisVisible = 29502;
		public static final int AxisShowLabels = 29503;
		public static final int AxisVertical = 29504;
		public static final int Axis2Levels = 29505;
		public static final int AxisXGrid = 29506;
		public static final int AxisXInterlaced = 29507;
		public static final int AxisXVisible = 29508;
		public static final int AxisXShowLabels = 29509;
		public static final int AxisXVertical = 29510;
		public static final int AxisX2Levels = 29511;
		public static final int AxesOptionsDialog = 29512;
		public static final int RestrictedGallery = 29513;
		public static final int AxesYAxisTitle = 29514;
		public static final int AxesXAxisTitle = 29515;
		public static final int ContextMenuTool = 29516;
		public static final int ToolLeft = 29517;
		public static final int ToolTop = 29518;
		public static final int ToolRight = 29519;
		public static final int ToolBottom = 29520;
		public static final int PrintPreview = 29521;
		public static final int ShowText = 29522;
		public static final int BringSeriesToFront = 29523;
		public static final int SendSeriesToBack = 29524;
		public static final int StackedSelector = 29525;
		public static final int ScrollForward = 29526;
		public static final int ScrollBack = 29527;
		public static final int ScrollForwardPage = 29528;
		public static final int ScrollBackPage = 29529;
		public static final int ZoomMenu = 29530;
		public static final int Zoom100 = 29531;
		public static final int Zoom150 = 29532;
		public static final int Zoom200 = 29533;
		public static final int Zoom400 = 29534;
		public static final int Compact = 29535;
		public static final int CompactNone = 29536;
		public static final int CompactDay = 29537;
		public static final int CompactWeek = 29538;
		public static final int CompactMonth = 29539;
		public static final int CompactQuarter = 29540;
		public static final int CompactYear = 29541;
		public static final int Options3D = 29542;
		public static final int Pivoting = 29543;
		public static final int Grouping = 29544;
		public static final int DrillDown = 29545;
		public static final int DrillUp = 29546;
		public static final int DataAnalysisViews = 29547;
		public static final int GalleryLinesAndCurves = 29548;
		public static final int GalleryBars = 29549;
		public static final int GalleryHorizontalBars = 29550;
		public static final int GalleryCylinders = 29551;
		public static final int GalleryCones = 29552;
		public static final int GalleryArea = 29553;
		public static final int GalleryBubble = 29554;
		public static final int GalleryPieDoughnut = 29555;
		public static final int GalleryPyramid = 29556;
		public static final int GalleryScatter = 29557;
		public static final int GalleryFinancial = 29558;
		public static final int GallerySurfaceContour = 29559;
		public static final int GalleryRadarPolar = 29560;
		public static final int GalleryCombination = 29561;
		public static final int AxisSections = 29562;
		public static final int CustomGridLines = 29563;
		public static final int Remove = 29564;
		public static final int LineSectionData = 29565;
		public static final int LineSectionHighlighting = 29566;
		public static final int LineSectionLayout = 29567;
		public static final int ExportViews = 29568;
		public static final int ImportViews = 29569;
		public static final int Axis = 29570;
		public static final int AxisFormat = 29571;
		public static final int AxisScale = 29572;
		public static final int AxisLabels = 29573;
		public static final int AxisGridlines = 29574;
		public static final int AxisTitle = 29575;
		public static final int MoveToRightLeft = 29576;
		public static final int AddGridLine = 29577;
		public static final int AddAxisSection = 29578;
		public static final int ShowHideGridLines = 29579;
		public static final int MoveAxisToNewPane = 29580;
		public static final int Undo = 29581;
		public static final int Redo = 29582;
		public static final int AxisX = 29583;
		public static final int MoveUpDown = 29584;
		public static final int Sorting = 29585;
		public static final int Series = 29586;
		public static final int SeriesGallery = 29587;
		public static final int SeriesColorAndStyle = 29588;
		public static final int PointLabelsOption = 29589;
		public static final int SeriesPane = 29590;
		public static final int MoveSeriesToNewAxis = 29591;
		public static final int MoveSeriesToNewPane = 29592;
		public static final int StackSeriesToggle = 29593;
		public static final int AddLinearRegression = 29594;
		public static final int ItemFiltering = 29595;
		public static final int AllSeriesGallery = 29596;
		public static final int BackgroundColor = 29597;
		public static final int AddTitle = 29598;
		public static final int LegendBoxSeries = 29599;
		public static final int LegendBoxEdit = 29600;
		public static final int YAxisFields = 29601;
		public static final int XAxisFields = 29602;
		public static final int GroupFiltering = 29603;
		public static final int SaveCurrentView = 29604;
		public static final int Apply = 29696;

		/**
		 * Public and writable. ofId hands out the constant's own instance, so assigning this field
		 * there changes the code that constant reports to every later caller.
		 */
		public int mValue;

		/**
		 * Starts at 0, the code of None.
		 */
		public Underlying() {
			this(0);
		}

		/**
		 * Any int is accepted; nothing checks it against a declared code.
		 */
		public Underlying(int value) {
			mValue = value;
		}

		/**
		 * Copies the constant's code into a fresh holder rather than sharing the constant's
		 * instance, unlike ofId.
		 */
		public Underlying(CommandId id) {
			copyFrom(id.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source1) {
			// The base copy runs first; the cast then throws ClassCastException if the source is
			// not an Underlying.
			super._shallowCopyFrom(source1);
			Underlying source = (Underlying)source1;
			mValue = source.mValue;
			return this;
		}

		/**
		 * Copies the source's code into this holder and returns this same instance.
		 */
		public Underlying copyFrom(Underlying source) {
			return (Underlying)_shallowCopyFrom(source);
		}

		public Underlying duplicate() {
			return (Underlying)_memberwiseClone();
		}

		public static Underlying fromValue(int value) {
			return new Underlying(value);
		}

		/**
		 * Reads the code directly; a null argument throws NullPointerException.
		 */
		public static int getValue(Underlying value) {
			return value.mValue;
		}

		/**
		 * Throws ClassCastException when source is not an Underlying.
		 */
		public static int getValueOfEnum(com.belnevo.sfxnet.System.Enum source) {
			return getValue((Underlying)source);
		}

		/**
		 * Accepts any object but throws ClassCastException unless it is an Underlying.
		 */
		public static int getValueOfObject(com.belnevo.sfxnet.System.Object obj) {
			return getValue((Underlying)obj);
		}

		/**
		 * Reports false for this enum; combine and toEnumSet work bitwise regardless of this flag.
		 */
		public boolean isFlags() {
			return false;
		}

		/**
		 * Returns the instance stored in the constant, not a copy.
		 */
		public static Underlying ofId(CommandId id) {
			return id.mUnderlyingValue;
		}

		/**
		 * ORs every code in the set, and an empty set gives 0. Example: ExportFile 29441 | Print
		 * 29442 = 29443, PrintDialog's code, so a combined value can coincide with a single
		 * command.
		 */
		public static Underlying combine(EnumSet<CommandId> commandIds) {
			int value = 0;
			for (CommandId commandId : commandIds) {
				value |= commandId.mUnderlyingValue.mValue;
			}
			return new Underlying(value);
		}

		/**
		 * Scans in declaration order and returns the first constant with the same code. An
		 * unlisted code such as 29605 throws IllegalArgumentException.
		 */
		public static CommandId fromUnderlying(Underlying value) {
			for (CommandId enumValue : CommandId.values()) {
				if (enumValue.mUnderlyingValue.mValue == value.mValue) {
					return enumValue;
				}
			}

			throw new IllegalArgumentException();
		}

		public static EnumSet<CommandId> toEnumSet(Underlying value) {
			CommandId[] enumValues = CommandId.values();
			// Sorting an enum array orders by declaration, which values() already returns, so the
			// scan below runs in declaration order.
			Arrays.sort(enumValues);

			EnumSet<CommandId> result = EnumSet.noneOf(CommandId.class);

			int tempValue = value.mValue;
			for (CommandId enumValue : enumValues) {
				// A constant is taken when all its bits are still present in tempValue, and its
				// code is then subtracted so later constants see only the remainder. Example:
				// 29440 first takes None, leaving 29440, then FirstPredefined, leaving 0. After
				// that no nonzero code passes, so the result is {None, FirstPredefined} and
				// ImportFile is left out.
				if ((enumValue.mUnderlyingValue.mValue & tempValue)
					== enumValue.mUnderlyingValue.mValue)
				{
					tempValue -= enumValue.mUnderlyingValue.mValue;
					result.add(enumValue);
				}
			}

			return result;
		}

		/**
		 * Throws IllegalArgumentException when the held code matches no constant.
		 */
		public Enum<?> toEnum() {
			return fromUnderlying(this);
		}

		/**
		 * Decomposes the held code with toEnumSet, so even one command's code such as 29440 yields
		 * more than one constant.
		 */
		public EnumSet<?> getEnumSet() {
			return toEnumSet(this);
		}

		@SuppressWarnings("unchecked")
		protected boolean equalsUnderlying(com.belnevo.sfxnet.System.Object obj) {
			if (obj == null) {
				return false;
			}
			// Requires the exact Underlying class, so a subclass instance never compares equal,
			// even with the same code.
			Class<Underlying> type = (Class<Underlying>)((Object)obj).getClass();
			if (!type.equals(Underlying.class)) {
				return false;
			}
			return mValue == ((Underlying)obj).mValue;
		}

		protected int hashCodeValue() {
			// Equal codes give equal hashes, consistent with equalsUnderlying.
			return Underlying.class.hashCode() + mValue;
		}

		/**
		 * Returns a new assembly object on each call.
		 */
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
			return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
		}


		public com.belnevo.sfxnet.System.Enum copyAsEnum() {
			return duplicate();
		}

		public com.belnevo.sfxnet.internal.CloneableValue copyAsSfxValue() {
			return duplicate();
		}

	}
	/**
	 * Each constant builds its own holder in the constructor. This field is final, but the
	 * holder's mValue is not.
	 */
	public final Underlying mUnderlyingValue;

	private CommandId(int id) {
		mUnderlyingValue = new Underlying(id);
	}
}
