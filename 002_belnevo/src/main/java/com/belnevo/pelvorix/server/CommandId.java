/*
 * Defines a fixed set of constants, each carrying an integer code, and converts between those
 * constants and the plain integers that the internal layer uses. The nested Resolver is the
 * bridge. Its getNETObject turns a constant into its boxed code, and its getAPIObject searches the
 * constants for a code. Its instance methods forward to these static ones for callers that hold an
 * ObjectResolver. Codes need not be unique, so the order of declaration decides which constant a
 * shared code comes back as.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

public enum CommandId
{
	/**
	 * FIRST_PREDEFINED and IMPORT_FILE share 29440, so a lookup of 29440 yields FIRST_PREDEFINED,
	 * the one declared first, and reordering these constants changes what getEnumValue returns.
	 * The codes run from 29440 up to 29604, with APPLY at 29696 and LAST_PREDEFINED at 30207
	 * standing apart.
	 */
	NONE(0), FIRST_PREDEFINED(29440), LAST_PREDEFINED(30207), IMPORT_FILE(29440), EXPORT_FILE(29441), PRINT(29442), PRINT_DIALOG(29443), PAGE_SETUP(29444), SHOW_3D(29445), ROTATE(29446), CLUSTER(29447), ZOOM(29448), OPTIONS(29449), EDIT_TITLE(29450), HELP_SEARCH(29451), ABOUT(29452), DATA_GRID(29453),
	TOOL_BAR(29454), MENU_BAR(29455), LEGEND_BOX(29456), EXPORT_CLIPBOARD(29457), TOOLS(29458), COLOR_COMBO(29459), SEPARATOR(29460), EXPORT_BITMAP(29461), EXPORT_METAFILE(29462), EXPORT_DATA(29463), HELP_CONTENTS(29464), FONT(29465), POINT_LABELS(29466), GALLERY(29467),
	COLOR(29468), TEXT_COLOR(29469), FILE(29470), VIEW(29471), HELP(29472), CONTEXT_MENU_SERIES(29473), CONTEXT_MENU_BACK(29474), CONTEXT_MENU_AXIS(29475), CONTEXT_MENU_TITLE(29476), CONTEXT_MENU_BAR(29477),
	TOOL_BARS(29478), CONTEXT_MENU_CUSTOM_GRID_LINE(29479), CONTEXT_MENU_AXIS_SECTION(29480), AXES_NONE(29481), AXES_3DFRAME(29482), AXES_MATH(29483), AXES_FLAT_FRAME(29484), FILL_MODE_SOLID(29485),
	FILL_MODE_MONOCHROME(29486), FILL_MODE_PATTERN(29487), FILL_MODE_GRADIENT(29488), COLOR_SELECTOR(29489), PERSONALIZED_OPTIONS(29490), LOAD_PERSONALIZED(29491), SAVE_PERSONALIZED(29492), RESTORE_DEFAULTS(29493),
	ANTIALIASING(29494), PALETTE_SELECTOR(29495), ROTATE_Y(29496), ROTATE_X(29497), VIEW_3D(29498), AXES_SETTINGS(29499), AXIS_GRID(29500), AXIS_INTERLACED(29501), AXIS_VISIBLE(29502), AXIS_SHOW_LABELS(29503),
	AXIS_VERTICAL(29504), AXIS_2LEVELS(29505), AXIS_XGRID(29506), AXIS_XINTERLACED(29507), AXIS_XVISIBLE(29508), AXIS_XSHOW_LABELS(29509), AXIS_XVERTICAL(29510), AXIS_X2LEVELS(29511), AXES_OPTIONS_DIALOG(29512),
	RESTRICTED_GALLERY(29513), AXES_YAXIS_TITLE(29514), AXES_XAXIS_TITLE(29515), CONTEXT_MENU_TOOL(29516), TOOL_LEFT(29517), TOOL_TOP(29518), TOOL_RIGHT(29519), TOOL_BOTTOM(29520), PRINT_PREVIEW(29521),
	SHOW_TEXT(29522), BRING_SERIES_TO_FRONT(29523), SEND_SERIES_TO_BACK(29524), STACKED_SELECTOR(29525), SCROLL_FORWARD(29526), SCROLL_BACK(29527), SCROLL_FORWARD_PAGE(29528), SCROLL_BACK_PAGE(29529),
	ZOOM_MENU(29530), ZOOM_100(29531), ZOOM_150(29532), ZOOM_200(29533), ZOOM_400(29534), COMPACT(29535), COMPACT_NONE(29536), COMPACT_DAY(29537), COMPACT_WEEK(29538), COMPACT_MONTH(29539), COMPACT_QUARTER(29540),
	COMPACT_YEAR(29541), OPTIONS_3D(29542), PIVOTING(29543), GROUPING(29544), DRILL_DOWN(29545), DRILL_UP(29546), DATA_ANALYSIS_VIEWS(29547), GALLERY_LINES_AND_CURVES(29548), GALLERY_BARS(29549),
	GALLERY_HORIZONTAL_BARS(29550), GALLERY_CYLINDERS(29551), GALLERY_CONES(29552), GALLERY_AREA(29553), GALLERY_BUBBLE(29554), GALLERY_PIE_DOUGHNUT(29555), GALLERY_PYRAMID(29556), GALLERY_SCATTER(29557),
	GALLERY_FINANCIAL(29558), GALLERY_SURFACE_CONTOUR(29559), GALLERY_RADAR_POLAR(29560), GALLERY_COMBINATION(29561), AXIS_SECTIONS(29562), CUSTOM_GRID_LINES(29563), REMOVE(29564),
	LINE_SECTION_DATA(29565), LINE_SECTION_HIGHLIGHTING(29566), LINE_SECTION_LAYOUT(29567), EXPORT_VIEWS(29568), IMPORT_VIEWS(29569), AXIS(29570), AXIS_FORMAT(29571), AXIS_SCALE(29572), AXIS_LABELS(29573),
	AXIS_GRIDLINES(29574), AXIS_TITLE(29575), MOVE_TO_RIGHT_LEFT(29576), ADD_GRID_LINE(29577), ADD_AXIS_SECTION(29578), SHOW_HIDE_GRID_LINES(29579), MOVE_AXIS_TO_NEW_PANE(29580), UNDO(29581), REDO(29582),
	AXIS_X(29583), MOVE_UP_DOWN(29584), SORTING(29585), SERIES(29586), SERIES_GALLERY(29587), SERIES_COLOR_AND_STYLE(29588), POINT_LABELS_OPTION(29589), SERIES_PANE(29590), MOVE_SERIES_TO_NEW_AXIS(29591),
	MOVE_SERIES_TO_NEW_PANE(29592), STACK_SERIES_TOGGLE(29593), ADD_LINEAR_REGRESSION(29594), ITEM_FILTERING(29595), ALL_SERIES_GALLERY(29596), BACKGROUND_COLOR(29597), ADD_TITLE(29598), LEGEND_BOX_SERIES(29599),
	LEGEND_BOX_EDIT(29600), YAXIS_FIELDS(29601), XAXIS_FIELDS(29602), GROUP_FILTERING(29603), SAVE_CURRENT_VIEW(29604), APPLY(29696);

	/**
	 * Returns the code fixed at construction; it is the value handed to the internal layer and the
	 * key that getEnumValue matches on.
	 */
	public int getUnderlyingValue()
	{
		return this.underlyingValue;
	}

	// The static form the version-7 wrappers call (CommandId.getUnderlyingValue(id)).
	public static int getUnderlyingValue(CommandId value)
	{
		return value.getUnderlyingValue();
	}

	private CommandId(int underlyingValue)
	{
		this.underlyingValue = underlyingValue;
	}

	private final int underlyingValue;

	/**
	 * The enum has no static block calling init, so the TypeRegistry mapping exists only once some
	 * caller runs init.
	 */
	public static class Resolver implements ObjectResolver
	{
		public static void init()
		{
			// Maps this API enum to its internal counterpart
			TypeRegistry.register(CommandId.class, com.belnevo.pelvorix.server.internal.CommandId.Underlying.class);
			return;
		}

		/**
		 * Null passes through as null; any other value must be a CommandId or the cast in
		 * toUnderlyingValue throws ClassCastException. The int comes back boxed, e.g. ZOOM gives
		 * 29448.
		 */
		public static Object getNETObject(Object value)
		{
			if (value == null) return null;
			return toUnderlyingValue(value);
		}
		
		public Object getNetObject(Object value)
		{
			return getNETObject(value);
		}

		/**
		 * Expects an Integer: null gives null, another type fails the cast with
		 * ClassCastException, and a code that matches no constant makes getEnumValue throw
		 * IllegalArgumentException.
		 */
		public static Object getAPIObject(Object value)
		{
			if (value == null) return null;
			return getEnumValue(((Integer)value).intValue());
		}
		
		public Object getApiObject(Object value)
		{
			return getAPIObject(value);
		}

		/**
		 * Creates the shared instance on the first call and returns that same one afterwards.
		 */
		public static ObjectResolver getResolver()
		{
			if (resolver == null)
			{
				resolver = new Resolver();
			}
			return resolver;
		}

		private static ObjectResolver resolver = null;

		/**
		 * Scans in declaration order and returns the first constant whose code equals value; 29448
		 * gives ZOOM, 29440 gives FIRST_PREDEFINED rather than IMPORT_FILE, and 0 gives NONE.
		 */
		public static CommandId getEnumValue(int value)
		{
			CommandId[] commandIds = CommandId.values();
			for (Object commandId : commandIds)
			{
				if (((CommandId) commandId).getUnderlyingValue() == value)
				{
					return (CommandId) commandId;
				}
			}
			// Reached only when no constant carries the code, e.g. 12345.
			throw new IllegalArgumentException();
		}

		public static int toUnderlyingValue(Object value)
		{
			return ((CommandId) value).getUnderlyingValue();
		}
	}
}
