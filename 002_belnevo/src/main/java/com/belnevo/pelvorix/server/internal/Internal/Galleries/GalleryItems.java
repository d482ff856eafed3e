/*
 * Holds the catalogue of chart gallery presets and the callbacks that apply them. initializeTables
 * builds named groups of GalleryItem entries. Each entry names one of the static Initialize_b__
 * methods here by class and method string. The groups are then flattened into one key-to-item map,
 * and each item's text is replaced by a localized string. Both maps are static and built lazily,
 * on the first call to either synchronized getter, and every caller shares them. getGalleryGroup
 * and getGalleryItem look entries up, while registerItems adds further items to the flat map only.
 */
package com.belnevo.pelvorix.server.internal.Internal.Galleries;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.Galleries.Bubble;
import com.belnevo.pelvorix.server.internal.Galleries.HighLow;
import com.belnevo.pelvorix.server.internal.Galleries.Pie;
import com.belnevo.pelvorix.server.internal.Galleries.Pyramid;
import com.belnevo.pelvorix.server.internal.Galleries.Radar;
import com.belnevo.pelvorix.server.internal.Galleries.Surface;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.SeriesAttributes;
import com.belnevo.pelvorix.server.internal.GalleryItem;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.OutArgs;

/**
 * Declares only static members, so every chart in the process reads the same GalleryItem objects
 * from the two maps below. Changes made to an item, such as the setText call during table
 * building, are seen by all callers.
 */
public final class GalleryItems extends com.belnevo.sfxnet.System.Object
{
	/**
	 * Maps a group name such as "BARS" or "PIEDOUGHNUT" to the array of items in that group. It
	 * stays null until getGroupMap or getItemMap first runs initializeTables, and only
	 * initializeTables assigns it.
	 */
	private static Dictionary<String, GalleryItem[]> galleryGroupMap = null;
	/**
	 * Flat map from each item's key to the item, filled from every group and later extended by
	 * registerItems. Like galleryGroupMap, it is null until the first getter call, and only
	 * initializeTables creates it.
	 */
	private static Dictionary<String, GalleryItem> galleryItemMap = null;

	// The Initialize_b__* callbacks are referenced by class and method name from the gallery tables.
	public static void Initialize_b__f(Chart chart, SeriesAttributes sa)
	{
		// Series-level action for the "SeriesTwoDPie" entry; only the passed SeriesAttributes is
		// changed and the chart argument is never read. Initialize_b__10, named by
		// "SeriesThreeDPie", has the same body, so the two entries differ only in the fields of
		// their table rows.
		sa.setGalleryCode(5);
	}

	public static void Initialize_b__10(Chart chart, SeriesAttributes sa)
	{
		sa.setGalleryCode(5);
	}

	/**
	 * Initialize_b__11 and Initialize_b__12 back the two doughnut series entries, and
	 * Initialize_b__13 and Initialize_b__14 back the two pyramid series entries. In each pair both
	 * methods set the same code, and that code equals the fifth argument of the row that names
	 * them.
	 */
	public static void Initialize_b__11(Chart chart, SeriesAttributes sa)
	{
		sa.setGalleryCode(13);
	}

	public static void Initialize_b__12(Chart chart, SeriesAttributes sa)
	{
		sa.setGalleryCode(13);
	}

	public static void Initialize_b__13(Chart chart, SeriesAttributes sa)
	{
		sa.setGalleryCode(14);
	}

	public static void Initialize_b__14(Chart chart, SeriesAttributes sa)
	{
		sa.setGalleryCode(14);
	}

	public static void Initialize_b__15(Chart chart, SeriesAttributes sa)
	{
		sa.setGalleryCode(11);
		// getGalleryType is read only after setGalleryCode(11). The cast assumes the object
		// returned at that point is a Radar; any other type makes it throw ClassCastException
		// before a single flag is set.
		Radar ga = (Radar)sa.getGalleryType();
		ga.setShadows(false);
		// This preset draws clockwise, not circular, with no fill, lines shown and shadows off.
		// Each of the five flags is written explicitly, so nothing is left over from an earlier
		// preset on this series.
		ga.setClockwise(true);
		ga.setCircular(false);
		ga.setFillArea(false);
		ga.setShowLines(true);
	}

	public static void Initialize_b__16(Chart chart, SeriesAttributes sa)
	{
		sa.setGalleryCode(11);
		Radar ga = (Radar)sa.getGalleryType();
		ga.setShadows(false);
		// Differs from Initialize_b__15 only in direction and shape: counterclockwise with
		// circular on, as used by the "SeriesPolarLinesAndMarkers" row.
		ga.setClockwise(false);
		ga.setCircular(true);
		ga.setFillArea(false);
		ga.setShowLines(true);
	}

	public static void Initialize_b__17(Chart chart, SeriesAttributes sa)
	{
		sa.setGalleryCode(11);
		Radar ga = (Radar)sa.getGalleryType();
		ga.setClockwise(false);
		ga.setCircular(false);
		ga.setFillArea(false);
		ga.setShowLines(true);
		// The 3D radar series preset turns shadows on, and it is written last here;
		// Initialize_b__18 sets the same five flags with clockwise and circular both on.
		ga.setShadows(true);
	}

	public static void Initialize_b__18(Chart chart, SeriesAttributes sa)
	{
		sa.setGalleryCode(11);
		Radar ga = (Radar)sa.getGalleryType();
		ga.setShadows(true);
		ga.setClockwise(true);
		ga.setCircular(true);
		ga.setFillArea(false);
		ga.setShowLines(true);
	}

	public static void Initialize_b__19(Chart chart, SeriesAttributes sa)
	{
		sa.setGalleryCode(1);
	}

	public static void Initialize_b__1a(Chart chart, SeriesAttributes sa)
	{
		sa.setGalleryCode(1);
		// Line series presets: Initialize_b__19 sets only the code, while Initialize_b__1a, named
		// by the 3D row, also sets marker shape 0 on this series alone.
		sa.setMarkerShape(0);
	}

	public static void Initialize_b__1b(Chart chart, SeriesAttributes sa)
	{
		// Side-bar series rows share one code in both variants; their two methods are identical.
		sa.setGalleryCode(2);
	}

	public static void Initialize_b__1c(Chart chart, SeriesAttributes sa)
	{
		sa.setGalleryCode(2);
	}

	public static void Initialize_b__1d(Chart chart, SeriesAttributes sa)
	{
		// The curve-line pair follows the same pattern as the straight-line pair: the 3D method
		// adds marker shape 0 on the series.
		sa.setGalleryCode(6);
	}

	public static void Initialize_b__1e(Chart chart, SeriesAttributes sa)
	{
		sa.setGalleryCode(6);
		sa.setMarkerShape(0);
	}

	public static void Initialize_b__1f(Chart chart, SeriesAttributes sa)
	{
		// The area, curve-area and cube series pairs set only their gallery code, and each pair
		// has identical bodies.
		sa.setGalleryCode(3);
	}

	public static void Initialize_b__20(Chart chart, SeriesAttributes sa)
	{
		sa.setGalleryCode(3);
	}

	public static void Initialize_b__21(Chart chart, SeriesAttributes sa)
	{
		sa.setGalleryCode(19);
	}

	public static void Initialize_b__22(Chart chart, SeriesAttributes sa)
	{
		sa.setGalleryCode(19);
	}

	public static void Initialize_b__23(Chart chart, SeriesAttributes sa)
	{
		sa.setGalleryCode(12);
	}

	public static void Initialize_b__24(Chart chart, SeriesAttributes sa)
	{
		sa.setGalleryCode(12);
	}

	public static void Initialize_b__25(Chart chart, SeriesAttributes sa)
	{
		sa.setGalleryCode(2);
		// Cylinder and cone series rows use the same code 2 as the plain side-bar rows. Only the
		// bar shape written here separates them: 1 for Initialize_b__25 and Initialize_b__26, and
		// 2 for Initialize_b__27 and Initialize_b__28.
		sa.setBarShape(1);
	}

	public static void Initialize_b__26(Chart chart, SeriesAttributes sa)
	{
		sa.setGalleryCode(2);
		sa.setBarShape(1);
	}

	public static void Initialize_b__27(Chart chart, SeriesAttributes sa)
	{
		sa.setGalleryCode(2);
		sa.setBarShape(2);
	}

	public static void Initialize_b__28(Chart chart, SeriesAttributes sa)
	{
		sa.setGalleryCode(2);
		sa.setBarShape(2);
	}

	public static void Initialize_b__29(Chart chart, SeriesAttributes sa)
	{
		// Scatter series pair, again identical bodies that set code 4 only.
		sa.setGalleryCode(4);
	}

	public static void Initialize_b__2a(Chart chart, SeriesAttributes sa)
	{
		sa.setGalleryCode(4);
	}

	public static void Initialize_b__2b(Chart ch)
	{
		// From here on the actions take only a Chart and change the chart's own gallery code, its
		// global attributes and its 3D attributes, rather than one series.
		ch.setGalleryCode(1);
	}

	public static void Initialize_b__2c(Chart ch)
	{
		ch.setGalleryCode(1);
		// Marker shape 0 is written to the chart's global attributes, not to a single
		// SeriesAttributes as in the series presets above.
		ch.getGlobalAttributes().setMarkerShape(0);
	}

