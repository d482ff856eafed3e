package com.belnevo.pelvorix.server.internal.Maps;
import com.belnevo.pelvorix.server.internal.Annotation.Annotations;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.server.internal.Internal.IPaintX;
import com.belnevo.pelvorix.server.internal.Internal.ScaleFlags;
import com.belnevo.pelvorix.server.internal.MapButton;
import com.belnevo.pelvorix.server.internal.PaintContext;
import com.belnevo.pelvorix.server.internal.IMapHost;
import com.belnevo.pelvorix.server.internal.ChartState;
import com.belnevo.pelvorix.server.internal.IGalleryContext;
import com.belnevo.pelvorix.server.internal.GalleryOptions;
import com.belnevo.pelvorix.server.internal.IGalleryEvents;
import com.belnevo.pelvorix.server.maps.internal.ChartSettingsSnapshot;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.dw;
import com.belnevo.sfxnet.internal.es;
import com.belnevo.sfxnet.internal.is;

public class MapGallery extends Object implements IGalleryTypeEx, IMapHost, IGalleryContext, IGalleryEvents {
    private Annotations annotations = null;
    private es fillSettings = new es();
    private Boolean zoomed = new Boolean(false);
    private dw borderStyle = new dw();
    private Double scaleX = new Double(0d);
    private Double scaleY = new Double(0d);
    private Double offsetX = new Double(0d);
    private Double offsetY = new Double(0d);
    private Double dxSquared = new Double(0d);
    private Double dySquared = new Double(0d);
    private MapButton horizontalBars = null;
    private MapButton rightBuffer = null;
    private Boolean enabledFlag = new Boolean(false);
    private Boolean dirty = new Boolean(false);
    private Int32 dirtyCount = new Int32(0);
    private Int32 columnCount = new Int32(0);
    private Int32 itemCount = new Int32(0);
    private Int32 bottomMargin = new Int32(0);
    private ChartSettingsSnapshot renderer = null;
    private MapElement selectedElement = null;
    private Boolean deferred = new Boolean(false);
    private Boolean adjusted = new Boolean(false);

    private static class DrillDownState {
        public ChartState element;
        public MapButton bounds;
        public dw frame = new dw();
        public Int32 left = new Int32(0);
        public Int32 column = new Int32(0);
        public Double scale = new Double(0d);

        private DrillDownState(ChartState element, MapButton bounds, dw frame, Int32 left, Int32 column, Double scale) {
            super();
            this.element = element;
            this.bounds = bounds;
            this.frame = frame;
            this.left.an(left);
            this.column.an(column);
            this.scale.c(scale);
        }
    }

    private static class CommandArgs {
        public Boolean enabled = new Boolean(false);
        public GalleryOptions context = null;
        public String label = null;
        public String[] labels = null;

        private CommandArgs(Boolean enabled, GalleryOptions context, String label, String[] labels) {
            super();
            this.enabled.i(enabled);
            this.context = context;
            this.label = label;
            this.labels = labels;
        }
    }

    private void paintOverlay(PaintContext gc, dw clip, Int32 tx, Int32 ty) {
        IPaintX pax = (this.annotations instanceof IPaintX) ? (IPaintX) this.annotations : (IPaintX) null;
        // The third argument is true only when the Print bit is set in the context's scale flags.
        pax.PaintAfter(gc.graphics, clip.dF(), ScaleFlags.Underlying.notEquals(ScaleFlags.Underlying.bitwiseAnd(gc.GC.scaleFlags, ScaleFlags.Print.mUnderlyingValue), new ScaleFlags.Underlying(0)).hd(), tx.eI(), ty.eI());
    }

