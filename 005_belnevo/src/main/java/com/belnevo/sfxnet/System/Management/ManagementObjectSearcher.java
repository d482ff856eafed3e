package com.belnevo.sfxnet.System.Management;

import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.WmiSearcher;
import com.belnevo.sfxnet.internal.je;

/**
 * Stand-in for .NET's ManagementObjectSearcher (a WMI query), which this platform does not have:
 * it is the runtime's WmiSearcher, so Get() runs the query and finds no record.
 */
public class ManagementObjectSearcher extends WmiSearcher implements je
{
    public ManagementObjectSearcher(com.belnevo.sfxnet.System.String scope, com.belnevo.sfxnet.System.String query)
    {
        super(scope, query);
    }

    public Enumerable Get()
    {
        return getResults();
    }

    public void d()
    {
        super.dispose();
    }
}
