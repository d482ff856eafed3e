/*
 * Chooses one of three stack templates for an element from bits in a metabits mask. The
 * constructor looks up optional first, middle and last templates by key in the default template's
 * resources and fills gaps with fallbacks. Because it dereferences the default template, none of
 * the three is null once construction completes.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.server.internal.Internal.Vector.DataTemplate;
import com.belnevo.server.internal.Internal.Vector.ResourceDictionary;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class StackTemplateSelector extends com.belnevo.sfxnet.System.Object 
	{
	public StackTemplateSelector( DataTemplate defaultTemplate )
		{
		this.defaultTemplate = defaultTemplate;
		ResourceDictionary resources = defaultTemplate.getResources();
		if ( resources != null )
			{
			com.belnevo.sfxnet.System.Object o = resources.get( "cfxFirstStack" );
			// A key that is missing or holds something other than a DataTemplate yields null here,
			// which is replaced below.
			this.firstStackTemplate = ( Object ) o instanceof DataTemplate ? ( DataTemplate ) ( Object ) o : null;
			o = resources.get( "cfxMiddleStack" );
			this.middleStackTemplate = ( Object ) o instanceof DataTemplate ? ( DataTemplate ) ( Object ) o : null;
			o = resources.get( "cfxLastStack" );
			this.lastStackTemplate = ( Object ) o instanceof DataTemplate ? ( DataTemplate ) ( Object ) o : null;
			if ( this.firstStackTemplate == null )
				this.firstStackTemplate = defaultTemplate;
			if ( this.lastStackTemplate == null )
				this.lastStackTemplate = defaultTemplate;
			// A missing middle template falls back to the first-stack template, not to the
			// default.
			if ( this.middleStackTemplate == null )
				this.middleStackTemplate = this.firstStackTemplate;
			}
		else
			{
			// Without resources, all three slots share the default template.
			this.middleStackTemplate = this.lastStackTemplate = this.firstStackTemplate = defaultTemplate;
			}
		}

	/**
	 * Bit 0x200000 wins over 0x100000, so a mask with both selects the first-stack template, and a
	 * mask with neither selects the middle one. The initial default is always overwritten.
	 */
	public DataTemplate selectTemplate( int metabits )
		{
		DataTemplate selected = this.defaultTemplate;
		if ( ( metabits & 0x200000 ) != 0 )
			selected = this.firstStackTemplate;
		else
			if ( ( metabits & 0x100000 ) != 0 )
				selected = this.lastStackTemplate;
			else
				selected = this.middleStackTemplate;
		return selected;
		}

	public com.belnevo.sfxnet.System.Object _shallowCopyFrom( com.belnevo.sfxnet.System.Object _source )
		{
		super._shallowCopyFrom( ( StackTemplateSelector ) _source );
		this.defaultTemplate = ( ( StackTemplateSelector ) _source ).defaultTemplate;
		this.firstStackTemplate = ( ( StackTemplateSelector ) _source ).firstStackTemplate;
		this.lastStackTemplate = ( ( StackTemplateSelector ) _source ).lastStackTemplate;
		this.middleStackTemplate = ( ( StackTemplateSelector ) _source ).middleStackTemplate;
		return this;
		}

	public static Assembly GetAssembly()
		{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
		}

	private DataTemplate defaultTemplate = null;

	private DataTemplate firstStackTemplate = null;

	private DataTemplate lastStackTemplate = null;

	private DataTemplate middleStackTemplate = null;
	}
