/*
 * Draws a 3D surface chart as stacked bands of color and supplies a legend with one entry per
 * band. buildLogicalItems walks the grid of logical items, pairing each series row with the row
 * before it and each point with the point before it, and passes every complete cell to drawCell.
 * drawCell clips the cell to one pixel range per band and fills it. prepareRange and computeStep
 * turn the Y axis range into a band size and a band count, and that count sizes the ColorGradient
 * palette unless explicit colors are set. setAmbient must run before drawing or building the
 * legend, because those paths read the chart area through ambient.
 */
package com.belnevo.pelvorix.server.internal.Galleries;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Axis;
import com.belnevo.pelvorix.server.internal.AxisScale;
import com.belnevo.pelvorix.server.internal.AxisY;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.ColorGradient;
import com.belnevo.pelvorix.server.internal.DataItem;
import com.belnevo.pelvorix.server.internal.GalleryEventArgs;
import com.belnevo.pelvorix.server.internal.GalleryInfo;
import com.belnevo.pelvorix.server.internal.IExtension;
import com.belnevo.pelvorix.server.internal.IGallery;
import com.belnevo.pelvorix.server.internal.ILegendBoxItemCollection;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IEngine3D;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.Internal.ILegendItem;
import com.belnevo.pelvorix.server.internal.Internal.ILegendItemCollection;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.pelvorix.server.internal.Internal.LogicalItem;
import com.belnevo.pelvorix.server.internal.LegendBoxItemReference;
import com.belnevo.pelvorix.server.internal.Point3D;
import com.belnevo.pelvorix.server.internal.Renderer3D;
import com.belnevo.pelvorix.server.internal.SeriesPaintState;
import com.belnevo.pelvorix.server.internal.Utils;
import com.belnevo.pelvorix.server.internal.ValueConverter;
import com.belnevo.pelvorix.server.internal.ValueFormat;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.PropertyValues;
import com.belnevo.sfxnet.internal.ScriptBuilder;
import com.belnevo.sfxnet.internal.ThreadHelper;

/**
 * Implements the gallery, legend-collection and persistence interfaces on one object, so
 * SurfaceLegendItem can return this instance from getLegendItemCollection.
 */
public final class Surface extends com.belnevo.sfxnet.System.Object implements IExtension, IGallery, ILegendBoxItemCollection, IGalleryType, ILegendItemCollection, IRequiresAmbient, IPersistable, IPropertyManagerContainer
{
    /**
     * Set by setAmbient. invalidate does nothing while it is null, but prepareRange, computeStep
     * and measureLabels dereference it without a check.
     */
    private IAmbient ambient = null;
    /**
     * Gradient used for band colors when colors is null or empty. Only updatePalette assigns it,
     * and refreshPalette needs it to exist already.
     */
    private ColorGradient palette = null;
    /**
     * Explicit band colors. When present they replace the gradient, cycling by band index in
     * getColorAt, and empty entries fall back to the ambient series color.
     */
    private Color[] colors = null;
    /**
     * Display name stored by processMessage for message 7; ToString falls back to "Surface" while
     * it is null.
     */
    private String name = null;
    private boolean showContourLines = false;
    private boolean showGridLines = false;
    /**
     * A value above zero is used directly as the band size. Zero or below sends computeStep to
     * derive a size, which it stores here negated.
     */
    private double step = 0.0;
    /**
     * Holds set/unset state for the four persisted properties, addressed by the PropertyIndex
     * constants.
     */
    private PropertyManager propertyManager = new PropertyManager();
    /**
     * Persisted names, shared by all instances and filled once by the static block.
     */
    private static String[] propertyNames = null;

    static 
    {
        String[] arrayValue = null;
        // The order matches the PropertyIndex constants: ShowContourLines is 0, ShowGridLines 1,
        // Colors 2 and Step 3.
        arrayValue = new String[]{"ShowContourLines", "ShowGridLines", "Colors", "Step"};
        com.belnevo.pelvorix.server.internal.Galleries.Surface.propertyNames = arrayValue;
    }

    /**
     * The field initializer has already created propertyManager by the time the names are
     * registered here.
     */
    public  Surface()
    {
        String[] array = null;
        array = com.belnevo.pelvorix.server.internal.Galleries.Surface.propertyNames;
        int numArray = 2;
        this.propertyManager.setPropertyNames(array, new int[]{numArray});
        return;
    }

    public boolean isLegendEnabled()
    {
        return false;
    }

    public boolean isLegendReversed()
    {
        // Reports reversed order only when an ambient is attached and this gallery is the chart
        // area's main gallery; with no ambient it reports false.
        if (this.ambient != null)
        {
            if (this.ambient.getChartArea().mainGallery == this)
            {
                return true;
            }
        }
        return false;
    }

    public Color[] getColors()
    {
        return this.colors;
    }

    public void setColors(Color[] value)
    {
        // A null argument clears the explicit colors, so painting goes back to the gradient
        // palette.
        if (value == null)
        {
            this.colors = null;
        }
        else
        {
            // The elements go into a new array, so later changes to the caller's array do not
            // alter the bands.
            this.colors = Color.newArray(value.length);
            Array.fromArray(value).copyTo(Array.fromArray(this.colors), 0);
        }
        // setColors and setStep pass flag value 560 to invalidate, while the line toggles and the
        // reset methods go through invalidateSurface.
        this.invalidate(560);
        return;
    }

    public boolean getShowContourLines()
    {
        return this.showContourLines;
    }

    public void setShowContourLines(boolean value)
    {
        // The manager's setValue returns the value to keep, and the field stores that result
        // rather than the argument.
        this.showContourLines = ((Boolean)this.propertyManager.setValue(Boolean.valueOf(value), PropertyIndex.ShowContourLines)).booleanValue();
        this.invalidateSurface();
        return;
    }