	public static void Initialize_b__2d(Chart ch)
	{
		ch.setGalleryCode(1);
		ch.getGlobalAttributes().setMarkerShape(0);
		// Gives up to five series distinct border styles, in the order 0, 1, 3, 2, 4. Each guard
		// reads the count from getSeriesInfo().getSeries() but indexes getSeriesList(), so the two
		// must agree. Example: with 3 series, items 0, 1 and 2 get styles 0, 1 and 3, and the last
		// two guards fail. A sixth series or later keeps its current style.
		if (ch.getSeriesInfo().getSeries() > 0) {
			((SeriesAttributes)ch.getSeriesList().getItem(0)).getBorder().setStyle(0);
		}
		if (ch.getSeriesInfo().getSeries() > 1) {
			((SeriesAttributes)ch.getSeriesList().getItem(1)).getBorder().setStyle(1);
		}
		if (ch.getSeriesInfo().getSeries() > 2) {
			((SeriesAttributes)ch.getSeriesList().getItem(2)).getBorder().setStyle(3);
		}
		if (ch.getSeriesInfo().getSeries() > 3) {
			((SeriesAttributes)ch.getSeriesList().getItem(3)).getBorder().setStyle(2);
		}
		if (ch.getSeriesInfo().getSeries() > 4) {
			((SeriesAttributes)ch.getSeriesList().getItem(4)).getBorder().setStyle(4);
		}
	}

	public static void Initialize_b__2e(Chart ch)
	{
		// The curve-line presets mirror the straight-line trio with code 6: the code only, then
		// marker shape 0, then marker shape 0 plus the same border style pattern.
		ch.setGalleryCode(6);
	}

	public static void Initialize_b__2f(Chart ch)
	{
		ch.setGalleryCode(6);
		ch.getGlobalAttributes().setMarkerShape(0);
	}

	public static void Initialize_b__30(Chart ch)
	{
		ch.setGalleryCode(6);
		ch.getGlobalAttributes().setMarkerShape(0);
		// Same five-step border style pattern as Initialize_b__2d. With one series only item 0 is
		// touched; with zero series every guard fails and nothing is styled.
		if (ch.getSeriesInfo().getSeries() > 0) {
			((SeriesAttributes)ch.getSeriesList().getItem(0)).getBorder().setStyle(0);
		}
		if (ch.getSeriesInfo().getSeries() > 1) {
			((SeriesAttributes)ch.getSeriesList().getItem(1)).getBorder().setStyle(1);
		}
		if (ch.getSeriesInfo().getSeries() > 2) {
			((SeriesAttributes)ch.getSeriesList().getItem(2)).getBorder().setStyle(3);
		}
		if (ch.getSeriesInfo().getSeries() > 3) {
			((SeriesAttributes)ch.getSeriesList().getItem(3)).getBorder().setStyle(2);
		}
		if (ch.getSeriesInfo().getSeries() > 4) {
			((SeriesAttributes)ch.getSeriesList().getItem(4)).getBorder().setStyle(4);
		}
	}

	public static void Initialize_b__31(Chart ch)
	{
		// The step-line presets use code 8 and have only the plain and no-marker variants; there
		// is no border style variant.
		ch.setGalleryCode(8);
	}

	public static void Initialize_b__32(Chart ch)
	{
		ch.setGalleryCode(8);
		ch.getGlobalAttributes().setMarkerShape(0);
	}

	public static void Initialize_b__33(Chart ch)
	{
		ch.setGalleryCode(1);
		// 3D line presets enable 3D and cluster on the chart's Attributes3D and clear markers
		// globally. Initialize_b__34 and Initialize_b__35 repeat this with codes 6 and 8.
		ch.getAttributes3D().setEnabled(true);
		ch.getAttributes3D().setCluster(true);
		ch.getGlobalAttributes().setMarkerShape(0);
	}

	public static void Initialize_b__34(Chart ch)
	{
		ch.setGalleryCode(6);
		ch.getAttributes3D().setEnabled(true);
		ch.getAttributes3D().setCluster(true);
		ch.getGlobalAttributes().setMarkerShape(0);
	}

	public static void Initialize_b__35(Chart ch)
	{
		ch.setGalleryCode(8);
		ch.getAttributes3D().setEnabled(true);
		ch.getAttributes3D().setCluster(true);
		ch.getGlobalAttributes().setMarkerShape(0);
	}

	public static void Initialize_b__36(Chart ch)
	{
		ch.setGalleryCode(1);
		ch.getAttributes3D().setEnabled(true);
		ch.getAttributes3D().setCluster(true);
		// The oblique variants add setRotated(true) on top of the clustered 3D settings;
		// Initialize_b__37 and Initialize_b__38 do the same for codes 6 and 8.
		ch.getAttributes3D().setRotated(true);
		ch.getGlobalAttributes().setMarkerShape(0);
	}

	public static void Initialize_b__37(Chart ch)
	{
		ch.setGalleryCode(6);
		ch.getAttributes3D().setEnabled(true);
		ch.getAttributes3D().setCluster(true);
		ch.getAttributes3D().setRotated(true);
		ch.getGlobalAttributes().setMarkerShape(0);
	}

	public static void Initialize_b__38(Chart ch)
	{
		ch.setGalleryCode(8);
		ch.getAttributes3D().setEnabled(true);
		ch.getAttributes3D().setCluster(true);
		ch.getAttributes3D().setRotated(true);
		ch.getGlobalAttributes().setMarkerShape(0);
	}

	public static void Initialize_b__39(Chart ch)
	{
		ch.setGalleryCode(2);
	}

	public static void Initialize_b__3a(Chart ch)
	{
		ch.setGalleryCode(2);
		// Bar presets come in trios: code only, then layout mode 1, then layout mode 2 on the
		// global attributes. The same trio recurs below for 3D bars, horizontal bars, cones and
		// areas.
		ch.getGlobalAttributes().setLayoutMode(1);
	}

	public static void Initialize_b__3b(Chart ch)
	{
		ch.setGalleryCode(2);
		ch.getGlobalAttributes().setLayoutMode(2);
	}

	public static void Initialize_b__3c(Chart ch)
	{
		// The cube preset sets code 12 with no layout mode; Initialize_b__40 is its 3D
		// counterpart.
		ch.setGalleryCode(12);
	}

	public static void Initialize_b__3d(Chart ch)
	{
		ch.setGalleryCode(2);
		ch.getAttributes3D().setEnabled(true);
	}

	public static void Initialize_b__3e(Chart ch)
	{
		ch.setGalleryCode(2);
		ch.getGlobalAttributes().setLayoutMode(1);
		// The 3D bar trio repeats the layout modes with Attributes3D enabled; the order of these
		// two setter calls differs between methods, but each sets the same pair.
		ch.getAttributes3D().setEnabled(true);
	}

	public static void Initialize_b__3f(Chart ch)
	{
		ch.setGalleryCode(2);
		ch.getGlobalAttributes().setLayoutMode(2);
		ch.getAttributes3D().setEnabled(true);
	}

	public static void Initialize_b__40(Chart ch)
	{
		ch.setGalleryCode(12);
		ch.getAttributes3D().setEnabled(true);
	}

	public static void Initialize_b__41(Chart ch)
	{
		ch.setGalleryCode(2);
		ch.getAttributes3D().setEnabled(true);
		// The cluster and oblique bar presets enable 3D plus cluster, and the oblique one also
		// sets rotated, with no layout mode change.
		ch.getAttributes3D().setCluster(true);
	}

	public static void Initialize_b__42(Chart ch)
	{
		ch.setGalleryCode(2);
		ch.getAttributes3D().setEnabled(true);
		ch.getAttributes3D().setCluster(true);
		ch.getAttributes3D().setRotated(true);
	}

	public static void Initialize_b__43(Chart ch)
	{
		// Horizontal bar presets follow the BARS pattern exactly, with code 20 in place of 2,
		// including the cluster and rotated variants.
		ch.setGalleryCode(20);
	}

	public static void Initialize_b__44(Chart ch)
	{
		ch.setGalleryCode(20);
		ch.getGlobalAttributes().setLayoutMode(1);
	}

	public static void Initialize_b__45(Chart ch)
	{
		ch.setGalleryCode(20);
		ch.getGlobalAttributes().setLayoutMode(2);
	}

	public static void Initialize_b__46(Chart ch)
	{
		ch.setGalleryCode(20);
		ch.getAttributes3D().setEnabled(true);
	}

	public static void Initialize_b__47(Chart ch)
	{
		ch.setGalleryCode(20);
		ch.getGlobalAttributes().setLayoutMode(1);
		ch.getAttributes3D().setEnabled(true);
	}

	public static void Initialize_b__48(Chart ch)
	{
		ch.setGalleryCode(20);
		ch.getGlobalAttributes().setLayoutMode(2);
		ch.getAttributes3D().setEnabled(true);
	}

	public static void Initialize_b__49(Chart ch)
	{
		ch.setGalleryCode(20);
		ch.getAttributes3D().setEnabled(true);
		ch.getAttributes3D().setCluster(true);
	}

	public static void Initialize_b__4a(Chart ch)
	{
		ch.setGalleryCode(20);
		ch.getAttributes3D().setEnabled(true);
		ch.getAttributes3D().setCluster(true);
		ch.getAttributes3D().setRotated(true);
	}

	public static void Initialize_b__4b(Chart ch)
	{
		ch.setGalleryCode(2);
		// Cone presets set bar shape 2 on the chart's global attributes, the same value the series
		// cone presets set on one series. Code 2 is used for the vertical rows and code 20 for the
		// horizontal rows.
		ch.getGlobalAttributes().setBarShape(2);
	}

	public static void Initialize_b__4c(Chart ch)
	{
		ch.setGalleryCode(2);
		ch.getGlobalAttributes().setBarShape(2);
		ch.getGlobalAttributes().setLayoutMode(1);
	}

