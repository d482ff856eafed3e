package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Sets advanced axis layout properties.
 */
public enum AxisStyles
{
	/**
	 * Hides the axis labels. Grids and axis tick marks are displayed.
	 */
	HIDE_TEXT ( 1 ),
	/**
	 * Fires the axis label events. The feature is disabled by default to improve performance
	 * if you do not require the events to fire.
	 */
	NOTIFY ( 2 ),
	/**
	 * Indicates whether each chart axis should have two levels of portion labels or one level only.
	 */
	SHOW_2LEVELS ( 4 ),
	/**
	 * Specifies that axis labels are placed only on one side of the axis.
	 */
	SINGLE_LINE ( 8 ),
	/**
	 * Shows a break at zero on the axis.
	 */
	BREAK_ZERO ( 32 ),
	/**
	 * Hides the axis.
	 */
	HIDE ( 64 ),
	/**
	 * If chart clipping is enabled, do not clip the data displayed outside the Axis value range.
	 */
	NOT_CLIPPED ( 128 ),
	/**
	 * Centers the axis labels.
	 */
	CENTERED ( 512 ),
	/**
	 * Rotates the axis labels.
	 */
	ROTATE_TEXT ( 1024 ),
	/**
	 * Shows longer ticks.
	 */
	LONG_TICK ( 2048 ),
	/**
	 * Sets the automatic scaling for the Axis values.
	 */
	AUTO_SCALE ( 4096 ),
	/**
	 * Forces zero to appear on one of the axis ends.
	 * Practically, positive values will appear starting at the 0 position on the axis.
	 */
	FORCE_ZERO ( 8192 ),
	/**
	 * The very first labels and ticks appear on ends of each Chart axis.
	 */
	SHOW_ENDS ( 16384 ),
	/**
	 * Snaps the major starting step value and the minor step value
	 * to the nearest decimal or the 2, 5 combination. If the style is not set,
	 * a major step can be formed by dividing the axis range into the specified number of steps.
	 */
	ROUND_STEP ( 32768 ),
	/**
	 * Prevents the ChartObject from removing labels.
	 */
	IGNORE_LABELS ( 65536 ),
	/**
	 * Indicates whether the grid lines drawn for the Chart should be on top of series.
	 */
	GRID_FRONT ( 131072 ),
	/**
	 * Reverses values on the axis. By default, positive values are on top on the Y axis.
	 */
	INVERTED ( 262144 ),
	/**
	 * Enables automatic detection of the label area.
	 */
	DETECT_AREA ( 524288 ),
	/**
	 * Shows the intermediate log labels on the chart.
	 */
	SHOW_INTERMEDIATE_LOG_LABELS ( 1048576 ),
	/**
	 * Sets the automatic minor step for the Axis values that are not supplied by
	 * the data server (Stock mode).
	 */
	AUTO_MINOR_STEP ( 2097152 ),
	/**
	 * Automatically adjusts the first portion label on the axis.
	 * Applies to axis orientation change and new axis creation.
	 */
	AUTO_FIRST_LABEL ( 4194304 ),
	/**
	 * Shifts the axis portion labels when their location is not optimal.
	 * The portion labels can be shifted from the default tick-aligned labels.
	 */
	AUTO_CENTER ( 8388608 ),
	/**
	 * Allows the axis labels to be smaller than the preferred value.
	 */
	FIX_RIGHT_ALIGNED ( 16777216 ),
	/**
	 * Triggers the automatic algorithm of clearing labels that collide with each other.
	 */
	AUTO_LABEL_LAYOUT ( 33554432 ),
	/**
	 * Allows the data server to supply half-pixel steps for the time scale.
	 */
	ALLOW_HALF ( 67108864 ),
	/**
	 * Allows values on the Axis to be highlighted if the ExtendedAxisValue.IsHighlighted
	 * attribute is set.
	 */
	HIGHLIGHT_VALUES ( 134217728 ),
	/**
	 * Makes the axis label left-aligned with respect to the axis.
	 */
	LEFT_ALIGNED ( 268435456 ),
	/**
	 * When set, the DateFrom and DateTo property values are maintained along with the scaling properties
	 * specifying the type of scrolling (scaling) and the rate of movement of the axis range.
	 */
	DO_NOT_RESET ( 536870912 ),
	/**
	 * The default combination of styles.
	 */
	DEFAULT ( 250132520 );

	private AxisStyles( int value )
	{
		underlyingValue = value;
	}

	private final int underlyingValue;

	public static int getUnderlyingValue( AxisStyles value )
	{
		return value.underlyingValue;
	}

	/**
	 * Exact match only, so a combined value such as 3 throws, while DEFAULT's value returns
	 * DEFAULT.
	 */
	public static AxisStyles getEnumValue( int value )
	{
		for( AxisStyles e : values() )
		{
			if( getUnderlyingValue( e ) == value )
			{
				return e;
			}
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Example: 3 yields HIDE_TEXT and NOTIFY, and bits no style covers, such as 16, are dropped.
	 * Every bit of DEFAULT is also a style declared earlier and subtracted first, so DEFAULT never
	 * appears; its value comes back as separate styles.
	 */
	public static EnumSet< AxisStyles > getEnumSetValue( int value )
	{
		AxisStyles[] values = values();
		// values() returns a fresh array, and enums sort by declaration order, so DEFAULT is
		// tested last.
		Arrays.sort( values );
		EnumSet< AxisStyles > result = EnumSet.noneOf( AxisStyles.class );
		for( AxisStyles e : values )
		{
			int v = getUnderlyingValue( e );
			if( ( v & value ) == v )
			{
				value -= v;
				result.add( e );
			}
		}
		return result;
	}

	/**
	 * An empty set yields 0. Adding DEFAULT only ORs in bits its member styles would also supply.
	 */
	public static int getUnderlyingValue( EnumSet< AxisStyles > value )
	{
		int result = 0;
		for( AxisStyles e : value )
			result |= getUnderlyingValue( e );
		return result;
	}
}
