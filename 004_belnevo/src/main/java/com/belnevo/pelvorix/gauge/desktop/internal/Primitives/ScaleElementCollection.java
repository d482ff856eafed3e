/*
 * Keeps a list of scale elements tied to one owning Scale. Inserting an element points it at that
 * scale and removing one sets its scale to null, while setScale re-points every element in the
 * list when the owner changes. getGauge reads the gauge through the scale, so it needs a non-null
 * scale to work.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.Primitives;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.BaseGauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Scale;
import com.belnevo.pelvorix.gauge.desktop.internal.ScaleElement;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

abstract public class ScaleElementCollection extends ElementItemCollection implements  java.io.Serializable
{
	/**
	 * The constructor stores its argument without a null check, unlike setScale.
	 */
	protected Scale scale = null;

	public ScaleElementCollection( Scale scale) {
		super();

		this.scale = scale;
	}

	@Override
	public  BaseGauge getGauge() {
		return scale.getGauge();
	}

	public Scale getScale() {
		return scale;
	}

	public void setScale( Scale scale) {
		if (Scale.equal( scale, null).mValue) {
			throw new  ArgumentNullException();
		}

		// When the current scale is the same as the new one nothing happens; otherwise the field
		// is replaced and each element in the inner list is re-attached to it.
		if (Scale.notEquals( this.scale, null).mValue && this.scale.sameAs( scale).mValue) {
		}
		else {
			this.scale = scale;

			for ( Enumerator enumerator = (( Enumerable)getInnerList()).getEnumerator(); ( com.belnevo.sfxnet.System.Boolean.equal( enumerator.moveNext(),  new  com.belnevo.sfxnet.System.Boolean( true))).mValue; ) {
				ScaleElement element = null;

				element = ( ScaleElement)enumerator.current();

				attachScale( element, this.scale);
			}
		}
	}

	@Override
	protected void onInsert( Int32 index,  com.belnevo.sfxnet.System.Object value) {
		// The element is bound to the scale before the base insert logic runs.
		attachScale(( ScaleElement)value, scale);

		super.onInsert( index.copy(), value);
	}

	@Override
	protected void onRemove( Int32 index,  com.belnevo.sfxnet.System.Object value) {
		attachScale(( ScaleElement)value, null);

		super.onRemove( index.copy(), value);
	}

	protected void attachScale( ScaleElement element, Scale scale) {
		if (Scale.equal( scale, null).mValue) {
		}

		element.setScale( scale);
	}

	@Override
	public  com.belnevo.sfxnet.System.Object copyFrom( com.belnevo.sfxnet.System.Object other) {
		super.copyFrom(( ScaleElementCollection)other);

		// Only the reference is copied, so both collections end up sharing one Scale.
		this.scale = (( ScaleElementCollection)other).scale;

		return this;
	}

	public static Assembly GetAssembly() {
		return  new  PelvoRix_WinForms_Gauge();
	}

	private static final long serialVersionUID = 350718218L;

	private void writeObject( java.io.ObjectOutputStream s)
	throws java.io.IOException {	
		s.write( 1);
		s.writeObject( scale);
	}

	private void readObject( java.io.ObjectInputStream s)
	throws java.io.IOException, ClassNotFoundException {

		// The format byte is read and discarded; only the scale follows it.
		s.readByte();

		scale = ( Scale)s.readObject();
	}
}
