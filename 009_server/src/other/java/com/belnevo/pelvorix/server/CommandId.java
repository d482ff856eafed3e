/*
 * Lists command ids with their int values and converts between a constant, its int and an EnumSet,
 * using the same code as CommandStyles. Values from IMPORT_FILE to COMPACT_YEAR run consecutively
 * from 0x7300 to 0x737C, and APPLY sits at 0x7400. FIRST_PREDEFINED and LAST_PREDEFINED mark the
 * bounds 0x7300 and 0x75FF, and FIRST_PREDEFINED shares its value with IMPORT_FILE.
 */
package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

public enum CommandId
{
  NONE(0x0),
  
  /**
   * Same value as IMPORT_FILE; lookups by int resolve to whichever of the two is declared first.
   */
  FIRST_PREDEFINED(0x7300),
  
  /**
   * Upper bound of the range; every id declared below, APPLY included, lies between
   * FIRST_PREDEFINED and this value.
   */
  LAST_PREDEFINED(0x75FF),
  
  IMPORT_FILE(0x7300),
  
  EXPORT_FILE(0x7301),
  
  PRINT(0x7302),
  
  PRINT_DIALOG(0x7303),
  
  PAGE_SETUP(0x7304),
  
  SHOW_3D(0x7305),
  
  ROTATE(0x7306),
  
  CLUSTER(0x7307),
  
  ZOOM(0x7308),
  
  OPTIONS(0x7309),
  
  EDIT_TITLE(0x730A),
  
  HELP_SEARCH(0x730B),
  
  ABOUT(0x730C),
  
  DATA_GRID(0x730D),
  
  TOOL_BAR(0x730E),
  
  MENU_BAR(0x730F),
  
  LEGEND_BOX(0x7310),
  
  EXPORT_CLIPBOARD(0x7311),
  
  TOOLS(0x7312),
  
  COLOR_COMBO(0x7313),
  
  SEPARATOR(0x7314),
  
  EXPORT_BITMAP(0x7315),
  
  EXPORT_METAFILE(0x7316),
  
  EXPORT_DATA(0x7317),
  
  HELP_CONTENTS(0x7318),
  
  FONT(0x7319),
  
  POINT_LABELS(0x731A),
  
  GALLERY(0x731B),
  
  COLOR(0x731C),
  
  TEXT_COLOR(0x731D),
  
  FILE(0x731E),
  
  VIEW(0x731F),
  
  HELP(0x7320),
  
  CONTEXT_MENU_SERIES(0x7321),
  
  CONTEXT_MENU_BACK(0x7322),
  
  CONTEXT_MENU_AXIS(0x7323),
  
  CONTEXT_MENU_TITLE(0x7324),
  
  CONTEXT_MENU_BAR(0x7325),
  
  TOOL_BARS(0x7326),
  
  CONTEXT_MENU_CUSTOM_GRID_LINE(0x7327),
  
  CONTEXT_MENU_AXIS_SECTION(0x7328),
  
  LINE(0x7329),
  
  BAR(0x732A),
  
  AREA(0x732B),
  
  SCATTER(0x732C),
  
  PIE(0x732D),
  
  CURVE(0x732E),
  
  PARETO(0x732F),
  
  STEP(0x7330),
  
  HIGH_LOW_CLOSE(0x7331),
  
  SURFACE(0x7332),
  
  RADAR(0x7333),
  
  CUBE(0x7334),
  
  DOUGHNUT(0x7335),
  
  PYRAMID(0x7336),
  
  BUBBLE(0x7337),
  
  OPEN_HIGH_LOW_CLOSE(0x7338),
  
  CANDLESTICK(0x7339),
  
  CONTOUR(0x733A),
  
  CURVE_AREA(0x733B),
  
  GANTT(0x733C),
  
  STACKED_NO(0x733D),
  
  STACKED(0x733E),
  
  STACKED_100(0x733F),
  
  AXES_NONE(0x7340),
  
  AXES_3DFRAME(0x7341),
  
  AXES_MATH(0x7342),
  
  AXES_FLAT_FRAME(0x7343),
  
  FILL_MODE_SOLID(0x7344),
  
  FILL_MODE_MONOCHROME(0x7345),
  
  FILL_MODE_PATTERN(0x7346),
  
  FILL_MODE_GRADIENT(0x7347),
  
  COLOR_SELECTOR(0x7348),
  
  PERSONALIZED_OPTIONS(0x7349),
  
  LOAD_PERSONALIZED(0x734A),
  
