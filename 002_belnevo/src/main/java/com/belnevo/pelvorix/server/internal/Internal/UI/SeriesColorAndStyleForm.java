/*
 * Backs a drop-down menu that edits one chart series' marker, outline, border and fill settings,
 * or the chart-wide global attributes when no single series is targeted. On bind,
 * getSelectedAttributes resolves the target from the bound data, populateLists fills every picker
 * with items and image strips, and updateControlStates sets each control's selection and enabled
 * state from that target. The static applyStyle writes picked values back, skipping any value
 * already equal to the current one. The static bitmap builders draw the image strips whose cells
 * line up with the pickers' item image indexes.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.BorderEffect;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.FillMode;
import com.belnevo.pelvorix.server.internal.Galleries.Bar;
import com.belnevo.pelvorix.server.internal.GlobalAttributes;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.pelvorix.server.internal.Internal.Palette;
import com.belnevo.pelvorix.server.internal.Internal.SeriesPointIndex;
import com.belnevo.pelvorix.server.internal.MarkerShape;
import com.belnevo.pelvorix.server.internal.PaintMark;
import com.belnevo.pelvorix.server.internal.SeriesAttributes;
import com.belnevo.pelvorix.server.internal.Utils;
import com.belnevo.pelvorix.server.internal.ColorPickerControl;
import com.belnevo.pelvorix.server.internal.ColorPickerButton;
import com.belnevo.pelvorix.server.internal.SeriesColorImageProvider;
import com.belnevo.pelvorix.server.internal.PointHotSpot;
import com.belnevo.server.internal.Internal.UI.NumericUpDown;
import com.belnevo.server.internal.Internal.WebResourceManager;
import com.belnevo.server.internal.GraphicsFactory;
import com.belnevo.server.internal.DropDownItem;
import com.belnevo.server.internal.DisplayUnitsDropDown;
import com.belnevo.server.internal.WebResourceHelper;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Nullable;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox;
import com.belnevo.sfxnet.internal.HatchBrush;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.GraphicsPens;
import com.belnevo.sfxnet.internal.HtmlDivControl;
import com.belnevo.sfxnet.internal.LabelControl;
import com.belnevo.sfxnet.internal.PanelControl;

/**
 * The {@link SeriesColorAndStyleForm} class represents the color and style settings menu of
 * a Series.
 */
public class SeriesColorAndStyleForm extends DropDownMenuForm
{
    /**
     * Cell sizes in pixels: ValueEight is half a marker cell's width, ValueSixteen a full marker
     * or hatch cell's width or height, ValueThirtyTwo a hatch cell's width.
     */
    private static final int ValueEight = 8;
    private static final int ValueSixteen = 16;
    private static final int ValueThirtyTwo = 32;

    /**
     * Returned by getCssStyle as the form's style panel.
     */
    protected PanelControl dataSource = null;

    /**
     * Edits the alternate fill colour; enabled only for fill modes 2 and 3 on a single series.
     */
    protected ColorPickerButton secondaryColorPicker = null;
    protected ColorPickerButton colorPicker = null;
    protected DisplayUnitsDropDown hatchStylePicker = null;
    protected DisplayUnitsDropDown fillModePicker = null;
    protected LabelControl alternateLabel = null;
    protected LabelControl effectLabel = null;
    protected LabelControl fillLabel = null;
    protected LabelControl fillColorLabel = null;
    protected LabelControl markerLabel = null;
    protected LabelControl colorLabel = null;
    protected LabelControl patternLabel = null;
    protected LabelControl schemeLabel = null;
    protected LabelControl shapeLabel = null;
    protected LabelControl sizeLabel = null;
    protected LabelControl styleLabel = null;
    protected LabelControl weightLabel = null;
    protected LabelControl linesLabel = null;
    /**
     * Only copied by _shallowCopyFrom; no other method here reads it.
     */
    protected HtmlDivControl pendingControl = null;
    protected ColorPickerButton lineColorPicker = null;
    protected DisplayUnitsDropDown borderEffectPicker = null;
    protected DisplayUnitsDropDown dashStylePicker = null;
    protected DisplayUnitsDropDown lineThicknessPicker = null;
    /**
     * Edits the marker size; its enabled state always follows markerPicker.
     */
    protected NumericUpDown markerSizeBox = null;
    protected DisplayUnitsDropDown markerPicker = null;
    /**
     * Registered with item index 1 in populateLists; its caption switches between "ShowBorder" and
     * "UseBorderForLines" depending on whether the gallery draws a frame.
     */
    protected CheckBox showBorderCheckBox = null;

    /**
     * Hands the base form the dataSource panel as its style container.
     */
    @Override
    protected PanelControl getCssStyle() {
        return dataSource;
    }

    /**
     * Names the logic class paired with this form.
     */
    @Override
    protected Type getLogicType() {
        return Type.typeOf(SeriesColorAndStyleLogic.class);
    }

    /**
     * Defines the selected target attributes object, either Chart Global Attributes or selected Series
     * Attributes.
     *
     * @return The target attributes object.
     */

