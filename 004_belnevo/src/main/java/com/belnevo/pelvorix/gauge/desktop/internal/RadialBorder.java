/*
 * Represents the border of a radial gauge and holds a BorderStyle that starts as a copy of a
 * class-wide default taken from BorderStyle.getDefault(). Changing the style copies it in, raises
 * the change event and invalidates the gauge. On each update the border sets the inner items
 * node's size ratio to the style's maximum scale radius when visible, or to 1 when hidden.
 * createItem's mask choice decides which bounds the border reports, and Java serialization stores
 * only a version byte and the style.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.ResourceLibrary;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.MaskTypes;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

final public class RadialBorder extends Border implements Serializable {
	/**
	 * Shared by all instances; the constructor, resetStyle and ShouldSerializeStyle all use it as
	 * the reference default.
	 */
	static private BorderStyle defaultStyle = new BorderStyle();
	static {
		defaultStyle.assign(BorderStyle.getDefault());
	}
			
	private BorderStyle style = new BorderStyle();

	public RadialBorder(RadialGauge parent) {
		super(parent);
		style.assign(defaultStyle);
	}

	@Override
	protected com.belnevo.sfxnet.internal.SizeCollection createBorderGeometry() {
		InnerRadialGauge innerGauge = (InnerRadialGauge) getGauge().getInnerBaseGauge();
		// The inner gauge size is converted to device units once and then copied for each of the
		// two returned entries.
		Single gaugeSize = getGauge().getParentGauge().getRenderingContext().scaleToDevice(innerGauge.getSize().copy()).copy();
		
		return new com.belnevo.sfxnet.internal.SizeCollection(gaugeSize.copy(), gaugeSize.copy());
	}

	public BorderStyle getStyle() {
		return style;
	}

	public void setStyle(BorderStyle value) {
		// Copies the value into the existing style object instead of keeping the caller's
		// reference.
		style.assign(value);

		raiseEvent(EventArgs.Empty);
		invalidateGauge();
	}

	@Override
	protected void persistProperties(com.belnevo.sfxnet.System.Boolean persistRuntimeData, ObjectSerializer serializer) {

		super.persistProperties(persistRuntimeData.copy(), serializer);

		// Works on copies of the current and default styles and copies the result back, so the
		// serializer never holds this border's own style object.
		style.assign((BorderStyle) ColorNames.persistStyle(persistRuntimeData.copy(), serializer, style.duplicate(), defaultStyle.duplicate()));
	}

	@Override
	public void rootNode_Update(com.belnevo.sfxnet.System.Object sender, final RenderContext renderContext) {

		super.rootNode_Update(sender, renderContext);

		if (isVisible().mValue) {
			RadialBorderMetaData border = ResourceLibrary.getInstance().getRadialBorder(getStyle().duplicate());
			// The ratio comes from the current style's metadata, so changing the style changes the
			// space left for inner items.
			getInsideItemsNode().setSizeRatio(border.getMaxScaleRadius());
		} else {
			getInsideItemsNode().setSizeRatio(new Single(1.f));
		}
	}

	public com.belnevo.sfxnet.System.Boolean ShouldSerializeStyle() {
		// True only when the style differs from the default, so an unchanged style is left out of
		// serialized output.
		return BorderStyle.notEqual(getStyle().duplicate(), defaultStyle.duplicate());
	}

	public void resetStyle() {
		setStyle(defaultStyle);
	}

	@Override
	public LayerItem getBorderLayerItem() {

		return ResourceLibrary.getInstance().getRadialBorder(getStyle().duplicate());
	}

	@Override
	public MaskedNode createNode(CharacterRenderable RObj, ColorSource renderer) {
		RadialBorderMetaData item = (RadialBorderMetaData) getBorderLayerItem();

		return (MaskedNode) (getGauge().getImageCache().getRenderer(item.getRendererKey()).createNode(RObj, renderer));
	}

	@Override
	public com.belnevo.sfxnet.internal.BoundsAccumulator createItem(MaskedNode node, RenderContext renderContext) {
		// The node must be a LineFill, otherwise the cast throws ClassCastException.
		LineFill lf = (LineFill) node;
		com.belnevo.sfxnet.internal.BoundsAccumulator[] mask = null;

		// Use the inside color mask only when it exists and there is no border clipping mask
		if (Int32.equal(lf.getMasks().getCount(MaskTypes.InsideColor.mUnderlyingValue.toKey()), new Int32(1)).mValue &&
				Int32.equal(lf.getMasks().getCount(MaskTypes.BorderClipping.mUnderlyingValue.toKey()), new Int32(0)).mValue) {
			mask = lf.getMaskBounds(MaskTypes.InsideColor.mUnderlyingValue.toKey());
		} else {
			mask = lf.getMaskBounds(MaskTypes.BorderClipping.mUnderlyingValue.toKey());
		}

		// Only the first bounds of the chosen mask type are returned.
		return mask[0];
	}

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj) {
		// The cast to RadialBorder makes copying from any other type fail with ClassCastException.
		super.copyFrom((RadialBorder) obj);

		style.assign(((RadialBorder) obj).style);

		return this;
	}

    @Override
    public void reset() {
	    super.reset();
        initFields();
    }

    @Override
    public void initFields() {
	    // Unlike the constructor, this installs a fresh BorderStyle without copying defaultStyle
	    // into it.
	    style = new BorderStyle();
    }

	public static Assembly GetAssembly() {
		return new PelvoRix_WinForms_Gauge();
	}

	private static final long serialVersionUID = 2032092913;

	private void writeObject(ObjectOutputStream s) throws IOException {
		int mask = 1;

		// write(int) stores only the low 8 bits, so the stream gets a single byte with value 1
		// before the style.
		s.write(mask);
		s.writeObject(style);
	}

	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
		// Reads have to follow the order of writeObject: the byte first, then the style.
		int mask = s.readByte();
		initFields();
		style = (BorderStyle)s.readObject();
	}

}
