package com.belnevo.server.internal;

public class ActionContext {
}
