package com.belnevo.pelvorix.server.internal;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.UInt16;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.sfxnet.internal.ChartBounds;
import com.belnevo.sfxnet.internal.ElementCollection;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.FlashBase;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.Point2;
import com.belnevo.sfxnet.internal.Point2D;
import com.belnevo.sfxnet.internal.Rotation;
import com.belnevo.sfxnet.internal.TextBlock;

/**
 * Writes chart frames as Flash records. nextObjectId is one counter shared by fonts, display
 * objects and object streams, so these ids never collide with each other.
 */
public final class FlashFrameRenderer extends FlashBase implements LayoutSource, GraphicsContext, FrameListener {
    private int m_flags;
    private int version = 0;
    private Point2 origin = new Point2();
    private long pendingMark = 0;
    private Font font = null;
    private int defaultSpacing = 0;
    /**
     * bandWidth and bandHeight track the current pen position. A move-to sets them and every edge
     * adds its deltas.
     */
    private int bandWidth = 0;
    private int bandHeight = 0;
    private BitWriter brushBuffer = null;
    private int nextObjectId = 0;
    private BitWriter contentStream = null;
    private BitWriter fillBuffer = null;
    private BitWriter lineWriter = null;
    private BitWriter markerBuffer = null;
    private Hashtable fontIds = null;
    private Frame activeFrame = null;
    private ArrayList deferredRefs = null;

    private void writeNamedString(BitWriter writer, int flags, String name, String value, String pushName) {
        requireVersion(5);
        writeGetMember(writer, name);
        writePushValue(writer, false, com.belnevo.sfxnet.System.String.box(value));
        // Flag bit 1 makes pushName a variable lookup; otherwise it is pushed as a literal string.
        if ((flags & 1) != 0) {
            writeGetVariable(writer, pushName);
        } else {
            writePushValue(writer, false, com.belnevo.sfxnet.System.String.box(pushName));
        }
        writer.writeByte((short) 79);
    }

    private void writeObjectArrays(BitWriter writer, com.belnevo.sfxnet.System.Object[] values1,
            com.belnevo.sfxnet.System.Object[] values2) {
        BitWriter scratch;
        boolean stdPass;

        stdPass = false;
        scratch = writer;
        if (stdPass) {
            markerBuffer.rewind();
            scratch = markerBuffer;
            writePushValue(writer, false, null);
        }

        // Values are pushed last to first, so element 0 ends nearest the top. values2 is pushed
        // after values1 and so sits above it. A null array is skipped.
        if (values1 != null) {
            for (int i = values1.length - 1; i >= 0; i--) {
                writePushValue(scratch, stdPass, values1[i]);
            }
        }

        if (values2 != null) {
            for (int i = values2.length - 1; i >= 0; i--) {
                writePushValue(scratch, stdPass, values2[i]);
            }
        }

        if (stdPass) {
            writer.writeUInt16(scratch.getLength());
            writer.appendStream(scratch);
        }
    }

    private void writeStringCall(BitWriter writer, String s, com.belnevo.sfxnet.System.Object[] values) {
        requireVersion(5);
        // From the top, the stack holds s, then the argument count, then values[0] onward. With
        // "cfx_st" and {t, 60, 16} it holds "cfx_st", 3, t, 60, 16. values must not be null.
        writeObjectArrays(writer, values, new com.belnevo.sfxnet.System.Object[]{
                com.belnevo.sfxnet.System.String.box(s),
                Int32.box(values.length)
        });
        writer.writeByte((short) 61);
    }

    private void writeNameRef(BitWriter writer, String s) {
        writer.writeByte((short) 139);
        writer.writeString(s, true);
    }

    private void writeIntOperand(BitWriter writer, int i) {
        writer.writeByte((short) 129);
        // The length 2 matches the two bytes of the UInt16 that follows, so widening the operand
        // means changing both.
        writer.writeInt16(2);
        writer.writeUInt16(i);
    }

    private void writeOperator(BitWriter writer, int i, com.belnevo.sfxnet.System.Object[] values) {
        writeObjectArrays(writer, values, null);
        writer.writeByte((short) (i));
    }

    private void writeReturn(BitWriter writer) {
        writer.writeByte((short) 23);
    }

