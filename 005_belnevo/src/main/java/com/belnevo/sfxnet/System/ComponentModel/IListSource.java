package com.belnevo.sfxnet.System.ComponentModel;

/**
 * An object that is no list itself but gives one to bind to (.NET IListSource), e.g. a chart that
 * offers its binding sources.
 */
public interface IListSource
{
	com.belnevo.sfxnet.System.Object getList();
}
