/*
 * Shows one or more tables of text values that it reads again and again from a data file, found by
 * a path relative to the page. init reads applet parameters to size each table and builds the
 * Table objects. It places each table's cell labels in its own grid panel inside a GridBag panel,
 * under a control bar for picking the refresh interval. A background thread rereads the whole file
 * about once a second and hands each table its new data cells. It repaints when the chosen
 * interval has passed or after OK is pressed. The fields rowNum and columNum are scratch values
 * reused by init and run, and timerCount, applyIndex and m_nTimeout are shared between action and
 * the thread.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class MultiTable5 extends Applet implements Runnable
{

	Thread thread;
	int mDelay;
	String mFilename;
	String appletName;
	String timeName;
	URL mURL;

	int minRecordTime;
	int time;
	/**
	 * Milliseconds counted since the last timed repaint; run adds 1000 per pass.
	 */
	int timerCount;
	/**
	 * Set to 1 by the OK button so the next pass of run repaints at once and restarts the count.
	 */
	int applyIndex;

	int portNum;
	int slotNum;
	int tableNum;
	int rowNum, columNum;
	int majorTable;
	/**
	 * Per-table row and column counts, each including the header row or header column.
	 */
	int RowNum[], ColumNum[];
	int h[];

	/**
	 * Indexed [table][row] and [table][column]; RowName[i][0] becomes table i's title inside
	 * Table.
	 */
	String RowName[][], ColumName[][];
	/**
	 * Indexed [table][row][column]; only entries with row and column of at least 1 are filled from
	 * the file, and the rest stay " ".
	 */
	String dataString[][][];
	
	/**
	 * T[i], panel[i] and the per-table arrays all share the same table index i.
	 */
	Table T[];
	Panel panel[];
	
	Panel controlPanel;
	Panel tablePanel;
	Choice IntervalChoice;
	Button OkButton;


	Font itemFont, dataFont, graphFont, timerFont;
	Font titleFont, rowFont, columFont, dataFont1, dataFont2;
	Color BgCr, Cr[] = new Color[10];
	Color titleBgCr, titleFgCr, rowBgCr, rowFgCr, columBgCr, columFgCr;
	Color dataBgCr1, dataFgCr1, dataBgCr2, dataFgCr2;


	int counter;
	
	
	
	
	boolean m_bStop ;
    /**
     * Refresh interval in milliseconds; run repaints when timerCount reaches it exactly.
     */
    int m_nTimeout ;
	/**
	 * Counts how many one-second sleeps run has finished.
	 */
	long m_liveTime;


	public void init()
	{
		super.init();

		try {
			
			
			m_liveTime = 1;
			mFilename = getParameter("DataPath");
			mDelay = 10000;
			
			appletName = getParameter("AppletName");
			// A malformed URL jumps to the catch at the end of init and skips all layout set-up.
			mURL = new URL(getDocumentBase(), mFilename);
			
			// parseInt throws NumberFormatException on a missing or non-numeric parameter, and
			// this try does not catch it.
			majorTable = Integer.parseInt(getParameter("MajorTable"));
			tableNum = Integer.parseInt(getParameter("TableNum"));
			
			timeName = getParameter("TimeIntervalName");


			itemFont = new Font("Arial", Font.BOLD, 15);
			dataFont = new Font("TimesNewRoman", Font.PLAIN, 15);
			graphFont = new Font("TimesNewRoman", Font.PLAIN, 12);
			timerFont = new Font("TimesNewRoman", Font.ITALIC, 12);

			BgCr = new Color(85, 85, 85);
			Cr[0] = new Color(218, 253, 179);
			Cr[1] = new Color(255, 153, 153);
			Cr[2] = new Color(51, 204, 255);
			Cr[3] = new Color(0, 225, 0);
			Cr[4] = new Color(255, 0, 102);
			Cr[5] = new Color(255, 204, 0);
			Cr[6] = new Color(204, 153, 255);
			Cr[7] = new Color(247, 123, 0);
			Cr[8] = new Color(51, 204, 255);

			setBackground(BgCr);
			
			
			
			
			setLayout(new BorderLayout(0, 15));

			GridBagLayout layout = new GridBagLayout();
			GridBagConstraints C = new GridBagConstraints();

			C.fill = GridBagConstraints.BOTH;
			C.gridx = 0;
			C.gridy = 0;
			C.insets = new Insets(10, 20, 5, 20);

			tablePanel = new Panel();
			tablePanel.setLayout(layout);
			controlPanel = new Panel();
			controlPanel.setLayout(new FlowLayout(FlowLayout.CENTER));

			panel = new Panel[tableNum];
			dataString = new String[tableNum][][];
			RowName = new String[tableNum][];
			ColumName = new String[tableNum][];
			T = new Table[tableNum];

			RowNum = new int[tableNum];
			ColumNum = new int[tableNum];
			

			for (int i = 0; i < tableNum; i++) {
				String num = Integer.toString(i);

				RowNum[i] = Integer.parseInt(getParameter("Table" + num +
					"RowNum"));
				// Every table reads the same ColumNum parameter; any value other than 2 becomes 3,
				// so 4 gives 3 and 2 stays 2.
				ColumNum[i] = Integer.parseInt(getParameter("ColumNum"));
					
				if (ColumNum[i] == 2)
					ColumNum[i] = 2;
				else
					ColumNum[i] = 3;

				rowNum = RowNum[i];
				columNum = ColumNum[i];

				RowName[i] = new String[rowNum];
				ColumName[i] = new String[columNum];
				dataString[i] = new String[rowNum][columNum];
						
						

				for (int j = 0; j < rowNum; j++) {
					RowName[i][j] = getParameter("Table" + num + "Row" + j);

					for (int column = 0; column < columNum; column++) {
						// Column names come from the shared Colum0, Colum1 and so on, so all
						// tables get the same headers.
						ColumName[i][column] = getParameter("Colum" + column);

						dataString[i][j][column] = " ";
					}
				}

				// Table copies these names into its own cell labels, which the layout loop below
				// adds to the panels.
				T[i] = new Table(i, rowNum, columNum, RowName[i],
						ColumName[i]);
			}


			Label applicationName = new Label(appletName + "");
			applicationName.setForeground(new Color(241, 238, 167)); 
			applicationName.setFont(new Font("Arial", Font.BOLD, 15));
			
			Label text = new Label(timeName, Label.CENTER);
			text.setForeground(new Color(241, 238, 167)); 
			OkButton = new Button("OK");
			
			
			IntervalChoice = new Choice();
			
			// Item i reads "i+1 s", and action turns the selected index back into seconds as index
			// + 1.
			for (int i = 0; i < 60; i++)
				IntervalChoice.addItem(i + 1 + "s");

			controlPanel.add(applicationName);
			controlPanel.add(text);
			controlPanel.add(IntervalChoice);
			controlPanel.add(OkButton);
			controlPanel.setBackground(BgCr);
				
			

			for (int i = 0; i < tableNum; i++) { 

				rowNum = RowNum[i];
				columNum = ColumNum[i];

				// Three-column tables each take a full GridBag row, while two-column tables sit
				// two per row. For a two-column table, i=3 gives gridx 1 and gridy 1. C is reused
				// on every pass, so gridwidth and insets set for one table carry over to later
				// ones.
				if (columNum > 2) {
					panel[i] = new Panel();
					panel[i].setLayout(new GridLayout(rowNum, columNum, 2, 2));

					C.gridy = i;
					C.gridwidth = GridBagConstraints.REMAINDER;
					C.weightx = 1.0;
					// Giving weighty the row count lets taller tables take a matching share of
					// vertical space.
					C.weighty = rowNum;
					layout.setConstraints(panel[i], C);
					tablePanel.add(panel[i]);
				} else {
					panel[i] = new Panel();
					panel[i].setLayout(new GridLayout(rowNum, columNum, 2, 2));

					if ((i + 1) % 2 == 1) {
						C.gridx = 0;
					} else {
						C.gridx = 1;
					}

					C.weightx = 1.0;
					C.gridy = i / 2;

					C.weighty = rowNum;

					C.insets = new Insets(10, 10, 5, 10);

					layout.setConstraints(panel[i], C);
					tablePanel.add(panel[i]);
				}
				
				tablePanel.setBackground(BgCr);

				// Labels are added row by row, so GridLayout fills them in the same order as
				// Cells[j][k].
				for (int j = 0; j < rowNum; j++) {
					for (int k = 0; k < columNum; k++) {
						panel[i].add(T[i].Cells[j][k].CellLabel);

					}
				}
				
				
			}
			
			add("North", controlPanel);
			add("Center", tablePanel);

			time = 1;
			m_bStop = false;
			// Starts with a 1-second interval, that is 1000 ms, which matches the first Choice
			// item.
			m_nTimeout = time*1000;
			

		} catch (MalformedURLException e) {
			System.out.println("MalformedURLException " + e.getMessage());
		}
	}

	/**
	 * Clears a fixed 600x450 area with clearRect, which fills with the component's background
	 * colour, and then paints.
	 */
	public void update(Graphics g) {
		g.setColor(BgCr);
		g.clearRect(0, 0, 600, 450);
		paint(g);
	}

	/**
	 * Each call rebuilds the styles and pushes the text and colours into every label. Data cells
	 * switch between the two data styles depending on how many updates each cell has had.
	 */
	public void paint(Graphics g) {
		
		titleBgCr = new Color(241, 238, 167); 
		titleFgCr = new Color(35, 28, 123); 
		titleFont = new Font("Arial", Font.BOLD, 14); 
		

		rowBgCr = new Color(241, 238, 167);
		rowFgCr = new Color(35, 28, 123); 
		rowFont = new Font("Arial", Font.PLAIN, 14);
		
		columBgCr = rowBgCr;
		columFgCr = rowFgCr;
		
		columFont = rowFont;

		dataBgCr1 = new Color(45, 75, 157);
		dataFgCr1 = new Color(245, 243, 194); 
		dataFont1 = new Font("Arial", Font.PLAIN, 12);
		dataBgCr2 = dataBgCr1;
		dataFgCr2 = new Color(0, 255, 255); 
		dataFont2 = dataFont1;

		for (int i = 0; i < tableNum; i++) {
			T[i].showTableName(titleBgCr, titleFgCr, titleFont);
			T[i].showRowName(rowBgCr, rowFgCr, rowFont);
			T[i].showColumName(columBgCr, columFgCr, columFont);

		T[i].showStringData(dataBgCr1, dataBgCr2, dataFgCr1, dataFgCr2, dataFont1, dataFont2);
		}
	}

	public void start() {
		// Creates the thread only if none is running, and stop clears the field so a later start
		// can make a new one.
		if (thread == null) {
			thread = new Thread(this);
			thread.start();
		}
	}

	public void stop() {
		if (thread != null) {
			thread.stop();
			thread = null;
		}
	}

	public void run() {
		while (true) {
			try {
				
				// Opens a new connection on each pass and reads lines in table order, row by row,
				// skipping row 0 and column 0. Two 3x3 tables take 4 lines each, 8 in all. If the
				// file is short, readLine returns null and that value is stored.
				URLConnection connection = mURL.openConnection();
				connection.setDefaultUseCaches(false);
				final InputStreamReader isr = new InputStreamReader(connection.getInputStream());
				final BufferedReader br = new BufferedReader(isr);

				// row 0 and column 0 hold the headers; the file lists only the data cells, one per line
				for (int n = 0; n < tableNum; n++) {
					rowNum = RowNum[n];
					columNum = ColumNum[n];

					for (int j = 1; j < rowNum; j++) {
						for (int k = 1; k < columNum; k++) {
						dataString[n][j][k] = br.readLine();
						
						}
					}
				}

				br.close();

				// Tables get the data only after the whole file is read; an IOException part way
				// through leaves dataString partly updated but the tables untouched.
				for (int i = 0; i < tableNum; i++)
				{	
					T[i].getStringData(dataString[i]);
				 }
				 
			} catch (IOException e) {
				System.out.println("IOException " + e.getMessage());
			}

			// Counts only the 1000 ms sleep, not the read time. With a 5 s interval, the repaint
			// comes on the fifth pass.
			timerCount = timerCount + 1000;
        	if(applyIndex == 1) {
        		timerCount = 0;
        		applyIndex = 0;
        		repaint();
        	} 	
        	if(timerCount == m_nTimeout) {
        		timerCount = 0;
        		repaint();
        	}
            
        	try {
            Thread.sleep(1000);
            m_liveTime++;
        	}
            catch(InterruptedException e) {
            }
	
            // m_bStop is set false in init and set nowhere else here.
            if(m_bStop == true) {
		    thread.suspend();
			}
		}
	}
	




	/**
	 * Picking an interval only updates time. The new interval takes effect when OK is pressed,
	 * which also resets the tables and asks run for an immediate repaint. Returning false lets the
	 * event go on to other handlers.
	 */
	public boolean action(Event e, Object arg) {
				
					if (IntervalChoice.getSelectedItem().equals(arg)) {
					time = 1+IntervalChoice.getSelectedIndex();
			 }
				else if ("OK".equals(arg)) {

				for (int n = 0; n < tableNum; n++) {
					// reset clears each data cell's numeric value; the shown text comes from
					// dataString, which it leaves as it is.
					T[n].reset();
				}
			
					m_nTimeout = time*1000;
					applyIndex = 1;
   				}
			 
		return false;
	}
}
