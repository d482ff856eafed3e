package com.belnevo.pelvorix.server.internal.Maps;

import com.belnevo.pelvorix.server.internal.Annotation.AnnotationGroup;
import com.belnevo.pelvorix.server.internal.Annotation.AnnotationObject;
import com.belnevo.pelvorix.server.internal.Annotation.AnnotationPolygon;
import com.belnevo.pelvorix.server.internal.Annotation.AnnotationText;
import com.belnevo.pelvorix.server.internal.FillMode;
import com.belnevo.pelvorix.server.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.server.internal.Internal.ElementColor;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.server.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.server.internal.Line;
import com.belnevo.pelvorix.server.internal.Link;
import com.belnevo.pelvorix.server.internal.ChartBase;
import com.belnevo.pelvorix.server.internal.ChartHost;
import com.belnevo.pelvorix.server.internal.IMapHost;
import com.belnevo.pelvorix.server.internal.IGalleryContext;
import com.belnevo.pelvorix.server.internal.SerializationContext;
import com.belnevo.pelvorix.server.internal.IGalleryEvents;
import com.belnevo.pelvorix.server.internal.DataFilter;
import com.belnevo.pelvorix.server.internal.AttributesBase;
import com.belnevo.pelvorix.server.internal.ILineOwner;
import com.belnevo.pelvorix.server.maps.internal.ChartSettingsSnapshot;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.Enumerable;

public class MapGallery extends Object implements IGalleryTypeEx, IMapHost, IGalleryContext, IGalleryEvents
{

	private static class CommandArgs
	{
		public Boolean enabled = new Boolean(false);

		public SerializationContext context = (SerializationContext)null;

		public String label = (String)null;

		public String[] labels = (String[])null;

		private CommandArgs(Boolean enabled, SerializationContext ctx, String label, String[] labels)
		{
			this.enabled.assign(enabled);
			this.context = ctx;
			this.label = label;
			this.labels = labels;
		}
	}

	private Map map = (Map)null;

	private DataFilter dataFilter = (DataFilter)null;

	private Boolean highlighted = new Boolean(false);

	private DefaultAttributes defaultAttributes = (DefaultAttributes)null;

	private MapElementCollection elements = (MapElementCollection)null;

	private Int32 currentLevel = new Int32(0);

	private Int32 maxDetailLevel = new Int32(0);

	private String[] cachedNames = (String[])null;

	private String[] cachedLabels = (String[])null;

	private LabelStyles.Underlying labelStyle = new LabelStyles.Underlying();

	private Boolean dirty = new Boolean(false);

	private Int32 dirtyCount = new Int32(0);

	private Int32 columnCount = new Int32(0);

	private Int32 itemCount = new Int32(0);

	private Boolean drillDownPending = new Boolean(false);

	private ChartSettingsSnapshot renderer = (ChartSettingsSnapshot)null;

	private Int32 currentTitle = new Int32(0);

	private Boolean autoScale = new Boolean(false);

	private Boolean forceRepaintOnce = new Boolean(false);

	private Boolean forceFull = new Boolean(false);

	private Boolean refreshPending = new Boolean(false);

	private Color borderColor = new Color();

	public void applyRepaintFlags(RepaintFlags.Underlying flags)
	{
		// Without a chart area the flags are ignored.
		if (Object.opInequality(getChartArea(), (ChartBase)null).mValue)
			getChartArea().repaint(flags.copy());
	}

	private Boolean shouldRepaint()
	{
		return evaluateRepaint(new Boolean(false));
	}

