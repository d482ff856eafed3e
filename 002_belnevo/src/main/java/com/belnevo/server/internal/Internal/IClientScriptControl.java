package com.belnevo.server.internal.Internal;

public interface IClientScriptControl {
}
