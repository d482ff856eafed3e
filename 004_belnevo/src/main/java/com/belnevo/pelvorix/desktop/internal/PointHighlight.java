/*
 * Marks one chart point, identified by its PointAttributes, as the highlighted element and reports
 * how other items should look. getHighlightState resolves an item to attributes, looking up
 * anchors (type 2) through the chart or taking attributes directly (type 7), then compares them
 * with the stored attributes. Equality and the highlight id are both based on those attributes.
 * Only the attributes are serialized, and the chart reference is not.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightType;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.Highlightable;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.KeyEventArgs;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class PointHighlight extends Object implements HighlightSource, Serializable
{
	private PointAttributes attributes = null;
	private Chart chart = null;

	public PointHighlight(Chart chart, PointAttributes attributes)
	{
		this.chart = chart;
		this.attributes = attributes;
	}

	public Boolean isEqualTo(Object other)
	{
		PointHighlight highlight = other instanceof PointHighlight ? (PointHighlight)other : (PointHighlight)null;
		if(opEquality(highlight, (PointHighlight)null).mValue)
			return new Boolean(false);
		return PointAttributes.opEquality(this.attributes, highlight.attributes);
	}

	public Int32 getHashCode()
	{
		return super.getHashCodeValue();
	}

	public HighlightState.Underlying getHighlightState(HighlightType.Underlying type, Object item)
	{
		PointAttributes pointAttributes = (PointAttributes)null;
		switch(type.mValue)
		{
		// Type 0 items never take part in highlighting.
		case 0:
			return HighlightState.Never.mUnderlyingValue;
		case 2:
			// The item must be an AnchorState for type 2; any other object makes this cast throw.
			AnchorState reference = (AnchorState)item;
			// A negative series or point index does not refer to a single point.
			if(Int32.lessThan(reference.getAnchorX(), new Int32(0)).mValue || Int32.lessThan(reference.getAnchorY(), new Int32(0)).mValue)
				return HighlightState.Normal.mUnderlyingValue;
			pointAttributes = this.chart.getPointAttributesCollection().findAttributes(reference.getAnchorX(), reference.getAnchorY());
			break;
		case 7:
			pointAttributes = (PointAttributes)item;
			break;
		default:
			return HighlightState.Normal.mUnderlyingValue;
		}

		// A match gives Highlighted and any other point gives Dimmed. For example, anchor (1,4) is
		// resolved through findAttributes(1,4) and is Highlighted only if it returns these same
		// attributes.
		return PointAttributes.opEquality(pointAttributes, this.attributes).mValue ? HighlightState.Highlighted.mUnderlyingValue : HighlightState.Dimmed.mUnderlyingValue;
	}

	public Highlightable.Underlying getHighlightable(HighlightType.Underlying type, Object item)
	{
		switch(type.mValue)
		{
		case 7:
			return Highlightable.Yes.mUnderlyingValue;
		case 2:
			// Type 2 reports Yes combined with Unknown, since whether an anchor refers to this
			// point is only settled by the lookup above.
			return Highlightable.Underlying.or(Highlightable.Yes.mUnderlyingValue, Highlightable.Unknown.mUnderlyingValue);
		default:
			return Highlightable.No.mUnderlyingValue;
		}
	}

	public Boolean handleInput(Boolean highlighted, KeyEventArgs context)
	{
		// Key input is never consumed by this source.
		return new Boolean(false);
	}

	public OwnedElement getHighlightId()
	{
		// Wraps the attributes in a new OwnedElement on each call, so the id follows the
		// highlighted point.
		return new OwnedElement(this.attributes);
	}

	@Override
	public Object assignFrom(Object source)
	{
		super.assignFrom((PointHighlight)source);
		this.attributes = ((PointHighlight)source).attributes;
		this.chart = ((PointHighlight)source).chart;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}

	private static final long serialVersionUID = -1609943633L;

	private void writeObject(ObjectOutputStream stream)
			throws IOException {
		// Writes a zero marker byte and then only the attributes. After readObject the chart field
		// is null, so type 2 lookups need a chart set again by assignFrom.
		stream.write(0);
		stream.writeObject(attributes);
	}

	private void readObject(ObjectInputStream ois)
			throws IOException, ClassNotFoundException {
		byte x = 0;
		x = ois.readByte();
		attributes = (PointAttributes) ois.readObject();
	}
}