    public boolean getShowGridLines()
    {
        return this.showGridLines;
    }

    public void setShowGridLines(boolean value)
    {
        // Uses the same pattern as ShowContourLines: the manager decides the stored value, then
        // the surface is invalidated.
        this.showGridLines = ((Boolean)this.propertyManager.setValue(Boolean.valueOf(value), PropertyIndex.ShowGridLines)).booleanValue();
        this.invalidateSurface();
        return;
    }

    public double getStep()
    {
        // computeStep leaves automatic steps stored negated, so a negative field reads back as 0,
        // meaning automatic; for example, a cached -10 is reported as 0.
        return this.step < 0.0 ? 0.0 : this.step;
    }

    public void setStep(double value)
    {
        // Setting zero or a negative value makes the next computeStep derive the band size from
        // the axis.
        this.step = ((Double)this.propertyManager.setValue(Double.valueOf(value), PropertyIndex.Step)).doubleValue();
        this.invalidate(560);
        return;
    }

    /**
     * True for a null or zero-length colors array. getColorAt, updatePalette and refreshPalette
     * switch to the gradient on this result.
     */
    private boolean hasNoColors()
    {
        boolean flag = false;
        if(this.colors != null){
            int length = this.colors.length;
            if(length != 0){
                flag = false;
                return flag;
            }
        }
        flag = true;
        return flag;
    }

    // An automatic step is cached as a negative value so it is recomputed on the next call.
    private double computeStep(Axis axis, double min, double max)
    {
        // A user-set positive step wins, and the axis is not consulted at all.
        if (!(this.step <= 0))
        {
            return this.step;
        }
        // Only the first scale of the axis is read.
        AxisScale axisScale = (AxisScale)axis.getScales().get(0);
        // With an automatic scale and chart area gallery type 18, the scale's step is ignored and
        // zero is stored so the fallback below runs.
        if (axisScale.isAuto() && this.ambient.getChartArea().galleryType == 18)
        {
            this.step = 0;
        }
        else
        {
            // Otherwise the scale's own step is taken and stored negated.
            this.step = -axisScale.getStep();
        }
        // Reached when the scale gave no positive step. The range is cut into about ten parts
        // through MathHelper.roundStep; for example, min 0 and max 50 pass 5.0 to roundStep, and
        // the result is stored negated.
        if (this.step >= 0)
        {
            this.step = -MathHelper.roundStep((max - min) / 10.0);
        }
        // Negating again returns a positive size; for example, a scale step of 5, stored as -5,
        // comes back as 5.
        return -this.step;
    }

    public com.belnevo.sfxnet.System.Object processMessage(int id, int message, com.belnevo.sfxnet.System.Object value, DataItem state)
    {
        com.belnevo.sfxnet.System.Object result;
        // Message 0 returns a fresh GalleryInfo, message 6 returns the boxed value -1, and message
        // 7 records the name; every other message yields null.
        if (message != 0)
        {
            switch (message)
            {
                case 6:
                    result = Int32.box(-1);
                    break;
                case 7:
                    // message 7 carries the display name
                    this.name = value instanceof com.belnevo.sfxnet.System.String
                            ? com.belnevo.sfxnet.System.String.fromObject(value) : null;
                    result = null;
                    break;
                default:
                    result = null;
                    break;
            }
        }
        else
        {
            result = new GalleryInfo();
        }
        return result;
    }

    public int getItemCount(int state)
    {
        return 1;
    }

   /**
    * State 10 selects one fixed id, and every other state gets the other one.
    */
   public long getItemId(int state){
        long lng = 0;
        int num = 10;

        if (state == num)
        {
            lng = 1079056136L;
            return lng;
        }
        lng = 1079064328L;
        return lng;
    }

    public void buildLogicalItems(DataItem state, SeriesPaintState[] seriesState, LogicalItem[][] items)
    {
        // prepareRange fills the StepRange in place and returns the band count num, which sizes
        // both the palette and the band loop in drawCell.
        Surface.StepRange range = new Surface.StepRange(0.0, 0.0, 0.0);
        int num = this.prepareRange(range);
        double min = range.min;
        double max = range.max;
        double stepSize = range.stepSize;
        Pen pen = null;
        // The pen from series 0 is needed only for grid or contour lines. Otherwise drawCell
        // outlines each band with a pen made from that band's own brush.
        if(this.showGridLines || this.showContourLines)
            pen = state.createPen(seriesState[0]);
        // The palette runs from the last series' color to its alternate color over num bands.
        // Copies are passed because updatePalette may overwrite the end color. This call must come
        // before drawCell, whose refreshPalette call uses the palette.
        updatePalette(seriesState[seriesState.length - 1].color.copy(), seriesState[seriesState.length - 1].alternateColor.copy(), num);

        AxisY gv = seriesState[0].axisY;
        // Depth is divided into at least one slot: four series give three slots, and a single
        // series still gives one, so computeZ is never handed zero.
        int num2 = MathHelper.max(1, state.view.seriesCount - 1);
        // Rows run from the last series down to row 1, each paired with the row before it, so row
        // 0 only serves as the far side of a cell. A pair is skipped when either series carries
        // flag 8192.
        for(int i = items.length - 1; i >= 1; i--){
            if(!seriesState[i - 1].hasFlag(8192) && !seriesState[i].hasFlag(8192)){
                // Points start at 1 so they can pair with j - 1, and stop at the terminator item,
                // so every row must end with one.
                for(int j = 1; !items[i][j].isTerminator(); j++){
                    // A cell is drawn only when all four of its corners hold data.
                    if(!items[i][j].isEmpty()
                            && !items[i - 1][j].isEmpty()
                            && !items[i][j - 1].isEmpty()
                            && !items[i - 1][j - 1].isEmpty())
                    {
                        // f is the depth of row i and pX the depth of row i - 1. Both X pixels
                        // come from row i alone.
                        int f = Utils.computeZ(i, state.view.depth, num2);
                        int pX = Utils.computeZ(i - 1, state.view.depth, num2);
                        // The y arguments are the corners [i][j], [i][j-1], [i-1][j-1] and
                        // [i-1][j], in that order.
                        drawCell(state, gv, min, max, stepSize, num, pen, items[i][j].pixelX, items[i][j - 1].pixelX, items[i][j].pixelY, items[i][j - 1].pixelY, items[i - 1][j - 1].pixelY, items[i - 1][j].pixelY, f, pX);
                    }
                }
            }
        }

    }


