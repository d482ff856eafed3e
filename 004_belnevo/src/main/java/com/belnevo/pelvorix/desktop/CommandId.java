package com.belnevo.pelvorix.desktop;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Lists all predefined command Ids for the desktop UI controls.
 */
public enum CommandId
{
  /**
   * Null value for this enumeration.
   */
  NONE( 0 ), 
  /**
   * Identifies the first predefined commandId.
   */
  FIRST_PREDEFINED( 29440 ), 
  /**
   * Identifies last predefined commandId.
   */
  LAST_PREDEFINED( 30207 ), 
  /**
   * Import files dialog.
   */
  IMPORT_FILE( 29440 ), 
  /**
   * Export file dialog.
   */
  EXPORT_FILE( 29441 ), 
  /**
   * Execute print page layout dialog.
   */
  PRINT( 29442 ), 
  /**
   * Execute print dialog.
   */
  PRINT_DIALOG( 29443 ), 
  /**
   * Execute page setup dialog.
   */
  PAGE_SETUP( 29444 ), 
  /**
   * Show 3D.
   */
  SHOW_3D( 29445 ), 
  /**
   * Display the rotate mode dialog box.
   */
  ROTATE( 29446 ), 
  /**
   * Display cluster dialog box.
   */
  CLUSTER( 29447 ), 
  /**
   * Enable zoom using rectangles.
   */
  ZOOM( 29448 ), 
  /**
   * Show preferences and color dialog box.
   */
  OPTIONS( 29449 ), 
  /**
   * Show the title edit dialog box.
   */
  EDIT_TITLE( 29450 ), 
  /**
   * Show the find dialog box.
   */
  HELP_SEARCH( 29451 ), 
  /**
   * Show about dialog box.
   */
  ABOUT( 29452 ), 
  /**
   * Show the data grid.
   */
  DATA_GRID( 29453 ), 
  /**
   * Show/hide the tool bar.
   */
  TOOL_BAR( 29454 ), 
  /**
   * Show/Hide the menubar.
   */
  MENU_BAR( 29455 ), 
  /**
   * Show/Hide the legend box.
   */
  LEGEND_BOX( 29456 ), 
  /**
   * Export the control and data to the clipboard.
   */
  EXPORT_CLIPBOARD( 29457 ), 
  /**
   * Reserved.
   */
  TOOLS( 29458 ), 
  /**
   * Reserved.
   */
  COLOR_COMBO( 29459 ), 
  /**
   * Reserved.
   */
  SEPARATOR( 29460 ), 
  /**
   * Export bitmap dialog.
   */
  EXPORT_BITMAP( 29461 ), 
  /**
   * Export metafile dialog.
   */
  EXPORT_METAFILE( 29462 ), 
  /**
   * Export data dialog.
   */
  EXPORT_DATA( 29463 ), 
  /**
   * Help contents.
   */
  HELP_CONTENTS( 29464 ), 
  /**
   * Shows a font dialog.
   */
  FONT( 29465 ), 
  /**
   * Point labels.
   */
  POINT_LABELS( 29466 ), 
  /**
   * Charts gallery.
   */
  GALLERY( 29467 ), 
  /**
   * Shows a color dialog.
   */
  COLOR( 29468 ), 
  /**
   * Shows a color dialog for title.
   */
  TEXT_COLOR( 29469 ), 
  /**
   * Reserved, Menu file.
   */
  FILE( 29470 ), 
  /**
   * Reserved, Menu View.
   */
  VIEW( 29471 ), 
  /**
   * Reserved, Menu help.
   */
  HELP( 29472 ), 
  /**
   * Context menu for series.
   */
  CONTEXT_MENU_SERIES( 29473 ), 
  /**
   * Context menu for chart area.
   */
  CONTEXT_MENU_BACK( 29474 ), 
  /**
   * Context menu for axes.
   */
  CONTEXT_MENU_AXIS( 29475 ), 
  /**
   * Context menu for titles.
   */
  CONTEXT_MENU_TITLE( 29476 ), 
  /**
   * Context menu for tool bar section.
   */
  CONTEXT_MENU_BAR( 29477 ), 
  /**
   * Reserved, Menu View Toolbars.
   */
  TOOL_BARS( 29478 ), 
  /**
   * Context menu for custom grid lines.
   */
  CONTEXT_MENU_CUSTOM_GRID_LINE( 29479 ), 
  /**
   * Context menu for axis section.
   */
  CONTEXT_MENU_AXIS_SECTION( 29480 ), 
  /**
   * Displays the line chart gallery item.
   */
  LINE( 29481 ), 
  /**
   * Displays the bar chart gallery item.
   */
  BAR( 29482 ), 
  /**
   * Displays the area chart gallery item.
   */
  AREA( 29483 ), 
  /**
   * Displays the scatter chart gallery item.
   */
  SCATTER( 29484 ), 
  /**
   * Displays the pie chart gallery item.
   */
  PIE( 29485 ), 
  /**
   * Displays the curve chart gallery item.
   */
  CURVE( 29486 ), 
  /**
   * Displays the pareto chart gallery item.
   */
  PARETO( 29487 ), 
  /**
   * Displays the step chart gallery item.
   */
  STEP( 29488 ), 
  /**
   * Displays the high low close chart gallery item.
   */
  HIGH_LOW_CLOSE( 29489 ), 
  /**
   * Displays the surface chart gallery item.
   */
  SURFACE( 29490 ), 
  /**
   * Displays the Radar chart gallery item.
   */
  RADAR( 29491 ), 
  /**
   * Displays the Cube chart gallery item.
   */
  CUBE( 29492 ), 
  /**
   * Displays the Doughnut chart gallery item.
   */
  DOUGHNUT( 29493 ), 
  /**
   * Displays the pyramid chart gallery item.
   */
  PYRAMID( 29494 ), 
  /**
   * Displays the bubble chart gallery item.
   */
  BUBBLE( 29495 ), 
  /**
   * Displays the open high low close chart gallery item.
   */
  OPEN_HIGH_LOW_CLOSE( 29496 ), 
  /**
   * Displays the candlestick chart gallery item.
   */
  CANDLESTICK( 29497 ), 
  /**
   * Displays the contour chart gallery item.
   */
  CONTOUR( 29498 ), 
  /**
   * Displays the curve area chart gallery item.
   */
  CURVE_AREA( 29499 ), 
  /**
   * Displays the gantt chart gallery item.
   */
  GANTT( 29500 ), 
  /**
   * Selects the none stacked mode.
   */
  STACKED_NO( 29501 ), 
  /**
   * Selects the stacked mode.
   */
  STACKED( 29502 ), 
  /**
   * Selects the 100% stacked mode.
   */
  STACKED_100( 29503 ), 
  /**
   * Foregoes drawing axes.
   */
  AXES_NONE( 29504 ), 
  /**
   * Displays 3D axes.
   */
  AXES_3DFRAME( 29505 ), 
  /**
   * Displays axes as mathematical crossing lines.
   */
  AXES_MATH( 29506 ), 
  /**
   * Displays axes as two dimensional lines.
   */
  AXES_FLAT_FRAME( 29507 ), 
  /**
   * Solid fill mode.
   */
  FILL_MODE_SOLID( 29508 ), 
  /**
   * Monochrome fill mode.
   */
  FILL_MODE_MONOCHROME( 29509 ), 
  /**
   * Pattern fill mode.
   */
  FILL_MODE_PATTERN( 29510 ), 
  /**
   * Gradient fill mode.
   */
  FILL_MODE_GRADIENT( 29511 ), 
  /**
   * Reserved, internal use only.
   */
  COLOR_SELECTOR( 29512 ), 
  /**
   * Show personalized options dialog box (<b>ApplicationUI</b> only).
   */
  PERSONALIZED_OPTIONS( 29513 ), 
  /**
   * Load personalized settings (<b>ApplicationUI</b> only).
   */
  LOAD_PERSONALIZED( 29514 ), 
  /**
   * Save personalized settings (<b>ApplicationUI</b> only).
   */
  SAVE_PERSONALIZED( 29515 ), 
  /**
   * Restore default settings (<b>ApplicationUI</b> only).
   */
  RESTORE_DEFAULTS( 29516 ), 
  /**
   * Antialiasing (<b>ApplicationUI</b> only).
   */
  ANTIALIASING( 29517 ), 
  /**
   * Select a palette.(ApplicationUI).
   */
  PALETTE_SELECTOR( 29518 ), 
  /**
   * Rotate along Y axis.
   */
  ROTATE_Y( 29519 ), 
  /**
   * Rotate along X axis.
   */
  ROTATE_X( 29520 ), 
  /**
   * Show View3D command.
   */
  VIEW_3D( 29521 ), 
  /**
   * Show Axis commands.
   */
  AXES_SETTINGS( 29522 ), 
  /**
   * Command for showing grid.
   */
  AXIS_GRID( 29523 ), 
  /**
   * Command for showing interlacing.
   */
  AXIS_INTERLACED( 29524 ), 
  /**
   * Command for showing axis.
   */
  AXIS_VISIBLE( 29525 ), 
  /**
   * Command for showing axis labels.
   */
  AXIS_SHOW_LABELS( 29526 ), 
  /**
   * Command for setting vertical axis labels.
   */
  AXIS_VERTICAL( 29527 ), 
  /**
   * Command for showing second level labels.
   */
  AXIS_2LEVELS( 29528 ), 
  /**
   * Command for showing XGrid.
   */
  AXIS_XGRID( 29529 ), 
  /**
   * Command for showing XInterlaced.
   */
  AXIS_XINTERLACED( 29530 ), 
  /**
   * Command for showing XAxis.
   */
  AXIS_XVISIBLE( 29531 ), 
  /**
   * Command for showing XAxis labels.
   */
  AXIS_XSHOW_LABELS( 29532 ), 
  /**
   * Command for setting vertical axis labels.
   */
  AXIS_XVERTICAL( 29533 ), 
  /**
   * Command for showing second level labels.
   */
  AXIS_X2LEVELS( 29534 ), 
  /**
   * Command for showing axes options dialog.
   */
  AXES_OPTIONS_DIALOG( 29535 ), 
  /**
   * Command for displaying gallery without the shortcut (3D, bars display mode) group.
   */
  RESTRICTED_GALLERY( 29536 ), 
  /**
   * Shows/hides YAxis axis title.
   */
  AXES_YAXIS_TITLE( 29537 ), 
  /**
   * Shows/hides XAxis title.
   */
  AXES_XAXIS_TITLE( 29538 ), 
  /**
   * Context menu for tools.
   */
  CONTEXT_MENU_TOOL( 29539 ), 
  /**
   * Puts the UI at left.
   */
  TOOL_LEFT( 29540 ), 
  /**
   * Puts the UI at top.
   */
  TOOL_TOP( 29541 ), 
  /**
   * Puts the UI at right.
   */
  TOOL_RIGHT( 29542 ), 
  /**
   * Puts the UI at bottom.
   */
  TOOL_BOTTOM( 29543 ), 
  /**
   * Switch PrintPreview mode.
   */
  PRINT_PREVIEW( 29544 ), 
  /**
   * Show/hide series text.
   */
  SHOW_TEXT( 29545 ), 
  /**
   * Puts the series in front of others in the same Z order.
   */
  BRING_SERIES_TO_FRONT( 29546 ), 
  /**
   * Puts the series behind of others in the same Z order.
   */
  SEND_SERIES_TO_BACK( 29547 ), 
  /**
   * Stacked selector combo.
   */
  STACKED_SELECTOR( 29548 ), 
  /**
   * Scroll forward.
   */
  SCROLL_FORWARD( 29549 ), 
  /**
   * Scroll back.
   */
  SCROLL_BACK( 29550 ), 
  /**
   * Scroll forward page.
   */
  SCROLL_FORWARD_PAGE( 29551 ), 
  /**
   * Scroll back page.
   */
  SCROLL_BACK_PAGE( 29552 ), 
  /**
   * Zoom submenu.
   */
  ZOOM_MENU( 29553 ), 
  /**
   * 100%.
   */
  ZOOM_100( 29554 ), 
  /**
   * 150%.
   */
  ZOOM_150( 29555 ), 
  /**
   * 200%.
   */
  ZOOM_200( 29556 ), 
  /**
   * 400%.
   */
  ZOOM_400( 29557 ), 
  /**
   * Component compact menu.
   */
  COMPACT( 29558 ), 
  /**
   * Component compact menu - no time.
   */
  COMPACT_NONE( 29559 ), 
  /**
   * Component compact menu - by days.
   */
  COMPACT_DAY( 29560 ), 
  /**
   * Component compact menu - by weeks.
   */
  COMPACT_WEEK( 29561 ), 
  /**
   * Component compact menu - by months.
   */
  COMPACT_MONTH( 29562 ), 
  /**
   * Component compact menu - by quarters.
   */
  COMPACT_QUARTER( 29563 ), 
  /**
   * Component compact menu - by years.
   */
  COMPACT_YEAR( 29564 ), 
  /**
   * Apply.
   */
  APPLY( 29696 );
  /**
   * Values are not distinct: FIRST_PREDEFINED and IMPORT_FILE both hold 29440. Every value from
   * IMPORT_FILE to APPLY lies between FIRST_PREDEFINED (29440) and LAST_PREDEFINED (30207).
   */
  private final int value;
  