	public static void Initialize_b__4d(Chart ch)
	{
		ch.setGalleryCode(2);
		ch.getGlobalAttributes().setBarShape(2);
		ch.getGlobalAttributes().setLayoutMode(2);
	}

	public static void Initialize_b__4e(Chart ch)
	{
		ch.setGalleryCode(20);
		ch.getGlobalAttributes().setBarShape(2);
	}

	public static void Initialize_b__4f(Chart ch)
	{
		ch.setGalleryCode(20);
		ch.getGlobalAttributes().setBarShape(2);
		ch.getGlobalAttributes().setLayoutMode(1);
	}

	public static void Initialize_b__50(Chart ch)
	{
		ch.setGalleryCode(20);
		ch.getGlobalAttributes().setBarShape(2);
		ch.getGlobalAttributes().setLayoutMode(2);
	}

	public static void Initialize_b__51(Chart ch)
	{
		ch.setGalleryCode(2);
		ch.getGlobalAttributes().setBarShape(2);
		// 3D cone trios add Attributes3D enabled to the same shape and layout combinations as the
		// flat cones.
		ch.getAttributes3D().setEnabled(true);
	}

	public static void Initialize_b__52(Chart ch)
	{
		ch.setGalleryCode(2);
		ch.getGlobalAttributes().setBarShape(2);
		ch.getGlobalAttributes().setLayoutMode(1);
		ch.getAttributes3D().setEnabled(true);
	}

	public static void Initialize_b__53(Chart ch)
	{
		ch.setGalleryCode(2);
		ch.getGlobalAttributes().setBarShape(2);
		ch.getGlobalAttributes().setLayoutMode(2);
		ch.getAttributes3D().setEnabled(true);
	}

	public static void Initialize_b__54(Chart ch)
	{
		ch.setGalleryCode(20);
		ch.getGlobalAttributes().setBarShape(2);
		ch.getAttributes3D().setEnabled(true);
	}

	public static void Initialize_b__55(Chart ch)
	{
		ch.setGalleryCode(20);
		ch.getGlobalAttributes().setBarShape(2);
		ch.getGlobalAttributes().setLayoutMode(1);
		ch.getAttributes3D().setEnabled(true);
	}

	public static void Initialize_b__56(Chart ch)
	{
		ch.setGalleryCode(20);
		ch.getGlobalAttributes().setBarShape(2);
		ch.getGlobalAttributes().setLayoutMode(2);
		ch.getAttributes3D().setEnabled(true);
	}

	public static void Initialize_b__57(Chart ch)
	{
		ch.setGalleryCode(2);
		ch.getGlobalAttributes().setBarShape(2);
		ch.getAttributes3D().setEnabled(true);
		// The clustered cone presets enable 3D and cluster for code 2 or 20, and Initialize_b__59
		// also rotates.
		ch.getAttributes3D().setCluster(true);
	}

	public static void Initialize_b__58(Chart ch)
	{
		ch.setGalleryCode(20);
		ch.getGlobalAttributes().setBarShape(2);
		ch.getAttributes3D().setEnabled(true);
		ch.getAttributes3D().setCluster(true);
	}

	public static void Initialize_b__59(Chart ch)
	{
		ch.setGalleryCode(2);
		ch.getGlobalAttributes().setBarShape(2);
		ch.getAttributes3D().setEnabled(true);
		ch.getAttributes3D().setCluster(true);
		ch.getAttributes3D().setRotated(true);
	}

	public static void Initialize_b__5a(Chart ch)
	{
		// Area presets use the trio pattern with code 3, and curve-area presets with code 19.
		ch.setGalleryCode(3);
	}

	public static void Initialize_b__5b(Chart ch)
	{
		ch.setGalleryCode(3);
		ch.getGlobalAttributes().setLayoutMode(1);
	}

	public static void Initialize_b__5c(Chart ch)
	{
		ch.setGalleryCode(3);
		ch.getGlobalAttributes().setLayoutMode(2);
	}

	public static void Initialize_b__5d(Chart ch)
	{
		ch.setGalleryCode(19);
	}

	public static void Initialize_b__5e(Chart ch)
	{
		ch.setGalleryCode(19);
		ch.getGlobalAttributes().setLayoutMode(1);
	}

	public static void Initialize_b__5f(Chart ch)
	{
		ch.setGalleryCode(19);
		ch.getGlobalAttributes().setLayoutMode(2);
	}

	public static void Initialize_b__60(Chart ch)
	{
		ch.setGalleryCode(3);
		// 3D area trios enable Attributes3D before setting the layout mode, reversing the order
		// used by the 3D bar methods; each sets the same values either way.
		ch.getAttributes3D().setEnabled(true);
	}

	public static void Initialize_b__61(Chart ch)
	{
		ch.setGalleryCode(3);
		ch.getAttributes3D().setEnabled(true);
		ch.getGlobalAttributes().setLayoutMode(1);
	}

	public static void Initialize_b__62(Chart ch)
	{
		ch.setGalleryCode(3);
		ch.getAttributes3D().setEnabled(true);
		ch.getGlobalAttributes().setLayoutMode(2);
	}

	public static void Initialize_b__63(Chart ch)
	{
		ch.setGalleryCode(19);
		ch.getAttributes3D().setEnabled(true);
	}

	public static void Initialize_b__64(Chart ch)
	{
		ch.setGalleryCode(19);
		ch.getAttributes3D().setEnabled(true);
		ch.getGlobalAttributes().setLayoutMode(1);
	}

	public static void Initialize_b__65(Chart ch)
	{
		ch.setGalleryCode(19);
		ch.getAttributes3D().setEnabled(true);
		ch.getGlobalAttributes().setLayoutMode(2);
	}

	public static void Initialize_b__66(Chart ch)
	{
		ch.setGalleryCode(3);
		ch.getAttributes3D().setEnabled(true);
		ch.getAttributes3D().setCluster(true);
		// The clustered area presets set enabled, cluster and rotated together, for code 3 here
		// and code 19 in Initialize_b__67.
		ch.getAttributes3D().setRotated(true);
	}

	public static void Initialize_b__67(Chart ch)
	{
		ch.setGalleryCode(19);
		ch.getAttributes3D().setEnabled(true);
		ch.getAttributes3D().setCluster(true);
		ch.getAttributes3D().setRotated(true);
	}

	public static void Initialize_b__68(Chart ch)
	{
		// The bubble action sets only code 15. Its row also carries a resolver, Initialize_b__69,
		// that builds the gallery object separately.
		ch.setGalleryCode(15);
	}

	public static IGalleryType Initialize_b__69(Chart objectUnused)
	{
		// Resolver for the "TwoDBubble" row: the Chart argument is ignored and each call returns a
		// distinct new Bubble.
		return new Bubble();
	}

	public static void Initialize_b__6a(Chart ch)
	{
		ch.setGalleryCode(15);
		// The multi-color bubble variants add setMultipleColors(true) on the global attributes;
		// the 3D variants also enable Attributes3D.
		ch.getGlobalAttributes().setMultipleColors(true);
	}

	public static IGalleryType Initialize_b__6b(Chart objectUnused)
	{
		return new Bubble();
	}

	public static void Initialize_b__6c(Chart ch)
	{
		ch.setGalleryCode(15);
		ch.getAttributes3D().setEnabled(true);
	}

	public static IGalleryType Initialize_b__6d(Chart objectUnused)
	{
		return new Bubble();
	}

	public static void Initialize_b__6e(Chart ch)
	{
		ch.setGalleryCode(15);
		ch.getAttributes3D().setEnabled(true);
		ch.getGlobalAttributes().setMultipleColors(true);
	}

	public static IGalleryType Initialize_b__6f(Chart objectUnused)
	{
		return new Bubble();
	}

	public static void Initialize_b__70(Chart ch)
	{
		// Pie presets read getGallery only after setGalleryCode(5). Each line casts again, so both
		// casts assume the gallery for code 5 is a Pie, or they throw ClassCastException.
		ch.setGalleryCode(5);
		((Pie)ch.getGallery()).setShadows(false);
		((Pie)ch.getGallery()).setSliceMode(0);
	}

	public static void Initialize_b__71(Chart ch)
	{
		ch.setGalleryCode(5);
		((Pie)ch.getGallery()).setShadows(false);
		((Pie)ch.getGallery()).setSliceMode(2);
	}

	public static void Initialize_b__72(Chart ch)
	{
		// Initialize_b__70, 71 and 72 differ only in slice mode, 0, 2 and 1, for the TwoDPie,
		// TwoDSeparateSlice and TwoDExplodePie rows. Each one turns shadows off first.
		ch.setGalleryCode(5);
		((Pie)ch.getGallery()).setShadows(false);
		((Pie)ch.getGallery()).setSliceMode(1);
	}

	public static void Initialize_b__73(Chart ch)
	{
		// The doughnut presets set code 13 but still cast to Pie, so the gallery object for 13
		// must also be a Pie. Shadows are not written here and keep whatever value the gallery
		// already holds.
		ch.setGalleryCode(13);
		((Pie)ch.getGallery()).setSliceMode(0);
	}

	public static void Initialize_b__74(Chart ch)
	{
		ch.setGalleryCode(13);
		((Pie)ch.getGallery()).setSliceMode(2);
	}

	public static void Initialize_b__75(Chart ch)
	{
		ch.setGalleryCode(13);
		((Pie)ch.getGallery()).setSliceMode(1);
	}

