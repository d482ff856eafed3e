package com.belnevo.pelvorix.desktop.internal;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.AxisPaint;
import com.belnevo.pelvorix.desktop.internal.Internal.DrawTextStyles;
import com.belnevo.pelvorix.desktop.internal.Internal.EmbeddedScrollBar;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Style;
import com.belnevo.sfxnet.internal.Brush;
import java.io.Serializable;

public abstract class Axis extends ChartObject implements Paintable, HitTarget, IScalable, ChartComponent, Scrollable, Gridded, IPersistable, Editable,
    AxisHost, com.belnevo.sfxnet.internal.Renderable, Serializable {
  private FontCache font = new FontCache();
  private com.belnevo.sfxnet.System.Boolean invalidated = new com.belnevo.sfxnet.System.Boolean(false);
  private RepaintFlags.Underlying repaintFlags = new RepaintFlags.Underlying();
  private AxisStyles.Underlying styles = new AxisStyles.Underlying();
  private com.belnevo.sfxnet.System.Double rangeStart = new com.belnevo.sfxnet.System.Double(0.0);
  private com.belnevo.sfxnet.System.Double rangeEnd = new com.belnevo.sfxnet.System.Double(0.0);
  private com.belnevo.sfxnet.System.Double endOffset = new com.belnevo.sfxnet.System.Double(0.0);
  private com.belnevo.sfxnet.System.Double endPosition = new com.belnevo.sfxnet.System.Double(0.0);
  private com.belnevo.sfxnet.System.Double step = new com.belnevo.sfxnet.System.Double(0.0);
  private com.belnevo.sfxnet.System.Double innerOffset = new com.belnevo.sfxnet.System.Double(0.0);
  private Int32 firstIndex = new Int32(0);
  private Int32 scrollIndex = new Int32(0);
  private EmbeddedScrollBar scrollBar = (EmbeddedScrollBar) null;
  private Title title = (Title) null;
  private AxisSectionCollection sections = (AxisSectionCollection) null;
  private com.belnevo.sfxnet.internal.Bounds bounds = new com.belnevo.sfxnet.internal.Bounds();

  // Arguments and results of detectSection.
  private static class SectionContext {
    public ChartHitTester owner = (ChartHitTester) null;
    public ValueBuffer state = new ValueBuffer();
    public AxisSection section = (AxisSection) null;

    private SectionContext(ChartHitTester owner, ValueBuffer state, AxisSection section) {
      this.owner = owner;
      this.state = state;
      this.section = section;
    }
  }

  private static class TickSet {
    public com.belnevo.sfxnet.internal.Bounds[] handles = (com.belnevo.sfxnet.internal.Bounds[]) null;
    public ValueBuffer state = new ValueBuffer();

    private TickSet(com.belnevo.sfxnet.internal.Bounds[] handles, ValueBuffer state) {
      this.handles = handles;
      this.state = state;
    }
  }

  private static class ColorPair {
    public ChartHitTester owner = (ChartHitTester) null;
    public Color fillColor = new Color();
    public Color borderColor = new Color();

    private ColorPair(ChartHitTester owner, Color fillColor, Color borderColor) {
      this.owner = owner;
      this.fillColor = fillColor;
      this.borderColor = borderColor;
    }
  }

  private static class LabelContext {
    public ChartHitTester owner = (ChartHitTester) null;
    public com.belnevo.sfxnet.internal.Bounds[] bounds = (com.belnevo.sfxnet.internal.Bounds[]) null;
    public ValueBuffer layout = new ValueBuffer();
    public DrawTextStyles.Underlying textStyles = new DrawTextStyles.Underlying();

    private LabelContext(ChartHitTester owner, com.belnevo.sfxnet.internal.Bounds[] bounds, ValueBuffer layout,
        DrawTextStyles.Underlying textStyles) {
      this.owner = owner;
      this.bounds = bounds;
      this.layout = layout;
      this.textStyles = textStyles;
    }
  }

  private static class ArrayState {
    public ChartHitTester owner = (ChartHitTester) null;
    public com.belnevo.sfxnet.internal.Bounds[] bounds = (com.belnevo.sfxnet.internal.Bounds[]) null;
    public ValueBuffer state = new ValueBuffer();

    private ArrayState(ChartHitTester owner, com.belnevo.sfxnet.internal.Bounds[] bounds, ValueBuffer state) {
      this.owner = owner;
      this.bounds = bounds;
      this.state = state;
    }
  }

  private static class TickState {
    public ChartHitTester owner = (ChartHitTester) null;
    public Brush source = (Brush) null;
    public Int32 index = new Int32(0);
    public com.belnevo.sfxnet.System.Boolean enabled = new com.belnevo.sfxnet.System.Boolean(false);
    public ValueBuffer state = new ValueBuffer();
    public Int32 count = new Int32(0);

    private TickState(ChartHitTester owner, Brush source, Int32 tickIndex,
        com.belnevo.sfxnet.System.Boolean tickEnabled, ValueBuffer state, Int32 tickCount) {
      this.owner = owner;
      this.source = source;
      index.assign(tickIndex);
      enabled.assign(tickEnabled);
      this.state = state;
      count.assign(tickCount);
    }
  }

  private static class BoundsState {
    public ChartHitTester owner = (ChartHitTester) null;
    public com.belnevo.sfxnet.internal.Bounds bounds = new com.belnevo.sfxnet.internal.Bounds();
    public ValueBuffer state = new ValueBuffer();

    private BoundsState(ChartHitTester owner, com.belnevo.sfxnet.internal.Bounds source, ValueBuffer state) {
      this.owner = owner;
      bounds.assign(source);
      this.state = state;
    }
  }

  // Moves the visible range by the scroll position.
  private void layoutScrollBar(AxisLayout layout) {
    com.belnevo.sfxnet.System.Double range = getZoomedRange().copy();
    // A reversed axis (rangeStart above rangeEnd) gets a negative range, so the scroll math below
    // steps downward instead of upward.
    if(com.belnevo.sfxnet.System.Double.isGreater(rangeStart, rangeEnd).mValue) {
      range.assign(com.belnevo.sfxnet.System.Double.negate(range));
    }
    // With a zero range there is nothing to scroll. Both ends fall back to the unscrolled range,
    // and the layout's scroll offset is left untouched.
    if(com.belnevo.sfxnet.System.Double.isEqual(range, new com.belnevo.sfxnet.System.Double(0.0)).mValue) {
      endOffset.assign(untransformValue(rangeStart.copy()));
      endPosition.assign(untransformValue(rangeEnd.copy()));
      return;
    }
    // The visible start moves scrollIndex ranges past rangeStart. For example, if untransformValue
    // returns its input and rangeStart is 0, the range is 10 and scrollIndex is 3, then endOffset
    // is 30.
    endOffset.assign(com.belnevo.sfxnet.System.Double.add(untransformValue(rangeStart.copy()),
        com.belnevo.sfxnet.System.Double.multiply(com.belnevo.sfxnet.System.Double.fromInt32(scrollIndex), untransformValue(range.copy()))));
    // Only a reversed axis pulls the end back by the (firstIndex - scrollIndex) ranges not yet
    // scrolled. A normal axis keeps rangeEnd as its end.
    if(com.belnevo.sfxnet.System.Double.isLess(range, new com.belnevo.sfxnet.System.Double(0.0)).mValue) {
      endPosition.assign(com.belnevo.sfxnet.System.Double.subtract(untransformValue(rangeEnd.copy()),
          com.belnevo.sfxnet.System.Double.multiply(com.belnevo.sfxnet.System.Double.fromInt32(Int32.subtract(firstIndex, scrollIndex)),
          untransformValue(range.copy()))));
    }
    else {
      endPosition.assign(untransformValue(rangeEnd.copy()));
    }
    if(isScrollActive(layout.scrollEnabled.copy()).mValue) {
      // The offset is truncated to an int. For example, endOffset 30 and rangeStart 0 give 30.
      layout.setScrollOffset(Int32.fromDouble(com.belnevo.sfxnet.System.Double.subtract(endOffset, rangeStart).copy()));
    }
  }

  /**
   * Never negative: this is the magnitude of innerOffset, or of step when innerOffset is zero. It
   * is zero only when both are zero.
   */
  private com.belnevo.sfxnet.System.Double getZoomedRange() {
    com.belnevo.sfxnet.System.Double range = com.belnevo.sfxnet.internal.MathHelper.abs(innerOffset.copy()).copy();
    if(com.belnevo.sfxnet.System.Double.isEqual(range, new com.belnevo.sfxnet.System.Double(0.0)).mValue) {
      range.assign(com.belnevo.sfxnet.internal.MathHelper.abs(step.copy()));
    }
    return range;
  }

  public void updateLayout(AxisLayout layout, Int32 index, com.belnevo.sfxnet.System.Boolean selectedOnly) {
    // The scale is computed first, because layoutScrollBar reads the range and step fields on this
    // same pass.
    computeScale(layout, index.copy(), selectedOnly.copy());
    layoutScrollBar(layout);
  }

  /**
   * This restores the unscrolled range with the raw, untransformed start and end values.
   */
  private void resetScrollRange() {
    endPosition.assign(rangeEnd);
    endOffset.assign(rangeStart);
  }

  /**
   * Returns None when the hit point is outside the axis bounds, and DetectedTitle when it is on
   * the title. Otherwise it returns Detected, possibly with a section set in ctx.section.
   */
  private AxisPaint.Underlying detectSection(SectionContext ctx) {
    if(bounds.contains(ctx.owner.hitX.copy(), ctx.owner.hitY.copy()).mValue) {
      if(Title.isNotEqual(title, (Title)null).mValue) {
        // BoundsState copies the axis bounds into its own instance, so computeBounds cannot alter
        // this axis's bounds. The state buffer is copied back because computeBounds may replace
        // it.
        BoundsState boundsState = new BoundsState(ctx.owner, bounds, ctx.state);
        com.belnevo.sfxnet.internal.Bounds titleBounds = computeBounds(boundsState).copy();
        ctx.state.assign(boundsState.state);
        if(titleBounds.copy().contains(ctx.owner.hitX.copy(), ctx.owner.hitY.copy()).mValue) {
          return AxisPaint.DetectedTitle.mUnderlyingValue;
        }
      }
      ctx.section = findSectionAt(ctx.owner, ctx.owner.hitX.copy(), ctx.owner.hitY.copy());
      if(AxisSection.isNotEqual(ctx.section, (AxisSection)null).mValue) {
        // hitOnAxis is true here, which tells an axis-area hit apart from the plot-area hit in
        // formatLabel, where it is set false.
        ctx.section.hitOnAxis = new com.belnevo.sfxnet.System.Boolean(true);
      }
      return AxisPaint.Detected.mUnderlyingValue;
    }
    return AxisPaint.None.mUnderlyingValue;
  }

  /**
   * Returns null when there is no collection or no section contains the point.
   */
  private AxisSection findSectionAt(ChartHitTester owner, Int32 x, Int32 y) {
    if(AxisSectionCollection.isEqual(sections, (AxisSectionCollection)null).mValue) {
      return (AxisSection)null;
    }

    if(owner.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy()).mValue) {
      // The search runs from the last section to the first, so when sections overlap, the one
      // added later wins.
      Int32 i = Int32.subtract(sections.getCount(), new Int32(1)).copy();
      while(Int32.isGreaterOrEqual(i, new Int32(0)).mValue) {
        AxisSection section = sections.getItemAxisSection(i.copy());

        // In 3D, the section's from/to span is hit tested through the view's 3D transform rather
        // than compared as a value.
        owner.hitTestRange(owner.hitRegion, owner.view3D.transform.copy(), section.getFrom().copy(), section.getTo().copy(), this);
        if(owner.isHit().mValue) {
          return section;
        }
        Int32.decrement(i);
      }
    }
    else {
      // In 2D, only the coordinate along the axis counts: x for a horizontal axis and y otherwise.
      // It is converted to an axis value.
      com.belnevo.sfxnet.System.Double tickValue = tickToValue((isHorizontal(owner.axisLayout).mValue ? x : y).copy().copy()).copy();
      Int32 i = Int32.subtract(sections.getCount(), new Int32(1)).copy();
      while(Int32.isGreaterOrEqual(i, new Int32(0)).mValue) {
        AxisSection section = sections.getItemAxisSection(i.copy());
        // Both ends are inclusive. A section whose from exceeds its to never matches here.
        if(com.belnevo.sfxnet.System.Double.isGreaterOrEqual(tickValue, section.getFrom()).mValue
            && com.belnevo.sfxnet.System.Double.isLessOrEqual(tickValue, section.getTo()).mValue) {
          return section;
        }
        Int32.decrement(i);
      }
    }
    return (AxisSection)null;
  }

  /**
   * Paints the axis, or hit tests it when owner.hitTesting is set, and returns the AxisPaint flags
   * found. A hidden axis or a zero step returns None with nothing painted.
   */
  public AxisPaint.Underlying formatLabel(Axis.PaintContext ctx) {
    ctx.section = (AxisSection)null;
    if(!com.belnevo.sfxnet.System.Boolean.not(isVisible()).mValue
        && !com.belnevo.sfxnet.System.Double.isEqual(step, new com.belnevo.sfxnet.System.Double(0.0)).mValue) {
      invalidated = new com.belnevo.sfxnet.System.Boolean(false);
      AxisLayout layout = ctx.owner.axisLayout;
      ChartGraphics graphics = ctx.owner.graphics;
      ValueBuffer buffer = createPaintState(layout, graphics,
          ctx.owner.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy()).copy().copy(), ctx.handles).copy();
      if(buffer.scrollBarVisible.mValue) {
        if(ctx.owner.hitTesting.mValue) {
          // A hit on the scroll bar takes priority over sections, labels and the title.
          if(scrollBar.hitTest(ctx.owner.hitX.copy(), ctx.owner.hitY.copy()).mValue) {
            return AxisPaint.DetectedScroll.mUnderlyingValue;
          }
        }
        else {
          Binding binding = new Binding(ctx.owner, ctx.handles[Int32.valueOf(ChartDrawingHelper.scrollBarIndex).mValue], buffer);

          paintScrollBar(binding);
          buffer.assign(binding.state);
        }
      }
      else if(com.belnevo.sfxnet.System.Boolean.not(keepScrollBar).mValue) {
        scrollBar = (EmbeddedScrollBar)null;
      }
      HighlightState.Underlying labelPaint = HighlightState.Normal.mUnderlyingValue.copy();
      paint: {
        // While hit testing, sections are checked first, then the axis area itself.
        if(ctx.owner.hitTesting.mValue) {
          // Sections are only checked when the point is inside the plot area. A match returns at
          // once with hitOnAxis false.
          if(AxisSectionCollection.isNotEqual(sections, (AxisSectionCollection)null).mValue
              && ctx.owner.plotArea.contains(ctx.owner.hitX.copy(), ctx.owner.hitY.copy()).mValue) {
            ctx.section = findSectionAt(ctx.owner, ctx.owner.hitX.copy(), ctx.owner.hitY.copy());
            if(AxisSection.isNotEqual(ctx.section, (AxisSection)null).mValue) {
              ctx.section.hitOnAxis = new com.belnevo.sfxnet.System.Boolean(false);
              return AxisPaint.Detected.mUnderlyingValue;
            }
          }
          // When the DetectArea style is set and the axis area is not skipped, the axis-area
          // result replaces all painting in this block.
          if(com.belnevo.sfxnet.System.Boolean.not(ctx.owner.skipAxisArea).mValue
              && AxisStyles.Underlying.isNotEqual(AxisStyles.Underlying.and(styles,
              AxisStyles.DetectArea.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue) {
            SectionContext sectionContext = new SectionContext(ctx.owner, buffer, ctx.section);
            AxisPaint.Underlying detected = detectSection(sectionContext).copy();
            buffer.assign(sectionContext.state);
            ctx.section = sectionContext.section;
            buffer.paintResult.assign(detected);
            break paint;
          }
        }
        // Everything below runs only when Grid or Labels was requested.
        if(!AxisPaint.Underlying.isEqual(AxisPaint.Underlying.and(ctx.paint,
            AxisPaint.Underlying.or(AxisPaint.Grid.mUnderlyingValue, AxisPaint.Labels.mUnderlyingValue)),
            new AxisPaint.Underlying(0)).mValue) {
          // The margin is excluded when the margin on the axis's own side is not in the repaint
          // flags. That side is top or bottom for a horizontal axis, and right or left otherwise,
          // chosen by opposite.
          if(buffer.isHorizontal.mValue) {
            buffer.marginExcluded.assign(new com.belnevo.sfxnet.System.Boolean(new com.belnevo.sfxnet.System.Boolean(RepaintFlags.Underlying.isEqual(RepaintFlags.Underlying.and(ctx.repaint,
                RepaintFlags.TopMargin.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue
                && buffer.opposite.mValue).mValue
                || new com.belnevo.sfxnet.System.Boolean(RepaintFlags.Underlying.isEqual(RepaintFlags.Underlying.and(ctx.repaint,
                RepaintFlags.BottomMargin.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue
                && com.belnevo.sfxnet.System.Boolean.not(buffer.opposite).mValue).mValue));
          }
          else {
            buffer.marginExcluded.assign(new com.belnevo.sfxnet.System.Boolean(new com.belnevo.sfxnet.System.Boolean(RepaintFlags.Underlying.isEqual(RepaintFlags.Underlying.and(ctx.repaint,
                RepaintFlags.RightMargin.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue
                && buffer.opposite.mValue).mValue
                || new com.belnevo.sfxnet.System.Boolean(RepaintFlags.Underlying.isEqual(RepaintFlags.Underlying.and(ctx.repaint,
                RepaintFlags.LeftMargin.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue
                && com.belnevo.sfxnet.System.Boolean.not(buffer.opposite).mValue).mValue));
          }
          // The axis line is drawn only when no scroll bar is shown and the axis margin is being
          // repainted.
          if(com.belnevo.sfxnet.System.Boolean.not(buffer.scrollBarVisible).mValue
              && com.belnevo.sfxnet.System.Boolean.not(buffer.marginExcluded).mValue) {
            ArrayState arrayState = new ArrayState(ctx.owner, ctx.handles, buffer);

            paintAxisLine(arrayState);
            buffer.assign(arrayState.state);
          }
          Color axisColor = (ctx.owner.hasStyle(ChartStyles.Monochrome.mUnderlyingValue.copy()).mValue ? Color.black() : getColor()).copy();
          // This copy is taken before getHighlightState may replace the colors. Labels are
          // switched to this pre-highlight color after the lines are painted.
          Color fillColor = axisColor.copy();
          Color borderColor = getLine().getColor().copy();

          Axis.ColorPair colorPair = new Axis.ColorPair(ctx.owner, axisColor, borderColor);
          HighlightState.Underlying token = getHighlightState(colorPair).copy();
          axisColor.assign(colorPair.fillColor);
          borderColor.assign(colorPair.borderColor);
          labelPaint.assign(token);
          buffer.highlightState.assign(labelPaint);
          // The buffer never carries Highlighted onward. labelPaint still keeps it for the title.
          if(HighlightState.Underlying.isEqual(buffer.highlightState, HighlightState.Highlighted.mUnderlyingValue).mValue) {
            buffer.highlightState.assign(HighlightState.Normal.mUnderlyingValue);
          }
          DrawTextStyles.Underlying textStyles = new DrawTextStyles.Underlying();
          Axis.LabelContext labelContext = new Axis.LabelContext(ctx.owner, ctx.handles, buffer, textStyles);
          Int32 labelIndex = fillLayoutInfo(labelContext).copy();

          buffer.assign(labelContext.layout);
          textStyles.assign(labelContext.textStyles);
          Int32 painterIndex = labelIndex.copy();

          Style style = computeTextStyle(step.copy(), buffer.wrapText.copy(), buffer.isHorizontal.copy(),
              buffer.forceSingleLine.copy(), buffer.textStyle.copy()).copy();

          buffer.labelBounds.assign(createLabelBounds(buffer.labelFont.copy(), buffer.labelFormat.copy(), style.copy()));
          // Multi-line text is allowed only when the SingleLine style is off, rightAligned is set
          // and forceSingleLine is off. Even then, WordBreak needs wrapText. Every other case is
          // forced to a single line.
          if(!AxisStyles.Underlying.isNotEqual(AxisStyles.Underlying.and(styles, AxisStyles.SingleLine.mUnderlyingValue),
              new AxisStyles.Underlying(0)).mValue
              && !com.belnevo.sfxnet.System.Boolean.not(buffer.rightAligned).mValue && !buffer.forceSingleLine.mValue) {
            if(buffer.wrapText.mValue) {
              textStyles = DrawTextStyles.Underlying.or(textStyles, DrawTextStyles.WordBreak.mUnderlyingValue);
            }
          }
          else {
            textStyles = DrawTextStyles.Underlying.or(textStyles, DrawTextStyles.SingleLine.mUnderlyingValue);
          }
          // Unwrapped labels are never clipped.
          if(com.belnevo.sfxnet.System.Boolean.not(buffer.wrapText).mValue) {
            textStyles = DrawTextStyles.Underlying.or(textStyles, DrawTextStyles.NoClipping.mUnderlyingValue);
          }
          if(buffer.rightAligned.mValue && AxisStyles.Underlying.isNotEqual(AxisStyles.Underlying.and(styles,
              AxisStyles.FixRightAligned.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue) {
            textStyles = DrawTextStyles.Underlying.or(textStyles, DrawTextStyles.RightAlignBug.mUnderlyingValue);
          }
          buffer.paintBefore.assign(AxisPaint.Underlying.isNotEqual(AxisPaint.Underlying.and(ctx.paint, AxisPaint.Before.mUnderlyingValue),
              new AxisPaint.Underlying(0)));
          // When painting the Before pass with GridFront, After and Grid are added to the result.
          if(buffer.paintBefore.mValue && AxisStyles.Underlying.isNotEqual(AxisStyles.Underlying.and(styles,
              AxisStyles.GridFront.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue) {
            buffer.paintResult = AxisPaint.Underlying.or(buffer.paintResult,
                AxisPaint.Underlying.or(AxisPaint.After.mUnderlyingValue, AxisPaint.Grid.mUnderlyingValue));
          }
          com.belnevo.sfxnet.System.Double start = new com.belnevo.sfxnet.System.Double(0.0);
          com.belnevo.sfxnet.System.Double end = new com.belnevo.sfxnet.System.Double(0.0);

          // The true flag asks getVisibleRange to fill start and end, which are copied back below.
          BoundsWithFlag boundsWithFlag = new BoundsWithFlag(start, end, new com.belnevo.sfxnet.System.Boolean(true));

          getVisibleRange(boundsWithFlag);
          start.assign(boundsWithFlag.start);
          end.assign(boundsWithFlag.end);
          StyleCache cache = new StyleCache();
          cache.textPainter = new RichTextPainter(axisColor.copy(), buffer.labelFont.copy(), buffer.labelFormat.copy(),
              textStyles.copy(), painterIndex.copy());
          cache.textPainter.setStringFormat(labelStyle);
          cache.font = font.get(getFont());
          cache.lineColor.assign(borderColor);
          cache.lineVisible.assign(getLine().isVisible());

          Axis.LinePaint linePaint = new Axis.LinePaint(ctx.owner, ctx.handles, ctx.repaint, ctx.paint, cache, buffer, start, end);
          paintLines(linePaint);
          cache.assign(linePaint.styleCache);
          buffer.assign(linePaint.state);
          ctx.section = buffer.section;
          cache.textPainter.setColor(fillColor);
          BoundsContext boundsContext = new BoundsContext(ctx.owner, buffer, cache, buffer.labelBrush, buffer.labelCount);

          paintLabels(boundsContext);
          buffer.assign(boundsContext.state);
          cache.assign(boundsContext.styleCache);
          // The painter is created on every call and disposed here, after the labels are done.
          cache.textPainter.dispose();
        }
      }
      // A hit found while testing returns here. Tick marks, the title and sections are then
      // neither painted nor tested.
      if(ctx.owner.hitTesting.mValue && AxisPaint.Underlying.isNotEqual(AxisPaint.Underlying.and(buffer.paintResult,
          AxisPaint.Detected.mUnderlyingValue), new AxisPaint.Underlying(0)).mValue) {
        return buffer.paintResult;
      }

      TickSet tickSet = new TickSet(ctx.handles, buffer);

      paintTickMarks(tickSet);
      buffer.assign(tickSet.state);
      // This axis's own repaint flags are merged into the caller's, never replacing them.
      ctx.repaint = RepaintFlags.Underlying.or(ctx.repaint, repaintFlags);
      if(AxisPaint.Underlying.isNotEqual(AxisPaint.Underlying.and(ctx.paint, AxisPaint.Title.mUnderlyingValue),
          new AxisPaint.Underlying(0)).mValue) {
        HighlightContext highlightContext = new HighlightContext(ctx.owner, bounds, buffer, labelPaint);

        paintTitle(highlightContext);
        buffer.assign(highlightContext.state);
      }
      // Any clip left by earlier steps is cleared before the sections are painted.
      graphics.setClip((com.belnevo.sfxnet.System.Object)null);
      LabelPass labelPass = new LabelPass(ctx.owner, ctx.paint, buffer);

      paintSections(labelPass);
      buffer.assign(labelPass.state);
      return buffer.paintResult;
    }
    return AxisPaint.None.mUnderlyingValue;
  }
}
