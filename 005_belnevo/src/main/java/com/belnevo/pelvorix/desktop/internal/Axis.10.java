package com.belnevo.pelvorix.desktop.internal;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.AxisPaint;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.SmoothFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Lighting;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.Renderable;
import com.belnevo.sfxnet.internal.Style;
import java.io.Serializable;

public abstract class Axis extends ChartElement6 
	implements Paintable, HitTarget, IScalable, ChartElement3,
	Scrollable, Gridded, IPersistable, Editable, AxisHost, Renderable, Serializable
{    
	private AxisStyles.Underlying styles = new AxisStyles.Underlying();
	private Double logBase = new Double(0.0);
	private AxisLink labelRenderer = (AxisLink)null; 
	private Double step = new Double(0.0);      
	private Double innerOffset = new Double(0.0);
	private Double cachedValues[] = (Double[])null;
	private Double scaleFactor = new Double(0.0);
	private Double lineOffset = new Double(0.0);
	private Int32 firstLabel = new Int32(0);
	private AxisSectionCollection sections = (AxisSectionCollection)null;
	private Int32 gridCount = new Int32(0);
	private Int32 indexH = new Int32(0);

	public static class DoubleRange 
	{
		public Double min = new Double(0.0);
		public Double max = new Double(0.0);

		public DoubleRange(Double min, Double max)
		{
			this.min = min;
			this.max = max;
		}
	}
	public static class BoundsWithFlag 
	{
		public Double min = new Double(0.0);
		public Double max = new Double(0.0);
		public Boolean flag = new Boolean(false);

		public BoundsWithFlag(Double min, Double max, Boolean flag)
		{
			this.min = min;
			this.max = max;
			this.flag.set(flag);
		}
	}
	
	private static class GridLineState 
	{
		public Graphics2 group = (Graphics2)null;
		public Boolean visible = new Boolean(false);
		public Style painter = new Style();

		private GridLineState(Graphics2 group, Boolean visible, Style painter)
		{
			this.group = group;
			this.visible.set(visible);
			this.painter = painter;		
		}
	}
	private static class LayoutState 
	{
		public Boolean enabled = new Boolean(false);
		public Style path = new Style();
		public Int32 index = new Int32(0);

		private LayoutState(Boolean enabled, Style path, Int32 index)
		{
			this.enabled.set(enabled);
			this.path = path;
			this.index.set(index);
		}
	}	 


	private static class TickSet 
	{
		public Bounds handles[] = (Bounds[])null;
		public AxisLayoutState state = new AxisLayoutState();

		private TickSet(Bounds handles[], AxisLayoutState state)
		{
			this.handles = handles;
			this.state = state;
		}
	}
	private static class ColorPair
	{  
		public ChartHitTester owner = (ChartHitTester)null;
		public Color fillColor = new Color();
		public Color borderColor = new Color();

		private ColorPair(ChartHitTester owner, Color fillColor, Color borderColor)
		{
			this.owner = owner;
			this.fillColor = fillColor;
			this.borderColor = borderColor;
		}
	}
	public static class PaintContext {
		public ChartHitTester owner = (ChartHitTester)null;
		public Bounds[] handles = (Bounds[])null;
		public RepaintFlags.Underlying repaint = new RepaintFlags.Underlying();
		public AxisPaint.Underlying paint = new AxisPaint.Underlying();
		public AxisSection section = (AxisSection)null;

		public PaintContext(ChartHitTester owner, Bounds[] handles, RepaintFlags.Underlying repaint, 
				AxisPaint.Underlying paint,  AxisSection section){
			this.owner = owner;
			this.handles = handles;
			this.repaint = repaint;
			this.paint.copyFrom(paint);
			this.section = section;
		}
	}
	private static class SectionContext 
	{
		public ChartHitTester owner = (ChartHitTester)null;
		public AxisLayoutState state = new AxisLayoutState();
		public AxisSection section = (AxisSection)null;

		private SectionContext(ChartHitTester owner, AxisLayoutState state, AxisSection section)
		{
			this.owner = owner;
			this.state = state;
			this.section = section;	
		}
	}

	/**
	 * Walks the axis values and draws ticks, grid lines, interlace bands and labels for one side
	 * of the plot. When a separate minor step exists, the minor pass runs before the major pass.
	 * The last tick x and y are stored in paint.state at the end.
	 */
	private void forwardPass(Axis.LinePaint paint) 
	{
		ChartHitTester fish = (paint.target instanceof ChartHitTester) ?
				(ChartHitTester)paint.target : (ChartHitTester)null;
		
        Graphics2 graphics2 = fish.graphics;
        AxisLayout gazette = fish.layout;
        Boolean show3D = fish.applyGalleryFlags(AttributesFlags.Show3D.mUnderlyingValue.getValue()).copy();
        SmoothFlags.Underlying sF = graphics2.getSettings().getSmoothFlags();
        // Ticks may touch the start edge of the plot bounds only when there is no axes style, when
        // 3D is on with the Math style, or when the margin on this axis side is being repainted.
        Boolean allowStartEdge = new Boolean(AxesStyle.Underlying.equal(fish.axesStyle, AxesStyle.None.mUnderlyingValue).mValue 
				|| new Boolean(show3D.mValue && AxesStyle.Underlying.equal(fish.axesStyle, AxesStyle.Math.mUnderlyingValue).mValue).mValue).copy();
		Int32 x = new Int32(0);
        Int32 y = new Int32(0);
        if(paint.state.horizontal.mValue){
            if(paint.state.opposite.mValue){
                if(RepaintFlags.Underlying.notEqual(RepaintFlags.Underlying.and(paint.repaintFlags, RepaintFlags.TopMargin.mUnderlyingValue), 
						new RepaintFlags.Underlying(0)).mValue)
                    allowStartEdge = new Boolean(true);
            }else{
                if(RepaintFlags.Underlying.notEqual(RepaintFlags.Underlying.and(paint.repaintFlags, RepaintFlags.BottomMargin.mUnderlyingValue), 
						new RepaintFlags.Underlying(0)).mValue)
                    allowStartEdge = new Boolean(true);
            }
            y.set(paint.state.position);
            paint.state.tickY.set(paint.state.linePosition);
            // In 3D, an axis off the front depth is moved back by the depth rather than by the
            // tick length, but only when shiftDepth is set and the depth is nonzero.
            if(show3D.mValue && Int32.notEqual(paint.state.depthIndex, gazette.frontDepthIndex).mValue
					&& paint.state.shiftDepth.mValue && Int32.notEqual(paint.state.depth, new Int32(0)).mValue)
            	paint.state.tickY = Int32.add(paint.state.tickY, paint.state.depth);
            else
            	paint.state.tickY = Int32.add(paint.state.tickY, paint.state.tickLength);
        }else{
            if(paint.state.opposite.mValue){
                if(RepaintFlags.Underlying.notEqual(RepaintFlags.Underlying.and(paint.repaintFlags, RepaintFlags.RightMargin.mUnderlyingValue),
                		new RepaintFlags.Underlying(0)).mValue)
                    allowStartEdge = new Boolean(true);
            }else{
                if(RepaintFlags.Underlying.notEqual(RepaintFlags.Underlying.and(paint.repaintFlags, RepaintFlags.LeftMargin.mUnderlyingValue),
                		new RepaintFlags.Underlying(0)).mValue)
                    allowStartEdge = new Boolean(true);
            }
            x.set(paint.state.position);
            paint.state.tickX.set(paint.state.linePosition);
            // A vertical axis moves its ticks left by depthFactor * depth. For example, a factor
            // of 1 and a depth of 10 move tickX from 50 to 40.
            if(show3D.mValue && Int32.notEqual(paint.state.depthIndex, gazette.frontDepthIndex).mValue
					&& paint.state.shiftDepth.mValue && Int32.notEqual(paint.state.depth, new Int32(0)).mValue)
				paint.state.tickX = Int32.subtract(paint.state.tickX, Int32.multiply(Int32.valueOf(gazette.depthFactor), 
						paint.state.depth));
		    else
		    	paint.state.tickX = Int32.add(paint.state.tickX, paint.state.tickLength);
        }
		// The Math style also allows ticks on the end edge even when the start edge is not
		// allowed.
		Boolean allowEndEdge = new Boolean(allowStartEdge.mValue 
				|| AxesStyle.Underlying.equal(fish.axesStyle, AxesStyle.Math.mUnderlyingValue).mValue).copy();
		Boolean shifted = isShifted(gazette.centerPoints.copy()).copy();
		Double shiftAmount = new Double(0.0);
		// With centered points the last point sits half a step inside the range. For example, a
		// max of 10 becomes 9.5, and start and end are moved by the same 0.5.
		if(shifted.mValue){
			shiftAmount = new Double(0.5);
			paint.max = Double.subtract(paint.max, shiftAmount);
		}
		// without a separate minor step only the major grid is drawn, otherwise the minor grid comes first
		Boolean major = new Boolean(Double.equal(this.innerOffset, this.step).mValue 
				|| Double.equal(this.innerOffset, new Double(0.0)).mValue).copy();
		Boolean typeOk = new Boolean(true);
		// Runs once or twice. The major branch clears typeOk, and major is forced true at the
		// bottom, so the minor pass is always followed by exactly one major pass.
		while (typeOk.mValue)
		{
			Boolean showLabels = new Boolean(false);
			Double delta = new Double(0.0);
			Int32 labelStart = new Int32(0);
			GridLine grid = (GridLine)null;
			if(major.mValue){
				showLabels.set(new Boolean(AxisStyles.Underlying.equal(AxisStyles.Underlying.and(this.styles, 
						AxisStyles.HideText.mUnderlyingValue), 
						new AxisStyles.Underlying(0)).mValue && AxisPaint.Underlying.notEqual(AxisPaint.Underlying.and(paint.paintFlags,
					    AxisPaint.Labels.mUnderlyingValue), new AxisPaint.Underlying(0)).mValue));
				labelStart.set(this.firstLabel);
				delta.set(this.step);
				grid = this.getGrids().getMajor();
				typeOk = new Boolean(false);
			}else{
				showLabels = new Boolean(false);
				labelStart = new Int32(0);
				delta.set(this.innerOffset);
				grid = this.getGrids().getMinor();
			}
			paint.grid.prepare(fish, grid, paint.state.gridStyle.copy());
			paint.grid.major.set(major);
			// During hit testing no grid lines are drawn, so only ticks and labels are tested.
			if(fish.hitTesting.mValue)
				paint.grid.visible = new Boolean(false);
			// The front pass draws the grid only with GridFront set, and the back pass only
			// without it. Each grid therefore appears in exactly one pass.
			if(paint.state.front.mValue){
				if(AxisStyles.Underlying.notEqual(AxisStyles.Underlying.and(this.styles, 
						AxisStyles.GridFront.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)
					paint.grid.visible = new Boolean(false);
			}else{
				if(AxisStyles.Underlying.equal(AxisStyles.Underlying.and(this.styles,
						AxisStyles.GridFront.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)
					paint.grid.visible = new Boolean(false);
			}
			paint.state.previousIndex.set(Int32.negate(new Int32(1)));
			paint.state.offset = new Int32(0);
			Int32 interlaceCount = new Int32(0);
			Double centerShift = new Double(0.0);
			if(shifted.mValue){
				centerShift.set(shiftAmount);
				interlaceCount.set(gazette.interlace.getCount());
				paint.state.offset.set(gazette.interlace.getOffset());
			}
			Boolean fromZero = this.startsAtZero().copy();
			Double start = (fromZero.mValue ? new Double(0.0) : Double.add(paint.min, 
					shiftAmount)).copy();
			Boolean centered = new Boolean(major.mValue 
					&& AxisStyles.Underlying.notEqual(AxisStyles.Underlying.and(this.styles, 
							AxisStyles.Centered.mUnderlyingValue), 
							new AxisStyles.Underlying(0)).mValue).copy();
			Double end = this.untransformValue((fromZero.mValue ? new Double(0.0)
					: Double.add(paint.state.end, shiftAmount)).copy()).copy();
			AxisLink.TickRangeRequest tickRequest = new AxisLink.TickRangeRequest(
						this.untransformValue(start.copy()), end, delta, centered);
			Double firstStep = this.labelRenderer.firstStep(tickRequest).copy();
			centered.set(tickRequest.centered);
			// A negative first step from the renderer is treated as 0.
			delta.set(MathHelper.max(firstStep.copy(), new Double(0.0)));
			Boolean showEnds = new Boolean(AxisStyles.Underlying.notEqual(AxisStyles.Underlying.and(this.styles, 
							AxisStyles.ShowEnds.mUnderlyingValue), 
							new AxisStyles.Underlying(0)).mValue 
					|| centered.mValue).copy();
			Int32 tickLength = paint.state.tickLength.copy();
			// Minor ticks are half length, using integer division: 7 becomes 3.
			if(Boolean.not(major).mValue)
				tickLength = Int32.divide(tickLength, new Int32(2));
			paint.state.shift = new Double(0.0);
			if(centered.mValue){
				if(shifted.mValue)
					paint.state.shift.set(shiftAmount);
				if((new Boolean(AxisStyles.Underlying.notEqual(AxisStyles.Underlying.and(this.styles, 
						AxisStyles.LongTick.mUnderlyingValue), 
						new AxisStyles.Underlying(0)).mValue 
						&& major.mValue).mValue) 
					&& Boolean.not(fish.noLongTicks).mValue){
					// A long tick grows in the same direction as the tick, so a negative length
					// becomes more negative.
					if(Int32.lessThan(paint.state.tickLength, new Int32(0)).mValue)
						tickLength = Int32.subtract(tickLength, paint.state.longTickLength);
					else
						tickLength = Int32.add(tickLength, paint.state.longTickLength);
				}
			}
			// On a linear axis with a first label index, the first increment is that index, scaled
			// by innerOffset when it is positive. For example, index 2 and innerOffset 0.5 give
			// 1.0, or 0.0 when shifted.
			if(Double.equal(this.logBase, new Double(0.0)).mValue 
					&& Int32.notEqual(labelStart, new Int32(0)).mValue){
				Double scaled = Double.fromInt32(labelStart).copy();
				if(Double.greaterThan(this.innerOffset, new Double(0.0)).mValue)
					scaled = Double.multiply(scaled, this.innerOffset);
				if(shifted.mValue)
					delta.set(Double.subtract(scaled, new Double(1.0)));
				else
					delta.set(scaled);
			}
			paint.state.phase = new Double(0.0);
			// The phase is (interlaceCount - offset) floor-mod the step. For example, count 5,
			// offset 1 and step 3 give 4 - 3 = 1. Leftover bands (5 mod 3 = 2) push the first
			// increment forward by 3 - 2 = 1.
			if(shifted.mValue && Int32.notEqual(interlaceCount, new Int32(0)).mValue){
				Double scaled = MathHelper.abs(this.step.copy()).copy();
				paint.state.phase.set(Double.subtract(Double.fromInt32(Int32.subtract(interlaceCount, paint.state.offset)), 
						Double.multiply(AngleHelper.floor(Double.divide(Double.fromInt32(Int32.subtract(interlaceCount, paint.state.offset)), 
								scaled).copy()), scaled)));
				Int32 bands = Int32.fromDouble(Double.subtract(Double.fromInt32(interlaceCount),
						Double.multiply(AngleHelper.floor(Double.divide(Double.fromInt32(interlaceCount), 
								scaled).copy()), scaled))).copy();
				if(Int32.notEqual(bands, new Int32(0)).mValue)
					delta = Double.add(delta, Double.subtract(scaled, Double.fromInt32(bands)));
			}
			Double value = Double.add(start, delta);
			// The band counter starts at the integer part of the first value. Its parity, compared
			// with interlaceCount, decides which bands are filled.
			Int32 band = Int32.fromDouble(Double.add(paint.min, shiftAmount)).copy();
			if(AxisSectionCollection.notEquals(this.sections, (AxisSectionCollection)null).mValue)
				this.sections.setReversed(new Boolean(false));
			Int32 position = new Int32(0);
			Int32 labelIndex = new Int32(0);
			Int32 startIndex = new Int32(0);
			startIndex.set(centered.mValue ? this.valueToIndex(paint.min.copy()) : new Int32(0));
			labelIndex.set(startIndex);
			Boolean clampedMin = new Boolean(false);
			Boolean clampedMax = new Boolean(false);
			Int32 direction = new Int32(1);
			Boolean first = new Boolean(true);
			while(true){
				// The tolerance is 1/1000 of the step, signed by direction, so rounding error does
				// not drop the end value. A step of 0.5 gives 0.0005.
				Double tolerance = Double.multiply(Double.fromInt32(direction),
						Double.divide(delta, new Double(1000.0))).copy();
				Boolean clamped = new Boolean(false);
				if(Double.greaterThan(value, Double.add(paint.max,
						tolerance)).mValue){
					// Past max, the loop snaps to max only once, only with ShowEnds or centered
					// labels, and only if the value is not a full step beyond max. Otherwise it
					// stops, or turns back when starting at zero.
					if(!(new Boolean(showEnds.mValue 
							&& Boolean.not(clampedMax).mValue).mValue) 
							|| !Double.notEqual(value,
									Double.add(paint.max, delta)).mValue) {
						// when starting at zero, walk back from zero once the upper end is passed
						if(fromZero.mValue) {
							// Reverses the walk to go below zero. Band 1 keeps the interlace
							// parity, and the sections switch to reversed order.
							value.set(Double.negate(delta));
							delta.set(Double.negate(delta));
							direction.set(Int32.negate(new Int32(1)));
							band = new Int32(1);
							if(AxisSectionCollection.notEquals(this.sections, (AxisSectionCollection)null).mValue){
								AxisSectionCollection.HighlightArgs highlight = new AxisSectionCollection.HighlightArgs(paint.grid);
								this.sections.prepareLayout(highlight);
								paint.grid.copyFrom(highlight.style);
								this.sections.setReversed(new Boolean(true));
							}
							continue;
						}
						break;
					}
					// The step is cut to the distance from the previous value to max. For example,
					// previous 8, step 3 and max 10 give an increment of 2, so the band ends at
					// max.
					delta.set(Double.subtract(paint.max, Double.subtract(value, delta)));
					clampedMax = new Boolean(true);
					value.set(paint.max);
					labelIndex.set(position);
					clamped = new Boolean(true);
				}
				// The lower bound only clamps or stops; the walk never reverses here.
				if(Double.lessThan(value, Double.subtract(paint.min, tolerance)).mValue){
					if(!(new Boolean(showEnds.mValue 
							&& Boolean.not(clampedMin).mValue).mValue) 
							|| !Double.notEqual(value, Double.add(paint.min, delta)).mValue)
						break;
					value.set(paint.min);
					clampedMin = new Boolean(true);
					labelIndex.set(position);
					clamped = new Boolean(true);
				}
				Double labelShift  = paint.state.phase.copy();
				Double labelPos = Double.add(Double.add(value, 
						Double.fromInt32(paint.state.offset)),
						paint.state.phase).copy();
				Boolean emphasized = new Boolean(false);
				Boolean labelVisible = new Boolean(false);
				AxisLink.RenderLabelRequest labelRequest;
				labelRequest = new AxisLink.RenderLabelRequest(value, paint.max,
						emphasized, labelVisible, labelPos);
				Double nextStep  = this.labelRenderer.nextStep(labelRequest).copy();
				emphasized.set(labelRequest.emphasized);
				labelVisible.set(labelRequest.visible);
				labelPos.set(labelRequest.position);
				// Negative steps from the renderer are treated as 0, then the sign follows the
				// walk direction.
				Double advance  = Double.multiply(Double.fromInt32(direction),
					MathHelper.max(nextStep.copy(), new Double(0.0))).copy();
				// The label position is rescaled by scaleFactor / lineOffset before the section
				// lookup.
				labelPos.set(Double.divide(Double.multiply(labelPos,
						this.scaleFactor), this.lineOffset));
				if(AxisSectionCollection.notEquals(this.sections, (AxisSectionCollection)null).mValue){
					AxisSectionCollection.SearchArgs search = new AxisSectionCollection.SearchArgs(fish, this, major, labelPos, paint.grid);
					AxisSection section = this.sections.layoutLabels(search);
					paint.grid.copyFrom(search.style);
					paint.state.section = section;
				}
				Boolean hasTickMark = TickMark.Underlying.notEqual(paint.grid.tickMark,
						TickMark.None.mUnderlyingValue).copy();
				// interlaced grid: every other band between major ticks is filled
				if(((new Boolean(major.mValue && paint.grid.interlaced.mValue && paint.state.front.mValue)).copy().mValue 
					&& Boolean.not(fish.hitTesting).mValue) 
					&& Int32.notEqual(Int32.and(band, new Int32(1)), 
							Int32.and(interlaceCount, new Int32(1))).mValue){
					// The band always spans from the smaller to the larger value, whichever way
					// the walk goes. The brush is made and disposed per band.
					Lighting sb = new SolidBrush(paint.grid.interlaceColor.copy());
					if(Int32.lessThan(direction, new Int32(0)).mValue)
						fish.drawBaseline(sb, paint.grid.interlaceColor.copy(), 
							Double.add(Double.add(value, advance), 
									paint.state.shift).copy(), 
							Double.add(value, paint.state.shift).copy(), 
							this);
					else
						fish.drawBaseline(sb, paint.grid.interlaceColor.copy(), 
								Double.add(value, paint.state.shift).copy(), 
								Double.add(Double.add(value, paint.state.shift), advance).copy(), 
								this);
				    sb.dispose(); 
				}
				// The graphics tag is cleared while ticks are drawn and restored after the label
				// shift is computed.
				Object savedState = graphics2.getTag();
				graphics2.setTag((Object)null);
				position.set(this.valueToPosition(gazette, Double.add(value, paint.state.shift).copy()));
				// Smoothing is turned off only for this grid's ticks and restored right after.
				if(paint.grid.disableSmoothing.mValue)
					graphics2.setSmoothFlags(SmoothFlags.None.mUnderlyingValue);
				if(paint.state.horizontal.mValue){
					x.set(position);
					// A tick needs a tick mark or a visible grid line. Unless the edge is allowed,
					// it must also lie more than 1 px inside the left and right bounds.
					if((new Boolean(hasTickMark.mValue || paint.grid.visible.mValue)).mValue 
							&& 
					(new Boolean(allowEndEdge.mValue || Int32.lessThan(x, 
							Int32.subtract(paint.bounds[paint.state.boundsIndex.mValue].getRight(), new Int32(1))).mValue)).mValue 
							&& 
					(new Boolean(allowStartEdge.mValue || Int32.greaterThan(x, 
							Int32.add(paint.bounds[paint.state.boundsIndex.mValue].getLeft(), new Int32(1))).mValue)).mValue){
						ForwardLabelPass tickPass = new ForwardLabelPass(fish, paint.state, x, paint.grid, tickLength);
						this.drawTickMarksAlt(tickPass);
						paint.state.copyFrom(tickPass.layout);
						paint.grid.copyFrom(tickPass.paintInfo);
					}
				}else{
					y.set(position);
					// Vertical ticks are also kept off the top and bottom edges, inset by indexH
					// and gridCount.
					if((new Boolean((hasTickMark.mValue || paint.grid.visible.mValue))).mValue 
							&& 
					(new Boolean(allowEndEdge.mValue || Int32.greaterThan(y, 
							Int32.add(Int32.add(paint.bounds[paint.state.boundsIndex.mValue].getTop(), 
									this.indexH), new Int32(1))).mValue)).mValue 
							&& 
					(new Boolean(allowStartEdge.mValue || Int32.lessThan(y, 
							Int32.subtract(Int32.subtract(paint.bounds[paint.state.boundsIndex.mValue].getBottom(), 
									this.gridCount), new Int32(1))).mValue)).mValue){
						IndexContext indexContext = new IndexContext(fish, paint.state, y, paint.grid, tickLength);
						this.drawTickMarks(indexContext);
						paint.state.copyFrom(indexContext.layout);
						paint.grid.copyFrom(indexContext.paintInfo);
					}
				}
				if(paint.grid.disableSmoothing.mValue)
					graphics2.setSmoothFlags(sF);
				if(centered.mValue){
					// Centered labels move back half a step, less centerShift. For example, step 2
					// and centerShift 0.5 give -0.5.
					labelShift = Double.subtract(labelShift, Double.subtract(Double.divide(delta, 
							new Double(2.0)), centerShift));
					// The first centered label is treated as clamped, but it is hidden when the
					// step is zero. When shifted, it moves back by the half-point shift instead.
					if(first.mValue){
						if(shifted.mValue)
							labelShift = Double.subtract(labelShift, shiftAmount);
						else
							if(Double.equal(delta, new Double(0.0)).mValue)
								labelVisible = new Boolean(false);
							else
								clamped = new Boolean(true);
					}
				}
				graphics2.setTag(savedState);
				if((showLabels.mValue) 
						&& (labelVisible.mValue) 
						&& ((new Boolean(Double.equal(labelShift, 
								new Double(0.0)).mValue 
								|| (new Boolean(Double.lessThanOrEqual(Double.add(value, 
										labelShift), 
										paint.max).mValue 
										|| Double.greaterThanOrEqual(Double.add(value, 
												labelShift), 
												paint.min).mValue)).mValue)).mValue)){
					// Labels are realigned only when cachedValues is set.
					if(paint.state.alignLabels.mValue && Array.notEquals(this.cachedValues, (Double[])null).mValue){
						Style style = this.alignLabel(delta.copy(), 
								paint.state.alignLabels.copy(), 
								paint.state.horizontal.copy(), 
								paint.state.staggered.copy(),
								paint.state.labelStyle.copy())
							.copy();
						paint.state.labelBounds.set(this.createLabelBounds(paint.state.labelSize.copy(), 
								paint.state.labelOffset.copy(), 
								style.copy()));
					}
					RangeContext rangeContext = new RangeContext(fish, paint.state, x, y, paint.grid, value, band, 
							position, labelIndex, startIndex, clamped, labelShift, labelPos, emphasized);
					this.drawAxisLabel(rangeContext);
			        paint.state.copyFrom(rangeContext.layout);
			        paint.grid.copyFrom(rangeContext.paintInfo);
			        labelIndex.set(rangeContext.labelIndex);
			        startIndex.set(rangeContext.startIndex);
					// In hit testing the walk ends at the first hit and reports Detected.
					if(fish.hitTesting.mValue)
						if(fish.isHitDetected().mValue){
							paint.state.paintResult = AxisPaint.Underlying.or(paint.state.paintResult, 
									AxisPaint.Detected.mUnderlyingValue);
							break;
						}
				}
				// The band advances by one per step in both directions.
				Int32.increment(band);
				delta.set(advance);
				value = Double.add(value, delta);
				first = new Boolean(false);
			}
			// The sections get a final layout pass after the walk.
			if(AxisSectionCollection.notEquals(this.sections, 
					(AxisSectionCollection)null).mValue){
				AxisSectionCollection.HighlightArgs highlight = new AxisSectionCollection.HighlightArgs(paint.grid);
				this.sections.prepareLayout(highlight);
				paint.grid.copyFrom(highlight.style);
			}
			// Each pass disposes of its own grid pen.
			if(Brush.notEquals(paint.grid.pen, (Brush)null).mValue)
				paint.grid.pen.dispose();
			major = new Boolean(true);
		}
		paint.state.lastX.set(x);
		paint.state.lastY.set(y);
	}

}