	public static void Initialize_b__76(Chart ch)
	{
		ch.setGalleryCode(5);
		// The 3D pie trio enables Attributes3D between setting the code and casting, then writes
		// the same shadow and slice settings as the 2D trio.
		ch.getAttributes3D().setEnabled(true);
		((Pie)ch.getGallery()).setShadows(false);
		((Pie)ch.getGallery()).setSliceMode(0);
	}

	public static void Initialize_b__77(Chart ch)
	{
		ch.setGalleryCode(5);
		ch.getAttributes3D().setEnabled(true);
		((Pie)ch.getGallery()).setShadows(false);
		((Pie)ch.getGallery()).setSliceMode(2);
	}

	public static void Initialize_b__78(Chart ch)
	{
		ch.setGalleryCode(5);
		ch.getAttributes3D().setEnabled(true);
		((Pie)ch.getGallery()).setShadows(false);
		((Pie)ch.getGallery()).setSliceMode(1);
	}

	public static void Initialize_b__79(Chart ch)
	{
		ch.setGalleryCode(13);
		// Initialize_b__79 and Initialize_b__7b leave shadows as they are, while Initialize_b__7a
		// between them writes shadows false as well as slice mode 2.
		ch.getAttributes3D().setEnabled(true);
		((Pie)ch.getGallery()).setSliceMode(0);
	}

	public static void Initialize_b__7a(Chart ch)
	{
		ch.setGalleryCode(13);
		ch.getAttributes3D().setEnabled(true);
		((Pie)ch.getGallery()).setShadows(false);
		((Pie)ch.getGallery()).setSliceMode(2);
	}

	public static void Initialize_b__7b(Chart ch)
	{
		ch.setGalleryCode(13);
		ch.getAttributes3D().setEnabled(true);
		((Pie)ch.getGallery()).setSliceMode(1);
	}

	public static void Initialize_b__7c(Chart ch)
	{
		ch.setGalleryCode(14);
		// The pyramid presets cast getGallery to Pyramid right after setGalleryCode(14), so the
		// gallery for that code must be a Pyramid.
		Pyramid pr = (Pyramid)ch.getGallery();
		pr.setSeparation(0);
		pr.setStyle(0);
		pr.setShadow2D(false);
	}

	public static void Initialize_b__7d(Chart ch)
	{
		ch.setGalleryCode(14);
		Pyramid pr = (Pyramid)ch.getGallery();
		// Separation is 0 in the plain rows and 5 in the rows whose keys contain "Exploded", here
		// and in the 3D presets below.
		pr.setSeparation(5);
		pr.setStyle(0);
		pr.setShadow2D(false);
	}

	public static void Initialize_b__7e(Chart ch)
	{
		ch.setGalleryCode(14);
		Pyramid pr = (Pyramid)ch.getGallery();
		pr.setSeparation(0);
		// Initialize_b__7e does not write Shadow2D, so it keeps the value left by whatever ran
		// before on this gallery; Initialize_b__81 does the same.
		pr.setStyle(2);
	}

	public static void Initialize_b__7f(Chart ch)
	{
		ch.setGalleryCode(14);
		Pyramid pr = (Pyramid)ch.getGallery();
		pr.setSeparation(0);
		pr.setStyle(1);
		pr.setShadow2D(false);
	}

	public static void Initialize_b__80(Chart ch)
	{
		ch.setGalleryCode(14);
		Pyramid pr = (Pyramid)ch.getGallery();
		pr.setStyle(1);
		pr.setShadow2D(false);
		pr.setSeparation(5);
	}

	public static void Initialize_b__81(Chart ch)
	{
		ch.setGalleryCode(14);
		Pyramid pr = (Pyramid)ch.getGallery();
		pr.setStyle(3);
		pr.setSeparation(0);
	}

	public static void Initialize_b__82(Chart ch)
	{
		ch.setGalleryCode(14);
		Pyramid pr = (Pyramid)ch.getGallery();
		// Style 4 presets back the funnel rows: Initialize_b__82 has Shadow2D off,
		// Initialize_b__83 turns it on, and Initialize_b__84 adds separation 5.
		pr.setStyle(4);
		pr.setSeparation(0);
		pr.setShadow2D(false);
	}

	public static void Initialize_b__83(Chart ch)
	{
		ch.setGalleryCode(14);
		Pyramid pr = (Pyramid)ch.getGallery();
		pr.setStyle(4);
		pr.setSeparation(0);
		pr.setShadow2D(true);
	}

	public static void Initialize_b__84(Chart ch)
	{
		ch.setGalleryCode(14);
		Pyramid pr = (Pyramid)ch.getGallery();
		pr.setStyle(4);
		pr.setSeparation(5);
		pr.setShadow2D(true);
	}

	public static void Initialize_b__85(Chart ch)
	{
		ch.setGalleryCode(14);
		ch.getAttributes3D().setEnabled(true);
		// The 3D pyramid presets set AngleX to 10 and AngleY to 0 on Attributes3D before the cast,
		// then write the same separation, style and shadow choices as their 2D rows.
		ch.getAttributes3D().setAngleX(10);
		ch.getAttributes3D().setAngleY(0);
		Pyramid pr = (Pyramid)ch.getGallery();
		pr.setSeparation(0);
		pr.setShadow2D(false);
		pr.setStyle(0);
	}

	public static void Initialize_b__86(Chart ch)
	{
		ch.setGalleryCode(14);
		ch.getAttributes3D().setEnabled(true);
		ch.getAttributes3D().setAngleX(10);
		ch.getAttributes3D().setAngleY(0);
		Pyramid pr = (Pyramid)ch.getGallery();
		pr.setShadow2D(false);
		pr.setStyle(0);
		pr.setSeparation(5);
	}

	public static void Initialize_b__87(Chart ch)
	{
		ch.setGalleryCode(14);
		ch.getAttributes3D().setEnabled(true);
		ch.getAttributes3D().setAngleX(10);
		ch.getAttributes3D().setAngleY(0);
		Pyramid pr = (Pyramid)ch.getGallery();
		pr.setSeparation(0);
		pr.setShadow2D(false);
		pr.setStyle(2);
	}

	public static void Initialize_b__88(Chart ch)
	{
		ch.setGalleryCode(14);
		ch.getAttributes3D().setEnabled(true);
		ch.getAttributes3D().setAngleX(10);
		ch.getAttributes3D().setAngleY(0);
		Pyramid pr = (Pyramid)ch.getGallery();
		pr.setSeparation(0);
		pr.setStyle(1);
		pr.setShadow2D(false);
	}

	public static void Initialize_b__89(Chart ch)
	{
		ch.setGalleryCode(14);
		ch.getAttributes3D().setEnabled(true);
		ch.getAttributes3D().setAngleX(10);
		ch.getAttributes3D().setAngleY(0);
		Pyramid pr = (Pyramid)ch.getGallery();
		pr.setStyle(1);
		pr.setShadow2D(false);
		pr.setSeparation(5);
	}

	public static void Initialize_b__8a(Chart ch)
	{
		ch.setGalleryCode(14);
		ch.getAttributes3D().setEnabled(true);
		ch.getAttributes3D().setAngleX(10);
		ch.getAttributes3D().setAngleY(0);
		Pyramid pr = (Pyramid)ch.getGallery();
		pr.setSeparation(0);
		pr.setStyle(3);
		pr.setShadow2D(false);
	}

	public static void Initialize_b__8b(Chart ch)
	{
		ch.setGalleryCode(14);
		// Initialize_b__8b and Initialize_b__8c write the angles before enabling 3D, the opposite
		// order to Initialize_b__85 through 8a, but they end with the same three values.
		ch.getAttributes3D().setAngleX(10);
		ch.getAttributes3D().setAngleY(0);
		ch.getAttributes3D().setEnabled(true);
		Pyramid pr = (Pyramid)ch.getGallery();
		pr.setShadow2D(false);
		pr.setStyle(4);
		pr.setSeparation(0);
	}

	public static void Initialize_b__8c(Chart ch)
	{
		ch.setGalleryCode(14);
		ch.getAttributes3D().setAngleX(10);
		ch.getAttributes3D().setAngleY(0);
		ch.getAttributes3D().setEnabled(true);
		Pyramid pr = (Pyramid)ch.getGallery();
		pr.setStyle(4);
		pr.setShadow2D(false);
		pr.setSeparation(5);
	}

	public static void Initialize_b__8d(Chart ch)
	{
		ch.setGalleryCode(4);
	}

	public static void Initialize_b__8e(Chart ch)
	{
		ch.setGalleryCode(4);
		// The multiple-scatter variants set marker shape 12 globally, while the single variants
		// leave the marker shape untouched.
		ch.getGlobalAttributes().setMarkerShape(12);
	}

	public static void Initialize_b__8f(Chart ch)
	{
		ch.setGalleryCode(4);
		ch.getAttributes3D().setEnabled(true);
		ch.getAttributes3D().setCluster(true);
	}

	public static void Initialize_b__90(Chart ch)
	{
		ch.setGalleryCode(4);
		ch.getAttributes3D().setEnabled(true);
		// 3D scatter presets enable 3D and cluster; the oblique pair also rotates, and the
		// "Multiple" rows add marker shape 12 as in 2D.
		ch.getAttributes3D().setCluster(true);
		ch.getGlobalAttributes().setMarkerShape(12);
	}

	public static void Initialize_b__91(Chart ch)
	{
		ch.setGalleryCode(4);
		ch.getAttributes3D().setEnabled(true);
		ch.getAttributes3D().setCluster(true);
		ch.getAttributes3D().setRotated(true);
	}