    public boolean handleEvent(Chart chart, int state, GalleryEventArgs area)
    {
        return false;
    }

    /**
     * The enumerator starts in state -2 so that the first getEnumerator call on this thread reuses
     * it; that call copies the three flags into inverted, showValues and showLabels.
     */
    public IEnumerable<ILegendItem> getLegendItems(boolean legendOptionProviderArgs, boolean bounds, boolean args)
    {
        Surface.LegendEnumerator items = new Surface.LegendEnumerator(-2);
        items.owner = this;
        items.invertedOrder = legendOptionProviderArgs;
        items.showLegendValues = bounds;
        items.showLegendLabels = args;
        return items;
    }

    public Size measureLabels(ILegendItemCollection.MeasureArgs bounds)
    {
        // bounds.size is cleared, and the measured size comes back as the return value. handled
        // marks the measurement as done.
        bounds.size.set(Size.Empty);
        Axis gv = this.ambient.getChartArea().axisY;
        ValueFormat valueFormat = gv.getFormat();
        String text = valueFormat.formatNumber(ValueConverter.toDouble(gv.getMax()));
        int num = com.belnevo.sfxnet.System.String.length(text);
        String text1 = valueFormat.formatNumber(ValueConverter.toDouble(gv.getMin()));
        int num1 = com.belnevo.sfxnet.System.String.length(text1);
        // The width is the longer of the formatted axis maximum and minimum, doubled for the two
        // ends of a range. For example, "100" and "0" give 3, so six '9' characters plus " - " are
        // measured: nine characters, the same count as the legend label " 75 - 100".
        num = MathHelper.max(num, num1);
        num1 = 2;
        num *= num1;
        String str = "";
        char c = '9';
        text = com.belnevo.sfxnet.System.String.padLeft(str, num, c);
        text = com.belnevo.sfxnet.System.String.concat((Object)text, (Object)" - ");
        bounds.handled = true;
        return bounds.graphics.measureString(text, bounds.font, 0, false).toSize();
    }

    public void setAmbient(IAmbient ambient)
    {
        this.ambient = ambient;
    }

    /**
     * Fills range with the data extent from the Y axis fillRange and the band size from
     * computeStep, then returns the band count. The count divides the axis bounds, not the filled
     * extent, by the band size and rounds the result. For example, axis bounds 0 to 100 with step
     * 25 give 4 bands. A step of 0 gives 0 bands, so nothing is drawn and the legend is empty.
     */
    private int prepareRange(Surface.StepRange range)
    {
        int num = 0;
        Axis gv = this.ambient.getChartArea().axisY;
        // The incoming range.min and range.max seed the DoubleRange: buildLogicalItems passes
        // zeros, and the enumerator passes its stored values.
        Axis.DoubleRange doubleRange = new Axis.DoubleRange(range.min, range.max);
        gv.fillRange(doubleRange);
        range.min = doubleRange.min;
        range.max = doubleRange.max;

        range.stepSize = computeStep(gv, range.min, range.max);
        double stepSize = range.stepSize;
        if(stepSize == 0){
            num = 0;
        }else{
            double num2 = ValueConverter.toDouble(gv.getMax());
            double num3 = ValueConverter.toDouble(gv.getMin());
            double stepSize2 = range.stepSize;
            double num4 = (num2 - num3) / stepSize2;
            num = (int) MathHelper.round(num4);
        }
        return num;
    }

    /**
     * Strokes only those edges of a clipped polygon that lie on the band boundary row num1, and
     * only when contour lines are on and grid lines are off. The modulo wraps the last vertex back
     * to the first, so a five-vertex polygon also tests the edge from vertex 4 to vertex 0.
     */
    private void drawContourLines(IGraphicsEx uz, IEngine3D engine3D, Point3D[] point, int num, int num1, Pen pen)
    {
        if(this.showContourLines && !showGridLines){
            for(int i = 0; i < num; i++){
                int num2 = (i + 1) % num;
                if(point[num2].y == point[i].y
                        && point[i].y == num1){
                    engine3D.drawLine(uz, pen, point[num2].x, point[num2].y, point[num2].z, point[i].x, point[i].y, point[i].z);
                }
            }
        }

    }

