/*
 * Reads delimited text line by line and serves each line as a row of typed values.
 * getPropertyDescriptors reads the first line, and sometimes the second, to build one TypedColumn
 * per field, each with a name and a type guessed as Double, DateTime or String. isEmpty then moves
 * a read-ahead line into previousLine, getSource splits that line into rowValues, and each
 * column's normalize converts its cell using the provider's culture and date format. All parsing
 * goes through readField, which fills fieldBuffer and fieldValue and returns flags for the field
 * kind and the line end. The reader, the current and previous lines and the row array are shared
 * mutable state, so the calls must follow this order.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.DataProviders.TokenType;
import com.belnevo.pelvorix.desktop.internal.Internal.DataProviderFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.FormatException;
import com.belnevo.sfxnet.internal.TextBuffer;
import com.belnevo.sfxnet.internal.File;
import com.belnevo.sfxnet.internal.TextReader;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * One instance holds one open reader; a copy made through copyFrom shares that reader and its row
 * array rather than getting its own.
 */
public class CsvDataProvider extends Object implements DataProvider, Serializable
{
	//region overrides
	@Override 
	public void addDataChanged(BoundMethod e)
	{
	}
	
	@Override
	public void removeDataChanged(BoundMethod e)
	{
	}
	
	@Override
	public Object getSource()
	{
		// ParseState keeps this position object itself rather than a copy, so readField advances
		// it in place and each column starts just past the previous field's separator.
		Int32 position = new Int32(0);
		Int32 length = previousLine.getLength().copy();
		
		for (Int32 i = new Int32(0); Int32.opLessThan(i, this.columnCount).mValue; Int32.increment(i))
		{
			// Type detection is off here, because the column types are already fixed and only the
			// text is wanted.
			ParseState state = new ParseState(previousLine, length, position, new Boolean(false));
			TokenType.Underlying token = readField(state).copy();
			position.assign(state.position);
			
			TokenType.Underlying tokens = token.copy();
			// fieldValue is the text readField just built; normalize later reads it from rowValues
			// by column index.
			rowValues[i.mValue] = fieldValue;
			
			// Example: with three columns and the line "a,b", the second field ends the line, so
			// column 2 is set to null instead of keeping its value from the previous row.
			if (TokenType.Underlying.opInequality(TokenType.Underlying.opBitwiseAnd(tokens, TokenType.EndOfLine.mUnderlyingValue), new TokenType.Underlying(0)).mValue)
			{
				// the line ended early: the remaining columns get no value
				for (Int32.preIncrement(i); Int32.opLessThan(i, this.columnCount).mValue; Int32.increment(i))
				{
					rowValues[i.mValue] = null;
				}
			}
		}
		return this;
	}

	@Override 
	public Int32 getRowCount()
	{
		// Rows are not counted in advance; isEmpty reads them one at a time.
		return Int32.opUnaryNegation(new Int32(1));
	}
	public void setRowCount(Int32 range)
	{
	}

	@Override
	public Int32 getColumnCount()
	{
		// The real column count is columnCount, which is known only after getPropertyDescriptors
		// has run.
		return Int32.opUnaryNegation(new Int32(1));
	}

	@Override
	public DataProviderFlags.Underlying getFlags()
	{
		DataProviderFlags.Underlying flags = new DataProviderFlags.Underlying(0);
		// hasHeader becomes true only inside getPropertyDescriptors, so the ColumnNames flag is
		// meaningful only after the descriptors are built.
		if (this.hasHeader.mValue)
			flags = DataProviderFlags.Underlying.bitwiseOr(flags, DataProviderFlags.ColumnNames.mUnderlyingValue);
		return flags;
	}

	public String getSeparators()
	{
		return new String(separators, new Int32(0), new Int32(separators.length));
	}
	public void setSeparators(String chars)
	{
		// openText and openSource reset the separators through initDefaults, so this takes effect
		// only when called after opening.
		this.separators = chars.toCharArray();
    }
	
	public String getDateFormat()
	{
		return dateFormat;
	}
	public void setDateFormat(String format)
	{
		dateFormat = format;
	}
	
	//endregion
	
	private static final long serialVersionUID = -838101555;
	