  CommandId(int intValue)
  {
    this.value = intValue;
  }

  /**
   * Returns the declared number, which is the form in which ids reach the internal layer.
   */
  public static int getUnderlyingValue(CommandId e)
  {
    return e.value;
  }

  /**
   * Scans in declaration order and returns the first match, so 29440 yields FIRST_PREDEFINED
   * rather than IMPORT_FILE. A number that no constant holds throws IllegalArgumentException.
   */
  public static CommandId getEnumValue(int value)
  {
    for(CommandId object : CommandId.values())
    {
      if (getUnderlyingValue(object) == value)
        return object;
    }

    throw new IllegalArgumentException();
  }

  /**
   * Converts an integer to the set of this Enum.</br>
   * If an integer represents the value not defined by the Enum (or set of Enums), 
   * then the nearest subset would be selected (there's no exception)
   */
  public static java.util.EnumSet<CommandId> getEnumSetValue(int value)
  {
    java.util.EnumSet<CommandId> result = java.util.EnumSet.noneOf(CommandId.class);
    CommandId[] values = CommandId.values();
    // Sorting an enum array follows declaration order, not the numeric values, so the array keeps
    // its declared order.
    Arrays.sort(values);
    for (CommandId e : values)
    {
      int eValue = getUnderlyingValue(e);
      // A constant is taken when all of its bits are set in what remains of value. NONE (0) always
      // passes, so it is in every result. Example for 29441, which is 29440 with bit 0 added: NONE
      // and FIRST_PREDEFINED match and leave 1. No later constant fits inside 1, so the result is
      // {NONE, FIRST_PREDEFINED}, not EXPORT_FILE.
      if ((eValue & value) == eValue)
      {
        // Subtracting the matched bits stops a later constant from reusing them. Because each
        // match is a subset of value, this is the same as clearing those bits.
        value -= eValue;
        result.add(e);
      }
    }

    return result;
  }

  /**
   * Combines by bitwise OR, so overlapping values merge: {IMPORT_FILE, EXPORT_FILE} gives 29441,
   * the same number as EXPORT_FILE alone. An empty set gives 0.
   */
  public static int getUnderlyingValue(java.util.EnumSet<CommandId> set)
  {
    int result = 0;
    for (CommandId e : set)
      result |= getUnderlyingValue(e);

    return result;
  }
}
