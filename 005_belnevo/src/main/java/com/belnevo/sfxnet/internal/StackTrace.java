package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Int32;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The calling thread's call stack where it is made (.NET StackTrace): frame 0 is the method that
 * made it, higher frames its callers.
 */
public class StackTrace extends com.belnevo.sfxnet.System.Object
{
	private final List<StackWalker.StackFrame> frames;

	public StackTrace()
	{
		frames = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).walk(s -> s.skip(1).collect(Collectors.toList()));
	}

	public Int32 getFrameCount()
	{
		return new Int32(frames.size());
	}

	public Frame getFrame(Int32 index)
	{
		return new Frame(frames.get(index.mValue));
	}

	/** One frame of the stack (.NET StackFrame). */
	public static class Frame extends com.belnevo.sfxnet.System.Object
	{
		private final StackWalker.StackFrame frame;

		Frame(StackWalker.StackFrame frame)
		{
			this.frame = frame;
		}

		public MethodBase getMethod()
		{
			return new MethodBase(frame.getDeclaringClass(), frame.getMethodName());
		}
	}
}
