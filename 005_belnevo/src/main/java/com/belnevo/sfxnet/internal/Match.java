package com.belnevo.sfxnet.internal;

/**
 * One match of a regular expression.
 */
public class Match extends Group
{
}
