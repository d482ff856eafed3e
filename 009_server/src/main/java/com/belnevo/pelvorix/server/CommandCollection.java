/*
 * Presents an internal command collection as a java.util.Collection of Command wrappers, with
 * extra accessors for font, image list and lookup by id. The only state here is nativeCollection:
 * each call converts its arguments with the sfxnet or Resolver helpers, delegates, and wraps the
 * result, so each read hands out new wrapper objects. Iteration runs through IteratorImpl over a
 * native Enumerator, and the bulk Collection methods are built on iterator, add and remove. The
 * static block registers the type pair in TypeRegistry when the class loads.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Font;
import java.awt.Image;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CommandCollection implements Iterable<Command>, Collection<Command> {
	static {
		CommandCollection.Resolver.init();
	}

	/**
	 * Creates a fresh internal collection and wraps it through the wrapping constructor.
	 */
	public CommandCollection() {
		this(new com.belnevo.pelvorix.server.internal.CommandCollection());
	}

	public Font getFont() {
		return com.belnevo.sfxnet.System.Drawing.Font.toJava(nativeCollection.getFont());
	}

	public void setFont(Font value) {
		nativeCollection.setFont(com.belnevo.sfxnet.System.Drawing.Font.fromJava(value));
	}

	public Image getImage() {
		return com.belnevo.sfxnet.System.Drawing.Image.toJava(nativeCollection.getPicture());
	}

	/**
	 * The enum is reduced to its int value, so this is the same lookup as get(int); a null from
	 * the native side comes back as null through Resolver.getAPIObject.
	 */
	public Command get(CommandId value) {
		return (Command) Command.Resolver.getAPIObject(nativeCollection
				.getItemCommand(CommandId.getUnderlyingValue(value)));
	}

	public Command get(int value) {
		return (Command) Command.Resolver.getAPIObject(nativeCollection.getItemCommand(value));
	}

	public void dispose() {
		nativeCollection.dispose();
	}

	public void replaceImage(int index, Image image) {
		nativeCollection.setImageAt(index, com.belnevo.sfxnet.System.Drawing.Image.fromJava(image));
	}

	public int appendImage(Image image) {
		return nativeCollection.appendImage(com.belnevo.sfxnet.System.Drawing.Image.fromJava(image));
	}

	/**
	 * All wrappers are converted first and the native side gets one array, so the whole range is
	 * added in a single addAll call; a null element stays null because getNETObject maps null to
	 * null.
	 */
	public void addRange(Command[] commands) {
		com.belnevo.pelvorix.server.internal.Command[] rCommandsCache = new com.belnevo.pelvorix.server.internal.Command[commands.length];
		// The counter is a mutable Int32: lessThan returns a wrapper whose mValue holds the test
		// result, and increment changes ndx in place.
		for (Int32 ndx = new Int32(0); Int32.lessThan(ndx, new Int32(commands.length)).mValue; Int32
				.increment(ndx)) {
			rCommandsCache[ndx.mValue] = ((com.belnevo.pelvorix.server.internal.Command) Command.Resolver
					.getNETObject(commands[ndx.mValue]));
		}

		nativeCollection.addAll(rCommandsCache);
	}

	/**
	 * Every slot of commands is converted first, the native copyTo fills the converted array from
	 * index, and the loop then wraps size() entries back into commands, so commands needs at least
	 * index + size() elements or an ArrayIndexOutOfBoundsException follows.
	 */
	public void copyTo(Command[] commands, int index) {
		com.belnevo.pelvorix.server.internal.Command[] rCommandsCache = new com.belnevo.pelvorix.server.internal.Command[commands.length];
		for (Int32 ndx = new Int32(0); Int32.lessThan(ndx, new Int32(commands.length)).mValue; Int32
				.increment(ndx)) {
			rCommandsCache[ndx.mValue] = ((com.belnevo.pelvorix.server.internal.Command) Command.Resolver
					.getNETObject(commands[ndx.mValue]));
		}

		nativeCollection.copyTo(rCommandsCache, index);
		for (int i = index; i < index + size(); i++)
			commands[i] = (Command) Command.Resolver.getAPIObject(rCommandsCache[i]);
	}

	/**
	 * The wrapped internal object that every member delegates to; it is null only if a caller
	 * passes null to the wrapping constructor.
	 */
	protected com.belnevo.pelvorix.server.internal.CommandCollection nativeCollection = (com.belnevo.pelvorix.server.internal.CommandCollection) null;

	@Override
	public String toString() {
		return com.belnevo.sfxnet.System.String.toJava(nativeCollection.toNetString());
	}

	@Override
	public boolean equals(Object obj) {
		// Any argument that is not a CommandCollection, null included, is unequal; otherwise
		// netEquals on the two wrapped objects decides, not wrapper identity.
		CommandCollection commandCollectionObj = (obj instanceof CommandCollection) ? (CommandCollection) obj
				: (CommandCollection) null;
		if (commandCollectionObj == null) {
			return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
		}
		return com.belnevo.sfxnet.System.Boolean
		.toJava(nativeCollection.netEquals(commandCollectionObj.nativeCollection));
	}

	public static class Resolver {
		public static void init() {
			TypeRegistry.register(CommandCollection.class, com.belnevo.pelvorix.server.internal.CommandCollection.class);
		}

		/**
		 * Unwraps a wrapper to its internal object: null maps to null, and any other type throws
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(Object value) {
			if (value != null) {
				if ((value instanceof CommandCollection)) {
					return ((CommandCollection) value).nativeCollection;
				}
				throw new IllegalArgumentException();
			}
			return (com.belnevo.pelvorix.server.internal.CommandCollection) null;
		}

		/**
		 * Builds a new wrapper around the internal object on each call, so two calls for the same
		 * object give two distinct wrappers.
		 */
		public static Object getAPIObject(Object value) {
			if (value != null) {
				if ((value instanceof com.belnevo.pelvorix.server.internal.CommandCollection)) {
					return new CommandCollection((com.belnevo.pelvorix.server.internal.CommandCollection) value);
				}
				throw new IllegalArgumentException();
			}
			return (CommandCollection) null;
		}
	}

	/**
	 * Look-ahead iterator: hasMore holds the result of the latest moveNext, so hasNext can be
	 * asked repeatedly without moving the enumerator.
	 */
	private static class IteratorImpl
	implements Iterator<Command> {
		private Enumerator enumerator;
		private boolean hasMore = false;

		IteratorImpl(Enumerator enumerator) {
			this.enumerator = enumerator;
			// The first moveNext happens here, so an empty collection reports hasNext false before
			// any next call.
			advance();
		}

		public boolean hasNext() {
			return hasMore;
		}

		public Command next() {
			if (!hasNext())
				throw new NoSuchElementException();
			// The current item is read before advance moves the enumerator; swapping these two
			// steps would return the following element.
			Command cur = (Command) Command.Resolver
					.getAPIObject((com.belnevo.pelvorix.server.internal.Command) enumerator.getCurrent());
			advance();
			return cur;
		}

		public void remove() {
			throw new UnsupportedOperationException();
		}

		private void advance() {
			hasMore = enumerator.moveNext().mValue;
		}
	}

	/**
	 * Each call takes a fresh native enumerator, so separate iterators do not share a position.
	 */
	public Iterator<Command> iterator() {
		return new IteratorImpl(nativeCollection.getEnumerator());
	}

	public int size() {
		return nativeCollection.getCount();
	}

	public boolean isEmpty() {
		return size() == 0;
	}

	/**
	 * Always reports true, so addAll reports a change for any non-empty input.
	 */
	public boolean add(Command o) {
		nativeCollection.Add((com.belnevo.pelvorix.server.internal.Command) Command.Resolver.getNETObject(o));
		return true;
	}

	public boolean remove(Object o) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Linear scan that wraps each element and compares it with Command.equals; a non-Command
	 * argument, null included, gives false at once.
	 */
	public boolean contains(Object o) {
		if ((o instanceof Command)) {
			Iterator<Command> itCur = iterator();
			while (itCur.hasNext()) {
				if (((Command) itCur.next()).equals(o))
					return true;
			}
		}
		return false;
	}

	public void clear() {
		throw new UnsupportedOperationException();
	}

	public boolean addAll(Collection<? extends Command> c) {
		boolean changed = false;
		Iterator<? extends Command> itCur = c.iterator();
		while (itCur.hasNext()) {
			if (add((Command) itCur.next())) {
				changed = true;
			}
		}
		return changed;
	}

	public boolean containsAll(Collection<?> c) {
		Iterator<?> itCur = c.iterator();
		while (itCur.hasNext()) {
			if (!contains(itCur.next()))
				return false;
		}
		return true;
	}

	/**
	 * An empty argument returns false; the first element of a non-empty one reaches remove, which
	 * throws UnsupportedOperationException.
	 */
	public boolean removeAll(Collection<?> c) {
		boolean changed = false;
		Iterator<?> itCur = c.iterator();
		while (itCur.hasNext()) {
			if (remove(itCur.next()))
				changed = true;
		}
		return changed;
	}

	public boolean retainAll(Collection<?> c) {
		boolean changed = false;
		Iterator<?> itCur = c.iterator();
		while (itCur.hasNext()) {
			Object cur = itCur.next();
			if ((!contains(cur)) && (remove(cur)))
				changed = true;
		}
		return changed;
	}

	public Object[] toArray() {
		// The runtime type is Command[], so callers may cast the result to Command[].
		Object[] theArray = new Command[size()];
		fillArray(theArray);
		return theArray;
	}

	private void fillArray(Object[] theArray) {
		int iCur = 0;
		Iterator<Command> itCur = iterator();
		while (itCur.hasNext()) {
			theArray[(iCur++)] = itCur.next();
		}
	}

	public <T> T[] toArray(T[] theArray) {
		Class compType = theArray.getClass().getComponentType();
		// The array must be able to hold a Command: Object[] and Command[] pass, while String[]
		// throws ArrayStoreException.
		if (!compType.isAssignableFrom(Command.class)) {
			throw new ArrayStoreException();
		}
		// A big-enough array is filled from index 0 and returned itself; a shorter one is replaced
		// by a new array with the same component type and length size().
		if (theArray.length >= size()) {
			fillArray(theArray);
			return theArray;
		}
		// Array classes have no constructors, so the larger array is created via Array.newInstance.
		Object[] rgObjCur = (Object[]) Array.newInstance(compType, size());
		fillArray(rgObjCur);
		theArray = (T[]) rgObjCur;
		return theArray;
	}

	/**
	 * Wraps src directly; Resolver.getAPIObject uses this for each internal object it converts.
	 */
	public CommandCollection(com.belnevo.pelvorix.server.internal.CommandCollection src) {
		nativeCollection = src;
	}
}
