package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

import java.util.Collections;

/**
 * Stand-in for a WMI (Windows Management Instrumentation) query, which this platform does not
 * have: every search runs and finds no record.
 */
public class WmiSearcher extends com.belnevo.sfxnet.System.Object
{
    private final String scope;
    private final String query;

    public WmiSearcher(String scope, String query)
    {
        this.scope = scope;
        this.query = query;
    }

    /**
     * The records found: always none.
     */
    public WmiObjectCollection getResults()
    {
        return new WmiObjectCollection(Collections.<WmiObject>emptyList());
    }

    public void dispose()
    {
    }
}