	/**
	 * Decides whether the map must be redrawn. Passing true for relocateNothing keeps the current
	 * selection even when a drill-down forces a redraw.
	 */
	private Boolean evaluateRepaint(Boolean relocateNothing)
	{
		Boolean repaint = this.renderer.hasChanged().copy();
		// forceRepaintOnce is used up here, so it forces exactly one redraw and then resets.
		if (this.forceRepaintOnce.mValue)
		{
			repaint = new Boolean(true);
			this.forceRepaintOnce = new Boolean(false);
		}
		Boolean needsRefresh = this.refreshPending.copy();
		// Dirty default attributes always cause a refresh and also mark every element as needing
		// one.
		if (this.defaultAttributes.isDirty.mValue)
		{
			if (Boolean.opLogicalNot(needsRefresh).mValue)
				needsRefresh = new Boolean(true);
			if (MapElementCollection.opInequality(this.elements, (MapElementCollection)null).mValue)
				this.elements.setNeedsRefresh(new Boolean(true));
		}
		// forceFull redraws without clearing the selection. Only the drill-down branch below
		// clears it.
		if (this.forceFull.mValue)
			repaint = new Boolean(true);
		else if (new Boolean(repaint.mValue || needsRefresh.mValue).mValue
				&& new Boolean(Int32.opLessThan(this.currentLevel, this.maxDetailLevel).mValue || this.drillDownPending.mValue).mValue)
		{
			if (Boolean.opLogicalNot(relocateNothing).mValue)
				clearSelection();
			repaint = new Boolean(true);
		}
		// autoScale is set the first time the map is active, which forces one extra redraw.
		if (Boolean.opLogicalNot(this.autoScale).mValue && this.map.isActive().mValue)
		{
			this.autoScale = new Boolean(true);
			repaint = new Boolean(true);
		}
		// A pending refresh alone is enough to report true, even when repaint stayed false.
		return new Boolean(repaint.mValue || needsRefresh.mValue);
	}

	private void replaceElements(ArrayList newList)
	{
		// A null list leaves the current elements in place. Any other list replaces them all.
		if (ArrayList.opEquality(newList, (ArrayList)null).mValue)
			return;
		this.elements.Clear();
		this.elements.addRange((MapElement[])Array.toNative(newList.toArray(Type.typeOf(MapElement.class))));
	}

	public void applyElement(MapElement el)
	{
		if (MapElement.opEquality(el, (MapElement)null).mValue)
			return;
		// Updates on the default attributes are suspended before the attributes are fetched, and
		// this method never resumes them.
		this.defaultAttributes.suspendUpdates();
		AttributesBase attr = ((ChartHost)this.map.getChart()).getAttributes(Int32.opUnaryNegation(new Int32(1)).copy(),
				Int32.opUnaryNegation(new Int32(1)).copy(), this.defaultAttributes);
		applyElementStyle(el, attr);
	}

	private void applyAnnotationStyle(MapElement el, AnnotationObject annotation, AttributesBase attr, Boolean applySelectionColor, Int32 sourceLevel)
	{
		applyAnnotationStyleRecursive(el, annotation, attr, applySelectionColor.copy(), sourceLevel.copy(), new Boolean(false));
	}

	/**
	 * Types are compared for exact equality, so a subclass of AnnotationGroup, AnnotationText or
	 * AnnotationPolygon matches none of these branches and is left unstyled.
	 */
	private void applyAnnotationStyleRecursive(MapElement element, AnnotationObject annotation, AttributesBase attr, Boolean selected, Int32 level, Boolean fromParent)
	{
		if (AttributesBase.opEquality(attr, (AttributesBase)null).mValue)
			return;
		if (AnnotationObject.opEquality(annotation, (AnnotationObject)null).mValue)
			return;
		Type type = annotation.getType();
		if (Type.opEquality(type, Type.typeOf(AnnotationGroup.class)).mValue)
		{
			AnnotationGroup group = (AnnotationGroup)annotation;
			Enumerator objectEnumerator = ((Enumerable)group.getObjects()).getEnumerator();
			while (Boolean.opEquality(objectEnumerator.moveNext(), new Boolean(true)).mValue)
				applyAnnotationStyleRecursive(element, (AnnotationObject)objectEnumerator.getCurrent(), attr, selected.copy(), level.copy(), fromParent.copy());
		}
		else if (Type.opEquality(type, Type.typeOf(AnnotationText.class)).mValue)
			applyTextStyleFull(element, (AnnotationText)annotation, attr, level.copy(), selected.copy(), fromParent.copy());
		else if (Type.opEquality(type, Type.typeOf(AnnotationPolygon.class)).mValue)
		{
			AnnotationPolygon polygon = (AnnotationPolygon)annotation;
			// Depth-2 polygons only get visibility and a border line. Deeper polygons get the full
			// object style, and shallower ones are left unchanged.
			if (Int32.opEquality(polygon.getDepth(), new Int32(2)).mValue)
			{
				applyVisibility(polygon, attr, level.copy());
				if (polygon.isVisible().mValue && Boolean.opLogicalNot(attr.border.color.isEmpty()).mValue)
				{
					Line line = polygon.getLine();
					// A new Line is built unless NoBorders is set and a line already exists. Only
					// in that case is the existing line reused.
					if (Boolean.opLogicalNot(attr.hasFlag(AttributesFlags.NoBorders.mUnderlyingValue.copy())).mValue || Line.opEquality(line, (Line)null).mValue)
					{
						line = new Line(ElementColor.AxesAndGridlines.mUnderlyingValue.copy());
						((ILineOwner)line).setOwner(getChartArea());
					}
					// An empty borderColor means the attribute's border colour is used. Otherwise
					// every depth-2 border takes getColor().
					if (this.borderColor.isEmpty().mValue)
						line.setColor(attr.border.color);
					else
						line.setColor(getColor());
					polygon.setLine(line);
					polygon.refresh();
				}
			}
			else if (Int32.opGreaterThan(polygon.getDepth(), new Int32(2)).mValue)
				applyObjectStyle(polygon, attr);
		}
	}

