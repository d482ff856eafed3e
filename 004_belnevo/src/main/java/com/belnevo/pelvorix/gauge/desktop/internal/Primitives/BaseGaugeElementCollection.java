/*
 * Keeps a collection of gauge elements bound to one BaseGauge. Inserting an element binds it to
 * the collection's current gauge, and removing it unbinds it by passing null. setGauge switches to
 * a new gauge: it rebinds every element, registers each one in the new gauge's shapes, then
 * refreshes once. Java serialization writes a version byte and then the gauge, and readObject
 * reads them back in that same order.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.Primitives;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.BaseGauge;
import com.belnevo.pelvorix.gauge.desktop.internal.GaugeElement3;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class BaseGaugeElementCollection extends ElementItemCollection implements Serializable
{
	private BaseGauge gauge = null;

	public BaseGaugeElementCollection(BaseGauge gauge)
	{
		this.gauge = gauge;
	}

	@Override
	public BaseGauge getGauge()
	{
		return this.gauge;
	}

	public void setGauge(BaseGauge value)
	{
		// A null gauge is rejected, and a gauge equal to the current one returns early, so nothing
		// is rebound or refreshed.
		if (BaseGauge.referenceEquals(value, null).mValue)
			throw new ArgumentNullException();

		if (BaseGauge.referenceNotEquals(this.gauge, null).mValue)
		{
			if (this.gauge.equalsGauge(value).mValue)
				return;
		}

		// The field is set before the loop because each iteration binds elements to this.gauge.
		this.gauge = value;
		Enumerator item = this.getEnumerator();
		GaugeElement3 element;
		com.belnevo.sfxnet.System.Object current;
		try
		{
			while (com.belnevo.sfxnet.System.Boolean.valueEquals(item.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
			{
				current = item.getCurrent();
				element = (GaugeElement3) current;
				this.attachToGauge(element, this.gauge);
				// Each element is also added to the new gauge's shape list, using this
				// collection's context.
				this.gauge.getShapes().addItem((com.belnevo.sfxnet.System.Object) element, this.getContext());
			}
		}

		catch (Throwable e)
		{
			throw e;
		}

		// The refresh runs once, after every element has been moved.
		this.refreshGauge();
	}

	@Override
	protected void onInsert(Int32 index, com.belnevo.sfxnet.System.Object value)
	{
		// The element is bound to the gauge before the base insert runs, and an Annotation also
		// gets its border updated at this point.
		this.attachToGauge((GaugeElement3) value, this.gauge);

		if (value instanceof Annotation)
		{
			Annotation annotation = (value instanceof Annotation ? (Annotation) value : (Annotation) null);
			annotation.updateBorder();
		}

		super.onInsert(index.cloneValue(), value);
	}

	@Override
	protected void onRemove(Int32 index, com.belnevo.sfxnet.System.Object value)
	{
		// Passing null as the gauge detaches the element before the base removal runs.
		this.attachToGauge((GaugeElement3) value, (BaseGauge) null);
		super.onRemove(index.cloneValue(), value);
	}

	protected void attachToGauge(GaugeElement3 element, BaseGauge gauge)
	{
		if (BaseGauge.referenceEquals(gauge, null).mValue)
		{
			;
		}

		element.setGauge(gauge);
	}

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
	{
		// Source must be a BaseGaugeElementCollection, and afterwards both collections point at
		// the same gauge instance.
		super.copyFrom((BaseGaugeElementCollection) source);
		this.gauge = ((BaseGaugeElementCollection) source).gauge;

		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms_Gauge();
	}

	private static final long serialVersionUID = -814990396L;

	private void writeObject(ObjectOutputStream serializationStream) throws IOException
	{
		byte version = 1;
		serializationStream.write(version);
		serializationStream.writeObject(this.gauge);
	}

	private void readObject(ObjectInputStream deserializationStream) throws IOException, ClassNotFoundException
	{
		// The reads follow writeObject's order: first the version byte, then the gauge.
		byte version = deserializationStream.readByte();
		this.gauge = (BaseGauge) deserializationStream.readObject();
	}
}
