/*
 * Wraps a pointer event together with the chart element under it, if any. The constructor works
 * out the hit point's coordinates and whether the element is a background hit. It then reads the
 * element's hit tag into a data point or a numeric value. Callers read these through getters that
 * return the live holder objects. They mark the result through setHandled. assign and clear let a
 * pooled instance be overwritten or reset for reuse.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class HitTestResult extends com.belnevo.sfxnet.internal.MouseEventArgs {

	/**
	 * Backing flag for isHandled and setHandled, despite its name.
	 */
	private com.belnevo.sfxnet.System.Boolean hovered = new com.belnevo.sfxnet.System.Boolean(false);

	private com.belnevo.sfxnet.internal.PointD hitTarget = new com.belnevo.sfxnet.internal.PointD();

	private HitType.Underlying hitType = new HitType.Underlying();

	private HitTarget element = (HitTarget) null;

	private com.belnevo.sfxnet.System.Object rawValue = (com.belnevo.sfxnet.System.Object) null;

	private com.belnevo.sfxnet.System.Double value = new com.belnevo.sfxnet.System.Double(0.0);

	/**
	 * Set only when the element's hit tag is an IntPair; null means the offsets below report -1.
	 */
	private IntPair dataPoint = (IntPair) null;

	public HitTestResult(HitTarget element) {

		// Builds a blank event (button None, clicks 1, x 0, y 0, delta 0) with no coordinate
		// context. The hit point is then just that event's location.
		this(new com.belnevo.sfxnet.internal.MouseEventArgs(com.belnevo.sfxnet.internal.MouseButtons.None.mUnderlyingValue.copy(), new Int32(1), new Int32(0), new Int32(0), new Int32(0)), (com.belnevo.sfxnet.internal.RuntimeContext) null, element);
	}

	public HitTestResult(com.belnevo.sfxnet.internal.MouseEventArgs pointerEvent, com.belnevo.sfxnet.internal.RuntimeContext commandTarget, HitTarget element) {

		super(pointerEvent.getButton(), pointerEvent.getClicks(), pointerEvent.getX(), pointerEvent.getY(), pointerEvent.getDelta());
		// With a context, the location goes to screen coordinates and back into client coordinates
		// of the context's parent, or of the context itself when it has no parent.
		if (com.belnevo.sfxnet.internal.RuntimeContext.notEqual(commandTarget, (com.belnevo.sfxnet.internal.RuntimeContext) null).mValue) {
			try {
				com.belnevo.sfxnet.internal.PointD topLeft = commandTarget.pointToScreen(pointerEvent.getLocation().copy()).copy();
				this.hitTarget.assign((commandTarget.getParent() != null ? commandTarget.getParent() : commandTarget).pointToClient(topLeft.copy()));
			}
			catch (com.belnevo.sfxnet.internal.TransformException unused) {

			}
		}
		else {
			this.hitTarget.assign(pointerEvent.getLocation());
		}
		this.element = element;
		// A null element means nothing specific was hit, so the type falls back to Background and
		// no hit tag is read.
		if (com.belnevo.sfxnet.System.Object.notEqual(element, (HitTarget) null).mValue) {
			this.hitType.assign(element.getHitType());
			resolveRawValue();
		}
		else {
			this.hitType.assign(HitType.Background.mUnderlyingValue);
		}
	}

	public com.belnevo.sfxnet.System.Boolean isHandled() {
		return this.hovered;
	}

	public void setHandled(com.belnevo.sfxnet.System.Boolean value) {
		this.hovered.set(value);
	}

	public com.belnevo.sfxnet.internal.PointD getHitTarget() {
		return this.hitTarget;
	}

	/**
	 * Returns the data point's first value, or -1 when the hit tag was not an IntPair. A Double
	 * tag, for example, gives -1 here.
	 */
	public Int32 getOffsetX() {

		return IntPair.notEqual(this.dataPoint, (IntPair) null).mValue ? this.dataPoint.first : Int32.negate(new Int32(1));
	}

	public Int32 getOffsetY() {

		return IntPair.notEqual(this.dataPoint, (IntPair) null).mValue ? this.dataPoint.second : Int32.negate(new Int32(1));
	}

	public HitType.Underlying getHitType() {
		return this.hitType;
	}

	public com.belnevo.sfxnet.System.Object getElement() {
		return  (com.belnevo.sfxnet.System.Object) this.element;
	}

	public com.belnevo.sfxnet.System.Double getValue() {
		return this.value;
	}

	/**
	 * Reads the element's hit tag once. An IntPair tag fills dataPoint and a Double tag fills
	 * value. Any other tag leaves value at its current contents, 0.0 for a new object.
	 */
	private void resolveRawValue() {
		this.rawValue = this.element.getHitTag();
		this.dataPoint = (this.rawValue instanceof IntPair) ? (IntPair) this.rawValue : (IntPair) null;

		if (this.rawValue instanceof com.belnevo.sfxnet.System.Double) {
			this.value.set((com.belnevo.sfxnet.System.Double) this.rawValue);
		}
	}

	/**
	 * Copies internal data fields from the specified object to this object.
	 *
	 * @param template the template to use.
	 * @return this object.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object template) {
		// The cast means a template that is not a HitTestResult throws ClassCastException.
		super.assign((com.belnevo.pelvorix.desktop.internal.HitTestResult) template);
		// hovered, hitTarget, hitType and value are written into this object's own holders.
		// element, rawValue and dataPoint are shared by reference with the template.
		this.hovered.set(((HitTestResult) template).hovered);
		this.hitTarget.assign(((HitTestResult) template).hitTarget);
		this.hitType.assign(((HitTestResult) template).hitType);
		this.element = ((HitTestResult) template).element;
		this.rawValue = ((HitTestResult) template).rawValue;
		this.value.set(((HitTestResult) template).value);
		this.dataPoint = ((HitTestResult) template).dataPoint;
		return this;
	}

	/**
	 * Clears data for reuse.
	 */
	@Override
	public void clear() {
		super.clear();
		resetFields();
	}

	/**
	 * Resets the fields.
	 */
	public void resetFields() {
		// Fresh holders replace the old ones, so references handed out earlier by getters stop
		// tracking this object. element, rawValue and dataPoint keep their values.
		this.hovered = new com.belnevo.sfxnet.System.Boolean();
		this.hitTarget = new com.belnevo.sfxnet.internal.PointD();
		this.hitType = new HitType.Underlying();
		this.value = new com.belnevo.sfxnet.System.Double();
	}




	/**
	 * Returns the assembly metadata information.
	 *
	 * @return The assembly metadata.
	 */
	public static Assembly GetAssembly() {
		return new PelvoRix_WinForms();
	}

	


}