	private void applyElementStyle(MapElement el, AttributesBase attr)
	{
		if (AttributesBase.opEquality(attr, (AttributesBase)null).mValue)
			return;
		if (MapElement.opEquality(el, (MapElement)null).mValue)
			return;
		if (Boolean.opLogicalNot(el.isActive()).mValue)
			return;
		if (Link.opInequality(attr.link, (Link)null).mValue)
			el.attachLink(attr.link);
		Type lType = el.getShape().getType();
		if (Type.opEquality(lType, Type.typeOf(AnnotationGroup.class)).mValue)
			applyAnnotationStyle(el, el.getShape(), attr, el.isSelected().copy(), Int32.opAddition(el.getLevel(), new Int32(1)).copy());
		else if (Type.opEquality(lType, Type.typeOf(AnnotationPolygon.class)).mValue)
			applyObjectStyle(el.getShape(), attr);
		if (AnnotationObject.opEquality(el.getLabel(), (AnnotationObject)null).mValue)
			return;
		Type vType = el.getLabel().getType();
		if (Type.opEquality(vType, Type.typeOf(AnnotationGroup.class)).mValue && el.isActive().mValue)
			applyAnnotationStyle(el, el.getLabel(), attr, new Boolean(true), el.getLevel().copy());
		else if (Type.opEquality(vType, Type.typeOf(AnnotationText.class)).mValue && el.isActive().mValue)
			applyTextStyle(el, (AnnotationText)el.getLabel(), attr, el.getLevel().copy(), el.isSelected().copy());
		// walk up the parent chain and style the parents' labels
		MapElement current = el;
		// The walk ends when it reaches an element whose parent index is -1. Each parent's label
		// is restyled with fromParent true, so its font is not replaced.
		while (Int32.opInequality(current.getParentIndex(), Int32.opUnaryNegation(new Int32(1))).mValue)
		{
			current = this.elements.getItemMapElement(current.getParentIndex().copy());
			Type parentType = current.getLabel().getType();
			if (Type.opEquality(parentType, Type.typeOf(AnnotationGroup.class)).mValue && current.isActive().mValue)
				applyAnnotationStyleRecursive(current, current.getLabel(), attr, new Boolean(true), current.getLevel().copy(), new Boolean(true));
			else if (Type.opEquality(parentType, Type.typeOf(AnnotationText.class)).mValue && el.isActive().mValue)
			{
				AnnotationText parentLabel = (AnnotationText)current.getLabel();
				if (Boolean.opEquality(parentLabel.isVisible(), attr.label.visible).mValue)
					applyTextStyleFull(current, parentLabel, attr, current.getLevel().copy(), current.isSelected().copy(), new Boolean(true));
			}
			// A parent whose text font has drifted from its SVG font gets the SVG font back.
			if (Font.opInequality(current.getSvgFont(), (Font)null).mValue && Font.opInequality(current.getTextFont(), current.getSvgFont()).mValue)
			{
				current.setTextFont(current.getSvgFont());
				current.setElementFont(ElementFont.FromSvg.mUnderlyingValue);
			}
		}
		applyFont(el, attr);
	}