    /**
     * Fills one grid cell as a stack of color bands, clipping the cell to each band's pixel range
     * in turn. A corner y of -1 marks a point with no pixel, and the whole cell is then skipped.
     */
    private void drawCell(DataItem state, Axis axis, double min, double max, double stepSize, int steps, Pen fill, int x, int x1, int y, int y1, int y2, int y3, int z, int z1)
    {
        if (-1 != y && -1 != y1 && -1 != y2 && -1 != y3)
        {
            Brush brush;
            Pen pen1;
            Pen pen2;
            int num1;
            int num3;
            int num5;
            IEngine3D oD = state.engine;

            // point3DArray holds the corners in ring order [i][j-1], [i-1][j-1], [i-1][j], [i][j].
            // point3DArray2 receives each clipped polygon and has room for eight vertices.
            Point3D[] point3DArray = Point3D.createArray(4);
            Point3D[] point3DArray2 = Point3D.createArray(8);
            int num = (state.zStart < state.zEnd ? -1 : 1);
            point3DArray[0].x = x1;
            point3DArray[0].y = y1;
            point3DArray[0].z = z;
            point3DArray[1].x = x1;
            point3DArray[1].y = y2;
            point3DArray[1].z = z1;
            point3DArray[2].x = x;
            point3DArray[2].y = y3;
            point3DArray[2].z = z1;
            point3DArray[3].x = x;
            point3DArray[3].y = y;
            point3DArray[3].z = z;
            // a saddle cell (opposite corners both above or both below the other two) is drawn as two triangles
            if ((point3DArray[0].y <= point3DArray[1].y
                            || point3DArray[0].y <= point3DArray[3].y || point3DArray[2].y <= point3DArray[1].y || point3DArray[2].y <= point3DArray[3].y)
                    && (point3DArray[0].y >= point3DArray[1].y
                            || point3DArray[0].y >= point3DArray[3].y || point3DArray[2].y >= point3DArray[1].y || point3DArray[2].y >= point3DArray[3].y))
            {
                num1 = 0;
            }
            else
            {
                num1 = 1;
            }
            // For example, corner y values 10, 5, 12, 7 put corners 0 and 2 above both 1 and 3.
            // Every clause of the first test then fails, num1 becomes 1, and flag selects the
            // two-triangle path.
            boolean flag = num1 != 0;
            // pixel1 tracks the pixel of the current band's upper value, starting at min. The
            // variable pixel holds that value itself, not a pixel.
            int pixel1 = axis.valueToPixelAuto(state.view, min);
            double pixel = min;
            // The palette is refreshed once per cell, before any band color is read.
            this.refreshPalette();
            for (int num7 = 0; num7 < steps; num7++)
            {
                Color color = this.getColorAt(num7).copy();
                brush = new SolidBrush(color.copy());
                // With grid lines on, the shared pen outlines every band; otherwise a pen built
                // from the band's brush is used.
                if (fill != null && this.showGridLines)
                {
                    pen1 = fill;
                }
                else
                {
                    pen1 = new Pen(brush);
                }
                pen2 = null;
                // Contour strokes get the shared pen only when grid lines are off, which is the
                // same test drawContourLines applies.
                if (this.showContourLines && !this.showGridLines)
                {
                    pen2 = fill;
                }
                // Each band adds stepSize and is clamped to max. For example, min 0, max 100, step
                // 35 and three steps end the bands at 35, 70 and 100 rather than 105.
                pixel += stepSize;
                if (pixel > max)
                {
                    pixel = max;
                }
                num3 = pixel1;
                pixel1 = axis.valueToPixelAuto(state.view, pixel);
                // num3 sits one pixel beyond the previous band's boundary. It bounds this band's
                // clip range and is the row drawContourLines traces.
                num3++;
                if (!flag)
                {
                    // clipPolygonToRange writes the clipped polygon into point3DArray2 and returns
                    // its vertex count; 0 means the cell does not reach this band.
                    num5 = Renderer3D.clipPolygonToRange(point3DArray, point3DArray2, pixel1, num3, 4);
                    if (0 != num5)
                    {
                        oD.fillPolygon(state.graphics, point3DArray2, num5, brush, pen1);
                        this.drawContourLines(state.graphics, oD, point3DArray2, num5, num3, pen2);
                    }
                }
                else
                {
                    // Corner 1 is restored for each band because the second triangle below
                    // overwrites it. The first triangle is corners 0, 1 and 2.
                    point3DArray[1].x = x1;
                    point3DArray[1].y = y2;
                    point3DArray[1].z = z1;
                    num5 = Renderer3D.clipPolygonToRange(point3DArray, point3DArray2, pixel1, num3, 3);
                    if (0 != num5)
                    {
                        oD.fillPolygon(state.graphics, point3DArray2, num5, brush, pen1);
                        this.drawContourLines(state.graphics, oD, point3DArray2, num5, num3, pen2);
                    }
                    // Corner 1 now takes corner 3's position, so the first three entries form the
                    // triangle 0, 3, 2 covering the other half of the cell.
                    point3DArray[1].x = x;
                    point3DArray[1].y = y;
                    point3DArray[1].z = z;
                    num5 = Renderer3D.clipPolygonToRange(point3DArray, point3DArray2, pixel1, num3, 3);
                    if (0 != num5)
                    {
                        oD.fillPolygon(state.graphics, point3DArray2, num5, brush, pen1);
                        this.drawContourLines(state.graphics, oD, point3DArray2, num5, num3, pen2);
                    }
                }
                // fill belongs to buildLogicalItems and is shared across cells, so only a pen
                // created in this loop is disposed.
                brush.dispose();
                if (fill != pen1)
                {
                    pen1.dispose();
                }
            }
            return;
        }
        return;
    }

    /**
     * Returns the color for band state. It comes from the palette when there are no explicit
     * colors; otherwise the explicit list is cycled by index. For example, three colors and band 4
     * pick entry 1, and if that entry is empty, ambient series color 1 is used.
     */
    private Color getColorAt(int state)
    {
        Color color = new Color();
        if (this.hasNoColors())
        {
            color.set(this.palette.colorAt(state));
        }
        else
        {
            Color color3 = this.colors[state % this.colors.length].copy();
            if (color3.isEmpty())
                color3.set(this.ambient.getSeriesColor(state % this.colors.length));
            color.set(color3);
        }
        return color;
    }

    private PropertyManager.Handle getPropertyHandle()
    {
        return null;
    }

