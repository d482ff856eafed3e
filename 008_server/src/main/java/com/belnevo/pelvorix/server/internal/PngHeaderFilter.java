/*
 * Strips gAMA and cHRM chunks from a PNG byte stream as it is written and forwards all other bytes
 * to the wrapped DataStream. The first 8 bytes pass through untouched. After that, each write is
 * cut at the chunk boundaries that checkChunk parses. chunkRemaining and writingChunk carry a
 * chunk that spans several writes into the next call and decide whether its tail is forwarded or
 * dropped. Once an IDAT header is seen, all later bytes go straight through; reads and seeks
 * throw.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.NotSupportedException;

public final class PngHeaderFilter extends DataStream {
	private DataStream source = null;
	private long position = 0L;
	private long length = 0L;
	private boolean dataStarted = false;
	/**
	 * Bytes of the current chunk still owed by earlier writes; it starts at 8, so the signature is
	 * consumed before any chunk header is parsed.
	 */
	private int chunkRemaining = 0;
	/**
	 * Whether those owed bytes are forwarded (true) or dropped (false).
	 */
	private boolean writingChunk = false;
	
	public PngHeaderFilter(DataStream source) {
		this.source = source;
		// Position and length are snapshots of the source taken here; writes never update them.
		position = this.source.getPosition_2();
		length = this.source.getLength();
		chunkRemaining = 8;
		writingChunk = true;
	}
	
	public com.belnevo.sfxnet.System.Boolean canRead() {
		return new com.belnevo.sfxnet.System.Boolean(false);
	}
	
	public com.belnevo.sfxnet.System.Boolean canWrite() {
		return new com.belnevo.sfxnet.System.Boolean(true);
	}
	
	public com.belnevo.sfxnet.System.Boolean canSeek() {
		return new com.belnevo.sfxnet.System.Boolean(false);
	}
	
	@Override
	public long getLength() {
		return length;
	}
	
	@Override
	public long getPosition_2() {
		return position;
	}
	
	@Override
	public void setPosition(long offset) {
		position = offset;
		source.setPosition(offset);
	}
	
	@Override
	public int read(short[] buffer, int offset, int length) {
		throw new NotSupportedException();
	}
	
	@Override
	public long seek(long offset, int origin) {
		throw new NotSupportedException();
	}
	
	public void skip(long count) {
		throw new NotSupportedException();
	}
	
	@Override
	public void flush() {
	}
	
	public static class ChunkCursor {
		public short[] data = null;
		public int offset = 0;
		public int length = 0;
		
		/**
		 * checkChunk advances offset past the 8-byte header and overwrites length with the full
		 * chunk size.
		 */
		public ChunkCursor(short[] data, int offset, int length) {
			this.data = data;
			this.offset = offset;
			this.length = length;
		}
	}
	
	public boolean checkChunk(PngHeaderFilter.ChunkCursor value) {
		int chunkSize = 0;
		  
		short b1 = value.data[value.offset++];
		short b2 = value.data[value.offset++];
		short b3 = value.data[value.offset++];
		short b4 = value.data[value.offset++];

		// Big-endian length: bytes 0,0,0,13 give 13, so with the 12 extra bytes the chunk spans
		// 25.
		chunkSize += (int)b4 + ((int)b3 << 8) + ((int)b2 << 16) + ((int)b1 << 24); 
		value.length = chunkSize + 12; //length, type and CRC fields around the chunk data
		  
		b1 = value.data[value.offset++];
		b2 = value.data[value.offset++];
		b3 = value.data[value.offset++];
		b4 = value.data[value.offset++];

		if (b1 == 103 && b2 == 65 && b3 == 77 && b4 == 65) return false; //gAMA
		if (b1 == 99 && b2 == 72 && b3 == 82 && b4 == 77) return false; //cHRM
		if (b1 == 73 && b2 == 68 && b3 == 65 && b4 == 84) { //IDAT (data start)
			dataStarted = true; 
			return true;
		}
		
		return true;
	}
	
	@Override
	public void write(short[] buffer, int offset, int count) {
		if (!dataStarted) {
			int offset2 = offset;
			int count2 = count;
   	    
			if (chunkRemaining != 0) {
				// The whole write falls inside the pending chunk, so it is forwarded or dropped as
				// one and no header is parsed.
				if (count <= chunkRemaining) {
					if (writingChunk) source.write(buffer, offset, count);
				
					chunkRemaining -= count;
					
					return;
				}
				
				if (writingChunk) source.write(buffer, offset, chunkRemaining);
				
				count2 -= chunkRemaining;
				offset2 += chunkRemaining;
				chunkRemaining = 0;
			}
			
			int len = 0;
			
			do {
				// The cursor starts at offset2, so checkChunk reads this chunk's header, while the
				// writes below still start at offset2 and keep that header in the output.
				PngHeaderFilter.ChunkCursor cc = new PngHeaderFilter.ChunkCursor(buffer, offset2, len);
				
				if (checkChunk(cc)) {
					len = cc.length;
					
					if (dataStarted) {
						// From IDAT on, the rest of this buffer is forwarded unfiltered, and later
						// calls take the else branch.
						source.write(buffer, offset2, count2);
						break;
					}
					
					if (len < count2) {
						source.write(buffer, offset2, len);
						
						count2 -= len;
						offset2 += len;						
					} else {
						source.write(buffer, offset2, count2);
						
						// The chunk crosses the buffer end: for example, len 25 with 10 bytes left
						// leaves 15 to forward on the next write.
						chunkRemaining = len - count2;
						writingChunk = true;
						break;
					}
				} else {
					len = cc.length;
					
					if (len < count2) {  
						count2 -= len;
						offset2 += len;  
					} else {  
						// The dropped chunk crosses the buffer end, so its remaining bytes are
						// skipped on the next write.
						chunkRemaining = len - count2;
						writingChunk = false;
						break;
					}
				}
			} while(true);
		} else {
			source.write(buffer, offset, count);
		}
	}
	
	@Override
	public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object obj) {
		// Copies all filter state from another PngHeaderFilter and shares its source; a different
		// type makes the cast throw ClassCastException.
		super.a((PngHeaderFilter)obj);
		
		source = ((PngHeaderFilter)obj).source;
		position = ((PngHeaderFilter)obj).position;
		length = ((PngHeaderFilter)obj).length;
		dataStarted = ((PngHeaderFilter)obj).dataStarted;
		chunkRemaining = ((PngHeaderFilter)obj).chunkRemaining;
		writingChunk = ((PngHeaderFilter)obj).writingChunk;
		
		return this;
	}

	// The byte forms of read and write: this stream only writes, through the filtering write above.
	public int read(byte[] buffer, int offset, int count) {
		throw new NotSupportedException();
	}

	public void write(byte[] buffer, int offset, int count) {
		short[] data = new short[count];
		for (int i = 0; i < count; i++)
			data[i] = (short)(buffer[offset + i] & 0xFF);
		write(data, 0, count);
	}

	public static Assembly GetAssembly() 
	{
		// Returns a new instance on every call.
		return new PelvoRix_WebForms();
	}
}
