import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// Does the applet host's part: a window that starts WaveGenerator and ends it when closed.
public class WaveGeneratorFrame
{
	public static void main(String[] args)
	{
		Frame frame=new Frame("WaveGenerator");
		WaveGenerator applet=new WaveGenerator();
		frame.add(applet);
		applet.init();
		applet.start();
		frame.addNotify();
		Insets insets=frame.getInsets();
		frame.setSize(320+insets.left+insets.right,195+insets.top+insets.bottom);
		frame.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent event)
			{
				applet.stop();
				applet.destroy();
				frame.dispose();
			}
		});
		frame.setVisible(true);
	}
}