    /**
     * Does nothing when explicit colors exist, or when the current palette already has the same
     * start color, end color and count. An empty end color is derived from the start color through
     * Utils.adjustBrightness. color1 is written to, so callers pass copies.
     */
    private void updatePalette(Color color, Color color1, int num)
    {
        if (this.hasNoColors())
        {
            if (this.palette != null
                    && Color.equal(this.palette.getStartColor().copy(), color.copy())
                    && Color.equal(this.palette.getEndColor().copy(), color1.copy())
                    && this.palette.getCount() == num)
            {
                return;
            }
            if (color1.isEmpty())
            {
                color1.set(Utils.adjustBrightness(color.copy(), 0.0F));
            }
            this.palette = new ColorGradient(color.copy(), color1.copy(), num);
        }
    }

    private void readProperties(IPersistReader reader)
    {
        if (0 == 0)
        {
            // beginRead comes first. flag3 is true when style bit 1 is clear, and it makes any
            // property that is not found reset to its default.
            this.propertyManager.beginRead(reader);
            boolean flag1 = (reader.getStyle() & 2) != 0;
            boolean flag3 = (reader.getStyle() & 1) == 0;
            int dO = reader.getFlags();
            // flag5 records whether the current property was found. It is cleared before each
            // property so that one result does not carry over to the next.
            boolean flag5 = false;

            if (this.propertyManager.shouldRead(reader, PropertyIndex.ShowContourLines))
            {
                IPersistReader.BooleanProperty booleanProperty = new IPersistReader.BooleanProperty("ShowContourLines", false);
                flag5 = reader.read(booleanProperty);
                boolean booleanValue = booleanProperty.value;
                if (flag5)
                    this.showContourLines = ((Boolean)this.propertyManager.setValue(Boolean.valueOf(booleanValue), PropertyIndex.ShowContourLines)).booleanValue();
            }
            if (flag3 && !flag5)
                this.resetShowContourLines();
            flag5 = false;

            if (this.propertyManager.shouldRead(reader, PropertyIndex.ShowGridLines))
            {
                IPersistReader.BooleanProperty booleanProperty = new IPersistReader.BooleanProperty("ShowGridLines", false);
                flag5 = reader.read(booleanProperty);
                boolean booleanValue = booleanProperty.value;
                if (flag5)
                    this.showGridLines = ((Boolean)this.propertyManager.setValue(Boolean.valueOf(booleanValue), PropertyIndex.ShowGridLines)).booleanValue();
            }
            if (flag3 && !flag5)
                this.resetShowGridLines();
            // Colors are read only when reader flag 16 is set. The array is then stored as read,
            // not through setColors, and is set to null when it is absent under flag3.
            if ((dO & 16) != 0)
            {
                flag5 = false;
                if (this.propertyManager.shouldRead(reader, PropertyIndex.Colors))
                {
                    IPersistReader.ArrayProperty fB = new IPersistReader.ArrayProperty("Colors", null, Type.fromClass(Color[].class), null, flag5);
                    Array obj = reader.read(fB);
                    flag5 = fB.found;
                    Color[] numArray = (Color[])Array.toArray(obj);
                    if (flag5)
                        this.colors = numArray;
                }
                if (flag3 && !flag5)
                    this.colors = null;
            }
            flag5 = false;

            if (this.propertyManager.shouldRead(reader, PropertyIndex.Step))
            {
                // The default 0.0 equals the value resetStep restores, which means an automatic
                // band size.
                IPersistReader.DoubleProperty doubleProperty = new IPersistReader.DoubleProperty("Step", 0.0);
                flag5 = reader.read(doubleProperty);
                double num7 = doubleProperty.value;
                if (flag5)
                    this.step = ((Double)this.propertyManager.setValue(Double.valueOf(num7), PropertyIndex.Step)).doubleValue();
            }
            if (flag3 && !flag5)
                this.resetStep();
        }
    }

    private void resetProperties()
    {
        this.propertyManager.reset();
        return;
    }

    /**
     * Used by the two line toggles and all three reset methods, with flag value 32.
     */
    private void invalidateSurface()
    {
        int num = 32;
        this.invalidate(num);
        return;
    }

    private void invalidate(int flags)
    {
        // Each request carries bit 0x1000000 in addition to the caller's flags; without an ambient
        // the request is dropped.
        if (this.ambient != null)
            this.ambient.invalidate(flags | 0x1000000);
        return;
    }

    private void clearPropertyValues()
    {
        this.propertyManager.clear();
        return;
    }

    public void resetShowContourLines()
    {
        // resetValue returns the value to store, here the default false, and the field follows
        // whatever the manager returns.
        this.showContourLines = ((Boolean)this.propertyManager.resetValue(PropertyIndex.ShowContourLines, Boolean.valueOf(false))).booleanValue();
        this.invalidateSurface();
        return;
    }

    public void resetShowGridLines()
    {
        this.showGridLines = ((Boolean)this.propertyManager.resetValue(PropertyIndex.ShowGridLines, Boolean.valueOf(false))).booleanValue();
        this.invalidateSurface();
        return;
    }

    public void resetStep()
    {
        this.step = ((Double)this.propertyManager.resetValue(PropertyIndex.Step, Double.valueOf(0.0))).doubleValue();
        this.invalidateSurface();
        return;
    }

    private void restorePropertyState(Surface.PropertyArgs state)
    {
        // The manager applies the old values for the given level and index; its dirty and visible
        // states are then copied back for applyPropertyManagerArgs to return.
        this.propertyManager.apply(state.oldValue, state.level, state.index);
        state.dirty = this.propertyManager.isDirty();
        state.visible = this.propertyManager.isVisible();
    }

    private void refreshPalette()
    {
        if(this.hasNoColors())
            this.palette.refresh();
        return;
    }