    // Lays the map out again each time a pending element selection has been committed.
    private void arrangeLabels(RenderState state, Single offset) {
        while (true) {
            // Start, end and style are reset on every pass so that values from the pass before the
            // commit do not carry into the next one.
            state.setStartIndex(new Int32(0));
            state.setEndIndex(new Int32(0));
            state.setStyle(this.fillSettings);
            if (this.enabledFlag.mValue) {
                state.setStartIndex(this.getMaxWidth());
            }
            if (this.dirty.mValue) {
                state.setEndIndex(this.getMaxWidth());
            }
            if (this.zoomed.mValue && Boolean.q(this.borderStyle.ah()).mValue) {
                state.setStyle(new es(Int32.s(Double.e(Double.h(this.borderStyle.aG()), this.scaleX).I()), Int32.s(Double.e(Double.h(this.borderStyle.aB()), this.scaleX).I())));
            }
            // When this check holds for both style dimensions, layout stops before any scale is
            // derived, and positionLabels is skipped even when zoomed.
            if (Int32.F(state.getStyle().aG(), new Int32(0)).mValue && Int32.F(state.getStyle().aB(), new Int32(0)).mValue) {
                return;
            }
            if (Double.u(Double.e(Double.h(state.getStyle().aG()), Double.h(state.getStyle().aB())), Double.e(Double.h(state.getLayout().area.aG()), Double.h(state.getLayout().area.aB()))).mValue) {
                state.setScale(Int32.m(Int32.k(Single.n(Single.bW(Int32.k(state.getLayout().area.aG(), state.getStartIndex())), offset)), state.getStyle().aG()));
            } else {
                state.setScale(Int32.m(Int32.k(Single.n(Single.bW(Int32.k(state.getLayout().area.aB(), state.getEndIndex())), offset)), state.getStyle().aB()));
            }
            // A zero scale returns before scaleX, scaleY, the size and the bounds are written, so
            // they keep their earlier values.
            if (Int32.F(state.getScale(), new Int32(0)).mValue) {
                return;
            }
            // In the zoomed case the fit factor goes to scaleX and scaleY is pinned to 1.0.
            // Otherwise only scaleY changes and scaleX keeps its value.
            if (Boolean.q(this.zoomed).mValue) {
                this.scaleX.c(Double.b(Single.l(Single.bW(state.getScale()), offset)));
                this.scaleY = new Double(1.0);
            } else {
                this.scaleY.c(Double.b(Single.l(Single.bW(state.getScale()), offset)));
            }
            state.setWidth(Double.b(Single.n(Single.l(Single.bW(state.getScale()), offset), Single.bW(this.fillSettings.aG()))));
            state.setHeight(Double.b(Single.n(Single.l(Single.bW(state.getScale()), offset), Single.bW(this.fillSettings.aB()))));
            // Bounds are reset here so that an unzoomed layout never keeps bounds centred on an
            // earlier pass. updateBounds replaces them when zoomed.
            state.setBounds(dw.do_);
            if (Boolean.q(this.zoomed).mValue) {
                this.updateBounds(state);
            }
            // Each pass ends here unless a selection is pending. commitElement always clears
            // selectedElement, so the body runs at most twice: once as laid out and once after the
            // commit.
            if (!MapElement.notEquals(this.selectedElement, (MapElement) null).mValue) {
                break;
            }
            // Committing can set borderStyle and turn zoomed on, which changes the style and scale
            // branches above, so the layout is redone rather than patched.
            this.commitElement();
        }
        if (this.zoomed.mValue) {
            this.positionLabels(state, offset.lK());
        }
    }