	private void writeObject(ObjectOutputStream s) throws IOException 
	{
		// A version byte of 0 comes first, and readObject reads the fields back in exactly this
		// order, so the two lists must change together.
		s.write(0);
		s.writeObject(textSource);
		s.writeObject(separators);
		s.writeObject(currentLine);
		s.writeObject(previousLine);
		s.writeObject(fieldBuffer);
		s.writeObject(fieldValue);
		s.writeObject(columnCount);
		s.writeObject(hasHeader);
		s.writeObject(decimalSeparator);
		s.writeObject(ownsSource);
		s.writeObject(properties);
		s.writeObject(dateFormat);
		s.writeObject(rowValues);
		s.writeObject(culture);
	}

	private void readObject(ObjectInputStream s)
      throws IOException, ClassNotFoundException 
    {
		int version = s.readByte();
		resetFields();
		textSource = (TextReader)s.readObject();
		separators = (Char[])s.readObject();
		currentLine = (String)s.readObject();
		previousLine = (String)s.readObject();
		fieldBuffer = (TextBuffer)s.readObject();
		fieldValue = (String)s.readObject();
		columnCount = (Int32)s.readObject();
		hasHeader = (Boolean)s.readObject();
		decimalSeparator = (Char)s.readObject();
		ownsSource = (Boolean)s.readObject();
		properties = (PropertyDescriptorCollection)s.readObject();
		dateFormat = (String)s.readObject();
		rowValues = (String[])s.readObject();
		culture = (CultureInfo)s.readObject();
    }
	
	public CsvDataProvider()
	{
	}

	public CsvDataProvider(String fileName)
	{
		// The provider opens the file itself and marks it as owned, so isEmpty closes it once the
		// last line has been served.
		openText(fileName);
	}
	
