package com.belnevo.sfxnet.internal;

/**
 * The design action a designer host keeps for its chart; its callers hand it on whole and call no member of it.
 */
public class DesignAction extends com.belnevo.sfxnet.System.Object
{
}
