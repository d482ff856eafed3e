/*
 * Draws the cap of a radial scale from a CapStyle and a positive size ratio (default 0.1), both
 * taken from class-wide defaults. Each update clears the root node's children and, if the cap is
 * visible, rebuilds them as one LineFill from the style's renderer, with the cap's size ratio and
 * the gauge's renderer applied. When the style follows a needle, findNeedle picks the scale's
 * first Needle and the fill is limited to the range from 0 to that needle's angle. Any light
 * effect then moves to a second, full-range fill. Setters copy values in and invalidate the gauge.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.ResourceLibrary;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseElement;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.MaskTypes;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Type;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

final public class RadialCap extends BaseElement implements GaugeElement, CharacterRenderable, TextItem, Serializable {

	final private static CapStyle defaultStyle = new CapStyle();

	static {
		defaultStyle.assign(CapStyle.getDefault());
	}

	private static final float DEFAULT_SIZE_RATIO = .1f;

	final private static Single defaultSizeRatio = new Single(DEFAULT_SIZE_RATIO);

	private CapStyle style = new CapStyle();
	private Single sizeRatio = new Single(0.f);

	/**
	 * The owning scale supplies the gauge, the indicators that findNeedle searches and the
	 * value-to-angle mapping.
	 */
	private RadialScale scale = null;

	public RadialCap(RadialScale parent) {
		style.assign(defaultStyle);
		sizeRatio.assign(defaultSizeRatio);
		scale = parent;
	}

	@Override
	public BaseGauge getGauge() {
		return scale.getGauge();
	}

	@Override
	public com.belnevo.sfxnet.System.Boolean getDefaultVisible() {
		// Only the cap of the main scale is visible by default.
		if (scale.isMain().mValue) {
			return new com.belnevo.sfxnet.System.Boolean(true);
		} else {
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
	}

	public CapStyle getStyle() {
		return style;
	}

	public void setStyle(CapStyle value) {
		style.assign(value);

		invalidateGauge();
	}

	public Single getSizeRatio() {
		return sizeRatio;
	}

	public void setSizeRatio(Single value) {
		// Zero and negative values are rejected: 0 or -0.5 throw, while 0.2 is stored.
		if (com.belnevo.sfxnet.System.Single.lessOrEqual(value, new com.belnevo.sfxnet.System.Single(0)).mValue) {
			throw new com.belnevo.sfxnet.internal.ArgumentException(new com.belnevo.sfxnet.System.String("The size ratio should be greater than zero."));
		}

		sizeRatio.assign(value);

		invalidateGauge();
	}

	@Override
	protected void persistProperties(com.belnevo.sfxnet.System.Boolean persist, ObjectSerializer serializer) {
		super.persistProperties(persist.copy(), serializer);

		{
			// Pairs the current ratio with its default under the name "Size" for the serializer.
			ObjectSerializer.PropertyEntry entry = new ObjectSerializer.PropertyEntry(new com.belnevo.sfxnet.System.String("Size"), sizeRatio, defaultSizeRatio);

			serializer.persist(entry).duplicate();

			// Whatever value the serializer leaves in the entry is copied back into sizeRatio.
			sizeRatio.assign(entry.value);

		}

		style.assign((CapStyle) ColorNames.persistStyle(persist.copy(), serializer, style.duplicate(), defaultStyle.duplicate()));
	}

	// Returns the first needle of the scale when the cap style follows a needle
	public Needle findNeedle() {
		Needle result = null;

		// Returns null without scanning when the style's metadata does not follow a needle, and
		// also when no indicator is a Needle.
		if (ResourceLibrary.getInstance().getRadialCap(getStyle().duplicate()).followsNeedle().mValue) {

			com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable) scale.getIndicators()).getEnumerator();

			while (com.belnevo.sfxnet.System.Boolean.equal(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue) {

				Indicator indicator = (Indicator) enumerator.getCurrent();
				// Compares exact types, and the break stops at the first match in indicator order.
				if (Type.equal(indicator.getNetType(), Type.typeOf(Needle.class)).mValue) {
					result = (Needle) indicator;
					break;
				}
			}
		}

		return result;
	}

	@Override
	public void rootNode_Update(com.belnevo.sfxnet.System.Object sender, final RenderContext renderContext) {
		// Clearing first stops repeated updates from piling up old fill nodes, and leaves nothing
		// drawn when the cap is hidden.
		getRootNode().getChildren().Clear();

		if (com.belnevo.sfxnet.System.Boolean.not(isVisible()).mValue) {
			return;
		}

		RadialCapMetaData capRes = ResourceLibrary.getInstance().getRadialCap(getStyle().duplicate());
		CustomizableRenderer customRenderer = renderContext.getImageCache().getRenderer(capRes.getRendererKey());
		// The cap passes itself both as the renderable and as the color source.
		LineFill lineFill = (LineFill) customRenderer.createNode(this, this);

		getRootNode().getChildren().Add(lineFill);

		lineFill.setSizeRatio(sizeRatio);

		lineFill.setRenderer(((Gauge) getGauge()).getRenderer());

		Needle needle = findNeedle();
		if (Needle.notEqual(needle, (Needle) null).mValue) {
			// The range runs from 0 to the angle of the needle's snapped value, so the cap fill
			// tracks the needle.
			lineFill.setRange(new SingleRange(
					new Single(0),
					scale.valueToAngle(needle.getSnappedValue().copy()).copy()
					));

			// Render the light effect as a separate full-range layer on top
			if (Int32.greater(new com.belnevo.sfxnet.System.Int32(lineFill.getMasks().getEntries(MaskTypes.LightEffect.mUnderlyingValue.toKey()).length), new com.belnevo.sfxnet.System.Int32(0)).mValue) {
				// Turning the effect off on the clipped fill stops it from being drawn over the
				// needle's range only.
				lineFill.getMasks().setEnabled(MaskTypes.LightEffect.mUnderlyingValue.toKey(), new com.belnevo.sfxnet.System.Boolean(false));
				LineFill lightEffectFill = (LineFill) customRenderer.createNode(this, this);
				lightEffectFill.setRange(SingleRange.Default);
				// Uses the same ratio as the main fill so that both layers line up.
				lightEffectFill.setSizeRatio(lineFill.getSizeRatio());
				lightEffectFill.getMasks().setEnabled(MaskTypes.LightEffect.mUnderlyingValue.toKey(), new com.belnevo.sfxnet.System.Boolean(true));
				getRootNode().getChildren().Add(lightEffectFill);
			}
		}
	}

	public com.belnevo.sfxnet.System.Boolean ShouldSerializeStyle() {
		// True only when the style differs from the default.
		return CapStyle.notEqual(getStyle().duplicate(), defaultStyle.duplicate());
	}

	public void resetStyle() {
		setStyle(defaultStyle);
	}

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj) {
		super.copyFrom((RadialCap) obj);

		style.assign(((RadialCap) obj).style);
		// The owning scale is not copied, so each cap keeps the scale given to its constructor.
		sizeRatio.assign(((RadialCap) obj).sizeRatio);

		return this;
	}

    @Override
    public void reset() {
        super.reset();
        initFields();
    }

    @Override
    public void initFields() {
        style = new CapStyle();
        // Unlike the constructor, this does not restore the 0.1 default ratio.
        sizeRatio = new Single();
    }
	public static Assembly GetAssembly() {
		return new PelvoRix_WinForms_Gauge();
	}

	private static final long serialVersionUID = -255985849;

	private void writeObject(ObjectOutputStream s) throws IOException {
		int mask = 1;

		// A single byte with value 1, which readObject uses to decide whether the scale follows.
		s.write(mask);
		s.writeObject(style);
		s.writeObject(sizeRatio);
		s.writeObject(scale);
	}

	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
		int mask = s.readByte();
		initFields();
		style = (CapStyle)s.readObject();
		sizeRatio = (Single)s.readObject();
		// writeObject always writes 1, so any stream it produced includes the scale.
		if (mask > 0) {
			scale = (RadialScale)s.readObject();
		}
	}
}