	public CsvDataProvider(TextReader source)
	{
		// A caller's reader is not owned: isEmpty leaves it open at the end of input, but close
		// still closes it.
		openSource(source);
	}
	
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}

	public void openText(String fileName)
	{
		textSource = File.openText(fileName);
		ownsSource = new Boolean(true);
		initDefaults();	
	}

	public void openSource(TextReader source)
	{
		textSource = source;
		ownsSource = new Boolean(false);
		initDefaults();	
	}

	public void close()
	{
		// The reader is closed whether or not it is owned, and dropping properties means the
		// columns must be built again.
		if (TextReader.opInequality(textSource, (TextReader)null).mValue)
		{
			textSource.close();
			textSource = null;
		}

		properties = null;
	}

	private void initDefaults()
	{
		// Either a comma or a tab splits fields; a separator as the first character of the first
		// line also marks a legend column.
		separators = new Char[] { new Char(','), new Char('\t') };
		fieldBuffer = new TextBuffer();
		hasHeader = new Boolean(false);
		decimalSeparator = new Char('.');
		// The culture and the '.' decimal separator are set directly rather than through
		// setCulture; a later setCulture call replaces both.
		culture = new CultureInfo(new String("en-US"));
		properties = null;
	}
	
	public com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection getPropertyDescriptors()
	{
		// The result is cached. Building it reads the first one or two lines, which is why isEmpty
		// calls this before serving any row.
		if (PropertyDescriptorCollection.opInequality(properties, (PropertyDescriptorCollection)null).mValue)
			return properties;
		
		TokenType.Underlying chunks = new TokenType.Underlying();
		Int32 startPos = new Int32(0);
		Boolean hasHeader = new Boolean(false);
		
		if (String.opEquality(dateFormat, (String)null).mValue)
			dateFormat = culture.getDateTimeFormat().getPattern();
		
		currentLine = textSource.readLine();
		Char firstChar = currentLine.charAt(new Int32(0)).copy();
		
		// A separator as the very first character marks the first line as a header whose first
		// column labels the rows, as in ",Q1,Q2".
		for (final Char separator : separators)
		{
			if (Char.opEquality(firstChar, separator).mValue)
			{
				this.hasHeader = new Boolean(true);
				hasHeader.assign(this.hasHeader);
				break;
			}
		}

		final ArrayList columns = new ArrayList();
		Boolean allStr = new Boolean(true);
		Int32 length = currentLine.getLength().copy();
		Int32 position = new Int32(0);
    	Int32 token = new Int32(0);
    	if (hasHeader.mValue)
    	{
    		// a leading separator leaves the first column for the legend
    		Int32.increment(position);
			// The legend column sits at index 0 and is always text, so the header's own fields get
			// indexes starting at 1.
			columns.add(new TypedColumn(new Int32(0), new String("Legend"), Type.typeOf(String.class)));
			Int32.increment(token);
    	}
    	while (true)
		{
			ParseState state = new ParseState(currentLine, length, position, new Boolean(true));
			TokenType.Underlying currToken = readField(state).copy();
			position.assign(state.position);
			chunks.assign(currToken);
			// Example: "42" and "-1.5" yield Number and so Double, while "x42" yields String. An
			// empty field contains no disqualifying character, so it also comes out as Double.
			Type dataType = inferType(chunks.copy());						

			String name = fieldValue.trim();
			// A blank header cell is named by its index; for ",A,,B" the columns are Legend, A, 2
			// and B.
			if (Int32.opEquality(name.getLength(), new Int32(0)).mValue)
				name = token.format(this.culture);
			
			columns.add(new TypedColumn(token.copy(), name, dataType));
			
			if (Type.opInequality(dataType, Type.typeOf(String.class)).mValue)
				allStr = new Boolean(false);				
			
			if (TokenType.Underlying.opInequality(TokenType.Underlying.opBitwiseAnd(chunks, TokenType.EndOfLine.mUnderlyingValue), new TokenType.Underlying(0)).mValue)
			{
				columnCount.assign(columns.getCount());
				rowValues = new String[columnCount.mValue];
				// The first line is taken as column names when every field is text or a legend
				// column was found. For example, "Name,Age" followed by "Bob,42" gives Name:String
				// and Age:Double from the second line. Otherwise the first line stays in
				// currentLine and becomes the first row.
				if (allStr.mValue || this.hasHeader.mValue)
				{
					// the first line held the column names; the types come from the next line
					currentLine = textSource.readLine();
					// If the file holds only a header, currentLine is null, so the retyping loop
					// is skipped and isEmpty reports no rows.
					length.assign(String.opEquality(currentLine, (String)null).mValue ? new Int32(0) : currentLine.getLength());
					startPos = new Int32(0);
					token = new Int32(0);

					// This uses the local flag, which is true only in the legend case; the data
					// line's legend cell is skipped so its text cannot retype column 0.
					if (hasHeader.mValue)
					{
						ParseState articleState = new ParseState(currentLine, length, startPos, new Boolean(true));
						readField(articleState).copy();
						startPos.assign(articleState.position);
						Int32.increment(token);
					}
					
					// The loop stops at columnCount, so extra fields on the second line are
					// ignored. Columns past the end of a shorter line are read as empty fields and
					// therefore become Double.
					while (!String.opEquality(currentLine, (String)null).mValue && Int32.opLessThan(token, columnCount).mValue)
					{
						ParseState state1 = new ParseState(currentLine, length, startPos, new Boolean(true));
						TokenType.Underlying resultToken = readField(state1).copy();
						startPos.assign(state1.position);
						chunks.assign(resultToken);
						dataType = inferType(chunks.copy());						

						// The name from the first line is kept and only the type is replaced, at
						// the same list index.
						TypedColumn oldColumn = (TypedColumn)columns.getItemObject(token.copy());
						TypedColumn typedCol = new TypedColumn(token.copy(), oldColumn.getName(), dataType);
						columns.setItemObject(token.copy(), typedCol);

						Int32.increment(token);
					}
					
					// This marks the first line as names so that getFlags reports ColumnNames; the
					// second line is still in currentLine and becomes the first row.
					this.hasHeader = new Boolean(true);
				}

				// The column set is fixed when the first line's end is reached; every later row is
				// split into this many cells.
				PropertyDescriptor[] descs = (PropertyDescriptor[])Array.toNative(columns.toArray(Type.typeOf(PropertyDescriptor.class)));
				properties = new PropertyDescriptorCollection(descs);
				break;
			}

			Int32.increment(token);
		}
	
		return properties;
	}

	public Boolean isEmpty()
	{
		// The first call builds the columns, which also leaves the first data line read ahead in
		// currentLine.
		if (PropertyDescriptorCollection.opEquality(properties, (PropertyDescriptorCollection)null).mValue)
			getPropertyDescriptors();
	
		previousLine = currentLine;
		// When no line is left, this returns false and closes only an owned reader. Otherwise it
		// returns true with a new row in previousLine.
		if (String.opEquality(previousLine, (String)null).mValue)
		{
			if (ownsSource.mValue)
			{
				textSource.close();
				textSource = null;
			}
			
			return new Boolean(false);
		}
		
		// This reads one line ahead, so the end of input is seen one call before it is reported.
		currentLine = textSource.readLine();
		return new Boolean(true);
	}
	
	/**
	 * Reads one field starting at state.position into fieldBuffer and fieldValue. It returns
	 * Number or String when detectType is set, plus EndOfLine when the scan reached the line's
	 * length.
	 */
	private TokenType.Underlying readField(ParseState state)
	{
		Char ch = new Char(' ');	
		Int32 targetPos = new Int32(0);

		Boolean quoted = new Boolean(false);
		Boolean onlyNumber = new Boolean(true);
		Boolean escape = new Boolean(false);
		TokenType.Underlying currTokens = new TokenType.Underlying(0);
		Boolean done = new Boolean(false);
		Boolean allowEmpyString = new Boolean(false);
		// The buffer is shared, so fieldValue holds only the most recent field.
		fieldBuffer.setLength(new Int32(0));
		
		// The scan stops at a separator outside quotes, at a NUL character or at the end of the
		// line; the position still moves past the character that stopped it.
		while (Boolean.opLogicalNot(done).mValue && Int32.opLessThan(state.position, state.length).mValue)
		{
			ch.assign(state.line.charAt(state.position.copy()));
			
			switch ((int)ch.mValue)
			{
				case 0 :
					done = new Boolean(true);
					break;
				
				case '"' :
					// Quote characters toggle quoted mode and are not stored. After a lone
					// backslash outside quotes, the stored backslash becomes a literal quote, so
					// \" yields ".
					if (escape.mValue && Boolean.opLogicalNot(quoted).mValue)
						fieldBuffer.setCharAt(Int32.opSubtraction(targetPos, new Int32(1)).copy(), new Char('"'));
					else
						quoted.assign(Boolean.opLogicalNot(quoted));
	
					escape = new Boolean(false);
					onlyNumber = new Boolean(false);
					break;
				
				case '\\' :
					// the escape state carries over to the next character
					if (quoted.mValue)
					{
						fieldBuffer.appendString(new String("\\"));
						Int32.increment(targetPos);
					}
					else
					{
						// Outside quotes, two backslashes in a row leave one in the buffer: the
						// first is appended and sets escape, the second clears escape without
						// appending.
						escape.assign(Boolean.opLogicalNot(escape));
						if (escape.mValue)
						{
							fieldBuffer.appendChar(new Char('\\'));
							Int32.increment(targetPos);
							onlyNumber = new Boolean(false);
						}
					}
					break;
	
				case 'n' :
					if (escape.mValue)
					{
						// Example: the two characters \ and n become a CR LF pair, with the CR
						// replacing the backslash already in the buffer.
						fieldBuffer.setCharAt(Int32.opSubtraction(targetPos, new Int32(1)).copy(), new Char('\r'));
						fieldBuffer.appendChar(new Char('\n'));
					}
					else
					{
						fieldBuffer.appendChar(new Char('n'));
					}
					Int32.increment(targetPos);
					escape = new Boolean(false);
					onlyNumber = new Boolean(false);
					break;
	
				case 't' :
					if (escape.mValue)
					{
						// An escaped t turns the stored backslash into a tab, so neither the
						// buffer length nor targetPos changes.
						fieldBuffer.setCharAt(Int32.opSubtraction(targetPos, new Int32(1)).copy(), new Char('\t'));
					}
					else
					{
						fieldBuffer.appendChar(new Char('t'));
						Int32.increment(targetPos);
					}
					escape = new Boolean(false);
					onlyNumber = new Boolean(false);
					break;
					
				case '\n' :
					// A line break before any field text is dropped.
					if (Int32.opEquality(targetPos, new Int32(0)).mValue)
					{
						escape = new Boolean(false);
						break;
					}
					// otherwise the line break is kept like any other character
				
				default :
					escape = new Boolean(false);
					Boolean allow = new Boolean(true);
					
					// digit is true when ch lies outside '0'..'9'. Digits, the decimal separator
					// and '-' leave onlyNumber set, so "-1.5" counts as a number.
					Boolean digit = new Boolean(Char.opLessThan(ch, new Char('0')).mValue || Char.opGreaterThan(ch, new Char('9')).mValue);
					if (digit.mValue && Char.opInequality(ch, this.decimalSeparator).mValue && Char.opInequality(ch, new Char('-')).mValue)
					{
						for (Char separator : separators)
						{
							if (Char.opEquality(ch, separator).mValue)
							{
								// Inside quotes a separator is kept as text. Outside quotes it
								// ends the field without being stored and without clearing
								// onlyNumber.
								allow.assign(quoted);
								done.assign(Boolean.opLogicalNot(quoted));
								break;
							}
						}
						
						if (Boolean.opLogicalNot(done).mValue)
							onlyNumber = new Boolean(false);
					}
					
					if (allow.mValue)
					{
						fieldBuffer.appendChar(ch.copy());
						Int32.increment(targetPos);
					}
					break;
			}
			
			Int32.increment(state.position);
		}

		fieldValue = fieldBuffer.toText();
		
		if (state.detectType.mValue)
		{
			if (onlyNumber.mValue)
				currTokens = TokenType.Underlying.opBitwiseOr(currTokens, TokenType.Number.mUnderlyingValue);
			else
				currTokens = TokenType.Underlying.opBitwiseOr(currTokens, TokenType.String.mUnderlyingValue);
		}
		
		// A separator as the last character also moves position to length, so "a,b," reports the
		// line end after b and yields no empty last field.
		if (Int32.opEquality(state.position, state.length).mValue)
			currTokens = TokenType.Underlying.opBitwiseOr(currTokens, TokenType.EndOfLine.mUnderlyingValue);
		
		return currTokens;
	}

	private Type inferType(TokenType.Underlying tokens)
	{
		// Numeric-looking fields become Double before any date check, so a date written only with
		// digits is typed as Double.
		if (TokenType.Underlying.opInequality(TokenType.Underlying.opBitwiseAnd(tokens, TokenType.Number.mUnderlyingValue), new TokenType.Underlying(0)).mValue)
			return Type.typeOf(Double.class);
		
		if (String.opEquality(fieldValue, (String)null).mValue)
			return Type.typeOf(String.class);

		DateTime dateTime = new DateTime();
		// A field matching dateFormat exactly under the culture types the column as DateTime;
		// anything else becomes String.
		DateTime.TryParseExact_String_String_IFormatProvider_Enum_DateTime_r pr = new DateTime.TryParseExact_String_String_IFormatProvider_Enum_DateTime_r(fieldValue.mValue, dateFormat.mValue, culture, 0, dateTime);
		Boolean good = new Boolean(DateTime.tryParseExact(pr));
		dateTime.assign(pr.result);
		
		if (good.mValue)
			return Type.typeOf(DateTime.class);
		else
			return Type.typeOf(String.class);
	}

	@Override
	public Object copyFrom(Object source)
	{
		// Reference fields are assigned, so both providers share one reader, buffer, row array and
		// descriptor set; reading through one moves the shared reader for both.
		super.copyFrom((CsvDataProvider)source);
		textSource = ((CsvDataProvider) source).textSource;
		separators = ((CsvDataProvider) source).separators;
		currentLine = ((CsvDataProvider) source).currentLine;
		previousLine = ((CsvDataProvider) source).previousLine;

		fieldBuffer = ((CsvDataProvider)source).fieldBuffer;
		fieldValue = ((CsvDataProvider)source).fieldValue;
		columnCount.assign(((CsvDataProvider)source).columnCount);
		hasHeader.assign(((CsvDataProvider)source).hasHeader);
		decimalSeparator.assign(((CsvDataProvider)source).decimalSeparator);
		ownsSource.assign(((CsvDataProvider)source).ownsSource);
		properties = ((CsvDataProvider)source).properties;
		dateFormat = ((CsvDataProvider)source).dateFormat;
		rowValues = ((CsvDataProvider)source).rowValues;
		culture = ((CsvDataProvider)source).culture;

		return this;
	}

	public void reset()
	{
		super.initializeClone();
		resetFields();
	}

	public void resetFields()
	{
		columnCount = new Int32();
		hasHeader = new Boolean();
		decimalSeparator = new Char();
		ownsSource = new Boolean();
	}

	public CultureInfo getCulture() 
	{
		return culture;
	}

	public void setCulture(CultureInfo culture) 
	{
		this.culture = culture;
		// readField tests the decimal separator before the field separators. A culture whose
		// decimal separator is a comma therefore stops commas from splitting fields.
		this.decimalSeparator.assign(this.culture.getNumberFormat().getDecimalSeparator().charAt(new Int32(0)));
	}

	/**
	 * Carries one line, its length and a scan position between readField and its callers. The
	 * position object is the caller's own, so the caller sees readField's increments.
	 */
	private static class ParseState
	{
		private ParseState(String line, Int32 length, Int32 position, Boolean detectType)
        {
            this.line = line;
            this.length.assign(length);
            this.position = position;
            this.detectType.assign(detectType);
        }

        public String line = null;
		public Int32 length = new Int32(0);
		public Int32 position = new Int32(0);
		public Boolean detectType = new Boolean(false);
	}
	
	/**
	 * A column that reads its cell from the provider's rowValues by columnIndex; TypedValue holds
	 * its name and data type.
	 */
	private static class TypedColumn extends TypedValue implements Serializable
	{
		private static final long serialVersionUID = -1552952559;
		
		private void writeObject(ObjectOutputStream s) throws IOException 
		{
			// Only a version byte and the column index are written at this level.
			s.write(0);
			s.writeObject(this.columnIndex);
		}

		private void readObject(ObjectInputStream s)
	      throws IOException, ClassNotFoundException 
	    {
			int version = s.readByte();
			resetFields();
			columnIndex = (Int32)s.readObject();
	    }
		
		public TypedColumn(Int32 columnIndex, String name, Type dataType)
		{
			super(name, dataType);
			this.columnIndex.assign(columnIndex);
		}
		
		@Override
		public Object normalize(Object source)
		{
			CsvDataProvider dataSource = (CsvDataProvider)source;			
			String value = dataSource.rowValues[this.columnIndex.mValue];
			
			// Missing cells, including those nulled after a short line, and empty cells both
			// normalize to null.
			if (String.opEquality(value, (String)null).mValue || Int32.opEquality(value.getLength(), new Int32(0)).mValue)
				return null;
			
			try
			{
				// Each case parses with the provider's culture; dates use the same exact format
				// that typed the column.
				switch (Type.getTypeCode(this.dataType).mValue)
				{
					case 9 :
						return com.belnevo.sfxnet.System.Int32.parse(value, dataSource.culture);
					
					case 14 :
						return com.belnevo.sfxnet.System.Double.parse(value, dataSource.culture);
						
					case 16 :
						DateTime date = DateTime.parseExact(value, dataSource.dateFormat, dataSource.culture);
						return date;
						
					case 18 :
						return value;
				}
			}
			catch (FormatException ex)
			{
				// Text that no longer parses, such as "n/a" in a Double column, is returned as the
				// raw string instead of failing the row.
				return value;
			}
				
			// Any other type code also falls back to the raw string.
			return value;
		}
		
		//region overrides
		@Override
		public Object copyFrom(Object source)
		{
			super.copyFrom((TypedColumn)source);
			columnIndex.assign(((TypedColumn)source).columnIndex);
			return this;
		}
		
		@Override
		public void initializeClone()
		{
			super.initializeClone();
			resetFields();
		}
		
		public void resetFields()
		{
			columnIndex = new Int32();
		}
		//endregion
		
		private Int32 columnIndex = new Int32(0);
	}
	
	private TextReader textSource = (TextReader)null;
	private Char[] separators = (Char[])null;
	/**
	 * Holds the line read ahead; it is null once the input is exhausted.
	 */
	private String currentLine = (String)null;
	/**
	 * Holds the line that getSource splits into the current row.
	 */
	private String previousLine = (String)null;
	private TextBuffer fieldBuffer = (TextBuffer)null;
	private String fieldValue = (String)null;
	/**
	 * Set from the first line's field count, including any legend column.
	 */
	private Int32 columnCount = new Int32(0);
	private Boolean hasHeader = new Boolean(false);
	private Char decimalSeparator = new Char(' ');
	/**
	 * True only when the provider opened the file itself.
	 */
	private Boolean ownsSource = new Boolean(false);
	private PropertyDescriptorCollection properties = (PropertyDescriptorCollection)null;
	/**
	 * Null until set, or until getPropertyDescriptors copies the culture's pattern.
	 */
	private String dateFormat = (String)null;
	/**
	 * Reused for every row and sized once to columnCount.
	 */
	private String[] rowValues = (String[])null;
	private CultureInfo culture = (CultureInfo)null;
}
