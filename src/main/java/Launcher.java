import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Stands in for the applet host (a browser's plug-in or appletviewer), which Java 17 no longer
 * has: it shows GunBlade in a window and calls init, start, stop and destroy as a host would.
 */
public final class Launcher{
	public static void main(String[] args){
		final GunBlade applet=new GunBlade();
		final Frame frame=new Frame("GunBlade");
		// With the frame not resizable, this size fixes the window's content area once pack has
		// run.
		applet.setPreferredSize(new Dimension(340,364));
		frame.add(applet);
		frame.setResizable(false);
		// pack makes the applet displayable, so that init can create its screen buffer.
		frame.pack();
		// init runs before the listeners are added and before the frame is shown.
		applet.init();
		applet.addMouseListener(new MouseAdapter(){
			public void mousePressed(MouseEvent e){
				// Keys reach the applet only while it has focus, so a click takes it back.
				applet.requestFocusInWindow();
			}
		});
		frame.addWindowListener(new WindowAdapter(){
			public void windowActivated(WindowEvent e){
				applet.requestFocusInWindow();
			}
			public void windowClosing(WindowEvent e){
				// The order is stop, then destroy, then dispose, as a host would shut an applet
				// down.
				applet.stop();
				applet.destroy();
				frame.dispose();
				System.exit(0);
			}
		});
		frame.setVisible(true);
		// start runs only once the window is visible.
		applet.start();
	}
}
