/*
 * Holds the drawing settings for a highlight: brush, outline pen, font, color and visibility, tied
 * to the manager given at construction. Callers write the public fields directly. dispose releases
 * the brush and outline when present, and the font only when ownsFont is set.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Internal.Highlight.IHighlightManager;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.Disposable;

public final class HighlightStyle extends com.belnevo.sfxnet.System.Object implements Disposable 
	{
	public HighlightStyle( IHighlightManager manager )
		{
		this.manager = manager;
		this.visible = true;
		}

	/**
	 * A font not marked as owned is left alone, and an owned font must be non-null here.
	 */
	public void dispose()
		{
		if ( this.ownsFont )
			this.font.release();
		if ( this.brush != null )
			this.brush.release();
		if ( this.outline != null )
			this.outline.dispose();
		}

	/**
	 * References are copied, so a copy shares brush, font and outline with its source, and
	 * disposing both would call release on the same objects.
	 */
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom( com.belnevo.sfxnet.System.Object _source )
		{
		super._shallowCopyFrom( ( HighlightStyle ) _source );
		this.ownsFont = ( ( HighlightStyle ) _source ).ownsFont;
		this.brush = ( ( HighlightStyle ) _source ).brush;
		this.color.set( ( ( HighlightStyle ) _source ).color );
		this.visible = ( ( HighlightStyle ) _source ).visible;
		this.font = ( ( HighlightStyle ) _source ).font;
		this.manager = ( ( HighlightStyle ) _source ).manager;
		this.outline = ( ( HighlightStyle ) _source ).outline;
		return this;
		}

	/**
	 * Gives color a fresh Color instance.
	 */
	public void _initializeValueTypeFields()
		{
		super._initializeValueTypeFields();
		this.initColor();
		}

	public void initColor()
		{
		color = new Color();
		}

	public static Assembly GetAssembly()
		{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
		}

	public boolean ownsFont = false;

	public Brush brush = null;

	public Color color = new Color();

	public boolean visible = false;

	public Font font = null;

	public IHighlightManager manager = null;

	public Pen outline = null;
	}