    private SeriesAttributes getSelectedAttributes() {

        // Resolution order: a hit-test element whose hit value is a SeriesPointIndex with an index
        // inside the series list picks that series; any other hit value, including null or an
        // index of -1, falls back to the global attributes; a PointHotSpot picks its series;
        // anything else uses the global attributes. For example, index 3 with only 3 series in the
        // list gives the global attributes.
        SeriesAttributes attributes = null;

        if (data instanceof IHitTestElement) {
            SeriesPointIndex info = (SeriesPointIndex)((IHitTestElement)data).getHitValue();

            // Both bounds are checked so a stale or negative index never reaches getItem.
            if (info != null && info.seriesIndex < super.getChart().getSeriesList().getCount()
                && info.seriesIndex >= 0) {
                attributes = (SeriesAttributes)super.getChart().getSeriesList().getItem(info.seriesIndex);
            } else {
                attributes = super.getChart().getGlobalAttributes();
            }
        } else {
            PointHotSpot pointHotSpot = (data instanceof PointHotSpot) ? (PointHotSpot)data : null;

            if (pointHotSpot == null) {
                attributes = super.getChart().getGlobalAttributes();
            } else {
                // Unlike the hit-test branch, this index is passed to getItem without a range
                // check.
                attributes = (SeriesAttributes)super.getChart().getSeriesList().getItem(pointHotSpot.getSeries());
            }
        }

        return attributes;
    }

    /**
     * Applies the selected marker, border and fill settings to the target attributes, changing only
     * the values that differ from the current ones.
     *
     * @param chart
     *            The current Chart reference.
     * @param attributes
     *            The target attributes object.
     * @param markerShape
     *            The current markers shape.
     * @param showBorder
     *            The value indicating whether to show the border or not.
     * @param markerSize
     *            The current marker size in pixels.
     * @param borderEffect
     *            The current border effect value.
     * @param borderColor
     *            The current border color.
     * @param dashStyle
     *            The current border style.
     * @param lineThickness
     *            The current border width.
     * @param seriesFillMode
     *            The current fill mode.
     * @param color
     *            The primary fill color.
     * @param alternatecolor
     *            The secondary fill color.
     * @param hatchStyle
     *            The current hatch pattern.
     */
    public static void applyStyle(Chart chart, SeriesAttributes attributes, int markerShape, boolean showBorder,
                                  short markerSize, Nullable<Integer> borderEffect, Color borderColor,
                                  Nullable<Integer> dashStyle, Nullable<Short> lineThickness,
                                  Nullable<Integer> seriesFillMode, Color color, Color alternatecolor,
                                  Nullable<Integer> hatchStyle) {
        // Each setting below is written only when it differs from the current value, so an
        // unchanged dialog leaves the attributes untouched.
        if (markerShape != attributes.getMarkerShape()) {
            attributes.setMarkerShape(markerShape);
        }

        if (markerSize != attributes.getMarkerSize()) {
            attributes.setMarkerSize(markerSize);
        }

        // A border effect with no value is stored as effect 0.
        int effect = borderEffect.hasValue().mValue ? ((Integer)borderEffect.getValue()).intValue() : 0;

        if (effect != attributes.getOutline().getEffect()) {
            attributes.getOutline().setEffect(effect);
        }

        // Dash style and line thickness go to the outline here and may also go to the border near
        // the end of the method.
        if (((Integer)dashStyle.getValue()).intValue() != attributes.getOutline().getStyle()) {
            attributes.getOutline().setStyle((Integer)dashStyle.getValue());
        }

        if (((Short)lineThickness.getValue()).shortValue() != attributes.getOutline().getWidth()) {
            attributes.getOutline().setWidth((Short)lineThickness.getValue());
        }

        if (attributes.getFillMode() != ((Integer)seriesFillMode.getValue()).intValue()) {
            attributes.setFillMode((Integer)seriesFillMode.getValue());
        }

        // The hatch is applied only for fill modes 1 and 2, so a stored hatch survives a switch to
        // any other mode; a changed hatch also invalidates the outline.
        if (hatchStyle.hasValue().mValue && (((Integer)seriesFillMode.getValue()).intValue() == 1
                                      || ((Integer)seriesFillMode.getValue()).intValue() == 2)) {
            if (((Integer)hatchStyle.getValue()).intValue() != attributes.getHatchStyle()) {
                attributes.setHatchStyle((Integer)hatchStyle.getValue());
                attributes.getOutline().invalidate();
            }
        }

        // Colours are left alone on the global attributes; the form also disables the colour
        // pickers in that case.
        if (!(attributes instanceof GlobalAttributes)) {
            if (Color.notEquals(borderColor.copy(), attributes.getOutline().getColor().copy()).mValue) {
                attributes.getOutline().setColor(borderColor);
            }

            // Fill mode 1 forces a black primary colour whatever was picked.
            Color def = (((Integer)seriesFillMode.getValue()).intValue() == 1 ? Color.getBlack() : color).copy();

            if (Color.notEquals(def.copy(), attributes.getColor().copy()).mValue) {
                attributes.setColor(def);
            }

            // Fill mode 1 forces a white alternate colour; in mode 0 the alternate colour is not
            // written at all.
            def = ((Integer)seriesFillMode.getValue() == 1 ? Color.getWhite() : alternatecolor).copy();

            if ((Integer)seriesFillMode.getValue() != 0) {
                if (Color.notEquals(def.copy(), attributes.getAlternateColor().copy()).mValue) {
                    attributes.setAlternateColor(def);
                }
            }
        }

        // Gallery value 2 is the one whose gallery type is cast to Bar; there the check box only
        // toggles outline visibility, and the markers are switched on or off through the Bar
        // gallery as well.
        if (attributes.getGallery() == 2) {
            if (showBorder != attributes.getOutline().isVisible()) {
                attributes.getOutline().setVisible(showBorder);
            }

            if (markerShape == 0) {
                // Choosing marker shape 0 also clears attribute 1 on this gallery.
                attributes.setAttributeValue(1, null);
            }

            if (attributes instanceof GlobalAttributes) {
                ((Bar)attributes.getGalleryType()).setShowMarkers(markerShape != 0);
            }
        } else {
            // For other galleries the check box drives both outline flags, so outline visibility
            // and use-for-lines are always set together.
            if (showBorder != attributes.getOutline().isUseForLines()) {
                attributes.getOutline().setUseForLines(showBorder);
            }

            if (showBorder != attributes.getOutline().isVisible()) {
                attributes.getOutline().setVisible(showBorder);
            }
        }

        // Gallery flag 2, or the use-for-lines flag just set above, copies the same dash style and
        // thickness to the border too, keeping border and outline in step.
        if ((attributes.getGalleryFlags() & 2L) != 0 || attributes.getOutline().isUseForLines()) {
            if (((Integer)dashStyle.getValue()).intValue() != attributes.getBorder().getStyle()) {
                attributes.getBorder().setStyle((Integer)dashStyle.getValue());
            }

            if (((Short)lineThickness.getValue()).shortValue() != attributes.getBorder().getWidth()) {
                attributes.getBorder().setWidth((Short)lineThickness.getValue());
            }
        }
    }

