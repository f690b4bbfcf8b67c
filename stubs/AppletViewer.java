// A plain stand-in for the applet's host (a browser's Java plug-in, or the JDK's appletviewer, which
// Java 17 no longer ships), and no more: it reads the page's applet tag and params, creates the applet,
// hands it an AppletStub whose document base is the page, calls init() while the applet is hidden,
// shows it in a Frame of the tag's size and calls start(); closing the window calls stop() and destroy().
// Run with Java's source launcher: java -cp target/classes stubs/AppletViewer.java src/main/html/MultiTable5.html

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("removal")
public class AppletViewer implements AppletStub
{
	URL page;
	Map<String, String> params = new HashMap<>();

	public static void main(String[] args) throws Exception
	{
		AppletViewer viewer = new AppletViewer();
		File file = new File(args[0]);
		viewer.page = file.toURI().toURL();
		String html = Files.readString(file.toPath());

		Matcher tag = Pattern.compile("<applet([^>]*)>", Pattern.CASE_INSENSITIVE).matcher(html);
		tag.find();
		String code = attribute(tag.group(1), "code").replaceAll("\\.class$", "");
		int width = Integer.parseInt(attribute(tag.group(1), "width"));
		int height = Integer.parseInt(attribute(tag.group(1), "height"));

		Matcher param = Pattern.compile("<param([^>]*)>", Pattern.CASE_INSENSITIVE).matcher(html);
		while (param.find())
			viewer.params.put(attribute(param.group(1), "name"), attribute(param.group(1), "value"));

		final Applet applet = (Applet) Class.forName(code).getDeclaredConstructor().newInstance();
		applet.setStub(viewer);
		applet.init();
		applet.setPreferredSize(new Dimension(width, height));

		Frame frame = new Frame(code);
		frame.add(applet);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				applet.stop();
				applet.destroy();
				System.exit(0);
			}
		});
		frame.pack();
		frame.setVisible(true);
		applet.start();
	}

	static String attribute(String attributes, String name)
	{
		Matcher m = Pattern.compile("\\b" + name + "\\s*=\\s*\"([^\"]*)\"", Pattern.CASE_INSENSITIVE).matcher(attributes);
		return m.find() ? m.group(1) : null;
	}

	/**
	 * Always true here, where a real host gives false before start() and after stop().
	 */
	public boolean isActive() { return true; }

	public URL getDocumentBase() { return page; }

	public URL getCodeBase() { return page; }

	public String getParameter(String name) { return params.get(name); }

	/**
	 * Null here, unlike a real host, which gives a context.
	 */
	public AppletContext getAppletContext() { return null; }

	public void appletResize(int width, int height) { }
}
