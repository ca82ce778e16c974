/*
 * Stands in for the JDK's sun.audio.AudioPlayer, removed in Java 9.
 */
package sun.audio;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.SourceDataLine;

/**
 * Plays the started mu-law stream on a javax.sound.sampled line until it is stopped.
 */
public class AudioPlayer implements Runnable
{
	static final AudioFormat ULAW=new AudioFormat(AudioFormat.Encoding.ULAW,8000,8,1,1,8000,false);
	public static final AudioPlayer player=new AudioPlayer();
	InputStream stream;
	SourceDataLine line;

	AudioPlayer()
	{
		try{
			AudioFormat pcm=toPcm(new byte[0],0).getFormat();
			line=AudioSystem.getSourceDataLine(pcm);
			line.open(pcm,3200);
			line.start();
			Thread thread=new Thread(this,"AudioPlayer");
			thread.setDaemon(true);
			thread.start();
		}catch(Exception e){
			System.err.println("No sound line, nothing is played: "+e);
		}
	}

	static AudioInputStream toPcm(byte[] ulaw,int length)
	{
		return AudioSystem.getAudioInputStream(AudioFormat.Encoding.PCM_SIGNED,
			new AudioInputStream(new ByteArrayInputStream(ulaw,0,length),ULAW,length));
	}

	public synchronized void start(InputStream in)
	{
		// Replaces any stream already playing, so one plays at a time, whereas the JDK's
		// AudioPlayer mixed every started stream together.
		stream=in;
		notify();
	}

	public synchronized void stop(InputStream in)
	{
		if(stream!=in)
			return;
		stream=null;
		if(line!=null)
			line.flush();
	}

	public void run()
	{
		byte[] ulaw=new byte[400];
		try{
			while(true){
				int n;
				synchronized(this){
					while(stream==null)
						wait();
					n=stream.read(ulaw);
				}
				byte[] pcm=toPcm(ulaw,n).readAllBytes();
				line.write(pcm,0,pcm.length);
			}
		}catch(Exception e){
			System.err.println("Sound stopped: "+e);
		}
	}
}
