package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.util.Arrays;
import java.util.EnumSet;

/**
* <summary>
* Defines flags that identify components within a chart data file.
* </summary>
*
*  <remarks>
* Use these values to load and save partial components of a chart into a DataEngine.DataFile
* object.
* </remarks>
**/
public enum FileContents {
    /**
    * <summary>
    * General chart information
    * </summary>
    **/
    GENERAL(1),
    /**
    * <summary>
    * Chart fonts
    * </summary>
    **/
    FONTS(2),
    /**
    * <summary>
    * Scale settings
    * </summary>
    **/
    SCALE(4),
    /**
    * <summary>
    * Chart titles
    * </summary>
    **/
    TITLES(0x8),
    /**
    * <summary>
    * Chart colors and styles
    * </summary>
    **/
    COLORS_AND_STYLES(0x10),
    /**
    * <summary>
    * Chart series attributes
    * </summary>
    **/
    SERIES_ATTRIBUTES(0x20),
    /**
    * <summary>
    * Data point attributes
    * </summary>
    **/
    PER_POINT_ATTRIBUTES(0x40),
    /**
    * <summary>
    * Chart text
    * </summary>
    **/
    TEXT(0x80),
    /**
    * <summary>
    * The chart command history
    * </summary>
    **/
    COMMANDS(0x100),
    /**
    * <summary>
    * The chart data
    * </summary>
    **/
    DATA(0x200),
    /**
    * <summary>
    * Dockable bars
    * </summary>
    **/
    DOCKABLE_BARS(0x400),
    /**
    * <summary>
    * Toolkit extensions
    * </summary>
    **/
    EXTENSIONS(0x800),
    /**
    * <summary>
    * Printer information
    * </summary>
    **/
    PRINTER_INFO(0x1000),
    /**
    * <summary>
    * Pictures
    * </summary>
    **/
    PICTURES(0x2000),
    /**
    * <summary>
    * Axis sections
    * </summary>
    **/
    AXIS_SECTIONS(0x4000),
    /**
    * <summary>
    * Custom gridlines
    * </summary>
    **/
    CUSTOM_GRIDLINES(0x8000),
    /**
    * <summary>
    * Toolkit licenses
    * </summary>
    **/
    LICENSE(0x10000),
    /**
    * <summary>
    * Internet Download information
    * </summary>
    **/
    INTERNET(0x20000),
    /**
    * <summary>
    * Scroll/Zoom information
    * </summary>
    **/
    SCROLL_ZOOM_INFO(0x40000),
    /**
    * <summary>
    * Bound configuration.
    * </summary>
    **/
    DATA_BIND(0x80000),
    /**
    * <summary>
    * Chart titles text.
    * </summary>
    **/
    TITLES_TEXT(0x200000),
    /**
    * <summary>
    * Data analysis views.
    * </summary>
    **/
    DATA_ANALYSIS_VIEWS(0x400000),
    /**
    * <summary>
    * Undo Stack (any file-based actions which can be undone)
    * </summary>
    **/
    UNDO_STACK(0x800000),
    /**
    * <summary>
    * Personalization file.
    * </summary>
    **/
    PERSONALIZATION(0x1000000);
    /**
    * <summary>
    * All elements
    * </summary>
    **/
    public static final EnumSet<FileContents> ALL = Resolver.fromUnderlyingValue(33554431);
    /**
    * <summary>
    * All elements
    * </summary>
    **/
    public static final EnumSet<FileContents> DEFAULT = Resolver.fromUnderlyingValue(33554431);
    /**
    * <summary>
    * All elements necessary to create a template
    * </summary>
    **/
    public static final EnumSet<FileContents> TEMPLATE = Resolver.fromUnderlyingValue(6876283);
    /**
     * Each constant holds a single bit, so sets become integers by OR and come back by masking.
     */
    private final int underlyingValue;
    public int getUnderlyingValue() {
        return underlyingValue;
    }
    /**
     * An empty set gives 0. For example, {GENERAL, SCALE} gives 1 | 4 = 5, and repeated flags
     * change nothing.
     */
    public static int combineUnderlyingValues(EnumSet<FileContents> collection) {
        int result = 0;
        for(Object value : collection)
            result |= ((FileContents) value).getUnderlyingValue();

        return result;
    }
    FileContents(int value) {
        this.underlyingValue = value;
    }
    public static class Resolver implements ObjectResolver {
        private static ObjectResolver instance = null;
        public static void init() {TypeRegistry.register(FileContents.class, com.belnevo.pelvorix.server.internal.FileContents.Underlying.class);}
        public static Object getNETObject(Object vNObj) {
            if (vNObj == null)
                return null;
            else
                return toUnderlyingValue(vNObj);
        }
        /**
         * Expects an Integer; other types throw ClassCastException. Unknown bits are ignored,
         * never rejected.
         */
        public static Object getAPIObject(Object o) {
            if (o == null)
                return null;
            else
                return fromUnderlyingValue((Integer)o);
        }
        @Override
        public Object getNetObject(Object vNObj)
        {
            return getNETObject(vNObj);
        }
        @Override
        public Object getApiObject(Object vVNObj)
        {
            return getAPIObject(vVNObj);
        }
        public static ObjectResolver getResolver() {
            if (instance == null)
            instance = new Resolver();
            return instance;
        }
        /**
         * Walks the constants in declaration order and keeps each one whose bit is set in n,
         * clearing that bit. Bits with no constant, such as 0x100000, stay in n and are dropped.
         * So ALL (33554431, 0x1FFFFFF) combines back to 0x1EFFFFF. n = 0 gives an empty set, and
         * -1 gives every constant.
         */
        public static EnumSet<FileContents> fromUnderlyingValue(int n) {
            FileContents[] array = FileContents.values();
            // Sorting enums uses declaration order, which is the order values() already returns.
            Arrays.sort(array);
            EnumSet<FileContents> result = EnumSet.noneOf(FileContents.class);
            for(FileContents entry : array)
            {
                int value = entry.getUnderlyingValue();
                if ((value & n) == value)
                {
                    n -= value;
                    result.add(entry);
                }
            }
            return result;
        }
        /**
         * The cast is unchecked, so a set of another element type fails with ClassCastException
         * inside combineUnderlyingValues.
         */
        public static int toUnderlyingValue(Object o) {
            return combineUnderlyingValues((EnumSet<FileContents>) o);
        }
    }
}