	private void applyObjectStyle(AnnotationObject annotation, AttributesBase attr)
	{
		// Pattern and Monochrome modes paint patternBack with patternFore as the hatch. All other
		// modes use the plain fill and clear any hatch by setting it to -1.
		if (FillMode.Underlying.opEquality(attr.fillMode, FillMode.Pattern.mUnderlyingValue).mValue
				|| FillMode.Underlying.opEquality(attr.fillMode, FillMode.Monochrome.mUnderlyingValue).mValue)
		{
			annotation.setColor(attr.patternBack);
			annotation.setHatchStyle(attr.patternFore);
		}
		else
		{
			annotation.setColor(attr.fill);
			if (HatchStyle.Underlying.opInequality(annotation.getHatchStyle(), new HatchStyle.Underlying(-1)).mValue)
				annotation.setHatchStyle(new HatchStyle.Underlying(-1));
		}
		Line line = annotation.getLine();
		if (Boolean.opLogicalNot(attr.hasFlag(AttributesFlags.NoBorders.mUnderlyingValue.copy())).mValue || Line.opEquality(line, (Line)null).mValue)
		{
			line = new Line(ElementColor.AxesAndGridlines.mUnderlyingValue.copy());
			((ILineOwner)line).setOwner(getChartArea());
		}
		// With ShowRegionBorders set, the border is drawn in a contrasting colour. Pattern modes
		// use fill, and other modes use the border colour. Without the flag, the line takes the
		// shape's own colour, so the border blends into the region.
		if (LabelStyles.Underlying.opInequality(
				LabelStyles.Underlying.opBitwiseAnd(this.labelStyle, LabelStyles.ShowRegionBorders.mUnderlyingValue),
				new LabelStyles.Underlying(0)).mValue)
			if (FillMode.Underlying.opEquality(attr.fillMode, FillMode.Pattern.mUnderlyingValue).mValue
					|| FillMode.Underlying.opEquality(attr.fillMode, FillMode.Monochrome.mUnderlyingValue).mValue)
				line.setColor(attr.fill);
			else
				line.setColor(attr.border.color);
		else
			line.setColor(annotation.getColor());
		line.setWidth(Int32.from(attr.border.width));
		line.setDashStyle(attr.border.dashStyle);
		annotation.setLine(line);
		annotation.refresh();
	}

	private void applyVisibility(AnnotationObject annotation, AttributesBase attr, Int32 level)
	{
		// While a drill-down is pending, visibility is left exactly as it was.
		if (this.drillDownPending.mValue)
			return;
		// ShowThisLevelOnly shows only labels whose level equals currentLevel.
		// DontShowParentLevels also shows deeper levels. ShowNothing hides every label.
		if (Boolean.opLogicalNot(getLabelRenderer().getShowNothing()).mValue)
			if (getLabelRenderer().getShowThisLevelOnly().mValue)
			{
				if (Int32.opEquality(level, this.currentLevel).mValue)
					annotation.setVisible(attr.label.visible);
				else
					annotation.setVisible(new Boolean(false));
			}
			else if (getLabelRenderer().getDontShowParentLevels().mValue)
			{
				if (Int32.opGreaterThanOrEqual(level, this.currentLevel).mValue)
					annotation.setVisible(attr.label.visible);
				else
					annotation.setVisible(new Boolean(false));
			}
			else
				annotation.setVisible(attr.label.visible);
		else
			annotation.setVisible(new Boolean(false));
	}

	private void applyFont(MapElement el, AttributesBase attr)
	{
		// Fonts change only when the element's label visibility matches the attribute. The order
		// of preference is the attribute font, then the chart font unless the font came from SVG,
		// then the SVG font.
		if (Boolean.opEquality(el.isLabelVisible(), attr.label.visible).mValue)
		{
			if (Font.opInequality(attr.label.font, (Font)null).mValue)
			{
				el.setTextFont(attr.label.font);
				el.setElementFont(ElementFont.FromStyleAttribute.mUnderlyingValue);
			}
			else if (ElementFont.Underlying.opInequality(el.getElementFont(), ElementFont.FromSvg.mUnderlyingValue).mValue)
			{
				el.setTextFont(this.map.getChart().getFont());
				el.setElementFont(ElementFont.FromChart.mUnderlyingValue);
			}
			else if (Font.opInequality(el.getSvgFont(), (Font)null).mValue && Font.opInequality(el.getTextFont(), el.getSvgFont()).mValue)
			{
				el.setTextFont(el.getSvgFont());
				el.setElementFont(ElementFont.FromSvg.mUnderlyingValue);
			}
		}
	}

	private void setText(AnnotationObject o, String text)
	{
		AnnotationText at = (AnnotationText)o;
		// Nothing happens when the text is unchanged, which avoids a recalculate and refresh for a
		// no-op.
		if (AnnotationText.opInequality(at, (AnnotationText)null).mValue && String.opInequality(at.getText(), text).mValue)
		{
			if (getLabelRenderer().getShowNothing().mValue)
				at.setVisible(new Boolean(false));
			// The text is recalculated before refresh so the refresh uses the new text.
			at.setText(text);
			at.recalculate();
			at.refresh();
		}
	}