    /**
     * Creates a bitmap illustrating markers shape and fill and returns it.
     *
     * @param seriesColor
     *            The marker's fill color.
     * @param stroke
     *            The border effect applied to the marker's outline.
     * @param color
     *            The marker's outline color.
     * @param shapes
     *            The collection of shapes to be included in the bitmap.
     * @param customMarker
     *            The UI local custom marker image.
     * @param template
     *            The template.
     * @return The bitmap.
     */
    public static Bitmap createMarkerBitmap(Color seriesColor, int stroke, Color color, int[] shapes, Image customMarker,
                                            String template) {
        // The custom marker image takes the last slot when the list holds more than the predefined shapes.
        int customMarkerIndex = shapes.length > 11 && customMarker != null ? 1 : 0;

        // The strip holds one 16-pixel cell per shape plus one more when a custom image is used,
        // and is 12 pixels tall. For example, 13 shapes with a custom marker give 16 * 14 = 224 by
        // 12 pixels.
        Bitmap czMarkers = new Bitmap(ValueEight * ((shapes.length) + customMarkerIndex) * 2, ValueSixteen / 2 + 4);

        // Only this many cells are drawn as shapes; with a custom image the last shape entry is
        // skipped and replaced by the image.
        int _count = shapes.length - customMarkerIndex;

        Graphics graphics = Graphics.fromImage(czMarkers);

        // A transparent background keeps the space between markers invisible in the picker.
        graphics.clear(Color.getTransparent().copy());

        SolidBrush brush = new SolidBrush(seriesColor.copy());

        // A one-pixel solid pen whose colour comes from createPen's effect rules.
        Pen pen = createPen(1, 0, seriesColor.copy(), stroke, color.copy());

        graphics.setSmoothingMode(4);

        com.belnevo.server.internal.Internal.IGraphicsEx factory = GraphicsFactory.fromGraphics(graphics);

        // Each marker is centred in its cell at x = index * 16 + 8, y = 6, with size 4; cell 2 is
        // centred at x = 40.
        for (int index = 0; index < _count; index++) {
            int offsetPointA = index * ValueEight * 2;

            // Shape value 13 is drawn from the marker template string rather than as a predefined
            // shape.
            if (shapes[index] == 13) {
                PaintMark.drawTemplateMarker(factory, offsetPointA + ValueEight, 6, 4, brush, pen, pen, false,
                                              template);
            } else {
                PaintMark.drawMarkerShape(factory, offsetPointA + ValueEight, 6, 4, shapes[index], brush, pen, pen,
                                      false, null, null, seriesColor.copy());
            }
        }

        // The custom image goes into the cell after the last drawn shape. For example, with 13
        // shapes it lands at x = 12 * 16 + 3 = 195, scaled into 12 by 12 pixels.
        if (customMarkerIndex != 0) {
            factory.drawImage(customMarkerIndex == 1 ? customMarker : null,
                              new Rectangle(_count * ValueEight * 2 + 3, 0, 12, 12),
                              96, 0, ValueSixteen, ValueSixteen, 2, null);
        }

        // The graphics and pen are released here; the brush is not disposed.
        graphics.dispose();

        pen.dispose();

        return czMarkers;
    }

