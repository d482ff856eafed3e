/*
 * Turns objects into JSON text and JSON text back into objects. serialize walks an object with the
 * recursive write, which first asks the registered converters, then unwraps runtime value types
 * and picks a form by type, building everything in one StringBuilder before checking the length
 * limit. deserialize checks the limit, lets the nested Parser build a tree of maps, lists,
 * strings, numbers, booleans and nulls, insists that only whitespace follows, then convert shapes
 * that tree into the requested class, recursing into array elements and public fields. The
 * converter list and maxLength are the state both directions share.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes objects as JSON text for the browser's scripts and reads them back (.NET
 * JavaScriptSerializer): text, numbers and truth values (Java's and the runtime's value types),
 * arrays and lists, dictionaries and maps as objects with their keys, enums as their numbers, and
 * any other object as an object of its public fields. Reading fills a Dictionary, or an object of
 * the given class field by field.
 */
public class ScriptEncoder extends com.belnevo.sfxnet.System.Object
{
	/**
	 * Limit in characters, 2097152 (2 × 1024 × 1024); serialize checks its finished output against
	 * it and deserialize checks its input before parsing.
	 */
	private int maxLength = 2097152;

	/**
	 * Kept in registration order; converterFor returns the first converter that supports an
	 * object, so an earlier one wins when two claim the same class.
	 */
	private final List<ScriptConverter> converters = new ArrayList<ScriptConverter>();

	/** The converters that write the objects of the classes they support (.NET RegisterConverters). */
	public void setConverters(Enumerable value)
	{
		// Each call adds to the list already there rather than replacing it; an item that is not a
		// ScriptConverter makes the cast throw ClassCastException.
		Enumerator e = value.getEnumerator();
		while (e.moveNext().mValue)
			converters.add((ScriptConverter) e.getCurrent());
	}

	private ScriptConverter converterFor(Object obj)
	{
		for (ScriptConverter converter : converters)
			if (converter.supports(obj))
				return converter;
		return null;
	}

	public int getMaxLength()
	{
		return maxLength;
	}

	/** The longest text serialize may give and deserialize may take. */
	public void setMaxLength(int value)
	{
		maxLength = value;
	}

	// writing

	public String serialize(Object obj)
	{
		StringBuilder json = new StringBuilder();
		write(json, obj);
		// The limit is checked only after the whole text is built, so an over-long result costs
		// the full walk before the exception.
		if (json.length() > maxLength)
			throw new InvalidOperationException("The length of the JSON text exceeds the MaxLength value.");
		return json.toString();
	}

	public void serialize(Object obj, ScriptBuilder output)
	{
		// serialize throws before anything is appended, so a length failure leaves output
		// unchanged.
		output.append(serialize(obj));
	}

	private void write(StringBuilder json, Object obj)
	{
		if (obj == null)
		{
			json.append("null");
			return;
		}
		// Converters are tried before any built-in form, so one can take over even strings or
		// lists; the member map it returns is written as an object whose values each go back
		// through write.
		ScriptConverter converter = converterFor(obj);
		if (converter != null)
		{
			writeObject(json, converter.serialize(obj, this));
			return;
		}
		// Unwrapping first lets a runtime Int32 or String take the number or text branch below
		// instead of reaching the public-field branch; an enum is written by ordinal, so the third
		// constant gives 2.
		Object value = unwrap(obj);
		if (value instanceof String || value instanceof Character)
			writeString(json, value.toString());
		else if (value instanceof Boolean || value instanceof Number)
			json.append(value);
		else if (value instanceof Enum)
			json.append(((Enum<?>) value).ordinal());
		else if (value instanceof Dictionary)
			writeDictionary(json, (Dictionary<?, ?>) value);
		else if (value instanceof Map)
			writeObject(json, (Map<?, ?>) value);
		else if (value.getClass().isArray())
		{
			// Array.get boxes primitive elements, so an int array {1, 2} is written as [1,2].
			List<Object> items = new ArrayList<Object>();
			for (int i = 0; i < Array.getLength(value); i++)
				items.add(Array.get(value, i));
			writeArray(json, items);
		}
		else if (value instanceof Iterable)
		{
			List<Object> items = new ArrayList<Object>();
			for (Object item : (Iterable<?>) value)
				items.add(item);
			writeArray(json, items);
		}
		else if (value instanceof Enumerable)
		{
			List<Object> items = new ArrayList<Object>();
			Enumerator e = ((Enumerable) value).getEnumerator();
			while (e.moveNext().mValue)
				items.add(e.getCurrent());
			writeArray(json, items);
		}
		else
		{
			// The LinkedHashMap keeps the order publicFields returns; an IllegalAccessException
			// while reading a field becomes InvalidOperationException.
			Map<String, Object> fields = new LinkedHashMap<String, Object>();
			for (Field field : publicFields(value.getClass()))
			{
				try
				{
					fields.put(field.getName(), field.get(value));
				}
				catch (IllegalAccessException e)
				{
					throw new InvalidOperationException(e.getMessage());
				}
			}
			writeObject(json, fields);
		}
	}

