/*
 * Stands in for the JDK's sun.audio.AudioData, removed in Java 9.
 */
package sun.audio;

/**
 * One buffer of sound: 8000 samples a second, 8-bit mu-law, mono.
 */
public class AudioData
{
	byte[] buffer;

	public AudioData(byte[] buffer)
	{
		this.buffer=buffer;
	}
}