    /**
     * Creates a bitmap illustrating all possible hatch styles
     *
     * @param color
     *            The hatch's foreground color
     * @param secondaryColor
     *            The hatch's background color
     */
    public static Bitmap createHatchBitmap(Color color, Color secondaryColor) {
        // One 32 by 16 cell per hatch style for styles 0 to 52, so the strip is 53 * 32 = 1696
        // pixels wide; style i starts at x = i * 32.
        Bitmap hatch = new Bitmap(53 * (ValueThirtyTwo), ValueSixteen);

        Graphics graphics = Graphics.fromImage(hatch);

        for (int i = 0; i < 53; i++) {
            // A fresh brush per style, disposed after use, draws that style over the background
            // colour, and each cell gets a black frame.
            Brush pen = new HatchBrush(i, color.copy(), secondaryColor.copy());

            Rectangle rectangle = new Rectangle(i * ValueThirtyTwo, 0, ValueThirtyTwo, ValueSixteen);

            graphics.fillRectangle(pen, rectangle.toRectangleF());

            graphics.drawRectangle(GraphicsPens.black(), rectangle.toRectangleF());

            pen.dispose();
        }

        graphics.dispose();

        return hatch;
    }

    /**
     * Builds the outline pen: a non-zero effect shades the series colour, with an empty series
     * colour treated as black first; effect 0 ignores the series colour and uses seriesStroke as
     * it is.
     */
    private static Pen createPen(int width, int dashStyle, Color seriesColor, int stroke, Color seriesStroke) {
        Color strokeColor = seriesColor.copy();

        if (strokeColor.isEmpty().mValue) {
            strokeColor.assign(Color.getBlack());
        }

        if (stroke != 0) {
            strokeColor.assign(PaintMark.computeShadeColor(stroke, strokeColor.copy()));
        } else {
            strokeColor.assign(seriesStroke);
        }

        Pen result = new Pen(strokeColor.copy(), width);

        result.setDashStyle(dashStyle);

        return result;
    }

