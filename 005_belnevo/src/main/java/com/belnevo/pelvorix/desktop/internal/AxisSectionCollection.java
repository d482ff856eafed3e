/*
 * Keeps the AxisSection items of one axis and serves two walks over them. For drawing, resetScan
 * is followed by findSection calls with rising values. Each call finds the section the value falls
 * in and restores the caller's base style from repaintCache. On a visible hit it also overlays
 * that section's font, text color, grid pen, tick mark and interlace color onto args.style. For
 * the legend, prepareLayout sets index bounds and each moveNext call then yields one section's
 * color, label and style. The scan position lives in fields between calls, and only resetScan sets
 * it back.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightModes;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.FontStyle;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ItemList;
import com.belnevo.sfxnet.internal.Size;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import com.belnevo.sfxnet.System.Double;

public class AxisSectionCollection extends LabelAwareCollection implements Scrollable, AxisHost, Serializable
{
	/**
	 * Counts the sections passed in scan order. It is -1 after resetScan, so the first step reads
	 * index 0, and in inverted scans it counts from the end of the list.
	 */
	private Int32 sectionIndex = new Int32(0);
	/**
	 * startValue and endValue bound the current section in scan terms. A value below startValue
	 * misses, and one above endValue makes findSection advance.
	 */
	private com.belnevo.sfxnet.System.Double startValue = new com.belnevo.sfxnet.System.Double(0);
	private com.belnevo.sfxnet.System.Double endValue = new com.belnevo.sfxnet.System.Double(0);
	private AxisSection currentSection = (AxisSection)null;
	private com.belnevo.sfxnet.System.Boolean inverted = new com.belnevo.sfxnet.System.Boolean(false);
	/**
	 * highlightCache notes which font, text painter and pen the last hit set. repaintCache is the
	 * caller's style as snapshotted by the first findSection after resetScan, and it is copied
	 * back into args.style on each later call.
	 */
	private StyleCache highlightCache = new StyleCache();
	private StyleCache repaintCache = new StyleCache();
	private Axis axis = (Axis)null;
	private com.belnevo.sfxnet.System.Boolean pendingReset = new com.belnevo.sfxnet.System.Boolean(false);
	private static final long serialVersionUID = -176876671L;

	public AxisSectionCollection()
	{
		this((ChartContext)null, (Axis)null);
		return;
	}

	public AxisSectionCollection(ChartContext owner, Axis axis)
	{
		super(owner, new com.belnevo.sfxnet.System.Boolean(false), RepaintFlags.Invalidate.mUnderlyingValue);
		this.axis = axis;
		return;
	}

	public Axis getAxis()
	{
		return axis;
	}

	public void setAxis(Axis axis)
	{
		// Sections already held take the new axis here; sections attached later get it from
		// attachItem.
		this.axis = axis;
		try
		{
			for (Enumerator enumerator = ((Enumerable)this).getEnumerator(); com.belnevo.sfxnet.System.Boolean.equal(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue; )
			{
				AxisSection section = (AxisSection)enumerator.getCurrent();
				section.setAxis(axis);
			}
		}
		catch(Throwable e) { throw e; }
		return;
	}

	public com.belnevo.sfxnet.System.Boolean hasItems()
	{
		return Int32.notEqual(getCount(), new Int32(0));
	}

	public com.belnevo.sfxnet.System.Boolean isEnabled()
	{
		return new com.belnevo.sfxnet.System.Boolean(false);
	}

	public AxisLabel asSectionList()
	{
		return this;
	}

	public AxisSection getItemAxisSection(Int32 index)
	{
		return (AxisSection)super.getItemObject(index.copy());
	}

	@Override
	protected com.belnevo.sfxnet.System.Object createItem()
	{
		return new AxisSection();
	}

	@Override
	protected void attachItem(com.belnevo.sfxnet.System.Object item, Int32 index)
	{
		super.attachItem(item, index.copy());
		((AxisSection)item).setAxis(axis);
		return;
	}

	/**
	 * Places the scan before the first section: counter -1, both bounds at Double.MinValue and no
	 * current section, so any larger value starts advancing from index 0. The inverted flag given
	 * here holds until the next reset.
	 */
	public void resetScan(com.belnevo.sfxnet.System.Boolean inverted)
	{
		sectionIndex.assign(Int32.opUnaryNegation(new Int32(1)));
		startValue.set(Double.MinValue);
		endValue.set(startValue);
		currentSection = (AxisSection)null;
		this.inverted.setBool(inverted);
		pendingReset = new com.belnevo.sfxnet.System.Boolean(true);
		return;
	}

	// The scan only moves forward from the last position; resetScan starts it over.
	public AxisSection findSection(AxisSectionCollection.SearchArgs args)
	{
		Int32 endIndex = getCount().copy();
		com.belnevo.sfxnet.System.Boolean valid = new com.belnevo.sfxnet.System.Boolean(true);
		HighlightState.Underlying undLine = HighlightState.Normal.mUnderlyingValue.copy();
		HighlightState.Underlying undFill = HighlightState.Normal.mUnderlyingValue.copy();
		// The snapshot of the caller's style is taken once per scan, so overrides written into
		// args.style by later calls never become the base.
		if (pendingReset.mValue)
		{
			repaintCache.assign(args.style);
			pendingReset = new com.belnevo.sfxnet.System.Boolean(false);
		}
		// Inverted scans run the value and the section bounds through Double.K alike, and read
		// sections from the end of the list.
		if (inverted.mValue)
		{
			args.value.set(com.belnevo.sfxnet.System.Double.K(args.value));
		}
		if (!com.belnevo.sfxnet.System.Double.lessThan(args.value, startValue).mValue)
		{
			if (com.belnevo.sfxnet.System.Double.lessOrEqual(args.value, endValue).mValue && currentSection == null)
			{
				// With no section reached yet there is nothing to style; otherwise the value still
				// lies in the current section and the code below restores and applies its style.
				return currentSection;
			}
			// Moves section by section while the value lies past endValue. Example with sections
			// 0..10 and 20..30, not inverted, after resetScan: 5 reads index 0 and stops with
			// bounds 0..10. 15 reads index 1, finds 15 < 20 and misses. 25 then reads index 1
			// again and hits with bounds 20..30. 35 finds the counter at the last index and
			// misses.
			for (; com.belnevo.sfxnet.System.Double.greaterThan(args.value, endValue).mValue; )
			{
				// Past the last section there is nothing to advance to. With no sections the
				// counter -1 already equals endIndex-1, so every value misses.
				if (Int32.greaterOrEqual(sectionIndex, Int32.opSubtraction(endIndex, new Int32(1))).mValue)
				{
					valid = new com.belnevo.sfxnet.System.Boolean(false);
					break;
				}
				Int32.increment(sectionIndex);
				// When inverted, the counter maps to endIndex-1-sectionIndex: counter 0 of three
				// sections reads item 2.
				currentSection = getItemAxisSection(inverted.mValue ? Int32.opSubtraction(Int32.opSubtraction(endIndex, new Int32(1)), sectionIndex) : sectionIndex.copy());
				startValue.set(inverted.mValue ? com.belnevo.sfxnet.System.Double.K(currentSection.getTo()) : currentSection.getFrom());
				com.belnevo.sfxnet.System.Double endVal = (inverted.mValue ? com.belnevo.sfxnet.System.Double.K(currentSection.getFrom()) : currentSection.getTo()).cloneDouble();
				// The value lies in the gap before this section. The counter steps back so the
				// next call reads this section again, while startValue keeps its start so lower
				// values go on missing.
				if (com.belnevo.sfxnet.System.Double.lessThan(args.value, startValue).mValue)
				{
					Int32.decrement(sectionIndex);
					valid = new com.belnevo.sfxnet.System.Boolean(false);
					break;
				}
				endValue.set(endVal);
			}
		}
		else
		{
			valid = new com.belnevo.sfxnet.System.Boolean(false);
		}
		// Each call that reaches this point restores the snapshot first, so styling from an
		// earlier hit never carries over to a miss or to another section.
		highlightCache.reset();
		args.style.assign(repaintCache);
		// Only a visible section is styled; a hit on a hidden one takes the miss path and returns
		// null.
		if (!com.belnevo.sfxnet.System.Boolean.negate(valid).mValue && !com.belnevo.sfxnet.System.Boolean.negate(currentSection.getVisible()).mValue)
		{
			// setHitInfo fills the section and text states, which then tint the interlace color
			// and the text color through applyHighlight.
			AxisSection.HighlightContext drawArgs = new AxisSection.HighlightContext(args.owner, undLine, undFill);
			currentSection.setHitInfo(drawArgs).copy();
			undLine.assign(drawArgs.sectionState);
			undFill.assign(drawArgs.textState);
			args.owner.graphics.setCurrentObject(currentSection);
			highlightCache.activate();
			// Font style and text color are overridden only for major ticks, and an empty text
			// color keeps the caller's text painter.
			if (args.majorTicks.mValue)
			{
				FontStyle.Underlying style = currentSection.getFontStyle().copy();
				if (FontStyle.Underlying.notEquals(style, args.style.font.getStyle()).mValue)
				{
					args.style.font = new Font(args.style.font, style.copy());
					highlightCache.font = args.style.font;
				}
				Color newColor = currentSection.getTextColor().copyColor();
				if (com.belnevo.sfxnet.System.Boolean.negate(newColor.isEmpty()).mValue)
				{
					newColor.set(args.owner.applyHighlight(newColor.copyColor(), undFill.copy()));
					args.style.textPainter = new RichTextPainter(args.style.textPainter, newColor.copyColor());
					highlightCache.textPainter = args.style.textPainter;
				}
			}
			// On every styled hit, grid visibility follows the section's major or minor line, and
			// a pen is made only when that line is visible.
			GridLine line = args.majorTicks.mValue ? currentSection.getGrids().getMajor() : currentSection.getGrids().getMinor();
			args.style.visible.setBool(line.getVisible());
			if (args.style.visible.mValue)
			{
				args.style.pen = line.createPen(Color.Empty.copyColor());
				highlightCache.pen = args.style.pen;
			}
			TickMark.Underlying tickStyle = (args.majorTicks.mValue ? currentSection.getGrids().getMajor().getTickMark() : currentSection.getGrids().getMinor().getTickMark()).copy();
			// TickMark.None keeps the caller's tick mark.
			if (TickMark.Underlying.notEquals(tickStyle, TickMark.None.mUnderlyingValue).mValue)
			{
				args.style.tickMark.assign(tickStyle);
			}
			// Interlacing comes from the section only when ShouldSerializeInterlacedColor holds,
			// with the color tinted by the section state.
			if (currentSection.getGrids().ShouldSerializeInterlacedColor().mValue)
			{
				args.style.interlaceColor.set(args.owner.applyHighlight(currentSection.getGrids().getInterlacedColor().copyColor(), undLine.copy()));
				args.style.interlaced.setBool(currentSection.getGrids().getInterlaced());
			}
			currentSection.setCommandHandler(args.axis);
			return currentSection;
		}
		// On a miss, the graphics' current object falls back to the axis when it is a
		// CommandCallback, and to null otherwise.
		args.owner.graphics.setCurrentObject((com.belnevo.sfxnet.System.Object)(args.axis instanceof CommandCallback ? args.axis : (CommandCallback)null));
		return (AxisSection)null;
	}

	/**
	 * Undoes section styling the same way findSection does before each lookup, without moving the
	 * scan.
	 */
	public void highlight(AxisSectionCollection.HighlightArgs args)
	{
		highlightCache.reset();
		args.style.assign(repaintCache);
		return;
	}

	public void addRange(AxisSection[] sections)
	{
		super.addRange(Array.fromArray((Object)sections));
		return;
	}

	public void Add(AxisSection section)
	{
		super.Add(section);
		return;
	}

	public void insertAt(Int32 index, AxisSection section)
	{
		super.insertItem(index.copy(), section);
		return;
	}

	public void insertRange(AxisSection[] sections, Int32 atIndex)
	{
		super.insertArray((com.belnevo.sfxnet.System.Object[])sections, atIndex.copy());
		return;
	}

	public void removeSection(AxisSection section)
	{
		super.removeItem(section);
		return;
	}

	public Int32 getSectionCount()
	{
		return ((AxisLabel)this).getLabelCount();
	}

	public com.belnevo.sfxnet.System.Boolean canAttach(ChartElement4 element)
	{
		return new com.belnevo.sfxnet.System.Boolean(false);
	}

	/**
	 * Sets the index range moveNext walks: startX starts at 0 and startY is derived from
	 * the count; both are exchanged when reversed.
	 */
	public void prepareLayout(AxisHost.LayoutArgs args)
	{
		args.element.startX = new Int32(0);
		args.element.startY.assign(Int32.opSubtraction(getCount(), new Int32(1)));
		if (args.reversed.mValue)
		{
			ChartDrawingHelper.PointPairInts offset = new ChartDrawingHelper.PointPairInts(args.element.startX, args.element.startY);
			ChartDrawingHelper.swapYCoords(offset);
			args.element.startX.assign(offset.firstX);
			args.element.startY.assign(offset.secondX);
		}
		// endX is the step moveNext adds to leftOffset before each read, so leftOffset starts one
		// step away from startX.
		args.element.endX.assign(args.reversed.mValue ? Int32.opUnaryNegation(new Int32(1)) : Int32.copy(new Int32(1)));
		// Example with three sections, not reversed: startX 0, startY 2, endX 1 and leftOffset -1,
		// so moveNext reads 0, 1 and 2 and then stops. With no sections, startY and leftOffset are
		// both -1 and the walk ends at once.
		args.element.leftOffset.assign(Int32.opSubtraction(args.element.startX, args.element.endX));
		return;
	}

	public void handleChange(ChartElement4 element)
	{
		return;
	}

	/**
	 * Outputs are cleared first, so a false return leaves text and style null and index -1. The
	 * walk ends once leftOffset has reached startY.
	 */
	public com.belnevo.sfxnet.System.Boolean moveNext(AxisHost.HitTestArgs args)
	{
		args.text = (com.belnevo.sfxnet.System.String)null;
		args.shortText = args.text;
		args.style = (Labeled)null;
		args.index.assign(Int32.opUnaryNegation(new Int32(1)));
		if (Int32.equal(args.element.leftOffset, args.element.startY).mValue)
		{
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		args.element.leftOffset = Int32.opAddition(args.element.leftOffset, args.element.endX);
		args.index.assign(args.element.leftOffset);
		AxisSection section = getItemAxisSection(args.element.leftOffset.copy());
		args.element.attributes.markerShape.assign(MarkerShape.Rect.mUnderlyingValue);
		args.element.attributes.color.set(section.getBackColor());
		// A fully transparent back color gives way to the text color for the legend marker.
		if (Int32.equal(Int32.valueOf(args.element.attributes.color.getA()), new Int32(0)).mValue)
		{
			args.element.attributes.color.set(section.getTextColor());
		}
		args.element.attributes.flags = AttributesFlags.Underlying.or(args.element.attributes.flags, AttributesFlags.NoBorders.mUnderlyingValue);
		if (HighlightModes.Underlying.notEquals(args.element.highlightModes, new HighlightModes.Underlying(0)).mValue)
		{
			args.element.contains(section.getMinIndex().copy(), section.getMaxIndex().copy(), new com.belnevo.sfxnet.System.Boolean(false));
		}
		args.element.setVisible(new com.belnevo.sfxnet.System.Boolean(false));
		args.text = section.getLabel();
		args.style = section;
		return new com.belnevo.sfxnet.System.Boolean(true);
	}

	/**
	 * The handled result of AxisLabel.arrange is copied back into args.flag for the caller.
	 */
	public Size layoutLabels(AxisHost.RenderArgs args)
	{
		args.result.set(Size.EMPTY);
		AxisLabel.ArrangeArgs label = new AxisLabel.ArrangeArgs(args.graphics, args.layout, new com.belnevo.sfxnet.System.Boolean(false), args.flag);
		Size style = ((AxisLabel)this).arrange(label).getValue();
		args.flag.setBool(label.handled);
		return style;
	}

	public com.belnevo.sfxnet.System.Boolean drawSection(Chart chart, Int32 sectionIndex, HighlightEventArgs canvas)
	{
		return ((ChartEventHandler)getItemAxisSection(sectionIndex.copy())).handle(chart, (com.belnevo.sfxnet.System.Object)null, canvas);
	}

	// The legend box calls the members above by the names AxisHost gives them.
	public com.belnevo.sfxnet.System.Boolean isLegendAttached() { return hasItems(); }
	public com.belnevo.sfxnet.System.Boolean hasLegendValues() { return isEnabled(); }
	public AxisLabel getLegendLabels() { return asSectionList(); }
	public Int32 getVisibleLabelCount() { return getSectionCount(); }
	public com.belnevo.sfxnet.System.Boolean needsPenFor(ChartElement4 element) { return canAttach(element); }
	public void initLegend(AxisHost.LayoutArgs args) { prepareLayout(args); }
	public com.belnevo.sfxnet.System.Boolean nextLegendItem(AxisHost.HitTestArgs args) { return moveNext(args); }
	public void endLegend(ChartElement4 element) { handleChange(element); }
	public Size measureLegendItem(AxisHost.RenderArgs args) { return layoutLabels(args); }
	public com.belnevo.sfxnet.System.Boolean applyIndexHighlight(Chart chart, Int32 index, HighlightEventArgs canvas) { return drawSection(chart, index, canvas); }

	/**
	 * The scan state is copied too, so the copy resumes a scan where the source stands.
	 * currentSection and axis are the source's own objects.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super.copyFrom((com.belnevo.sfxnet.System.Object)(AxisSectionCollection)source);
		sectionIndex.assign(((AxisSectionCollection)source).sectionIndex);
		startValue.set(((AxisSectionCollection)source).startValue);
		endValue.set(((AxisSectionCollection)source).endValue);
		currentSection = ((AxisSectionCollection)source).currentSection;
		inverted.setBool(((AxisSectionCollection)source).inverted);
		highlightCache.assign(((AxisSectionCollection)source).highlightCache);
		repaintCache.assign(((AxisSectionCollection)source).repaintCache);
		axis = ((AxisSectionCollection)source).axis;
		pendingReset.setBool(((AxisSectionCollection)source).pendingReset);
		return this;
	}

	@Override
	public void clearAll()
	{
		super.clearAll();
		initFields();
		return;
	}

	/**
	 * Gives the scan and style fields fresh objects. axis and currentSection keep their
	 * references, also after clearAll.
	 */
	@Override
	public void initFields()
	{
		sectionIndex = new Int32();
		startValue = new com.belnevo.sfxnet.System.Double();
		endValue = new com.belnevo.sfxnet.System.Double();
		inverted = new com.belnevo.sfxnet.System.Boolean();
		highlightCache = new StyleCache();
		repaintCache = new StyleCache();
		pendingReset = new com.belnevo.sfxnet.System.Boolean();
		return;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}

	/**
	 * majorTicks and value go into the args' own objects, but style is the caller's StyleCache
	 * itself, so findSection's restores and overrides land in it directly.
	 */
	public static class SearchArgs
	{
		public ChartHitTester owner = (ChartHitTester)null;
		public Axis axis = (Axis)null;
		public com.belnevo.sfxnet.System.Boolean majorTicks = new com.belnevo.sfxnet.System.Boolean(false);
		public com.belnevo.sfxnet.System.Double value = new com.belnevo.sfxnet.System.Double(0);
		public StyleCache style = new StyleCache();

		public SearchArgs(ChartHitTester owner, Axis axis, com.belnevo.sfxnet.System.Boolean majorTicks, com.belnevo.sfxnet.System.Double value, StyleCache style)
		{
			this.owner = owner;
			this.axis = axis;
			this.majorTicks.setBool(majorTicks);
			this.value.set(value);
			this.style = style;
			return;
		}
	}

	public static class HighlightArgs
	{
		public StyleCache style = new StyleCache();

		public HighlightArgs(StyleCache style)
		{
			this.style = style;
			return;
		}
	}
	
	/**
	 * Writes a leading byte and then every field in a fixed order. readObject reads them back in
	 * the same order, replacing the objects initFields has just made.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException{
		out.write(0);
		out.writeObject(sectionIndex);
		out.writeObject(startValue);
		out.writeObject(endValue);
		out.writeObject(currentSection);
		out.writeObject(inverted);
		out.writeObject(highlightCache);
		out.writeObject(repaintCache);
		out.writeObject(axis);
		out.writeObject(pendingReset);
	}
	
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException{
		int bb = in.readByte();
		initFields();
		this.sectionIndex = (Int32) in.readObject();
		this.startValue = (com.belnevo.sfxnet.System.Double) in.readObject();
		this.endValue = (com.belnevo.sfxnet.System.Double) in.readObject();
		this.currentSection = (AxisSection) in.readObject();
		this.inverted = (com.belnevo.sfxnet.System.Boolean) in.readObject();
		this.highlightCache = (StyleCache) in.readObject();
		this.repaintCache = (StyleCache) in.readObject();
		this.axis = (Axis) in.readObject();
		this.pendingReset = (com.belnevo.sfxnet.System.Boolean) in.readObject();
	}
}
