/*
 * Hit-test event data that also carries an IHighlightResolver, which receivers set through
 * setResolver. Both constructors pass through to HitTestEventArgs2, so the element index, point
 * and value come from its handling of the element.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Internal.Highlight.IHighlightResolver;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class HighlightEventArgs extends HitTestEventArgs2 
	{
	public HighlightEventArgs( IHitTestElement element )
		{
		super( element );
		}

	/** A version-7 core element (axis, section, grid line) that is no IHitTestElement gives args without an element. */
	public HighlightEventArgs( ChartElement3 element ) { this( element instanceof IHitTestElement ? ( IHitTestElement ) element : null ); }

	public IHighlightResolver getResolver()
		{
		return resolver;
		}

	public void setResolver( IHighlightResolver value )
		{
		resolver = value;
		}

	/**
	 * The base class copies its own fields first, then the resolver reference is copied.
	 */
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom( com.belnevo.sfxnet.System.Object _source )
		{
		super._shallowCopyFrom( ( HighlightEventArgs ) _source );
		this.resolver = ( ( HighlightEventArgs ) _source ).resolver;
		return this;
		}

	public static Assembly GetAssembly()
		{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
		}

	private IHighlightResolver resolver = null;
	}