  SAVE_PERSONALIZED(0x734B),
  
  RESTORE_DEFAULTS(0x734C),
  
  ANTIALIASING(0x734D),
  
  PALETTE_SELECTOR(0x734E),
  
  ROTATE_Y(0x734F),
  
  ROTATE_X(0x7350),
  
  VIEW_3D(0x7351),
  
  AXES_SETTINGS(0x7352),
  
  AXIS_GRID(0x7353),
  
  AXIS_INTERLACED(0x7354),
  
  AXIS_VISIBLE(0x7355),
  
  AXIS_SHOW_LABELS(0x7356),
  
  AXIS_VERTICAL(0x7357),
  
  AXIS_2LEVELS(0x7358),
  
  AXIS_XGRID(0x7359),
  
  AXIS_XINTERLACED(0x735A),
  
  AXIS_XVISIBLE(0x735B),
  
  AXIS_XSHOW_LABELS(0x735C),
  
  AXIS_XVERTICAL(0x735D),
  
  AXIS_X2LEVELS(0x735E),
  
  AXES_OPTIONS_DIALOG(0x735F),
  
  RESTRICTED_GALLERY(0x7360),
  
  AXES_YAXIS_TITLE(0x7361),
  
  AXES_XAXIS_TITLE(0x7362),
  
  CONTEXT_MENU_TOOL(0x7363),
  
  TOOL_LEFT(0x7364),
  
  TOOL_TOP(0x7365),
  
  TOOL_RIGHT(0x7366),
  
  TOOL_BOTTOM(0x7367),
  
  PRINT_PREVIEW(0x7368),
  
  SHOW_TEXT(0x7369),
  
  BRING_SERIES_TO_FRONT(0x736A),
  
  SEND_SERIES_TO_BACK(0x736B),
  
  STACKED_SELECTOR(0x736C),
  
  SCROLL_FORWARD(0x736D),
  
  SCROLL_BACK(0x736E),
  
  SCROLL_FORWARD_PAGE(0x736F),
  
  SCROLL_BACK_PAGE(0x7370),
  
  ZOOM_MENU(0x7371),
  
  ZOOM_100(0x7372),
  
  ZOOM_150(0x7373),
  
  ZOOM_200(0x7374),
  
  ZOOM_400(0x7375),
  
  COMPACT(0x7376),
  
  COMPACT_NONE(0x7377),
  
  COMPACT_DAY(0x7378),
  
  COMPACT_WEEK(0x7379),
  
  COMPACT_MONTH(0x737A),
  
  COMPACT_QUARTER(0x737B),
  
  COMPACT_YEAR(0x737C),
  
  /**
   * Stands apart from the consecutive block that ends at COMPACT_YEAR (0x737C), but still falls
   * inside the predefined range.
   */
  APPLY(0x7400);
  
  private final int value;
  
  private CommandId(int value)
  {
    this.value = value;
  }
  
  public static int getUnderlyingValue(CommandId value)
  {
    return value.value;
  }
  
  /**
   * Linear scan in declaration order, so getEnumValue(0x7300) returns FIRST_PREDEFINED, not
   * IMPORT_FILE; an int with no matching constant throws IllegalArgumentException.
   */
  public static CommandId getEnumValue(int value)
  {
    for (CommandId item : CommandId.values())
    {
      if (getUnderlyingValue(item) == value)
        return item;
    }
    throw new IllegalArgumentException();
  }
  
  /**
   * Takes constants in declaration order whenever all their bits remain in value, and subtracts
   * them. Because ids are not single bits, 0x7301 first matches FIRST_PREDEFINED (0x7300) and
   * leaves 1, which no later id fits, so EXPORT_FILE is not in the result.
   */
  public static EnumSet<CommandId> getEnumSetValue(int value)
  {
    CommandId[] values = values();
    Arrays.sort(values);
    EnumSet result = EnumSet.noneOf(CommandId.class);
    for (CommandId item : values)
    {
      int innerValue = getUnderlyingValue(item);
      if ((innerValue & value) == innerValue)
      {
        value -= innerValue;
        result.add(item);
      }
    }
    return result;
  }
  
  /**
   * ORs the member values; since ids overlap in bits, {IMPORT_FILE, EXPORT_FILE} gives 0x7301, the
   * same as EXPORT_FILE alone.
   */
  public static int getUnderlyingValue(EnumSet<CommandId> value)
  {
    int result = 0;
    for (CommandId item : value) {
      result |= getUnderlyingValue(item);
    }
    return result;
  }
}