	public static void Initialize_b__92(Chart ch)
	{
		ch.setGalleryCode(4);
		ch.getAttributes3D().setEnabled(true);
		ch.getAttributes3D().setCluster(true);
		ch.getAttributes3D().setRotated(true);
		ch.getGlobalAttributes().setMarkerShape(12);
	}

	public static void Initialize_b__93(Chart ch)
	{
		// Casts getGallery to HighLow after code 9 and turns setHighLowClose4Series off. The row's
		// resolver returns a new HighLow, the same class this cast expects.
		ch.setGalleryCode(9);
		((HighLow)ch.getGallery()).setHighLowClose4Series(false);
	}

	public static IGalleryType Initialize_b__94(Chart objectUnused)
	{
		return new HighLow();
	}

	public static void Initialize_b__95(Chart ch)
	{
		// The rows for codes 16 and 17 only set the code and never cast, although their resolvers
		// still return HighLow instances.
		ch.setGalleryCode(16);
	}

	public static IGalleryType Initialize_b__96(Chart objectUnused)
	{
		return new HighLow();
	}

	public static void Initialize_b__97(Chart ch)
	{
		ch.setGalleryCode(17);
	}

	public static IGalleryType Initialize_b__98(Chart objectUnused)
	{
		return new HighLow();
	}

	public static void Initialize_b__99(Chart ch)
	{
		ch.setGalleryCode(9);
		((HighLow)ch.getGallery()).setHighLowClose4Series(false);
		// The 3D financial presets set 3D after the code; Initialize_b__99 writes the HighLow flag
		// before enabling 3D.
		ch.getAttributes3D().setEnabled(true);
	}

	public static IGalleryType Initialize_b__9a(Chart objectUnused)
	{
		return new HighLow();
	}

	public static void Initialize_b__9b(Chart ch)
	{
		ch.setGalleryCode(16);
		ch.getAttributes3D().setEnabled(true);
	}

	public static IGalleryType Initialize_b__9c(Chart objectUnused)
	{
		return new HighLow();
	}

	public static void Initialize_b__9d(Chart ch)
	{
		ch.setGalleryCode(17);
		ch.getAttributes3D().setEnabled(true);
	}

	public static IGalleryType Initialize_b__9e(Chart objectUnused)
	{
		return new HighLow();
	}

	public static void Initialize_b__9f(Chart ch)
	{
		// Surface presets enable and rotate 3D first, then set code 10, then cast getGallery to
		// Surface, so the cast relies on that code being in place.
		ch.getAttributes3D().setEnabled(true);
		ch.getAttributes3D().setRotated(true);
		ch.setGalleryCode(10);
		Surface sa = (Surface)ch.getGallery();
		// A null colors array is passed here and in the other plain rows; the multi rows pass one
		// color per series, and the wireframe and contour-line rows pass a single transparent
		// color.
		sa.setColors((Color[])null);
		sa.setShowGridLines(false);
		sa.setShowContourLines(false);
	}

	public static void Initialize_b__a0(Chart ch)
	{
		ch.getAttributes3D().setEnabled(true);
		ch.getAttributes3D().setRotated(true);
		ch.setGalleryCode(10);
		Surface sa = (Surface)ch.getGallery();
		sa.setColors((Color[])null);
		sa.setShowGridLines(false);
		sa.setShowContourLines(true);
	}

	public static void Initialize_b__a1(Chart ch)
	{
		ch.getAttributes3D().setEnabled(true);
		ch.getAttributes3D().setRotated(true);
		ch.setGalleryCode(10);
		Surface sa = (Surface)ch.getGallery();
		// One surface color per series, copied from the series colors
		Color[] sc = Color.newArray(ch.getSeriesList().getCount());
		// The count is read again on each pass. With 3 series, entries 0, 1 and 2 receive the
		// colors of series 0, 1 and 2; with no series an empty array, not null, goes to setColors.
		for (int i = 0;i < ch.getSeriesList().getCount();i++) {
			sc[i].set(((SeriesAttributes)ch.getSeriesList().getItem(i)).getColor());
		}
		sa.setColors(sc);
		sa.setShowGridLines(false);
		sa.setShowContourLines(false);
	}

	public static void Initialize_b__a2(Chart ch)
	{
		ch.getAttributes3D().setEnabled(true);
		ch.getAttributes3D().setRotated(true);
		ch.setGalleryCode(10);
		Surface sa = (Surface)ch.getGallery();
		// The wireframe preset is the only surface preset that turns on both grid lines and
		// contour lines.
		sa.setColors(new Color[] {Color.getTransparent()});
		sa.setShowGridLines(true);
		sa.setShowContourLines(true);
	}

	public static void Initialize_b__a3(Chart ch)
	{
		// Contour presets use code 18 without touching Attributes3D and cast to Surface. Their
		// resolvers return new Surface objects, matching that cast.
		ch.setGalleryCode(18);
		Surface sa = (Surface)ch.getGallery();
		sa.setColors((Color[])null);
		sa.setShowGridLines(false);
		sa.setShowContourLines(false);
	}

	public static IGalleryType Initialize_b__a4(Chart objectUnused)
	{
		// Returns a new Surface each call and ignores the Chart argument, like every resolver in
		// this class.
		return new Surface();
	}

	public static void Initialize_b__a5(Chart ch)
	{
		ch.setGalleryCode(18);
		Surface sa = (Surface)ch.getGallery();
		sa.setColors((Color[])null);
		sa.setShowGridLines(false);
		sa.setShowContourLines(true);
	}

	public static IGalleryType Initialize_b__a6(Chart objectUnused)
	{
		return new Surface();
	}

	public static void Initialize_b__a7(Chart ch)
	{
		ch.setGalleryCode(18);
		Surface sa = (Surface)ch.getGallery();
		// One contour color per series, copied from the series colors
		Color[] sc = Color.newArray(ch.getSeriesList().getCount());
		for (int i = 0;i < ch.getSeriesList().getCount();i++) {
			// Same per-series copy as Initialize_b__a1, but grid and contour lines both stay off.
			sc[i].set(((SeriesAttributes)ch.getSeriesList().getItem(i)).getColor());
		}
		sa.setColors(sc);
		sa.setShowGridLines(false);
		sa.setShowContourLines(false);
	}

	public static IGalleryType Initialize_b__a8(Chart objectUnused)
	{
		return new Surface();
	}

	public static void Initialize_b__a9(Chart ch)
	{
		ch.setGalleryCode(18);
		Surface sa = (Surface)ch.getGallery();
		// The contour-lines preset uses a single transparent color and turns contour lines on,
		// grid lines off.
		sa.setColors(new Color[] {Color.getTransparent()});
		sa.setShowGridLines(false);
		sa.setShowContourLines(true);
	}

	public static IGalleryType Initialize_b__aa(Chart objectUnused)
	{
		return new Surface();
	}

	public static void Initialize_b__ab(Chart ch)
	{
		ch.setGalleryCode(11);
		// Chart-level radar presets set code 11 and cast getGallery to Radar. Some also clear
		// markers globally, as Initialize_b__ab does here; Initialize_b__ad is otherwise identical
		// but leaves markers alone.
		ch.getGlobalAttributes().setMarkerShape(0);
		Radar ga = (Radar)ch.getGallery();
		ga.setShadows(false);
		ga.setClockwise(true);
		ga.setCircular(false);
		ga.setFillArea(false);
		ga.setShowLines(true);
	}

	public static void Initialize_b__ac(Chart ch)
	{
		ch.setGalleryCode(11);
		Radar ga = (Radar)ch.getGallery();
		ga.setShadows(false);
		ga.setClockwise(true);
		ga.setCircular(false);
		ga.setFillArea(false);
		// The "Dots" presets turn lines off, and the "Filled" presets turn fill on with lines off.
		ga.setShowLines(false);
	}

	public static void Initialize_b__ad(Chart ch)
	{
		ch.setGalleryCode(11);
		Radar ga = (Radar)ch.getGallery();
		ga.setShadows(false);
		ga.setClockwise(true);
		ga.setCircular(false);
		ga.setFillArea(false);
		ga.setShowLines(true);
	}

	public static void Initialize_b__ae(Chart ch)
	{
		ch.setGalleryCode(11);
		ch.getGlobalAttributes().setMarkerShape(0);
		Radar ga = (Radar)ch.getGallery();
		ga.setShadows(false);
		ga.setClockwise(true);
		ga.setFillArea(true);
		ga.setShowLines(false);
		ga.setCircular(false);
	}

	public static void Initialize_b__af(Chart ch)
	{
		ch.setGalleryCode(11);
		ch.getGlobalAttributes().setMarkerShape(0);
		Radar ga = (Radar)ch.getGallery();
		ga.setShadows(false);
		ga.setClockwise(false);
		ga.setCircular(true);
		ga.setFillArea(false);
		ga.setShowLines(true);
	}

	public static void Initialize_b__b0(Chart ch)
	{
		ch.setGalleryCode(11);
		Radar ga = (Radar)ch.getGallery();
		ga.setShadows(false);
		ga.setClockwise(false);
		ga.setCircular(true);
		ga.setFillArea(false);
		ga.setShowLines(false);
	}

	public static void Initialize_b__b1(Chart ch)
	{
		ch.setGalleryCode(11);
		Radar ga = (Radar)ch.getGallery();
		ga.setShadows(false);
		ga.setClockwise(false);
		ga.setCircular(true);
		ga.setFillArea(false);
		ga.setShowLines(true);
	}

