package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.DataStream;

/**
 * Pairs a FrameListener, the stream it writes to and a name under one object. No setters exist, so only
 * the constructor or copyFrom changes them.
 */
public final class NamedBinding extends com.belnevo.sfxnet.System.Object {
	
	private com.belnevo.pelvorix.server.internal.FrameListener plugin = null;
	private DataStream loader = null;
	private String m_name = null;

    public NamedBinding(com.belnevo.pelvorix.server.internal.FrameListener plugin, DataStream loader, String name)
    {
        this.plugin = plugin;
        this.loader = loader;
        this.m_name = name;
    }
    
    public com.belnevo.pelvorix.server.internal.FrameListener getPlugin()
    {
        return plugin;
    }
    
    public DataStream getLoader()
    {
        return loader;
    }
    
    /** The names the chart reads the pair by. */
    public com.belnevo.pelvorix.server.internal.FrameListener getFormat()
    {
        return getPlugin();
    }

    public DataStream getStream()
    {
        return getLoader();
    }

    public String getName()
    {
        return m_name;
    }

	/**
	 * References are copied, so plugin and loader are shared with the source rather than
	 * duplicated.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object p1)
	{
		super.copyFrom(((com.belnevo.pelvorix.server.internal.NamedBinding)p1));
		this.plugin = ((com.belnevo.pelvorix.server.internal.NamedBinding)p1).plugin;
		this.loader = ((com.belnevo.pelvorix.server.internal.NamedBinding)p1).loader;
		this.m_name = ((com.belnevo.pelvorix.server.internal.NamedBinding)p1).m_name;
		return this;
	}

    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
    {
        return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
    }

}
