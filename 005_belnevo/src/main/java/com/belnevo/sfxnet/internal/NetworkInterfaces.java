package com.belnevo.sfxnet.internal;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * The network adapters of this machine, as the JDK lists them.
 */
public final class NetworkInterfaces
{
    private NetworkInterfaces()
    {
    }

    /**
     * Whether an adapter of this machine has the given hardware address, written as hex digits
     * with or without '-' or ':' between the bytes (case ignored). A machine whose adapters can't
     * be listed has none.
     */
    public static boolean hasAddress(java.lang.String address)
    {
        if (address == null)
        {
            return false;
        }
        java.lang.String wanted = address.replace("-", "").replace(":", "").trim();
        try
        {
            Enumeration<NetworkInterface> list = NetworkInterface.getNetworkInterfaces();
            while (list != null && list.hasMoreElements())
            {
                byte[] mac = list.nextElement().getHardwareAddress();
                if (mac == null || mac.length == 0)
                {
                    continue;
                }
                StringBuilder text = new StringBuilder();
                for (byte b : mac)
                {
                    text.append(java.lang.String.format("%02X", b & 0xFF));
                }
                if (text.toString().equalsIgnoreCase(wanted))
                {
                    return true;
                }
            }
        }
        catch (SocketException e)
        {
            return false;
        }
        return false;
    }
}
