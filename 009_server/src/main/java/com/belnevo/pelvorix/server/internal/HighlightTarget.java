/*
 * Declares what a chart part must offer to show highlights: asking whether it is highlighted and
 * for its modes, source, state and highlightable value; adding highlights at a point, for a target
 * object or as a visitor item; and removing, updating, clearing, finding and applying them. It
 * also covers attaching and detaching ReflectedMethod3 commands, mapping a position to a highlight
 * index, setting the highlight style and reacting to highlight events. Every member is abstract
 * except the nested assembly lookup.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Internal.Highlight.HighlightEvent;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.HighlightModes;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.HighlightType;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.Highlightable;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.pelvorix.server.internal.Command;

public interface HighlightTarget
{
	/**
	 * Nested holder for the assembly lookup of this interface type; each call returns a new
	 * PelvoRix_WebForms assembly object.
	 */
	class AsObject
	{
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
		}
	}

	public Boolean isHighlighted();

	public HighlightModes.Underlying getHighlightModes();

	public HighlightSource getHighlightTarget();

	public void addHighlight( Int32 x, Int32 y, ChartVisitor visitor );

	public void addHighlightFor( Object target, ChartVisitor visitor );

	public void addHighlightItem( ChartVisitor visitor );

	public void removeHighlight( ChartVisitor visitor );

	public void removeHighlightFor( Object target, HighlightEventArgs highlight );

	public void updateHighlight( ChartVisitor visitor );

	public void clearHighlight( Object source );

	public Int32 getHighlightIndex( Int32 position );

	void setHighlightStyle( DataPointAttributes style );

	ChartElement3 findHighlight( HighlightEventArgs highlight );

	void onHighlightEvent( HighlightEvent.Underlying name, ChartElement3 target );

	HighlightState.Underlying getHighlightState( HighlightType.Underlying position, Object source );

	Highlightable.Underlying getHighlightable( HighlightType.Underlying position, Object source );

	void applyHighlight( HitTestable target, Command command );

	void attachHighlight( ReflectedMethod3 command );

	void detachHighlight( ReflectedMethod3 command );
}