	/** The Java value of a runtime value type (String, Int32, Double, Boolean …): its mValue. */
	private static Object unwrap(Object obj)
	{
		// Only runtime objects with a public mValue of primitive or java.lang.String type are
		// unwrapped; any other object, including a runtime object without such a field, comes back
		// as given.
		if (obj instanceof com.belnevo.sfxnet.System.Object)
		{
			try
			{
				Field field = obj.getClass().getField("mValue");
				if (field.getType().isPrimitive() || field.getType() == String.class)
					return field.get(obj);
			}
			catch (NoSuchFieldException | IllegalAccessException e)
			{
				// not a value type
			}
		}
		return obj;
	}

	private void writeDictionary(StringBuilder json, Dictionary<?, ?> dictionary)
	{
		// Entries are copied in the enumerator's order so writeObject can treat a Dictionary like
		// any Map; each enumerated item must be a KeyValueEntry.
		Map<Object, Object> entries = new LinkedHashMap<Object, Object>();
		Enumerator e = dictionary.getEnumerator();
		while (e.moveNext().mValue)
		{
			KeyValueEntry<?, ?> entry = (KeyValueEntry<?, ?>) e.getCurrent();
			entries.put(entry.getKey(), entry.getValue());
		}
		writeObject(json, entries);
	}

	private void writeObject(StringBuilder json, Map<?, ?> entries)
	{
		json.append('{');
		boolean first = true;
		for (Map.Entry<?, ?> entry : entries.entrySet())
		{
			if (!first)
				json.append(',');
			first = false;
			// Keys are unwrapped and turned into text, so an Int32 key of 5 is written as "5" and
			// a null key as "null".
			writeString(json, String.valueOf(unwrap(entry.getKey())));
			json.append(':');
			write(json, entry.getValue());
		}
		json.append('}');
	}

	private void writeArray(StringBuilder json, List<Object> items)
	{
		json.append('[');
		for (int i = 0; i < items.size(); i++)
		{
			if (i > 0)
				json.append(',');
			write(json, items.get(i));
		}
		json.append(']');
	}