    private void applyProperty(ChartItem state, int state1, int propId, boolean isDirty)
    {
        // Only the item, the state set and the property id reach the manager.
        this.propertyManager.applyChange(state, state1, propId);
    }

    private void writeProperties(IPersistWriter writer)
    {
        if (0 == 0)
        {
            this.propertyManager.beginWrite(writer);
            boolean flag4 = (writer.getStyle() & 2) != 0;
            int dO = writer.getFlags();
            // The two flags and Step are written only when the manager allows it. Colors is
            // written whenever writer flag 16 is set, with no shouldWrite check.
            if (this.propertyManager.shouldWrite(writer, PropertyIndex.ShowContourLines))
                writer.write("ShowContourLines", this.showContourLines);
            if (this.propertyManager.shouldWrite(writer, PropertyIndex.ShowGridLines))
                writer.write("ShowGridLines", this.showGridLines);
            if ((dO & 16) != 0)
            {
                writer.write("Colors", (Array)Array.fromArray(this.colors), (Type)Type.fromClass(Color[].class), (Type)null);
            }
            if (this.propertyManager.shouldWrite(writer, PropertyIndex.Step))
                writer.write("Step", this.step);
        }
        return;
    }

    private boolean hasShowContourLines()
    {
        return this.propertyManager.isSet(PropertyIndex.ShowContourLines);
    }

    private boolean hasShowGridLines()
    {
        return this.propertyManager.isSet(PropertyIndex.ShowGridLines);
    }

    private boolean hasStep()
    {
        return this.propertyManager.isSet(PropertyIndex.Step);
    }

    public void readState(IPersistReader node)
    {
        this.readProperties(node);
        return;
    }

    public void writeState(IPersistWriter node)
    {
        this.writeProperties(node);
        return;
    }

    public void resetPropertyManager() {
        resetProperties();
    }

    public void clearPropertyManager() {
        clearPropertyValues();
    }

    /**
     * Copies the fields into PropertyArgs, lets restorePropertyState apply them, then hands the
     * resulting dirty and visible flags back through data.
     */
    public void applyPropertyManagerArgs(IPropertyManagerContainer.PropertyManagerArgs data) {
        Surface.PropertyArgs state = new Surface.PropertyArgs(data.oldValue, data.level, data.index, data.defaultValue, data.isDirty, data.isVisible);
        restorePropertyState(state);
        data.isDirty = state.dirty;
        data.isVisible = state.visible;
    }

    public void applyPropertyChange(ChartItem component, int stateSetId, int stateIndex, boolean isChanged) {
        applyProperty(component, stateSetId, stateIndex, isChanged);
    }