    /**
     * Populates all list box items with needed contents.
     */
    private void populateLists() {
        // Switches the pickers to the same render and layout mode before their items are built.
        markerSizeBox.setRenderMode(1);
        secondaryColorPicker.setLayoutMode(1);
        colorPicker.setLayoutMode(1);
        lineColorPicker.setLayoutMode(1);
        super.getItemIndexes().put(showBorderCheckBox, 1);

        // One dynamic image resource from SeriesColorImageProvider serves both the marker strip
        // and the hatch strip; only its parameters differ between the two uses.
        WebResourceManager resourceManager = new WebResourceManager();

        WebResourceManager.DynamicResource markerListResource = new WebResourceManager.DynamicResource(
            Type.typeOf(SeriesColorImageProvider.class), "MarkerList");

        resourceManager.getResources().add(markerListResource);

        // The palette is copied so taking colour 0 from it leaves the chart's palette alone.
        final Palette temporaryPalette = new Palette(super.getChart().getPalette());

        // The global attributes have no own colours, so the first palette colour stands in, and
        // half its brightness stands in for the outline and secondary colours.
        Color markerColor = getSelectedAttributes() instanceof GlobalAttributes ? temporaryPalette.getColor(0)
                                                                                : getSelectedAttributes().getColor();

        markerColor = markerColor.copy();

        Color outlineColor =
            getSelectedAttributes() instanceof GlobalAttributes
                ? (Utils.adjustBrightness(temporaryPalette.getColor(0).copy(), 0.5f))
                : (getSelectedAttributes().getOutline().getColor());

        outlineColor = outlineColor.copy();

        Color secondaryColor =
            getSelectedAttributes() instanceof GlobalAttributes
                ? (Utils.adjustBrightness(temporaryPalette.getColor(0).copy(), 0.5f))
                : (getSelectedAttributes().getAlternateColor());

        secondaryColor = secondaryColor.copy();

        // These two flags decide whether template and custom entries are added to the marker list
        // and must match what getMarkerIndices receives below.
        boolean isCustomMarker = getSelectedAttributes().getImage() != null;
        boolean isTemplate =
            !com.belnevo.sfxnet.System.String.isNullOrEmpty(getSelectedAttributes().getMarkerTemplate());

        // Marker parameters in order: marker colour in hex, border effect name, outline colour in
        // hex, custom-marker flag, template flag.
        markerListResource.setParameters(com.belnevo.sfxnet.System.String.format("{0},{1},{2},{3},{4}",
            new com.belnevo.sfxnet.System.Object[]{
                com.belnevo.sfxnet.System.String.wrap(ColorPickerControl.toHexString(markerColor.copy())),
                com.belnevo.sfxnet.System.String
                    .wrap(BorderEffect.Underlying.valueOf(getSelectedAttributes().getOutline().getEffect())
                        .ToString()),
                com.belnevo.sfxnet.System.String.wrap(ColorPickerControl.toHexString(outlineColor.copy())),
                com.belnevo.sfxnet.System.Boolean.box(isCustomMarker),
                com.belnevo.sfxnet.System.Boolean.box(isTemplate)}));

        markerPicker.getItems().Clear();
        // The marker picker's URL is read here, before the same resource's parameters are replaced
        // for the hatch strip below.
        markerPicker.setImageUrl(markerListResource.getUrl(getPage()));
        markerPicker.setRenderMode(1);

        markerPicker.setImageSize(new Size(ValueSixteen, 12));

        // Item i gets image index i, so the dropdown's order and the strip's cell order both
        // follow the order of getMarkerIndices.
        int[] shapes = SeriesColorAndStyleForm.getMarkerIndices(getSelectedAttributes().getImage() != null,
                                                                !com.belnevo.sfxnet.System.String
                                                                    .isNullOrEmpty(getSelectedAttributes()
                                                                        .getMarkerTemplate()));

        for (int i = 0; i < shapes.length; i++) {
            List markerCollection = markerPicker.getItems();
            DropDownItem markerItem = new DropDownItem();

            markerItem.setImageIndex(i);
            markerItem.setValue(MarkerShape.Underlying.fromValue(shapes[i]));
            markerCollection.add(markerItem);
        }

        // Hatch preview colours follow applyStyle's mode 1 rule of white and black; other modes
        // preview with the secondary and marker colours.
        Color hatchColor = getSelectedAttributes().getFillMode() == 1 ? Color.getWhite() : secondaryColor;

        hatchColor = hatchColor.copy();

        Color hatchSecondaryColor = getSelectedAttributes().getFillMode() == 1 ? Color.getBlack() : markerColor;

        hatchSecondaryColor = hatchSecondaryColor.copy();

        markerListResource.setParameters(com.belnevo.sfxnet.System.String.format("{0},{1}",
            new com.belnevo.sfxnet.System.Object[]{
                com.belnevo.sfxnet.System.String.wrap(ColorPickerControl.toHexString(hatchColor.copy())),
                com.belnevo.sfxnet.System.String
                    .wrap(ColorPickerControl.toHexString(hatchSecondaryColor.copy()))}));

        hatchStylePicker.getItems().Clear();
        hatchStylePicker.setImageUrl(markerListResource.getUrl(getPage()));
        hatchStylePicker.setRenderMode(1);
        hatchStylePicker.setImageSize(new Size(ValueThirtyTwo, ValueSixteen));

        // One item per hatch style 0 to 52, matching the 53 cells of createHatchBitmap.
        for (int i = 0; i < 53; i++) {
            List hatchCollection = hatchStylePicker.getItems();
            DropDownItem pickerItem = new DropDownItem();

            pickerItem.setImageIndex(i);
            pickerItem.setValue(HatchStyle.Underlying.fromValue(i));
            hatchCollection.add(pickerItem);
        }

        borderEffectPicker.getItems().Clear();
        borderEffectPicker.setRenderMode(1);

        // The border effect enum's values are listed through its runtime type, so every defined
        // effect appears, each labelled with the localized text for its name.
        Array effects = com.belnevo.sfxnet.System.Enum.getValues(BorderEffect.Underlying
            .valueOf(getSelectedAttributes().getOutline().getEffect()).GetType());
        Enumerator effectEnumerator = Array.asEnumerable(effects).getEnumerator();

        while (effectEnumerator.moveNext().mValue) {
            int i = Int32.unbox((com.belnevo.sfxnet.System.Object)effectEnumerator.getCurrent());
            List effectCollection = borderEffectPicker.getItems();
            DropDownItem effectItem = new DropDownItem();

            effectItem.setText(super.getAmbient().getString(BorderEffect.Underlying.valueOf(i).ToString()));
            effectItem.setValue(BorderEffect.Underlying.valueOf(i));
            effectCollection.add(effectItem);
        }

        fillModePicker.getItems().Clear();
        fillModePicker.setRenderMode(1);

        // Fill modes are listed the same way from the FillMode enum type, labelled by localized
        // name.
        Array fillModes = com.belnevo.sfxnet.System.Enum.getValues(FillMode.Underlying
            .fromInt(getSelectedAttributes().getFillMode()).GetType());
        Enumerator fillModeEnumerator = Array.asEnumerable(fillModes).getEnumerator();

        while (fillModeEnumerator.moveNext().mValue) {
            int i = Int32.unbox((com.belnevo.sfxnet.System.Object)fillModeEnumerator.getCurrent());
            List capacityCollection = fillModePicker.getItems();
            DropDownItem capacityItem = new DropDownItem();

            capacityItem.setText(super.getAmbient().getString(FillMode.Underlying.fromInt(i).ToString()));
            capacityItem.setValue(FillMode.Underlying.fromInt(i));
            capacityCollection.add(capacityItem);
        }

        populateDashStyles(dashStylePicker);
        populateLineThicknesses(lineThicknessPicker);
    }