    private void positionLabels(RenderState state, Single offset) {
        // These two assignments leave dirty and enabledFlag both equal to zoomed, so the order of
        // the lines matters.
        this.dirty.i(this.zoomed);
        this.enabledFlag.i(this.dirty);
        if (Int32.C(this.getIndexOffset(), new Int32(0)).mValue) {
            this.offsetY = Double.c(this.offsetY, Double.h(Int32.k(state.getLayout().area.pm, this.getIndexOffset())));
            // The index offset is folded into offsetY once and then cleared, so a later call does
            // not apply it again.
            this.setIndexOffset(new Int32(0));
        }
        state.setBounds(new dw(state.getLayout().area.pl.eI(), state.getLayout().area.pm.eI(), Int32.s(state.getWidth().I()), Int32.s(state.getHeight().I())));
        if (Double.w(state.getWidth(), Double.h(Int32.k(state.getLayout().area.aG(), this.getMaxWidth()))).mValue) {
            state.setHorizontalOverflow(new Boolean(true));
        }
        if (Double.w(state.getHeight(), Double.h(Int32.k(state.getLayout().area.aB(), this.getMaxWidth()))).mValue) {
            state.setVerticalOverflow(new Boolean(true));
        }
        state.setWidth(Double.c(state.getWidth(), Double.h(Int32.k(state.getLayout().area.aG(), this.getMaxWidth()))));
        state.setHeight(Double.c(state.getHeight(), Double.h(Int32.k(state.getLayout().area.aB(), this.getMaxWidth()))));
        Double left = new Double(0.0);
        Double top = new Double(0.0);
        // Once adjusted is set, the stored itemCount and bottomMargin are reused instead of being
        // derived from borderStyle and the offsets.
        if (this.adjusted.mValue) {
            left.c(Double.h(this.itemCount));
            top.c(Double.h(this.bottomMargin));
        } else {
            if (this.zoomed.mValue) {
                left.c(Double.g(Double.e(Double.c(Double.h(Int32.k(this.borderStyle.au(), state.getLayout().area.pl)), this.offsetX), this.scaleX), Double.b(Single.l(Single.bW(state.getScale()), offset))));
                top.c(Double.g(Double.e(Double.c(Double.h(Int32.k(this.borderStyle.aw(), state.getLayout().area.pm)), this.offsetY), this.scaleX), Double.b(Single.l(Single.bW(state.getScale()), offset))));
            }
            left = Double.a(left, Double.h(this.itemCount));
            top = Double.a(top, Double.h(this.bottomMargin));
        }
        if (Boolean.q(this.adjusted).mValue) {
            if (Double.u(left, new Double(0.0)).mValue) {
                if (Double.w(state.getWidth(), left).mValue) {
                    left.c(state.getWidth());
                } else {
                    Double temp = Double.b(Single.l(Single.bW(Int32.o(state.getStyle().aG(), state.getScale())), offset)).I();
                    if (Double.w(temp, Double.h(Int32.k(state.getLayout().area.aG(), state.getStartIndex()))).mValue) {
                        temp.c(Double.e(Double.c(Double.h(Int32.k(state.getLayout().area.aG(), state.getStartIndex())), temp), new Double(2.0)));
                        left = Double.c(left, temp);
                    }
                }
            }
            if (Double.u(top, new Double(0.0)).mValue) {
                if (Double.w(state.getHeight(), top).mValue) {
                    top.c(state.getHeight());
                } else {
                    Double temp = Double.b(Single.l(Single.bW(Int32.o(state.getStyle().aB(), state.getScale())), offset)).I();
                    if (Double.w(temp, Double.h(Int32.k(state.getLayout().area.aB(), state.getEndIndex()))).mValue) {
                        temp.c(Double.e(Double.c(Double.h(Int32.k(state.getLayout().area.aB(), state.getEndIndex())), temp), new Double(2.0)));
                        top = Double.c(top, temp);
                    } else if (Double.t(temp, Double.h(Int32.k(state.getLayout().area.aB(), state.getEndIndex()))).mValue) {
                        top = Double.a(top, Double.h(state.getEndIndex()));
                    }
                }
            }
            // The values are kept as integers in itemCount and bottomMargin. Otherwise they become
            // 0.
            if (Double.u(left, new Double(0.0)).mValue) {
                this.itemCount.an(Int32.s(is.B(left.I())));
            } else {
                this.itemCount = new Int32(0);
            }
            // The stored integers are read back so that the offsets below use exactly what was
            // kept.
            left.c(Double.h(this.itemCount));
            if (Double.u(top, new Double(0.0)).mValue) {
                this.bottomMargin.an(Int32.s(is.B(top.I())));
            } else {
                this.bottomMargin = new Int32(0);
            }
            top.c(Double.h(this.bottomMargin));
            // This marks the stored position as usable by the branch at the top of this method on
            // later calls.
            this.adjusted = new Boolean(true);
        }
        // These counts are taken from the rounded size and passed to configureBar as the extent of
        // each bar.
        this.dirtyCount.an(Int32.s(is.B(state.getWidth().I())));
        this.columnCount.an(Int32.s(is.B(state.getHeight().I())));
        // There are three cases: use the computed position, use 0 when the content overflows, or
        // derive the value from the width.
        if (Double.u(left, new Double(0.0)).mValue) {
            this.dxSquared.c(Double.e(left));
        } else if (Boolean.q(state.isHorizontalOverflow()).mValue) {
            this.dxSquared = new Double(0.0);
        } else {
            this.dxSquared.c(Double.e(Double.e(state.getWidth()), new Double(2.0)));
        }
        if (Double.u(top, new Double(0.0)).mValue) {
            this.dySquared.c(Double.e(top));
        } else if (Boolean.q(state.isVerticalOverflow()).mValue && Double.u(state.getHeight(), new Double(0.0)).mValue) {
            this.dySquared = new Double(0.0);
        } else {
            this.dySquared.c(Double.e(Double.e(state.getHeight()), new Double(2.0)));
        }
        if (this.enabledFlag.mValue) {
            // The other bar's reserved width is subtracted only when that bar is enabled, so the
            // two bars do not overlap.
            Int32 index = Int32.k(state.getLayout().area.aG(), this.dirty.mValue ? this.getMaxWidth() : new Int32(0)).eI();
            if (Boolean.q(state.isHorizontalOverflow()).mValue) {
                Double temp = Double.e(Double.h(state.getLayout().area.aG()), is.B(Double.a(Double.a(state.getWidth(), Double.h(state.getLayout().area.aG())), Double.h(this.getMaxWidth())).I())).I();
                this.configureBar(this.horizontalBars, index.eI(), this.itemCount.eI(), this.dirtyCount.eI(), temp.I());
            } else {
                // Without overflow the bar is still configured, but with fixed values of 1.
                this.configureBar(this.horizontalBars, index.eI(), new Int32(1), new Int32(1), new Double(1.0));
            }
        }
        if (this.dirty.mValue) {
            Int32 index = Int32.k(state.getLayout().area.aB(), this.enabledFlag.mValue ? this.getMaxWidth() : new Int32(0)).eI();
            if (Boolean.q(state.isVerticalOverflow()).mValue) {
                Double temp = Double.e(Double.h(state.getLayout().area.aB()), is.B(Double.a(Double.a(state.getHeight(), Double.h(state.getLayout().area.aB())), Double.h(this.getMaxWidth())).I())).I();
                this.configureBar(this.rightBuffer, index.eI(), this.bottomMargin.eI(), this.columnCount.eI(), temp.I());
            } else {
                this.configureBar(this.rightBuffer, index.eI(), new Int32(1), new Int32(1), new Double(1.0));
            }
        }
    }

