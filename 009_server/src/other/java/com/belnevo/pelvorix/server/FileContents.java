package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Single flags are powers of two. ALL is 2^20-1, and DEFAULT is ALL plus REUSE_EXTENSIONS.
 * TEMPLATE is GENERAL, FONTS, TITLES, COLORS_AND_STYLES, SERIES_ATTRIBUTES, DOCKABLE_BARS,
 * EXTENSIONS, PICTURES, AXIS_SECTIONS, CUSTOM_GRIDLINES and REUSE_EXTENSIONS. TITLES_TEXT lies
 * outside DEFAULT.
 */
public enum FileContents
{
    /**
     * Type, Legend, AllSeries properties, GalleryGroups, Palettes
     */
    GENERAL(1),

    /**
     * Fonts list and defaultFont, SizeFactor, IgnoreMeasurementDifferences property
     */
    FONTS(2),

    /**
     * All scale attributes
     */
    SCALE(4),

    /**
     * LevelTitles, DataGridTitles, Header, Footer, ThreeDGeneral
     */
    TITLES(8),

    /**
     * Gradients, Highlights, ConstantLines, SketchEffect, LightDir, OpacityFactor.
     */
    COLORS_AND_STYLES(16),

    /**
     * Alignments, ColorIndex, DataMap, DataValueX, Padding, SeriesColor, SeriesPadding.
     */
    SERIES_ATTRIBUTES(32),

    /**
     * LabelText, PointDataLabel, PointDataVisible, PointFilters, PointLabel,
     * PointLabelStyle, PointMappings, PointStyle, PointToolTips, PointVisible, YValues
     */
    PER_POINT_ATTRIBUTES(64),

    /**
     * TextPanel, TextPlugin
     */
    TEXT(128),

    /**
     * DataTransform, Series description and point values (except formulas in DataMap) from Subset.
     */
    DATA(512),

    /**
     * DockableBars DockableBars.Width, DockableBars.Height, DockableBar.State
     */
    DOCKABLE_BARS(1024),

    /**
     * Plugins
     */
    EXTENSIONS(2048),

    /**
     * Printer name and paper orientation
     */
    PRINTER_INFO(4096),

    /**
     * ImageExport, Background.Image, Background.PictureOptions,
     * LegendBox.Background.Image, LegendBox.Background.PictureOptions
     */
    PICTURES(8192),

    /**
     * AxisX.Sections and AxisY.Sections.
     */
    AXIS_SECTIONS(16384),

    /**
     * AxisX.CustomGridLines and AxisY.CustomGridLines.
     */
    CUSTOM_GRIDLINES(32768),

    /**
     * InternetLicense
     */
    LICENSE(65536),

    /**
     * InternetServer
     */
    INTERNET(131072),

    /**
     * ScrollZoomInfo
     */
    SCROLL_ZOOM_INFO(262144),

    /**
     * Data source binding related properties
     */
    DATA_BIND(524288),

    /**
     * All information.
     */
    ALL(1048575),

    /**
     * Restore extensions without re-creating them.
     */
    REUSE_EXTENSIONS(1048576),

    /**
     * Titles full text.
     */
    TITLES_TEXT(2097152),

    /**
     * All template-related information.
     */
    TEMPLATE(1109051),

    /**
     * Defaults.
     */
    DEFAULT(2097151);

    private final int underlying;
    FileContents(int underlying)
    {
        this.underlying = underlying;
    }

    public static int getUnderlyingValue(FileContents instance)
    {
        return instance.underlying;
    }

    /**
     * Matches exact numbers only, so a combination such as 3 throws IllegalArgumentException.
     */
    public static FileContents getEnumValue(int underlying)
    {
        for (FileContents elem: values())
            if (getUnderlyingValue(elem) == underlying)
                return elem;
        throw new IllegalArgumentException();
    }

    /**
     * Single flags come first in declaration order and consume their bits. So ALL yields its 19
     * single flags, not ALL itself. Bit 256 has no constant and is dropped, so converting back
     * gives 1048319.
     */
    public static EnumSet<FileContents> getEnumSetValue(int underlying)
    {
        FileContents[] values = values();
        Arrays.sort(values);
        EnumSet<FileContents> result = EnumSet.noneOf(FileContents.class);
        for (FileContents elem: values) {
            int value = getUnderlyingValue(elem);
            if ((value & underlying) == value) {
                underlying -= value;
                result.add(elem);
            }
        }

        return result;
    }

    /**
     * Combines with OR, so overlapping combined flags add no extra bits. The empty set gives 0.
     */
    public static int getUnderlyingValue(EnumSet<FileContents> set)
    {
        int result = 0;
        for (FileContents elem: set)
            result |= getUnderlyingValue(elem);
        return result;
    }
}