    /**
     * Returns an array of predefined markers using validation.
     *
     * @param isCustomMarker
     *            A value indicating whether to include a custom marker.
     * @param isTemplate
     *            A value indicating whether to include a template.
     * @return An array of marker shape values.
     */
    public static int[] getMarkerIndices(boolean isCustomMarker, boolean isTemplate) {
        // The 11 predefined shapes are listed in display order, not numeric order. Template shape
        // 13 comes next, then custom shape 11, so both flags true give 13 entries ending 13, 11.
        List markers = new List();

        for (int shape : new int[]{0, 1, 3, 7, 10, 2, 8, 4, 6, 9, 5}) markers.Add(shape);

        if (isTemplate) {
            markers.Add(13);
        }

        if (isCustomMarker) {
            markers.Add(11);
        }

        return Int32.toIntArray((Integer[])markers.toArray());
    }

    /**
     * The base bind runs first so the bound data is in place for getSelectedAttributes;
     * refreshControls then builds the items and selections before each control is data-bound.
     */
    @Override
    public void bindData(com.belnevo.sfxnet.System.Object data) {
        super.bindData(data);
        refreshControls();
        markerPicker.dataBind();
        secondaryColorPicker.dataBind();
        colorPicker.dataBind();
        hatchStylePicker.dataBind();
        fillModePicker.dataBind();
        lineColorPicker.dataBind();
        borderEffectPicker.dataBind();
        dashStylePicker.dataBind();
        lineThicknessPicker.dataBind();
    }

    /**
     * Pattern is the only label that gets a trailing colon; colorLabel and fillColorLabel share
     * the "Color" text.
     */
    @Override
    protected void localizeLabels(IAmbient ambient) {
        sizeLabel.setText(ambient.getString("Size"));
        shapeLabel.setText(ambient.getString("Shape"));
        markerLabel.setText(ambient.getString("Marker"));
        patternLabel.setText(com.belnevo.sfxnet.System.String.concat((Object)ambient.getString("Pattern"),
                                                                         (Object)":"));
        alternateLabel.setText(ambient.getString("Alternate"));
        colorLabel.setText(ambient.getString("Color"));
        schemeLabel.setText(ambient.getString("Scheme"));
        fillLabel.setText(ambient.getString("Fill"));
        weightLabel.setText(ambient.getString("Weight"));
        styleLabel.setText(ambient.getString("Style"));
        fillColorLabel.setText(ambient.getString("Color"));
        effectLabel.setText(ambient.getString("Effect"));
        linesLabel.setText(ambient.getString("Lines"));
    }

    /**
     * Refreshes the lists and sets default values.
     */
    private void refreshControls() {
        // The lists must exist before updateControlStates selects values in them.
        populateLists();

        colorPicker.setPalette(super.getChart().getPalette());
        lineColorPicker.setPalette(super.getChart().getPalette());
        secondaryColorPicker.setPalette(super.getChart().getPalette());
        // All three colour pickers get the chart's ambient colour for the selected series as their
        // override colour.
        colorPicker.setOverrideColor(((IAmbient)super.getChart())
            .getSeriesColor(getSelectedAttributes().getSeries()));
        lineColorPicker.setOverrideColor(((IAmbient)super.getChart()).getSeriesColor(getSelectedAttributes()
            .getSeries()));

        secondaryColorPicker.setOverrideColor(((IAmbient)super.getChart()).getSeriesColor(getSelectedAttributes()
            .getSeries()));

        updateControlStates();
    }