    private BitWriter createStream(String s, com.belnevo.sfxnet.System.Object[] values) {
        BitWriter writer;

        requireVersion(5);
        // The new stream shares brushBuffer's encoder, so its strings are encoded the same way.
        // writeStreamWithHeader reads back the ActionCall tag, so only streams made here may be
        // passed to it.
        writer = new BitWriter(brushBuffer.getEncoder());
        writer.setTag(new ActionCall(s, values));
        return writer;
    }

    private void writeStreamWithHeader(BitWriter writer, BitWriter stream) {
        requireVersion(5);
        writer.writeByte((short) 155);
        ActionCall actionCall = (ActionCall) stream.getTag();
        // The length adds up the name bytes, plus 3 for its terminator and the 2-byte argument
        // count. Each argument adds its bytes plus a terminator. The body adds its 2-byte length
        // field and the body itself. Name "f", no arguments and a 10-byte body give 1+3+2+10 = 16.
        // getByteCount must count the same bytes writeCString emits.
        long layoutSpecificDescriptorCount = (long) com.belnevo.sfxnet.System.String.getByteCount(actionCall.name) + 3;
        for (String arg : actionCall.argNames) {
            layoutSpecificDescriptorCount = layoutSpecificDescriptorCount + (long) com.belnevo.sfxnet.System.String.getByteCount(arg) + 1;
        }
        layoutSpecificDescriptorCount += stream.getLength();
        layoutSpecificDescriptorCount += 2;
        writer.writeUInt16(layoutSpecificDescriptorCount);
        writer.writeCString(actionCall.name);
        writer.writeUInt16(actionCall.argNames.length);
        for (String arg1 : actionCall.argNames) {
            writer.writeCString(arg1);
        }
        writer.writeUInt16(stream.getLength());
        writer.appendStream(stream);
    }

    private void writeResourceTable() {
        // contentStream starts from empty. A 16-bit id and a flag byte (seven zero bits, then a
        // set bit) head the record.
        contentStream.rewind();
        contentStream.writeInt16(nextObjectId);
        contentStream.writeBits(0L, 7L);
        contentStream.writeBoolean(true);
        lineWriter.rewind();
        Enumerator enumerator = ((ElementCollection) deferredRefs).getEnumerator();
        while (enumerator.moveNext()) {
            // Each queued entry is a boxed UInt16 added by writeObjectHeader.
            int id = UInt16.unbox(enumerator.getCurrent());
            writeSpriteHeader(lineWriter, id);
        }
        lineWriter.writeByte((short) (0));
        // The size counts its own 2 bytes, so an 11-byte block is recorded as 13.
        long actionBlockSize = (long) lineWriter.getLength() + 2;
        contentStream.writeUInt16(actionBlockSize);
        contentStream.appendStream(lineWriter);
    }

