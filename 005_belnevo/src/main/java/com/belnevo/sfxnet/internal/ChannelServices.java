package com.belnevo.sfxnet.internal;

/**
 * The remoting channels registered in this run (.NET ChannelServices). A channel can be
 * registered once.
 */
public final class ChannelServices extends com.belnevo.sfxnet.System.Object
{
    private static final java.util.List<IChannel> channels = new java.util.ArrayList<IChannel>();

    private ChannelServices()
    {
    }

    public static synchronized void registerChannel(IChannel channel, boolean ensureSecurity)
    {
        if (channels.contains(channel))
            throw new RemotingException("The channel has already been registered.");
        channels.add(channel);
    }
}