    @Override
    public String ToString(){
        // Falls back to "Surface" when no name has arrived through message 7.
        String str = "";
        if(this.name != null){
            str = this.name;
        }else{
            str = "Surface";
            return str;
        }
        return str;
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
    {
        com.belnevo.sfxnet.System.Object returnval = null;
        super._shallowCopyFrom(((com.belnevo.pelvorix.server.internal.Galleries.Surface)other));
        // Fields are copied by reference, so the copy shares ambient, palette and the colors array
        // with other. Only the property manager goes through copyFrom.
        returnval = this;
        ((com.belnevo.pelvorix.server.internal.Galleries.Surface)returnval).ambient = ((com.belnevo.pelvorix.server.internal.Galleries.Surface)other).ambient;
        ((com.belnevo.pelvorix.server.internal.Galleries.Surface)returnval).palette = ((com.belnevo.pelvorix.server.internal.Galleries.Surface)other).palette;
        ((com.belnevo.pelvorix.server.internal.Galleries.Surface)returnval).colors = ((com.belnevo.pelvorix.server.internal.Galleries.Surface)other).colors;
        ((com.belnevo.pelvorix.server.internal.Galleries.Surface)returnval).name = ((com.belnevo.pelvorix.server.internal.Galleries.Surface)other).name;
        ((com.belnevo.pelvorix.server.internal.Galleries.Surface)returnval).showContourLines = ((com.belnevo.pelvorix.server.internal.Galleries.Surface)other).showContourLines;
        ((com.belnevo.pelvorix.server.internal.Galleries.Surface)returnval).showGridLines = ((com.belnevo.pelvorix.server.internal.Galleries.Surface)other).showGridLines;
        ((com.belnevo.pelvorix.server.internal.Galleries.Surface)returnval).step = ((com.belnevo.pelvorix.server.internal.Galleries.Surface)other).step;
        ((com.belnevo.pelvorix.server.internal.Galleries.Surface)returnval).propertyManager.copyFrom(((com.belnevo.pelvorix.server.internal.Galleries.Surface)other).propertyManager);
        return returnval;
    }

    @Override
    public void _initializeValueTypeFields()
    {
        super._initializeValueTypeFields();
        // Replaces the manager created by the field initializer with a new one.
        this.createPropertyManager();
    }

    public void createPropertyManager()
    {
        this.propertyManager = new PropertyManager();
        return;
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }

    /**
     * Yields one legend item per band through a hand-written state machine. State -2 means not yet
     * enumerated, 0 ready to start, 1 after an item, and -1 while computing or finished. The first
     * moveNextItem computes the band range and label width, and each later call advances position.
     */
    static final class LegendEnumerator extends com.belnevo.sfxnet.System.Object implements IEnumerable<ILegendItem>, IEnumerator<ILegendItem>, com.belnevo.sfxnet.System.Collections.IEnumerable, com.belnevo.sfxnet.System.Collections.IEnumerator, Disposable
    {
        private int stateIndex = 0;
        private ILegendItem currentItem = null;
        public boolean showLegendValues = false;
        public boolean showLegendLabels = false;
        public boolean invertedOrder = false;
        public Surface owner = null;
        /**
         * Id of the creating thread; getEnumerator reuses this object only on that thread.
         */
        private int version = 0;
        public AxisY axis = null;
        public ValueFormat format = null;
        /**
         * Index of the item being produced, running from 0 to stepCount - 1.
         */
        public int position = 0;
        public ScriptBuilder builder = null;
        public int colorIndex = 0;
        public int stepCount = 0;
        public double max = 0.0;
        public double min = 0.0;
        public int labelWidth = 0;
        public String label = null;
        public double stepSize = 0.0;
        public double value = 0.0;
        public boolean showValues = false;
        public boolean showLabels = false;
        public boolean inverted = false;

        public LegendEnumerator(int state){
            this.stateIndex = state;
            this.version = ThreadHelper.current().getId();
            return;
        }

        public ILegendItem getCurrentItem(){
            return this.currentItem;
        }

        public com.belnevo.sfxnet.System.Object getCurrentObject(){
            return (com.belnevo.sfxnet.System.Object)this.currentItem;
        }

        public IEnumerator<ILegendItem> getEnumerator(){
            Surface.LegendEnumerator obj2 = null;
            // Reuse happens at most once, because state -2 turns into 0. A second enumeration, or
            // one on another thread, gets a new enumerator that shares only owner.
            if(ThreadHelper.current().getId() == this.version && this.stateIndex == -2){
                this.stateIndex = 0;
                obj2 = this;
            }else{
                obj2 = new LegendEnumerator(0);
                obj2.owner = this.owner;
            }

            // Moves the options from getLegendItems into the fields that moveNextItem's enumerator
            // carries.
            obj2.inverted = this.invertedOrder;
            obj2.showValues = this.showLegendValues;
            obj2.showLabels = this.showLegendLabels;
            return obj2;
        }

        public com.belnevo.sfxnet.System.Collections.IEnumerator getLegacyEnumerator(){
            return this.getEnumerator();
        }

        public boolean moveNextItem()
        {
            switch (this.stateIndex)
            {
                case 0:
                    {
                        // The state stays -1 until an item is ready; if no item follows, later
                        // calls fall to the default case and return false.
                        this.stateIndex = -1;
                        Surface.StepRange range1 = new Surface.StepRange(this.min, this.max, this.stepSize);
                        // Uses the same prepareRange as buildLogicalItems, so the legend has one
                        // entry per drawn band.
                        int count = this.owner.prepareRange(range1);
                        this.min = range1.min;
                        this.max = range1.max;
                        this.stepSize = range1.stepSize;
                        this.stepCount = count;
                        this.axis = this.owner.ambient.getChartArea().axisY;
                        this.format = this.axis.getFormat();
                        // Labels are padded to the longer formatted axis bound so entries line up;
                        // for example, bounds 100 and 0 give width 3.
                        this.labelWidth = MathHelper.max(
                                com.belnevo.sfxnet.System.String.length(this.format.formatNumber(ValueConverter.toDouble(this.axis.getMax()))),
                                com.belnevo.sfxnet.System.String.length(this.format.formatNumber(ValueConverter.toDouble(this.axis.getMin()))));
                        this.builder = new ScriptBuilder();
                        this.position = 0;
                        break;
                    }
                case 1:
                    {
                        this.stateIndex = -1;
                        this.position += 1;
                        break;
                    }
                default:
                    {
                        return false;
                    }
            }

            if (this.position < this.stepCount)
            {
                this.builder.setLength(0);
                // Without inverted order the highest band comes first: four bands give colorIndex
                // 3, 2, 1, 0.
                this.colorIndex = this.inverted ? this.position : this.stepCount - this.position - 1;
                // Band edges are measured from the axis minimum. For example, minimum 0, step 25
                // and colorIndex 3 give " 75 - 100" at width 3.
                this.value = ValueConverter.toDouble(this.axis.getMin()) + this.stepSize * this.colorIndex;
                this.label = this.format.formatNumber(this.value);
                this.label = com.belnevo.sfxnet.System.String.padLeft(this.label, this.labelWidth, ' ');
                this.builder.append(this.label);
                this.builder.append(" - ");
                this.value = ValueConverter.toDouble(this.axis.getMin()) + this.stepSize * (this.colorIndex + 1);
                this.label = this.format.formatNumber(this.value);
                this.label = com.belnevo.sfxnet.System.String.padLeft(this.label, this.labelWidth, ' ');
                this.builder.append(this.label);
                // colorIndex, not position, becomes the item's index, so the entry's color matches
                // the band drawn with that index.
                this.currentItem = new SurfaceLegendItem(this.colorIndex, this.stepCount, this.builder.ToString(), this.owner);
                // State 1 makes the next call advance position before building an item.
                this.stateIndex = 1;
                return true;
            }
            return false;
        }

        public void resetEnumerator(){
            // Enumeration cannot restart here; calling getEnumerator again gives a fresh
            // enumerator.
            throw new NotSupportedException();
        }

        public void dispose()
        {
            return;
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
        {
            com.belnevo.sfxnet.System.Object returnval = null;
            super._shallowCopyFrom(((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)other));
            returnval = this;
            ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)returnval).stateIndex = ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)other).stateIndex;
            ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)returnval).currentItem = ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)other).currentItem;
            ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)returnval).showLegendValues = ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)other).showLegendValues;
            ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)returnval).showLegendLabels = ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)other).showLegendLabels;
            ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)returnval).invertedOrder = ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)other).invertedOrder;
            ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)returnval).owner = ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)other).owner;
            ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)returnval).version = ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)other).version;
            ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)returnval).axis = ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)other).axis;
            ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)returnval).format = ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)other).format;
            ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)returnval).position = ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)other).position;
            ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)returnval).builder = ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)other).builder;
            ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)returnval).colorIndex = ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)other).colorIndex;
            ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)returnval).stepCount = ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)other).stepCount;
            ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)returnval).max = ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)other).max;
            ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)returnval).min = ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)other).min;
            ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)returnval).labelWidth = ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)other).labelWidth;
            ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)returnval).label = ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)other).label;
            ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)returnval).stepSize = ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)other).stepSize;
            ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)returnval).value = ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)other).value;
            ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)returnval).showValues = ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)other).showValues;
            ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)returnval).showLabels = ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)other).showLabels;
            ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)returnval).inverted = ((com.belnevo.pelvorix.server.internal.Galleries.Surface.LegendEnumerator)other).inverted;
            return returnval;
        }

        public Object getCurrentValue(){
            return this.getCurrentItem();
        }

    }

    /**
     * Property slots passed to the manager; the values follow the order of propertyNames.
     */
    static final class PropertyIndex extends com.belnevo.sfxnet.System.Object
    {
        public static final int ShowContourLines = 0;
        public static final int ShowGridLines = 1;
        public static final int Colors = 2;
        public static final int Step = 3;

        private  PropertyIndex()
        {

        }

        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms_8();
        }
    }


    /**
     * One legend entry per band. index selects the band's color, and count is the band total the
     * palette must be built for.
     */
    static final class SurfaceLegendItem extends com.belnevo.sfxnet.System.Object implements ILegendItem
    {
        private String label = null;
        private int index = 0;
        private int count = 0;
        private Surface owner = null;

        public  SurfaceLegendItem(int index, int count, String label, Surface owner)
        {
            this.index = index;
            this.count = count;
            this.label = label;
            this.owner = owner;
            return;
        }

        public ILegendItemCollection getLegendItemCollection()
        {
            return this.owner;
        }

        public boolean isLegendVisible()
        {
            return true;
        }

        public int getIndex()
        {
            return this.index;
        }

        public String getLegendText()
        {
            return null;
        }

        public String getLegendTitle()
        {
            return this.label;
        }

        public LegendBoxItemReference getLegendStyle()
        {
            return null;
        }

        /**
         * Reuses series state 0 with its flags cleared. It rebuilds the palette from that series'
         * colors if the start color, end color or count differ, then paints the entry with this
         * band's color.
         */
        public SeriesPaintState createLegendEntry(DataItem state){
            SeriesPaintState seriesPaintState = state.getSeriesState(0);
            seriesPaintState.flags = 0;
            ColorGradient palette = this.owner.palette;
            if(palette == null || palette.getCount() != this.count || Color.notEqual(palette.getStartColor().copy(), seriesPaintState.color.copy())
            || Color.notEqual(palette.getEndColor().copy(), seriesPaintState.alternateColor.copy())){
                this.owner.updatePalette(seriesPaintState.color.copy(), seriesPaintState.alternateColor.copy(), this.count);
            }

            seriesPaintState.color.set(this.owner.getColorAt(this.index));
            return seriesPaintState;
        }

        public boolean isEntryVisible(SeriesPaintState seriesState)
        {
            return false;
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
        {
            com.belnevo.sfxnet.System.Object returnval = null;
            super._shallowCopyFrom(((com.belnevo.pelvorix.server.internal.Galleries.Surface.SurfaceLegendItem)other));
            returnval = this;
            ((com.belnevo.pelvorix.server.internal.Galleries.Surface.SurfaceLegendItem)returnval).label = ((com.belnevo.pelvorix.server.internal.Galleries.Surface.SurfaceLegendItem)other).label;
            ((com.belnevo.pelvorix.server.internal.Galleries.Surface.SurfaceLegendItem)returnval).index = ((com.belnevo.pelvorix.server.internal.Galleries.Surface.SurfaceLegendItem)other).index;
            ((com.belnevo.pelvorix.server.internal.Galleries.Surface.SurfaceLegendItem)returnval).count = ((com.belnevo.pelvorix.server.internal.Galleries.Surface.SurfaceLegendItem)other).count;
            ((com.belnevo.pelvorix.server.internal.Galleries.Surface.SurfaceLegendItem)returnval).owner = ((com.belnevo.pelvorix.server.internal.Galleries.Surface.SurfaceLegendItem)other).owner;
            return returnval;
        }

        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms_8();
        }

    }

    /**
     * In-out holder for prepareRange. min and max seed the axis fill and receive the filled
     * extent, and stepSize receives computeStep's result.
     */
    static class StepRange
    {
        public double min = 0.0;
        public double max = 0.0;
        public double stepSize = 0.0;

        private  StepRange(double min, double max, double stepSize)
        {
            this.min = min;
            this.max = max;
            this.stepSize = stepSize;
            return;
        }

        public double getMin()
        {
            return this.min;
        }

        public double getMax()
        {
            return this.max;
        }

        public double getStepSize()
        {
            return this.stepSize;
        }

    }


    /**
     * Carries PropertyManagerArgs values into restorePropertyState and brings the dirty and
     * visible results back to the caller.
     */
    static class PropertyArgs
    {
        public PropertyValues oldValue = null;
        public int level = 0;
        public int index = 0;
        public boolean defaultValue = false;
        public boolean dirty = false;
        public boolean visible = false;

        private  PropertyArgs(PropertyValues oldValue, int level, int index, boolean defaultValue, boolean isDirty, boolean isVisible)
        {
            this.oldValue = oldValue;
            this.level = level;
            this.index = index;
            this.defaultValue = defaultValue;
            this.dirty = isDirty;
            this.visible = isVisible;
            return;
        }

        public boolean isDirty()
        {
            return this.dirty;
        }

        public boolean isVisibleFlag()
        {
            return this.visible;
        }

    }

}