    private void writeHeaderEntries() {
        boolean headerWritten = false;
        // A title entry is emitted only when flag bit 256 is set and the frame returns non-null
        // text for slot 0.
        boolean hasTitle = (m_flags & 256) != 0;
        String title = null;
        if (hasTitle) {
            title = activeFrame.getText(0);
            if (title == null) {
                hasTitle = false;
            }
        }
        com.belnevo.sfxnet.System.Object obj = activeFrame.getValue(2);
        TargetInfo ti = obj instanceof TargetInfo ? (TargetInfo) obj : null;
        if (ti != null) {
            String url = ti.getName();
            if (url != null) {
                String target = ti.getTarget();
                if (target == null) {
                    // A null target becomes an empty string, so a target field is still written.
                    target = "";
                }
                // The resource table is written once, before the first entry. A frame with neither
                // a target name nor a title appends nothing.
                if (!headerWritten) {
                    writeResourceTable();
                    headerWritten = true;
                }
                lineWriter.rewind();
                lineWriter.writeInt16(8);
                writeGetUrl(lineWriter, url, target);
                lineWriter.writeByte((short) (0));
                // The size stays 0 when no title entry follows, so the last entry of this method
                // always carries a zero size.
                long totalSize = 0;
                if (hasTitle) {
                    totalSize = (long) lineWriter.getLength() + 2;
                }
                contentStream.writeUInt16(totalSize);
                contentStream.appendStream(lineWriter);
            }
        }

        if (!hasTitle) {
            if (headerWritten) {
                // The closing sequence is: align, a zero 16-bit terminator, record 34 from
                // contentStream, then a style-4 text object. Record 34 must go out first because
                // writeTextObject rewinds contentStream. Style 4 makes writeObjectHeader write the
                // object even while a frame is active.
                contentStream.alignToByte();
                contentStream.writeInt16(0);
                brushBuffer.writeRecordHeader(34, contentStream);
                this.writeTextObject(brushBuffer, null, 0, 0, 4);
            }
            return;
        } else {
            if (!headerWritten) {
                writeResourceTable();
                headerWritten = true;
            }
            lineWriter.rewind();
            lineWriter.writeInt16(2);
            writeStringCall(lineWriter, "cfx_ht", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box("a")});
            lineWriter.writeByte((short) (0));
            contentStream.writeUInt16((long) lineWriter.getLength() + 2);
            contentStream.appendStream(lineWriter);
            lineWriter.rewind();
            lineWriter.writeInt16(1);
            if ((m_flags & 4096) != 0) {
                TextBlock block = measureTextPadded(title, font).getBounds().getSize();
                // Height is the padded measured height plus defaultSpacing. A 60×14 block with
                // spacing 2 passes 60 and 16.
                writeStringCall(lineWriter, "cfx_st", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(title), Int32.box(block.getWidth()), Int32.box(block.getHeight() + defaultSpacing)});
            } else {
                writeStringCall(lineWriter, "cfx_st", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(title)});
            }
            lineWriter.writeByte((short) (0));
            // As the last entry, this one gets a zero size instead of its length.
            contentStream.writeInt16(0);
            contentStream.appendStream(lineWriter);
            if (headerWritten) {
                // This is the same closing sequence as the path without a title.
                contentStream.alignToByte();
                contentStream.writeInt16(0);
                brushBuffer.writeRecordHeader(34, contentStream);
                writeTextObject(brushBuffer, null, 0, 0, 4);
            }
            return;
        }
    }

    // Style-change shape record: a move-to followed by the selected fill and line style indices.
    private void writeRectangle(BitWriter writer, long shapeId, long penStyle, Point2 pos, BrushInfo brush, PenSettings pen) {
        // hasFill is always true, so the move-to fields are always written and reset the tracked
        // pen position.
        boolean hasFill = true;
        boolean hasFumbleFinger;
        boolean hasLeftFinger;
        boolean hasRightFinger = false;
        boolean hasLine = false;
        long colorTableSize;

        hasFumbleFinger = !pen.isUnset();

        // A null or disabled brush still selects style index 1.
        if (brush != null) {
            hasLeftFinger = !brush.isEnabled();
        } else {
            hasLeftFinger = true;
        }

        writer.writeBits(0L, 1L);
        writer.writeBoolean(hasRightFinger);
        writer.writeBoolean(hasFumbleFinger);
        writer.writeBoolean(hasLeftFinger);
        writer.writeBoolean(hasLine);
        writer.writeBoolean(hasFill);
        if (hasFill) {
            // The 5-bit width field allows at most 31 bits per coordinate.
            colorTableSize = BitWriter.bitsNeeded(BitWriter.maxBitCount(pos.getX(), pos.getY()), 1);
            writer.writeBits(colorTableSize, 5L);
            writer.writeBits(pos.getX(), colorTableSize);
            writer.writeBits(pos.getY(), colorTableSize);
            bandWidth = pos.getX();
            bandHeight = pos.getY();
        }
        if (hasLine) {
            // shapeId and penStyle are used as bit widths here. The index written in them is
            // always 1.
            writer.writeBits((long) 1, shapeId);
        }

        if (hasLeftFinger) {
            writer.writeBits((long) 1, shapeId);
        }

        if (hasFumbleFinger) {
            writer.writeBits((long) 1, penStyle);
        }
    }

    private void writeLineStep(BitWriter writer, long attrIndex, boolean horizontal, int delta) {
        // Two set bits start a straight edge. The width is stored minus 2 in 4 bits, so it must
        // lie between 2 and 17; a width of 7 is stored as 5.
        writer.writeBits((long) (1), 1L);
        writer.writeBits((long) (1), 1L);
        writer.writeBits(attrIndex - 2, 4L);
        writer.writeBoolean(false);
        // When the flag is true the delta is added to the y position, otherwise to x.
        writer.writeBoolean(horizontal);
        writer.writeBits((long) delta, attrIndex);
        if (horizontal) {
            bandHeight += delta;
        } else {
            bandWidth += delta;
        }
    }

    private void writeMoveTo(BitWriter writer, Point2 pos) {
        writer.writeBits((long) (0), 1L);
        writer.writeBoolean(false);
        writer.writeBoolean(false);
        writer.writeBoolean(false);
        writer.writeBoolean(false);
        writer.writeBoolean(true);
        long width = BitWriter.bitsNeeded(BitWriter.maxBitCount(pos.getX(), pos.getY()), 1);
        writer.writeBits(width, 5L);
        writer.writeBits((long) pos.getX(), width);
        writer.writeBits((long) pos.getY(), width);
        bandWidth = pos.getX();
        bandHeight = pos.getY();
    }

    private void writeLine(BitWriter writer, Point2 from, Point2 to) {
        int stepX;
        long colorIndex;

        colorIndex = 0;
        stepX = 0;
        int deltaY = to.getY() - from.getY();
        int deltaX = to.getX() - from.getX();
        // A zero-length line writes nothing. Axis-aligned lines take the one-delta form; all
        // others take the two-delta form.
        if (deltaX == 0) {
            if (deltaY != 0) {
                colorIndex = BitWriter.bitsNeeded(MathUtil.abs(deltaY), 1);
                writeLineStep(writer, colorIndex, true, deltaY);
            }
            return;
        }
        if (deltaY == 0) {
            stepX = to.getX() - from.getX();
            colorIndex = BitWriter.bitsNeeded(MathUtil.abs(stepX), 1);
            writeLineStep(writer, colorIndex, false, stepX);
            return;
        }
        writeLineTo(writer, deltaX, deltaY);
    }

    private void writeLineTo(BitWriter writer, int deltaX, int deltaY) {
        // One width must fit both deltas, so it is sized by the larger magnitude.
        long layerCount = BitWriter.bitsNeeded(MathUtil.max(MathUtil.abs(deltaX),
                MathUtil.abs(deltaY)), 1);
        writer.writeBits((long) (1), 1L);
        writer.writeBits((long) (1), 1L);
        writer.writeBits(layerCount - 2, 4L);
        writer.writeBoolean(true);
        writer.writeBits((long) deltaX, layerCount);
        writer.writeBits((long) deltaY, layerCount);
        bandWidth += deltaX;
        bandHeight += deltaY;
    }

    private void writeBezierStep(BitWriter writer, int cx1, int cy1, int cx2, int cy2) {

        // An all-zero curve emits nothing and leaves the pen unchanged.
        if (cx1 != 0 || cy1 != 0 || cx2 != 0 || cy2 != 0) {
            long width;
            writer.writeBits((long) (1), 1L);
            writer.writeBits((long) (0), 1L);
            width = BitWriter.bitsNeeded(BitWriter.maxBitCount4(cx1, cy1, cx2, cy2), 1);
            writer.writeBits(width - 2, 4L);
            writer.writeBits((long) cx1, width);
            writer.writeBits((long) cy1, width);
            writer.writeBits((long) cx2, width);
            writer.writeBits((long) cy2, width);
            // The pen moves by the control delta plus the anchor delta, so (3, 4, 5, -2) moves it
            // by (8, 2).
            bandWidth += cx1 + cx2;
            bandHeight += cy1 + cy2;
        }
    }

    private float distance(Point2D p1, Point2D p2) {
        float x1;
        float y1;
        float x2;
        float y2;

        x1 = p1.getX();
        y1 = p1.getY();
        x2 = p2.getX();
        y2 = p2.getY();
        return (float) (MathUtil.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2)));
    }

    private void computeLineCoefficients(CurveSegment curve) {
        // This is slope-intercept form, y = angle·x + endWeight, so the endpoints' x must differ.
        // From (0,1) to (2,5), angle is 2 and endWeight is 1.
        curve.angle = (curve.endPoint.getY() - curve.startPoint.getY()) / (curve.endPoint.getX() - curve.startPoint.getX());
        curve.endWeight = curve.startPoint.getY() - curve.startPoint.getX() * curve.angle;
    }

    private Point2D intersectCurveLines(QuadPoints points) {
        float x;
        CurveSegment curve1;
        CurveSegment curve2;

        float angle1 = 0;
        float endWeight1 = 0;
        float angle2 = 0;
        float endWeight2 = 0;

        // This intersects the line through topLeft and topRight with the line through bottomLeft
        // and bottomRight. A vertical line supplies x and the other line supplies y. Parallel or
        // doubly vertical lines give closed false and EMPTY. For example, y=2x+1 and y=-x+7 meet
        // at (2,5).
        if (points.topLeft.getX() != points.topRight.getX() && points.bottomLeft.getX() != points.bottomRight.getX()) {
            curve1 = new CurveSegment(points.topLeft, points.topRight, angle1, endWeight1);
            computeLineCoefficients(curve1);
            angle1 = curve1.angle;
            endWeight1 = curve1.endWeight;
            curve2 = new CurveSegment(points.bottomLeft, points.bottomRight, angle2, endWeight2);
            computeLineCoefficients(curve2);
            angle2 = curve2.angle;
            endWeight2 = curve2.endWeight;
            if (angle1 == angle2) {
                points.closed = false;
                return Point2D.EMPTY;
            }
            x = (endWeight2 - endWeight1) / (angle1 - angle2);
        } else if (points.bottomLeft.getX() != points.bottomRight.getX()) {
            curve1 = new CurveSegment(points.bottomLeft, points.bottomRight, angle1, endWeight1);
            computeLineCoefficients(curve1);
            angle1 = curve1.angle;
            endWeight1 = curve1.endWeight;
            x = points.topLeft.getX();
        } else {
            if (points.topLeft.getX() == points.topRight.getX()) {
                points.closed = false;
                return Point2D.EMPTY;
            }
            curve1 = new CurveSegment(points.topLeft, points.topRight, angle1, endWeight1);
            computeLineCoefficients(curve1);
            angle1 = curve1.angle;
            endWeight1 = curve1.endWeight;
            x = points.bottomLeft.getX();
        }
        float y = angle1 * x + endWeight1;
        points.closed = true;
        return new Point2D(x, y);
    }

    private Point2D weightedPoint(float tl, Point2D a, float tr, Point2D b, float bl, Point2D c, float br, Point2D d, float divisor) {
        float x;
        float y;

        // The weights must sum to divisor for the result to be an average.
        x = (tl * a.getX() + tr * b.getX() + bl * c.getX() + br * d.getX()) / divisor;
        y = (tl * a.getY() + tr * b.getY() + bl * c.getY() + br * d.getY()) / divisor;
        return new Point2D(x, y);
    }

    private Point2D[] splitBezier(Point2D a, Point2D b, Point2D c, Point2D d) {
        Point2D[] results;
        float divisor1 = 2;
        float divisor2 = 4;
        float divisor3 = 8;
        results = Point2D.createArray(5);
        // This is midpoint subdivision at t = 0.5. results[2] is the point on the curve,
        // results[0] and [1] are the left half's controls, and results[3] and [4] are the right
        // half's.
        results[0].set(weightedPoint(1, a.copy(), 1, b.copy(), 0, c.copy(), 0, d.copy(), divisor1));
        results[1].set(weightedPoint(1, a.copy(), 2, b.copy(), 1, c.copy(), 0, d.copy(), divisor2));
        results[2].set(weightedPoint(1, a.copy(), 3, b.copy(), 3, c.copy(), 1, d.copy(), divisor3));
        results[3].set(weightedPoint(0, a.copy(), 1, b.copy(), 2, c.copy(), 1, d.copy(), divisor2));
        results[4].set(weightedPoint(0, a.copy(), 0, b.copy(), 1, c.copy(), 1, d.copy(), divisor1));
        return results;
    }

    private Point2D bezierPoint(Point2D a, Point2D b, Point2D c, Point2D d) {
        float divisor3 = 8;
        // This is the cubic at t = 0.5: (a + 3b + 3c + d)/8.
        return weightedPoint(1, a.copy(), 3, b.copy(), 3, c.copy(), 1, d.copy(), divisor3);
    }

    private Point2D controlMidpoint(Point2D a, Point2D mid, Point2D b) {
        float divisor2 = 4;
        // This is the quadratic at t = 0.5: (a + 2·mid + b)/4. The fourth point has weight 0.
        return weightedPoint(1, a.copy(), 2, mid.copy(), 1, b.copy(), 0, Point2D.EMPTY.copy(), divisor2);
    }

    // Approximates the cubic curve with quadratic segments, splitting it until one segment fits closely enough.
    private void flattenBezier(BitWriter writer, Point2D c1, Point2D c2, Point2D c3, Point2D c4, int depth) {
        // The quadratic control is where the start tangent c1–c2 meets the end tangent c3–c4. When
        // they do not meet, the chord midpoint is used instead.
        Point2D bezier;
        QuadPoints quadSrc;
        Point2D chord;
        Point2D control;
        float gap;
        Point2D[] halves;

        quadSrc = new QuadPoints(c1, c2, c3, c4, false);
        bezier = intersectCurveLines(quadSrc).copy();
        boolean hasMid = quadSrc.closed;
        bezier = bezier.copy();
        if (!hasMid) {
            bezier.setX((c1.getX() + c4.getX()) / 2);
            bezier.setY((c1.getY() + c4.getY()) / 2);
        }

        int maxDepth = 4;

        if (depth < maxDepth) {

            float tolerance = 1;

            // chord holds the cubic's midpoint and control holds the quadratic's. Both are
            // compared in input units, before toTwips.
            chord = bezierPoint(c1.copy(), c2.copy(), c3.copy(), c4.copy()).copy();
            control = controlMidpoint(c1.copy(), bezier.copy(), c4.copy()).copy();
            gap = distance(chord.copy(), control.copy());
            // A gap of 1 or more splits the curve, and at depth 0 any nonzero gap splits it once.
            // Depth stops at 4, so each curve gives at most 16 segments.
            if (gap >= tolerance || (depth == 0 && gap != 0)) {

                halves = splitBezier(c1.copy(), c2.copy(), c3.copy(), c4.copy());
                flattenBezier(writer, c1.copy(), halves[0].copy(), halves[1].copy(), halves[2].copy(), depth + 1);
                flattenBezier(writer, halves[2].copy(), halves[3].copy(), halves[4].copy(), c4.copy(), depth + 1);
                return;
            }

        }

        // Control and end are written relative to the previous point. The int cast truncates each
        // delta toward zero.
        writeCurveDoubles(writer, toTwips(bezier.getX()) - toTwips(c1.getX()), toTwips(bezier.getY()) - toTwips(c1.getY()), toTwips(c4.getX()) - toTwips(bezier.getX()), toTwips(c4.getY()) - toTwips(bezier.getY()));
    }

    private void writeCurveDoubles(BitWriter writer, double cx1, double cy1, double cx2, double cy2) {
        writeBezierStep(writer, (int) (cx1), (int) (cy1), (int) (cx2), (int) (cy2));
    }

    private void endPath(BitWriter writer) {
        // Six zero bits end the shape records, then the stream is padded to a byte boundary.
        writer.writeBits((long) (0), 6L);
        writer.alignToByte();
    }

    private long registerFont(Font font) {
        long id;

        // The key is the bold and italic markers plus the name, so bold Arial gives "B-Arial" and
        // plain Arial gives "-Arial". Size is not part of the key, so all sizes of one face share
        // an id.
        String fontName = font.getName();
        String fontVariant = com.belnevo.sfxnet.System.String.format(
                CultureInfo.getDefaultCulture(),
                "{0}{1}-{2}",
                new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(font.isBold() ? "B" : ""),
                        com.belnevo.sfxnet.System.String.box(font.isItalic() ? "I" : ""),
                        com.belnevo.sfxnet.System.String.box(fontName)
                });

        com.belnevo.sfxnet.System.Object existing = fontIds.get(com.belnevo.sfxnet.System.String.box(fontVariant));
        if (existing != null) {
            return UInt32.unbox(existing);
        }
        id = nextObjectId++;
        fontIds.put(com.belnevo.sfxnet.System.String.box(fontVariant), UInt32.box(id));
        fillBuffer.rewind();
        fillBuffer.writeUInt16(id);
        fillBuffer.writeBoolean(false);
        // Flag bit 512 selects which of the five flag bits are set.
        if ((m_flags & 512) != 0) {
            fillBuffer.writeBoolean(false);
            fillBuffer.writeBoolean(false);
            fillBuffer.writeBoolean(true);
            fillBuffer.writeBoolean(false);
            fillBuffer.writeBoolean(false);
        } else {
            fillBuffer.writeBoolean(false);
            fillBuffer.writeBoolean(true);
            fillBuffer.writeBoolean(false);
            fillBuffer.writeBoolean(true);
            fillBuffer.writeBoolean(true);
        }
        fillBuffer.writeBoolean(font.isItalic());
        fillBuffer.writeBoolean(font.isBold());
        fillBuffer.writeByte((short) (0));
        fillBuffer.writeByte((short) fillBuffer.getEncodedLength(fontName));
        fillBuffer.writeStringBody(fontName);
        fillBuffer.writeInt16(0);
        fillBuffer.alignToByte();
        brushBuffer.writeRecordHeader(48, fillBuffer);
        return id;
    }

    // Returns false when the object is only queued for the frame's deferred references.
    private boolean writeObjectHeader(DisplayEntry entry) {
        // An index of 0 means unassigned, so the next id is taken and the depth is set one below
        // it. With nextObjectId at 7, the entry gets index 7 and depth 6.
        if (entry.index == 0) {
            entry.index = nextObjectId;
            entry.depth = entry.index - 1;
            nextObjectId++;
        }
        // The header is written at once when no frame is active or when style bit 4 is set.
        // Otherwise only the index is queued in deferredRefs and nothing goes to contentStream.
        if (activeFrame == null || (entry.style & (int) 4) != 0) {
            // Rewinding discards whatever contentStream held, so any record built there must be
            // written out before this call.
            contentStream.rewind();
            boolean hasBounds = (entry.style & 1) != 0;
            boolean name = false;
            boolean color = false;
            // The transform flag is forced on when style bit 2 is clear and origin is non-empty.
            // It stays on if the caller already set it.
            entry.bold = (entry.style & 2) == 0 && !origin.isEmpty() || entry.bold;
            boolean family = false;
            contentStream.writeBits((long) (0), 1L);
            contentStream.writeBoolean(hasBounds);
            contentStream.writeBoolean(entry.name != null);
            contentStream.writeBoolean(name);
            contentStream.writeBoolean(color);
            contentStream.writeBoolean(entry.bold);
            contentStream.writeBoolean(true);
            contentStream.writeBoolean(family);
            // Depth is written before index.
            contentStream.writeInt16(entry.depth);
            contentStream.writeInt16(entry.index);
            return true;
        } else {
            deferredRefs.add(UInt16.box(entry.index));
            return false;
        }
    }

    private void writeObjectBody(BitWriter writer, String name, int index, int depth, int style) {
        int objType;

        boolean hasBounds = (style & 1) != 0;
        // The name must follow any transform already in contentStream and come before the bounds
        // placeholder. This matches the flag order in writeObjectHeader.
        if (name != null) {
            contentStream.writeCString(name);
        }
        if (hasBounds) {
            // pendingMark is the absolute output offset of the 16-bit placeholder written next. It
            // is the writer's current position plus the bytes already in contentStream. The record
            // header size is added afterwards, because the header lands in front of this body.
            pendingMark = writer.getOutput().getCurrentPosition() + contentStream.getLength();
            contentStream.writeInt16(1);
        }
        objType = writer.writeRecordHeader(26, contentStream);
        if (hasBounds) {
            pendingMark += (long) objType;
        }
    }

    private void writeTextObject(BitWriter writer, String name, int index, int depth, int style) {
        DisplayEntry entry = new DisplayEntry((writer), name, index, depth, style, false);

        boolean active = writeObjectHeader(entry);
        boolean moved = (entry.bold);

        if (active) {
            if (moved) {
                // The origin is scaled by 20, so an origin of (3, 5) translates by (60, 100).
                writeTransform(contentStream, false, 1.0, 1.0, origin.getX() * 20, origin.getY() * 20);
            }
            writeObjectBody(writer, name, index, depth, style);
        }
    }

    private void writeImageObject(BitWriter ctxWriter, String name, int index, int depth, int style, Point2D position, Point2D size, Rotation rotation, double pivotX) {
        DisplayEntry entry = new DisplayEntry(ctxWriter, name, index, depth, style, true);
        boolean active = writeObjectHeader(entry);
        boolean moved = (entry.bold);
        if (active) {
            writeRotatedTransform(contentStream, position.copy(), size.copy(), rotation.copy(), pivotX);
            writeObjectBody(ctxWriter, name, index, depth, style);
        }
    }

    private BitWriter createObjectStream(int resourceId) {
        BitWriter writer;
        int index;

        // The id comes from the shared counter and is kept in the tag for writeObjectRef to read
        // back.
        writer = new BitWriter(brushBuffer.getEncoder());
        index = nextObjectId++;
        writer.setTag(UInt16.box(index));
        writer.writeInt16(index);
        writer.writeUInt16(resourceId);
        return writer;
    }

    private int writeObjectRef(BitWriter writer, BitWriter child) {
        // child's tag must be a boxed UInt16, as set by createObjectStream.
        writer.writeRecordHeader(39, child);
        return UInt16.unbox(child.getTag());
    }

    private long encodeBounds(ChartBounds bounds) {
        long bits;

        bits = BitWriter.bitsNeeded(BitWriter.maxBitCount4(bounds.getLeft(), bounds.getRight(), bounds.getTop(), bounds.getBottom()), 1);
        return bits;
    }

    public static final class ActionCall extends com.belnevo.sfxnet.System.Object {
        public String name = null;
        public String[] argNames = null;

        /**
         * Each value's asString becomes an argument name. values and its elements must not be
         * null.
         */
        public ActionCall(String name, com.belnevo.sfxnet.System.Object[] values) {
            this.name = name;
            int count = values.length;
            this.argNames = new String[count];
            for (int i = 0; i < count; i++) {
                argNames[i] = values[i].asString();
            }
        }

        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj) {
            super.copyFrom((ActionCall) obj);
            name = ((ActionCall) obj).name;
            // The argNames array is shared with the source, not duplicated.
            argNames = ((ActionCall) obj).argNames;
            return this;
        }
    }

    /**
     * The four points are copied in. closed is an output that intersectCurveLines sets.
     */
    private static class QuadPoints {
        public Point2D topLeft = new Point2D();
        public Point2D topRight = new Point2D();
        public Point2D bottomLeft = new Point2D();
        public Point2D bottomRight = new Point2D();
        public boolean closed = false;

        private QuadPoints(Point2D topLeft, Point2D topRight, Point2D bottomLeft, Point2D bottomRight, boolean closed) {
            this.topLeft.set(topLeft);
            this.topRight.set(topRight);
            this.bottomLeft.set(bottomLeft);
            this.bottomRight.set(bottomRight);
            this.closed = closed;
        }

    }

    private static class CurveSegment {
        public Point2D startPoint = new Point2D();
        public Point2D endPoint = new Point2D();
        public float angle = 0;
        public float endWeight = 0;

        private CurveSegment(Point2D startPoint, Point2D endPoint, float angle, float endWeight) {
            this.startPoint.set(startPoint);
            this.endPoint.set(endPoint);
            this.angle = angle;
            this.endWeight = endWeight;
        }
    }

    /**
     * bold records whether a transform follows the object header; it is not a font style.
     */
    private static class DisplayEntry {
        public BitWriter element = null;
        public String name = null;
        public int index = 0;
        public int depth = 0;
        public int style = 0;
        public boolean bold = false;

        private DisplayEntry(BitWriter element, String name, int index, int depth, int style, boolean bold) {
            this.element = element;
            this.name = name;
            this.index = index;
            this.depth = depth;
            this.style = style;
            this.bold = bold;
        }
    }
}
