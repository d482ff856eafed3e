package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Provides data for hit events.
 */
public final class HitEventArgs2 extends EventArgs 
{
	/**
	 * Creates a new instance without a sub-index.
	 * @param index - Index of an item associated with the hit event.
	 * @param target - Target of the Hit.
	 */
	public HitEventArgs2(final Int32 index, final HitTarget target) {
		// The sub-index default is the same value getSeriesX and getSeriesY return when no IntPair
		// tag is present.
		this(index, Int32.opUnaryNegation(new Int32(1)), target);
	}
	
	/**
	 * Creates a new instance.
	 * @param index - Index of an item associated with the hit event.
	 * @param subIndex - Sub-index of an item associated with the hit event.
	 * @param target - Target of the Hit; when null the hit type is Background.
	 */
	public HitEventArgs2(final Int32 index, final Int32 subIndex, final HitTarget target) {
		this.index.assign(index);
		this.subIndex.assign(subIndex);
		
		this.target = target;
		// A target whose tag is not an IntPair leaves owner null; a null target gives Background
		// and also no owner.
		if (Object.notEqual(this.target, (HitTarget)null).mValue) {
			this.hitType.a(this.target.getHitType());
			final Object tag = this.target.getHitTag();
			this.owner = (tag instanceof IntPair) ? (IntPair)tag : null;	
		}
		else {
			this.hitType.a(HitType.Background.mUnderlyingValue);
		}
	}

	/**
	 * Gets a value indicating whether this object is marked as selected.
	 */
	public Boolean isSelected() {
		return this.selected;
	}
	public void setSelected(final Boolean value) {
		this.selected.setBool(value);
	}

	/**
	 * Gets the index associated with this action.
	 */
	public Int32 getIndex() {
		return this.index;
	}
	/**
	 * Gets the sub-index associated with this action.
	 */
	public Int32 getSubIndex() {
		return this.subIndex;
	}

	/**
	 * Gets the hit type associated with this action.
	 */
	public HitType.Underlying getHitType() {
		return this.hitType;
	}
	/**
	 * Gets the target associated with this action.
	 */
	public Object getTarget() {
		return (Object)this.target;
	}

	/**
	 * Gets the first value of the target's tag pair, or a default when there is none.
	 */
	public Int32 getSeriesX() {
		return IntPair.notEqual(this.owner,(IntPair)null).mValue ? this.owner.first : Int32.opUnaryNegation(new Int32(1));
	}

	/**
	 * Gets the second value of the target's tag pair, or a default when there is none.
	 */
	public Int32 getSeriesY() {
		return IntPair.notEqual(this.owner,(IntPair)null).mValue ? this.owner.second : Int32.opUnaryNegation(new Int32(1));
	}

	/**
	 * Copies the State of object to this target data. 
	 * @param source The state of this object to be copied.
	 */
	@Override
	public Object a(final Object source) {
		// target and owner are shared with source, not copied.
		super.a((HitEventArgs2)source);
		this.index.assign(((HitEventArgs2)source).index);
		this.subIndex.assign(((HitEventArgs2)source).subIndex);
		this.selected.setBool(((HitEventArgs2)source).selected);
		this.target = ((HitEventArgs2)source).target;
		this.hitType.a(((HitEventArgs2)source).hitType);
		this.owner = ((HitEventArgs2)source).owner;
		return this;
	}
	/**
	 * Runs the base implementation and then clears the fields.
	 */
	@Override
	public void gk() {
		// Base cleanup runs before the fields are reset.
		super.gk();
		this.clearFields();
	}
	/**
	 * Fields are replaced, not changed, so values earlier returned by the getters keep their
	 * contents; target and owner are left as they were.
	 */
	public void clearFields() {
		this.index = new Int32();
		this.subIndex = new Int32();
		this.selected = new Boolean();
		this.hitType = new HitType.Underlying();
	}
	
	/**
	 * These initializers run before any constructor body, so index, subIndex and hitType exist
	 * when the constructor sets them.
	 */
	private Int32 index = new Int32(0);
	private Int32 subIndex = new Int32(0);
	private Boolean selected = new Boolean(false);
	private HitTarget target = null;
	private HitType.Underlying hitType = new HitType.Underlying();
	private IntPair owner = null;
	
	public static Assembly GetAssembly() {
		return new PelvoRix_WinForms();
	}
}
