/*
 * Applet that builds a tone from a fundamental and three harmonics and plays it in a loop through
 * the sun.audio AudioPlayer. init places AWT controls by absolute position. Slider events go
 * through SymAdjustment and button events through SymAction to one handler per control. The
 * frequency slider sets frequency, and the four numbered sliders set the weights first, second,
 * third and forth. While Onflag is set, each handler rewrites the sample buffer with MakeWave,
 * then stops, rewinds and restarts soundstream. On sets Onflag and starts playback, while Off,
 * stop and destroy halt and rewind the stream and clear Onflag.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.ResourceBundle;

import sun.audio.AudioData;
import sun.audio.AudioPlayer;
import sun.audio.ContinuousAudioDataStream;

public class WaveGenerator extends Applet {
	/**
	 * Holds exactly frequency whole cycles of every harmonic, because MakeWave advances the phase
	 * by 2π·frequency/8000 per sample, so the looping stream has no jump where it wraps.
	 */
	byte [] sample=new byte [8000];
	int frequency=1000;
	/**
	 * Phase step per hertz: dt·frequency = 2π·frequency/8000, so at 1000 Hz the step is π/4, which
	 * is eight samples per cycle.
	 */
	double dt=Math.PI/4000;
	boolean Onflag=false;
	/**
	 * Harmonic weights taken from the sliders; first starts at 100 and the others at 0, matching
	 * the sliders' starting positions.
	 */
	int first=100;
	int second;
	int third;
	int forth;
	AudioData sounddata=new AudioData(sample);
	ContinuousAudioDataStream soundstream=new ContinuousAudioDataStream(sounddata);
	/**
	 * Looked up by base name, so the _ja bundle is used under a Japanese default locale and
	 * WGResource otherwise.
	 */
	ResourceBundle WGResource=ResourceBundle.getBundle("WGResource");
	
	public void init()
{
	// With no layout manager, setBounds alone fixes each component's position.
	this.setLayout(null);
	setSize(320,195);
	setBackground(new Color(0xffffff));
	on=new Button();
	on.setLabel("On");
	on.setBounds(12,118,72,24);
	on.setBackground(new Color(0xc0c0c0));
	this.add(on);
	off=new Button();
	off.setLabel("Off");
	off.setBounds(12,156,72,24);
	off.setBackground(new Color(0xc0c0c0));
	this.add(off);
	// With visible 100 and max 1000 the value runs 0..900, so frequency = 1000 - value spans
	// 100..1000 Hz and starts at 1000.
	ID_ScrFreq=new java.awt.Scrollbar(java.awt.Scrollbar.VERTICAL,0,100,0,1000);
	ID_ScrFreq.setBounds(120,36,30,144);
	ID_ScrFreq.setFont(new Font("Dialog",Font.PLAIN,12));
	this.add(ID_ScrFreq);
	label1=new Label("Integer.toString(frequency, 10)",Label.RIGHT);
	label1.setBounds(12,58,48,24);
	label1.setFont(new Font("Dialog",Font.BOLD,20));
	this.add(label1);
	label2=new java.awt.Label("Hz");
	label2.setBounds(72,70,25,16);
	this.add(label2);
	label3=new java.awt.Label("Frequency");
	label3.setBounds(12,34,95,19);
	this.add(label3);
	label4=new java.awt.Label("Sine Wave Generator",Label.CENTER);
	label4.setBounds(0,0,320,24);
	label4.setFont(new Font("Dialog",Font.BOLD,14));
	label4.setBackground(new Color(0x80ff80));
	this.add(label4);
	// The default vertical scrollbar has value 0, visible 10 and max 100, so its value runs 0..90
	// and first spans 10..100, which keeps MakeWave's total above zero.
	WaveScrollbar1=new Scrollbar(java.awt.Scrollbar.VERTICAL);
	WaveScrollbar1.setBounds(180,34,12,132);
	this.add(WaveScrollbar1);
	// Max 110 with visible 10 lets the value run 0..100, and the starting value of 100 gives a
	// weight of 0.
	WaveScrollbar2=new Scrollbar(java.awt.Scrollbar.VERTICAL,100,10,0,110);
	WaveScrollbar2.setBounds(216,34,12,132);
	this.add(WaveScrollbar2);
	WaveScrollbar3=new Scrollbar(java.awt.Scrollbar.VERTICAL,100,10,0,110);
	WaveScrollbar3.setBounds(252,34,12,132);
	this.add(WaveScrollbar3);
	WaveScrollbar4=new Scrollbar(java.awt.Scrollbar.VERTICAL,100,10,0,110);
	WaveScrollbar4.setBounds(288,34,12,132);
	this.add(WaveScrollbar4);
	label5=new java.awt.Label("1",Label.CENTER);
	label5.setBounds(180,168,12,12);
	this.add(label5);
	label6=new java.awt.Label("2",Label.CENTER);
	label6.setBounds(216,168,13,14);
	this.add(label6);
	label7=new java.awt.Label("3",Label.CENTER);
	label7.setBounds(252,168,12,14);
	this.add(label7);
	label8=new java.awt.Label("4",Label.CENTER);
	label8.setBounds(288,168,12,12);
	this.add(label8);
	// Shows the starting frequency, and the two titles below take their text from the resource
	// bundle.
	label1.setText(Integer.toString(frequency,10));
	label3.setText(WGResource.getString("Frequency"));
	label4.setText(WGResource.getString("Wave Generator"));
	// One listener of each kind serves all of its sources and dispatches by comparing the event
	// source's identity.
	SymAdjustment lSymAdjustment=new SymAdjustment();
	ID_ScrFreq.addAdjustmentListener(lSymAdjustment);
	SymAction lSymAction=new SymAction();
	on.addActionListener(lSymAction);
	off.addActionListener(lSymAction);
	WaveScrollbar1.addAdjustmentListener(lSymAdjustment);
	WaveScrollbar2.addAdjustmentListener(lSymAdjustment);
	WaveScrollbar3.addAdjustmentListener(lSymAdjustment);
	WaveScrollbar4.addAdjustmentListener(lSymAdjustment);
}