    /**
     * Reads the selected attributes and sets every control's selection and enabled state; nothing
     * is written back to the chart here.
     */
    private void updateControlStates() {
        // Markers are editable when gallery flag 64 is set, or on the Bar gallery (value 2) while
        // it shows markers; && binds tighter than ||.
        boolean markers = (getSelectedAttributes().getGalleryFlags() & 64L) != 0
                          || getSelectedAttributes().getGallery() == 2
                             && ((Bar)getSelectedAttributes().getGalleryType()).getShowMarkers();

        // A frame needs both flags 2 and 4; colorarea needs flag 4096.
        boolean frame = (getSelectedAttributes().getGalleryFlags() & 2L) != 0
                        && (getSelectedAttributes().getGalleryFlags() & 4L) != 0;
        boolean colorarea = (getSelectedAttributes().getGalleryFlags() & 4096L) != 0;
        boolean global = getSelectedAttributes() instanceof GlobalAttributes;

        // With markers off the picker shows shape 0 whatever shape is stored.
        markerPicker.setSelectedValue(MarkerShape.Underlying
            .fromValue(markers ? getSelectedAttributes().getMarkerShape() : 0));

        markerSizeBox.setValue(getSelectedAttributes().getMarkerSize());

        // Without flag 2 the box mirrors outline visibility; with it, the outline must be both
        // visible and used for lines.
        showBorderCheckBox
            .setChecked((getSelectedAttributes().getGalleryFlags() & 2) == 0
                ? getSelectedAttributes().getOutline().isVisible()
                : (getSelectedAttributes().getOutline().isVisible()
                   && getSelectedAttributes().getOutline().isUseForLines()));

        markerPicker.setEnabled(markers);
        markerSizeBox.setEnabled(markerPicker.isEnabled());

        // Shows "Line" only when a frame is drawn and the outline is not used for lines; otherwise
        // "Border".
        linesLabel.setText(super.getAmbient()
            .getString(frame && !getSelectedAttributes().getOutline().isUseForLines() ? "Line" : "Border"));

        showBorderCheckBox
            .setText(super.getAmbient().getString(frame == false ? ("ShowBorder") : ("UseBorderForLines")));

        // This enables or disables all detail controls at once; the two lines that follow then
        // override the border effect picker and the line colour picker.
        setDetailsEnabled(frame || getSelectedAttributes().getOutline().isVisible());

        // The effect picker is also enabled, even with the box unchecked, for flag 2 galleries
        // whose marker shape is 0.
        borderEffectPicker
            .setEnabled(showBorderCheckBox.getChecked()
                        || ((getSelectedAttributes().getGalleryFlags() & 2) != 0
                            && getSelectedAttributes().getMarkerShape() == 0));

        // The line colour is editable only with effect 0, since a non-zero effect derives the
        // stroke colour, and never for the global attributes.
        lineColorPicker
            .setEnabled(borderEffectPicker.isEnabled() && getSelectedAttributes().getOutline().getEffect() == 0
                        && !global);

        borderEffectPicker.setSelectedValue(BorderEffect.Underlying
            .valueOf(getSelectedAttributes().getOutline().getEffect()));

        // With the box checked the default is the outline colour; otherwise the series colour.
        lineColorPicker.setDefaultColor((showBorderCheckBox.getChecked()
                                             ? getSelectedAttributes().getOutline().getColor()
                                             : getSelectedAttributes().getColor()));

        // Dash style and thickness show the border's values when a frame is drawn and the
        // outline's values otherwise.
        dashStylePicker.setSelectedValue(DashStyle.Underlying
            .fromValue(frame ? (int)getSelectedAttributes().getBorder().getStyle()
                             : (int)getSelectedAttributes().getOutline().getStyle()));

        lineThicknessPicker.setSelectedValue(Int32.box(frame ? (int)getSelectedAttributes().getBorder().getWidth()
                                                             : (int)getSelectedAttributes().getOutline().getWidth()));

        // Fill mode rules mirror applyStyle: the secondary colour is used in modes 2 and 3, the
        // hatch in 1 and 2, and the primary colour in any mode but 1. For example, mode 2 enables
        // all three on a single series.
        secondaryColorPicker.setEnabled(colorarea
                                        && (getSelectedAttributes().getFillMode() == 2
                                            || getSelectedAttributes().getFillMode() == 3)
                                        && !global);

        hatchStylePicker
            .setEnabled(colorarea && (getSelectedAttributes().getFillMode() == 1
                                      || getSelectedAttributes().getFillMode() == 2)
                        && !(getSelectedAttributes() instanceof GlobalAttributes));

        colorPicker.setEnabled(colorarea && !global && getSelectedAttributes().getFillMode() != 1);
        fillModePicker.setSelectedValue(FillMode.Underlying.fromInt(getSelectedAttributes().getFillMode()));
        colorPicker.setDefaultColor((getSelectedAttributes().getColor()));
        secondaryColorPicker.setDefaultColor(getSelectedAttributes().getAlternateColor());

        hatchStylePicker.setSelectedValue(HatchStyle.Underlying.fromValue(getSelectedAttributes().getHatchStyle()));
    }

    /**
     * Turns the line label and the four line-setting pickers on or off together.
     */
    private void setDetailsEnabled(boolean enabled) {
        linesLabel.setEnabled(enabled);
        lineColorPicker.setEnabled(enabled);
        borderEffectPicker.setEnabled(enabled);
        dashStylePicker.setEnabled(enabled);
        lineThicknessPicker.setEnabled(enabled);
    }

