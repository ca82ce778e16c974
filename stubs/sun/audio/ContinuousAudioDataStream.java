/*
 * Stands in for the JDK's sun.audio.ContinuousAudioDataStream, removed in Java 9.
 */
package sun.audio;

import java.io.ByteArrayInputStream;

/**
 * Reads the AudioData's own array, not a copy, and goes on from its first byte at the end.
 */
public class ContinuousAudioDataStream extends ByteArrayInputStream
{
	public ContinuousAudioDataStream(AudioData data)
	{
		super(data.buffer);
	}

	public synchronized int read(byte[] b,int off,int len)
	{
		if(pos==count)
			pos=0;
		return super.read(b,off,len);
	}
}