	private static void writeString(StringBuilder json, String text)
	{
		json.append('"');
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch (c)
			{
				case '"': json.append("\\\""); break;
				case '\\': json.append("\\\\"); break;
				case '\n': json.append("\\n"); break;
				case '\r': json.append("\\r"); break;
				case '\t': json.append("\\t"); break;
				case '\b': json.append("\\b"); break;
				case '\f': json.append("\\f"); break;
				default:
					// '<', '>', '&' and '\'' are escaped as .NET does, so the text is safe inside a page.
					if (c < 0x20 || c == '<' || c == '>' || c == '&' || c == '\'')
						json.append(String.format("\\u%04x", (int) c));
					else
						json.append(c);
			}
		}
		json.append('"');
	}

	private static List<Field> publicFields(Class<?> type)
	{
		List<Field> fields = new ArrayList<Field>();
		// getFields includes inherited public fields; static ones are dropped so only per-object
		// state is written.
		for (Field field : type.getFields())
		{
			if (!Modifier.isStatic(field.getModifiers()))
				fields.add(field);
		}
		return fields;
	}

	// reading

	/**
	 * Reads the JSON text into an object of the type: a Dictionary of its members for Dictionary
	 * (or Object), else a new object whose public fields of the members' names are set.
	 */
	/** The forms' names of deserialize and serialize. */
	public Object decode(String input, Class<?> type) { return deserialize(input, type); }
	public String encode(Object obj) { return serialize(obj); }

	public Object deserialize(String input, Class<?> type)
	{
		// Null throws at once; an empty string reaches the parser and fails there at position 0.
		if (input == null)
			throw new ArgumentNullException("input");
		if (input.length() > maxLength)
			throw new ArgumentException("The length of the JSON text exceeds the MaxLength value.");
		Parser parser = new Parser(input);
		Object value = parser.readValue();
		// Only whitespace may follow the first value: for "1 2" the number 1 is read, pos stops at
		// 2, and the check throws.
		parser.skipSpace();
		if (parser.pos != input.length())
			throw new ArgumentException("Invalid JSON primitive at " + parser.pos + ".");
		return convert(value, type);
	}

	private Object convert(Object value, Class<?> type)
	{
		if (value == null)
			return type.isPrimitive() ? convert(0L, type) : null;
		// Object or Dictionary asks for the untyped form, where toRuntime turns nested objects
		// into Dictionary instances and arrays into Object arrays.
		if (type == Object.class || type == Dictionary.class)
			return toRuntime(value);
		if (type == String.class)
			return value.toString();
		if (type == com.belnevo.sfxnet.System.String.class)
			return new com.belnevo.sfxnet.System.String(value.toString());
		if (type == boolean.class || type == Boolean.class)
			return value;
		// The parser gives Integer, Long or Double, so each numeric target uses Number's
		// conversions: 3.7 read as int gives 3, and an enum target takes the constant at that
		// ordinal.
		if (value instanceof Number)
		{
			Number n = (Number) value;
			if (type == int.class || type == Integer.class) return n.intValue();
			if (type == long.class || type == Long.class) return n.longValue();
			if (type == double.class || type == Double.class) return n.doubleValue();
			if (type == float.class || type == Float.class) return n.floatValue();
			if (type == short.class || type == Short.class) return n.shortValue();
			if (type.isEnum()) return type.getEnumConstants()[n.intValue()];
		}
		// A JSON string names an enum constant case-insensitively; a name matching none falls
		// through to the failure at the end.
		if (type.isEnum() && value instanceof String)
		{
			for (Object constant : type.getEnumConstants())
			{
				if (((Enum<?>) constant).name().equalsIgnoreCase((String) value))
					return constant;
			}
		}
		if (type.isArray() && value instanceof List)
		{
			List<?> items = (List<?>) value;
			// Each element is converted to the component type, so [1,2] read as a long array gives
			// two longs.
			Object array = Array.newInstance(type.getComponentType(), items.size());
			for (int i = 0; i < items.size(); i++)
				Array.set(array, i, convert(items.get(i), type.getComponentType()));
			return array;
		}
		if (value instanceof Map)
		{
			try
			{
				// The class needs an accessible no-argument constructor; members without a public
				// field of that name are skipped, and each matched value is converted to the
				// field's type before it is set.
				Object obj = type.getDeclaredConstructor().newInstance();
				for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet())
				{
					Field field;
					try
					{
						field = type.getField((String) entry.getKey());
					}
					catch (NoSuchFieldException e)
					{
						continue;
					}
					field.set(obj, convert(entry.getValue(), field.getType()));
				}
				return obj;
			}
			catch (ReflectiveOperationException e)
			{
				// A missing constructor or an access failure is reported as
				// InvalidOperationException naming the class.
				throw new InvalidOperationException("Cannot create " + type.getName() + ": " + e);
			}
		}
		// Reached when no rule fits, e.g. a JSON string asked for as int.
		throw new InvalidOperationException("Cannot convert " + value + " to " + type.getName() + ".");
	}

	/** Objects become Dictionaries of String keys, arrays Object arrays; the rest stays. */
	@SuppressWarnings("unchecked")
	private Object toRuntime(Object value)
	{
		if (value instanceof Map)
		{
			Dictionary<String, Object> dictionary = new Dictionary<String, Object>();
			// Recursion converts nested members at every depth, in parse order.
			for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet())
				dictionary.addEntry(entry.getKey(), toRuntime(entry.getValue()));
			return dictionary;
		}
		if (value instanceof List)
		{
			List<Object> items = (List<Object>) value;
			Object[] array = new Object[items.size()];
			for (int i = 0; i < array.length; i++)
				array[i] = toRuntime(items.get(i));
			return array;
		}
		return value;
	}

	/** JSON text to maps, lists, strings, numbers (Integer, Long or Double), booleans and null. */
	private static final class Parser
	{
		private final String text;
		/**
		 * Left where parsing stopped, so deserialize can check for trailing text and errors can
		 * report the index.
		 */
		int pos;

		Parser(String text)
		{
			this.text = text;
		}

		void skipSpace()
		{
			while (pos < text.length() && Character.isWhitespace(text.charAt(pos)))
				pos++;
		}

		private ArgumentException error()
		{
			return new ArgumentException("Invalid JSON primitive at " + pos + ".");
		}

		/**
		 * Dispatches on the first non-space character; literals match by prefix only, so "trueX"
		 * reads true and leaves X for deserialize to reject at position 4.
		 */
		Object readValue()
		{
			skipSpace();
			if (pos >= text.length())
				throw error();
			char c = text.charAt(pos);
			if (c == '{')
				return readObject();
			if (c == '[')
				return readArray();
			if (c == '"' || c == '\'')
				return readString();
			if (text.startsWith("true", pos)) { pos += 4; return Boolean.TRUE; }
			if (text.startsWith("false", pos)) { pos += 5; return Boolean.FALSE; }
			if (text.startsWith("null", pos)) { pos += 4; return null; }
			// Anything else is tried as a number, which throws when no number characters are
			// found.
			return readNumber();
		}

		private Map<String, Object> readObject()
		{
			Map<String, Object> members = new LinkedHashMap<String, Object>();
			pos++;
			skipSpace();
			if (pos < text.length() && text.charAt(pos) == '}')
			{
				pos++;
				return members;
			}
			while (true)
			{
				skipSpace();
				// Member names must be quoted with either quote character; a bare name fails here.
				if (pos >= text.length() || (text.charAt(pos) != '"' && text.charAt(pos) != '\''))
					throw error();
				String name = readString();
				skipSpace();
				if (pos >= text.length() || text.charAt(pos) != ':')
					throw error();
				pos++;
				// A repeated name replaces the earlier value but keeps its first position in the
				// LinkedHashMap.
				members.put(name, readValue());
				skipSpace();
				if (pos >= text.length())
					throw error();
				char c = text.charAt(pos++);
				if (c == '}')
					return members;
				if (c != ',')
					throw error();
			}
		}

		private List<Object> readArray()
		{
			List<Object> items = new ArrayList<Object>();
			pos++;
			skipSpace();
			// The empty array is handled before the loop because the loop always reads a value
			// first; a trailing comma, as in [1,], fails when readValue meets the closing bracket.
			if (pos < text.length() && text.charAt(pos) == ']')
			{
				pos++;
				return items;
			}
			while (true)
			{
				items.add(readValue());
				skipSpace();
				if (pos >= text.length())
					throw error();
				char c = text.charAt(pos++);
				if (c == ']')
					return items;
				if (c != ',')
					throw error();
			}
		}

		private String readString()
		{
			// The opening quote, of either kind, is also the only closing quote, so inside a
			// single-quoted string a double quote is plain text.
			char quote = text.charAt(pos++);
			StringBuilder s = new StringBuilder();
			while (pos < text.length())
			{
				char c = text.charAt(pos++);
				if (c == quote)
					return s.toString();
				if (c != '\\')
				{
					s.append(c);
					continue;
				}
				// A backslash as the last character leaves the loop and ends in the
				// unterminated-string error.
				if (pos >= text.length())
					break;
				char e = text.charAt(pos++);
				switch (e)
				{
					case 'n': s.append('\n'); break;
					case 'r': s.append('\r'); break;
					case 't': s.append('\t'); break;
					case 'b': s.append('\b'); break;
					case 'f': s.append('\f'); break;
					case 'u':
						if (pos + 4 > text.length())
							throw error();
						// Exactly four hex digits follow; fewer than four left in the text throws
						// ArgumentException here.
						s.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
						pos += 4;
						break;
					// Any other escaped character stands for itself, which covers an escaped
					// quote, backslash or slash.
					default: s.append(e);
				}
			}
			throw error();
		}

		private Number readNumber()
		{
			int start = pos;
			// Takes a run of sign, digit, dot and exponent characters without checking their
			// arrangement; parsing decides, so "1-2" fails with the position after the run, 3.
			while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0)
				pos++;
			String number = text.substring(start, pos);
			if (number.isEmpty())
				throw error();
			try
			{
				// A dot or exponent gives Double; otherwise a long, narrowed to Integer when it
				// fits: 7 gives Integer, 3000000000 gives Long, and beyond long's range it fails.
				if (number.indexOf('.') >= 0 || number.indexOf('e') >= 0 || number.indexOf('E') >= 0)
					return Double.parseDouble(number);
				long n = Long.parseLong(number);
				return n >= Integer.MIN_VALUE && n <= Integer.MAX_VALUE ? (Number) (int) n : (Number) n;
			}
			catch (NumberFormatException e)
			{
				throw error();
			}
		}
	}
}