    /**
     * Adds dash styles images and text to the specified dropdown.
     */
    private void populateDashStyles(DisplayUnitsDropDown dropDown) {
        // Add all styles.
        dropDown.getItems().Clear();
        // Images come from a fixed embedded strip with 33 by 15 pixel cells.
        dropDown.setImageUrl(WebResourceHelper.GetWebResourceUrl(Type.typeOf(Chart.class),
                                                                 "PelvoRix.WebForms.Internal.UI.GridLineStyles.png"));

        dropDown.setImageSize(new Size(33, 15));

        List styles;

        styles = dropDown.getItems();

        DropDownItem items = new DropDownItem();

        // Image order differs from value order: value 0 uses cell 4, while values 1, 3, 4 and 2
        // use cells 0 to 3.
        items.setImageIndex(4);
        items.setValue(DashStyle.Underlying.fromValue(0));
        styles.add(items);
        styles = dropDown.getItems();

        items = new DropDownItem();
        items.setImageIndex(0);
        items.setValue(DashStyle.Underlying.fromValue(1));
        styles.add(items);
        styles = dropDown.getItems();

        items = new DropDownItem();
        items.setImageIndex(1);
        items.setValue(DashStyle.Underlying.fromValue(3));
        styles.add(items);
        styles = dropDown.getItems();

        items = new DropDownItem();
        items.setImageIndex(2);
        items.setValue(DashStyle.Underlying.fromValue(4));
        styles.add(items);
        styles = dropDown.getItems();

        items = new DropDownItem();
        items.setImageIndex(3);
        items.setValue(DashStyle.Underlying.fromValue(2));
        styles.add(items);
        dropDown.setRenderMode(1);
    }

    /**
     * Adds line thicknesses images and text to the specified dropdown.
     */
    private void populateLineThicknesses(DisplayUnitsDropDown dropDown) {
        // Add all thicknesses.
        dropDown.getItems().Clear();
        // Images come from a fixed embedded strip with 52 by 15 pixel cells.
        dropDown.setImageUrl(WebResourceHelper.GetWebResourceUrl(Type.typeOf(Chart.class),
                                                                 "PelvoRix.WebForms.Internal.UI.GridLineThickness.png"));

        dropDown.setImageSize(new Size(52, 15));

        List thicknesses;

        thicknesses = dropDown.getItems();

        DropDownItem items = new DropDownItem();

        // Thickness values 1 to 5 map to cells 0 to 4 in order.
        items.setImageIndex(0);
        items.setValue(Int32.box(1));
        thicknesses.add(items);
        thicknesses = dropDown.getItems();

        items = new DropDownItem();
        items.setImageIndex(1);
        items.setValue(Int32.box(2));
        thicknesses.add(items);
        thicknesses = dropDown.getItems();

        items = new DropDownItem();
        items.setImageIndex(2);
        items.setValue(Int32.box(3));
        thicknesses.add(items);
        thicknesses = dropDown.getItems();

        items = new DropDownItem();
        items.setImageIndex(3);
        items.setValue(Int32.box(4));
        thicknesses.add(items);
        thicknesses = dropDown.getItems();

        items = new DropDownItem();
        items.setImageIndex(4);
        items.setValue(Int32.box(5));
        thicknesses.add(items);
        dropDown.setRenderMode(1);
    }

    /**
     * Returns a new assembly object on every call.
     */
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }

    /**
     * Copies the base state first, then every control reference, so afterwards both forms point at
     * the same control objects.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
        super._shallowCopyFrom((SeriesColorAndStyleForm)source);

        dataSource = ((SeriesColorAndStyleForm)source).dataSource;
        secondaryColorPicker = ((SeriesColorAndStyleForm)source).secondaryColorPicker;
        colorPicker = ((SeriesColorAndStyleForm)source).colorPicker;
        hatchStylePicker = ((SeriesColorAndStyleForm)source).hatchStylePicker;
        fillModePicker = ((SeriesColorAndStyleForm)source).fillModePicker;
        alternateLabel = ((SeriesColorAndStyleForm)source).alternateLabel;
        effectLabel = ((SeriesColorAndStyleForm)source).effectLabel;
        fillLabel = ((SeriesColorAndStyleForm)source).fillLabel;
        fillColorLabel = ((SeriesColorAndStyleForm)source).fillColorLabel;
        markerLabel = ((SeriesColorAndStyleForm)source).markerLabel;
        colorLabel = ((SeriesColorAndStyleForm)source).colorLabel;
        patternLabel = ((SeriesColorAndStyleForm)source).patternLabel;
        schemeLabel = ((SeriesColorAndStyleForm)source).schemeLabel;
        shapeLabel = ((SeriesColorAndStyleForm)source).shapeLabel;
        sizeLabel = ((SeriesColorAndStyleForm)source).sizeLabel;
        styleLabel = ((SeriesColorAndStyleForm)source).styleLabel;
        weightLabel = ((SeriesColorAndStyleForm)source).weightLabel;
        linesLabel = ((SeriesColorAndStyleForm)source).linesLabel;
        pendingControl = ((SeriesColorAndStyleForm)source).pendingControl;
        lineColorPicker = ((SeriesColorAndStyleForm)source).lineColorPicker;
        borderEffectPicker = ((SeriesColorAndStyleForm)source).borderEffectPicker;
        dashStylePicker = ((SeriesColorAndStyleForm)source).dashStylePicker;
        lineThicknessPicker = ((SeriesColorAndStyleForm)source).lineThicknessPicker;
        markerSizeBox = ((SeriesColorAndStyleForm)source).markerSizeBox;
        markerPicker = ((SeriesColorAndStyleForm)source).markerPicker;
        showBorderCheckBox = ((SeriesColorAndStyleForm)source).showBorderCheckBox;
        return this;
    }
}