    // Centers the scaled map inside the available area.
    private void updateBounds(RenderState state) {
        this.offsetX.c(Double.e(Double.c(Double.c(Double.h(state.getLayout().area.aG()), state.getWidth()), Double.h(state.getStartIndex())), new Double(2.0)));
        this.offsetY.c(Double.e(Double.c(Double.c(Double.h(state.getLayout().area.aB()), state.getHeight()), Double.h(state.getEndIndex())), new Double(2.0)));
        state.setBounds(new dw(Int32.i(state.getLayout().area.pl, Int32.s(this.offsetX)).eI(), Int32.i(state.getLayout().area.pm, Int32.s(this.offsetY)).eI(), Int32.s(state.getWidth().I()), Int32.s(state.getHeight().I())));
    }

    private void commitElement() {
        // A deferred selection only records its adjusted bounds in borderStyle and turns zoom on.
        // A direct one drills down at once.
        if (this.deferred.mValue) {
            if (MapElement.notEquals(this.selectedElement, (MapElement) null).mValue) {
                // Only bounds that pass the ah check are used. Otherwise zoom and borderStyle stay
                // as they were.
                dw bounds = this.getElementBounds(this.selectedElement, new Boolean(true)).dF();
                if (Boolean.q(bounds.ah()).mValue) {
                    bounds.e(new Int32(2), new Int32(2));
                    this.borderStyle.e(bounds);
                    this.zoomed = new Boolean(true);
                }
            }
        } else {
            this.drillDownTo(this.selectedElement);
        }
        // Clearing the selection and the deferred flag on both paths is what ends the relayout
        // loop in arrangeLabels.
        this.selectedElement = (MapElement) null;
        this.deferred = new Boolean(false);
    }
}
