/*
 * Runs MultiTable5 through the applet lifecycle in a test. A helper fills a parameter map, passes
 * it to the applet through an AppletStub whose document base is in a temporary folder, and calls
 * init(). The tests then check four things: the control bar and the tables built from those
 * parameters, live values read from a data.txt written beside the page, that a picked interval
 * takes effect only on OK, and where each table sits in the grid. dataCells and waitFor let the
 * live test poll the painted labels until they match the file.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The java.applet types are deprecated for removal, so their warnings are silenced.
 */
@SuppressWarnings("removal")
public class MultiTable5Test
{
	/**
	 * Each test gets a fresh folder, so a data.txt written by one test never reaches another;
	 * page.html is never written, and only its URL is used.
	 */
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	// table i has rowNum + i rows; the host's part is a stub with the page's parameters
	MultiTable5 applet(int tableNum, String columNum, int rowNum) throws Exception
	{
		final Map<String, String> params = new HashMap<>();
		params.put("AppletName", "Port Monitor");
		params.put("DataPath", "data.txt");
		params.put("MajorTable", "0");
		params.put("TableNum", "" + tableNum);
		params.put("TimeIntervalName", "Refresh");
		params.put("ColumNum", columNum);
		// Only Colum0 to Colum2 are set, whatever ColumNum says.
		for (int k = 0; k < 3; k++)
			params.put("Colum" + k, "C" + k);
		for (int i = 0; i < tableNum; i++) {
			// For example, with tableNum 2 and rowNum 3, table 0 gets rows T0R0 to T0R2 and table
			// 1 gets T1R0 to T1R3.
			params.put("Table" + i + "RowNum", "" + (rowNum + i));
			for (int j = 0; j < rowNum + i; j++)
				params.put("Table" + i + "Row" + j, "T" + i + "R" + j);
		}
		// DataPath is relative, and the live test writes data.txt into this same folder.
		final URL page = new File(dir.getRoot(), "page.html").toURI().toURL();
		MultiTable5 applet = new MultiTable5();
		applet.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return page; }
			public URL getCodeBase() { return page; }
			public String getParameter(String name) { return params.get(name); }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) { }
		});
		// start() is not called here, so nothing refreshes until a test starts it.
		applet.init();
		return applet;
	}

	@Test
	public void showsTheMonitorFromThePageParameters() throws Exception
	{
		MultiTable5 applet = applet(2, "3", 3);
		Component[] bar = applet.controlPanel.getComponents();
		assertEquals("Port Monitor", ((Label) bar[0]).getText());
		assertEquals("Refresh", ((Label) bar[1]).getText());
		Choice choice = (Choice) bar[2];
		// The bar is expected in this order: name label, interval label, a choice of 1s to 60s,
		// then OK.
		assertEquals(60, choice.getItemCount());
		assertEquals("1s", choice.getItem(0));
		assertEquals("60s", choice.getItem(59));
		assertEquals("OK", ((Button) bar[3]).getLabel());

		applet.paint(null);
		assertEquals(2, applet.tablePanel.getComponentCount());
		for (int i = 0; i < 2; i++) {
			Table t = applet.T[i];
			// Cells[0][0] holds the first row name, and each later row's name sits in column 0 of
			// the same index.
			assertEquals(3 + i, t.Cells.length);
			assertEquals(3, t.Cells[0].length);
			// One component per cell, headers included.
			assertEquals((3 + i) * 3, applet.panel[i].getComponentCount());
			assertEquals("T" + i + "R0", t.Cells[0][0].CellLabel.getText());
			for (int j = 1; j < 3 + i; j++)
				assertEquals("T" + i + "R" + j, t.Cells[j][0].CellLabel.getText());
			for (int k = 1; k < 3; k++)
				assertEquals("C" + k, t.Cells[0][k].CellLabel.getText());
		}
	}

	@Test
	public void showsLiveValuesFromTheDataFileUntilStopped() throws Exception
	{
		final MultiTable5 applet = applet(2, "3", 3);
		applet.start();
		waitFor(() -> applet.m_liveTime > 1);
		// Before data.txt exists, table 0's 2x2 data cells and table 1's 3x2 data cells, ten in
		// all, each show one space.
		assertEquals(" \n".repeat(10), dataCells(applet));

		// A second round with different numbers shows the file is read again rather than kept from
		// the first round.
		for (int first : new int[] { 1, 100 }) {
			String data = "";
			// One value per line, in dataCells order: 1 to 10, then 100 to 109.
			for (int n = 0; n < 10; n++)
				data += (first + n) + "\n";
			Files.write(new File(dir.getRoot(), "data.txt").toPath(), data.getBytes());
			final String expected = data;
			waitFor(() -> dataCells(applet).equals(expected));
		}

		// The thread is captured before stop(), so the join checks that very thread ends within
		// three seconds.
		Thread thread = applet.thread;
		applet.stop();
		thread.join(3000);
		assertFalse(thread.isAlive());
	}

	// the data cells' texts after a paint, table by table, row by row, column by column
	static String dataCells(MultiTable5 applet)
	{
		// Painting first makes the labels show the latest data.
		applet.paint(null);
		String s = "";
		// Row 0 and column 0 hold headers and are skipped.
		for (Table t : applet.T)
			for (int j = 1; j < t.RowTotal; j++)
				for (int k = 1; k < t.ColumTotal; k++)
					s += t.Cells[j][k].CellLabel.getText() + "\n";
		return s;
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException
	{
		// Up to 50 tries 100 ms apart, about five seconds; the final assert checks once more.
		for (int i = 0; i < 50 && !done.getAsBoolean(); i++)
			Thread.sleep(100);
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void okAppliesThePickedInterval() throws Exception
	{
		MultiTable5 applet = applet(1, "3", 2);
		// Choice.select fires no ItemEvent, so one is dispatched by hand; it still leaves the
		// timeout at 1000 until OK is pressed.
		applet.IntervalChoice.select("5s");
		applet.IntervalChoice.dispatchEvent(new ItemEvent(applet.IntervalChoice,
				ItemEvent.ITEM_STATE_CHANGED, "5s", ItemEvent.SELECTED));
		assertEquals(1000, applet.m_nTimeout);
		assertEquals(0, applet.applyIndex);

		applet.OkButton.dispatchEvent(new ActionEvent(applet.OkButton, ActionEvent.ACTION_PERFORMED, "OK"));
		assertEquals(5000, applet.m_nTimeout);
		assertEquals(1, applet.applyIndex);
	}

	@Test
	public void columNumTwoGivesTwoColumnTablesTwoALineAndAnyOtherThree() throws Exception
	{
		// With ColumNum 2, table i goes to column i%2 and row i/2, so table 5 sits at (1,2).
		MultiTable5 applet = applet(6, "2", 2);
		GridBagLayout layout = (GridBagLayout) applet.tablePanel.getLayout();
		for (int i = 0; i < 6; i++) {
			assertEquals(2, applet.T[i].Cells[0].length);
			GridBagConstraints c = layout.getConstraints(applet.panel[i]);
			assertEquals(i % 2, c.gridx);
			assertEquals(i / 2, c.gridy);
		}
		// A ColumNum of 4 still gives three columns.
		assertEquals(3, applet(1, "4", 2).T[0].Cells[0].length);
	}
}