	public static void Initialize_b__b2(Chart ch)
	{
		ch.setGalleryCode(11);
		ch.getGlobalAttributes().setMarkerShape(0);
		Radar ga = (Radar)ch.getGallery();
		ga.setShadows(false);
		ga.setClockwise(false);
		ga.setCircular(true);
		ga.setFillArea(true);
		ga.setShowLines(false);
	}

	public static void Initialize_b__b3(Chart ch)
	{
		ch.setGalleryCode(11);
		// The 3D radar and polar presets also set the chart area color to white before the cast,
		// and they turn shadows on.
		ch.setChartAreaColor(Color.getWhite());
		ch.getGlobalAttributes().setMarkerShape(0);
		Radar ga = (Radar)ch.getGallery();
		ga.setShadows(true);
		ga.setClockwise(true);
		ga.setCircular(false);
		ga.setFillArea(false);
		ga.setShowLines(true);
	}

	public static void Initialize_b__b4(Chart ch)
	{
		ch.setGalleryCode(11);
		ch.setChartAreaColor(Color.getWhite());
		Radar ga = (Radar)ch.getGallery();
		ga.setClockwise(false);
		ga.setCircular(false);
		ga.setFillArea(false);
		ga.setShowLines(false);
		ga.setShadows(true);
	}

	public static void Initialize_b__b5(Chart ch)
	{
		ch.setGalleryCode(11);
		ch.setChartAreaColor(Color.getWhite());
		Radar ga = (Radar)ch.getGallery();
		ga.setClockwise(false);
		ga.setCircular(false);
		ga.setFillArea(false);
		ga.setShowLines(true);
		ga.setShadows(true);
	}

	public static void Initialize_b__b6(Chart ch)
	{
		ch.setGalleryCode(11);
		ch.getGlobalAttributes().setMarkerShape(0);
		ch.setChartAreaColor(Color.getWhite());
		Radar ga = (Radar)ch.getGallery();
		ga.setShadows(true);
		ga.setClockwise(true);
		ga.setCircular(true);
		ga.setFillArea(false);
		ga.setShowLines(true);
	}

	public static void Initialize_b__b7(Chart ch)
	{
		ch.setGalleryCode(11);
		ch.setChartAreaColor(Color.getWhite());
		Radar ga = (Radar)ch.getGallery();
		ga.setClockwise(false);
		ga.setCircular(true);
		ga.setFillArea(false);
		ga.setShowLines(false);
		ga.setShadows(true);
	}

	public static void Initialize_b__b8(Chart ch)
	{
		ch.setGalleryCode(11);
		ch.setChartAreaColor(Color.getWhite());
		Radar ga = (Radar)ch.getGallery();
		ga.setShadows(true);
		ga.setClockwise(true);
		ga.setCircular(true);
		ga.setFillArea(false);
		ga.setShowLines(true);
	}

	// Combination galleries: the last series gets a different gallery than the chart
	public static void Initialize_b__b9(Chart ch)
	{
		// Worked example: with 4 series the chart gets code 2 and item 3, the last series, gets
		// code 3. With a single series, that one series is the one overridden. Because the index
		// is count minus one, at least one series is required.
		ch.setGalleryCode(2);
		((SeriesAttributes)ch.getSeriesList().getItem(ch.getSeriesInfo().getSeries() - 1)).setGalleryCode(3);
	}

	public static void Initialize_b__ba(Chart ch)
	{
		ch.setGalleryCode(2);
		((SeriesAttributes)ch.getSeriesList().getItem(ch.getSeriesInfo().getSeries() - 1)).setGalleryCode(3);
		// The 3D combination variants enable 3D and cluster after the series override;
		// Initialize_b__c1 also rotates.
		ch.getAttributes3D().setEnabled(true);
		ch.getAttributes3D().setCluster(true);
	}

	public static void Initialize_b__bb(Chart ch)
	{
		ch.setGalleryCode(1);
		((SeriesAttributes)ch.getSeriesList().getItem(ch.getSeriesInfo().getSeries() - 1)).setGalleryCode(3);
	}

	public static void Initialize_b__bc(Chart ch)
	{
		ch.setGalleryCode(1);
		((SeriesAttributes)ch.getSeriesList().getItem(ch.getSeriesInfo().getSeries() - 1)).setGalleryCode(3);
		ch.getAttributes3D().setEnabled(true);
		ch.getAttributes3D().setCluster(true);
	}

	public static void Initialize_b__bd(Chart ch)
	{
		ch.setGalleryCode(1);
		((SeriesAttributes)ch.getSeriesList().getItem(ch.getSeriesInfo().getSeries() - 1)).setGalleryCode(2);
	}

	public static void Initialize_b__be(Chart ch)
	{
		ch.setGalleryCode(1);
		((SeriesAttributes)ch.getSeriesList().getItem(ch.getSeriesInfo().getSeries() - 1)).setGalleryCode(2);
		ch.getAttributes3D().setEnabled(true);
		ch.getAttributes3D().setCluster(true);
	}

	public static void Initialize_b__bf(Chart ch)
	{
		// The scatter-line combos set the chart to code 4 and give the last series code 1.
		ch.setGalleryCode(4);
		((SeriesAttributes)ch.getSeriesList().getItem(ch.getSeriesInfo().getSeries() - 1)).setGalleryCode(1);
	}

	public static void Initialize_b__c0(Chart ch)
	{
		ch.setGalleryCode(4);
		((SeriesAttributes)ch.getSeriesList().getItem(ch.getSeriesInfo().getSeries() - 1)).setGalleryCode(1);
		ch.getAttributes3D().setEnabled(true);
		ch.getAttributes3D().setCluster(true);
	}

	public static void Initialize_b__c1(Chart ch)
	{
		ch.setGalleryCode(4);
		((SeriesAttributes)ch.getSeriesList().getItem(ch.getSeriesInfo().getSeries() - 1)).setGalleryCode(1);
		ch.getAttributes3D().setEnabled(true);
		ch.getAttributes3D().setCluster(true);
		ch.getAttributes3D().setRotated(true);
	}