Label label1;
Button on;
Button off;
Scrollbar ID_ScrFreq;
Label label2;
Label label3;
Label label4;
Scrollbar WaveScrollbar1;
Scrollbar WaveScrollbar2;
Scrollbar WaveScrollbar3;
Scrollbar WaveScrollbar4;
Label label5;
Label label6;
Label label7;
Label label8;

class SymAdjustment implements AdjustmentListener
{
	public void adjustmentValueChanged(AdjustmentEvent event)
	{
		Object object=event.getSource();
		if(object==ID_ScrFreq)
			ID_ScrFreq_AdjustmentValueChanged(event);
		else if(object==WaveScrollbar1)
		WaveScrollbar1_AdjustmentValueChanged(event);
		else if(object==WaveScrollbar2)
		WaveScrollbar2_AdjustmentValueChanged(event);
		else if(object==WaveScrollbar3)
		WaveScrollbar3_AdjustmentValueChanged(event);
		else if(object==WaveScrollbar4)
		WaveScrollbar4_AdjustmentValueChanged(event);
		}
}

void ID_ScrFreq_AdjustmentValueChanged(AdjustmentEvent event)
{
			// Inverted so the top of the vertical slider is the highest pitch: value 0 gives 1000
			// Hz and value 900 gives 100 Hz.
			frequency=1000-event.getValue();
			label1.setText(Integer.toString(frequency,10));
			if(Onflag){
				MakeWave();
				AudioPlayer.player.stop(soundstream);
				// Rewinding before the restart makes the new wave play from its first sample.
				soundstream.reset();
				AudioPlayer.player.start(soundstream);
			}
}

class SymAction implements ActionListener
{
	public void actionPerformed(ActionEvent event)
	{
		Object object=event.getSource();
		if(object==on)
			on_ActionPerformed(event);
		else if(object==off)
			off_ActionPerformed(event);
		}
}

// Fills the sample buffer with the fundamental and its 2nd-4th harmonics, weighted by the sliders
void MakeWave()
{
	// x to x3 are the running phases of harmonics 1 to 4, which advance by d, 2d, 3d and 4d per
	// sample.
	double x=0,x1=0,x2=0,x3=0,y=0;
	// Weights are never negative, so |y| <= total and y/total stays within -1..1.
	double total=first+second+third+forth;
	double d=dt*frequency;
	for(int i=0;i<8000;i++){
	y=first*Math.sin(x)
	+second*Math.sin(x1)+
	third*Math.sin(x2)+
	forth*Math.sin(x3);
	// Maps -1..1 to bytes 1..59 around 30; e.g. y/total=0.5 gives 29*0.5+30=44.5, truncated to 44.
	sample[i]=(byte)(29*y/total+30);
	x=x+d;
	x1=x1+2*d;
	x2=x2+3*d;
	x3=x3+4*d;
	}
}

void on_ActionPerformed(ActionEvent event)
{
	AudioPlayer.player.stop(soundstream);
	MakeWave();
	// Until On is pressed, slider moves only store their values; once this is set they also
	// rebuild and restart the sound.
	Onflag=true;
	soundstream.reset();
	AudioPlayer.player.start(soundstream);
}

void off_ActionPerformed(ActionEvent event)
{
	AudioPlayer.player.stop(soundstream);
	soundstream.reset();
	Onflag=false;
}

public void stop()
{
	// Runs when the applet leaves view, and clearing Onflag keeps later slider moves from
	// restarting playback.
	AudioPlayer.player.stop(soundstream);
	soundstream.reset();
	Onflag=false;
}

public void destroy()
{
	AudioPlayer.player.stop(soundstream);
	soundstream.reset();
	Onflag=false;
}

void WaveScrollbar1_AdjustmentValueChanged(AdjustmentEvent event)
{
			// Top of this slider gives weight 100 and the bottom gives 10.
			first=100-event.getValue();
			if(Onflag){
				AudioPlayer.player.stop(soundstream);
				MakeWave();
				soundstream.reset();
				AudioPlayer.player.start(soundstream);
			}
}

void WaveScrollbar2_AdjustmentValueChanged(AdjustmentEvent event)
{
			// Value 0..100 gives weight 100..0; for example, value 60 gives 40.
			second=100-event.getValue();
			if(Onflag){
				AudioPlayer.player.stop(soundstream);
				MakeWave();
				soundstream.reset();
				AudioPlayer.player.start(soundstream);
			}
}

void WaveScrollbar3_AdjustmentValueChanged(AdjustmentEvent event)
{
			third=100-event.getValue();
			if(Onflag){
				AudioPlayer.player.stop(soundstream);
				MakeWave();
				soundstream.reset();
				AudioPlayer.player.start(soundstream);
			}
}

void WaveScrollbar4_AdjustmentValueChanged(AdjustmentEvent event)
{
			forth=100-event.getValue();
			if(Onflag){
				AudioPlayer.player.stop(soundstream);
				MakeWave();
				soundstream.reset();
				AudioPlayer.player.start(soundstream);
			}
}
}
