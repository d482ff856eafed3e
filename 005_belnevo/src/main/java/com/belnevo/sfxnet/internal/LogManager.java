package com.belnevo.sfxnet.internal;

/**
 * Where trace messages of the running application go (.NET HttpContext.Trace): the
 * java.util.logging logger "com.belnevo.sfxnet.trace". The sink is active while that logger
 * takes INFO messages.
 */
public final class LogManager extends com.belnevo.sfxnet.System.Object
{
    private static final LogManager current = new LogManager();

    private final Sink sink = new Sink(java.util.logging.Logger.getLogger("com.belnevo.sfxnet.trace"));

    private LogManager()
    {
    }

    public static LogManager getCurrent()
    {
        return current;
    }

    public Sink getSink()
    {
        return sink;
    }

    public static final class Sink
    {
        private final java.util.logging.Logger logger;

        Sink(java.util.logging.Logger logger)
        {
            this.logger = logger;
        }

        public boolean isActive()
        {
            return logger.isLoggable(java.util.logging.Level.INFO);
        }

        /** A message under its category (.NET TraceContext.Write). */
        public void writeMessage(java.lang.String category, java.lang.String message)
        {
            logger.info(category + ": " + message);
        }

        /** A warning under its category (.NET TraceContext.Warn). */
        public void writeTitled(java.lang.String category, java.lang.String message)
        {
            logger.warning(category + ": " + message);
        }
    }
}