	// Builds the gallery groups and the flat key-to-item map; item texts are loaded from resources.
	private static void initializeTables()
	{
		// The groups are added to a local map and published to the static field only at the end,
		// so galleryGroupMap never refers to a partly filled map.
		Dictionary <String, GalleryItem[]> tmpGalleryGroupMap = new Dictionary<String, GalleryItem[]>();
		// Series rows use the six-argument constructor with a second text argument and a
		// ChartSeriesAction; chart rows use five arguments and a ChartAction. Class and method are
		// plain strings the compiler does not check, so renaming or removing a method here does
		// not fail the build.
		tmpGalleryGroupMap.add("NOAXES", 
			new GalleryItem[] {
				new GalleryItem("SeriesTwoDPie", "SeriesPie", false, 82, 5, new GalleryItem.ChartSeriesAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__f")),
				new GalleryItem("SeriesThreeDPie", "SeriesPie", true, 88, 5, new GalleryItem.ChartSeriesAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__10")),
				new GalleryItem("SeriesTwoDDoughnutPie", "TwoDDoughnutPie", false, 86, 13, new GalleryItem.ChartSeriesAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__11")),
				new GalleryItem("SeriesThreeDDoughnut", "ThreeDDoughnut", true, 91, 13, new GalleryItem.ChartSeriesAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__12")),
				new GalleryItem("SeriesPyramid", "SeriesPyramid", false, 93, 14, new GalleryItem.ChartSeriesAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__13")),
				new GalleryItem("SeriesPyramid3D", "SeriesPyramid", true, 99, 14, new GalleryItem.ChartSeriesAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__14")),
				new GalleryItem("SeriesRadarLinesAndMarkers", "SeriesRadar", false, 115, 11, new GalleryItem.ChartSeriesAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__15")),
				new GalleryItem("SeriesPolarLinesAndMarkers", "SeriesPolar", false, 118, 11, new GalleryItem.ChartSeriesAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__16")),
				new GalleryItem("SeriesRadarLinesAndMarkers3D", "SeriesRadar", true, 115, 11, new GalleryItem.ChartSeriesAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__17")),
				new GalleryItem("SeriesPolarLinesAndMarkers3D", "SeriesPolar", true, 118, 11, new GalleryItem.ChartSeriesAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__18"))
			});
		tmpGalleryGroupMap.add("USEAXES", 
			new GalleryItem[] {
				new GalleryItem("SeriesLineNormal", "SeriesLineNormal", false, 46, 1, new GalleryItem.ChartSeriesAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__19")),
				new GalleryItem("SeriesLineNormal3D", "SeriesLineNormal", true, 52, 1, new GalleryItem.ChartSeriesAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__1a")),
				new GalleryItem("SeriesSideBar", "SeriesSideBar", false, 0, 2, new GalleryItem.ChartSeriesAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__1b")),
				new GalleryItem("SeriesSideBar3D", "SeriesSideBar", true, 5, 2, new GalleryItem.ChartSeriesAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__1c")),
				new GalleryItem("SeriesLineCurve", "SeriesLineCurve", false, 50, 6, new GalleryItem.ChartSeriesAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__1d")),
				new GalleryItem("SeriesLineCurve3D", "SeriesLineCurve", true, 54, 6, new GalleryItem.ChartSeriesAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__1e")),
				new GalleryItem("SeriesTwoDArea", "SeriesArea", false, 56, 3, new GalleryItem.ChartSeriesAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__1f")),
				new GalleryItem("SeriesThreeDArea", "SeriesArea", true, 61, 3, new GalleryItem.ChartSeriesAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__20")),
				new GalleryItem("SeriesTwoDCurveArea", "SeriesCurveArea", false, 67, 19, new GalleryItem.ChartSeriesAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__21")),
				new GalleryItem("SeriesThreeDCurveArea", "SeriesCurveArea", true, 71, 19, new GalleryItem.ChartSeriesAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__22")),
				new GalleryItem("SeriesCube", "Cube", false, 4, 12, new GalleryItem.ChartSeriesAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__23")),
				new GalleryItem("SeriesCube3D", "Cube3D", true, 8, 12, new GalleryItem.ChartSeriesAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__24")),
				new GalleryItem("SeriesSideVertCylinder", "SeriesCylinder", false, 22, 2, new GalleryItem.ChartSeriesAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__25")),
				new GalleryItem("SeriesSideVertCylinder3D", "SeriesCylinder", true, 28, 2, new GalleryItem.ChartSeriesAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__26")),
				new GalleryItem("SeriesSideVertCones", "SeriesCone", false, 34, 2, new GalleryItem.ChartSeriesAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__27")),
				new GalleryItem("SeriesSideVertCones3D", "SeriesCone", true, 40, 2, new GalleryItem.ChartSeriesAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__28")),
				new GalleryItem("SeriesTwoDScatterSingle", "SeriesScatter", false, 103, 4, new GalleryItem.ChartSeriesAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__29")),
				new GalleryItem("SeriesThreeDScatterSingle", "SeriesScatter", true, 126, 4, new GalleryItem.ChartSeriesAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__2a"))
			});
		tmpGalleryGroupMap.add("LINES", 
			new GalleryItem[] {
				new GalleryItem("LineNormal", false, 46, 1, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__2b")),
				new GalleryItem("LineNoMarkers", false, 48, 1, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__2c")),
				new GalleryItem("LineMultiStyle", false, 47, 1, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__2d")),
				new GalleryItem("LineCurve", false, 50, 6, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__2e")),
				new GalleryItem("LineCurveNoMarkers", false, 131, 6, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__2f")),
				new GalleryItem("LineCurveMultiStyle", false, 139, 1, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__30")),
				new GalleryItem("LineStep", false, 133, 8, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__31")),
				new GalleryItem("LineStepNoMarkers", false, 49, 8, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__32")),
				new GalleryItem("LineNormal3D", true, 52, 1, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__33")),
				new GalleryItem("LineCurve3D", true, 54, 6, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__34")),
				new GalleryItem("LineStep3D", true, 53, 8, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__35")),
				new GalleryItem("LineOblique", true, 149, 1, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__36")),
				new GalleryItem("LineCurveOblique", true, 55, 1, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__37")),
				new GalleryItem("LineStepOblique", true, 145, 1, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__38"))
			});
		tmpGalleryGroupMap.add("BARS", 
			new GalleryItem[] {
				new GalleryItem("SideBar", false, 0, 2, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__39")),
				new GalleryItem("StackBar", false, 1, 2, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__3a")),
				new GalleryItem("Stack100Bar", false, 2, 2, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__3b")),
				new GalleryItem("Cube", false, 4, 12, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__3c")),
				new GalleryItem("SideBar3D", true, 5, 2, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__3d")),
				new GalleryItem("StackBar3D", true, 6, 2, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__3e")),
				new GalleryItem("Stack100Bar3D", true, 7, 2, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__3f")),
				new GalleryItem("Cube3D", true, 8, 12, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__40")),
				new GalleryItem("BarCluster", true, 9, 2, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__41")),
				new GalleryItem("BarOblique", true, 10, 2, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__42"))
			});
		tmpGalleryGroupMap.add("HBARS", 
			new GalleryItem[] {
				new GalleryItem("SideBarHorizontal", false, 11, 20, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__43")),
				new GalleryItem("StackBarHorizontal", false, 13, 20, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__44")),
				new GalleryItem("Stack100BarHorizontal", false, 14, 20, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__45")),
				new GalleryItem("SideBarHorizontal3D", true, 16, 20, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__46")),
				new GalleryItem("StackBarHorizontal3D", true, 18, 20, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__47")),
				new GalleryItem("Stack100BarHorizontal3D", true, 19, 20, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__48")),
				new GalleryItem("BarClusterHorizontal", true, 20, 20, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__49")),
				new GalleryItem("BarObliqueHorizontal", true, 148, 2, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__4a"))
			});
		tmpGalleryGroupMap.add("CONES", 
			new GalleryItem[] {
				new GalleryItem("SideVertCones", false, 34, 2, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__4b")),
				new GalleryItem("StackVertCones", false, 35, 2, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__4c")),
				new GalleryItem("Stack100VertCones", false, 36, 2, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__4d")),
				new GalleryItem("SideHorizCones", false, 37, 20, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__4e")),
				new GalleryItem("StackHorizCones", false, 38, 20, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__4f")),
				new GalleryItem("Stack100HorizCones", false, 39, 20, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__50")),
				new GalleryItem("SideVertCones3D", true, 40, 2, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__51")),
				new GalleryItem("StackVertCones3D", true, 41, 2, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__52")),
				new GalleryItem("Stack100VertCones3D", true, 42, 2, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__53")),
				new GalleryItem("SideHorizCones3D", true, 43, 20, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__54")),
				new GalleryItem("StackHorizCones3D", true, 44, 20, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__55")),
				new GalleryItem("Stack100HorizCones3D", true, 45, 20, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__56")),
				new GalleryItem("VertCones3DCluster", true, 153, 20, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__57")),
				new GalleryItem("HorizCones3DCluster", true, 154, 20, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__58")),
				new GalleryItem("VertCones3DOblique", true, 155, 20, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__59"))
			});
		tmpGalleryGroupMap.add("AREA", 
			new GalleryItem[] {
				new GalleryItem("TwoDArea", false, 56, 3, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__5a")),
				new GalleryItem("TwoDStackedArea", false, 57, 3, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__5b")),
				new GalleryItem("TwoDStackedArea100", false, 58, 3, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__5c")),
				new GalleryItem("TwoDCurveArea", false, 67, 19, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__5d")),
				new GalleryItem("TwoDCurveAreaStacked", false, 68, 19, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__5e")),
				new GalleryItem("TwoDCurveAreaStacked100", false, 69, 19, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__5f")),
				new GalleryItem("ThreeDArea", true, 61, 3, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__60")),
				new GalleryItem("ThreeDStackedArea", true, 62, 3, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__61")),
				new GalleryItem("ThreeDStackedArea100", true, 63, 3, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__62")),
				new GalleryItem("ThreeDCurveArea", true, 75, 3, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__63")),
				new GalleryItem("ThreeDStackedCurveArea", true, 72, 3, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__64")),
				new GalleryItem("ThreeDStackedCurveArea100", true, 73, 3, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__65")),
				new GalleryItem("ThreeDClusteredArea", true, 66, 3, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__66")),
				new GalleryItem("ThreeDClusteredCurveArea", true, 74, 3, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__67"))
			});
		tmpGalleryGroupMap.add("BUBBLE", 
			new GalleryItem[] {
				new GalleryItem("TwoDBubble", false, 76, 15, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__68")) {
					{
						setResolver(new GalleryItem.TypeResolver("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__69"));
					}
				},
				new GalleryItem("TwoDBubbleMulti", false, 78, 15, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__6a")) {
					{
						setResolver(new GalleryItem.TypeResolver("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__6b"));
					}
				},
				new GalleryItem("ThreeDBubble", true, 79, 15, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__6c")) {
					{
						setResolver(new GalleryItem.TypeResolver("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__6d"));
					}
				},
				new GalleryItem("ThreeDBubbleMulti", true, 81, 15, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__6e")) {
					{
						setResolver(new GalleryItem.TypeResolver("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__6f"));
					}
				}
			});
		tmpGalleryGroupMap.add("PIEDOUGHNUT", 
			new GalleryItem[] {
				new GalleryItem("TwoDPie", false, 82, 5, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__70")),
				new GalleryItem("TwoDSeparateSlice", false, 84, 5, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__71")),
				new GalleryItem("TwoDExplodePie", false, 85, 5, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__72")),
				new GalleryItem("TwoDDoughnutPie", false, 86, 13, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__73")),
				new GalleryItem("TwoDSeparateSliceDoughnut", false, 87, 13, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__74")),
				new GalleryItem("TwoDExplodeDoughnut", false, 87, 13, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__75")),
				new GalleryItem("ThreeDPie", true, 88, 5, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__76")),
				new GalleryItem("ThreeDSlicePie", true, 89, 5, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__77")),
				new GalleryItem("ThreeDExplodePie", true, 90, 5, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__78")),
				new GalleryItem("ThreeDDoughnut", true, 91, 13, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__79")),
				new GalleryItem("ThreeDSliceDoughnut", true, 92, 5, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__7a")),
				new GalleryItem("ThreeDExplodeDoughnut", true, 92, 13, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__7b"))
			});
		tmpGalleryGroupMap.add("PYRAMID", 
			new GalleryItem[] {
				new GalleryItem("Pyramid", false, 93, 14, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__7c")),
				new GalleryItem("PyramidExploded", false, 94, 14, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__7d")),
				new GalleryItem("PyramidCone", false, 97, 14, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__7e")),
				new GalleryItem("PyramidInverted", false, 95, 14, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__7f")),
				new GalleryItem("PyramidExplodedInverted", false, 96, 14, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__80")),
				new GalleryItem("PyramidConeInverted", false, 165, 14, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__81")),
				new GalleryItem("FunnelFlat", false, 160, 14, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__82")),
				new GalleryItem("Funnel", false, 130, 14, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__83")),
				new GalleryItem("FunnelExploded", false, 134, 14, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__84")),
				new GalleryItem("Pyramid3D", true, 99, 14, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__85")),
				new GalleryItem("PyramidExploded3D", true, 100, 14, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__86")),
				new GalleryItem("Pyramid3DCone", true, 138, 14, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__87")),
				new GalleryItem("PyramidInverted3D", true, 101, 14, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__88")),
				new GalleryItem("PyramidExplodedInverted3D", true, 102, 14, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__89")),
				new GalleryItem("PyramidInverted3DCone", true, 137, 14, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__8a")),
				new GalleryItem("Funnel3D", true, 135, 14, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__8b")),
				new GalleryItem("Funnel3DExploded", true, 136, 14, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__8c"))
			});
		tmpGalleryGroupMap.add("SCATTER", 
			new GalleryItem[] {
				new GalleryItem("TwoDScatterSingle", false, 103, 4, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__8d")),
				new GalleryItem("TwoDScatterMultiple", false, 104, 4, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__8e")),
				new GalleryItem("ThreeDScatterSingle", true, 157, 4, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__8f")),
				new GalleryItem("ThreeDScatterMultiple", true, 156, 4, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__90")),
				new GalleryItem("ThreeDScatterSingleOblique", true, 159, 4, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__91")),
				new GalleryItem("ThreeDScatterMultipleOblique", true, 158, 4, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__92"))
			});
		tmpGalleryGroupMap.add("FINANCIAL", 
			new GalleryItem[] {
				new GalleryItem("TwoDHiLowCloseFin", false, 107, 9, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__93")) {
					{
						setResolver(new GalleryItem.TypeResolver("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__94"));
					}
				},
				new GalleryItem("TwoDOHLCFin", false, 106, 16, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__95")) {
					{
						setResolver(new GalleryItem.TypeResolver("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__96"));
					}
				},
				new GalleryItem("TwoDCandleStickFin", false, 108, 17, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__97")) {
					{
						setResolver(new GalleryItem.TypeResolver("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__98"));
					}
				},
				new GalleryItem("ThreeDHiLowCloseFin", true, 107, 9, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__99")) {
					{
						setResolver(new GalleryItem.TypeResolver("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__9a"));
					}
				},
				new GalleryItem("ThreeDOHLCFin", true, 106, 16, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__9b")) {
					{
						setResolver(new GalleryItem.TypeResolver("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__9c"));
					}
				},
				new GalleryItem("ThreeDCandleStickFin", true, 108, 17, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__9d")) {
					{
						setResolver(new GalleryItem.TypeResolver("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__9e"));
					}
				}
			});
		tmpGalleryGroupMap.add("SURFACECONTOUR", 
			new GalleryItem[] {
				new GalleryItem("Surface", true, 109, 10, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__9f")),
				new GalleryItem("SurfaceWithLines", true, 147, 10, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__a0")),
				new GalleryItem("SurfaceMulti", true, 110, 10, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__a1")),
				new GalleryItem("SurfaceWireframe", true, 111, 10, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__a2")),
				new GalleryItem("Contour", false, 112, 18, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__a3")) {
					{
						setResolver(new GalleryItem.TypeResolver("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__a4"));
					}
				},
				new GalleryItem("ContourWithLines", false, 146, 18, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__a5")) {
					{
						setResolver(new GalleryItem.TypeResolver("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__a6"));
					}
				},
				new GalleryItem("ContourMulti", false, 113, 18, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__a7")) {
					{
						setResolver(new GalleryItem.TypeResolver("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__a8"));
					}
				},
				new GalleryItem("ContourLines", false, 114, 18, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__a9")) {
					{
						setResolver(new GalleryItem.TypeResolver("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__aa"));
					}
				}
			});
		tmpGalleryGroupMap.add("RADARPOLAR", 
			new GalleryItem[] {
				new GalleryItem("RadarLines", false, 166, 11, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__ab")),
				new GalleryItem("RadarDots", false, 162, 11, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__ac")),
				new GalleryItem("RadarLinesAndMarkers", false, 115, 11, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__ad")),
				new GalleryItem("RadarFilled", false, 116, 11, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__ae")),
				new GalleryItem("PolarLines", false, 141, 11, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__af")),
				new GalleryItem("PolarDots", false, 143, 11, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__b0")),
				new GalleryItem("PolarLinesAndMarkers", false, 118, 11, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__b1")),
				new GalleryItem("PolarFilled", false, 119, 11, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__b2")),
				new GalleryItem("RadarLines3D", true, 163, 11, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__b3")),
				new GalleryItem("RadarDots3D", true, 117, 11, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__b4")),
				new GalleryItem("RadarLinesAndMarkers3D", true, 115, 11, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__b5")),
				new GalleryItem("PolarLines3D", true, 142, 11, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__b6")),
				new GalleryItem("PolarDots3D", true, 144, 11, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__b7")),
				new GalleryItem("PolarLinesAndMarkers3D", true, 120, 11, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__b8"))
			});
		tmpGalleryGroupMap.add("COMBINATION", 
			new GalleryItem[] {
				new GalleryItem("TwoDBarAreaCombo", false, 124, 2, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__b9")),
				new GalleryItem("ThreeDBarAreaCombo", true, 128, 2, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__ba")),
				new GalleryItem("TwoDLineAreaCombo", false, 123, 1, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__bb")),
				new GalleryItem("ThreeDLineAreaCombo", true, 127, 1, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__bc")),
				new GalleryItem("TwoDBarLineCombo", false, 121, 1, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__bd")),
				new GalleryItem("ThreeDBarLineCombo", true, 125, 1, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__be")),
				new GalleryItem("TwoDScatterLineCombo", false, 122, 4, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__bf")),
				new GalleryItem("ThreeDScatterLineCombo", true, 126, 4, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__c0")),
				new GalleryItem("ThreeDScatterLineComboOblique", true, 167, 4, new GalleryItem.ChartAction("com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems", "Initialize_b__c1"))
			});
		// Assigned before the item loop below, so galleryGroupMap is already non-null while
		// galleryItemMap is still being filled.
		galleryGroupMap = tmpGalleryGroupMap;
		galleryItemMap = new Dictionary<String, GalleryItem>();
		// Walks every group's array; items are added in the order the dictionary yields its
		// values.
		for (IEnumerator enumerator = ((IEnumerable)galleryGroupMap.getValues()).getEnumerator();enumerator.moveNext();) {
			GalleryItem gallery [] = (GalleryItem[])enumerator.getCurrent();
			for (int i = 0;i < ((GalleryItem [])gallery).length;i++) {
				GalleryItem galleryItem = gallery [i];
				// The lookup key is "GALLERYITEM_" plus the text, or plus the key when the text is
				// null or empty. Example: an item keyed "LineNormal" with no text is looked up as
				// "GALLERYITEM_LineNormal", and the result becomes its text. If a lookup throws,
				// both fields stay assigned with only the items added so far.
				galleryItem.setText(Chart.getLocalizedString(com.belnevo.sfxnet.System.String.format("GALLERYITEM_{0}", new com.belnevo.sfxnet.System.Object[] {com.belnevo.sfxnet.System.String.box(com.belnevo.sfxnet.System.String.isNullOrEmpty(galleryItem.getText()) ? galleryItem.getKey() : galleryItem.getText())})));
				// Each key in the tables above appears once across all groups, so no add here
				// meets a key already present.
				galleryItemMap.add(galleryItem.getKey(), galleryItem);
			}
		}
	}

	/**
	 * Being static synchronized, this getter and getItemMap lock on GalleryItems.class, so
	 * concurrent first calls build the tables only once.
	 */
	private static synchronized Dictionary<String, GalleryItem[]> getGroupMap()
	{
		if (galleryGroupMap == null) {
			initializeTables();
		}
		return galleryGroupMap;
	}

	private static synchronized Dictionary<String, GalleryItem> getItemMap()
	{
		// initializeTables sets both fields, so whichever getter runs first also prepares the
		// other map.
		if (galleryItemMap == null) {
			initializeTables();
		}
		return galleryItemMap;
	}

	public static void registerItems(IEnumerable<GalleryItem> items)
	{
		// Adds items only to the flat key map; they join no group and receive no localized text
		// here.
		for (IEnumerator enumerator = items.getEnumerator();enumerator.moveNext();) {
			GalleryItem item = (GalleryItem)enumerator.getCurrent();
			// Existing keys win, so a registered item never replaces a built-in one. If the same
			// key appears twice in the items, the first occurrence is kept.
			if (!getItemMap().containsKey(item.getKey()).mValue) {
				getItemMap().add(item.getKey(), item);
			}
		}
	}

	public static GalleryItem[] getGalleryGroup(String key)
	{
		// The entry starts with a null value, which is what the caller gets back if tryGetEntry
		// does not fill it in; the method ignores tryGetEntry's own result.
		OutArgs.KeyValue entry = new OutArgs.KeyValue(key, null);
		GalleryItems.getGroupMap().tryGetEntry(entry);
		return (GalleryItem[])entry.value;
	}

	public static GalleryItem getGalleryItem(String key)
	{
		// Looks up the flat map, which includes items from registerItems, using the same
		// null-starting entry pattern as getGalleryGroup.
		OutArgs.KeyValue entry = new OutArgs.KeyValue(key, null);
		GalleryItems.getItemMap().tryGetEntry(entry);
		return (GalleryItem)entry.value;
	}

	public static Assembly GetAssembly()
	{
		// Each call returns a new PelvoRix_WebForms_8 instance typed as Assembly.
		return new PelvoRix_WebForms_8();
	}
}
