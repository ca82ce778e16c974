/*
 * Checks WaveGenerator without showing a window: each test gets a freshly initialised applet,
 * drives its buttons and scrollbars by dispatching AWT events straight to them, then inspects the
 * applet's fields, namely the labels, Onflag, the 8000-byte sample buffer and soundstream.
 * amplitude measures how strongly one frequency sits in that buffer, so the wave's shape can be
 * checked one harmonic at a time.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class WaveGeneratorTest
{
	WaveGenerator wg;

	@Before
	public void open()
	{
		wg=new WaveGenerator();
		wg.init();
	}

	@After
	public void close()
	{
		wg.destroy();
	}

	void press(Button button)
	{
		button.dispatchEvent(new ActionEvent(button,ActionEvent.ACTION_PERFORMED,button.getLabel()));
	}

	void slide(Scrollbar bar,int value)
	{
		bar.setValue(value);
		bar.dispatchEvent(new AdjustmentEvent(bar,AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,AdjustmentEvent.TRACK,bar.getValue()));
	}

	// Amplitude of the buffer's sine component at hz, in byte steps around the midpoint 30.
	double amplitude(int hz)
	{
		double sum=0;
		for(int i=0;i<8000;i++)
			sum+=(wg.sample[i]-30)*Math.sin(2*Math.PI*hz*i/8000);
		// Dividing by half the 8000 samples recovers the peak: a buffer of 30+29·sin at hz sums to
		// 29×4000, giving 29.
		return sum/4000;
	}

	@Test
	public void opensWithBundleLabels()
	{
		assertEquals("1000",wg.label1.getText());
		assertEquals("Frequency",wg.label3.getText());
		assertEquals("Wave Generator",wg.label4.getText());
		Locale locale=Locale.getDefault();
		Locale.setDefault(Locale.JAPANESE);
		try{
			// Builds a second applet while the default locale is Japanese, and restores the locale
			// even if init throws.
			open();
		}finally{
			Locale.setDefault(locale);
		}
		assertEquals("周波数",wg.label3.getText());
		assertEquals("音の発生",wg.label4.getText());
	}

	@Test
	public void onPlaysA1000HzWave()
	{
		press(wg.on);
		assertTrue(wg.Onflag);
		assertEquals(29,amplitude(1000),1);
		for(byte b:wg.sample)
			assertTrue(b>=1&&b<=59);
	}

	@Test
	public void offStopsAndRewinds()
	{
		press(wg.on);
		wg.soundstream.skip(100);
		press(wg.off);
		assertFalse(wg.Onflag);
		assertEquals(8000,wg.soundstream.available());
	}

	@Test
	public void leavingThePageStopsAndRewinds()
	{
		press(wg.on);
		wg.soundstream.skip(100);
		wg.stop();
		assertFalse(wg.Onflag);
		assertEquals(8000,wg.soundstream.available());
	}

	@Test
	public void frequencySliderRemakesTheWaveOnlyWhilePlaying()
	{
		slide(wg.ID_ScrFreq,500);
		assertEquals(500,wg.frequency);
		assertEquals("500",wg.label1.getText());
		// The buffer stays all zero until On is pressed.
		assertArrayEquals(new byte[8000],wg.sample);
		press(wg.on);
		assertEquals(29,amplitude(500),1);
		slide(wg.ID_ScrFreq,200);
		// A slider value of 200 is expected to sound at 800 Hz, not 200.
		assertEquals(29,amplitude(800),1);
	}

	@Test
	public void harmonicSlidersMixInProportion()
	{
		for(Scrollbar bar:new Scrollbar[]{wg.WaveScrollbar2,wg.WaveScrollbar3,wg.WaveScrollbar4}){
			slide(bar,0);
			slide(bar,100);
		}
		// Per these asserts, each harmonic weight is 100 minus its slider value.
		assertEquals(0,wg.second+wg.third+wg.forth);
		slide(wg.ID_ScrFreq,500);
		slide(wg.WaveScrollbar2,50);
		slide(wg.WaveScrollbar4,75);
		assertEquals(50,wg.second);
		assertEquals(25,wg.forth);
		press(wg.on);
		double fundamental=amplitude(500);
		// Weights 100, 50 and 25 sum to 175, so the fundamental gets 100/175 of the 29 peak, about
		// 16.6.
		assertEquals(29*100/175.0,fundamental,0.5);
		assertEquals(0.5,amplitude(1000)/fundamental,0.02);
		assertEquals(0,amplitude(1500)/fundamental,0.02);
		assertEquals(0.25,amplitude(2000)/fundamental,0.02);
	}
}