	private void applyTextStyle(MapElement el, AnnotationText text, AttributesBase attr, Int32 sourceLevel, Boolean isSelected)
	{
		applyTextStyleFull(el, text, attr, sourceLevel.copy(), isSelected.copy(), new Boolean(false));
	}

	private void applyTextStyleFull(MapElement el, AnnotationText text, AttributesBase attr, Int32 sourceLevel, Boolean isSelected, Boolean fromParent)
	{
		applyVisibility(text, attr, sourceLevel.copy());
		MapElement temp = (MapElement)null;
		// Above the deepest level, selection is read from the element whose display text matches
		// this label. assign overwrites the argument, which is why callers pass copies.
		if (Int32.opLessThan(this.currentLevel, this.maxDetailLevel).mValue)
		{
			temp = findElement(text.getText(), LabelLinkSearchTypes.FromDisplay.mUnderlyingValue.copy());
			if (MapElement.opInequality(temp, (MapElement)null).mValue)
				isSelected.assign(temp.isSelected());
		}
		if (text.isVisible().mValue)
		{
			if (Boolean.opLogicalNot(isSelected).mValue)
				if (Boolean.opLogicalNot(attr.label.textColor.isEmpty()).mValue)
					text.setTextColor(attr.label.textColor);
				else
					text.setTextColor(Color.defaultColor());
			if (isSelected.mValue)
				text.setTextColor(getColor());
			el.applyAttributes(attr);
			// Parent labels keep their font. Other labels get a new Font built from the
			// attribute's family, size and style.
			if (Boolean.opLogicalNot(fromParent).mValue && Font.opInequality(attr.label.font, (Font)null).mValue)
				text.setFont(new Font(attr.label.font.getFontFamily(), attr.label.font.getSize().copy(), attr.label.font.getStyle().copy()));
		}
	}

	private void clearSelection()
	{
		updateSelection(new Boolean(false));
	}

	private void updateSelection(Boolean allowFill)
	{
		// The cached names are dropped on every selection change.
		this.cachedNames = (String[])null;
		// Highlighting is turned off only at the deepest level.
		if (Object.opInequality(this.dataFilter, (DataFilter)null).mValue && this.dataFilter.isHighlighted().mValue
				&& Int32.opEquality(this.currentLevel, this.maxDetailLevel).mValue)
			setHighlighted(new Boolean(false));
		// Items are refilled only one level above the deepest, and only when allowFill is true.
		// clearSelection passes false, so it never refills.
		if (allowFill.mValue && Int32.opEquality(Int32.opAddition(this.currentLevel, new Int32(1)), this.maxDetailLevel).mValue)
			fillItems();
	}

	private void popSelectionLevel()
	{
		// A currentTitle of -1 means there is no title to remove. Resetting to -1 after removal
		// stops a second call from removing another title.
		if (Int32.opInequality(this.currentTitle, Int32.opUnaryNegation(new Int32(1))).mValue)
		{
			this.map.getChart().getTitles().removeAt(this.currentTitle.copy());
			this.currentTitle.assign(Int32.opUnaryNegation(new Int32(1)));
		}
	}

	private void fillItems()
	{
		// Items are repopulated only when cached labels exist and the renderer already holds
		// items. The renderer is cleared and then filled from index 0 in cachedLabels order.
		if (Array.opInequality(this.cachedLabels, (String[])null).mValue && Int32.opGreaterThan(new Int32(this.cachedLabels.length), new Int32(0)).mValue
				&& Int32.opGreaterThan(createRenderer().getCount(), new Int32(0)).mValue)
		{
			Int32 index = new Int32(0);
			createRenderer().clear();
			for (String label : this.cachedLabels)
			{
				createRenderer().setItem(index.copy(), label);
				Int32.opIncrement(index);
			}
		}
	}

	private void setHighlighted(Boolean value)
	{
		// Without a data filter this is a no-op, and the highlighted field is not updated either.
		if (Object.opInequality(this.dataFilter, (DataFilter)null).mValue)
		{
			// The filter is written only when its state actually differs from the new value.
			if (Boolean.opInequality(this.dataFilter.isHighlighted(), value).mValue)
				this.dataFilter.setHighlighted(value);
			this.highlighted.assign(value);
		}
	}
}
